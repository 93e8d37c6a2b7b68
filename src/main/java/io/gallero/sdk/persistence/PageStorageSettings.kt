package io.gallero.sdk.persistence

import android.graphics.Bitmap

/**
 * How stored page images are written: format, quality and the longest side of previews.
 */
class PageStorageSettings private constructor(
        val imageFormat: Bitmap.CompressFormat,
        val imageQuality: Int,
        val previewMaxSize: Int
) {

    class Builder {
        fun build() = PageStorageSettings(Bitmap.CompressFormat.JPEG, 90, 600)
    }
}
