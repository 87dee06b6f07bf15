/*
 * Writes a presenter into an activity's presenter field. This is done either through
 * injectMembers(), which pulls the value from the stored provider, or through the static
 * injectPresenter(), which takes a presenter already in hand.
 */
package com.zensavia.sds.mvp.InventoryHomepage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryHomepageActivity_MembersInjector implements MembersInjector<InventoryHomepageActivity> {
  private final Provider<IInventoryHomepagePresenter> presenterProvider;

  public InventoryHomepageActivity_MembersInjector(Provider<IInventoryHomepagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InventoryHomepageActivity> create(Provider<IInventoryHomepagePresenter> presenterProvider) {
    return new InventoryHomepageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InventoryHomepageActivity instance) {
    // Calls get() on each injection, so whether two activities share a presenter depends only on
    // whether the supplied provider caches.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay visible to this package; the component
   * calls this path with its own cached presenter.
   */
  public static void injectPresenter(InventoryHomepageActivity instance,
      IInventoryHomepagePresenter presenter) {
    instance.presenter = presenter;
  }
}
