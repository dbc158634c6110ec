/*
 * Checks that SuppressedExceptionAdder.addSuppressed attaches the second exception to the first as
 * its only suppressed entry.
 */
package lib

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import util.exception.SuppressedExceptionAdder

class SuppressedExceptionAdderTest {
    @Test
    fun addsTheExceptionAsSuppressed() {
        val cause = IllegalStateException("cause")
        val extra = RuntimeException("extra")
        SuppressedExceptionAdder().addSuppressed(cause, extra)
        assertArrayEquals(arrayOf<Throwable>(extra), cause.suppressed)
    }
}
