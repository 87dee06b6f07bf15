/*
 * Feeds site layouts into the page-one list, creating one row view per item with the shared
 * presenter so that each row can report taps. Binding applies only to CiRequestPage1ItemView rows
 * and takes the item at the same position.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage1

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.SiteLayoutData

class CiRequestPage1Adapter (context: Context, val presenter : ICiRequestPage1Presenter)
    : RecyclerAdapter<SiteLayoutData>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return CiRequestPage1ItemView(parent.context, presenter)
    }

    override fun onBindItemView(view: View, position: Int) {
        if (view is CiRequestPage1ItemView) {
            view.bind(this.items[position])
        }
    }
}
