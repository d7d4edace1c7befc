/*
 * Routes one LiveData value to the screen it belongs to, so a single observer class serves many
 * activities and one fragment. Each instance holds a target screen and an integer kind, both fixed
 * at construction. onChanged switches on kind, casts the target and the incoming value to the
 * types that branch expects, and then updates views, starts an activity or shows a dialog. The
 * value's runtime type must match the branch chosen by kind, or the casts throw
 * ClassCastException.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.assistant.adapter.AssistantMessageAdapter;
import com.melmeto.melmeto.assistant.ui.AssistantMessageActivity;
import com.melmeto.melmeto.base.BaseAdapter;
import com.melmeto.melmeto.bean.AssistantMessageBean;
import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.bean.ConfigResponse;
import com.melmeto.melmeto.bean.FlavorEnum;
import com.melmeto.melmeto.bean.SimpleEvent;
import com.melmeto.melmeto.bean.SubscribePromoteConfigureBean;
import com.melmeto.melmeto.bean.UserBean;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.bean.VerifyAccountResultBean;
import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.create.ui.CreateHomeworkActivity;
import com.melmeto.melmeto.create.ui.CreateNamedActivity;
import com.melmeto.melmeto.create.ui.CreateSimpleActivity;
import com.melmeto.melmeto.login.ui.BindActivity;
import com.melmeto.melmeto.login.ui.ChangePwdActivity;
import com.melmeto.melmeto.login.ui.ForgetPwdActivity;
import com.melmeto.melmeto.login.ui.LoginActivity;
import com.melmeto.melmeto.login.ui.LoginPwdActivity;
import com.melmeto.melmeto.login.ui.UserInfoActivity;
import com.melmeto.melmeto.login.ui.VerifyCodeActivity;
import com.melmeto.melmeto.setting.ui.SettingActivity;
import app.melmeto.tasks.PrefsHelper;
import app.network.ApiUrls;
import app.ui.handlers.NotePromoteDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Shared LiveData observer; {@code kind} selects which screen the value updates.
 */
public final class ChangeObserver implements Observer {
    /**
     * Chooses the branch in onChanged: values 0 to 12 each select one screen, and any other value
     * falls through to the settings branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class that the branch for kind casts to; a mismatch only surfaces
     * as a ClassCastException on the first change.
     */
    public final Object target;

