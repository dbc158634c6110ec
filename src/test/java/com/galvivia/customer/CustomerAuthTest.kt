/*
 * Tests of the merchant authentication form, its result handling and the living verification
 * screen, run against the stub server. Fields are filled as a user fills them: the ID and bank
 * cards through scanCard, dates and the area through pickers closed with confirmPicker, and the
 * bank through pickBank. A test that needs an unauthenticated customer registers one through
 * newCustomer, while a fixed login brings the form state that the server keeps for it. The two
 * private helpers read a view's text and click a view, both by id.
 */
package com.galvivia.customer

import android.Manifest.permission.*
import android.view.View
import android.widget.*
import app.dialog.PhotoChooseDialog
import com.galvivia.customer.bean.CustomerAuthResultBean
import com.galvivia.customer.ui.activity.*
import com.xxx.lib.ui.activity.WebViewActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.dialog.ConfirmDialog
import java.net.URL

/** J12 (merchant authentication) and J14 (living verification). */
@RunWith(RobolectricTestRunner::class)
class CustomerAuthTest {
    @Before
    fun setUp() = Ui.freshInstall()

    private fun CustomerAuthActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun CustomerAuthActivity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun authenticatesWithCardsReadFromPhotos() {
        val mobile = newCustomer() // as fresh as 13900139000, which other tests need unauthenticated
        grant(CAMERA)
        val a = open(CustomerAuthActivity::class.java)
        // The front-side scan fills both the name and the ID number.
        scanCard(a, "身份证正面", "IDCARD;side=front;name=王五;number=110105199003071239;address=北京市朝阳区")
        assertEquals("王五", a.text(R.id.etName))
        assertEquals("110105199003071239", a.text(R.id.etIdCard))
        // Submitting with only the front side stops at the back-side check.
        a.click(R.id.btnSubmit)
        assertEquals("请上传身份证反面", Ui.toast())
        scanCard(a, "身份证反面", "IDCARD;side=back;signDate=20200101;expiryDate=20400101")
        assertEquals("20200101", a.text(R.id.tvStartDate))
        assertEquals("20400101", a.text(R.id.tvEndDate))
        // The long-term radio replaces the scanned end date with the long-term label.
        a.click(R.id.radioYes)
        assertEquals("长期", a.text(R.id.tvEndDate))
        a.click(R.id.tvStartDate)
        // DatePicker months are 0-based, so (2021, 0, 2) is 2 January 2021, which shows as
        // 20210102.
        ShadowDialog.getLatestDialog().window!!.decorView.all(DatePicker::class.java).single().updateDate(2021, 0, 2)
        confirmPicker()
        assertEquals("20210102", a.text(R.id.tvStartDate))

        scanCard(a, "扫描", "BANKCARD;number=6222 0212 3456 7891;bank=中国工商银行;type=1")
        assertEquals("6222021234567891", a.text(R.id.etBankCardNo))
        a.click(R.id.llBank)
        assertEquals("中国工商银行", pickBank(a, 0))
        assertEquals("中国工商银行", a.text(R.id.tvBankName))
        // The customer's own mobile is used as the bank mobile, so it passes the format check.
        a.findViewById<TextView>(R.id.etBankMobile).text = mobile
        a.click(R.id.llArea)
        // Confirming the area picker untouched takes the entry each column starts on, as the
        // assertion expects.
        confirmPicker()
        assertEquals("北京市北京市东城区", a.text(R.id.tvAscriptionArea))
        a.findViewById<TextView>(R.id.etAddress).text = "建国路1号"
        a.click(R.id.btnSubmit)
        // The screen closes once the server accepts the submission, and the success toast is shown
        // then.
        Backend.await { a.isFinishing }
        assertEquals("认证成功", Ui.toast())
    }

    @Test
    fun savedInfoIsCheckedInFormOrderAndAreaIsChosen() {
        Ui.login("13700137000") // identity approved, bank refused: the form comes filled in; no check here lets it through
        val a = Robolectric.buildActivity(CustomerAuthActivity::class.java).setup().get()
        a.click(R.id.llArea) // before the region list has come: the picker opens once it does
        // The test waits for any shown dialog that holds NumberPickers, which is the area picker.
        Backend.await { ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.all(NumberPicker::class.java).isNotEmpty() } }
        // Then it waits until the loading dialog is gone, so the saved form data is in place.
        settle(a)
        // Column index 2 is the last picker column, and value 2 selects its third entry.
        ShadowDialog.getLatestDialog().window!!.decorView.all(NumberPicker::class.java)[2].value = 2
        confirmPicker()
        assertEquals("北京市北京市朝阳区", a.text(R.id.tvAscriptionArea))
        assertEquals("李四", a.text(R.id.etName))
        assertEquals("长期", a.text(R.id.tvEndDate))

