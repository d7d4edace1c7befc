/*
 * Turns LiveData emissions into per-screen UI reactions: the integer type chosen at construction
 * picks which branch of onChanged runs and which concrete activity subclass the stored
 * BaseActivity is cast to. Each branch reads the emitted value (an event, a Boolean, a response
 * bean, or nothing at all) and then toggles views, shows toasts or dialogs, starts other screens
 * with extras, or finishes the activity. Some branches also read or write state shared through the
 * UserManager and AppConfigManager singletons and the static MainActivity.isTabsReady flag.
 */
package app.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.assistant.ui.AssistantMessageActivity;
import com.melmeto.melmeto.base.BaseActivity;
import com.melmeto.melmeto.bean.ActivityBean;
import com.melmeto.melmeto.bean.FeedbackResponse;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.bean.SendCodeResponse;
import com.melmeto.melmeto.bean.SimpleEvent;
import com.melmeto.melmeto.bean.UserBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.bean.VipStateEnum;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.create.ui.CreateHomeworkActivity;
import com.melmeto.melmeto.create.ui.CreateSimpleActivity;
import com.melmeto.melmeto.create.ui.CreateSummarizeActivity;
import com.melmeto.melmeto.login.ui.BindActivity;
import com.melmeto.melmeto.login.ui.ForgetPwdActivity;
import com.melmeto.melmeto.login.ui.LoginActivity;
import com.melmeto.melmeto.login.ui.LoginPwdActivity;
import com.melmeto.melmeto.login.ui.RegisterActivity;
import com.melmeto.melmeto.login.ui.ResetPwdActivity;
import com.melmeto.melmeto.login.ui.ResetPwdSuccessActivity;
import com.melmeto.melmeto.login.ui.VerifyCodeActivity;
import com.melmeto.melmeto.main.ui.MainActivity;
import com.melmeto.melmeto.setting.ui.FeedbackActivity;

import app.melmeto.tasks.UserManager;
import app.ui.VipDialog;
import app.ui.handlers.NotePromoteDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;


public final class LiveDataObserver implements Observer {

    // Selects which activity's handler this instance runs.
    public final int type;
    /**
     * The screen the handler acts on; it must be the concrete subclass that matches type, because
     * each branch casts it and a mismatch throws ClassCastException only when a value arrives.
     */
    public final BaseActivity activity;

