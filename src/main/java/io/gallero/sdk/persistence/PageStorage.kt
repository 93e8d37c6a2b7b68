/*
 * Declares how a page's image files are located: each accessor maps a page id, plus a filter type
 * for filtered previews, to a File, and any of them may throw IOException. Original, document and
 * unfiltered document images each have a full-size accessor and a separate preview accessor.
 */
package io.gallero.sdk.persistence

import io.gallero.sdk.process.ImageFilterType
import java.io.File
import java.io.IOException

interface PageStorage {

    @Throws(IOException::class)
    fun getPagesDirectory(): File

    @Throws(IOException::class)
    fun getOriginalImage(pageId: String): File

    @Throws(IOException::class)
    fun getOriginalImagePreview(pageId: String): File

    @Throws(IOException::class)
    fun getDocumentImage(pageId: String): File

    @Throws(IOException::class)
    fun getDocumentImagePreview(pageId: String): File

    @Throws(IOException::class)
    fun getUnfilteredDocumentImage(pageId: String): File

    @Throws(IOException::class)
    fun getUnfilteredDocumentImagePreview(pageId: String): File

    @Throws(IOException::class)
    fun getPageDir(pageId: String): File

    @Throws(IOException::class)
    fun getStoredPages(): List<String>

    @Throws(IOException::class)
    fun getFilteredImagePreview(pageId: String, filterType: ImageFilterType): File

    /**
     * Pairs each image kind with a fixed file-name string; its seven entries match the seven
     * per-page image accessors above by name.
     */
    enum class ImageType(val fileName: String) {
        ORIGINAL_IMAGE("original_image"),
        ORIGINAL_IMAGE_PREVIEW("original_image_preview"),
        DOCUMENT_IMAGE("document_image"),
        DOCUMENT_IMAGE_PREVIEW("document_image_preview"),
        UNFILTERED_DOCUMENT_IMAGE("unfiltered_document_image"),
        UNFILTERED_DOCUMENT_IMAGE_PREVIEW("unfiltered_document_image_preview"),
        FILTERED_PREVIEW("filtered_preview_")
    }
}
