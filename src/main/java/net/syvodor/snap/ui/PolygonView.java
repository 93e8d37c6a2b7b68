/*
 * Draws the outline of the detected document over the camera preview. Detection results arrive
 * through handleResult on the frame thread, which posts updatePolygon to the UI thread.
 * updatePolygon has PolygonHelper turn the corners into pixel line segments, using the size
 * recorded in onSizeChanged, builds a closed fill path and invalidates so onDraw can repaint. An
 * AtomicBoolean lets only one update wait at a time, so frames that arrive meanwhile are dropped.
 * Paints come in a regular and an OK pair, and onDraw picks the pair by whether the last result is
 * DetectionResult.OK.
 */
package net.syvodor.snap.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.syvodor.snap.R;
import net.syvodor.snap.camera.ContourDetectorFrameHandler;
import net.syvodor.snap.lib.detector.DetectionResult;
import net.syvodor.snap.util.snap.PolygonHelper;

/**
 * View for drawing the polygon of the document detected in the camera preview, in the OK colours
 * when the detection result is OK.
 */
public class PolygonView extends View implements ContourDetectorFrameHandler.ResultHandler {

    /**
     * onDraw uses the OK pair only when lastResult is DetectionResult.OK. The stroke paints start
     * white with the dimension-resource width, and the fill paints only get FILL style until a
     * colour is set.
     */
    private Paint strokePaint, fillPaint, strokePaintOK, fillPaintOK;

    /**
     * helper for converting the polygon into line-segments for drawing
     */
    private PolygonHelper polygonHelper;

    /**
     * a path for filling the polygon
     */
    private Path path;

    /**
     * last detected polygon as 4 line segments (x0, y0, x1, y1); empty when nothing is shown
     */
    private float[] points = new float[16];
    /**
     * Gates onDraw. When it is false, points and path keep their old contents but are not drawn.
     */
    private boolean hasPolygon = false;

    /**
     * Set while a posted update is pending so handleResult drops frames instead of queueing more
     * work.
     */
    protected AtomicBoolean polygonUpdating = new AtomicBoolean(false);

    /**
     * True only when the fill colour is not Color.TRANSPARENT. This lets onDraw skip the path
     * entirely instead of painting it invisibly.
     */
    private boolean useFill = false;
    private boolean useFillOK = false;

    /**
     * the last result
     */
    private DetectionResult lastResult = DetectionResult.ERROR_NOTHING_DETECTED;

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Base stroke width, which the polygonStrokeWidth attribute can override in
        // loadAttributes.
        float strokeWidth = getResources().getDimension(R.dimen.polygon_stroke_width);
        strokePaint = strokePaint(strokeWidth);
        // A separate Paint, so the OK colour can change without touching the regular stroke.
        strokePaintOK = strokePaint(strokeWidth);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaintOK = new Paint();
        fillPaintOK.setStyle(Paint.Style.FILL);

        polygonHelper = new PolygonHelper();
        path = new Path();

