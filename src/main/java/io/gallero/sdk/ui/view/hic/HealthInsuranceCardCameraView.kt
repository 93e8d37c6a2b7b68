/*
 * Hosts the health insurance card camera layout, sends its cancel, flash and permission buttons to
 * a replaceable listener, and drives a camera view from the reactive streams of a state object.
 * Calling updateState subscribes to the permission and close streams. A granted permission resumes
 * the camera, and its open callback later attaches a frame handler, applies focus and flash
 * settings and subscribes to the flash stream. Recognition results come back through handleResult,
 * which updates the finder label and passes the result to the listener. Detaching from the window,
 * or a close event, pauses the camera and disposes every held subscription.
 */
package io.gallero.sdk.ui.view.hic

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.support.v4.app.ActivityCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.gallero.hicscanner.model.HealthInsuranceCardDetectionStatus
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.R
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.hicscanner.HealthInsuranceCardScannerFrameHandler
import io.gallero.sdk.hicscanner.SilentHealthInsuranceCardFrameHandler
import io.gallero.sdk.ui.utils.CheckableFrameLayout
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode
import java.util.concurrent.atomic.AtomicBoolean
import net.syvodor.snap.camera.CameraOpenCallback
import net.syvodor.snap.camera.CameraPreviewMode
import net.syvodor.snap.camera.GalleroCameraView

class HealthInsuranceCardCameraView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), IHealthInsuranceCardCameraView, HealthInsuranceCardScannerFrameHandler.ResultHandler {
    companion object {
        private const val CAMERA_OPENED_DELAY_MILLIS = 300L
    }

    /**
     * Registers this view as its result handler, which is how scanner results reach handleResult.
     */
    private lateinit var healthInsuranceCardScannerFrameHandler: HealthInsuranceCardScannerFrameHandler
    /**
     * Replaced by updateState. Its flash stream must already hold a value when the camera opens,
     * because the open setup reads it with !!.
     */
    internal var state: IHealthInsuranceCardCameraView.State = IHealthInsuranceCardCameraView.State.DEFAULT
    /**
     * Defaults to the NULL listener, so clicks and results that arrive before setListener go to
     * that object.
     */
    internal var listener: IHealthInsuranceCardCameraView.Listener = IHealthInsuranceCardCameraView.Listener.NULL
    /**
     * Set true in the open callback and false in closeCamera. While it is false, updateFlashState
     * changes neither the flash button nor the camera.
     */
    internal val cameraOpened: AtomicBoolean = AtomicBoolean(false)

    /**
     * Holds the permission, close and flash subscriptions. clear() disposes them but leaves the
     * container usable for later adds.
     */
    private val subscribtions = CompositeDisposable()

    /**
     * An empty value means no override, so the label falls back to the string named by the
     * matching theme attribute. The same holds for the two fields below.
     */
    var detectionStatusFailedDetectionText = ""
    var detectionStatusFailedValidationText = ""
    var detectionStatusSuccessText = ""

    /**
     * A null status leaves the label unchanged. For example, FAILED_VALIDATION with an empty
     * override shows the string referenced by hic_detection_status_failed_validation_text. Any
     * status other than the three listed shows the default finder description.
     */
    private fun showCurrentDetectionStatus(detectionStatus: HealthInsuranceCardDetectionStatus?) {
        detectionStatus?.let {
            when (detectionStatus) {
                HealthInsuranceCardDetectionStatus.FAILED_DETECTION -> {
                    if (!detectionStatusFailedDetectionText.equals("")) {
                        findViewById<TextView>(R.id.finder_description).text = detectionStatusFailedDetectionText
                    } else {
                        findViewById<TextView>(R.id.finder_description).setText(resolveAttrValue(R.attr.hic_detection_status_failed_detection_text))
                    }
                }
                HealthInsuranceCardDetectionStatus.FAILED_VALIDATION -> {
                    if (!detectionStatusFailedValidationText.equals("")) {
                        findViewById<TextView>(R.id.finder_description).text = detectionStatusFailedValidationText
                    } else {
                        findViewById<TextView>(R.id.finder_description).setText(resolveAttrValue(R.attr.hic_detection_status_failed_validation_text))
                    }
                }
                HealthInsuranceCardDetectionStatus.SUCCESS -> {
                    if (!detectionStatusSuccessText.equals("")) {
                        findViewById<TextView>(R.id.finder_description).text = detectionStatusSuccessText
                    } else {
                        findViewById<TextView>(R.id.finder_description).setText(resolveAttrValue(R.attr.hic_detection_status_success_text))
                    }
                }
                else -> findViewById<TextView>(R.id.finder_description).setText(resolveAttrValue(R.attr.hic_finder_description))
            }
        }
    }

