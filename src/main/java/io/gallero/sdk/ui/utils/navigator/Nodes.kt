package io.gallero.sdk.ui.utils.navigator

import fj.data.List

/**
 * Builds navigation nodes from a predicate on the event and an action on the target.
 */
object Nodes {

    /**
     * Accepts an event equal to one of the given values.
     */
    fun <E> anyOf(events: List<E>): (E) -> Boolean = { event -> events.exists { it == event } }

    fun <T> actionNode(predicate: (Any) -> Boolean, action: (T) -> Unit): NodeNavigator.NavigationNode<T> =
            actionNode<T, Any>(predicate) { target, _ -> action(target) }

    @JvmName("actionNodeWithEvent")
    fun <T> actionNode(predicate: (Any) -> Boolean, action: (T, Any) -> Unit): NodeNavigator.NavigationNode<T> =
            actionNode<T, Any>(predicate, action)

    /**
     * The event is cast to E unchecked, so E should be a type every event sent has (Any).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T, E> actionNode(predicate: (E) -> Boolean, action: (T, E) -> Unit): NodeNavigator.NavigationNode<T> =
            object : NodeNavigator.NavigationNode<T> {
                override fun accepts(event: Any): Boolean = predicate(event as E)

                override fun navigate(target: T, event: Any) = action(target, event as E)
            }
}
