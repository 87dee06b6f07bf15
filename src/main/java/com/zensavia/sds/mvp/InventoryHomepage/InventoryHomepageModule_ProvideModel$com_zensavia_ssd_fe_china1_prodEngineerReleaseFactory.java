/*
 * Turns a module method that takes a repository and returns an int into a Factory of Integer.
 * get() fetches the repository, calls the static helper, and boxes the int result.
 */
package com.zensavia.sds.mvp.InventoryHomepage;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryHomepageModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<Integer> {
  private final InventoryHomepageModule module;

  private final Provider<IRepository> repositoryProvider;

  public InventoryHomepageModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(InventoryHomepageModule module,
      Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Integer get() {
    // The repository is requested anew on each call, and the result is autoboxed from int to
    // Integer.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static InventoryHomepageModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      InventoryHomepageModule module, Provider<IRepository> repositoryProvider) {
    return new InventoryHomepageModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  /**
   * Unlike the presenter and view helpers, this one has no null check, because a primitive int
   * cannot be null.
   */
  public static int provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(InventoryHomepageModule instance, IRepository repository) {
    return instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository);
  }
}
