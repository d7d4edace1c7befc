/*
 * Full-width dialog that plays the video at the given path. Loading starts in the constructor;
 * VideoPreparedListener then hides the loading view and starts playback, while VideoErrorListener
 * shows a toast and closes the dialog.
 */
package app.subscribe.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.melmeto.melmeto.databinding.DialogVideoBinding;

import hb.KotlinUtils;

import dialog.BaseDialog;

import lazy.LazyHolder;

public final class VideoDialog extends BaseDialog {
    public static final int $stable = 0;
    public final LazyHolder bindingLazy;

    public VideoDialog(Context context, String str) {
        super(context);
        this.bindingLazy = (LazyHolder) KotlinUtils.lazy(() -> DialogVideoBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().rootView);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Both listeners are attached before setVideoPath, so preparation or failure of this path
        // reaches them.
        getBinding().videoView.setOnErrorListener(new VideoErrorListener(this));
        getBinding().videoView.setOnPreparedListener(new VideoPreparedListener(this));
        getBinding().videoView.setVideoPath(str);
        getBinding().closeIcon.setOnClickListener(new androidx.navigation.b_2(this, 2));
    }

    public final DialogVideoBinding getBinding() {
        return (DialogVideoBinding) this.bindingLazy.getValue();
    }
}
