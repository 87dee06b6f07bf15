/*
 * Assigns a presenter to an activity's presenter field in one of two ways. `injectMembers` pulls a
 * value from the stored provider on each call. The static `injectPresenter` takes a presenter
 * already in hand, and that is the form the component uses.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnreturnedTransferActivity_MembersInjector
    implements MembersInjector<UnreturnedTransferActivity> {
  private final Provider<IUnreturnedTransferPresenter> presenterProvider;

  public UnreturnedTransferActivity_MembersInjector(
      Provider<IUnreturnedTransferPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnreturnedTransferActivity> create(
      Provider<IUnreturnedTransferPresenter> presenterProvider) {
    return new UnreturnedTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnreturnedTransferActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UnreturnedTransferActivity instance, IUnreturnedTransferPresenter presenter) {
    // Writes the field directly, so the field must be reachable from this package; any earlier
    // value is overwritten.
    instance.presenter = presenter;
  }
}
