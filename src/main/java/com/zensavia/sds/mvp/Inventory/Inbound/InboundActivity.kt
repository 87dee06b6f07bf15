/*
 * Lists inbound items that the user can tick and send on to receiving. On resume or
 * swipe-to-refresh the collected list is cleared and page 1 is requested. The presenter answers
 * through showInbounds, which asks for each following page until the collected count reaches the
 * total, and only then fills the adapter. Selection lives in the file-level inboundSelected set,
 * and showChecking enables or disables the receive button from it. The button passes that set to
 * the presenter, and showReceive opens the receiving screen with a list copy of a given set.
 */
package com.zensavia.sds.mvp.Inventory.Inbound

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.InboundData
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive.InboundReceiveActivity
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt

import javax.inject.Inject

class InboundActivity : BaseActivity(), IInboundListView {

  override fun attachPresenter(recreated: Boolean) {}
  override fun deattachPresenter() {}

  @Inject
  lateinit var presenter: IInboundListPresenter
  /**
   * Read once when the activity is constructed. The !! throws if the application component or the
   * stored profile is null.
   */
  var profileR: ProfileRes = Application.component?.repository()?.getUserProfile()!!
  private lateinit var recyclerViewAdapter: InboundAdapter
  private lateinit var inboundRecyclerView:RecyclerView
  private lateinit var swipeRefreshLayout: SwipeRefreshLayout
  lateinit var emptyholder: View
  lateinit var receiveBtn: Button
  /**
   * Pages build up here across showInbounds calls, so it is cleared before every reload from page
   * 1.
   */
  var allInbound: MutableList<InboundData> = mutableListOf()



  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_inv_inbound)
    // Injection has to come before any presenter call below, because presenter is lateinit.
    DaggerInboundListComponent.builder()
        .applicationComponent(Application.component)
        .inboundListModule(InboundListModule(this@InboundActivity))
        .build()
        .apply { inject(this@InboundActivity) }

    setSupportActionBar(bind<Toolbar>(R.id.toolbar))
    supportActionBar?.title = null
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.inv_inbound_title)
    receiveBtn = bind<Button>(R.id.submit_btn)
    emptyholder = bind<View>(com.zensavia.ssd.fe.china1.R.id.empty_holder)
    selectAllCB = bind<CheckBox>(R.id.select_all_CB)
    inboundRecyclerView = bind<RecyclerView>(R.id.inbound_listing)
    swipeRefreshLayout = bind<SwipeRefreshLayout>(R.id.swipeContainer)

    // The button starts disabled and dimmed to 0.75 alpha. showChecking brings it to full alpha
    // once items are selected.
    disableIt(receiveBtn)
    receiveBtn.setBackgroundResource(R.drawable.circle_button_disable)
    receiveBtn.alpha = 0.75.toFloat()
    selectAllCB?.isChecked = false
    cbStatus = false
    // inboundSelected is top-level state, so it can still hold items from an earlier screen
    // instance when this check runs. It is cleared a few lines further on.
    if (inboundSelected.isEmpty()){
      presenter.isChecking(false)
    }else{
      presenter.isChecking(true)
    }
    receiveBtn.setOnClickListener {
      // The shared set itself is handed over, not a snapshot, so it holds whatever is selected at
      // click time.
      presenter.onClickReceive(inboundSelected)
    }

    //recyclerview
    recyclerViewAdapter = InboundAdapter(this@InboundActivity,presenter)
    recyclerViewAdapter.choiceMode = ChoiceMode.MULTIPLE
    inboundRecyclerView.adapter = recyclerViewAdapter
    inboundRecyclerView.layoutManager = LinearLayoutManager(this)
    inboundRecyclerView.isNestedScrollingEnabled = false
    inboundSelected.clear()
    recyclerViewAdapter.notifyDataSetChanged()

    selectAllCB?.setOnClickListener{
      presenter.onClickSelectAll()
    }

    swipeRefreshLayout.setOnRefreshListener {
      // Without this clear, the refreshed page 1 would be appended after the rows already loaded.
      allInbound.clear()
      presenter.loadAllInboundItem(true,1)
    }

  }
  override fun onResume() {
    super.onResume()
    inboundSelected.clear()
    allInbound.clear()
    presenter.loadAllInboundItem(false,1)
  }
  /**
   * Copies the checkbox state onto every adapter item's isCheck and into cbStatus. With no items
   * the loop does not run, so cbStatus keeps its previous value.
   */
  override fun clickSelectAll() {
    val updatedItems = recyclerViewAdapter.items

    (0..updatedItems.size-1).forEach { i ->
      if (!selectAllCB!!.isChecked){
        selectAllCB?.isChecked = false
        cbStatus = false
        updatedItems[i].isCheck = false
      }
      else {
        selectAllCB?.isChecked = true
        cbStatus = true
        updatedItems[i].isCheck = true
      }
    }
    recyclerViewAdapter.notifyDataSetChanged()
  }
  /**
   * Example with a total of 25 and pages of 10: after page 1 the list holds 10, which is below 25,
   * so page 2 is requested. At 20, page 3 is requested. At 25 the adapter finally receives all
   * rows and the refresh spinner stops.
   */
  override fun showInbounds(inbound:MutableSet<InboundData>,page:Int,total:Int) {
    inbound.forEach {
      allInbound.add(it)
    }
    if (allInbound.size < total){
      presenter.loadAllInboundItem(true,page+1)
    }else {
      showContent()
      swipeRefreshLayout.isRefreshing = false
      recyclerViewAdapter.items = allInbound.toMutableList()
      recyclerViewAdapter.notifyDataSetChanged()
      // Select-all is reset because the adapter now holds a freshly built item list.
      selectAllCB?.isChecked = false
    }
  }
  override fun showReceive(inboundSelected: MutableSet<InboundReceiving>) {
    InboundReceiveActivity.show(this,inboundSelected.toMutableList())
  }
  override fun showEmptyHolder() {
    emptyholder.visibility = View.VISIBLE
    selectAllCB?.visibility = View.GONE
  }
  override fun hideEmptyHolder() {
    emptyholder.visibility = View.GONE
    selectAllCB?.visibility = View.VISIBLE
  }
  /**
   * The button is enabled only when the selection is non-empty and check is true. A non-empty
   * selection with check false leaves the button unchanged.
   */
  override fun showChecking(check: Boolean) {
    if (inboundSelected.isNotEmpty()){
      if (check){
        enableIt(receiveBtn)
        receiveBtn.setBackgroundResource(R.drawable.circle_button)
        receiveBtn.alpha = 1.0.toFloat()
      }
    }else{
      disableIt(receiveBtn)
      receiveBtn.setBackgroundResource(R.drawable.circle_button_disable)
      receiveBtn.alpha = 0.75.toFloat()
    }
  }
  companion object {
    /**
     * Starts this screen with the plain intent from getIntent, which carries no extras.
     */
    fun show(activity: Activity) {
      activity.startActivity(getIntent(activity))
    }

    fun getIntent(activity: Activity): Intent {
      return Intent(activity, InboundActivity::class.java)
    }
  }
}
