/*
 * Writes JSON to a Writer as a sequence of calls, keeping the open scopes on an int stack so that
 * commas and colons land in the right places. Each value call first flushes any pending member
 * name, then writes its separator, then the text. Names are held until the next value or object,
 * so each name is written just before what follows it. Objects push a scope and pop it on close,
 * and strings are escaped before writing.
 */
package io.sentry

import java.io.Writer

/** Log levels (the shrunk name of the error reporter's level enum). */
enum class j2_2 { DEBUG, INFO, WARNING, ERROR, FATAL }

/** A logger of the error reporter: [d] logs [message] at [level]. */
interface z_2 {
    fun d(level: j2_2, message: String, throwable: Throwable?)

    /** ILogger.log: [d] under its public name. */
    fun log(level: j2_2, message: String, throwable: Throwable?) = d(level, message, throwable)
}

/** An object that writes itself as JSON. */
interface p0_2 {
    fun serialize(writer: o0_2, logger: z_2)
}

/**
 * A streaming JSON writer in its shrunk form: [a] is the output, [b] the stack of open scopes and [c] its
 * depth. Scopes: 1 empty array, 2 non-empty array, 3 empty object, 5 non-empty object, 6 empty document.
 */
class o0_2(@JvmField val a: Writer) {
    /**
     * The stack starts with one slot in use, holding 6, the empty top-level document.
     */
    @JvmField
    var b = IntArray(32).also { it[0] = 6 }

    /**
     * c counts the slots in use, so b[c - 1] is always the innermost scope.
     */
    @JvmField
    var c = 1

    /**
     * L sets this name and K writes it. Only one name is held at a time, so a second L before any
     * value replaces the first.
     */
    private var deferredName: String? = null

    /** A null value. */
    fun m() = value("null")

    /** A string value. */
    fun H(value: String) = value(quote(value))

    fun J(value: Boolean) = value(value.toString())

    fun F(value: Number) = value(value.toString())

    /** Writes the pending member name, if any. */
    fun K() {
        val name = deferredName ?: return
        // The name is cleared before writing, so the next value does not write it again.
        deferredName = null
        beforeName()
        a.write(quote(name))
    }

    /** Writes what comes before a value: a comma in a non-empty array, the colon after a name. */
    fun a() {
        // Scope 4 means a name was just written: the colon goes out and the object becomes 5,
        // non-empty. Scope 6 becomes 7 after the first top-level value.
        when (b[c - 1]) {
            1 -> b[c - 1] = 2
            2 -> a.write(",")
            4 -> {
                a.write(":")
                b[c - 1] = 5
            }
            6 -> b[c - 1] = 7
        }
    }

    /** Closes the innermost scope with [close]; [empty] and [nonEmpty] are the scopes it may be in. */
    fun d(empty: Int, nonEmpty: Int, close: Char) {
        val scope = b[c - 1]
        // Closing a scope of the other kind, or an object left at 4 after a name with no value,
        // throws IllegalStateException.
        check(scope == empty || scope == nonEmpty) { "Nesting problem." }
        c--
        a.write(close.code)
    }

    /** A member name. */
    fun L(name: String) {
        deferredName = name
    }

    /** Opens an object. */
    fun b() {
        // The order matters: the pending name goes first, then its colon through a, and only then
        // the new scope and its brace.
        K()
        a()
        push(3)
        a.write("{")
    }

    /** Closes an object. */
    fun e() = d(3, 5, '}')

    private fun value(text: String) {
        K()
        a()
        a.write(text)
    }

    /**
     * In a non-empty object a comma precedes the name. In either case the scope becomes 4 until
     * the name's value arrives.
     */
    private fun beforeName() {
        when (b[c - 1]) {
            5 -> a.write(",")
        }
        b[c - 1] = 4
    }

    private fun push(scope: Int) {
        // When all 32 slots are in use, the next push doubles the stack to 64.
        if (c == b.size) b = b.copyOf(c * 2)
        b[c++] = scope
    }

    private fun quote(text: String): String = buildString {
        append('"')
        text.forEach { ch ->
            when {
                ch == '"' -> append("\\\"")
                ch == '\\' -> append("\\\\")
                ch == '\n' -> append("\\n")
                ch == '\r' -> append("\\r")
                ch == '\t' -> append("\\t")
                ch < ' ' -> append(String.format("\\u%04x", ch.code))
                else -> append(ch)
            }
        }
        append('"')
    }
}
