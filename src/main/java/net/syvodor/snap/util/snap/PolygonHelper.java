/*
 * Converts polygons whose corners lie in 0..1 into pixel line segments inside the rectangle last
 * passed to setLayout.
 */
package net.syvodor.snap.util.snap;

import android.graphics.PointF;

import java.util.List;

/**
 * Maps normalised polygons (0..1) into the layout area of a view, as line segments for drawing.
 */
public class PolygonHelper {

    private float left, top, width, height;

    public void setLayout(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * Writes the polygon's closed outline as line segments (x0, y0, x1, y1) into points: four
     * segments for a four-cornered polygon.
     */
    public void polygonToPoints(List<PointF> polygon, float[] points) {
        // (i + 1) % n wraps the last corner back to the first, so n corners fill 4n floats, and
        // points must be at least that long. An empty list writes nothing. With layout (0, 0, 800,
        // 600), corner (0.5, 0.25) maps to (400, 150).
        int n = polygon.size();
        for (int i = 0; i < n; i++) {
            PointF from = polygon.get(i), to = polygon.get((i + 1) % n);
            points[4 * i] = left + from.x * width;
            points[4 * i + 1] = top + from.y * height;
            points[4 * i + 2] = left + to.x * width;
            points[4 * i + 3] = top + to.y * height;
        }
    }
}
