/*
 * Computes a PDF page rectangle, in units of 1/72 inch, for an image. calculatePageBounds first
 * swaps the image's sides for 90 or 270 degree orientations. Depending on the page-size mode, it
 * then scales the image to fit inside an A4 or US Letter page with its aspect ratio kept, returns
 * a whole fixed page, or keeps the pixel size. The page's orientation follows the image: width not
 * above height gives portrait, otherwise landscape.
 */
package net.syvodor.snap.util.pdf;

import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import io.gallero.sdk.process.PDFPageSize;

import java.util.Locale;

public class PdfUtils {

    /**
     * One PDF unit in inches, so dividing inches by it (multiplying by 72) converts them to units.
     */
    @SuppressWarnings({"unused", "InspectionMethodNamingConvention"})
    public static final float UNIT_SIZE_INCHES = 1 / 72f;

    // A4 PAGE
    public static final float A4_WIDTH_INCHES = 8.27f;

    public static final float A4_HEIGHT_INCHES = 11.692f;

    // DEFAULT PAGE
    public static RectF defaultPhysicalBounds() {
        return new RectF(0, 0, A4_WIDTH_INCHES, A4_HEIGHT_INCHES);
    }

    /**
     * A square image counts as portrait because the test is width <= height.
     */
    public static RectF a4PhysicalBounds(RectF originalSize) {
        return originalSize.width() <= originalSize.height()
            ? new RectF(0, 0, A4_WIDTH_INCHES, A4_HEIGHT_INCHES)
            : new RectF(0, 0, A4_HEIGHT_INCHES, A4_WIDTH_INCHES);
    }

    /**
     * These equal the inch constants times 72: 8.27 × 72 = 595.44 and 11.692 × 72 = 841.824.
     */
    public static final float A4_WIDTH_UNITS = 595.44f;
    public static final float A4_HEIGHT_UNITS = 841.82404f;

    // US LETTER PAGE
    public static final float US_LETTER_WIDTH_INCHES = 8.5f;

    public static final float US_LETTER_HEIGHT_INCHES = 10.98f;

    public static RectF usLetterPhysicalBounds(RectF originalSize) {
        return originalSize.width() <= originalSize.height()
            ? new RectF(0, 0, US_LETTER_WIDTH_INCHES, US_LETTER_HEIGHT_INCHES)
            : new RectF(0, 0, US_LETTER_HEIGHT_INCHES, US_LETTER_WIDTH_INCHES);
    }

    /**
     * Likewise 8.5 × 72 = 612 and 10.98 × 72 = 790.56, matching the inch constants above.
     */
    public static final float US_LETTER_WIDTH_UNITS = 612f;
    public static final float US_LETTER_HEIGHT_UNITS = 790.55994f;

    public static RectF fitToPhysicalBounds(RectF originalSize, RectF physicalSize) {
        // Treats each pixel as one unit, measures the image in inches and takes the smaller scale
        // so both sides fit. For 1000×2000 on portrait A4: min(8.27 × 72 / 1000, 11.692 × 72 /
        // 2000) = min(0.595, 0.421) = 0.421, about 421 × 842 units. A zero side makes its ratio
        // infinite, and if both sides are zero the bounds become NaN.
        final float r = Math.min(
            physicalSize.width() / (originalSize.width() * UNIT_SIZE_INCHES),
            physicalSize.height() / (originalSize.height() * UNIT_SIZE_INCHES));
        return new RectF(0, 0, originalSize.width() * r, originalSize.height() * r);
    }

    @NonNull
    public static RectF calculatePageBounds(PDFPageSize pageSizeMode, Rect originalImageBounds, int originalImageOrientation) {
        // AUTO_LOCALE picks Letter only when the default locale equals Locale.US exactly; every
        // other locale, other English ones included, gets A4.
        final Locale locale = Locale.getDefault();
        final int w, h;
        // Only 90 and 270 swap the sides; any other value, such as 180 or -90, keeps the stored
        // width and height.
        if (originalImageOrientation == 90 || originalImageOrientation == 270) {
            w = originalImageBounds.height();
            h = originalImageBounds.width();
        } else {
            w = originalImageBounds.width();
            h = originalImageBounds.height();
        }
        // The pixel rectangle is also the result for any mode that has no case below.
        RectF pageBounds = new RectF(0, 0, w, h);
        switch (pageSizeMode) {
            case A4:
                pageBounds = calculateA4PageBounds(pageBounds);
                break;
            case FIXED_A4:
                pageBounds = calculateFixedA4PageBounds(w, h);
                break;
            case US_LETTER:
                pageBounds = calculateUSLetterPageBounds(pageBounds);
                break;
            case FIXED_US_LETTER:
                pageBounds = calculateFixedUSLetterPageBounds(w, h);
                break;
            case AUTO_LOCALE:
                if (Locale.US.equals(locale)) {
                    pageBounds = calculateUSLetterPageBounds(pageBounds);
                } else {
                    pageBounds = calculateA4PageBounds(pageBounds);
                }
                break;
            case AUTO:
                // Compares the image's aspect ratio with each paper's ratio in the same
                // orientation, with ties going to A4. For 1000×1400, k ≈ 0.714, A4K ≈ 0.707 and
                // LetterK ≈ 0.774, so A4 is chosen.
                final float k = pageBounds.width() / pageBounds.height();
                final float A4K = w <= h ? A4_WIDTH_INCHES / A4_HEIGHT_INCHES : A4_HEIGHT_INCHES / A4_WIDTH_INCHES;
                final float LetterK = w <= h ? US_LETTER_WIDTH_INCHES / US_LETTER_HEIGHT_INCHES : US_LETTER_HEIGHT_INCHES / US_LETTER_WIDTH_INCHES;
                if (Math.abs(k - A4K) <= Math.abs(k - LetterK)) {
                    pageBounds = calculateA4PageBounds(pageBounds);
                } else {
                    pageBounds = calculateUSLetterPageBounds(pageBounds);
                }
                break;
            case FROM_IMAGE:
                // Pixel dimensions are used unscaled as PDF units.
                pageBounds = new RectF(0, 0, w, h);
                break;
        }
        return pageBounds;
    }

    @NonNull
    private static RectF calculateFixedUSLetterPageBounds(int w, int h) {
        // Fixed modes use the image only to pick the orientation and return the whole page.
        final float pdfPageW = w <= h ? US_LETTER_WIDTH_UNITS : US_LETTER_HEIGHT_UNITS;
        final float pdfPageH = w <= h ? US_LETTER_HEIGHT_UNITS : US_LETTER_WIDTH_UNITS;
        return new RectF(0, 0, pdfPageW, pdfPageH);
    }

    @NonNull
    private static RectF calculateFixedA4PageBounds(int w, int h) {
        final float pdfPageW = w <= h ? A4_WIDTH_UNITS : A4_HEIGHT_UNITS;
        final float pdfPageH = w <= h ? A4_HEIGHT_UNITS : A4_WIDTH_UNITS;
        return new RectF(0, 0, pdfPageW, pdfPageH);
    }

    @NonNull
    private static RectF calculateUSLetterPageBounds(RectF originalImage) {
        return PdfUtils.fitToPhysicalBounds(originalImage,
            PdfUtils.usLetterPhysicalBounds(originalImage));
    }

    @NonNull
    private static RectF calculateA4PageBounds(RectF originalImage) {
        return PdfUtils.fitToPhysicalBounds(originalImage,
            PdfUtils.a4PhysicalBounds(originalImage));
    }
}
