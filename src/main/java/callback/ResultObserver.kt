package callback

/**
 * Callbacks by kind: success, failure answer (code and message) and network failure.
 */
abstract class ResultObserver<T> : network.ResultObserver<T>() {
    abstract fun onSuccess(code: String, data: T?)

    abstract fun onFail(code: String, message: String)

    abstract fun onNetworkError()

    final override fun onResult(code: String, data: T?) = onSuccess(code, data)

    /**
     * A null code or message becomes an empty string, so onFail never gets null.
     */
    final override fun onFailure(code: String?, message: String?) = onFail(code.orEmpty(), message.orEmpty())

    /**
     * The throwable is dropped.
     */
    final override fun onNetworkFailure(e: Throwable) = onNetworkError()
}
