/*
 * Every function passes its arguments unchanged to the network.CustomerApi request it calls, after
 * casting the observer to the type argument that request declares, and returns whatever that
 * request returns. Because of erasure the cast checks nothing at run time, so a mismatched body
 * type is not caught here. Most functions send one String body; uploadCertificate is the only one
 * that sends two multipart parts.
 */
package app.api

import network.ResultObserver
import okhttp3.MultipartBody
import network.CustomerApi as Requests

/**
 * The requests under the names the presenters use; each runs the chain of network.CustomerApi on its endpoint.
 */
object CustomerApi {
    // The presenters' observers differ only in the nullability of the body type, which is erased.
    @Suppress("UNCHECKED_CAST")
    private fun <T> ResultObserver<*>.typed() = this as ResultObserver<T>

    fun login(body: String, observer: ResultObserver<*>) = Requests.login(body, observer.typed())

    fun register(body: String, observer: ResultObserver<*>) = Requests.register(body, observer.typed())

    /**
     * This calls verifyCode, so the presenters' name and the request's name differ. The same holds
     * for changePassword (modifyPassword), checkVersion (versionUpdate) and getVerifyState
     * (livingVerifyState).
     */
    fun sendSmsCode(body: String, observer: ResultObserver<*>) = Requests.verifyCode(body, observer.typed())

    fun resetPassword(body: String, observer: ResultObserver<*>) = Requests.resetPassword(body, observer.typed())

    fun changePassword(body: String, observer: ResultObserver<*>) = Requests.modifyPassword(body, observer.typed())

    fun checkVersion(body: String, observer: ResultObserver<*>) = Requests.versionUpdate(body, observer.typed())

    fun getHome(body: String, observer: ResultObserver<*>) = Requests.home(body, observer.typed())

    fun loadMine(body: String, observer: ResultObserver<*>) = Requests.mine(body, observer.typed())

    fun loadNotifications(body: String, observer: ResultObserver<*>) = Requests.msgNotify(body, observer.typed())

    /**
     * readMessage and markMessageRead both call Requests.readMessage with their body, so the two
     * names send the same request.
     */
    fun readMessage(body: String, observer: ResultObserver<*>) = Requests.readMessage(body, observer.typed())

    fun markMessageRead(body: String, observer: ResultObserver<*>) = Requests.readMessage(body, observer.typed())

    fun loadTradeRecords(body: String, observer: ResultObserver<*>) = Requests.tradeRecord(body, observer.typed())

    fun loadTradeInfo(body: String, observer: ResultObserver<*>) = Requests.tradeInfo(body, observer.typed())

    fun loadBankCards(body: String, observer: ResultObserver<*>) = Requests.myBankCard(body, observer.typed())

    fun bindBankCard(body: String, observer: ResultObserver<*>) = Requests.addBankCard(body, observer.typed())

    fun loadOpeningBanks(body: String, observer: ResultObserver<*>) = Requests.openingBank(body, observer.typed())

    fun getAuthInfo(body: String, observer: ResultObserver<*>) = Requests.customerAuth(body, observer.typed())

    fun submitAuth(body: String, observer: ResultObserver<*>) = Requests.customerAuthResult(body, observer.typed())

    fun getRegionList(body: String, observer: ResultObserver<*>) = Requests.region(body, observer.typed())

    /**
     * The picture and its message go as two separate multipart parts, in the order file, then
     * message.
     */
    fun uploadCertificate(file: MultipartBody.Part, message: MultipartBody.Part, observer: ResultObserver<*>) =
        Requests.uploadCertificates(file, message, observer.typed())

    fun getDeviceInfo(body: String, observer: ResultObserver<*>) = Requests.deviceInfo(body, observer.typed())

    fun bindSequence(body: String, observer: ResultObserver<*>) = Requests.bindSequence(body, observer.typed())

    fun getVerifyState(body: String, observer: ResultObserver<*>) = Requests.livingVerifyState(body, observer.typed())

    /**
     * getVerify calls livingVerify, while getVerifyState above calls livingVerifyState; these are
     * two distinct requests.
     */
    fun getVerify(body: String, observer: ResultObserver<*>) = Requests.livingVerify(body, observer.typed())
}
