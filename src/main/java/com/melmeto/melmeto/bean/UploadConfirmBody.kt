/*
 * Holds only a list of integer ids, with no other fields.
 */
package com.melmeto.melmeto.bean

data class UploadConfirmBody(
    val ids: List<Int>
)
