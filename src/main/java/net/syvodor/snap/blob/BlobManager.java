/*
 * Resolves the OCR blobs directory, creating it on demand, and reports which languages have a blob
 * file in it. The language check only looks for a file named after Language.code and never opens
 * it.
 */
package net.syvodor.snap.blob;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;

import net.syvodor.snap.entity.Language;

/**
 * Knows where the SDK's blobs live: the OCR blobs are Tesseract traineddata files (eng.traineddata,
 * osd.traineddata, ...) in the app's files directory, under ocr_blobs.
 */
public class BlobManager {

    private final Context context;

    @Inject
    public BlobManager(Context context) {
        this.context = context;
    }

    public File getOcrBlobsDirectory() throws IOException {
        File directory = new File(context.getFilesDir(), "ocr_blobs");
        // An existing directory is reused; a plain file with that name makes mkdirs fail, which
        // ends in IOException.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        return directory;
    }

    public Set<Language> getAllLanguagesWithAvailableOcrBlobs() throws IOException {
        File directory = getOcrBlobsDirectory();
        // An EnumSet keeps the languages in declaration order; an empty set means no blob was
        // found, not an error.
        Set<Language> languages = EnumSet.noneOf(Language.class);
        for (Language language : Language.values()) {
            // isFile, so a directory with that name does not count.
            if (new File(directory, language.code + ".traineddata").isFile()) {
                languages.add(language);
            }
        }
        return languages;
    }
}
