/*
 * Builds synthetic inputs for the SDK tests. card draws the CARD lines onto a 1000x500 bitmap and
 * rotates it, png and pngFile encode such bitmaps for byte-based and file-based APIs, and nv21
 * builds luminance-only camera frames with bright rectangles. installBlobs copies language data
 * into the directory that the SDK's blob manager reports, so it must run on a constructed SDK
 * before any OCR call that needs those languages.
 */
package io.gallero.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * Inputs the SDK tests make: a business card drawn as text, its PNG, camera frames, and Tesseract's
 * data as OCR blobs.
 */
public final class TestImages {

    /**
     * Tests look for each of these lines in recognized text with contains, so each line must come
     * through OCR exactly as written.
     */
    public static final String[] CARD = {"JOHN SMITH", "Sales Manager", "Phone 555 0123", "Oak Street 42"};

    private TestImages() {
    }

    /** The card, landscape, dark text on the given background, turned clockwise by quarter turns. */
    public static Bitmap card(int background, int quarterTurns) {
        Bitmap bitmap = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(32, 32, 32));
        paint.setTextSize(56);
        for (int i = 0; i < CARD.length; i++) {
            // Baselines fall at 90, 190, 290 and 390, so four lines of 56-pixel text fit within
            // the 500-pixel height.
            canvas.drawText(CARD[i], 40, 90 + i * 100, paint);
        }
        Matrix matrix = new Matrix();
        // Each quarter turn adds 90 degrees, and an odd count swaps the sides: turns 1 and 3 give
        // a 500x1000 bitmap, which the storage tests read back as width 500.
        matrix.postRotate(90 * quarterTurns);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** An NV21 camera frame: the boxes bright on the background luminance, with neutral chroma. */
    public static byte[] nv21(int width, int height, int background, int bright, Rect... boxes) {
        // NV21 holds a full-size Y plane and then interleaved chroma at quarter resolution, so a
        // 200x100 frame needs 20000 + 10000 = 30000 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, 0, width * height, (byte) background);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        for (Rect box : boxes) {
            for (int y = box.top; y < box.bottom; y++) {
                // Only the Y plane is written and right and bottom are exclusive. Every box must
                // lie within 0..width and 0..height, because a row beyond that would run into the
                // chroma bytes or past the array.
                Arrays.fill(nv21, y * width + box.left, y * width + box.right, (byte) bright);
            }
        }
        return nv21;
    }

    public static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG ignores the quality argument and is lossless, so text edges reach the OCR tests
        // intact.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static File pngFile(Bitmap bitmap, File directory, String name) throws IOException {
        File file = new File(directory, name + ".png");
        Files.write(file.toPath(), png(bitmap));
        return file;
    }

    /** Copies Debian's traineddata files (tesseract-ocr-eng, -osd) into the SDK's OCR blobs directory. */
    public static void installBlobs(GalleroSDK sdk, String... codes) throws IOException {
        for (String code : codes) {
            // REPLACE_EXISTING lets repeated installs into the same SDK directory succeed, and a
            // missing source file fails the copy with an IOException.
            Files.copy(Paths.get("/usr/share/tesseract-ocr/5/tessdata", code + ".traineddata"),
                    new File(sdk.blobManager().getOcrBlobsDirectory(), code + ".traineddata").toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
