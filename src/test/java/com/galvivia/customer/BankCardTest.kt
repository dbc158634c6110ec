/*
 * Robolectric tests drive the settlement card screen, the bank picker and the photo-choosing
 * dialog against the stub server, and this file also holds the step helpers that the other account
 * tests call. Each test starts from Ui.freshInstall and usually logs a mobile in. It then opens a
 * screen through open or Robolectric.buildActivity and polls with Backend.await or settle until
 * the main looper has delivered the server's answers. A camera result is faked by writing a PNG to
 * the path that the OCR camera intent names, then handing the result back with receiveResult. The
 * bank picker is answered by building OpeningBankActivity from the started intent and passing its
 * result back to the caller.
 */
package com.galvivia.customer

import adapter.OpeningBankAdapter
import android.Manifest.permission.*
import android.app.Activity
import android.content.*
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.customer.RegisterPresenter
import app.dialog.PhotoChooseDialog
import com.baidu.ocr.ui.camera.CameraActivity
import com.galvivia.customer.bean.OpeningBankBean
import com.galvivia.customer.ui.activity.MyBankCardActivity
import com.galvivia.customer.ui.activity.OpeningBankActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.luck.picture.lib.basic.*
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.dialog.ConfirmDialog
import view.RegisterView
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** J11 (settlement bank card) and J17 (photo choosing). */
@RunWith(RobolectricTestRunner::class)
class BankCardTest {
    /**
     * Each test begins from a fresh install, so logins, preferences and permissions from an
     * earlier test don't carry over.
     */
    @Before
    fun setUp() = Ui.freshInstall()

    /**
     * The holder name is filled only when the server's answer has arrived, so a non-empty name
     * marks the screen as loaded; every field read after this sees server data.
     */
    private fun openCard() = open(MyBankCardActivity::class.java).also { a ->
        Backend.await { a.findViewById<TextView>(R.id.realName).text.isNotEmpty() }
    }

    /**
     * Walks the whole read, edit, cancel and bind cycle; the expected values are those the stub
     * server holds for the default login.
     */
    @Test
    fun cardIsShownThenEditedFromAPhotoAndBound() {
        Ui.login()
        grant(CAMERA)
        val a = openCard()
        val account = a.findViewById<EditText>(R.id.account)
        val mobile = a.findViewById<EditText>(R.id.bankMobile)
        val ok = a.findViewById<View>(R.id.btOk)
        assertEquals("张三", a.findViewById<TextView>(R.id.realName).text.toString())
        assertEquals("6222021234567890", account.text.toString())
        assertEquals("中国工商银行", a.findViewById<TextView>(R.id.bankName).text.toString())
        // In read mode the account and mobile inputs and the OCR button are off, and the submit
        // button is hidden.
        assertFalse(account.isEnabled || mobile.isEnabled || a.findViewById<View>(R.id.cardOcr).isClickable || ok.isShown)

        // The edit menu item toggles between edit and read mode, and its title names what the next
        // press will do.
        val menu = shadowOf(a).optionsMenu
        menu.performIdentifierAction(R.id.menu_edit, 0)
        assertEquals("取消", menu.findItem(R.id.menu_edit).title)
        assertTrue(account.isEnabled && ok.visibility == View.VISIBLE)
        mobile.setText("13911112222")
        menu.performIdentifierAction(R.id.menu_edit, 0) // leaving edit mode throws the edits away
        assertEquals("修改", menu.findItem(R.id.menu_edit).title)
        // Leaving edit mode reloads the saved card, which overwrites the typed mobile once the
        // answer comes back; this happens asynchronously, so it is awaited rather than asserted at
        // once.
        Backend.await { mobile.text.toString() == "13800138000" }

        menu.performIdentifierAction(R.id.menu_edit, 0)
        // Scanning a picture of a bank-card payload fills the account with the spaces removed:
        // "6222 6000 1234 5678" becomes "6222600012345678".
        scanCard(a, "扫描", "BANKCARD;number=6222 6000 1234 5678;bank=中国农业银行;type=1")
        assertEquals("6222600012345678", account.text.toString())
        // pickBank takes a 0-based row, so 1 answers the picker with the second bank in its list.
        a.findViewById<View>(R.id.bankSelect).performClick()
        assertEquals("中国农业银行", pickBank(a, 1))
        ok.performClick()
        // The submit button hides again only once the bind answer is back, and the success toast
        // is shown at that point.
        Backend.await { ok.visibility == View.GONE }
        assertEquals("修改成功", Ui.toast())

        // A fresh screen reads the card back from the server, which proves the bind was stored and
        // not only displayed.
        val again = openCard()
        assertEquals("6222600012345678", again.findViewById<EditText>(R.id.account).text.toString())
        assertEquals("中国农业银行", again.findViewById<TextView>(R.id.bankName).text.toString())
    }

