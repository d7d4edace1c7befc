package app.cognition.listeners;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;

import app.melmeto.tasks.ImageLoaderEngine;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One object serves the image permission result and keyboard height changes for a single
 * CognitionMessageActivity.
 */
public final class ImagePermissionCallback implements com.blankj.utilcode.util.h_2.a_2, c9.a_2 {
    public final CognitionMessageActivity activity;

    public ImagePermissionCallback(CognitionMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(boolean granted, List grantedList, List deniedList) {
        final CognitionMessageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the overall granted flag is checked; grantedList and deniedList are ignored.
        if (granted) {
            k8.i_2 selector = new k8.i_2(activity);
            f0.b_2 builder = new f0.b_2(selector, 1);
            x8.b_2 style = activity.createPictureConfig();
            l8.a_2 config = (l8.a_2) builder.a;
            config.W = style;
            config.o = false;
            // Only JPEG, PNG and WebP MIME types are offered in the picker.
            builder.b("image/jpg", "image/jpeg", "image/png", "image/webp");
            config = (l8.a_2) builder.a;
            config.h = config.g == 1 ? 1 : 4;
            config.w = config.a == 0;
            config.X = ImageLoaderEngine.Holder.INSTANCE;
            // The picked images go to ImagePickResultListener for this activity.
            builder.a(new ImagePickResultListener(activity));
        } else {
            // On denial nothing is picked; a dialog explains and offers a confirm action.
            SimpleMsgDialog dialog = new SimpleMsgDialog(activity.getActivityContext());
            String title = activity.getString(R.string.image_permission_denied_dialog_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.image…sion_denied_dialog_title)");
            dialog.setExtraText(title);
            String message = activity.getString(R.string.image_permission_denied_dialog_msg);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.image…ission_denied_dialog_msg)");
            dialog.setMessage(message);
            String ok = activity.getString(R.string.permission_denied_dialog_ok);
            Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.permission_denied_dialog_ok)");
            dialog.setConfirmAction(ok, new androidx.core.view.inputmethod.a_2(activity, 2));
            dialog.show();
        }

    }

    /** Scrolls to the newest message when the keyboard opens. */
    @Override
    public final void a(int height) {
        CognitionMessageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A height of zero or less opens nothing and leaves the scroll position alone.
        if (height > 0) {
            activity.scrollToBottom();
        }

    }
}
