/*
 * Handles the "downloadVideo" bridge action: Glide fetches the URL as a local file, which is then
 * published as "<timestamp>.mp4" under DCIM/<package name>. Below Android 10 the file is copied
 * directly into the public DCIM folder, but only if storage permission is held. From Android 10
 * on, a MediaStore row is inserted and the file and row go to MediaUtil.saveVideo. Below Android
 * 13, handleAsync first requests the storage permission via DownloadVideoPermissionCallback. The
 * reply is JSON whose flag is true only when a non-null File came back.
 */
package app.bridge2

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.bridge.BridgeHandler
import app.melmeto.tasks.MediaUtil
import app.network.ErrorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.melmeto.melmeto.AppConfigManager
import com.melmeto.melmeto.bean.BridgeDataBean
import com.melmeto.melmeto.bean.BridgeDownloadVideoBean
import com.melmeto.melmeto.bean.BridgeDownloadVideoResultBean
import permissions.PermissionRequest
import target.LoadTarget
import java.io.File

class DownloadVideoHandler(context: Context) : BridgeHandler(context) {

    override fun getAction(): String {
        return "downloadVideo"
    }

    override fun handleSync(bean: BridgeDataBean): String? {
        return null
    }

    override fun handleAsync(bean: BridgeDataBean, callback: (String?) -> Unit) {
        // An unparsable payload or null video_url returns without invoking callback.
        val data = bean.parseData(BridgeDownloadVideoBean::class.java)?:return
        val videoUrl = data.video_url?:return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            //判断有无权限
            (context as FragmentActivity).let {
                PermissionRequest(it).permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .request(DownloadVideoPermissionCallback(this, videoUrl, callback))
            }
        } else {
            download(videoUrl, callback)
        }
    }


    fun download(url: String, callback: (String?) -> Unit) {
        // Using the application context keeps the load independent of the calling screen.
        val fileBuilder = Glide.with(AppConfigManager.instance.appContext)
            .asFile().load(url)

        fileBuilder.into(object : LoadTarget<File>() {

            override fun onResourceReady(resource: File) {
                val packageName: String = Utils.getApp().packageName
                // A load at 1700000000000 ms produces "1700000000000.mp4". The extension and MIME
                // type are fixed regardless of the source format.
                val diplayName = "${System.currentTimeMillis()}" + ".mp4"
                // Q is API 29. Before it, apps write to public storage by path, so the permission
                // is checked again here.
                val uri: File? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Without the permission, uri becomes null and the caller receives false.
                    if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Log.e(
                            "MediaUtil",
                            "save need storage permission"
                        )
                        null
                    } else {
                        //存放路径
                        val parentFile = File(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DCIM
                            ),
                            packageName + "/" + diplayName
                        )
                        //写入目标文件
                        FileUtils.copy(resource, parentFile)
                        // Triggers a media scan so the new file appears in galleries.
                        FileUtils.notifySystemToScan(parentFile)
                        parentFile
                    }
                } else {
                    //保存到DCIM/APP名/xxx.xx
                    val videoValues = ContentValues()
                    videoValues.put(MediaStore.Video.Media.DISPLAY_NAME, diplayName)
                    videoValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    videoValues.put(
                        MediaStore.Video.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM + "/" + packageName
                    )
                    // The constant from Images resolves to the shared "is_pending" column. A value
                    // of 1 keeps the row hidden from other apps while pending.
                    videoValues.put(MediaStore.Images.Media.IS_PENDING, 1)
                    // Inserts into external storage when it is mounted, otherwise into internal
                    // storage.
                    val imageUri = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.INTERNAL_CONTENT_URI
                    MediaUtil.saveVideo(
                        resource,
                        videoValues, Utils.getApp().contentResolver.insert(
                            imageUri,
                            videoValues
                        )
                    )
                }

                // Success depends only on uri being non-null.
                callback.invoke(ErrorUtils.toJson(BridgeDownloadVideoResultBean(uri != null)))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // A failed Glide load always reports false.
                callback.invoke(ErrorUtils.toJson(BridgeDownloadVideoResultBean(false)))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

        })
    }

}
