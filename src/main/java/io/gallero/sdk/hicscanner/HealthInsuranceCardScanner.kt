package io.gallero.sdk.hicscanner

import android.graphics.Bitmap
import android.graphics.Rect

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult

/**
 * Card scanning on a single image, given as NV21 preview bytes, JPEG bytes or a Bitmap. The
 * detectAndRecognize methods locate the card before reading it. The recognize methods skip the
 * detector and read the image as given. The WithFinderOverlay variants limit the search to
 * finderRect. Orientation is in degrees for every method. Any method may return null, and
 * implementations differ: the default one forwards each call to HICRecognizer, while the stub
 * always returns null. HealthInsuranceCardScannerFrameHandler uses only detectAndRecognize and
 * detectAndRecognizeWithFinderOverlay, choosing by whether the frame has a finder rect, and hands
 * a null result on unchanged.
 */
interface HealthInsuranceCardScanner {

    /**
     * Detects the card and does recognition on the given NV21 image.
     * @param image The image.
     * @param width The width of the image.
     * @param height The height of the image.
     * @param orientation The orientation of the image in degrees.
     * @return Result containing the recognized data.
     */
    fun detectAndRecognize(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult?

    /**
     * Detects the card and does recognition on the given bitmap.
     * @param image the Image bitmap.
     * @param orientation The orientation of the image in degrees.
     * @return Result containing the recognized data.
     */
    fun detectAndRecognizeBitmap(image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult?

    /**
     * Detects the card and does recognition on the given image.
     * Used if your images are JPEG.
     * @param image The JPEG bytes.
     * @param width The width of the image.
     * @param height The height of the image.
     * @param orientation The orientation of the image in degrees.
     * @return Result containing the recognized data.
     */
    fun detectAndRecognizeJPEG(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult?

    /**
     * Detects the card and does recognition on the given NV21 image, inside the finder area.
     * @param image The image.
     * @param width The width of the image.
     * @param height The height of the image.
     * @param orientation The orientation of the image in degrees.
     * @param finderRect Android Rect that represents the bounding box of the finder overlay.
     * @return Result containing the recognized data.
     */
    fun detectAndRecognizeWithFinderOverlay(image: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect): HealthInsuranceCardRecognitionResult?

    /**
     * Does recognition only on the given NV21 image.
     * NOTE: Method without detector.
     * @param image The image.
     * @param width The width of the image.
     * @param height The height of the image.
     * @param orientation The orientation of the image in degrees.
     * @return Result containing the recognized data.
     */
    fun recognize(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult?

    /**
     * Does recognition only on the given bitmap.
     * NOTE: Method without detector.
     * @param image the Image bitmap.
     * @param orientation The orientation of the image in degrees.
     * @return Result containing the recognized data.
     */
    fun recognizeBitmap(image: Bitmap, orientation: Int): HealthInsuranceCardRecognitionResult?

    /**
     * Does recognition only on the given image.
     * Used if your images are JPEG.
     * @param image The JPEG bytes.
     * @param width The width of the image.
     * @param height The height of the image.
     * @param orientation The orientation of the image in degrees.
     * @return Result containing the recognized data.
     */
    fun recognizeJPEG(image: ByteArray, width: Int, height: Int, orientation: Int): HealthInsuranceCardRecognitionResult?

    /**
     * Does recognition only on the given NV21 image, inside the finder area.
     * NOTE: Method without detector.
     * @param image The image.
     * @param width The width of the image.
     * @param height The height of the image.
     * @param orientation The orientation of the image in degrees.
     * @param finderRect Android Rect that represents the bounding box of the finder overlay.
     * @return Result containing the recognized data.
     */
    fun recognizeWithFinderOverlay(image: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect): HealthInsuranceCardRecognitionResult?

}
