/*
 * Tests of the main screen and its home and mine tabs, together with UI steps shared by the other
 * tests. The fixed logins bring different server states: 13900139000 is unauthenticated,
 * 13800138000 is fully approved and has a pending pop-up, and 13700137000 has its bank details
 * refused. Screens are reached the way a user reaches them: tabs are selected on the navigation
 * bar, words are tapped through the window, and opens reports which screen a step started. awaitUi
 * advances the looper's clock, so posted layouts, animations and refresh endings happen while the
 * test waits.
 */
package com.galvivia.customer

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.dialog.CustomerAuthDialog
import app.dialog.MsgDetailDialog
import app.dialog.UpdateHelper
import com.blankj.utilcode.util.ActivityUtils
import com.galvivia.customer.ui.MainActivity
import com.galvivia.customer.ui.activity.CustomerAuthActivity
import com.galvivia.customer.ui.activity.DeviceManageActivity
import com.galvivia.customer.ui.activity.LivingVerifyActivity
import com.galvivia.customer.ui.activity.MsgDetailsActivity
import com.galvivia.customer.ui.activity.MsgNotifyActivity
import com.galvivia.customer.ui.activity.MyBankCardActivity
import com.galvivia.customer.ui.activity.SettingActivity
import com.galvivia.customer.ui.activity.TradeRecordActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import pages.HomeFragment
import pages.MineFragment
import user.UserManager
import java.util.concurrent.TimeUnit

/** Backend.await with the main looper's clock running, so that layout passes, posts and animations happen too. */
internal fun awaitUi(condition: () -> Boolean) =
    Backend.await { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); condition() }

/** Pulls the layout down as a user does and waits until that refresh has ended (it ends on the answer). */
internal fun SmartRefreshLayout.pull() {
    // autoRefresh returns false when a refresh cannot start, so the assert makes sure there really
    // is a refresh to wait for.
    assertTrue(autoRefresh())
    awaitUi { state == RefreshState.None }
}

/** The intent of the screen that a user action opens. */
internal fun opens(action: () -> Unit): Intent? {
    // The queue of started activities is cleared first, so only what the action starts is
    // returned, or null if it starts nothing.
    val app = shadowOf(RuntimeEnvironment.getApplication())
    app.clearNextStartedActivities()
    action()
    return app.nextStartedActivity
}

/** A finger's tap on the middle of [view], where it shows in the window once scrolled into sight. */
internal fun Activity.tap(view: View) {
    // A tap on a hidden or unmeasured view would land elsewhere, so this fails clearly instead.
    assertTrue(view.isShown && view.width > 0 && view.height > 0)
    // Scrolls any scrolling parent at once, so the location read next is where the view really
    // shows.
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    // The touch lands at the view's centre: a view at (40, 600) that is 200 by 60 is touched at
    // (140, 630).
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        // The events go through the decor view, so parents that intercept touches and views that
        // overlap this one take part, as with a real finger.
        window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
    // A view handles its click through a post after ACTION_UP, so the looper is idled to run it.
    ShadowLooper.idleMainLooper()
}

/** The word [text] as it shows on the screen. */
internal fun Activity.word(text: String) = window.decorView.all(TextView::class.java).single { it.text == text }

/**
 * A null intent or one with no component gives null.
 */
internal val Intent?.screen get() = this?.component?.className

/** Lets a fire-and-forget request of the app (a read mark) reach the server before the next request. */
internal fun settle() = Thread.sleep(300)

/** The session's token is no longer known to the server (an expired login): every request then fails. */
internal fun expireLogin() = UserManager.customerPrefs().put("key_token", "expired")

/**
 * Keeps the shown dialogs of type D whose context chain contains this activity; the chain is
 * unwrapped through ContextWrapper base contexts and ends at the first context that isn't a
 * wrapper.
 */
internal inline fun <reified D : Dialog> Activity.dialogs() =
    ShadowDialog.getShownDialogs().filterIsInstance<D>()
        .filter { d -> generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === this } }

