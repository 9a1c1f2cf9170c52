/*
 * Type-only message for an unauthorized response, whose tag defaults to "unauthorized_response"
 * and is parcelled as one string.
 */
package flutter.channel_messages

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UnauthorizedResponse(
    @SerializedName("type")
    private val type: String = "unauthorized_response"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnauthorizedResponse> {
        override fun createFromParcel(parcel: Parcel): UnauthorizedResponse {
            // The !! throws if a null string was read back.
            return UnauthorizedResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UnauthorizedResponse?> {
            return arrayOfNulls(size)
        }
    }
}
