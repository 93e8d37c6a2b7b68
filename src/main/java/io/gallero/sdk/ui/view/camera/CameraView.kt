/*
 * Renders the document camera and reports to its presenter only through ICameraView.Listener.
 * Preview frames pass through a ContourDetectorFrameHandler, whose results update the polygon
 * overlay, the hint and auto snapping. Every picture, whether from the shutter or from auto
 * snapping, goes to the listener with its rotation. The widgets follow the shared
 * ICameraView.State subjects once subscribeToState binds them. A cameraClosed event or detaching
 * pauses the preview and drops those bindings, so subscribeToState must run again before the view
 * follows state.
 */
package io.gallero.sdk.ui.view.camera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import io.gallero.sdk.R
import io.gallero.sdk.ui.camera.ShutterButton
import io.gallero.sdk.ui.utils.CheckableFrameLayout
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import net.syvodor.snap.camera.AutoSnappingController
import net.syvodor.snap.camera.CameraOpenCallback
import net.syvodor.snap.camera.CameraPreviewMode
import net.syvodor.snap.camera.ContourDetectorFrameHandler
import net.syvodor.snap.camera.GalleroCameraView
import net.syvodor.snap.camera.PictureCallback
import net.syvodor.snap.lib.detector.DetectionResult
import net.syvodor.snap.ui.PolygonView

/**
 * The document camera screen: the camera preview with the detected document's polygon and a
 * hint, auto snapping, the flash, auto-snap and multi-page toggles, the shutter, cancel and save
 * (page counter) buttons, and the camera permission view.
 */
