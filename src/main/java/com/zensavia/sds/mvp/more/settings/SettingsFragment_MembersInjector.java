/*
 * Sets a SettingsFragment's presenter field. This happens either through injectMembers, which
 * draws from the stored provider, or through the static injectPresenter, which the settings
 * component calls with its cached presenter.
 */
package com.zensavia.sds.mvp.more.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ISettingsPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<ISettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ISettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Calls the provider on every injection, so whether fragments share a presenter depends
    // entirely on the provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsFragment instance, ISettingsPresenter presenter) {
    // Assigns the field from this class, so the field cannot be private to SettingsFragment. No
    // null check is made on the presenter.
    instance.presenter = presenter;
  }
}
