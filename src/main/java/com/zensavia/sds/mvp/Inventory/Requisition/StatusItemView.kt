/*
 * Shows one requisition status group as a card with a status label, a count, a tinted colour dot
 * and a nested list of that group's requisitions. The layout is inflated once on construction, and
 * bind fills it from a BriefRequisition, building a fresh RequisitionAdapter and swipe handler on
 * every call. The adapter and the swipe alerts share the same presenter, so cancel and refresh
 * requests from both reach it. Nothing is shown until bind is called.
 */
package com.zensavia.sds.mvp.Inventory.Requisition

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.R
import com.zensavia.sds.entity.BriefRequisition
import com.zensavia.sds.entity.RequisitionDataParent
import com.zensavia.sds.mvp.Inventory.Requisition.Swipable.SwipeToDeleteCallback
import com.zensavia.sds.utils.customCancelButton

import java.util.Locale

import org.jetbrains.anko.alert

/**
 * presenter is a var: the adapter gets the value current when bind runs, while the swipe alerts
 * read the property when their buttons fire.
 */
class StatusItemView @JvmOverloads constructor(
    context: Context,
    var presenter: IRequisitionPresenter,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        // Set in code so the card fills its parent's width and wraps its height even when built
        // without XML attributes.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // With attachToRoot true the layout becomes a child of this FrameLayout, which is what
        // lets the findViewById calls in bind find its views.
        LayoutInflater.from(context).inflate(R.layout.requisition_status, this, true)
    }


    private var itemTouchHelper: ItemTouchHelper? = null

    fun bind(model: BriefRequisition) {
        val status = findViewById<TextView>(R.id.req_status)
        val count = findViewById<TextView>(R.id.req_count)
        val indicator = findViewById<ImageView>(R.id.color_ind)
        // A null status shows N/A; otherwise RequestStatus.alias turns the raw status into the
        // displayed text.
        status.text = model.reqStatus?.let { RequestStatus.alias(context, it) } ?: "N/A"
        count.text = model.count.toString()
        Log.d("Itemedd", model.reqRow.toString())
        // Mutated first, so the tint stays on this row's drawable and not on every drawable made
        // from the same resource.
        indicator.drawable.mutate()
        // Checks run in order and the first match wins, so a status containing both "New" and
        // "Reject" is tinted green. Only the wip check ignores case. A status matching none keeps
        // whatever tint the drawable already had, and a null status skips tinting.
        model.reqStatus?.let {
            when {
                it.contains("New") -> DrawableCompat.setTint(
                    DrawableCompat.wrap(indicator.drawable),
                    ContextCompat.getColor(context, (R.color.green))
                )
                it.contains("Reject") -> DrawableCompat.setTint(
                    DrawableCompat.wrap(indicator.drawable),
                    ContextCompat.getColor(context, (R.color.red))
                )
                it.contains("Dispatch") -> DrawableCompat.setTint(
                    DrawableCompat.wrap(indicator.drawable),
                    ContextCompat.getColor(context, (R.color.grey))
                )
                it.contains("Partial") -> DrawableCompat.setTint(
                    DrawableCompat.wrap(indicator.drawable),
                    ContextCompat.getColor(context, (R.color.blue))
                )
                it.lowercase(Locale.ROOT).contains("wip") -> DrawableCompat.setTint(
                    DrawableCompat.wrap(indicator.drawable),
                    ContextCompat.getColor(context, (R.color.amber))
                )
            }

        }
        val requisitionRecyclerView = findViewById<RecyclerView>(R.id.parent_rv)
        val adapter = RequisitionAdapter(context, presenter)
        adapter.choiceMode = ChoiceMode.NONE
        // reqRow must not be null here or the !! throws; the copy gives the adapter a mutable list
        // of its own.
        adapter.items = model.reqRow!!.toMutableList()
        requisitionRecyclerView.adapter = adapter
        requisitionRecyclerView.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the inner list does not scroll on its own inside the outer
        // one.
        requisitionRecyclerView.isNestedScrollingEnabled = false
        adapter.notifyDataSetChanged()

        // Swiping a "New" request offers to cancel it; other requests only show an alert and refresh.
        val swipeHandler = object : SwipeToDeleteCallback(context) {

            // Returning false rejects drag moves, so only swipes do anything.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }


            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val adapter = requisitionRecyclerView.adapter as RequisitionAdapter
                // This position is used again when OK is pressed, after the alert has been shown.
                val pos = viewHolder.adapterPosition
                Log.d("reqq", "${adapter.items[pos]} pos: ${pos} of ${adapter.itemCount}")
                // This is an exact match, unlike the contains check used for the tint, so a status
                // such as "New Request" is tinted green but not offered for cancellation.
                if (adapter.items[pos].reqStatus == "New") {
                    // setCancelable(false) stops back presses and outside taps from closing the
                    // alert, so one of its buttons always reaches the presenter.
                    context.alert(
                        context.getString(R.string.req_prompt),
                        context.getString(R.string.cancel_request)
                    ) {
                        positiveButton(android.R.string.ok) {
                            presenter.cancelRequest(operation, adapter.items[pos])
                        }
                        customCancelButton {
                            presenter.refreshRV()
                        }
                    }.show().setCancelable(false)
                } else {
                    context.alert(
                        context.getString(R.string.req_delete_alert_msg),
                        context.getString(R.string.req_delete_alert_title)
                    ) {
                        positiveButton(android.R.string.ok) {
                            presenter.refreshRV()
                        }
                    }.show().setCancelable(false)

                }

            }
        }

        // A bound view is bound again on refresh: the earlier helper is detached, so one stays.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper?.attachToRecyclerView(requisitionRecyclerView)
        // The card takes no click of its own.
        findViewById<CardView>(R.id.requisition_status_card).isClickable = false
    }
}
