/*
 * Checks io.http.HeadersReader on an okio Buffer: reading stops at the blank line, leaving the
 * body unread, and lines without a usable name are kept.
 */
package lib

import io.http.HeadersReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.EOFException

class HeadersReaderTest {
    @Test
    fun readsLenientHeadersUpToTheBlankLine() {
        // ":empty-name" and "no-colon" both give an empty name, with the rest of the line as the
        // value.
        val source = Buffer().writeUtf8("Content-Type: text/plain\r\n:empty-name\r\nno-colon\r\n\r\nbody")
        val headers = HeadersReader(source).readHeaders()
        assertEquals(3, headers.size)
        assertEquals("text/plain", headers["Content-Type"])
        assertEquals(listOf("", ""), listOf(headers.name(1), headers.name(2)))
        assertEquals(listOf("empty-name", "no-colon"), listOf(headers.value(1), headers.value(2)))
        assertEquals("body", source.readUtf8())
    }

    @Test
    fun allLinesTogetherStayWithinTheSizeLimit() {
        // Each line is well under 256 KiB; the third one runs past what the first two left.
        val line = "a: " + "x".repeat(100 * 1024) + "\r\n"
        // Each line is about 100 KiB, so the three come to about 300 KiB, past the 256 KiB limit,
        // and the reader throws EOFException.
        val source = Buffer().writeUtf8(line + line + line + "\r\n")
        assertThrows(EOFException::class.java) { HeadersReader(source).readHeaders() }
    }
}
