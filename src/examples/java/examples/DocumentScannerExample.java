/*
 * Drives the document scanner the way an app would: it readies the camera, starts the activity
 * with a configuration map, feeds it synthetic preview frames through the shadow camera, and then
 * reports the screen, a PNG and the result. Time moves only when the main looper is idled, so each
 * frame is followed by an idle call that lets the activity's posted work run.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import java.time.Duration;
import java.util.HashMap;

import io.gallero.sdk.ui.view.camera.DocumentScannerActivity;
import io.gallero.sdk.ui.view.camera.DocumentScannerActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the document scanner as an app would, shows it a document through the camera, prints
 * what the screen shows and what it answers, and writes target/document-scanner.png.
 * Run: mvn -q test -Dtest=DocumentScannerExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DocumentScannerExample {

    @Test
    public void scanADocument() throws Exception {
        // Must come before buildActivity, because setup() already runs onCreate, onStart and
        // onResume.
        Screens.backCameraWithPermission();
        HashMap<String, Object> configuration = new HashMap<>();
        configuration.put("multiPageEnabled", true);
        configuration.put("CancelButtonTitle", "Close");
        configuration.put("autoSnappingSensitivity", 1f);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentScannerActivity.class)
                .putExtra(DocumentScannerActivity.CONFIGURATION_EXTRA, configuration);
        DocumentScannerActivity activity = Robolectric.buildActivity(DocumentScannerActivity.class, intent).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Three seconds of looper time let delayed start-up work run before the camera is looked
        // up.
        looper.idleFor(Duration.ofSeconds(3));

        // The camera sees a bright sheet on a grey table, the middle 60% of the frame.
        Camera camera = DocumentScannerActivityTest.camera(activity);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Corners are fractions of the frame. From 0.2 to 0.8 is a 0.6 span on each axis, so on a
        // 640x480 preview the sheet would cover 384x288 pixels.
        byte[] frame = DocumentScannerActivityTest.frame(camera, .2f, .2f, .8f, .8f);
        System.out.println("Camera open: " + shadowOf(camera).isPreviewing() + ", preview " + size.width + "x" + size.height);
        shadowOf(camera).invokePreviewCallback(frame);
        looper.idleFor(Duration.ofMillis(10));
        shadowOf(camera).invokePreviewCallback(frame);
        looper.idle();

        Screens.printShown(activity);
        Screens.writePng(activity, "target/document-scanner.png");

        // The document stays still: auto snapping takes the picture; the licence is inactive.
        for (int i = 0; i < 8 && !activity.isFinishing(); i++) {
            shadowOf(camera).invokePreviewCallback(frame);
            looper.idleFor(Duration.ofMillis(10));
        }
        Screens.printAnswer(activity, DocumentScannerActivity.RESULT_LICENSE_INVALID);
    }
}
