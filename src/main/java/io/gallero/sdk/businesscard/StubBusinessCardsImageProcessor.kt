/*
 * Does no processing: processPages ignores every argument and always returns an empty list, so
 * callers get no results for any pages.
 */
package io.gallero.sdk.businesscard

import io.gallero.sdk.persistence.Page

import net.syvodor.snap.entity.Language

class StubBusinessCardsImageProcessor : BusinessCardsImageProcessor {

    override fun processPages(
        pages: List<Page>,
        ocrLanguages: Set<Language>,
        performOCR: Boolean,
        performAutoRotation: Boolean
    ): List<BusinessCardsImageProcessor.BusinessCardProcessingResult> {
        return emptyList()
    }
}
