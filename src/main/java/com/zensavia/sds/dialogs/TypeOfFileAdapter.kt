/*
 * A flat list adapter that creates a TypeOfFileItemView for each row and binds it with its
 * TypeOfFile and whether that row is toggled.
 */
package com.zensavia.sds.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.github.stephenvinouze.advancedrecyclerview.core.adapters.RecyclerAdapter

class TypeOfFileAdapter(context: Context) : RecyclerAdapter<TypeOfFile>(context) {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View = TypeOfFileItemView(context)
    override fun onBindItemView(view: View, position: Int) {
        // Views of any other type are left unbound.
        if (view is TypeOfFileItemView) {
            view.bind(items[position], isItemViewToggled(position))
        }
    }

}