        // Without attributes the defaults set above stay in force: white strokes and no fill.
        if (attrs != null) {
            loadAttributes(context, attrs);
        }
    }

    private static Paint strokePaint(float strokeWidth) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        return paint;
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PolygonView);
        try {
            // Transparent, the default, means no fill.
            setFillColor(a.getColor(R.styleable.PolygonView_polygonFillColor, Color.TRANSPARENT));
            // Kept in a local so the OK stroke colour below can fall back to it.
            int strokeColor = a.getColor(R.styleable.PolygonView_polygonStrokeColor, Color.WHITE);
            strokePaint.setColor(strokeColor);
            // OK colors default to the regular ones
            setFillColorOK(a.getColor(R.styleable.PolygonView_polygonFillColorOK, fillPaint.getColor()));
            // Both OK defaults read the regular values only after those have been applied. If
            // these lines moved above, an unset OK attribute would fall back to transparent fill
            // and white stroke instead of the configured colours.
            strokePaintOK.setColor(a.getColor(R.styleable.PolygonView_polygonStrokeColorOK, strokeColor));
            // The default is the width set in initView, and the result goes to both paints so the
            // outline keeps its width when the state changes.
            float width = a.getDimension(R.styleable.PolygonView_polygonStrokeWidth, strokePaint.getStrokeWidth());
            strokePaint.setStrokeWidth(width);
            strokePaintOK.setStrokeWidth(width);
        } finally {
            // recycle runs in finally, so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    public void setFillColor(int color) {
        // Only the exact value Color.TRANSPARENT (0) turns the fill off. A colour with zero alpha
        // but other bits set still counts as a fill.
        useFill = color != Color.TRANSPARENT;
        fillPaint.setColor(color);
        invalidate();
    }

    public void setFillColorOK(int color) {
        useFillOK = color != Color.TRANSPARENT;
        fillPaintOK.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeColorOK(int color) {
        strokePaintOK.setColor(color);
        invalidate();
    }

    /**
     * The pixel width goes to both paints so regular and OK outlines match.
     */
    public void setStrokeWidth(int widthPx) {
        strokePaint.setStrokeWidth(widthPx);
        strokePaintOK.setStrokeWidth(widthPx);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        // The helper maps corners into (0, 0, width, height). Until this runs, width and height
        // are 0 and every corner lands at (0, 0). Example: in an 800×600 view, corner (0.5, 0.25)
        // becomes (400, 150).
        polygonHelper.setLayout(0, 0, newWidth, newHeight);
    }

    /**
     * Called on the thread that delivered the preview frame; the update runs on the UI thread.
     */
    @Override
    public boolean handleResult(final ContourDetectorFrameHandler.DetectedFrame detectedFrame) {
        // Succeeds only when no update is pending and marks one as pending. Otherwise this frame
        // is dropped, so a slow UI thread never builds a queue.
        if (!polygonUpdating.compareAndSet(false, true)) {
            return false;
        }
        // View state is touched only on the UI thread. The runnable captures this frame's polygon
        // and result.
        post(new Runnable() {
            @Override
            public void run() {
                updatePolygon(detectedFrame.polygon, detectedFrame.detectionResult);
            }
        });
        // Returns false whether the frame was posted or dropped.
        return false;
    }

    /**
     * Shows the polygon (four corners) with the result it came with; an empty polygon clears the
     * view.
     */
    protected void updatePolygon(List<PointF> polygon, DetectionResult result) {
        lastResult = result;
        // An empty polygon clears the display without touching points or path. onDraw simply stops
        // drawing them.
        hasPolygon = !polygon.isEmpty();
        if (hasPolygon) {
            // Fills points with one (x0, y0, x1, y1) segment per corner in view pixels.
            polygonHelper.polygonToPoints(polygon, points);
            // Drops the previous outline before the new one is traced.
            path.rewind();
            path.moveTo(points[0], points[1]);
            // Each segment's end sits at indices 2, 6, 10 and 14. Starting at corner 0, the path
            // therefore visits corners 1, 2, 3 and then 0 again, which makes close a formality.
            for (int i = 2; i < points.length; i += 4) {
                path.lineTo(points[i], points[i + 1]);
            }
            path.close();
        }
        // Cleared on the UI thread only after points and path are rebuilt, so handleResult can
        // post the next frame without two runnables writing the same arrays.
        polygonUpdating.set(false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a non-empty polygon arrives, or after an empty one clears the
        // view.
        if (!hasPolygon) {
            return;
        }
        boolean ok = lastResult == DetectionResult.OK;
        // The fill is drawn first so the stroke stays on top. It is skipped when the colour for
        // the current state is transparent.
        if (ok ? useFillOK : useFill) {
            canvas.drawPath(path, ok ? fillPaintOK : fillPaint);
        }
        // drawLines reads the array four floats per line: 16 floats give the four edges.
        canvas.drawLines(points, ok ? strokePaintOK : strokePaint);
    }
}
