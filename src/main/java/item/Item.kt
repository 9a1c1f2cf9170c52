package item

/** An item of an [containers.ItemContainer]. */
interface Item {
    /** The item of an unknown kind, which lists leave out. */
    object Unknown : Item
}
