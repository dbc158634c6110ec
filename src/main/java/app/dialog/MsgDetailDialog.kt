/*
 * Shows a message's title, content and number near the top of the screen, and only its own two
 * controls dismiss it. setDetails fills the text views and returns the dialog, so it can be
 * chained into show. The main button forwards what is displayed to MsgDetailsActivity. The left
 * image just closes the dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.binding.ButtonImageBinding
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.galvivia.customer.ui.activity.MsgDetailsActivity

/**
 * 说明： 消息详情弹框
 *
 *
 */
class MsgDetailDialog(context: Context) : Dialog(context), View.OnClickListener {

    private val binding by lazy { ButtonImageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            attributes?.gravity = Gravity.TOP
            attributes?.width = SizeUtils.dp2px(280f)
            attributes?.y = ScreenUtils.getScreenHeight() / 6
            setBackgroundDrawable(ColorDrawable())
        }
        // Back presses and taps outside do not cancel it, so the button and image are the only
        // ways out.
        setCancelable(false)
        binding.button.setOnClickListener(this)
        binding.imageLeft.setOnClickListener(this)
    }

    fun setDetails(name: String?, msgContent: String?, msgNum: String?): MsgDetailDialog {
        binding.tvTitle.text = name
        binding.tvMsgContent.text = msgContent
        binding.tvMsgNum.text = msgNum
        return this
    }

    /**
     * The three strings are read back from the text views, so the activity gets exactly what is on
     * screen. The remaining three arguments are passed as null.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.button -> {
                MsgDetailsActivity.start(context,
                    binding.tvTitle.text.toString(), binding.tvMsgContent.text.toString(), binding.tvMsgNum.text.toString(),
                    null, null, null)
                dismiss()
            }
            binding.imageLeft -> dismiss()
        }
    }
}
