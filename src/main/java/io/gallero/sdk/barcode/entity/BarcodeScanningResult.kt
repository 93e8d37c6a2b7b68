/*
 * Bundles scanned barcode items with a creation time and an error code as a Parcelable. The
 * single-argument constructor gives an empty item list.
 */
package io.gallero.sdk.barcode.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class BarcodeScanningResult @JvmOverloads constructor(
        val barcodeItems: List<BarcodeItem>,
        val timestamp: Long = System.currentTimeMillis(),
        val errorCode: Int = NO_ERROR
) : Parcelable {

    constructor(errorCode: Int): this(listOf(), System.currentTimeMillis(), errorCode) {
    }

    companion object {
        @JvmField
        var NO_ERROR = -1
        @JvmField
        var ERROR_LICENSE_INVALID = 1
    }


}
