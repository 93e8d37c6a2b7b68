/*
 * Finds polygons in NV21 camera frames or Bitmaps by passing them, with the aspect-ratio bounds
 * from the current Params, to native methods. setParams replaces the Params that later detect
 * calls read, and until it is called the Params defaults apply. Each call's duration is logged.
 */
package io.gallero.multipleobjectsscanner

import android.graphics.Bitmap
import android.util.Log

import io.gallero.multipleobjectsscanner.model.Polygon

class DefaultMultipleObjectsDetector : MultipleObjectsDetector {

    private var params = MultipleObjectsDetector.Params()

    override fun setParams(params: MultipleObjectsDetector.Params) {
        this.params = params
    }

    override fun detectOnNV21(nv21: ByteArray, width: Int, height: Int, orientation: Int): List<Polygon> {
        val start = System.currentTimeMillis()
        try {
            return detectNV21(nv21, width, height, orientation, params.minAspectRatio, params.maxAspectRatio)
        } finally {
            // This runs whether the native call returns or throws. Elapsed milliseconds are
            // divided by 1000f, so 1500 ms logs as 1.5.
            Log.d("MultipleObjectsDetector", "Total recognition (sec): ${(System.currentTimeMillis() - start) / 1000f}")
        }
    }

    override fun detectOnBitmap(image: Bitmap, orientation: Int): List<Polygon> {
        val start = System.currentTimeMillis()
        try {
            return detectBitmap(image, orientation, params.minAspectRatio, params.maxAspectRatio)
        } finally {
            Log.d("PayFormScanner", "Total recognition (sec): ${(System.currentTimeMillis() - start) / 1000f}")
        }
    }

    private external fun detectNV21(nv21: ByteArray, width: Int, height: Int, orientation: Int, minAspectRatio: Float, maxAspectRatio: Float): List<Polygon>

    private external fun detectBitmap(image: Bitmap, orientation: Int, minAspectRatio: Float, maxAspectRatio: Float): List<Polygon>

}
