/*
 * Robolectric tests for the health insurance card scanner screen, reusing the document scanner
 * tests' shadow back camera and reflective camera lookup. started builds the screen with its
 * configuration extra and waits 500 ms of simulated time, past the delay before frames are
 * scanned. It returns the controller so tests can drive pause, stop and restart themselves.
 * feedAFrame hands the previewing camera one all-zero NV21 frame. The tests cover configured
 * texts, the denied-permission view, licence cancellation on the first frame, a single frame
 * handler after reopening, the flash toggle and cancel.
 */
package io.gallero.sdk.ui.view.hic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import io.gallero.sdk.R;
import io.gallero.sdk.ui.view.camera.DocumentScannerActivityTest;
import io.gallero.sdk.ui.utils.CheckableFrameLayout;
import net.syvodor.snap.camera.GalleroCameraView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HealthInsuranceCardScannerActivityTest {

    @Before
    public void backCamera() {
        DocumentScannerActivityTest.addBackCamera();
    }

    /** Starts the screen and waits past the 300 ms after which the opened camera's frames are scanned. */
    static ActivityController<HealthInsuranceCardScannerActivity> started(HashMap<String, Object> configuration, boolean grant) {
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthInsuranceCardScannerActivity.class)
                .putExtra(HealthInsuranceCardScannerActivity.CONFIGURATION_EXTRA, configuration);
        ActivityController<HealthInsuranceCardScannerActivity> controller =
                Robolectric.buildActivity(HealthInsuranceCardScannerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return controller;
    }

    /**
     * Shortcut for tests that need only the activity, not its lifecycle controller.
     */
    static HealthInsuranceCardScannerActivity start(HashMap<String, Object> configuration, boolean grant) {
        return started(configuration, grant).get();
    }

    /** Hands the screen's previewing camera one empty preview frame and runs what it posts. */
    private static void feedAFrame(Activity activity) {
        Camera camera = DocumentScannerActivityTest.camera(activity);
        // Fails fast if the camera never opened, so a test cannot pass without a frame actually
        // being delivered.
        assertTrue(shadowOf(camera).isPreviewing());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An NV21 frame holds a full-size Y plane plus a half-size interleaved VU plane, so
        // 640x480 needs 640*480*3/2 = 460800 bytes; every byte here is zero.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String finderText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.finder_description)).getText().toString();
    }

    @Test
    public void showsTheFragmentWithTheConfigurationApplied() {
        HashMap<String, Object> configuration = new HashMap<>();
        configuration.put("CancelButtonTitle", "Back");
        configuration.put("FinderTextHint", "Card here");
        HealthInsuranceCardScannerActivity activity = start(configuration, true);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(HealthInsuranceCardCameraFragment.TAG));
        assertEquals("Back", ((TextView) activity.findViewById(R.id.cancelBtn)).getText().toString());
        assertEquals("Card here", finderText(activity));
    }

    @Test
    public void deniedPermissionShowsThePermissionView() {
        HealthInsuranceCardScannerActivity activity = start(new HashMap<>(), false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // After a refusal the system asks for a rationale.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.cameraPermissionView).getVisibility());
    }

    @Test
    public void framesOfTheOpenedCameraReachTheScannerWhoseInvalidLicenceCancels() {
        HealthInsuranceCardScannerActivity activity = start(new HashMap<>(), true);
        feedAFrame(activity);

        assertTrue(activity.isFinishing());
        assertEquals(HealthInsuranceCardScannerActivity.RESULT_LICENSE_INVALID, shadowOf(activity).getResultCode());
    }

    @Test
    public void aCameraReopenedAfterTheScreenWasLeftKeepsItsOneScanner() {
        ActivityController<HealthInsuranceCardScannerActivity> controller = started(new HashMap<>(), true);
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        HealthInsuranceCardScannerActivity activity = controller.get();
        GalleroCameraView cameraView = activity.findViewById(R.id.galleroCameraView);
        List<?> frameHandlers = ReflectionHelpers.getField(cameraView.getPreviewBuffer(), "frameHandlers");
        assertEquals(1, frameHandlers.size());

        feedAFrame(activity);
        assertEquals(HealthInsuranceCardScannerActivity.RESULT_LICENSE_INVALID, shadowOf(activity).getResultCode());
    }

    @Test
    public void flashToggles() {
        HealthInsuranceCardScannerActivity activity = start(new HashMap<>(), true);
        CheckableFrameLayout flash = activity.findViewById(R.id.flashBtn);
        flash.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(flash.isChecked());
        flash.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(flash.isChecked());
    }

    @Test
    public void cancelFinishesBackToTheCaller() {
        HealthInsuranceCardScannerActivity activity = start(new HashMap<>(), true);
        activity.findViewById(R.id.cancelBtn).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
