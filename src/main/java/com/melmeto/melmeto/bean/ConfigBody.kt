/*
 * Holds one list of strings in the field bro_app_lists.
 */
package com.melmeto.melmeto.bean

data class ConfigBody(
    val bro_app_lists: List<String>,
)
