/*
 * Holds one detection result with its outline as both integer and float point lists.
 */
package io.gallero.multipleobjectsscanner.model

import android.graphics.Point
import android.graphics.PointF

import net.syvodor.snap.lib.detector.DetectionResult

class Polygon(val detectionResult: DetectionResult, val polygon: List<Point>, val polygonF: List<PointF>)
