package mime;

import com.luck.picture.lib.config.PictureMimeType;

/** PictureSelector's mime check under the name the feedback screen calls. */
public final class MimeTypeUtils {

    private MimeTypeUtils() {
    }

    public static boolean isVideo(String mimeType) {
        return PictureMimeType.isHasVideo(mimeType);
    }
}
