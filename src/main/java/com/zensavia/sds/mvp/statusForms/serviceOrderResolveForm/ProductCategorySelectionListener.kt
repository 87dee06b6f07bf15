/*
 * Handles picks in the product category spinner. It stores the category id on serviceOrderForm and
 * loads breakdowns through the presenter, but only while the breakdown section is shown. A
 * negative position clears the category and breakdown ids and empties the breakdown spinner.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout

import com.zensavia.sds.R
import com.zensavia.sds.entity.ProductCategory

import fr.ganfra.materialspinner.MaterialSpinner

class ProductCategorySelectionListener(internal var adapter: ArrayAdapter<ProductCategory>, internal var activity: ServiceOrderResolveFormActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position >= 0) {
            val selected = adapter.getItem(position)
            serviceOrderForm?.productCategoryId = selected?.id
            // Breakdowns are fetched only when the breakdown layout is visible. selected!! throws
            // if getItem returned null.
            if (activity.findViewById<LinearLayout>(R.id.product_breakdown_layout).visibility == View.VISIBLE) {
                activity.presenter.loadProductBreakdown(selected!!)
            }
        } else {
            serviceOrderForm?.productCategoryId = null
            serviceOrderForm?.productBreakdownId = null
            activity.findViewById<MaterialSpinner>(R.id.product_breakdown_spinner).adapter = ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, emptyList())
        }
        // This runs on both branches, so the button state follows each change.
        activity.updateResolveBtn()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
