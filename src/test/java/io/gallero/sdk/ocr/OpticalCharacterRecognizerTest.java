/*
 * Checks the OCR recognizer with only eng data installed. Text read from a PNG file URI and from a
 * stored page holds every card line, and the plain calls return no PDF. The PDF variants write a
 * one-page landscape PDF, and its own text, read back with PDFBox, also holds the lines. The
 * second test shows that a requested language without installed data throws
 * MissingLanguageException, and that a non-file URI throws IllegalArgumentException, for both the
 * plain and the PDF calls.
 */
package io.gallero.sdk.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.net.Uri;

import io.gallero.sdk.GalleroSDK;
import io.gallero.sdk.TestImages;
import io.gallero.sdk.persistence.Page;
import io.gallero.sdk.process.ImageFilterType;
import io.gallero.sdk.process.PDFPageSize;
import io.gallero.sdk.utils.PolygonHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import net.syvodor.snap.entity.Language;
import net.syvodor.snap.process.OcrResult;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpticalCharacterRecognizerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final EnumSet<Language> english = EnumSet.of(Language.ENG);

    /**
     * The whole text is the assertion message, so a failure shows what was actually read.
     */
    private static void assertReadsCard(String text) {
        for (String line : TestImages.CARD) {
            assertTrue(text, text.contains(line));
        }
    }

    @Test
    public void readsFilesAndStoredPagesWithAndWithoutPdf() throws IOException {
        GalleroSDK sdk = new GalleroSDK(app);
        TestImages.installBlobs(sdk, "eng");
        OpticalCharacterRecognizer ocr = sdk.ocrRecognizer();
        // Both inputs hold the same white landscape card: one as a PNG in the app cache reached by
        // a file URI, and one added to page storage, unfiltered with a full polygon.
        List<Uri> files = Collections.singletonList(Uri.fromFile(
                TestImages.pngFile(TestImages.card(Color.WHITE, 0), app.getCacheDir(), "card")));
        List<Page> pages = Collections.singletonList(new Page(sdk.pageFileStorage().add(TestImages.card(Color.WHITE, 0)),
                ImageFilterType.NONE, PolygonHelper.getFulPolygon()));

        OcrResult fromFiles = ocr.recognizeTextFromUris(files, english);
        assertReadsCard(fromFiles.recognizedText);
        // Only the PDF variants fill pdfFile.
        assertNull(fromFiles.pdfFile);
        assertReadsCard(ocr.recognizeTextFromPages(pages, english).recognizedText);

        for (OcrResult withPdf : Arrays.asList(ocr.recognizeTextWithPdfFromUris(files, PDFPageSize.A4, english),
                ocr.recognizeTextWithPdfFromPages(pages, PDFPageSize.A4, english))) {
            assertReadsCard(withPdf.recognizedText);
            // try-with-resources closes each loaded document once its checks are done.
            try (PDDocument pdf = Loader.loadPDF(withPdf.pdfFile)) {
                assertEquals(1, pdf.getNumberOfPages());
                // A4 measures about 595 by 842 points, so a width near 842 instead of 595 marks
                // the landscape page; the delta of 6 allows for rounding.
                assertEquals(842, pdf.getPage(0).getMediaBox().getWidth(), 6); // landscape A4
                // PDFTextStripper reads only the PDF's text content, so the card lines must be
                // present as text in the file and not only in its image.
                assertReadsCard(new PDFTextStripper().getText(pdf));
            }
        }
    }

    @Test
    public void refusesLanguagesNotInstalledAndUrisThatAreNoFiles() throws IOException {
        GalleroSDK sdk = new GalleroSDK(app);
        TestImages.installBlobs(sdk, "eng");
        OpticalCharacterRecognizer ocr = sdk.ocrRecognizer();
        // The installed set matches exactly the files copied above, eng only.
        assertEquals(english, ocr.getInstalledLanguages());

        List<Uri> files = Collections.singletonList(Uri.fromFile(
                TestImages.pngFile(TestImages.card(Color.WHITE, 0), app.getCacheDir(), "card")));
        // DEU has no data installed, so the whole request fails even though ENG is present.
        EnumSet<Language> german = EnumSet.of(Language.ENG, Language.DEU);
        assertThrows(MissingLanguageException.class, () -> ocr.recognizeTextFromUris(files, german));
        assertThrows(MissingLanguageException.class, () -> ocr.recognizeTextWithPdfFromUris(files, PDFPageSize.A4, german));

        List<Uri> content = Collections.singletonList(Uri.parse("content://media/external/images/media/1"));
        // The file-based calls need file URIs, and a content URI makes both of them throw.
        assertThrows(IllegalArgumentException.class, () -> ocr.recognizeTextFromUris(content, english));
        assertThrows(IllegalArgumentException.class, () -> ocr.recognizeTextWithPdfFromUris(content, PDFPageSize.A4, english));
    }
}
