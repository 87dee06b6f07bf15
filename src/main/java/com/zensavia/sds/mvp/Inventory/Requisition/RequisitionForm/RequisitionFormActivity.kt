/*
 * Drives a requisition form where a user picks an organisation and a source location, then adds
 * requested items one at a time (service order, site, CI name, part number, model, quantity, misc
 * text) to a swipe-to-delete list and submits them through the injected presenter. Selecting an
 * organisation clears the item fields and the cached lists, then asks the presenter for service
 * orders and CI names page by page and for source locations. The presenter answers through the
 * show* callbacks, which fill the spinner adapters and install listeners that write the chosen
 * values into the *Selected fields. The add button copies those fields into an ItemRequested, and
 * submit hands reqForm to the presenter. Once any item is listed, the organisation and source
 * spinners stay locked until the list is empty again.
 */
package com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.stephenvinouze.advancedrecyclerview.core.enums.ChoiceMode
import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.DestinationData
import com.zensavia.sds.entity.InvCiImageData
import com.zensavia.sds.entity.InvCiNameData
import com.zensavia.sds.entity.InvOrgData
import com.zensavia.sds.entity.RequisitionDataParent
import com.zensavia.sds.entity.RequisitionParent
import com.zensavia.sds.entity.ServiceOrderListingData
import com.zensavia.sds.mvp.Inventory.Requisition.Swipable.SwipeToDeleteCallback
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.customAddMorButton
import com.zensavia.sds.utils.customCancelButton
import com.zensavia.sds.utils.customYesButton
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt
import com.toptoche.searchablespinnerlibrary.SearchableSpinner

import fr.ganfra.materialspinner.MaterialSpinner

import javax.inject.Inject

import me.himanshusoni.quantityview.QuantityView

import org.jetbrains.anko.alert

class RequisitionFormActivity : BaseActivity(), IRequisitionFormView, AdapterView.OnItemSelectedListener, QuantityView.OnQuantityChangeListener {

