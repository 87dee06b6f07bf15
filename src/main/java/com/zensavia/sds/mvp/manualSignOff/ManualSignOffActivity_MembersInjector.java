/*
 * Sets an activity's presenter field. The component calls the static injectPresenter directly with
 * a presenter it has already resolved, while injectMembers asks its own provider on each call.
 */
package com.zensavia.sds.mvp.manualSignOff;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualSignOffActivity_MembersInjector
    implements MembersInjector<ManualSignOffActivity> {
  private final Provider<IManualSignOffPresenter> presenterProvider;

  public ManualSignOffActivity_MembersInjector(
      Provider<IManualSignOffPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManualSignOffActivity> create(
      Provider<IManualSignOffPresenter> presenterProvider) {
    return new ManualSignOffActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ManualSignOffActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ManualSignOffActivity instance, IManualSignOffPresenter presenter) {
    // Writes the field directly, so the field must stay visible to this package.
    instance.presenter = presenter;
  }
}
