/*
 * Page 5 model that holds an injected repository and declares no members of its own.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage5

import com.zensavia.sds.common.IRepository

import javax.inject.Inject

class CiRequestPage5Model @Inject constructor
(private val repository: IRepository) : ICiRequestPage5Model {

}
