/*
 * Carries a single non-null index, held as a String.
 */
package com.melmeto.melmeto.bean

data class BridgeOpenVipBean(
    val index: String
)
