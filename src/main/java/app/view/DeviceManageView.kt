package app.view

import base.BaseView
import com.galvivia.customer.bean.DeviceInfoBean

/**
 * Device screen: the customer's bound device.
 */
interface DeviceManageView : BaseView {
    /**
     * Any field of info may be null; the server sends each one as a string.
     */
    fun showDeviceInfo(info: DeviceInfoBean)
}
