/*
 * Under Robolectric, checks that a Glide load started from the application context carries
 * app_default_img as its placeholder, and that MacAddressHelper.getMac returns six colon-separated
 * pairs of lowercase letters or digits.
 */
package lib

import app.util.MacAddressHelper
import com.bumptech.glide.Glide
import com.xxx.lib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibrarySetupTest {
    @Test
    fun glideTakesItsOptionsFromGlideConfig() {
        val request = Glide.with(RuntimeEnvironment.getApplication()).load("https://example.invalid/a.png")
        assertEquals(R.mipmap.app_default_img, request.placeholderId)
    }

    @Test
    fun macAddressIsMadeOnceAndKept() {
        val mac = MacAddressHelper.getMac()
        assertTrue(mac, mac.matches(Regex("([a-z0-9]{2}:){5}[a-z0-9]{2}")))
        // A second call must give the same string as the first.
        assertEquals(mac, MacAddressHelper.getMac())
    }
}
