/*
 * Names the string keys accepted in the health insurance card scanner's configuration map, each
 * constant carrying its key.
 */
package io.gallero.sdk.ui.view.hic.configuration

/**
 * Keys of the health insurance card scanner's configuration map, named as in
 * BarcodeScannerConfigurationParams where the two screens share a setting.
 */
enum class HealthInsuranceCardScannerConfigurationParams(val key: String) {

    FLASH_ENABLED("flashEnabled"),
    ORIENTATION_LOCK_MODE("orientationLockMode"),
    TOP_BAR_BACKGROUND_COLOR("topBarBackgroundColor"),
    TOP_BAR_BUTTONS_COLOR("topBarButtonsColor"),
    CAMERA_OVERLAY_COLOR("cameraOverlayColor"),
    FINDER_LINE_COLOR("finderLineColor"),
    FINDER_LINE_WIDTH("finderLineWidth"),
    /**
     * Text keys start with a capital letter and the others with a small one; map lookups match
     * case exactly.
     */
    CANCEL_BUTTON_TITLE("CancelButtonTitle"),
    FINDER_TEXT_HINT("FinderTextHint"),
    FINDER_TEXT_HINT_COLOR("finderTextHintColor"),
    /**
     * One text for each detection outcome: failed detection, failed validation and success.
     */
    DETECTION_STATUS_FAILED_DETECTION_TEXT("DetectionStatusFailedDetectionText"),
    DETECTION_STATUS_FAILED_VALIDATION_TEXT("DetectionStatusFailedValidationText"),
    DETECTION_STATUS_SUCCESS_TEXT("DetectionStatusSuccessText"),
    ENABLE_CAMERA_EXPLANATION_TEXT("EnableCameraExplanationText"),
    ENABLE_CAMERA_BUTTON_TITLE("EnableCameraButtonTitle")

}