class CameraView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), ICameraView,
        ContourDetectorFrameHandler.ResultHandler {

    /**
     * Starts as the no-op NULL listener, so clicks and pictures that arrive before setListener are
     * dropped rather than needing null checks.
     */
    private var listener: ICameraView.Listener = ICameraView.Listener.NULL
    private val subscriptions = CompositeDisposable()
    private val galleroCameraView: GalleroCameraView
    private val hintView: TextView
    private val contourDetectorFrameHandler: ContourDetectorFrameHandler
    private val autoSnappingController: AutoSnappingController
    /**
     * True from the open callback until closeCamera; flash changes reach the camera only while it
     * is set.
     */
    private var cameraOpened = false
    /**
     * handleResult reads it for every frame, and setIgnoreBadAspectRatio also hands it to the auto
     * snapping controller, so the hint and the controller judge a bad aspect ratio the same way.
     */
    private var ignoreBadAspectRatio = false

    /**
     * Resource defaults that the setters below replace; a new page text shows only from the next
     * page count emission.
     */
    private var pageText = context.getString(R.string.camera_page_counter)
    private var hintDontMove = context.getString(R.string.camera_hint_dont_move)
    private var hintTooSmall = context.getString(R.string.camera_hint_too_small)
    private var hintBadAngles = context.getString(R.string.camera_hint_bad_angles)
    private var hintBadAspectRatio = context.getString(R.string.camera_hint_bad_aspect_ratio)
    private var hintNothingDetected = context.getString(R.string.camera_hint_nothing_detected)
    private var hintTooNoisy = context.getString(R.string.camera_hint_too_noisy)
    private var hintTooDark = context.getString(R.string.camera_hint_too_dark)

    init {
        // Attaches the inflated layout to this FrameLayout, so the findViewById calls here and
        // later search its children.
        LayoutInflater.from(context).inflate(R.layout.camera_view, this, true)
        galleroCameraView = findViewById<GalleroCameraView>(R.id.galleroCameraView)
        galleroCameraView.setPreviewMode(CameraPreviewMode.FILL_IN)
        hintView = findViewById<TextView>(R.id.hint)
        // Preview frames go to the detector; its results reach auto snapping, the polygon and the
        // hint.
        contourDetectorFrameHandler = ContourDetectorFrameHandler(context)
        autoSnappingController = AutoSnappingController.attach(galleroCameraView, contourDetectorFrameHandler)
        // The polygon view is registered before this view, and handlers run in registration order,
        // so each frame reaches the polygon before the hint is chosen.
        contourDetectorFrameHandler.addResultHandler(findViewById<PolygonView>(R.id.polygonView))
        contourDetectorFrameHandler.addResultHandler(this)
        galleroCameraView.addPictureCallback(object : PictureCallback {
            override fun onPictureTaken(imageBytes: ByteArray, imageOrientation: Int) {
                listener.onPictureTaken(imageBytes, imageOrientation)
            }
        })
        galleroCameraView.setCameraOpenCallback(object : CameraOpenCallback {
            override fun onCameraOpened() {
                // Focus and flash need an open camera, so they are set here; State.flash must
                // already hold a value by now, as reset gives it one, or the !! throws.
                cameraOpened = true
                galleroCameraView.continuousFocus()
                galleroCameraView.useFlash(ICameraView.State.flash.value!!)
            }
        })

        findViewById<TextView>(R.id.cancelBtn).setOnClickListener { listener.onCancelClicked() }
        findViewById<TextView>(R.id.saveBtn).setOnClickListener { listener.onSaveClicked() }
        findViewById<CheckableFrameLayout>(R.id.flashBtn).setOnClickListener { listener.onFlashClicked() }
        findViewById<CheckableFrameLayout>(R.id.autoSnapBtn).setOnClickListener { listener.onAutoSnapClicked() }
        findViewById<CheckableFrameLayout>(R.id.multiPageBtn).setOnClickListener { listener.onMultiPageClicked() }
        findViewById<Button>(R.id.enableCameraBtn).setOnClickListener { listener.onActivateCameraPermission() }
        // The shutter does not go through the listener: the camera shoots directly, and the
        // picture comes back through the picture callback above.
        findViewById<ShutterButton>(R.id.shutterBtn).setOnClickListener { galleroCameraView.takePicture(false) }
    }

    override fun setListener(listener: ICameraView.Listener) {
        this.listener = listener
    }

    override fun subscribeToState() {
        subscribe(ICameraView.State.cameraPermissionGranted) { granted ->
            // Only a granted permission opens the camera; without it the permission view shows.
            if (granted) {
                // Each true emission calls onResume again, including the latest value that the
                // BehaviorSubject replays when subscribeToState binds anew after a close.
                galleroCameraView.onResume()
            }
            findViewById<LinearLayout>(R.id.cameraPermissionView).visibility = if (granted) View.GONE else View.VISIBLE
        }
        subscribe(ICameraView.State.flash) { flash ->
            findViewById<CheckableFrameLayout>(R.id.flashBtn).isChecked = flash
            // Before the camera opens, the value only waits in the subject; the open callback
            // reads it then, so an early flash change is not lost.
            if (cameraOpened) {
                galleroCameraView.useFlash(flash)
            }
        }
        subscribe(ICameraView.State.autoSnappingEnabled) { enabled ->
            findViewById<CheckableFrameLayout>(R.id.autoSnapBtn).isChecked = enabled
            findViewById<ShutterButton>(R.id.shutterBtn).setAutoSnapping(enabled)
            // The toggle, the shutter's look and the controller all follow this one value, so they
            // stay in step.
            autoSnappingController.isEnabled = enabled
        }
        subscribe(ICameraView.State.multiPageEnabled) { enabled ->
            findViewById<CheckableFrameLayout>(R.id.multiPageBtn).isChecked = enabled
        }
        // Example: a count of 3 with page text P shows "3 P".
        subscribe(ICameraView.State.pageCount) { count ->
            findViewById<TextView>(R.id.saveBtn).text = "$count $pageText"
        }
        subscribe(ICameraView.State.processing) { processing ->
            findViewById<ProgressBar>(R.id.progressView).visibility = if (processing) View.VISIBLE else View.GONE
            // The shutter is disabled while a picture is being stored, so manual shots cannot
            // overlap; auto snapping is not touched here.
            findViewById<ShutterButton>(R.id.shutterBtn).isEnabled = !processing
        }
        // Closing clears every State subscription, this one included, so the view stops following
        // state until subscribeToState runs again.
        subscribe(ICameraView.State.cameraClosed) { closeCamera() }
    }

    /**
     * subscribeOn only moves the act of subscribing; observeOn is what delivers each value on the
     * main thread, as the widget updates need, whichever thread emitted it.
     */
    private fun <T> subscribe(subject: Observable<T>, onNext: (T) -> Unit) {
        subscriptions.add(subject
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onNext(it) })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching closes the camera too, so the preview stops and the bindings end even if no
        // cameraClosed event came.
        closeCamera()
    }

    private fun closeCamera() {
        cameraOpened = false
        galleroCameraView.onPause()
        // clear, unlike dispose, keeps the composite usable, so a later subscribeToState can add
        // to it again.
        subscriptions.clear()
    }

    /**
     * Called on the thread that delivered the preview frame; the hint is set on the UI thread.
     */
    override fun handleResult(detectedFrame: ContourDetectorFrameHandler.DetectedFrame): Boolean {
        // Example: OK_BUT_BAD_ASPECT_RATIO with ignoreBadAspectRatio set shows the same hint as
        // OK; any result not listed here shows the nothing-detected hint.
        val hint = when (detectedFrame.detectionResult) {
            DetectionResult.OK -> hintDontMove
            DetectionResult.OK_BUT_TOO_SMALL -> hintTooSmall
            DetectionResult.OK_BUT_BAD_ANGLES -> hintBadAngles
            DetectionResult.OK_BUT_BAD_ASPECT_RATIO -> if (ignoreBadAspectRatio) hintDontMove else hintBadAspectRatio
            DetectionResult.ERROR_TOO_NOISY -> hintTooNoisy
            DetectionResult.ERROR_TOO_DARK -> hintTooDark
            else -> hintNothingDetected
        }
        // Only the chosen string crosses threads; if frames come faster than the UI thread runs
        // the posts, the last one posted sets the final text.
        hintView.post { hintView.text = hint }
        // Never claims the frame; handleFrame ORs all handlers' answers, so this view leaves that
        // outcome to the others.
        return false
    }

    fun setCameraPreviewMode(cameraPreviewMode: CameraPreviewMode) {
        galleroCameraView.setPreviewMode(cameraPreviewMode)
    }

    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        when (cameraOrientationMode) {
            CameraOrientationMode.PORTRAIT -> galleroCameraView.lockToPortrait(true)
            CameraOrientationMode.LANDSCAPE -> galleroCameraView.lockToLandscape(true)
        }
    }

    fun setIgnoreBadAspectRatio(ignoreBadAspectRatio: Boolean) {
        this.ignoreBadAspectRatio = ignoreBadAspectRatio
        autoSnappingController.setIgnoreBadAspectRatio(ignoreBadAspectRatio)
    }

    /**
     * This setter and setAcceptedSizeScore only forward to the frame handler, which downgrades OK
     * results that score below them.
     */
    fun setAcceptedAngleScore(acceptedAngleScore: Double) {
        contourDetectorFrameHandler.setAcceptedAngleScore(acceptedAngleScore)
    }

    fun setAcceptedSizeScore(acceptedSizeScore: Double) {
        contourDetectorFrameHandler.setAcceptedSizeScore(acceptedSizeScore)
    }

    fun setAutosnappingSensitivity(autosnappingSensitivity: Float) {
        autoSnappingController.setSensitivity(autosnappingSensitivity)
    }

    /**
     * The word the save button shows after the page count.
     */
    fun setPageText(pageText: String) {
        this.pageText = pageText
    }

    /**
     * The hint setters only swap strings; handleResult reads them anew for each frame.
     */
    fun setHintDontMove(hint: String) {
        hintDontMove = hint
    }

    fun setHintTooSmall(hint: String) {
        hintTooSmall = hint
    }

    fun setHintBadAngles(hint: String) {
        hintBadAngles = hint
    }

    fun setHintBadAspectRatio(hint: String) {
        hintBadAspectRatio = hint
    }

    fun setHintNothingDetected(hint: String) {
        hintNothingDetected = hint
    }

    fun setHintTooNoisy(hint: String) {
        hintTooNoisy = hint
    }

    fun setHintTooDark(hint: String) {
        hintTooDark = hint
    }

    fun setShutterButtonHidden(hidden: Boolean) {
        // Hiding removes only the button; pictures can still come from auto snapping.
        findViewById<ShutterButton>(R.id.shutterBtn).visibility = if (hidden) View.GONE else View.VISIBLE
    }
}
