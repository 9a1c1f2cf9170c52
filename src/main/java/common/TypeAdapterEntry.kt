package common

import java.lang.reflect.Type

/** A Gson type adapter (serializer, deserializer or TypeAdapter) to register for [type]. */
data class TypeAdapterEntry(val adapter: Any, val type: Type)
