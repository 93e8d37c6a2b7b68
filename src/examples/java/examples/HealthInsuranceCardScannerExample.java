/*
 * Starts the health insurance card scanner with a configuration map and lets its start-up delay
 * pass. It then prints the screen, writes a PNG, feeds one blank preview frame and prints the
 * result the activity set.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import java.time.Duration;
import java.util.HashMap;

import io.gallero.sdk.ui.view.camera.DocumentScannerActivityTest;
import io.gallero.sdk.ui.view.hic.HealthInsuranceCardScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the health insurance card scanner as an app would, prints what the screen shows, writes
 * target/hic-scanner.png, hands it a camera frame and prints what it answers.
 * Run: mvn -q test -Dtest=HealthInsuranceCardScannerExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HealthInsuranceCardScannerExample {

    @Test
    public void scanACard() throws Exception {
        // Prepared before the activity is built, since setup() already runs its creation.
        Screens.backCameraWithPermission();
        HashMap<String, Object> configuration = new HashMap<>();
        configuration.put("CancelButtonTitle", "Close");
        configuration.put("finderLineColor", 0xFF4CAF50);
        configuration.put("finderLineWidth", 4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthInsuranceCardScannerActivity.class)
                .putExtra(HealthInsuranceCardScannerActivity.CONFIGURATION_EXTRA, configuration);
        HealthInsuranceCardScannerActivity activity =
                Robolectric.buildActivity(HealthInsuranceCardScannerActivity.class, intent).setup().get();
        // Frames are scanned from 300 ms after the camera opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        Camera camera = DocumentScannerActivityTest.camera(activity);
        System.out.println("Camera open: " + shadowOf(camera).isPreviewing());
        Screens.printShown(activity);
        Screens.writePng(activity, "target/hic-scanner.png");

        Camera.Size size = camera.getParameters().getPreviewSize();
        // An all-zero buffer of NV21 size for the preview, made of a full luma plane plus half as
        // many chroma bytes. For 640x480 that is 307200 + 153600 = 460800 bytes.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // Runs whatever the frame posted to the main looper before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.printAnswer(activity, HealthInsuranceCardScannerActivity.RESULT_LICENSE_INVALID);
    }
}
