// Stand-in for the SDK's native engine (multiple objects part; shadows DefaultMultipleObjectsDetector's native methods under Robolectric).
package engine;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

import io.gallero.multipleobjectsscanner.DefaultMultipleObjectsDetector;
import io.gallero.multipleobjectsscanner.model.Polygon;

import java.util.ArrayList;
import java.util.List;

import net.syvodor.snap.lib.detector.DetectionResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the SDK's native engine (multiple objects part): answers
 * DefaultMultipleObjectsDetector's native methods from the image's luminance (NV21 plane or
 * Bitmap). Each object is a connected bright region (luminance over 128, 4-neighbours) of at least
 * 1/100 of the image; its polygon is its bounding box, corners clockwise from the top left, in
 * pixels and normalised to 0..1, in the order the regions' first pixels are met row by row. A box
 * whose long side over short side lies within [minAspectRatio, maxAspectRatio] is OK, else
 * OK_BUT_BAD_ASPECT_RATIO. The image is read as it lies (the orientation is not applied).
 * Registered in robolectric.properties.
 */
@Implements(value = DefaultMultipleObjectsDetector.class, isInAndroidSdk = false)
public class ShadowMultipleObjectsDetector {

    @Implementation
    protected List<Polygon> detectNV21(byte[] nv21, int width, int height, int orientation, float minAspectRatio, float maxAspectRatio) {
        return detect(nv21, width, height, minAspectRatio, maxAspectRatio);
    }

    @Implementation
    protected List<Polygon> detectBitmap(Bitmap image, int orientation, float minAspectRatio, float maxAspectRatio) {
        return detect(Luminance.plane(image), image.getWidth(), image.getHeight(), minAspectRatio, maxAspectRatio);
    }

    private static List<Polygon> detect(byte[] luminance, int width, int height, float minAspectRatio, float maxAspectRatio) {
        boolean[] seen = new boolean[width * height];
        int[] queue = new int[width * height];
        List<Polygon> polygons = new ArrayList<>();
        for (int start = 0; start < seen.length; start++) {
            if (seen[start] || (luminance[start] & 0xFF) <= 128) {
                continue;
            }
            int head = 0, tail = 0;
            int left = width, top = height, right = -1, bottom = -1;
            seen[start] = true;
            queue[tail++] = start;
            while (head < tail) {
                int i = queue[head++], x = i % width, y = i / width;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                int[] neighbours = {x > 0 ? i - 1 : -1, x < width - 1 ? i + 1 : -1, i - width, i + width};
                for (int n : neighbours) {
                    if (n >= 0 && n < seen.length && !seen[n] && (luminance[n] & 0xFF) > 128) {
                        seen[n] = true;
                        queue[tail++] = n;
                    }
                }
            }
            if (100L * tail < (long) width * height) {
                continue;
            }
            int w = right - left + 1, h = bottom - top + 1;
            float ratio = (float) Math.max(w, h) / Math.min(w, h);
            DetectionResult result = ratio >= minAspectRatio && ratio <= maxAspectRatio
                    ? DetectionResult.OK : DetectionResult.OK_BUT_BAD_ASPECT_RATIO;
            int[] xs = {left, right + 1, right + 1, left}, ys = {top, top, bottom + 1, bottom + 1};
            List<Point> points = new ArrayList<>();
            List<PointF> pointsF = new ArrayList<>();
            for (int c = 0; c < 4; c++) {
                points.add(new Point(xs[c], ys[c]));
                pointsF.add(new PointF((float) xs[c] / width, (float) ys[c] / height));
            }
            polygons.add(new Polygon(result, points, pointsF));
        }
        return polygons;
    }
}
