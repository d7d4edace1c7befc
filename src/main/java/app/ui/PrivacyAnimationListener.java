/*
 * Listens to the launcher's PAG animation and acts only when it ends. If the AGREE_PRIVATE
 * preference is not yet true, it builds a privacy consent dialog whose message links to the
 * agreement and privacy-policy pages. Otherwise it moves the launcher on with navigateNext. The
 * other animation callbacks are deliberately empty.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.main.ui.LauncherActivity;

import app.callbacks.MultiCallback;
import app.melmeto.tasks.PrefsHelper;

import org.libpag.PAGView;

public final class PrivacyAnimationListener implements PAGView.PAGViewListener {
  public final LauncherActivity activity;
  @Override
  public final void onAnimationRepeat(PAGView pAGView) {
  }
  @Override
  public final void onAnimationUpdate(PAGView pAGView) {
  }
  @Override
  public final void onAnimationCancel(PAGView pAGView) {
  }
  public PrivacyAnimationListener(LauncherActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void onAnimationStart(PAGView pAGView) {
  }
  @Override
  public final void onAnimationEnd(PAGView pAGView) {
    // The preference defaults to false, so a fresh install always gets the dialog.
    if (!PrefsHelper.getBoolean("AGREE_PRIVATE", false)) {
      LauncherActivity launcherActivity = this.activity;
      AgreementClickSpan agreementClickSpan = new AgreementClickSpan(launcherActivity);
      PrivacyPolicyClickSpan privacyPolicyClickSpan = new PrivacyPolicyClickSpan(launcherActivity);
      // The message is five string pieces; pieces 2 and 4 carry the agreement and privacy spans.
      // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the spans cover exactly those pieces.
      SpannableStringBuilder append = new SpannableStringBuilder().append(launcherActivity.getString(R.string.privacy_dialog_msg_1)).append(launcherActivity.getString(R.string.privacy_dialog_msg_2), agreementClickSpan, 33).append(launcherActivity.getString(R.string.privacy_dialog_msg_3)).append(launcherActivity.getString(R.string.privacy_dialog_msg_4), privacyPolicyClickSpan, 33).append(launcherActivity.getString(R.string.privacy_dialog_msg_5));
      SimpleMsgDialog simpleMsgDialog = new SimpleMsgDialog(launcherActivity.getActivityContext());
      String string = launcherActivity.getString(R.string.privacy_dialog_title);
      simpleMsgDialog.setExtraText(string);
      simpleMsgDialog.setMessage(append);
      String string2 = launcherActivity.getString(R.string.reject);
      simpleMsgDialog.setCancelAction(string2, new androidx.core.view.inputmethod.a_2(launcherActivity, 4));
      String string3 = launcherActivity.getString(R.string.agree);
      simpleMsgDialog.setConfirmAction(string3, new MultiCallback(launcherActivity, 1));
      // The dialog is cancelable, but a touch outside it does not dismiss it.
      simpleMsgDialog.cancelable = true;
      simpleMsgDialog.setCanceledOnTouchOutside(false);
      TextView textView = simpleMsgDialog.getBinding().tvMsg;
      // LinkMovementMethod is required for the ClickableSpans in the message to receive taps;
      // without it, the links are plain text.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      TextView textView2 = simpleMsgDialog.getBinding().tvMsg;
      // 8388611 is Gravity.START, which left-aligns the long consent text in left-to-right
      // layouts.
      textView2.setGravity(8388611);
      simpleMsgDialog.show();
      // Returning here keeps navigateNext from running while the consent dialog is open.
      return;
    }
    LauncherActivity launcherActivity2 = this.activity;
    launcherActivity2.navigateNext();
  }
}
