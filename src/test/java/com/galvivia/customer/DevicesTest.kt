/*
 * Tests of the device card, the device details, binding a terminal by its serial and reading a
 * serial from a picked picture. The terminal entry lives on MainActivity's mine tab: while nothing
 * is bound it opens the add screen, and after a bind it leads to the device list. Scanning starts
 * ScanActivity for a result; the album pick is imitated by calling the app's own compress engine
 * and result listener, which SelectorProviders holds once PictureSelector has been started.
 */
package com.galvivia.customer

import android.Manifest.permission.*
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.*
import com.galvivia.customer.ui.MainActivity
import com.galvivia.customer.ui.activity.*
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.xxx.lib.ui.activity.ScanActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J13: devices. */
@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    @Before
    fun setUp() = Ui.freshInstall()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun deviceCardOpensItsDetails() {
        // The default login has a device bound, which the card and details below show.
        Ui.login()
        val card = open(DeviceManageActivity::class.java).window.decorView
        assertEquals("SN20240001", card.text(R.id.tvBindSn))
        assertEquals("商户名称：张三", card.text(R.id.tvRealName))
        assertEquals("商户号：M0000010001", card.text(R.id.tvCustomerNo))

        card.findViewById<View>(R.id.cardLayout).performClick()
        // The start is read from the application's shadow, so it is found whichever context made
        // it.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The details screen is built from that intent, so it shows whatever data the card passed
        // on.
        val info = Robolectric.buildActivity(DeviceInfoActivity::class.java, intent).setup().get().window.decorView
        assertEquals("SN20240001", info.text(R.id.tvBindSn))
        assertEquals("张三", info.text(R.id.tvRealName))
        assertEquals("199.00", info.text(R.id.tvDepositAmt))
        assertEquals("0.60%", info.text(R.id.tvRate))
        assertEquals("3.00元/笔", info.text(R.id.tvFee))
        // The line break inside the instalment rates is part of the expected text.
        assertEquals("3期(0.85%)、6期(1.10%)\n、12期(1.35%)、24期(1.80%)", info.text(R.id.tvInstalmentRate))
    }

    @Test
    fun terminalEntryAddsWhileNoneIsBoundThenShowsTheTypedFreeSerial() {
        // A newly registered customer has no device bound.
        newCustomer()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("extra_selected_item_id", R.id.item_main_mine)
        val mine = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().findViewById<View>(R.id.dateText)
        // Each call taps the entry again and returns the intent it started, so every call shows
        // where the entry leads at that moment.
        val terminal = { opens { mine.performClick() }!! }
        assertEquals(DeviceAddActivity::class.java.name, terminal().screen)
        val add = Robolectric.buildActivity(DeviceAddActivity::class.java, terminal()).setup().get()
        val serial = add.findViewById<EditText>(R.id.inputEdit)
        // A serial of only a space is refused with a toast, and the screen stays open.
        serial.setText(" ")
        add.findViewById<View>(R.id.confirmButton).performClick()
        assertEquals("请输入或扫描设备后的TUSN", Ui.toast())
        assertFalse(add.isFinishing)

        serial.setText("SN20240003")
        add.findViewById<View>(R.id.confirmButton).performClick()
        // The screen closes when the bind is accepted.
        Backend.await { add.isFinishing }
        assertEquals("绑定成功", Ui.toast())
        // Once the bind is done, the list reached through the entry shows the serial that was
        // typed.
        val manage = Robolectric.buildActivity(DeviceManageActivity::class.java, terminal()).setup().get().also { settle(it) }
        assertEquals("SN20240003", manage.window.decorView.text(R.id.tvBindSn))
    }

    @Test
    fun scanReadsTheCodeOfAPickedPicture() {
        // Grants both the camera and storage permissions, so neither the scanner nor the album
        // stops at a permission prompt.
        grant(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val add = Robolectric.buildActivity(DeviceAddActivity::class.java).setup().get()
        add.tap(add.word("扫描"))
        val started = shadowOf(add).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, started.intent.component?.className)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, started.intent).setup().get()

        // A blank picture has no code, so the scanner shows a toast and stays open; a QR picture
        // of a serial closes it with a result.
        pickFromAlbum(scan, picture(null))
        assertEquals("无法识别该图片", Ui.toast())
        assertFalse(scan.isFinishing)
        pickFromAlbum(scan, picture("SN20240002"))
        Backend.await { scan.isFinishing }
        // Passes the scanner's result to the add screen, as the system would.
        shadowOf(add).receiveResult(started.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        assertEquals("SN20240002", add.findViewById<EditText>(R.id.inputEdit).text.toString())
    }

    /** Taps the album button and does what PictureSelector's album does when [path] is picked: compresses it with the app's engine and hands it over. */
    private fun pickFromAlbum(scan: ScanActivity, path: String) {
        // The album is opened twice within one test, which is inside PictureSelector's 600 ms
        // window, so the click time is reset each time.
        readyPictureSelector()
        scan.findViewById<View>(R.id.albumButton).performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(scan).nextStartedActivity.component?.className)
        // This config is the one the album start just filled in with the app's engine and
        // listener.
        val config = SelectorProviders.getInstance().selectorConfig
        val media = LocalMedia.generateLocalMedia(scan, path)
        // The compressed path is stored on the media from the engine's callback, and the listener
        // then reads it.
        config.compressFileEngine.onStartCompress(scan, arrayListOf(Uri.fromFile(File(path)))) { _, compressed -> media.compressPath = compressed }
        config.onResultCallListener.onResult(arrayListOf(media))
        // Runs the work that the listener posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
