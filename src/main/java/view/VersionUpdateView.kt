package view

import base.BaseView
import com.galvivia.customer.bean.VersionUpdateBean

/**
 * A screen that checks for a new version (the main screen): the newest version the server reports.
 */
interface VersionUpdateView : BaseView {
    /**
     * Same bean type that LoginView and SettingView receive.
     */
    fun showVersionUpdate(bean: VersionUpdateBean)
}
