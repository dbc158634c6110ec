package image

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Image loading through Glide, tied to the activity's lifecycle.
 */
object ImageLoader {
    fun with(activity: FragmentActivity): RequestManager = Glide.with(activity)
}
