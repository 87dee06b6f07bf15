/*
 * Search presenter contract: view attachment and service-order card actions plus a remote search
 * and a local filter by word.
 */
package com.zensavia.sds.mvp.search

import com.zensavia.sds.base.DataBasePresenter
import com.zensavia.sds.base.IServiceOrderCardPresenter

interface ISearchPresenterPresenter : DataBasePresenter<ISearchView>, IServiceOrderCardPresenter {
    fun searchForServiceOrders(word: String)

    fun filterSO(word: String)
}
