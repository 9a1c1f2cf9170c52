package fr

/** Retrofit's HttpException (a non-2xx answer) under its shrunk name. */
typealias h_2 = retrofit2.HttpException
