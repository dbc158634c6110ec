package com.galvivia.customer.bean

/**
 * Carries one nullable ocrState string, a field HomeBean also holds.
 */
data class LivingVerifyStateBean(val ocrState: String?)
