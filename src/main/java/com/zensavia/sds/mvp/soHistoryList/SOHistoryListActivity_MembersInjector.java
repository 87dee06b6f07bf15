/*
 * Sets the presenter field of SOHistoryListActivity, either through injectMembers with a stored
 * provider or directly through the static injectPresenter, which is the path the component uses.
 */
package com.zensavia.sds.mvp.soHistoryList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SOHistoryListActivity_MembersInjector implements MembersInjector<SOHistoryListActivity> {

    private final Provider<ISOHistoryListPresenter> presenterProvider;

    public SOHistoryListActivity_MembersInjector(Provider<ISOHistoryListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SOHistoryListActivity> create(Provider<ISOHistoryListPresenter> presenterProvider) {
        return new SOHistoryListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SOHistoryListActivity instance) {
        // Calls get() once per injection, so whether activities share a presenter depends on the
        // provider passed to create().
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SOHistoryListActivity instance, ISOHistoryListPresenter presenter) {
        // A plain field write with no null check; the field must be visible in this package.
        instance.presenter = presenter;
    }
}
