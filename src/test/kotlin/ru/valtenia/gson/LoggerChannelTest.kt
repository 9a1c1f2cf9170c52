/*
 * Checks that the engine has a handler for logger_channel and that it replies null to a Dart log
 * message; reply starts non-null, so a missing reply fails the test.
 */
package ru.valtenia.gson

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valtenia.AppTest
import ru.valtenia.TestHost
import ru.valtenia.TestHost.dart
import ru.valtenia.TestHost.engine

@RunWith(RobolectricTestRunner::class)
class LoggerChannelTest : AppTest() {
    @Test
    fun loggerChannelAnswersEveryMessageWithNothing() {
        assertTrue(engine.dartExecutor.hasPlatformHandler("logger_channel"))
        var reply: String? = "none"
        dart.send("logger_channel", """{"level":"info","message":"hello"}""") { reply = it }
        TestHost.idle()
        assertEquals(null, reply)
    }
}
