/*
 * View helpers used around animations. They save and restore a view's transform through its tag,
 * run one-off work before the next draw, and compute a scale that fits rotated content into a
 * view's padded area. Two animator listeners report completion once, and one of them holds a
 * hardware layer while an animation runs. saveViewTransformation must run before
 * restoreViewTransformation, or the restore does nothing.
 */
package io.gallero.sdk.utils

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver

/**
 * Useful functions for view handling.
 */
object ViewUtils {
    val ALPHA_DEFAULT = 1.0f
    val ALPHA_TRANSPARENT = 0.0f
    val SCALE_DEFAULT = 1.0f
    val TRANSLATION_DEFAULT = 0.0f

    private val TRANSLATION_X = 0
    private val TRANSLATION_Y = 1
    private val SCALE_X = 2
    private val SCALE_Y = 3
    private val ROTATION = 4
    private val ALPHA = 5

    /**
     * Overwrites any existing tag, and the array order matches the index constants above.
     */
    fun saveViewTransformation(view: View) {
        view.tag = floatArrayOf(view.translationX, view.translationY, view.scaleX, view.scaleY,
                view.rotation, view.alpha)
    }

    /**
     * With no tag this does nothing. A tag that is not a FloatArray throws IllegalStateException.
     */
    fun restoreViewTransformation(view: View) {
        val tag = view.tag
        if (tag != null) {
            if (tag !is FloatArray) {
                throw IllegalStateException()
            }
            val transformation = tag
            view.translationX = transformation[TRANSLATION_X]
            view.translationY = transformation[TRANSLATION_Y]
            view.scaleX = transformation[SCALE_X]
            view.scaleY = transformation[SCALE_Y]
            view.rotation = transformation[ROTATION]
            view.alpha = transformation[ALPHA]
        }
    }

    /**
     * Runs once: the listener removes itself in finally, so a runnable that throws cannot run
     * again. Returning true lets the frame draw.
     */
    fun postOnPreDraw(view: View, runnable: Runnable) {
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                try {
                    runnable.run()
                } finally {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        }
        view.viewTreeObserver.addOnPreDrawListener(listener)
    }

    /**
     * The result is in global (root view) coordinates and covers only the visible part of the
     * view.
     */
    fun getViewBounds(view: View): Rect {
        val globalVisibleRect = Rect()
        view.getGlobalVisibleRect(globalVisibleRect)
        return globalVisibleRect
    }

    /**
     * Calculate scale factor required to scale [bitmap] to fit [view] bounds.
     *
     * @param bitmap Bitmap to fit.
     * @param view View to fit to.
     * @param rotation Bitmap rotation in degrees, clockwise.
     * @return Scale factor, or 1.0f if [bitmap] is null.
     */
    fun fitBitmapToView(bitmap: Bitmap?, view: View, rotation: Float): Float {
        if (bitmap == null) {
            return SCALE_DEFAULT
        }
        val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        return fitRectToView(view, rotation, rect)
    }

    /**
     * Calculate scale factor required to scale [drawable] to fit [view] bounds.
     *
     * @param drawable Drawable to fit.
     * @param view View to fit to.
     * @param rotation Drawable rotation in degrees, clockwise.
     * @return Scale factor, or 1.0f if [drawable] is null.
     */
    fun fitDrawableToView(drawable: Drawable?, view: View, rotation: Float): Float {
        if (drawable == null) {
            return SCALE_DEFAULT
        }
        val rect = RectF(0.0f, 0.0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        return fitRectToView(view, rotation, rect)
    }

    @JvmStatic
    fun fitRectToView(view: View, rotation: Float, imageBounds: RectF): Float {
        // The target is the content area inside the padding.
        val viewRect = RectF(0.0f, 0.0f, (view.width - view.paddingLeft - view.paddingRight).toFloat(),
                (view.height - view.paddingBottom - view.paddingTop).toFloat())
        val matrix = Matrix()
        matrix.setRotate(rotation, imageBounds.centerX(), imageBounds.centerY())
        // mapRect replaces the caller's imageBounds with the axis-aligned box of the rotated
        // shape.
        matrix.mapRect(imageBounds)
        matrix.reset()
        // FILL scales x and y on their own, so taking the smaller scale keeps the whole box inside
        // the view. A 200x100 image at 90 degrees becomes 100x200, and in a 400x400 view that
        // gives 4 and 2, so the result is 2.
        matrix.setRectToRect(imageBounds, viewRect, Matrix.ScaleToFit.FILL)
        val values = FloatArray(9)
        matrix.getValues(values)
        return Math.min(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y])
    }

    /**
     * Calls onAnimationFinished at most once per start, even if onAnimationEnd arrives again. The
     * flag resets on each start.
     */
    open class DefaultAnimationListener : Animator.AnimatorListener {
        private var ended: Boolean = false

        override fun onAnimationStart(animator: Animator) {
            ended = false
        }

        override fun onAnimationEnd(animator: Animator) {
            if (ended) {
                return
            }
            onAnimationFinished(animator)
            ended = true
        }

        open fun onAnimationFinished(animator: Animator) {}

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationRepeat(animator: Animator) {}
    }

    /**
     * Records the view's layer type at construction, switches to a hardware layer at start and
     * restores the recorded type when finished. It must be built before anything else changes the
     * layer type.
     */
    class HardwareLayerAnimationListener(private val view: View) : DefaultAnimationListener() {
        private val layerType: Int

        init {
            this.layerType = view.layerType
        }

        override fun onAnimationStart(animator: Animator) {
            super.onAnimationStart(animator)
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        override fun onAnimationFinished(animator: Animator) {
            view.setLayerType(layerType, null)
        }
    }

    /**
     * Returning false from onCreateActionMode stops the action mode from starting, so setting this
     * callback suppresses it.
     */
    var DISABLED_ACTIONMODE_CALLBACK: ActionMode.Callback = object : ActionMode.Callback {

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

    }

}
