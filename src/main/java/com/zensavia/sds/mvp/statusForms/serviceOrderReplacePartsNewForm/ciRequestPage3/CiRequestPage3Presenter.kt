/*
 * Loads the configuration-item breakdown for one serial number and turns its flat list into a
 * single display order for the view. loadCiBreakdown checks the view and connectivity, then
 * subscribes to the model. On success it sorts items into L1 to L4 buckets and places each L2,
 * with its matching L3 and L4 descendants, after the L1 items. It then appends any items left
 * unplaced. The other methods only forward user actions to the view.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsNewForm.ciRequestPage3

import android.util.Log
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.CiBreakdown
import com.zensavia.sds.entity.CiBreakdownData
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CiRequestPage3Presenter @Inject constructor(
    override var view: ICiRequestPage3View?,
    private val model: ICiRequestPage3Model,
    override var scheduler: SchedulerProvider?
) : ICiRequestPage3Presenter{
    override var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onClickSelectAll() {
        view?.clickSelectAll()
    }

    override fun loadCiBreakdown(ciSn: String) {
        // With no view there is nothing to render into, and the view!! below relies on this check
        // having passed.
        if (view == null) return
        if (view?.isOnline() == false) {
            // The retry callback re-runs the same load for this ciSn when the view triggers it.
            view?.showOffline{loadCiBreakdown(ciSn)}
            return
        }

        // The request runs on the io scheduler and its results arrive on the ui scheduler, so
        // onSuccess may touch the view directly.
        val subscription = model.getCiBreakdown(ciSn).observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribeWith(object : CallbackWrapper<CiBreakdown>(view!!, {
                    loadCiBreakdown(ciSn)
                }) {
                    override fun onSuccess(t: CiBreakdown) {
                        view?.showContent()
                        // l1 is typed nullable to match showAssetList and ends up holding the
                        // whole ordered list, while l2 to l4 are working buckets drained below.
                        val l1 = mutableListOf<CiBreakdownData?>()
                        val l2 = mutableListOf<CiBreakdownData>()
                        val l3 = mutableListOf<CiBreakdownData>()
                        val l4 = mutableListOf<CiBreakdownData>()

                        // Items whose ciLevel is not exactly L1, L2, L3 or L4 are dropped, and a
                        // null data list leaves every bucket empty.
                        t.data?.forEach {
                            when (it.ciLevel) {
                                "L1" -> {
                                    l1.add(it)
                                }
                                "L2" -> {
                                    l2.add(it)
                                    Log.d("l2 addedd", l2.toString())
                                }
                                "L3" -> {
                                    l3.add(it)
                                    Log.d("l3 addedd", l3.toString())
                                }
                                "L4" -> {
                                    l4.add(it)
                                    Log.d("l4 addedd", l4.toString())
                                }
                            }
                        }

                        // Append each L2 item after the L1 items, followed by its L3 children and their L4 children
                        var index1 = l2.size -1
                        // Walks L2 from the end, so L2 groups appear in reverse input order, and
                        // removing the current index never shifts the ones still to visit.
                        // Example: [A L1, B L2 id 1, C L2 id 2, D L3 id 5 parent 2, E L4 parent 5]
                        // gives [A, C, D, E, B].
                        while (index1 >= 0){
                            l1.add(l2[index1])
                            Log.d("l2 added", "row " + index1+" "+l2[index1].toString())
                            val l2Id = l2[index1].id
                            l2.removeAt(index1)
                            var index2 =l3.size -1
                            while (index2>=0){
                                val l3ParentId = l3[index2].parentId
                                val l3Id = l3[index2].id
                                // An L3 belongs to the current L2 when its parentId equals that
                                // L2's id, and it is removed so no later L2 can place it again.
                                if(l3ParentId == l2Id){
                                    l1.add(l3[index2])
                                    Log.d("l3 added", "row " + index2+" "+ l3[index2].toString())
                                    l3.removeAt(index2)
                                    var index3 = l4.size - 1
                                    while (index3 >= 0){
                                        val l4ParentId = l4[index3].parentId
                                        val l4Id = l4[index3].id
                                        // L4 children are gathered only beneath a matched L3, by
                                        // comparing parentId against that L3's id.
                                        if(l4ParentId == l3Id){
                                            l1.add(l4[index3])
                                            Log.d("l4 added", "row " + index3+" "+ l4[index3].toString())
                                            l4.removeAt(index3)
                                        }
                                        index3--
                                    }
                                }
                                index2--
                            }
                            index1--
                        }

                        if (l2.size != 0){
                            var index = l2.size - 1
                            while (index >= 0){
                                l1.add(l2[index])
                                Log.d("l2 added 2", "row " + index+" "+ l2[index].toString())
                                l2.removeAt(index)
                                index--
                            }
                        }
                        // L3 items whose parent is not among the L2 items are appended after all
                        // groups, last input first.
                        if (l3.size != 0){
                            var index = l3.size - 1
                            while (index >=0){
                                l1.add(l3[index])
                                Log.d("l2 added 2", "row " + index+" "+ l3[index].toString())
                                l3.removeAt(index)
                                index--
                            }
                        }
                        // L4 items whose parent L3 was never placed are appended last, in reverse
                        // input order.
                        if (l4.size != 0){
                            var index = l4.size - 1
                            while (index >= 0){
                                l1.add(l4[index])
                                Log.d("l2 added 2", "row " + index+" "+ l4[index].toString())
                                l4.removeAt(index)
                                index--
                            }
                        }

                        view?.showAssetList(l1)
                        // This is decided on the raw response, so a response with only
                        // unrecognised levels hides the holder while the shown list is empty.
                        if (t.data.isEmpty()) {
                            view?.showEmptyHolder()
                        } else {
                            view?.hideEmptyHolder()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Log.d("Errorr", e.toString())
                        Log.w("Errorr", e.toString())
                    }
                })
        addDisposable(subscription)
    }

    override fun buttonEnable(button: Boolean) {
        view?.showButton(button)
    }
}
