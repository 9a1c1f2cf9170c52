package reflection.property

import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/** The class whose members are looked up (kotlin-reflect's KDeclarationContainerImpl). */
open class DeclarationContainer(val jClass: Class<*>) {
    /** The member property called [name]. */
    fun findProperty(name: String): KProperty1<*, *> =
        jClass.kotlin.memberProperties.firstOrNull { it.name == name }
            ?: throw NoSuchElementException("Property '$name' not found in $jClass")
}
