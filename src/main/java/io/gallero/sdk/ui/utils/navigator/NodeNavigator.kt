package io.gallero.sdk.ui.utils.navigator

import android.app.Activity

import fj.data.List

/**
 * A navigator that acts on a bound target (the hosting activity) through a list of nodes. The
 * first node that accepts an event handles it; an event no node accepts, or one sent while no
 * target is bound, is dropped.
 */
open class NodeNavigator<T>(private val nodes: List<NavigationNode<T>>) : Navigator {

    private var target: T? = null

    /**
     * A null activity (a detached fragment) leaves the navigator unbound.
     */
    @Suppress("UNCHECKED_CAST")
    fun bind(activity: Activity?) {
        target = activity as T?
    }

    fun unbind() {
        target = null
    }

    override fun navigate(event: Any) {
        val boundTarget = target ?: return
        for (node in nodes) {
            if (node.accepts(event)) {
                node.navigate(boundTarget, event)
                return
            }
        }
    }

    interface NavigationNode<T> {

        fun accepts(event: Any): Boolean

        fun navigate(target: T, event: Any)
    }
}
