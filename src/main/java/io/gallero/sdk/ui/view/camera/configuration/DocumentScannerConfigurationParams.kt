/*
 * Names the string keys that callers put in the document scanner's configuration map. Callers must
 * match each constant's key, not its name.
 */
package io.gallero.sdk.ui.view.camera.configuration

/**
 * Keys of the document scanner's configuration map. CameraFragment applies them in this
 * declaration order, so SHUTTER_BUTTON_HIDDEN, which forces auto snapping on, comes after
 * AUTO_SNAPPING_ENABLED.
 */
enum class DocumentScannerConfigurationParams(val key: String) {

    /**
     * No two constants may share a key, or one map entry would feed two settings; a new key's
     * position also matters because of the ordering in the class comment.
     */
    FLASH_ENABLED("flashEnabled"),
    AUTO_SNAPPING_ENABLED("autoSnappingEnabled"),
    MULTI_PAGE_ENABLED("multiPageEnabled"),
    MAX_NUMBER_OF_PAGES("maxNumberOfPages"),
    CAMERA_PREVIEW_MODE("cameraPreviewMode"),
    ORIENTATION_LOCK_MODE("orientationLockMode"),
    IGNORE_BAD_ASPECT_RATIO("ignoreBadAspectRatio"),
    ACCEPTED_ANGLE_SCORE("acceptedAngleScore"),
    ACCEPTED_SIZE_SCORE("acceptedSizeScore"),
    AUTO_SNAPPING_SENSITIVITY("autoSnappingSensitivity"),
    IMAGE_SCALE("imageScale"),
    DOCUMENT_IMAGE_SIZE_LIMIT("documentImageSizeLimit"),
    POLYGON_COLOR("polygonColor"),
    POLYGON_COLOR_OK("polygonColorOK"),
    POLYGON_LINE_WIDTH("polygonLineWidth"),
    POLYGON_BACKGROUND_COLOR("polygonBackgroundColor"),
    POLYGON_BACKGROUND_COLOR_OK("polygonBackgroundColorOK"),
    SHUTTER_BUTTON_AUTO_OUTER_COLOR("shutterButtonAutoOuterColor"),
    SHUTTER_BUTTON_AUTO_INNER_COLOR("shutterButtonAutoInnerColor"),
    SHUTTER_BUTTON_MANUAL_OUTER_COLOR("shutterButtonManualOuterColor"),
    SHUTTER_BUTTON_MANUAL_INNER_COLOR("shutterButtonManualInnerColor"),
    USER_GUIDANCE_BACKGROUND_COLOR("userGuidanceBackgroundColor"),
    USER_GUIDANCE_TEXT_COLOR("userGuidanceTextColor"),
    TOP_BAR_BACKGROUND_COLOR("topBarBackgroundColor"),
    TOP_BAR_BUTTONS_ACTIVE_COLOR("topBarButtonsActiveColor"),
    TOP_BAR_BUTTONS_INACTIVE_COLOR("topBarButtonsInactiveColor"),
    BOTTOM_BAR_BACKGROUND_COLOR("bottomBarBackgroundColor"),
    BOTTOM_BAR_BUTTONS_COLOR("bottomBarButtonsColor"),
    CAMERA_BACKGROUND_COLOR("cameraBackgroundColor"),
    MULTI_PAGE_BUTTON_HIDDEN("multiPageButtonHidden"),
    FLASH_BUTTON_HIDDEN("flashButtonHidden"),
    AUTO_SNAPPING_BUTTON_HIDDEN("autoSnappingButtonHidden"),
    /**
     * Keys for texts start with a capital letter, unlike the rest; map lookups match case exactly,
     * so "cancelButtonTitle" would not be found.
     */
    CANCEL_BUTTON_TITLE("CancelButtonTitle"),
    PAGE_COUNTER_BUTTON_TITLE("PageCounterButtonTitle"),
    TEXT_HINT_OK("TextHintOK"),
    TEXT_HINT_TOO_SMALL("TextHintTooSmall"),
    TEXT_HINT_BAD_ANGLES("TextHintBadAngles"),
    TEXT_HINT_BAD_ASPECT_RATIO("TextHintBadAspectRatio"),
    TEXT_HINT_NOTHING_DETECTED("TextHintNothingDetected"),
    TEXT_HINT_TOO_NOISY("TextHintTooNoisy"),
    TEXT_HINT_TOO_DARK("TextHintTooDark"),
    MULTI_PAGE_BUTTON_TITLE("MultiPageButtonTitle"),
    FLASH_BUTTON_TITLE("FlashButtonTitle"),
    AUTO_SNAPPING_BUTTON_TITLE("AutoSnappingButtonTitle"),
    ENABLE_CAMERA_EXPLANATION_TEXT("EnableCameraExplanationText"),
    ENABLE_CAMERA_BUTTON_TITLE("EnableCameraButtonTitle"),
    /**
     * If it moved above AUTO_SNAPPING_ENABLED, that key would be applied later and could turn auto
     * snapping back off while the shutter is hidden.
     */
    SHUTTER_BUTTON_HIDDEN("shutterButtonHidden")

}
