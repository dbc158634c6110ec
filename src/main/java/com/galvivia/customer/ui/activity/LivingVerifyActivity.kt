/*
 * Shows the state of liveness verification for raising a limit and launches the verification web
 * page. Each onResume asks LivingVerifyPresenter for the state, which comes back to
 * showVerifyState. The action button asks for a verification URL, which comes back to showVerify
 * and is opened through H5Navigator. Reloading on resume refreshes the state when the user returns
 * from the web page.
 */
package com.galvivia.customer.ui.activity

import android.content.Context
import android.view.View
import com.galvivia.customer.R
import com.galvivia.customer.bean.LivingVerifyBean
import com.galvivia.customer.bean.LivingVerifyStateBean
import com.xxx.lib.base.BasePresenterActivity
import contract.LivingVerifyView
import app.binding.ItemActionBinding
import app.customer.LivingVerifyPresenter
import util.H5Navigator

class LivingVerifyActivity : BasePresenterActivity<LivingVerifyView, LivingVerifyPresenter>(),
    LivingVerifyView {

    private val binding by lazy { ItemActionBinding.inflate(layoutInflater) }

    override fun getContentView(): View {
        return binding.root
    }

    override fun init() {
        setTitle("活体验证提额")
        binding.actionButton.setOnClickListener { v: View -> this.startVerify(this@LivingVerifyActivity, v) }
    }

    override fun onResume() {
        super.onResume()
        getPresenter().loadVerifyState()
    }

    override fun createPresenter(): LivingVerifyPresenter {
        return LivingVerifyPresenter()
    }

    override fun showVerifyState(state: LivingVerifyStateBean) {
        // ocrState is compared as a string: "0" means not yet verified, "1" verified and "2"
        // failed; any other value, including null, hides the icon, the text and the button.
        when (state.ocrState) {
            "0" -> {
                binding.iconImage.visibility = View.VISIBLE
                val iconRes: Int = R.mipmap.ic_to_verify
                binding.iconImage.setImageResource(iconRes)
                binding.descText.visibility = View.VISIBLE
                binding.descText.setText("请完成活体验证")
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.setText("活体验证提额")
            }

            "1" -> {
                binding.iconImage.visibility = View.VISIBLE
                val iconRes: Int = R.mipmap.ic_verified
                binding.iconImage.setImageResource(iconRes)
                binding.descText.visibility = View.VISIBLE
                binding.descText.setText("活体验证成功")
                // Once verified there is no button, so verification cannot be started again from
                // this screen.
                binding.actionButton.visibility = View.GONE
            }

            "2" -> {
                binding.iconImage.visibility = View.VISIBLE
                val iconRes: Int = R.mipmap.ic_verify_failed
                binding.iconImage.setImageResource(iconRes)
                binding.descText.visibility = View.VISIBLE
                binding.descText.setText("活体验证失败")
                binding.actionButton.visibility = View.VISIBLE
                // The failed state reuses the same button with a new label, so a retry goes
                // through startVerify again.
                binding.actionButton.setText("重新验证")
            }

            else -> {
                binding.iconImage.visibility = View.GONE
                binding.descText.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
            }
        }
    }

    /**
     * Context and view are unused; the presenter fetches the URL and then calls showVerify.
     */
    private fun startVerify(context: Context?, view: View) {
        getPresenter().loadVerify()
    }

    override fun showVerify(info: LivingVerifyBean) {
        // Each tap on the button fetches a fresh URL through the presenter instead of reusing a
        // previous one.
        H5Navigator.open(this, info.h5Url)
    }

}
