package lib

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import util.exception.SuppressedExceptionAdder
import util.platform.PlatformImplementations

class SuppressedExceptionAdderTest {
    @Test
    fun addsTheExceptionAsSuppressed() {
        val cause = IllegalStateException("cause")
        val extra = RuntimeException("extra")
        val adder: PlatformImplementations = SuppressedExceptionAdder()
        adder.addSuppressed(cause, extra)
        assertArrayEquals(arrayOf<Throwable>(extra), cause.suppressed)
    }

    @Test
    fun baseAddsThroughReflection() {
        val cause = Exception()
        val extra = Exception()
        PlatformImplementations().addSuppressed(cause, extra)
        assertArrayEquals(arrayOf<Throwable>(extra), cause.suppressed)
    }
}
