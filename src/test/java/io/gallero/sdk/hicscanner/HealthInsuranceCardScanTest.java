/*
 * Exercises the health insurance card scanner and its two frame handlers on synthetic images: a
 * bright rectangle on a dark NV21 frame, and a light rectangle in a bitmap photo and its JPEG. A
 * region with a card-like ratio is found but fails validation, and a square or nearly absent
 * region fails detection; the scanner calls do this without an active licence. The silent handler
 * reports the licence problem through its result handlers, while the scanner frame handler throws
 * it, and both return false when disabled. The last check makes the scanner's constructor throw.
 */
package io.gallero.sdk.hicscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import io.gallero.hicscanner.model.HealthInsuranceCardDetectionStatus;
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult;
import io.gallero.sdk.GalleroSDK;
import io.gallero.sdk.TestImages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.syvodor.snap.blob.BlobManager;
import net.syvodor.snap.camera.PreviewBuffer.FrameHandler.Frame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HealthInsuranceCardScanTest {

    /**
     * In this 200x150 frame, the box used below is 128x81, a ratio of about 1.58, and the other
     * box is an 80x80 square.
     */
    private static final int W = 200, H = 150;

    /** A dark NV21 frame with one bright rectangle. */
    private static byte[] frame(int left, int top, int right, int bottom) {
        return TestImages.nv21(W, H, 20, 230, new Rect(left, top, right, bottom));
    }

    @Test
    public void scannerFindsACardShapedRegionAndFrameHandlersAnswerTheInactiveLicence() {
        GalleroSDK sdk = new GalleroSDK(RuntimeEnvironment.getApplication());
        HealthInsuranceCardScanner scanner = sdk.healthInsuranceCardScanner();

        // The 128x81 box is found but fails validation, and the result carries no fields and the
        // no-error code.
        HealthInsuranceCardRecognitionResult card = scanner.detectAndRecognize(frame(36, 34, 164, 115), W, H, 0);
        assertEquals(HealthInsuranceCardDetectionStatus.FAILED_VALIDATION, card.status);
        assertTrue(card.fields.isEmpty());
        assertEquals(HealthInsuranceCardRecognitionResult.NO_ERROR, card.errorCode);
        // The 80x80 square, ratio 1.0, is not detected at all.
        assertEquals(HealthInsuranceCardDetectionStatus.FAILED_DETECTION,
                scanner.detectAndRecognize(frame(60, 35, 140, 115), W, H, 0).status);

        List<HealthInsuranceCardRecognitionResult> seen = new ArrayList<>();
        SilentHealthInsuranceCardFrameHandler silent = new SilentHealthInsuranceCardFrameHandler(sdk);
        silent.addResultHandler(result -> seen.add(result));
        Frame frame = new Frame(frame(36, 34, 164, 115), W, H, 0, null);
        // The silent handler returns true and delivers exactly one result instead of throwing;
        // that result carries the invalid-licence code and failed detection.
        assertTrue(silent.handleFrame(frame));
        assertEquals(1, seen.size());
        assertEquals(HealthInsuranceCardRecognitionResult.ERROR_LICENSE_INVALID, seen.get(0).errorCode);
        assertEquals(HealthInsuranceCardDetectionStatus.FAILED_DETECTION, seen.get(0).status);
        silent.setEnabled(false);
        // When disabled, it returns false and adds nothing to the list.
        assertEquals(false, silent.handleFrame(frame));
        assertEquals(1, seen.size());

        HealthInsuranceCardScannerFrameHandler handler = new HealthInsuranceCardScannerFrameHandler(sdk);
        handler.addResultHandler(result -> seen.add(result));
        assertEquals("GalleroSDK: ERROR - GalleroSDK license is not valid or expired.",
                assertThrows(RuntimeException.class, () -> handler.handleFrame(frame)).getMessage());
        handler.setEnabled(false);
        assertEquals(false, handler.handleFrame(frame));
        // This handler shares the seen list, so a count still at 1 shows that neither its throwing
        // call nor its disabled call delivered a result.
        assertEquals(1, seen.size());
    }

    @Test
    public void finderRectJpegAndBitmapInputsAndAMissingBlobDirectory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HealthInsuranceCardScanner scanner = new GalleroSDK(app).healthInsuranceCardScanner();
        byte[] nv21 = frame(36, 34, 164, 115);
        // The finder rect (20,20)-(180,130) encloses the whole 128x81 box, so the outcome matches
        // the full frame.
        assertEquals(HealthInsuranceCardDetectionStatus.FAILED_VALIDATION,
                scanner.detectAndRecognizeWithFinderOverlay(nv21, W, H, 0, new Rect(20, 20, 180, 130)).status);
        // The strip (0,0)-(60,150) holds only the 24-pixel-wide left sliver of the box, which
        // starts at x 36, and nothing is detected.
        assertEquals(HealthInsuranceCardDetectionStatus.FAILED_DETECTION,
                scanner.recognizeWithFinderOverlay(nv21, W, H, 0, new Rect(0, 0, 60, 150)).status);

        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(30, 40, 60));
        // The light region spans (40,40)-(198,140), that is 158x100, the same 1.58 ratio as the
        // NV21 box, on a dark blue-grey background.
        canvas.clipRect(40, 40, 198, 140);
        canvas.drawColor(Color.rgb(235, 240, 245));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        assertEquals(HealthInsuranceCardDetectionStatus.FAILED_VALIDATION, scanner.detectAndRecognizeBitmap(photo, 0).status);
        // The JPEG call gets the encoded bytes with the photo's 300x200 size and gives the same
        // status as the bitmap call.
        assertEquals(HealthInsuranceCardDetectionStatus.FAILED_VALIDATION,
                scanner.detectAndRecognizeJPEG(jpeg.toByteArray(), 300, 200, 0).status);
        // A fresh ARGB_8888 bitmap is all transparent black, with no region to find.
        assertEquals(HealthInsuranceCardDetectionStatus.FAILED_DETECTION,
                scanner.recognizeBitmap(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888), 0).status);

        File files = Files.createTempDirectory("hic").toFile();
        // A plain file named ocr_blobs is created in the files directory that the wrapper reports,
        // and with it the scanner's constructor throws this exact message.
        assertTrue(new File(files, "ocr_blobs").createNewFile());
        Context noBlobDirectory = new ContextWrapper(app) {
            @Override
            public File getFilesDir() {
                return files;
            }
        };
        assertEquals("HIC scanner OCR blob is not available.", assertThrows(RuntimeException.class,
                () -> new DefaultHealthInsuranceCardScanner(new BlobManager(noBlobDirectory))).getMessage());
    }
}
