/*
 * Checks the camera permission against the injected Context; it only reads the current grant and
 * never requests one.
 */
package io.gallero.sdk.ui.view.interactor

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat

import javax.inject.Inject

/**
 * Answers whether the app holds the camera permission now.
 */
class CheckCameraPermissionUseCase @Inject constructor(private val context: Context) {

    /**
     * Nothing is cached, so a grant made in the settings shows at the next call.
     */
    fun execute(): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}
