/*
 * Fills the presenter field of a ServiceOrderReplacePartsFormActivity from a Provider of
 * IServiceOrderReplacePartsFormPresenter. The component in this package does not build this
 * injector; it calls the static injectPresenter directly with its own cached presenter.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceOrderReplacePartsFormActivity_MembersInjector implements MembersInjector<ServiceOrderReplacePartsFormActivity> {
    private final Provider<IServiceOrderReplacePartsFormPresenter> presenterProvider;

    public ServiceOrderReplacePartsFormActivity_MembersInjector(Provider<IServiceOrderReplacePartsFormPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ServiceOrderReplacePartsFormActivity> create(Provider<IServiceOrderReplacePartsFormPresenter> presenterProvider) {
        return new ServiceOrderReplacePartsFormActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ServiceOrderReplacePartsFormActivity instance) {
        // Pulls a value from the provider on each injection; nothing is cached here.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ServiceOrderReplacePartsFormActivity instance, IServiceOrderReplacePartsFormPresenter presenter) {
        // Writes the field directly, so the activity's presenter field cannot be private.
        instance.presenter = presenter;
    }
}
