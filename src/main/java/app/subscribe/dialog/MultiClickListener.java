/*
 * Sends view clicks to one of seven actions picked by kind, each acting on target cast to the type
 * that kind implies. Most branches close or dismiss their target, some after logging an analytics
 * event. Kind 1 forwards to the dialog's listener, kind 2 opens the subscribe screen, and kind 3
 * starts CreateDrawActivity. Any kind outside 0 to 5 is treated as a WebDialog to cancel.
 */
package app.subscribe.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.MultiPlatformDialog;
import app.ui.VipDialog;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.common.ui.SimpleWebActivity;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.common.ui.SubscribePromoteDialog;
import com.melmeto.melmeto.common.ui.UpgradeVipTipDialog;
import com.melmeto.melmeto.create.adapter.DrawAdapter;
import com.melmeto.melmeto.create.ui.CreateDrawActivity;
import com.facebook.internal.WebDialog;
import com.umeng.analytics.MobclickAgent;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {

    public final Object target;
    /**
     * kind and target must be paired: a kind whose branch casts target to a different class throws
     * ClassCastException when the view is clicked.
     */
    public final int kind;

    // 根据 kind 分派点击事件
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                SimpleWebActivity simpleWebActivity = (SimpleWebActivity) target;
                Intrinsics.checkNotNullParameter(simpleWebActivity, "this$0");
                simpleWebActivity.finish();
                return;
            case 1:
                SubscribePromoteDialog subscribePromoteDialog = (SubscribePromoteDialog) target;
                Intrinsics.checkNotNullParameter(subscribePromoteDialog, "this$0");
                // The dialog does not dismiss itself here; onRightClick receives it and acts on
                // it.
                subscribePromoteDialog.listener.onRightClick(subscribePromoteDialog);
                return;
            case 2:
                UpgradeVipTipDialog upgradeVipTipDialog = (UpgradeVipTipDialog) target;
                Intrinsics.checkNotNullParameter(upgradeVipTipDialog, "this$0");
                // The subscribe screen is launched with the dialog's tag before the dialog is
                // dismissed.
                SubscribeActivity.launcher.start(upgradeVipTipDialog.getContext(), upgradeVipTipDialog.tag, false);
                upgradeVipTipDialog.dismiss();
                return;
            case 3:
                DrawAdapter.ViewHolder viewHolder = (DrawAdapter.ViewHolder) target;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                // Starts CreateDrawActivity from the view holder's root context;
                // checkNotNullExpressionValue throws if that context is null.
                Context context = viewHolder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                context.startActivity(new Intent(context, (Class<?>) CreateDrawActivity.class));
                return;
            case 4:
                VipDialog vipDialog = (VipDialog) target;
                Intrinsics.checkNotNullParameter(vipDialog, "this$0");
                // Kinds 4 and 5 each send their own analytics event through the application
                // context before dismissing.
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "appdownload_homepop_close");
                vipDialog.dismiss();
                return;
            case 5:
                MultiPlatformDialog multiPlatformDialog = (MultiPlatformDialog) target;
                Intrinsics.checkNotNullParameter(multiPlatformDialog, "this$0");
                // 三端弹窗事件收集
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "threeterminal_threeterminalpop_cancel");
                multiPlatformDialog.dismiss();
                return;
            default:
                WebDialog webDialog = (WebDialog) target;
                Intrinsics.checkNotNullParameter(webDialog, "this$0");
                // cancel() rather than dismiss(), so any cancel listener on the dialog runs before
                // it is dismissed.
                webDialog.cancel();
                return;
        }
    }

    public MultiClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
