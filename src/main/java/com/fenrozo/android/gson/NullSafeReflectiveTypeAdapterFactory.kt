/*
 * Binds JSON names to fields much as Gson's reflective factory does, but repairs non-null Kotlin
 * fields that JSON left null. create walks the class and its superclasses and binds each JSON
 * name, alternates included, to a field. Each binding holds a lazily fetched adapter and a lazily
 * read map of Kotlin nullability. Adapter.read assigns the values present and records each read
 * value in a per-field ThreadLocal. It then fills each non-null field still null from FieldValue,
 * an enum default or r0_2.s, or logs a NullFieldException and may throw it. Writing goes to the
 * delegate factory's adapter.
 */
package com.fenrozo.android.gson

import androidx.compose.ui.platform.v_2
import androidx.fragment.app.r0_2
import com.google.gson.FieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.Excluder
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.Primitives
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.internal.reflect.ReflectionHelper
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import logging.DefaultLogger
import logging.Logger
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.javaField

/**
 * Replaces the standard Gson reflective adapter factory to handle null values of non-null fields
 */
internal class NullSafeReflectiveTypeAdapterFactory(
    val serializeNulls: Boolean,
    val failOnNull: Boolean,
    val delegate: TypeAdapterFactory? // for delegation in NullSafeGson
) : TypeAdapterFactory {

    val logger: Logger = DefaultLogger
    private val constructorConstructor = ConstructorConstructor(emptyMap(), true, emptyList())
    /**
     * Both are reassigned on every create call from the Gson in use; getFieldNames reads
     * fieldNamingPolicy, so create must run before any name lookup.
     */
    lateinit var excluder: Excluder
    lateinit var fieldNamingPolicy: FieldNamingStrategy

    /**
     * Returns the SerializedName value followed by its alternates, or without the annotation the
     * single name the naming strategy gives. For example, value "id" with alternate "uid" gives
     * [id, uid].
     */
    private fun getFieldNames(field: Field): List<String> {
        val annotation = field.getAnnotation(SerializedName::class.java)
            ?: return listOf(fieldNamingPolicy.translateName(field))
        val name = annotation.value
        val alternates = annotation.alternate
        if (alternates.isEmpty()) {
            return listOf(name)
        }
        val names = ArrayList<String>(alternates.size + 1)
        names.add(name)
        names.addAll(listOf(*alternates))
        return names
    }

    // JSON names of the declared fields mapped to whether their Kotlin type is non-null
    private fun readNonNullFields(declaringClass: Class<*>): Map<String, Boolean> {
        // Only properties with a backing field appear, and all their JSON names share one flag; a
        // name missing from the map counts as nullable during read.
        val result = HashMap<String, Boolean>()
        for (property in declaringClass.kotlin.declaredMemberProperties) {
            val field = property.javaField ?: continue
            val nonNull = !property.returnType.isMarkedNullable
            for (name in getFieldNames(field)) {
                result[name] = nonNull
            }
        }
        return result
    }

    override fun <T : Any?> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        val rawType = typeToken.rawType
        // Every non-primitive class, interfaces included, is assignable to Object, so only
        // primitive types are declined here.
        if (!Any::class.java.isAssignableFrom(rawType)) {
            return null
        }
        val constructor = constructorConstructor.get(typeToken)
        excluder = gson.excluder()
        fieldNamingPolicy = gson.fieldNamingStrategy()

        // LinkedHashMap keeps subclass fields before superclass fields and catches duplicate names
        // across the whole hierarchy.
        val boundFields: MutableMap<String, BoundField> = LinkedHashMap()

        // Interfaces bind no fields, so their adapter assigns nothing and runs no repair pass.
        if (!rawType.isInterface) {
            val declaredType = typeToken.type
            var currentType: TypeToken<*> = typeToken
            var raw: Class<*> = rawType
            // Each superclass is resolved against the subtype, so a generic field typed T in a
            // superclass gets the concrete argument.
            while (raw != Any::class.java) {
                val fields = raw.declaredFields
                val declaringClass = raw
                // Lazy, so Kotlin reflection runs for a class only when one of its fields needs
                // the nullability check; all fields of that class share the map.
                val nonNullFields = lazy { readNonNullFields(declaringClass) }

                for (field in fields) {
                    val fieldType = field.type
                    // Fields whose type is excluded, anonymous or local are skipped, as are
                    // excluded fields and static fields.
                    if (ReflectionHelper.isAnonymousOrNonStaticLocal(fieldType) || excluder.excludeClass(fieldType, false)) {
                        continue
                    }
                    if (excluder.excludeField(field, false) || (field.modifiers and Modifier.STATIC) > 0) {
                        continue
                    }
                    // Made accessible because read and the repair pass set private fields
                    // directly.
                    ReflectionHelper.makeAccessible(field)
                    val resolvedType = `$Gson$Types`.resolve(
                        currentType.type, raw, field.genericType)
                    val fieldNames = getFieldNames(field)

                    // Each name gets its own BoundField, so any alternate name in the JSON sets
                    // the same field.
                    for (name in fieldNames) {
                        @Suppress("UNCHECKED_CAST")
                        val fieldTypeToken = TypeToken.get(resolvedType) as TypeToken<Any>
                        // primitive fields keep their default value when JSON holds null
                        val skipNull = Primitives.isPrimitive(fieldTypeToken.rawType)
                        // Adapter lookup waits until a value under this name is first read, so
                        // building this adapter never asks Gson for field adapters.
                        val typeAdapter = lazy { gson.getAdapter(fieldTypeToken) }
                        val boundField: BoundField = BoundField(
                            name, field, typeAdapter, nonNullFields, skipNull)
                        // A repeated name fails adapter creation, for example a subclass field and
                        // a superclass field that both map to "id".
                        val previous = boundFields.put(boundField.name, boundField)
                        if (previous != null) {
                            throw IllegalStateException(
                                (declaredType.toString() + " declares multiple JSON fields named " + previous.name))
                        }
                    }
                }
                currentType = TypeToken.get(
                    `$Gson$Types`.resolve(currentType.type, raw, raw.genericSuperclass))
                raw = currentType.rawType
            }
        }

        // The delegate adapter is used only for writing; without a delegate factory, write throws.
        val delegate = delegate?.create(gson, typeToken)

        return Adapter(constructor, boundFields, delegate)
    }

    /**
     * Constructs a fresh instance per object, sets the values present in the JSON, then repairs
     * non-null fields that remain null.
     */
    class Adapter<T>(
        private val constructor: ObjectConstructor<T>,
        private val boundFields: Map<String, BoundField>,
        private val delegate: TypeAdapter<T>?
    ) : TypeAdapter<T>() {

        override fun read(reader: JsonReader): T? {
            if (reader.peek() === JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val instance = constructor.construct()!!
            // A read that failed partway left its markers set; this read starts clean.
            boundFields.values.forEach { it.readValue.set(ABSENT) }
            try {
                reader.beginObject()

                while (reader.hasNext()) {
                    val name = reader.nextName()
                    // Names with no binding are skipped, so extra JSON keys are ignored.
                    val field = boundFields[name]
                    if (field == null) {
                        reader.skipValue()
                        continue
                    }
                    val fieldValue: Any? = field.typeAdapter.value.read(reader)
                    // Recorded so the repair pass can skip fields that got a non-null value from
                    // this object.
                    field.readValue.set(fieldValue)

                    // For a primitive field a JSON null keeps the constructed default, since
                    // Field.set would reject null.
                    if (fieldValue == null && field.skipNull) {
                        continue
                    }
                    field.field.set(instance, fieldValue)
                }
            } catch (e: Throwable) {
                throw JsonSyntaxException(e)
            }
            reader.endObject()

            if (!v_2.C1(instance.javaClass)) {
                for (field in boundFields.values) {
                    val currentValue: Any? = field.readValue.get()
                    // Reset as it is read, so no marker carries into the next read on this thread.
                    field.readValue.set(ABSENT)

                    // Only fields that got nothing, or a null, from this JSON object go on.
                    if (currentValue !== ABSENT && currentValue != null) continue

                    val fieldValue = field.field.get(instance)
                    // A field that is already non-null, such as one given a value at construction,
                    // is kept.
                    if (fieldValue != null) continue

                    // Only names the Kotlin metadata marks non-null are repaired; nullable or
                    // unknown names stay null.
                    if (field.presence.value.getOrDefault(field.name, false)) {
                        // если поле отсутствует или равно null в JSON
                        // читаем значение по умолчанию
                        var filler: Any?
                        if (field.factory.serializeNulls || field.field.getAnnotation(DefaultMarker::class.java) != null) {
                            filler = r0_2.s(field.field.type)
                        } else {
                            // Without serializeNulls or DefaultMarker on the field, a FieldValue
                            // string comes first. An enum field without one takes its first
                            // constant marked DefaultMarker, read statically through get(null).
                            filler = field.field.getAnnotation(FieldValue::class.java)?.let {
                                it.value
                            } ?: let {
                                field.field.type.takeIf {
                                    it.isEnum
                                }?.let {
                                    it.declaredFields?.firstOrNull {
                                        it.annotations.any {
                                            it is DefaultMarker
                                        }
                                    }?.let {
                                        it.get(null)
                                    }
                                }
                            }
                        }

                        // A missing filler is always logged, and failOnNull decides whether the
                        // read aborts; otherwise the field is set to null.
                        if (filler == null) {
                            val exception = NullFieldException(field.name, field.field.type, instance.javaClass)
                            field.factory.logger.log("NullSafeGson", exception.message ?: "", exception)
                            if (field.factory.failOnNull) {
                                throw exception
                            }
                        }

                        field.field.set(instance, filler)
                    }
                }
            }
            return instance
        }

        override fun write(out: JsonWriter, value: T) {
            if (delegate != null) {
                delegate.write(out, value)
            } else {
                throw UnsupportedOperationException()
            }
        }
    }

    /**
     * One JSON name bound to a field; inner so it can reach the factory's logger, serializeNulls
     * and failOnNull.
     */
    inner class BoundField(
        val name: String,
        val field: Field,
        val typeAdapter: Lazy<TypeAdapter<*>>,
        val presence: Lazy<Map<String, Boolean>>,
        val skipNull: Boolean
    ) {
        /**
         * Per thread, so concurrent reads through one adapter keep separate markers. This initial
         * set reaches only the creating thread, and other threads start at null, which the repair
         * pass treats like ABSENT.
         */
        val readValue: ThreadLocal<Any?> = ThreadLocal<Any?>().also {
            it.set(ABSENT)
        }

        val factory: NullSafeReflectiveTypeAdapterFactory
            get() = this@NullSafeReflectiveTypeAdapterFactory
    }

    private companion object {
        // marks a field that was not read from the current JSON object
        val ABSENT = Object()
    }
}
