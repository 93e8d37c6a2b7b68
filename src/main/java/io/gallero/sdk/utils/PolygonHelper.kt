/*
 * Stateless helpers for four-corner polygons in normalized 0..1 frame coordinates: a full-frame
 * square, rotation about the centre (0.5, 0.5), and an estimate of the aspect ratio in pixels.
 */
package io.gallero.sdk.utils

import android.graphics.PointF

class PolygonHelper {
    companion object {

        @JvmStatic
        fun getFulPolygon() = arrayListOf(PointF(0.0f, 0.0f), PointF(1.0f, 0.0f), PointF(1.0f, 1.0f), PointF(0.0f, 1.0f))

        @JvmStatic
        fun rotatePolygon(polygon: List<PointF>, rotation: Float = 0.0f): List<PointF> {
            val rotatedPolygon = ArrayList<PointF>()
            val rotationInRadians = (rotation * Math.PI / 180).toFloat()
            for (point in polygon) {
                val x = (point.x - 0.5f) * Math.cos(rotationInRadians.toDouble()).toFloat() + 0.5f + (0.5f - point.y) * Math.sin(rotationInRadians.toDouble()).toFloat()
                val y = (point.y - 0.5f) * Math.cos(rotationInRadians.toDouble()).toFloat() + 0.5f + (point.x - 0.5f) * Math.sin(rotationInRadians.toDouble()).toFloat()
                rotatedPolygon.add(PointF(x, y))
            }
            java.util.Collections.rotate(rotatedPolygon, (rotation / 90).toInt())

            return rotatedPolygon
        }

        @JvmStatic
        fun approximatePolygonAspectRatio(polygon: List<PointF>, frameWidth: Int, frameHeight: Int, frameOrientation: Int): Float {
            val width = (polygon[1].x - polygon[0].x) * frameWidth
            val height = (polygon[2].y - polygon[1].y) * frameHeight
            return if (frameOrientation % 180 == 0)
                width / height
            else
                height / width
        }
    }
}
