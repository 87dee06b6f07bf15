/*
 * Makes IncidentChatModel instances for Dagger: each get asks the repository provider for a
 * repository and passes it to the model's constructor. Nothing is cached here, so every call
 * yields a new model. newInstance skips the provider for callers that already hold a repository.
 */
package com.zensavia.sds.mvp.timelinechat;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncidentChatModel_Factory implements Factory<IncidentChatModel> {
    private final Provider<IRepository> repositoryProvider;

    public IncidentChatModel_Factory(Provider<IRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public IncidentChatModel get() {
        return new IncidentChatModel(repositoryProvider.get());
    }

    public static IncidentChatModel_Factory create(Provider<IRepository> repositoryProvider) {
        return new IncidentChatModel_Factory(repositoryProvider);
    }

    /**
     * Proxies {@link IncidentChatModel#IncidentChatModel(IRepository)}.
     */
    public static IncidentChatModel newInstance(IRepository repository) {
        return new IncidentChatModel(repository);
    }
}
