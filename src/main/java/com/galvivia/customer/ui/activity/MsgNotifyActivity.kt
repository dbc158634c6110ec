/*
 * Shows two tabs, public notices and personal messages, each backed by a MsgListFragment for its
 * message type. The titles and types arrays share indexes, so position 0 pairs the first title
 * with TYPE_NOTICE. TabLayoutMediator labels the tabs from titles.
 */
package com.galvivia.customer.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import binding.ActivityMsgNotifyBinding
import com.galvivia.customer.bean.MsgConstant
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.xxx.lib.base.BaseActivity
import fragment.MsgListFragment

/**
 * 消息通知
 */
class MsgNotifyActivity : BaseActivity() {
    private val titles = arrayOf("公告消息", "个人消息")
    private val types = arrayOf(MsgConstant.TYPE_NOTICE, MsgConstant.TYPE_PERSONAL)
    /**
     * Per-position cache, so each tab reuses one fragment instance.
     */
    private val fragments : Array<Fragment?> = arrayOfNulls(titles.size)
    private val binding by lazy { ActivityMsgNotifyBinding.inflate(layoutInflater) }

    override fun getRootView(): View = binding.root

    override fun init() {
        setTitle("消息通知")

        // With a limit equal to the page count, both pages stay alive offscreen.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this){
            override fun createFragment(position: Int): Fragment {
                // The fragment is built lazily on first request and returned from the cache
                // afterwards.
                if (fragments[position] == null){
                    fragments[position] = MsgListFragment.newInstance(types[position])
                }
                return fragments[position]!!
            }

            override fun getItemCount(): Int = titles.size
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager){
            tab, position -> bindTab(tab, position)
        }.attach()
    }

    private fun bindTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
