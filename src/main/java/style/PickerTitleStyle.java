/*
 * Title bar style whose getters return public fields set by the app. Most return their field with
 * no fallback; the right-hand title drawable is the exception, gated by showTitleArrow.
 */
package style;

import com.luck.picture.lib.style.TitleBarStyle;

/** PictureSelector's title bar style with the values the app sets as fields. */
public class PickerTitleStyle extends TitleBarStyle {
    public int backgroundColor;
    public int previewBackgroundColor;
    public int arrowResource;
    public int backResource;
    public int previewBackResource;
    public int titleTextColor;
    /**
     * Read only by getTitleDrawableRightResource and isDisplayTitleBarLine.
     */
    public boolean showTitleArrow;
    public boolean showTitleDivider;

    @Override
    public int getTitleBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getPreviewTitleBackgroundColor() {
        return previewBackgroundColor;
    }

    @Override
    public int getTitleDrawableRightResource() {
        // When showTitleArrow is false, arrowResource is ignored and the library's own value is
        // returned; when true, arrowResource is returned even if it is 0.
        return showTitleArrow ? arrowResource : super.getTitleDrawableRightResource();
    }

    @Override
    public int getTitleLeftBackResource() {
        return backResource;
    }

    @Override
    public int getPreviewTitleLeftBackResource() {
        return previewBackResource;
    }

    @Override
    public int getTitleTextColor() {
        return titleTextColor;
    }

    @Override
    public boolean isDisplayTitleBarLine() {
        return showTitleDivider;
    }
}
