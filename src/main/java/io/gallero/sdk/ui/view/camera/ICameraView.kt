/*
 * Splits the document camera screen into a view and a presenter. A process-wide State object of Rx
 * subjects carries state from the presenter, and a Listener carries user events and pictures back
 * from the view. Because State is an object, its values outlive any one view and are replayed to
 * the next view that subscribes.
 */
package io.gallero.sdk.ui.view.camera

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The document camera screen as its presenter sees it.
 */
interface ICameraView {

    fun setListener(listener: Listener)

    /**
     * Binds the views to State until the camera is closed.
     */
    fun subscribeToState()

    /**
     * The screen's state, one for the process: CameraFragment resets it when it is created, the
     * presenter writes it and the view shows it.
     */
    object State {
        // BehaviorSubjects replay their latest value to each new subscriber, so a view bound late
        // still shows the current flash, toggles and count.
        val flash: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val autoSnappingEnabled: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val multiPageEnabled: BehaviorSubject<Boolean> = BehaviorSubject.create()
        /** No value until the permission is checked. */
        val cameraPermissionGranted: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val pageCount: BehaviorSubject<Int> = BehaviorSubject.create()
        /** True while a snapped picture is being stored. */
        val processing: BehaviorSubject<Boolean> = BehaviorSubject.create()
        // A PublishSubject, so only views already subscribed see a close; CameraView ignores the
        // value it carries.
        val cameraClosed: PublishSubject<Boolean> = PublishSubject.create()

        /**
         * Flash off, auto snapping on, single page, no pages, nothing stored; the permission is
         * kept as last checked.
         */
        fun reset() {
            flash.onNext(false)
            // Auto snapping starts on, so a fresh screen can snap without a tap.
            autoSnappingEnabled.onNext(true)
            multiPageEnabled.onNext(false)
            pageCount.onNext(0)
            processing.onNext(false)
        }
    }

    /**
     * What the view reports to its presenter.
     */
    interface Listener {

        fun onCancelClicked()

        fun onSaveClicked()

        fun onFlashClicked()

        fun onAutoSnapClicked()

        fun onMultiPageClicked()

        fun onActivateCameraPermission()

        /**
         * A picture the camera took, by the shutter button or by auto snapping, with its rotation
         * in degrees.
         */
        fun onPictureTaken(image: ByteArray, imageOrientation: Int)

        companion object {
            // Each callback ignores its arguments, so events from a view holding this listener go
            // nowhere.
            val NULL: Listener = object : Listener {
                override fun onCancelClicked() {}

                override fun onSaveClicked() {}

                override fun onFlashClicked() {}

                override fun onAutoSnapClicked() {}

                override fun onMultiPageClicked() {}

                override fun onActivateCameraPermission() {}

                override fun onPictureTaken(image: ByteArray, imageOrientation: Int) {}
            }
        }
    }
}
