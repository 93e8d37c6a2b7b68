package io.gallero.sdk.process

/**
 * Page size of a PDF page made from an image; PdfUtils.calculatePageBounds tells each one's
 * bounds.
 */
enum class PDFPageSize {
    A4,
    FIXED_A4,
    US_LETTER,
    FIXED_US_LETTER,
    AUTO_LOCALE,
    AUTO,
    FROM_IMAGE
}
