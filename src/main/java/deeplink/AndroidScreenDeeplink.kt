/*
 * Holds a single title string as a parcelable deeplink target. writeToParcel writes only the
 * title, and the nested creator rebuilds an instance by reading that one string back, so the two
 * sides must stay in step. The static CREATOR field exposes that creator. Equality and hash code
 * depend on the title alone.
 */
package deeplink

import android.os.Parcel
import android.os.Parcelable
import app.model2.ParcelableMarker

class AndroidScreenDeeplink(
    val title: String
) : ParcelableMarker {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
    }

    class DeeplinkCreator : Parcelable.Creator<AndroidScreenDeeplink> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            AndroidScreenDeeplink(
                title = readString() as String
            )
        }

        override fun newArray(size: Int): Array<AndroidScreenDeeplink?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = DeeplinkCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidScreenDeeplink) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "DemoAndroidScreenDeeplink(title=$title)"
    }
}
