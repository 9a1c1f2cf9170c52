package descriptors

/** The receiver parameter of a declaration. */
interface ReceiverParameterDescriptor
