/*
 * Creates ResetPasswordFormModel instances, each wrapping an IRepository taken from the held
 * provider when the model is created.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordFormModel_Factory implements Factory<ResetPasswordFormModel> {
  private final Provider<IRepository> repositoryProvider;

  public ResetPasswordFormModel_Factory(Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetPasswordFormModel get() {
    // Unscoped: every get builds a new model and asks the provider for the repository again. Any
    // caching happens around the presenter that consumes the model, as in
    // DaggerResetPasswordFormComponent.
    return newInstance(repositoryProvider.get()) ;
  }

  public static ResetPasswordFormModel_Factory create(Provider<IRepository> repositoryProvider) {
    return new ResetPasswordFormModel_Factory(repositoryProvider);
  }

  public static ResetPasswordFormModel newInstance(IRepository repository) {
    return new ResetPasswordFormModel(repository);
  }
}
