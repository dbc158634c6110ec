/*
 * Decides what the launch screen shows before it hands over to the main or login screen. init asks
 * for privacy consent until consent has been stored once. onAgreed is reached from the dialog
 * callback, or directly when consent is already stored; it records consent and then either shows
 * the one-time guide pager or fades in the banner. The end of the banner fade, or the guide's
 * button, leads to navigateNext. navigateNext picks MainActivity or LoginActivity by login state
 * and finishes this screen.
 */
package com.galvivia.customer.ui

import adapters.GuideAdapter
import android.animation.Animator
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ktx.immersionBar
import com.galvivia.customer.BaseApplication
import com.galvivia.customer.R
import com.galvivia.customer.ui.activity.LoginActivity
import com.xxx.lib.base.BaseActivity
import app.dialog.PrivacyAgreementDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import storage.CacheManager
import app.binding.PagerBinding

@Route(path = "/link/LaunchActivity")
class LaunchActivity : BaseActivity(), PrivacyAgreementDialog.AgreeCallback {
    private val guideAdapter by lazy { GuideAdapter() }
    /**
     * Created on first use, so the dialog exists only when consent is still missing; its callback
     * leads to onAgreed.
     */
    private val privacyDialog by lazy {
        PrivacyAgreementDialog(this).also {
            it.setCallback(this)
        }
    }

    private val binding by lazy {
        PagerBinding.inflate(layoutInflater)
    }

    override fun createRootView(): View {
        return binding.root
    }

    /**
     * After the status bar is hidden, the stored flag decides whether consent is still needed; it
     * defaults to true when absent. A stored false skips the dialog and continues as if the user
     * had just agreed.
     */
    override fun init() {
        immersionBar {
            fitsSystemWindows(false)
            hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
        }
        if (CacheManager.instance.getBoolean("key_is_show_privacy_policy_dialog", true)) {
            privacyDialog.show()
        } else {
            onAgreed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A fade still running when the user leaves must not open the next screen.
        binding.bannerImage.animate().setListener(null).cancel()
        // The callback is registered only when showGuideIfNeeded set the adapter, so a null
        // adapter means there is nothing to unregister.
        if (binding.pager.adapter != null) {
            binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        }
    }

    /**
     * The destination depends only on login state; finish keeps this screen off the back stack, so
     * Back does not return to it.
     */
    private fun navigateNext() {
        if (CacheManager.isLoggedIn()) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        finish()
    }

    /**
     * Both end and cancel lead on, so a cancelled fade still leaves this screen; onDestroy clears
     * this listener before cancelling to stop that.
     */
    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            navigateNext()
        }

        override fun onAnimationCancel(animation: Animator) {
            navigateNext()
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Returns whether the guide was shown, and onAgreed starts the banner fade only when this is
     * false. The flag is cleared as soon as the guide is set up, so the guide appears at most
     * once, even if the user leaves before finishing it.
     */
    private fun showGuideIfNeeded(): Boolean {
        val firstShow = CacheManager.instance.getBoolean("key_is_show_guide_ui", true)
        if (firstShow) {
            // 展示引导图的逻辑
            val data = arrayListOf(
                    R.drawable.img_guide_layer01,
                    R.drawable.img_guide_layer02,
                    R.drawable.img_guide_layer03
            )

            with(binding.pager) {
                // Keeps all three guide pages attached instead of rebuilding them while swiping.
                offscreenPageLimit = data.size
                visibility = View.VISIBLE
                adapter = guideAdapter
                registerOnPageChangeCallback(pageChangeListener)
            }

            with(binding.submitButton) {
                setOnClickListener {
                    onSkipClicked(it)
                }
            }

            guideAdapter.setData(data)
            guideAdapter.setOnItemClickListener { adapter, view, position ->
                onGuideNextClicked(data, adapter, view, position)
            }
            CacheManager.instance.putBoolean("key_is_show_guide_ui", false)
        }
        return firstShow
    }

    /**
     * Advances one page per tap and does nothing on the last page (index 2 of three), where the
     * button is the way out.
     */
    private fun onGuideNextClicked(data: List<Int>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (binding.pager.currentItem < data.lastIndex) {
            binding.pager.currentItem = ++binding.pager.currentItem
        }
    }

    private fun onSkipClicked(view: View) {
        navigateNext()
    }

    /**
     * Shows the button only on the last page. With three images it appears at position 2 and is
     * hidden again when the user swipes back to 0 or 1.
     */
    private val pageChangeListener by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == guideAdapter.data.lastIndex) {
                    binding.submitButton.visibility = View.VISIBLE
                } else {
                    binding.submitButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Fades the banner to full opacity over 800 ms, and the listener then opens the next screen.
     */
    private fun fadeInBanner() {
        binding.bannerImage.animate().alpha(1f).setDuration(800L).setListener(animationListener).start()
    }

    /**
     * Consent is stored before anything else, so later launches skip the dialog.
     */
    override fun onAgreed() {
        CacheManager.instance.putBoolean("key_is_show_privacy_policy_dialog", false)
        BaseApplication.onPrivacyAgreed()
        if (!showGuideIfNeeded()) {
            startFadeIn()
        }
    }

    /**
     * Posting runs the fade on a later pass of the main thread instead of inside the current call.
     */
    private fun startFadeIn() {
        binding.bannerImage.post {
            fadeInBanner()
        }
    }
}
