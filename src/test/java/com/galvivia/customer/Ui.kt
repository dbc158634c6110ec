package com.galvivia.customer

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.galvivia.customer.ui.activity.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** What the tests do as a user: start from a clean install, log in, read the last toast. */
object Ui {
    /** blankj keeps its preference objects across tests: empty them for a fresh install. */
    fun freshInstall() {
        // The backend starts before the preferences are cleared.
        Backend.start()
        // Each name is a preference file the app writes; a file left off this list would carry
        // state into the next test. clear(true) commits at once instead of applying later.
        listOf("app_config", "login", "customer", "device").forEach { SPUtils.getInstance(it).clear(true) }
    }

    /** Logs in through the login screen; returns the login activity (finished on success). */
    fun login(mobile: String = "13800138000", password: String = "abc123456"): Activity {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        a.findViewById<EditText>(R.id.accountInput).setText(mobile)
        a.findViewById<EditText>(R.id.passwordInput).setText(password)
        a.findViewById<CheckBox>(R.id.agreementCheckBox).isChecked = true
        a.findViewById<Button>(R.id.loginButton).performClick()
        // Login is answered by the backend on another thread, so the test waits until the screen
        // finishes.
        Backend.await { a.isFinishing }
        return a
    }

    /** Runs the block and returns the code it exits the process with (the exit itself is stopped), or null. */
    @Suppress("DEPRECATION", "removal")
    fun exitCode(block: () -> Unit): Int? {
        // Exit is a local SecurityException subclass, so the catch below takes only the exit
        // status and lets other security errors through. Throwing from checkExit stops
        // System.exit.
        class Exit(val status: Int) : SecurityException()
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            /**
             * All other permission checks pass, including the one needed to restore the previous
             * manager.
             */
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        return try {
            block(); null
        } catch (e: Exit) {
            e.status
        } finally {
            // The previous manager is restored even when the block throws something else.
            System.setSecurityManager(previous)
        }
    }

    /** The text of the latest toast (blankj shows its own view in the toast). */
    fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        t.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }
}
