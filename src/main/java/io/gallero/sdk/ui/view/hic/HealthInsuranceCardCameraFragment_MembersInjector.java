/*
 * Fills the two injectable fields of a HealthInsuranceCardCameraFragment. create or the
 * constructor only stores a Provider for each dependency, and injectMembers later takes one value
 * from each Provider and assigns it through the static inject methods, the permission use case
 * first and then the presenter. The static methods can also set a single field without an injector
 * instance.
 */
package io.gallero.sdk.ui.view.hic;

import dagger.MembersInjector;

import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

public final class HealthInsuranceCardCameraFragment_MembersInjector
        implements MembersInjector<HealthInsuranceCardCameraFragment> {
    private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

    private final Provider<HealthInsuranceCardCameraPresenter> healthInsuranceCardCameraPresenterProvider;

    public HealthInsuranceCardCameraFragment_MembersInjector(
            Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
            Provider<HealthInsuranceCardCameraPresenter> healthInsuranceCardCameraPresenterProvider) {
        this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
        this.healthInsuranceCardCameraPresenterProvider = healthInsuranceCardCameraPresenterProvider;
    }

    public static MembersInjector<HealthInsuranceCardCameraFragment> create(
            Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider,
            Provider<HealthInsuranceCardCameraPresenter> healthInsuranceCardCameraPresenterProvider) {
        return new HealthInsuranceCardCameraFragment_MembersInjector(
                checkCameraPermissionUseCaseProvider, healthInsuranceCardCameraPresenterProvider);
    }

    @Override
    public void injectMembers(HealthInsuranceCardCameraFragment instance) {
        // The providers are queried again on every injectMembers call, so whether the fragment
        // gets a new or a shared object depends on how each Provider is bound.
        injectCheckCameraPermissionUseCase(instance, checkCameraPermissionUseCaseProvider.get());
        injectHealthInsuranceCardCameraPresenter(instance, healthInsuranceCardCameraPresenterProvider.get());
    }

    public static void injectCheckCameraPermissionUseCase(HealthInsuranceCardCameraFragment instance,
                                                          CheckCameraPermissionUseCase checkCameraPermissionUseCase) {
        // Writes the field directly, so the fragment field must stay accessible from this package.
        instance.checkCameraPermissionUseCase = checkCameraPermissionUseCase;
    }

    public static void injectHealthInsuranceCardCameraPresenter(HealthInsuranceCardCameraFragment instance,
                                                                HealthInsuranceCardCameraPresenter healthInsuranceCardCameraPresenter) {
        instance.healthInsuranceCardCameraPresenter = healthInsuranceCardCameraPresenter;
    }
}
