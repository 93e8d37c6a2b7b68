/*
 * Supplies singleton page storage objects to Dagger. The settings come from a static slot, or from
 * a default build when none has been set. The storage implementation is chosen by whether a
 * preference key exists, and file storage is built from the processor and the chosen storage.
 * setSettings has to run before the settings are first provided, because @Singleton caches the
 * first value within a component.
 */
package io.gallero.sdk.storage

import android.app.Application
import android.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import io.gallero.sdk.persistence.CustomPageStorage
import io.gallero.sdk.persistence.InternalPageStorage
import io.gallero.sdk.persistence.PageFileStorage
import io.gallero.sdk.persistence.PageStorage
import io.gallero.sdk.persistence.PageStorageProcessor
import io.gallero.sdk.persistence.PageStorageSettings
import javax.inject.Singleton

/**
 * Dagger module for page storage.
 */
@Module
class PageStorageModule constructor(private val application: Application) {

    companion object {
        
        /**
         * Static, so it is shared by every module instance.
         */
        private var sharedSettings: PageStorageSettings? = null

        @JvmStatic
        fun setSettings(pageStorageSettings: PageStorageSettings) {
            sharedSettings = pageStorageSettings
        }

    }

    @Singleton
    @Provides
    fun createPageStorage(pageStorageSettings: PageStorageSettings): PageStorage {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
        // Only the presence of the key matters here; its value is never read.
        if (sharedPreferences.contains("CUSTOM_SDK_FILES_PATH")) {
            return CustomPageStorage(application, pageStorageSettings)
        }
        return InternalPageStorage(application, pageStorageSettings)
    }

    @Singleton
    @Provides
    fun provideSettings(): PageStorageSettings {
        // Falls back to a default-built settings object when setSettings was never called.
        return sharedSettings?:PageStorageSettings.Builder().build()
    }

    @Singleton
    @Provides
    fun createPageFileStorage(pageStorageProcessor: PageStorageProcessor, pageStorage: PageStorage) =
            PageFileStorage(pageStorageProcessor, pageStorage)

}
