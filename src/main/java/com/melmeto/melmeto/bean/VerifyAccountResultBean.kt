/*
 * Holds email, phone and country code, each nullable, so any may be absent.
 */
package com.melmeto.melmeto.bean

data class VerifyAccountResultBean(
    val email: String?,
    val phone: String?,
    val countryCode: String?
)
