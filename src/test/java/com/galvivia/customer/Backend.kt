package com.galvivia.customer

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The stub server the app talks to in tests: the one given by -Dcustomer.baseUrl, else one started here on a free
 * port, once per test JVM (the app's client is built once on that setting).
 */
object Backend {
    /**
     * Lazy, so a server starts at most once per JVM, and the property is set before any client
     * reads it.
     */
    val server: StubServer? by lazy {
        // With an outside server this is null, and every server!! call throws.
        if (System.getProperty("customer.baseUrl") != null) null
        else StubServer.start(0).also { System.setProperty("customer.baseUrl", it.baseUrl()) }
    }

    fun start() = server

    /** Runs the main looper until the condition holds (answers arrive on it from the network thread). */
    fun await(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // Checked before idling: a condition that never holds fails after timeoutMs, 10 s by
            // default.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the network thread time to answer between idles.
            Thread.sleep(20)
        }
    }
}
