/*
 * Holds the subscription promotion settings for two schemes, A and B, each with title, subtitle,
 * details and button text in three languages and its own payment plan, plus auto-open and switch
 * flags. The two getters pick a scheme's text by the language read from AppConfigManager at each
 * call, so the result follows later language changes without rebuilding the bean.
 */
package com.melmeto.melmeto.bean

import com.melmeto.melmeto.AppConfigManager.instance as AppConfigManager

data class SubscribePromoteConfigureBean(
    val n: Int,
    val promote_a_hans: PromoteContent, // A号方案-简体文案
    val promote_a_hant: PromoteContent, // A号方案-繁体文案
    val promote_a_en: PromoteContent, // A号方案-英文文案
    val promote_b_hans: PromoteContent, // B号方案-简体文案
    val promote_b_hant: PromoteContent, // B号方案-繁体文案
    val promote_b_en: PromoteContent, // B号方案-英文文案
    val promote_a_payment: PaymentPlanBean, //A号方案支付信息
    val promote_b_payment: PaymentPlanBean, //B号订阅方案支付信息
    val auto_open: Boolean,
    val auto_open_payment_plan: List<PaymentPlanBean>,
    val promotion_plan_switch: Boolean

) {


    data class PromoteContent(
        val title: String,
        val subtitle: String,
        val details: String,
        var left_btn: String,
        var right_btn: String,
    )

    /**
     * The when has no else branch, so adding a LanguageEnum value stops compilation until a branch
     * is added here and in getPromoteBContent.
     */
    fun getPromoteAContent(): PromoteContent {
        return when (AppConfigManager.language) {
            LanguageEnum.EN -> promote_a_en
            LanguageEnum.HANS -> promote_a_hans
            LanguageEnum.HANT -> promote_a_hant
        }
    }

    fun getPromoteBContent(): PromoteContent {
        return when (AppConfigManager.language) {
            LanguageEnum.EN -> promote_b_en
            LanguageEnum.HANS -> promote_b_hans
            LanguageEnum.HANT -> promote_b_hant
        }
    }
}
