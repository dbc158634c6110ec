/*
 * Holds the verification code type values for registration and password reset.
 */
package com.galvivia.customer.bean

object VerifyCodeConstant {
    //1：客户注册，5：忘记密码
    const val TYPE_CUSTOMER_REGIST = "1"
    const val TYPE_FORGET_PASSWORD = "5"
}
