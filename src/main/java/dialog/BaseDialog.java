package dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

/**
 * Base of the app's dialogs: no title and a transparent window, so the content layout draws its own
 * rounded card. Subclasses set their content and size the window.
 */
public class BaseDialog extends AppCompatDialog {

    /** Whether an action button of the dialog also closes it. */
    public boolean autoDismiss;
    /** Set by the voice screen, whose dialogs stand over its black background. */
    public boolean voiceMode;
    /** Whether back and outside taps close the dialog; applied when it is shown. */
    public boolean cancelable = true;

    public BaseDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    @Override
    public void setCancelable(boolean flag) {
        cancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public void show() {
        super.setCancelable(cancelable);
        super.show();
    }

    private void init() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
