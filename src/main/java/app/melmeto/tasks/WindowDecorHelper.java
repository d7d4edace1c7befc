package app.melmeto.tasks;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Lays a full-screen dialog's window out under a transparent status bar, so its backdrop covers
 * the whole screen.
 */
public final class WindowDecorHelper {
    public WindowDecorHelper(Window window) {
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
