/*
 * Yields the model interface by delegating to the module's provide method rather than to a
 * constructor, with the repository fetched from its provider on every get.
 */
package com.zensavia.sds.mvp.timelinechat;

import com.zensavia.sds.common.IRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncidentChatModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IIncidentChatModel> {
  private final IncidentChatModule module;

  private final Provider<IRepository> repositoryProvider;

  public IncidentChatModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(IncidentChatModule module, Provider<IRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IIncidentChatModel get() {
    // No caching: each get repeats the repository lookup and the module call.
    return provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(module, repositoryProvider.get());
  }

  public static IncidentChatModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(IncidentChatModule module, Provider<IRepository> repositoryProvider) {
    return new IncidentChatModule_ProvideModel$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module, repositoryProvider);
  }

  /**
   * Proxies {@link IncidentChatModule#provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(IRepository)}.
   */
  public static IIncidentChatModel provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(IncidentChatModule instance, IRepository repository) {
    // Both get and any direct caller pass through here, so a null from the module becomes a
    // NullPointerException carrying this message instead of reaching the object graph.
    return Preconditions.checkNotNull(
        instance.provideModel$com_zensavia_ssd_fe_china1_prodEngineerRelease(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
