/*
 * Holds a list of file names, one string per file.
 */
package com.melmeto.melmeto.bean

data class GetUploadUrlBody(
    val file_names: List<String>
)
