/*
 * Creates SOAddAttachmentModel through its constructor from a repository supplied by a provider.
 * get() resolves the repository and builds a new model on each call, and newInstance() does the
 * same from a repository already in hand. The result is not null-checked.
 */
package com.zensavia.sds.mvp.soAddAttachment;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SOAddAttachmentModel_Factory implements Factory<SOAddAttachmentModel> {
  private final Provider<IRepository> repositoryProvider;

  public SOAddAttachmentModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SOAddAttachmentModel get() {
    return new SOAddAttachmentModel(repositoryProvider.get());
  }

  public static SOAddAttachmentModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new SOAddAttachmentModel_Factory(repositoryProvider);
  }

  public static SOAddAttachmentModel newInstance(IRepository repository) {
    return new SOAddAttachmentModel(repository);
  }
}
