/*
 * Draws outlines, and optionally filled areas, of the polygons a multiple-object detector reports,
 * on top of anything the view's children draw. Results arrive through handleResult, which uses the
 * polygonUpdating flag to allow at most one pending update and posts it to the view's message
 * queue. updatePolygon then either rebuilds the cached line-segment arrays and fill path, or fades
 * the stroke out and clears them once detection goes empty. dispatchDraw reads only those caches
 * and the paints, and picks the OK paint set when lastResult is OK. onSizeChanged hands the view's
 * size to PolygonHelper, which produces the points.
 */
package net.syvodor.snap.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import io.gallero.multipleobjectsscanner.model.Polygon;
import io.gallero.sdk.multipleobjects.MultipleObjectsFrameHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.syvodor.snap.R;
import net.syvodor.snap.lib.detector.DetectionResult;
import net.syvodor.snap.util.snap.PolygonHelper;

import org.jetbrains.annotations.NotNull;

/**
 * View for drawing mutiple polygons.
 */
public class MultiplePolygonsView extends View implements MultipleObjectsFrameHandler.ResultHandler {

    /**
     * Lets an ObjectAnimator drive a Paint's alpha through its getAlpha/setAlpha accessors, so the
     * fade-out animates the paint itself rather than the view.
     */
    private static final Property<Paint, Integer> PAINT_ALPHA_PROPERTY = Property.of(
        Paint.class, int.class, "alpha");

    private static final int POLYGON_FADE_OUT_DURATION_MS = 250;

    /**
     * The plain pair is used for every result except DetectionResult.OK, and the OK pair only when
     * lastResult equals OK.
     */
    private Paint strokePaint, fillPaint, strokePaintOK, fillPaintOK;

    /**
     * helper for converting polygons into line-segments for drawing
     */
    private PolygonHelper polygonHelper;

    /**
     * a path for drawing convex polygons
     */
    private Path path;

    /**
     * last detected polygon values
     */
    private List<float[]> listOfPoints = new ArrayList<>();

    /**
     * Set from the moment an update is posted until it has run, or until the fade-out it starts
     * ends or is cancelled, so handleResult drops frames instead of queueing more work.
     */
    protected AtomicBoolean polygonUpdating = new AtomicBoolean(false);

    /**
     * Fade-out started by updatePolygon, kept so that a later empty result can cancel it before
     * starting another.
     */
    private ObjectAnimator polygonAlphaAnimator;

    /**
     * should we fill the area of the polygon or just stroke the borders?
     */
    private boolean useFill = false;

    /**
     * should we fill the area of the polygon or just stroke the borders (OK)?
     */
    private boolean useFillOK = false;

    /**
     * the last result
     */
    private DetectionResult lastResult = DetectionResult.ERROR_NOTHING_DETECTED;

