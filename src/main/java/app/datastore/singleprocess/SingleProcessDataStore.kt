/*
 * Keeps one value loaded from a file and publishes its state through a StateFlow, with reads
 * requested as messages. The state starts UnInitialized, and a handled Read replaces it with Data
 * or ReadException through readAndInit. MessageQueue hands messages to a single consumer coroutine
 * in send order, so two reads never overlap. A sender retries a failed read by passing the
 * ReadException it observed. The companion's file set and lock are one object for every store.
 */
package app.datastore.singleprocess

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * A value kept in the file [produceFile] gives (androidx DataStore's SingleProcessDataStore, reading
 * side): a [Read] sent to [messageChannel] reads the file with [readData] on [scope] and publishes
 * the outcome on [downstreamFlow].
 */
internal class SingleProcessDataStore<T : Any>(
    val produceFile: () -> File,
    private val readData: (File) -> T,
    scope: CoroutineScope,
) {
    /**
     * Starts UnInitialized, so the first Read to arrive loads the file.
     */
    val downstreamFlow = MutableStateFlow<State<T>>(UnInitialized)

    /**
     * The consumer runs on scope. Data and WriteException states ignore reads, so once a value is
     * loaded a Read does not reload it.
     */
    val messageChannel = MessageQueue<Message<T>>(scope) { message ->
        when (message) {
            // Reads when nothing was read yet, or again when the last read failed with the state the sender saw.
            is Read -> when (val state = downstreamFlow.value) {
                is Data, is WriteException -> Unit
                is ReadException -> if (state === message.lastState) readAndInit()
                is UnInitialized -> readAndInit()
            }
        }
    }

    /**
     * Any Throwable from producing the file or reading it becomes a ReadException state. Nothing
     * is rethrown to the sender.
     */
    private fun readAndInit() {
        downstreamFlow.value = try {
            Data(readData(produceFile()))
        } catch (e: Throwable) {
            ReadException(e)
        }
    }

    companion object {
        /** Absolute paths of the files that stores use now. */
        val activeFiles = mutableSetOf<String>()

        /** Guards [activeFiles]. */
        val lock = Any()
    }
}

/** The state of a [SingleProcessDataStore]'s value. */
internal sealed class State<out T>

/** Nothing was read yet. */
internal object UnInitialized : State<Nothing>()

/** The value read or written last. */
internal class Data<T>(val value: T) : State<T>()

/** Reading the file failed. */
internal class ReadException<T>(val readException: Throwable) : State<T>()

/** Writing the file failed. */
internal class WriteException<T>(val writeException: Throwable) : State<T>()

/** A request to a [SingleProcessDataStore]. */
internal sealed class Message<T>

/** Read the file unless the value is known; [lastState] is the state the sender saw. */
internal class Read<T>(val lastState: State<T>?) : Message<T>()

/** Hands messages one at a time, in order, to [consume] on [scope] (DataStore's SimpleActor). */
internal class MessageQueue<M>(scope: CoroutineScope, private val consume: (M) -> Unit) {
    /**
     * Unlimited capacity, so trySend fails only once the channel is closed.
     */
    private val messages = Channel<M>(Channel.UNLIMITED)

    init {
        // One coroutine drains the channel, so consume calls run one after another in send order.
        // The loop ends when scope is cancelled.
        scope.launch { for (message in messages) consume(message) }
    }

    /** Queues [message]; false once the queue is closed. */
    fun offer(message: M): Boolean = messages.trySend(message).isSuccess
}
