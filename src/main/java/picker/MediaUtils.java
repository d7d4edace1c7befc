package picker;

import com.luck.picture.lib.config.PictureMimeType;

/** PictureSelector's mime checks under the name the feedback upload calls. */
public final class MediaUtils {

    private MediaUtils() {
    }

    public static boolean isImage(String mimeType) {
        return PictureMimeType.isHasImage(mimeType);
    }

    public static boolean isVideo(String mimeType) {
        return PictureMimeType.isHasVideo(mimeType);
    }
}
