/*
 * Handles two callbacks for the message screen. A permission result either opens an image picker
 * or explains the denial, and a height report scrolls the message list. Both act on the activity
 * captured at construction. The granted and denied lists are not read; only the granted flag picks
 * the branch.
 */
package app.cognition.listeners;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;
import com.melmeto.melmeto.common.ui.SimpleMsgDialog;

import app.melmeto.tasks.ImageLoaderEngine;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePermissionCallback implements com.blankj.utilcode.util.h_2.a_2, c9.a_2 {
    public final CognitionMessageActivity activity;

    public ImagePermissionCallback(CognitionMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(boolean granted, List grantedList, List deniedList) {
        final CognitionMessageActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (granted) {
            // Opens the gallery in image mode styled by the activity's picture config, with no
            // camera entry. It offers only JPEG, PNG and WebP files and allows at most four picks.
            PictureSelectionModel builder = PictureSelector.create(activity).openGallery(SelectMimeType.ofImage());
            builder.setSelectorUIStyle(activity.createPictureConfig());
            builder.isDisplayCamera(false);
            builder.setQueryOnlyMimeType("image/jpg", "image/jpeg", "image/png", "image/webp");
            builder.setMaxSelectNum(4);
            builder.setImageEngine(ImageLoaderEngine.Holder.INSTANCE);
            // Selected images are delivered to an ImagePickResultListener for this activity.
            builder.forResult(new ImagePickResultListener(activity));
        } else {
            // Without the permission, a message dialog is shown with its title, message and
            // confirm label taken from resources. Its confirm action is built from the activity
            // and the value 2.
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
        // Heights of zero or less are ignored, so only a positive height causes the scroll.
        if (height > 0) {
            activity.scrollToBottom();
        }

    }
}
