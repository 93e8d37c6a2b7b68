/*
 * Loads three native libraries once when the class is initialized and offers health insurance card
 * recognition over raw NV21 frames, encoded JPEG bytes or Bitmaps. Each input can be scanned whole
 * or inside a rectangle, and each has recognize and detect-and-recognize variants. The class holds
 * no fields: the constructor forwards a path string to a static native setup call, and each public
 * method forwards to a matching static native method. Every public method times its native call
 * and logs the elapsed seconds in a finally block, so a time is logged whether the call returns or
 * throws.
 */
package io.gallero.hicscanner;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult;

public class HICRecognizer {
    static {
        // Runs before the first constructor or method call; if a library can't be found,
        // loadLibrary throws UnsatisfiedLinkError and the class fails to initialize.
        System.loadLibrary("lept");
        System.loadLibrary("tess");

        System.loadLibrary("scanbotsdk");
    }

    public HICRecognizer(String SDCard) {
        // Because ctor is static, every new instance calls it again with its own path, and nothing
        // from the call is kept in this object.
        ctor(SDCard);
    }

    private static native void ctor(String SDCard);

    private static native HealthInsuranceCardRecognitionResult recognize(byte[] nv21bytes, int width, int height, int orientation);

    /**
     * Takes the area as four ints, origin then size, because the public wrappers unpack a Rect
     * before calling.
     */
    private static native HealthInsuranceCardRecognitionResult recognizeInArea(byte[] nv21bytes, int width, int height, int areaX, int areaY, int areaWidth, int areaHeight, int orientation);

    private static native HealthInsuranceCardRecognitionResult detectAndRecognize(byte[] nv21bytes, int width, int height, int orientation);

    private static native HealthInsuranceCardRecognitionResult detectAndRecognizeInArea(byte[] nv21bytes, int width, int height, int areaX, int areaY, int areaWidth, int areaHeight, int orientation);

    private static native HealthInsuranceCardRecognitionResult recognizeJPEG(byte[] jpegBytes, int width, int height, int orientation);

    private static native HealthInsuranceCardRecognitionResult detectAndRecognizeJPEG(byte[] jpegBytes, int width, int height, int orientation);

    private static native HealthInsuranceCardRecognitionResult recognizeBitmap(Bitmap image, int orientation);

    private static native HealthInsuranceCardRecognitionResult detectAndRecognizeBitmap(Bitmap image, int orientation);

    public HealthInsuranceCardRecognitionResult recognizeFromNV21(byte[] nv21bytes, int width, int height, int orientation) {
        // Wall-clock start in milliseconds; the log divides the difference by 1000f, so a 2350 ms
        // call logs 2.35.
        long t = System.currentTimeMillis();
        try {
            return recognize(nv21bytes, width, height, orientation);
        } finally {
            Log.d("HICRecognizer", "Total recognition time (sec): " + ((System.currentTimeMillis() - t) / 1000f));
        }
    }

    public HealthInsuranceCardRecognitionResult recognizeInAreaFromNV21(byte[] nv21bytes, int width, int height, Rect area, int orientation) {
        long t = System.currentTimeMillis();
        try {
            // Rect(100, 50, 500, 300) becomes x 100, y 50, width 400, height 250; a null area
            // throws NullPointerException here, before the native call, and the finally block
            // still logs.
            return recognizeInArea(nv21bytes, width, height, area.left, area.top, area.width(), area.height(), orientation);
        } finally {
            Log.d("HICRecognizer", "Total recognition time (sec): " + ((System.currentTimeMillis() - t) / 1000f));
        }
    }

    public HealthInsuranceCardRecognitionResult recognizeFromJPEG(byte[] jpegBytes, int width, int height, int orientation) {
        long t = System.currentTimeMillis();
        try {
            return recognizeJPEG(jpegBytes, width, height, orientation);
        } finally {
            Log.d("HICRecognizer", "Total recognition time (sec): " + ((System.currentTimeMillis() - t) / 1000f));
        }
    }

    /**
     * Passes no width or height; only the Bitmap and orientation reach the native side.
     */
    public HealthInsuranceCardRecognitionResult recognizeFromBitmap(Bitmap image, int orientation) {
        long t = System.currentTimeMillis();
        try {
            return recognizeBitmap(image, orientation);
        } finally {
            Log.d("HICRecognizer", "Total recognition time (sec): " + ((System.currentTimeMillis() - t) / 1000f));
        }
    }

    public HealthInsuranceCardRecognitionResult detectAndRecognizeFromNV21(byte[] nv21bytes, int width, int height, int orientation) {
        long t = System.currentTimeMillis();
        try {
            return detectAndRecognize(nv21bytes, width, height, orientation);
        } finally {
            Log.d("HICRecognizer", "Total recognition time (sec): " + ((System.currentTimeMillis() - t) / 1000f));
        }
    }

    public HealthInsuranceCardRecognitionResult detectAndRecognizeInAreaFromNV21(byte[] nv21bytes, int width, int height, Rect area, int orientation) {
        long t = System.currentTimeMillis();
        try {
            return detectAndRecognizeInArea(nv21bytes, width, height, area.left, area.top, area.width(), area.height(), orientation);
        } finally {
            Log.d("HICRecognizer", "Total recognition time (sec): " + ((System.currentTimeMillis() - t) / 1000f));
        }
    }

    public HealthInsuranceCardRecognitionResult detectAndRecognizeFromJPEG(byte[] jpegBytes, int width, int height, int orientation) {
        long t = System.currentTimeMillis();
        try {
            return detectAndRecognizeJPEG(jpegBytes, width, height, orientation);
        } finally {
            Log.d("HICRecognizer", "Total recognition time (sec): " + ((System.currentTimeMillis() - t) / 1000f));
        }
    }

    public HealthInsuranceCardRecognitionResult detectAndRecognizeFromBitmap(Bitmap image, int orientation) {
        long t = System.currentTimeMillis();
        try {
            return detectAndRecognizeBitmap(image, orientation);
        } finally {
            Log.d("HICRecognizer", "Total recognition time (sec): " + ((System.currentTimeMillis() - t) / 1000f));
        }
    }

}
