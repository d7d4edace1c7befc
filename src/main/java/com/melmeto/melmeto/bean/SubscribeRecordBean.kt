/*
 * Pairs an account and goods name with a VIP expiry timestamp.
 */
package com.melmeto.melmeto.bean

data class SubscribeRecordBean(
    var account: String,
    var goodsName: String,
    var vipExpiredTime: Long
)
