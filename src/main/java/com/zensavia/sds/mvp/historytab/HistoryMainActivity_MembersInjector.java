/*
 * Sets the presenter field of a HistoryMainActivity in one of two ways: from a stored Provider
 * through injectMembers, or directly through the static injectPresenter, which the history
 * component calls with a presenter it has just built.
 */
package com.zensavia.sds.mvp.historytab;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryMainActivity_MembersInjector implements MembersInjector<HistoryMainActivity> {
  private final Provider<HistoryMainPresenter> presenterProvider;

  public HistoryMainActivity_MembersInjector(Provider<HistoryMainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryMainActivity> create(Provider<HistoryMainPresenter> presenterProvider) {
    return new HistoryMainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryMainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HistoryMainActivity instance, HistoryMainPresenter presenter) {
    // The field is assigned directly, so it cannot be private.
    instance.presenter = presenter;
  }
}
