/*
 * Holds the decoded barcodes, with success derived from the list once.
 */
package io.gallero.barcodescanner.model;

import java.util.List;

/**
 * What one scan found: success is true when at least one barcode was decoded.
 */
public class BarCodeScannerResult {
    public final boolean success;
    public final List<BarCodeItem> detectedBarCodes;

    public BarCodeScannerResult(List<BarCodeItem> detectedBarCodes) {
        // An empty list gives false and a null list throws; later changes to the list do not
        // update success.
        this.success = !detectedBarCodes.isEmpty();
        this.detectedBarCodes = detectedBarCodes;
    }
}
