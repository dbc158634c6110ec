/*
 * Groups the business type keys and image type codes used for ID card and bank card images.
 */
package com.galvivia.customer.bean

object UploadCertificatesConstant {
    //业务类型
    const val BIZ_TYPE_ID_CARD = "idImg"
    const val BIZ_TYPE_BANK_CARD = "stCard"
    //图片类型，1：身份证正面，2：身份证反面，6：银行卡
    const val IMAGE_TYPE_ID_CARD_FRONT = "1"
    const val IMAGE_TYPE_ID_CARD_BACK= "2"
    const val IMAGE_TYPE_BANK_CARD = "6"
}
