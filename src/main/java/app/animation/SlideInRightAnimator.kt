/*
 * Slides a view in from the right: translationX starts one root-view width off screen to the right
 * and eases to zero over 400 ms.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInRightAnimator : ViewAnimator {
    override fun animate(view: View): Array<Animator> {
        // Read when animate runs; a root that is not laid out yet has width 0, so the view would
        // not move.
        val width = view.rootView.width.toFloat()
        return arrayOf(
            ObjectAnimator.ofFloat(view, "translationX", width, 0f).apply {
                duration = 400
                interpolator = DecelerateInterpolator(1.8f)
            }
        )
    }
}
