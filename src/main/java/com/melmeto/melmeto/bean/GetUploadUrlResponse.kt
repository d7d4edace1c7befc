/*
 * Extends BaseResponse with a list of entries, each an id and a nullable sgin.
 */
package com.melmeto.melmeto.bean

data class GetUploadUrlResponse(val data: List<Data>) : BaseResponse() {
    data class Data(
        val id: Int,
        val sgin: String?
    )
}
