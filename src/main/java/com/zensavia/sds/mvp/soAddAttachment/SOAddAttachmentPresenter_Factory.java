/*
 * Builds SOAddAttachmentPresenter through its constructor, taking the view, the model interface
 * and the scheduler from providers in that order. get() makes a new presenter per call, and
 * newInstance() builds one from values already resolved. Unlike the module presenter factory,
 * which takes the concrete model, this one depends on ISOAddAttachmentModel. Any provider of that
 * interface can feed it, including the module model factory.
 */
package com.zensavia.sds.mvp.soAddAttachment;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SOAddAttachmentPresenter_Factory implements Factory<SOAddAttachmentPresenter> {
  private final Provider<ISOAddAttachmentView> viewProvider;

  private final Provider<ISOAddAttachmentModel> modelProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SOAddAttachmentPresenter_Factory(
      Provider<ISOAddAttachmentView> viewProvider,
      Provider<ISOAddAttachmentModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SOAddAttachmentPresenter get() {
    return new SOAddAttachmentPresenter(
        viewProvider.get(), modelProvider.get(), schedulerProvider.get());
  }

  public static SOAddAttachmentPresenter_Factory create(
      Provider<ISOAddAttachmentView> viewProvider,
      Provider<ISOAddAttachmentModel> modelProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SOAddAttachmentPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
  }

  public static SOAddAttachmentPresenter newInstance(
      ISOAddAttachmentView view,
      ISOAddAttachmentModel model,
      SchedulerProvider scheduler) {
    return new SOAddAttachmentPresenter(view, model, scheduler);
  }
}
