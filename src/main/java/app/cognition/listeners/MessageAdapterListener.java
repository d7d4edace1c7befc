package app.cognition.listeners;

import com.melmeto.melmeto.bean.CognitionMessageBean;
import com.melmeto.melmeto.cognition.adapter.CognitionMessageAdapter;
import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;
import com.melmeto.melmeto.cognition.viewmodel.CognitionMessageViewModel;
import com.luck.picture.lib.entity.LocalMedia;

import app.melmeto.tasks.ImageLoaderEngine;
import app.cognition.functions.MessageMatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MessageAdapterListener implements CognitionMessageAdapter.ItemActionListener {
    public final CognitionMessageActivity activity;

    public MessageAdapterListener(CognitionMessageActivity activity) {
        this.activity = activity;
    }

    /** Removes the message and sends its images again. */
    @Override
    public final void onImageLongPress(int position) {
        CognitionMessageActivity activity = this.activity;
        CognitionMessageViewModel model = activity.getViewModel();
        // adapter.items holds copies made by MessageListUpdater, so bean is not the view model's
        // own object.
        CognitionMessageBean bean = this.activity.adapter.items.get(position);
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(bean, "message");
        List<LocalMedia> imageList = bean.getImageList();
        // A message without images stays in the list and nothing is sent.
        if (imageList != null) {
            // The old message is removed first; its images are then sent again as a new message.
            wa.l_2.o0(model.messageList, new MessageMatcher(bean));
            model.sendImage(imageList);
        }

    }

    @Override
    public final void previewImage(int position, int imageIndex) {
        List imageList = this.activity.adapter.items.get(position).getImageList();
        if (imageList != null) {
            CognitionMessageActivity activity = this.activity;
            Objects.requireNonNull(activity);
            k8.i_2 selector = new k8.i_2(activity);
            l1.t_2 previewBuilder = new l1.t_2(selector);
            x8.b_2 style = activity.createPictureConfig();
            l8.a_2 config = (l8.a_2) previewBuilder.a;
            config.W = style;
            config.X = ImageLoaderEngine.Holder.INSTANCE;
            // The preview gets its own copy of the image list, and imageIndex picks the starting
            // image.
            previewBuilder.g(imageIndex, new ArrayList<>(imageList));
        }

    }

    @Override
    public final void hideKeyboard() {
        CognitionMessageActivity activity = this.activity;
        com.blankj.utilcode.util.h_2.c(activity.getBinding().etInput);
    }
}
