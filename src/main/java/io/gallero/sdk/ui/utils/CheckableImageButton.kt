package io.gallero.sdk.ui.utils

import android.content.Context
import android.content.res.ColorStateList
import android.support.v7.widget.AppCompatImageButton
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/**
 * An image button with a checked state; a colour state list given to setColorFilter tints the
 * image by its current state (pressed, checked).
 */
class CheckableImageButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs), Checkable {

    private var checked = false
    private var colorFilterList: ColorStateList? = null

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    fun setColorFilter(colorStateList: ColorStateList) {
        colorFilterList = colorStateList
        applyColorFilter()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        applyColorFilter()
    }

    private fun applyColorFilter() {
        colorFilterList?.let { setColorFilter(it.getColorForState(drawableState, it.defaultColor)) }
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
