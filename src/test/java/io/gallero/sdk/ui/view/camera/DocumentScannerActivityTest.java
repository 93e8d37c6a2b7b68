package io.gallero.sdk.ui.view.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import io.gallero.sdk.GalleroSDK;
import io.gallero.sdk.R;
import io.gallero.sdk.ui.utils.CheckableFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DocumentScannerActivityTest {

    @Before
    public void backCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    private static DocumentScannerActivity start(HashMap<String, Object> configuration, boolean grant) {
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentScannerActivity.class)
                .putExtra(DocumentScannerActivity.CONFIGURATION_EXTRA, configuration);
        ActivityController<DocumentScannerActivity> controller = Robolectric.buildActivity(DocumentScannerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Camera camera(Activity activity) {
        return ReflectionHelpers.getField(activity.findViewById(R.id.galleroCameraView), "camera");
    }

    @Test
    public void showsCameraFragmentWithTheConfigurationApplied() {
        HashMap<String, Object> configuration = new HashMap<>();
        configuration.put("CancelButtonTitle", "Back");
        configuration.put("flashEnabled", true);
        configuration.put("multiPageButtonHidden", true);
        DocumentScannerActivity activity = start(configuration, true);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(CameraFragment.TAG));
        assertEquals("Back", ((TextView) activity.findViewById(R.id.cancelBtn)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.multiPageBtn).getVisibility());
        assertTrue(((CheckableFrameLayout) activity.findViewById(R.id.flashBtn)).isChecked());
    }

    @Test
    public void deniedPermissionIsAskedAndShowsThePermissionView() {
        DocumentScannerActivity activity = start(new HashMap<>(), false);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cameraPermissionView).getVisibility());
        assertNull(camera(activity));
    }

    @Test
    public void grantedPermissionOpensTheCamera() {
        DocumentScannerActivity activity = start(new HashMap<>(), true);

        assertEquals(View.GONE, activity.findViewById(R.id.cameraPermissionView).getVisibility());
        assertTrue(shadowOf(camera(activity)).isPreviewing());
    }

    @Test
    public void togglesFlipFlashAutoSnapAndMultiPage() {
        DocumentScannerActivity activity = start(new HashMap<>(), true);
        for (int id : new int[]{R.id.flashBtn, R.id.autoSnapBtn, R.id.multiPageBtn}) {
            CheckableFrameLayout toggle = activity.findViewById(id);
            boolean before = toggle.isChecked();
            toggle.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(!before, toggle.isChecked());
        }
    }

    @Test
    public void cancelFinishesBackToTheCaller() {
        DocumentScannerActivity activity = start(new HashMap<>(), true);
        activity.findViewById(R.id.cancelBtn).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void snappingWithInactiveLicenceStoresNoPageAndFinishesLicenseInvalid() throws Exception {
        DocumentScannerActivity activity = start(new HashMap<>(), true);
        activity.findViewById(R.id.shutterBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(DocumentScannerActivity.RESULT_LICENSE_INVALID, shadowOf(activity).getResultCode());
        assertTrue(new GalleroSDK(activity).pageFileStorage().getStoredPages().isEmpty());
    }
}
