/*
 * Assembles the settings screen's objects and hands a SettingsFragment its presenter. The Builder
 * collects a SettingsModule and an ApplicationComponent, and the constructor wires every provider
 * once. The repository and scheduler come from the application component through two small adapter
 * providers. The repository feeds a SettingsModel factory, and that model plus the scheduler feed
 * the module's presenter method. The presenter provider is wrapped in DoubleCheck, so the first
 * inject builds the presenter and every later inject on the same component instance receives that
 * same object.
 */
package com.zensavia.sds.mvp.more.settings;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;
import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
  private Provider<IRepository> repositoryProvider;

  private Provider<SettingsModel> settingsModelProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Caching provider for the presenter. After its first get it returns the stored instance rather
   * than asking the module again.
   */
  private Provider<ISettingsPresenter> providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider;

  private DaggerSettingsComponent(SettingsModule settingsModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(settingsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SettingsModule settingsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.repositoryProvider = new ApplicationRepositoryProvider(applicationComponentParam);
    this.settingsModelProvider = SettingsModel_Factory.create(repositoryProvider);
    this.schedulerProvider = new ApplicationSchedulerProvider(applicationComponentParam);
    // DoubleCheck locks around the first creation, so even concurrent first calls yield one
    // presenter. Because only that single creation runs the model factory, exactly one
    // SettingsModel is built per component.
    this.providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider = DoubleCheck.provider(SettingsModule_ProvidePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(settingsModuleParam, settingsModelProvider, schedulerProvider));
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  @CanIgnoreReturnValue
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    // The first injection triggers presenter creation, and that is when the application component
    // is first asked for a repository and a scheduler. Later injections reuse the cached
    // presenter.
    SettingsFragment_MembersInjector.injectPresenter(instance, providePresenter$com_zensavia_ssd_fe_china1_prodEngineerReleaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Both inputs are mandatory. build throws IllegalStateException naming the missing type if a
     * setter was skipped, while each setter already rejects null with NullPointerException.
     */
    public SettingsComponent build() {
      Preconditions.checkBuilderRequirement(settingsModule, SettingsModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSettingsComponent(settingsModule, applicationComponent);
    }
  }

  private static class ApplicationRepositoryProvider implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      // Asks the application component on every call instead of keeping the result, and turns a
      // null answer into a NullPointerException carrying this message.
      return Preconditions.checkNotNull(applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationSchedulerProvider implements Provider<SchedulerProvider> {
    private final ApplicationComponent applicationComponent;

    ApplicationSchedulerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SchedulerProvider get() {
      // Like the repository adapter, this reads the scheduler fresh on each call and refuses null.
      return Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