/** J6 to J8: the main screen, its tabs and what they show. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @Before
    fun setUp() = Ui.freshInstall()

    /**
     * The tab extra is added only when a tab is given, so the screen otherwise opens on its
     * default tab. awaitUi { true } runs one clock step, which lets the first posted work happen.
     */
    private fun main(mobile: String, tab: Int? = null): MainActivity {
        Ui.login(mobile)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        tab?.let { intent.putExtra("extra_selected_item_id", it) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { awaitUi { true } }
    }

    private fun MainActivity.select(tab: Int) {
        // Setting selectedItemId runs the navigation listener, as a tap on the tab would.
        findViewById<BottomNavigationView>(R.id.navigationBar).selectedItemId = tab
        awaitUi { true }
    }

    @Test
    fun homeFirstEachTabMadeOnceAndUpdateOffered() {
        val a = main("13900139000")
        val fm = a.supportFragmentManager
        val home = fm.fragments.filterIsInstance<HomeFragment>().single()
        // The update dialog comes after a request, so the test waits for it.
        awaitUi { a.dialogs<UpdateHelper>().isNotEmpty() }
        assertTrue(a.dialogs<UpdateHelper>().single().isShowing)

        a.select(R.id.item_main_mine)
        val mine = fm.fragments.filterIsInstance<MineFragment>().single()
        assertTrue(home.isHidden)
        assertFalse(mine.isHidden)
        a.select(R.id.item_main_home)
        // Switching back reuses the same two fragments, and no new ones are made.
        assertEquals(listOf(home, mine), fm.fragments.filter { it is HomeFragment || it is MineFragment })
        assertFalse(home.isHidden)
        assertTrue(mine.isHidden)

        a.select(R.id.item_main_mine)
        a.recreate() // as a turn of the screen does
        awaitUi { true }
        // Recreating replaces the activity, so the new instance is taken from the top of the
        // activity stack; the restored fragments keep their hidden flags.
        val pages = (ActivityUtils.getTopActivity() as MainActivity).supportFragmentManager.fragments
            .filter { it is HomeFragment || it is MineFragment }
        assertEquals(listOf(HomeFragment::class.java to false, MineFragment::class.java to true), pages.map { it.javaClass to it.isHidden })
    }

    @Test
    fun homeCachesStatesShowsNoticesAndPopupReloadsAndFails() {
        val a = main("13800138000")
        val home = a.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
        awaitUi { a.dialogs<MsgDetailDialog>().isNotEmpty() }
        val prefs = UserManager.customerPrefs()
        // The home load caches all four states in the customer preferences.
        assertEquals(listOf("1", "1", "1", "1"),
            listOf("key_examine_state", "key_bank_state", "key_bind_state", "key_ocr_state").map(prefs::getString))
        val notices = home.findViewById<ViewGroup>(R.id.rollingLayout)
        assertEquals(4, notices.childCount)
        assertTrue((notices.getChildAt(0) as TextView).text.startsWith("系统升级公告："))

        val popup = a.dialogs<MsgDetailDialog>().single()
        assertEquals("设备激活提醒", popup.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The pop-up's button opens the message details and closes the pop-up.
        assertEquals(MsgDetailsActivity::class.java.name, opens { popup.findViewById<View>(R.id.button).performClick() }.screen)
        assertFalse(popup.isShowing)

        // Pull to refresh: the pop-up was marked read on the server, and all is approved, so nothing pops up.
        val refresh = home.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Waits for the read mark to reach the server before the refresh asks again.
        settle()
        refresh.pull()
        // The count stays at one, so no new pop-up was added by the refresh.
        assertEquals(1, a.dialogs<MsgDetailDialog>().size)
        assertTrue(a.dialogs<CustomerAuthDialog>().isEmpty())

        val failed = home.findViewById<TextView>(R.id.homeTextFive)
        assertEquals(View.GONE, failed.visibility)
        // With the token unknown to the server the refresh fails: the failure text shows and the
        // session-expired toast appears.
        expireLogin()
        refresh.pull()
        assertEquals(View.VISIBLE, failed.visibility)
        assertEquals(a.getString(R.string.main_home_load_failed), failed.text.toString())
        assertEquals("登录已失效，请重新登录", Ui.toast())
    }

    @Test
    fun homeAsksForAuthenticationAsTheStatesCallFor() {
        // Each login should prompt with its own hint, and the prompt's right button opens the
        // authentication form.
        for ((mobile, hint) in listOf("13900139000" to R.string.main_home_auth_hint, "13700137000" to R.string.main_home_bank_hint)) {
            val a = main(mobile)
            awaitUi { a.dialogs<CustomerAuthDialog>().isNotEmpty() }
            val prompt = a.dialogs<CustomerAuthDialog>().single()
            assertEquals(a.getString(hint), prompt.findViewById<TextView>(R.id.tvContent).text.toString())
            assertEquals(CustomerAuthActivity::class.java.name, opens { prompt.findViewById<View>(R.id.btRight).performClick() }.screen)
            assertFalse(prompt.isShowing)
        }
        // The OCR state cached for the last login in the loop is expected to be "2".
        assertEquals("2", UserManager.customerPrefs().getString("key_ocr_state"))
    }

    @Test
    fun mineShowsProfileReloadsWhenShownAgainAndOpensTheScreens() {
        val a = main("13700137000", R.id.item_main_mine)
        // Tabs are created only when first selected, so starting on mine creates no home fragment.
        assertTrue(a.supportFragmentManager.fragments.none { it is HomeFragment })
        val mine = a.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        val name = mine.findViewById<TextView>(R.id.titleText)
        awaitUi { name.text.isNotEmpty() }
        assertEquals("李四", name.text.toString())
        assertEquals(a.getString(R.string.main_mine_account, "13700137000", "M0000010003"),
            mine.findViewById<TextView>(R.id.tvCustomerNo).text.toString())
        // The icon is checked by the resource it was made from.
        assertEquals(R.drawable.zx_index_2, shadowOf(mine.findViewById<ImageView>(R.id.actionImage).drawable).createdFromResId)

        a.select(R.id.item_main_home)
        // Clearing the name and selecting the tab again shows that the tab reloads each time it is
        // shown.
        name.text = ""
        a.select(R.id.item_main_mine)
        awaitUi { name.text.toString() == "李四" }

        mapOf("活体验证提额" to LivingVerifyActivity::class, "商户认证" to CustomerAuthActivity::class,
            "我的结算卡" to MyBankCardActivity::class, "终端管理" to DeviceManageActivity::class,
            "交易记录" to TradeRecordActivity::class, "消息通知" to MsgNotifyActivity::class, "设置" to SettingActivity::class,
        ).forEach { (word, page) -> assertEquals(word, page.java.name, opens { a.tap(a.word(word)) }.screen) }
    }
}
