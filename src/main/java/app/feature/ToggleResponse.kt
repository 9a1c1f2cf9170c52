/*
 * Carries the answer to a toggle request: a key, its Boolean value and a type tag defaulting to
 * "response_toggle", under the JSON names type, key and value. The same three fields define
 * equality, hashing and the Parcel form, so adding a field means updating all of them together.
 */
package app.feature

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ToggleResponse(
    @SerializedName("type")
    private val type: String = "response_toggle",
    @SerializedName("key")
    private val key: String,
    @SerializedName("value")
    private val value: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleResponse) return false

        if (type != other.type) return false
        if (key != other.key) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + key.hashCode()
        // A 31-multiplier fold over type, key and value, the same fields equals compares.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToggleResponse(type=$type, key=$key, value=$value)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(key)
        // The flag is stored as an int, 1 for true and 0 for false; the reader treats any nonzero
        // int as true.
        dest.writeInt(if (value) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToggleResponse> =
            object : Parcelable.Creator<ToggleResponse> {
                override fun createFromParcel(p0: Parcel): ToggleResponse {
                    return ToggleResponse(
                        p0.readString()!!,
                        p0.readString()!!,
                        p0.readInt() != 0
                    )
                }

                override fun newArray(p0: Int): Array<ToggleResponse?> {
                    return arrayOfNulls(p0)
                }
            }
    }
}
