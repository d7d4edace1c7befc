/*
 * Holds a category's title in three language variants, a show flag, an index, a page type and an
 * optional url.
 */
package com.melmeto.melmeto.bean

data class CategoryBean(
    val title: Title,
    val is_show: Boolean,
    val index: Int,
    val page_type: Int,
    val url: String? = null
) {
    data class Title(
        val zh_hans_cn: String,
        val zh_hant_hk: String,
        val en_us: String
    )
}
