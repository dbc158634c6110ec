package lib

import app.util.AmountFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AmountFormatterTest {
    @Test
    fun formatsMasksAndChecks() {
        assertSame(AmountFormatter, AmountFormatter.instance)
        assertEquals("1234.50", AmountFormatter.formatAmount(1234.5))
        assertEquals("0.00", AmountFormatter.formatAmount(null))
        assertEquals("622202******7890", AmountFormatter.maskMiddle("6222021234567890"))
        assertTrue(AmountFormatter.isValidPassword("abc123"))
        assertFalse(AmountFormatter.isValidPassword("abc12"))
        assertFalse(AmountFormatter.isValidPassword("abc_123"))
    }
}
