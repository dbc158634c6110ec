/*
 * Mutable bank card holder; idCard and realName can only be assigned inside this class.
 */
package com.galvivia.customer.bean

class MyBankCardBean {
    var bankName: String? = null
    var idCard: String? = null
        private set
    var realName: String? = null
        private set
    var account: String? = null
    var bankMobile: String? = null
}
