/*
 * Exposes the add-attachment model as ISOAddAttachmentModel by calling the module's model method
 * with a repository. get() resolves the repository on each call and passes it through the static
 * helper, which throws a NullPointerException if the module returns null. Callers receive the
 * interface type rather than the concrete model.
 */
package com.zensavia.sds.mvp.soAddAttachment;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SOAddAttachmentModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ISOAddAttachmentModel> {
  private final SOAddAttachmentModule module;

  private final Provider<IRepository> repositoryProvider;

  public SOAddAttachmentModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      SOAddAttachmentModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ISOAddAttachmentModel get() {
    // The repository is resolved before the module is called, so a failing repository provider
    // stops the call before the module method runs.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
        module, repositoryProvider.get());
  }

  public static SOAddAttachmentModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
      create(SOAddAttachmentModule module, Provider<IRepository> repositoryProvider) {
    return new SOAddAttachmentModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, repositoryProvider);
  }

  public static ISOAddAttachmentModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      SOAddAttachmentModule instance, IRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
