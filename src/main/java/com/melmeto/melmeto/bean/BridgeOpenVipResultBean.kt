/*
 * Reports a single boolean field, updata, and nothing else.
 */
package com.melmeto.melmeto.bean

data class BridgeOpenVipResultBean(
    val updata: Boolean
)
