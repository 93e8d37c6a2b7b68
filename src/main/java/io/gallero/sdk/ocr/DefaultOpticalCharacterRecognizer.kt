/*
 * Turns image files or stored SDK pages into snap Page objects and runs text recognition on them,
 * with or without a PDF. Every public recognize method first checks that all requested languages
 * have OCR data installed. It then builds pages through PageFactory and calls withoutPDF or
 * withPDF followed by recognize. The PDF variants also create a new Document and set the given
 * page size on every page. Stored pages take their image from the page storage's DOCUMENT file and
 * carry their filter as an optimization type.
 */
package io.gallero.sdk.ocr

import android.net.Uri
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.process.ImageFilterType
import io.gallero.sdk.process.PDFPageSize
import java.io.File
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import net.syvodor.snap.blob.BlobManager
import net.syvodor.snap.entity.Document
import net.syvodor.snap.entity.Language
import net.syvodor.snap.entity.OcrStatus
import net.syvodor.snap.entity.Page
import net.syvodor.snap.persistence.PageFactory
import net.syvodor.snap.process.OcrResult
import net.syvodor.snap.process.TextRecognition

class DefaultOpticalCharacterRecognizer @Inject
constructor(private val textRecognition: TextRecognition,
			private val pageFactory: PageFactory,
			private val blobManager: BlobManager,
			private val pageFileStorage: PageFileStorage) : OpticalCharacterRecognizer {

	@Throws(IOException::class)
	override fun recognizeTextFromUris(imageFileUris: List<Uri>, languages: Set<Language>): OcrResult {
		// The check runs before any page is built, so a missing language fails with
		// MissingLanguageException without touching any file.
		ensureLanguagesInstalled(languages)
		val pages = ArrayList<Page>(imageFileUris.size)
		for (imageFileUri in imageFileUris) {
			// A Uri without the file scheme throws IllegalArgumentException in uriToFile and
			// aborts the whole call.
			pages.add(pageFactory.buildPage(uriToFile(imageFileUri)))
		}

		return textRecognition.withoutPDF(pages, languages).recognize()
	}

	@Throws(IOException::class)
	override fun recognizeTextFromPages(pages: List<io.gallero.sdk.persistence.Page>, languages: Set<Language>): OcrResult {
		ensureLanguagesInstalled(languages)

		val snapPages = ArrayList<Page>(pages.size)
		for (page in pages) {
			// The image path comes from page storage by pageId, and passing the same id lets the
			// snap page keep the stored page's identity.
			val snapPage: Page = pageFactory.buildPage(page.pageId,
					File(pageFileStorage.getImageURI(page.pageId, PageFileStorage.PageFileType.DOCUMENT).path))

			snapPage.optimizationType = ImageFilterType.convertFilterTypeToOptimizationType(page.filter)
			snapPages.add(snapPage)
		}

		return textRecognition.withoutPDF(snapPages, languages).recognize()
	}

	@Throws(IOException::class)
	override fun recognizeTextWithPdfFromUris(imageFileUris: List<Uri>, pageSize: PDFPageSize, languages: Set<Language>): OcrResult {
		ensureLanguagesInstalled(languages)

		val document = createDocument()

		val pages = ArrayList<Page>(imageFileUris.size)
		for (imageFileUri in imageFileUris) {
			val page = pageFactory.buildPage(uriToFile(imageFileUri))
			page.pageSize = pageSize
			pages.add(page)
		}

		return textRecognition.withPDF(document, pages, languages).recognize()
	}

	@Throws(IOException::class)
	override fun recognizeTextWithPdfFromPages(pages: List<io.gallero.sdk.persistence.Page>, pageSize: PDFPageSize, languages: Set<Language>): OcrResult {
		ensureLanguagesInstalled(languages)

		val document = createDocument()
		val snapPages = ArrayList<Page>(pages.size)

		for (page in pages) {
			val snapPage: Page = pageFactory.buildPage(page.pageId,
					File(pageFileStorage.getImageURI(page.pageId, PageFileStorage.PageFileType.DOCUMENT).path))

			snapPage.optimizationType = ImageFilterType.convertFilterTypeToOptimizationType(page.filter)
			// Only this variant copies the stored polygon onto the snap page.
			snapPage.polygon = page.polygon
			snapPage.pageSize = pageSize
			snapPages.add(snapPage)
		}

		return textRecognition.withPDF(document, snapPages, languages).recognize()
	}

	@Throws(IOException::class)
	override fun getLanguageDataPath(): File {
		return blobManager.ocrBlobsDirectory
	}

	@Throws(IOException::class)
	override fun getInstalledLanguages(): Set<Language> {
		return blobManager.allLanguagesWithAvailableOcrBlobs
	}

	private fun createDocument(): Document {
		val document = Document()
		// Each call gets a fresh random id, so the document name has the form "<uuid>.pdf".
		document.id = UUID.randomUUID().toString()
		document.name = document.id + ".pdf"
		document.ocrStatus = OcrStatus.PENDING
		return document
	}

	@Throws(IOException::class)
	private fun ensureLanguagesInstalled(languages: Set<Language>) {
		// Set difference: requesting {A, B} when only {A} is installed leaves {B} and throws,
		// while an empty request never throws.
		val missingLanguages = languages.minus(getInstalledLanguages())
		if (missingLanguages.isNotEmpty()) throw MissingLanguageException("$missingLanguages Provided set of languages was not presented on device")
	}

	private fun uriToFile(uri: Uri): File {
		// Case-sensitive comparison: a null scheme, as in a relative Uri, or "FILE" also throws.
		if (uri.scheme != "file") throw IllegalArgumentException("Uri lacks 'file' scheme: $uri")
		return File(uri.path)
	}

}
