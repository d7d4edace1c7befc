/*
 * Routes each LiveData change to one screen, picked by the type number given at construction. The
 * target is cast to that screen's class and the new value to the type that screen observes. The
 * screen's views are then shown, hidden or filled, or another activity is started. Cases 0 to 12
 * each serve one screen, and any other number falls to the settings screen. Every case returns on
 * its own, so the shared local gone is written at most once per call.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.assistant.ui.AssistantMessageActivity;
import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.bean.CompanyInfoBean;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.bean.Result;
import com.melmeto.melmeto.bean.SendCodeResponse;
import com.melmeto.melmeto.bean.SimpleEvent;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.create.ui.CreateHomeworkActivity;
import com.melmeto.melmeto.create.ui.CreateNamedActivity;
import com.melmeto.melmeto.create.ui.CreateSummarizeActivity;
import com.melmeto.melmeto.login.ui.BindActivity;
import com.melmeto.melmeto.login.ui.ForgetPwdActivity;
import com.melmeto.melmeto.login.ui.LoginPwdActivity;
import com.melmeto.melmeto.login.ui.RegisterActivity;
import com.melmeto.melmeto.login.ui.ResetPwdActivity;
import com.melmeto.melmeto.login.ui.UserInfoActivity;
import com.melmeto.melmeto.login.ui.VerifyCodeActivity;
import com.melmeto.melmeto.setting.ui.FeedbackActivity;
import com.melmeto.melmeto.setting.ui.SettingActivity;

import kotlinx.coroutines.Job;

import app.melmeto.tasks.UserManager;

import util.TimeUtils;

/**
 * Shared LiveData observer; {@code type} selects which screen is updated with the new value.
 */
public final class StateObserver implements Observer {
    /**
     * Picks the branch in onChanged. It must match the class of target, or the cast there throws
     * ClassCastException.
     */
    public final int type;
    /**
     * Held as Object and cast to the screen class inside each case. A single class can therefore
     * observe for every screen.
     */
    public final Object target;

