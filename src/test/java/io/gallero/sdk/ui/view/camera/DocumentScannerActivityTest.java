/*
 * Robolectric tests that run the document scanner screen against a shadow back camera. They check
 * how the configuration map sent as an intent extra changes the views, and how the permission flow
 * switches between the permission view and a previewing camera. They also check how synthetic NV21
 * preview frames reach the hint, the polygon overlay and auto snapping. start builds the screen,
 * runs its lifecycle and idles the main looper so posted work has run; camera reads the opened
 * camera by reflection. frame and showADocument make and feed a still document under simulated
 * time, and the hint-card tests reuse addBackCamera, frame and camera.
 */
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
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;

import io.gallero.sdk.GalleroSDK;
import io.gallero.sdk.R;
import io.gallero.sdk.TestImages;
import io.gallero.sdk.ui.utils.CheckableFrameLayout;
import io.gallero.sdk.ui.utils.CheckableTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DocumentScannerActivityTest {

    /**
     * Runs before every test so that a camera exists whenever the screen tries to open one;
     * without it the permission-granted tests would find nothing to preview.
     */
    @Before
    public void backCamera() {
        addBackCamera();
    }

    /** The device of the scanner screens: one back camera, turned 90 degrees. */
    public static void addBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        // Id 0 with CAMERA_FACING_BACK makes this the first and only camera the shadow reports.
        ShadowCamera.addCameraInfo(0, info);
    }

    /**
     * Passing grant=true grants CAMERA before the activity is built, so the permission is already
     * held when setup() resumes the screen; false leaves it ungranted and drives the request path.
     * The configuration travels as a Serializable HashMap extra under CONFIGURATION_EXTRA.
     */
    static DocumentScannerActivity start(HashMap<String, Object> configuration, boolean grant) {
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentScannerActivity.class)
                .putExtra(DocumentScannerActivity.CONFIGURATION_EXTRA, configuration);
        // setup() runs create, start, resume and visible in order, and the looper idle that
        // follows runs anything the screen posted during them before the activity is handed back.
        ActivityController<DocumentScannerActivity> controller = Robolectric.buildActivity(DocumentScannerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * An NV21 frame of the preview size: grey, with a bright box between the given fractions.
     */
    public static byte[] frame(Camera camera, float left, float top, float right, float bottom) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The first whole pixels at or past each fraction bound the box
        Rect box = new Rect((int) Math.ceil(left * size.width), (int) Math.ceil(top * size.height),
                (int) Math.ceil(right * size.width), (int) Math.ceil(bottom * size.height));
        // For a 640x480 preview the fractions 0.2 and 0.8 give the box Rect(128, 96, 512, 384).
        return TestImages.nv21(size.width, size.height, 60, 230, box);
    }

    /**
     * Shows the camera a still document, the middle 60% of the frame, in ten frames 10 ms apart
     * (fewer if the screen finishes), from 3 s after the camera opened.
     */
    private static void showADocument(DocumentScannerActivity activity) {
        // The camera is fetched first; it is null unless permission was granted and the camera
        // opened.
        Camera camera = camera(activity);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Auto snapping waits 2 s after the last significant move (none here).
        looper.idleFor(Duration.ofSeconds(3));
        byte[] document = frame(camera, 0.2f, 0.2f, 0.8f, 0.8f);
        // The same byte array is fed every time, so the document never moves between frames. The
        // loop stops early once a snap has finished the screen, so no frames are delivered to a
        // finishing activity.
        for (int i = 0; i < 10 && !activity.isFinishing(); i++) {
            // The shadow hands the bytes to the preview callback the screen registered, and the 10
            // ms idle then runs what that callback posted.
            shadowOf(camera).invokePreviewCallback(document);
            looper.idleFor(Duration.ofMillis(10));
        }
    }

    /**
     * Reads the private camera field of the camera view by reflection; the denied-permission test
     * relies on it being null while no camera is open.
     */
    public static Camera camera(Activity activity) {
        return ReflectionHelpers.getField(activity.findViewById(R.id.galleroCameraView), "camera");
    }

    /**
     * Each configured key is checked against the view it should change: the cancel label text, the
     * hidden multi-page toggle and the flash toggle starting checked.
     */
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

    /**
     * Without the permission the screen requests CAMERA itself, shows the permission view and
     * opens no camera, so the reflected field stays null.
     */
    @Test
    public void deniedPermissionIsAskedAndShowsThePermissionView() {
        DocumentScannerActivity activity = start(new HashMap<>(), false);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cameraPermissionView).getVisibility());
        assertNull(camera(activity));
    }

    @Test
    public void permissionGrantedAfterTheRequestOpensTheCamera() {
        DocumentScannerActivity activity = start(new HashMap<>(), false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.cameraPermissionView).getVisibility());
        assertTrue(shadowOf(camera(activity)).isPreviewing());
    }

    @Test
    public void noRequestWhileARationaleIsDue() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentScannerActivity.class);
        ActivityController<DocumentScannerActivity> controller = Robolectric.buildActivity(DocumentScannerActivity.class, intent).create();
        shadowOf(controller.get().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.cameraPermissionView).getVisibility());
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
    public void toggleTextsTakeTheActiveColourWhenCheckedAndTheDefaultInactiveOtherwise() {
        HashMap<String, Object> configuration = new HashMap<>();
        configuration.put("topBarButtonsActiveColor", 0xFFFF0000);
        DocumentScannerActivity activity = start(configuration, true);
        CheckableTextView flashText = activity.findViewById(R.id.flash_text_view);

        assertEquals(activity.getColor(R.color.camera_tool_button_color_inactive), flashText.getCurrentTextColor());
        activity.findViewById(R.id.flashBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFFFF0000, flashText.getCurrentTextColor());
    }

    @Test
    public void hiddenShutterForcesAutoSnappingOnOverTheConfiguredValue() {
        HashMap<String, Object> configuration = new HashMap<>();
        configuration.put("autoSnappingEnabled", false);
        configuration.put("shutterButtonHidden", true);
        DocumentScannerActivity activity = start(configuration, true);

        assertEquals(View.GONE, activity.findViewById(R.id.shutterBtn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.autoSnapBtn).getVisibility());
        assertTrue(((CheckableFrameLayout) activity.findViewById(R.id.autoSnapBtn)).isChecked());
    }

    @Test(expected = ClassCastException.class)
    public void aValueOfTheWrongTypeFailsTheScreen() {
        HashMap<String, Object> configuration = new HashMap<>();
        configuration.put("maxNumberOfPages", "3");
        start(configuration, true);
    }

    @Test
    public void previewFramesReachThePolygonTheHintAndAutoSnapping() {
        HashMap<String, Object> configuration = new HashMap<>();
        configuration.put("autoSnappingSensitivity", 1f);
        DocumentScannerActivity activity = start(configuration, true);
        showADocument(activity);

        assertEquals(activity.getString(R.string.camera_hint_dont_move),
                ((TextView) activity.findViewById(R.id.hint)).getText().toString());
        View polygonView = activity.findViewById(R.id.polygonView);
        Bitmap drawn = Bitmap.createBitmap(polygonView.getWidth(), polygonView.getHeight(), Bitmap.Config.ARGB_8888);
        polygonView.draw(new Canvas(drawn));
        assertEquals(activity.getColor(R.color.colorAccent),
                drawn.getPixel(Math.round(0.2f * drawn.getWidth()), drawn.getHeight() / 2));
        // The stable document was snapped; the inactive licence cancels the screen.
        assertTrue(activity.isFinishing());
        assertEquals(DocumentScannerActivity.RESULT_LICENSE_INVALID, shadowOf(activity).getResultCode());
    }

    @Test
    public void aDocumentUnderTheAcceptedSizeScoreGetsTheTooSmallHintAndNoSnap() {
        HashMap<String, Object> configuration = new HashMap<>();
        configuration.put("acceptedSizeScore", 50.0);
        configuration.put("TextHintTooSmall", "Closer, please");
        configuration.put("autoSnappingSensitivity", 1f);
        DocumentScannerActivity activity = start(configuration, true);
        showADocument(activity);

        assertEquals("Closer, please", ((TextView) activity.findViewById(R.id.hint)).getText().toString());
        assertFalse(activity.isFinishing());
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
