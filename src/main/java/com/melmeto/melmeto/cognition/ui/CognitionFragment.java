/*
 * Offers two entry tiles, voice and cognition, plus two tutorial video links and a history link,
 * all routed through one debounced onClick. Before launching a tile's activity, onClick checks a
 * remote config switch and the user's ban expiry for that feature, and otherwise shows a
 * one-button SimpleMsgDialog. The video links set a preference flag that hides their unread badge,
 * refresh the badges and open a VideoDialog with a URL for the current language. Badges are also
 * refreshed on resume, and onActivityResult shows the returned error message when a launched
 * activity finishes with result 1000.
 */
package com.melmeto.melmeto.cognition.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.core.state.a_2;
import androidx.constraintlayout.core.state.b_2;
import androidx.constraintlayout.core.state.c_2;
import androidx.constraintlayout.core.state.d_2;
import androidx.constraintlayout.core.state.f_2;

import checks.Checks;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseFragment;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.databinding.FragmentCognitionBinding;
import com.melmeto.melmeto.widget.DebouncedClickListener;
import com.umeng.analytics.MobclickAgent;

import app.subscribe.dialog.VideoDialog;

import errors.UnknownLanguageException;

import lazy.LazyHolder;

import app.melmeto.tasks.PrefsHelper;
import app.melmeto.tasks.UserManager;

import time.TimeUtils;

import runtime.KotlinUtils;

