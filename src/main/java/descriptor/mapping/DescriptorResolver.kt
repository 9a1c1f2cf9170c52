/*
 * Declares a contract for querying type and declaration models. Implementations map inputs such as
 * TypeModel, KotlinType, DerivedType, Descriptor, Argument and ArgumentList to results like
 * ResolvedType, ResultType, Variance, ClassId or Boolean flags. It extends SignatureChecker, so
 * every implementation must also provide isSameSignature. No shared state or call order is
 * declared. Each method takes its inputs as arguments and returns a value, except checkScope,
 * which returns Unit.
 */
package descriptor.mapping

import descriptors.ReceiverParameterDescriptor
import typecheck.CheckedType
import typecheck.ClassId
import types.PlainType
import types.ResolvedType
import types.ResultType
import types.TypeConstructor
import types.TypeContent
import types.TypeDetails
import types.TypeRange

interface DescriptorResolver : SignatureChecker {
    fun resolveAnnotations(type: BoundedType): ResolvedType
    /**
     * Returns a TypeParameter, not a flag value, for the descriptor at the given index; the valid
     * index range is not fixed by this contract.
     */
    fun resolveConstructorFlags(descriptor: Descriptor, index: Int): TypeParameter
    fun isSealedClass(type: TypeModel): Boolean
    fun isInlineClass(type: TypeModel): Boolean
    fun isExpectDeclaration(descriptor: Descriptor): Boolean
    fun isInterfaceClass(type: KotlinType): Boolean
    /**
     * The argument is a ParameterDescriptor, which is itself a Descriptor; the result comes from
     * the descriptors package.
     */
    fun resolveReceiverParameter(parent: ParameterDescriptor): ReceiverParameterDescriptor
    fun resolveFunctionKind(argument: Argument): Variance
    fun resolveClassId(type: DerivedType): ClassId
    fun resolveTypeConstructor(declaration: KotlinType): TypeConstructor
    fun isLateinitProperty(descriptor: Descriptor): Boolean
    /**
     * Takes an untyped ArrayList, so element types are not checked at compile time and callers
     * must pass what implementations expect.
     */
    fun resolveTypeRef(types: ArrayList<*>): ResultType
    fun resolveTypeAliasTarget(arguments: ArgumentList, index: Int): Argument
    fun resolveCheckedType(type: KotlinType): CheckedType
    fun resolveModality(type: TypeModel): TypeDetails
    /**
     * Returns the same Variance type as resolveFunctionKind, but takes a TypeParameter instead of
     * an Argument.
     */
    fun resolveVisibility(parameter: TypeParameter): Variance
    fun resolveValueParameters(type: KotlinType, index: Int): Argument
    fun isInnerClass(descriptor: Descriptor): Boolean
    fun resolveReturnType(type: KotlinType): ResolvedType
    fun resolveDerivedResult(type: DerivedType): ResultType
    fun isFakeOverride(descriptor: Descriptor): Boolean
    fun resolveSubstitution(type: TypeModel): ResolvedType
    fun resolveDerivedType(type: KotlinType): DerivedType
    fun isCompanionObject(descriptor: Descriptor): Boolean
    fun isOperator(type: TypeModel): Boolean
    fun isDataClass(type: DerivedType): Boolean
    fun isExternal(type: KotlinType): Boolean
    fun resolveOwner(type: TypeModel): ResolvedType
    fun isVarargParameter(type: KotlinType): Boolean
    fun resolvePlainType(type: TypeModel): PlainType
    fun resolveArgumentCount(type: TypeModel): Int
    fun resolveIsConst(argument: Argument): Boolean
    /**
     * The result is a star-projected Set, so callers can read its elements only as Any?.
     */
    fun resolveSupertypes(type: KotlinType): Set<*>
    fun resolveDefaultValue(type: BoundedType): ResolvedType
    fun resolveAliasExpansion(type: KotlinType): KotlinType
    fun resolveSourceElement(type: TypeModel): TypeModel
    /**
     * Returns Unit, so any outcome can surface only through side effects or thrown exceptions.
     */
    fun checkScope(type: KotlinType, descriptor: Descriptor)
    fun resolveResultType(type: TypeModel): ResultType
    fun resolveArguments(type: KotlinType): ArgumentList
    fun resolveStatus(type: DerivedType): DerivedTypeStatus
    fun isAnnotationClass(type: TypeModel): Boolean
    fun isReified(type: KotlinType): Boolean
    fun isSameDescriptor(first: Descriptor, second: Descriptor): Boolean
    fun isTailrec(type: KotlinType): Boolean
    fun isEnumClass(descriptor: Descriptor): Boolean
    fun resolveWrappedType(wrapper: TypeWrapper): ResolvedType
    fun resolveContent(holder: TypeHolder): TypeContent
    fun resolveArgument(type: TypeModel, index: Int): Argument
    fun isHiddenDeclaration(descriptor: Descriptor): Boolean
    fun resolveDetails(type: KotlinType): TypeDetails
    fun resolveArgumentType(argument: Argument): ResultType
    fun isSuspendFunction(type: KotlinType): Boolean
    fun isMarked(type: KotlinType): Boolean
    /**
     * isArgument is the only Boolean parameter in the contract; how it changes the ResolvedType is
     * left to implementations.
     */
    fun resolveDeclaredType(type: KotlinType, isArgument: Boolean): ResolvedType
    fun isStatusKnown(type: DerivedType): Boolean
    fun resolveRange(type: TypeModel): TypeRange
    fun resolveType(type: TypeModel): ResolvedType
    fun isParameterOf(parameter: TypeParameter, descriptor: Descriptor): Boolean
    fun resolveSize(arguments: ArgumentList): Int
    fun resolveParameterCount(descriptor: Descriptor): Int
    fun isBounded(type: TypeModel): Boolean
    fun resolveNestedClasses(descriptor: Descriptor): Collection<TypeModel>
}
