package t9;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Stand-in for XUpdate's UpdateUtils file helpers (XUpdate is not served by any registry): where an
 * update's file is saved, and whether it is there already (present, not empty, MD5 as given).
 */
public final class ApkFileHelper {
    private ApkFileHelper() {
    }

    /** {@code <cache dir>/<version>/<last segment of the download address>}. */
    public static File getApkFile(UpdateEntity entity) {
        String url = entity.getDownloadUrl() == null ? "" : entity.getDownloadUrl();
        int query = url.indexOf('?');
        String path = query < 0 ? url : url.substring(0, query);
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            name = "update.apk";
        }
        String version = entity.getVersionName() == null ? "" : entity.getVersionName();
        return new File(new File(entity.getApkCacheDir(), version), name);
    }

    public static boolean isDownloaded(UpdateEntity entity) {
        File file = getApkFile(entity);
        if (!file.isFile() || file.length() == 0) {
            return false;
        }
        String md5 = entity.getMd5();
        return md5 == null || md5.isEmpty() || md5.equalsIgnoreCase(md5Of(file));
    }

    /** MD5 of the file in lower-case hex, or "" when it cannot be read. */
    public static String md5Of(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
