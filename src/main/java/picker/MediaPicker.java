package picker;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelector;

/** PictureSelector's entry (PictureSelector.create) for an activity, under the name the code calls. */
public final class MediaPicker {

    public final PictureSelector selector;

    public MediaPicker(FragmentActivity activity) {
        this.selector = PictureSelector.create(activity);
    }
}