    /**
     * Stores both values without checks, so a wrong pairing fails later inside onChanged rather
     * than here.
     */
    public LiveDataObserver(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        boolean isPhoneBlank;
        // Each case casts activity, and obj where it is used, to the types it expects; cases 2, 3,
        // 11 and 12 ignore obj, and any type outside 0 to 12 falls through to the feedback branch.
        switch (this.type) {
            case 0:
                AssistantMessageActivity assistantMessageActivity = (AssistantMessageActivity) this.activity;
                SimpleEvent simpleEvent = (SimpleEvent) obj;
                Intrinsics.checkNotNullParameter(assistantMessageActivity, "this$0");
                int event = simpleEvent.getEvent();
                // Only event code 1 triggers a reload; every other code is ignored.
                if (event == 1) {
                    // Cancels any running load first so an earlier load does not keep running
                    // alongside the one started below.
                    Job job = assistantMessageActivity.getViewModel().loadJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    assistantMessageActivity.getViewModel().loadMessages(assistantMessageActivity.getAssistantBean());
                    return;
                }
                return;
            case 1:
                SubscribeActivity subscribeActivity = (SubscribeActivity) this.activity;
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                Boolean loading = (Boolean) obj;
                View view = subscribeActivity.getBinding().loadingView;
                // A null Boolean fails this check with an exception instead of unboxing; true
                // shows the loading view, false sets INVISIBLE (4), which keeps its layout space.
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                view.setVisibility(loading.booleanValue() ? 0 : 4);
                return;
            case 2:
                CreateHomeworkActivity createHomeworkActivity = (CreateHomeworkActivity) this.activity;
                Intrinsics.checkNotNullParameter(createHomeworkActivity, "this$0");
                // The emitted value is unused; any emission opens the limit dialog.
                createHomeworkActivity.showLimitDialog();
                return;
            case 3:
                CreateSimpleActivity createSimpleActivity = (CreateSimpleActivity) this.activity;
                Intrinsics.checkNotNullParameter(createSimpleActivity, "this$0");
                // Three outcomes: a VIP hides the whole tip block, a non-VIP in any language other
                // than EN sees both tip texts, and a non-VIP in EN sees only the second tip.
                if (UserManager.instance.isVip()) {
                    createSimpleActivity.getBinding().upgradeTipLayout.setVisibility(View.GONE);
                    return;
                } else if (AppConfigManager.instance.getLanguage() != LanguageEnum.EN) {
                    createSimpleActivity.getBinding().upgradeTipLayout.setVisibility(View.VISIBLE);
                    createSimpleActivity.getBinding().upgradeTip1Text.setVisibility(View.VISIBLE);
                    createSimpleActivity.getBinding().upgradeTip2Text.setVisibility(View.VISIBLE);
                    return;
                } else {
                    createSimpleActivity.getBinding().upgradeTipLayout.setVisibility(View.VISIBLE);
                    createSimpleActivity.getBinding().upgradeTip1Text.setVisibility(View.GONE);
                    createSimpleActivity.getBinding().upgradeTip2Text.setVisibility(View.VISIBLE);
                    return;
                }
            case 4:
                CreateSummarizeActivity createSummarizeActivity = (CreateSummarizeActivity) this.activity;
                Intrinsics.checkNotNullParameter(createSummarizeActivity, "this$0");
                Boolean editing = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(editing, "it");
                // true shows the loading layout and the cursor; false hides both and may then
                // offer the promote dialog.
                if (editing) {
                    createSummarizeActivity.getBinding().loadingLayout.setVisibility(View.VISIBLE);
                    createSummarizeActivity.getBinding().textCursorLayout.setShowCursor(true);
                    return;
                }
                createSummarizeActivity.getBinding().loadingLayout.setVisibility(View.INVISIBLE);
                createSummarizeActivity.getBinding().textCursorLayout.setShowCursor(false);
                // The dialog needs both a chat message and the view model's consent, so a false
                // emission before any message exists shows nothing.
                if (createSummarizeActivity.getViewModel().chatMessage != null && createSummarizeActivity.getViewModel().shouldShowPromote()) {
                    new NotePromoteDialog(createSummarizeActivity.getActivityContext()).show();
                    return;
                }
                return;
            case 5:
                Activity activity = (BindActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Cases 5, 6 and 7 differ only in the event code that closes their screen (7, 5
                // and 4 in turn); other codes leave it open.
                int event2 = ((SimpleEvent) obj).getEvent();
                if (event2 == 7) {
                    activity.finish();
                    return;
                }
                return;
            case 6:
                Activity activity2 = (ForgetPwdActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                int event3 = ((SimpleEvent) obj).getEvent();
                if (event3 == 5) {
                    activity2.finish();
                    return;
                }
                return;
            case 7:
                Activity activity3 = (LoginActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                int event4 = ((SimpleEvent) obj).getEvent();
                if (event4 == 4) {
                    activity3.finish();
                    return;
                }
                return;
            case 8:
                LoginPwdActivity loginPwdActivity = (LoginPwdActivity) this.activity;
                Intrinsics.checkNotNullParameter(loginPwdActivity, "this$0");
                // Phone takes priority: a non-blank phone opens verification with type 5, phone
                // and country code; otherwise a non-blank email opens it with type 6 and the
                // email; if both are null or blank nothing happens.
                String phone = loginPwdActivity.getPhone();
                if (phone == null || StringsKt.isBlank(phone)) {
                    isPhoneBlank = true;
                } else {
                    isPhoneBlank = false;
                }
                if (isPhoneBlank) {
                    String email = loginPwdActivity.getEmail();
                    if (email == null || StringsKt.isBlank(email)) {
                        return;
                    }
                    Context context = loginPwdActivity.getActivityContext();
                    String email2 = loginPwdActivity.getEmail();
                    // The getter is called a second time, and this asserts that second read is
                    // still non-null.
                    Intrinsics.checkNotNull(email2);
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intent intent = new Intent(context, VerifyCodeActivity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("email", email2);
                    context.startActivity(intent);
                    return;
                }
                Context context2 = loginPwdActivity.getActivityContext();
                String phone2 = loginPwdActivity.getPhone();
                Intrinsics.checkNotNull(phone2);
                String countryCode = loginPwdActivity.getCountryCode();
                Intrinsics.checkNotNullExpressionValue(countryCode, "countryCode");
                Intrinsics.checkNotNullParameter(context2, "context");
                Intent intent2 = new Intent(context2, VerifyCodeActivity.class);
                intent2.putExtra("type", 5);
                intent2.putExtra("phone", phone2);
                intent2.putExtra("countryCode", countryCode);
                context2.startActivity(intent2);
                return;
            case 9:
                RegisterActivity registerActivity = (RegisterActivity) this.activity;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                SendCodeResponse sendCodeResponse = (SendCodeResponse) obj;
                // Status 0 opens code verification, status 1 shows the already-registered toast,
                // and any other status does nothing.
                if (sendCodeResponse.getStatus() == 0) {
                    // Both fields are read when the response arrives, not when the request was
                    // sent, so edits made while waiting are what gets passed on.
                    String phoneText = String.valueOf(registerActivity.getBinding().phoneEdit.getText());
                    String emailText = String.valueOf(registerActivity.getBinding().emailEdit.getText());
                    // isPhoneMode picks the extras: type 3 with phone and countryCode, or type 4
                    // with the email alone.
                    if (registerActivity.isPhoneMode) {
                        Context context3 = registerActivity.getActivityContext();
                        String countryCode2 = registerActivity.countryCode;
                        Intrinsics.checkNotNullParameter(context3, "context");
                        Intrinsics.checkNotNullParameter(countryCode2, "countryCode");
                        Intent intent3 = new Intent(context3, VerifyCodeActivity.class);
                        intent3.putExtra("type", 3);
                        intent3.putExtra("phone", phoneText);
                        intent3.putExtra("countryCode", countryCode2);
                        context3.startActivity(intent3);
                    } else {
                        Context context4 = registerActivity.getActivityContext();
                        Intrinsics.checkNotNullParameter(context4, "context");
                        Intent intent4 = new Intent(context4, VerifyCodeActivity.class);
                        intent4.putExtra("type", 4);
                        intent4.putExtra("email", emailText);
                        context4.startActivity(intent4);
                    }
                    return;
                } else if (sendCodeResponse.getStatus() == 1) {
                    registerActivity.showToast(registerActivity.getString(R.string.account_is_registered));
                    return;
                } else {
                    return;
                }
            case 10:
                ResetPwdActivity activity4 = (ResetPwdActivity) this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                Boolean success = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(success, "it");
                // A false result does nothing. On success the screen's own type LiveData picks the
                // follow-up: 5 or 6 open the success screen and close this one, 7 or 8 update
                // account state and close, and any other value does nothing.
                if (success) {
                    // The LiveData value is unboxed directly, so a null type would throw here.
                    int intValue = ((Number) activity4.type.getValue()).intValue();
                    if (intValue == 5 || intValue == 6) {
                        Context successContext = activity4.getActivityContext();
                        Intrinsics.checkNotNullParameter(successContext, "context");
                        successContext.startActivity(new Intent(successContext, ResetPwdSuccessActivity.class));
                        activity4.finish();
                        return;
                    } else if (intValue != 7 && intValue != 8) {
                        return;
                    } else {
                        // Posts an event with code 6 on the shared event LiveData so other
                        // observers can react to it.
                        AppConfigManager.eventResult.postValue(new SimpleEvent(6, null, 2, null));
                        // The toast wording is chosen before the cached user flag is changed
                        // below.
                        if (UserManager.instance.isPasswordSet()) {
                            activity4.showToast(activity4.getString(R.string.reset_pwd_success));
                        } else {
                            activity4.showToast(activity4.getString(R.string.set_pwd_success));
                        }
                        MutableLiveData<UserInfoResponse> mutableLiveData = UserManager.userInfo;
                        UserInfoResponse userInfoResponse = mutableLiveData.getValue();
                        // With no cached user info the flag update is skipped, but the screen
                        // still closes.
                        if (userInfoResponse != null) {
                            UserBean user = userInfoResponse.getUser();
                            if (user != null) {
                                user.setIsset_password(true);
                            }
                            // Changing the bean's field alone notifies no one; reposting the same
                            // instance does, delivered later on the main thread by postValue.
                            mutableLiveData.postValue(userInfoResponse);
                        }
                        activity4.finish();
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                VerifyCodeActivity verifyCodeActivity = (VerifyCodeActivity) this.activity;
                Intrinsics.checkNotNullParameter(verifyCodeActivity, "this$0");
                // Any emission is forwarded to onCodeSent; the value itself is unused.
                verifyCodeActivity.getViewModel().onCodeSent();
                return;
            case 12:
                MainActivity mainActivity = (MainActivity) this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                UserManager userManager = UserManager.instance;
                int freeTimes = userManager.getFreeTimes();
                // Example: with 3 free uses the formatted text contains "3"; indexOf finds its
                // first occurrence and the span covers start to start+1, while a count of 12 would
                // colour two characters.
                SpannableString spannableString = new SpannableString(mainActivity.getString(R.string.today_remaining_times, String.valueOf(freeTimes)));
                int start = StringsKt.indexOf(spannableString, String.valueOf(freeTimes), 0, false);
                // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either
                // edge is not coloured.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mainActivity, R.color.color_theme_font)), start, String.valueOf(freeTimes).length() + start, 33);
                mainActivity.getBinding().remainingTimesText.setText(spannableString);
                // Only NOT_VIP shows the counter; every other VIP state hides it with GONE.
                if (userManager.getVipState() == VipStateEnum.NOT_VIP) {
                    mainActivity.getBinding().remainingTimesText.setVisibility(View.VISIBLE);
                } else {
                    mainActivity.getBinding().remainingTimesText.setVisibility(View.GONE);
                }
                // When a new version is available, or the user info is missing or comes from
                // cache, the activity entrance and dialog are left as they are.
                if (!AppConfigManager.instance.hasNewVersion()) {
                    UserInfoResponse userInfoResponse2 = UserManager.userInfo.getValue();
                    if (userInfoResponse2 != null) {
                        if (userInfoResponse2.is_cache()) {
                            return;
                        }
                        ActivityBean activity5 = userInfoResponse2.getActivity();
                        boolean hasEntrance;
                        if (activity5 == null || !activity5.getActivity_inlet()) {
                            hasEntrance = false;
                        } else {
                            hasEntrance = true;
                        }
                        // A missing activity bean or an off inlet flag makes the entrance
                        // INVISIBLE (4), not GONE.
                        mainActivity.getBinding().activityEntrance.setVisibility(hasEntrance ? 0 : 4);
                        // The static isTabsReady flag lets the VipDialog show at most once while
                        // it stays true, even if user info is emitted again or MainActivity is
                        // recreated.
                        if (activity5 != null && activity5.getActivity_switch() && !MainActivity.isTabsReady) {
                            new VipDialog(mainActivity.getActivityContext(), activity5).show();
                            MainActivity.isTabsReady = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Reached for every type value not handled above.
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.activity;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                FeedbackResponse feedbackResponse = (FeedbackResponse) obj;
                long code = feedbackResponse.getCode();
                // Only code 2000 shows the feedback_success text and closes the screen; any other
                // code toasts the response's own message and leaves the form open.
                if (code != 2000) {
                    feedbackActivity.showToast(feedbackResponse.getMsg());
                    return;
                } else {
                    feedbackActivity.showToast(feedbackActivity.getString(R.string.feedback_success));
                    feedbackActivity.finish();
                    return;
                }
        }
    }
}
