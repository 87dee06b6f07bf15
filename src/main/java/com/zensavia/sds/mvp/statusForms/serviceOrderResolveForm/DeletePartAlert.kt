/*
 * Builds the yes/cancel dialog for deleting a replaced part from the resolve form. The clicked
 * row's View tag holds the ReplacedPart, and its 1-based order gives its index. Sites with
 * inventorySubscription 0 edit serviceOrderForm.parts, while sites with 1 edit selectedPart and
 * also drop matching entries from allPartCR. Both paths renumber the remaining parts, rebuild the
 * adapter items and reattach the adapter.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm

import android.content.DialogInterface
import android.util.Log
import android.view.View
import com.zensavia.sds.entity.ReplacedPart
import org.jetbrains.anko.AlertBuilder

internal class DeletePartAlert(private val view: View,private val activity: ServiceOrderResolveFormActivity): (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.positiveButton(android.R.string.yes) {

            Log.d("before Delete", allPartCR.toString())
            val part = view.tag as ReplacedPart
            if (so?.site?.inventorySubscription == 0) {

                // order is 1-based, so the part with order 3 is at index 2 in both the adapter
                // items and the parts list, which must stay aligned.
                activity.partsAdapter.items.removeAt(part.order - 1)
                serviceOrderForm?.parts!!.removeAt(part.order - 1)
                activity.partsAdapter.items.clear()
                // Renumbers from 1 so later deletes still index correctly; deleting order 2 of 3
                // turns the old order 3 into 2.
                for (i in 0 until serviceOrderForm?.parts!!.size) {

                    serviceOrderForm?.parts!![i].order = i + 1
                    activity.partsAdapter.items.add(serviceOrderForm?.parts!![i])
                    Log.w("order is", "order is jordan ${serviceOrderForm?.parts!![i].id}")
                }
                activity.partsAdapter.items = serviceOrderForm?.parts!!.toMutableList()

            } else if (so?.site?.inventorySubscription == 1) {

                // Loops over a copy so allPartCR can be changed inside the loop; entries whose
                // oldPartSerial matches the deleted part's, or one of its children's, are removed.
                for(oldPART in allPartCR.toMutableList()){

                    if(oldPART.oldPartSerial == selectedPart[part.order-1].oldPartSerial){
                        allPartCR.remove(oldPART)
                    }

                    val childList = selectedPart[part.order-1].child
                    if(childList != null){
                        for(childPart in childList){

                            if(oldPART.oldPartSerial == childPart.oldPartSerial){
                                allPartCR.remove(childPart)
                            }
                        }
                    }
                }



                activity.partsAdapter.items.removeAt(part.order - 1)
                selectedPart.removeAt(part.order - 1)
                activity.partsAdapter.items.clear()
                for (i in 0 until selectedPart.size) {

                    selectedPart[i].order = i + 1
                    activity.partsAdapter.items.add(selectedPart[i])
                    Log.w("order is", "order is jordan ${selectedPart[i].id}")
                }
                activity.partsAdapter.items = selectedPart.toMutableList()
            }

            Log.d("after Delete",allPartCR.toString())
            activity.partsRv.adapter = activity.partsAdapter
            Log.w("got delete", "yes")
            it.dismiss()

        }
        alert.negativeButton(android.R.string.cancel) {
            it.dismiss()
        }
    }
}
