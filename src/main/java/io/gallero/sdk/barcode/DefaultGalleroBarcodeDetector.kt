/*
 * Wraps a BarCodeScanner engine so that callers work only with the app's BarcodeFormat and
 * BarcodeScanningResult types. Both decodeWithState overloads follow the same path: the enabled
 * flag gate, then the license check, then a scanner call, then mapping engine results into
 * BarcodeItem values. One overload scans the whole frame and the other scans only inside
 * finderRect. The format filter set by setBarcodeFormatsFilter is passed to every later decode,
 * and filter changes and decodes lock the same instance monitor, so they never interleave.
 */
package io.gallero.sdk.barcode

import android.content.Context
import android.graphics.Rect
import io.gallero.barcodescanner.BarCodeScanner
import io.gallero.barcodescanner.model.BarCodeType
import io.gallero.sap.SapManager
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import net.syvodor.snap.sap.SapSingleton
import net.syvodor.snap.util.log.LoggerProvider

class DefaultGalleroBarcodeDetector @Inject constructor(context: Context) : GalleroBarcodeDetector {

    private val logger = LoggerProvider.getLogger()

    /**
     * Holds engine types, not app formats. It starts empty, and setBarcodeFormatsFilter replaces
     * its whole contents.
     */
    private val barcodeFormatsFilter: ArrayList<BarCodeType> = arrayListOf()
    private val barcodeScanEnabled = AtomicBoolean(true);
    private var scanner: BarCodeScanner = BarCodeScanner()
    private val sapManager: SapManager = SapSingleton.getInstance()

    // Enables or disables barcode scanning
    override fun enableBarcodeScan(barcodeScanEnabled: Boolean) {
        this.barcodeScanEnabled.set(barcodeScanEnabled)
    }


    /**
     * Uses the same monitor as both decodeWithState overloads, so a decode never sees the list
     * between clear and addAll.
     */
    @Synchronized
    override fun setBarcodeFormatsFilter(barcodeFormats: List<BarcodeFormat>) {
        // Clearing first makes the new list replace the old one rather than extend it. Duplicates
        // are kept, so [QR_CODE, QR_CODE] gives two entries. A format with no mapping becomes
        // BarCodeType.UNKNOWN.
        this.barcodeFormatsFilter.clear()
        barcodeFormatsFilter.addAll(barcodeFormats.map { getCoreFormat(it) })
    }


    // called for every frame
    @Synchronized
    override fun decodeWithState(data: ByteArray, width: Int, height: Int, frameOrientation: Int): BarcodeScanningResult? {
        // compareAndSet(false, false) succeeds only when the flag is false and writes the same
        // value back, so it acts as a plain read. A disabled detector returns null before it
        // checks the license or scans.
        if (barcodeScanEnabled.compareAndSet(false,false)){
            return null
        }

        // The license is checked on every call, after the enabled gate. This means a disabled
        // detector returns null rather than throwing, even when the license is inactive.
        if (!sapManager.isLicenseActive) {
            throw RuntimeException("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.")
        }

        val result = scanner.detectAndDecode(data, this.barcodeFormatsFilter, width, height, frameOrientation)
        // An engine result with success set to false is treated the same as no result.
        if (result != null && result.success) {
            return BarcodeScanningResult(
                    barcodeItems = result.detectedBarCodes.map {
                        // rawBytes is rawString encoded with Kotlin's default UTF-8, and it is
                        // null when rawString is null. The text falls back to an empty string,
                        // and the engine gives no result points.
                        BarcodeItem(text = it.rawString?: "", rawBytes = it.rawString?.toByteArray(), resultPoints = null, format = getAppFormat(it.type), documentFormat = it.documentFormat)
                    }
            )
        }
        return null
    }

    @Synchronized
    override fun decodeWithState(data: ByteArray, width: Int, height: Int, frameOrientation: Int, finderRect: Rect): BarcodeScanningResult? {
        if (barcodeScanEnabled.compareAndSet(false,false)){
            return null
        }

        if (!sapManager.isLicenseActive) {
            throw RuntimeException("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.")
        }

        // Same flow as the whole-frame overload, but the scan is limited to finderRect. Note that
        // the engine takes the rect before width and height.
        val result = scanner.detectAndDecodeInArea(data, this.barcodeFormatsFilter, finderRect, width, height, frameOrientation)
        if (result != null && result.success) {
            return BarcodeScanningResult(
                    barcodeItems = result.detectedBarCodes.map {
                        // Same mapping as the whole-frame overload: the text falls back to an
                        // empty string, rawBytes is null when rawString is null, and there are no
                        // result points.
                        BarcodeItem(text = it.rawString?: "", rawBytes = it.rawString?.toByteArray(), resultPoints = null, format = getAppFormat(it.type), documentFormat = it.documentFormat)
                    }
            )
        }
        return null
    }

