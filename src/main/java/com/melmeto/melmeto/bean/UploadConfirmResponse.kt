/*
 * Extends BaseResponse, adding a list of strings in its data field.
 */
package com.melmeto.melmeto.bean

data class UploadConfirmResponse(
    val data: List<String>
) : BaseResponse()
