/*
 * Counts steady document detections and takes a camera shot once the outline holds still. The
 * public constructor registers a result handler that accepts good detections, throttles them by
 * captureInterval and posts their polygons to the main thread. There checkDetectedPolygonAndSnap
 * compares each polygon with a stored one and, after enough close matches, posts
 * autosnappingShoot. While a shot is pending, isAutosnappingShooting blocks further counting; the
 * picture-taken, cancel, pause and significant-move callbacks clear that flag and drop queued
 * main-thread work, and camera resume and pause switch capturing and the motion listener on and
 * off.
 */
package net.syvodor.snap.camera;

import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import net.syvodor.snap.camera.sensor.SignificantMoveCatcher;
import net.syvodor.snap.camera.sensor.SignificantMoveListener;
import net.syvodor.snap.lib.detector.DetectionResult;
import net.syvodor.snap.util.log.Logger;
import net.syvodor.snap.util.log.LoggerProvider;

/**
 * Implements auto snapping functionality triggering shots of camera photos when the document image
 * is stable during a short period of time.
 */
public class AutoSnappingController {

    /**
     * A callback to set custom action on auto snapping.
     */
    public interface AutoSnappingCallback {

        /**
         * Default callback: returning false lets autosnappingShoot take the picture itself.
         */
        AutoSnappingCallback NULL = new AutoSnappingCallback() {
            @Override
            public boolean onAutoSnapping() {
                return false;
            }
        };

        /**
         * Called when auto snapping is going to be triggered.
         * @return true if event is handled by client. False means that default action should happen. (e.g take picture).
         */
        boolean onAutoSnapping();

    }

    private static final long DEFAULT_CAPTURE_INTERVAL_MS = 1000;

    /**
     * Upper bound for captureInterval, reached by setSensitivity(0).
     */
    private static final long MAXIMUM_CAPTURE_INTERVAL = 3000;

    /**
     * Minimum time since the last significant move before auto snapping may shoot.
     */
    private static final int DELAY_AFTER_MOVE_MS = 2000;

    /**
     * Maximum allowed difference between the first and third document corner coordinates to qualify it stable.
     */
    private static final double OK_DETECTIONS_THRESHOLD = 0.05;
    /**
     * Number of sequential stable document detection required to trigger auto snapping.
     */
    private static final int OK_DETECTIONS_COUNT_FOR_AUTOSNAP = 3;
    /**
     * Uptime in ms of the last significant move; starting at 0, the delay check compares against
     * device uptime until a move is seen.
     */
    private long lastSignificantMove = 0;

    /**
     * The minimum interval between two handled detection results.
     */
    protected final AtomicLong captureInterval = new AtomicLong(DEFAULT_CAPTURE_INTERVAL_MS);

    protected final Logger logger = LoggerProvider.getLogger();
    /**
     * Uptime of the last throttled detection; 0 means none since construction or the last pause,
     * and the next accepted frame then only records the time without counting.
     */
    protected long lastCapture = 0;
    protected AtomicBoolean capturing = new AtomicBoolean(false);
    protected boolean ignoreBadAspectRatio = false;
    protected final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    protected final GalleroCameraView cameraView;
    protected final SignificantMoveCatcher significantMoveCatcher;
    protected final SignificantMoveListener significantMoveListener;
    private boolean isAutoSnapEnabled = true;
    /**
     * Set when a shot is posted and cleared when it is aborted, taken or cancelled, interrupted by
     * a move, or the camera pauses; onDetectionOK ignores polygons while it is set.
     */
    private AtomicBoolean isAutosnappingShooting = new AtomicBoolean(false);
    private AutoSnappingCallback autoSnappingCallback = AutoSnappingCallback.NULL;
    private List<PointF> lastDetectedPolygon;

