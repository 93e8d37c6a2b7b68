package io.gallero.sdk.businesscard

import io.gallero.sdk.persistence.Page

import java.io.IOException

import net.syvodor.snap.entity.Language
import net.syvodor.snap.process.OcrResult

/**
 * Called through this interface, the defaults apply: no OCR languages, and both OCR and
 * auto-rotation are on.
 */
interface BusinessCardsImageProcessor {

    /**
     * Processes the pages
     * @param pages - list of pages which should be processed.
     * @param ocrLanguages - set of OCR languages which will be used for OCR on the pages.
     * @param performOCR - if true OCR will be performed
     * @param performAutoRotation - if true auto rotation will be applied on the pages
     *
     * @return list of processed pages and OCR results
     */
    @Throws(IOException::class)
    fun processPages(
        pages: List<Page>,
        ocrLanguages: Set<Language> = emptySet(),
        performOCR: Boolean = true,
        performAutoRotation: Boolean = true
    ): List<BusinessCardProcessingResult>

    /**
     * ocrResult is null when OCR was not performed for the page.
     */
    data class BusinessCardProcessingResult(
        val page: Page,
        val ocrResult: OcrResult?,
    )
}
