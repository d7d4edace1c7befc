/*
 * Keeps app-wide settings and device identity in one shared instance with static fields. Most
 * getters read PrefsHelper keys directly, and some derive a second value from them, such as the
 * memory duration from the memory level and the voice language from the locale resource. The
 * server configuration in configResponse, which AppInitializer assigns, drives isIpInChina and
 * hasNewVersion. applyConfigResponse copies that configuration's non-null URL and score fields
 * into ApiUrls, where getTermsUrl and getPrivacyUrl read them. The SSAID, OAID and device id are
 * each worked out once and cached in static fields, and the SSAID and OAID are also saved to
 * preferences.
 */
package com.melmeto.melmeto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.MutableLiveData;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.FlavorEnum;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.bean.SimpleEvent;
import com.kunminx.architecture.domain.message.MutableResult;
import com.umeng.analytics.MobclickAgent;

import hb.v_2;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import lb.e_2;
import lb.g_2;

import app.network.ApiUrls;
import app.network.ErrorUtils;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtils;

import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;


@SuppressLint("HardwareIds")
public final class AppConfigManager {

    /**
     * Null until getSsaid first runs; after that, getSsaid returns this copy without reading
     * preferences again.
     */
    public static String cachedSsaid;
    /**
     * While this is null, isIpInChina and hasNewVersion both return false.
     */
    public static ConfigResponse configResponse;
    public static final AppConfigManager instance = new AppConfigManager();
    /**
     * Resolved on the first getAppContext call through ContextProvider, then reused for every
     * later call.
     */
    public static final Lazy appContextHolder = LazyKt.lazy(ContextProvider.instance);
    /**
     * Static initialisers run top to bottom, and this one calls instance.getAnswerTimes(), so
     * instance must stay declared above it or class loading fails with a null instance.
     */
    public static final MutableLiveData<Integer> answerTimesLiveData = new MutableLiveData<>(instance.getAnswerTimes());
    public static final MutableResult<SimpleEvent> eventResult = new MutableResult<>();
    public static final MutableLiveData<ConfigResponse> configLiveData = new MutableLiveData<>();
    /** The names Java and Kotlin callers use for instance and eventResult. */
    public static final AppConfigManager INSTANCE = instance;
    public static final AppConfigManager companion = instance;
    public static final AppConfigManager Companion = instance;
    public static final MutableResult<SimpleEvent> eventLiveData = eventResult;
    public static final MutableResult<SimpleEvent> eventData = eventResult;
    public static final MutableResult<SimpleEvent> loginEvent = eventResult;

    public static AppConfigManager getInstance() {
        return instance;
    }

    public final int getAnswerTimes() {
        return PrefsHelper.getInt2("ANSWER_TIMES", 0);
    }

    /**
     * 记录每日使用次数
     */
    public final void recordTodayUsage() {
        // Adds 1 to the stored count when v_2.E accepts the last stored timestamp, and otherwise
        // starts again at 1 (a stored 4 becomes 5, or a reset gives 1). The timestamp is rewritten
        // on every call, so the next check compares against this use.
        Long lastDateLong = PrefsHelper.getLong2("TODAY_USAGE_DATE", 0L);
        boolean isSameDay = v_2.E(lastDateLong != null ? lastDateLong : 0L);
        int newTimes = (isSameDay ? PrefsHelper.getInt2("TODAY_USAGE_TIMES", 0) : 0) + 1;
        PrefsHelper.putInt("TODAY_USAGE_TIMES", newTimes);
        PrefsHelper.putLong("TODAY_USAGE_DATE", System.currentTimeMillis());
    }

