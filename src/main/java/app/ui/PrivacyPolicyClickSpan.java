/*
 * Clickable text span that, when tapped, opens the privacy URL from AppConfigManager in
 * SimpleWebActivity, titled with the privacy string and started from the launcher activity's
 * context.
 */
package app.ui;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.common.ui.SimpleWebActivity;
import com.melmeto.melmeto.main.ui.LauncherActivity;

public final class PrivacyPolicyClickSpan extends ClickableSpan {
  public final LauncherActivity activity;
  @Override
  public final void onClick(View view) {
    SimpleWebActivity.Launcher companion = SimpleWebActivity.LAUNCHER;
    Context activityContext = this.activity.getActivityContext();
    // The URL is read on each tap, so a configuration loaded after the span was built is still
    // used.
    String privacyUrl = AppConfigManager.instance.getPrivacyUrl();
    String string = this.activity.getString(R.string.privacy);
    companion.start(activityContext, privacyUrl, string);
  }
  public PrivacyPolicyClickSpan(LauncherActivity activity) {
    this.activity = activity;
  }
}
