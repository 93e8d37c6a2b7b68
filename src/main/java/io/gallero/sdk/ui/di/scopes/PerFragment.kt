package io.gallero.sdk.ui.di.scopes

import javax.inject.Scope

/**
 * Scope of the screen components, one per fragment, below SDKUIComponent's PerActivity.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
