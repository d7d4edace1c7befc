/*
 * Overall picker style that plugs the app's four sub-styles in as fields. Each getter returns its
 * field when set and otherwise asks the superclass, so the parts can be customised independently.
 * The fields are read on every call, so assigning one later changes what the next getter call
 * returns.
 */
package style;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

/** PictureSelector's UI style with its four parts as fields; a part left null keeps the library's default. */
public class PickerStyle extends PictureSelectorStyle {
    public PickerTitleStyle titleStyle;
    public PickerBottomStyle bottomStyle;
    public PickerMainStyle mainStyle;
    public PickerAnimationStyle animationStyle;

    @Override
    public TitleBarStyle getTitleBarStyle() {
        // Example: with titleStyle left null this returns super.getTitleBarStyle(), the library's
        // default.
        return titleStyle != null ? titleStyle : super.getTitleBarStyle();
    }

    @Override
    public BottomNavBarStyle getBottomBarStyle() {
        return bottomStyle != null ? bottomStyle : super.getBottomBarStyle();
    }

    @Override
    public SelectMainStyle getSelectMainStyle() {
        return mainStyle != null ? mainStyle : super.getSelectMainStyle();
    }

    @Override
    public PictureWindowAnimationStyle getWindowAnimationStyle() {
        return animationStyle != null ? animationStyle : super.getWindowAnimationStyle();
    }
}
