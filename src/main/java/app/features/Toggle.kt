/*
 * One feature flag with an on/off value and an optional version range, parcelled by hand.
 */
package app.features

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Toggle(
  @field:SerializedName("key")
  val key: String,
  @field:SerializedName("value")
  val value: Boolean,
  @field:SerializedName("minVersion")
  val minVersion: String?,
  @field:SerializedName("maxVersion")
  val maxVersion: String?,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(key)
    // The flag is stored as an int, 1 or 0. On reading, any nonzero value counts as true.
    out.writeInt(if (value) 1 else 0)
    out.writeString(minVersion)
    out.writeString(maxVersion)
  }
  private object ToggleCreator : Parcelable.Creator<Toggle> {
    override fun createFromParcel(parcel: Parcel): Toggle {
       // Fields are read back in write order: key, flag, minVersion, maxVersion. The key must be
       // non-null, so a stored null key throws here.
       val parcelString = parcel.readString()
      val parcelBoolean = parcel.readInt() != 0
      return Toggle(
        parcelString!!,
        parcelBoolean,
        parcel.readString(),
        parcel.readString(),
      )
    }

    override fun newArray(size: Int): Array<Toggle?> {
      return arrayOfNulls(size)
    }
  }
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Toggle> = ToggleCreator
  }
}
