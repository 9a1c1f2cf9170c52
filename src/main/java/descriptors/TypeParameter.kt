package descriptors

/** kotlin-reflect's TypeParameterDescriptor. */
interface TypeParameter
