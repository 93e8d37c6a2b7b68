/*
 * An immutable record of one decoded barcode, holding its raw text, symbology and document format,
 * all set once by the constructor.
 */
package io.gallero.barcodescanner.model;

/**
 * One barcode the engine decoded.
 */
public class BarCodeItem {
    public final String rawString;
    public final BarCodeType type;
    public final BarCodeScannerDocumentFormat documentFormat;

    public BarCodeItem(String rawString, BarCodeType type, BarCodeScannerDocumentFormat documentFormat) {
        this.rawString = rawString;
        this.type = type;
        this.documentFormat = documentFormat;
    }
}
