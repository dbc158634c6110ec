/*
 * Decides per gesture whether touches stay in this list or go to an enclosing pager: a down event
 * claims the gesture from the parent, and a move that is mostly horizontal hands it back.
 */
package com.xxx.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 *desc : 解决RecyclerView与ViewPager嵌套的滑动冲突
 */
class VpRecyclerView : RecyclerView {
    private var downX = 0f
    private var downY = 0f
    private var deltaX = 0f
    private var deltaY = 0f

    private val touchSlopLazy = lazy { TouchSlopProvider(this).invoke() }

    private val scaledTouchSlop: Int by touchSlopLazy

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Without this, the parent could intercept a move before the ratio check below
                // runs.
                parent.requestDisallowInterceptTouchEvent(true)
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Distances are measured from the down point, so 60 px across and 10 px down gives
                // 60 > 50 and releases the gesture.
                deltaX = Math.abs(ev.x - downX)
                deltaY = Math.abs(ev.y - downY)
                // 横向滑动明显大于纵向时交给父布局处理
                if (deltaX > deltaY * 5) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
