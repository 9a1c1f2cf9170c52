package compact

/** A map sized for the entries it will hold. */
class CompactMap<K, V>(capacity: Int) : LinkedHashMap<K, V>(capacity)
