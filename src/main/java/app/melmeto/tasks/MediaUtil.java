/*
 * Copies a finished file into shared media storage. Before Android 10 it copies the file into the
 * public Pictures folder and asks for a media scan. From Android 10 on it creates a pending
 * MediaStore entry, streams the bytes into it through write, and then clears the pending flag. A
 * missing source file, a failed copy or a failed write each give null.
 */
package app.melmeto.tasks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Saves files the web pages download into the shared pictures and videos. */
public final class MediaUtil {
    private MediaUtil() {
    }

    /**
     * Saves the image file into Pictures/&lt;package&gt; (through MediaStore from Android 10 on). Returns the
     * saved file (the source when MediaStore keeps it), or null when it could not be saved.
     */
    public static File saveImage(File file, Bitmap.CompressFormat format) {
        if (file == null || !file.isFile()) {
            return null;
        }
        Context context = Utils.getApp();
        // Only PNG and JPEG are matched; any other format is saved with the webp extension.
        String ext = format == Bitmap.CompressFormat.PNG ? "png" : format == Bitmap.CompressFormat.JPEG ? "jpg" : "webp";
        String name = System.currentTimeMillis() + "." + ext;
        String folder = Environment.DIRECTORY_PICTURES + "/" + context.getPackageName();
        // Below Android 10 the folder path is not used, because the destination is built directly
        // under the public Pictures directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File dest = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    context.getPackageName() + "/" + name);
            if (!FileUtils.copy(file, dest)) {
                return null;
            }
            FileUtils.notifySystemToScan(dest);
            return dest;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        // The MIME type takes jpeg where the extension is jpg; png and webp are used unchanged.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + (ext.equals("jpg") ? "jpeg" : ext));
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        // While IS_PENDING is 1 the entry stays hidden from other apps; write sets it back to 0
        // once the bytes are in.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // On success the source file is returned, because the stored copy lives behind the
        // MediaStore uri.
        return write(context.getContentResolver(), file, uri) ? file : null;
    }

    /** Writes the video file into the MediaStore entry made with these values. Null when there is no entry or it fails. */
    public static File saveVideo(File file, ContentValues values, Uri uri) {
        if (file == null || !file.isFile()) {
            return null;
        }
        // The caller must already have created the entry; a null uri makes write return false, so
        // this returns null.
        return write(Utils.getApp().getContentResolver(), file, uri) ? file : null;
    }

    private static boolean write(ContentResolver resolver, File file, Uri uri) {
        if (uri == null) {
            return false;
        }
        // try-with-resources closes both streams on every path, including the early return when no
        // output stream is opened.
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes the entry so that a partly written file is not left in the media store.
            resolver.delete(uri, null, null);
            return false;
        }
        // Clearing IS_PENDING publishes the entry; below Android 10 no pending flag was set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues done = new ContentValues();
            done.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, done, null, null);
        }
        return true;
    }
}
