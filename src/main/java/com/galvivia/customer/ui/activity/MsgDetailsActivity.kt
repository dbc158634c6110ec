/*
 * Shows one message passed entirely through intent string extras, and marks it read when it
 * arrives in the unread state. start packs the title, content, time, state, id and type into the
 * intent. init unpacks them, fills the views and, only for the unread state, calls
 * MessageReadPresenter.markMessageRead.
 */
package com.galvivia.customer.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.galvivia.customer.bean.MsgConstant
import com.xxx.lib.base.BasePresenterActivity
import app.binding.MsgDetailsBinding
import app.customer.MessageReadPresenter
import base.BaseView

class MsgDetailsActivity : BasePresenterActivity<BaseView, MessageReadPresenter>() {

    private val binding by lazy { MsgDetailsBinding.inflate(layoutInflater) }

    override fun getContentView(): View {
        return binding.root
    }

    override fun init() {
        setTitle("消息详情")

        val title = intent.getStringExtra("extra_title")
        val content = intent.getStringExtra("extra_content")
        val time = intent.getStringExtra("extra_time")

        binding.titleText.setText(title)
        binding.contentText.setText(content)
        // A null time hides the time row instead of showing it empty.
        binding.timeText.visibility = if (time != null) View.VISIBLE else View.GONE
        binding.timeText.setText(time)

        // Only STATE_UN_READ triggers the call; any other or missing state skips it.
        if (intent.getStringExtra("extra_state") == MsgConstant.STATE_UN_READ) {
            val msgId = intent.getStringExtra("extra_message_id")
            val type = intent.getStringExtra("extra_type")
            // Id and type may be null if the caller passed none; they are forwarded as given.
            getPresenter().markMessageRead(msgId, type)
        }
    }

    override fun createPresenter(): MessageReadPresenter {
        return MessageReadPresenter()
    }

    companion object {
        fun start(
            context: Context?, title: String?, content: String?,
            time: String?, state: String?, messageId: String?, type: String?
        ) {
            // A null context makes start do nothing; all the other arguments may be null.
            if (context == null) return
            val intent = Intent(context, MsgDetailsActivity::class.java)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_content", content)
            intent.putExtra("extra_time", time)
            intent.putExtra("extra_state", state)
            intent.putExtra("extra_message_id", messageId)
            intent.putExtra("extra_type", type)
            context.startActivity(intent)
        }
    }

}
