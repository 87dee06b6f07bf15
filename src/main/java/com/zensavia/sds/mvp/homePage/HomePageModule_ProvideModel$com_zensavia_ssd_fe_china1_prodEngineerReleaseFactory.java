/*
 * Exposes HomePageModule's model method as a Factory of IHomePageModel. get() pulls a repository
 * from the held provider and hands it, together with the module, to the static helper. The helper
 * calls the module method and throws with a fixed message if that method returns null. The class
 * holds only the two references it was built with.
 */
package com.zensavia.sds.mvp.homePage;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePageModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
    implements Factory<IHomePageModel> {
  private final HomePageModule module;

  private final Provider<IRepository> repositoryProvider;

  public HomePageModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
      HomePageModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IHomePageModel get() {
    // A repository is requested on every call; whether a new model results is up to the module
    // method.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static HomePageModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      HomePageModule module, Provider<IRepository> repositoryProvider) {
    return new HomePageModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(
        module, repositoryProvider);
  }

  public static IHomePageModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
      HomePageModule instance, IRepository repository) {
    // Enforces the non-null contract of the module method at the moment of provision, so a null
    // never reaches a consumer.
    return Preconditions.checkNotNull(
        instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            repository
        ),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
