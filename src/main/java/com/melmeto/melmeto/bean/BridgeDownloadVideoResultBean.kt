/*
 * Reports an outcome as a single boolean state field, nothing else.
 */
package com.melmeto.melmeto.bean

data class BridgeDownloadVideoResultBean(
    val state: Boolean
)
