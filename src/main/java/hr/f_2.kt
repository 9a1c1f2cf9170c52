package hr

/** Retrofit's GET under its shrunk name. */
typealias f_2 = retrofit2.http.GET
