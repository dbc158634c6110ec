package com.galvivia.customer.bean

/**
 * Nullable token plus nested CustomerInfo holding an id, a mobile and three state strings.
 */
data class LoginBean(
    val token: String?,
    val customerInfo: CustomerInfo?
) {
    data class CustomerInfo(
        val customerId: String?,
        val mobile: String?,
        val examineState: String?,
        val bankState: String?,
        val bindState: String?
    )
}
