/*
 * Hosts a CameraFragment and turns the screen's outcomes into this activity's result. The cancel,
 * licence and close methods each set a result code and finish. The two permission helpers leave
 * the screen open: one opens the system settings, the other goes through the fragment found by its
 * tag.
 */
package io.gallero.sdk.ui.view.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import io.gallero.sdk.ui.view.base.BaseActivity

import java.util.ArrayList

/**
 * The document scanner screen. Start it for a result with an optional configuration map (keys of
 * DocumentScannerConfigurationParams) under CONFIGURATION_EXTRA. It answers RESULT_OK with the
 * ids of the snapped pages (stored in PageFileStorage) under SNAPPED_PAGE_IDS_EXTRA,
 * RESULT_CANCELED when cancelled, or RESULT_LICENSE_INVALID.
 */
class DocumentScannerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the retained fragment is restored by the fragment manager.
        if (savedInstanceState == null) {
            val fragment = CameraFragment()
            // An extra that is not a Map fails this unchecked cast with ClassCastException; a
            // missing extra leaves the fragment unconfigured.
            @Suppress("UNCHECKED_CAST")
            (intent.getSerializableExtra(CONFIGURATION_EXTRA) as Map<String, Any>?)?.let { fragment.setConfiguration(it) }
            addFragment(android.R.id.content, fragment, CameraFragment.TAG)
        }
    }

    fun cancelSnapping() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun cancelSnappingLicenseInvalid() {
        setResult(RESULT_LICENSE_INVALID)
        finish()
    }

    fun closeSnapping(closeSnapping: CameraPresenter.CloseSnapping) {
        // Only the page ids are returned, copied into the ArrayList the extra needs, in the order
        // of closeSnapping.pages; two pages give two ids.
        val pageIds = ArrayList(closeSnapping.pages.map { it.pageId })
        setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(SNAPPED_PAGE_IDS_EXTRA, pageIds))
        finish()
    }

    fun openCameraPermissionSettings() {
        // The package URI opens this app's own details page, where a refused camera permission can
        // be granted.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    }

    /**
     * Does nothing when no fragment is registered under the tag.
     */
    fun requestCameraPermission() {
        (supportFragmentManager.findFragmentByTag(CameraFragment.TAG) as CameraFragment?)?.requestCameraPermission()
    }

    companion object {
        const val CONFIGURATION_EXTRA = "configuration"
        const val SNAPPED_PAGE_IDS_EXTRA = "snappedPageIds"
        /**
         * RESULT_FIRST_USER is the first code free for app use, so this code cannot clash with
         * RESULT_OK or RESULT_CANCELED.
         */
        const val RESULT_LICENSE_INVALID = Activity.RESULT_FIRST_USER
    }
}
