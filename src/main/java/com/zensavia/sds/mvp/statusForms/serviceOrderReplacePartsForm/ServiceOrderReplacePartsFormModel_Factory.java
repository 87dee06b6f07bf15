/*
 * Builds ServiceOrderReplacePartsFormModel objects by passing a repository, read from a Provider
 * of IRepository, to the model's constructor. The component in this package uses this factory as
 * the model source for the presenter.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceOrderReplacePartsFormModel_Factory implements Factory<ServiceOrderReplacePartsFormModel> {
    private final Provider<IRepository> repositoryProvider;

    public ServiceOrderReplacePartsFormModel_Factory(Provider<IRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ServiceOrderReplacePartsFormModel get() {
        // Creates a new model on every call and reads the repository only at that moment, not when
        // the factory is created.
        return newInstance(repositoryProvider.get());
    }

    public static ServiceOrderReplacePartsFormModel_Factory create(Provider<IRepository> repositoryProvider) {
        return new ServiceOrderReplacePartsFormModel_Factory(repositoryProvider);
    }

    public static ServiceOrderReplacePartsFormModel newInstance(IRepository repository) {
        return new ServiceOrderReplacePartsFormModel(repository);
    }
}
