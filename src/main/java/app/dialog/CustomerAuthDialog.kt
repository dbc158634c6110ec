/*
 * Shows a prompt near the top of the screen with a hint and either one centre button or a left and
 * right pair. The left and centre buttons only close it. The right button closes it and opens
 * CustomerAuthActivity. The setters can be called before show, because the lazily inflated binding
 * is the same instance that onCreate attaches.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import app.binding.ThreeButtonBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.galvivia.customer.ui.activity.CustomerAuthActivity

/**
 * 说明： 客户用户去认证button弹框
 *
 *
 */
class CustomerAuthDialog(context: Context) : Dialog(context) {

    private val binding by lazy { ThreeButtonBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            attributes?.gravity = Gravity.TOP
            attributes?.width = SizeUtils.dp2px(280f)
            // The top-anchored window drops by a sixth of the screen height, e.g. a 1920 px screen
            // gives 320 px, and is 280 dp wide in pixels.
            attributes?.y = ScreenUtils.getScreenHeight() / 6
            setBackgroundDrawable(ColorDrawable())
        }

        binding.btLeft.setOnClickListener { onLeftClick() }
        binding.btCenter.setOnClickListener { onCenterClick() }
        binding.btRight.setOnClickListener { onRightClick() }
    }

    private fun onLeftClick() {
        dismiss()
    }

    private fun onCenterClick() {
        dismiss()
    }

    private fun onRightClick() {
        dismiss()
        context.startActivity(Intent(context, CustomerAuthActivity::class.java))
    }


    /**
     * true shows only the centre button; false hides it and shows the left and right pair.
     */
    fun setButtonMode(center: Boolean) {
        with(binding) {
            btCenter.isVisible = center
            btLeft.isVisible = !center
            btRight.isVisible = !center
        }
    }

    fun setHint(hint: String) {
        binding.tvContent.text = hint
    }

    fun setRightText(text: String) {
        binding.btRight.text = text
    }
}
