package style;

import com.luck.picture.lib.style.BottomNavBarStyle;

/**
 * PictureSelector's bottom bar style with the values the app sets as fields: the bar colour, and the
 * preview button's text colour when something is selected (textColor) and when not (hintTextColor).
 * showPreviewButton has no counterpart in this PictureSelector version and is not read.
 */
public class PickerBottomStyle extends BottomNavBarStyle {
    public int backgroundColor;
    public int textColor;
    public int hintTextColor;
    public boolean showPreviewButton = true;

    @Override
    public int getBottomNarBarBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getBottomPreviewSelectTextColor() {
        return textColor;
    }

    @Override
    public int getBottomPreviewNormalTextColor() {
        return hintTextColor;
    }
}
