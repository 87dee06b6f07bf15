/*
 * Groups the product list and three service category lists into one immutable value, so they can
 * be passed and returned together as a single object.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ServiceCategory1
import com.zensavia.sds.entity.ServiceCategory3
import com.zensavia.sds.entity.ServiceCategory4

data class ResponseCombination(val products: List<Product>,
                               val serviceCategories1: List<ServiceCategory1>,
                               val serviceCategories3: List<ServiceCategory3>,
                               val serviceCategories4: List<ServiceCategory4>)
