/*
 * Fetches the page's data by passing the site id and layout straight to the repository and
 * returning its observable unchanged, with no scheduling or caching.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage2

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.SiteLayoutAsset
import com.zensavia.sds.entity.SiteLayoutData

import io.reactivex.Observable

import javax.inject.Inject

class CiRequestPage2Model @Inject constructor(private val repository: IRepository): ICiRequestPage2Model {

    override fun getSiteLayoutAsset(siteId: Int, layout: SiteLayoutData): Observable<SiteLayoutAsset> {
        return repository.apiGetSiteLayoutAsset(siteId, layout)
    }
}
