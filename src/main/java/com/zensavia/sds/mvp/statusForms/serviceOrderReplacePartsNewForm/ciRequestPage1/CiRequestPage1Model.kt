/*
 * Fetches a site's layouts for the page-one presenter by passing the call straight to the
 * repository's API method and returning its Observable as is.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.SiteLayout

import io.reactivex.Observable

import javax.inject.Inject

class CiRequestPage1Model @Inject constructor(private val repository: IRepository) : ICiRequestPage1Model {
    override fun getSiteLayout(siteId: Int): Observable<SiteLayout> {
        return repository.apiGetSiteLayout(siteId);
    }
}
