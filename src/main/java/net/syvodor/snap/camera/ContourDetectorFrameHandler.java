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

    private final ContourDetector detector = new ContourDetector();
    private final Set<ResultHandler> handlers = new LinkedHashSet<>();

    public ContourDetectorFrameHandler(Context context) {
    }

    public void addResultHandler(ResultHandler handler) {
        synchronized (handlers) {
            handlers.add(handler);
        }
    }

    @Override
    public synchronized boolean handleFrame(Frame previewFrame) {
        DetectionResult result = detector.detect(previewFrame.frame, previewFrame.width, previewFrame.height);
        DetectedFrame detectedFrame = new DetectedFrame(result, detector.getPolygonF());
        boolean consumed = false;
        synchronized (handlers) {
            for (ResultHandler handler : handlers) {
                consumed |= handler.handleResult(detectedFrame);
            }
        }
        return consumed;
    }
}