    /**
     * Creates polygon view
     *
     * @param context Current application context
     */
    public MultiplePolygonsView(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Creates polygon view
     *
     * @param context Current application context
     * @param attrs   XML attributes
     */
    public MultiplePolygonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    /**
     * Initialize internal state
     */
    private void initView(Context context, AttributeSet attrs) {
        // Both stroke paints start with the resource width; loadAttributes may replace widths and
        // colors when XML attributes are present.
        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(getResources().getDimension(R.dimen.polygon_stroke_width));
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);

        // Green is only a default color: useFill stays false unless an attribute or setter
        // supplies a non-transparent color, so no fill is drawn by default.
        fillPaint = new Paint();
        fillPaint.setColor(Color.GREEN);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaintOK = new Paint();
        strokePaintOK.setColor(Color.WHITE);
        strokePaintOK.setStyle(Paint.Style.STROKE);
        strokePaintOK.setStrokeWidth(getResources().getDimension(R.dimen.polygon_stroke_width));
        strokePaintOK.setAntiAlias(true);
        strokePaintOK.setStrokeCap(Paint.Cap.SQUARE);

        fillPaintOK = new Paint();
        fillPaintOK.setColor(Color.GREEN);
        fillPaintOK.setStyle(Paint.Style.FILL);

        polygonHelper = new PolygonHelper();
        path = new Path();

        if (attrs != null) {
            loadAttributes(context, attrs);
        }
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled even if a lookup throws, hence the finally block.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PolygonView);
        try {
            // A missing fill color yields TRANSPARENT, which turns filling off; any other int
            // value, even another fully transparent one with different RGB bits, turns it on.
            int color = a.getColor(R.styleable.PolygonView_polygonFillColor, Color.TRANSPARENT);
            this.useFill = color != Color.TRANSPARENT;
            this.fillPaint.setColor(color);

            int strokeColor = a.getColor(R.styleable.PolygonView_polygonStrokeColor, Color.WHITE);
            this.strokePaint.setColor(strokeColor);

            // OK colors default to the regular ones
            int fillColorOK = a.getColor(R.styleable.PolygonView_polygonFillColorOK, color);
            // A layout that sets only polygonFillColor therefore gets the same fill, and the same
            // on/off choice, for OK results.
            this.useFillOK = fillColorOK != Color.TRANSPARENT;
            this.fillPaintOK.setColor(fillColorOK);

            int strokeColorOK = a.getColor(R.styleable.PolygonView_polygonStrokeColorOK, strokeColor);
            this.strokePaintOK.setColor(strokeColorOK);

            // One width serves both stroke paints, falling back to the same resource dimension
            // applied in initView.
            float dim = a.getDimension(R.styleable.PolygonView_polygonStrokeWidth,
                getResources().getDimension(R.dimen.polygon_stroke_width));
            this.strokePaint.setStrokeWidth(dim);
            this.strokePaintOK.setStrokeWidth(dim);
        } finally {
            a.recycle();
        }
    }

    @SuppressWarnings("unused")
    public void setFillColor(int color) {
        // Passing Color.TRANSPARENT switches filling off rather than drawing an invisible fill.
        useFill = color != Color.TRANSPARENT;
        fillPaint.setColor(color);
        invalidate();
    }

    @SuppressWarnings("unused")
    public void setFillColorOK(int color) {
        useFillOK = color != Color.TRANSPARENT;
        fillPaintOK.setColor(color);
        invalidate();
    }

    @SuppressWarnings("unused")
    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    @SuppressWarnings("unused")
    public void setStrokeColorOK(int color) {
        strokePaintOK.setColor(color);
        invalidate();
    }

    @SuppressWarnings("unused")
    public void setStrokeWidth(float widthPx) {
        strokePaint.setStrokeWidth(widthPx);
        strokePaintOK.setStrokeWidth(widthPx);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);

        // The helper gets the full view rectangle from (0,0); points already in listOfPoints are
        // not recomputed, so a resize only affects later updates.
        polygonHelper.setLayout(0, 0, newWidth, newHeight);
    }

    @Override
    public boolean handleResult(final @NotNull MultipleObjectsFrameHandler.DetectedData detectedData) {
        // With nothing detected and nothing shown there is no work, so the flag is not taken.
        // Otherwise compareAndSet lets one caller claim the update; frames arriving while it is
        // held are dropped, not queued.
        if (detectedData.getDetectedPolygons().isEmpty() && listOfPoints.isEmpty()) {
            return false;
        }
        if (!polygonUpdating.compareAndSet(false, true)) {
            return false;
        }

        // The update goes through post so that listOfPoints, the path and the paints change on the
        // same thread that draws them. The method returns false on every path.
        post(new Runnable() {
            @Override
            public void run() {
                updatePolygon(detectedData.getDetectedPolygons());
            }
        });
        return false;
    }

    /**
     * Updates polygon with new data and animates the state
     *
     * @param polygons Polygon to display
     */
    protected void updatePolygon(List<Polygon> polygons) {
        // The detection went empty while polygons are still shown, so the old outlines are faded
        // out instead of updated; they are cleared when the fade ends.
        if (polygons.isEmpty() && !listOfPoints.isEmpty()) {
            // Any fade still running is cancelled before the field is replaced, so only one
            // animator drives strokePaint's alpha at a time.
            if (null != polygonAlphaAnimator) {
                polygonAlphaAnimator.cancel();
                polygonAlphaAnimator = null;
            }
            animatePolygonFadeOut();
        } else {
            // A fade may have left strokePaint's alpha below 255, down to 0, so it is restored
            // before new outlines are drawn.
            strokePaint.setAlpha(255);
            listOfPoints.clear();
            for (Polygon polygon : polygons) {
                // polygonToPoints fills the array in place; each polygon needs its own array
                // because listOfPoints keeps all of them for drawing.
                float[] pointsToDraw = new float[16]; // 4 line segments of a 4-sided polygon
                polygonHelper.polygonToPoints(polygon.getPolygonF(), pointsToDraw);
                listOfPoints.add(pointsToDraw);
                // updatePath walks every array added so far, so after the last polygon the path
                // holds all outlines; when neither fill mode is on it is skipped and dispatchDraw
                // never draws the path.
                if (useFill || useFillOK) {
                    updatePath();
                }
            }
            // Only this branch clears the flag directly; in the fade branch the animator listeners
            // clear it.
            polygonUpdating.set(false);
        }
        invalidate();
    }

    private void animatePolygonFadeOut() {
        // Animates from strokePaint's current alpha down to 0 over 250 ms. Only strokePaint fades,
        // and each frame invalidates so the view redraws with the new alpha.
        polygonAlphaAnimator = ObjectAnimator.ofInt(strokePaint, PAINT_ALPHA_PROPERTY, 0);
        polygonAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                invalidate();
            }
        });
        polygonAlphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                polygonUpdating.set(false);
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Points are cleared only when the fade ends normally, after which handleResult
                // ignores further empty results; a cancelled fade leaves the points for the update
                // that replaced it.
                listOfPoints.clear();
                polygonUpdating.set(false);
                super.onAnimationEnd(animation);
            }
        });
        polygonAlphaAnimator.setDuration(POLYGON_FADE_OUT_DURATION_MS);
        polygonAlphaAnimator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the polygons appear on top of them.
        super.dispatchDraw(canvas);
        // When lastResult is OK, the OK fill paint, stroke paint and fill switch are used
        // together; otherwise the regular set is used.
        final Paint fillPaintToUse = lastResult == DetectionResult.OK ? fillPaintOK : fillPaint;
        final Paint strokePaintToUse = lastResult == DetectionResult.OK ? strokePaintOK : strokePaint;
        final boolean useFillToUse = lastResult == DetectionResult.OK ? useFillOK : useFill;

        if (listOfPoints.isEmpty()) {
            return;
        }

        if (useFillToUse) {
            // The single path holds every polygon, so the fill is drawn once, beneath all strokes.
            canvas.drawPath(path, fillPaintToUse);
        }
        // drawLines reads each group of four floats (x0, y0, x1, y1) as one segment, so a 16-float
        // array gives four segments.
        for (float[] pointsToDraw : listOfPoints) {
            canvas.drawLines(pointsToDraw, strokePaintToUse);
        }
    }

    /**
     * Updates internal path
     */
    private void updatePath() {
        // rewind clears the contours but keeps internal storage for reuse. Each array becomes one
        // contour that starts at its first point and visits every stored coordinate pair in order.
        path.rewind();
        for (float[] lines : listOfPoints) {
            path.moveTo(lines[0], lines[1]);
            for (int i = 2; i < lines.length; i+=2) {
                path.lineTo(lines[i], lines[i+1]);
            }
        }
    }
}
