package androidx.navigation;

import android.view.View;

import app.subscribe.dialog.VideoDialog;

import com.melmeto.melmeto.main.ui.TabWebFragment;

/**
 * The app's merged click listeners under this name; kind picks the screen.
 * 2: VideoDialog's close icon closes it; 3: TabWebFragment's retry hides the error view and reloads.
 */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                ((VideoDialog) target).dismiss();
                break;
            default: {
                TabWebFragment fragment = (TabWebFragment) target;
                fragment.getBinding().layoutError.setVisibility(View.INVISIBLE);
                if (fragment.webView != null) {
                    fragment.webView.reload();
                }
            }
        }
    }
}
