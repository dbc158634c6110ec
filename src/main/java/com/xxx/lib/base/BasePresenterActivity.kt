package com.xxx.lib.base

import base.BasePresenter
import base.BaseView

/***
 * Description:基类
 */
abstract class BasePresenterActivity<V : BaseView, P : BasePresenter<V>> : BaseActivity() {
    private var presenter: P? = null

    /**
     * Created and attached on first call. onDestroy calls this too, so an unused presenter is
     * created only to be detached.
     */
    fun getPresenter(): P {
        if (presenter == null) {
            presenter = createPresenter()
            presenter?.attachView(this as V)
        }
        return presenter as P
    }

    abstract fun createPresenter(): P

    override fun onDestroy() {
        super.onDestroy()
        getPresenter().detachView()
    }
}
