/*
 * Holds one decoded barcode as a Parcelable: its text, raw bytes, bit count, format, optional
 * document format and located points, which can be extended later.
 */
package io.gallero.sdk.barcode.entity

import android.os.Parcelable

import io.gallero.barcodescanner.model.BarCodeScannerDocumentFormat

import kotlinx.android.parcel.Parcelize

@Parcelize
class BarcodeItem(
        val text: String,
        val rawBytes: ByteArray?,
        val numBits: Int,
        var resultPoints: Array<ResultPoint?>? = null,
        val barcodeFormat: BarcodeFormat,
        val barcodDocumentFormat : BarCodeScannerDocumentFormat? = null
): Parcelable {

    /**
     * Derives numBits from the byte count, so 5 bytes give 40 bits and null bytes give 0.
     */
    @JvmOverloads
    constructor(text: String, rawBytes: ByteArray?, resultPoints: Array<ResultPoint?>?, format: BarcodeFormat,
                documentFormat : BarCodeScannerDocumentFormat? = null):
            this(text, rawBytes, rawBytes?.let { it.size *8 } ?: 0, resultPoints, format, documentFormat) {
    }

    /**
     * A null current array is replaced outright, even by null. Otherwise, non-empty new points are
     * appended after the old ones, so 2 plus 3 gives 5.
     */
    fun addResultPoints(newPoints: Array<ResultPoint?>?) {
        if (resultPoints == null) {
            resultPoints = newPoints
        } else if (newPoints != null && newPoints.isNotEmpty()) {
            val oldCount = resultPoints!!.size
            val allPoints = arrayOfNulls<ResultPoint>(oldCount + newPoints.size)
            System.arraycopy(resultPoints!!, 0, allPoints, 0, oldCount)
            System.arraycopy(newPoints, 0, allPoints, oldCount, newPoints.size)
            resultPoints = allPoints
        }
    }
}
