/*
 * Builds a multipart feedback form from device details and attached media, uploads it, and posts
 * the server's reply into the view model. submit builds and sends the form inside a flow that runs
 * on the IO dispatcher. It passes that flow through the view model's loading handler, reports any
 * exception, and hands each response to FeedbackCollector. Images are first compressed to a file
 * by compressImage, videos are sent as their original file, and other media are skipped.
 * compressImage decodes with a sample size, scales, applies the EXIF rotation and flattens
 * transparency before saving through ImageCompressor.
 */
package feedback

import android.os.Build
import android.text.TextUtils
import androidx.exifinterface.media.ExifInterface
import com.melmeto.melmeto.AppConfigManager.instance as AppConfigManager
import com.melmeto.melmeto.bean.FeedbackResponse
import com.melmeto.melmeto.bean.FlavorEnum
import com.melmeto.melmeto.setting.viewmodel.FeedbackViewModel
import com.luck.picture.lib.entity.LocalMedia
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import common.ImageCompressor
import app.melmeto.tasks.UserManager
import logging.ErrorLogger
import picker.MediaUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackSubmitCoroutine(
    private val content: String,
    private val connection: String,
    private val viewModel: FeedbackViewModel,
    private val media: List<LocalMedia>
) {
    companion object {
        /** The submission as a coroutine body, for launching from Java. */
        @JvmStatic
        fun block(content: String, connection: String, viewModel: FeedbackViewModel, media: List<LocalMedia>): suspend CoroutineScope.() -> Unit =
            { FeedbackSubmitCoroutine(content, connection, viewModel, media).submit() }
    }

    suspend fun submit() {
        // Because of flowOn below, the whole body, including image compression and the upload,
        // runs on Dispatchers.IO.
        val uploadFlow = flow {
            // Each run of non-word characters in brand_model collapses to one underscore, so brand
            // "Acme" with model "X 1-Pro" sends "Acme_X_1_Pro". String.format writes a null email
            // as the text "null" in user_id.
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "app_name",
                    if (FlavorEnum.Normal == FlavorEnum.Melmeto) "MelmeTo" else "MelmeToPro"
                )
                .addFormDataPart("app_version", "1.5.5")
                .addFormDataPart("content", content)
                .addFormDataPart("connection", connection)
                .addFormDataPart(
                    "phone_model",
                    Regex("[\\W]+").replace(Build.BRAND + "_" + Build.MODEL, "_")
                )
                .addFormDataPart("sys_version", Build.VERSION.RELEASE)
                .addFormDataPart(
                    "user_id", String.format(
                        "%s_%s", AppConfigManager.getSsaid(),
                        UserManager.userInfo.value?.user?.email
                    )
                )
            // Only attached files advance the part index
            var index = 0
            for (item in media) {
                val filename = item.fileName
                // Unsupported types and failed compressions both leave fileRequest null. For media
                // [image, audio, video], only images[0] and images[1] are added.
                val fileRequest = if (MediaUtils.isImage(item.mimeType)) {
                    compressImage(item.path)?.asRequestBody("image/jpg".toMediaTypeOrNull())
                } else if (MediaUtils.isVideo(item.mimeType)) {
                    File(item.path).asRequestBody("video/mp4".toMediaTypeOrNull())
                } else {
                    null
                }
                fileRequest?.let {
                    builder.addFormDataPart("images[$index]", filename, it)
                    index++
                }
            }
            // One emit carries the repository result for the whole form.
            emit(viewModel.getRepository().uploadFeedback(builder.build()))
        }
        // catch only sees exceptions from upstream, including the flow body. After an exception,
        // nothing is posted to feedbackResult.
        viewModel.handleLoading(uploadFlow.flowOn(Dispatchers.IO))
            .catch { exception: Throwable ->
                exception.printStackTrace()
                ErrorLogger.report(exception)
            }
            .collect(FeedbackCollector(viewModel))
    }

    /**
     * Returns null for an empty path or when decoding, scaling or rotation fails. Otherwise it
     * returns what saveToFile produces.
     */
    private fun compressImage(path: String?): File? {
        val compressor = ImageCompressor()
        val context = AppConfigManager.getAppContext()
        val config = ImageCompressor.Config()
        config.maxByte = 1024 * 1024 * 5
        config.quality = 90
        config.ignoreBy = 30
        config.maxHeight = 30
        // maxSize 3000 is read by both the sample-size loop and the scaling step below.
        config.maxSize = 3000
        compressor.config = config
        if (TextUtils.isEmpty(path)) {
            return null
        }

        val bitmap: Bitmap? = if (!TextUtils.isEmpty(path)) {
            try {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                options.inSampleSize = 1
                BitmapFactory.decodeFile(path, options)
                // minSide is fixed before the loop. A 2000×4000 image stops at sample size 1
                // because its short side is within 3000. Larger images double the sample size
                // until calculateBitmapBytes reports at most 50 MB.
                val minSide = Math.min(
                    options.outWidth / options.inSampleSize,
                    options.outHeight / options.inSampleSize
                )
                // Downsample until the decoded bitmap fits in 50 MB
                while (true) {
                    val maxSize = compressor.config.maxSize
                    if (maxSize == -1 || minSide <= maxSize ||
                        compressor.calculateBitmapBytes(options) <= 52428800L
                    ) {
                        break
                    }
                    options.inSampleSize *= 2
                }
                options.inJustDecodeBounds = false
                // This second decode returns real pixels at the chosen sample size.
                BitmapFactory.decodeFile(path, options)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        var scaled: Bitmap? = null
        if (bitmap != null) {
            try {
                val matrix = Matrix()
                val maxSize = compressor.config.maxSize
                val width = bitmap.width
                val height = bitmap.height
                val min = Math.min(width, height)
                val max = Math.max(width, height)
                // For example, 4000×6000 has ratio 1.5, so its long side 6000 gives scale 0.5 and
                // a 2000×3000 result. 1000×3500 has ratio 3.5, and its short side 1000 is within
                // 3000, so the scale stays 1.
                val ratio = max.toFloat() / min.toFloat()
                var scale = 1.0f
                if (maxSize != -1) {
                    // Long images are limited by their short side, others by their long side
                    if (ratio >= 2.0f) {
                        if (min > maxSize) {
                            scale = maxSize / min.toFloat()
                        }
                    } else if (max > maxSize) {
                        scale = maxSize / max.toFloat()
                    }
                }
                val scaledMax = Math.max(width * scale, height * scale)
                val limit = 30000f
                if (scaledMax > limit) {
                    // This second cap holds even when maxSize is -1. For 3000×40000, the ratio is
                    // over 2 and the short side is not above 3000, so the scale is 1. scaledMax is
                    // then 40000, and the scale becomes 0.75.
                    scale *= limit / scaledMax
                }
                matrix.setScale(scale, scale)
                // The filter flag smooths the resampling. If this throws, scaled stays null and
                // the method returns null.
                scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        var rotated: Bitmap? = null
        if (!TextUtils.isEmpty(path) && scaled != null) {
            try {
                // 3, 6 and 8 are the standard EXIF orientation codes for 180°, 90° and 270°
                // clockwise. Any other value, including a missing tag (0), leaves the matrix as
                // identity. Only IOException is caught here.
                val orientation = ExifInterface(path!!).getAttributeInt("Orientation", 0)
                val matrix = Matrix()
                when (orientation) {
                    3 -> matrix.postRotate(180.0f)
                    6 -> matrix.postRotate(90.0f)
                    8 -> matrix.postRotate(270.0f)
                }
                rotated = Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, true)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        if (rotated == null) {
            return null
        }

        // Formats without alpha get a white background
        if (compressor.config.format != Bitmap.CompressFormat.PNG && rotated.hasAlpha()) {
            try {
                // RGB_565 stores no alpha, and drawColor(-1) fills it with opaque white
                // (0xFFFFFFFF). If this block throws, the bitmap with alpha is kept.
                val opaque = Bitmap.createBitmap(rotated.width, rotated.height, Bitmap.Config.RGB_565)
                val canvas = Canvas(opaque)
                canvas.drawColor(-1)
                canvas.drawBitmap(rotated, 0.0f, 0.0f, null)
                rotated = opaque
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return compressor.saveToFile(context, rotated)
    }

    class FeedbackCollector(
        private val viewModel: FeedbackViewModel
    ) :
        FlowCollector<FeedbackResponse> {
        override suspend fun emit(value: FeedbackResponse) {
            // postValue can be called from any thread and hands the value to the main thread.
            viewModel.feedbackResult.postValue(value)
        }
    }
}
