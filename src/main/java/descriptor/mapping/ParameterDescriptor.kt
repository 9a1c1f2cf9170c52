/*
 * Marker subtype of Descriptor that adds no members; resolveReceiverParameter takes it as input.
 */
package descriptor.mapping

interface ParameterDescriptor : Descriptor
