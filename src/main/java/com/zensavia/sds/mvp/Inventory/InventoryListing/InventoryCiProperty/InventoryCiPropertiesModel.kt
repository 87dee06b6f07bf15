/*
 * Implements the model by forwarding each call straight to the injected IRepository and returning
 * its Observable unchanged, so threading and error handling rest with whoever subscribes.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty

import com.zensavia.sds.common.IRepository
import com.zensavia.sds.entity.CiProperty
import com.zensavia.sds.entity.CiPropertyData
import com.zensavia.sds.entity.InvCiImage

import io.reactivex.Observable

import javax.inject.Inject

class InventoryCiPropertiesModel
@Inject constructor(private val repository: IRepository) :
        IInventoryCiPropertiesModel {
    override fun getCiPropertiesItem(ciSn: String): Observable<CiProperty> {
        return repository.apiGetCiPropertiesItem(ciSn)
    }
    override fun getCiImageItem(orgId: Int, ciName: String): Observable<InvCiImage> {
        // The repository method takes the name before the organisation id, so the arguments are
        // passed in the reverse order of this method's own parameters.
        return repository.apiGetCiImageByCiName(ciName, orgId)
    }
    override fun updateCiCondition(operation: String, ciSn: String, ciCondition: String): Observable<CiPropertyData> {
        return repository.apiUpdateCiCondition(operation, ciSn, ciCondition)
    }
}
