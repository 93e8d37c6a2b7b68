package io.gallero.sdk.ui.di.scopes

import javax.inject.Scope

/**
 * Scope of SDKUIComponent, one per activity; Dagger lets a component depend on the @Singleton
 * SdkComponent only under a scope of its own.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
