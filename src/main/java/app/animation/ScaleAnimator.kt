/*
 * Grows a view from startScale (default 0.5, half size) to full size on both axes. It returns
 * separate X and Y animators with the same 300 ms duration and decelerating curve, so they stay in
 * step when played together.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimator(
    private val startScale: Float = 0.5f
) : ViewAnimator {
    override fun animate(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            },
            ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f).apply {
                duration = 300
                interpolator = DecelerateInterpolator()
            }
        )
    }
}
