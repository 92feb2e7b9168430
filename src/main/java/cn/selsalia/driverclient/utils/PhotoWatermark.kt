/*
 * Stamps the current time onto a photo on disk in white bold text near its bottom edge, then
 * rewrites the same file as a JPEG. imageWatermark decodes the file, passes it through
 * addWatermarkToBitmap and then saveAsImage, and reports the outcome as a Boolean. Any exception
 * during this becomes false.
 */
package cn.selsalia.driverclient.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Log
import com.blankj.utilcode.util.TimeUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.min

class PhotoWatermark {
    fun imageWatermark(imagePath: String): Boolean {
        return try {
            val bitmap = FileInputStream(imagePath).use { BitmapFactory.decodeStream(it) }
            val  markTxt = ""
            addWatermarkToBitmap(bitmap, markTxt).saveAsImage(imagePath)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun addWatermarkToBitmap(sourceBitmap: Bitmap, address: String): Bitmap {
        val currentTime = System.currentTimeMillis()
        val timeStr = TimeUtils.millis2String(currentTime)
        // Drawing happens on a mutable copy, so the source bitmap is left unchanged.
        val bitmap = sourceBitmap.copy(sourceBitmap.config, true)
        val canvas = Canvas(bitmap)
        val paint = Paint()

        paint.color = Color.WHITE
        paint.textSize = calculateTextSize(bitmap.width, bitmap.height)
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.LEFT

        // 添加水印文字
        Log.e("yangying","图片宽度：${bitmap.width}，图片高度：${bitmap.height}")
        // Integer division applies: a width of 1080 gives 1080/720 = 1, then 300, so the text
        // starts at x = 780 with its baseline 30 pixels above the bottom edge.
        val textLength = bitmap.width/720 * 300
        canvas.drawText(timeStr, (bitmap.width - textLength).toFloat(), bitmap.height - 30f, paint)
        return bitmap
    }

    fun Bitmap.saveAsImage(filePath: String): Boolean {
        return try {
            val file = File(filePath)
            file.parentFile?.let {
                it.mkdirs()
                val fos = FileOutputStream(file)
                val bos = BufferedOutputStream(fos)
                val scaledBitmap = Bitmap.createScaledBitmap(this, width, height, true)
                // At quality 100, JPEG loss is lowest; the stream is flushed and closed before the
                // scaled bitmap is recycled.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
                scaledBitmap.recycle()
            }
            true
        } catch (e: Exception) {
            false
        }

    }

    private fun calculateTextSize(imageWidth: Int, imageHeight: Int): Float {
        val textSize = 28f
        val paint = Paint()
        paint.textSize = textSize
        val minSize = min(imageWidth.toFloat(), imageHeight.toFloat())
        // Scales a 28-pixel base by the shorter side relative to 720; for example, a 1080x1920
        // photo gives 28 * 1080 / 720 = 42.
        return paint.textSize * minSize / 720
    }
}
