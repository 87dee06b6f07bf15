/*
 * View contract for the service order list: it supplies the current filter list and sort choice,
 * and shows or hides an empty-state placeholder.
 */
package com.zensavia.sds.mvp.serviceOrderList

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.base.IServiceOrderCardView
import com.zensavia.sds.dialogs.FilterOptions
import com.zensavia.sds.dialogs.SortOptions

interface IServiceOrderListView : IBaseDataView,IServiceOrderCardView {
    fun getFilters(): List<FilterOptions>
    fun getSort(): SortOptions
    fun showEmptyHolder()
    fun hideEmptyHolder()
}
