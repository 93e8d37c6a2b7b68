/*
 * Acts as a PreviewBuffer.FrameHandler in the preview pipeline. Each frame goes through
 * ContourDetector, and an OK result is downgraded when the polygon's size or angle score falls
 * below its threshold. The result and its polygon then go to every registered ResultHandler, and
 * the frame counts as consumed if any handler returns true. The thresholds are volatile, so
 * another thread can change them while frames are handled. Both start at 0, where no OK result is
 * ever downgraded, since both scores are at least 0.
 */
package net.syvodor.snap.camera;

import android.content.Context;
import android.graphics.PointF;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.syvodor.snap.lib.detector.ContourDetector;
import net.syvodor.snap.lib.detector.DetectionResult;

/**
 * Runs the document detector on each preview frame and hands the result and the document polygon
 * to its result handlers.
 */
public class ContourDetectorFrameHandler implements PreviewBuffer.FrameHandler {

    /**
     * Gets each detected frame; returns true if it consumed it.
     */
    public interface ResultHandler {
        boolean handleResult(DetectedFrame detectedFrame);
    }

    /**
     * A detection result with the normalised document polygon (empty when nothing was found).
     */
    public static class DetectedFrame {
        public final DetectionResult detectionResult;
        public final List<PointF> polygon;

        public DetectedFrame(DetectionResult detectionResult, List<PointF> polygon) {
            this.detectionResult = detectionResult;
            this.polygon = polygon;
        }
    }

    /**
     * Used only inside the synchronized handleFrame, so the polygon read right after detect
     * belongs to the same frame.
     */
    private final ContourDetector detector = new ContourDetector();
    /**
     * Adding a handler twice keeps one entry, and iteration follows registration order.
     */
    private final Set<ResultHandler> handlers = new LinkedHashSet<>();
    private volatile double acceptedAngleScore = 0;
    private volatile double acceptedSizeScore = 0;

    public ContourDetectorFrameHandler(Context context) {
    }

    public void addResultHandler(ResultHandler handler) {
        // Locked on the set because handleFrame iterates it on the frame thread while handlers may
        // be added from another thread.
        synchronized (handlers) {
            handlers.add(handler);
        }
    }

    /**
     * The lowest angle score (0..100; 100 when every corner is a right angle) an OK document must
     * have; below it the result is OK_BUT_BAD_ANGLES.
     */
    public void setAcceptedAngleScore(double acceptedAngleScore) {
        this.acceptedAngleScore = acceptedAngleScore;
    }

    /**
     * The lowest size score (0..100; the share of the frame the document covers) an OK document
     * must have; below it the result is OK_BUT_TOO_SMALL.
     */
    public void setAcceptedSizeScore(double acceptedSizeScore) {
        this.acceptedSizeScore = acceptedSizeScore;
    }

    @Override
    public synchronized boolean handleFrame(Frame previewFrame) {
        DetectionResult result = detector.detect(previewFrame.frame, previewFrame.width, previewFrame.height);
        List<PointF> polygon = detector.getPolygonF();
        // Only an OK result is re-scored, and size is tested first. Example: with a size threshold
        // of 30, a 0.5 by 0.5 square scores 25 and becomes OK_BUT_TOO_SMALL, even if its angles
        // are also bad.
        if (result == DetectionResult.OK && sizeScore(polygon) < acceptedSizeScore) {
            result = DetectionResult.OK_BUT_TOO_SMALL;
        } else if (result == DetectionResult.OK && angleScore(polygon) < acceptedAngleScore) {
            result = DetectionResult.OK_BUT_BAD_ANGLES;
        }
        DetectedFrame detectedFrame = new DetectedFrame(result, polygon);
        boolean consumed = false;
        synchronized (handlers) {
            for (ResultHandler handler : handlers) {
                // Uses |= rather than ||, so every handler still runs after one has consumed the
                // frame.
                consumed |= handler.handleResult(detectedFrame);
            }
        }
        return consumed;
    }

    /** The polygon's area (shoelace formula) in percent of the normalised frame. */
    private static double sizeScore(List<PointF> polygon) {
        // Example: the square (0,0),(1,0),(1,1),(0,1) sums to 0+1+1+0 = 2, so the area is 1 and
        // the score 100. abs makes winding order irrelevant, and an empty polygon gives 0 because
        // the loop never runs.
        double area = 0;
        for (int i = 0; i < polygon.size(); i++) {
            PointF a = polygon.get(i), b = polygon.get((i + 1) % polygon.size());
            area += a.x * b.y - b.x * a.y;
        }
        return Math.abs(area) / 2 * 100;
    }

    /** 100 less the largest corner deviation from a right angle, in percent of 90 degrees. */
    private static double angleScore(List<PointF> polygon) {
        // An empty polygon skips the loop and scores 100; a rectangle also scores 100, since every
        // deviation is 0.
        double worst = 0;
        int n = polygon.size();
        for (int i = 0; i < n; i++) {
            PointF prev = polygon.get((i + n - 1) % n), corner = polygon.get(i), next = polygon.get((i + 1) % n);
            // The atan2 difference lies between -360 and 360; abs, % 360 and folding anything
            // above 180 give the smaller angle between the two edges. Example: edges at 170 and
            // -100 degrees differ by 270, folded to 90.
            double angle = Math.abs(Math.toDegrees(Math.atan2(prev.y - corner.y, prev.x - corner.x)
                    - Math.atan2(next.y - corner.y, next.x - corner.x))) % 360;
            if (angle > 180) {
                angle = 360 - angle;
            }
            worst = Math.max(worst, Math.abs(angle - 90));
        }
        // worst never exceeds 90, so the score stays in 0..100; one corner at 135 degrees with
        // right angles elsewhere gives worst 45 and a score of 50.
        return 100 - worst / 90 * 100;
    }
}
