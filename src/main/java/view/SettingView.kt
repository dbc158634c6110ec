package view

import base.BaseView
import com.galvivia.customer.bean.VersionUpdateBean

/**
 * Settings screen: the newest version the server reports.
 */
interface SettingView : BaseView {
    /**
     * The screen gets the server's newest version, whether or not it is newer.
     */
    fun showVersionUpdate(bean: VersionUpdateBean)
}
