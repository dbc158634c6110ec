package com.galvivia.customer.bean

/**
 * Holds one nullable h5Url string, so callers must handle null.
 */
data class LivingVerifyBean(val h5Url: String?)
