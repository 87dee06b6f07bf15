/*
 * Sets the presenter field of a ServiceOrderReassignFormActivity through Dagger's MembersInjector
 * contract. The value comes from a Provider of IServiceOrderReassignFormPresenter, or from a
 * static call that passes a presenter without any provider.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm;

import com.zensavia.sds.mvp.serviceOrderList.IServiceOrderReassignFormPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceOrderReassignFormActivity_MembersInjector implements MembersInjector<ServiceOrderReassignFormActivity> {
    private final Provider<IServiceOrderReassignFormPresenter> presenterProvider;

    public ServiceOrderReassignFormActivity_MembersInjector(Provider<IServiceOrderReassignFormPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ServiceOrderReassignFormActivity> create(Provider<IServiceOrderReassignFormPresenter> presenterProvider) {
        return new ServiceOrderReassignFormActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ServiceOrderReassignFormActivity instance) {
        // Asks the provider for a value on every call, so whether activities share one presenter
        // depends on how that provider was scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ServiceOrderReassignFormActivity instance, IServiceOrderReassignFormPresenter presenter) {
        // Writes the field directly, so the activity's presenter field must be visible from this
        // package and cannot be private.
        instance.presenter = presenter;
    }
}
