/*
 * Tests of the launcher screen: on a first start it asks for privacy consent and then shows a
 * three-page guide that ends on the login screen. Once consent and the guide are remembered, a
 * later start skips both and moves on after a short delay, to login or, when logged in, to the
 * main screen. Declining consent finishes the screen and ends the process with exit code 0, which
 * Ui.exitCode catches.
 */
package com.galvivia.customer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PagerBinding
import app.dialog.PrivacyAgreementDialog
import com.galvivia.customer.ui.LaunchActivity
import com.galvivia.customer.ui.MainActivity
import com.galvivia.customer.ui.activity.LoginActivity
import com.xxx.lib.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** J1 and J2: the app started from its launcher. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before
    fun setUp() = Ui.freshInstall()

    private fun launch() = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    @Test
    fun firstLaunchAsksConsentThenGuidesToLogin() {
        val a = launch()
        // The consent text must name the app.
        val dialog = ShadowDialog.getLatestDialog() as PrivacyAgreementDialog
        assertTrue(dialog.findViewById<TextView>(R.id.tvContent).text.contains(a.getString(R.string.app_name)))
        // The privacy policy link opens a web page, and the dialog stays up.
        dialog.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        assertEquals(WebViewActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)

        dialog.findViewById<View>(R.id.buttonFirst).performClick()
        assertFalse(dialog.isShowing)
        // The guide's layout is bound from the pager's parent view, so its pager and submit button
        // can be reached.
        val guide = PagerBinding.bind(a.findViewById<View>(R.id.pager).parent as View)
        assertEquals(3, guide.pager.adapter!!.itemCount)
        // ViewPager2 creates pages only during layout, so it gets a 480 by 800 frame before any
        // page is touched.
        guide.pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        guide.pager.layout(0, 0, 480, 800)
        ShadowLooper.idleMainLooper()
        (guide.pager.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        assertEquals(1, guide.pager.currentItem)
        // The submit button stays hidden until the last page, index 2.
        assertEquals(View.GONE, guide.submitButton.visibility)
        guide.pager.currentItem = 2
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, guide.submitButton.visibility)
        guide.submitButton.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertTrue(a.isFinishing)

        // Consent and guide are remembered: the next launch fades the banner and goes on.
        val again = launch()
        // The second start shows no dialog other than the one already accepted.
        assertTrue(ShadowDialog.getShownDialogs().none { it !== dialog && it.isShowing })
        // Moves the clock two seconds on, so the delayed move to the next screen runs.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(LoginActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun loggedInLaunchGoesToMain() {
        Ui.login()
        // A first start is used only to accept consent; the second start is the one under test.
        launch().also { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.buttonFirst).performClick() }
        val a = launch()
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun declineLeavesTheApp() {
        val a = launch()
        // Declining must end the process with exit code 0.
        val exit = Ui.exitCode { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.buttonSecond).performClick() }
        assertEquals(0, exit)
        assertTrue(a.isFinishing)
    }
}
