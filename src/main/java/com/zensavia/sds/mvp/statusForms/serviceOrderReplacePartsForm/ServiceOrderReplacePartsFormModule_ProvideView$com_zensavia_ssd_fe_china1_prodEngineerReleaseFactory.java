/*
 * Supplies an IServiceOrderReplacePartsFormView by calling the module's
 * provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease method with no arguments. The module
 * object given at construction is therefore the only source of the view.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceOrderReplacePartsFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<IServiceOrderReplacePartsFormView> {
    private final ServiceOrderReplacePartsFormModule module;

    public ServiceOrderReplacePartsFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(ServiceOrderReplacePartsFormModule module) {
        this.module = module;
    }

    @Override
    public IServiceOrderReplacePartsFormView get() {
        // Calls the module again on each get, so any reuse of one view across calls depends on
        // what the module returns.
        return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
    }

    public static ServiceOrderReplacePartsFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(
            ServiceOrderReplacePartsFormModule module) {
        return new ServiceOrderReplacePartsFormModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
    }

    public static IServiceOrderReplacePartsFormView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(
            ServiceOrderReplacePartsFormModule instance) {
        // A null view becomes a NullPointerException with the message shown.
        return Preconditions.checkNotNull(instance.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
