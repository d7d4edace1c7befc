/*
 * Answers an update check by building a forced update entry from the version name, notes, download
 * URL and MD5 given at construction, ignoring the requested URL and parameters. The package is
 * downloaded into a downloadCache folder under the app cache directory, through the proxy's own
 * startDownload. The start, finish and cancel callbacks do nothing.
 */
package app.melmeto.tasks;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import o9.UpdateProxyImpl;

import q9.UpdateHandler;
import q9.UpdateProxy;

/**
 * 强制更新：用固定的版本信息生成更新实体并交给更新代理
 */
public final class AppUpdateHandler implements UpdateHandler {

    public final String versionName;
    public final String updateContent;
    public final String downloadUrl;
    public final Context context;
    public final String md5;

    public AppUpdateHandler(String versionName, String updateContent, String downloadUrl, Context context, String md5) {
        this.versionName = versionName;
        this.updateContent = updateContent;
        this.downloadUrl = downloadUrl;
        this.context = context;
        this.md5 = md5;
    }

    // 开始下载
    @Override
    public final void startUpdate(String url, Map params, UpdateProxy updateProxy) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(updateProxy, "updateProxy");

        UpdateEntity updateEntity = new UpdateEntity();
        // Forcing the update and setting hasUpdate to true means every call reports an available,
        // mandatory update. The url and params arguments are only checked for null.
        updateEntity.setForce(true);
        updateEntity.setVersionName(this.versionName);
        updateEntity.setHasUpdate(true);
        updateEntity.setUpdateContent(this.updateContent);
        updateEntity.setDownloadUrl(this.downloadUrl);

        // cache dir
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(context2, "context");
        // mkdirs runs only when the folder is missing, so repeated updates reuse the same cache
        // directory.
        File file = new File(context2.getCacheDir(), "downloadCache");
        if (!file.exists()) {
            file.mkdirs();
        }

        // 缓存路径
        String path = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
        updateEntity.setApkCacheDir(path);
        updateEntity.setMd5(this.md5);
        // The cast requires the proxy to be an UpdateProxyImpl; any other UpdateProxy throws
        // ClassCastException. The same object is then passed again as the second argument to
        // startDownload.
        UpdateProxyImpl updateProxyImpl = (UpdateProxyImpl) updateProxy;

        updateProxyImpl.startDownload(updateEntity, updateProxyImpl);
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onFinish() {}

    @Override
    public final void onCancel() {}

}
