/*
 * Handles the "downloadImage" bridge action and reports success as JSON through the callback.
 * Inline "data:image" URLs are Base64-decoded into a Bitmap, written as a JPEG into the app cache,
 * then passed to MediaUtil.saveImage. Any other URL is fetched through Glide as a file and passed
 * to MediaUtil.saveImage. Below Android 13, a storage-permission request wraps the call in
 * DeferredActionHandler.
 */
package app.bridge2

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import app.bridge.BridgeHandler
import app.melmeto.tasks.MediaUtil
import app.network.ErrorUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.melmeto.melmeto.bean.BridgeDataBean
import com.melmeto.melmeto.bean.BridgeDownloadImageBean
import com.melmeto.melmeto.bean.BridgeDownloadImageResultBean
import permissions.PermissionRequest
import target.LoadTarget
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class DownloadImageHandler(context: Context) : BridgeHandler(context) {
    override fun getAction(): String {
        return "downloadImage"
    }

    override fun handleSync(bean: BridgeDataBean): String? {
        return null
    }

    override fun handleAsync(bean: BridgeDataBean, callback: (String?) -> Unit) {
        // Missing payload or image_url returns silently, with no callback.
        val data = bean.parseData(BridgeDownloadImageBean::class.java) ?: return
        val image_url = data.image_url ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            //判断有无权限
            (context as FragmentActivity).let {
                PermissionRequest(it).permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                    .request(DeferredActionHandler(this, image_url, callback, 0))
            }
        } else {
            download(image_url, callback)
        }
    }

    fun download(url: String, callback: (String?) -> Unit) {
        //data:image 格式的内联图片直接解码保存
        if (url.startsWith("data:image") && url.indexOf(",") != -1) {
            // The substring starts at the comma itself. For "data:image/png;base64,AAAA" it yields
            // ",AAAA", which is then handed to Base64.decode.
            val imageDate = url.substring(url.indexOf(","));
            val instaBytes = Base64.decode(imageDate, Base64.DEFAULT);

            // decodeByteArray returns null when the bytes are not a decodable image. That case is
            // answered with false before any file is created.
            val bitmap = BitmapFactory.decodeByteArray(instaBytes, 0, instaBytes.size)
            if (bitmap == null) {
                callback.invoke(ErrorUtils.toJson(BridgeDownloadImageResultBean(false)))
                return
            }
            val format = Bitmap.CompressFormat.JPEG
            // Temporary JPEGs are collected under cacheDir/imageCache. mkdirs creates the folder
            // on first use.
            val savePath = File(Utils.getApp().cacheDir, "imageCache")
            if (!savePath.exists()) {
                savePath.mkdirs();
            }
            var fos: FileOutputStream? = null
            var uri: File? = null
            try {
                // The cache file is named only by the timestamp, with no extension.
                val file = File(savePath.absolutePath, "${System.currentTimeMillis()}")
                fos = FileOutputStream(file)
                // Quality 100 is the maximum for JPEG, and the bitmap is written into fos.
                bitmap.compress(
                    format,
                    100,
                    fos
                ) //压缩成指定格式质量为质量参数的图片，并将其写入输出流

                // Success is judged solely by whether saveImage returns non-null.
                uri = MediaUtil.saveImage(file,format)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // After a caught exception, uri stays null and the reply is false.
            callback.invoke(ErrorUtils.toJson(BridgeDownloadImageResultBean(uri != null)))
        } else {
            // This branch loads through the handler's own context instead of the application
            // context.
            val fileBuilder = Glide.with(context)
                .asFile().load(url)

            fileBuilder.into(object : LoadTarget<File>() {
                override fun onResourceReady(resource: File) {
                    val uri = MediaUtil.saveImage(resource, Bitmap.CompressFormat.JPEG)

                    callback.invoke(
                        ErrorUtils.toJson(
                            BridgeDownloadImageResultBean(
                                uri != null
                            )
                        )
                    )
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback.invoke(ErrorUtils.toJson(BridgeDownloadImageResultBean(false)))
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
        }


    }

}
