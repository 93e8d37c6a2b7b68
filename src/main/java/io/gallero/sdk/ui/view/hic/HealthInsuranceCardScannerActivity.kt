/*
 * Hosts the health insurance card camera fragment and maps the screen's outcomes to activity
 * results. Cancelling and a licence failure set a code and finish here. A successful scan is
 * passed to the fragment's finishWithResult, so on that path this activity neither sets RESULT_OK
 * nor finishes.
 */
package io.gallero.sdk.ui.view.hic

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.ui.view.base.BaseActivity

/**
 * The health insurance card scanner screen. Start it for a result with an optional configuration
 * map (keys of HealthInsuranceCardScannerConfigurationParams) under CONFIGURATION_EXTRA. It
 * answers RESULT_OK with the "extractedFields" extra, RESULT_CANCELED when cancelled, or
 * RESULT_LICENSE_INVALID.
 */
class HealthInsuranceCardScannerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the retained fragment is restored by the fragment manager.
        if (savedInstanceState == null) {
            val fragment = HealthInsuranceCardCameraFragment()
            // A configuration extra that is not a Map throws ClassCastException at this unchecked
            // cast; without the extra the fragment is not configured.
            @Suppress("UNCHECKED_CAST")
            (intent.getSerializableExtra(CONFIGURATION_EXTRA) as Map<String, Any>?)?.let { fragment.setConfiguration(it) }
            addFragment(android.R.id.content, fragment, HealthInsuranceCardCameraFragment.TAG)
        }
    }

    fun onCancelScanning() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun onCancelScanninLicenseInvalid() {
        setResult(RESULT_LICENSE_INVALID)
        finish()
    }

    fun openPermissionSettings() {
        // The package URI opens this app's own details page in the system settings.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    fun requestCameraPermission() {
        // Goes through cameraFragment(), so this call and finishWithResult do nothing when no
        // fragment carries the tag.
        cameraFragment()?.requestCameraPermission()
    }

    fun finishWithResult(healthInsuranceCardRecognitionResult: HealthInsuranceCardRecognitionResult) {
        cameraFragment()?.finishWithResult(healthInsuranceCardRecognitionResult)
    }

    /**
     * Looks the fragment up by tag on each call rather than keeping a field, so it also finds the
     * instance restored after a recreation.
     */
    private fun cameraFragment() =
            supportFragmentManager.findFragmentByTag(HealthInsuranceCardCameraFragment.TAG) as HealthInsuranceCardCameraFragment?

    companion object {
        const val CONFIGURATION_EXTRA = "configuration"
        // Has the same value as DocumentScannerActivity.RESULT_LICENSE_INVALID; a caller tells
        // them apart by which activity it started.
        const val RESULT_LICENSE_INVALID = Activity.RESULT_FIRST_USER
    }
}
