/*
 * Writes the presenter field of a HomePageFragment. This happens either through injectMembers,
 * using a held provider, or directly through the static injectPresenter, which the home page
 * component calls. The field is set by plain assignment, so it must be visible from this package.
 */
package com.zensavia.sds.mvp.homePage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<IHomePagePresenter> presenterProvider;

  public HomePageFragment_MembersInjector(Provider<IHomePagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomePageFragment> create(
      Provider<IHomePagePresenter> presenterProvider) {
    return new HomePageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    // Asks the provider for a presenter on every call; whether instances are shared depends on how
    // that provider is wrapped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HomePageFragment instance, IHomePagePresenter presenter) {
    instance.presenter = presenter;
  }
}
