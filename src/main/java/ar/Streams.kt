package ar

/** A stream to read bytes from: okio's Source under its shrunk name. */
typealias o_2 = okio.Source

/** A stream to write bytes to: okio's Sink under its shrunk name. */
typealias r_2 = okio.Sink
