/*
 * Copies the chosen fourth-level service category into serviceOrderForm, or clears it for a
 * negative position, then refreshes the resolve button.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.zensavia.sds.entity.ServiceCategory4

class ServiceCategory4SelectionListener(internal var adapter: ArrayAdapter<ServiceCategory4>, internal var activity: ServiceOrderResolveFormActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position >= 0) {
            val selected = adapter.getItem(position)
            // As with level three, the item's value field, not an id, goes into
            // serviceCategory4Id.
            serviceOrderForm?.serviceCategory4Id = selected?.value
        } else {
            serviceOrderForm?.serviceCategory4Id = null
        }
        activity.updateResolveBtn()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
