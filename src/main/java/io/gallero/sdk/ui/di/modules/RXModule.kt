package io.gallero.sdk.ui.di.modules

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Named

/**
 * The schedulers the presenters work on: the main thread for views and navigation, the IO pool
 * for writing pages.
 */
@Module
class RXModule {

    @Provides
    @Named(MAIN_THREAD)
    fun provideMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    @Provides
    @Named(IO)
    fun provideIOScheduler(): Scheduler = Schedulers.io()

    companion object {
        const val MAIN_THREAD = "mainThread"
        const val IO = "io"
    }
}
