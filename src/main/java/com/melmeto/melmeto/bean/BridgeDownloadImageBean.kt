/*
 * Carries one nullable image_url string, so readers must handle null.
 */
package com.melmeto.melmeto.bean

data class BridgeDownloadImageBean(
    val image_url: String?
)
