/*
 * Adapts the HealthInsuranceCardScanner interface onto one HICRecognizer, built once at
 * construction from the OCR blob directory path that an injected BlobManager supplies. Each
 * interface method forwards its arguments straight to a single recognizer call. The call is chosen
 * by input format (NV21 bytes, JPEG bytes or Bitmap) and by whether a finder area is given, and
 * its result, null included, is returned unchanged.
 */
package io.gallero.sdk.hicscanner

import android.graphics.Bitmap
import android.graphics.Rect

import io.gallero.hicscanner.HICRecognizer
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult

import java.io.IOException

import javax.inject.Inject

import net.syvodor.snap.blob.BlobManager

class DefaultHealthInsuranceCardScanner @Inject constructor(blobManager: BlobManager) : HealthInsuranceCardScanner {

    /**
     * Set only in init and shared by every recognize and detectAndRecognize call on this instance.
     */
    private val hicRecognizer: HICRecognizer

    init {
        // If reading the blob directory path throws IOException, it is rethrown as an unchecked
        // RuntimeException, so construction (injection included) fails instead of leaving the
        // recognizer unset.
        val ocrModelsPath = try {
            blobManager.ocrBlobsDirectory.path
        } catch (e: IOException) {
            throw RuntimeException("HIC scanner OCR blob is not available.")
        }
        hicRecognizer = HICRecognizer(ocrModelsPath)
    }

    override fun recognize(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.recognizeFromNV21(image, width, height, orientation)

    /**
     * The recognizer takes finderRect before orientation, the reverse of this method's parameter
     * order; detectAndRecognizeWithFinderOverlay makes the same swap.
     */
    override fun recognizeWithFinderOverlay(image: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.recognizeInAreaFromNV21(image, width, height, finderRect, orientation)

    override fun recognizeJPEG(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.recognizeFromJPEG(image, width, height, orientation)

    override fun recognizeBitmap(image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.recognizeFromBitmap(image, orientation)

    override fun detectAndRecognize(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.detectAndRecognizeFromNV21(image, width, height, orientation)

    override fun detectAndRecognizeWithFinderOverlay(image: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.detectAndRecognizeInAreaFromNV21(image, width, height, finderRect, orientation)

    override fun detectAndRecognizeJPEG(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.detectAndRecognizeFromJPEG(image, width, height, orientation)

    override fun detectAndRecognizeBitmap(image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult? =
            hicRecognizer.detectAndRecognizeFromBitmap(image, orientation)

}
