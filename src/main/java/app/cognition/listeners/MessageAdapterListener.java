/*
 * Reacts to actions on message list items: deleting an image message, opening a preview of its
 * images, and retry. Items are read by position from the adapter's own items list, so positions
 * must match what the adapter currently shows. An out-of-range position throws.
 */
package app.cognition.listeners;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melmeto.melmeto.bean.CognitionMessageBean;
import com.melmeto.melmeto.cognition.adapter.CognitionMessageAdapter;
import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;
import com.melmeto.melmeto.cognition.viewmodel.CognitionMessageViewModel;
import com.luck.picture.lib.entity.LocalMedia;

import app.melmeto.tasks.ImageLoaderEngine;

import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.basic.PictureSelector;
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
    public final void onImageDelete(int position) {
        CognitionMessageActivity activity = this.activity;
        CognitionMessageViewModel model = activity.getViewModel();
        // The bean comes from the adapter's list and is handed to MessageMatcher, which selects
        // what to remove from the view model's messages.
        CognitionMessageBean bean = this.activity.adapter.items.get(position);
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(bean, "message");
        List<LocalMedia> imageList = bean.getImageList();
        // Messages without images are left alone. Otherwise, every message the matcher accepts is
        // removed before the same images are sent.
        if (imageList != null) {
            kotlin.collections.CollectionsKt.removeAll(model.getMessages(), new MessageMatcher(bean));
            model.sendImage(imageList);
        }

    }

    @Override
    public final void onImageClick(int position, int imageIndex) {
        // As with delete, a message with no image list does nothing.
        List imageList = this.activity.adapter.items.get(position).getImageList();
        if (imageList != null) {
            CognitionMessageActivity activity = this.activity;
            Objects.requireNonNull(activity);
            PictureSelectionPreviewModel previewBuilder = PictureSelector.create(activity).openPreview();
            previewBuilder.setSelectorUIStyle(activity.createPictureConfig());
            previewBuilder.setImageEngine(ImageLoaderEngine.Holder.INSTANCE);
            // The preview opens at imageIndex over a new ArrayList holding the message's images,
            // not over the message's own list.
            previewBuilder.startActivityPreview(imageIndex, false, new ArrayList<>(imageList));
        }

    }

    @Override
    public final void onRetry() {
        CognitionMessageActivity activity = this.activity;
        // Retry here only closes the keyboard.
        KeyboardUtils.hideSoftInput(activity.getBinding().editText);
    }
}
