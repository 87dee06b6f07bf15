/*
 * Builds a ServiceOrderReplacePartsFormPresenter by calling its constructor directly, without
 * going through the module. The view, the model and the SchedulerProvider are read from three
 * providers. Unlike the module's presenter factory, this one takes the view and the model through
 * their interface types.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm;

import com.zensavia.sds.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceOrderReplacePartsFormPresenter_Factory implements Factory<ServiceOrderReplacePartsFormPresenter> {
    private final Provider<IServiceOrderReplacePartsFormView> viewProvider;

    private final Provider<IServiceOrderReplacePartsFormModel> modelProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public ServiceOrderReplacePartsFormPresenter_Factory(Provider<IServiceOrderReplacePartsFormView> viewProvider,
                                                         Provider<IServiceOrderReplacePartsFormModel> modelProvider,
                                                         Provider<SchedulerProvider> schedulerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ServiceOrderReplacePartsFormPresenter get() {
        // Arguments are evaluated left to right, so the view provider is asked first, then the
        // model, then the scheduler. Every call creates a new presenter.
        return newInstance(viewProvider.get(), modelProvider.get(), schedulerProvider.get());
    }

    public static ServiceOrderReplacePartsFormPresenter_Factory create(
            Provider<IServiceOrderReplacePartsFormView> viewProvider,
            Provider<IServiceOrderReplacePartsFormModel> modelProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new ServiceOrderReplacePartsFormPresenter_Factory(viewProvider, modelProvider, schedulerProvider);
    }

    /**
     * The third parameter has the same name as its type, SchedulerProvider. Inside this method,
     * that name used as a value means the parameter.
     */
    public static ServiceOrderReplacePartsFormPresenter newInstance(IServiceOrderReplacePartsFormView view,
                                                                    IServiceOrderReplacePartsFormModel model,
                                                                    SchedulerProvider SchedulerProvider) {
        return new ServiceOrderReplacePartsFormPresenter(view, model, SchedulerProvider);
    }
}
