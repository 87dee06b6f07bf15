/*
 * Contract for fetching a site's layouts by site id as an observable stream.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1

import com.zensavia.sds.entity.SiteLayout
import io.reactivex.Observable

interface ICiRequestPage1Model {
    fun getSiteLayout(siteId: Int): Observable<SiteLayout>
}
