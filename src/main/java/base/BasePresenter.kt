package base

/**
 * Presenter base: the view is held from attachView until detachView, so callbacks after that are no-ops.
 */
open class BasePresenter<V> {
    /**
     * Null before attachView and after detachView, so callers must check it before use.
     */
    var mView: V? = null
        private set

    val currentView: V? get() = mView

    fun attachView(view: V) {
        mView = view
    }

    fun detachView() {
        mView = null
    }
}