    companion object {

        val TAG: String = javaClass.simpleName

        /**
         * Starts the form from any activity with a bare intent, so the form always opens empty and
         * loads its data itself.
         */
        fun show(activity: Activity) {

            val intent = Intent(activity, RequisitionFormActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Set by the Dagger component in onCreate, so nothing may touch it before that injection line
     * runs.
     */
    @Inject
    lateinit var presenter: IRequisitionFormPresenter
    lateinit var nestedScroll :NestedScrollView
    lateinit var layoutView: View
    lateinit var submitBtn: Button
    lateinit var orgDD :MaterialSpinner
    lateinit var sourceDD :MaterialSpinner
    lateinit var soNoDD :MaterialSpinner
    lateinit var siteDD:TextInputLayout
    lateinit var ciNameDD:SearchableSpinner
    lateinit var ciModelDD:MaterialSpinner
    lateinit var addPartBtn:TextView
    lateinit var misc:TextInputLayout
    lateinit var itemRequestedRV:RecyclerView
    lateinit var organizationLbl:TextView
    lateinit var sourceLbl:TextView
    lateinit var ciNameLbl:TextView
    lateinit var addBtnContainer:LinearLayout
    /**
     * Built in onCreate with the presenter, so it can only be created after injection.
     */
    lateinit var itemReqAdapter: RequestedItemAdapter
    /**
     * Form-level state (orgId, sourceLocationId, itemReq) that submit sends; orgId and
     * sourceLocationId equal 0 until chosen, and the add button treats 0 as not chosen.
     */
    lateinit var reqForm: RequisitionForm
    lateinit var itemReq: ItemRequested
    lateinit var qtyView:QuantityView
    lateinit var imageCi:ImageView

    /**
     * Organisation currently chosen; its countries filter the source locations, and its id is used
     * to request further pages of service orders and CI names.
     */
    var org:InvOrgData? = null
    var siteIdSelected = 0
    /**
     * The *Selected fields hold the current item's choices from the spinner listeners;
     * clearItemFields resets them to "" or 0 after each add or organisation change.
     */
    var soNoSelected:String = ""
    var ciNameSelected:String = ""
    var partNoSelected:String = ""
    var ciModelSelected:String = ""
    var quantity = 0
    /**
     * Items the user has added; submit assigns this list to reqForm.itemReq, and swipe deletion
     * removes entries from it by adapter position.
     */
    var reqItemList: MutableList<ItemRequested> = mutableListOf()
    var list: MutableList<DestinationData> = mutableListOf()
    var ciNameList: MutableList<InvCiNameData> = mutableListOf()
    /**
     * soList gathers every page of service orders; soFilteredOrg holds only the subset shown in
     * the spinner once all pages have arrived.
     */
    var soList: MutableList<ServiceOrderListingData> = mutableListOf()
    var soFilteredOrg: MutableList<ServiceOrderListingData> = mutableListOf()

    lateinit var request: RequisitionDataParent

    /**
     * Order matters: the layout must be inflated before bind/findViewById, and injection must come
     * before presenter.loadOrganization and the adapter constructor, which both use the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.requisition_new_form)
        DaggerRequisitionFormComponent.builder().applicationComponent(Application.component).requisitionFormModule(RequisitionFormModule(this)).build().inject(this)
        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<TextView>(R.id.toolbar_title).setText(getString(R.string.request_form_title))
        reqForm = RequisitionForm()
        nestedScroll = bind(R.id.nScrollView)
        submitBtn = bind(R.id.submit_btn)
        orgDD = findViewById(R.id.org_selection)
        sourceDD = findViewById(R.id.source_selection)
        soNoDD = findViewById(R.id.so_no_selection)
        siteDD = bind(R.id.site_tv)
        ciNameDD = findViewById(R.id.ci_name_selection)
        ciModelDD = findViewById(R.id.model_selection)
        addPartBtn = bind(R.id.add_parts)
        misc = bind(R.id.misc_input)
        itemRequestedRV = bind(R.id.item_requested)
        organizationLbl = bind(R.id.organisation_tv)
        sourceLbl= bind(R.id.source_tv)
        ciNameLbl = bind(R.id.ci_name_tv)
        addBtnContainer = bind(R.id.add_btn_container)
        qtyView = findViewById(R.id.qty_view)
        imageCi = bind(R.id.ci_image)

        qtyView.setOnQuantityChangeListener(this)
        // Marks the three required selections with an asterisk; these are the ones the add button
        // checks.
        organizationLbl.setText(getString(R.string.organisation_title)+"*")
        sourceLbl.setText(getString(R.string.source_title)+"*")
        ciNameLbl.setText(getString(R.string.ci_name_title)+"*")
        // Submit starts greyed out and disabled; updateResolveBtn enables it later once there are
        // items and the organisation and source are chosen.
        submitBtn.disableIt()
        submitBtn.setTextColor(Color.GRAY)
        submitBtn.setBackgroundResource(R.drawable.circle_button)
        submitBtn.alpha = 0.75f
        presenter.loadOrganization()
        // The current list is copied into reqForm at click time, so any adds or deletes made
        // before this point are included.
        submitBtn.setOnClickListener {
            reqForm.itemReq = reqItemList
            Log.d("reqf",reqForm.toString())
            // Submitting asks for confirmation only when at least one item is listed; otherwise it
            // shows a toast and sends nothing.
            if(reqItemList.size>0) {
                alert(getString(R.string.confirm_request_msg),getString(R.string.confirm_request_title)) {
                    customYesButton {
                        // The result comes back through showRequest, which closes the activity.
                        presenter.onClickSubmit(reqForm)
                    }
                    customAddMorButton {  }
                }.show().setCancelable(false)
            }else{
                Toast.makeText(this,getString(R.string.atleast_1_item),Toast.LENGTH_SHORT).show()
            }
        }

        itemReqAdapter = RequestedItemAdapter(this@RequisitionFormActivity, presenter)
        itemReqAdapter.setChoiceMode(ChoiceMode.NONE)
        itemRequestedRV.adapter = itemReqAdapter
        itemRequestedRV.layoutManager = LinearLayoutManager(this@RequisitionFormActivity)
        itemRequestedRV.isNestedScrollingEnabled = false
        // Builds one item from the current selections; the quantity is read from the widget
        // itself, not from the quantity field.
        addBtnContainer.setOnClickListener {
            itemReq = ItemRequested()
            itemReq.soNo = soNoSelected
            itemReq.siteId = siteIdSelected
            itemReq.ciName = ciNameSelected
            itemReq.partNo = partNoSelected
            itemReq.ciModel = ciModelSelected
            itemReq.qty = qtyView.quantity
            itemReq.misc = misc.editText?.text.toString()

            // An item is accepted only with a CI name chosen and a non-zero organisation id and
            // source location id; for example, with no source location picked, sourceLocationId
            // stays 0 and the toast is shown instead.
            if (itemReq.ciName != "" && reqForm.orgId != 0 && reqForm.sourceLocationId != 0) {
                reqItemList.add(itemReq)
                if (reqItemList.size > 0) {
                    // Locking the organisation and source spinners keeps every listed item tied to
                    // the same organisation and source that reqForm will carry.
                    orgDD.isEnabled = false
                    sourceDD.isEnabled = false
                    submitBtn.disableIt()
                    submitBtn.setTextColor(Color.GRAY)
                    submitBtn.setBackgroundResource(R.drawable.circle_button)
                    submitBtn.alpha = 0.75f
                }
                // Clearing comes after the item is built, so the next item starts from blank
                // selections and quantity 1.
                clearItemFields()
                itemReqAdapter.setItems(reqItemList)
                itemReqAdapter.notifyDataSetChanged()
                // The scroll is posted so it runs after the list has laid out its new row; run at
                // once, it would stop above the new row.
                nestedScroll.post {
                    nestedScroll.fullScroll(View.FOCUS_DOWN)
                }
            }else{
                Toast.makeText(this,getString(R.string.compulsary_field),Toast.LENGTH_SHORT).show()
            }
        }

        val swipeHandler = object : SwipeToDeleteCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val adapter = itemReqAdapter
                // The position is captured before the dialog opens, and the OK handler removes
                // that index from reqItemList.
                val position = viewHolder.bindingAdapterPosition
                alert(getString(R.string.remove_item_prompt), getString(R.string.delete_item)) {
                    positiveButton(android.R.string.ok) {
                        Log.d("reqq",adapter.getItems()[position].toString())
                        reqItemList.removeAt(position)
                        itemReqAdapter.notifyDataSetChanged()
                        // When the last item is deleted, organisation and source can be changed
                        // again.
                        if (reqItemList.size==0) {
                            orgDD.isEnabled = true
                            sourceDD.isEnabled = true
                        }
                    }
                    customCancelButton {
                        // Refreshing on cancel redraws the swiped-away row back into place.
                        itemReqAdapter.notifyDataSetChanged()
                    }
                }.show().setCancelable(false)
            }
            // Rows cannot be dragged to reorder; only swiping is handled.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }
        }
        // Attaching the callback is what turns on swipe-to-delete for the item list.
        ItemTouchHelper(swipeHandler).attachToRecyclerView(itemRequestedRV)

        setEmptySpinnerAdapters()
    }

    /**
     * Gives the dependent spinners an empty adapter and no-op listeners until the presenter
     * supplies data; the organisation spinner is filled by showFEOrganization instead.
     */
    private fun setEmptySpinnerAdapters() {
        val noItems : Array<String>
        noItems = arrayOf()
        val adapter = ArrayAdapter(this@RequisitionFormActivity,android.R.layout.simple_spinner_item,noItems)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sourceDD.adapter = adapter
        sourceDD.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position2: Int, p3: Long) {

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        sourceDD.setSelection(0)
        soNoDD.adapter = adapter
        soNoDD.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position2: Int, p3: Long) {

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        soNoDD.setSelection(0)
        ciModelDD.adapter = adapter
        ciModelDD.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position2: Int, p3: Long) {

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        ciModelDD.setSelection(0)
        ciNameDD.adapter = adapter
        ciNameDD.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position2: Int, p3: Long) {

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        ciNameDD.setSelection(0)
    }

    /**
     * Resets the per-item spinners, site text, misc text and quantity (to 1) and the matching
     * *Selected fields, keeping the quantity field in step with the widget.
     */
    internal fun clearItemFields(){
        soNoDD.setSelection(0)
        siteDD.editText?.setText(R.string.site_title)
        ciNameDD.setSelection(0)
        ciModelDD.setSelection(0)
        qtyView.quantity = 1
        misc.editText?.text?.clear()
        soNoSelected = ""
        siteIdSelected = 0
        ciNameSelected = ""
        partNoSelected = ""
        ciModelSelected = ""
        quantity = qtyView.quantity
    }

    /**
     * Fills the organisation spinner; picking an organisation starts every dependent load.
     */
    override fun showFEOrganization(organisation: List<InvOrgData>) {
        Log.d("pp",""+organisation)
        val adapter = ArrayAdapter(this@RequisitionFormActivity,android.R.layout.simple_spinner_item,organisation)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        orgDD.adapter = adapter

        orgDD.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (position >= 0) {
                    val orgItem: InvOrgData? = adapter.getItem(position)
                    org = orgItem
                    reqForm.orgId = orgItem!!.organizationId
                    clearItemFields()
                    // The caches are emptied before the reloads start because showInvSO and
                    // showCiName append to them; without this, a second organisation would mix its
                    // results with the first.
                    soList.clear()
                    soFilteredOrg.clear()
                    ciNameList.clear()
                    // Both paginated loads start at page 1; the show callbacks request the
                    // following pages themselves.
                    presenter.loadInvServiceOrder(orgItem.organizationId,1)
                    presenter.loadCiName(orgItem.organizationId,1)
                    presenter.loadSourceLocation()

                } else {
                    // A negative position clears the organisation and its source locations so the
                    // add button's non-zero checks fail.
                    reqForm.orgId = 0
                    org = null
                    clearItemFields()
                    list.clear()
                    sourceDD.setSelection(0)
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
                
            }

        }
    }


    /**
     * A location is added once for each country of the organisation it matches; with no
     * organisation chosen, the list stays empty.
     */
    override fun showSourceLocation(source: List<DestinationData>) {
        Log.d("pp",""+source)
        list.clear()
        // Keep only the locations in the countries of the selected organisation
        org?.orgCountry?.forEach { c ->
            source.forEach {
                if (it.countryId == c.id) {
                    list.add(it)
                }
            }
        }

        val adapter = ArrayAdapter(this@RequisitionFormActivity,android.R.layout.simple_spinner_item,list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sourceDD.adapter = adapter

        sourceDD.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // A non-negative position stores that location's id as the form's source; a
                // negative one sets it back to 0.
                if (position >= 0) {
                    val destItem: DestinationData? = adapter.getItem(position)
                    reqForm.sourceLocationId = destItem?.destinationId!!

                } else {
                    reqForm.sourceLocationId = 0
                }
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {
                
            }

        }
    }

    /**
     * Pages are appended until the collected count reaches totalSO. With totalSO 25 and 10 per
     * page, pages 1 and 2 give 10 and 20 and request pages 2 and 3, and page 3 brings 25, so
     * filtering runs.
     */
    override fun showInvSO(so: List<ServiceOrderListingData>, orgId: Int, page: Int, totalSO: Int) {
        so.forEach {
            soList.add(it)
        }
        if (soList.size < totalSO) {
            // The next page is requested for the organisation currently chosen, while the filter
            // below compares against the orgId passed in with this page.
            presenter.loadInvServiceOrder(org!!.organizationId, page+1)
        } else {
            soList.forEach {
                // Keeps only orders whose site belongs to the organisation and whose state
                // contains none of the five listed closed or resolved phrases.
                if (it.soSite?.organizationId == orgId
                        && !it.state.contains("Checked out")
                        && !it.state.contains("Resolved without part")
                        && !it.state.contains("Resolved with part")
                        && !it.state.contains("Resolved by phone")
                        && !it.state.contains("Resolved by remote")
                ) {
                    soFilteredOrg.add(it)
                }
            }
            showSOList(soFilteredOrg)
        }
    }

    /**
     * Each order selection also fills in the site id and name from that order, so site is never
     * chosen separately.
     */
    fun showSOList(list: List<ServiceOrderListingData>) {
        val adapter = ArrayAdapter(this@RequisitionFormActivity,android.R.layout.simple_spinner_item,list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        soNoDD.adapter = adapter

        soNoDD.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position >= 0) {
                    val soListItem: ServiceOrderListingData? = adapter.getItem(position)
                    // A missing order number becomes "", while a missing site makes the !! throw.
                    soNoSelected = soListItem?.soNo?:""
                    siteIdSelected = soListItem?.site?.siteId!!
                    siteDD.editText!!.setText(soListItem.site?.siteName)

                } else {
                    soNoSelected = ""
                    siteIdSelected = 0
                    siteDD.editText?.setText(getString(R.string.site_title))
                }
                updateResolveBtn()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    /**
     * Accumulates CI names across pages the same way as showInvSO, requesting page+1 until
     * ciNameList holds totalCi entries, then shows the full list.
     */
    override fun showCiName(ciName: List<InvCiNameData>, page: Int, totalCi:Int) {
        ciName.forEach {
            ciNameList.add(it)
        }
        if (ciNameList.size < totalCi) {
            presenter.loadCiName(org!!.organizationId,page+1)
        } else {
            showCiNameList(ciNameList)
        }

    }

    /**
     * Builds a new list with a hint entry at index 0 followed by every CI name, so index 0 never
     * counts as a real choice.
     */
    fun showCiNameList(ciList:List<InvCiNameData>) {
        val list:MutableList<InvCiNameData> = mutableListOf()
        list.add(InvCiNameData(
                ciId = 0,
                ciName = getString(R.string.select_ci_name_hint),
                partNo = "",
                default = true
        ))
        ciList.forEach {
            list.add(it)
        }
        val adapter = ArrayAdapter(this@RequisitionFormActivity,android.R.layout.simple_spinner_item,list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        ciNameDD.adapter = adapter

        ciNameDD.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The test is > 0 rather than >= 0 because position 0 is the hint entry added
                // above.
                if (position > 0) {
                    val ciNameItem: InvCiNameData = adapter.getItem(position)!!
                    ciNameSelected = ciNameItem.ciName
                    partNoSelected = ciNameItem.partNo
                    // Choosing a CI name records its part number and asks the presenter for that
                    // CI's models within the current organisation; the answer arrives in
                    // showCiModel.
                    presenter.loadCiModel(ciNameItem.ciName,reqForm.orgId!!)
                    Log.d("orgidd",""+reqForm.orgId)
                } else {
                    ciNameSelected = ""
                    partNoSelected = ""
                }
                updateResolveBtn()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    /**
     * Image URLs containing ".svg" in any case go to the WebView, and the ImageView is hidden;
     * anything else is loaded by Glide into the ImageView, centre-cropped with a placeholder, and
     * the WebView container is hidden.
     */
    override fun showCiImage(ciImage: InvCiImageData) {
        if (ciImage.imageUrl!!.contains(".svg", ignoreCase = true)) {
            imageCi.visibility = View.GONE
            findViewById<LinearLayout>(R.id.web_container).visibility = View.VISIBLE
            findViewById<WebView>(R.id.body_content).loadUrl(ciImage.imageUrl)
        } else {
            imageCi.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.web_container).visibility = View.GONE
            GlideApp.with(this@RequisitionFormActivity)
                    .load(ciImage.imageUrl).centerCrop().placeholder(R.drawable.image_placeholder).into(imageCi)

        }
    }

    /**
     * Replaces the model spinner contents with the models of the chosen CI; the chosen entry's
     * string becomes ciModelSelected.
     */
    override fun showCiModel(ciModel: List<String>) {
        val adapter = ArrayAdapter(this@RequisitionFormActivity,android.R.layout.simple_spinner_item,ciModel)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        ciModelDD.adapter = adapter

        ciModelDD.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position >= 0) {
                    val modelItem = adapter.getItem(position)
                    ciModelSelected = modelItem.toString()

                } else {
                    ciModelSelected = ""
                }
                updateResolveBtn()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    /**
     * Called once the submission is done; the activity closes and the response is not shown here.
     */
    override fun showRequest(text: RequisitionParent) {
        finish()
    }

    /**
     * Shows the generic error page with the requisition-form error message.
     */
    override fun showNoCIError() {
        onUnknownError(getString(R.string.error_page_requisiton_form))
    }

    override fun attachPresenter(recreated: Boolean) {

    }

    override fun deattachPresenter() {
    }

    /**
     * Submit stays disabled while a visible organisation or source spinner sits below position 1;
     * otherwise it is enabled only if at least one item has been added.
     */
    internal fun updateResolveBtn() {
        val stSelected: Boolean = (orgDD.visibility==View.VISIBLE&&orgDD.selectedItemPosition<1)||(sourceDD.visibility==View.VISIBLE&&sourceDD.selectedItemPosition<1)

        if (stSelected){
            submitBtn.disableIt()
            submitBtn.setBackgroundResource(R.drawable.circle_button)
            submitBtn.alpha = 0.75f
        } else if (reqItemList.size>0) {
            submitBtn.enableIt()
            submitBtn.setTextColor(Color.WHITE)
            submitBtn.setBackgroundResource(R.drawable.circle_button)
            submitBtn.alpha = 1f
        } else {
            submitBtn.disableIt()
            submitBtn.setBackgroundResource(R.drawable.circle_button)
            submitBtn.alpha = 0.75f
        }
    }

    /**
     * Shows a toast when the quantity widget reports that its limit has been reached.
     */
    override fun onLimitReached() {
        Toast.makeText(this, getString(R.string.limit_reached), Toast.LENGTH_SHORT).show()
    }

    /**
     * Called on every quantity change, including changes made in code such as the reset to 1 in
     * clearItemFields.
     */
    override fun onQuantityChanged(oldQuantity: Int, newQuantity: Int, programmatically: Boolean) {
        quantity = newQuantity
        Log.d("qtyy","old: "+oldQuantity+"new: "+newQuantity)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("not implemented")
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        TODO("not implemented")
    }

}