        // Each row spoils one field, submits, expects that field's toast, then restores the field.
        // The rest of the form is valid, so each toast shows that check being reached in form
        // order. The 17-digit ID fails the format check, and an address of one space counts as
        // empty.
        for ((id, wrong, message) in listOf(
            Triple(R.id.etName, "", "请输入姓名"),
            Triple(R.id.etIdCard, "", "请输入身份证号"),
            Triple(R.id.etIdCard, "44030519920815234", "身份证号式错误"),
            Triple(R.id.tvStartDate, "", "请选择身份证有效期开始日期"),
            Triple(R.id.tvEndDate, "", "请选择身份证有效期结束日期"),
            Triple(R.id.etBankCardNo, "", "请扫描或输入完整的银行卡号"),
            Triple(R.id.tvBankName, "", "请选择银行名称"),
            Triple(R.id.etBankMobile, "", "请输入银行预留手机号"),
            Triple(R.id.tvAscriptionArea, "", "请选择所属地区"),
            Triple(R.id.etAddress, " ", "请输入详细地址"),
        )) {
            val view = a.findViewById<TextView>(id)
            val saved = view.text.toString()
            view.text = wrong
            a.click(R.id.btnSubmit)
            assertEquals(message, Ui.toast())
            // Restores the field so that the next row's field is the only invalid one.
            view.text = saved
        }
    }

    /**
     * Calls showAuthResult directly with hand-made beans, so each branch is reached without a
     * server round trip.
     */
    @Test
    fun resultBranches() {
        newCustomer()
        val a = open(CustomerAuthActivity::class.java)
        // An empty form is refused at the first photo.
        a.click(R.id.btnSubmit)
        assertEquals("请上传身份证正面", Ui.toast())

        // With this bean the dialog shows the bean's message, and the identity part can still be
        // changed.
        a.showAuthResult(CustomerAuthResultBean("0", "1", "身份证号码校验失败"))
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(dialog.isShowing)
        assertEquals("身份证号码校验失败", dialog.hint)
        a.tap(a.word("身份证正面"))
        assertTrue(ShadowDialog.getLatestDialog() is PhotoChooseDialog) // identity still open to change
        ShadowDialog.getLatestDialog().dismiss()

        // The same dialog instance is reused; with a null message it shows a default text, and the
        // identity fields are locked.
        a.showAuthResult(CustomerAuthResultBean("1", "0", null))
        assertTrue(dialog.isShowing)
        assertEquals("认证失败，请重新提交", dialog.hint)
        a.tap(a.word("身份证正面"))
        assertEquals("该资料已通过，无法修改", Ui.toast())
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertFalse(a.findViewById<View>(R.id.etName).isFocusable || a.findViewById<View>(R.id.radioYes).isEnabled)

        // This bean ends the flow with a toast and closes the screen.
        a.showAuthResult(CustomerAuthResultBean("1", "1", null))
        assertEquals("认证成功", Ui.toast())
        assertTrue(a.isFinishing)
    }

    @Test
    fun resultScreenShowsItsTitle() {
        val a = Robolectric.buildActivity(CustomerAuthResultActivity::class.java).setup().get()
        assertEquals("实名认证", a.findViewById<TextView>(R.id.tvToolBarTitle).text.toString())
    }

    /**
     * Runs the screen through a real controller, so it can be paused and resumed later.
     */
    @Test
    fun livingVerifyShowsTheStateOnEveryResumeAndOpensTheH5Page() {
        newCustomer()
        val screen = Robolectric.buildActivity(LivingVerifyActivity::class.java).setup()
        val a = screen.get()
        val desc = a.findViewById<TextView>(R.id.descText)
        val button = a.findViewById<Button>(R.id.actionButton)
        settle(a)
        assertEquals("请完成活体验证", desc.text.toString())
        assertEquals("活体验证提额", button.text.toString())

        button.performClick()
        settle(a)
        // The button opens a web page whose link comes in the "extra_link" extra.
        val page = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        val link = page.getStringExtra("extra_link")!!
        // The page's own links record the outcome, then the user comes back.
        for ((pass, state, again) in listOf(Triple("0", "活体验证失败", "重新验证"), Triple("1", "活体验证成功", null))) {
            // The test plays the page: it calls the result address on the stub server, derived
            // from the link with pass appended. Pausing and resuming then makes the screen reload
            // the state.
            URL(link.replace("h5/verify?", "h5/verify/result?") + "&pass=" + pass).readText()
            screen.pause().resume()
            settle(a)
            assertEquals(state, desc.text.toString())
            // The button shows only after a failure, and then carries the retry label.
            assertEquals(again != null, button.visibility == View.VISIBLE)
            if (again != null) assertEquals(again, button.text.toString())
        }
    }
}
