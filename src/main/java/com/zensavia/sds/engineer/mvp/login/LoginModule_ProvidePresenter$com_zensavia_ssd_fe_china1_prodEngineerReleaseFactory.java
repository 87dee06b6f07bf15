/*
 * Supplies an ILoginPresenter by handing a LoginModel and a SchedulerProvider to the LoginModule's
 * presenter method. Each get() pulls one value from each provider and passes both to the static
 * helper, which rejects a null result. The login component wraps this factory in DoubleCheck, so
 * there the module method runs only once per component.
 */
package com.zensavia.sds.engineer.mvp.login;

import com.zensavia.sds.mvp.login.ILoginPresenter;
import com.zensavia.sds.mvp.login.LoginModel;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ILoginPresenter> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LoginModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(LoginModule module,
      Provider<LoginModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ILoginPresenter get() {
    // Both providers are queried on every call, model first and then scheduler, matching the
    // argument order of the helper.
    return providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, modelProvider.get(), schedulerProvider.get());
  }

  public static LoginModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
      LoginModule module, Provider<LoginModel> modelProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new LoginModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, modelProvider, schedulerProvider);
  }

  public static ILoginPresenter providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(LoginModule instance,
      LoginModel model, SchedulerProvider schedulerProvider) {
    // A module method that returns null fails here with a NullPointerException carrying this
    // message, rather than later at the injection site.
    return Preconditions.checkNotNull(instance.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerRelease(model, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
