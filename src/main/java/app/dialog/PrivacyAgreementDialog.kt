/*
 * Shows the consent text when the app needs the user's agreement. Two links open web pages in
 * WebViewActivity without closing the dialog. The second button exits the whole app. The first
 * button dismisses the dialog and then notifies the AgreeCallback, if one was set.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.binding.TwoButtonBinding
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.xxx.lib.ui.activity.WebViewActivity

/**
 * 说明： 隐私协议弹框
 *
 *
 */
class PrivacyAgreementDialog(context: Context) : Dialog(context), View.OnClickListener {

    /**
     * Built once per instance at construction, with the app name from resources inserted into the
     * fixed sentences.
     */
    private val agreementText = "感谢您使用" +
        Utils.getApp().getString(com.galvivia.customer.R.string.app_name) +
        "APP，为了更好的保护您的权益，" +
        "请在使用前点击阅读服务协议和隐私政策，确认同意后即可开启应用服务。" +
        "使用过程中我们将在根据具体功能需要获取某项手机权限时，再次请您确认同意，并在条款说明的范围内" +
        "收集，使用，共享并保护您的个人信息，如您拒绝开启权限，将不影响其他功能的使用。"

    private val binding by lazy { TwoButtonBinding.inflate(layoutInflater) }

    /**
     * Optional; with none set, agreeing only dismisses the dialog.
     */
    private var callback: AgreeCallback? = null

    fun setCallback(callBack: AgreeCallback) {
        callback = callBack
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            attributes?.gravity = Gravity.TOP
            attributes?.width = SizeUtils.dp2px(280f)
            // This dialog sits higher than the others, one eighth of the screen height
            // instead of one sixth.
            attributes?.y = ScreenUtils.getScreenHeight() / 8
            setBackgroundDrawable(ColorDrawable())
            setCancelable(false)
        }
        // The text is set in onCreate, so it is in place before the dialog first appears.
        binding.tvContent.text = agreementText
        binding.tvServiceAgreement.setOnClickListener(this)
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.buttonSecond.setOnClickListener(this)
        binding.buttonFirst.setOnClickListener(this)
    }


    /**
     * Link taps leave the dialog showing, so agreeing or declining is still required afterwards.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.tvServiceAgreement -> {
                val url = "https://docs.example/download/customer-service-agreement-android.html"
                WebViewActivity.start(context, url)
            }

            binding.tvPrivacyPolicy -> {
                val url = "https://docs.example/download/customer-privacy-agreement-android.html"
                WebViewActivity.start(context, url)
            }
            binding.buttonSecond -> {
                // Declining ends the app without calling the callback.
                AppUtils.exitApp()
            }

            binding.buttonFirst -> {
                // Dismissed before onAgreed runs, so the callback never sees the dialog still open
                // for input.
                dismiss()
                callback?.onAgreed()
            }
        }

    }

    interface AgreeCallback {
        fun onAgreed()
    }
}
