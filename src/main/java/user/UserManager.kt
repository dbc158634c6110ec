/*
 * Keeps three Prefs stores, each opened on first use. saveCustomer writes the session and approval
 * states into the customer store, and token, userId, isLoggedIn and cache read them back.
 */
package user

import config.Prefs

/**
 * The logged-in customer: token, id, mobile and the examine/bank/bind states, and the remembered account.
 */
object UserManager {
    private val login by lazy { Prefs("login") }
    private val customer by lazy { Prefs("customer") }
    private val device by lazy { Prefs("device") }

    /** States cached by the home and mine screens. */
    val cache get() = customer

    /**
     * Only touches login, so that store is created now rather than on its first read.
     */
    fun load() {
        login
    }

    fun prefs() = login

    fun loginPrefs() = login

    fun customerPrefs() = customer

    fun preferences() = device

    fun saveCustomer(
        token: String?,
        userId: String?,
        mobile: String?,
        examineState: String?,
        bankState: String?,
        bindState: String?,
    ) {
        customer.put("key_token", token)
        customer.put("key_user_id", userId)
        customer.put("key_mobile", mobile)
        customer.put("key_examine_state", examineState)
        customer.put("key_bank_state", bankState)
        customer.put("key_bind_state", bindState)
    }

    /**
     * True only when both are non-blank: a token with a blank user id counts as logged out.
     */
    fun isLoggedIn() = token().isNotBlank() && userId().isNotBlank()

    fun token() = customer.getString("key_token")

    fun userId() = customer.getString("key_user_id")

    fun getUserId() = userId()
}
