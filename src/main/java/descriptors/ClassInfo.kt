/*
 * Interfaces for walking declarations: a class gives its type constructor, which gives its
 * declaration (possibly null) and its supertypes, each leading back to a constructor.
 */
package descriptors

/** A declaration; [getOriginal] is the declaration it was substituted from. */
interface DeclarationInfo {
    fun getOriginal(): DeclarationInfo
}

/** A class declaration. */
interface ClassInfo : DeclarationInfo {
    fun getTypeConstructor(): TypeConstructorInfo
}

/** A type constructor: its declaration and its supertypes. */
interface TypeConstructorInfo {
    fun getDeclaration(): DeclarationInfo?

    fun getSupertypes(): Collection<TypeInfo>
}

interface TypeInfo {
    fun getConstructor(): TypeConstructorInfo
}
