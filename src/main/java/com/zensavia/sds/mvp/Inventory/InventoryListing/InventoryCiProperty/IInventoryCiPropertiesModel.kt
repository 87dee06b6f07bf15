/*
 * Declares the data calls behind the CI properties screen: properties by serial, image by
 * organisation and name, and a condition update, each returned as an RxJava Observable.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty

import com.zensavia.sds.entity.CiProperty
import com.zensavia.sds.entity.CiPropertyData
import com.zensavia.sds.entity.InvCiImage

import io.reactivex.Observable

interface IInventoryCiPropertiesModel {
    fun getCiPropertiesItem(ciSn: String): Observable<CiProperty>
    fun getCiImageItem(orgId: Int, ciName: String): Observable<InvCiImage>
    fun updateCiCondition(operation: String, ciSn: String, ciCondition: String): Observable<CiPropertyData>
}
