/*
 * Receives the picker's result for FeedbackActivity, drops videos over the size limit, appends the
 * remaining items to the activity's mediaList and then redraws the preview grid.
 */
package com.melmeto.melmeto.setting.ui;

import com.bianxie.bianxie.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Iterator;

import mime.MimeTypeUtils;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class MediaSelectCallback implements OnResultCallbackListener<LocalMedia> {

    public final FeedbackActivity activity;

    public MediaSelectCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    // Videos over 10 MB are dropped; the rest are added to the attachments
    @Override
    public final void onResult(ArrayList<LocalMedia> result) {
        boolean tooLarge;
        ArrayList validMedia = new ArrayList();
        Iterator<LocalMedia> it = result.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            LocalMedia media = (LocalMedia) next;
            boolean isVideo = MimeTypeUtils.isVideo(media.getMimeType());
            // 10485760 is 10 × 1024 × 1024. Images are kept whatever their size.
            if (isVideo && media.getSize() > 10485760L) {
                // The limit is strictly greater-than, so a video of exactly 10485760 bytes is
                // kept.
                tooLarge = true;
            } else {
                tooLarge = false;
            }
            if (!tooLarge) {
                validMedia.add(next);
            }
        }
        int size = validMedia.size();
        int totalSize = result.size();
        // The toast appears once however many items were dropped, e.g. picking three items with
        // one 12 MB video keeps two and shows it a single time.
        if (size < totalSize) {
            FeedbackActivity feedbackActivity = this.activity;
            feedbackActivity.showToast(feedbackActivity.getString(R.string.video_size_too_large_tip));
        }
        // Survivors are appended after any existing attachments, so they take the next free slots
        // in the grid.
        this.activity.mediaList.addAll(validMedia);
        this.activity.refreshPreviewGrid();
    }
}
