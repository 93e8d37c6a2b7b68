/*
 * Overrides only the base directory of InternalPageStorage, reading it from the default shared
 * preferences on every call, so a changed preference moves all later lookups.
 */
package io.gallero.sdk.persistence

import android.app.Application
import android.preference.PreferenceManager
import java.io.File
import java.io.IOException

/**
 * Page files under the directory the app named in the preference CUSTOM_SDK_FILES_PATH, laid out
 * as in InternalPageStorage.
 */
class CustomPageStorage(
        private val application: Application,
        settings: PageStorageSettings
) : InternalPageStorage(application, settings) {

    @Throws(IOException::class)
    override fun getBaseDirectory(): File {
        // A missing preference throws here; a named directory that does not exist yet is created
        // later by the base class's mkdirs.
        val path = PreferenceManager.getDefaultSharedPreferences(application).getString("CUSTOM_SDK_FILES_PATH", null)
                ?: throw IOException("CUSTOM_SDK_FILES_PATH names no directory")
        return File(path)
    }
}
