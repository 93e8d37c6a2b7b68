/*
 * Holds one immutable flag, set by the constructor or by one of the two factories.
 */
package io.gallero.tiffwriter.model;

/**
 * How TIFFWriter encodes its pages: binarized pages hold black and white pixels only.
 */
public class TIFFImageWriterParameters {
    public final boolean binarized;

    public TIFFImageWriterParameters(boolean binarized) {
        this.binarized = binarized;
    }

    /**
     * The factories only fix the flag: defaultParameters gives false, the binary variant true.
     */
    public static TIFFImageWriterParameters defaultParameters() {
        return new TIFFImageWriterParameters(false);
    }

    public static TIFFImageWriterParameters defaultParametersForBinaryImages() {
        return new TIFFImageWriterParameters(true);
    }
}
