/*
 * Defines a closed set of cookie commands that Gson can read from JSON and Android can pass as
 * Parcelables. SetCookies and RemoveCookies each write one string list and read it back. The two
 * singleton objects write one int as a placeholder and return the same instance on read. Each
 * reader must consume exactly what its writer produced, in the same order.
 */
package flutter.channel_messages

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

sealed interface CookieAction : Parcelable {

    data class SetCookies(
        @SerializedName("cookies")
        private val cookies: List<String>
    ) : CookieAction {

        fun getCookies() = cookies

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(cookies)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives Java a static CREATOR field, which is where Android's
         * Parcelable reading looks for the creator.
         */
        companion object CREATOR : Parcelable.Creator<SetCookies> {
            override fun createFromParcel(parcel: Parcel): SetCookies {
                // The !! throws if the list read back is null, but writeToParcel always writes the
                // non-null list, so a matching parcel gives a list.
                return SetCookies(parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<SetCookies?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Its JSON key is "expiredCookieKeys", not the property name, because of the SerializedName.
     */
    data class RemoveCookies(
        @SerializedName("expiredCookieKeys")
        private val cookieKeys: List<String>
    ) : CookieAction {

        fun getCookieKeys() = cookieKeys

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(cookieKeys)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RemoveCookies> {
            override fun createFromParcel(parcel: Parcel): RemoveCookies {
                return RemoveCookies(parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<RemoveCookies?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ClearAllAction : CookieAction {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder int so the parcel has content, and createFromParcel reads it
            // back to keep the parcel position in step.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ClearAllAction> {
            override fun createFromParcel(parcel: Parcel): ClearAllAction {
                parcel.readInt()
                return ClearAllAction
            }

            override fun newArray(size: Int): Array<ClearAllAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ResetAction : CookieAction {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ResetAction> {
            override fun createFromParcel(parcel: Parcel): ResetAction {
                parcel.readInt()
                return ResetAction
            }

            override fun newArray(size: Int): Array<ResetAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
