/*
 * Walks through the SDK entry points in a Robolectric test. It draws a receipt into a JPEG, stores
 * it as a page, runs OCR on that page, writes the page's document image to a TIFF and asks for the
 * licence. Each step feeds the next: the page id from PageFileStorage names the page for OCR and
 * locates the document file for the TIFF writer.
 */
package io.gallero.sdk;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import io.gallero.sdk.persistence.Page;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.process.ImageFilterType;
import io.gallero.sdk.utils.PolygonHelper;
import io.gallero.tiffwriter.model.TIFFImageWriterParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.EnumSet;

import net.syvodor.snap.entity.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK as an app uses it, inside Robolectric: a page from an image file, its text, a TIFF of it
 * and the licence answer. Run: mvn -q test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GalleroSDK sdk = new GalleroSDK(app);

        // The app's picture: a receipt written as a JPEG file
        Bitmap picture = Bitmap.createBitmap(900, 400, Bitmap.Config.ARGB_8888);
        // The image is 400 px tall with a white background, and the three lines of 52 px text sit
        // on baselines 100, 200 and 300, so every line fits with space between them.
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(52);
        canvas.drawText("Coffee House", 40, 100, paint);
        canvas.drawText("Total 12.50 EUR", 40, 200, paint);
        canvas.drawText("Thank you", 40, 300, paint);
        File imageFile = new File(app.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }

        // The page, from the file's bytes
        PageFileStorage storage = sdk.pageFileStorage();
        // The file's bytes are passed rather than its path, and the returned id is how every later
        // step finds the page.
        String pageId = storage.add(Files.readAllBytes(imageFile.toPath()));
        System.out.println("Page " + pageId + ", document image " + storage.getImageURI(pageId, PageFileStorage.PageFileType.DOCUMENT));

        // OCR: the app installs Tesseract's English data as the SDK's OCR blob
        TestImages.installBlobs(sdk, "eng");
        // These are the same values as Page's defaults: no filter and the full-image polygon.
        Page page = new Page(pageId, ImageFilterType.NONE, PolygonHelper.getFulPolygon());
        String text = sdk.ocrRecognizer().recognizeTextFromPages(Collections.singletonList(page), EnumSet.of(Language.ENG)).recognizedText;
        System.out.println("Installed OCR languages: " + sdk.ocrRecognizer().getInstalledLanguages());
        System.out.println("Recognized text:\n" + text.trim());

        // TIFF of the page's document image
        File tiff = new File(app.getFilesDir(), "receipt.tiff");
        // Turns the document URI into a File through its path, which assumes a file URI.
        File document = new File(storage.getImageURI(pageId, PageFileStorage.PageFileType.DOCUMENT).getPath());
        boolean written = sdk.tiffWriter().writeTIFFFromFiles(Collections.singletonList(document), tiff,
                TIFFImageWriterParameters.defaultParameters());
        // tiff.length() is 0 when no file exists.
        System.out.println("TIFF written: " + written + ", " + tiff + ", " + tiff.length() + " bytes");

        System.out.println("Licence valid: " + sdk.isLicenseValid());
    }
}
