/*
 * Search view contract adding filtered results, empty and initial placeholders and a light
 * progress bar to shared views.
 */
package com.zensavia.sds.mvp.search

import com.zensavia.sds.base.IBaseDataView
import com.zensavia.sds.base.IServiceOrderCardView

interface ISearchView : IBaseDataView, IServiceOrderCardView {
    fun showfilteredSO(word: String)

    fun showEmptyHolder()

    fun hideEmptyHolder()

    fun showSmoothLoading()

    fun hideSmoothLoading()

    fun showInitialScreen()
}
