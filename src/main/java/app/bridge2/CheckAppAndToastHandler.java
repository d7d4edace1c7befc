/*
 * A bridge handler for one of two synchronous actions, chosen by variant. Variant 0 answers
 * checkAppInstalled with a JSON result saying whether the requested Android package is installed.
 * Any other value answers showHud by showing the payload message as a toast. getAction and
 * handleSync switch on the same variant, so the action name and its behaviour stay paired.
 * handleAsync does nothing.
 */
package app.bridge2;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.melmeto.melmeto.bean.BridgeCheckAppInstalledBean;
import com.melmeto.melmeto.bean.BridgeCheckAppInstalledResultBean;
import com.melmeto.melmeto.bean.BridgeDataBean;
import com.melmeto.melmeto.bean.BridgeShowToastBean;

import kotlin.jvm.functions.Function1;

import app.network.ErrorUtils;

import app.bridge.BridgeHandler;

import toast.ToastUtils;

public final class CheckAppAndToastHandler extends BridgeHandler {
  public final int variant;

  public CheckAppAndToastHandler(Context context, int variant) {
    super(context);
    this.variant = variant;
  }

  @Override
  public final String getAction() {
    switch (variant) {
      case 0:
        return "checkAppInstalled";
      default:
        return "showHud";
    }
  }

  @Override
  public final void handleAsync(BridgeDataBean bridgeDataBean, Function1 result) {}

  @Override
  public final String handleSync(BridgeDataBean bridgeDataBean) {
    switch (variant) {
      case 0:
        BridgeCheckAppInstalledBean bridgeCheckAppInstalledBean =
            bridgeDataBean.parseData(BridgeCheckAppInstalledBean.class);
        // If the payload doesn't parse into the bean, the reply still reports false instead of
        // failing.
        boolean installed = false;
        if (bridgeCheckAppInstalledBean != null) {
          installed = AppUtils.isAppInstalled(bridgeCheckAppInstalledBean.getAndroidPackageName());
        }
        return ErrorUtils.toJson(new BridgeCheckAppInstalledResultBean(installed));
      default:
        BridgeShowToastBean bridgeShowToastBean =
            bridgeDataBean.parseData(BridgeShowToastBean.class);
        if (bridgeShowToastBean != null) {
          ToastUtils.showToast(bridgeShowToastBean.getMessage());
        }
        // The toast action sends no reply body.
        return null;
    }
  }
}
