package app.net

/**
 * Callbacks by message: a failure answer and a network failure both arrive in onError.
 */
abstract class ResultObserver<T> : network.ResultObserver<T>() {
    abstract fun onSuccess(responseCode: String?, data: T?)

    abstract fun onError(errorMessage: String?, responseCode: String?)

    final override fun onResult(code: String, data: T?) = onSuccess(code, data)

    /**
     * Arguments swap places here: onError takes the message first and the code second.
     */
    final override fun onFailure(code: String?, message: String?) = onError(message, code)

    /**
     * The throwable is dropped; onError gets the fixed notice and a null code.
     */
    final override fun onNetworkFailure(e: Throwable) = onError(NETWORK_ERROR, null)

    companion object {
        const val NETWORK_ERROR = "网络异常，请检查网络后重试"
    }
}
