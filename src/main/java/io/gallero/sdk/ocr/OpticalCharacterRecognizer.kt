/*
 * Declares OCR over two kinds of input, image URIs or stored Page records, each with or without a
 * PDF of a chosen page size. Every call returns an OcrResult.
 */
package io.gallero.sdk.ocr

import android.net.Uri
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.process.PDFPageSize
import java.io.File
import java.io.IOException
import net.syvodor.snap.entity.Language
import net.syvodor.snap.process.OcrResult

/**
 * OCR of image files or stored pages, optionally into a searchable PDF, with the installed
 * languages only.
 */
interface OpticalCharacterRecognizer {

    @Throws(IOException::class)
    fun recognizeTextFromUris(imageFileUris: List<Uri>, languages: Set<Language>): OcrResult

    @Throws(IOException::class)
    fun recognizeTextFromPages(pages: List<Page>, languages: Set<Language>): OcrResult

    @Throws(IOException::class)
    fun recognizeTextWithPdfFromUris(imageFileUris: List<Uri>, pageSize: PDFPageSize, languages: Set<Language>): OcrResult

    @Throws(IOException::class)
    fun recognizeTextWithPdfFromPages(pages: List<Page>, pageSize: PDFPageSize, languages: Set<Language>): OcrResult

    @Throws(IOException::class)
    fun getLanguageDataPath(): File

    @Throws(IOException::class)
    fun getInstalledLanguages(): Set<Language>
}
