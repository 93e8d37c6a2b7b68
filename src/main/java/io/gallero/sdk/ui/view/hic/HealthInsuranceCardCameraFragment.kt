/*
 * Runs the health insurance card camera screen as a retained fragment. It wires its dependencies,
 * inflates the camera layout, applies caller-supplied settings to the views and presenter, and
 * passes lifecycle events to the presenter. The call order is onCreate (inject), then onCreateView
 * (inflate and apply settings), then onStart (bind the navigator and resume the presenter with the
 * view), then onStop (pause and unbind). setConfiguration must run before onCreateView, because
 * settings are read only while the view is being built. The nested navigator matches presenter
 * events, either string constants or a scanned-card object, to methods on the host activity, and a
 * scanned result is returned to the caller through a result intent.
 */
package io.gallero.sdk.ui.view.hic

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import fj.data.List

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.R
import io.gallero.sdk.ui.camera.FinderOverlayView
import io.gallero.sdk.ui.di.components.DaggerHealthInsuranceCardCameraComponent
import io.gallero.sdk.ui.di.components.HealthInsuranceCardCameraComponent
import io.gallero.sdk.ui.di.components.SDKUIComponent
import io.gallero.sdk.ui.di.modules.NavigatorModule
import io.gallero.sdk.ui.utils.CheckableImageButton
import io.gallero.sdk.ui.utils.navigator.Navigable
import io.gallero.sdk.ui.utils.navigator.Navigator
import io.gallero.sdk.ui.utils.navigator.NodeNavigator
import io.gallero.sdk.ui.utils.navigator.Nodes
import io.gallero.sdk.ui.utils.navigator.Nodes.actionNode
import io.gallero.sdk.ui.view.base.BaseFragment
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode
import io.gallero.sdk.ui.view.hic.configuration.HealthInsuranceCardScannerConfigurationParams
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase

import javax.inject.Inject

/**
 * Implements Navigable so getNavigator can expose the node navigator declared below.
 */
class HealthInsuranceCardCameraFragment : BaseFragment(), Navigable {

    /**
     * Filled in by onCreate's injection and handed to the presenter in onStart, just before
     * resume.
     */
    @Inject
    lateinit var checkCameraPermissionUseCase: CheckCameraPermissionUseCase

    @Inject
    lateinit var healthInsuranceCardCameraPresenter: HealthInsuranceCardCameraPresenter

    private lateinit var healthInsuranceCardCameraComponent: HealthInsuranceCardCameraComponent

    /**
     * Set in onCreateView and read by applyConfiguration and onStart, so neither may run before
     * the view has been inflated.
     */
    lateinit var healthInsuranceCardCameraView: HealthInsuranceCardCameraView

    /**
     * Created once per fragment instance; because the instance is retained, the same navigator is
     * rebound to each new activity in onStart.
     */
    private val navigator = HICCameraNavigator()

    init {
        // A retained fragment is not destroyed and recreated with its activity, so the injected
        // presenter, the configuration map and the navigator outlive configuration changes.
        retainInstance = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component combines the SDK-wide UI component taken from the host with a navigator
        // module built around this fragment, which is a Navigable.
        healthInsuranceCardCameraComponent = DaggerHealthInsuranceCardCameraComponent.builder()
            .sDKUIComponent(getSDKUIComponent<SDKUIComponent>())
            .navigatorModule(NavigatorModule(this))
            .build()

        // Must run before onStart, whose calls go through the lateinit fields injected here.
        healthInsuranceCardCameraComponent.inject(this)
    }

