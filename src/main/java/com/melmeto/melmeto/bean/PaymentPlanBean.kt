/*
 * Describes one purchasable plan with its prices and display texts. Text.get picks the string that
 * matches the language AppConfigManager reports.
 */
package com.melmeto.melmeto.bean

import com.melmeto.melmeto.AppConfigManager

data class PaymentPlanBean(
    val id: String,
    val product_id: String,
    val plan_id: String?,
    val product_type: Int,
    val unit: String,
    val price: Float,
    val origin_price: Float?,
    val text: Text,
    val banner: Text?,
    val statistics: String,
    val tip: Text
) {
    data class Text(
        val hans: String,
        val hant: String,
        val en: String
    ) {
        fun get(): String {
            // This when has no else branch, so it compiles only while LanguageEnum has exactly
            // these three values.
            return when (AppConfigManager.instance.getLanguage()) {
                LanguageEnum.EN -> en
                LanguageEnum.HANT -> hant
                LanguageEnum.HANS -> hans
            }
        }
    }
}
