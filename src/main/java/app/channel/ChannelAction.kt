/*
 * Defines the actions sent through the result channel as Parcelables: two stateless singletons and
 * one action that carries a user. Each singleton writes a single int marker, and its Creator reads
 * that int back, discards it and returns the same object, so a round trip gives the same instance.
 * UpdateUserAction writes only its user as a nested parcelable and reads it back with this class's
 * class loader.
 */
package app.channel

import android.os.Parcel
import android.os.Parcelable
import app.support.FreshChatUser
import com.google.gson.annotations.SerializedName

sealed interface ChannelAction : Parcelable {
    object ShowConversations : ChannelAction {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<ShowConversations> {

            override fun createFromParcel(parcel: Parcel) = ShowConversations.also {
                // The read keeps the parcel position in step with writeToParcel even though the
                // value itself is ignored.
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<out ShowConversations?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShowConversations> = Creator()
    }

    object ClearUser : ChannelAction {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same one-int layout as ShowConversations; the matching reader consumes it.
            out.writeInt(1)
        }

        class Creator : Parcelable.Creator<ClearUser> {

            override fun createFromParcel(parcel: Parcel) = ClearUser.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<out ClearUser?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ClearUser> = Creator()
    }

    data class UpdateUserAction(
        @field:SerializedName("user") val user: FreshChatUser,
    ) : ChannelAction {
        class UpdateUserActionCreator : Parcelable.Creator<UpdateUserAction> {
            /**
             * The !! throws if the parcel held a null user; writeToParcel cannot write null
             * because user is non-null.
             */
            override fun createFromParcel(parcel: Parcel): UpdateUserAction =
                UpdateUserAction(
                    user = parcel.readParcelable<FreshChatUser>(UpdateUserAction::class.java.classLoader)!!,
                )

            override fun newArray(size: Int): Array<out UpdateUserAction?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The layout is a single nested parcelable, so any new field must be written here and
            // read in the Creator in the same order.
            out.writeParcelable(user, flags)
        }

        /**
         * A data class needs a companion object to hold the static CREATOR, while the singletons
         * declare it directly.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UpdateUserAction> = UpdateUserActionCreator()
        }
    }
}
