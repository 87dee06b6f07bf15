/*
 * Sets the presenter field of an SOHistoryActivity in one of two ways. injectMembers pulls a value
 * from the stored provider, while the static injectPresenter is called by the component with its
 * own cached presenter.
 */
package com.zensavia.sds.mvp.soHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SOHistoryActivity_MembersInjector
    implements MembersInjector<SOHistoryActivity> {
  private final Provider<ISOHistoryPresenter> presenterProvider;

  public SOHistoryActivity_MembersInjector(Provider<ISOHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SOHistoryActivity> create(
      Provider<ISOHistoryPresenter> presenterProvider) {
    return new SOHistoryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SOHistoryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SOHistoryActivity instance,
      ISOHistoryPresenter presenter) {
    // Plain field write, so presenter must be accessible from this package.
    instance.presenter = presenter;
  }
}
