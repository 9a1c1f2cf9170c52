/*
 * Starts a backend over a working directory and points the app's host setting at its url,
 * restoring the previous setting on close. The constructor copies the users and features resources
 * into the directory, replacing features.json when one is given. The directory then holds the
 * request log and the sessions that the accessors read. Listener starts one backend for the whole
 * run in target/backend, BackendTest starts one per class, and closing a class's backend returns
 * the host setting to the run-wide one.
 */
package ru.valtenia

import app.pagecache.HostProvider
import backend.Backend
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import java.io.File
import java.nio.file.Files
import java.util.Properties

/**
 * A backend stand-in over a fresh directory seeded from src/test/resources/backend (with [features] as
 * features.json when given); apps started while it runs use it (the host setting points at it).
 */
class TestBackend(features: String? = null, val dir: File = Files.createTempDirectory("backend").toFile()) {
    /**
     * A property initialiser runs before init sets the property, so this holds the value from
     * before this backend started.
     */
    private val previousHost: String? = System.getProperty(HostProvider.HOST_SETTING)
    val backend: Backend

    init {
        // A missing resource stops construction with a null-pointer error.
        listOf("users.properties", "features.json").forEach { name ->
            javaClass.getResourceAsStream("/backend/$name")!!.use { File(dir, name).writeBytes(it.readBytes()) }
        }
        features?.let { File(dir, "features.json").writeText(it) }
        backend = Backend(dir).start()
        System.setProperty(HostProvider.HOST_SETTING, backend.url)
    }

    /** The requests received so far, one a line: "METHOD /path" and its headers, tab-separated. */
    fun requests(): List<String> = File(dir, "requests.log").takeIf { it.exists() }?.readLines().orEmpty()

    /**
     * Loads sessions.properties and returns its keys; the file must exist, or opening it throws.
     */
    fun sessions(): Set<String> = Properties().apply { File(dir, "sessions.properties").inputStream().use { load(it) } }.stringPropertyNames()

    fun close() {
        backend.stop()
        // With no earlier value the property is cleared, not left at this backend's url.
        previousHost?.let { System.setProperty(HostProvider.HOST_SETTING, it) } ?: System.clearProperty(HostProvider.HOST_SETTING)
    }

    /** Runs one backend for the whole test run (and the start command), so no app calls the code's own host. */
    class Listener : RunListener() {
        override fun testRunStarted(description: Description?) {
            // The directory is wiped and recreated so a run never sees the previous run's log. The
            // instance itself is not kept.
            TestBackend(dir = File("target/backend").apply { deleteRecursively(); mkdirs() })
        }
    }
}

/** A test class with its own backend stand-in, started before its tests and stopped after them. */
abstract class BackendTest : AppTest() {
    companion object {
        /**
         * One field serves every subclass; each class's BeforeClass replaces it.
         */
        lateinit var backend: TestBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = TestBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()
    }
}
