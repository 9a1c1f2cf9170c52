/*
 * Parcelable deeplink holding only a Uri, produced when no parser matches. writeToParcel stores
 * the uri as its single field and CREATOR reads it back with this class's class loader, so both
 * sides must keep that one-field layout.
 */
package app.deeplink4

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.model2.ParcelableMarker

data class NoMatchLink(
    val uri: Uri
) : ParcelableMarker {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField val CREATOR = NoMatchLinkCreator()
    }

    class NoMatchLinkCreator : Parcelable.Creator<NoMatchLink> {

        override fun createFromParcel(source: Parcel): NoMatchLink {
            return NoMatchLink(
                uri = source.readParcelable(NoMatchLink::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<NoMatchLink?> {
            return arrayOfNulls(size)
        }
    }
}
