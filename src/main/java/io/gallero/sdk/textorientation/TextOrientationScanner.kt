package io.gallero.sdk.textorientation

import android.graphics.Bitmap
import com.sun.jna.ptr.PointerByReference
import io.gallero.textorientation.model.TextOrientation
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.FloatBuffer
import java.nio.IntBuffer
import javax.inject.Inject
import net.sourceforge.tess4j.ITessAPI
import net.sourceforge.tess4j.TessAPI1
import net.syvodor.snap.blob.BlobManager

/**
 * Tells how the text on an image is turned, through Tesseract's orientation detection with
 * osd.traineddata from BlobManager's OCR blobs directory. ROTATEDn means the image must be turned
 * n degrees clockwise to stand upright.
 */
class TextOrientationScanner @Inject constructor(private val blobManager: BlobManager) {

    /**
     * An answer with a confidence at or below minConfidence is TEXT_ORIENTATION_LOWCONFIDENCE.
     */
    @Throws(IOException::class)
    fun recognizeBitmap(bitmap: Bitmap, minConfidence: Float): TextOrientation {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val rgb = ByteBuffer.allocateDirect(pixels.size * 3)
        pixels.forEach {
            rgb.put((it shr 16).toByte()).put((it shr 8).toByte()).put(it.toByte())
        }
        rgb.flip()

        val api = TessAPI1.TessBaseAPICreate()
        try {
            if (TessAPI1.TessBaseAPIInit3(api, blobManager.ocrBlobsDirectory.path, "osd") != 0) {
                throw IOException("Orientation data (osd.traineddata) is not installed")
            }
            TessAPI1.TessBaseAPISetPageSegMode(api, ITessAPI.TessPageSegMode.PSM_OSD_ONLY)
            TessAPI1.TessBaseAPISetImage(api, rgb, bitmap.width, bitmap.height, 3, bitmap.width * 3)
            val degrees = IntBuffer.allocate(1)
            val confidence = FloatBuffer.allocate(1)
            val found = TessAPI1.TessBaseAPIDetectOrientationScript(api, degrees, confidence, PointerByReference(), FloatBuffer.allocate(1))
            return when {
                found == 0 -> TextOrientation.TEXT_ORIENTATION_NOTRECOGNIZED
                confidence.get(0) <= minConfidence -> TextOrientation.TEXT_ORIENTATION_LOWCONFIDENCE
                // Tesseract gives the counter-clockwise turn of the text
                else -> when (degrees.get(0)) {
                    0 -> TextOrientation.TEXT_ORIENTATION_NORMAL
                    90 -> TextOrientation.TEXT_ORIENTATION_ROTATED90
                    180 -> TextOrientation.TEXT_ORIENTATION_ROTATED180
                    270 -> TextOrientation.TEXT_ORIENTATION_ROTATED270
                    else -> TextOrientation.TEXT_ORIENTATION_NOTRECOGNIZED
                }
            }
        } finally {
            TessAPI1.TessBaseAPIEnd(api)
            TessAPI1.TessBaseAPIDelete(api)
        }
    }
}
