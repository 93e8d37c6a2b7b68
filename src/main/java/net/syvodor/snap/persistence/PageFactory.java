/*
 * Wraps an existing image file in a new Page and first throws FileNotFoundException when the path
 * is missing or is a directory.
 */
package net.syvodor.snap.persistence;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.UUID;

import javax.inject.Inject;

import net.syvodor.snap.entity.Page;

/**
 * Builds OCR pages from image files; a page without an id gets a random one.
 */
public class PageFactory {

    @Inject
    public PageFactory() {
    }

    public Page buildPage(File imageFile) throws FileNotFoundException {
        return buildPage(UUID.randomUUID().toString(), imageFile);
    }

    public Page buildPage(String pageId, File imageFile) throws FileNotFoundException {
        // isFile is false for directories and missing paths alike; the id, random or given, is
        // never checked for duplicates.
        if (!imageFile.isFile()) {
            throw new FileNotFoundException("No image file: " + imageFile);
        }
        return new Page(pageId, imageFile);
    }
}
