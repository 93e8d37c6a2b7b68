/*
 * Detects barcodes in NV21 camera frames with the Google Mobile Vision BarcodeDetector and
 * converts each hit into the SDK's BarcodeItem model. All calls share one detector instance.
 * setBarcodeFormatsFilter replaces that instance and both decodeWithState overloads read it. All
 * three methods are synchronized on this object, so a detect call never runs on a detector that is
 * being released. Each decode checks the enable flag first, then the license, then whether the
 * detector is ready.
 */
package io.gallero.sdk.barcode

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.Rect
import android.util.SparseArray

import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

import io.gallero.sap.SapManager
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode.entity.ResultPoint

import java.nio.MappedByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import net.syvodor.snap.c.c

internal class GoogleVisionBarcodeDetector @Inject constructor(private val context: Context) : GalleroBarcodeDetector {

    /**
     * This flag is read and written without the object lock, so enableBarcodeScan can toggle
     * scanning from any thread while a decode holds the lock.
     */
    private val barcodeScanEnabled = AtomicBoolean(true)
    /**
     * Starts with no format restriction; only setBarcodeFormatsFilter reassigns it, always to a
     * newly built detector.
     */
    private var detector: BarcodeDetector? = BarcodeDetector.Builder(context).build()
    /**
     * Consulted on every decode call, where an inactive license makes decoding throw.
     */
    private val sapManager: SapManager = c.a()

    override fun enableBarcodeScan(barcodeScanEnabled: Boolean) {
        this.barcodeScanEnabled.set(barcodeScanEnabled)
    }

    @Synchronized
    override fun setBarcodeFormatsFilter(barcodeFormats: List<BarcodeFormat>) {
        // An empty list means no restriction, so the detector is rebuilt with the builder
        // defaults.
        if (barcodeFormats.isEmpty()) {
            detector!!.release()
            detector = BarcodeDetector.Builder(context).build()
        } else {
            // The old instance is released before the reference is overwritten, so it is not left
            // unreleased.
            detector!!.release()

            // Vision formats are bit flags, so OR-ing them builds one mask; for example, QR_CODE
            // and EAN_13 give Barcode.QR_CODE or Barcode.EAN_13. Formats with no mapping
            // contribute 0 and change nothing.
            var formatsInt = 0
            for (barcodeFormat: BarcodeFormat in barcodeFormats) {
                formatsInt = formatsInt or getGVFormat(barcodeFormat)
            }

            detector = BarcodeDetector.Builder(context).setBarcodeFormats(formatsInt).build()
        }
    }

    @Synchronized
    override fun decodeWithState(data: ByteArray, width: Int, height: Int, frameOrientation: Int): BarcodeScanningResult? {

        val barcodeItemList = ArrayList<BarcodeItem>()
        // compareAndSet(false, false) succeeds only when the flag is false and leaves it false. It
        // works as a plain check that returns null while scanning is disabled, before any license
        // or detector work.
        if (barcodeScanEnabled.compareAndSet(false, false)) {
            return null
        }
        // Unlike the disabled case, an inactive license is reported to the caller as an exception
        // rather than a null result.
        if (!sapManager.isLicenseActive()) {
            throw RuntimeException("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.")
        }
        // Returns null while the detector is not operational; callers cannot tell this apart from
        // scanning being disabled.
        if (detector?.isOperational != true) return null
        // ByteBuffer.wrap shares the caller's array rather than copying it, and the bytes are
        // handed to Vision as NV21 with the given width and height.
        val imageBuffer = MappedByteBuffer.wrap(data)

        val frame = Frame.Builder().setImageData(imageBuffer, width, height, ImageFormat.NV21).build()

        val barcodes = detector!!.detect(frame)

        // Every detected barcode is kept here, with no region filter, and rawValue is encoded to
        // bytes with Kotlin's default UTF-8.
        barcodes.forEach { index, value ->
            val rawvalue = value.rawValue
            val bytes = value.rawValue.toByteArray()
            val resultPoints = getCornerPoints(value.cornerPoints)
            val appFormat = getAppFormat(value.format)
            barcodeItemList.add(BarcodeItem(rawvalue, bytes, resultPoints, appFormat))
        }

        return BarcodeScanningResult(barcodeItemList)
    }

