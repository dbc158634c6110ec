/*
 * A ResultObserver whose onStart, onSuccess, onError and onComplete are all empty, for requests
 * whose outcome is ignored, such as HomePresenter.readMessage.
 */
package app.customer

import app.net.ResultObserver

class NoOpCallback : ResultObserver<Any?>() {
    override fun onStart() {
        /* no-op */
    }

    override fun onSuccess(responseCode: String?, data: Any?) {
        /* no-op */
    }

    override fun onError(errorMessage: String?, responseCode: String?) {
        /* no-op */
    }

    override fun onComplete() {
        /* no-op */
    }
}
