/*
 * Checks that, while the licence is inactive, the barcode detector and its frame handler reject
 * NV21 frames with the licence message, both for the whole frame and for a finder rectangle.
 * Turning scanning or the handler off makes them return null or false instead of throwing. The
 * frame holds real codes encoded with ZXing and painted into the Y plane. No call delivers a
 * result to the registered result handler.
 */
package io.gallero.sdk.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import io.gallero.sdk.GalleroSDK;
import io.gallero.sdk.barcode.entity.BarcodeScanningResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.syvodor.snap.camera.PreviewBuffer.FrameHandler.Frame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarcodeDetectionTest {

    /**
     * The frame fits both codes: the 120-pixel QR code spans x 10..130 and the 200-pixel EAN-13
     * spans x 150..350 of 360, and the tallest reaches y 140 of 160.
     */
    private static final int W = 360, H = 160;
    /**
     * Messages are compared as exact text, so every licence-gated call has to throw with this
     * wording.
     */
    private static final String LICENCE_ERROR = "GalleroSDK: ERROR - GalleroSDK license is not valid or expired.";

    /** A white NV21 frame holding a QR code on the left and an EAN-13 code on the right. */
    private static byte[] twoCodesFrame() throws Exception {
        byte[] nv21 = new byte[W * H * 3 / 2];
        Arrays.fill(nv21, 0, W * H, (byte) 255);
        Arrays.fill(nv21, W * H, nv21.length, (byte) 128);
        draw(nv21, new QRCodeWriter().encode("gallero-qr", BarcodeFormat.QR_CODE, 120, 120), 10, 20);
        draw(nv21, new EAN13Writer().encode("4006381333931", BarcodeFormat.EAN_13, 200, 80), 150, 40);
        return nv21;
    }

    private static void draw(byte[] nv21, BitMatrix code, int left, int top) {
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // BitMatrix marks dark modules true, so set bits become 0 (black) and clear bits,
                // including the quiet zone, become 255. The caller keeps left + width within W and
                // top + height within H, because a wider matrix would wrap into the next row.
                nv21[(top + y) * W + left + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
    }

    @Test
    public void detectorAndFrameHandlerRefuseFramesWhileTheLicenceIsInactive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GalleroSDK sdk = new GalleroSDK(app);
        byte[] nv21 = twoCodesFrame();
        GalleroBarcodeDetector detector = sdk.barcodeDetector();
        // Even with a QR-only filter, both overloads throw the licence error, including for the
        // left half passed as a Rect.
        detector.setBarcodeFormatsFilter(Collections.singletonList(io.gallero.sdk.barcode.entity.BarcodeFormat.QR_CODE));
        assertEquals(LICENCE_ERROR, assertThrows(RuntimeException.class,
                () -> detector.decodeWithState(nv21, W, H, 0)).getMessage());
        assertEquals(LICENCE_ERROR, assertThrows(RuntimeException.class,
                () -> detector.decodeWithState(nv21, W, H, 0, new Rect(0, 0, 180, 160))).getMessage());
        // The finally block turns scanning back on for this detector even if an assertion fails.
        try {
            detector.enableBarcodeScan(false);
            // With scanning off, both overloads return null instead of throwing, so the disabled
            // check is reached before the licence check.
            assertNull(detector.decodeWithState(nv21, W, H, 0));
            assertNull(detector.decodeWithState(nv21, W, H, 0, new Rect(0, 0, 180, 160)));
        } finally {
            detector.enableBarcodeScan(true);
        }

        BarcodeDetectorFrameHandler handler = new BarcodeDetectorFrameHandler(app, sdk);
        List<BarcodeScanningResult> seen = new ArrayList<>();
        handler.addResultHandler(result -> seen.add(result));
        Frame frame = new Frame(nv21, W, H, 0, null);
        // A handler built on the same SDK throws the same licence message on its first frame.
        assertEquals(LICENCE_ERROR, assertThrows(RuntimeException.class, () -> handler.handleFrame(frame)).getMessage());
        handler.setEnabled(false);
        // When disabled, handleFrame returns false without reaching the licence check.
        assertFalse(handler.handleFrame(frame));
        handler.setEnabled(true);
        // With the interval set to 0 and the handler enabled again, the frame that carries a
        // finder Rect throws as well.
        handler.setDetectionInterval(0);
        assertThrows(RuntimeException.class, () -> handler.handleFrame(new Frame(nv21, W, H, 0, new Rect(0, 0, 180, 160))));
        // None of the calls that threw or were refused passed a result to the registered handler.
        assertTrue(seen.isEmpty());
    }
}
