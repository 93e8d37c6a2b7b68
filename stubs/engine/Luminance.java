// Part of the stand-in for the SDK's native engine: the luminance the engine's shadows read images by.
package engine;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Luminance (0..255, ITU-R 601 weights) of a colour and of a bitmap's pixels, laid out as the
 * luminance plane of an NV21 frame of the bitmap's size.
 */
final class Luminance {

    private Luminance() {
    }

    static int of(int color) {
        return (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000;
    }

    static byte[] plane(Bitmap image) {
        int width = image.getWidth(), height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            luminance[i] = (byte) of(pixels[i]);
        }
        return luminance;
    }
}
