/*
 * Checks AmountFormatter's plain helpers: amounts with two decimals and no grouping, null as 0.00,
 * middle masking of card numbers, the 6-16 letters-or-digits password rule, and compact timestamps
 * cut to minutes or seconds.
 */
package lib

import app.util.AmountFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AmountFormatterTest {
    @Test
    fun formatsAmountsMasksCardsChecksPasswordsAndTimes() {
        assertEquals("1234567.50", AmountFormatter.formatAmount(1234567.5))
        assertEquals("0.00", AmountFormatter.formatAmount(null))
        assertEquals("622202******7890", AmountFormatter.maskMiddle("6222021234567890"))
        // An 11-digit number comes back unmasked.
        assertEquals("62220212345", AmountFormatter.maskMiddle("62220212345"))
        assertTrue(AmountFormatter.isValidPassword("abc123"))
        assertFalse(AmountFormatter.isValidPassword("abc12"))
        assertFalse(AmountFormatter.isValidPassword("abc_123"))
        assertFalse(AmountFormatter.isValidPassword("a".repeat(17)))
        assertFalse(AmountFormatter.isValidPassword(null))
        assertEquals("2024-01-02 03:04", AmountFormatter.formatToMinutes("20240102030405"))
        assertEquals("2024-01-02 03:04:05", AmountFormatter.formatToSeconds("20240102030405"))
        // Input that is not a compact timestamp comes back unchanged.
        assertEquals("soon", AmountFormatter.formatToMinutes("soon"))
    }
}
