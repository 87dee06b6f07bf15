/*
 * Turns the SettingsModule's model method into a Factory of ISettingsModel. get fetches a
 * repository from the provider and passes it, together with the stored module, to the static
 * helper. The helper calls the module and refuses a null result, so callers of get never receive
 * null.
 */
package com.zensavia.sds.mvp.more.settings;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ISettingsModel> {
  private final SettingsModule module;

  private final Provider<IRepository> repositoryProvider;

  public SettingsModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      SettingsModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ISettingsModel get() {
    // Each call asks the provider for a repository and the module for a result. No value is
    // remembered between calls.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static SettingsModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      SettingsModule module, Provider<IRepository> repositoryProvider) {
    return new SettingsModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  public static ISettingsModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      SettingsModule instance, IRepository repository) {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of passing null downstream.
    return Preconditions.checkNotNull(instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
