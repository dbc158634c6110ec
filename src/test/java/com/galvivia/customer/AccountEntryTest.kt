/*
 * Drives the login, register and forgot-password activities and the update dialog under
 * Robolectric against the test backend. The tests check toasts, started activities and what
 * UserManager stored. Steps holds the user actions: typing, clicking for a toast, running ordered
 * form checks and registering a fresh account. Each test starts from Ui.freshInstall and waits on
 * Backend.await for answers.
 */
package com.galvivia.customer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.UpdateHelper
import com.galvivia.customer.bean.VersionUpdateBean
import com.galvivia.customer.ui.MainActivity
import com.galvivia.customer.ui.activity.ForgetPasswordActivity
import com.galvivia.customer.ui.activity.LoginActivity
import com.galvivia.customer.ui.activity.RegistActivity
import dialogs.DialogHelper
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import user.UserManager
import kotlin.random.Random

/** What the account tests do as a user; SettingsTest uses it too. */
object Steps {
    /**
     * Eleven digits: "135" plus 10,000,000 to 99,999,999. For example, nextInt 5 gives
     * "13510000005", so separate runs rarely repeat a mobile.
     */
    fun newMobile() = "135" + (10_000_000 + Random.nextInt(90_000_000))

    /** Lets a request that should not have gone out come back (its answer would show a toast or open a screen). */
    fun settle() = (System.currentTimeMillis() + 300).let { end -> Backend.await { System.currentTimeMillis() > end } }

    fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    /** Types each (field, text) and clicks [button]: each must show just its toast (no request goes out). */
    fun checks(a: Activity, button: View, vararg steps: Triple<Int, String, String>) = steps.forEach { (id, text, toast) ->
        type(a, id, text)
        // Counting toasts proves the click showed exactly one new toast; the typed text is the
        // failure message, so a failure names the step.
        val before = ShadowToast.shownToastCount()
        button.performClick()
        settle()
        assertEquals(text, toast, Ui.toast())
        assertEquals(before + 1, ShadowToast.shownToastCount())
    }

    /** Clicks and waits for the next toast. */
    fun clickForToast(view: View): String? {
        val before = ShadowToast.shownToastCount()
        view.performClick()
        // Waiting on the count rather than the text returns this click's toast even when it
        // repeats an earlier one.
        Backend.await { ShadowToast.shownToastCount() > before }
        return Ui.toast()
    }

    /** Tries to log in and returns the toast it shows. */
    fun loginToast(mobile: String, password: String): String? {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(a, R.id.accountInput, mobile)
        type(a, R.id.passwordInput, password)
        // Without the ticked agreement, login stops at the agreement toast.
        a.findViewById<CheckBox>(R.id.agreementCheckBox).isChecked = true
        return clickForToast(a.findViewById(R.id.loginButton))
    }

    /** Registers a new mobile through RegistActivity and returns it. */
    fun register(password: String): String {
        val mobile = newMobile()
        val a = Robolectric.buildActivity(RegistActivity::class.java).setup().get()
        val send = a.findViewById<TextView>(R.id.sendCode)
        type(a, R.id.phone, mobile)
        assertEquals("发送成功", clickForToast(send))
        // After a successful send, the button is disabled and shows a countdown such as "59s".
        assertFalse(send.isEnabled)
        assertTrue(send.text.toString(), send.text.matches(Regex("\\d+s")))
        // Reads the code the test server issued for this mobile under type "1"; the reset test
        // uses type "5".
        type(a, R.id.code, Backend.server!!.lastSmsCode(mobile, "1"))
        type(a, R.id.password, password)
        type(a, R.id.confirmPassword, password)
        a.findViewById<CheckBox>(R.id.agreeCheck).isChecked = true
        a.findViewById<View>(R.id.submitButton).performClick()
        // The activity finishing marks a successful registration.
        Backend.await { a.isFinishing }
        assertEquals("注册成功", Ui.toast())
        return mobile
    }
}

/** J3 log in, J4 register, J5 forgot password, J18 update dialog. */
@RunWith(RobolectricTestRunner::class)
class AccountEntryTest {
    @Before
    fun setUp() = Ui.freshInstall()

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun loginOpensMainAndRemembersTheAccount() {
        val a = Ui.login("13800138000", "abc123456")
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        assertTrue(UserManager.isLoggedIn())
        assertEquals("10001", UserManager.userId())
        assertEquals("13800138000", UserManager.customerPrefs().getString("key_mobile"))
        // A new login screen is prefilled with the remembered mobile.
        assertEquals("13800138000", login().findViewById<EditText>(R.id.accountInput).text.toString())
    }

    @Test
    fun loginChecksInOrderBeforeAnyRequest() {
        val a = login()
        // The checks run in order, each leaving its text typed: an empty mobile, ten digits, a
        // valid mobile with no password, then everything filled but the agreement unticked.
        Steps.checks(
            a, a.findViewById(R.id.loginButton), Triple(R.id.accountInput, "", "请输入手机号"),
            Triple(R.id.accountInput, "1380013800", "手机号格式错误"), Triple(R.id.accountInput, "13800138000", "请输入密码"),
            Triple(R.id.passwordInput, "abc123456", "请阅读并同意《服务协议》及《隐私政策》"),
        )
        // No screen opened and no session saved, so none of the clicks sent a login.
        assertNull(shadowOf(a).nextStartedActivity)
        assertFalse(UserManager.isLoggedIn())
    }

