/*
 * Drives the first level of service categories. A pick stores serviceCategory1Id and has the
 * presenter load the second-level categories. A negative position clears both levels and empties
 * the sg2 spinner. The resolve button is refreshed afterwards.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.zensavia.sds.R
import com.zensavia.sds.entity.ServiceCategory1

import fr.ganfra.materialspinner.MaterialSpinner

class ServiceCategory1SelectionListener(internal var adapter: ArrayAdapter<ServiceCategory1>, internal var activity: ServiceOrderResolveFormActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position >= 0) {
            val selected = adapter.getItem(position)
            serviceOrderForm?.serviceCategory1Id = selected?.id
            // selected!! throws if the adapter holds no item at this position.
            activity.presenter.loadServiceCategories2(selected!!)
        } else {
            serviceOrderForm?.serviceCategory1Id = null
            serviceOrderForm?.serviceCategory2Id = null
            // Emptying sg2 stops a second-level choice from outliving its cleared parent.
            activity.findViewById<MaterialSpinner>(R.id.sg2_spinner).adapter = ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, emptyList())
        }
        activity.updateResolveBtn()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
