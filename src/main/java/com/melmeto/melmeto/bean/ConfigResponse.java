/*
 * Holds the application configuration as one object: on/off flags, per-locale string fields,
 * version and notice fields, scoring values, a string map and nested configuration beans. Nothing
 * here computes or checks values; getters return the stored references and setters overwrite them
 * directly. Most fields start at Java defaults (false, 0, null), but a few start with other
 * values, so a missing value does not always read as null or false. About a dozen fields have no
 * setter and can only be read through this class, and the transient isCache flag sits outside the
 * serialized form and changes only through setCache.
 */
package com.melmeto.melmeto.bean;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ConfigResponse {
    /**
     * Read-only here because there is no setter; it defaults to false.
     */
    private boolean all_platform_switch;
    /**
     * Stored as given and has no setter; getCategorys returns this same list, or null when it was
     * never filled, so callers must null-check before iterating.
     */
    private List<CategoryBean> categorys;
    /**
     * Null until it is set; the CompanyInfoBean constructor's empty strings apply only once an
     * instance is stored here.
     */
    private CompanyInfoBean company_info;
    /**
     * Null by default and has a setter; this class never compares it with new_version.
     */
    private String google_new_version;
    /**
     * The h5 string fields follow a locale-by-topic pattern: en_us and zh_hans_cn each have six
     * topics, while zh_hant_hk has only video_cognition and video_voice, so a caller choosing by
     * locale needs a fallback for the other four topics. All fourteen are null until set.
     */
    private String h5_url_en_us_privacy;
    private String h5_url_en_us_terms;
    private String h5_url_en_us_tutorial;
    private String h5_url_en_us_video_cognition;
    private String h5_url_en_us_video_course;
    private String h5_url_en_us_video_voice;
    private String h5_url_zh_hans_cn_privacy;
    private String h5_url_zh_hans_cn_terms;
    private String h5_url_zh_hans_cn_tutorial;
    private String h5_url_zh_hans_cn_video_cognition;
    private String h5_url_zh_hans_cn_video_course;
    private String h5_url_zh_hans_cn_video_voice;
    private String h5_url_zh_hant_hk_video_cognition;
    private String h5_url_zh_hant_hk_video_voice;
    /**
     * Like the other flags without setters (launch_screen_switch, voice_switch, is_open_login and
     * the is_show_* group apart from is_show_company_info), this is read-only here with a false
     * default.
     */
    private boolean image_switch;
    /**
     * transient keeps this flag out of Java serialization and, under Gson's default rules, out of
     * JSON, so it holds only what setCache last stored and starts false on every fresh instance.
     */
    private transient boolean isCache;
    private boolean is_open_login;
    /**
     * Its setter is named set_show_company_info rather than set_is_show_company_info, so search
     * for that name.
     */
    private boolean is_show_company_info;
    private boolean is_show_invite;
    private boolean is_show_phone;
    private boolean is_show_promoter_home;
    private boolean is_show_promoter_set;
    private boolean launch_screen_switch;
    /**
     * new_version and new_version_md5 start null, unlike new_version_description and
     * new_version_download_url, which start empty; check for null before calling string methods on
     * them.
     */
    private String new_version;
    private String new_version_md5;
    private boolean notehot_ai;
    /**
     * Null until setNotehot_ai_configure runs, independently of the notehot_ai flag, so the flag
     * being true does not guarantee that this bean is present.
     */
    private NotePromoteConfigureBean notehot_ai_configure;
    /**
     * Defaults to 0, like notice_type; the start and end times are kept as raw strings and are
     * neither parsed nor ordered here.
     */
    private int notice_count_max;
    private String notice_end_time;
    private String notice_id;
    private String notice_start_time;
    private int notice_type;
    private String notice_url_en_us;
    private String notice_url_zh_hans_cn;
    private boolean painting_assistant;
    private String paper;
    /**
     * promote_configure, notehot_ai_configure and subscribe_promote_configure are all null by
     * default; only the last has no setter.
     */
    private PromoteConfigureBean promote_configure;
    /**
     * These three are boxed types, so they can be null; unboxing an unset value into int or
     * boolean throws NullPointerException, unlike the primitive fields, which default to 0 or
     * false.
     */
    private Integer score_base_value;
    private Integer score_max_count;
    private Boolean score_switch;
    /**
     * Stored and returned as the same Map reference with no copying, so a caller's edits after
     * setStr_replace_samples show through getStr_replace_samples; null until set.
     */
    private Map<String, String> str_replace_samples;
    private SubscribePromoteConfigureBean subscribe_promote_configure;
    private boolean voice_switch;
    /**
     * These two strings and invite_url start empty, so they read as "" rather than null on a fresh
     * instance, though their setters accept null.
     */
    private String new_version_description = "";
    private String new_version_download_url = "";
    /**
     * Final with no setter, so this class only reads it; while it holds this initial value it is
     * the immutable empty list, and calling add on the returned list throws
     * UnsupportedOperationException.
     */
    private final List<PaymentPlanBean> payment_plans = Collections.emptyList();
    private String invite_url = "";
    /**
     * Both start true, so a fresh instance returns true for text_review and ip_in_china until a
     * setter stores false.
     */
    private boolean text_review = true;
    private boolean ip_in_china = true;
    /**
     * url_promoter and is_show_appfeedback are final and are set only in the constructor, to ""
     * and true; no setter can change them afterwards.
     */
    private final String url_promoter;
    private final boolean is_show_appfeedback;

    /**
     * This no-argument constructor is the only one, so every instance starts with the field
     * defaults above plus these two final values.
     */
    public ConfigResponse() {
        url_promoter = "";
        is_show_appfeedback = true;
    }

    public final boolean getAll_platform_switch() {
        return all_platform_switch;
    }

    public final List<CategoryBean> getCategorys() {
        return categorys;
    }

    public final CompanyInfoBean getCompany_info() {
        return company_info;
    }

    public final String getGoogle_new_version() {
        return google_new_version;
    }

    public final String getH5_url_en_us_privacy() {
        return h5_url_en_us_privacy;
    }

    public final String getH5_url_en_us_terms() {
        return h5_url_en_us_terms;
    }

    public final String getH5_url_en_us_tutorial() {
        return h5_url_en_us_tutorial;
    }

    public final String getH5_url_en_us_video_cognition() {
        return h5_url_en_us_video_cognition;
    }

    public final String getH5_url_en_us_video_course() {
        return h5_url_en_us_video_course;
    }

    public final String getH5_url_en_us_video_voice() {
        return h5_url_en_us_video_voice;
    }

    public final String getH5_url_zh_hans_cn_privacy() {
        return h5_url_zh_hans_cn_privacy;
    }

    public final String getH5_url_zh_hans_cn_terms() {
        return h5_url_zh_hans_cn_terms;
    }

    public final String getH5_url_zh_hans_cn_tutorial() {
        return h5_url_zh_hans_cn_tutorial;
    }

    public final String getH5_url_zh_hans_cn_video_cognition() {
        return h5_url_zh_hans_cn_video_cognition;
    }

    public final String getH5_url_zh_hans_cn_video_course() {
        return h5_url_zh_hans_cn_video_course;
    }

    public final String getH5_url_zh_hans_cn_video_voice() {
        return h5_url_zh_hans_cn_video_voice;
    }

    public final String getH5_url_zh_hant_hk_video_cognition() {
        return h5_url_zh_hant_hk_video_cognition;
    }

    public final String getH5_url_zh_hant_hk_video_voice() {
        return h5_url_zh_hant_hk_video_voice;
    }

    public final boolean getImage_switch() {
        return image_switch;
    }

    public final String getInvite_url() {
        return invite_url;
    }

    public final boolean getIp_in_china() {
        return ip_in_china;
    }

    public final boolean getLaunch_screen_switch() {
        return launch_screen_switch;
    }

    public final String getNew_version() {
        return new_version;
    }

    public final String getNew_version_description() {
        return new_version_description;
    }

    public final String getNew_version_download_url() {
        return new_version_download_url;
    }

    public final String getNew_version_md5() {
        return new_version_md5;
    }

    public final boolean getNotehot_ai() {
        return notehot_ai;
    }

    public final NotePromoteConfigureBean getNotehot_ai_configure() {
        return notehot_ai_configure;
    }

    public final int getNotice_count_max() {
        return notice_count_max;
    }

    public final String getNotice_end_time() {
        return notice_end_time;
    }

    public final String getNotice_id() {
        return notice_id;
    }

    public final String getNotice_start_time() {
        return notice_start_time;
    }

    public final int getNotice_type() {
        return notice_type;
    }

    public final String getNotice_url_en_us() {
        return notice_url_en_us;
    }

    public final String getNotice_url_zh_hans_cn() {
        return notice_url_zh_hans_cn;
    }

    public final boolean getPainting_assistant() {
        return painting_assistant;
    }

    public final String getPaper() {
        return paper;
    }

    /**
     * Returns the list reference itself, not a copy.
     */
    public final List<PaymentPlanBean> getPayment_plans() {
        return payment_plans;
    }

    public final PromoteConfigureBean getPromote_configure() {
        return promote_configure;
    }

    public final Integer getScore_base_value() {
        return score_base_value;
    }

    public final Integer getScore_max_count() {
        return score_max_count;
    }

    public final Boolean getScore_switch() {
        return score_switch;
    }

    public final Map<String, String> getStr_replace_samples() {
        return str_replace_samples;
    }

    public final SubscribePromoteConfigureBean getSubscribe_promote_configure() {
        return subscribe_promote_configure;
    }

    public final boolean getText_review() {
        return text_review;
    }

    public final String getUrl_promoter() {
        return url_promoter;
    }

    public final boolean getVoice_switch() {
        return voice_switch;
    }

    /**
     * Named isCache, while the other flags use get... or is_... names; it reads the transient
     * field rather than a serialized value.
     */
    public final boolean isCache() {
        return isCache;
    }

    /**
     * The is_* accessors return primitive flags that default to false, except is_show_appfeedback,
     * which the constructor fixes at true.
     */
    public final boolean is_open_login() {
        return is_open_login;
    }

    public final boolean is_show_appfeedback() {
        return is_show_appfeedback;
    }

    public final boolean is_show_company_info() {
        return is_show_company_info;
    }

    public final boolean is_show_invite() {
        return is_show_invite;
    }

    public final boolean is_show_phone() {
        return is_show_phone;
    }

    public final boolean is_show_promoter_home() {
        return is_show_promoter_home;
    }

    public final boolean is_show_promoter_set() {
        return is_show_promoter_set;
    }

    /**
     * The only way isCache changes; the value marks this instance only and is not carried through
     * serialization.
     */
    public final void setCache(boolean isCache) {
        this.isCache = isCache;
    }

    public final void setCompany_info(CompanyInfoBean company_info) {
        this.company_info = company_info;
    }

    public final void setGoogle_new_version(String google_new_version) {
        this.google_new_version = google_new_version;
    }

    public final void setH5_url_en_us_privacy(String h5_url_en_us_privacy) {
        this.h5_url_en_us_privacy = h5_url_en_us_privacy;
    }

    public final void setH5_url_en_us_terms(String h5_url_en_us_terms) {
        this.h5_url_en_us_terms = h5_url_en_us_terms;
    }

    public final void setH5_url_en_us_tutorial(String h5_url_en_us_tutorial) {
        this.h5_url_en_us_tutorial = h5_url_en_us_tutorial;
    }

    public final void setH5_url_en_us_video_cognition(String h5_url_en_us_video_cognition) {
        this.h5_url_en_us_video_cognition = h5_url_en_us_video_cognition;
    }

    public final void setH5_url_en_us_video_course(String h5_url_en_us_video_course) {
        this.h5_url_en_us_video_course = h5_url_en_us_video_course;
    }

    public final void setH5_url_en_us_video_voice(String h5_url_en_us_video_voice) {
        this.h5_url_en_us_video_voice = h5_url_en_us_video_voice;
    }

    public final void setH5_url_zh_hans_cn_privacy(String h5_url_zh_hans_cn_privacy) {
        this.h5_url_zh_hans_cn_privacy = h5_url_zh_hans_cn_privacy;
    }

    public final void setH5_url_zh_hans_cn_terms(String h5_url_zh_hans_cn_terms) {
        this.h5_url_zh_hans_cn_terms = h5_url_zh_hans_cn_terms;
    }

    public final void setH5_url_zh_hans_cn_tutorial(String h5_url_zh_hans_cn_tutorial) {
        this.h5_url_zh_hans_cn_tutorial = h5_url_zh_hans_cn_tutorial;
    }

    public final void setH5_url_zh_hans_cn_video_cognition(String h5_url_zh_hans_cn_video_cognition) {
        this.h5_url_zh_hans_cn_video_cognition = h5_url_zh_hans_cn_video_cognition;
    }

    public final void setH5_url_zh_hans_cn_video_course(String h5_url_zh_hans_cn_video_course) {
        this.h5_url_zh_hans_cn_video_course = h5_url_zh_hans_cn_video_course;
    }

    public final void setH5_url_zh_hans_cn_video_voice(String h5_url_zh_hans_cn_video_voice) {
        this.h5_url_zh_hans_cn_video_voice = h5_url_zh_hans_cn_video_voice;
    }

    public final void setH5_url_zh_hant_hk_video_cognition(String h5_url_zh_hant_hk_video_cognition) {
        this.h5_url_zh_hant_hk_video_cognition = h5_url_zh_hant_hk_video_cognition;
    }

    public final void setH5_url_zh_hant_hk_video_voice(String h5_url_zh_hant_hk_video_voice) {
        this.h5_url_zh_hant_hk_video_voice = h5_url_zh_hant_hk_video_voice;
    }

    public final void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public final void setIp_in_china(boolean ip_in_china) {
        this.ip_in_china = ip_in_china;
    }

    public final void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public final void setNew_version_description(String new_version_description) {
        this.new_version_description = new_version_description;
    }

    public final void setNew_version_download_url(String new_version_download_url) {
        this.new_version_download_url = new_version_download_url;
    }

    public final void setNew_version_md5(String new_version_md5) {
        this.new_version_md5 = new_version_md5;
    }

    public final void setNotehot_ai(boolean notehot_ai) {
        this.notehot_ai = notehot_ai;
    }

    public final void setNotehot_ai_configure(NotePromoteConfigureBean notehot_ai_configure) {
        this.notehot_ai_configure = notehot_ai_configure;
    }

    public final void setNotice_count_max(int notice_count_max) {
        this.notice_count_max = notice_count_max;
    }

    public final void setNotice_end_time(String notice_end_time) {
        this.notice_end_time = notice_end_time;
    }

    public final void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public final void setNotice_start_time(String notice_start_time) {
        this.notice_start_time = notice_start_time;
    }

    public final void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public final void setNotice_url_en_us(String notice_url_en_us) {
        this.notice_url_en_us = notice_url_en_us;
    }

    public final void setNotice_url_zh_hans_cn(String notice_url_zh_hans_cn) {
        this.notice_url_zh_hans_cn = notice_url_zh_hans_cn;
    }

    public final void setPainting_assistant(boolean painting_assistant) {
        this.painting_assistant = painting_assistant;
    }

    public final void setPaper(String paper) {
        this.paper = paper;
    }

    public final void setPromote_configure(PromoteConfigureBean promote_configure) {
        this.promote_configure = promote_configure;
    }

    public final void setScore_base_value(Integer score_base_value) {
        this.score_base_value = score_base_value;
    }

    public final void setScore_max_count(Integer score_max_count) {
        this.score_max_count = score_max_count;
    }

    /**
     * Accepts null, which makes getScore_switch return null, so any caller that unboxes the result
     * must guard against it.
     */
    public final void setScore_switch(Boolean score_switch) {
        this.score_switch = score_switch;
    }

    /**
     * Stores the caller's map directly; pass an unmodifiable or private copy if later edits to the
     * original should not show up here.
     */
    public final void setStr_replace_samples(Map<String, String> str_replace_samples) {
        this.str_replace_samples = str_replace_samples;
    }

    public final void setText_review(boolean text_review) {
        this.text_review = text_review;
    }

    public final void set_show_company_info(boolean is_show_company_info) {
        this.is_show_company_info = is_show_company_info;
    }
}
