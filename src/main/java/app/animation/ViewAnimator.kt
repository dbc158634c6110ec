package app.animation

import android.animation.Animator
import android.view.View

import com.chad.library.adapter.base.animation.BaseAnimation

/**
 * Item animation of a list: the animators to play on a view as it appears. Being a BRVAH
 * BaseAnimation, an instance can be given to BaseQuickAdapter.setAdapterAnimation.
 */
interface ViewAnimator : BaseAnimation {
    fun animate(view: View): Array<Animator>

    /**
     * BRVAH calls animators(); implementers only write animate(), which is passed through
     * unchanged.
     */
    override fun animators(view: View): Array<Animator> = animate(view)
}
