/*
 * Reacts to LiveData changes for many screens from one observer class, with an integer mode
 * choosing which screen reacts and how. Each mode casts target to one activity or fragment and
 * casts the new value to the type that screen's data carries: Boolean, user info, chat message,
 * send-code response, event, result or string. It then updates views, shows dialogs, starts
 * screens or finishes the target. Several modes post SimpleEvent codes to
 * AppConfigManager.eventResult, and modes 7 and 8 finish their screens on event codes 5 and 4.
 * Mode and target are fixed at construction, so one instance serves one screen for its whole life.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.bean.Result;
import com.melmeto.melmeto.bean.SendCodeResponse;
import com.melmeto.melmeto.bean.SimpleEvent;
import com.melmeto.melmeto.bean.UserBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.bean.VerifyCodeResultBean;
import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.create.ui.CreateHomeworkActivity;
import com.melmeto.melmeto.create.ui.CreateNamedActivity;
import com.melmeto.melmeto.create.ui.CreateSimpleActivity;
import com.melmeto.melmeto.create.ui.CreateSummarizeActivity;
import com.melmeto.melmeto.login.ui.ChangePwdActivity;
import com.melmeto.melmeto.login.ui.LoginPwdActivity;
import com.melmeto.melmeto.login.ui.RegisterActivity;
import com.melmeto.melmeto.login.ui.RegisterSetPwdActivity;
import com.melmeto.melmeto.login.ui.ResetPwdActivity;
import com.melmeto.melmeto.login.ui.UserBindInfoActivity;
import com.melmeto.melmeto.login.ui.UserInfoActivity;
import com.melmeto.melmeto.login.ui.VerifyCodeActivity;
import com.melmeto.melmeto.setting.ui.InviteActivity;

import app.ui.handlers.NotePromoteDialog;

import app.melmeto.tasks.UserManager;

import dialog.BaseDialog;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance handles exactly one branch of onChanged. To add a screen, give it a new mode
 * number below the default branch and cast target to that screen's class inside the new case.
 */
public final class ChangeObserver implements Observer {
    /**
     * Values 0 to 12 select their own case, and any other value falls to the default branch, which
     * treats target as an InviteActivity.
     */
    public final int mode;
    /**
     * Must be an instance of the class that the chosen mode casts to; a mismatch throws
     * ClassCastException on the first change, not at construction.
     */
    public final Object target;

