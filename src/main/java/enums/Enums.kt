/*
 * Subtracts one to get the ordinal: 3 gives 2, and 0 gives -1.
 */
package enums

/** R8's unboxed enums: a value is its ordinal plus one, 0 standing for null. */
object EnumUnboxing {
    fun ordinal(value: Int): Int = value - 1
}

/** EnumUnboxing under the name MultiCallback uses. */
typealias EnumOrdinals = EnumUnboxing
