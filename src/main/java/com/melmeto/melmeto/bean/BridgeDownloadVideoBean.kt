/*
 * Carries one nullable video_url string, so readers must handle null.
 */
package com.melmeto.melmeto.bean

data class BridgeDownloadVideoBean(
    val video_url: String?
)
