package lottie.cache

/** Lottie's network FileExtension under its shrunk name: [a] is the extension with its dot. */
enum class b_2(@JvmField val a: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz"),
}
