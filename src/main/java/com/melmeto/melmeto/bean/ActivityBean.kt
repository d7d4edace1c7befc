/*
 * Immutable activity settings, where only vip_duration and money may be null.
 */
package com.melmeto.melmeto.bean

data class ActivityBean(
    val activity_switch: Boolean,
    val activity_inlet: Boolean,
    val activity_link: String,
    val vip_duration: String?,
    val money: String?,
    val title: String,
)
