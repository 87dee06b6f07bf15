/*
 * Drives a service-order reassign and follow-up form by loading lists from the model and pushing
 * them to the view, and by turning button presses into view navigation. Each load follows the same
 * path: the model's call is subscribed on the io scheduler, its result comes back on the ui
 * scheduler, and the view shows loading until success hands it the list and shows content. Every
 * subscription goes into one shared CompositeDisposable through addDisposable, so they can be
 * disposed together. Engineer loads append to the view's current menu items instead of replacing
 * them.
 */
package com.zensavia.sds.mvp.serviceOrderList

import android.util.Log
import com.zensavia.sds.common.network.CallbackWrapper
import com.zensavia.sds.entity.BriefEngineer
import com.zensavia.sds.entity.BriefEscalateReason
import com.zensavia.sds.entity.BriefFollowUpReason
import com.zensavia.sds.entity.BriefVendor
import com.zensavia.sds.entity.ReassignReason
import com.zensavia.sds.mvp.statusForms.serviceOrderReassignForm.ReassignMenuItem
import com.zensavia.sds.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.LinkedList
import javax.inject.Inject

class ServiceOrderReassignFormPresenter @Inject constructor(override var view: IServiceOrderReassignFormView?,
                                                            private val model: IServiceOrderReassignFormModel,
                                                            override var scheduler: SchedulerProvider?) :
        IServiceOrderReassignFormPresenter {

    /**
     * Shared container for all subscriptions this presenter starts.
     */
    override var compositeDisposable = CompositeDisposable()

    override fun loadFollowUpReason(orgId : Int) {
        val observer = model.getFollowUpReason(orgId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<BriefFollowUpReason>>(view, { loadFollowUpReason(orgId) }) {
                    override fun onSuccess(list: List<BriefFollowUpReason>) {
                        // Copies into a fresh ArrayList so the view gets its own mutable list; an
                        // empty result gives an empty list.
                        val newList = arrayListOf<BriefFollowUpReason>()
                        for (data in list) {
                            newList.add(data)
                        }

                        view?.setFollowUpReason(newList)
                        view?.showContent()
                    }
                })
        addDisposable(observer)
    }

    override fun loadEscalateReason(orgId : Int) {
        val observer = model.getEscalateReason(orgId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<BriefEscalateReason>>(view, { loadEscalateReason(orgId) }) {
                    override fun onSuccess(list: List<BriefEscalateReason>) {
                        val newList = arrayListOf<BriefEscalateReason>()
                        for (data in list) {
                            newList.add(data)
                        }

                        view?.setEscalateReason(newList)
                        view?.showContent()
                    }
                })
        addDisposable(observer)
    }

    override fun loadVendors(orgId: Int) {
        val observer = model.getVendors(orgId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<BriefVendor>>(view, { loadVendors(orgId) }) {
                    override fun onSuccess(vendors: List<BriefVendor>) {
                        // Vendors become menu items tagged with type 2, while engineer loads use
                        // type 1.
                        val menuItems = LinkedList<ReassignMenuItem>()

                        for(vendor in vendors)
                        {
                            val name=vendor.text
                            val id=vendor.value


                            // Only the vendor's value and text are carried over; an empty vendor
                            // list still reaches the view as an empty list.
                            menuItems.add(ReassignMenuItem(vendorValue = id, type = 2,vendorText = name))
                        }

                        view?.setVendors(menuItems)
                        view?.showContent()
                    }
                })
        addDisposable(observer)
    }

    /**
     * The navigation methods below only forward to the view and start no loading.
     */
    override fun goToVendors() {
        view?.goToVendorsUi()
    }

    override fun onClickPreviousBtn() {
        view?.goToMenuUi()
    }

    /**
     * reAssignToServiceDesc, requestTechnicalSupport and chooseEngineer all lead to the same
     * reason screen.
     */
    override fun reAssignToServiceDesc() {
        view?.goToReasonUi()
    }

    override fun requestTechnicalSupport() {
        view?.goToReasonUi()
    }

    override fun chooseEngineer() {
        view?.goToReasonUi()
    }

    /**
     * Both submit buttons end the form the same way, through finishWithResult.
     */
    override fun onClickReassignSubmitBtn() {
        view?.finishWithResult()
    }

    override fun loadEngineers() {

        val observer =
                model.getEngineers()
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<BriefEngineer>>(view, { loadEngineers() }) {
                    override fun onSuccess(t: List<BriefEngineer>) {
                        // Reads the list the view already holds and adds engineers after its
                        // existing entries, so calling this twice adds the same engineers twice.
                        val menuItems = view?.getMenuItems()
                        for (engineer in t) {
                            menuItems?.add(ReassignMenuItem(engineer.name, engineer.id,
                                    1, profilePic = engineer.profile_pic))
                        }
                        // If the view is null the safe call skips this line, arguments included;
                        // if the view is present but getMenuItems returned null, the !! throws a
                        // NullPointerException.
                        view?.setMenuItems(menuItems!!)
                        view?.showContent()
                    }
                })
        addDisposable(observer)
    }

    override fun onClickFollowUpSubmitBtn() {
        view?.finishWithResult()
    }

    override fun loadEngineersForFollowup() {

        // Same as loadEngineers, except the engineers come from the follow-up query on the model.
        val observer =
                model.getEngineersForFollowUp()
                        .observeOn(scheduler?.ui())
                        .subscribeOn(scheduler?.io())
                        .doOnSubscribe { view?.showLoading() }
                        .subscribeWith(object : CallbackWrapper<List<BriefEngineer>>(view, { loadEngineersForFollowup() }) {
                            override fun onSuccess(t: List<BriefEngineer>) {
                                val menuItems = view?.getMenuItems()
                                for (engineer in t) {
                                    // Each engineer becomes a type 1 item with name, id and
                                    // profile picture, appended to the view's current list.
                                    menuItems?.add(ReassignMenuItem(engineer.name, engineer.id,
                                            1, profilePic = engineer.profile_pic))
                                }
                                view?.setMenuItems(menuItems!!)
                                view?.showContent()
                            }
                        })
        addDisposable(observer)
    }

    override fun reassignreason(orgId: Int) {
        val observer = model.getReassignReason(orgId)
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .doOnSubscribe { view?.showLoading() }
                .subscribeWith(object : CallbackWrapper<List<ReassignReason>>(view, { reassignreason(orgId) }) {
                    override fun onSuccess(list: List<ReassignReason>) {
                        // Logs the whole list's text form under the tag "title".
                        Log.d("title", "" + list)
                        val newList = arrayListOf<ReassignReason>()
                        for (data in list) {
                            newList.add(data)
                        }
                        // Reassign reasons go to showReassign; unlike the vendor load, they are
                        // passed as received, not turned into menu items.
                        view?.showReassign(newList)
                        view?.showContent()
                    }
                })
        addDisposable(observer)
    }




}
