// Stand-in for the SDK's native engine (health insurance card part; shadows HICRecognizer's native methods under Robolectric).
package engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.gallero.hicscanner.HICRecognizer;
import io.gallero.hicscanner.model.HealthInsuranceCardField;
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the SDK's native engine (health insurance card part): answers HICRecognizer's
 * native methods from the image's luminance (NV21 plane, JPEG or Bitmap), in the whole image or
 * the given area. A card is a solid bright region (luminance over 128, filling at least 80 % of
 * its bounding box) of at least a tenth of the area, whose sides stand in the card's ratio
 * (85.6 : 54, within 0.2, either way round). No card: status FAILED_DETECTION (1). A card: status
 * FAILED_VALIDATION (2), as the engine's reading of the card's fields is not here; no fields.
 * The detect and the recognize variants answer alike. Registered in robolectric.properties.
 */
@Implements(value = HICRecognizer.class, isInAndroidSdk = false)
public class ShadowHICRecognizer {

    private static final float CARD_RATIO = 85.6f / 54f;

    @Implementation
    protected static void ctor(String path) {
        // The engine's OCR models are not read here: the card is found, its fields are not read.
    }

    @Implementation
    protected static HealthInsuranceCardRecognitionResult recognize(byte[] nv21bytes, int width, int height, int orientation) {
        return answer(nv21bytes, width, 0, 0, width, height);
    }

    @Implementation
    protected static HealthInsuranceCardRecognitionResult recognizeInArea(byte[] nv21bytes, int width, int height, int areaX, int areaY, int areaWidth, int areaHeight, int orientation) {
        return answer(nv21bytes, width, areaX, areaY, areaWidth, areaHeight);
    }

    @Implementation
    protected static HealthInsuranceCardRecognitionResult detectAndRecognize(byte[] nv21bytes, int width, int height, int orientation) {
        return answer(nv21bytes, width, 0, 0, width, height);
    }

    @Implementation
    protected static HealthInsuranceCardRecognitionResult detectAndRecognizeInArea(byte[] nv21bytes, int width, int height, int areaX, int areaY, int areaWidth, int areaHeight, int orientation) {
        return answer(nv21bytes, width, areaX, areaY, areaWidth, areaHeight);
    }

    @Implementation
    protected static HealthInsuranceCardRecognitionResult recognizeJPEG(byte[] jpegBytes, int width, int height, int orientation) {
        return recognizeBitmap(BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length), orientation);
    }

    @Implementation
    protected static HealthInsuranceCardRecognitionResult detectAndRecognizeJPEG(byte[] jpegBytes, int width, int height, int orientation) {
        return recognizeBitmap(BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length), orientation);
    }

    @Implementation
    protected static HealthInsuranceCardRecognitionResult recognizeBitmap(Bitmap image, int orientation) {
        return answer(Luminance.plane(image), image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
    }

    @Implementation
    protected static HealthInsuranceCardRecognitionResult detectAndRecognizeBitmap(Bitmap image, int orientation) {
        return recognizeBitmap(image, orientation);
    }

    private static HealthInsuranceCardRecognitionResult answer(byte[] luminance, int stride, int areaX, int areaY, int areaWidth, int areaHeight) {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1, bright = 0;
        for (int y = areaY; y < areaY + areaHeight; y++) {
            for (int x = areaX; x < areaX + areaWidth; x++) {
                if ((luminance[y * stride + x] & 0xFF) > 128) {
                    bright++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        boolean card = false;
        if (right >= 0) {
            int w = right - left + 1, h = bottom - top + 1;
            float ratio = (float) Math.max(w, h) / Math.min(w, h);
            card = bright >= 0.8f * w * h && 10L * w * h >= (long) areaWidth * areaHeight
                    && Math.abs(ratio - CARD_RATIO) <= 0.2f;
        }
        return new HealthInsuranceCardRecognitionResult(new ArrayList<HealthInsuranceCardField>(), card ? 2 : 1, null);
    }
}
