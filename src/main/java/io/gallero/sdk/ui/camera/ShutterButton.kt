package io.gallero.sdk.ui.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View

import io.gallero.sdk.R

/**
 * The round shutter button: an outer ring and an inner disc, in the auto colours while auto
 * snapping is on and in the manual colours otherwise. It is drawn faded while disabled.
 */
class ShutterButton(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var autoOuterColor = ContextCompat.getColor(context, R.color.shutter_button_outer_color)
    private var autoInnerColor = ContextCompat.getColor(context, R.color.colorAccent)
    private var manualOuterColor = ContextCompat.getColor(context, R.color.shutter_button_outer_color)
    private var manualInnerColor = ContextCompat.getColor(context, R.color.shutter_button_outer_color)
    private var autoSnapping = false
    private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        isClickable = true
    }

    fun setAutoSnapping(autoSnapping: Boolean) {
        this.autoSnapping = autoSnapping
        invalidate()
    }

    fun setShutterButtonAutoOuterColor(color: Int) {
        autoOuterColor = color
        invalidate()
    }

    fun setShutterButtonAutoInnerColor(color: Int) {
        autoInnerColor = color
        invalidate()
    }

    fun setShutterButtonManualOuterColor(color: Int) {
        manualOuterColor = color
        invalidate()
    }

    fun setShutterButtonManualInnerColor(color: Int) {
        manualInnerColor = color
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = Math.min(width, height) / 2f
        val ringWidth = radius * RING_FRACTION
        outerPaint.color = if (autoSnapping) autoOuterColor else manualOuterColor
        outerPaint.strokeWidth = ringWidth
        innerPaint.color = if (autoSnapping) autoInnerColor else manualInnerColor
        canvas.drawCircle(width / 2f, height / 2f, radius - ringWidth / 2, outerPaint)
        canvas.drawCircle(width / 2f, height / 2f, radius - ringWidth * 2, innerPaint)
    }

    companion object {
        private const val RING_FRACTION = 0.12f
        private const val DISABLED_ALPHA = 0.5f
    }
}
