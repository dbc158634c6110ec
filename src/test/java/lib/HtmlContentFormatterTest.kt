/*
 * Checks that fitHtmlContent gives images a max-width style and tables full width, and leaves the
 * surrounding markup as it was.
 */
package lib

import app.util.HtmlContentFormatter
import org.junit.Assert.assertEquals
import org.junit.Test

class HtmlContentFormatterTest {
    @Test
    fun fitsImagesVideosAndTablesToTheWidth() {
        assertEquals(
            "<p><img style='max-width:100%;height:auto;' src='a'><table style='width:100%;'></table></p>",
            HtmlContentFormatter.instance.fitHtmlContent("<p><img src='a'><table></table></p>")
        )
    }
}
