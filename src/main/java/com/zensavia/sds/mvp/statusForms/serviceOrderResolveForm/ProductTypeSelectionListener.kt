/*
 * Middle of the product cascade. A type pick stores its id and has the presenter load that type's
 * categories. A negative position clears the type, category and breakdown ids and empties both
 * lower spinners, leaving the product choice as it is. The resolve button is refreshed after
 * either branch.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.zensavia.sds.R
import com.zensavia.sds.entity.ProductType

import fr.ganfra.materialspinner.MaterialSpinner

class ProductTypeSelectionListener(internal var adapter: ArrayAdapter<ProductType>, internal var activity: ServiceOrderResolveFormActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position >= 0) {
            val selected = adapter.getItem(position)
            serviceOrderForm?.productTypeId = selected?.id
            // The non-null assertion throws if getItem returned null for this position.
            activity.presenter.loadProductCategories(selected!!)

        } else {
            serviceOrderForm?.productTypeId = null
            serviceOrderForm?.productCategoryId = null
            serviceOrderForm?.productBreakdownId = null
            // Both child spinners are emptied because their items depended on the cleared type.
            activity.findViewById<MaterialSpinner>(R.id.product_category_spinner).adapter = ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, emptyList())
            activity.findViewById<MaterialSpinner>(R.id.product_breakdown_spinner).adapter = ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, emptyList())
        }
        activity.updateResolveBtn()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
