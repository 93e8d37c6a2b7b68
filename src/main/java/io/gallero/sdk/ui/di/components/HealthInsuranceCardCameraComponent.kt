package io.gallero.sdk.ui.di.components

import dagger.Component

import io.gallero.sdk.ui.di.modules.NavigatorModule
import io.gallero.sdk.ui.view.hic.HealthInsuranceCardCameraFragment
import io.gallero.sdk.ui.di.scopes.PerFragment

@PerFragment
@Component(dependencies = [SDKUIComponent::class], modules = [NavigatorModule::class])
interface HealthInsuranceCardCameraComponent {

    fun inject(healthInsuranceCardCameraFragment: HealthInsuranceCardCameraFragment)
}
