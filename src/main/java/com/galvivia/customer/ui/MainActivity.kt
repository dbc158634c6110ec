/*
 * Hosts two bottom-navigation pages and keeps the app version check running. The navigation bar
 * drives onNavigationItemSelected. That method creates each page on its first selection and tags
 * it with its menu id; after that it only shows or hides the page. The starting page comes from
 * the launch intent or from onNewIntent. The presenter's checkVersion runs in init, on each
 * network reconnect and whenever this activity returns to the foreground, and its result arrives
 * in showVersionUpdate. Both listeners are registered in init and removed in onDestroy.
 */
package com.galvivia.customer.ui

import android.app.Activity
import android.content.Intent
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.core.util.keyIterator
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.navigation.NavigationBarView
import com.gyf.immersionbar.ktx.immersionBar
import com.galvivia.customer.R
import com.galvivia.customer.bean.VersionUpdateBean
import com.xxx.lib.base.BasePresenterActivity
import contract.MainView
import dialogs.DialogHelper
import pages.HomeFragment
import pages.MineFragment
import app.customer.VersionUpdatePresenter
import viewbinding.MainBinding

class MainActivity : BasePresenterActivity<MainView, VersionUpdatePresenter>(), MainView,
    NavigationBarView.OnItemSelectedListener {
    /**
     * The keys are the two menu ids, and a null value means the page has not been created or
     * looked up yet. SparseArray keeps its keys sorted, so keyAt(0) is the smaller id, not
     * necessarily the first one put.
     */
    private val fragments = SparseArray<Fragment?>().apply {
        put(R.id.item_main_home, null)
        put(R.id.item_main_mine, null)
    }
    private val dialogHelper by lazy { DialogHelper(this) }

    private val binding by lazy { MainBinding.inflate(layoutInflater) }

    override fun showVersionUpdate(bean: VersionUpdateBean) {
        dialogHelper.showVersionUpdateDialog(bean)
    }

    /**
     * Both branches apply the same status bar settings. Returning true lets the bar mark the item
     * as selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.item_main_home -> {
                immersionBar {
                    fitsSystemWindows(false)
                    statusBarDarkFont(false)
                    transparentStatusBar()
                }
            }

            R.id.item_main_mine -> {
                immersionBar {
                    fitsSystemWindows(false)
                    statusBarDarkFont(false)
                    transparentStatusBar()
                }
            }

            else -> {}
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Each pass shows or creates the selected page and hides every other page that exists, all
        // in one transaction.
        for (key in fragments.keyIterator()) {
            // A page restored with the activity (after a rotation) is found by its tag and cached.
            var fragmentOfKey = fragments[key] ?: supportFragmentManager.findFragmentByTag(key.toString())?.also { fragments.put(key, it) }
            if (key == menuItem.itemId) {
                fragmentOfKey?.let {
                    fragmentTransaction.show(it)
                } ?: also {
                    // On the first selection of a key, the new page is cached and added with the
                    // key as its tag, which the tag lookup above finds later. The else branch is
                    // not reached, because the loop visits only the two keys.
                    fragmentOfKey = when (key) {
                        R.id.item_main_home -> HomeFragment()
                        R.id.item_main_mine -> MineFragment()
                        else -> null
                    }.also {
                        fragments.put(key, it)
                    }
                    fragmentTransaction.add(R.id.fragment_container, fragmentOfKey!!, key.toString())
                }
            } else {
                fragmentOfKey?.let {
                    fragmentTransaction.hide(it)
                }
            }
        }
        fragmentTransaction.commit()
        return true
    }

    override fun createRootView(): View {
        return binding.root
    }

    override fun init() {
        // Closes every other activity, such as the launch or login screen left behind, so this
        // becomes the only screen in the task.
        ActivityUtils.finishOtherActivities(MainActivity::class.java)
        binding.navigationBar.apply {
            // null keeps the icons' own drawable colours instead of applying a tint.
            itemIconTintList = null
            setOnItemSelectedListener(this@MainActivity)
        }
        // Setting selectedItemId goes through the listener set above, so this call also builds the
        // first page.
        selectFromIntent(intent)
        presenter.checkVersion()
        AppUtils.registerAppStatusChangedListener(activityCallback)
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    private fun selectFromIntent(intent: Intent?) {
        intent?.let {
            // Without the extra, the default is the smaller menu id.
            binding.navigationBar.selectedItemId = intent.getIntExtra("extra_selected_item_id", fragments.keyAt(0))
        } ?: also {
            binding.navigationBar.selectedItemId = fragments.keyAt(0)
        }
    }

    override fun createPresenter(): VersionUpdatePresenter {
        return VersionUpdatePresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.unregisterAppStatusChangedListener(activityCallback)
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
    }

    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onConnected(netType: NetworkUtils.NetworkType) {
            presenter.checkVersion()
        }

        override fun onDisconnected() {
        }

    }

    private val activityCallback = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            // The check compares simple class names, so only this activity coming back to the
            // foreground triggers a version check.
            if (activity?.javaClass?.simpleName == this@MainActivity.javaClass.simpleName) {
                presenter.checkVersion()
            }
        }

        override fun onBackground(activity: Activity?) {}
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Lets a new intent switch tabs on the instance that is already running.
        selectFromIntent(intent)
    }
}
