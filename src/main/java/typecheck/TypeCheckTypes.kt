package typecheck

// Results of descriptor.mapping.DescriptorResolver (the compiler's type-system markers).

/** A type the checker has checked. */
interface CheckedType

/** The id of a type's class. */
interface ClassId
