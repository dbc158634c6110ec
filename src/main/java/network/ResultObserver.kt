package network

import com.xxx.lib.bean.ResponseBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of one request; network.CustomerApi calls onStart and onFinish around it. The answer is split by HEAD.CODE:
 * SUCCESS is a result, any other code a failure with HEAD.MSG; an I/O or HTTP error is a network failure, followed by
 * onComplete as after an answer. The client delivers on the main thread (ApiClientHolder).
 */
abstract class ResultObserver<T> : Observer<ResponseBean<T>> {
    open fun onStart() {}

    open fun onFinish() {}

    protected abstract fun onResult(code: String, data: T?)

    protected abstract fun onFailure(code: String?, message: String?)

    protected abstract fun onNetworkFailure(e: Throwable)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: ResponseBean<T>) {
        // A missing HEAD gives a null code, which goes to onFailure with a null message.
        val code = response.HEAD?.CODE
        // Compared as text: only exactly "0000" is a result, and BODY may still be null.
        if (code == SUCCESS) onResult(code, response.BODY) else onFailure(code, response.HEAD?.MSG)
    }

    override fun onError(e: Throwable) {
        onNetworkFailure(e)
        // RxJava sends no onComplete after onError, so every request ends in one onComplete.
        onComplete()
    }

    companion object {
        const val SUCCESS = "0000"
    }
}
