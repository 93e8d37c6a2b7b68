/*
 * Tests the multiple-objects detector on NV21 frames and bitmaps, its frame handler, and the
 * MultiplePolygonsView that draws detections. The first test checks the order of polygons, their
 * aspect-ratio verdicts and params, the licence error from the handler, and the pixels the view
 * strokes. The second test drives the view's animation with a paused choreographer and a stepped
 * main looper, checking the fill, dropped frames, the fade-out on empty results and redrawing
 * afterwards. Views sit in a real activity window and are read back by drawing them onto a black
 * bitmap after idling the looper.
 */
package io.gallero.sdk.multipleobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.view.ViewGroup;

import io.gallero.multipleobjectsscanner.MultipleObjectsDetector;
import io.gallero.multipleobjectsscanner.model.Polygon;
import io.gallero.sdk.GalleroSDK;
import io.gallero.sdk.TestImages;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.syvodor.snap.camera.PreviewBuffer.FrameHandler.Frame;
import net.syvodor.snap.lib.detector.DetectionResult;
import net.syvodor.snap.ui.MultiplePolygonsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class MultipleObjectsTest {

    /**
     * One size serves the frames, the view layout and the readback bitmap, and the pixel checks
     * rely on the view drawing polygons at frame coordinates.
     */
    private static final int W = 200, H = 100;

    /** A dark NV21 frame with a 20x80 bright box at (120, 10) and a 60x40 one at (20, 20). */
    private static byte[] twoObjectsFrame() {
        return TestImages.nv21(W, H, 15, 240, new Rect(20, 20, 80, 60), new Rect(120, 10, 140, 90));
    }

    /** A view of W x H in an activity's window. */
    private static MultiplePolygonsView attachedView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MultiplePolygonsView view = new MultiplePolygonsView(activity);
        // The layout params give the view the frame's size, and idling the main looper lets layout
        // run before the view is used.
        activity.setContentView(view, new ViewGroup.LayoutParams(W, H));
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static Bitmap drawn(MultiplePolygonsView view) {
        // Idling first runs any posted updates or due animation steps, and the black background
        // makes undrawn pixels read back as BLACK.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        view.draw(canvas);
        return bitmap;
    }

    @Test
    public void detectorFindsBrightObjectsTheHandlerRefusesAndTheViewDrawsThem() {
        GalleroSDK sdk = new GalleroSDK(RuntimeEnvironment.getApplication());
        MultipleObjectsDetector detector = sdk.multipleObjectsDetector();
        byte[] nv21 = twoObjectsFrame();

        List<Polygon> polygons = detector.detectOnNV21(nv21, W, H, 0);
        assertEquals(2, polygons.size());
        // The tall 20x80 box, ratio 4, comes first and has a bad aspect ratio; the 60x40 box,
        // ratio 1.5, is OK, with its corners listed clockwise from the top left.
        assertEquals(DetectionResult.OK_BUT_BAD_ASPECT_RATIO, polygons.get(0).getDetectionResult());
        assertEquals(DetectionResult.OK, polygons.get(1).getDetectionResult());
        assertEquals(Arrays.asList(new Point(20, 20), new Point(80, 20), new Point(80, 60), new Point(20, 60)),
                polygons.get(1).getPolygon());
        // With Params(1f, 4f) the ratio-4 box is reported OK. The detector is then set to (1f, 2f)
        // for the rest of the test.
        detector.setParams(new MultipleObjectsDetector.Params(1f, 4f));
        assertEquals(DetectionResult.OK, detector.detectOnNV21(nv21, W, H, 0).get(0).getDetectionResult());
        detector.setParams(new MultipleObjectsDetector.Params(1f, 2f));
        // Equal bounds are rejected when Params is constructed.
        assertThrows(IllegalArgumentException.class, () -> new MultipleObjectsDetector.Params(1.5f, 1.5f));

        MultipleObjectsFrameHandler handler = new MultipleObjectsFrameHandler(detector);
        MultiplePolygonsView view = attachedView();
        handler.addResultHandler(view);
        Frame frame = new Frame(nv21, W, H, 0, null);
        // The handler throws on the licence before anything reaches the view registered as its
        // result handler.
        assertEquals("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.",
                assertThrows(RuntimeException.class, () -> handler.handleFrame(frame)).getMessage());
        handler.setEnabled(false);
        assertFalse(handler.handleFrame(frame));

        view.setStrokeColor(Color.RED);
        // Passing the result straight to the view returns false and schedules the drawing.
        assertFalse(view.handleResult(new MultipleObjectsFrameHandler.DetectedData(0, W, H, polygons)));
        Bitmap bitmap = drawn(view);
        // (50,20) lies on the top edge of the 60x40 box and (120,50) on the left edge of the tall
        // box, so both are stroked. Without a fill color, (130,50) inside the tall box stays
        // black, and so does (100,95) below both boxes.
        assertEquals(Color.RED, bitmap.getPixel(50, 20));
        assertEquals(Color.RED, bitmap.getPixel(120, 50));
        assertEquals(Color.BLACK, bitmap.getPixel(130, 50));
        assertEquals(Color.BLACK, bitmap.getPixel(100, 95));
    }

    @Test
    public void viewFillsBitmapDetectionsAndFadesThemOutWhenNothingIsDetected() {
        MultipleObjectsDetector detector = new GalleroSDK(RuntimeEnvironment.getApplication()).multipleObjectsDetector();
        Bitmap image = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.DKGRAY);
        canvas.clipRect(100, 25, 180, 75);
        canvas.drawColor(Color.WHITE);
        // An 80x50 white region at (100,25) on dark grey yields exactly one polygon.
        List<Polygon> polygons = detector.detectOnBitmap(image, 0);
        assertEquals(1, polygons.size());

        MultipleObjectsFrameHandler.DetectedData two =
                new MultipleObjectsFrameHandler.DetectedData(0, W, H, detector.detectOnNV21(twoObjectsFrame(), W, H, 0));
        MultiplePolygonsView view = attachedView();
        ShadowChoreographer.setPaused(true); // animation frames come only as the clock moves
        view.setFillColor(Color.GREEN);
        view.setStrokeColor(Color.RED);
        // a frame that comes before the update of the one before it has run is dropped
        view.handleResult(new MultipleObjectsFrameHandler.DetectedData(0, W, H, polygons));
        view.handleResult(two);
        Bitmap shown = drawn(view);
        // The two-box result arrived before the first update ran, so it was dropped: only the
        // bitmap region is filled green at (160,50), and (50,40) inside the dropped 60x40 box
        // stays black.
        assertEquals(Color.GREEN, shown.getPixel(160, 50));
        assertEquals(Color.BLACK, shown.getPixel(50, 40));

        // the outlines fade out before they are cleared; frames that come meanwhile are dropped
        MultipleObjectsFrameHandler.DetectedData nothing =
                new MultipleObjectsFrameHandler.DetectedData(0, W, H, Collections.emptyList());
        view.handleResult(nothing);
        // An empty result starts a fade instead of clearing at once, so the fill is still there
        // right afterwards.
        assertEquals(Color.GREEN, drawn(view).getPixel(160, 50));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 100 ms into the fade, both another empty result and the two-box result are dropped, and
        // the old fill remains.
        view.handleResult(nothing);
        view.handleResult(two);
        assertEquals(Color.GREEN, drawn(view).getPixel(160, 50));
        // Another 400 ms ends the fade and clears the view, so the old fill and the dropped boxes
        // both read black.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Bitmap cleared = drawn(view);
        assertEquals(Color.BLACK, cleared.getPixel(160, 50));
        assertEquals(Color.BLACK, cleared.getPixel(50, 40));

        // new polygons after the fade are drawn with their outlines in full
        view.handleResult(two);
        Bitmap again = drawn(view);
        // The 60x40 box is now filled green inside and stroked red along its top edge at (50,20).
        assertEquals(Color.GREEN, again.getPixel(50, 40));
        assertEquals(Color.RED, again.getPixel(50, 20));
    }
}
