/*
 * Sits between the health insurance card camera view and a Navigator. It owns a State of Rx
 * subjects that the view renders, and turns user events and recognition results into navigation
 * events: string constants or a HealthInsuranceCardScanned object. The permission use case must be
 * set before resume, since resume checks the permission at once. resume and pause bracket each
 * visible period, attaching and detaching the view's listener, and pause closes the camera.
 */
package io.gallero.sdk.ui.view.hic

import io.gallero.hicscanner.model.HealthInsuranceCardDetectionStatus
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.ui.di.modules.RXModule
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase

import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

/**
 * Drives the health insurance card camera screen: permission, flash, cancel, and the recognition
 * results, which it turns into navigation events.
 */
class HealthInsuranceCardCameraPresenter @Inject constructor(
        private val navigator: Navigator,
        @param:Named(RXModule.MAIN_THREAD) private val mainThreadScheduler: Scheduler
) : IHealthInsuranceCardCameraView.Listener {

    /**
     * Read once and kept, because each read of DEFAULT builds a fresh State; values therefore
     * survive across pause and resume.
     */
    private val state = IHealthInsuranceCardCameraView.State.DEFAULT
    /**
     * Null while paused.
     */
    private var view: IHealthInsuranceCardCameraView? = null
    /**
     * Reading it before setCheckCameraPermissionUseCase throws, as lateinit requires.
     */
    private lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    fun setCheckCameraPermissionUseCase(checkCameraPermissionUseCase: CheckCameraPermissionUseCase) {
        this.checkCameraPermissionUseCase = checkCameraPermissionUseCase
    }

    fun setFlashEnabled(flashEnabled: Boolean) {
        // Works before resume too: the BehaviorSubject keeps the value, and resume hands the view
        // this same State.
        state.flash.onNext(flashEnabled)
    }

    /**
     * Asks for the permission only here, once per start, so a refusal does not bring the request
     * back at once.
     */
    fun resume(view: IHealthInsuranceCardCameraView) {
        this.view = view
        view.setListener(this)
        view.updateState(state)
        if (!checkCameraPermission()) {
            navigator.navigate(NAVIGATE_REQUEST_CAMERA_PERMISSION)
        }
    }

    fun pause() {
        // The view's listener goes back to NULL first, so events it still delivers after pause
        // reach nobody.
        view?.setListener(IHealthInsuranceCardCameraView.Listener.NULL)
        view = null
        // cameraClosed is a PublishSubject, so this close reaches only the subscribers present
        // now.
        state.cameraClosed.onNext(true)
    }

    /**
     * Each call emits, even when the answer has not changed, because BehaviorSubject does not
     * filter repeats.
     */
    fun checkCameraPermission(): Boolean {
        val granted = checkCameraPermissionUseCase.execute()
        state.cameraPermissionGranted.onNext(granted)
        return granted
    }

    override fun onCancelClicked() {
        navigator.navigate(NAVIGATE_CANCEL_SNAPPING)
    }

    override fun onFlashClicked() {
        // DEFAULT seeds flash with false, so there is always a value to invert; the first click
        // turns false into true.
        state.flash.onNext(!state.flash.value!!)
    }

    override fun onActivateCameraPermission() {
        navigator.navigate(NAVIGATE_CAMERA_PERMISSION_SETTINGS)
    }

    /**
     * An invalid licence cancels the screen; a successful recognition finishes it with the
     * result; any other result leaves it scanning.
     */
    override fun healthInsuranceCardScanned(recognitionResult: HealthInsuranceCardRecognitionResult?) {
        val event: Any = when {
            recognitionResult == null -> return
            // The licence check comes first, so a result carrying the licence error cancels even
            // if its status is SUCCESS.
            recognitionResult.errorCode == HealthInsuranceCardRecognitionResult.ERROR_LICENSE_INVALID ->
                NAVIGATE_CANCEL_LICENSE_INVALID
            recognitionResult.status == HealthInsuranceCardDetectionStatus.SUCCESS ->
                HealthInsuranceCardScanned(recognitionResult)
            else -> return
        }
        // Results arrive on the frame thread, so navigation is moved to the main thread; an event
        // already scheduled still runs if pause happens in between.
        mainThreadScheduler.scheduleDirect { navigator.navigate(event) }
    }

    override fun onCameraOpened() {
    }

    /**
     * The navigation event for a successful scan, carrying the whole result.
     */
    class HealthInsuranceCardScanned(val healthInsuranceCardRecognitionResult: HealthInsuranceCardRecognitionResult)

    companion object {
        const val NAVIGATE_CANCEL_SNAPPING = "NAVIGATE_CANCEL_SNAPPING"
        const val NAVIGATE_CANCEL_LICENSE_INVALID = "NAVIGATE_CANCEL_LICENSE_INVALID"
        const val NAVIGATE_CAMERA_PERMISSION_SETTINGS = "NAVIGATE_CAMERA_PERMISSION_SETTINGS"
        const val NAVIGATE_REQUEST_CAMERA_PERMISSION = "NAVIGATE_REQUEST_CAMERA_PERMISSION"
    }
}
