/*
 * Converts the caller's arguments into the flat form the native calls take: the formats list
 * becomes an array, and an area Rect becomes four ints.
 */
package io.gallero.barcodescanner;

import android.graphics.Rect;

import io.gallero.barcodescanner.model.BarCodeScannerResult;
import io.gallero.barcodescanner.model.BarCodeType;

import java.util.List;

/**
 * Java entry point to the native barcode engine: finds and decodes barcodes in NV21 frames.
 * An empty formats list accepts every format.
 * The native methods are in the engine library that HICRecognizer and TIFFWriter load.
 */
public class BarCodeScanner {
    private static native BarCodeScannerResult detectAndDecodeNV21(byte[] nv21bytes, BarCodeType[] formats, int width, int height, int orientation);

    private static native BarCodeScannerResult detectAndDecodeInAreaNV21(byte[] nv21bytes, BarCodeType[] formats, int width, int height, int areaX, int areaY, int areaWidth, int areaHeight, int orientation);

    public BarCodeScannerResult detectAndDecode(byte[] nv21bytes, List<BarCodeType> formats, int width, int height, int orientation) {
        // A null formats list fails at toArray, before the native call is reached.
        return detectAndDecodeNV21(nv21bytes, formats.toArray(new BarCodeType[0]), width, height, orientation);
    }

    public BarCodeScannerResult detectAndDecodeInArea(byte[] nv21bytes, List<BarCodeType> formats, Rect area, int width, int height, int orientation) {
        // Rect(100, 50, 300, 250) is passed as x 100, y 50, width 200, height 200, placed after
        // the frame's width and height.
        return detectAndDecodeInAreaNV21(nv21bytes, formats.toArray(new BarCodeType[0]), width, height, area.left, area.top, area.width(), area.height(), orientation);
    }
}
