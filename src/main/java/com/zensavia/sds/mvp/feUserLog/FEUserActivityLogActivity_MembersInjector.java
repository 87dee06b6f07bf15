/*
 * Puts a presenter into FEUserActivityLogActivity's presenter field, taking it from a provider or
 * from an explicit argument.
 */
package com.zensavia.sds.mvp.feUserLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FEUserActivityLogActivity_MembersInjector implements MembersInjector<FEUserActivityLogActivity> {
  private final Provider<IFEUserActivityLogPresenter> presenterProvider;

  public FEUserActivityLogActivity_MembersInjector(
      Provider<IFEUserActivityLogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FEUserActivityLogActivity> create(
      Provider<IFEUserActivityLogPresenter> presenterProvider) {
    return new FEUserActivityLogActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FEUserActivityLogActivity instance) {
    // Calls get on the provider each time, so whether injected activities share a presenter is
    // decided by the provider, for example one wrapped in DoubleCheck.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FEUserActivityLogActivity instance,
      IFEUserActivityLogPresenter presenter) {
    // Direct field assignment, which needs the activity's presenter field to be reachable from
    // this package. A null presenter is stored as is.
    instance.presenter = presenter;
  }
}
