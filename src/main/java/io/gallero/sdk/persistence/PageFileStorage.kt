package io.gallero.sdk.persistence

import android.graphics.Bitmap
import android.net.Uri
import io.gallero.sdk.process.ImageFilterType
import java.io.IOException
import javax.inject.Inject

/**
 * Maps a page id and a file type to the file PageStorage resolves, and hands writing and preview
 * generation to PageStorageProcessor.
 */
class PageFileStorage @Inject constructor(
        private val pageStorageProcessor: PageStorageProcessor,
        private val pageStorage: PageStorage
) {

    @Throws(IOException::class)
    fun getImageURI(pageId: String, type: PageFileType): Uri = when (type) {
        PageFileType.ORIGINAL -> Uri.fromFile(pageStorage.getOriginalImage(pageId))
        PageFileType.DOCUMENT -> Uri.fromFile(pageStorage.getDocumentImage(pageId))
        PageFileType.UNFILTERED_DOCUMENT -> Uri.fromFile(pageStorage.getUnfilteredDocumentImage(pageId))
    }

    @Throws(IOException::class)
    fun getPreviewImageURI(pageId: String, type: PageFileType): Uri = when (type) {
        PageFileType.ORIGINAL -> Uri.fromFile(pageStorage.getOriginalImagePreview(pageId))
        PageFileType.DOCUMENT -> Uri.fromFile(pageStorage.getDocumentImagePreview(pageId))
        PageFileType.UNFILTERED_DOCUMENT -> Uri.fromFile(pageStorage.getUnfilteredDocumentImagePreview(pageId))
    }

    @Throws(IOException::class)
    fun getFilteredPreviewImageURI(pageId: String, filter: ImageFilterType): Uri =
            Uri.fromFile(pageStorage.getFilteredImagePreview(pageId, filter))

    @Throws(IOException::class)
    fun removeFilteredPreviewImages(pageId: String) {
        // Walks every ImageFilterType, so previews for all filters are cleared whether or not they
        // were ever written. Missing files are skipped, and a failed delete is ignored rather than
        // reported.
        ImageFilterType.values().map {
            pageStorage.getFilteredImagePreview(pageId, it)
        }.filter {
            it.exists()
        }.forEach {
            it.delete()
        }
    }

    /**
     * Adds a page with the configured wrapped image data.
     *
     * @param image the input image data
     *
     * @return The id of the created Page
     */
    @Throws(IOException::class)
    fun add(image: ByteArray): String {
        // Uses the default configuration and returns only the new page's id; the internal overload
        // below returns the whole Page.
        return add(image, PageStorageProcessor.Configuration.DEFAULT()).pageId
    }

    /**
     * Adds a page with the configured wrapped image bitmap.
     *
     * @param image the bitmap
     *
     * @return The id of the created Page
     */
    @Throws(IOException::class)
    fun add(image: Bitmap): String {
        return add(image, PageStorageProcessor.Configuration.DEFAULT()).pageId
    }

    /**
     * Adds a page with the configured wrapped image data.
     *
     * @param image the input image data
     *
     * @return The Page object
     */
    @Throws(IOException::class)
    internal fun add(image: ByteArray, configuration: PageStorageProcessor.Configuration = PageStorageProcessor.Configuration.DEFAULT()): Page {
        return pageStorageProcessor.createPage(image, configuration)
    }

    /**
     * Adds a page with the configured wrapped image bitmap.
     *
     * @param image the bitmap
     *
     * @return The Page object
     */
    @Throws(IOException::class)
    internal fun add(image: Bitmap, configuration: PageStorageProcessor.Configuration = PageStorageProcessor.Configuration.DEFAULT()): Page {
        return pageStorageProcessor.createPage(image , configuration)
    }

    /**
     * Set image for Page object .
     *
     * @param image the new image data
     * @param existingPageId the pageId to set the image data for
     * @param type the image type (original/document/unfiltered document)
     */
    @Throws(IOException::class)
    fun setImageForId(image: ByteArray, existingPageId: String, type: PageFileType) {
        // The full-size file and its preview are chosen by the same type, so both always belong to
        // one image kind.
        val imageFile = when (type){
            PageFileType.ORIGINAL -> pageStorage.getOriginalImage(existingPageId)
            PageFileType.DOCUMENT -> pageStorage.getDocumentImage(existingPageId)
            PageFileType.UNFILTERED_DOCUMENT -> pageStorage.getUnfilteredDocumentImage(existingPageId)
        }

        val previewImageFile = when (type){
            PageFileType.ORIGINAL -> pageStorage.getOriginalImagePreview(existingPageId)
            PageFileType.DOCUMENT -> pageStorage.getDocumentImagePreview(existingPageId)
            PageFileType.UNFILTERED_DOCUMENT -> pageStorage.getUnfilteredDocumentImagePreview(existingPageId)
        }

        // The full image is written before the preview is regenerated from the same input; if
        // saving throws, the old preview is left as is. Filtered previews are not touched here.
        pageStorageProcessor.saveBitmapTo(imageFile, image)
        pageStorageProcessor.createPreviewTo(previewImageFile, image)
    }

    /**
     * Set image for Page object .
     *
     * @param image the new bitmap
     * @param existingPageId the pageId to set the image for
     * @param type the image type (original/document/unfiltered document)
     */
    @Throws(IOException::class)
    fun setImageForId(image: Bitmap, existingPageId: String, type: PageFileType) {
        val imageFile = when (type){
            PageFileType.ORIGINAL -> pageStorage.getOriginalImage(existingPageId)
            PageFileType.DOCUMENT -> pageStorage.getDocumentImage(existingPageId)
            PageFileType.UNFILTERED_DOCUMENT -> pageStorage.getUnfilteredDocumentImage(existingPageId)
        }

        val previewImageFile = when (type){
            PageFileType.ORIGINAL -> pageStorage.getOriginalImagePreview(existingPageId)
            PageFileType.DOCUMENT -> pageStorage.getDocumentImagePreview(existingPageId)
            PageFileType.UNFILTERED_DOCUMENT -> pageStorage.getUnfilteredDocumentImagePreview(existingPageId)
        }

        // Same order as the ByteArray overload: full image first, then a preview built from the
        // same bitmap.
        pageStorageProcessor.saveBitmapTo(imageFile, image)
        pageStorageProcessor.createPreviewTo(previewImageFile, image)

    }

    /**
     * Set filtered preview for Page object .
     *
     * @param filteredPreview the filtered preview image data
     * @param existingPageId the pageId to set the filtered image for
     * @param filter the image filter of the preview
     */
    @Throws(IOException::class)
    fun setFilteredPreviewForId(filteredPreview: ByteArray, existingPageId: String, filter: ImageFilterType) {
        val imageFile = pageStorage.getFilteredImagePreview(existingPageId, filter)
        // Stores the data as given; unlike generateAndSetFilteredPreviewForId, no preview is
        // generated from it.
        pageStorageProcessor.saveBitmapTo(imageFile, filteredPreview)
    }

    /**
     * Set filtered preview for Page object .
     *
     * @param filteredPreview the filtered preview bitmap
     * @param existingPageId the pageId to set the filtered image for
     * @param filter the image filter of the preview
     */
    @Throws(IOException::class)
    fun setFilteredPreviewForId(filteredPreview: Bitmap, existingPageId: String, filter: ImageFilterType) {
        val imageFile = pageStorage.getFilteredImagePreview(existingPageId, filter)
        pageStorageProcessor.saveBitmapTo(imageFile, filteredPreview)
    }

    /**
     * Generate and set and filtered preview for Page object .
     *
     * @param filteredImage the filtered image data for preview generation
     * @param existingPageId the pageId to set the filtered image for
     * @param filter the image filter of the preview
     */
    @Throws(IOException::class)
    fun generateAndSetFilteredPreviewForId(filteredImage: ByteArray, existingPageId: String, filter: ImageFilterType): Bitmap {
        val imageFile = pageStorage.getFilteredImagePreview(existingPageId, filter)
        // Builds a preview from the full filtered image, writes it to this filter's preview file
        // and returns the generated bitmap.
        return pageStorageProcessor.createPreviewTo(imageFile, filteredImage)
    }

    /**
     * Generate and set and filtered preview for Page object .
     *
     * @param filteredImage the filtered bitmap for preview generation
     * @param existingPageId the pageId to set the filtered image for
     * @param filter the image filter of the preview
     */
    @Throws(IOException::class)
    fun generateAndSetFilteredPreviewForId(filteredImage: Bitmap, existingPageId: String, filter: ImageFilterType): Bitmap {
        val imageFile = pageStorage.getFilteredImagePreview(existingPageId, filter)
        return pageStorageProcessor.createPreviewTo(imageFile, filteredImage)
    }

    /**
     * Remove Page object with its contents.
     *
     * @param pageId id of a Page object
     */
    @Throws(IOException::class)
    fun remove(pageId: String): Boolean = pageStorage.getPageDir(pageId).deleteRecursively()

    /**
     * Deletes the pages directory itself, not just its contents; the result is false if any entry
     * could not be removed.
     */
    @Throws(IOException::class)
    fun removeAll() = pageStorage.getPagesDirectory().deleteRecursively()

    /**
     * Returns the list of pageIds
     *
     * @return list of string PageIds
     */
    @Throws(IOException::class)
    fun getStoredPages(): List<String> = pageStorage.getStoredPages()


    /**
     * Retains all the pageIds present at StorageDirectory
     * and deletes rest.
     */
    @Throws(IOException::class)
    fun removeAllExcept(pageIds: List<String>) {
        // Entries are matched by file name, so the ids must equal the page directory names. Any
        // other entry, including a stray file, is deleted. An empty list removes every page but
        // keeps the directory, unlike removeAll.
        val filesToDelete = pageStorage.getPagesDirectory().listFiles()
                .filter { !pageIds.contains(it.name) }
        filesToDelete.forEach { it.deleteRecursively() }
    }

    /**
     * Selects one full-size image together with its preview file.
     */
    enum class PageFileType {
        ORIGINAL,
        DOCUMENT,
        UNFILTERED_DOCUMENT
    }
}
