/*
 * Answers the getParams bridge action with a JSON bundle of request parameters, assembled on each
 * call. The bundle holds the authorization, SSAID, a language tag, a fresh random request id, the
 * platform, the current timestamp, a flavour name, a fixed client field and optional OAID and
 * device id. Only the synchronous path is used; handleAsync does nothing.
 */
package app.bridge2;

import android.content.Context;

import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.bean.BridgeDataBean;
import com.melmeto.melmeto.bean.BridgeParamsBean;
import com.melmeto.melmeto.bean.FlavorEnum;
import com.melmeto.melmeto.bean.LanguageEnum;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.UUID;

import app.melmeto.tasks.UserManager;

import app.network.ErrorUtils;

import app.bridge.BridgeHandler;

import app.util.TimeUtils;


public final class GetParamsBridgeHandler extends BridgeHandler {
  public GetParamsBridgeHandler(Context context) {
    super(context);
  }

  @Override
  public final String getAction() {
    return "getParams";
  }

  @Override
  public final void handleAsync(BridgeDataBean bridgeDataBean, Function1<? super String, Unit> result) {}

  @Override
  public final String handleSync(BridgeDataBean bridgeDataBean) {
    String authorization = UserManager.instance.getAuthorization();
    AppConfigManager appConfigManager = AppConfigManager.instance;
    String ssaid = appConfigManager.getSsaid();
    LanguageEnum language = appConfigManager.getLanguage();
    String languageTag;
    // Maps the app language to a tag, e.g. HANT becomes zh-Hant-HK. A value outside the three
    // cases throws NoWhenBranchMatchedException instead of sending no language.
    switch (language) {
      case HANS:
        languageTag = "zh-Hans-CN";
        break;
      case HANT:
        languageTag = "zh-Hant-HK";
        break;
      case EN:
        languageTag = "en-US";
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    // A random UUID, so each call gets its own request id.
    String requestId = UUID.randomUUID().toString();
    String platform = "android";
    // The timestamp is sent as a decimal string.
    String timestamp = String.valueOf(TimeUtils.getTimestamp());
    String flavorName = FlavorEnum.Normal == FlavorEnum.Melmeto ? "MelmeTo" : "MelmeToPro";
    // Empty values are sent as null
    String oaid = appConfigManager.getOaid();
    String validOaid = null;
    if (!(oaid == null || oaid.length() == 0)) {
      validOaid = oaid;
    }
    String deviceId = appConfigManager.getDeviceId();
    String validDeviceId = null;
    if (!(deviceId == null || deviceId.length() == 0)) {
      validDeviceId = deviceId;
    }
    // The arguments are positional and mostly strings, so swapping two of them would still compile
    // but silently mislabel fields in the JSON.
    return ErrorUtils.toJson(new BridgeParamsBean(authorization,
        ssaid, languageTag, requestId, platform, timestamp, flavorName, "1.5.5", validOaid, validDeviceId));
  }
}
