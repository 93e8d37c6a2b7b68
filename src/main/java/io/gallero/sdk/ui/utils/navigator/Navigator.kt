package io.gallero.sdk.ui.utils.navigator

/**
 * Takes the navigation events a presenter sends: either a string such as
 * "NAVIGATE_CANCEL_SNAPPING" or an event object that carries a result.
 */
interface Navigator {

    fun navigate(event: Any)
}
