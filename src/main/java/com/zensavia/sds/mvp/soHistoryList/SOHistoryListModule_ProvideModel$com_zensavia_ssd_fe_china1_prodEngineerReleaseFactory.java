/*
 * Supplies ISOHistoryListModel by calling the module's provideModel method with a repository taken
 * from its provider. get() fetches the repository on each call and hands it to the static helper,
 * which rejects a null result from the module.
 */
package com.zensavia.sds.mvp.soHistoryList;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SOHistoryListModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ISOHistoryListModel> {

    private final SOHistoryListModule module;

    private final Provider<IRepository> repositoryProvider;

    public SOHistoryListModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(SOHistoryListModule module, Provider<IRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ISOHistoryListModel get() {
        // Each get() makes a new module call; the result is not kept here.
        return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
    }

    public static SOHistoryListModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(SOHistoryListModule module, Provider<IRepository> repositoryProvider) {
        return new SOHistoryListModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
    }

    public static ISOHistoryListModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(SOHistoryListModule module, IRepository repository) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
