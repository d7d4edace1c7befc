package selection;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import picker.MediaPicker;

/**
 * PictureSelector's gallery request (PictureSelectionModel) under the name the code calls; config is
 * the request's own SelectorConfig, which the model registers when it is made.
 */
public final class SelectionModel {

    private final PictureSelectionModel model;
    public final Object config;

    public SelectionModel(MediaPicker picker, int chooseMode) {
        this.model = new PictureSelectionModel(picker.selector, chooseMode);
        this.config = SelectorProviders.getInstance().getSelectorConfig();
    }

    public SelectionModel setMimeTypes(String... mimeTypes) {
        model.setQueryOnlyMimeType(mimeTypes);
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        model.forResult(listener);
    }
}
