/*
 * Assigns a presenter to the activity's presenter field. injectMembers() draws a new value from
 * its provider on each call. The component calls the static injectPresenter() directly with its
 * own cached presenter.
 */
package com.zensavia.sds.mvp.soAddAttachment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SOAddAttachmentActivity_MembersInjector implements MembersInjector<SOAddAttachmentActivity> {
  private final Provider<ISOAddAttachmentPresenter> presenterProvider;

  public SOAddAttachmentActivity_MembersInjector(Provider<ISOAddAttachmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SOAddAttachmentActivity> create(Provider<ISOAddAttachmentPresenter> presenterProvider) {
    return new SOAddAttachmentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SOAddAttachmentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SOAddAttachmentActivity instance, ISOAddAttachmentPresenter presenter) {
    // Writes the field directly, so the field must be visible within this package, and a null
    // presenter is stored without any check.
    instance.presenter = presenter;
  }
}
