package types

// Results of descriptor.mapping.DescriptorResolver (the compiler's type-system markers).

/** A type without arguments or bounds. */
interface PlainType

/** A type after resolution. */
interface ResolvedType

/** A type a resolution step yields. */
interface ResultType

/** The constructor of a type. */
interface TypeConstructor

/** What a type holder holds. */
interface TypeContent

/** The modality and flags of a type. */
interface TypeDetails

/** The range a type spans. */
interface TypeRange