public final class CognitionFragment
extends BaseFragment
implements View.OnClickListener {
    public static final int defaultFlag = 0;
    // Read (and unused) by the shared dialog actions.
    public static final int stability = 0;
    /**
     * Inflates the binding on first getBinding call and keeps that one binding for the fragment
     * instance's lifetime.
     */
    public final LazyHolder bindingLazy;

    public CognitionFragment() {
        this.bindingLazy = (LazyHolder) KotlinUtils.lazy(() -> FragmentCognitionBinding.inflate(CognitionFragment.this.getLayoutInflater()));
    }

    /**
     * Each badge stays VISIBLE until its flag is set by clicking the matching video link; the
     * flags default to false. INVISIBLE keeps the badge's layout space.
     */
    public final void refreshUnreadBadges() {
        if (PrefsHelper.getBoolean("HIDE_VOICE_VIDEO_UNREAD", false)) {
            this.getBinding().voiceUnreadView.setVisibility(View.INVISIBLE);
        } else {
            this.getBinding().voiceUnreadView.setVisibility(View.VISIBLE);
        }
        if (PrefsHelper.getBoolean("HIDE_COGNITION_VIDEO_UNREAD", false)) {
            this.getBinding().cognitionUnreadView.setVisibility(View.INVISIBLE);
        } else {
            this.getBinding().cognitionUnreadView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fallback message, so setMessage never receives null when the errorMsg extra is absent.
        String head = "";
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            default: {
                break;
            }
            case 1001: {
                // Only result code 1000 with a non-null Intent shows a dialog; any other result
                // for this request is ignored.
                if (resultCode != 1000 || data == null) break;
                String string = data.getStringExtra("errorMsg");
                String string2 = string == null ? head : string;
                Context context = this.requireContext();
                SimpleMsgDialog simpleMsgDialog = new SimpleMsgDialog(context);
                SimpleMsgDialog simpleMsgDialog2 = simpleMsgDialog;
                simpleMsgDialog2.setMessage(string2);
                simpleMsgDialog2.hideCancelButton();
                head = this.getString(R.string.ok);
                simpleMsgDialog.setConfirmAction(head, a_2.l);
                simpleMsgDialog.show();
                break;
            }
            case 1000: {
                // Same handling as request 1001; the two cases differ only in the confirm action
                // passed to the dialog.
                if (resultCode != 1000 || data == null) break;
                String string = data.getStringExtra("errorMsg");
                String string3 = string == null ? head : string;
                Context context = this.requireContext();
                SimpleMsgDialog simpleMsgDialog = new SimpleMsgDialog(context);
                SimpleMsgDialog simpleMsgDialog3 = simpleMsgDialog;
                simpleMsgDialog3.setMessage(string3);
                simpleMsgDialog3.hideCancelButton();
                head = this.getString(R.string.ok);
                simpleMsgDialog.setConfirmAction(head, c_2.l);
                simpleMsgDialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        long banTs;
        ConfigResponse cfg2;
        UserInfoResponse user;
        if (Checks.areEqual(v, this.getBinding().layoutVoice)) {
            cfg2 = AppConfigManager.configResponse;
            // A missing config is treated as the switch being off, so the maintenance dialog is
            // shown.
            boolean bl2 = cfg2 != null ? cfg2.getVoice_switch() : false;
            AppConfigManager instance = AppConfigManager.instance;
            // The analytics event is logged before any check, so blocked attempts are counted too.
            MobclickAgent.onEvent(instance.getAppContext(), "voiceai_known_start");
            UserManager userManager = UserManager.instance;
            user = UserManager.userInfo.getValue();
            // With no user info, banTs is 0, and 0 ms is never later than now, so the ban branch
            // is skipped.
            banTs = user == null ? 0L : user.getVoice_ban_expired_at();
            if (!bl2) {
                Context context = this.requireContext();
                SimpleMsgDialog simpleMsgDialog = new SimpleMsgDialog(context);
                SimpleMsgDialog simpleMsgDialog2 = simpleMsgDialog;
                String string = this.getString(R.string.system_maintenance_dialog_msg);
                simpleMsgDialog2.setMessage(string);
                simpleMsgDialog2.hideCancelButton();
                String string2 = this.getString(R.string.ok);
                simpleMsgDialog.setConfirmAction(string2, a_2.k);
                simpleMsgDialog.show();
            } else if (banTs * 1000L > TimeUtils.now()) {
                // ban expiry is in seconds; remaining minutes are rounded up
                long min = (banTs * 1000L - TimeUtils.now()) / 1000 / 60 + 1;
                // Example: 90 s remain, so 90000 / 1000 = 90, 90 / 60 = 1, and 1 + 1 = 2 minutes
                // are shown in the ban message.
                Context context = this.requireContext();
                SimpleMsgDialog simpleMsgDialog = new SimpleMsgDialog(context);
                SimpleMsgDialog simpleMsgDialog3 = simpleMsgDialog;
                String string = this.getString(R.string.voice_ban_msg, min);
                simpleMsgDialog3.setMessage(string);
                simpleMsgDialog3.hideCancelButton();
                String string3 = this.getString(R.string.ok);
                simpleMsgDialog.setConfirmAction(string3, b_2.k);
                simpleMsgDialog.show();
            } else {
                // Reached only when the switch is on and no ban is active.
                VoiceMessageActivity.launcher.start(this);
            }
        } else if (Checks.areEqual(v, this.getBinding().layoutCognition)) {
            cfg2 = AppConfigManager.configResponse;
            // Same sequence as the voice tile, using the image switch, the image ban expiry and a
            // different analytics event.
            boolean bl4 = cfg2 != null ? cfg2.getImage_switch() : false;
            AppConfigManager instance = AppConfigManager.instance;
            MobclickAgent.onEvent(instance.getAppContext(), "knownai_know_start");
            UserManager userManager = UserManager.instance;
            user = UserManager.userInfo.getValue();
            banTs = user == null ? 0L : user.getImage_ban_expired_at();
            if (!bl4) {
                Context context = this.requireContext();
                SimpleMsgDialog simpleMsgDialog = new SimpleMsgDialog(context);
                SimpleMsgDialog simpleMsgDialog4 = simpleMsgDialog;
                String string = this.getString(R.string.system_maintenance_dialog_msg);
                simpleMsgDialog4.setMessage(string);
                simpleMsgDialog4.hideCancelButton();
                String string4 = this.getString(R.string.ok);
                simpleMsgDialog.setConfirmAction(string4, f_2.g);
                simpleMsgDialog.show();
            } else if (banTs * 1000L > TimeUtils.now()) {
                // ban expiry is in seconds; remaining minutes are rounded up
                long min = (banTs * 1000L - TimeUtils.now()) / 1000 / 60 + 1;
                Context context = this.requireContext();
                SimpleMsgDialog simpleMsgDialog = new SimpleMsgDialog(context);
                SimpleMsgDialog simpleMsgDialog5 = simpleMsgDialog;
                String string = this.getString(R.string.cognition_ban_msg, min);
                simpleMsgDialog5.setMessage(string);
                simpleMsgDialog5.hideCancelButton();
                String string5 = this.getString(R.string.ok);
                simpleMsgDialog.setConfirmAction(string5, d_2.MODE_0);
                simpleMsgDialog.show();
            } else {
                CognitionMessageActivity.Companion companion = CognitionMessageActivity.companion;
                Context context = this.getContext();
                Intent intent = new Intent(context, CognitionMessageActivity.class);
                // Started for a result so that onActivityResult's 1001 case can show any error
                // message this activity returns.
                this.startActivityForResult(intent, 1001);
            }
        } else {
            String string6;
            boolean bl6 = Checks.areEqual(v, this.getBinding().tvVoiceVideo);
            // The URL stays at this initial value when config is missing or the chosen language's
            // URL is null, and VideoDialog is opened with it anyway.
            String string7 = "";
            if (bl6) {
                AppConfigManager instance = AppConfigManager.instance;
                MobclickAgent.onEvent(instance.getAppContext(), "voiceai_known_video");
                // The flag is written and the badges refreshed before the URL is resolved, so the
                // badge disappears even if the language switch below throws.
                PrefsHelper.putBoolean("HIDE_VOICE_VIDEO_UNREAD", true);
                this.refreshUnreadBadges();
                Context context = this.requireContext();
                LanguageEnum language = instance.getLanguage();
                // Chinese simplified, Chinese traditional and English each read their own voice
                // video URL; any other language throws before the dialog is shown.
                switch (language) {
                    case HANS: {
                        ConfigResponse cfg3 = AppConfigManager.configResponse;
                        if (cfg3 == null || (string6 = cfg3.getH5_url_zh_hans_cn_video_voice()) == null) break;
                        string7 = string6;
                        break;
                    }
                    case HANT: {
                        ConfigResponse cfg5 = AppConfigManager.configResponse;
                        if (cfg5 == null || (string6 = cfg5.getH5_url_zh_hant_hk_video_voice()) == null) break;
                        string7 = string6;
                        break;
                    }
                    case EN: {
                        ConfigResponse cfg6 = AppConfigManager.configResponse;
                        if (cfg6 == null || (string6 = cfg6.getH5_url_en_us_video_voice()) == null) break;
                        string7 = string6;
                        break;
                    }
                    default: {
                        throw new UnknownLanguageException();
                    }
                }
                new VideoDialog(context, string7).show();
            } else if (Checks.areEqual(v, this.getBinding().tvCognitionVideo)) {
                AppConfigManager instance = AppConfigManager.instance;
                MobclickAgent.onEvent(instance.getAppContext(), "knownai_know_video");
                // Mirrors the voice video branch using the cognition badge flag and the cognition
                // video URLs.
                PrefsHelper.putBoolean("HIDE_COGNITION_VIDEO_UNREAD", true);
                this.refreshUnreadBadges();
                Context context = this.requireContext();
                LanguageEnum language = instance.getLanguage();
                switch (language) {
                    case HANS: {
                        ConfigResponse cfg7 = AppConfigManager.configResponse;
                        if (cfg7 == null || (string6 = cfg7.getH5_url_zh_hans_cn_video_cognition()) == null) break;
                        string7 = string6;
                        break;
                    }
                    case HANT: {
                        ConfigResponse cfg9 = AppConfigManager.configResponse;
                        if (cfg9 == null || (string6 = cfg9.getH5_url_zh_hant_hk_video_cognition()) == null) break;
                        string7 = string6;
                        break;
                    }
                    case EN: {
                        ConfigResponse cfg10 = AppConfigManager.configResponse;
                        if (cfg10 == null || (string6 = cfg10.getH5_url_en_us_video_cognition()) == null) break;
                        string7 = string6;
                        break;
                    }
                    default: {
                        throw new UnknownLanguageException();
                    }
                }
                new VideoDialog(context, string7).show();
            } else if (Checks.areEqual(v, this.getBinding().tvVoiceMessage)) {
                AppConfigManager instance = AppConfigManager.instance;
                MobclickAgent.onEvent(instance.getAppContext(), "voiceai_known_history");
                VoiceMessageActivity.Launcher companion = VoiceMessageActivity.launcher;
                Context context = this.requireContext();
                Intent intent = new Intent(context, VoiceMessageActivity.class);
                // The false extra is passed to the history activity, which is started directly
                // with no request code, so onActivityResult is not involved.
                intent.putExtra("startVoiceActivity", false);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.getBinding().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes here so badge flags set while another screen was in front are shown on return.
        this.refreshUnreadBadges();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().layoutVoice.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().layoutCognition.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().tvVoiceVideo.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().tvCognitionVideo.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().tvVoiceMessage.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().tvVoiceVideo.setOnClickListener(new DebouncedClickListener(this));
        this.getBinding().tvCognitionVideo.setOnClickListener(new DebouncedClickListener(this));
    }

    public final FragmentCognitionBinding getBinding() {
        // Triggers inflation on first call; later calls return the cached binding.
        return (FragmentCognitionBinding) this.bindingLazy.getValue();
    }

}
