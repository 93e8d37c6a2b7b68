/*
 * Robolectric tests for shared helpers: PDF page bounds for each PDFPageSize and rotation, and
 * polygon rotation and aspect ratio on normalised corner lists. They also cover view utilities:
 * saving and restoring view transformations, fit scales, one-shot pre-draw actions and the
 * hardware-layer animation listener. Each test builds its own inputs, and the locale test restores
 * the JVM default so other tests are unaffected.
 */
package io.gallero.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import io.gallero.sdk.process.PDFPageSize;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import net.syvodor.snap.util.pdf.PdfUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Bounds are in PDF points and the expected values are rounded to one decimal, hence the 0.1
     * tolerance.
     */
    private static void assertSize(float width, float height, RectF bounds) {
        assertEquals(width, bounds.width(), 0.1f);
        assertEquals(height, bounds.height(), 0.1f);
    }

    private static void assertPoints(List<PointF> expected, List<PointF> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals("x" + i, expected.get(i).x, actual.get(i).x, 1e-5f);
            assertEquals("y" + i, expected.get(i).y, actual.get(i).y, 1e-5f);
        }
    }

    @Test
    public void pageBoundsForEveryPageSize() {
        Rect a4Portrait = new Rect(0, 0, 1000, 1414);
        // The A4 values match 210 by 297 mm at 72 points per inch. A landscape image turned 90
        // degrees is treated as portrait and gets the same portrait A4 bounds.
        assertSize(595.3f, 841.8f, PdfUtils.calculatePageBounds(PDFPageSize.A4, a4Portrait, 0));
        assertSize(595.3f, 841.8f, PdfUtils.calculatePageBounds(PDFPageSize.A4, new Rect(0, 0, 1414, 1000), 90));
        // FIXED_A4 keeps the full A4 size but follows the image's landscape orientation, so a 16:9
        // image gets 841.8 by 595.4.
        assertSize(841.8f, 595.4f, PdfUtils.calculatePageBounds(PDFPageSize.FIXED_A4, new Rect(0, 0, 1600, 900), 0));
        assertSize(559.1f, 790.6f, PdfUtils.calculatePageBounds(PDFPageSize.US_LETTER, a4Portrait, 0));
        // FIXED_US_LETTER fills the page width whatever the image aspect, as a 3:4 image shows
        // here.
        assertSize(612f, 790.6f, PdfUtils.calculatePageBounds(PDFPageSize.FIXED_US_LETTER, new Rect(0, 0, 300, 400), 0));
        Locale locale = Locale.getDefault();
        // Locale.setDefault is JVM-wide, so the previous default is restored in finally even if an
        // assertion fails.
        try {
            Locale.setDefault(Locale.US);
            assertSize(559.1f, 790.6f, PdfUtils.calculatePageBounds(PDFPageSize.AUTO_LOCALE, a4Portrait, 0));
            Locale.setDefault(Locale.GERMANY);
            assertSize(595.3f, 841.8f, PdfUtils.calculatePageBounds(PDFPageSize.AUTO_LOCALE, a4Portrait, 0));
        } finally {
            Locale.setDefault(locale);
        }
        // In these two cases AUTO picks the sheet by image shape: a 3:4 image gets letter height
        // with width 790.6 * 0.75 = 592.9, and an A4-shaped image gets A4.
        assertSize(592.9f, 790.6f, PdfUtils.calculatePageBounds(PDFPageSize.AUTO, new Rect(0, 0, 900, 1200), 0));
        assertSize(595.3f, 841.8f, PdfUtils.calculatePageBounds(PDFPageSize.AUTO, a4Portrait, 0));
        // FROM_IMAGE takes the pixel size as points after rotation, so 640x480 turned 270 degrees
        // becomes 480 by 640.
        assertSize(480f, 640f, PdfUtils.calculatePageBounds(PDFPageSize.FROM_IMAGE, new Rect(0, 0, 640, 480), 270));
        assertSize(8.27f, 11.692f, PdfUtils.defaultPhysicalBounds());
    }

    @Test
    public void polygonsTurnAboutTheFrameCentreKeepingTheirTopLeftCornerFirst() {
        List<PointF> full = PolygonHelper.getFulPolygon();
        assertPoints(full, PolygonHelper.rotatePolygon(full, 90f));
        assertEquals(4f / 3f, PolygonHelper.approximatePolygonAspectRatio(full, 400, 300, 0), 1e-5f);
        assertEquals(3f / 4f, PolygonHelper.approximatePolygonAspectRatio(full, 400, 300, 90), 1e-5f);

        List<PointF> box = Arrays.asList(new PointF(0.1f, 0.2f), new PointF(0.6f, 0.2f), new PointF(0.6f, 0.5f), new PointF(0.1f, 0.5f));
        List<PointF> turned = PolygonHelper.rotatePolygon(box, 90f);
        assertPoints(Arrays.asList(new PointF(0.5f, 0.1f), new PointF(0.8f, 0.1f), new PointF(0.8f, 0.6f), new PointF(0.5f, 0.6f)), turned);
        assertPoints(box, PolygonHelper.rotatePolygon(turned, -90f));
    }

    @Test
    public void viewTransformationsFitsPreDrawRunsAndLayerListeners() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTranslationX(5f);
        view.setScaleY(2f);
        view.setRotation(30f);
        view.setAlpha(0.5f);
        ViewUtils.INSTANCE.saveViewTransformation(view);
        view.setTranslationX(0f);
        view.setScaleY(1f);
        view.setRotation(0f);
        view.setAlpha(1f);
        ViewUtils.INSTANCE.restoreViewTransformation(view);
        assertEquals(5f, view.getTranslationX(), 0f);
        assertEquals(2f, view.getScaleY(), 0f);
        assertEquals(30f, view.getRotation(), 0f);
        assertEquals(0.5f, view.getAlpha(), 0f);
        view.setTag("not a transformation");
        assertThrows(IllegalStateException.class, () -> ViewUtils.INSTANCE.restoreViewTransformation(view));

        // Gives the view a 100x200 size. A 200x100 rect turned 90 degrees fits exactly at scale 1.
        // A 400x100 bitmap fits at min(100/400, 200/100) = 0.25, and a null bitmap yields 1.
        view.layout(0, 0, 100, 200);
        assertEquals(1f, ViewUtils.fitRectToView(view, 90f, new RectF(0, 0, 200, 100)), 1e-5f);
        assertEquals(0.25f, ViewUtils.INSTANCE.fitBitmapToView(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888), view, 0f), 1e-5f);
        assertEquals(1f, ViewUtils.INSTANCE.fitBitmapToView(null, view, 0f), 0f);

        AtomicInteger runs = new AtomicInteger();
        ViewUtils.INSTANCE.postOnPreDraw(view, runs::incrementAndGet);
        view.getViewTreeObserver().dispatchOnPreDraw();
        view.getViewTreeObserver().dispatchOnPreDraw();
        // Two pre-draw dispatches but one run: the posted action removes itself after its first
        // run.
        assertEquals(1, runs.get());

        // A listener used for two runs restores the view's own layer type after each.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewUtils.HardwareLayerAnimationListener listener = new ViewUtils.HardwareLayerAnimationListener(view);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        for (int run = 0; run < 2; run++) {
            listener.onAnimationStart(animator);
            assertEquals(View.LAYER_TYPE_HARDWARE, view.getLayerType());
            listener.onAnimationEnd(animator);
            assertEquals("run " + run, View.LAYER_TYPE_SOFTWARE, view.getLayerType());
        }
    }
}
