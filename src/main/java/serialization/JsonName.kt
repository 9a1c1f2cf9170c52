package serialization

/** Gson's field name annotation under this package's name. */
typealias JsonName = com.google.gson.annotations.SerializedName
