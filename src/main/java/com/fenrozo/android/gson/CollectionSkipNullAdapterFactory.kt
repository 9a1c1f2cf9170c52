/*
 * Gson factory that wraps each Collection type for which v_2.g1 returns an element type in a
 * CollectionSkipNullAdapter; other types are left to later factories.
 */
package com.fenrozo.android.gson

import androidx.compose.ui.platform.v_2
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class CollectionSkipNullAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(
        gson: Gson,
        typeToken: TypeToken<T>
    ): TypeAdapter<T>?
    {
        val rawType = typeToken.rawType
        if (!Collection::class.java.isAssignableFrom(rawType)) {
            return null
        }
        val type = typeToken.type
        val elementType = v_2.g1(type) ?: return null
        val elementAdapter = gson.getAdapter(TypeToken.get(elementType)) as TypeAdapter<Any>
        // getDelegateAdapter skips this factory, so writes reach the next matching adapter instead
        // of looping back into this wrapper.
        val collectionAdapter = gson.getDelegateAdapter(this, typeToken) as TypeAdapter<Collection<Any>>
        return CollectionSkipNullAdapter(collectionAdapter, elementAdapter) as TypeAdapter<T>
    }
}
