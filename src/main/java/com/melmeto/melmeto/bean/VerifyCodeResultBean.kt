/*
 * Holds a verification code with an optional email, phone and country code.
 */
package com.melmeto.melmeto.bean

data class VerifyCodeResultBean(
    val email: String?,
    val phone: String?,
    val countryCode: String?,
    val code: String,
)
