/*
 * Fades a view from startAlpha (default 0, transparent) to fully opaque in 300 ms at constant
 * speed, returned as one unstarted animator for the caller to play.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class AlphaAnimator(
    private  val startAlpha: Float =0f
) : ViewAnimator {
    override fun animate(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
                duration = 300
                interpolator = LinearInterpolator()
            }
        )
    }
}