    /**
     * A null engine type maps to UNKNOWN. The else branch covers any engine type without an app
     * counterpart.
     */
    private fun getAppFormat(zxingBarcodeFormat: BarCodeType?): BarcodeFormat {
        if (zxingBarcodeFormat == null) {
            return BarcodeFormat.UNKNOWN
        }
        return when (zxingBarcodeFormat) {
            BarCodeType.AZTEC -> BarcodeFormat.AZTEC
            BarCodeType.CODABAR -> BarcodeFormat.CODABAR
            BarCodeType.CODE_39 -> BarcodeFormat.CODE_39
            BarCodeType.CODE_93 -> BarcodeFormat.CODE_93
            BarCodeType.CODE_128 -> BarcodeFormat.CODE_128
            BarCodeType.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
            BarCodeType.EAN_8 -> BarcodeFormat.EAN_8
            BarCodeType.EAN_13 -> BarcodeFormat.EAN_13
            BarCodeType.ITF -> BarcodeFormat.ITF
            BarCodeType.MAXICODE -> BarcodeFormat.MAXICODE
            BarCodeType.PDF_417 -> BarcodeFormat.PDF_417
            BarCodeType.QR_CODE -> BarcodeFormat.QR_CODE
            BarCodeType.RSS_14 -> BarcodeFormat.RSS_14
            BarCodeType.RSS_EXPANDED -> BarcodeFormat.RSS_EXPANDED
            BarCodeType.UPC_A -> BarcodeFormat.UPC_A
            BarCodeType.UPC_E -> BarcodeFormat.UPC_E
            BarCodeType.UPC_EAN_EXTENSION -> BarcodeFormat.UPC_EAN_EXTENSION
            else -> BarcodeFormat.UNKNOWN
        }
    }

    /**
     * Inverse of getAppFormat for the seventeen listed formats, so QR_CODE maps to QR_CODE and
     * back to QR_CODE. Anything else, including BarcodeFormat.UNKNOWN, becomes
     * BarCodeType.UNKNOWN.
     */
    private fun getCoreFormat(barcodeFormat: BarcodeFormat): BarCodeType {
        return when (barcodeFormat) {
            BarcodeFormat.AZTEC -> {
                BarCodeType.AZTEC
            }
            BarcodeFormat.CODABAR -> {
                BarCodeType.CODABAR
            }
            BarcodeFormat.CODE_39 -> {
                BarCodeType.CODE_39
            }
            BarcodeFormat.CODE_93 -> {
                BarCodeType.CODE_93
            }
            BarcodeFormat.CODE_128 -> {
                BarCodeType.CODE_128
            }
            BarcodeFormat.DATA_MATRIX -> {
                BarCodeType.DATA_MATRIX
            }
            BarcodeFormat.EAN_8 -> {
                BarCodeType.EAN_8
            }
            BarcodeFormat.EAN_13 -> {
                BarCodeType.EAN_13
            }
            BarcodeFormat.ITF -> {
                BarCodeType.ITF
            }
            BarcodeFormat.MAXICODE -> {
                BarCodeType.MAXICODE
            }
            BarcodeFormat.PDF_417 -> {
                BarCodeType.PDF_417
            }
            BarcodeFormat.QR_CODE -> {
                BarCodeType.QR_CODE
            }
            BarcodeFormat.RSS_14 -> {
                BarCodeType.RSS_14
            }
            BarcodeFormat.RSS_EXPANDED -> {
                BarCodeType.RSS_EXPANDED
            }
            BarcodeFormat.UPC_A -> {
                BarCodeType.UPC_A
            }
            BarcodeFormat.UPC_E -> {
                BarCodeType.UPC_E
            }
            BarcodeFormat.UPC_EAN_EXTENSION -> {
                BarCodeType.UPC_EAN_EXTENSION
            }
            else -> {
                return BarCodeType.UNKNOWN
            }
        }
    }


}
