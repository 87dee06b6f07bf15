/*
 * Wires the history screen. A Builder collects a HistoryMainModule and an ApplicationComponent,
 * initialize turns them into Providers for the view, repository and model, and inject hands
 * HistoryMainActivity a freshly built HistoryMainPresenter. The view and model Providers are
 * wrapped in DoubleCheck, so the module's provide methods run at most once per component and every
 * presenter from it shares those two objects. The scheduler is read from the application component
 * on each injection.
 */
package com.zensavia.sds.mvp.historytab;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHistoryMainComponent implements HistoryMainComponent {
  private Provider<IHistoryMainView> provideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private Provider<IRepository> repositoryProvider;

  private Provider<IHistoryMainModel> provideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerHistoryMainComponent(
      HistoryMainModule historyMainModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(historyMainModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call. The scheduler passes through checkNotNull, so an
   * application component that returns null fails here with a NullPointerException instead of
   * inside the presenter.
   */
  private HistoryMainPresenter getHistoryMainPresenter() {
    return new HistoryMainPresenter(
        provideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get(),
        provideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get(),
        Preconditions.checkNotNull(
            applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(
      final HistoryMainModule historyMainModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck defers the module call until the first get, then returns the cached view on
    // every later get.
    this.provideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider =
        DoubleCheck.provider(
            HistoryMainModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
                .create(historyMainModuleParam));
    // This must be assigned before the model factory is created below, because create captures the
    // Provider reference at that moment. A null captured here would only fail when the model is
    // first requested.
    this.repositoryProvider =
        new com_zensavia_sds_di_component_ApplicationComponent_repository(
            applicationComponentParam);
    this.provideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider =
        DoubleCheck.provider(
            HistoryMainModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
                .create(historyMainModuleParam, repositoryProvider));
  }

  @Override
  public void inject(HistoryMainActivity historyMainActivity) {
    injectHistoryMainActivity(historyMainActivity);
  }

  @CanIgnoreReturnValue
  private HistoryMainActivity injectHistoryMainActivity(HistoryMainActivity instance) {
    HistoryMainActivity_MembersInjector.injectPresenter(
        instance, getHistoryMainPresenter());
    return instance;
  }

  public static final class Builder {
    private HistoryMainModule historyMainModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder historyMainModule(HistoryMainModule historyMainModule) {
      this.historyMainModule = Preconditions.checkNotNull(historyMainModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Both parts are required. The setters already reject null, and build throws an
     * IllegalStateException for any part that was never set.
     */
    public HistoryMainComponent build() {
      Preconditions.checkBuilderRequirement(historyMainModule, HistoryMainModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHistoryMainComponent(historyMainModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's repository accessor to a Provider and checks for null on
   * each get. Because the model Provider caches, this get runs only when the model is first built.
   */
  private static class com_zensavia_sds_di_component_ApplicationComponent_repository implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_repository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
