package io.gallero.sdk.persistence

import android.graphics.PointF
import io.gallero.sdk.process.ImageFilterType
import io.gallero.sdk.utils.PolygonHelper

/**
 * A stored page: its id in PageFileStorage, the filter of its document image and the document
 * polygon (normalised, the whole image by default).
 */
data class Page(
        val pageId: String,
        val filter: ImageFilterType = ImageFilterType.NONE,
        val polygon: List<PointF> = PolygonHelper.getFulPolygon()
)
