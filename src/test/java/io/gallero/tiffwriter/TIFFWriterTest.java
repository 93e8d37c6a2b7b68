/*
 * Robolectric tests for the TIFF writer. Bitmaps or image files are written into single- or
 * multi-page TIFFs, either in colour or binarised, and read back with ImageIO's TIFF reader to
 * check page count, size, pixels and bit depth. page draws each input with a white centre square
 * on a coloured field, so one pixel in the field and one in the square tell colour and binarised
 * output apart. Failing inputs must return false and leave no target file. The TemporaryFolder
 * rule gives each test a fresh directory.
 */
package io.gallero.tiffwriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import io.gallero.sdk.GalleroSDK;
import io.gallero.sdk.TestImages;
import io.gallero.tiffwriter.model.TIFFImageWriterParameters;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class TIFFWriterTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void writesMultiPageTiffsFromBitmapsAndBinarizedFromImageFiles() throws IOException {
        // The writer comes from an SDK object here, while the other tests construct it directly,
        // so both ways of getting it are exercised.
        TIFFWriter writer = new GalleroSDK(RuntimeEnvironment.getApplication()).tiffWriter();
        Bitmap first = page(60, 40, Color.rgb(200, 40, 40)), second = page(30, 50, Color.rgb(40, 40, 200));

        File colour = temp.newFile("colour.tiff");
        assertTrue(writer.writeTIFFFromImages(new Bitmap[] {first, second}, colour,
                TIFFImageWriterParameters.defaultParameters()));
        List<BufferedImage> pages = read(colour);
        assertEquals(2, pages.size());
        assertEquals(60, pages.get(0).getWidth());
        assertEquals(40, pages.get(0).getHeight());
        // The alpha byte is masked off on both sides so that only RGB is compared. On the 60x40
        // page the white square spans x 15 to 45 and y 10 to 30, so (30, 20) is white and (5, 5)
        // is the red field.
        assertEquals(first.getPixel(5, 5) & 0xFFFFFF, pages.get(0).getRGB(5, 5) & 0xFFFFFF);
        assertEquals(first.getPixel(30, 20) & 0xFFFFFF, pages.get(0).getRGB(30, 20) & 0xFFFFFF);
        assertEquals(second.getPixel(5, 5) & 0xFFFFFF, pages.get(1).getRGB(5, 5) & 0xFFFFFF);
        assertEquals(50, pages.get(1).getHeight());

        File binary = temp.newFile("binary.tiff");
        assertTrue(writer.writeTIFFFromFiles(Arrays.asList(TestImages.pngFile(first, temp.getRoot(), "a"), TestImages.pngFile(second, temp.getRoot(), "b")), binary,
                TIFFImageWriterParameters.defaultParametersForBinaryImages()));
        pages = read(binary);
        assertEquals(2, pages.size());
        assertEquals(30, pages.get(1).getWidth());
        // Binarised pages have a 1-bit colour model; the white square stays white (0xFFFFFF) and
        // the dark red field becomes black (0).
        assertBilevel(pages.get(0), true);
        assertEquals(0xFFFFFF, pages.get(0).getRGB(30, 20) & 0xFFFFFF);
        assertEquals(0, pages.get(0).getRGB(5, 5) & 0xFFFFFF);
    }

    @Test
    public void eachShortcutWritesItsPagesColouredOrBinarized() throws IOException {
        TIFFWriter writer = new TIFFWriter();
        Bitmap a = page(20, 20, Color.GREEN), b = page(24, 16, Color.MAGENTA);
        File fa = TestImages.pngFile(a, temp.getRoot(), "a"), fb = TestImages.pngFile(b, temp.getRoot(), "b");
        List<Bitmap> bitmaps = Arrays.asList(a, b);
        List<File> files = Arrays.asList(fa, fb);

        // Output i follows the call order below: even indexes are written in colour and odd ones
        // binarised, 0 to 3 hold one page and 4 to 7 hold two.
        File[] out = new File[8];
        for (int i = 0; i < out.length; i++) {
            out[i] = new File(temp.getRoot(), i + ".tiff");
        }
        assertTrue(writer.writeSinglePageTIFFFromBitmap(a, out[0]));
        assertTrue(writer.writeBinarizedSinglePageTIFFFromBitmap(a, out[1]));
        assertTrue(writer.writeSinglePageTIFFFromFile(fa, out[2]));
        assertTrue(writer.writeBinarizedSinglePageTIFFFromFile(fa, out[3]));
        assertTrue(writer.writeMultiPageTIFFFromBitmapList(bitmaps, out[4]));
        assertTrue(writer.writeBinarizedMultiPageTIFFFromBitmapList(bitmaps, out[5]));
        assertTrue(writer.writeMultiPageTIFFFromFileList(files, out[6]));
        assertTrue(writer.writeBinarizedMultiPageTIFFFromFileList(files, out[7]));
        for (int i = 0; i < out.length; i++) {
            List<BufferedImage> pages = read(out[i]);
            assertEquals(out[i].getName(), i < 4 ? 1 : 2, pages.size());
            // Every first page is bitmap a, which is 20 pixels wide.
            assertEquals(20, pages.get(0).getWidth());
            for (BufferedImage page : pages) {
                assertBilevel(page, i % 2 == 1);
            }
        }
    }

    @Test
    public void failsWithoutWritingForMissingOrUnreadableInput() throws IOException {
        TIFFWriter writer = new TIFFWriter();
        File target = new File(temp.getRoot(), "out.tiff");
        File image = TestImages.pngFile(page(10, 10, Color.RED), temp.getRoot(), "ok");
        File notAnImage = temp.newFile("text.png");
        try (OutputStream out = new FileOutputStream(notAnImage)) {
            out.write("no image".getBytes("UTF-8"));
        }

        // Four failing inputs: a missing file after a valid one, text saved under a .png name, an
        // empty list, and a list containing a null bitmap. Each call must return false, and one
        // existence check at the end covers all four, since none of them may create the target.
        assertFalse(writer.writeTIFFFromFiles(Arrays.asList(image, new File(temp.getRoot(), "missing.png")), target,
                TIFFImageWriterParameters.defaultParameters()));
        assertFalse(writer.writeBinarizedSinglePageTIFFFromFile(notAnImage, target));
        assertFalse(writer.writeMultiPageTIFFFromFileList(Collections.<File>emptyList(), target));
        assertFalse(writer.writeMultiPageTIFFFromBitmapList(Arrays.asList(page(10, 10, Color.RED), null), target));
        assertFalse(target.exists());
    }

    /** A page with a white square in the middle of a coloured field. */
    private static Bitmap page(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(colour);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        // The square runs from a quarter to three quarters of each side, so a 20x20 page gets a
        // white square from 5 to 15.
        canvas.drawRect(width / 4f, height / 4f, width * 3 / 4f, height * 3 / 4f, white);
        return bitmap;
    }

    private static List<BufferedImage> read(File tiff) throws IOException {
        // next() throws if no TIFF reader is registered.
        ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
        List<BufferedImage> pages = new ArrayList<>();
        try (ImageInputStream in = ImageIO.createImageInputStream(tiff)) {
            reader.setInput(in);
            // getNumImages(true) reads through the whole stream to count the pages; the reader is
            // disposed in finally even if reading fails.
            for (int i = 0; i < reader.getNumImages(true); i++) {
                pages.add(reader.read(i));
            }
        } finally {
            reader.dispose();
        }
        return pages;
    }

    private static void assertBilevel(BufferedImage page, boolean bilevel) {
        // A 1-bit pixel size is taken as bilevel; any deeper colour model counts as coloured.
        assertEquals(bilevel, page.getColorModel().getPixelSize() == 1);
    }
}
