/*
 * Sets the activity's presenter field directly. It can take the presenter from a stored provider
 * through injectMembers, or from an already built presenter through the static injectPresenter,
 * which DaggerUnreturnedComponent uses.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnreturnedActivity_MembersInjector implements MembersInjector<UnreturnedActivity> {
  private final Provider<IUnreturnedPresenter> presenterProvider;

  public UnreturnedActivity_MembersInjector(Provider<IUnreturnedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnreturnedActivity> create(
      Provider<IUnreturnedPresenter> presenterProvider) {
    return new UnreturnedActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnreturnedActivity instance) {
    // Asks the provider again on each call, so whether the activity gets a shared presenter
    // depends on the provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UnreturnedActivity instance, IUnreturnedPresenter presenter) {
    instance.presenter = presenter;
  }
}
