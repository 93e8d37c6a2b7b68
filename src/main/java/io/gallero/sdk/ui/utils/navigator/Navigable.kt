package io.gallero.sdk.ui.utils.navigator

/**
 * Something that owns a navigator; NavigatorModule hands that navigator to the presenters.
 */
interface Navigable {

    fun getNavigator(): Navigator
}
