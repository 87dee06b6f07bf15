/*
 * Records the product breakdown picked in the resolve form's spinner onto the shared
 * serviceOrderForm, then asks the activity to re-evaluate its resolve button.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.zensavia.sds.entity.ProductBreakDown

class ProductBreakdownSelectionListener(internal var adapter: ArrayAdapter<ProductBreakDown>, internal var activity: ServiceOrderResolveFormActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A negative position clears the stored id. Any other position is looked up in the
        // adapter, and a null item also leaves the id null.
        if (position >= 0) {
            val selected = adapter.getItem(position)
            serviceOrderForm?.productBreakdownId = selected?.id
        } else {
            serviceOrderForm?.productBreakdownId = null
        }
        activity.updateResolveBtn()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
