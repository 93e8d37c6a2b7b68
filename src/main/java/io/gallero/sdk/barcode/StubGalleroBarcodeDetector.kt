package io.gallero.sdk.barcode

import android.graphics.Rect

import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeScanningResult

internal class StubGalleroBarcodeDetector() : GalleroBarcodeDetector {
    override fun enableBarcodeScan(barcodeScanEnabled: Boolean) {
        TODO("not implemented")
    }

    override fun setBarcodeFormatsFilter(barcodeFormats: List<BarcodeFormat>) {
        TODO("not implemented")
    }

    override fun decodeWithState(data: ByteArray, width: Int, height: Int, frameOrientation: Int): BarcodeScanningResult? {
        TODO("not implemented")
    }

    override fun decodeWithState(data: ByteArray, width: Int, height: Int, frameOrientation: Int, finderRect: Rect): BarcodeScanningResult? {
        TODO("not implemented")
    }
}
