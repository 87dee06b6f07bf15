/*
 * Top of the product cascade. Picking a product stores its id on serviceOrderForm and asks the
 * presenter to load that product's types. A negative position clears the product, type, category
 * and breakdown ids and puts empty adapters into the three dependent spinners. Every call ends by
 * refreshing the activity's resolve button.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.zensavia.sds.R
import com.zensavia.sds.entity.Product

import fr.ganfra.materialspinner.MaterialSpinner

class ProductSelectionListener(internal var adapter: ArrayAdapter<Product>, internal var activity: ServiceOrderResolveFormActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position >= 0) {
            val selected = adapter.getItem(position)
            serviceOrderForm?.productId = selected?.id
            // selected!! throws a NullPointerException if the adapter has no item at this
            // position.
            activity.presenter.loadProductTypes(selected!!)

        } else {
            serviceOrderForm?.productTypeId = null
            serviceOrderForm?.productId = null
            serviceOrderForm?.productCategoryId = null
            serviceOrderForm?.productBreakdownId = null
            // Empty String adapters replace the old lists, so no stale type, category or breakdown
            // stays selectable.
            activity.findViewById<MaterialSpinner>(R.id.product_type_spinner).adapter = ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, emptyList())
            activity.findViewById<MaterialSpinner>(R.id.product_category_spinner).adapter = ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, emptyList())
            serviceOrderForm?.productBreakdownId = null
            activity.findViewById<MaterialSpinner>(R.id.product_breakdown_spinner).adapter = ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, emptyList())

        }
        activity.updateResolveBtn()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
