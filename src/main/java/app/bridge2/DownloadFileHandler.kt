/*
 * Handles the "downloadFile" bridge action by fetching a URL through Glide as a local file and
 * copying it into the public Downloads directory. The result goes back to the caller as JSON
 * through the callback. Below Android 13, handleAsync first runs a WRITE_EXTERNAL_STORAGE request
 * and passes the handler, URL and callback to PermissionResultCallback. On Android 13 and later it
 * calls download directly. handleSync always returns null, so this action only answers
 * asynchronously.
 */
package app.bridge2

import android.Manifest
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import app.bridge.BridgeHandler
import app.network.ErrorUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.bean.BridgeDataBean
import com.melmeto.melmeto.bean.BridgeDownloadFileBean
import com.melmeto.melmeto.bean.BridgeDownloadFileResultBean
import com.melmeto.melmeto.bean.BridgeDownloadVideoResultBean
import permissions.PermissionRequest
import target.LoadTarget
import java.io.File

class DownloadFileHandler(context: Context) : BridgeHandler(context) {
    override fun getAction(): String {
        return "downloadFile"
    }

    override fun handleSync(bean: BridgeDataBean): String? {
        return null
    }

    override fun handleAsync(bean: BridgeDataBean, callback: (String?) -> Unit) {
        // If the payload does not parse or file_url is null, the method returns without invoking
        // callback, so the caller never gets a reply.
        val data = bean.parseData(BridgeDownloadFileBean::class.java) ?: return
        val fileUrl = data.file_url ?: return
        // TIRAMISU is API 33. The cast below throws ClassCastException if this handler was built
        // with a Context that is not a FragmentActivity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            //判断有无权限
            (context as FragmentActivity).let {
                PermissionRequest(it).permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .request(PermissionResultCallback(this, fileUrl, callback))
            }
        } else {
            download(fileUrl, callback)
        }

    }


    fun download(url: String, callback: (String?) -> Unit) {
        val fileBuilder = Glide.with(AppConfigManager.instance.appContext)
            .asFile().load(url)
        fileBuilder.into(object : LoadTarget<File>() {
            override fun onResourceReady(resource: File) {
                val array = url.split("/")
                val name =
                    System.currentTimeMillis().toString() + (if (array.isEmpty()) "" else array.last())
                val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
                //写入目标文件
                val result = FileUtils.copy(resource, file)
                callback.invoke(
                    ErrorUtils.toJson(
                        BridgeDownloadFileResultBean(
                            result,
                            file.absolutePath
                        )
                    )
                )
            }

            // A failed load is reported as a false result, built from
            // BridgeDownloadVideoResultBean rather than the file result bean.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.invoke(ErrorUtils.toJson(BridgeDownloadVideoResultBean(false)))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

        })
    }

}
