package common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Settings and the last steps of re-encoding a picked image for upload: the decoded size estimate
 * and writing the bitmap to a file in the cache.
 */
class ImageCompressor {

    class Config {
        /** Largest file written, in bytes; the quality is lowered in steps of 10 until it fits. */
        var maxByte: Int = 0
        var quality: Int = 100
        var ignoreBy: Int = 0
        var maxHeight: Int = 0
        /** Longest side in pixels, -1 for no limit. */
        var maxSize: Int = -1
        var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    }

    var config = Config()

    /** Bytes the decoded bitmap takes at the options' bounds and sample size (4 bytes a pixel). */
    fun calculateBitmapBytes(options: BitmapFactory.Options): Long {
        val sample = options.inSampleSize.coerceAtLeast(1)
        return (options.outWidth / sample).toLong() * (options.outHeight / sample) * 4L
    }

    /** Writes the bitmap in the configured format into the cache; null if it cannot be written. */
    fun saveToFile(context: Context, bitmap: Bitmap): File? {
        val dir = File(context.cacheDir, "imageCompress")
        if (!dir.exists() && !dir.mkdirs()) return null
        var quality = config.quality
        var bytes: ByteArray
        while (true) {
            val out = ByteArrayOutputStream()
            bitmap.compress(config.format, quality, out)
            bytes = out.toByteArray()
            if (config.maxByte <= 0 || bytes.size <= config.maxByte || quality <= 10) break
            quality -= 10
        }
        val suffix = if (config.format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
        val file = File(dir, "${System.currentTimeMillis()}_${bitmap.hashCode()}$suffix")
        return try {
            file.writeBytes(bytes)
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
