package app.classids

/**
 * Resolves to the package java.lang.annotation.
 */
internal val javaLangAnnotation: FqName =
  FqName("java.lang").child(Name.identifier("annotation"))

/** Creates a [ClassId] for the named class in [StandardClassIds.kotlinPackage]. */
public fun kotlinClassId(className: String): ClassId =
  ClassId(StandardClassIds.kotlinPackage, Name.identifier(className))

/** Creates a [ClassId] for the named class in [StandardClassIds.corePackage]. */
public fun coreClassId(className: String): ClassId =
  ClassId(StandardClassIds.corePackage, Name.identifier(className))

/** Creates a [ClassId] for the named class in [StandardClassIds.javaPackage]. */
public fun javaClassId(className: String): ClassId =
  ClassId(StandardClassIds.javaPackage, Name.identifier(className))

/** Inverts a map. */
@Suppress("UNCHECKED_CAST")
public inline fun <K, V> LinkedHashMap<K, V>.invertMap(): LinkedHashMap<V, K> {
  // If values repeat, the last key seen wins and earlier keys are dropped. Order follows entry
  // iteration order.
  return entries.associate { (key, value) -> value to key } as LinkedHashMap<V, K>
}

/**
 * Creates a [ClassId] in the package of [StandardClassIds.nestedClassPrefix], named by this name
 * followed by that class's name.
 */
public fun Name.nestedClassId(): ClassId {
  val parentId = StandardClassIds.nestedClassPrefix
  // Name is this name followed by the prefix's relative name. For example, "Foo" and a relative
  // name "Bar" give "FooBar".
  return ClassId(
    parentId.packageFqName, Name.identifier(
      this.asString() +
            parentId.relativeClassName.asString(),
    ),
  )
}

/**
 * Prefixes this class's name with 'U' and puts it into [StandardClassIds.kotlinPackage].
 */
public val ClassId.unsignedClassId: ClassId get() = ClassId(StandardClassIds.kotlinPackage, Name.identifier("U" + relativeClassName.asString()))
