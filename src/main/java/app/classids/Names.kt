package app.classids

/** A fully qualified name: kotlin-reflect's compiler name class. */
typealias FqName = kotlin.reflect.jvm.internal.impl.name.FqName

/** One segment of a name: kotlin-reflect's compiler name class. */
typealias Name = kotlin.reflect.jvm.internal.impl.name.Name

/** A class's package and relative name: kotlin-reflect's compiler name class. */
typealias ClassId = kotlin.reflect.jvm.internal.impl.name.ClassId

/** The packages and class ids the helpers in ClassIdsKt build on. */
object StandardClassIds {
    /** The package `kotlin`. */
    val kotlinPackage: FqName = kotlin.reflect.jvm.internal.impl.name.StandardClassIds.INSTANCE.getBASE_KOTLIN_PACKAGE()

    /** The package `kotlin.jvm`. */
    val corePackage: FqName = kotlinPackage.child(Name.identifier("jvm"))

    /** The package `java.lang`. */
    val javaPackage: FqName = FqName("java.lang")

    /** `kotlin.Array`, whose name the primitive array classes end with. */
    val nestedClassPrefix: ClassId = kotlin.reflect.jvm.internal.impl.name.StandardClassIds.INSTANCE.getArray()
}
