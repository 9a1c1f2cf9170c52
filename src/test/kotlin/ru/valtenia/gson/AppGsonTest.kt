/*
 * Checks the null-safe Gson as the app builds it. A missing or null non-null field takes its
 * @FieldValue or @DefaultMarker default, and nulls are dropped from lists. A field with no default
 * throws NullFieldException in debug, while a release instance logs that exception and leaves the
 * field null. Writing is unchanged.
 */
package ru.valtenia.gson

import androidx.test.core.app.ApplicationProvider
import com.fenrozo.android.gson.DefaultMarker
import com.fenrozo.android.gson.FieldValue
import com.fenrozo.android.gson.NullFieldException
import com.fenrozo.android.gson.NullSafeGson
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import navigation_result.NavigationResultChannelImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import ru.valtenia.AppTest
import ru.valtenia.ValteniaApp
import splash.di.SplashComponent

/**
 * Only title has a default, so reading an Item fails only when id is missing.
 */
data class Item(val id: String, @FieldValue("untitled") val title: String, val tags: List<String>)

enum class Kind { A, @DefaultMarker B }

data class Defaults(@DefaultMarker val name: String, @DefaultMarker val codes: List<Int>, val kind: Kind)

@RunWith(RobolectricTestRunner::class)
class AppGsonTest : AppTest() {
    /** The component's Gson, as its channels use it (this build is a debug one). */
    private val gson: Gson = ((ApplicationProvider.getApplicationContext<ValteniaApp>().getComponent() as SplashComponent)
        .navigationResultChannel as NavigationResultChannelImpl).gson

    @Test
    fun missingNonNullFieldGetsItsDefaultAndWithoutOneThrowsInDebug() {
        assertEquals(Item("1", "untitled", listOf("a")), gson.fromJson("""{"id":"1","tags":["a"]}""", Item::class.java))
        // An explicit null title is treated like a missing one.
        assertEquals(Item("1", "untitled", listOf()), gson.fromJson("""{"id":"1","title":null,"tags":[]}""", Item::class.java))

        val e = assertThrows(NullFieldException::class.java) { gson.fromJson("""{"tags":[]}""", Item::class.java) }
        assertEquals("id", e.fieldName)

        // A read that fails partway leaves nothing behind for the next read.
        assertThrows(JsonSyntaxException::class.java) { gson.fromJson("""{"id":"1","title":"t","tags":{}}""", Item::class.java) }
        assertEquals(Item("1", "untitled", listOf("a")), gson.fromJson("""{"id":"1","tags":["a"]}""", Item::class.java))
    }

    @Test
    fun listWithNullsParsesWithoutThem() {
        assertEquals(listOf("a", "b"), gson.fromJson("""{"id":"1","tags":["a",null,"b"]}""", Item::class.java).tags)
    }

    @Test
    fun defaultMarkerFillsEmptyValuesAndReleaseLogsMissingFieldsInsteadOfThrowing() {
        val release = NullSafeGson.withNullSafeFactory(GsonBuilder(), false)
        assertEquals(Defaults("", listOf(), Kind.B), release.fromJson("{}", Defaults::class.java))

        // The release instance gives id as null despite its non-null Kotlin type, and exactly one
        // entry under the NullSafeGson tag carries the exception.
        assertNull(release.fromJson("""{"tags":[]}""", Item::class.java).id)
        assertEquals(NullFieldException::class.java.name,
            ShadowLog.getLogsForTag("NullSafeGson").single().throwable.javaClass.name)
        // Writing still goes through Gson's own reflective adapter.
        assertEquals("""{"id":"1","title":"t","tags":["a"]}""", release.toJson(Item("1", "t", listOf("a"))))
    }
}
