/*
 * Push message with nullable id, title and body plus a string map, named for Gson by its
 * SerializedName keys and passable through Android Parcels. writeToParcel writes the three
 * strings, then the map size, then each key and value in iteration order. The private Parcel
 * constructor reads them back in exactly that order, so both sides must change together.
 */
package app.push

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Push(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("data") val data: Map<String, String>
) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.let {
            // This count must be the one writeToParcel wrote, or later reads go out of step.
            val size = it.readInt()
            // LinkedHashMap keeps the entries in the order they were written.
            val data = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                val key = it.readString()
                val value = it.readString()
                data[key] = value
            }
            data as Map<String, String>
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(title)
            writeString(body)
            writeInt(data.size)
            data.forEach {
                writeString(it.key)
                writeString(it.value)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Push> = object : Parcelable.Creator<Push> {
            override fun createFromParcel(parcel: Parcel): Push = Push(parcel)
            override fun newArray(size: Int): Array<Push?> = arrayOfNulls(size)
        }
    }
}
