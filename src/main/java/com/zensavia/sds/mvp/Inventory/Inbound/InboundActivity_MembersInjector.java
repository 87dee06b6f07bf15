/*
 * Sets the presenter field of an InboundActivity. injectMembers draws a presenter from the stored
 * provider and hands it to the static injectPresenter, which the inbound component also calls
 * directly with its own cached presenter.
 */
package com.zensavia.sds.mvp.Inventory.Inbound;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboundActivity_MembersInjector implements MembersInjector<InboundActivity> {
  private final Provider<IInboundListPresenter> presenterProvider;

  public InboundActivity_MembersInjector(Provider<IInboundListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InboundActivity> create(
      Provider<IInboundListPresenter> presenterProvider) {
    return new InboundActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InboundActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InboundActivity instance,
      IInboundListPresenter presenter) {
    // Writes the field directly, so the field must be reachable from this package. Any earlier
    // value is overwritten.
    instance.presenter = presenter;
  }
}
