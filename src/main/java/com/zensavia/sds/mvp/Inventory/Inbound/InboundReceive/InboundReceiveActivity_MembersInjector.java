/*
 * Sets the presenter field of an InboundReceiveActivity, either from a stored provider via
 * injectMembers or directly via the static injectPresenter, which the component calls.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboundReceiveActivity_MembersInjector
    implements MembersInjector<InboundReceiveActivity> {
  private final Provider<IInboundReceivePresenter> presenterProvider;

  public InboundReceiveActivity_MembersInjector(
      Provider<IInboundReceivePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InboundReceiveActivity> create(
      Provider<IInboundReceivePresenter> presenterProvider) {
    return new InboundReceiveActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InboundReceiveActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      InboundReceiveActivity instance, IInboundReceivePresenter presenter) {
    // Direct field assignment, so presenter must be visible within this package; a null argument
    // is stored as is.
    instance.presenter = presenter;
  }
}
