package io.gallero.sdk.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout

/**
 * A toggle button made of other views: its checked state goes to every Checkable view inside it
 * and into its drawable state (state_checked).
 */
class CheckableFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), Checkable {

    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            setCheckedInside(this, checked)
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    private fun setCheckedInside(group: ViewGroup, checked: Boolean) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is Checkable) {
                child.isChecked = checked
            }
            if (child is ViewGroup) {
                setCheckedInside(child, checked)
            }
        }
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
