/*
 * Builds a presenter straight from its constructor with a view, a model and a scheduler. Each is
 * fetched from its provider on every get, so every call yields a new presenter object.
 * `newInstance` takes the three values directly.
 */
package com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreturnedTransferPresenter_Factory implements Factory<UnreturnedTransferPresenter> {
  private final Provider<IUnreturnedTransferView> viewProvider;

  /**
   * Typed by the model interface, so any IUnreturnedTransferModel can be supplied here. The module
   * path takes the concrete model instead.
   */
  private final Provider<IUnreturnedTransferModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UnreturnedTransferPresenter_Factory(
      Provider<IUnreturnedTransferView> viewProvider,
      Provider<IUnreturnedTransferModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UnreturnedTransferPresenter get() {
    // Arguments are evaluated left to right: the view provider is asked first, then the model,
    // then the scheduler. An exception in one means the later ones are never asked.
    return new UnreturnedTransferPresenter(
        viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static UnreturnedTransferPresenter_Factory create(
      Provider<IUnreturnedTransferView> viewProvider,
      Provider<IUnreturnedTransferModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UnreturnedTransferPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static UnreturnedTransferPresenter newInstance(
      IUnreturnedTransferView view,
      IUnreturnedTransferModel model,
      SchedulerProvider scheduler) {
    return new UnreturnedTransferPresenter(view, model, scheduler);
  }
}
