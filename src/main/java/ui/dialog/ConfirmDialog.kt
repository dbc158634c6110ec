/*
 * Shows a confirmation dialog whose title, button texts, message and hint live in a view binding.
 * Each property setter writes straight into its view, and onCreate replays the stored values so
 * that anything set before showing still appears. Clicking cancel, confirm or the message
 * dismisses the dialog and reports BLACK, CONFIRM or FINISH to the single registered listener.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import databinding.DialogBinding

class ConfirmDialog(context: Context) : Dialog(context), View.OnClickListener {

    private var title: CharSequence? = "温馨提示"
        /**
         * Renamed on the JVM because a setter named setTitle(CharSequence) would clash with the
         * overridden Dialog.setTitle below.
         */
        @JvmName("assignTitle")
        set(title) {
            field = title
            binding.titleView.text = title
        }

    var cancelText: CharSequence? = "取消"
        set(cancelText) {
            field = cancelText
            binding.cancelView.text = cancelText
        }

    var confirmText: CharSequence? = "确定"
        set(confirmText) {
            field = confirmText
            binding.confirmView.text = confirmText
        }
    var message: CharSequence? = "知道了"
        set(message) {
            field = message
            binding.messageView.text = message
        }
    /**
     * False, the default, shows the input view and hides the message; true does the reverse, so
     * each assignment leaves exactly one of the two visible.
     */
    var showMessage = false
        set(showMessage) {
            field = showMessage
            if (showMessage) {
                binding.messageView.visibility = View.VISIBLE
                binding.inputView.visibility = View.GONE
            } else {
                binding.messageView.visibility = View.GONE
                binding.inputView.visibility = View.VISIBLE
            }
        }

    /**
     * Lazy, so a setter called before onCreate inflates the layout early instead of failing;
     * onCreate then attaches that same root.
     */
    val binding by lazy { DialogBinding.inflate(layoutInflater) }

    private var callback: ButtonClickListener? = null

    override fun onClick(v: View) {
        // The dialog is dismissed before the listener runs, so it closes even when no callback is
        // set.
        dismiss()
        if (v == binding.cancelView) {
            callback?.onButtonClick(this, BLACK)
        } else if (v == binding.confirmView) {
            callback?.onButtonClick(this, CONFIRM)
        } else if (v == binding.messageView) {
            callback?.onButtonClick(this, FINISH)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        window?.let {
            // Anchoring at TOP with y set to a quarter of the screen height places the
            // dialog in the upper part of the screen rather than at the centre.
            it.attributes?.gravity = Gravity.TOP
            it.attributes?.width = SizeUtils.dp2px(280f)
            it.attributes?.y = ScreenUtils.getScreenHeight() / 4
            // A ColorDrawable with no colour is transparent and replaces the window's default
            // background.
            it.setBackgroundDrawable(ColorDrawable())
        }
        binding.cancelView.setOnClickListener(this)
        binding.confirmView.setOnClickListener(this)
        binding.messageView.setOnClickListener(this)
        // These self-assignments run the custom setters, copying the defaults or earlier values
        // into the views just attached.
        title = title
        setButtonTexts(cancelText, confirmText)
        message = message
        showMessage = showMessage
    }

    override fun setTitle(title: CharSequence?) {
        // Does not call super, so the text appears only in titleView.
        this.title = title
    }

    fun setButtonTexts(cancel: CharSequence?, confirm: CharSequence?) {
        cancelText = cancel
        confirmText = confirm
    }

    fun setCallback(callBack: ButtonClickListener) {
        callback = callBack
    }

    fun setHint(hint: String) {
        binding.hintView.text = hint
    }

    /**
     * The hint as a property, for callers that write `hint = ...`; setHint stays the one writer.
     */
    var hint: String
        get() = binding.hintView.text.toString()
        /**
         * Renamed for the same JVM clash, here with setHint(String).
         */
        @JvmName("assignHint")
        set(hint) = setHint(hint)

    /**
     * The showMessage setter as a call, for callers that write setShowMessage(...).
     */
    @JvmName("assignShowMessage")
    fun setShowMessage(showMessage: Boolean) {
        // The function itself is renamed to assignShowMessage, because its JVM signature would
        // clash with the showMessage property's setter.
        this.showMessage = showMessage
    }

    fun interface ButtonClickListener {
        fun onButtonClick(dialog: ConfirmDialog, which: Int)
    }

    companion object {
        const val BLACK = 100
        //确定
        const val CONFIRM = 200
        const val FINISH = 300
    }
}
