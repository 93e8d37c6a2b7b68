/*
 * Drives the auto-snapping controller through Robolectric's camera with synthetic NV21 frames and
 * counts the pictures the camera view takes. Each test feeds frames through framesUntilPicture,
 * which delivers one frame, drains the main looper and then advances the clock 1.1 s, so
 * detection, timing and the shot keep in step with the frames. Frame contents are chosen against
 * the document detector's luminance rules: the mean brightness, the pixels over 128 and the size
 * of their box. pictureOrientations is shared state filled by the picture callback, and its size
 * is the picture count, read before and after each batch. shake() puts accelerometer readings
 * between batches.
 */
package net.syvodor.snap.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.gallero.sdk.TestImages;
import io.gallero.sdk.ui.view.camera.DocumentScannerActivityTest;

import net.syvodor.snap.lib.detector.DetectionResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AutoSnappingControllerTest {

    /** The preview size of Robolectric's camera. */
    private static final int W = 640, H = 480;
    /**
     * Centred box of 320 x 240 px, a quarter of the frame, so the detector rates it OK rather than
     * too small. Normalised, it spans .25 to .75 on both axes.
     */
    private static final Rect DOCUMENT = new Rect(160, 120, 480, 360);
    /**
     * Same size as DOCUMENT but shifted 64 px to the right (a tenth of the width), so it is a
     * document found in another place.
     */
    private static final Rect MOVED_DOCUMENT = new Rect(224, 120, 544, 360);

    /**
     * Orientation of each picture taken, appended by the picture callback. Its size is the number
     * of pictures so far.
     */
    private final List<Integer> pictureOrientations = new ArrayList<>();
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private GalleroCameraView cameraView;
    private AutoSnappingController controller;

    @Before
    public void openCameraWithAutoSnapping() {
        DocumentScannerActivityTest.addBackCamera();
        Application app = RuntimeEnvironment.getApplication();
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // shake() sends its events to the listeners of this sensor, so it must be added to the
        // manager.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);

        cameraView = new GalleroCameraView(app, null);
        controller = AutoSnappingController.attach(cameraView);
        cameraView.addPictureCallback((imageBytes, imageOrientation) -> pictureOrientations.add(imageOrientation));
        cameraView.onResume();
        // Robolectric's clock starts at 100 ms; a device has been up longer than one interval.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
    }

    @Test
    public void previewFramesReachTheHandlersAndStableDetectionsTakeOnePicture() {
        List<PreviewBuffer.FrameHandler.Frame> frames = new ArrayList<>();
        // Records every frame the preview buffer hands out, including those that come after the
        // shot.
        cameraView.getPreviewBuffer().addFrameHandler(frame -> frames.add(frame));
        byte[] document = frame(30, DOCUMENT);

        // One frame starts the timer, four close detections build the count, the sixth shoots.
        assertEquals(6, framesUntilPicture(document, document, document, document, document, document, document));
        assertEquals(Arrays.asList(90), pictureOrientations);
        // All seven frames arrive, so the feed and the preview go on after the picture at frame 6.
        assertEquals(7, frames.size());
        PreviewBuffer.FrameHandler.Frame first = frames.get(0);
        assertEquals(W, first.width);
        assertEquals(H, first.height);
        assertEquals(90, first.frameOrientation);
        // Reference equality: the handler gets the very array passed to the preview callback, not
        // a copy.
        assertTrue(first.frame == document);
        assertTrue(shadowOf(camera()).isPreviewing());

        // The camera is read before onPause so that the release check runs on the instance that
        // was open.
        Camera camera = camera();
        cameraView.onPause();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void onlyOkDetectionsOfOnePlaceCount() {
        // The detector is one more frame handler, so every frame yields one DetectedFrame, and
        // detections.get(i) belongs to frame i + 1.
        List<ContourDetectorFrameHandler.DetectedFrame> detections = new ArrayList<>();
        ContourDetectorFrameHandler detector = new ContourDetectorFrameHandler(cameraView.getContext());
        detector.addResultHandler(detected -> detections.add(detected));
        cameraView.getPreviewBuffer().addFrameHandler(detector);

        byte[] ok = frame(30, DOCUMENT);
        // Backgrounds are chosen against the detector's thresholds. A mean of 10 is under the
        // darkness bound of 40. A background of 90 clears that bound but has no pixel over 128. A
        // 40 x 40 box on 60 covers 1600 / 307200, about 0.5 % of the frame, which is under the
        // tenth needed for OK.
        byte[] dark = frame(10);
        byte[] nothing = frame(90);
        byte[] small = frame(60, new Rect(300, 220, 340, 260));
        // Other states neither count nor break the count: the sixth OK frame shoots.
        assertEquals(9, framesUntilPicture(ok, dark, ok, nothing, ok, small, ok, ok, ok));
        assertEquals(DetectionResult.ERROR_TOO_DARK, detections.get(1).detectionResult);
        assertTrue(detections.get(1).polygon.isEmpty());
        assertEquals(DetectionResult.ERROR_NOTHING_DETECTED, detections.get(3).detectionResult);
        assertTrue(detections.get(3).polygon.isEmpty());
        assertEquals(DetectionResult.OK_BUT_TOO_SMALL, detections.get(5).detectionResult);
        assertEquals(new PointF(300f / W, 220f / H), detections.get(5).polygon.get(0));

        // A document found elsewhere restarts the count from itself.
        byte[] moved = frame(30, MOVED_DOCUMENT);
        // Five moved frames (4 to 8) are enough here, against the six frames of the first test's
        // feed, and frames 1 to 3 add nothing once the place changes.
        assertEquals(8, framesUntilPicture(ok, ok, ok, moved, moved, moved, moved, moved));
        assertEquals(2, pictureOrientations.size());
    }

    @Test
    public void noPictureWhenDisabledOrAfterASignificantMove() {
        byte[] document = frame(30, DOCUMENT);
        controller.setEnabled(false);
        // Six document frames, as many as shot in the first test, take no picture while the
        // controller is disabled.
        assertEquals(0, framesUntilPicture(document, document, document, document, document, document));
        controller.setEnabled(true);

        // A move just before the shot drops it; the next cycle, over 2 s later, shoots.
        assertEquals(0, framesUntilPicture(document, document, document, document));
        shake();
        // After the move all six frames are needed again, as from a fresh start.
        assertEquals(6, framesUntilPicture(document, document, document, document, document, document));
        assertEquals(1, pictureOrientations.size());

        // A move while the shot is pending cancels it, even once the move delay has passed.
        List<PointF> polygon = Arrays.asList(new PointF(.25f, .25f), new PointF(.75f, .25f),
                new PointF(.75f, .75f), new PointF(.25f, .75f));
        for (int i = 0; i < 5; i++) {
            controller.onDetectionOK(polygon);
        }
        shake();
        // 2.1 s is past the 2 s delay, and idle() then runs every task due on the main looper. A
        // pending shot would be taken here if the move had not cancelled it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pictureOrientations.size());
    }

    /**
     * Feeds the frames to the camera, 1.1 s apart; returns the 1-based number of the frame after
     * which the first new picture came, or 0.
     */
    private int framesUntilPicture(byte[]... frames) {
        int before = pictureOrientations.size();
        int found = 0;
        for (int i = 0; i < frames.length; i++) {
            shadowOf(camera()).invokePreviewCallback(frames[i]);
            // Drains the main looper so that work the frame queued there runs before the picture
            // count is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Only the first new picture is reported, but later frames are still fed, so the
            // handlers see every frame.
            if (found == 0 && pictureOrientations.size() > before) {
                found = i + 1;
            }
            // The clock advances after every frame, the last included, which also keeps
            // consecutive batches 1.1 s apart.
            ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        }
        return found;
    }

    /**
     * Two readings, x 0 and then x 3, with gravity 9.8 on z, give the listeners a change of 3 on
     * one axis between consecutive events.
     */
    private void shake() {
        for (float x : new float[] {0f, 3f}) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {x, 0f, 9.8f}).build());
        }
    }

    private Camera camera() {
        // Reads the view's private camera field by reflection. The result type is inferred from
        // the method's return type.
        return ReflectionHelpers.getField(cameraView, "camera");
    }

    /** An NV21 frame: the rectangles bright (220) on the given background luminance. */
    private static byte[] frame(int background, Rect... bright) {
        return TestImages.nv21(W, H, background, 220, bright);
    }
}