    public ChangeObserver(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The meaning of obj depends entirely on mode, so the LiveData this observer is attached
        // to must emit the type that the matching case casts to.
        switch (this.mode) {
            case 0:
                // Mode 0, chat screen: the Boolean value is read but never consulted, so any
                // emission, true or false, opens the upgrade dialog.
                ChatFragment this$0 = (ChatFragment) this.target;
                Boolean it = (Boolean) obj;
                int i = ChatFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.showUpgradeDialog();
                return;
            case 1:
                // Mode 1, subscription screen: the Boolean value reports whether the subscription
                // went through and decides the activity result below.
                SubscribeActivity this$02 = (SubscribeActivity) this.target;
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Logged-out users get a payment-success dialog whose confirm button offers to log
                // in; the steps below still run whether or not this dialog is shown.
                if (!UserManager.instance.isLoggedIn()) {
                    SimpleMsgDialog build = new SimpleMsgDialog(this$02.getActivityContext());
                    String string = this$02.getString(R.string.payment_success);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.payment_success)");
                    build.setExtraText(string);
                    String string2 = this$02.getString(R.string.subscribe_not_login_tip);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.subscribe_not_login_tip)");
                    build.setMessage(string2);
                    String string3 = this$02.getString(R.string.go_login);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.go_login)");
                    build.setConfirmAction(string3, new androidx.activity.result.b_2(this$02, 5));
                    build.show();
                }
                // The promote dialog is dismissed on every emission, whatever the value and
                // whatever the login state.
                BaseDialog baseDialog = this$02.promoteDialog;
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // -1 is Activity.RESULT_OK, so the caller learns of success; on false no result is
                // set and the caller sees whatever default the activity already had.
                if (it2.booleanValue()) {
                    this$02.setResult(-1);
                    return;
                }
                return;
            case 2:
                // Mode 2, homework creation: the emitted user info is ignored and the VIP state is
                // read from UserManager, so this acts only as a trigger to refresh the upgrade
                // tip.
                CreateHomeworkActivity this$03 = (CreateHomeworkActivity) this.target;
                UserInfoResponse userInfoResponse = (UserInfoResponse) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (UserManager.instance.isVip()) {
                    this$03.getBinding().upgradeTipLayout.setVisibility(View.GONE);
                    return;
                } else if (AppConfigManager.instance.getLanguage() != LanguageEnum.EN) {
                    this$03.getBinding().upgradeTipLayout.setVisibility(View.VISIBLE);
                    this$03.getBinding().tvUpgradeTip1.setVisibility(View.VISIBLE);
                    this$03.getBinding().tvUpgradeTip2.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this$03.getBinding().upgradeTipLayout.setVisibility(View.VISIBLE);
                    this$03.getBinding().tvUpgradeTip1.setVisibility(View.GONE);
                    this$03.getBinding().tvUpgradeTip2.setVisibility(View.VISIBLE);
                    return;
                }
            case 3:
                // Mode 3, named creation: true means generation is in progress, so the spinner and
                // typing cursor show; false hides both.
                CreateNamedActivity this$04 = (CreateNamedActivity) this.target;
                Boolean it3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                if (it3.booleanValue()) {
                    this$04.getBinding().loading.setVisibility(View.VISIBLE);
                    this$04.getBinding().textCursorLayout.setShowCursor(true);
                    return;
                }
                this$04.getBinding().loading.setVisibility(View.INVISIBLE);
                this$04.getBinding().textCursorLayout.setShowCursor(false);
                // Once loading ends, the promote dialog appears only when a chat message exists
                // and the view model says promotion is due; a null message stops it even if
                // promotion is due.
                if (this$04.getViewModel().chatMessage == null || !this$04.getViewModel().shouldShowPromote()) {
                    return;
                }
                new NotePromoteDialog(this$04.getActivityContext()).show();
                return;
            case 4:
                CreateSimpleActivity this$05 = (CreateSimpleActivity) this.target;
                // Mode 4, simple creation: a null message, or one with neither content nor a fail
                // message, resets the screen to its example state with the result area hidden and
                // its text cleared.
                ChatMessageBean chatMessageBean = (ChatMessageBean) obj;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                String content = chatMessageBean != null ? chatMessageBean.getContent() : null;
                if (content == null || content.length() == 0) {
                    String failMessage = chatMessageBean != null ? chatMessageBean.getFailMessage() : null;
                    if (failMessage == null || failMessage.length() == 0) {
                        this$05.getBinding().resultTitleText.setVisibility(View.GONE);
                        this$05.getBinding().textCursorLayout.setVisibility(View.GONE);
                        this$05.getBinding().copyLayout.setVisibility(View.GONE);
                        this$05.getBinding().resetLayout.setVisibility(View.GONE);
                        this$05.getBinding().exampleText.setVisibility(View.VISIBLE);
                        this$05.getBinding().resultText.setText("");
                        return;
                    }
                }
                // Reached when there is content or a fail message, so the result area replaces the
                // example text; INVISIBLE keeps the example's space in the layout, unlike GONE
                // above.
                this$05.getBinding().resultTitleText.setVisibility(View.VISIBLE);
                this$05.getBinding().textCursorLayout.setVisibility(View.VISIBLE);
                this$05.getBinding().copyLayout.setVisibility(View.VISIBLE);
                this$05.getBinding().resetLayout.setVisibility(View.VISIBLE);
                this$05.getBinding().exampleText.setVisibility(View.INVISIBLE);
                ChatMessageStatusEnum status = chatMessageBean.getStatus();
                // Statuses other than processing, success and fail leave the result text as it
                // was; the result views were still made visible above.
                switch (status) {
                    case processing:
                    case success:
                        TextView textView = this$05.getBinding().resultText;
                        // Shows only the typed-out part so far, e.g. content "Hello world" with
                        // typewriter index 5 shows "Hello"; each new emission with a larger index
                        // reveals more.
                        String substring = chatMessageBean.getContent().substring(0, chatMessageBean.getTypewriterIndex());
                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        textView.setText(substring);
                        // Scrolls by the content layout's full height so the newest text stays in
                        // view after each update.
                        this$05.getBinding().scrollView.scrollTo(0, this$05.getBinding().contentLayout.getHeight());
                        return;
                    case fail:
                        this$05.getBinding().resultText.setText(chatMessageBean.getFailMessage());
                        // Failed messages show the fail message in place of the content, again
                        // scrolled to the end.
                        this$05.getBinding().scrollView.scrollTo(0, this$05.getBinding().contentLayout.getHeight());
                        return;
                    default:
                        return;
                }
            case 5:
                CreateSummarizeActivity this$06 = (CreateSummarizeActivity) this.target;
                Boolean it4 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                this$06.showUpgradeDialog();
                return;
            case 6:
                ChangePwdActivity this$07 = (ChangePwdActivity) this.target;
                SendCodeResponse sendCodeResponse = (SendCodeResponse) obj;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Mode 6, change-password: only status 1 opens code verification; any other status
                // is ignored here.
                if (sendCodeResponse.getStatus() == 1) {
                    String email3 = sendCodeResponse.getEmail();
                    String phone3 = sendCodeResponse.getPhone();
                    String countryCode = sendCodeResponse.getCountryCode();
                    // An email in the response wins even if a phone is also present, and opens
                    // verification with type 8 and the email.
                    if (email3 != null) {
                        Context activityContext = this$07.getActivityContext();
                        Intrinsics.checkNotNullParameter(activityContext, "context");
                        Intent intent = new Intent(activityContext, VerifyCodeActivity.class);
                        intent.putExtra("type", 8);
                        intent.putExtra("email", email3);
                        activityContext.startActivity(intent);
                        return;
                    } else if (phone3 == null || countryCode == null) {
                        return;
                    } else {
                        Context activityContext2 = this$07.getActivityContext();
                        Intrinsics.checkNotNullParameter(activityContext2, "context");
                        Intent intent2 = new Intent(activityContext2, VerifyCodeActivity.class);
                        intent2.putExtra("type", 7);
                        intent2.putExtra("phone", phone3);
                        intent2.putExtra("countryCode", countryCode);
                        activityContext2.startActivity(intent2);
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                LoginPwdActivity this$08 = (LoginPwdActivity) this.target;
                SimpleEvent simpleEvent = (SimpleEvent) obj;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // Mode 7, password login: closes the screen only for event code 5; all other
                // events pass by.
                if (simpleEvent.getEvent() == 5) {
                    this$08.finish();
                    return;
                }
                return;
            case 8:
                RegisterActivity this$09 = (RegisterActivity) this.target;
                SimpleEvent simpleEvent2 = (SimpleEvent) obj;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // Mode 8, registration: closes on event code 4, the code that mode 9 posts after a
                // successful password setup.
                if (simpleEvent2.getEvent() == 4) {
                    this$09.finish();
                    return;
                }
                return;
            case 9:
                RegisterSetPwdActivity this$010 = (RegisterSetPwdActivity) this.target;
                Result result = (Result) obj;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                // Mode 9, set password at registration: on success it toasts, posts event 4, opens
                // the user-info screen and finishes itself. On failure it does nothing here.
                if (result.isSuccess()) {
                    this$010.showToast(this$010.getString(R.string.login_success));
                    AppConfigManager.eventResult.postValue(new SimpleEvent(4, null, 2, null));
                    Context activityContext3 = this$010.getActivityContext();
                    Intrinsics.checkNotNullParameter(activityContext3, "context");
                    activityContext3.startActivity(new Intent(activityContext3, UserInfoActivity.class));
                    // Finishing after startActivity leaves the new user-info screen on top, with
                    // this one removed from the back stack.
                    this$010.finish();
                    return;
                }
                return;
            case 10:
                UserBindInfoActivity this$011 = (UserBindInfoActivity) this.target;
                UserInfoResponse userInfoResponse2 = (UserInfoResponse) obj;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                // Mode 10, bind-info screen: type 0 shows the email binding. A null response, a
                // null user or a null email all count as not bound.
                if (this$011.getType() == 0) {
                    String email2 = null;
                    if (userInfoResponse2 != null) {
                        UserBean user = userInfoResponse2.getUser();
                        if (user != null) {
                            email2 = user.getEmail();
                        }
                    }
                    if (email2 != null) {
                        this$011.getBinding().titleText.setText(this$011.getString(R.string.you_have_bind_email));
                        this$011.getBinding().contentText.setText(email2);
                        this$011.getBinding().actionButton.setText(this$011.getString(R.string.change_email));
                        return;
                    }
                    this$011.getBinding().titleText.setText(this$011.getString(R.string.you_have_not_bind_email));
                    this$011.getBinding().contentText.setText(this$011.getString(R.string.have_not_bind_email_content));
                    this$011.getBinding().actionButton.setText(this$011.getString(R.string.bind_now));
                    return;
                } else if (this$011.getType() == 1) {
                    UserBean user2;
                    String phone2;
                    if (userInfoResponse2 != null && (user2 = userInfoResponse2.getUser()) != null) {
                        phone2 = user2.getPhone();
                    } else {
                        phone2 = null;
                    }
                    String areaCode = null;
                    if (userInfoResponse2 != null) {
                        UserBean user3 = userInfoResponse2.getUser();
                        if (user3 != null) {
                            areaCode = user3.getPhone_area_code();
                        }
                    }
                    if (phone2 != null) {
                        this$011.getBinding().titleText.setText(this$011.getString(R.string.have_bind_phone));
                        TextView textView2 = this$011.getBinding().contentText;
                        // Joins area code and number with a plus sign and a space, e.g. area code
                        // "44" and phone "20123" give "+44 20123".
                        String format = String.format("+%s %s", Arrays.copyOf(new Object[]{areaCode, phone2}, 2));
                        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        textView2.setText(format);
                        this$011.getBinding().actionButton.setText(this$011.getString(R.string.change_phone));
                        return;
                    }
                    this$011.getBinding().titleText.setText(this$011.getString(R.string.you_have_not_bind_phone));
                    this$011.getBinding().contentText.setText(this$011.getString(R.string.have_not_bind_phone_content));
                    this$011.getBinding().actionButton.setText(this$011.getString(R.string.bind_now));
                    return;
                } else {
                    // Any type other than 0 or 1 leaves the labels unchanged.
                    return;
                }
            case 11:
                UserInfoActivity this$012 = (UserInfoActivity) this.target;
                Boolean it5 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                Intrinsics.checkNotNullExpressionValue(it5, "it");
                // Mode 11, user-info screen: true posts event code 8 and closes the screen; false
                // does nothing.
                if (it5.booleanValue()) {
                    AppConfigManager.eventResult.postValue(new SimpleEvent(8, null, 2, null));
                    this$012.finish();
                    return;
                }
                return;
            case 12:
                VerifyCodeActivity this$013 = (VerifyCodeActivity) this.target;
                Result result2 = (Result) obj;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                // Mode 12, code verification: the screen's type, set when the screen was started,
                // decides where a correct code leads.
                if (result2.isSuccess()) {
                    // A success that carries no data neither navigates nor finishes, so the user
                    // stays on the code screen.
                    if (result2.getData() != null) {
                        // Types 3 and 4 continue registration by phone or email, types 5 to 8
                        // continue password reset, and types 9 and 10 only refresh the user. For
                        // example, mode 6 opens this screen with type 7, so a correct code then
                        // leads to ResetPwdActivity with the phone data.
                        switch (this$013.getType()) {
                            case 3:
                                Context activityContext4 = this$013.getActivityContext();
                                String phone4 = ((VerifyCodeResultBean) result2.getData()).getPhone();
                                // The Kotlin null checks throw NullPointerException, so the result
                                // data must hold phone and country code, and a non-null code, for
                                // type 3.
                                Intrinsics.checkNotNull(phone4);
                                String countryCode2 = ((VerifyCodeResultBean) result2.getData()).getCountryCode();
                                Intrinsics.checkNotNull(countryCode2);
                                String code = ((VerifyCodeResultBean) result2.getData()).getCode();
                                Intrinsics.checkNotNullParameter(activityContext4, "context");
                                Intrinsics.checkNotNullParameter(code, "code");
                                Intent intent3 = new Intent(activityContext4, RegisterSetPwdActivity.class);
                                intent3.putExtra("phone", phone4);
                                intent3.putExtra("countryCode", countryCode2);
                                intent3.putExtra("code", code);
                                activityContext4.startActivity(intent3);
                                break;
                            case 4:
                                Context activityContext5 = this$013.getActivityContext();
                                String email4 = ((VerifyCodeResultBean) result2.getData()).getEmail();
                                Intrinsics.checkNotNull(email4);
                                String code2 = ((VerifyCodeResultBean) result2.getData()).getCode();
                                Intrinsics.checkNotNullParameter(activityContext5, "context");
                                Intrinsics.checkNotNullParameter(code2, "code");
                                Intent intent4 = new Intent(activityContext5, RegisterSetPwdActivity.class);
                                intent4.putExtra("email", email4);
                                intent4.putExtra("code", code2);
                                activityContext5.startActivity(intent4);
                                break;
                            case 5:
                            // Types 5 and 7 forward their own type to the reset screen, so it can
                            // tell which flow started it; 6 and 8 do the same for email below.
                            case 7:
                                Context activityContext6 = this$013.getActivityContext();
                                int type = this$013.getType();
                                String phone5 = ((VerifyCodeResultBean) result2.getData()).getPhone();
                                Intrinsics.checkNotNull(phone5);
                                String countryCode3 = ((VerifyCodeResultBean) result2.getData()).getCountryCode();
                                Intrinsics.checkNotNull(countryCode3);
                                String code3 = ((VerifyCodeResultBean) result2.getData()).getCode();
                                Intrinsics.checkNotNullParameter(activityContext6, "context");
                                Intrinsics.checkNotNullParameter(code3, "code");
                                Intent intent5 = new Intent(activityContext6, ResetPwdActivity.class);
                                intent5.putExtra("type", type);
                                intent5.putExtra("phone", phone5);
                                intent5.putExtra("countryCode", countryCode3);
                                intent5.putExtra("code", code3);
                                activityContext6.startActivity(intent5);
                                break;
                            case 6:
                            case 8:
                                Context activityContext7 = this$013.getActivityContext();
                                int type2 = this$013.getType();
                                String email5 = ((VerifyCodeResultBean) result2.getData()).getEmail();
                                Intrinsics.checkNotNull(email5);
                                String code4 = ((VerifyCodeResultBean) result2.getData()).getCode();
                                Intrinsics.checkNotNullParameter(activityContext7, "context");
                                Intrinsics.checkNotNullParameter(code4, "code");
                                Intent intent6 = new Intent(activityContext7, ResetPwdActivity.class);
                                intent6.putExtra("type", type2);
                                intent6.putExtra("email", email5);
                                intent6.putExtra("code", code4);
                                activityContext7.startActivity(intent6);
                                break;
                            case 9:
                            // These types start no new screen. They reload user info and post
                            // event 7 for other observers before the screen closes.
                            case 10:
                                UserManager.instance.refreshUserInfo();
                                AppConfigManager.eventResult.postValue(new SimpleEvent(7, null, 2, null));
                                break;
                            default:
                                break;
                        }
                        // Reached for every type after a non-null success, including types that
                        // match no case, so the code screen always closes once data arrives.
                        this$013.finish();
                        return;
                    }
                    return;
                }
                // A wrong code clears the input and paints all four digit boxes with the warning
                // background. Nothing here restores the normal background.
                this$013.getBinding().codeEdit.setText("");
                this$013.getBinding().codeBox1.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                this$013.getBinding().codeBox2.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                this$013.getBinding().codeBox3.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                this$013.getBinding().codeBox4.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                return;
            default:
                // Every mode not listed above lands here, so target must be an InviteActivity. The
                // String value is the message shown in the dialog and must be non-null.
                InviteActivity this$014 = (InviteActivity) this.target;
                String it6 = (String) obj;
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                Intrinsics.checkNotNullExpressionValue(it6, "it");
                SimpleMsgDialog build2 = new SimpleMsgDialog(this$014.getActivityContext());
                String string4 = this$014.getString(R.string.invite_success_dialog_title);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.invite_success_dialog_title)");
                build2.setExtraText(string4);
                build2.setMessage(it6);
                // Only one button is offered; the dialog is shown without waiting for it to be
                // dismissed.
                build2.hideCancelButton();
                String string5 = this$014.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.ok)");
                build2.setConfirmAction(string5, androidx.constraintlayout.core.state.a_2.n);
                build2.show();
                // User info is refreshed right after the dialog appears rather than on confirm, so
                // invite rewards can show up while the dialog is still open.
                UserManager.instance.refreshUserInfo();
                return;
        }
    }
}
