/*
 * Meets the detector contract without detecting anything: both detect methods return an empty list
 * and setParams ignores its argument, so callers get no polygons for any input.
 */
package io.gallero.multipleobjectsscanner

import android.graphics.Bitmap

import io.gallero.multipleobjectsscanner.model.Polygon

class StubMultipleObjectsDetector : MultipleObjectsDetector {

    override fun detectOnNV21(nv21: ByteArray, width: Int, height: Int, orientation: Int): List<Polygon> {
        return emptyList()
    }

    override fun detectOnBitmap(image: Bitmap, orientation: Int): List<Polygon> {
        return emptyList()
    }

    override fun setParams(params: MultipleObjectsDetector.Params) {
    }

}
