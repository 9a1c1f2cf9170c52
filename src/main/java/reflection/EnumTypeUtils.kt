/*
 * Declares one lookup for enum supertypes, where null means no entry class applies.
 */
package reflection

import descriptors.ClassInfo

interface EnumTypeUtils {
    /** The enum entry class that stands for [supertype], when it is an enum's supertype. */
    fun getSpecialChildForEnumSupertypes(supertype: ClassInfo): ClassInfo?
}
