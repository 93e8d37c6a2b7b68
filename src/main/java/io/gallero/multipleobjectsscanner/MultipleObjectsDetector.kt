/*
 * Defines the polygon detection contract: callers may set aspect-ratio Params, then detect on NV21
 * frames or Bitmaps.
 */
package io.gallero.multipleobjectsscanner

import android.graphics.Bitmap

import io.gallero.multipleobjectsscanner.model.Polygon

public interface MultipleObjectsDetector {

    class Params(val minAspectRatio: Float = 1.0f, val maxAspectRatio: Float = 2.0f) {
        init {
            // Requires max strictly above min, so equal bounds such as 1.5 and 1.5 throw. A NaN
            // bound also throws, because the comparison is then false.
            if (!(maxAspectRatio > minAspectRatio)) {
                throw IllegalArgumentException("maxAspectRatio must be greater than minAspectRatio")
            }
        }
    }

    fun setParams(params: MultipleObjectsDetector.Params)

    fun detectOnNV21(nv21: ByteArray, width: Int, height: Int, orientation: Int): List<Polygon>

    fun detectOnBitmap(image: Bitmap, orientation: Int): List<Polygon>


}
