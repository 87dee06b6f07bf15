/*
 * Sets the presenter field of an OutboundActivity. The component calls the static injectPresenter
 * directly with a presenter it already holds. injectMembers instead pulls a fresh value from the
 * stored Provider on each call and then makes the same plain field assignment.
 */
package com.zensavia.sds.mvp.Inventory.Outbound;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboundActivity_MembersInjector implements MembersInjector<OutboundActivity> {
  private final Provider<IOutboundListPresenter> presenterProvider;

  public OutboundActivity_MembersInjector(Provider<IOutboundListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OutboundActivity> create(
      Provider<IOutboundListPresenter> presenterProvider) {
    return new OutboundActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OutboundActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OutboundActivity instance,
      IOutboundListPresenter presenter) {
    instance.presenter = presenter;
  }
}
