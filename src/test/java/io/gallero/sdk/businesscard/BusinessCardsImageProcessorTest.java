/*
 * Runs the business-card processor on the same card stored four times, turned 0 to 3 quarter
 * turns, and checks both boolean switches of processPages. With both switches on and eng and osd
 * data installed, every page comes back 1000 wide with a white corner, and its text holds every
 * card line. With both switches off and no languages, the pages keep their stored width and carry
 * no OCR result.
 */
package io.gallero.sdk.businesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import io.gallero.sdk.GalleroSDK;
import io.gallero.sdk.TestImages;
import io.gallero.sdk.persistence.Page;
import io.gallero.sdk.persistence.PageFileStorage;
import io.gallero.sdk.process.ImageFilterType;
import io.gallero.sdk.utils.PolygonHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.syvodor.snap.entity.Language;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessCardsImageProcessorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The card is drawn on light grey, so a white corner in the document image has to come from
     * the processor's output and not from the drawing.
     */
    private static final int GREY = Color.rgb(192, 192, 192);

    private static List<Page> cardsTurnedEveryWay(PageFileStorage storage) throws IOException {
        List<Page> pages = new ArrayList<>();
        for (int turns = 0; turns < 4; turns++) {
            // Each page starts unfiltered with a full polygon, so any change in its stored
            // document image comes from processPages.
            pages.add(new Page(storage.add(TestImages.card(GREY, turns)), ImageFilterType.NONE, PolygonHelper.getFulPolygon()));
        }
        return pages;
    }

    private static Bitmap document(PageFileStorage storage, Page page) throws IOException {
        // Reads back the DOCUMENT file that the processor wrote for the page, decoded from its
        // file path.
        return BitmapFactory.decodeFile(storage.getImageURI(page.getPageId(), PageFileStorage.PageFileType.DOCUMENT).getPath());
    }

    @Test
    public void turnsEveryCardUprightBinarizesAndReadsIt() throws IOException {
        GalleroSDK sdk = new GalleroSDK(app);
        TestImages.installBlobs(sdk, "eng", "osd");
        PageFileStorage storage = sdk.pageFileStorage();
        List<Page> pages = cardsTurnedEveryWay(storage);

        List<BusinessCardsImageProcessor.BusinessCardProcessingResult> results =
                sdk.businessCardsImageProcessor().processPages(pages, EnumSet.of(Language.ENG), true, true);

        assertEquals(4, results.size());
        for (BusinessCardsImageProcessor.BusinessCardProcessingResult result : results) {
            String text = result.getOcrResult().recognizedText;
            for (String line : TestImages.CARD) {
                // The whole recognized text is the assertion message, so a missing line shows what
                // was actually read.
                assertTrue(text, text.contains(line));
            }
            Bitmap document = document(storage, result.getPage());
            // Width 1000 for every page means the turned pages, which were stored 500 wide, were
            // rotated back to landscape.
            assertEquals(1000, document.getWidth());
            // OR-ing 0x070707 sets the three low bits of each channel, so near-white passes.
            // 0xFFF9FAFB | 0x070707 gives 0xFFFFFFFF, while the grey background 0xFFC0C0C0 gives
            // 0xFFC7C7C7 and fails.
            assertEquals(Color.WHITE, document.getPixel(5, 5) | 0x070707);
        }
    }

    @Test
    public void leavesPagesUnturnedAndUnreadWhenAskedTo() throws IOException {
        GalleroSDK sdk = new GalleroSDK(app);
        PageFileStorage storage = sdk.pageFileStorage();
        List<Page> pages = cardsTurnedEveryWay(storage);

        List<BusinessCardsImageProcessor.BusinessCardProcessingResult> results =
                sdk.businessCardsImageProcessor().processPages(pages, EnumSet.noneOf(Language.class), false, false);

        for (int turns = 0; turns < 4; turns++) {
            assertNull(results.get(turns).getOcrResult());
            // Even turn counts keep width 1000 and odd counts stay 500 wide, so width 500 at turns
            // 1 and 3 shows that no rotation was applied.
            assertEquals(turns % 2 == 0 ? 1000 : 500, document(storage, results.get(turns).getPage()).getWidth());
        }
    }
}
