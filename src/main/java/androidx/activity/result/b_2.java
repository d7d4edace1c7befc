package androidx.activity.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bianxie.bianxie.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.chat.ui.ChatFragment;
import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;
import com.melmeto.melmeto.common.ui.SubscribeActivity;
import com.melmeto.melmeto.login.ui.LoginActivity;
import com.melmeto.melmeto.login.ui.UserInfoActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * The app's merged callbacks under this name; kind picks the screen.
 * 1: ChatFragment keeps the latest message in view when the keyboard opens;
 * 2: CognitionMessageActivity's upgrade dialog opens the subscribe screen;
 * 3: VoiceActivity's upgrade dialog cancel closes the dialog;
 * 5: SubscribeActivity's "go login" opens the login screen;
 * 6: UserInfoActivity's log-out confirm logs out.
 */
public final class b_2 implements KeyboardUtils.OnSoftInputChangedListener, SimpleMsgDialog.OnActionListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSoftInputChanged(int height) {
        ChatFragment fragment = (ChatFragment) target;
        // A positive height means the keyboard opened.
        if (height > 0) {
            fragment.scrollToLatest();
        }
    }

    @Override
    public final void onAction(SimpleMsgDialog dialog, View view) {
        switch (kind) {
            case 2: {
                CognitionMessageActivity activity = (CognitionMessageActivity) target;
                Context context = activity.getActivityContext();
                Intent intent = new Intent(context, SubscribeActivity.class);
                intent.putExtra("isAutoOpen", false);
                context.startActivity(intent);
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_none);
                }
                MobclickAgent.onEvent(AppConfigManager.instance.getContext(), "buy_buy");
                dialog.dismiss();
                break;
            }
            case 5: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, LoginActivity.class));
                dialog.dismiss();
                break;
            }
            case 6: {
                UserInfoActivity activity = (UserInfoActivity) target;
                activity.getViewModel().logout();
                dialog.dismiss();
                break;
            }
            default:
                dialog.dismiss();
        }
    }
}
