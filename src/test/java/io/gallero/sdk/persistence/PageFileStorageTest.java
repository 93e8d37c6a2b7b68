/*
 * Tests page file storage. Pages added from PNG bytes or from bitmaps get a full-size file and a
 * 600x300 preview for every image type. The DOCUMENT image can be replaced and per-filter previews
 * set or generated, and pages can be removed singly, all but a list, or all. The storage module
 * picks internal storage, or a custom directory taken from a shared preference. Where a test
 * compares the whole list of stored pages, it calls removeAll first.
 */
package io.gallero.sdk.persistence;

import static io.gallero.sdk.persistence.PageFileStorage.PageFileType.DOCUMENT;
import static io.gallero.sdk.persistence.PageFileStorage.PageFileType.ORIGINAL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;

import io.gallero.sdk.GalleroSDK;
import io.gallero.sdk.TestImages;
import io.gallero.sdk.process.ImageFilterType;
import io.gallero.sdk.storage.PageStorageModule;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageFileStorageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A 1000x500 landscape card that every test reuses.
     */
    private final Bitmap card = TestImages.card(Color.WHITE, 0);

    private static Bitmap decode(Uri uri) {
        return BitmapFactory.decodeFile(uri.getPath());
    }

    @Test
    public void addsPagesFromBytesAndBitmapsWithImagesAndPreviewsOfEveryType() throws IOException {
        PageFileStorage storage = new GalleroSDK(app).pageFileStorage();
        // Clearing first lets the stored list be compared with exactly the two new ids.
        storage.removeAll();
        String fromBytes = storage.add(TestImages.png(card));
        String fromBitmap = storage.add(card);

        // The lists are compared as sets, so the order of getStoredPages does not matter here.
        assertEquals(new HashSet<>(Arrays.asList(fromBytes, fromBitmap)), new HashSet<>(storage.getStoredPages()));
        for (String id : new String[]{fromBytes, fromBitmap}) {
            for (PageFileStorage.PageFileType type : PageFileStorage.PageFileType.values()) {
                Bitmap image = decode(storage.getImageURI(id, type));
                Bitmap preview = decode(storage.getPreviewImageURI(id, type));
                // Every file type of a fresh page decodes at the card's full 1000-pixel width,
                // while each preview is scaled to 600x300 and keeps the 2:1 ratio.
                assertEquals(type + " of " + id, 1000, image.getWidth());
                assertEquals(type + " preview of " + id, 600, preview.getWidth());
                assertEquals(300, preview.getHeight());
            }
        }
    }

    @Test
    public void replacesOneImageKindAndKeepsFilteredPreviewsPerFilter() throws IOException {
        PageFileStorage storage = new GalleroSDK(app).pageFileStorage();
        String id = storage.add(card);
        Bitmap portrait = TestImages.card(Color.WHITE, 1);

        // Only DOCUMENT is replaced with the 500x1000 portrait card. Its image and its 300-wide
        // preview change, which fits a longer side of 600 as for 1000x500 to 600x300, while
        // ORIGINAL stays 1000 wide.
        storage.setImageForId(portrait, id, DOCUMENT);
        assertEquals(500, decode(storage.getImageURI(id, DOCUMENT)).getWidth());
        assertEquals(300, decode(storage.getPreviewImageURI(id, DOCUMENT)).getWidth());
        assertEquals(1000, decode(storage.getImageURI(id, ORIGINAL)).getWidth());

        // The NONE preview set from PNG bytes decodes at the card's full 1000 width, so the bytes
        // are stored unscaled. The generated OTSU preview is scaled to 300 wide, and the bitmap
        // returned matches the one stored.
        storage.setFilteredPreviewForId(TestImages.png(card), id, ImageFilterType.NONE);
        Bitmap generated = storage.generateAndSetFilteredPreviewForId(portrait, id, ImageFilterType.OTSU_BINARIZATION);
        assertEquals(1000, decode(storage.getFilteredPreviewImageURI(id, ImageFilterType.NONE)).getWidth());
        assertEquals(300, generated.getWidth());
        assertEquals(300, decode(storage.getFilteredPreviewImageURI(id, ImageFilterType.OTSU_BINARIZATION)).getWidth());

        // Removing the filtered previews deletes the file for every filter, including filters
        // never set, and leaves the DOCUMENT image in place.
        storage.removeFilteredPreviewImages(id);
        for (ImageFilterType filter : ImageFilterType.values()) {
            assertFalse(new File(storage.getFilteredPreviewImageURI(id, filter).getPath()).exists());
        }
        assertTrue(new File(storage.getImageURI(id, DOCUMENT).getPath()).exists());
    }

    @Test
    public void removesOnePageAllButSomeAndAll() throws IOException {
        PageFileStorage storage = new GalleroSDK(app).pageFileStorage();
        storage.removeAll();
        String a = storage.add(card);
        String b = storage.add(card);
        storage.add(card);

        // remove returns true for a stored id, and removeAllExcept then deletes the third page as
        // well, leaving only b.
        assertTrue(storage.remove(a));
        storage.removeAllExcept(Collections.singletonList(b));
        assertEquals(Collections.singletonList(b), storage.getStoredPages());
        assertTrue(storage.removeAll());
        assertEquals(Collections.emptyList(), storage.getStoredPages());
    }

    @Test
    public void picksCustomStorageWhenThePreferenceIsSetElseInternal() throws IOException {
        PageStorageModule module = new PageStorageModule(app);
        PageStorageSettings settings = module.provideSettings();
        // With no preference set, the module creates InternalPageStorage.
        assertEquals(InternalPageStorage.class, module.createPageStorage(settings).getClass());

        File custom = new File(app.getCacheDir(), "custom-pages");
        // commit writes the key before the next call reads it, and the settings object created
        // before the write is reused.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("CUSTOM_SDK_FILES_PATH", custom.getPath()).commit();
        PageStorage storage = module.createPageStorage(settings);
        assertEquals(CustomPageStorage.class, storage.getClass());

        PageFileStorage files = module.createPageFileStorage(new PageStorageProcessor(storage, settings), storage);
        String id = files.add(card);
        // Pages added through this storage keep their files under the custom path, and the
        // trailing slash stops a sibling directory that shares the prefix from matching.
        assertTrue(files.getImageURI(id, ORIGINAL).getPath().startsWith(custom.getPath() + "/"));
        // getStoredPages lists only the page added here.
        assertEquals(Collections.singletonList(id), files.getStoredPages());
    }
}