    private final Runnable autosnappingShoot = new Runnable() {

        @Override
        public void run() {
            // Runs on the main thread. Shooting needs more than 2000 ms since the last significant
            // move; if that check or the enabled flag fails, the pending flag is cleared so
            // counting resumes.
            boolean delayAfterMovedFullfilled = SystemClock.elapsedRealtime() - lastSignificantMove > DELAY_AFTER_MOVE_MS;
            if(!isAutoSnapEnabled || !delayAfterMovedFullfilled) {
                isAutosnappingShooting.set(false);
                return;
            }

            // When the client handles the event, the pending flag stays set, so counting stays
            // paused until a picture-taken, cancel, move or pause callback clears it.
            if(autoSnappingCallback.onAutoSnapping()) return;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraView.takePicture(false);
            } else {
                cameraView.takePicture(true);
            }
        }

    };

    /**
     * Number of close matches against lastDetectedPolygon; reaching
     * OK_DETECTIONS_COUNT_FOR_AUTOSNAP makes the next call shoot.
     */
    private AtomicInteger okDetectionCounter = new AtomicInteger(0);

    private class DetectionResultHandler implements ContourDetectorFrameHandler.ResultHandler {

        @Override
        public boolean handleResult(final ContourDetectorFrameHandler.DetectedFrame detectedFrame) {
            logger.logMethod();
            DetectionResult detectionResult = detectedFrame.detectionResult;
            // OK_BUT_BAD_ASPECT_RATIO counts only when ignoreBadAspectRatio is set, and no result
            // counts while the camera is paused.
            if ((detectionResult == DetectionResult.OK
                        || ignoreBadAspectRatio
                            && detectionResult == DetectionResult.OK_BUT_BAD_ASPECT_RATIO
                    ) && capturing.get()
            ) {
                long clockTime = SystemClock.elapsedRealtime();
                // With the default 1000 ms, results arriving within a second of the last handled
                // one are dropped, so counting advances at most about once per second.
                if(clockTime - lastCapture > captureInterval.get()) {
                    if(lastCapture != 0) {
                        // Posting through mainThreadHandler runs onDetectionOK on the main thread,
                        // the same thread that runs autosnappingShoot.
                        postDetectionOk(detectedFrame.polygon);
                    }
                    lastCapture = SystemClock.elapsedRealtime();
                }
            }

            return false;
        }

        private void postDetectionOk(final List<PointF> polygon) {
            mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    onDetectionOK(polygon);
                }
            });
        }
    }

    public void onDetectionOK(List<PointF> polygon) {

        if (!isAutosnappingShooting.get()) {
            checkDetectedPolygonAndSnap(polygon);
        }
    }

    private void checkDetectedPolygonAndSnap(List<PointF> polygon) {
        // The first polygon is only stored, and each close one adds one to the counter. A distant
        // one restarts the count from itself. Matches are measured against the stored polygon, not
        // the previous one, so a slow drift past 0.05 also restarts. Example: P1 to P4 all close
        // give counter 0, 1, 2, 3, and the fifth call takes the else branch whatever it receives.
        // A null or empty polygon also lands there. At default throttling that is no sooner than
        // about five seconds after the first accepted frame.
        if (polygon != null && !polygon.isEmpty() && okDetectionCounter.get() < OK_DETECTIONS_COUNT_FOR_AUTOSNAP) {
            if (lastDetectedPolygon == null) {
                lastDetectedPolygon = polygon;
            } else if (polygonsAreClose(lastDetectedPolygon, polygon)) {
                okDetectionCounter.incrementAndGet();
            } else {
                okDetectionCounter.set(0);
                lastDetectedPolygon = polygon;
            }
        } else { //shoot and reset for next cycle
            isAutosnappingShooting.set(true);
            mainThreadHandler.post(autosnappingShoot);
            okDetectionCounter.set(0);
            lastDetectedPolygon = null;
        }
    }

    /**
     * Tells whether detected polygons are close to each other or not.
     * @param lastDetectedPolygon Previously detected polygon
     * @param currentDetectedPolygon Currently detected polygon
     * @return true if they are close enough
     */
    private boolean polygonsAreClose(List<PointF> lastDetectedPolygon, List<PointF> currentDetectedPolygon) {
        // Compares only corners 0 and 2, each coordinate within 0.05; x of 0.10 against 0.14
        // passes, 0.10 against 0.16 fails. Both lists need at least three points, or get(2)
        // throws.
        return Math.abs(lastDetectedPolygon.get(0).x - currentDetectedPolygon.get(0).x) < OK_DETECTIONS_THRESHOLD
                && Math.abs(lastDetectedPolygon.get(0).y - currentDetectedPolygon.get(0).y) < OK_DETECTIONS_THRESHOLD
                && Math.abs(lastDetectedPolygon.get(2).x - currentDetectedPolygon.get(2).x) < OK_DETECTIONS_THRESHOLD
                && Math.abs(lastDetectedPolygon.get(2).y - currentDetectedPolygon.get(2).y) < OK_DETECTIONS_THRESHOLD;
    }

    public static AutoSnappingController attach(GalleroCameraView cameraView) {
        return attach(cameraView, new ContourDetectorFrameHandler(cameraView.getContext()));
    }

    public static AutoSnappingController attach(GalleroCameraView cameraView, ContourDetectorFrameHandler contourDetectorFrameHandler) {
        return new AutoSnappingController(cameraView, contourDetectorFrameHandler);
    }

    /**
     * Wires the frame handler and the camera callbacks but attaches no DetectionResultHandler, so
     * nothing in this class calls onDetectionOK when it is built this way.
     */
    protected AutoSnappingController(GalleroCameraView cameraView, PreviewBuffer.FrameHandler frameHandler) {
        this.cameraView = cameraView;
        this.significantMoveCatcher = new SignificantMoveCatcher(cameraView.getContext().getApplicationContext());
        this.significantMoveListener = new SignificantMoveListenerImpl();

        cameraView.getPreviewBuffer().addFrameHandler(frameHandler);
        cameraView.addPictureCallback(new PictureTakenObserver());
        cameraView.addCameraStateCallback(new CameraStateObserver());
        cameraView.addTakePictureCallback(new TakePictureObserver());
    }

    public AutoSnappingController(GalleroCameraView cameraView, ContourDetectorFrameHandler contourDetectorFrameHandler) {
        this(cameraView, (PreviewBuffer.FrameHandler) contourDetectorFrameHandler);
        contourDetectorFrameHandler.addResultHandler(new DetectionResultHandler());
    }

    public void setEnabled(boolean isAutoSnapEnabled) {
        this.isAutoSnapEnabled = isAutoSnapEnabled;
    }

    public boolean isEnabled() {
        return isAutoSnapEnabled;
    }

    /**
     * Sets an error sensitivity of AutoSnapping.
     * @param newSensitivity clamped to the range [0 ... 1].
     */
    public void setSensitivity(float newSensitivity) {
        logger.logMethod();
        // Higher sensitivity gives a shorter throttle: 0.75 gives (1 - 0.75) * 3000 = 750 ms, 1
        // gives 0 ms, and anything at or below 0 gives 3000 ms; the 1000 ms default matches about
        // 0.67.
        float sensitivity = 1.0f - clamp(newSensitivity);
        this.captureInterval.set((long)(sensitivity * MAXIMUM_CAPTURE_INTERVAL));
    }

    /**
     * Enables/disables ignoring of bad aspect ratio rule.
     * Bad aspect ratio indicates that the image doesn't have the required portrait or landscape aspect ratio.
     * @param ignoreBadAspectRatio true to ignore rule
     */
    public void setIgnoreBadAspectRatio(boolean ignoreBadAspectRatio) {
        logger.logMethod();
        this.ignoreBadAspectRatio = ignoreBadAspectRatio;
    }

    /**
     * Sets a callback to be invoked before auto snapping is triggered.
     * @param callback Callback
     */
    public void setAutoSnappingCallback(AutoSnappingCallback callback) {
        logger.logMethod();
        // Null is replaced by NULL, so autosnappingShoot can call the callback without a null
        // check.
        this.autoSnappingCallback = callback == null ? AutoSnappingCallback.NULL : callback;
    }

    private float clamp(float sensitivity) {
        if (sensitivity < 0) {
            return 0;
        } else if (sensitivity > 1) {
            return 1;
        }
        return sensitivity;
    }

    private class PictureTakenObserver implements PictureCallback {

        @Override
        public void onPictureTaken(byte[] imageBytes, int imageOrientation) {
            // Removing every message from the shared handler also drops a queued autosnappingShoot
            // and any queued onDetectionOK posts.
            mainThreadHandler.removeCallbacksAndMessages(null);
            isAutosnappingShooting.set(false);
        }
    }

    protected class SignificantMoveListenerImpl implements SignificantMoveListener {

        @Override
        public void onSignificantMove() {
            lastSignificantMove = SystemClock.elapsedRealtime();

            // A move interrupts only a pending shot: focus goes back to continuous mode and queued
            // work is dropped, while the updated lastSignificantMove alone holds off the next shot
            // for 2000 ms.
            if(capturing.get() && isAutosnappingShooting.get()) {
                cameraView.continuousFocus();
                mainThreadHandler.removeCallbacksAndMessages(null);
                isAutosnappingShooting.set(false);
            }
        }

        @Override
        public float getSignificantMoveThreshold() {
            return 0.6f;
        }
    }

    private class CameraStateObserver implements CameraStateCallback {

        @Override
        public void onResume() {
            capturing.set(true);
            significantMoveCatcher.registerSignificantMoveListener(significantMoveListener);
        }

        @Override
        public void onPause() {
            significantMoveCatcher.unregisterSignificantMoveListener(significantMoveListener);
            isAutosnappingShooting.set(false);
            capturing.set(false);
            // The reset lastCapture makes the first frame after resume only re-arm the throttle;
            // okDetectionCounter and lastDetectedPolygon keep their values across the pause.
            lastCapture = 0;
        }

    }

    private class TakePictureObserver implements CameraTakePictureCallback {

        @Override
        public void onTakePictureRequested() {
        }

        @Override
        public void onTakePictureCancelled() {
            mainThreadHandler.removeCallbacksAndMessages(null);
            isAutosnappingShooting.set(false);
        }
    }

}
