package app.view

import base.BaseView

/**
 * Add-device screen: the server bound the serial number.
 */
interface DeviceAddView : BaseView {
    /**
     * No data comes with this; the screen learns only that binding succeeded.
     */
    fun bindSuccess()
}
