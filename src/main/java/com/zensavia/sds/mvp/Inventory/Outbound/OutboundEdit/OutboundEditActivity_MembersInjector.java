/*
 * Assigns an IOutboundEditPresenter to the presenter field of an OutboundEditActivity.
 * DaggerOutboundEditComponent uses only the static injectPresenter, passing its cached presenter.
 * The instance path through injectMembers reads one presenter from presenterProvider per call
 * before doing the same assignment.
 */
package com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboundEditActivity_MembersInjector implements MembersInjector<OutboundEditActivity> {
  private final Provider<IOutboundEditPresenter> presenterProvider;

  public OutboundEditActivity_MembersInjector(Provider<IOutboundEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OutboundEditActivity> create(
      Provider<IOutboundEditPresenter> presenterProvider) {
    return new OutboundEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OutboundEditActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OutboundEditActivity instance,
      IOutboundEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
