/*
 * Supplies ISOHistoryListView from the module's provideView method, which takes no arguments, so
 * what it returns depends only on the module instance held here.
 */
package com.zensavia.sds.mvp.soHistoryList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SOHistoryListModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory implements Factory<ISOHistoryListView> {

    private final SOHistoryListModule module;

    public SOHistoryListModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(SOHistoryListModule module) {
        this.module = module;
    }

    @Override
    public ISOHistoryListView get() {
        // Each get() calls the module again; a null return throws NullPointerException with the
        // message given in the static helper.
        return provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(module);
    }

    public static SOHistoryListModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory create(SOHistoryListModule module) {
        return new SOHistoryListModule_ProvideView$com_zensavia_ssd_fe_china1_prodEngineerReleaseFactory(module);
    }

    public static ISOHistoryListView provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(SOHistoryListModule module) {
        return Preconditions.checkNotNull(module.provideView$com_zensavia_ssd_fe_china1_prodEngineerRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
