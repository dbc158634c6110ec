/*
 * Drives the message and trade-record screens under Robolectric, each test starting from
 * Ui.freshInstall and a login through the real login screen. Activities come from start, and the
 * tests then read their RecyclerView adapters, header labels and detail screens. Rows are reached
 * through row, which scrolls a position into view first, and paging goes through scrollToEnd and
 * the adapter's load-more module. A tap does not open a detail screen here: the result of opens is
 * passed to start as the Intent, so the detail activity is built from exactly what the row sent.
 */
package com.galvivia.customer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TradeRecordAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.galvivia.customer.bean.MsgBean
import com.galvivia.customer.ui.activity.MsgDetailsActivity
import com.galvivia.customer.ui.activity.MsgNotifyActivity
import com.galvivia.customer.ui.activity.TradeInfoActivity
import com.galvivia.customer.ui.activity.TradeRecordActivity
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J9 messages and J10 trade records. */
@RunWith(RobolectricTestRunner::class)
class MessagesTradesTest {
    /**
     * Runs before every test, so no login or preference from an earlier test carries over.
     */
    @Before
    fun setUp() = Ui.freshInstall()

    /**
     * Pre-order walk over a view and its whole subtree: the view comes first, then each child's
     * subtree in child order, and a view that is not a ViewGroup yields only itself; the sequence
     * is lazy, so first() stops at the first match.
     */
    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /** Scrolls the list to its end, as a user does to load more, and waits for the answer. */
    private fun RecyclerView.scrollToEnd(adapter: BaseQuickAdapter<*, *>) {
        scrollToPosition(adapter.itemCount - 1)
        // The condition holds only when no load is running and the status is not Complete, which
        // in practice means End or Fail; Complete leaves further pages possible, so it keeps the
        // condition false.
        awaitUi { !adapter.loadMoreModule.isLoading && adapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.Complete }
    }

