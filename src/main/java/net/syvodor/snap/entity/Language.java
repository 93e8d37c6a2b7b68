/*
 * TextRecognition joins each constant's code with plus signs into Tesseract's language setting.
 */
package net.syvodor.snap.entity;

/**
 * An OCR language; its blob is the Tesseract traineddata file named by its code.
 */
public enum Language {
    ENG("eng"),
    DEU("deu");

    public final String code;

    Language(String code) {
        this.code = code;
    }
}
