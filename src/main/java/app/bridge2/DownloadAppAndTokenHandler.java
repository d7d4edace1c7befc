/*
 * A bridge handler for two synchronous actions, chosen by variant. Variant 0 is downloadApp: it
 * opens the payload's Android download URL through any activity that handles ACTION_VIEW and sends
 * no reply. Any other value is getToken, which replies with JSON carrying the SSAID, the current
 * authorization and fixed client fields. handleAsync does nothing, and getAction and handleSync
 * share the same variant switch.
 */
package app.bridge2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.BridgeDataBean;
import com.melmeto.melmeto.bean.BridgeDownloadAppBean;
import com.melmeto.melmeto.bean.BridgeTokenBean;

import kotlin.jvm.functions.Function1;

import app.melmeto.tasks.UserManager;

import app.network.ErrorUtils;

import app.bridge.BridgeHandler;

public final class DownloadAppAndTokenHandler extends BridgeHandler {
  public final int variant;

  public DownloadAppAndTokenHandler(Context context, int variant) {
    super(context);
    this.variant = variant;
  }

  @Override
  public final String getAction() {
    switch (variant) {
      case 0:
        return "downloadApp";
      default:
        return "getToken";
    }
  }

  @Override
  public final void handleAsync(BridgeDataBean bridgeDataBean, Function1 result) {}

  @Override
  public final String handleSync(BridgeDataBean bridgeDataBean) {
    switch (variant) {
      case 0:
        BridgeDownloadAppBean bridgeDownloadAppBean =
            bridgeDataBean.parseData(BridgeDownloadAppBean.class);
        if (bridgeDownloadAppBean != null) {
          // Any failure is printed and swallowed, so the bridge call still returns null. Examples
          // are a null URL making Uri.parse throw, or no activity being able to handle the intent.
          try {
            String androidDownloadUrl = bridgeDownloadAppBean.getAndroidDownloadUrl();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(androidDownloadUrl));
            // FLAG_ACTIVITY_NEW_TASK, started from the application context
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starting an activity from a non-activity context without the new-task flag throws,
            // which is why the flag is set.
            AppConfigManager.instance.getAppContext().startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        return null;
      default:
        // Built on every call, so the reply carries whatever authorization the user manager holds
        // at that moment.
        return ErrorUtils.toJson(new BridgeTokenBean(AppConfigManager.instance.getSsaid(), UserManager.instance.getAuthorization(), "1.5.5", 2));
    }
  }
}
