/*
 * Copies the chosen third-level service category into serviceOrderForm, or clears it for a
 * negative position, then refreshes the resolve button.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.zensavia.sds.entity.ServiceCategory3

class ServiceCategory3SelectionListener(internal var adapter: ArrayAdapter<ServiceCategory3>, internal var activity: ServiceOrderResolveFormActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position >= 0) {
            val selected = adapter.getItem(position)
            // Unlike the first two levels, this stores the item's value field, not its id, into
            // serviceCategory3Id.
            serviceOrderForm?.serviceCategory3Id = selected?.value
        } else {
            serviceOrderForm?.serviceCategory3Id = null

        }
        activity.updateResolveBtn()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
