/*
 * One LiveData observer class serves many screens. Kind selects both the type that target is cast
 * to and how the new value is handled. Kinds 0 to 12 are listed explicitly, and every other value
 * is treated as an invite-screen update. The handlers toggle loading views, enable a send button,
 * animate a floating button, start a Play Billing purchase and build a remaining-uses text. Others
 * show upgrade tips, render a streaming summary result, react to a verification result and render
 * invite details. The target and the observed value must match the chosen kind's casts, or a
 * ClassCastException follows.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.assistant.ui.AssistantFragment;
import com.melmeto.melmeto.assistant.ui.AssistantMessageActivity;
import com.melmeto.melmeto.bean.ChatMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.bean.LanguageEnum;
import com.melmeto.melmeto.bean.Result;
import com.melmeto.melmeto.bean.SimpleEvent;
import com.melmeto.melmeto.bean.UserInfoResponse;
import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.create.ui.CreateFragment;
import com.melmeto.melmeto.create.ui.CreateNamedActivity;
import com.melmeto.melmeto.create.ui.CreateSimpleActivity;
import com.melmeto.melmeto.create.ui.CreateSummarizeActivity;
import com.melmeto.melmeto.login.ui.ChangePwdActivity;
import com.melmeto.melmeto.login.ui.LoginActivity;
import com.melmeto.melmeto.login.ui.RegisterSetPwdActivity;
import com.melmeto.melmeto.login.ui.UserInfoActivity;
import com.melmeto.melmeto.login.ui.VerifyCodeActivity;
import com.melmeto.melmeto.setting.ui.InviteActivity;

import app.melmeto.tasks.BillingManager;
import app.melmeto.tasks.SubscribeHelper;
import app.melmeto.tasks.UserManager;
import app.time.TimeUtils;
import app.ui.handlers.NotePromoteDialog;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import util.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public final class UiObserver implements Observer {
    /**
     * Fixed at construction; it alone decides the branch taken in onChanged.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                AssistantFragment fragment = (AssistantFragment) this.target;
                SimpleEvent event = (SimpleEvent) obj;
                int eventType = event.getEvent();
                // Only event types 4 and 8 reload the list; every other event is ignored.
                if (eventType == 4 || eventType == 8) {
                    fragment.getViewModel().getAssistantList();
                }
                return;
            }
            case 1: {
                AssistantMessageActivity activity = (AssistantMessageActivity) this.target;
                Boolean busy = (Boolean) obj;
                // Sending is only possible while idle and with non-blank input
                activity.getBinding().sendButton.setEnabled(!(busy.booleanValue()
                        || StringsKt.isBlank(String.valueOf(activity.getBinding().inputEdit.getText()))));
                return;
            }
            case 2: {
                ChatFragment fragment = (ChatFragment) this.target;
                Boolean hidden = (Boolean) obj;
                if (hidden) {
                    // Slide the button out past the right edge
                    ViewPropertyAnimator animator = fragment.getBinding().floatingButton.animate();
                    float width = fragment.getBinding().floatingButton.getWidth();
                    Context context = fragment.requireContext();
                    // The translation is the button's current width plus dp2px(14), so it clears
                    // its own width with extra room.
                    animator.translationX(width + DisplayUtils.dp2px(context, 14)).start();
                } else {
                    // Returning to 0 restores the resting position; both directions animate from
                    // wherever the button currently is.
                    fragment.getBinding().floatingButton.animate().translationX(0.0F).start();
                }
                return;
            }
            case 3: {
                SubscribeActivity activity = (SubscribeActivity) this.target;
                BillingManager.PurchaseResult product = (BillingManager.PurchaseResult) obj;
                BillingManager billingManager = SubscribeHelper.INSTANCE.getBillingManagerInstance();
                // A result may carry new-style productDetails or legacy skuDetails; productDetails
                // wins when both are set, and with neither set nothing is launched.
                if (product.productDetails != null) {
                    ArrayList<BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>();
                    ProductDetails productDetails = product.productDetails;
                    if (productDetails != null) {
                        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder =
                                BillingFlowParams.ProductDetailsParams.newBuilder();
                        paramsBuilder.setProductDetails(productDetails);
                        ProductDetails offersOwner = product.productDetails;
                        List<ProductDetails.SubscriptionOfferDetails> offers;
                        Integer offerCount;
                        // offerCount stays null when there is no subscription offers list, which
                        // sends selection straight to the fallback below.
                        if (offersOwner != null && (offers = offersOwner.getSubscriptionOfferDetails()) != null) {
                            offerCount = offers.size();
                        } else {
                            offerCount = null;
                        }
                        String selectedToken;
                        if (offerCount != null) {
                            int count = offerCount;
                            int index = product.offerIndex;
                            ProductDetails details;
                            List<ProductDetails.SubscriptionOfferDetails> offerList;
                            ProductDetails.SubscriptionOfferDetails offer;
                            // The requested index is used only when it is below the offer count;
                            // e.g. with 3 offers, offerIndex 1 picks the second offer's token,
                            // while offerIndex 3 falls back to the first offer.
                            if (count > index && (details = product.productDetails) != null
                                    && (offerList = details.getSubscriptionOfferDetails()) != null
                                    && (offer = offerList.get(index)) != null) {
                                selectedToken = offer.getOfferToken();
                            } else {
                                selectedToken = null;
                            }
                        } else {
                            selectedToken = null;
                        }
                        // Fall back to the first offer's token, or an empty one
                        String offerToken = "";
                        if (selectedToken == null) {
                            String firstToken = null;
                            ProductDetails details = product.productDetails;
                            if (details != null) {
                                List<ProductDetails.SubscriptionOfferDetails> offerList = details.getSubscriptionOfferDetails();
                                if (offerList != null) {
                                    ProductDetails.SubscriptionOfferDetails firstOffer =
                                            CollectionsKt.firstOrNull(offerList);
                                    if (firstOffer != null) {
                                        firstToken = firstOffer.getOfferToken();
                                    }
                                }
                            }
                            if (firstToken != null) {
                                offerToken = firstToken;
                            }
                        } else {
                            offerToken = selectedToken;
                        }
                        // The builder always receives a non-null string at this point.
                        paramsBuilder.setOfferToken(offerToken);
                        paramsList.add(paramsBuilder.build());
                        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                        flowBuilder.setProductDetailsParamsList(paramsList);
                        flowBuilder.setObfuscatedAccountId(AppConfigManager.instance.getAccountId());
                        BillingFlowParams params = flowBuilder.build();
                        // The flow starts from the target activity; purchase results come back
                        // through the billing client's listener, not through this observer.
                        billingManager.billingClient.launchBillingFlow(activity, params);
                    }
                } else {
                    BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                    SkuDetails skuDetails = product.skuDetails;
                    if (skuDetails != null) {
                        flowBuilder.setSkuDetails(skuDetails);
                        flowBuilder.setObfuscatedAccountId("");
                        BillingFlowParams params = flowBuilder.build();
                        billingManager.billingClient.launchBillingFlow(activity, params);
                    }
                }
                return;
            }
            case 4: {
                Fragment fragment = (CreateFragment) this.target;
                UserInfoResponse userInfoResponse = (UserInfoResponse) obj;
                // Same computation as the assistant screen's remaining-times handler; the observed
                // user info is not read.
                int freeTimes = UserManager.instance.getFreeTimes();
                SpannableString spannableString = new SpannableString(fragment.getString(R.string.today_remaining_times, String.valueOf(freeTimes)));
                int start = StringsKt.indexOf(spannableString, String.valueOf(freeTimes), 0, false);
                int end = String.valueOf(freeTimes).length() + start;
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The main screen's bar below the tabs shows this
                // text (LiveDataObserver kind 12); this fragment has no view for it.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.color_theme_font)), start, end, 33);
                return;
            }
            case 5: {
                CreateNamedActivity activity = (CreateNamedActivity) this.target;
                UserInfoResponse userInfoResponse = (UserInfoResponse) obj;
                // VIP users never see the upgrade tip. Others see both tip lines, except in
                // English, where only the second line shows.
                if (UserManager.instance.isVip()) {
                    activity.getBinding().upgradeTipLayout.setVisibility(View.GONE);
                } else if (AppConfigManager.instance.getLanguage() != LanguageEnum.EN) {
                    activity.getBinding().upgradeTipLayout.setVisibility(View.VISIBLE);
                    activity.getBinding().tvUpgradeTip1.setVisibility(View.VISIBLE);
                    activity.getBinding().tvUpgradeTip2.setVisibility(View.VISIBLE);
                } else {
                    activity.getBinding().upgradeTipLayout.setVisibility(View.VISIBLE);
                    activity.getBinding().tvUpgradeTip1.setVisibility(View.GONE);
                    activity.getBinding().tvUpgradeTip2.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 6: {
                CreateSimpleActivity createSimpleActivity = (CreateSimpleActivity) this.target;
                Boolean generating = (Boolean) obj;
                if (generating) {
                    createSimpleActivity.getBinding().loadingLayout.setVisibility(View.VISIBLE);
                    createSimpleActivity.getBinding().textCursorLayout.setShowCursor(true);
                } else {
                    // INVISIBLE rather than GONE keeps the layout from shifting when loading ends.
                    createSimpleActivity.getBinding().loadingLayout.setVisibility(View.INVISIBLE);
                    createSimpleActivity.getBinding().textCursorLayout.setShowCursor(false);
                    // The promote dialog is considered only when generation stops, and only if a
                    // chat message exists and the view model allows it.
                    if (createSimpleActivity.getViewModel().chatMessage != null && createSimpleActivity.getViewModel().shouldShowPromote()) {
                        new NotePromoteDialog(createSimpleActivity.getActivityContext()).show();
                    }
                }
                return;
            }
            case 7: {
                CreateSummarizeActivity activity = (CreateSummarizeActivity) this.target;
                ChatMessageBean chatMessageBean = (ChatMessageBean) obj;
                String content;
                if (chatMessageBean != null) {
                    content = chatMessageBean.getContent();
                } else {
                    content = null;
                }
                // The empty state appears only when the bean is null or both content and fail
                // message are empty; empty content with a fail message falls through to the result
                // views.
                if (content == null || content.length() == 0) {
                    String failMessage = null;
                    if (chatMessageBean != null) {
                        failMessage = chatMessageBean.getFailMessage();
                    }
                    // Nothing to show yet: only the empty state is visible
                    if (failMessage == null || failMessage.length() == 0) {
                        activity.getBinding().resultTitleText.setVisibility(View.GONE);
                        activity.getBinding().textCursorLayout.setVisibility(View.GONE);
                        activity.getBinding().copyLayout.setVisibility(View.GONE);
                        activity.getBinding().resetLayout.setVisibility(View.GONE);
                        activity.getBinding().exampleText.setVisibility(View.VISIBLE);
                        activity.getBinding().resultText.setText("");
                        return;
                    }
                }
                // Reaching here means content or fail message is non-empty, which needs a non-null
                // bean, so the bean is not null from this point on.
                activity.getBinding().resultTitleText.setVisibility(View.VISIBLE);
                activity.getBinding().textCursorLayout.setVisibility(View.VISIBLE);
                activity.getBinding().copyLayout.setVisibility(View.VISIBLE);
                activity.getBinding().resetLayout.setVisibility(View.VISIBLE);
                activity.getBinding().exampleText.setVisibility(View.INVISIBLE);
                ChatMessageStatusEnum status = chatMessageBean.getStatus();
                // Statuses other than processing, success and fail leave the previous text in
                // place.
                switch (status) {
                    case processing:
                    case success: {
                        // Show the text typed so far
                        TextView resultText = activity.getBinding().resultText;
                        // typewriterIndex must lie between 0 and the content length; e.g. content
                        // "Hello world" with index 5 shows "Hello".
                        String typed = chatMessageBean.getContent().substring(0, chatMessageBean.getTypewriterIndex());
                        resultText.setText(typed);
                        // Scrolling to the content height keeps the newest text in view as it
                        // grows.
                        activity.getBinding().scrollView.scrollTo(0, activity.getBinding().contentLayout.getHeight());
                        break;
                    }
                    case fail:
                        // A failed message replaces any partial text with the fail message.
                        activity.getBinding().resultText.setText(chatMessageBean.getFailMessage());
                        activity.getBinding().scrollView.scrollTo(0, activity.getBinding().contentLayout.getHeight());
                        break;
                    default:
                        break;
                }
                return;
            }
            case 8: {
                ChangePwdActivity activity = (ChangePwdActivity) this.target;
                Boolean loading = (Boolean) obj;
                View view = activity.getBinding().loadingView;
                // Kinds 8 to 11 share this pattern: 0 is View.VISIBLE and 4 is View.INVISIBLE.
                view.setVisibility(!loading.booleanValue() ? 4 : 0);
                return;
            }
            case 9: {
                LoginActivity activity = (LoginActivity) this.target;
                Boolean loading = (Boolean) obj;
                View view = activity.getBinding().loadingView;
                view.setVisibility(!loading.booleanValue() ? 4 : 0);
                return;
            }
            case 10: {
                RegisterSetPwdActivity activity = (RegisterSetPwdActivity) this.target;
                Boolean loading = (Boolean) obj;
                View view = activity.getBinding().loadingView;
                view.setVisibility(!loading.booleanValue() ? 4 : 0);
                return;
            }
            case 11: {
                UserInfoActivity activity = (UserInfoActivity) this.target;
                Boolean loading = (Boolean) obj;
                View view = activity.getBinding().loadingView;
                view.setVisibility(!loading.booleanValue() ? 4 : 0);
                return;
            }
            case 12: {
                VerifyCodeActivity activity = (VerifyCodeActivity) this.target;
                Result result = (Result) obj;
                // On success the steps run in order: toast, post the event, open the user info
                // screen, then finish this screen.
                if (result.isSuccess()) {
                    activity.showToast(activity.getString(R.string.login_success));
                    AppConfigManager.eventData.postValue(new SimpleEvent(4, null, 2, null));
                    Context context = activity.getActivityContext();
                    context.startActivity(new Intent(context, UserInfoActivity.class));
                    activity.finish();
                } else {
                    // On failure the entered code is cleared and each of the four code boxes gets
                    // the warning background.
                    activity.getBinding().codeEdit.setText("");
                    activity.getBinding().codeBox1.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                    activity.getBinding().codeBox2.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                    activity.getBinding().codeBox3.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                    activity.getBinding().codeBox4.setBackgroundResource(R.drawable.border_radius_6pt_warning_bg);
                }
                return;
            }
            default: {
                InviteActivity inviteActivity = (InviteActivity) this.target;
                UserInfoResponse userInfoResponse = (UserInfoResponse) obj;
                // A null user info leaves the screen unchanged.
                if (userInfoResponse != null) {
                    if (UserManager.instance.isLoggedIn()) {
                        inviteActivity.getBinding().inviteButton.setText(inviteActivity.getString(R.string.get_invite_link));
                        inviteActivity.getBinding().inviteInfoText.setVisibility(View.VISIBLE);
                        long expiredAt = userInfoResponse.getInvite_vip_expired_at();
                        long millisPerSecond = 1000;
                        // The expiry is stored in seconds and scaled to milliseconds; an expiry
                        // exactly equal to now still counts as active.
                        if (expiredAt * millisPerSecond >= TimeUtils.currentTimeMillis()) {
                            Calendar now = hb.v_2.u(TimeUtils.currentTimeMillis());
                            Calendar expired = hb.v_2.u(userInfoResponse.getInvite_vip_expired_at() * millisPerSecond);
                            Calendar nowDay = (Calendar) now.clone();
                            Calendar expiredDay = (Calendar) expired.clone();
                            hb.v_2.X(nowDay);
                            hb.v_2.X(expiredDay);
                            // Whole days of invite VIP left
                            int days = (int) Math.ceil(Math.abs(Math.abs(nowDay.getTimeInMillis()
                                    - expiredDay.getTimeInMillis()) / 8.64E07));
                            TextView textView = inviteActivity.getBinding().inviteInfoText;
                            // The friend-count text and the remaining-days text are joined with no
                            // separator.
                            String format = String.format("%s%s", Arrays.copyOf(new Object[]{inviteActivity.getString(R.string.invite_friend_count, Integer.valueOf(userInfoResponse.getInvite_users_count())), inviteActivity.getString(R.string.invite_vip_remainder, Integer.valueOf(days))}, 2));
                            textView.setText(format);
                        } else {
                            // Once expired, only the invited-friend count is shown.
                            inviteActivity.getBinding().inviteInfoText.setText(inviteActivity.getString(R.string.invite_friend_count,
                                    Integer.valueOf(userInfoResponse.getInvite_users_count())));
                        }
                    } else {
                        // Logged-out users get the login prompt on the button and no info text.
                        inviteActivity.getBinding().inviteButton.setText(inviteActivity.getString(R.string.login_and_get_invite_link));
                        inviteActivity.getBinding().inviteInfoText.setVisibility(View.GONE);
                    }
                }
                return;
            }
        }
    }

    /**
     * Takes the target first and the kind second.
     */
    public UiObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
