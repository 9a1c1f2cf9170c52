/*
 * Holds the Gson-decoded toggle list and makes it Parcelable by hand. The list is written as a
 * count followed by each Toggle's fields. The creator reads that count and rebuilds that many
 * toggles through Toggle.CREATOR, so writer and reader must keep the same order.
 */
package app.features

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeaturesResponse(
  @field:SerializedName("androidToggles")
  val androidToggles: List<Toggle>,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    val list = androidToggles
    val size = list.size
    out.writeInt(size)
    for (i in 0 until size) {
      list[i].writeToParcel(out, flags)
    }
  }

  private object FeaturesResponseCreator : Parcelable.Creator<FeaturesResponse> {
    override fun createFromParcel(parcel: Parcel): FeaturesResponse {
      val size = parcel.readInt()
      // Sized from the stored count; a count of zero yields an empty list.
      val list = ArrayList<Toggle>(size)
      for (i in 0 until size) {
        list.add(Toggle.CREATOR.createFromParcel(parcel))
      }
      return FeaturesResponse(list)
    }

    override fun newArray(size: Int): Array<FeaturesResponse?> {
      return arrayOfNulls(size)
    }
  }
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FeaturesResponse> = FeaturesResponseCreator
  }
}
