package io.gallero.sdk.ui.di.components

import dagger.Component

import io.gallero.sdk.ui.di.modules.NavigatorModule
import io.gallero.sdk.ui.view.camera.CameraFragment
import io.gallero.sdk.ui.di.scopes.PerFragment

@PerFragment
@Component(dependencies = [SDKUIComponent::class], modules = [NavigatorModule::class])
interface CameraComponent {

    fun inject(cameraFragment: CameraFragment)
}
