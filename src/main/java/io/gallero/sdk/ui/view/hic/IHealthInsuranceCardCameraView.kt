/*
 * Defines the contract between the health insurance card camera view and its presenter. The
 * presenter hands the view a State of Rx subjects through updateState and receives user events and
 * recognition results through the Listener. State here is a class, so each presenter holds its own
 * instance instead of sharing one for the whole process.
 */
package io.gallero.sdk.ui.view.hic

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The health insurance card camera screen as its presenter sees it.
 */
interface IHealthInsuranceCardCameraView {

    fun setListener(listener: Listener)

    /**
     * Receives the subjects themselves, not their current values, so later emissions on them stay
     * live for the view.
     */
    fun updateState(newState: State)

    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode)

    /**
     * What the presenter shows: the flash setting, whether the camera permission is held (no value
     * until checked), and a signal to close the camera.
     */
    class State(
            val flash: BehaviorSubject<Boolean>,
            val cameraPermissionGranted: BehaviorSubject<Boolean>,
            val cameraClosed: PublishSubject<Boolean>
    ) {
        companion object {
            /**
             * A new state on each read: flash off, permission not yet checked.
             */
            val DEFAULT: State
                get() = State(BehaviorSubject.createDefault(false), BehaviorSubject.create(), PublishSubject.create())
        }
    }

    /**
     * What the view reports to its presenter.
     */
    interface Listener {

        fun onCancelClicked()

        fun onFlashClicked()

        fun onActivateCameraPermission()

        /**
         * Called on the thread that delivered the preview frame; null when nothing was recognized.
         */
        fun healthInsuranceCardScanned(recognitionResult: HealthInsuranceCardRecognitionResult?)

        fun onCameraOpened()

        companion object {
            // Each callback ignores its input; the presenter gives it to the view on pause, so
            // frames recognized after that go nowhere.
            val NULL: Listener = object : Listener {
                override fun onCancelClicked() {}

                override fun onFlashClicked() {}

                override fun onActivateCameraPermission() {}

                override fun healthInsuranceCardScanned(recognitionResult: HealthInsuranceCardRecognitionResult?) {}

                override fun onCameraOpened() {}
            }
        }
    }
}
