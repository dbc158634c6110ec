/*
 * Mutable holder for customer auth data: payee account and ID number, bank mobile, merchant region
 * names and ids, ID validity dates, image paths and status fields.
 */
package com.galvivia.customer.bean

class CustomerAuthBean {

    var account: String ?= null
    var accountName: String ?= null
    /**
     * 收款人身份证号
     */
    var idCard: String ?= null
    /**
     * 预留手机号
     */
    var bankMobile: String ?= null
    var aName: String ?= null
    /**
     * 商户省份
     */
    var pName: String ?= null
    var cName: String ?= null
    var merAddress: String ?= null
    /**
     * 商户身份证有效期
     */
    var legal_date: String ?= null
    var legal_date_s: String ?= null
    var legal_date_e: String ?= null
    /**
     * Each image keeps a Local path and a plain path; nothing here keeps the two in step.
     */
    var backPathLocal: String ?= null
    var frontPathLocal: String ?= null
    var backPath: String ?= null
    var frontPath: String ?= null
    /**
     * These three are val fields initialised to null with no setter, unlike the rest.
     */
    val mer_status: String ?= null
    val bank_status: String ?= null
    val mer_msg: String ?= null
    var realName: String ?= null
    var mercAreaId: String ?= null
    var mercProvId: String ?= null
    var mercCityId: String ?= null
}
