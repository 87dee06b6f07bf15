/*
 * Sets the activity's presenter field. injectMembers asks the provider for a value on every call.
 * The static injectPresenter lets a caller that already holds a presenter, such as the component,
 * assign it directly.
 */
package com.zensavia.sds.mvp.pastSO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastServiceOrderActivity_MembersInjector implements MembersInjector<PastServiceOrderActivity> {
  private final Provider<IPastServiceOrderPresenter> presenterProvider;

  public PastServiceOrderActivity_MembersInjector(
      Provider<IPastServiceOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PastServiceOrderActivity> create(
      Provider<IPastServiceOrderPresenter> presenterProvider) {
    return new PastServiceOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PastServiceOrderActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PastServiceOrderActivity instance,
      IPastServiceOrderPresenter presenter) {
    // The assignment overwrites any earlier presenter, and it requires the activity's field to be
    // visible within this package.
    instance.presenter = presenter;
  }
}