    /**
     * Each press of submit stops at the first missing or wrong field, so the fields are filled one
     * at a time, in the order the screen checks them.
     */
    @Test
    fun submitChecksAccountBankAndMobileInOrderAndRefusesAnUnreadableCard() {
        Ui.login("13700137000") // no card yet; nothing here reaches the server's bind
        grant(CAMERA)
        val a = openCard()
        shadowOf(a).optionsMenu.performIdentifierAction(R.id.menu_edit, 0)
        val submit = a.findViewById<View>(R.id.btOk)
        submit.performClick()
        assertEquals("请输入银行卡号", Ui.toast())
        // A blank picture (null code) gives the OCR nothing to read, so the screen shows its
        // unreadable-card toast and the account stays empty.
        scanCard(a, "扫描", null)
        assertEquals("无法识别银行卡正面，请检查图片是否清晰", Ui.toast())
        a.findViewById<EditText>(R.id.account).setText("6222600012345678")
        submit.performClick()
        assertEquals("请选择银行名称", Ui.toast())
        a.findViewById<View>(R.id.bankSelect).performClick()
        pickBank(a, 0)
        submit.performClick()
        assertEquals("请输入银行预留手机号", Ui.toast())
        // A seven-digit mobile fails the format check, so the last submit is still refused
        // locally.
        a.findViewById<EditText>(R.id.bankMobile).setText("1380013")
        submit.performClick()
        assertEquals("银行预留手机号格式错误", Ui.toast())
    }

    /**
     * The picker is built with no extras, so this also covers it being opened on its own.
     */
    @Test
    fun bankPickerPagesSearchesAndReturnsTheTappedBank() {
        val a = Robolectric.buildActivity(OpeningBankActivity::class.java).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.recycler)
        val banks = list.adapter as OpeningBankAdapter
        // The first page holds 20 banks; scrolling to the last row loads the next page, which
        // brings the list to 31.
        Backend.await { banks.data.size == 20 }
        list.scrollToPosition(banks.itemCount - 1)
        // The layout pass is what binds the last row and triggers loading more; a scroll request
        // alone does nothing until views are laid out.
        layOut(list)
        Backend.await { banks.data.size == 31 }

