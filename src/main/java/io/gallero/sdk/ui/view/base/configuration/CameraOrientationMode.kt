package io.gallero.sdk.ui.view.base.configuration

/**
 * The orientation a scanner's camera is locked to.
 */
enum class CameraOrientationMode {
    PORTRAIT,
    LANDSCAPE
}
