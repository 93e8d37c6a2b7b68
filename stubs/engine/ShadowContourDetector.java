// Stand-in for the SDK's native engine (document detection part; shadows ContourDetector's native methods under Robolectric).
package engine;

import net.syvodor.snap.lib.detector.ContourDetector;
import net.syvodor.snap.lib.detector.DetectionResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the SDK's native engine (document detection part): answers ContourDetector's
 * native method from the frame's luminance plane. The document is the bounding box of the bright
 * pixels (luminance over 128): nothing bright is ERROR_NOTHING_DETECTED, a dark frame (mean under
 * 40) ERROR_TOO_DARK, a box under a tenth of the frame OK_BUT_TOO_SMALL, otherwise OK.
 * Registered in robolectric.properties.
 */
@Implements(value = ContourDetector.class, isInAndroidSdk = false)
public class ShadowContourDetector {

    @Implementation
    protected static int detectNV21(byte[] nv21bytes, int width, int height, float[] polygonOut) {
        long sum = 0;
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luminance = nv21bytes[y * width + x] & 0xFF;
                sum += luminance;
                if (luminance > 128) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (sum < 40L * width * height) {
            return DetectionResult.ERROR_TOO_DARK.ordinal();
        }
        if (right < 0) {
            return DetectionResult.ERROR_NOTHING_DETECTED.ordinal();
        }
        float l = (float) left / width, t = (float) top / height;
        float r = (float) (right + 1) / width, b = (float) (bottom + 1) / height;
        float[] corners = {l, t, r, t, r, b, l, b};
        System.arraycopy(corners, 0, polygonOut, 0, 8);
        return (r - l) * (b - t) < 0.1f
                ? DetectionResult.OK_BUT_TOO_SMALL.ordinal()
                : DetectionResult.OK.ordinal();
    }
}