    // Resolves the string resource id referenced by the given theme attribute
    private fun resolveAttrValue(attr: Int): Int {
        val array = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            // Returns 0 when the theme does not define the attribute, and the array is recycled
            // even if reading throws.
            return array.getResourceId(0, 0)
        } finally {
            array.recycle()
        }
    }

    init {
        // This must run first, because every findViewById call in this class looks up views from
        // the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.hic_camera_view, this, true)
        findViewById<TextView>(R.id.cancelBtn).setOnClickListener {
            listener.onCancelClicked()
        }
        findViewById<CheckableFrameLayout>(R.id.flashBtn).setOnClickListener {
            listener.onFlashClicked()
        }
        findViewById<Button>(R.id.enableCameraBtn).setOnClickListener {
            listener.onActivateCameraPermission()
        }
        // Only configures the camera view. The camera is not resumed until a granted permission
        // arrives through subscribeViews.
        initCameraView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        closeCamera()
    }

    override fun setListener(listener: IHealthInsuranceCardCameraView.Listener) {
        this.listener = listener
    }

    /**
     * New subscriptions are added next to any existing ones. Only closeCamera disposes them, and
     * it runs on detach or a close event.
     */
    override fun updateState(newState: IHealthInsuranceCardCameraView.State) {
        state = newState
        subscribeViews()
    }

    /**
     * Called by the frame handler. The label update is posted to the view's thread, while the
     * listener is called on the caller's thread. Always returns false.
     */
    override fun handleResult(recognitionResult: HealthInsuranceCardRecognitionResult?): Boolean {
        findViewById<TextView>(R.id.finder_description).post {
            showCurrentDetectionStatus(recognitionResult?.status)
        }
        listener.healthInsuranceCardScanned(recognitionResult)
        return false
    }

    /**
     * Only PORTRAIT and LANDSCAPE lock the camera view. Any other mode leaves its orientation
     * unchanged.
     */
    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        when (cameraOrientationMode) {
            CameraOrientationMode.PORTRAIT -> {
                findViewById<GalleroCameraView>(R.id.galleroCameraView).lockToPortrait(true)
            }
            CameraOrientationMode.LANDSCAPE -> {
                findViewById<GalleroCameraView>(R.id.galleroCameraView).lockToLandscape(true)
            }
            else -> {
            }
        }
    }

    private fun closeCamera() {
        // Clearing the flag first makes updateFlashState ignore later flash values during and
        // after the pause.
        cameraOpened.set(false)
        findViewById<GalleroCameraView>(R.id.galleroCameraView).onPause()
        subscribtions.clear()
    }

    private fun initCameraView() {
        findViewById<GalleroCameraView>(R.id.galleroCameraView).setPreviewMode(CameraPreviewMode.FILL_IN)
        findViewById<GalleroCameraView>(R.id.galleroCameraView).setCameraOpenCallback(object : CameraOpenCallback {
            override fun onCameraOpened() {
                cameraOpened.set(true)
                // Scanner setup waits CAMERA_OPENED_DELAY_MILLIS (300 ms) after the open callback,
                // so frames arriving in that window are not scanned. The lateinit frame handler is
                // attached on the first open only and kept on the camera view across reopenings;
                // reading it earlier throws.
                findViewById<GalleroCameraView>(R.id.galleroCameraView).postDelayed({
                    if (!::healthInsuranceCardScannerFrameHandler.isInitialized) {
                        healthInsuranceCardScannerFrameHandler = SilentHealthInsuranceCardFrameHandler.attach(
                                findViewById<GalleroCameraView>(R.id.galleroCameraView),
                                GalleroSDK(context.applicationContext as Application)
                        )
                        healthInsuranceCardScannerFrameHandler.addResultHandler(this@HealthInsuranceCardCameraView)
                    }
                    // Shutter sound is only turned off on API 17 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        findViewById<GalleroCameraView>(R.id.galleroCameraView).setShutterSound(false)
                    }

                    findViewById<GalleroCameraView>(R.id.galleroCameraView).continuousFocus()
                    // Applies the current flash value at once, and the subscription below then
                    // tracks later changes through updateFlashState.
                    findViewById<GalleroCameraView>(R.id.galleroCameraView).useFlash(state.flash.value!!)

                    listener.onCameraOpened()

                    // A new flash subscription is added on each open, and closeCamera clears it
                    // together with the others.
                    subscribtions.add(state.flash
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { flash -> updateFlashState(flash) })
                }, CAMERA_OPENED_DELAY_MILLIS)
            }
        })
    }

    private fun subscribeViews() {
        subscribtions.add(state.cameraPermissionGranted
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { cameraPermissionGranted ->
                    when {
                        // Only a true value resumes the camera, which in turn leads to the open
                        // callback. Both values update the permission view.
                        cameraPermissionGranted -> {
                            findViewById<GalleroCameraView>(R.id.galleroCameraView).onResume()
                        }
                    }
                    updateCameraPermissionView(cameraPermissionGranted)
                })

        subscribtions.add(state.cameraClosed
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Any emission closes the camera, whatever its value.
                    closeCamera()
                })
    }

    private fun updateCameraPermissionView(cameraPermissionGranted: Boolean) {
        when {
            cameraPermissionGranted -> findViewById<LinearLayout>(R.id.cameraPermissionView).visibility = View.GONE
            // When permission is not granted, the view is shown only if a rationale should be
            // shown. Otherwise its visibility is left unchanged. The context must be an Activity
            // for this cast.
            ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.CAMERA) -> findViewById<LinearLayout>(R.id.cameraPermissionView).visibility = View.VISIBLE
        }
    }

    internal fun updateFlashState(flash: Boolean) {
        // Values that arrive before the camera opens are dropped. The open setup then applies the
        // current value itself.
        if (cameraOpened.get()) {
            findViewById<CheckableFrameLayout>(R.id.flashBtn).isChecked = flash
            findViewById<GalleroCameraView>(R.id.galleroCameraView).useFlash(flash)
        }
    }
}