    @Synchronized
    override fun decodeWithState(data: ByteArray, width: Int, height: Int, frameOrientation: Int, finderRect: Rect): BarcodeScanningResult? {

        val barcodeItemList = ArrayList<BarcodeItem>()
        if (barcodeScanEnabled.compareAndSet(false, false)) {
            return null
        }
        if (!sapManager.isLicenseActive()) {
            throw RuntimeException("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.")
        }
        if (detector?.isOperational != true) return null

        // Read only in the rotated branch of rectY, where it equals the frame height.
        val heightToUse = when (frameOrientation) {
            0, 180 -> width
            else -> height
        }

        // Map the finder rect into frame coordinates for the given orientation
        val rectWidth = when (frameOrientation) {
            0, 180 -> finderRect.width()
            else -> finderRect.height()
        }

        val rectHeight = when (frameOrientation) {
            0, 180 -> finderRect.height()
            else -> finderRect.width()
        }

        val rectX = when (frameOrientation) {
            0, 180 -> finderRect.left
            else -> finderRect.top
        }

        // For 0 and 180 the finder rect is used unchanged, and any other value swaps the axes. For
        // example, with height 720 and finderRect (left 100, top 200, right 400, bottom 600),
        // orientation 90 gives width 400, height 300, x 200 and y 720 - 400 = 320, so rectFinder
        // is (200, 320, 600, 620).
        val rectY = when (frameOrientation) {
            0, 180 -> finderRect.top
            else -> heightToUse - finderRect.right
        }

        val rectFinder = Rect(rectX, rectY, rectX + rectWidth, rectY + rectHeight)

        val imageBuffer = MappedByteBuffer.wrap(data)

        val frame = Frame.Builder().setImageData(imageBuffer, width, height, ImageFormat.NV21).build()

        val barcodes = detector!!.detect(frame)

        barcodes.forEach { index, value ->
            if (rectFinder.contains(value.boundingBox)) {
                val rawvalue = value.rawValue
                val bytes = value.rawValue.toByteArray()
                val resultPoints = getCornerPoints(value.cornerPoints)
                val appFormat = getAppFormat(value.format)
                barcodeItemList.add(BarcodeItem(rawvalue, bytes, resultPoints, appFormat))
            }
        }

        return BarcodeScanningResult(barcodeItemList)
    }

    /**
     * Copies the Vision corner points one to one into ResultPoint, keeping their order; an empty
     * array yields an empty result.
     */
    private fun getCornerPoints(cornerPoints: Array<Point>): Array<ResultPoint?> {
        val resultPointList = ArrayList<ResultPoint?>()
        for (point in cornerPoints) {
            resultPointList.add(ResultPoint(point.x, point.y))
        }
        return resultPointList.toTypedArray()
    }

    /**
     * Maps a Vision format constant to the SDK enum, and any value without a case becomes UNKNOWN.
     */
    private fun getAppFormat(googleVisionFormat: Int): BarcodeFormat {
        return when (googleVisionFormat) {
            Barcode.CODE_128 -> BarcodeFormat.CODE_128
            Barcode.CODE_39 -> BarcodeFormat.CODE_39
            Barcode.CODE_93 -> BarcodeFormat.CODE_93
            Barcode.CODABAR -> BarcodeFormat.CODABAR
            Barcode.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
            Barcode.EAN_13 -> BarcodeFormat.EAN_13
            Barcode.EAN_8 -> BarcodeFormat.EAN_8
            Barcode.ITF -> BarcodeFormat.ITF
            Barcode.PDF417 -> BarcodeFormat.PDF_417
            Barcode.QR_CODE -> BarcodeFormat.QR_CODE
            Barcode.UPC_A -> BarcodeFormat.UPC_A
            Barcode.UPC_E -> BarcodeFormat.UPC_E
            Barcode.AZTEC -> BarcodeFormat.AZTEC
            else -> BarcodeFormat.UNKNOWN
        }
    }

    /**
     * The inverse of getAppFormat: enum values with no Vision counterpart, such as UNKNOWN, map to
     * 0 so they add no bit to the mask.
     */
    private fun getGVFormat(appFormat: BarcodeFormat): Int {
        return when (appFormat) {
            BarcodeFormat.CODE_128 -> Barcode.CODE_128
            BarcodeFormat.CODE_39 -> Barcode.CODE_39
            BarcodeFormat.CODE_93 -> Barcode.CODE_93
            BarcodeFormat.CODABAR -> Barcode.CODABAR
            BarcodeFormat.DATA_MATRIX -> Barcode.DATA_MATRIX
            BarcodeFormat.EAN_13 -> Barcode.EAN_13
            BarcodeFormat.EAN_8 -> Barcode.EAN_8
            BarcodeFormat.ITF -> Barcode.ITF
            BarcodeFormat.PDF_417 -> Barcode.PDF417
            BarcodeFormat.QR_CODE -> Barcode.QR_CODE
            BarcodeFormat.UPC_A -> Barcode.UPC_A
            BarcodeFormat.UPC_E -> Barcode.UPC_E
            BarcodeFormat.AZTEC -> Barcode.AZTEC
            else -> 0
        }

    }

    /**
     * Walks a SparseArray by position and passes each key and value to the action; being inline,
     * the lambda needs no allocation per frame.
     */
    private inline fun <T> SparseArray<T>.forEach(action: (key: Int, value: T) -> Unit) {
        for (index in 0 until size()) {
            action(keyAt(index), valueAt(index))
        }
    }
}
