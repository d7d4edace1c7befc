/*
 * Gives each property an explicit JSON key such as Authorization or X-Client-Version through the
 * aliased SerializedName import. Because the annotation targets the backing field, Gson reads and
 * writes those keys instead of the Kotlin property names.
 */
package com.melmeto.melmeto.bean

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only authorization, clientSSAID, clientOAID and clientIMEI are nullable, and the other six are
 * declared non-null.
 */
data class BridgeParamsBean(
    @field:b_2("Authorization") val authorization: String?,
    @field:b_2("X-Client-SSAID") val clientSSAID: String?,
    @field:b_2("X-Client-Language") val clientLanguage: String,
    @field:b_2("X-Client-Request-Uuid") val clientRequestUuid: String,
    @field:b_2("X-Client-System") val clientSystem: String,
    @field:b_2("X-Client-Timestamp") val clientTimestamp: String,
    @field:b_2("X-Client-Type") val clientType: String,
    @field:b_2("X-Client-Version") val clientVersion: String,
    @field:b_2("X-Client-OAID") val clientOAID: String?,
    @field:b_2("X-Client-IMEI") val clientIMEI: String?
)
