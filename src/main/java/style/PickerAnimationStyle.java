/*
 * Window animation style whose getters return public fields, so the app sets animations by
 * assigning fields rather than calling setters. Each getter returns its field with no fallback to
 * the library.
 */
package style;

import com.luck.picture.lib.style.PictureWindowAnimationStyle;

/** PictureSelector's window animations under the field names the app sets. */
public class PickerAnimationStyle extends PictureWindowAnimationStyle {
    /**
     * Animation resource ids; a field left unset returns 0 as is.
     */
    public int enterAnimation;
    public int exitAnimation;
    public int previewEnterAnimation;
    public int previewExitAnimation;

    @Override
    public int getActivityEnterAnimation() {
        return enterAnimation;
    }

    @Override
    public int getActivityExitAnimation() {
        return exitAnimation;
    }

    @Override
    public int getActivityPreviewEnterAnimation() {
        return previewEnterAnimation;
    }

    @Override
    public int getActivityPreviewExitAnimation() {
        return previewExitAnimation;
    }
}
