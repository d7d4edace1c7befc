/*
 * Main list style whose overridden getters return plain public fields, so the app configures
 * colours, selection backgrounds and the status bar by assignment. Every getter returns its field
 * directly, with no fallback to the superclass, so an unassigned int gives 0 and an unassigned
 * boolean gives false.
 */
package style;

import com.luck.picture.lib.style.SelectMainStyle;

/** PictureSelector's main list style with the values the app sets as fields. */
public class PickerMainStyle extends SelectMainStyle {
    public int backgroundColor;
    public int textColor;
    public int selectedTextColor;
    /**
     * Drawable resource ids for the select marker, in the list and in the preview.
     */
    public int selectBackgroundResource;
    public int previewSelectBackgroundResource;
    /**
     * Read by isDarkStatusBarBlack.
     */
    public boolean darkStatusBar;
    public int statusBarColor;

    @Override
    public int getMainListBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getSelectNormalTextColor() {
        return textColor;
    }

    @Override
    public int getSelectTextColor() {
        return selectedTextColor;
    }

    @Override
    public int getSelectBackground() {
        return selectBackgroundResource;
    }

    @Override
    public int getPreviewSelectBackground() {
        return previewSelectBackgroundResource;
    }

    @Override
    public boolean isDarkStatusBarBlack() {
        return darkStatusBar;
    }

    @Override
    public int getStatusBarColor() {
        return statusBarColor;
    }
}