    /**
     * findViewHolderForAdapterPosition is null for positions that are not laid out, so the row is
     * scrolled to and waited for before the non-null assertion in the return.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        awaitUi { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and
     * fragments exist when it is returned.
     */
    private fun <A : Activity> start(screen: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(screen, intent).setup().get()

    @Test
    fun messagesListEachTypeByPagesAndOpenedOnesShowAsRead() {
        Ui.login()
        val a = start(MsgNotifyActivity::class.java)
        val tabs = a.findViewById<TabLayout>(R.id.tabLayout)
        // Titles are read in tab order, so the notice tab must stay first and the personal tab
        // second, matching the tags f0 and f1 used below.
        assertEquals(listOf("公告消息", "个人消息"), List(tabs.tabCount) { tabs.getTabAt(it)!!.text.toString() })
        awaitUi { a.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val (notices, personal) = listOf("f0", "f1").map {
            a.supportFragmentManager.findFragmentByTag(it)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        }
        @Suppress("UNCHECKED_CAST") val noticeList = notices.adapter as BaseQuickAdapter<MsgBean, *>
        @Suppress("UNCHECKED_CAST") val personalList = personal.adapter as BaseQuickAdapter<MsgBean, *>
        // The notice list has 4 messages, less than a page, so it ends at once; the personal list
        // fills a first page of 20 and needs one load-more for its other 4, giving 24.
        awaitUi { noticeList.data.size == 4 && personalList.data.size == 20 }
        assertEquals(listOf("系统升级公告", "费率调整通知", "安全提示", "春节服务安排"), noticeList.data.map { it.title })
        assertEquals(LoadMoreStatus.End, noticeList.loadMoreModule.loadMoreStatus)
        assertEquals("设备激活提醒", personalList.data[0].title)
        personal.scrollToEnd(personalList)
        assertEquals(24, personalList.data.size)
        assertEquals(LoadMoreStatus.End, personalList.loadMoreModule.loadMoreStatus)

        // Title colour marks read state: in the server's data row 0 starts unread (color_333) and
        // row 1 is already read (color_999).
        val unread = a.getColor(R.color.color_333)
        val read = a.getColor(R.color.color_999)
        // Fetches the row again on each call, so a colour check after a click or a refresh sees
        // the current view.
        fun titleColour(row: Int) = notices.row(row).findViewById<TextView>(R.id.msgItemTitle).currentTextColor
        assertEquals(listOf(unread, read), listOf(titleColour(0), titleColour(1)))

        // The Intent must name the details screen; the list row turns read just from being opened,
        // as checked at the end of this block.
        val tapped = opens { notices.row(0).performClick() }!!
        assertEquals(MsgDetailsActivity::class.java.name, tapped.screen)
        val details = start(MsgDetailsActivity::class.java, tapped)
        val first = noticeList.data[0]
        // Title, content and formatted time on the details screen must equal the first bean's
        // fields in the list.
        assertEquals(listOf(first.title, first.content, first.createTimeFormat),
            listOf(R.id.msgDetailsTitle, R.id.msgDetailsContent, R.id.msgDetailsTime).map { details.findViewById<TextView>(it).text.toString() })
        assertEquals(read, titleColour(0))
        // Reloaded from the server, the message is read there too.
        settle()
        a.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).pull()
        // After the reload the bean carries state "1", and the row keeps the read colour with no
        // local change left to explain it.
        assertEquals("1", noticeList.data[0].state)
        assertEquals(read, titleColour(0))
    }

    /**
     * Opens the range picker and works on the newest dialog: the first NumberPicker in its tree
     * gets index, then the confirm button is tapped. Setting value directly does not fire the
     * picker's change listener, so this relies on the confirm handler reading the picker's current
     * value.
     */
    private fun pickRange(a: Activity, index: Int) {
        a.findViewById<View>(R.id.tvTimeRange).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        picker.all().filterIsInstance<NumberPicker>().first().value = index
        picker.all().filterIsInstance<Button>().first { it.text == "确定" }.performClick()
    }

    @Test
    fun tradesByRangeWithSumPagesAndDetails() {
        Ui.login()
        val a = start(TradeRecordActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        val trades = list.adapter as TradeRecordAdapter
        val range = a.findViewById<TextView>(R.id.tvTimeRange)
        val sum = a.findViewById<TextView>(R.id.tvAmountSum)
        awaitUi { trades.data.isNotEmpty() }
        // The default range covers today: 2 trades with a sum of 7200.00; the size goes through
        // toString so all three compare as one list.
        assertEquals(listOf("今日", "￥7200.00", "2"), listOf(range.text, sum.text, trades.data.size).map { it.toString() })

        // Index 4 selects a one-year range: 25 trades, 20 on the first page.
        pickRange(a, 4)
        awaitUi { trades.data.size == 20 }
        assertEquals(listOf("最近一年", "￥101040.09"), listOf(range.text, sum.text).map { it.toString() })
        list.scrollToEnd(trades)
        assertEquals(25, trades.data.size)
        assertEquals(LoadMoreStatus.End, trades.loadMoreModule.loadMoreStatus)
        // Pull-to-refresh replaces the list with page 1, so the count drops from 25 back to 20
        // instead of growing.
        list.scrollToPosition(0)
        a.findViewById<SmartRefreshLayout>(R.id.refreshLayout).pull()
        assertEquals(20, trades.data.size)
        list.scrollToEnd(trades)
        // A new range after a load-more starts again at page 1.
        pickRange(a, 3)
        // The half-year range has 18 trades, one short page.
        awaitUi { trades.data.size == 18 }
        assertEquals("最近半年", range.text.toString())

        val row = list.row(1)
        assertEquals(listOf("分期支付", "6000.00", "交易成功"),
            listOf(R.id.tradeItemType, R.id.tradeItemAmount, R.id.tradeItemState).map { row.findViewById<TextView>(it).text.toString() })
        // Row 1 is the instalment trade checked above; its details arrive after the screen starts,
        // and the type field filling in shows the answer came.
        val instalment = start(TradeInfoActivity::class.java, opens { row.performClick() }!!)
        awaitUi { instalment.findViewById<TextView>(R.id.tvTxnType).text.isNotEmpty() }
        // The figures agree: a 1.1% rate on 6000.00 gives a fee of 66.00, and 6000.00 - 66.00 -
        // 3.00 = 5931.00. The time is compared with the list bean's own format, and the second
        // card is masked as maskMiddle does.
        assertEquals(listOf("分期支付", "4392(尾号)", "622202******7890", "6000.00", "6", "1.1%", "66.00", "3.00", "5931.00",
            "持卡人付息", trades.data[1].getCreateTimeFormat(), "交易成功", "ORD3100000001", "分期费率"),
            listOf(R.id.tvTxnType, R.id.tvPayCardNo, R.id.tvSetCardNo, R.id.tvTxnAmount, R.id.tvPeriods, R.id.tvTxnRate,
                R.id.tvTxnFee, R.id.tvWithdrawFee, R.id.tvTxnSelAmt, R.id.tvFeeMode, R.id.tvCreateTime, R.id.tvTxnState,
                R.id.tvOrderNo, R.id.tvRateLabel).map { instalment.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE),
            listOf(R.id.installmentRow, R.id.installmentExtraRow).map { instalment.findViewById<View>(it).visibility })

        // Row 0 is a card payment: it has a different rate label and fee mode, and both instalment
        // rows are hidden.
        val card = start(TradeInfoActivity::class.java, opens { list.row(0).performClick() }!!)
        awaitUi { card.findViewById<TextView>(R.id.tvTxnType).text.isNotEmpty() }
        assertEquals(listOf("银行卡支付", "交易费率", "商户贴息"),
            listOf(R.id.tvTxnType, R.id.tvRateLabel, R.id.tvFeeMode).map { card.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf(View.GONE, View.GONE),
            listOf(R.id.installmentRow, R.id.installmentExtraRow).map { card.findViewById<View>(it).visibility })
    }

    @Test
    fun tradesShowEmptyViewAndLoadFailures() {
        // This account has no trades, so the adapter ends up showing its empty view instead of
        // rows.
        Ui.login("13900139000")
        val none = start(TradeRecordActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        val noTrades = none.adapter as TradeRecordAdapter
        awaitUi { noTrades.hasEmptyView() }

        Ui.login()
        val a = start(TradeRecordActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        val trades = list.adapter as TradeRecordAdapter
        awaitUi { trades.data.isNotEmpty() }
        pickRange(a, 4)
        awaitUi { trades.data.size == 20 }
        expireLogin()
        val refresh = a.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // A refresh rejected for an expired login shows the toast and keeps the 20 rows already
        // loaded.
        refresh.pull()
        assertEquals("登录已失效，请重新登录", Ui.toast())
        assertEquals(20, trades.data.size)
        // Load-more on the expired session ends in Fail, and again no rows are added or dropped.
        list.scrollToEnd(trades)
        assertEquals(LoadMoreStatus.Fail, trades.loadMoreModule.loadMoreStatus)
        assertEquals(20, trades.data.size)
    }
}