    /**
     * 获取今日使用次数
     */
    public final int getTodayUsageTimes() {
        // Returns 0 without clearing the stored count when v_2.E rejects the stored date; the
        // reset itself happens in the next recordTodayUsage call.
        Long lastDateLong = PrefsHelper.getLong2("TODAY_USAGE_DATE", 0L);
        return v_2.E(lastDateLong != null ? lastDateLong : 0L) ? PrefsHelper.getInt2("TODAY_USAGE_TIMES", 0) : 0;
    }
    public final String getTermsUrl() {
        LanguageEnum language = getLanguage();
        switch (language) {
            case HANS:
            case HANT:
                return ApiUrls.termsUrlZhHans;
            case EN:
                return ApiUrls.termsUrlEnUs;
        }
        throw new NoWhenBranchMatchedException();
    }
    /**
     * The flavor is fixed to Normal, so only the first branch runs. It passes the installed APK's
     * File to v_2.y, parses the returned string as a JSON object and takes its "channel" entry.
     * The result is "website" whenever the path is empty, v_2.y returns null, the JSON is invalid
     * or no channel value comes back.
     */
    public final String getChannel() {
        FlavorEnum flavor = FlavorEnum.Normal;
        switch (flavor) {
            case Normal: {
                Context context = getAppContext();
                String sourcePath = null;
                try {
                    // Any failure while reading the application info leaves sourcePath null, which
                    // leads to "website".
                    ApplicationInfo appInfo = context.getApplicationInfo();
                    sourcePath = appInfo != null ? appInfo.sourceDir : null;
                } catch (Throwable ignored) {
                }
                a9.a_2 channelInfo = null;
                if (!TextUtils.isEmpty(sourcePath)) {
                    Map<String, String> channelMap = null;
                    File apkFile = new File(sourcePath);
                    try {
                        String jsonStr = v_2.y(apkFile);
                        if (jsonStr != null) {
                            JSONObject json = new JSONObject(jsonStr);
                            Iterator<?> keys = json.keys();
                            channelMap = new HashMap<>();
                            while (keys.hasNext()) {
                                String key = keys.next().toString();
                                // Every value is read as a string, and a JSONException on any key
                                // throws away the whole map, not just that key.
                                channelMap.put(key, json.getString(key));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        channelMap = null;
                    }
                    if (channelMap != null) {
                        String vendor = channelMap.get("channel");
                        // Removing "channel" means the map passed to a9.a_2 holds only the
                        // remaining entries.
                        channelMap.remove("channel");
                        channelInfo = new a9.a_2(vendor, channelMap);
                    }
                }
                String channel = channelInfo == null ? null : channelInfo.a;
                return channel == null ? "website" : channel;
            }
            case Melmeto:
            case Google:
                return "google";
        }
        throw new NoWhenBranchMatchedException();
    }
    public final Context getAppContext() {
        return (Context) appContextHolder.getValue();
    }
    /**
     * Non-VIP users always get level 0, whatever is stored under MEMORY_TIME.
     */
    public final int getMemoryTime() {
        return UserManager.instance.isVip() ? PrefsHelper.getInt2("MEMORY_TIME", 0) : 0;
    }
    /**
     * Double-checked locking on x4.c_2's class computes x4.c_2.b once from x4.b_2.d. A null result
     * becomes "", so callers never see null, and because the field is then non-null, later calls
     * do not retry.
     */
    public final String getDeviceId() {
        Context context = getAppContext();
        if (x4.c_2.b == null) {
            synchronized (x4.c_2.class) {
                if (x4.c_2.b == null) {
                    x4.c_2.b = x4.b_2.d(context);
                }
            }
        }
        if (x4.c_2.b == null) {
            x4.c_2.b = "";
        }
        return x4.c_2.b;
    }
    /**
     * Reads the locale_language resource as resolved for the current configuration. "hans" and
     * "hant" map to their own cases, and any other value, including an empty one, maps to EN.
     */
    public final LanguageEnum getLanguage() {
        String value = getAppContext().getString(R.string.locale_language);
        Intrinsics.checkNotNullExpressionValue(value, "context.getString(R.string.locale_language)");
        if (Intrinsics.areEqual(value, "hans")) {
            return LanguageEnum.HANS;
        }
        return Intrinsics.areEqual(value, "hant") ? LanguageEnum.HANT : LanguageEnum.EN;
    }
    /**
     * Level 0 gives 1,200,000 ms (20 minutes), 1 gives 7,200,000 ms (2 hours), 2 gives 43,200,000
     * ms (12 hours) and any other level gives 0. Because getMemoryTime returns 0 for non-VIP
     * users, they always get 20 minutes.
     */
    public final long getMemoryDurationMillis() {
        int memoryTime = getMemoryTime();
        if (memoryTime == 0) {
            return 1200000L;
        }
        if (memoryTime != 1) {
            return memoryTime != 2 ? 0L : 43200000L;
        }
        return 7200000L;
    }
    /**
     * Under the class lock, fills x4.c_2.c once from x4.b_2.a_2.a.a, turning null into "", and
     * calls x4.b_2.c with a new w.b_2 when the value is still empty. A non-empty result is saved
     * under OAID; an empty one makes the method return the last saved OAID instead.
     */
    public final String getOaid() {
        Context context = getAppContext();
        String value = x4.c_2.c;
        if (TextUtils.isEmpty(value)) {
            synchronized (x4.c_2.class) {
                if (TextUtils.isEmpty(x4.c_2.c)) {
                    String oaid = x4.b_2.a_2.a.a;
                    if (oaid == null) {
                        oaid = "";
                    }
                    x4.c_2.c = oaid;
                    if (x4.c_2.c == null || x4.c_2.c.length() == 0) {
                        x4.b_2.c(context, new w.b_2());
                    }
                }
            }
        }
        // The field is read again because the locked block may have filled it after value was
        // first taken.
        if (x4.c_2.c != null) {
            value = x4.c_2.c;
        } else {
            x4.c_2.c = "";
            value = x4.c_2.c;
        }
        if (value == null || value.length() == 0) {
            value = PrefsHelper.getString2("OAID");
        } else {
            Intrinsics.checkNotNullExpressionValue(value, "oaid");
            PrefsHelper.putString("OAID", value);
        }
        return value;
    }
    public final String getPrivacyUrl() {
        LanguageEnum language = getLanguage();
        switch (language) {
            case HANS:
            case HANT:
                return ApiUrls.privacyUrlZhHans;
            case EN:
                return ApiUrls.privacyUrlEnUs;
        }
        throw new NoWhenBranchMatchedException();
    }
    /**
     * Looks in order at the cached field, the SSAID preference, then Settings.Secure ANDROID_ID,
     * and generates a value when ANDROID_ID is empty or equals one of the two listed ids. Whatever
     * the last two steps produce is saved under SSAID, so later runs find it in preferences.
     */
    public final String getSsaid() {
        if (cachedSsaid == null) {
            String storedSsaid = PrefsHelper.getString2("SSAID");
            cachedSsaid = storedSsaid;
            if (storedSsaid == null || storedSsaid.length() == 0) {
                String androidId = Settings.Secure.getString(getAppContext().getContentResolver(), "android_id");
                cachedSsaid = androidId;
                if (androidId == null || androidId.length() == 0 || Intrinsics.areEqual(cachedSsaid, "0000000000000000") || Intrinsics.areEqual(cachedSsaid, "9774d56d682e549c")) {
                    // "%03d" zero-pads the int from u3.i_2.F to three digits (7 becomes "007"),
                    // and the output of x4.c_2.g() is appended after it.
                    int prefix = u3.i_2.F(new g_2(0, 999));
                    String fallback = String.format("%03d", Arrays.copyOf(new Object[]{prefix}, 1));
                    Intrinsics.checkNotNullExpressionValue(fallback, "format(format, *args)");
                    String combined = fallback + x4.c_2.g();
                    StringBuilder builder = new StringBuilder();
                    e_2 progression = u3.i_2.H(u3.i_2.R(0, combined.length()), 2);
                    int first = progression.a;
                    int last = progression.b;
                    int step = progression.c;
                    // swap each pair of neighbouring characters; an odd last character stays
                    if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
                        while (true) {
                            char[] chars = combined.toCharArray();
                            Intrinsics.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
                            if (first + 1 < chars.length) {
                                builder.append(chars[first + 1]);
                            }
                            char[] chars2 = combined.toCharArray();
                            Intrinsics.checkNotNullExpressionValue(chars2, "this as java.lang.String).toCharArray()");
                            builder.append(chars2[first]);
                            if (first == last) {
                                break;
                            }
                            first += step;
                        }
                    }
                    // With the pair swap, "12345" becomes "21435", and the reverse below turns
                    // that into "53412".
                    String swapped = builder.toString();
                    Intrinsics.checkNotNullExpressionValue(swapped, "stringBuilder.toString()");
                    String finalValue = new StringBuilder((CharSequence) swapped).reverse().toString();
                    Intrinsics.checkNotNullExpressionValue(finalValue, "StringBuilder(this).reverse()");
                    cachedSsaid = finalValue;
                }
                String finalSsaid = cachedSsaid;
                if (finalSsaid != null) {
                    PrefsHelper.putString("SSAID", finalSsaid);
                }
            }
        }
        String result = cachedSsaid;
        Intrinsics.checkNotNull(result);
        return result;
    }
    public final int getTextSize() {
        return PrefsHelper.getInt2("TEXT_SIZE", 0);
    }
    public final int getVoiceGender() {
        return PrefsHelper.getInt2("VOICE_INFO_GENDER", 1);
    }
    /**
     * On the first read, seeds VOICE_INFO_LANGUAGE from the UI language (0 for either Chinese
     * script, 1 for English) and saves it, so later locale changes no longer affect it.
     */
    public final int getVoiceLanguage() {
        int lang = PrefsHelper.getInt2("VOICE_INFO_LANGUAGE", -1);
        if (lang == -1) {
            LanguageEnum language = getLanguage();
            switch (language) {
                case HANS:
                case HANT:
                    lang = 0;
                    break;
                case EN:
                    lang = 1;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            PrefsHelper.putInt("VOICE_INFO_LANGUAGE", lang);
        }
        return lang;
    }
    public final boolean isIpInChina() {
        ConfigResponse response = configResponse;
        if (response != null) {
            return response.getIp_in_china();
        }
        return false;
    }
    /**
     * getContext, getApp, isNightMode, isPhoneOnly, getFontSizeLevel and openAppStore only forward
     * to other methods here; isPhoneOnly, for example, is exactly isIpInChina.
     */
    public final Context getContext() {
        return getAppContext();
    }
    public final Context getApp() {
        return getAppContext();
    }
    public final boolean isNightMode() {
        return isDarkMode();
    }
    public final boolean isPhoneOnly() {
        return isIpInChina();
    }
    public final int getFontSizeLevel() {
        return getTextSize();
    }
    public final boolean openAppStore(Context context) {
        return openGooglePlay(context);
    }
    /** The account purchases are tied to: the user's id when logged in, else the device id. */
    public final String getAccountId() {
        com.melmeto.melmeto.bean.UserInfoResponse info = UserManager.userInfo.getValue();
        if (info != null && info.getUser() != null && !TextUtils.isEmpty(info.getUser().getId())) {
            return info.getUser().getId();
        }
        // Used when there is no user info, no user, or an empty id.
        return getSsaid();
    }
    /**
     * AppCompat's MODE_NIGHT_FOLLOW_SYSTEM (-1) defers to the system uiMode night bits (mask 0x30,
     * where 32 means night). Otherwise only MODE_NIGHT_YES (2) counts as dark, so every other mode
     * returns false.
     */
    public final boolean isDarkMode() {
        int defaultNightMode = AppCompatDelegate.getDefaultNightMode();
        if (defaultNightMode == -1) {
            // follow the system setting
            return (MelmeToApplication.holder.getAppContext().getResources().getConfiguration().uiMode & 0x30) == 32;
        }
        return AppCompatDelegate.getDefaultNightMode() == 2;
    }
    /**
     * Returns true only for a non-empty new_version; a missing configuration or an empty string
     * gives false.
     */
    public final boolean hasNewVersion() {
        ConfigResponse response = configResponse;
        CharSequence newVersion = response != null ? response.getNew_version() : null;
        return !(newVersion == null || newVersion.length() == 0);
    }
    public final boolean openGooglePlay(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + instance.getAppContext().getPackageName()));
            intent.setPackage("com.android.vending");
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(ErrorUtils.getString(R.string.launch_google_play_failed));
            return false;
        }
    }
    /**
     * Unlike openGooglePlay, this does not catch a failure to start the activity; the exception
     * reaches the caller.
     */
    public final void openAppSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
    /**
     * Sends one of two Umeng events, chosen by VIP status, with today's usage count as a string
     * under "type" (for example "3"). The date is stored only after sending.
     */
    public final void logSensitiveWordsEvent() {
        Long lastDateLong = PrefsHelper.getLong2("LOG_EVENT_SENSITIVE_WORDS_DATE", 0L);
        // report at most once a day
        if (!v_2.E(lastDateLong != null ? lastDateLong : 0L)) {
            if (UserManager.instance.isVip()) {
                String times = String.valueOf(getTodayUsageTimes());
                Map<String, Object> params = new HashMap<>();
                params.put("type", times);
                MobclickAgent.onEventObject(instance.getAppContext(), "vipintercept_all_sensitive", params);
            } else {
                String times = String.valueOf(getTodayUsageTimes());
                Map<String, Object> params = new HashMap<>();
                params.put("type", times);
                MobclickAgent.onEventObject(instance.getAppContext(), "intercept_all_sensitive", params);
            }
            PrefsHelper.putLong("LOG_EVENT_SENSITIVE_WORDS_DATE", System.currentTimeMillis());
        }
    }
    /**
     * Copies only non-null fields, so a partial response keeps the earlier ApiUrls values for the
     * rest; numbers are cut down by intValue, so 4.7 becomes 4. It sets neither configResponse nor
     * configLiveData; AppInitializer does that itself.
     */
    public final void applyConfigResponse(ConfigResponse response) {
        String privacyZhHans = response.getH5_url_zh_hans_cn_privacy();
        if (privacyZhHans != null) {
            ApiUrls.privacyUrlZhHans = privacyZhHans;
        }
        String privacyEnUs = response.getH5_url_en_us_privacy();
        if (privacyEnUs != null) {
            ApiUrls.privacyUrlEnUs = privacyEnUs;
        }
        String termsZhHans = response.getH5_url_zh_hans_cn_terms();
        if (termsZhHans != null) {
            ApiUrls.termsUrlZhHans = termsZhHans;
        }
        String termsEnUs = response.getH5_url_en_us_terms();
        if (termsEnUs != null) {
            ApiUrls.termsUrlEnUs = termsEnUs;
        }
        Boolean scoreSwitch = response.getScore_switch();
        if (scoreSwitch != null) {
            boolean enabled = scoreSwitch;
            ApiUrls.scoreSwitch = enabled;
        }
        Number scoreBaseValue = response.getScore_base_value();
        if (scoreBaseValue != null) {
            ApiUrls.scoreBaseValue = scoreBaseValue.intValue();
        }
        Number scoreMaxCount = response.getScore_max_count();
        if (scoreMaxCount != null) {
            ApiUrls.scoreMaxCount = scoreMaxCount.intValue();
        }
        Map<String, String> strReplaceSamples = response.getStr_replace_samples();
        if (strReplaceSamples != null) {
            ApiUrls.strReplaceSamples = strReplaceSamples;
        }
    }
    /**
     * Only stores the mode; this method does not change the AppCompatDelegate night mode that
     * isDarkMode reads.
     */
    public final void setThemeMode(int mode) {
        PrefsHelper.putInt("THEME_MODE", mode);
    }

    /** The build's flavor; this build is the Normal one (see getChannel). */
    public final FlavorEnum getFlavor() {
        return FlavorEnum.Normal;
    }

    /** The paid flavors (every one but Normal) hide the buy button from paid VIPs. */
    public final boolean isFlavorPremium() {
        return getFlavor() != FlavorEnum.Normal;
    }
}
