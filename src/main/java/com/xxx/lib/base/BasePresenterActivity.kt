/*
 * Adds a lazily created presenter to BaseActivity: the first getPresenter() call builds it and
 * attaches this activity as its view, and onDestroy detaches it.
 */
package com.xxx.lib.base

import base.BasePresenter
import base.BaseView

/***
 * Description:基类
 */
abstract class BasePresenterActivity<V : BaseView, P : BasePresenter<in V>> : BaseActivity() {
    private var presenterInstance: P? = null

    /**
     * JvmName avoids a JVM signature clash between this getter and getPresenter().
     */
    @get:JvmName("presenterValue")
    val presenter: P get() = getPresenter()

    fun getPresenter(): P {
        if (presenterInstance == null) {
            presenterInstance = createPresenter()
            // Subclasses must implement V, since this cast treats the activity as V.
            presenterInstance?.attachView(this as V)
        }
        return presenterInstance as P
    }

    abstract fun createPresenter(): P

    override fun onDestroy() {
        super.onDestroy()
        getPresenter().detachView()
    }
}
