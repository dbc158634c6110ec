/*
 * Exercises the settings screen and the shared web-view screen: update offers, password change,
 * permission status, hint dialogs, agreement links, logout and web page loading. Most checks tap a
 * view, then inspect what the tap left: the latest dialog from ShadowDialog, the next started
 * Intent from the activity's shadow, or the latest toast through Ui.toast. Server answers are
 * awaited with Backend.await before asserting. Web pages come from web, which puts a title and one
 * content extra on the Intent, and their WebView is read through its shadow.
 */
package com.galvivia.customer

import android.Manifest
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.UpdateHelper
import com.galvivia.customer.bean.VersionUpdateBean
import com.galvivia.customer.ui.activity.LoginActivity
import com.galvivia.customer.ui.activity.ModifyPasswordActivity
import com.galvivia.customer.ui.activity.PermissionManagerActivity
import com.galvivia.customer.ui.activity.SettingActivity
import com.xxx.lib.ui.activity.WebViewActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J15 settings, J16 web pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Ui.freshInstall empties the four blankj preference stores, so a login from one test is gone
     * in the next.
     */
    @Before
    fun setUp() = Ui.freshInstall()

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    private fun TextView.string() = text.toString()

    @Test
    fun settingsShowVersionAndOfferOnlyANewerOne() {
        val a = settings()
        assertEquals("v1.0.0", a.findViewById<TextView>(R.id.tvVersion).string())
        val checkUpdate = a.findViewById<View>(R.id.itemCheckUpdate)
        val badge = a.findViewById<View>(R.id.newVersionBadge)
        // The server offers version 2 (> versionCode 1): once it answered, "check update" opens the dialog.
        Backend.await { checkUpdate.performClick(); ShadowDialog.getLatestDialog() is UpdateHelper }
        // Past this point the server's offer is known, so the badge and the dialog's three-item
        // list reflect it.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals(3, dialog.findViewById<RecyclerView>(R.id.updateRecyclerView).adapter!!.itemCount)
        dialog.dismiss()

        // Version "1" is not newer than versionCode 1, so the badge hides and check-update opens
        // nothing; the dialog above was dismissed and stays closed.
        a.showVersionUpdate(VersionUpdateBean("1", 0, listOf("x"), "https://dl.example/a.apk"))
        assertEquals(View.GONE, badge.visibility)
        checkUpdate.performClick()
        assertFalse(dialog.isShowing)
        // The offer state follows the latest call: version "2" shows the badge again.
        a.showVersionUpdate(VersionUpdateBean("2", 0, listOf("x"), "https://dl.example/a.apk"))
        assertEquals(View.VISIBLE, badge.visibility)
    }

    @Test
    fun modifyPasswordChecksThenTheServerChecksTheOldOne() {
        val mobile = Steps.register("abc12345")
        Ui.login(mobile, "abc12345")
        val a = settings()
        a.findViewById<View>(R.id.itemModifyPassword).performClick()
        // nextStartedActivity removes the Intent it returns, so a later call sees only newer
        // starts.
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(ModifyPasswordActivity::class.java.name, intent.component?.className)
        val m = Robolectric.buildActivity(ModifyPasswordActivity::class.java, intent).setup().get()
        val submit = m.findViewById<View>(R.id.submitButton)
        // Each Triple gives a field, the text typed into it and the expected message. Order
        // matters: each step fills one more field, so the message names the next check that fails;
        // for example "new" breaks the 6-16 letters-and-digits rule.
        Steps.checks(
            m, submit, Triple(R.id.oldPasswordInput, "", "请输入旧密码"), Triple(R.id.oldPasswordInput, "abc00000", "请输入新密码"),
            Triple(R.id.newPasswordInput, "new", "密码为6-16位，数字、字母，或数字+字母"),
            Triple(R.id.newPasswordInput, "new12345", "请再次输入新密码"), Triple(R.id.repeatPasswordInput, "new12346", "输入的新密码不一致"),
        )
        // With the repeat field matching, every local check passes and the wrong old password
        // "abc00000" is rejected only by the server, which leaves the screen open.
        Steps.type(m, R.id.repeatPasswordInput, "new12345")
        assertEquals("原密码错误", Steps.clickForToast(submit))
        assertFalse(m.isFinishing)

        Steps.type(m, R.id.oldPasswordInput, "abc12345")
        submit.performClick()
        Backend.await { m.isFinishing }
        assertEquals("修改成功", Ui.toast())
        // Ui.login returns the login screen, and it finishes only on success, so this proves the
        // server stored the new password.
        assertTrue(Ui.login(mobile, "new12345").isFinishing)
    }

    @Test
    fun permissionScreenShowsWhatIsGranted() {
        val c = Robolectric.buildActivity(PermissionManagerActivity::class.java).setup()
        val camera = c.get().findViewById<TextView>(R.id.cameraStatus)
        assertEquals("未允许", camera.string())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The camera status changes only after pause and resume, so the screen re-reads
        // permissions during its lifecycle; storage stays denied because only CAMERA was granted.
        c.pause().resume()
        assertEquals("已允许", camera.string())
        assertEquals("未允许", c.get().findViewById<TextView>(R.id.storageStatus).string())
    }

    @Test
    fun hintsAgreementsAndLogOut() {
        val a = settings()
        a.findViewById<View>(R.id.itemPersonalInfo).performClick()
        val hint = ShadowDialog.getLatestDialog()
        assertEquals("您可查看隐私政策，参考个人信息副本获取相关说明", hint.findViewById<TextView>(R.id.hintView).string())
        assertEquals(View.VISIBLE, hint.findViewById<View>(R.id.messageView).visibility)
        hint.findViewById<View>(R.id.messageView).performClick()
        assertFalse(hint.isShowing)
        a.findViewById<View>(R.id.itemCancelAccount).performClick()
        // The same hint dialog object serves both items: it is shown again with the account-cancel
        // text after being dismissed.
        assertEquals("您可查看隐私政策，参考注销账号相关说明", hint.findViewById<TextView>(R.id.hintView).string())
        assertTrue(hint.isShowing)

        for ((id, page) in listOf(R.id.itemServiceAgreement to "service", R.id.itemPrivacyAgreement to "privacy")) {
            a.findViewById<View>(id).performClick()
            val web = shadowOf(a).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component?.className)
            // Each agreement opens WebViewActivity with a page named after it, passed in
            // extra_link.
            assertTrue(web.getStringExtra("extra_link")!!.endsWith("customer-$page-agreement-android.html"))
        }

        val logout = a.findViewById<View>(R.id.btnLogout)
        logout.performClick()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("确定退出登录？", ask.findViewById<TextView>(R.id.hintView).string())
        ask.findViewById<View>(R.id.cancelView).performClick()
        // Cancel starts nothing; the same dialog is shown again for the second logout tap, and
        // confirm goes to LoginActivity.
        assertNull(shadowOf(a).nextStartedActivity)
        logout.performClick()
        ask.findViewById<View>(R.id.confirmView).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    private fun web(key: String, value: String) = Robolectric.buildActivity(
        WebViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("extra_title", "T").putExtra(key, value),
    ).setup().get()

    /**
     * The WebView is the container's first child, added by the screen rather than the layout.
     */
    private fun WebViewActivity.webView() = findViewById<FrameLayout>(R.id.webContainer).getChildAt(0) as WebView

    private fun WebViewActivity.title() = findViewById<TextView>(R.id.tvToolBarTitle).string()

    @Test
    fun webViewLoadsALinkAndShowsThePageTitle() {
        val a = web("extra_link", "https://docs.example/a.html")
        val view = a.webView()
        assertEquals("https://docs.example/a.html", shadowOf(view).lastLoadedUrl)
        assertEquals("T", a.title())
        // The shadow loads nothing, so the page-finished callback is invoked by hand.
        shadowOf(view).webViewClient.onPageFinished(view, "https://docs.example/a.html")
        assertEquals(view.title, a.title()) // Robolectric's WebView titles a page by its URL
    }

    @Suppress("DEPRECATION")
    @Test
    fun webViewFitsInlineTextAndGoesBackBeforeClosing() {
        val a = web("extra_text", "<p>hi</p><img src='a.png'>")
        val view = a.webView()
        val load = shadowOf(view).lastLoadDataWithBaseURL
        // The base URL comes from the customer.baseUrl system property, so relative sources such
        // as a.png resolve against it.
        assertEquals(System.getProperty("customer.baseUrl"), load.baseUrl)
        assertEquals("<p>hi</p><img style='max-width:100%;height:auto;' src='a.png'>", load.data)
        // A null URL with no page title leaves the caller's title.
        shadowOf(view).webViewClient.onPageFinished(view, null)
        assertEquals("T", a.title()) // no page title: the caller's stays

        shadowOf(view).pushEntryToHistory("https://docs.example/1.html")
        shadowOf(view).pushEntryToHistory("https://docs.example/2.html")
        // With two history entries the first back press calls goBack and keeps the screen; with
        // one entry left, the second press finishes it.
        a.onBackPressed()
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
