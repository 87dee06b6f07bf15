/*
 * Sets the presenter field of a DashboardNewActivity. injectMembers pulls a new value from the
 * held provider each time it runs. The static injectPresenter lets a component assign a presenter
 * it has already resolved, which is how DaggerDashboardNewComponent uses it.
 */
package com.zensavia.sds.mvp.dashboardV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardNewActivity_MembersInjector implements MembersInjector<DashboardNewActivity> {
  private final Provider<IDashboardNewPresenter> presenterProvider;

  public DashboardNewActivity_MembersInjector(
      Provider<IDashboardNewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardNewActivity> create(
      Provider<IDashboardNewPresenter> presenterProvider) {
    return new DashboardNewActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardNewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DashboardNewActivity instance,
      IDashboardNewPresenter presenter) {
    // Writes the field directly, so the field must be accessible from this package.
    instance.presenter = presenter;
  }
}