    /**
     * Every branch returns right after its updates, so exactly one screen is touched per change.
     */
    @Override
    public final void onChanged(Object e) {
        Object target = this.target;

        Object obj = e;

        switch (this.kind) {
            case 0: {
                final AssistantMessageActivity activity = (AssistantMessageActivity) target;
                final List it = (List) obj;
                BaseAdapter baseAdapter = activity.getMessageAdapter();
                // Copy the beans so the diff compares against a snapshot
                ArrayList<AssistantMessageBean> newData = new ArrayList<>();
                for (AssistantMessageBean bean : (Iterable<AssistantMessageBean>) it) {
                    newData.add(new AssistantMessageBean(bean));
                }
                // Moves are not detected, because the flag is false. The diff must run against the
                // adapter's current items before they are replaced, since afterwards old and new
                // lists would be the same list.
                DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new AssistantMessageAdapter.DiffCallback(baseAdapter.items, newData), false);
                // Items are swapped before dispatch, so any rebinding triggered by the dispatched
                // updates reads the new list.
                baseAdapter.items = newData;
                calculateDiff.dispatchUpdatesTo(baseAdapter);
                // canScrollVertically(1) is false when the list is already at its bottom. Only
                // then does it jump to the newest message; a user who has scrolled up is left in
                // place.
                if (!activity.getBinding().recyclerView.canScrollVertically(1)) {
                    activity.scrollToLatest();
                    return;
                }
                return;
            }
            case 1:
                ChatFragment chatFragment = (ChatFragment) target;
                int mAnswerTimes = AppConfigManager.instance.getAnswerTimes();
                // Counts how many times the rating prompt has been shown. It defaults to 0 when
                // nothing is stored.
                int popupCount = PrefsHelper.getInt2("SHOW_GRADE_COUNT", 0);
                FlavorEnum flavor = FlavorEnum.Normal;
                // Ask for a rating every GRADE_TIMES_INTERVAL answers until rated or shown too often
                boolean showGrade;
                // Because flavor is fixed to Normal here, only the config's score_switch decides
                // whether this branch allows a rating prompt.
                if (flavor != FlavorEnum.Google && flavor != FlavorEnum.Melmeto && !ApiUrls.scoreSwitch) {
                    showGrade = false;
                } else if (PrefsHelper.getBoolean2("IS_GRADE", false)) {
                    showGrade = false;
                } else {
                    // The prompt shows when the popup count has not passed scoreMaxCount and the
                    // answer count is a positive multiple of scoreBaseValue. For example, with
                    // base 5 and max 3, ten answers and two popups give 10 % 5 == 0 and 2 <= 3, so
                    // it shows; eleven answers do not.
                    showGrade = !(popupCount > ApiUrls.scoreMaxCount || mAnswerTimes <= 0 || mAnswerTimes % ApiUrls.scoreBaseValue != 0);
                }
                if (showGrade) {
                    // The prompt is posted on the root view to run 1500 ms later rather than
                    // inside this callback.
                    chatFragment.getBinding().rootView.postDelayed(new androidx.core.widget.a_2(chatFragment, 2), 1500L);
                    return;
                }
                return;
            case 2: {
                SubscribeActivity subscribeActivity = (SubscribeActivity) target;
                ConfigResponse configResponse = (ConfigResponse) obj;
                // In auto-open mode the list shows the promote configuration's plans instead of
                // the regular payment plans.
                if (subscribeActivity.isAutoOpen()) {
                    BaseAdapter baseAdapter2 = subscribeActivity.getAdapter();
                    SubscribePromoteConfigureBean subscribe_promote_configure = configResponse.getSubscribe_promote_configure();
                    List auto_open_payment_plan = subscribe_promote_configure == null ? null : subscribe_promote_configure.getAuto_open_payment_plan();
                    if (auto_open_payment_plan == null) {
                        // A missing promote configuration or plan list becomes an empty list, so
                        // the adapter is never given null from this path.
                        auto_open_payment_plan = CollectionsKt.emptyList();
                    }
                    baseAdapter2.setItems(auto_open_payment_plan);
                } else {
                    subscribeActivity.getAdapter().setItems(configResponse.getPayment_plans());
                }
                // Once plans are loaded, the plan list, subscribe button and agreement area are
                // set fully opaque, and the price tip is refreshed.
                subscribeActivity.getBinding().planList.setAlpha(1.0f);
                subscribeActivity.getBinding().subscribeButton.setAlpha(1.0f);
                subscribeActivity.getBinding().agreementLayout.setAlpha(1.0f);
                subscribeActivity.updatePriceTip();
                return;
            }
            case 3: {
                CreateHomeworkActivity createHomeworkActivity = (CreateHomeworkActivity) target;
                Boolean bool = (Boolean) obj;
                // True means a request is running: the loading view and the text cursor are shown,
                // and the promote check below is skipped.
                if (bool.booleanValue()) {
                    createHomeworkActivity.getBinding().loading.setVisibility(View.VISIBLE);
                    createHomeworkActivity.getBinding().textCursorLayout.setShowCursor(true);
                    return;
                }
                createHomeworkActivity.getBinding().loading.setVisibility(View.INVISIBLE);
                createHomeworkActivity.getBinding().textCursorLayout.setShowCursor(false);
                // After loading ends, the promote dialog opens only if a chat message exists and
                // the view model allows promotion.
                if (createHomeworkActivity.getViewModel().chatMessage != null && createHomeworkActivity.getViewModel().shouldShowPromote()) {
                    NotePromoteDialog notePromoteDialog = new NotePromoteDialog(createHomeworkActivity.getActivityContext());
                    notePromoteDialog.show();
                    return;
                }
                return;
            }
            case 4: {
                CreateNamedActivity createNamedActivity = (CreateNamedActivity) target;
                ChatMessageBean chatMessageBean = (ChatMessageBean) obj;
                String content = chatMessageBean == null ? null : chatMessageBean.getContent();
                // A null bean counts as empty content. The reset state applies only when both
                // content and fail message are null or empty.
                if (content == null || content.isEmpty()) {
                    String failMessage = chatMessageBean == null ? null : chatMessageBean.getFailMessage();
                    if (failMessage == null || failMessage.isEmpty()) {
                        createNamedActivity.getBinding().tvResultTitle.setVisibility(View.GONE);
                        createNamedActivity.getBinding().textCursorLayout.setVisibility(View.GONE);
                        createNamedActivity.getBinding().copy.setVisibility(View.GONE);
                        createNamedActivity.getBinding().reset.setVisibility(View.GONE);
                        createNamedActivity.getBinding().tvExample.setVisibility(View.VISIBLE);
                        createNamedActivity.getBinding().tvResult.setText("");
                        return;
                    }
                }
                // Reaching here means the bean has non-empty content or a non-empty fail message,
                // so it is non-null for the calls below.
                createNamedActivity.getBinding().tvResultTitle.setVisibility(View.VISIBLE);
                createNamedActivity.getBinding().textCursorLayout.setVisibility(View.VISIBLE);
                createNamedActivity.getBinding().copy.setVisibility(View.VISIBLE);
                createNamedActivity.getBinding().reset.setVisibility(View.VISIBLE);
                createNamedActivity.getBinding().tvExample.setVisibility(View.INVISIBLE);
                ChatMessageStatusEnum status = chatMessageBean.getStatus();
                // Statuses other than fail, processing and success only get the visibility changes
                // above.
                switch (status) {
                    case fail:
                        createNamedActivity.getBinding().tvResult.setText(chatMessageBean.getFailMessage());
                        // Scrolling to the content layout's height moves the scroll view to the
                        // end of the result.
                        createNamedActivity.getBinding().scrollView.scrollTo(0, createNamedActivity.getBinding().contentLayout.getHeight());
                        return;
                    default:
                        return;
                    case processing:
                    case success:
                        // Show only the part the typewriter effect has reached
                        TextView textView = createNamedActivity.getBinding().contentText;
                        // typewriterIndex must lie between 0 and the content length, or substring
                        // throws. For example, content "Hello" with index 3 shows "Hel".
                        String substring = chatMessageBean.getContent().substring(0, chatMessageBean.getTypewriterIndex());
                        textView.setText(substring);
                        createNamedActivity.getBinding().scrollView.scrollTo(0, createNamedActivity.getBinding().contentLayout.getHeight());
                        return;
                }
            }
            case 5: {
                CreateSimpleActivity createSimpleActivity = (CreateSimpleActivity) target;
                // The observed value is ignored; any change opens the upgrade dialog.
                createSimpleActivity.showUpgradeDialog();
                return;
            }
            case 6:
                BindActivity bindActivity = (BindActivity) target;
                Boolean bool = (Boolean) obj;
                View view = bindActivity.getBinding().loading;
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden loading view still
                // keeps its layout space. Cases 8 and 10 follow the same rule.
                view.setVisibility(bool.booleanValue() ? 0 : 4);
                return;
            case 7: {
                ChangePwdActivity changePwdActivity = (ChangePwdActivity) target;
                SimpleEvent simpleEvent = (SimpleEvent) obj;
                // Only event code 6 closes the screen; every other event is ignored.
                if (simpleEvent.getEvent() == 6) {
                    changePwdActivity.finish();
                    return;
                }
                return;
            }
            case 8: {
                ForgetPwdActivity forgetPwdActivity = (ForgetPwdActivity) target;
                Boolean bool2 = (Boolean) obj;
                View view2 = forgetPwdActivity.getBinding().loading;
                view2.setVisibility(bool2.booleanValue() ? 0 : 4);
                return;
            }
            case 9: {
                LoginActivity loginActivity = (LoginActivity) target;
                VerifyAccountResultBean verifyAccountResultBean = (VerifyAccountResultBean) obj;
                String email = verifyAccountResultBean.getEmail();
                String phone = verifyAccountResultBean.getPhone();
                String countryCode = verifyAccountResultBean.getCountryCode();
                // An email takes priority: when present, the password login opens with the email
                // alone, even if a phone is also set.
                if (email != null) {
                    Context context = loginActivity.getActivityContext();
                    Intent intent = new Intent(context, (Class<?>) LoginPwdActivity.class);
                    intent.putExtra("email", email);
                    context.startActivity(intent);
                    return;
                } else if (phone == null || countryCode == null) {
                    return;
                } else {
                    Context context2 = loginActivity.getActivityContext();
                    Intent intent2 = new Intent(context2, (Class<?>) LoginPwdActivity.class);
                    intent2.putExtra("phone", phone);
                    intent2.putExtra("countryCode", countryCode);
                    context2.startActivity(intent2);
                    return;
                }
            }
            case 10:
                LoginPwdActivity loginPwdActivity = (LoginPwdActivity) target;
                Boolean bool3 = (Boolean) obj;
                View view3 = loginPwdActivity.getBinding().loading;
                view3.setVisibility(bool3.booleanValue() ? 0 : 4);
                return;
            case 11: {
                UserInfoActivity userInfoActivity = (UserInfoActivity) target;
                UserInfoResponse userInfoResponse = (UserInfoResponse) obj;
                UserBean phoneUser = userInfoResponse == null ? null : userInfoResponse.getUser();
                String phone = phoneUser == null ? null : phoneUser.getPhone();
                if (phone != null) {
                    TextView textView2 = userInfoActivity.getBinding().phoneText;
                    // The area code and number fill the two placeholders. For example, "86" and
                    // "1234" become "+86 1234".
                    String format = String.format("+%s %s", Arrays.copyOf(new Object[]{userInfoResponse.getUser() == null ? null : userInfoResponse.getUser().getPhone_area_code(), userInfoResponse.getUser() == null ? null : userInfoResponse.getUser().getPhone()}, 2));
                    textView2.setText(format);
                } else {
                    TextView textView3 = userInfoActivity.getBinding().phoneText;
                    textView3.setText(userInfoActivity.getString(R.string.have_not_bind));
                }
                // Email and password are handled on their own, after the phone, so each field
                // falls back to the not-bound or not-set text independently.
                UserBean emailUser = userInfoResponse == null ? null : userInfoResponse.getUser();
                String email = emailUser == null ? null : emailUser.getEmail();
                if (email != null) {
                    TextView textView4 = userInfoActivity.getBinding().emailText;
                    textView4.setText(userInfoResponse.getUser() != null ? userInfoResponse.getUser().getEmail() : null);
                } else {
                    userInfoActivity.getBinding().emailText.setText(userInfoActivity.getString(R.string.have_not_bind));
                }
                UserBean passwordUser = userInfoResponse == null ? null : userInfoResponse.getUser();
                // A missing response or user counts as having no password.
                boolean passwordSet = passwordUser != null && passwordUser.getIsset_password();
                if (passwordSet) {
                    TextView textView5 = userInfoActivity.getBinding().passwordText;
                    textView5.setText(userInfoActivity.getString(R.string.already_set));
                    return;
                } else {
                    TextView textView6 = userInfoActivity.getBinding().passwordText;
                    textView6.setText(userInfoActivity.getString(R.string.not_set));
                    return;
                }
            }
            case 12:
                VerifyCodeActivity verifyCodeActivity = (VerifyCodeActivity) target;
                Integer num2 = (Integer) obj;
                // A positive value shows the remaining seconds through the countdown string and
                // hides the resend text. Zero or below swaps them, so resending is offered.
                if (num2.intValue() > 0) {
                    TextView textView7 = verifyCodeActivity.getBinding().countdownText;
                    textView7.setText(verifyCodeActivity.getString(R.string.verification_code_countdown, num2));
                    textView7.setVisibility(View.VISIBLE);
                    TextView textView8 = verifyCodeActivity.getBinding().resendText;
                    textView8.setVisibility(View.INVISIBLE);
                    return;
                }
                TextView textView9 = verifyCodeActivity.getBinding().countdownText;
                textView9.setVisibility(View.INVISIBLE);
                TextView textView10 = verifyCodeActivity.getBinding().resendText;
                textView10.setVisibility(View.VISIBLE);
                return;
            default:
                // Used for every kind outside 0 to 12. The value is ignored, and user/VIP info,
                // the memory time text and the minimalist switch are all refreshed.
                SettingActivity settingActivity = (SettingActivity) target;
                settingActivity.refreshUserAndVip();
                settingActivity.updateMemoryTimeText();
                settingActivity.refreshMinimalistSwitch();
                return;
        }
    }

    /**
     * The target comes first and the kind second. The target must match the class that kind's
     * branch expects.
     */
    public ChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
