/*
 * Screen that lists the inbound items chosen earlier and submits them as one receive request.
 * show() puts the chosen InboundReceiving list into the intent, and onCreate reads it back and
 * displays it through InboundReceiveAdapter. onCreate also copies each item's ciSn, id and trxNo
 * into an InboundReceived, collected in one InboundRes tagged with operation. The confirm button
 * hands that InboundRes to the injected presenter. inboundReceived clears the listing selection
 * and closes the screen.
 */
package com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.RequestSuccess
import com.zensavia.sds.mvp.Inventory.Inbound.InboundReceiving
import com.zensavia.sds.mvp.Inventory.Inbound.inboundSelected
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryListingActivity
import com.zensavia.sds.mvp.Inventory.InventoryListing.itemSelected
import com.zensavia.sds.utils.bind

import javax.inject.Inject

class InboundReceiveActivity : BaseActivity(), IInboundReceiveView {

    companion object {

        fun show(activity: Activity,itemSelected: MutableList<InboundReceiving>) {
            val intent = Intent(activity, InboundReceiveActivity::class.java)
            // The list is stored as a Serializable ArrayList and read back with getSerializableExtra
            intent.putExtra("INBOUND_RECEIVED", ArrayList(itemSelected))
            activity.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: IInboundReceivePresenter

    lateinit var inboundRes: InboundRes
    lateinit var inboundReceived: InboundReceived
    var itemReceiving:MutableList<InboundReceiving> = ArrayList()
    var received:MutableList<InboundReceived> = ArrayList()
    /**
     * Operation tag written into inboundRes once in onCreate, so every request from this screen
     * carries it.
     */
    var operation = "RECEIVE_INBOUND_CI"
    lateinit var recyclerViewAdapter: InboundReceiveAdapter
    lateinit var confirmBtn:Button
    lateinit var inboundReceiveRV:RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbound_receive)
        // Injection must run before the adapter is built on the line that passes presenter,
        // because reading the lateinit presenter earlier throws
        // UninitializedPropertyAccessException.
        DaggerInboundReceiveComponent
                .builder()
                .applicationComponent(Application.component)
                .inboundReceiveModule(InboundReceiveModule(this))
                .build()
                .Inject(this)

        val toolbar = bind<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.inbound_receive)

        // Precondition: the screen is started through show(), because with no extra the cast of
        // null to a non-null list throws.
        itemReceiving = intent.getSerializableExtra("INBOUND_RECEIVED") as MutableList<InboundReceiving>
        inboundRes = InboundRes()

        confirmBtn = bind(R.id.confirm_btn)
        inboundReceiveRV = bind(R.id.inbound_receive_list)
        recyclerViewAdapter = InboundReceiveAdapter(this,presenter)
        recyclerViewAdapter.setItems(itemReceiving)
        recyclerViewAdapter.setChoiceMode(ChoiceMode.SINGLE)
        inboundReceiveRV.adapter = recyclerViewAdapter
        inboundReceiveRV.layoutManager = LinearLayoutManager(this)
        inboundReceiveRV.isNestedScrollingEnabled = false

        // Built once per onCreate: for example, two items received give two InboundReceived
        // entries in received, and inboundRes.inbounds refers to that same list.
        itemReceiving.forEach {
            inboundReceived = InboundReceived()
            inboundReceived.ciSn = it.ciSn
            inboundReceived.id = it.id
            inboundReceived.trxNo = it.trxNo
            received.add(inboundReceived)
        }
        inboundRes.operation = operation
        inboundRes.inbounds = received
        // Each click submits the same inboundRes; the shared inboundSelected list is cleared as
        // soon as the request is handed off, without waiting for a reply.
        confirmBtn.setOnClickListener(){
            Log.d("inbo",inboundRes.toString())
            presenter.confirmReceive(inboundRes)
            inboundSelected.clear()
        }
    }

    override fun attachPresenter(recreated: Boolean) {
    }

    override fun deattachPresenter() {
    }

    /**
     * Clears the shared itemSelected list and finishes, returning to whatever screen started this
     * one.
     */
    override fun inboundReceived(inboundData: RequestSuccess) {
        itemSelected.clear()
        this.finish()
    }

    /**
     * Opens the inventory listing on top of this screen without finishing it.
     */
    override fun goToInventoryList() {
        InventoryListingActivity.show(this)
    }



}
