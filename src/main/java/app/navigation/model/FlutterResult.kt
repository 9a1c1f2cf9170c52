/*
 * Result a Flutter screen returns: its tag plus a raw string payload, parcelable and Gson-mapped.
 */
package app.navigation.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlutterResult(
    @SerializedName("tag")  val screenTag: String,
    @SerializedName("data") val resultData: String,
) : Parcelable
