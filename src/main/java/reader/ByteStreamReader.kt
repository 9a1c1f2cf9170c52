package reader

/** Reads big-endian values from a byte stream. */
typealias ByteStreamReader = java.io.DataInputStream
