/*
 * Prepares business card pages in two passes. First, each page is optionally turned upright based
 * on the text orientation detected in its stored document image. Then each page is binarized and
 * optionally run through OCR. Rotation and filtering are delegated to the page processor. Each
 * output pairs the page from the rotation pass with its OCR result, or with null when OCR is off.
 */
package io.gallero.sdk.businesscard

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import io.gallero.sdk.ocr.OpticalCharacterRecognizer
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.process.ImageFilterType
import io.gallero.sdk.process.PageProcessor
import io.gallero.sdk.textorientation.TextOrientationScanner
import io.gallero.textorientation.model.TextOrientation

import java.io.IOException

import javax.inject.Inject

import net.syvodor.snap.entity.Language
import net.syvodor.snap.process.OcrResult

class DefaultBusinessCardsImageProcessor @Inject constructor(
    private val opticalCharacterRecognizer: OpticalCharacterRecognizer,
    private val pageFileStorage: PageFileStorage,
    private val pageProcessor: PageProcessor,
    private val textOrientationScanner: TextOrientationScanner
) : BusinessCardsImageProcessor {
    @Throws(IOException::class)
    override fun processPages(
        pages: List<Page>,
        ocrLanguages: Set<Language>,
        performOCR: Boolean,
        performAutoRotation: Boolean
    ): List<BusinessCardsImageProcessor.BusinessCardProcessingResult> {

        // With rotation off, takeIf yields null and the original page passes through unchanged.
        val rotatedPages = pages.map { originalPage ->
            originalPage.takeIf { performAutoRotation }?.let { normalizePageOrientation(it) }
                ?: originalPage
        }

        return rotatedPages.map { originalPage ->
            var currentPage = pageProcessor.applyFilter(originalPage, ImageFilterType.OTSU_BINARIZATION)

            var ocrResult: OcrResult? = null

            // OCR runs on the binarized copy, one page per call, using the given languages.
            if (performOCR) {
                ocrResult =
                    opticalCharacterRecognizer.recognizeTextFromPages(listOf(currentPage), ocrLanguages)
            }

            // The result holds the page before binarization, not the filtered copy.
            BusinessCardsImageProcessor.BusinessCardProcessingResult(
                originalPage,
                ocrResult
            )
        }
    }

    @Throws(IOException::class)
    private fun normalizePageOrientation(page: Page): Page {
        val pageImageFile = pageFileStorage.getImageURI(page.pageId, PageFileStorage.PageFileType.DOCUMENT)
        val bitmap: Bitmap = BitmapFactory.decodeFile(pageImageFile.path)
        // Unrecognized, low-confidence and normal readings keep the page as it is. Each rotated
        // reading passes a count matching its angle: 1, 2 or 3 for 90, 180 or 270.
        return when (textOrientationScanner.recognizeBitmap(bitmap, 0.0f)) {
            TextOrientation.TEXT_ORIENTATION_NOTRECOGNIZED, TextOrientation.TEXT_ORIENTATION_LOWCONFIDENCE, TextOrientation.TEXT_ORIENTATION_NORMAL ->
                page

            TextOrientation.TEXT_ORIENTATION_ROTATED90 ->
                pageProcessor.rotate(page, 1)

            TextOrientation.TEXT_ORIENTATION_ROTATED180 ->
                pageProcessor.rotate(page, 2)

            TextOrientation.TEXT_ORIENTATION_ROTATED270 ->
                pageProcessor.rotate(page, 3)
        }
    }
}
