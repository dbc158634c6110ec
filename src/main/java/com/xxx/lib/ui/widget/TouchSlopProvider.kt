/*
 * Supplies the view's scaled touch slop from ViewConfiguration on each invoke.
 */
package com.xxx.lib.ui.widget

import android.view.ViewConfiguration

class TouchSlopProvider(private val view: VpRecyclerView) : () -> Int {
    override fun invoke(): Int {
        return ViewConfiguration.get(view.context).scaledTouchSlop
    }
}
