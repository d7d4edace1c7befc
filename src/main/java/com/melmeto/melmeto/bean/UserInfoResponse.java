/*
 * Account status reply combining a user record, an activity bean, usage counters and several
 * expiry times. Counters come in pairs of current and maximum free uses for general, image and
 * voice use, and ban expiries exist separately for image and voice. Every field has a getter, and
 * all but activity also have a setter.
 */
package com.melmeto.melmeto.bean;

public final class UserInfoResponse {

    /**
     * Activity has no setter in this class, so it stays null after construction.
     */
    private ActivityBean activity;
    /**
     * free_times and max_free_times are ints defaulting to 0; nothing here keeps the current count
     * at or below the maximum.
     */
    private int free_times;
    private long image_ban_expired_at;
    private int image_free_times;
    private int image_max_free_times;
    /**
     * The invite code starts as an empty string, while invite_user_id is a boxed Integer that
     * stays null until set.
     */
    private String invite_code = "";
    private Integer invite_user_id;
    private int invite_users_count;
    /**
     * Expiry fields are plain longs defaulting to 0, except vip_expired_at, which is a boxed Long.
     */
    private long invite_vip_expired_at;
    private int max_free_times;
    private UserBean user;
    /**
     * Boxed Long, so null can mark an absent expiry; unboxing getVip_expired_at() into a long
     * without a null check throws NullPointerException.
     */
    private Long vip_expired_at;
    private long voice_ban_expired_at;
    private int voice_free_times;
    private int voice_max_free_times;
    /**
     * Its accessors are named is_cache and set_cache rather than following the get/set pattern of
     * the other fields.
     */
    private boolean is_cache;

    public final ActivityBean getActivity() {
        return this.activity;
    }

    public final int getFree_times() {
        return this.free_times;
    }

    public final long getImage_ban_expired_at() {
        return this.image_ban_expired_at;
    }

    public final int getImage_free_times() {
        return this.image_free_times;
    }

    public final int getImage_max_free_times() {
        return this.image_max_free_times;
    }

    public final String getInvite_code() {
        return this.invite_code;
    }

    public final Integer getInvite_user_id() {
        return this.invite_user_id;
    }

    public final int getInvite_users_count() {
        return this.invite_users_count;
    }

    public final long getInvite_vip_expired_at() {
        return this.invite_vip_expired_at;
    }

    public final int getMax_free_times() {
        return this.max_free_times;
    }

    public final UserBean getUser() {
        return this.user;
    }

    public final Long getVip_expired_at() {
        return this.vip_expired_at;
    }

    public final long getVoice_ban_expired_at() {
        return this.voice_ban_expired_at;
    }

    public final int getVoice_free_times() {
        return this.voice_free_times;
    }

    public final int getVoice_max_free_times() {
        return this.voice_max_free_times;
    }

    public final boolean is_cache() {
        return this.is_cache;
    }

    public final void setFree_times(int free_times) {
        this.free_times = free_times;
    }

    public final void setImage_ban_expired_at(long image_ban_expired_at) {
        this.image_ban_expired_at = image_ban_expired_at;
    }

    public final void setImage_free_times(int image_free_times) {
        this.image_free_times = image_free_times;
    }

    public final void setImage_max_free_times(int image_max_free_times) {
        this.image_max_free_times = image_max_free_times;
    }

    public final void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public final void setInvite_user_id(Integer invite_user_id) {
        this.invite_user_id = invite_user_id;
    }

    public final void setInvite_users_count(int invite_users_count) {
        this.invite_users_count = invite_users_count;
    }

    public final void setInvite_vip_expired_at(long invite_vip_expired_at) {
        this.invite_vip_expired_at = invite_vip_expired_at;
    }

    public final void setMax_free_times(int max_free_times) {
        this.max_free_times = max_free_times;
    }

    public final void setUser(UserBean user) {
        this.user = user;
    }

    public final void setVip_expired_at(Long vip_expired_at) {
        this.vip_expired_at = vip_expired_at;
    }

    public final void setVoice_ban_expired_at(long voice_ban_expired_at) {
        this.voice_ban_expired_at = voice_ban_expired_at;
    }

    public final void setVoice_free_times(int voice_free_times) {
        this.voice_free_times = voice_free_times;
    }

    public final void setVoice_max_free_times(int voice_max_free_times) {
        this.voice_max_free_times = voice_max_free_times;
    }

    public final void set_cache(boolean is_cache) {
        this.is_cache = is_cache;
    }
}
