/*
 * Builds the object graph that hands a presenter to a RequisitionFormActivity, using a
 * RequisitionFormModule and an ApplicationComponent passed in through the Builder. The application
 * component supplies the repository and the scheduler, the repository feeds a new
 * RequisitionFormModel, and the model plus scheduler go to the module's presenter method. The
 * presenter provider is wrapped in DoubleCheck, so each component instance makes at most one
 * presenter and every inject call on it receives that same object. Callers must get the component
 * through builder(), set both dependencies, and call build before inject.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRequisitionFormComponent implements RequisitionFormComponent {
  /**
   * Reads the repository from the application component on every get; nothing is cached at this
   * level.
   */
  private Provider<IRepository> repositoryProvider;

  /**
   * Unscoped, so each get builds a fresh RequisitionFormModel; within this component only the
   * presenter factory reads it, and that runs once because of DoubleCheck.
   */
  private Provider<RequisitionFormModel> requisitionFormModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Memoizing provider: the first get runs the module's presenter method and stores the result,
   * and later calls return the stored presenter.
   */
  private Provider<IRequisitionFormPresenter>
      providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerRequisitionFormComponent(
      RequisitionFormModule requisitionFormModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(requisitionFormModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final RequisitionFormModule requisitionFormModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The assignment order matters: each factory captures the provider fields when it is created,
    // so the repository and scheduler providers must be set before the model and presenter
    // factories read them, or those factories would hold null.
    this.repositoryProvider =
        new ApplicationComponentRepositoryProvider(applicationComponentParam);
    this.requisitionFormModelProvider =
        RequisitionFormModel_Factory.create(repositoryProvider);
    this.schedulerProvider =
        new ApplicationComponentSchedulerProvider(applicationComponentParam);
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider =
        DoubleCheck.provider(
            RequisitionFormModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
                .create(
                    requisitionFormModuleParam,
                    requisitionFormModelProvider,
                    schedulerProvider));
  }

  @Override
  public void inject(RequisitionFormActivity activity) {
    injectRequisitionFormActivity(activity);
  }

  @CanIgnoreReturnValue
  private RequisitionFormActivity injectRequisitionFormActivity(
      RequisitionFormActivity instance) {
    RequisitionFormActivity_MembersInjector.injectPresenter(
        instance,
        providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private RequisitionFormModule requisitionFormModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder requisitionFormModule(RequisitionFormModule requisitionFormModule) {
      // A null argument throws NullPointerException at once rather than at build time.
      this.requisitionFormModule = Preconditions.checkNotNull(requisitionFormModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public RequisitionFormComponent build() {
      // Leaving either requirement unset makes build throw IllegalStateException naming the
      // missing class.
      Preconditions.checkBuilderRequirement(requisitionFormModule, RequisitionFormModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerRequisitionFormComponent(requisitionFormModule, applicationComponent);
    }
  }

  private static class ApplicationComponentRepositoryProvider
      implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Asks the application component on each call; a null repository throws NullPointerException
      // with this message instead of reaching the model.
      return Preconditions.checkNotNull(
          applicationComponent.repository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentSchedulerProvider
      implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      // Same check as for the repository: a null scheduler fails here with this message.
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
