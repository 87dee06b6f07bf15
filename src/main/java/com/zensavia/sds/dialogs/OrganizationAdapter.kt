/*
 * Feeds Organization items to a RecyclerAdapter list, creating one OrganizationItemView per row
 * and rebinding it with the item's toggled state so highlighting follows each position as views
 * are recycled.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter
import com.zensavia.sds.entity.Organization

class OrganizationAdapter(context: Context) : RecyclerAdapter<Organization>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return OrganizationItemView(context)
    }

    override fun onBindItemView(view: View, position: Int) {
        // Views of any other type are left unbound.
        if (view is OrganizationItemView) {
            val item = items[position]
            view.bind(item, isItemViewToggled(position))
        }
    }
}
