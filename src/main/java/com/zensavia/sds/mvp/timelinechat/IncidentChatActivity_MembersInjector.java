/*
 * Puts a presenter into an IncidentChatActivity by writing its presenter field directly, so that
 * field must be reachable from this package. injectMembers pulls a new value from the provider on
 * each call. The component instead calls the static injectPresenter with a presenter it has
 * already cached.
 */
package com.zensavia.sds.mvp.timelinechat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncidentChatActivity_MembersInjector implements MembersInjector<IncidentChatActivity> {
  private final Provider<IIncidentChatPresenter> presenterProvider;

  public IncidentChatActivity_MembersInjector(Provider<IIncidentChatPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IncidentChatActivity> create(Provider<IIncidentChatPresenter> presenterProvider) {
    return new IncidentChatActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IncidentChatActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      IncidentChatActivity instance, IIncidentChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
