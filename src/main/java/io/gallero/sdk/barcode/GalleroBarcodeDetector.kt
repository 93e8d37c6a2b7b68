/*
 * Declares the contract for frame barcode decoders: a switch to pause scanning, a format filter,
 * and two decode calls that take raw frame bytes, size and orientation, one of them limited to a
 * finder rectangle.
 */
package io.gallero.sdk.barcode

import android.graphics.Rect

import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeScanningResult

interface GalleroBarcodeDetector {

    enum class BarcodeDetectorType {
        GoogleVision, ZXing, Gallero
    }

    fun enableBarcodeScan(barcodeScanEnabled: Boolean)

    fun setBarcodeFormatsFilter(barcodeFormats: List<BarcodeFormat>)

    fun decodeWithState(data: ByteArray, width: Int, height: Int, frameOrientation: Int): BarcodeScanningResult?

    fun decodeWithState(data: ByteArray, width: Int, height: Int, frameOrientation: Int, finderRect: Rect): BarcodeScanningResult?
}
