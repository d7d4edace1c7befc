/*
 * Carries a promotion setting: an on/off flag, a display cap, a model number, a target package
 * name, and Chinese and English content, each given both as a card and as a media-only form.
 */
package com.melmeto.melmeto.bean

data class PromoteConfigureBean(
    val n: Int,
    val promote: Boolean,
    val max_show: Int,
    val promote_model: Int,
    val package_name: String,
    val promote_chinese: PromoteContent,
    val promote_english: PromoteContent,
    val promote_other_chinese: PromoteContent2,
    val promote_other_english: PromoteContent2
) {
    /**
     * Card form: icon, title, subtitle, button label, image and app link.
     */
    data class PromoteContent(
        val icon: String,
        val title: String,
        val app_url: String,
        val icon_pro: String,
        val sub_title: String,
        val button_title: String,
        val image_url: String
    )
    /**
     * Media-only form: an image, a video and an app link.
     */
    data class PromoteContent2(
        val image_url: String,
        val video_url: String,
        val app_url: String
    )
}
