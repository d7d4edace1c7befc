/*
 * Carries one nullable file_url string, so readers must handle null.
 */
package com.melmeto.melmeto.bean

data class BridgeDownloadFileBean(
    val file_url: String?
)
