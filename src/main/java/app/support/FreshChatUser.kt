/*
 * Holds a user record with an external id, an optional restore id, first and last name and email,
 * read from JSON under matching field names and passable through an Android Parcel. Only restoreId
 * may be null; every other field is a non-null String. Equality, hashing and the parcel form cover
 * all five fields, so they must change together.
 */
package app.support

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FreshChatUser(
    @SerializedName("externalId")
    private val externalId: String,
    @SerializedName("restoreId")
    private val restoreId: String?,
    @SerializedName("firstName")
    private val firstName: String,
    @SerializedName("lastName")
    private val lastName: String,
    @SerializedName("email")
    private val email: String
) : Parcelable {

    fun getEmail(): String = email

    fun getExternalId(): String = externalId

    fun getFirstName(): String = firstName

    fun getLastName(): String = lastName

    fun getRestoreId(): String? = restoreId

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreshChatUser) return false

        if (externalId != other.externalId) return false
        // Kotlin != compares with equals and treats two null restoreIds as equal.
        if (restoreId != other.restoreId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        var result = externalId.hashCode()
        // A null restoreId adds 0 here, so the step becomes result = 31 * result.
        result = 31 * result + (restoreId?.hashCode() ?: 0)
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        return result
    }

    override fun toString(): String {
        return "FreshChatUser(externalId=$externalId, restoreId=$restoreId, firstName=$firstName, lastName=$lastName, email=$email)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(externalId)
        // writeString accepts null, which lets a missing restoreId survive; createFromParcel reads
        // this second slot without !!.
        dest.writeString(restoreId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreshChatUser> =
            object : Parcelable.Creator<FreshChatUser> {
                override fun createFromParcel(p0: Parcel): FreshChatUser {
                    // Reads run in the exact order writeToParcel wrote, matching the constructor
                    // by position; swapping two lines would put, for example, the email into
                    // lastName. A null in any slot other than the second throws from !!.
                    return FreshChatUser(
                        p0.readString()!!,
                        p0.readString(),
                        p0.readString()!!,
                        p0.readString()!!,
                        p0.readString()!!
                    )
                }

                override fun newArray(p0: Int): Array<FreshChatUser?> {
                    return arrayOfNulls(p0)
                }
            }
    }
}
