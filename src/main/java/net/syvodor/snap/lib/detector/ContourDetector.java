/*
 * Makes one native call per frame and keeps only the latest polygon, so getPolygonF answers for
 * the most recent detect call alone.
 */
package net.syvodor.snap.lib.detector;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Java entry point to the native document detector: finds the document outline in an NV21 frame.
 * After detect, getPolygonF holds its four corners (normalised to 0..1, clockwise from top left),
 * or is empty for an ERROR result.
 * The native methods are in the engine library that HICRecognizer and TIFFWriter load.
 */
public class ContourDetector {
    private List<PointF> polygon = Collections.emptyList();

    /**
     * Returns the DetectionResult ordinal and writes the corners as x0, y0 .. x3, y3 into
     * polygonOut.
     */
    private static native int detectNV21(byte[] nv21bytes, int width, int height, float[] polygonOut);

    public DetectionResult detect(byte[] nv21bytes, int width, int height) {
        float[] corners = new float[8];
        // The native int indexes DetectionResult.values(), so it must lie in 0..6; the enum's
        // order is the contract.
        DetectionResult result = DetectionResult.values()[detectNV21(nv21bytes, width, height, corners)];
        List<PointF> found = new ArrayList<>();
        // Any OK state, even OK_BUT_TOO_SMALL, gives four corners: the pairs (corners[0],
        // corners[1]) through (corners[6], corners[7]) become PointF values.
        if (result.name().startsWith("OK")) {
            for (int i = 0; i < 8; i += 2) {
                found.add(new PointF(corners[i], corners[i + 1]));
            }
        }
        polygon = found;
        return result;
    }

    public List<PointF> getPolygonF() {
        return polygon;
    }
}
