/*
 * Sends a view click to one of several unrelated screens, chosen by the integer kind fixed at
 * construction together with the target object. Each branch casts target to the type that kind
 * implies, so a mismatched pair throws ClassCastException on click, and a null target fails the
 * not-null check. Any kind outside 0 to 4 falls through to the ActionHost branch. NoticeDialog
 * builds one with kind 1 for its confirm button.
 */
package app.subscribe.dialog;

import android.view.View;
import android.widget.PopupWindow;

import action.ActionHost;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.common.ui.AvailableTimesExhaustedDialog;
import com.melmeto.melmeto.main.ui.GuideActivity;
import com.melmeto.melmeto.web.BridgeWebActivity;
import com.umeng.analytics.MobclickAgent;

import emoji.text.EmojiTextEditor;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 exhausted-times dialog, 1 notice dialog, 2 guide screen, 3
     * emoji editor, 4 web screen, anything else action host.
     */
    public final int kind;
    public final Object target;

    // 根据 kind 分派点击事件
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AvailableTimesExhaustedDialog availableTimesExhaustedDialog = (AvailableTimesExhaustedDialog) target;
                Intrinsics.checkNotNullParameter(availableTimesExhaustedDialog, "this$0");
                availableTimesExhaustedDialog.dismiss();
                return;
            case 1:
                // notice:首页弹窗独立事件
                NoticeDialog noticeDialog = (NoticeDialog) target;
                Intrinsics.checkNotNullParameter(noticeDialog, "this$0");
                // The analytics event is sent with the application context before the dialog is
                // dismissed, so it is recorded even though the dialog goes away.
                MobclickAgent.onEvent(AppConfigManager.instance.getAppContext(), "notice_home_ok");
                noticeDialog.dismiss();
                return;
            case 2:
                GuideActivity guideActivity = (GuideActivity) target;
                Intrinsics.checkNotNullParameter(guideActivity, "this$0");
                guideActivity.openMain();
                return;
            case 3:
                EmojiTextEditor emojiTextEditor = (EmojiTextEditor) target;
                Intrinsics.checkNotNullParameter(emojiTextEditor, "this$0");
                // A set suppressDismiss flag swallows exactly one click: it is cleared and nothing
                // else runs, so the next click takes the normal path.
                if (emojiTextEditor.suppressDismiss) {
                    emojiTextEditor.suppressDismiss = false;
                    return;
                }
                PopupWindow popupWindow = emojiTextEditor.popupWindow;
                // onDismiss fires only when there is no popup or it is not showing; onShow then
                // runs regardless after dismissPopup, so a click with no visible popup triggers
                // both callbacks, in that order.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    EmojiTextEditor.SelectionCallback selectionCallback = emojiTextEditor.selectionCallback;
                    if (selectionCallback != null) {
                        selectionCallback.onDismiss();
                    }
                }
                emojiTextEditor.dismissPopup();
                EmojiTextEditor.SelectionCallback showCallback = emojiTextEditor.selectionCallback;
                if (showCallback != null) {
                    showCallback.onShow();
                    return;
                }
                return;
            case 4:
                // 返回
                BridgeWebActivity bridgeWebActivity = (BridgeWebActivity) target;
                Intrinsics.checkNotNullParameter(bridgeWebActivity, "this$0");
                bridgeWebActivity.finish();
                return;
            default:
                ActionHost actionHost = (ActionHost) target;
                Intrinsics.checkNotNullParameter(actionHost, "this$0");
                actionHost.runAction();
                return;
        }
    }

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