    @Test
    fun wrongPasswordShowsTheServerMessage() {
        assertEquals("手机号或密码错误", Steps.loginToast("13800138000", "abc000000"))
        assertFalse(UserManager.isLoggedIn())
    }

    @Test
    fun versionCheckOffersTheNewerVersion() {
        val a = login()
        // Starting the login screen runs the version check; the test waits for its dialog.
        Backend.await { ShadowDialog.getLatestDialog() is UpdateHelper }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(3, dialog.findViewById<RecyclerView>(R.id.updateRecyclerView).adapter!!.itemCount)
        // This offer is cancelable, and the update button opens the download and closes the
        // dialog.
        assertTrue(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.updateButton).performClick()
        val open = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertTrue(open.dataString, open.dataString!!.endsWith("/files/customer-v2.apk"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun forcedUpdateCannotBeLeft() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = DialogHelper(a)
        // As the trailing comment says, version "1" is not newer and nothing shows; "3" is newer,
        // and with the same second argument 1 the dialog cannot be cancelled.
        dialog.show(VersionUpdateBean("1", 1, listOf("a"), "https://dl.example/c.apk"))
        assertFalse(dialog.isShowing) // not newer than versionCode 1
        dialog.show(VersionUpdateBean("3", 1, listOf("a", "b"), "https://dl.example/c.apk"))
        assertTrue(dialog.isShowing)
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.updateRecyclerView).adapter!!.itemCount)
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.updateButton).performClick()
        assertEquals("https://dl.example/c.apk", shadowOf(a).nextStartedActivity.dataString)
        // Unlike the cancelable offer, it stays open after the download starts.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun registerCountsDownAndTheNewAccountLogsIn() {
        val mobile = Steps.register("abc12345")
        // Logging in with the new mobile stores it as the session's mobile.
        Ui.login(mobile, "abc12345")
        assertEquals(mobile, UserManager.customerPrefs().getString("key_mobile"))
    }

    @Test
    fun registerChecksThePhoneAndTheForm() {
        val a = Robolectric.buildActivity(RegistActivity::class.java).setup().get()
        val send = a.findViewById<TextView>(R.id.sendCode)
        Steps.checks(a, send, Triple(R.id.phone, "", "请输入手机号"), Triple(R.id.phone, "1380013", "手机号格式错误"))
        Steps.type(a, R.id.phone, "13800138000")
        // The server refuses an already registered mobile: the button stays enabled with its
        // original text and starts no countdown.
        assertEquals("该手机号已注册", Steps.clickForToast(send))
        assertTrue(send.isEnabled)
        assertEquals("获取验证码", send.text.toString())

        // A fresh random mobile passes the phone checks, so the next check is the code; "abc" has
        // three characters, under six.
        Steps.checks(
            a, a.findViewById(R.id.submitButton),
            Triple(R.id.phone, "", "请输入手机号"), Triple(R.id.phone, "1380013", "手机号格式错误"),
            Triple(R.id.phone, Steps.newMobile(), "请输入验证码"), Triple(R.id.code, "123456", "请输入密码"),
            Triple(R.id.password, "abc", "密码为6-16位，数字、字母，或数字+字母"),
            Triple(R.id.password, "abc12345", "请确认密码"), Triple(R.id.confirmPassword, "abc12346", "密码不一致"),
            Triple(R.id.confirmPassword, "abc12345", "请阅读并同意《服务协议》及《隐私政策》"),
        )
        // None of the failed checks finished the screen.
        assertFalse(a.isFinishing)
    }

    @Test
    fun forgotPasswordResetsWithATypeFiveCode() {
        // A freshly registered account gives a mobile the server knows.
        val mobile = Steps.register("abc12345")
        val a = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()
        val send = a.findViewById<TextView>(R.id.countDownButton)
        val submit = a.findViewById<View>(R.id.confirmButton)
        Steps.checks(a, send, Triple(R.id.phoneInput, "", "请输入手机号"), Triple(R.id.phoneInput, "1380013", "手机号格式错误"))
        // Submit checks the phone before the code, just as the send button does.
        Steps.checks(
            a, submit, Triple(R.id.phoneInput, "", "请输入手机号"),
            Triple(R.id.phoneInput, "1380013", "手机号格式错误"), Triple(R.id.phoneInput, mobile, "请输入验证码"),
        )
        assertEquals("发送成功", Steps.clickForToast(send))
        assertFalse(send.isEnabled)
        // The reset code is read under type "5", not the registration's "1".
        Steps.checks(
            a, submit,
            Triple(R.id.codeInput, Backend.server!!.lastSmsCode(mobile, "5"), "请输入密码"),
            Triple(R.id.passwordInput, "new", "密码为6-16位，数字、字母，或数字+字母"),
            Triple(R.id.passwordInput, "new12345", "请确认密码"), Triple(R.id.repeatInput, "new12346", "密码不一致"),
        )
        Steps.type(a, R.id.repeatInput, "new12345")
        submit.performClick()
        Backend.await { a.isFinishing }
        assertEquals("密码修改成功", Ui.toast())
        // No dialog with a tvHint view is left showing after the reset.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.tvHint) != null })

        Ui.login(mobile, "new12345") // waits until it closes: the new password works
        // The old password is refused afterwards.
        assertEquals("手机号或密码错误", Steps.loginToast(mobile, "abc12345"))
    }
}
