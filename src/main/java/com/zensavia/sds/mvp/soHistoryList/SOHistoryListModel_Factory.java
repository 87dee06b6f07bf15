/*
 * Makes SOHistoryListModel instances from a repository provider: get() asks the provider on each
 * call and builds a new model, while newInstance builds one from a repository already in hand.
 */
package com.zensavia.sds.mvp.soHistoryList;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SOHistoryListModel_Factory implements Factory<SOHistoryListModel> {

    private final Provider<IRepository> repositoryProvider;

    public SOHistoryListModel_Factory(Provider<IRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SOHistoryListModel get() {
        // There is no caching, so two get() calls yield two models, though they may share a
        // repository if its provider returns the same one.
        return new SOHistoryListModel(repositoryProvider.get());
    }

    public static SOHistoryListModel_Factory create(Provider<IRepository> repositoryProvider) {
        return new SOHistoryListModel_Factory(repositoryProvider);
    }

    public static SOHistoryListModel newInstance(IRepository repository) {
        return new SOHistoryListModel(repository);
    }
}
