/*
 * Wires the update-profile screen's dependencies and fills an UpdateProfileActivity's presenter
 * field. Builder collects an UpdateProfileModule and an ApplicationComponent, and build() passes
 * them to the constructor, which runs initialize once. There the repository and scheduler are read
 * through the application component. The repository feeds the model factory, model plus scheduler
 * feed the module's presenter factory, and inject hands that factory's result to each activity.
 */
package com.zensavia.sds.mvp.more.updateProfile;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUpdateProfileComponent implements UpdateProfileComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<UpdateProfileModel> updateProfileModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * DoubleCheck caches the first presenter it builds, so every later get() on this component
   * returns that same object.
   */
  private Provider<IUpdateProfilePresenterPresenter>
      providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerUpdateProfileComponent(
      UpdateProfileModule updateProfileModuleParam, ApplicationComponent applicationComponent) {
    initialize(updateProfileModuleParam, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory stores the provider reference passed at creation, so a
   * provider assigned after the factory that uses it would be captured as null.
   */
  private void initialize(
      final UpdateProfileModule updateProfileModuleParam,
      final ApplicationComponent applicationComponent) {
    this.repositoryProvider =
        new com_zensavia_sds_di_component_ApplicationComponent_repository(applicationComponent);
    this.updateProfileModelProvider = UpdateProfileModel_Factory.create(repositoryProvider);
    this.schedulerProvider =
        new com_zensavia_sds_di_component_ApplicationComponent_scheduler(applicationComponent);
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider =
        DoubleCheck.provider(
            UpdateProfileModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory
                .create(updateProfileModuleParam, updateProfileModelProvider, schedulerProvider));
  }

  @Override
  public void inject(UpdateProfileActivity updateProfileActivity) {
    injectUpdateProfileActivity(updateProfileActivity);
  }

  /**
   * The first call here triggers building the repository, model and presenter; later activities
   * injected through the same component get the presenter built for the first.
   */
  @CanIgnoreReturnValue
  private UpdateProfileActivity injectUpdateProfileActivity(
      UpdateProfileActivity instance) {
    UpdateProfileActivity_MembersInjector.injectPresenter(
        instance,
        providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private UpdateProfileModule updateProfileModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}


    /**
     * Null is rejected at once with a NullPointerException, so build() can only fail for a setter
     * that was never called.
     */
    public Builder updateProfileModule(UpdateProfileModule updateProfileModule) {
      this.updateProfileModule = Preconditions.checkNotNull(updateProfileModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A module or application component that was never set fails here with an
     * IllegalStateException rather than during injection.
     */
    public UpdateProfileComponent build() {
      Preconditions.checkBuilderRequirement(updateProfileModule, UpdateProfileModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerUpdateProfileComponent(updateProfileModule, applicationComponent);
    }
  }

  /**
   * Adapts repository() to a Provider, asking the application component again on each get() and
   * turning a null result into a NullPointerException with this message.
   */
  private static class com_zensavia_sds_di_component_ApplicationComponent_repository
      implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_repository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.repository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for scheduler(); whether callers share one scheduler depends on what the
   * application component returns.
   */
  private static class com_zensavia_sds_di_component_ApplicationComponent_scheduler
      implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_scheduler(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.scheduler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
