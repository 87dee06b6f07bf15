/*
 * Builds the object graph for the SO history screen. The Builder collects an SOHistoryModule and
 * an ApplicationComponent, and build() checks that both were set before constructing the
 * component. initialize then chains providers: the repository and scheduler come from the
 * application component, the repository feeds SOHistoryModel_Factory, and the model and scheduler
 * feed the module's presenter factory. inject hands the resulting presenter to an
 * SOHistoryActivity. One component instance therefore gives every activity it injects the same
 * presenter.
 */
package com.zensavia.sds.mvp.soHistory;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSOHistoryComponent implements SOHistoryComponent {
  /**
   * Memoized by DoubleCheck in initialize. The first get() builds the presenter and its model, and
   * later calls return that same object.
   */
  private Provider<ISOHistoryPresenter>
      providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private Provider<IRepository> repositoryProvider;

  private Provider<SOHistoryModel> sOHistoryModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private DaggerSOHistoryComponent(
      SOHistoryModule soHistoryModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(soHistoryModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final SOHistoryModule soHistoryModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters here because each provider is passed into the next factory when that factory
    // is created. A field that is still null at that point would be stored as null inside the
    // factory.
    this.repositoryProvider = new ApplicationComponentRepositoryProvider(applicationComponentParam);
    this.sOHistoryModelProvider = SOHistoryModel_Factory.create(repositoryProvider);
    this.schedulerProvider =
        new ApplicationComponentSchedulerProvider(applicationComponentParam);
    // DoubleCheck.provider caches the first result with thread-safe double-checked locking, which
    // makes the presenter a single instance per component. Without it, each inject would build a
    // fresh presenter and a fresh model.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider =
        DoubleCheck.provider(
            SOHistoryModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
                .create(
                    soHistoryModuleParam, sOHistoryModelProvider, schedulerProvider));
  }

  @Override
  public void inject(SOHistoryActivity sOHistoryActivity) {
    injectSOHistoryActivity(sOHistoryActivity);
  }

  @CanIgnoreReturnValue
  private SOHistoryActivity injectSOHistoryActivity(SOHistoryActivity instance) {
    SOHistoryActivity_MembersInjector.injectPresenter(
        instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private SOHistoryModule sOHistoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder sOHistoryModule(SOHistoryModule soHistoryModule) {
      this.sOHistoryModule = Preconditions.checkNotNull(soHistoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Both setters must have been called first, or checkBuilderRequirement throws
     * IllegalStateException naming the missing class.
     */
    public SOHistoryComponent build() {
      Preconditions.checkBuilderRequirement(sOHistoryModule, SOHistoryModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSOHistoryComponent(sOHistoryModule, applicationComponent);
    }
  }

  private static class ApplicationComponentRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Asks the application component on every get(). A null result fails at once with
      // NullPointerException instead of reaching the model factory.
      return Preconditions.checkNotNull(
          applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentSchedulerProvider implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
