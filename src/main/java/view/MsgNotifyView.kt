package view

import base.BaseView
import com.galvivia.customer.bean.MsgNotifyBean

/**
 * A message list page: one page of notices or personal messages, or a failed load.
 */
interface MsgNotifyView : BaseView {
    /**
     * Receives one page per call, never the whole list.
     */
    fun showNotifications(bean: MsgNotifyBean)

    fun onLoadError()
}
