/*
 * An immutable pair that Recognition.recognize returns; withoutPDF runs always leave pdfFile null,
 * and withPDF runs set it to the merged file.
 */
package net.syvodor.snap.process;

import java.io.File;

/**
 * The text recognized on the pages, in page order, and the searchable PDF made of them (null when
 * no PDF was asked for).
 */
public class OcrResult {
    public final String recognizedText;
    public final File pdfFile;

    public OcrResult(String recognizedText, File pdfFile) {
        this.recognizedText = recognizedText;
        this.pdfFile = pdfFile;
    }
}