    /**
     * The target comes first and the type second, the reverse of the field order.
     */
    public StateObserver(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object o) {
        // 0 equals View.VISIBLE. The loading-view cases 9 to 12 change it to 4, which is
        // View.INVISIBLE, when the value is false.
        int gone = 0;
        switch (this.type) {
            case 0: {
                AssistantMessageActivity this$0 = (AssistantMessageActivity) this.target;
                Boolean bl = (Boolean) o;
                final AssistantMessageActivity.Companion companion = AssistantMessageActivity.companion;
                // The limit dialog appears on every change, whatever the Boolean holds; the value
                // is not read.
                this$0.showLimitDialog();
                return;
            }
            case 1: {
                ChatFragment this_run = (ChatFragment) this.target;
                SimpleEvent it = (SimpleEvent) o;
                int event = it.getEvent();
                // Event 1 cancels the chat job, if there is one, before resetting, so the old
                // request is stopped before the chat state is cleared.
                if (event == 1) {
                    Job cancelable = this_run.getViewModel().chatJob;
                    if (cancelable != null) {
                        cancelable.cancel(null);
                    }
                    this_run.getViewModel().resetChat();
                    return;
                } else if (event == 2) {
                    // Passes payload 1001 for every item, so RecyclerView hands it to
                    // onBindViewHolder as a partial update rather than a full rebind. Event 3
                    // refreshes the examples, the empty view and the scroll position. Any other
                    // event code is ignored.
                    this_run.getChatAdapter().notifyItemRangeChanged(0, this_run.getChatAdapter().getItemCount(), 1001);
                    return;
                } else if (event != 3) {
                    return;
                }
                this_run.getExampleAdapter().notifyDataSetChanged();
                this_run.updateEmptyView();
                this_run.scrollToLatest();
                return;
            }
            case 2: {
                SubscribeActivity this$02 = (SubscribeActivity) this.target;
                UserInfoResponse userInfoResponse = (UserInfoResponse) o;
                final UserManager instance2 = UserManager.instance;
                // The VIP state comes from UserManager, not from the received response, which this
                // case does not read.
                switch (instance2.getVipState()) {
                    case FOREVER_VIP:
                        this$02.getBinding().expiryTimeTv.setVisibility(View.VISIBLE);
                        this$02.getBinding().expiryTimeTv.setText(this$02.getString(R.string.subscribe_never_expires));
                        this$02.getBinding().subscribeTv.setText(this$02.getString(R.string.renew_now));
                        this$02.getBinding().titleTv.setText(this$02.getString(R.string.subscribe_title));
                        break;
                    case PAID_VIP:
                        this$02.getBinding().expiryTimeTv.setVisibility(View.VISIBLE);
                        // The stored expiry is multiplied by 1000 before formatting with
                        // yyyy/MM/dd, so a value in seconds becomes milliseconds. For example,
                        // 1000 becomes 1000000.
                        this$02.getBinding().expiryTimeTv.setText(this$02.getString(R.string.subscribe_expiry_time, TimeUtils.formatTime("yyyy/MM/dd", Long.valueOf(instance2.getVipExpiredAt() * 1000))));
                        this$02.getBinding().subscribeTv.setText(this$02.getString(R.string.renew_now));
                        this$02.getBinding().titleTv.setText(this$02.getString(R.string.subscribe_title));
                        break;
                    case FREE_VIP:
                    // Free and non-VIP users share one branch, which hides the expiry line. The
                    // button reads "continue" when the screen was opened automatically and
                    // "subscribe now" otherwise.
                    case NOT_VIP:
                        this$02.getBinding().expiryTimeTv.setVisibility(View.GONE);
                        TextView textView = this$02.getBinding().subscribeTv;
                        textView.setText(this$02.isAutoOpen() ? this$02.getString(R.string.subscribe_continue) : this$02.getString(R.string.subscribe_now));
                        this$02.getBinding().titleTv.setText(this$02.getString(R.string.un_subscribe_title));
                        break;
                    default:
                        break;
                }
                return;
            }
            case 3: {
                CreateHomeworkActivity this$03 = (CreateHomeworkActivity) this.target;
                ChatMessageBean it2 = (ChatMessageBean) o;
                String content = it2 != null ? it2.getContent() : null;
                // The result area is reset to the example only when both content and failure
                // message are null or empty, which includes a null value. Empty content with a
                // non-empty failure message still shows the result area.
                if (content == null || content.length() == 0) {
                    String failMessage = it2 != null ? it2.getFailMessage() : null;
                    if (failMessage == null || failMessage.length() == 0) {
                        this$03.getBinding().tvResultTitle.setVisibility(View.GONE);
                        this$03.getBinding().textCursorLayout.setVisibility(View.GONE);
                        this$03.getBinding().copy.setVisibility(View.GONE);
                        this$03.getBinding().reset.setVisibility(View.GONE);
                        this$03.getBinding().tvExample.setVisibility(View.VISIBLE);
                        this$03.getBinding().tvResult.setText("");
                        return;
                    }
                }
                // From here on, it2 is non-null, because a null value returned above.
                this$03.getBinding().tvResultTitle.setVisibility(View.VISIBLE);
                this$03.getBinding().textCursorLayout.setVisibility(View.VISIBLE);
                this$03.getBinding().copy.setVisibility(View.VISIBLE);
                this$03.getBinding().reset.setVisibility(View.VISIBLE);
                // INVISIBLE hides the example but keeps its space in the layout, unlike GONE.
                this$03.getBinding().tvExample.setVisibility(View.INVISIBLE);
                ChatMessageStatusEnum status = it2.getStatus();
                switch (status) {
                    case processing:
                    case success:
                        TextView textView2 = this$03.getBinding().tvResult;
                        // Only the typed-out prefix is shown. For example, content "Hello" with
                        // typewriterIndex 3 displays "Hel". The index must lie between 0 and the
                        // content length, or substring throws.
                        String substring = it2.getContent().substring(0, it2.getTypewriterIndex());
                        textView2.setText(substring);
                        // Scrolling to the content layout's height keeps the newest text in view.
                        // ScrollView clamps any request past the end.
                        this$03.getBinding().scrollView.scrollTo(0, this$03.getBinding().contentLayout.getHeight());
                        break;
                    case fail:
                        this$03.getBinding().tvResult.setText(it2.getFailMessage());
                        this$03.getBinding().scrollView.scrollTo(0, this$03.getBinding().contentLayout.getHeight());
                        break;
                    // Any other status leaves the result text as it was.
                    default:
                        break;
                }
                return;
            }
            case 4: {
                CreateNamedActivity this$04 = (CreateNamedActivity) this.target;
                Boolean bl2 = (Boolean) o;
                final CreateNamedActivity.Companion companion = CreateNamedActivity.Companion;
                // Like case 0, the upgrade dialog appears on every change and the Boolean is not
                // read.
                this$04.showUpgradeDialog();
                return;
            }
            case 5: {
                CreateSummarizeActivity this$05 = (CreateSummarizeActivity) this.target;
                UserInfoResponse userInfoResponse2 = (UserInfoResponse) o;
                // VIP users get no upgrade tip. Non-English languages show both tip lines, and
                // English shows only the second.
                if (UserManager.instance.isVip()) {
                    this$05.getBinding().upgradeTipLayout.setVisibility(View.GONE);
                } else if (AppConfigManager.instance.getLanguage() != LanguageEnum.EN) {
                    this$05.getBinding().upgradeTipLayout.setVisibility(View.VISIBLE);
                    this$05.getBinding().upgradeTip1Text.setVisibility(View.VISIBLE);
                    this$05.getBinding().upgradeTip2Text.setVisibility(View.VISIBLE);
                } else {
                    this$05.getBinding().upgradeTipLayout.setVisibility(View.VISIBLE);
                    this$05.getBinding().upgradeTip1Text.setVisibility(View.GONE);
                    this$05.getBinding().upgradeTip2Text.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 6: {
                BindActivity this$06 = (BindActivity) this.target;
                SendCodeResponse sendCodeResponse = (SendCodeResponse) o;
                final int bindType = this$06.getBindType();
                // bindType 0 is the email path and 1 is the phone path; any other value does
                // nothing. On either path, only response status 0 opens VerifyCodeActivity.
                if (bindType == 0) {
                    if (sendCodeResponse.getStatus() != 0) {
                        return;
                    }
                    String email = String.valueOf(this$06.getBinding().emailEt.getText());
                    Context activityContext = this$06.getActivityContext();
                    Intent intent = new Intent(activityContext, VerifyCodeActivity.class);
                    // The email typed on this screen is passed along with type 10 for the
                    // verification screen to read.
                    intent.putExtra("type", 10);
                    intent.putExtra("email", email);
                    activityContext.startActivity(intent);
                    return;
                } else if (bindType != 1) {
                    return;
                } else {
                    if (sendCodeResponse.getStatus() != 0) {
                        return;
                    }
                    String phone = String.valueOf(this$06.getBinding().phoneEt.getText());
                    Context activityContext2 = this$06.getActivityContext();
                    // The phone path also forwards the country code the activity holds, with type
                    // 9.
                    final String countryCode = this$06.countryCode;
                    Intent intent2 = new Intent(activityContext2, VerifyCodeActivity.class);
                    intent2.putExtra("type", 9);
                    intent2.putExtra("phone", phone);
                    intent2.putExtra("countryCode", countryCode);
                    activityContext2.startActivity(intent2);
                    return;
                }
            }
            case 7: {
                ForgetPwdActivity this$07 = (ForgetPwdActivity) this.target;
                SendCodeResponse sendCodeResponse2 = (SendCodeResponse) o;
                // Unlike the bind screen, status 1 here opens VerifyCodeActivity. isPhoneMode
                // picks between type 5 with phone and country code, and type 6 with email. Status
                // 0 shows the account-not-exist toast, and any other status does nothing.
                if (sendCodeResponse2.getStatus() == 1) {
                    if (this$07.isPhoneMode) {
                        String phone2 = String.valueOf(this$07.getBinding().phoneEt.getText());
                        Context activityContext3 = this$07.getActivityContext();
                        final String countryCode2 = this$07.countryCode;
                        Intent intent3 = new Intent(activityContext3, VerifyCodeActivity.class);
                        intent3.putExtra("type", 5);
                        intent3.putExtra("phone", phone2);
                        intent3.putExtra("countryCode", countryCode2);
                        activityContext3.startActivity(intent3);
                        return;
                    } else {
                        String email2 = String.valueOf(this$07.getBinding().emailEt.getText());
                        Context activityContext4 = this$07.getActivityContext();
                        Intent intent4 = new Intent(activityContext4, VerifyCodeActivity.class);
                        intent4.putExtra("type", 6);
                        intent4.putExtra("email", email2);
                        activityContext4.startActivity(intent4);
                        return;
                    }
                } else if (sendCodeResponse2.getStatus() != 0) {
                    return;
                } else {
                    this$07.showToast(this$07.getString(R.string.account_not_exist));
                    return;
                }
            }
            case 8: {
                LoginPwdActivity this$08 = (LoginPwdActivity) this.target;
                Result result = (Result) o;
                // On success, it posts event 4 with postValue, which may be called from any thread
                // and delivers on the main thread. It then opens the user info screen and
                // finishes, so Back does not return to this login screen.
                if (result.isSuccess()) {
                    this$08.showToast(this$08.getString(R.string.login_success));
                    AppConfigManager.eventResult.postValue(new SimpleEvent(4, null, 2, null));
                    Context activityContext5 = this$08.getActivityContext();
                    activityContext5.startActivity(new Intent(activityContext5, UserInfoActivity.class));
                    this$08.finish();
                    return;
                }
                // A failed login changes only the password field's background to the warning
                // style. No message is shown.
                this$08.getBinding().passwordLayout.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                return;
            }
            case 9: {
                RegisterActivity this$09 = (RegisterActivity) this.target;
                Boolean bl3 = (Boolean) o;
                View view = this$09.getBinding().loadingView;
                // true leaves gone at 0, so the loading view shows. false sets it to 4, so the
                // view is hidden but keeps its space.
                if (!bl3.booleanValue()) {
                    gone = 4;
                }
                view.setVisibility(gone);
                return;
            }
            case 10: {
                ResetPwdActivity this$010 = (ResetPwdActivity) this.target;
                Boolean bl4 = (Boolean) o;
                View view2 = this$010.getBinding().loadingView;
                // Same rule as case 9, applied to the reset-password screen's loading view.
                if (!bl4.booleanValue()) {
                    gone = 4;
                }
                view2.setVisibility(gone);
                return;
            }
            case 11: {
                VerifyCodeActivity this$011 = (VerifyCodeActivity) this.target;
                Boolean bl5 = (Boolean) o;
                final VerifyCodeActivity.Companion companion = VerifyCodeActivity.companion;
                View view3 = this$011.getBinding().loadingView;
                // Same rule as case 9, applied to the verify-code screen's loading view.
                if (!bl5.booleanValue()) {
                    gone = 4;
                }
                view3.setVisibility(gone);
                return;
            }
            case 12: {
                FeedbackActivity this$012 = (FeedbackActivity) this.target;
                Boolean bl6 = (Boolean) o;
                final FeedbackActivity.Companion companion = FeedbackActivity.Companion;
                View view4 = this$012.getBinding().loadingView;
                // Same rule as case 9, applied to the feedback screen's loading view.
                if (!bl6.booleanValue()) {
                    gone = 4;
                }
                view4.setVisibility(gone);
                return;
            }
            default: {
                // Any type outside 0 to 12 lands here, so target must then be a SettingActivity
                // and the value a ConfigResponse.
                SettingActivity this$013 = (SettingActivity) this.target;
                ConfigResponse configResponse = (ConfigResponse) o;
                if (configResponse.is_show_company_info()) {
                    this$013.getBinding().companyInfoTv.setVisibility(View.VISIBLE);
                    final LanguageEnum language = AppConfigManager.instance.getLanguage();
                    // The company text follows the app language. A language other than EN, HANT or
                    // HANS leaves the text unchanged, and a missing company_info sets the text to
                    // null.
                    switch (language) {
                        case EN: {
                            TextView textView3 = this$013.getBinding().companyInfoTv;
                            final CompanyInfoBean info = configResponse.getCompany_info();
                            textView3.setText(info != null ? info.getEn() : null);
                            break;
                        }
                        case HANT: {
                            TextView textView5 = this$013.getBinding().companyInfoTv;
                            final CompanyInfoBean info3 = configResponse.getCompany_info();
                            textView5.setText(info3 != null ? info3.getZh_hant() : null);
                            break;
                        }
                        case HANS: {
                            TextView textView4 = this$013.getBinding().companyInfoTv;
                            final CompanyInfoBean info2 = configResponse.getCompany_info();
                            textView4.setText(info2 != null ? info2.getZh_hans() : null);
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    this$013.getBinding().companyInfoTv.setVisibility(View.GONE);
                }
                // The invite and promoter rows collapse with GONE when their flags are off, so the
                // rows below move up.
                this$013.getBinding().layoutInvite.setVisibility(configResponse.is_show_invite() ? View.VISIBLE : View.GONE);
                this$013.getBinding().layoutPromoter.setVisibility(configResponse.is_show_promoter_set() ? View.VISIBLE : View.GONE);
                // The login row becomes INVISIBLE rather than GONE when login is closed, so its
                // space in the layout stays.
                this$013.getBinding().layoutLogin.setVisibility(!configResponse.is_open_login() ? View.INVISIBLE : View.VISIBLE);
                return;
            }
        }
    }
}