        val search = a.findViewById<EditText>(R.id.searchInput)
        // A query that is only a space is refused with a toast before any request is sent.
        search.setText(" ")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", Ui.toast())
        search.setText("农村")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search narrows the list to two banks; tapping row 1 finishes the picker with that
        // bank as a parcelable extra under "extra_data".
        Backend.await { banks.data.size == 2 }
        tapRow(list, 1)
        assertTrue(a.isFinishing)
        val bank = shadowOf(a).resultIntent.getParcelableExtra<OpeningBankBean.Data>("extra_data")
        assertEquals("上海农村商业银行", bank?.bankName)
    }

    /**
     * Calling show before a credentials type is set keeps the dialog closed and shows a toast
     * instead.
     */
    @Test
    fun photoDialogNeedsATypeAsksEachPermissionFirstAndHandsThePictureOn() {
        Ui.login()
        val a = openCard()
        var chosen: Pair<String, String>? = null
        val dialog = PhotoChooseDialog(a)
        dialog.listener = object : PhotoChooseDialog.PhotoListener {
            override fun onPhotoChosen(path: String, type: String) { chosen = path to type }
        }
        dialog.show()
        assertFalse(dialog.isShowing)
        assertEquals("未设置证件类型", Ui.toast())

        dialog.setCredentialsType(PhotoChooseDialog.CREDENTIALS_TYPE_ID_CARD_BACK)
        // Each of the three ways begins with its permission denied: a confirm dialog explains the
        // need and nothing is started. After granting and tapping the message view, the matching
        // screen starts. The permissions are denied again at the end of each round, so the next
        // way also begins denied.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for ((way, hint, opened) in listOf(
            Triple(R.id.tvScan, "扫描识别需要允许相机权限", CameraActivity::class.java),
            Triple(R.id.tvCamera, "拍照需要允许相机权限", PictureSelectorTransparentActivity::class.java),
            Triple(R.id.tvGallery, "从相册选取需要允许手机存储权限", PictureSelectorSupporterActivity::class.java),
        )) {
            val permissions = if (way == R.id.tvGallery) arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE) else arrayOf(CAMERA)
            // PictureSelector ignores a start that comes within 600 ms of the previous one, so the
            // click time is reset before every round.
            readyPictureSelector()
            shadowOf(a).clearNextStartedActivities()
            dialog.show()
            dialog.findViewById<View>(way).performClick()
            val tip = ShadowDialog.getLatestDialog() as ConfirmDialog
            assertEquals(hint, tip.hint)
            assertNull(shadowOf(a).peekNextStartedActivity())
            app.grantPermissions(*permissions) // as the user would in the system prompt that follows
            tip.findViewById<View>(R.id.messageView).performClick()
            assertEquals(opened.name, shadowOf(a).nextStartedActivity.component?.className)
            app.denyPermissions(*permissions)
        }
        // The result carries a media with both a real path and a compressed path; the listener is
        // expected to receive the compressed one, together with the type set earlier.
        val media = LocalMedia().apply { realPath = "/sdcard/DCIM/card.jpg"; compressPath = "/data/compress/card.jpg" }
        // The result is packed the way PictureSelector packs its own, so the dialog's parsing is
        // exercised as in real use.
        dialog.onPhotoResult(100, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        assertEquals("/data/compress/card.jpg" to PhotoChooseDialog.CREDENTIALS_TYPE_ID_CARD_BACK, chosen)
    }
}

// ---- steps shared by the account tests (BankCardTest, CustomerAuthTest, DevicesTest) ----

internal fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get().also { settle(it) }

/**
 * Permissions are granted on the application's shadow, so permission checks made from any activity
 * or dialog see them.
 */
internal fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

/**
 * Unwraps ContextWrapper base contexts until an Activity turns up, or returns null when the chain
 * ends; dialog contexts are often wrapped themes, so a direct identity test would miss them.
 */
private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

/** Idles until the screen's loading dialog is gone: its requests have been answered. */
internal fun settle(a: Activity) =
    Backend.await { ShadowDialog.getShownDialogs().none { it is AlertDialog && it.isShowing && it.context.activity() === a } }

/** Writes a PNG to [path]: the QR code of [code], or a blank picture when it is null. */
internal fun picture(code: String?, path: String = File.createTempFile("picture", ".png").path): String {
    // The QR matrix is made at the bitmap's own size, so each pixel maps to exactly one matrix
    // cell.
    val size = 300
    // The UTF-8 hint lets the non-ASCII characters in the payloads be encoded and read back
    // unchanged.
    val bits = code?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")) }
    // Pixels are filled row by row: index i is column i % size of row i / size, so index 301 is
    // column 1 of row 1. With a null code, bits is null and every pixel is white.
    val pixels = IntArray(size * size) { if (bits?.get(it % size, it / size) == true) Color.BLACK else Color.WHITE }
    // The camera's output path may point into a folder that doesn't exist yet.
    File(path).parentFile?.mkdirs()
    // use closes the stream even if compress throws.
    FileOutputStream(path).use { Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    return path
}

/** Taps [button], chooses 扫描识别 and answers the OCR camera with a picture of [code]; waits for the reading (and upload). */
internal fun scanCard(a: Activity, word: String, code: String?) {
    // The label is tapped through the window, so the touch is routed as a user's would be.
    a.tap(a.word(word))
    // Picks scan in the photo dialog that the tap just opened.
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvScan).performClick()
    // The OCR camera is started for a result, and its intent names the file the app will read the
    // picture from.
    val camera = shadowOf(a).nextStartedActivityForResult
    picture(code, camera.intent.getStringExtra("outputFilePath")!!)
    // The result data is an empty Intent, because the app takes the picture from the file written
    // above.
    shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
    // Waits until the loading dialog of the recognition request is gone.
    settle(a)
}

