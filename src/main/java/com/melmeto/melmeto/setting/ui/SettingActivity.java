/*
 * Renders the settings screen: account line, membership card, theme toggles, text size, context
 * memory time, voice options and a promoter title. Taps on its rows open dialogs, popups or other
 * screens. Each render method reads current values from UserManager, AppConfigManager or
 * PrefsHelper and overwrites the widgets it owns, so any of them can be rerun to resync the
 * screen. onCreate renders once, registers observers on user info and config live data, and
 * attaches click listeners. It then asks UserManager to refresh user info. onClick compares the
 * tapped view against binding fields by identity and handles the matching row.
 */
package com.melmeto.melmeto.setting.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.core.state.f_2;
import androidx.core.content.ContextCompat;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.bean.UserBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.bean.VipStateEnum;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.common.ui.SimpleWebActivity;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.databinding.ActivitySettingBinding;
import com.melmeto.melmeto.login.ui.LoginActivity;
import com.melmeto.melmeto.login.ui.UserInfoActivity;
import com.melmeto.melmeto.web.BridgeWebActivity;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.melmeto.melmeto.widget.SettingMenuPopupWindow;
import com.melmeto.melmeto.widget.VoiceInfoPopupWindow;
import com.umeng.analytics.MobclickAgent;

import errors.UnmatchedBranchException;

import functions.NullaryFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lazy.LazyHolder;

import listeners.MultiTargetListener;

import app.network.ErrorUtils;

import app.listener.ChangeObserver;
import app.listener.StateObserver;

import runtime.KotlinUtils;
import runtime.LambdaBase;

import app.ui.listeners.FontSizeSelectListener;
import app.ui.listeners.MemoryTimeSelectListener;

import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;

import app.subscribe.dialog.BuyButtonHandler;

import timeutil.DateFormatter;

import app.cognition.listeners.DispatchingTouchListener;

public final class SettingActivity extends BaseActivity implements View.OnClickListener {
    public static final int FLAG_DEFAULT = 0;
    // Read (and unused) by the shared dialog actions.
    public static final int stability = 0;
    /**
     * Filled in the constructor but inflated only when getBinding is first called. onCreate makes
     * that call, so the layout inflater is used only once the activity is being created.
     */
    public final LazyHolder binding;

