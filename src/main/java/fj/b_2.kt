package fj

/** Gson's SerializedName under its shrunk name. */
typealias b_2 = com.google.gson.annotations.SerializedName
