/*
 * Holds a single nullable image path string for certificate uploads.
 */
package com.galvivia.customer.bean

data class UploadCertificatesBean(
    val imgPath: String?
)
