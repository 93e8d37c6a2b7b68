package io.gallero.sdk.barcode.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A corner of a detected barcode, in frame pixels.
 */
@Parcelize
class ResultPoint(val x: Int, val y: Int) : Parcelable