    /**
     * Inflates through the activity's inflater, so the fragment must be attached, since activity!!
     * throws otherwise.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        activity!!.layoutInflater.inflate(R.layout.fragment_hic_camera, container, false).also {
            healthInsuranceCardCameraView = it.findViewById(R.id.hicCameraView)

            // Runs after the view field is assigned because every setting is written into that
            // view; each newly inflated view gets the settings again.
            applyConfiguration()
        }

    override fun onStart() {
        super.onStart()
        // Binding comes before resume so navigation events the presenter raises while resuming
        // already have an activity to reach.
        navigator.bind(activity)
        healthInsuranceCardCameraPresenter.setCheckCameraPermissionUseCase(checkCameraPermissionUseCase)
        healthInsuranceCardCameraPresenter.resume(healthInsuranceCardCameraView)
    }

    override fun onStop() {
        super.onStop()
        // Pausing first stops the presenter before the navigator loses its activity in the next
        // step.
        healthInsuranceCardCameraPresenter.pause()
        navigator.unbind()
    }

    override fun getNavigator(): Navigator = navigator

    /**
     * Only the camera request code is handled, and grantResults is not read: the presenter checks
     * the permission again itself, and other request codes are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSIONS_REQUEST_CAMERA -> {
                healthInsuranceCardCameraPresenter.checkCameraPermission()
            }
        }
    }

    /**
     * Keys are the key values of HealthInsuranceCardScannerConfigurationParams; keys that match no
     * parameter are never read.
     */
    private var hicCameraConfiguration: Map<String, Any> = mutableMapOf()

    /**
     * Replaces the whole map rather than merging, and has effect only if called before
     * onCreateView.
     */
    fun setConfiguration(map: Map<String, Any>) {
        this.hicCameraConfiguration = map
    }

    private fun applyConfiguration() {
        // Visits every parameter, so each present key is applied once per inflated view.
        HealthInsuranceCardScannerConfigurationParams.values().forEach { configurationParameter ->
            applyConfigurationValue(configurationParameter)
        }
    }

