/*
 * Satisfies HealthInsuranceCardScanner without doing any recognition: every method ignores its
 * image, size, orientation and finder arguments and returns null. When
 * HealthInsuranceCardScannerFrameHandler is backed by this scanner, each frame therefore yields a
 * null result, which it passes on to its result handlers.
 */
package io.gallero.sdk.hicscanner

import android.graphics.Bitmap
import android.graphics.Rect

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult

class StubHealthInsuranceCardScanner : HealthInsuranceCardScanner {
    /**
     * Returning null is allowed by the nullable return type, so callers written against the
     * interface already have to handle it.
     */
    override fun detectAndRecognize(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? = null

    override fun detectAndRecognizeBitmap(image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult? = null

    override fun detectAndRecognizeJPEG(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? = null

    override fun detectAndRecognizeWithFinderOverlay(image: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect): HealthInsuranceCardRecognitionResult? = null

    override fun recognize(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? = null

    override fun recognizeBitmap(image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult? = null

    override fun recognizeJPEG(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? = null

    override fun recognizeWithFinderOverlay(image: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect): HealthInsuranceCardRecognitionResult? = null
}
