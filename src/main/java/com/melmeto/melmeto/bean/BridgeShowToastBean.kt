/*
 * Wraps a single nullable message string in a data class value.
 */
package com.melmeto.melmeto.bean

data class BridgeShowToastBean(
    val message: String?,
)