    public SettingActivity() {
        // Inflates the view binding lazily on first access
        final class BindingInitializer extends LambdaBase implements NullaryFunction {
            public BindingInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ActivitySettingBinding.inflate(SettingActivity.this.getLayoutInflater());
            }
        }
        binding = (LazyHolder) KotlinUtils.createLazy(new BindingInitializer());
    }

    public final ActivitySettingBinding getBinding() {
        return (ActivitySettingBinding) binding.getValue();
    }

    /**
     * Every branch sets the same account text, layout visibilities, title and content, so
     * rerunning this fully replaces whatever an earlier call displayed.
     */
    public final void refreshUserAndVip() {
        Context context = getBinding().getRoot().getContext();
        UserInfoResponse value = UserManager.userInfo.getValue();
        // A missing response and a response without a user are both treated as logged out.
        UserBean userBean = value != null ? value.getUser() : null;
        if (userBean == null) {
            getBinding().tvAccount.setText(context.getString(R.string.go_login));
        } else if (userBean.getPhone() != null) {
            getBinding().tvAccount.setText("+" + userBean.getPhone_area_code() + " " + userBean.getPhone());
        } else {
            getBinding().tvAccount.setText(userBean.getEmail());
        }

        VipStateEnum vipState = UserManager.instance.getVipState();
        // Free-trial VIP users see the same not-VIP card as non-members. INVISIBLE rather than
        // GONE keeps both cards' space reserved, so the page does not reflow when the state
        // changes.
        if (vipState == VipStateEnum.NOT_VIP || vipState == VipStateEnum.FREE_VIP) {
            getBinding().layoutVip.setVisibility(View.INVISIBLE);
            getBinding().layoutNotVip.setVisibility(View.VISIBLE);
            if (vipState == VipStateEnum.NOT_VIP) {
                // Remaining free uses are max minus used, capped at max by the min. With max 5 and
                // 2 used, the title shows today_usage with 3 and 5.
                int maxFreeTimes = UserManager.instance.getMaxFreeTimes() - UserManager.instance.getFreeTimes();
                int min = Math.min(UserManager.instance.getMaxFreeTimes(), maxFreeTimes);
                int maxFreeTimes2 = UserManager.instance.getMaxFreeTimes();
                getBinding().tvVipTitle.setText(context.getString(R.string.today_usage, min, maxFreeTimes2));
            } else {
                getBinding().tvVipTitle.setText(context.getString(R.string.got_free_vip));
            }
            getBinding().tvVipContent.setText(context.getString(R.string.setting_not_vip_user_content));
        } else {
            getBinding().layoutVip.setVisibility(View.VISIBLE);
            getBinding().layoutNotVip.setVisibility(View.INVISIBLE);
            if (UserManager.instance.isForeverVip()) {
                getBinding().tvVipTitle.setText(context.getString(R.string.subscribe_never_expires));
                getBinding().tvVipTitle.setText(context.getString(R.string.setting_vip_user_title, ErrorUtils.getStringRes(R.string.permanent)));
            } else {
                // The expiry is multiplied by 1000 before formatting because DateFormatter is
                // given milliseconds while UserManager reports seconds.
                getBinding().tvVipTitle.setText(context.getString(R.string.setting_vip_user_title, DateFormatter.format("yyyy/MM/dd", Long.valueOf(UserManager.instance.getVipExpiredAt() * 1000))));
            }
            getBinding().tvVipContent.setText(context.getString(R.string.setting_vip_user_content));
        }
    }

    /**
     * Stored code 0 means light, 1 dark and -1 follow system. Each case sets the AppCompat night
     * mode and checks exactly one of the three toggles. Any other stored value changes nothing.
     */
    public final void applyThemeMode() {
        int themeMode = PrefsHelper.getInt("THEME_MODE", 0);
        if (themeMode == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            getBinding().themeFollowSystem.setChecked(false);
            getBinding().themeLight.setChecked(true);
            getBinding().themeDark.setChecked(false);
        } else if (themeMode == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            getBinding().themeFollowSystem.setChecked(false);
            getBinding().themeLight.setChecked(false);
            getBinding().themeDark.setChecked(true);
        } else if (themeMode == -1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            getBinding().themeFollowSystem.setChecked(true);
            getBinding().themeLight.setChecked(false);
            getBinding().themeDark.setChecked(false);
        }
    }

    /**
     * Produces "language、gender", e.g. voice language 1 and gender 0 give the English label, the
     * separator, then the male label. An unknown code leaves its half empty, but the separator is
     * always appended.
     */
    public final void updateVoiceText() {
        StringBuilder builder = new StringBuilder();
        int voiceLanguage = AppConfigManager.instance.getVoiceLanguage();
        if (voiceLanguage == 0) {
            builder.append(getString(R.string.chinese));
        } else if (voiceLanguage == 1) {
            builder.append(getString(R.string.english));
        }
        builder.append("、");
        int voiceGender = AppConfigManager.instance.getVoiceGender();
        if (voiceGender == 0) {
            builder.append(getString(R.string.male_voice));
        } else if (voiceGender == 1) {
            builder.append(getString(R.string.female_voice));
        }
        getBinding().tvVoiceInfo.setText(builder.toString());
    }

    /**
     * The switch shows on only for VIP users whose preference is also on. A non-VIP user sees it
     * off even when the stored flag is true.
     */
    public final void refreshMinimalistSwitch() {
        SwitchCompat switchCompat = getBinding().switchMinimalist;
        AppConfigManager appConfigManager = AppConfigManager.instance;
        switchCompat.setChecked(UserManager.instance.isVip() && PrefsHelper.getBoolean("MINIMALIST_MODE", false));
    }

    /**
     * Codes 0, 1 and 2 pick both the title and its description. They are the same indices as the
     * entries in the memory-time popup built in onClick. Other codes leave the previous texts in
     * place.
     */
    public final void updateMemoryTimeText() {
        int memoryTime = AppConfigManager.instance.getMemoryTime();
        if (memoryTime == 0) {
            getBinding().tvContextMemoryTime.setText(getString(R.string.memory_time1));
            getBinding().tvContextMemoryTimeContent.setText(getString(R.string.memory_time_content1));
        } else if (memoryTime == 1) {
            getBinding().tvContextMemoryTime.setText(getString(R.string.memory_time2));
            getBinding().tvContextMemoryTimeContent.setText(getString(R.string.memory_time_content2));
        } else if (memoryTime == 2) {
            getBinding().tvContextMemoryTime.setText(getString(R.string.memory_time3));
            getBinding().tvContextMemoryTimeContent.setText(getString(R.string.memory_time_content3));
        }
    }

    /**
     * Codes 0 to 2 correspond to small, medium and large, in the same order as the entries of the
     * text-size popup built in onClick.
     */
    public final void updateTextSizeText() {
        int textSize = AppConfigManager.instance.getTextSize();
        if (textSize == 0) {
            getBinding().tvTextSize.setText(getString(R.string.text_size_small));
        } else if (textSize == 1) {
            getBinding().tvTextSize.setText(getString(R.string.text_size_medium));
        } else if (textSize == 2) {
            getBinding().tvTextSize.setText(getString(R.string.text_size_large));
        }
    }

    /**
     * The caller's string and the code 1 are handed to BuyButtonHandler, which runs when the
     * confirm button is tapped.
     */
    public final void showUpgradeDialog(String str) {
        SimpleMsgDialog simpleMsgDialog = new SimpleMsgDialog(getActivityContext());
        String string = getString(R.string.upgrade_vip_exclusive_content);
        simpleMsgDialog.setMessage(string);
        String string2 = getString(R.string.upgrade_vip_exclusive);
        simpleMsgDialog.setConfirmAction(string2, new BuyButtonHandler(this, str, 1));
        simpleMsgDialog.show();
    }

    /**
     * Each branch ends with return, so a tap runs at most one handler. Views not listed here are
     * ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == getBinding().ivBack) {
            finish();
            return;
        }
        if (view == getBinding().itemTutorial) {
            Map<String, Object> params = new HashMap<>();
            // Analytics parameter: "2" when the app language is English, "1" for any other
            // language.
            params.put("subscribe", AppConfigManager.instance.getLanguage() == LanguageEnum.EN ? "2" : "1");
            MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "tutorial_set_tutorial", params);
            Context activityContext = getActivityContext();
            // Falls back to an empty URL when the config or its tutorial field is missing. The web
            // page is still opened with that empty value.
            String string = "";
            String tutorialUrl;
            // Both Chinese variants use the simplified-Chinese tutorial URL. Any other language
            // throws UnmatchedBranchException, so a new LanguageEnum value needs its own case
            // here.
            switch (AppConfigManager.instance.getLanguage()) {
                case HANS:
                case HANT: {
                    ConfigResponse configResponse = AppConfigManager.configResponse;
                    if (configResponse != null) {
                        tutorialUrl = configResponse.getH5_url_zh_hans_cn_tutorial();
                        if (tutorialUrl != null) {
                            string = tutorialUrl;
                        }
                    }
                    break;
                }
                case EN: {
                    ConfigResponse configResponse = AppConfigManager.configResponse;
                    if (configResponse != null) {
                        tutorialUrl = configResponse.getH5_url_en_us_tutorial();
                        if (tutorialUrl != null) {
                            string = tutorialUrl;
                        }
                    }
                    break;
                }
                default:
                    throw new UnmatchedBranchException();
            }
            String obj = getString(R.string.getting_started_tutorial).toString();
            Intent intent = new Intent(activityContext, (Class<?>) SimpleWebActivity.class);
            intent.putExtra("url", string);
            intent.putExtra("title", obj);
            activityContext.startActivity(intent);
            // Hides the red dot now and persists the read flag, which onCreate checks so the dot
            // stays hidden on later visits.
            getBinding().tutorialDot.setVisibility(View.INVISIBLE);
            PrefsHelper.putBoolean("IS_READ_TUTORIAL", true);
            return;
        }
        // The analytics codes (dark 2, light 1, system 3) differ from the stored theme codes (dark
        // 1, light 0, system -1). applyThemeMode runs after each set so the toggles and night mode
        // follow the new choice.
        if (view == getBinding().themeDark) {
            Map<String, Object> params = new HashMap<>();
            params.put("subscribe", "2");
            MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "uimode_set_uimode", params);
            AppConfigManager.instance.setThemeMode(1);
            applyThemeMode();
            return;
        }
        if (view == getBinding().themeLight) {
            Map<String, Object> params = new HashMap<>();
            params.put("subscribe", "1");
            MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "uimode_set_uimode", params);
            AppConfigManager.instance.setThemeMode(0);
            applyThemeMode();
            return;
        }
        if (view == getBinding().themeFollowSystem) {
            Map<String, Object> params = new HashMap<>();
            params.put("subscribe", "3");
            MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "uimode_set_uimode", params);
            AppConfigManager.instance.setThemeMode(-1);
            applyThemeMode();
            return;
        }
        // This branch only builds a confirmation dialog. Anything the clear does happens in the
        // shared confirm action, not here.
        if (view == getBinding().itemClearMessage) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "clear_set_clear");
            SimpleMsgDialog simpleMsgDialog = new SimpleMsgDialog(getActivityContext());
            String string = getString(R.string.clear_message_title);
            simpleMsgDialog.setExtraText(string);
            String string2 = getString(R.string.clear_message_content);
            simpleMsgDialog.setMessage(string2);
            String string3 = getString(R.string.cancel);
            simpleMsgDialog.setCancelAction(string3, androidx.constraintlayout.core.state.b_2.l);
            String string4 = getString(R.string.clear_message_ok);
            simpleMsgDialog.setConfirmAction(string4, f_2.h);
            simpleMsgDialog.show();
            return;
        }
        if (view == getBinding().itemAccessWebsite) {
            SimpleMsgDialog simpleMsgDialog2 = new SimpleMsgDialog(getActivityContext());
            String string5 = getString(R.string.access_website_dialog_title);
            simpleMsgDialog2.setExtraText(string5);
            String string6 = getString(R.string.access_website_dialog_msg);
            simpleMsgDialog2.setMessage(string6);
            String string7 = getString(R.string.access_website_dialog_ok);
            simpleMsgDialog2.setConfirmAction(string7, new MultiTargetListener(this, 2));
            simpleMsgDialog2.show();
            return;
        }
        if (view == getBinding().itemMemoryTime) {
            // The popup's selected position is preset to the stored code, so the entry order below
            // must stay aligned with the 0 to 2 codes read by updateMemoryTimeText.
            SettingMenuPopupWindow settingMenuPopupWindow = new SettingMenuPopupWindow(getActivityContext());
            settingMenuPopupWindow.getAdapter().selectedPosition = AppConfigManager.instance.getMemoryTime();
            settingMenuPopupWindow.getAdapter().notifyDataSetChanged();
            List memoryTimes = KotlinUtils.asList(new String[]{getString(R.string.memory_time1), getString(R.string.memory_time2), getString(R.string.memory_time3)});
            settingMenuPopupWindow.getAdapter().setItems(memoryTimes);
            settingMenuPopupWindow.getAdapter().itemClickListener = new MemoryTimeSelectListener(this, settingMenuPopupWindow);
            TextView textView = getBinding().tvContextMemoryTime;
            // Anchored under the current value text so the menu appears next to the row it
            // changes.
            settingMenuPopupWindow.showAsDropDown(textView);
            return;
        }
        if (view == getBinding().itemOther) {
            Context activityContext2 = getActivityContext();
            Intent intent2 = new Intent(activityContext2, (Class<?>) SettingOtherActivity.class);
            activityContext2.startActivity(intent2);
            return;
        }
        if (view == getBinding().itemTextSize) {
            SettingMenuPopupWindow settingMenuPopupWindow2 = new SettingMenuPopupWindow(getActivityContext());
            settingMenuPopupWindow2.getAdapter().selectedPosition = AppConfigManager.instance.getTextSize();
            settingMenuPopupWindow2.getAdapter().notifyDataSetChanged();
            List textSizes = KotlinUtils.asList(new String[]{getString(R.string.text_size_small), getString(R.string.text_size_medium), getString(R.string.text_size_large)});
            settingMenuPopupWindow2.getAdapter().setItems(textSizes);
            settingMenuPopupWindow2.getAdapter().itemClickListener = new FontSizeSelectListener(this, settingMenuPopupWindow2);
            TextView textView2 = getBinding().tvTextSize;
            settingMenuPopupWindow2.showAsDropDown(textView2);
            return;
        }
        if (view == getBinding().itemSubscribe) {
            // Paid VIP users and everyone else open the same subscribe screen with auto-open off.
            // Only the analytics type label differs.
            if (UserManager.instance.isPaidVip()) {
                Context context = view.getContext();
                Intent intent3 = new Intent(context, (Class<?>) SubscribeActivity.class);
                intent3.putExtra("isAutoOpen", false);
                context.startActivity(intent3);
                // overridePendingTransition exists only on Activity, so the slide-up animation is
                // skipped when the view's context is some other Context.
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
                }
                Map<String, Object> params = new HashMap<>();
                params.put("type", "点击设置页【已升级为VIP】入口");
                MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "buy_buy", params);
                return;
            }
            Context context2 = view.getContext();
            Intent intent4 = new Intent(context2, (Class<?>) SubscribeActivity.class);
            intent4.putExtra("isAutoOpen", false);
            context2.startActivity(intent4);
            if (context2 instanceof Activity) {
                ((Activity) context2).overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
            }
            Map<String, Object> params = new HashMap<>();
            params.put("type", "点击设置页【立即升级】入口");
            MobclickAgent.onEventObject(AppConfigManager.instance.getAppContext(), "buy_buy", params);
            return;
        }
        if (view == getBinding().itemAccount) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "account_set_enter");
            // Logged-in users go to their profile, and everyone else goes to login.
            if (UserManager.instance.isLoggedIn()) {
                Context context3 = view.getContext();
                context3.startActivity(new Intent(context3, (Class<?>) UserInfoActivity.class));
                return;
            }
            Context context4 = view.getContext();
            context4.startActivity(new Intent(context4, (Class<?>) LoginActivity.class));
            return;
        }
        if (view == getBinding().itemInvite) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "invite_set_invite");
            Context context5 = getBinding().getRoot().getContext();
            context5.startActivity(new Intent(context5, (Class<?>) InviteActivity.class));
            return;
        }
        if (view == getBinding().itemVoice) {
            // Current choices are applied by performClick on the popup's own option views, so the
            // popup's selection logic marks them. Values other than 0 or 1 leave that group
            // unselected.
            VoiceInfoPopupWindow voiceInfoPopupWindow = new VoiceInfoPopupWindow(getActivityContext(), new androidx.core.view.inputmethod.a_2(this, 5));
            Number voiceLanguage = AppConfigManager.instance.getVoiceLanguage();
            Number voiceGender = AppConfigManager.instance.getVoiceGender();
            int intValue = voiceLanguage.intValue();
            if (intValue == 0) {
                voiceInfoPopupWindow.getBinding().optionChinese.performClick();
            } else if (intValue == 1) {
                voiceInfoPopupWindow.getBinding().optionEnglish.performClick();
            }
            int intValue2 = voiceGender.intValue();
            if (intValue2 == 0) {
                voiceInfoPopupWindow.getBinding().optionMale.performClick();
            } else if (intValue2 == 1) {
                voiceInfoPopupWindow.getBinding().optionFemale.performClick();
            }
            TextView textView3 = getBinding().tvVoiceInfo;
            voiceInfoPopupWindow.showAsDropDown(textView3);
            return;
        }
        if (view == getBinding().itemPromoter) {
            MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "promotion_set_promotion");
            AppConfigManager appConfigManager = AppConfigManager.instance;
            ConfigResponse configResponse = AppConfigManager.configResponse;
            // The analytics event is sent first, but the web page opens only when both the config
            // and its promoter URL are present; otherwise the tap has no further effect.
            if (configResponse != null) {
                String url_promoter = configResponse.getUrl_promoter();
                if (url_promoter != null) {
                    Context activityContext3 = getActivityContext();
                    Intent intent5 = new Intent(activityContext3, (Class<?>) BridgeWebActivity.class);
                    intent5.putExtra("url", url_promoter);
                    intent5.putExtra("title", "");
                    activityContext3.startActivity(intent5);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarColor(ContextCompat.getColor(getActivityContext(), R.color.color_page_weak_bg), true);
        setContentView(getBinding().getRoot());
        // 4 and 0 are View.INVISIBLE and View.VISIBLE: the dot stays visible until the tutorial
        // has been opened once.
        getBinding().tutorialDot.setVisibility(PrefsHelper.getBoolean("IS_READ_TUTORIAL", false) ? 4 : 0);
        SpannableStringBuilder append = new SpannableStringBuilder().append(getString(R.string.promoter_title1));
        String string = getString(R.string.promoter_title2);
        // The second part of the title is tinted with the warning color. The flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not inherit the tint.
        getBinding().tvPromoterTitle.setText(append.append(string, new ForegroundColorSpan(ContextCompat.getColor(getActivityContext(), R.color.color_warning_bg)), 33));
        // Initial render from already cached state, before the observers are attached and before
        // the refresh is requested.
        refreshUserAndVip();
        applyThemeMode();
        updateTextSizeText();
        updateMemoryTimeText();
        refreshMinimalistSwitch();
        updateVoiceText();
        UserManager.userInfo.observe(this, new ChangeObserver(this, 13));
        AppConfigManager.configLiveData.observe(this, new StateObserver(this, 13));
        getBinding().switchMinimalist.setOnTouchListener(new DispatchingTouchListener(this, 3));
        // Row taps go through DebouncedClickListener to reach onClick. The three theme toggles
        // below call onClick directly, so their rapid taps are not filtered.
        getBinding().ivBack.setOnClickListener(new DebouncedClickListener(this));
        getBinding().itemTutorial.setOnClickListener(new DebouncedClickListener(this));
        getBinding().itemClearMessage.setOnClickListener(new DebouncedClickListener(this));
        getBinding().itemAccessWebsite.setOnClickListener(new DebouncedClickListener(this));
        getBinding().itemMemoryTime.setOnClickListener(new DebouncedClickListener(this));
        getBinding().itemOther.setOnClickListener(new DebouncedClickListener(this));
        getBinding().itemTextSize.setOnClickListener(new DebouncedClickListener(this));
        getBinding().itemSubscribe.setOnClickListener(new DebouncedClickListener(this));
        getBinding().itemAccount.setOnClickListener(new DebouncedClickListener(this));
        getBinding().itemInvite.setOnClickListener(new DebouncedClickListener(this));
        getBinding().itemVoice.setOnClickListener(new DebouncedClickListener(this));
        getBinding().itemPromoter.setOnClickListener(new DebouncedClickListener(this));
        getBinding().themeDark.setOnClickListener(this);
        getBinding().themeLight.setOnClickListener(this);
        getBinding().themeFollowSystem.setOnClickListener(this);
        // Issued last, after both observers are registered.
        UserManager.instance.refreshUserInfo();
    }
}
