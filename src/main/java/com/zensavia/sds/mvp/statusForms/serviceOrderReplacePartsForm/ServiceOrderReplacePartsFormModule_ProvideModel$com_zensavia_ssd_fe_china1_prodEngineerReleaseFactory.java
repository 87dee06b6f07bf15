/*
 * Supplies an IServiceOrderReplacePartsFormModel by passing a repository from a Provider of
 * IRepository to the module's provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease method.
 * The module object is fixed at construction, while the repository is fetched again on each get.
 * Whether anything is shared between calls therefore depends on the module method and the
 * repository provider.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceOrderReplacePartsFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IServiceOrderReplacePartsFormModel> {
    private final ServiceOrderReplacePartsFormModule module;

    private final Provider<IRepository> repositoryProvider;

    public ServiceOrderReplacePartsFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(ServiceOrderReplacePartsFormModule module,
                                                                  Provider<IRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public IServiceOrderReplacePartsFormModel get() {
        return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
    }

    public static ServiceOrderReplacePartsFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
            ServiceOrderReplacePartsFormModule module, Provider<IRepository> repositoryProvider) {
        return new ServiceOrderReplacePartsFormModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
    }

    public static IServiceOrderReplacePartsFormModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            ServiceOrderReplacePartsFormModule instance, IRepository repository) {
        // A null result from the module becomes a NullPointerException with the message shown, so
        // a module that returns null fails here rather than where the model is later used.
        return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
