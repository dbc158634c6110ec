/*
 * Checks app.bundle.bundleOf under Robolectric, since a Bundle needs the Android runtime: each
 * pair goes through the setter for its value type, and values of an unsupported type throw.
 */
package lib

import android.os.Binder
import android.util.Size
import app.bundle.bundleOf
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleOfTest {
    @Test
    fun putsEachValueWithItsTypedSetter() {
        val binder = Binder()
        // The key i is given twice and keeps the last value, 8; null is stored as a present key. A
        // boxed Integer array has no typed setter, so it is read back as Serializable, while a
        // String array keeps its typed one.
        val b = bundleOf(
            "i" to 7, "i" to 8, "n" to null, "cs" to StringBuilder("t"), "ints" to intArrayOf(1, 2),
            "s" to arrayOf("x", "y"), "boxed" to arrayOf(1, 2), "size" to Size(2, 3), "binder" to binder
        )
        assertEquals(8, b.getInt("i"))
        assertTrue(b.containsKey("n"))
        assertNull(b.getString("n"))
        assertEquals("t", b.getCharSequence("cs").toString())
        assertArrayEquals(intArrayOf(1, 2), b.getIntArray("ints"))
        assertArrayEquals(arrayOf("x", "y"), b.getStringArray("s"))
        @Suppress("DEPRECATION")
        assertArrayEquals(arrayOf(1, 2), b.getSerializable("boxed") as Array<*>)
        assertEquals(Size(2, 3), b.getSize("size"))
        assertSame(binder, b.getBinder("binder"))
    }

    @Test
    fun rejectsUnsupportedValuesAndArrays() {
        // Both a plain object and an array of plain objects are rejected.
        assertThrows(IllegalArgumentException::class.java) { bundleOf("o" to Any()) }
        assertThrows(IllegalArgumentException::class.java) { bundleOf("o" to arrayOf(Any())) }
    }
}
