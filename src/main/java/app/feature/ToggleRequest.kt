/*
 * Describes the request half of the toggle exchange: a sealed Parcelable interface with a
 * RequestToggle subtype whose key comes from the JSON field "key". RequestToggle's equality, hash
 * and parcel form all rest on that key alone.
 */
package app.feature

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

sealed interface ToggleRequest : Parcelable {
    class RequestToggle(
        @SerializedName("key")
        private val key: String
    ) : ToggleRequest {
        fun getKey(): String = key
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RequestToggle) return false

            if (key != other.key) return false

            return true
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }

        override fun toString(): String {
            return "RequestToggle(key=$key)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RequestToggle> = object : Parcelable.Creator<RequestToggle> {
                override fun createFromParcel(p0: Parcel): RequestToggle {
                    // Reads the one string writeToParcel wrote; !! throws if it is null.
                    return RequestToggle(p0.readString()!!)
                }

                override fun newArray(p0: Int): Array<RequestToggle?> {
                    return arrayOfNulls(p0)
                }
            }
        }
    }
}
