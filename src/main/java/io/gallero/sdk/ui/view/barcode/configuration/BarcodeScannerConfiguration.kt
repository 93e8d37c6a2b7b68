/*
 * Collects barcode scanner settings as key-value pairs in one Parcelable map, so they can travel
 * between Android components in a Bundle or Intent. Each setter stores its argument under the key
 * of the matching BarcodeScannerConfigurationParams constant. Calling a setter again for the same
 * key replaces the earlier value, and a setting that was never set is simply absent from the map.
 * No setter checks its input, so sizes and colors are stored exactly as given.
 */
package io.gallero.sdk.ui.view.barcode.configuration

import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.ColorInt

import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerConfigurationParams.*
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.parcel.Parcelize

@Parcelize
class BarcodeScannerConfiguration(
    val barcodeCameraConfiguration: MutableMap<String, Serializable> = HashMap()) : Parcelable {

    /**
     * Stores the caller's list object itself, not a copy, so later changes to that list change
     * what the map holds.
     */
    fun setBarcodeFormatsFilter(barcodeFormat: ArrayList<BarcodeFormat>) {
        barcodeCameraConfiguration[BARCODE_FORMATS_FILTER.key] = barcodeFormat
    }

    fun setFlashEnabled(flashEnabled: Boolean) {
        barcodeCameraConfiguration[FLASH_ENABLED.key] = flashEnabled
    }

    /**
     * The map accepts only Serializable values, so CameraOrientationMode must be Serializable for
     * this assignment to compile.
     */
    fun setOrientationLockMode(cameraOrientationMode: CameraOrientationMode) {
        barcodeCameraConfiguration[ORIENTATION_LOCK_MODE.key] = cameraOrientationMode
    }

    fun setSuccessBeepEnabled(successBeepEnabled: Boolean) {
        barcodeCameraConfiguration[SUCCESS_BEEP_ENABLED.key] = successBeepEnabled
    }

    fun setTopBarBackgroundColor(@ColorInt topBarBackgroundColor: Int) {
        barcodeCameraConfiguration[TOP_BAR_BACKGROUND_COLOR.key] = topBarBackgroundColor
    }

    fun setTopBarButtonsColor(@ColorInt topBarButtonsColor: Int) {
        barcodeCameraConfiguration[TOP_BAR_BUTTONS_COLOR.key] = topBarButtonsColor
    }

    fun setCameraOverlayColor(@ColorInt cameraOverlayColor: Int) {
        barcodeCameraConfiguration[CAMERA_OVERLAY_COLOR.key] = cameraOverlayColor
    }

    fun setFinderWidth(finderWidth: Int) {
        barcodeCameraConfiguration[FINDER_WIDTH.key] = finderWidth
    }

    fun setFinderHeight(finderHeight: Int) {
        barcodeCameraConfiguration[FINDER_HEIGHT.key] = finderHeight
    }

    fun setFinderLineWidth(finderLineWidth: Int) {
        barcodeCameraConfiguration[FINDER_LINE_WIDTH.key] = finderLineWidth
    }

    fun setFinderLineColor(@ColorInt finderLineColor: Int) {
        barcodeCameraConfiguration[FINDER_LINE_COLOR.key] = finderLineColor
    }

    fun setFinderTextHintColor(@ColorInt finderTextHintColor: Int) {
        barcodeCameraConfiguration[FINDER_TEXT_HINT_COLOR.key] = finderTextHintColor
    }

    fun setCancelButtonTitle(cancelButtonTitle: String) {
        barcodeCameraConfiguration[CANCEL_BUTTON_TITLE.key] = cancelButtonTitle
    }

    fun setFinderTextHint(finderTextHint: String) {
        barcodeCameraConfiguration[FINDER_TEXT_HINT.key] = finderTextHint
    }

    fun setEnableCameraExplanationText(enableCameraExplanationText: String) {
        barcodeCameraConfiguration[ENABLE_CAMERA_EXPLANATION_TEXT.key] = enableCameraExplanationText
    }

    fun setEnableCameraButtonTitle(enableCameraButtonTitle: String) {
        barcodeCameraConfiguration[ENABLE_CAMERA_BUTTON_TITLE.key] = enableCameraButtonTitle
    }

}
