package com.melmeto.melmeto.bean

/**
 * Note推广配置
 */
data class NotePromoteConfigureBean(
    val promote: Boolean,
    val n: Int,
    val max_show: Int,
    val download_url: String
)