    private fun applyConfigurationValue(value: HealthInsuranceCardScannerConfigurationParams) {
        when (value) {
            // camera settings
            HealthInsuranceCardScannerConfigurationParams.FLASH_ENABLED -> {
                checkIfValuePresented(value) {
                    // Each branch casts the stored value to the type its widget expects; a value
                    // of another type throws ClassCastException here during onCreateView.
                    healthInsuranceCardCameraPresenter.setFlashEnabled(hicCameraConfiguration[value.key] as Boolean)
                }
            }
            HealthInsuranceCardScannerConfigurationParams.ORIENTATION_LOCK_MODE -> {
                checkIfValuePresented(value) {
                    healthInsuranceCardCameraView.setCameraOrientationMode(
                        hicCameraConfiguration[value.key] as CameraOrientationMode
                    )
                }
            }
            // camera screen texts and colors
            HealthInsuranceCardScannerConfigurationParams.TOP_BAR_BACKGROUND_COLOR -> {
                checkIfValuePresented(value) {
                    // One colour paints both the top toolbar and the camera-permission panel.
                    healthInsuranceCardCameraView.findViewById<Toolbar>(R.id.cameraTopToolbar)
                        .setBackgroundColor(hicCameraConfiguration[value.key] as Int)
                    healthInsuranceCardCameraView.findViewById<LinearLayout>(R.id.cameraPermissionView)
                        .setBackgroundColor(hicCameraConfiguration[value.key] as Int)
                }
            }
            HealthInsuranceCardScannerConfigurationParams.TOP_BAR_BUTTONS_COLOR -> {
                // The only parameter with a fallback: with no entry, the accent colour from
                // resources is used, so these five widgets are always tinted.
                val buttonColor = if (hicCameraConfiguration.containsKey(value.key)) {
                    hicCameraConfiguration[value.key] as Int
                } else {
                    // Requires an attached context; context!! throws otherwise.
                    ContextCompat.getColor(context!!, R.color.colorAccent)
                }

                healthInsuranceCardCameraView.findViewById<CheckableImageButton>(R.id.flash_icon)
                    .setColorFilter(buttonColor)
                healthInsuranceCardCameraView.findViewById<TextView>(R.id.cancelBtn)
                    .setTextColor(buttonColor)

                // request camera permission screen
                healthInsuranceCardCameraView.findViewById<TextView>(R.id.camera_permission_description)
                    .setTextColor(buttonColor)
                healthInsuranceCardCameraView.findViewById<Button>(R.id.enableCameraBtn)
                    .setTextColor(buttonColor)
                healthInsuranceCardCameraView.findViewById<ImageView>(R.id.camera_permission_icon)
                    .setColorFilter(buttonColor)
            }
            HealthInsuranceCardScannerConfigurationParams.CAMERA_OVERLAY_COLOR -> {
                checkIfValuePresented(value) {
                    // The overlay colour, finder line colour and line width all go to the same
                    // finder overlay view.
                    healthInsuranceCardCameraView.findViewById<FinderOverlayView>(R.id.finder_overlay)
                        .setOverlayColor(hicCameraConfiguration[value.key] as Int)
                }
            }
            HealthInsuranceCardScannerConfigurationParams.FINDER_LINE_COLOR -> {
                checkIfValuePresented(value) {
                    healthInsuranceCardCameraView.findViewById<FinderOverlayView>(R.id.finder_overlay)
                        .setStrokeColor(hicCameraConfiguration[value.key] as Int)
                }
            }
            HealthInsuranceCardScannerConfigurationParams.FINDER_LINE_WIDTH -> {
                checkIfValuePresented(value) {
                    healthInsuranceCardCameraView.findViewById<FinderOverlayView>(R.id.finder_overlay)
                        .setStrokeWidth(hicCameraConfiguration[value.key] as Int)
                }
            }
            HealthInsuranceCardScannerConfigurationParams.CANCEL_BUTTON_TITLE -> {
                checkIfValuePresented(value) {
                    // The cancel title text and the top bar button colour both target the
                    // cancelBtn widget.
                    healthInsuranceCardCameraView.findViewById<TextView>(R.id.cancelBtn)
                        .text = hicCameraConfiguration[value.key] as String
                }
            }
            HealthInsuranceCardScannerConfigurationParams.FINDER_TEXT_HINT -> {
                checkIfValuePresented(value) {
                    healthInsuranceCardCameraView.findViewById<TextView>(R.id.finder_description)
                        .text = hicCameraConfiguration[value.key] as String
                }
            }
            HealthInsuranceCardScannerConfigurationParams.FINDER_TEXT_HINT_COLOR -> {
                checkIfValuePresented(value) {
                    healthInsuranceCardCameraView.findViewById<TextView>(R.id.finder_description)
                        .setTextColor(hicCameraConfiguration[value.key] as Int)
                }
            }
            HealthInsuranceCardScannerConfigurationParams.DETECTION_STATUS_FAILED_DETECTION_TEXT -> {
                checkIfValuePresented(value) {
                    // The detection status texts are stored as properties on the camera view
                    // rather than set on a widget here.
                    healthInsuranceCardCameraView.detectionStatusFailedDetectionText =
                        hicCameraConfiguration[value.key] as String
                }
            }
            HealthInsuranceCardScannerConfigurationParams.DETECTION_STATUS_FAILED_VALIDATION_TEXT -> {
                checkIfValuePresented(value) {
                    healthInsuranceCardCameraView.detectionStatusFailedValidationText =
                        hicCameraConfiguration[value.key] as String
                }
            }
            HealthInsuranceCardScannerConfigurationParams.DETECTION_STATUS_SUCCESS_TEXT -> {
                checkIfValuePresented(value) {
                    healthInsuranceCardCameraView.detectionStatusSuccessText =
                        hicCameraConfiguration[value.key] as String
                }
            }
            HealthInsuranceCardScannerConfigurationParams.ENABLE_CAMERA_EXPLANATION_TEXT -> {
                checkIfValuePresented(value) {
                    // The permission explanation and its button share the panel tinted by
                    // TOP_BAR_BACKGROUND_COLOR and TOP_BAR_BUTTONS_COLOR.
                    healthInsuranceCardCameraView.findViewById<TextView>(R.id.camera_permission_description)
                        .text = hicCameraConfiguration[value.key] as String
                }
            }
            HealthInsuranceCardScannerConfigurationParams.ENABLE_CAMERA_BUTTON_TITLE -> {
                checkIfValuePresented(value) {
                    healthInsuranceCardCameraView.findViewById<Button>(R.id.enableCameraBtn)
                        .text = hicCameraConfiguration[value.key] as String
                }
            }
        }
    }

    // Runs the block only when the configuration contains the parameter's key
    private fun checkIfValuePresented(
        value: HealthInsuranceCardScannerConfigurationParams,
        block: Any.() -> Unit
    ) = hicCameraConfiguration.containsKey(value.key).takeIf { it }?.apply(block)

