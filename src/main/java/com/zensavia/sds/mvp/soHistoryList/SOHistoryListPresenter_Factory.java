/*
 * Builds SOHistoryListPresenter from a view, a model and a scheduler provider. get() reads all
 * three providers in that order and passes them to the constructor, making a new presenter on each
 * call; newInstance does the same from values already obtained.
 */
package com.zensavia.sds.mvp.soHistoryList;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SOHistoryListPresenter_Factory implements Factory<SOHistoryListPresenter> {
    /**
     * The view and model fields are typed to interfaces, so providers such as the module's
     * ProvideView and ProvideModel factories can fill them.
     */
    private final Provider<ISOHistoryListView> viewProvider;

    private final Provider<ISOHistoryListModel> modelProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public SOHistoryListPresenter_Factory(Provider<ISOHistoryListView> viewProvider, Provider<ISOHistoryListModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public SOHistoryListPresenter get() {
        // There are no null checks here: a null from any provider reaches the constructor
        // unchanged.
        return new SOHistoryListPresenter(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
    }

    public static SOHistoryListPresenter_Factory create(Provider<ISOHistoryListView> viewProvider,
            Provider<ISOHistoryListModel> modelProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new SOHistoryListPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
    }

    public static SOHistoryListPresenter newInstance(ISOHistoryListView view, ISOHistoryListModel model, SchedulerProvider schedulerProvider) {
        return new SOHistoryListPresenter(view, model, schedulerProvider);
    }
}
