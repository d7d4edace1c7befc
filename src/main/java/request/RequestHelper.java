package request;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.basic.PictureSelectionPreviewModel;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import picker.MediaPicker;

/**
 * Two library requests under the one name the feedback screen calls: made from an activity it asks
 * PermissionX for permissions; made from a MediaPicker it is PictureSelector's preview request, whose
 * config is the preview's own SelectorConfig.
 */
public final class RequestHelper {

    private final FragmentActivity activity;
    private final PictureSelectionPreviewModel previewModel;
    private final List<String> permissions = new ArrayList<>();
    public final Object config;

    public RequestHelper(FragmentActivity activity) {
        this.activity = activity;
        this.previewModel = null;
        this.config = null;
    }

    public RequestHelper(MediaPicker picker) {
        this.activity = null;
        this.previewModel = new PictureSelectionPreviewModel(picker.selector);
        this.config = SelectorProviders.getInstance().getSelectorConfig();
    }

    public RequestHelper permissions(List<String> names) {
        permissions.addAll(names);
        return this;
    }

    public void request(RequestCallback callback) {
        PermissionX.init(activity).permissions(permissions).request(callback);
    }

    public void openPreview(int position, ArrayList<LocalMedia> media) {
        previewModel.startActivityPreview(position, false, media);
    }
}
