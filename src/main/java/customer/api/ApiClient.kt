package customer.api

/**
 * The endpoints of the one client (network.ApiClientHolder).
 */
object ApiClient {
    /**
     * Hands back CustomerApi.api itself; nothing is built here.
     */
    fun getService(): CustomerApi.CustomerService = CustomerApi.api
}
