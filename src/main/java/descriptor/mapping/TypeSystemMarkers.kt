package descriptor.mapping

// Markers of the type system that DescriptorResolver works on (the compiler's type-system markers);
// the resolver's methods are all they need.

/** A declaration. */
interface Descriptor

/** A type. */
interface KotlinType

/** A type with bounds. */
interface BoundedType

/** A type as the resolver models it. */
interface TypeModel

/** A type parameter. */
interface TypeParameter

/** A type argument. */
interface Argument

/** The type arguments of a type. */
interface ArgumentList

/** The variance of a type parameter or argument. */
interface Variance

/** A type derived from another one. */
interface DerivedType

/** What is known about a [DerivedType]. */
interface DerivedTypeStatus

/** A type wrapped in another. */
interface TypeWrapper

/** Something that holds a type. */
interface TypeHolder