internal fun layOut(view: View) {
    // A fixed 480 by 800 frame lets a RecyclerView bind its rows; with no layout pass there are no
    // view holders to find or click.
    view.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
    view.layout(0, 0, 480, 800)
    // Runs the work that the layout posts, such as a load-more triggered by the last row showing.
    shadowOf(Looper.getMainLooper()).idle()
}

internal fun tapRow(list: RecyclerView, row: Int) {
    // Without the layout the holder could be missing, and findViewHolderForAdapterPosition would
    // return null and fail the !!.
    layOut(list)
    list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
}

/** Answers the bank picker that [a] has just started: taps the [row]th bank of the list; returns its name. */
internal fun pickBank(a: Activity, row: Int): String {
    // The caller must have just started the picker; reading nextStartedActivityForResult consumes
    // that start.
    val started = shadowOf(a).nextStartedActivityForResult
    val picker = Robolectric.buildActivity(OpeningBankActivity::class.java, started.intent).setup().get()
    val list = picker.findViewById<RecyclerView>(R.id.recycler)
    // Waits until the list has at least row + 1 banks, so the tap lands on a real row.
    Backend.await { (list.adapter as OpeningBankAdapter).data.size > row }
    tapRow(list, row)
    // Passes the picker's result code and intent to the caller, as the system does when a started
    // activity finishes.
    shadowOf(a).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    // The name is taken from the adapter, so the caller can compare it with what its own screen
    // shows.
    return (list.adapter as OpeningBankAdapter).getItem(row).bankName!!
}

/** The views of [type] under this one, in layout order. */
internal fun <T : View> View.all(type: Class<T>): List<T> =
    listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

/** Presses 确定 in the picker dialog now showing. */
internal fun confirmPicker() =
    ShadowDialog.getLatestDialog().window!!.decorView.all(Button::class.java).first { it.text == "确定" }.performClick()

/** Registers a new mobile through the app's presenter and logs it in: a customer that no other test touches. */
internal fun newCustomer(): String {
    // The mobile is "135" plus eight digits taken from microseconds: nanoTime / 1000 % 100_000_000
    // is in the range 0 to 99,999,999 and is padded to 8 digits. For example, 12,345,678,901 ns
    // gives 12,345,678 µs and the mobile "13512345678".
    val mobile = "135" + (System.nanoTime() / 1000 % 100_000_000).toString().padStart(8, '0')
    // step records how far the presenter's callbacks have got (1 once the SMS is sent, 2 once
    // registered), and the awaits below poll it.
    var step = 0
    val presenter = RegisterPresenter()
    // No screen is attached, so the loading-dialog callbacks do nothing.
    presenter.attachView(object : RegisterView {
        override fun onSmsSent() { step = 1 }
        override fun onRegisterSuccess() { step = 2 }
        override fun showLoadingDialog(hint: String) {}
        override fun dismissLoadingDialog() {}
    })
    presenter.sendSmsCode(mobile)
    Backend.await { step == 1 }
    // The SMS code is read from the stub server's records instead of a message; the password is
    // passed twice, as the entry and its confirmation.
    presenter.register(mobile, Backend.server!!.lastSmsCode(mobile, "1")!!, "abc123456", "abc123456")
    Backend.await { step == 2 }
    // Registration doesn't log the mobile in, so the login is done separately.
    Ui.login(mobile)
    return mobile
}

/** PictureSelector drops a start within 600 ms of the last one, a time kept in a static field that outlives a test. */
internal fun readyPictureSelector() {
    // lastClickTime is a static field, so it is set with a null receiver after making it
    // accessible.
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    // Also moves the main looper's clock on by a second, beyond the 600 ms window.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
