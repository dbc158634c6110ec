package com.xxx.lib.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import java.lang.ref.WeakReference

class CountDownButton(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    /**
     * The weak reference lets the running timer skip updates once the view has been collected
     * instead of holding it alive.
     */
    private val textViewRef = lazy { WeakReference<AppCompatTextView>(this) }

    /**
     * 获取 TextView 的弱引用
     */
    private val textView: WeakReference<AppCompatTextView>
        get() = textViewRef.value

    /** The latest timer, cancelled when the button leaves its window so that it no longer holds the button. */
    private var countDownTimer: CountDownTimer? = null


    /**
     * 更新按钮状态
     * @param curTime 当前剩余时间
     * @param buttonWeakReference 按钮的弱引用
     */
    private fun updateButton(curTime: Int, buttonWeakReference: WeakReference<AppCompatTextView>?) {
        try {
            // A value below 1 means the count has run out, so onFinish passing 0 and any zero or
            // negative count both restore the clickable state.
            if (curTime < 1) {
                // 倒计时结束时，替换文字，设置为可点击
                buttonWeakReference?.get()?.isEnabled = true
                buttonWeakReference?.get()?.text = "重新获取"
            } else {
                // 显示当前倒计时，设置为不可点击
                buttonWeakReference?.get()?.isEnabled = false
                // onTick rounds up, so a 60-second count shows 60s first rather than 59s.
                buttonWeakReference?.get()?.text = "${curTime}s"
            }
        } catch (e: Exception) {
            // 异常处理，设置为可点击，并显示为重新获取
            buttonWeakReference?.get()?.isEnabled = true
            buttonWeakReference?.get()?.text = "重新获取"
        }
    }

    /**
     * 开启倒计时
     * @param countSec 倒计时秒数
     * @param buttonWeakReference 按钮的弱引用
     */
    private fun startCountDown(
        countSec: Int,
        buttonWeakReference: WeakReference<AppCompatTextView>?
    ) {
        // 创建一个倒计时对象
        countDownTimer = object : CountDownTimer(countSec * 1000L, 1000) {
            /**
             * 倒计时完成后触发
             */
            override fun onFinish() {
                // 调用更新按钮方法
                updateButton(0, buttonWeakReference)
            }

            /**
             * 每秒触发一次
             * @param millisUntilFinished 剩余毫秒数
             */
            override fun onTick(millisUntilFinished: Long) {
                // 计算当前剩余秒数为整数
                val curSec = ((millisUntilFinished + 999) / 1000).toInt()
                // 调用更新按钮方法
                updateButton(curSec, buttonWeakReference)
            }
        }

        // 开始倒计时
        countDownTimer?.start()
    }

    /**
     * 设置倒计时
     * @param second 倒计时秒数
     */
    fun setCountDown(second: Int) {
        // Each call starts a new independent timer; an earlier timer is not cancelled and keeps
        // updating the same view.
        startCountDown(second, textView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }
}
