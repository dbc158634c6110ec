/*
 * Robolectric tests of three widgets: CountDownButton's countdown text and enabled state,
 * VpRecyclerView's requests to its parent about intercepting touches, and the item animators a
 * BaseQuickAdapter plays on a freshly laid-out row. Each test moves time forward through the main
 * looper's shadow instead of waiting.
 */
package lib

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.AlphaAnimator
import app.animation.ScaleAnimator
import app.animation.SlideInLeftAnimator
import app.animation.SlideInRightAnimator
import app.animation.ViewAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xxx.lib.ui.widget.CountDownButton
import com.xxx.lib.ui.widget.VpRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LibraryWidgetsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the shadow of the main looper; idleFor advances its clock and
     * runs the tasks that fall due in that span.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun countDownButtonCountsDownThenBecomesClickableAgain() {
        // An empty attribute set, so the button is built with no XML attributes.
        val button = CountDownButton(context, Robolectric.buildAttributeSet().build())
        button.setCountDown(3)
        // Runs the tasks due now, so the button already shows its counting text, such as "3s".
        looper.idle()
        assertTrue(button.text.toString().matches(Regex("\\d+s")))
        assertFalse(button.isEnabled)
        // Four seconds is one more than the three counted, so the countdown has ended before the
        // checks below.
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals("重新获取", button.text.toString())
        assertTrue(button.isEnabled)
    }

    @Test
    fun vpRecyclerViewHandsOnlyHorizontalSwipesToTheParent() {
        val asked = mutableListOf<Boolean>()
        val parent = object : FrameLayout(context) {
            // Records each disallow flag the list sends up, in order.
            override fun requestDisallowInterceptTouchEvent(disallow: Boolean) { asked += disallow }
        }
        val list = VpRecyclerView(context).also { parent.addView(it) }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // From (10,10) to (12,200) is 2 px across and 190 down, a vertical move, after which the
        // list has asked the parent not to intercept.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 12f, 200f, 0))
        assertEquals(listOf(true), asked)
        // At (200,12), 190 px across and 2 down from the first point, the list lets the parent
        // intercept and reports the event as not handled.
        assertFalse(list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200f, 12f, 0)))
        assertEquals(listOf(true, false), asked)
    }

    @Test
    fun adapterPlaysEachItemAnimatorUntilTheItemRests() {
        // SlideUpAnimator is left out: a new item has no measured height yet when it is attached, so it does not move.
        val offsets = mapOf<ViewAnimator, (View) -> Float>(
            AlphaAnimator() to { it.alpha - 1 }, ScaleAnimator() to { it.scaleY - 1 },
            SlideInLeftAnimator() to { it.translationX }, SlideInRightAnimator() to { it.translationX }
        )
        // Each animator gets its own one-item adapter and list; the map gives how far the row
        // still is from rest, which is zero at alpha 1, scale 1 and no horizontal shift.
        offsets.forEach { (animator, offset) ->
            val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mutableListOf("a")) {
                override fun convert(holder: BaseViewHolder, item: String) {}
            }
            adapter.adapterAnimation = animator
            val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
            // Measuring and laying out at exactly 400 by 800 makes the list create and attach the
            // row for "a", which starts the animator on it.
            list.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
            list.layout(0, 0, 400, 800)
            val item = list.getChildAt(0)
            // Straight after layout the row must still be displaced, since no animation time has
            // passed.
            assertNotEquals(animator.toString(), 0f, offset(item))
            // Half a second of looper time must bring the offset to within 0.001 of zero.
            looper.idleFor(Duration.ofMillis(500))
            assertEquals(animator.toString(), 0f, offset(item), 0.001f)
        }
    }
}
