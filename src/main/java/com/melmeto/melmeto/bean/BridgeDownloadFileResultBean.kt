/*
 * Reports a boolean state together with a non-null file_path string.
 */
package com.melmeto.melmeto.bean

data class BridgeDownloadFileResultBean(
    val state: Boolean,
    val file_path: String
)
