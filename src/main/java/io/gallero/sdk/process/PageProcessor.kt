package io.gallero.sdk.process

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.utils.PolygonHelper
import java.io.IOException
import javax.inject.Inject

/**
 * Edits stored pages: filters the document image (kept unfiltered beside it) and turns every
 * image of a page by quarter turns.
 */
class PageProcessor @Inject constructor(private val pageFileStorage: PageFileStorage) {

    /**
     * Writes the unfiltered document image, filtered, as the page's document image.
     */
    @Throws(IOException::class)
    fun applyFilter(page: Page, filterType: ImageFilterType): Page {
        val image = load(page.pageId, PageFileStorage.PageFileType.UNFILTERED_DOCUMENT)
        val filtered = when (filterType) {
            ImageFilterType.NONE -> image
            ImageFilterType.OTSU_BINARIZATION -> otsuBinarization(image)
        }
        pageFileStorage.setImageForId(filtered, page.pageId, PageFileStorage.PageFileType.DOCUMENT)
        return page.copy(filter = filterType)
    }

    /**
     * Turns the page's images clockwise by the given number of quarter turns; filtered previews
     * are dropped, as they show the page as it was.
     */
    @Throws(IOException::class)
    fun rotate(page: Page, times: Int): Page {
        val matrix = Matrix().apply { postRotate(90f * times) }
        for (type in PageFileStorage.PageFileType.values()) {
            val image = load(page.pageId, type)
            pageFileStorage.setImageForId(Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true), page.pageId, type)
        }
        pageFileStorage.removeFilteredPreviewImages(page.pageId)
        return page.copy(polygon = PolygonHelper.rotatePolygon(page.polygon, 90f * times))
    }

    private fun load(pageId: String, type: PageFileStorage.PageFileType): Bitmap =
            BitmapFactory.decodeFile(pageFileStorage.getImageURI(pageId, type).path)
                    ?: throw IOException("Page $pageId has no readable $type image")

    /**
     * Black and white at the luminance threshold that best splits the histogram (Otsu's method).
     */
    private fun otsuBinarization(image: Bitmap): Bitmap {
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        val luminance = IntArray(pixels.size) {
            val p = pixels[it]
            (299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000
        }
        val histogram = IntArray(256)
        luminance.forEach { histogram[it]++ }
        val total = pixels.size.toDouble()
        val sum = (0..255).sumOf { it.toDouble() * histogram[it] }
        var sumBelow = 0.0
        var countBelow = 0.0
        var bestVariance = -1.0
        var threshold = 0
        for (t in 0..255) {
            countBelow += histogram[t]
            if (countBelow == 0.0 || countBelow == total) continue
            sumBelow += t.toDouble() * histogram[t]
            val meanBelow = sumBelow / countBelow
            val meanAbove = (sum - sumBelow) / (total - countBelow)
            val variance = countBelow * (total - countBelow) * (meanBelow - meanAbove) * (meanBelow - meanAbove)
            if (variance > bestVariance) {
                bestVariance = variance
                threshold = t
            }
        }
        for (i in pixels.indices) {
            pixels[i] = if (luminance[i] > threshold) Color.WHITE else Color.BLACK
        }
        return Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
    }
}
