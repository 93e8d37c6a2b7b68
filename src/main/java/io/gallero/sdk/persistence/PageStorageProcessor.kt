/*
 * Creates a page under a fresh random UUID and fills in its image files through PageStorage in a
 * fixed order: original, original preview, document, document preview, then the two unfiltered
 * copies. Image format, quality and preview size all come from PageStorageSettings. When the
 * document is the very same Bitmap as the original, files are copied rather than encoded again, so
 * identical images get identical bytes.
 */
package io.gallero.sdk.persistence

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.UUID
import javax.inject.Inject

/**
 * Writes page images: a new page gets its original image, its document image (also kept
 * unfiltered) and a preview of each, in the files PageStorage names.
 */
class PageStorageProcessor @Inject constructor(
        private val pageStorage: PageStorage,
        private val settings: PageStorageSettings
) {

    /**
     * How a new page's document image is made: scaled down to fit documentImageSizeLimit, if set.
     */
    class Configuration(val documentImageSizeLimit: Size? = null) {

        class Size(val width: Int, val height: Int) : Serializable

        companion object {
            @JvmStatic
            fun DEFAULT() = Configuration()
        }
    }

    @Throws(IOException::class)
    fun createPage(image: ByteArray, configuration: Configuration): Page {
        val page = Page(UUID.randomUUID().toString())
        // The caller's bytes are stored verbatim and decoded only afterwards, so undecodable data
        // leaves this file written when IOException is thrown.
        saveBitmapTo(pageStorage.getOriginalImage(page.pageId), image)
        val bitmap = decode(image)
        createPreviewTo(pageStorage.getOriginalImagePreview(page.pageId), bitmap)
        // Passes false because the original file holds the caller's bytes rather than an encoding
        // from the settings, so an unscaled document is encoded anew.
        saveDocument(page.pageId, bitmap, configuration, originalIsEncodedImage = false)
        return page
    }

    @Throws(IOException::class)
    fun createPage(image: Bitmap, configuration: Configuration): Page {
        val page = Page(UUID.randomUUID().toString())
        saveBitmapTo(pageStorage.getOriginalImage(page.pageId), image)
        createPreviewTo(pageStorage.getOriginalImagePreview(page.pageId), image)
        // Passes true because the original was just encoded with the settings' format and quality,
        // so an unscaled document can reuse its file.
        saveDocument(page.pageId, image, configuration, originalIsEncodedImage = true)
        return page
    }

    @Throws(IOException::class)
    fun saveBitmapTo(file: File, image: ByteArray) {
        file.writeBytes(image)
    }

    @Throws(IOException::class)
    fun saveBitmapTo(file: File, image: Bitmap) {
        FileOutputStream(file).use {
            // compress signals failure by returning false, which becomes an IOException here; use
            // closes the stream either way.
            if (!image.compress(settings.imageFormat, settings.imageQuality, it)) {
                throw IOException("Cannot write $file")
            }
        }
    }

    @Throws(IOException::class)
    fun createPreviewTo(file: File, image: ByteArray): Bitmap = createPreviewTo(file, decode(image))

    @Throws(IOException::class)
    fun createPreviewTo(file: File, image: Bitmap): Bitmap {
        // Both sides must fit within previewMaxSize; for example, 4000x3000 with a limit of 500
        // scales by 0.125 to 500x375.
        val preview = fit(image, settings.previewMaxSize, settings.previewMaxSize)
        saveBitmapTo(file, preview)
        return preview
    }

    private fun saveDocument(pageId: String, image: Bitmap, configuration: Configuration, originalIsEncodedImage: Boolean) {
        val limit = configuration.documentImageSizeLimit
        val document = if (limit == null) image else fit(image, limit.width, limit.height)
        val documentImage = pageStorage.getDocumentImage(pageId)
        val documentPreview = pageStorage.getDocumentImagePreview(pageId)
        // A document that is the image itself has the original's files: copied, not encoded again
        if (document === image && originalIsEncodedImage) {
            pageStorage.getOriginalImage(pageId).copyTo(documentImage, overwrite = true)
        } else {
            saveBitmapTo(documentImage, document)
        }
        if (document === image) {
            // The original preview was made from this same bitmap just before, so copying is valid
            // only because createPage writes it first.
            pageStorage.getOriginalImagePreview(pageId).copyTo(documentPreview, overwrite = true)
        } else {
            createPreviewTo(documentPreview, document)
        }
        // The unfiltered files start as the same bytes: copied, not scaled and encoded again
        documentImage.copyTo(pageStorage.getUnfilteredDocumentImage(pageId), overwrite = true)
        documentPreview.copyTo(pageStorage.getUnfilteredDocumentImagePreview(pageId), overwrite = true)
    }

    /**
     * BitmapFactory returns null for data it cannot decode, and that becomes an IOException here.
     */
    private fun decode(image: ByteArray): Bitmap =
            BitmapFactory.decodeByteArray(image, 0, image.size) ?: throw IOException("Image data cannot be decoded")

    /** Scales the image down, keeping its aspect, until it fits width x height. */
    private fun fit(image: Bitmap, width: Int, height: Int): Bitmap {
        val scale = minOf(width.toFloat() / image.width, height.toFloat() / image.height)
        // Never enlarges. An image already within bounds comes back as the same object, which the
        // identity checks in saveDocument rely on.
        if (scale >= 1f) return image
        // maxOf(1, ...) keeps a thin image from scaling to zero: 5000x10 into 100x100 gives scale
        // 0.02 and 100x1 instead of 100x0.
        return Bitmap.createScaledBitmap(image, maxOf(1, (image.width * scale).toInt()), maxOf(1, (image.height * scale).toInt()), true)
    }
}
