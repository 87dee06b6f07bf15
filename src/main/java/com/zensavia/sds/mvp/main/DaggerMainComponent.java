/*
 * Wires a MainActivity to a MainPresenter using a MainModule and a parent ApplicationComponent.
 * The Builder collects both, rejecting nulls, and build fails if either was not set. The
 * constructor then runs initialize, which creates the view and model providers from the module and
 * wraps each in DoubleCheck so it is made once per component. inject hands a freshly built
 * presenter to MainActivity_MembersInjector, drawing the scheduler and repository from the
 * application component.
 */
package com.zensavia.sds.mvp.main;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zensavia.sds.common.IRepository;
import com.zensavia.sds.di.component.ApplicationComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  private Provider<IMainView> viewProvider;

  private Provider<IRepository> repositoryProvider;

  private Provider<IMainModel> modelProvider;

  /**
   * Kept after construction because getMainPresenter asks it for the scheduler on every injection.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerMainComponent(MainModule mainModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(mainModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MainPresenter getMainPresenter() {
    // Builds a new presenter per call. The view and model come from the cached providers, so
    // repeated injections share them. A null scheduler from the application component throws with
    // the given message.
    return new MainPresenter(viewProvider.get(), modelProvider.get(), Preconditions.checkNotNull(applicationComponent.scheduler(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final MainModule mainModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.viewProvider = DoubleCheck.provider(MainModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(mainModuleParam));
    // Adapts the application component's repository() to a Provider so the model factory can
    // resolve it lazily. This adapter caches nothing itself, but the DoubleCheck around
    // modelProvider means it is asked only when the model is first made.
    this.repositoryProvider = new com_zensavia_sds_di_component_ApplicationComponent_repository(applicationComponentParam);
    this.modelProvider = DoubleCheck.provider(MainModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory.create(mainModuleParam, repositoryProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
    return instance;
  }

  private static class com_zensavia_sds_di_component_ApplicationComponent_repository implements Provider<IRepository> {
    private final ApplicationComponent applicationComponent;

    com_zensavia_sds_di_component_ApplicationComponent_repository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepository get() {
      return Preconditions.checkNotNull(applicationComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private MainModule mainModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public MainComponent build() {
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMainComponent(mainModule, applicationComponent);
    }
  }
}
