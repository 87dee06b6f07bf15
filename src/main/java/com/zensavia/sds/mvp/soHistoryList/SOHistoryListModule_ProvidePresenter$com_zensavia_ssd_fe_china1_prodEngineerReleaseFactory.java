/*
 * Supplies ISOHistoryListPresenter from the module's providePresenter method, given a concrete
 * SOHistoryListModel and a SchedulerProvider. In DaggerSOHistoryListComponent this factory is
 * wrapped in DoubleCheck, so there its get() runs once per component and takes a fresh model and
 * the scheduler at that moment.
 */
package com.zensavia.sds.mvp.soHistoryList;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SOHistoryListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ISOHistoryListPresenter> {

    private final SOHistoryListModule module;

    /**
     * Typed to the concrete model class rather than ISOHistoryListModel, so it cannot be fed by
     * the ProvideModel factory, whose get() returns the interface type; the component feeds it
     * from SOHistoryListModel_Factory instead.
     */
    private final Provider<SOHistoryListModel> modelProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public SOHistoryListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(SOHistoryListModule module, Provider<SOHistoryListModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ISOHistoryListPresenter get() {
        // Both providers are read in argument order, model first, and the module's result then
        // goes through the null check below.
        return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
    }

    public static SOHistoryListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(SOHistoryListModule module, Provider<SOHistoryListModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new SOHistoryListModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
    }

    public static ISOHistoryListPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(SOHistoryListModule module, SOHistoryListModel model, SchedulerProvider schedulerProvider) {
        // A null from the module throws NullPointerException with this message and is never cached
        // by DoubleCheck.
        return Preconditions.checkNotNull(module.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