    /**
     * Asks for the camera permission only when no rationale should be shown; if the rationale flag
     * is true, nothing is requested. The answer comes back to onRequestPermissionsResult with
     * PERMISSIONS_REQUEST_CAMERA.
     */
    fun requestCameraPermission() {
        activity?.let {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.CAMERA)) {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    PERMISSIONS_REQUEST_CAMERA
                )
            }
        }
    }

    /**
     * Sets an OK result carrying the recognition result and then finishes the host; if the
     * fragment is detached, both calls are skipped.
     */
    fun finishWithResult(healthInsuranceCardRecognitionResult: HealthInsuranceCardRecognitionResult) {
        activity?.setResult(Activity.RESULT_OK, buildResultIntent(healthInsuranceCardRecognitionResult))
        activity?.finish()
    }

    private fun buildResultIntent(healthInsuranceCardRecognitionResult: HealthInsuranceCardRecognitionResult): Intent {
        val result = Intent()
        // Callers read the recognition result back from the result intent under the
        // "extractedFields" extra key.
        result.putExtra("extractedFields", healthInsuranceCardRecognitionResult)
        return result
    }

    /**
     * The list order is the order the five nodes are given to the navigator; each node pairs a
     * match on the incoming event with an action on the scanner activity.
     */
    internal class HICCameraNavigator: NodeNavigator<HealthInsuranceCardScannerActivity>(List.list(
            cancelSnapping(),
            cancelSnappingLicenseInvalid(),
            activateCameraPermission(),
            requestCameraPermission(),
            hicScanned()
    )) {
        companion object {
            /**
             * Matches the plain "NAVIGATE_CANCEL_SNAPPING" string and ends scanning on the
             * activity, ignoring the event value.
             */
            private fun cancelSnapping() = actionNode<HealthInsuranceCardScannerActivity, Any>(
                    Nodes.anyOf<Any>(List.list("NAVIGATE_CANCEL_SNAPPING"))
            ) { target, _ -> target.onCancelScanning() }

            /**
             * Same pattern, for the event the presenter raises when the licence is invalid.
             */
            private fun cancelSnappingLicenseInvalid() = actionNode<HealthInsuranceCardScannerActivity, Any>(
                    Nodes.anyOf<Any>(List.list("NAVIGATE_CANCEL_LICENSE_INVALID"))
            ) { target, _ -> target.onCancelScanninLicenseInvalid() }

            /**
             * Sends the user to the permission settings screen through the activity.
             */
            private fun activateCameraPermission() = actionNode<HealthInsuranceCardScannerActivity, Any>(
                    Nodes.anyOf<Any>(List.list("NAVIGATE_CAMERA_PERMISSION_SETTINGS"))
            ) { target, _ -> target.openPermissionSettings() }

            /**
             * Passes the permission request on to the activity.
             */
            private fun requestCameraPermission() = actionNode<HealthInsuranceCardScannerActivity, Any>(
                    Nodes.anyOf<Any>(List.list("NAVIGATE_REQUEST_CAMERA_PERMISSION"))
            ) { target, _ -> target.requestCameraPermission() }

            /**
             * Matched by type rather than string, so the action can safely cast the value and
             * forward its recognition result to finishWithResult.
             */
            private fun hicScanned() = actionNode<HealthInsuranceCardScannerActivity, Any>(
                    { it is HealthInsuranceCardCameraPresenter.HealthInsuranceCardScanned }
            ) { target, value -> target.finishWithResult((value as HealthInsuranceCardCameraPresenter.HealthInsuranceCardScanned).healthInsuranceCardRecognitionResult) }
        }
    }

    companion object {
        /**
         * A constant tag string, not used anywhere else in this class.
         */
        const val TAG = "HealthInsuranceCardCameraFragmentTAG"
        /**
         * Must match the code checked in onRequestPermissionsResult; support-library fragments
         * accept only request codes that fit in the lower 16 bits, which 2726 does.
         */
        const val PERMISSIONS_REQUEST_CAMERA = 2726
    }
}
