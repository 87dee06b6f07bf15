/*
 * Contract for fetching the assets of one layout at a site as an observable stream.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2

import com.zensavia.sds.entity.SiteLayoutAsset
import com.zensavia.sds.entity.SiteLayoutData

import io.reactivex.Observable

interface ICiRequestPage2Model {
    fun getSiteLayoutAsset(siteId: Int, layout: SiteLayoutData): Observable<SiteLayoutAsset>
}
