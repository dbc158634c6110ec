/*
 * Base activity that supplies the view contract's loading dialog, a styled status bar, toolbar
 * setup and EventBus cleanup. onCreate styles the bars, then asks the getLayoutView → getRootView
 * → createRootView → getContentView chain for a view. A subclass may override any link; when the
 * chain returns null, no content view or action bar is set. The abstract init() runs once, on the
 * first onResume, after the content view exists. The loading dialog is built lazily and shared by
 * show, hint and dismiss, which each post their work to the UI thread, so callers may use them
 * from background threads.
 */
package com.xxx.lib.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import base.BaseView
import com.gyf.immersionbar.ImmersionBar
import com.xxx.lib.R
import org.greenrobot.eventbus.EventBus

/**
 * activity的业务基类
 */
abstract class BaseActivity : AppCompatActivity(), BaseView {


    /**
     * Transparent background and zero dim leave only the dialog layout visible over an undimmed
     * screen, and touches outside it do not dismiss it.
     */
    private val loadingDialog by lazy {
        AlertDialog.Builder(this)
            .setView(R.layout.dialog_loading).create().apply {
                setCanceledOnTouchOutside(false)
                window?.setBackgroundDrawable(ColorDrawable())
                window?.setDimAmount(0f)
            }
    }


    // 首次 onResume 时执行 init()
    private var initPending = true

    abstract fun init()

    open fun getLayoutView(): View? = getRootView()

    open fun getRootView(): View? = createRootView()

    open fun createRootView(): View? = getContentView()

    open fun getContentView(): View? = null

    override fun showLoadingDialog(hint: String) {
        if (isFinishing) return
        runOnUiThread {
            // If the dialog is already up, only the hint changes; any exception is printed and
            // swallowed so the caller is not interrupted.
            try {
                if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                }
                setHint(hint)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun setHint(hint: String) {
        if (isFinishing) return
        runOnUiThread {
            try {
                val hintView = loadingDialog.findViewById<TextView>(R.id.tvHint)
                hintView?.let {
                    // A blank hint, such as the empty string set on dismiss, hides the TextView
                    // instead of showing an empty line.
                    it.visibility = if (hint.isBlank()) View.GONE else View.VISIBLE
                    it.text = hint
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 注销掉eventBus
     */
    fun unregisterEventBus() {
        val eventBus: EventBus = EventBus.getDefault()
        // Checking first lets subclasses call this whether or not they registered.
        if (eventBus.isRegistered(this))
            eventBus.unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化沉浸式
        ImmersionBar.with(this@BaseActivity, false).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            statusBarColor(android.R.color.white)
            navigationBarColor(android.R.color.black)
            init()
        }
        // Expects the layout to contain R.id.toolBar; its own title is hidden because setTitle
        // writes to tvToolBarTitle, and the Up arrow is shown.
        getLayoutView()?.run {
            setContentView(this)
            setSupportActionBar(this@BaseActivity.findViewById(R.id.toolBar))
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        //注销掉eventBus
        unregisterEventBus()
        dismissLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        // Deferring to onResume means init() sees a fully created activity; a recreated activity
        // is a new instance, so init() runs again there.
        if (initPending) {
            init()
            initPending = false
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // When the base handling returns false, the Up arrow acts as Back and false is still
        // returned.
        if (!super.onSupportNavigateUp()) {
            onBackPressed()

            return false
        }
        return true
    }


    /***
     * 设置标题
     * */
    override fun setTitle(title: CharSequence?) {
        // Replaces the platform title handling: the text goes into tvToolBarTitle, and nothing
        // happens if the layout lacks that view.
        val textView = findViewById<TextView>(R.id.tvToolBarTitle)
        textView?.run {
            text = title
        }
    }


    override fun dismissLoadingDialog() {
        runOnUiThread {
            try {
                // setHint("") hides the hint so the next show starts without stale text, but
                // setHint skips this while the activity is finishing.
                loadingDialog.dismiss()
                setHint("")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
