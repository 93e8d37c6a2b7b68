package io.gallero.sdk.ui.di.components

import android.content.Context

import dagger.Component

import io.gallero.sap.SapManager
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.ui.di.modules.RXModule
import io.gallero.sdk.ui.di.scopes.PerActivity

import io.reactivex.Scheduler

import javax.inject.Named

import net.syvodor.snap.injection.SdkComponent

/**
 * Built once per activity (BaseActivity); it passes on to the screen components what they take
 * from the SDK and the schedulers.
 */
@PerActivity
@Component(dependencies = [SdkComponent::class], modules = [RXModule::class])
interface SDKUIComponent {

    fun context(): Context

    fun sapManager(): SapManager

    fun pageFileStorage(): PageFileStorage

    @Named(RXModule.MAIN_THREAD)
    fun mainThreadScheduler(): Scheduler

    @Named(RXModule.IO)
    fun ioScheduler(): Scheduler
}
