/*
 * Wires the add-attachment screen. A Builder collects the module and the application component,
 * and build() checks that both were set before constructing the component. initialize() then
 * chains the application's repository and scheduler through the model factory into a presenter
 * provider. inject() hands that presenter to the activity's presenter field. Because the presenter
 * provider is wrapped in DoubleCheck, every injection through one component instance gets the same
 * presenter, created on the first inject.
 */
package com.zensavia.sds.mvp.soAddAttachment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSOAddAttachmentComponent implements SOAddAttachmentComponent {
  /**
   * This is the only field read after initialize(); the other providers exist to build it.
   */
  private Provider<ISOAddAttachmentPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private Provider<IRepository> repositoryProvider;

  private Provider<SOAddAttachmentModel> sOAddAttachmentModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private DaggerSOAddAttachmentComponent(SOAddAttachmentModule sOAddAttachmentModuleParam, ApplicationComponent applicationComponentParam) {
    initialize(sOAddAttachmentModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SOAddAttachmentModule sOAddAttachmentModuleParam, final ApplicationComponent applicationComponentParam) {

    // These adapters call repository() and scheduler() on the application component lazily, at
    // get() time, not during initialize().
    this.repositoryProvider = new com_zensavia_sds_di_component_ApplicationComponent_repository(applicationComponentParam);

    // The model factory calls the SOAddAttachmentModel constructor with the repository each time
    // it is asked, and it does no null check on the result.
    this.sOAddAttachmentModelProvider = SOAddAttachmentModel_Factory.create(repositoryProvider);

    this.schedulerProvider = new com_zensavia_sds_di_component_ApplicationComponent_scheduler(applicationComponentParam);

    // Order matters: the model and scheduler providers must already be assigned when this line
    // reads them. DoubleCheck remembers the first presenter, thread-safely, for the life of this
    // component.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider = DoubleCheck.provider(SOAddAttachmentModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(sOAddAttachmentModuleParam, sOAddAttachmentModelProvider, schedulerProvider));
  }

  @Override
  public void inject(SOAddAttachmentActivity activity) {
    injectSOAddAttachmentActivity(activity);
  }


  @CanIgnoreReturnValue
  private SOAddAttachmentActivity injectSOAddAttachmentActivity(SOAddAttachmentActivity instance) {
    SOAddAttachmentActivity_MembersInjector.injectPresenter(instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private SOAddAttachmentModule sOAddAttachmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder sOAddAttachmentModule(SOAddAttachmentModule sOAddAttachmentModule) {
      this.sOAddAttachmentModule = Preconditions.checkNotNull(sOAddAttachmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SOAddAttachmentComponent build() {
      // Throws IllegalStateException naming the missing class if a setter was never called, while
      // the setters themselves reject null as soon as it is passed.
      Preconditions.checkBuilderRequirement(sOAddAttachmentModule, SOAddAttachmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSOAddAttachmentComponent(sOAddAttachmentModule, applicationComponent);
    }
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_repository implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_repository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // A null from the application component fails here, when the presenter is first built during
      // injection, not at build().
      return Preconditions.checkNotNull(applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_scheduler implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_scheduler(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
