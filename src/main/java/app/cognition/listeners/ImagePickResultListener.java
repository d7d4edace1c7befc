package app.cognition.listeners;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.melmeto.melmeto.cognition.ui.CognitionMessageActivity;

import java.util.ArrayList;

/**
 * The photo picker's result: the picked images are uploaded and asked about, and the list follows
 * to the bottom. A cancelled pick does nothing.
 */
public final class ImagePickResultListener implements OnResultCallbackListener<LocalMedia> {
    public final CognitionMessageActivity activity;

    public ImagePickResultListener(CognitionMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        activity.getViewModel().sendImage(result);
        activity.scrollToBottom();
    }

    @Override
    public void onCancel() {
    }
}
