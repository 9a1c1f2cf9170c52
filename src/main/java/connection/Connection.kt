/*
 * Abstracts a message link that can be queried, written to and closed.
 */
package connection

interface Connection {
    fun isConnected(): Boolean
    fun sendMessage(content: String?)
    fun close()
}
