/*
 * Single-method contract comparing two KotlinType values, inherited by DescriptorResolver.
 */
package descriptor.mapping

interface SignatureChecker {
    fun isSameSignature(a: KotlinType, b: KotlinType): Boolean
}
