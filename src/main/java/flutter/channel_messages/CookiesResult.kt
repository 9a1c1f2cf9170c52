/*
 * Carries cookie names mapped to values, tagged with a type string that defaults to
 * "cookies_result", as a Gson-mapped, parcelable message.
 */
package flutter.channel_messages

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CookiesResult(
    @SerializedName("type")
    private val type: String = "cookies_result",
    @SerializedName("cookies")
    private val cookies: Map<String, String>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)

        // The count goes first so createFromParcel knows how many pairs to read. For {"a":"1"} the
        // parcel holds the type, 1, "a", "1".
        parcel.writeInt(cookies.size)
        for (entry in cookies) {
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CookiesResult> {
        override fun createFromParcel(parcel: Parcel): CookiesResult {
            val type = parcel.readString()!!
            val size = parcel.readInt()
            // Presized to the count, and it keeps entries in the order they were read.
            val cookies = LinkedHashMap<String, String>(size)
            for (i in 0 until size) {
                val key = parcel.readString()!!
                val value = parcel.readString()!!
                cookies[key] = value
            }
            return CookiesResult(type, cookies)
        }

        override fun newArray(size: Int): Array<CookiesResult?> {
            return arrayOfNulls(size)
        }
    }
}
