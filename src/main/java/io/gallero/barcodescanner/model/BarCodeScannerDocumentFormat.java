package io.gallero.barcodescanner.model;

/**
 * Structured document a barcode's content follows. The engine names the format it finds; no code
 * here names one.
 */
public enum BarCodeScannerDocumentFormat {
}
