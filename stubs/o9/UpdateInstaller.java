package o9;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xuexiang.xupdate.entity.DownloadEntity;

import java.io.File;

/**
 * Stand-in for XUpdate's _XUpdate.startInstallApk (XUpdate is not served by any registry): hands the
 * downloaded package to the system installer.
 */
public final class UpdateInstaller {
    private UpdateInstaller() {
    }

    public static boolean install(Context context, File apkFile, DownloadEntity downloadEntity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
