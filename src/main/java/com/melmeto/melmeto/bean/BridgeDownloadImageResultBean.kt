/*
 * Reports an outcome as a single boolean state field.
 */
package com.melmeto.melmeto.bean

data class BridgeDownloadImageResultBean(
    val state: Boolean
)
