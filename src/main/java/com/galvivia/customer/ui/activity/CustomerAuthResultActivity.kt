/*
 * Shows a real-name authentication screen: the base class takes the placeholder layout from
 * getContentView, then init only sets the title.
 */
package com.galvivia.customer.ui.activity

import android.view.View
import com.xxx.lib.base.BaseActivity
import app.binding.PlaceholderBinding

class CustomerAuthResultActivity: BaseActivity() {

    private val binding by lazy { PlaceholderBinding.inflate(layoutInflater) }

    override fun getContentView(): View {
        return binding.root
    }

    override fun init() {
        setTitle("实名认证")
    }

}
