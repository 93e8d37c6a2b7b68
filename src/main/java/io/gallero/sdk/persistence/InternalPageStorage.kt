/*
 * Maps a page id and an image type to a file, creating directories on the way: the base directory,
 * then gallero-sdk/pages, then the page's own directory. Every file getter goes through
 * getPageDir, so merely asking for a file of an unknown id creates that page's directory, and
 * getStoredPages then lists it.
 */
package io.gallero.sdk.persistence

import android.app.Application
import android.graphics.Bitmap
import io.gallero.sdk.process.ImageFilterType
import java.io.File
import java.io.IOException

/**
 * Page files in the app's internal files directory: one directory per page under
 * gallero-sdk/pages, one file per image type.
 */
open class InternalPageStorage(
        private val application: Application,
        private val settings: PageStorageSettings
) : PageStorage {

    @Throws(IOException::class)
    protected open fun getBaseDirectory(): File = application.filesDir

    @Throws(IOException::class)
    override fun getPagesDirectory(): File = directory(File(getBaseDirectory(), "gallero-sdk/pages"))

    @Throws(IOException::class)
    override fun getPageDir(pageId: String): File = directory(File(getPagesDirectory(), pageId))

    override fun getOriginalImage(pageId: String) = file(pageId, PageStorage.ImageType.ORIGINAL_IMAGE.fileName)

    override fun getOriginalImagePreview(pageId: String) = file(pageId, PageStorage.ImageType.ORIGINAL_IMAGE_PREVIEW.fileName)

    override fun getDocumentImage(pageId: String) = file(pageId, PageStorage.ImageType.DOCUMENT_IMAGE.fileName)

    override fun getDocumentImagePreview(pageId: String) = file(pageId, PageStorage.ImageType.DOCUMENT_IMAGE_PREVIEW.fileName)

    override fun getUnfilteredDocumentImage(pageId: String) = file(pageId, PageStorage.ImageType.UNFILTERED_DOCUMENT_IMAGE.fileName)

    override fun getUnfilteredDocumentImagePreview(pageId: String) = file(pageId, PageStorage.ImageType.UNFILTERED_DOCUMENT_IMAGE_PREVIEW.fileName)

    override fun getFilteredImagePreview(pageId: String, filterType: ImageFilterType) =
            file(pageId, PageStorage.ImageType.FILTERED_PREVIEW.fileName + filterType.name.lowercase())

    @Throws(IOException::class)
    override fun getStoredPages(): List<String> =
            getPagesDirectory().listFiles()?.filter { it.isDirectory }?.map { it.name } ?: emptyList()

    @Throws(IOException::class)
    private fun file(pageId: String, name: String): File {
        // JPEG gets the jpg extension, and every other format uses its lowercased name, so PNG
        // gives png.
        val extension = if (settings.imageFormat == Bitmap.CompressFormat.JPEG) "jpg" else settings.imageFormat.name.lowercase()
        return File(getPageDir(pageId), "$name.$extension")
    }

    @Throws(IOException::class)
    private fun directory(directory: File): File {
        // A plain file already at the path also makes mkdirs fail, which ends in the IOException.
        if (!directory.isDirectory && !directory.mkdirs()) {
            throw IOException("Cannot create $directory")
        }
        return directory
    }
}
