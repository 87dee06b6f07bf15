/*
 * Stores the chosen second-level service category id on serviceOrderForm, or clears it for a
 * negative position, then refreshes the resolve button. No further spinners depend on it here.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.zensavia.sds.entity.ServiceCategory2

class ServiceCategory2SelectionListener(internal var adapter: ArrayAdapter<ServiceCategory2>, internal var activity: ServiceOrderResolveFormActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position >= 0) {
            val selected = adapter.getItem(position)
            // If serviceOrderForm is null the write is skipped, but updateResolveBtn still runs.
            serviceOrderForm?.serviceCategory2Id = selected?.id
        } else {
            serviceOrderForm?.serviceCategory2Id = null
        }
        activity.updateResolveBtn()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
