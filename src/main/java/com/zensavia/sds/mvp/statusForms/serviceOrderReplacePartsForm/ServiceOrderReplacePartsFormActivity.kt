/*
 * Runs a two-page form: the user first names a faulty part, then its replacement, and the filled
 * ServiceOrderReplacePartsForm goes back to the launching activity as a Serializable extra. The
 * ViewPager adapter inflates each page and binds its views into lateinit fields. One TextWatcher
 * copies all four inputs into the form, and dataChanged re-checks the current page's required
 * fields to enable or disable the submit button. The submit button, the skip links and Back move
 * between the pages, and the submit button on the last page hands off to the presenter. The
 * presenter feeds products, types, categories, site assets and field inventory back through the
 * view callbacks, and the top-level lists hold filtered inventory and assets between those calls.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderReplacePartsForm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.basgeekball.awesomevalidation.AwesomeValidation
import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.FeInventory
import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ProductCategory
import com.zensavia.sds.entity.ProductType
import com.zensavia.sds.entity.ReplacedPart
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.SiteAsset
import com.zensavia.sds.entity.SiteAssetLabel
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.selectedFaultySerials
import com.zensavia.sds.mvp.statusForms.serviceOrderResolveForm.selectedReplacementSerials
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt

import fr.ganfra.materialspinner.MaterialSpinner

import java.io.Serializable

import javax.inject.Inject

// Shared state for the replace-parts form screens
var partReplace : List<ReplacedPart>? = null
/**
 * Holds the latest inventory given to showFeInv and is the list showFilter reads. As a top-level
 * property it belongs to no activity instance, so it outlives the screen; in this file it is only
 * ever replaced, never cleared.
 */
var feInventory :  List<FeInventory> = ArrayList()
/**
 * Rebuilt by showFilter and handed to the replacement adapter. onCreate, onBackPressed and
 * finishWithoutResult clear it so a new pass doesn't start with rows from an earlier filter.
 */
var  feFilter :  MutableList<FeInventory> = ArrayList()
/**
 * Rebuilt on each showSiteAssets call and passed to the faulty-part adapter.
 */
var  siteFilter :  MutableList<SiteAsset> = ArrayList()

/**
 * Acts as its own TextWatcher, registered on all four part inputs, so any edit reruns
 * afterTextChanged over every field.
 */
class ServiceOrderReplacePartsFormActivity : BaseActivity(), IServiceOrderReplacePartsFormView, TextWatcher {

    companion object {
        val TAG = javaClass.simpleName

        /**
         * Intent extra keys: SO carries the service order in, and SO_FORM carries the filled form
         * back out.
         */
        val SO_FORM = "so_form"
        val SO = "so"
        /**
         * Request code that show uses for both new and edit launches, so the caller tells them
         * apart by the isEdit extra in the result rather than by the code.
         */
        val RESOLVE_CODE: Int = 1226
        val RESOLVE_CODE_EDIT: Int = 1227

        /**
         * Launches the form for a result. When isEdit is passed (true or false), the given index
         * and part are forwarded as they are. When isEdit is omitted, isEdit is false and
         * editedReplacePartsIndex is -1, which marks a new entry. finishWithResult copies both
         * values back into the result.
         */
        fun show(activity: Activity, serviceOrder: ServiceOrderDetailData, isEdit: Boolean? = null, editedReplacePartsIndex : Int?=null, replaceP : ReplacedPart?=null) {
            val intent = Intent(activity, ServiceOrderReplacePartsFormActivity::class.java)
            intent.putExtra(SO, serviceOrder as Serializable)
            if (isEdit!=null) {
                intent.putExtra("isEdit", isEdit)
                intent.putExtra("editedReplacePartsIndex", editedReplacePartsIndex as Serializable?)
                intent.putExtra("replace_parts", replaceP as Serializable?)
            } else {
                intent.putExtra("isEdit", false)
                intent.putExtra("editedReplacePartsIndex",-1)
            }
            activity.startActivityForResult(intent, RESOLVE_CODE)
        }
    }

    // Set by the Dagger injection in onCreate, which runs before anything uses it.
    @Inject
    lateinit var presenter: IServiceOrderReplacePartsFormPresenter

    lateinit var mAwesomeValidation: AwesomeValidation
    // The single form instance filled through the whole flow and returned by finishWithResult. It
    // is created fresh in onCreate, so an edit starts empty apart from the names and serials
    // prefilled from replaceParts.
    lateinit var serviceOrderForm: ServiceOrderReplacePartsForm
    lateinit var so: ServiceOrderDetailData
    // The part being edited, read from the replace_parts extra; it is used only to prefill the
    // inputs when isEdit is true.
    var replaceParts: ReplacedPart? = null

    lateinit var replacementPartNameTil: TextInputLayout
    lateinit var replacementPartSerialTil: TextInputLayout
    lateinit var faultyPartNameTil: TextInputLayout
    lateinit var faultyPartSerialTil: TextInputLayout
    lateinit var productSp: MaterialSpinner
    lateinit var productTypeSp: MaterialSpinner
    lateinit var productCategorySp: MaterialSpinner
    lateinit var partNameTv: TextView
    lateinit var partTypeTv: TextView
    lateinit var partSerialTv: TextView
    lateinit var partIv: ImageView

    lateinit var skipFaultyPartsTv: TextView
    lateinit var productSpinnerLayout: LinearLayout

    // Set true when the faulty-part skip link moves to page 1. pageChanged reads it to show the
    // no-details layout and hide the replacement skip link, and Back and the submit button reset
    // it.
    var isSkipFaultyPartsTVClick: Boolean = false
    // Makes finishWithResult blank out the replacement fields before returning. The page-1 skip
    // link sets it, and it is reset after finish.
    var isSkipReplacementPartsTVClick: Boolean = false
    lateinit var skipReplacementPartsTv: TextView
    lateinit var partsDetailsLayout: LinearLayout
    lateinit var noPartsDetailsLayout: LinearLayout
    var cid: Int? = null

    // While true, dataChanged also requires product, type and category on page 0, and the faulty
    // skip link resets the three spinners; hideProductSpinnerGroupLayout sets it false.
    var isProductLayoutShown: Boolean = false
    var faulty_ID: String = ""
    var faulty_name: String = ""
    var replace_ID: String = ""
    var replace_name: String = ""

    val status = Application.component?.repository()?.getInvSubString()

    lateinit var submitBtn: Button
    lateinit var viewpager: ViewPager

    lateinit var faultyPartAdapter : FaultyPartAdapter
    lateinit var replacementPartAdapter : ReplacementPartAdapter

    var isEdit :Boolean?=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_order_replace_parts_form)

        // Injection must happen before the pager adapter is set, because instantiating page 0
        // calls presenter.loadProducts.
        DaggerServiceOrderReplacePartsFormComponent.builder()
                .applicationComponent(Application.component)
                .serviceOrderReplacePartsFormModule(ServiceOrderReplacePartsFormModule(this))
                .build()
                .inject(this)

        serviceOrderForm = ServiceOrderReplacePartsForm()
        // The SO extra is required: if it is missing, this non-null cast throws.
        so = intent.getSerializableExtra(SO) as ServiceOrderDetailData
        replaceParts = intent.getSerializableExtra("replace_parts") as ReplacedPart?
        isEdit = intent.getBooleanExtra("isEdit", false)
        Log.d("rpp","replace: "+intent.getSerializableExtra("replace_parts"))
        cid = so.site?.countryId

        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.select_faulty_part)

        submitBtn = bind(R.id.submit_btn)
        viewpager = bind(R.id.viewpager)

        // feFilter is top-level and survives earlier instances of this screen, so it is emptied
        // before the first filter runs.
        feFilter.clear()

        Log.d("soSub", so.site?.inventorySubscription.toString())
        Log.d("soSub2", status.toString())

        Log.d("Flow","action oncreate")
        viewpager.adapter = ServiceOrderReplacePartsFormAdapter(this)
        // Every page change, whether by swipe, the submit button, the skip link or Back, goes
        // through pageChanged, which retitles the screen and rechecks the button.
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                pageChanged(position)
            }

        })

        // Starts disabled; the dataChanged call at the end of onCreate settles the real state.
        submitBtn.disableIt()
        submitBtn.setBackgroundResource(R.drawable.circle_button_disable)
        submitBtn.alpha = 0.75F

        submitBtn.text = getString(R.string.select_replacement)
        viewpager.visibility = View.VISIBLE

        // On page 0 the button only advances to page 1; on page 1 the presenter handles the
        // submission.
        submitBtn.setOnClickListener {
            if (viewpager.currentItem == 0) {
                viewpager.currentItem = 1
                isSkipFaultyPartsTVClick = false
            } else {
                presenter.onClickSubmitBtn()
            }
        }

        // Runs while page 0 is current and the form is empty, so it takes only branches that touch
        // no page views. The inputs are lateinit and not bound until the pager instantiates its
        // pages.
        dataChanged()

    }


    // Fills the faulty-part list. With no serials in selectedFaultySerials, every asset is shown.
    // Otherwise an asset is kept only if its ci_sn is not in that list and was not already added,
    // so duplicates by serial collapse to the first. Example: selected [A] and assets with serials
    // A, B, B, C give B, C. The test ignores which selected element is current, so only the first
    // outer pass can add rows.
    override fun showSiteAssets(siteAssets: List<SiteAsset>) {
        siteFilter.clear()
        var temSN = ArrayList<String>()
        temSN.clear()
        if(!selectedFaultySerials.isNullOrEmpty()){
            val  temp = selectedFaultySerials
            for(element in temp) {
                for (asset in siteAssets) {
                    if (element != asset.ci_sn && temp.contains(asset.ci_sn).not() && temSN.contains(asset.ci_sn).not()) {
                        temSN.add(asset.ci_sn.toString())
                        siteFilter.add(asset)
                    }
                }
            }
            siteFilter.distinct()
            faultyPartAdapter.setItems(siteFilter)
        }else{
            faultyPartAdapter.setItems(siteAssets.toMutableList())
        }
    }

    // Rebuilds feFilter from feInventory for the replacement list, keeping only items whose
    // ci_name equals ciName unless ciName is empty. When selectedReplacementSerials has entries,
    // it also drops those serials and keeps one item per serial; otherwise no serial check is
    // made. Example: selected [S9], inventory (S1,X), (S2,Y), (S1,X) and ciName X give a single
    // S1. showFeInv must have run first, or a previous inventory is filtered.
    override fun showFilter(ciName: String) {
        feFilter.clear()
        var temSN = ArrayList<String>()
        temSN.clear()
        replacementPartAdapter.notifyDataSetChanged()
        if(!selectedReplacementSerials.isNullOrEmpty()){
            val  temp = selectedReplacementSerials
            for(element in temp) {
                for (fe in feInventory) {
                    // The serial is marked as seen before the name check, so a later item with the
                    // same serial is skipped even when the first one didn't match ciName.
                    if (element != fe.ci_sn && temp.contains(fe.ci_sn).not() && temSN.contains(fe.ci_sn).not()) {
                        temSN.add(fe.ci_sn.toString())
                        if(ciName.isNotEmpty()) {
                            if(fe.ci_name.equals(ciName)) {
                                feFilter.add(fe)
                            }
                        }else{
                            feFilter.add(fe)
                        }
                    }
                }
            }
            feFilter.distinct()
            replacementPartAdapter.setItems(feFilter)
        }else{
            for (fe in feInventory) {
                if(ciName.isNotEmpty()) {
                    if(fe.ci_name.equals(ciName)) {
                        feFilter.add(fe)
                    }
                }else{
                    feFilter.add(fe)
                }
            }
            replacementPartAdapter.setItems(feFilter)
        }
    }

    // Keeps the labels on the form so they travel back with it under SO_FORM.
    override fun showSiteAssetLabel(siteAssetLabel: List<SiteAssetLabel>) {
        serviceOrderForm.assetlabel = siteAssetLabel.toMutableList()
    }
    // Only stores the inventory; nothing is displayed until showFilter reads it.
    override fun showFeInv(feInv: List<FeInventory>) {
        feInventory = feInv.toMutableList()
    }

    /**
     * page change
     */
    private fun pageChanged(position: Int) {
        // Page 1 shows a summary of the faulty part from page 0 (name, serial formatted through
        // R.string.sn, type name) above the replacement inputs. When the faulty step was skipped,
        // the details layout is swapped for the no-details one and the replacement skip link is
        // hidden. dataChanged then rechecks the button for the new page.
        if (position == 0) {
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.select_faulty_part)
            submitBtn.text = getString(R.string.select_replacement)
            Log.d("Flow","action pagechange 0")
        } else {
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.select_replacement_part)
            submitBtn.text = getString(R.string.done_button_text)
            partNameTv.text = serviceOrderForm.oldPartName
            partSerialTv.text = getString(R.string.sn, serviceOrderForm.oldPartSerial)
            partTypeTv.text = serviceOrderForm.partType?.name

            if (isSkipFaultyPartsTVClick.not()) {
                partsDetailsLayout.visibility = View.VISIBLE
                noPartsDetailsLayout.visibility = View.GONE
                showOrHideSkipThisStepForReplacementParts()
            } else {
                partsDetailsLayout.visibility = View.GONE
                noPartsDetailsLayout.visibility = View.VISIBLE
                showOrHideSkipThisStepForReplacementParts()
            }

        }
        dataChanged()
    }

    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this@ServiceOrderReplacePartsFormActivity, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    // Toolbar Up behaves exactly like Back, so on page 1 it returns to page 0 instead of closing.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    // Steps from page 1 back to page 0 and clears the skip flag. Only on page 0 does it close the
    // screen, with RESULT_CANCELED, through finishWithoutResult.
    override fun onBackPressed() {
        feFilter.clear()
        if (viewpager.currentItem == 1) {
            hideKeyboard()
            viewpager.currentItem = 0
            isSkipFaultyPartsTVClick = false
        } else {
            finishWithoutResult()
        }
    }

    // Only afterTextChanged does any work; this method and onTextChanged are empty because
    // TextWatcher requires them.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    // Shared by all four inputs, so each edit recopies every field. A blank faulty name or serial
    // becomes null, while the replacement name and serial are stored as raw text, so a blank one
    // is an empty string; dataChanged treats both as empty. It reads views from both pages, so
    // both pages must be instantiated before the first edit.
    override fun afterTextChanged(s: Editable?) {
        if (faultyPartNameTil.editText?.text.toString() != "") {
            serviceOrderForm.oldPartName = faultyPartNameTil.editText?.text.toString()
        }else{
            serviceOrderForm.oldPartName = null
        }
        if (faultyPartSerialTil.editText?.text.toString() != "") {
            serviceOrderForm.oldPartSerial = faultyPartSerialTil.editText?.text.toString()
        }else{
            serviceOrderForm.oldPartSerial = null
        }
        serviceOrderForm.newPartName = replacementPartNameTil.editText?.text.toString()

        serviceOrderForm.newPartSerial = replacementPartSerialTil.editText?.text.toString()

        dataChanged()
    }

    // Enables the submit button only when the current page's required fields are set. Page 0 needs
    // faulty name and serial, plus product, type and category while isProductLayoutShown; page 1
    // needs replacement name and serial. Fields that are set have their error cleared, and blank
    // faulty values become null. Example: on page 0 with name "Fan" and serial "", the serial
    // becomes null and the button turns disabled at alpha 0.75.
    private fun dataChanged() {
        var empty = false

        val pos: Int = viewpager.currentItem
        if (pos == 0) {
            Log.d("Flow","action datachange 0")
            if(serviceOrderForm.oldPartName.isNullOrEmpty()){
                empty = true
                serviceOrderForm.oldPartName = null
            }else{
                faultyPartNameTil.error = null
            }
            if(serviceOrderForm.oldPartSerial.isNullOrEmpty()){
                empty = true
                serviceOrderForm.oldPartSerial = null
            }else{
                faultyPartSerialTil.error = null
            }
            if (isProductLayoutShown) {
                if (serviceOrderForm.partProduct == null) {
                    empty = true
                }else{
                    faultyPartSerialTil.error = null
                }

                if (serviceOrderForm.partType == null) {
                    empty = true
                }else{
                    productTypeSp.error = null
                }

                if (serviceOrderForm.partCategory == null) {
                    empty = true
                }else{
                    productCategorySp.error = null
                }
            }
            if (!empty) {
                submitBtn.enableIt()
                submitBtn.setBackgroundResource(R.drawable.circle_button)
                submitBtn.alpha = 1.0F
            } else {
                submitBtn.disableIt()
                submitBtn.setBackgroundResource(R.drawable.circle_button_disable)
                submitBtn.alpha = 0.75F
            }
        } else {
            Log.d("Flow","action datachange 1")
            if(serviceOrderForm.newPartName.isNullOrEmpty().not()){
                replacementPartNameTil.error = null
            }else{
                empty = true
            }
            if(serviceOrderForm.newPartSerial.isNullOrEmpty().not()){
                replacementPartSerialTil.error = null
            }else{
                empty = true
            }
            if (!empty) {
                submitBtn.enableIt()
                submitBtn.setBackgroundResource(R.drawable.circle_button)
                submitBtn.alpha = 1.0F
            } else {
                submitBtn.disableIt()
                submitBtn.setBackgroundResource(R.drawable.circle_button_disable)
                submitBtn.alpha = 0.75F
            }
        }
    }

    // Builds the two pages on demand and binds their views into the activity's lateinit fields, so
    // any method touching page views needs that page instantiated first.
    inner class ServiceOrderReplacePartsFormAdapter(val mContext: Context) : PagerAdapter() {

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {

            val resId = if (position == 0) {
                R.layout.replace_form_select_faulty_part
            } else {
                R.layout.replace_form_select_replacement_part
            }

            val layout = LayoutInflater.from(mContext).inflate(resId, collection, false) as ViewGroup

            when (position) {
                0 -> {
                    faultyPartNameTil = layout.findViewById(R.id.input_layout_faulty_part_name)
                    faultyPartSerialTil = layout.findViewById(R.id.input_layout_faulty_part_serial)
                    productSp = layout.findViewById(com.zensavia.ssd.fe.china1.R.id.product_spinner)
                    productTypeSp = layout.findViewById(com.zensavia.ssd.fe.china1.R.id.product_type_spinner)
                    productCategorySp = layout.findViewById(com.zensavia.ssd.fe.china1.R.id.product_category_spinner)
                    productSpinnerLayout = layout.findViewById(R.id.product_spinner_group_layout)
                    skipFaultyPartsTv = layout.findViewById(R.id.replace_form_select_faulty_part_skip_btn)

                    // Collapses the product spinners and leaves isProductLayoutShown false.
                    hideProductSpinnerGroupLayout()

                    // In edit mode the inputs are filled before the TextWatcher is attached, so
                    // setText doesn't fire afterTextChanged. The form fields are copied directly
                    // and dataChanged rechecks the button.
                    if(isEdit!!) {
                        faultyPartNameTil.editText?.setText(replaceParts?.oldPartName)

                        faultyPartSerialTil.editText?.setText(replaceParts?.oldPartSerial)
                        serviceOrderForm?.oldPartName = replaceParts?.oldPartName
                        serviceOrderForm?.oldPartSerial = replaceParts?.oldPartSerial
                        dataChanged()
                    }
                    faultyPartSerialTil.editText?.addTextChangedListener(this@ServiceOrderReplacePartsFormActivity)
                    faultyPartNameTil.editText?.addTextChangedListener(this@ServiceOrderReplacePartsFormActivity)

                    // Blanks the faulty inputs and form fields, then sets the skip flag before
                    // switching pages, because the page-change callback reads the flag to choose
                    // the no-details layout.
                    skipFaultyPartsTv.setOnClickListener {
                        faultyPartSerialTil.editText?.setText(null)
                        faultyPartNameTil.editText?.setText(null)

                        serviceOrderForm?.oldPartName = null
                        serviceOrderForm?.oldPartSerial = null

                        if (isProductLayoutShown) {
                            productSp.setSelection(0)
                            productCategorySp.setSelection(0)
                            productTypeSp.setSelection(0)
                            serviceOrderForm?.partCategory = null
                            serviceOrderForm?.partProduct = null
                            serviceOrderForm?.partType = null
                        }
                        isSkipFaultyPartsTVClick = true
                        viewpager.currentItem = 1
                    }

                    // Starts the product, type and category chain; the !! throws if the site or
                    // its organizationId is null.
                    presenter.loadProducts(so.site?.organizationId?.toString()!!)
                }
                1 -> {
                    replacementPartNameTil = layout.findViewById(R.id.input_layout_replacment_part_name)
                    replacementPartSerialTil = layout.findViewById(R.id.input_layout_replacment_part_serial)
                    partNameTv = layout.findViewById(R.id.part_name_tv)
                    partSerialTv = layout.findViewById(R.id.part_serial_tv)
                    partTypeTv = layout.findViewById(R.id.part_type_tv)
                    partIv = layout.findViewById(R.id.part_iv)
                    partIv.setImageResource(R.drawable.replacement_parts)
                    // Same prefill as page 0, applied to the replacement name and serial.
                    if(isEdit!!){
                        replacementPartNameTil.editText?.setText(replaceParts?.newPartName)
                        replacementPartSerialTil.editText?.setText(replaceParts?.newPartSerial)
                        serviceOrderForm?.newPartName = replaceParts?.newPartName
                        serviceOrderForm?.newPartSerial = replaceParts?.newPartSerial
                        dataChanged()
                    }
                    replacementPartNameTil.editText?.addTextChangedListener(this@ServiceOrderReplacePartsFormActivity)
                    replacementPartSerialTil.editText?.addTextChangedListener(this@ServiceOrderReplacePartsFormActivity)
                    partsDetailsLayout = layout.findViewById(R.id.part_details_layout)
                    noPartsDetailsLayout = layout.findViewById(R.id.no_part_details_layout)
                    skipReplacementPartsTv = layout.findViewById(R.id.replace_form_select_select_replacement_part_skip_btn)

                    // Returns at once; finishWithResult sees the flag and clears the replacement
                    // fields.
                    skipReplacementPartsTv.setOnClickListener {
                        isSkipReplacementPartsTVClick = true
                        finishWithResult()
                    }


                }

            }

            collection.addView(layout)
            return layout
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        override fun getCount(): Int {
            return 2
        }

        /**
         * instantiateItem returns the page view itself as its key, so an identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    private fun hideProductSpinnerGroupLayout() {
        if (productSpinnerLayout.visibility == View.VISIBLE) {
            productSpinnerLayout.visibility = View.GONE
            isProductLayoutShown = false
        }
    }

    // Returns the form as SO_FORM on the launching Intent. It re-puts isEdit and
    // editedReplacePartsIndex with their own values (defaults false and -1) so the caller knows
    // which entry was edited.
    override fun finishWithResult() {
        Log.d("jjjj",serviceOrderForm.toString())
        if (isSkipReplacementPartsTVClick) {

            // setText(null) fires afterTextChanged, which writes empty strings into newPartName
            // and newPartSerial, so the null assignments must come after it.
            replacementPartNameTil.editText?.setText(null)
            replacementPartSerialTil.editText?.setText(null)
            serviceOrderForm?.newPartName = null
            serviceOrderForm?.newPartSerial = null
            intent.putExtra(SO_FORM, serviceOrderForm as Serializable)
            intent.putExtra("isEdit", intent.getBooleanExtra("isEdit",false))
            intent.putExtra("editedReplacePartsIndex", intent.getIntExtra("editedReplacePartsIndex",-1))
            Log.d("edit", "isEdit " + intent.getBooleanExtra("isEdit",false) + " editedReplacePartsIndex "+intent.getIntExtra("editedReplacePartsIndex",-1))
            setResult(Activity.RESULT_OK, intent)
            finish()
            isSkipReplacementPartsTVClick = false
        }else {
            intent.putExtra(SO_FORM, serviceOrderForm as Serializable)
            intent.putExtra("isEdit", intent.getBooleanExtra("isEdit",false))
            intent.putExtra("editedReplacePartsIndex", intent.getIntExtra("editedReplacePartsIndex",-1))
            Log.d("edit", "isEdit " + intent.getBooleanExtra("isEdit",false) + " editedReplacePartsIndex "+intent.getIntExtra("editedReplacePartsIndex",-1))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    // Cancels only from page 0; from page 1 it just goes back a page. feFilter is cleared either
    // way.
    override fun finishWithoutResult() {
        feFilter.clear()
        if (viewpager.currentItem == 0) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else if (viewpager.currentItem == 1) {
            viewpager.currentItem = 0
        }
    }

    // Each load replaces the spinner's adapter and listener. Selecting a product stores it and
    // asks the presenter for its types. A negative position clears product, type and category and
    // empties both dependent spinners.
    override fun showProducts(products: List<Product>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, products)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        productSp.adapter = adapter
        productSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position >= 0) {
                    val product = adapter.getItem(position)
                    serviceOrderForm?.partProduct = product
                    presenter.loadProductTypes(product!!)
                } else {
                    serviceOrderForm?.partProduct = null
                    serviceOrderForm?.partType = null
                    serviceOrderForm?.partCategory = null
                    productTypeSp.adapter = ArrayAdapter<ProductType>(this@ServiceOrderReplacePartsFormActivity,
                            android.R.layout.simple_spinner_item, emptyList<ProductType>())
                    productCategorySp.adapter = ArrayAdapter<ProductCategory>(this@ServiceOrderReplacePartsFormActivity,
                            android.R.layout.simple_spinner_item, emptyList<ProductCategory>())
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    // Second link of the chain: selecting a type stores it and requests its categories. A negative
    // position clears type and category and empties the category spinner.
    override fun showProductTypes(productTypes: List<ProductType>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, productTypes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        productTypeSp.adapter = adapter
        productTypeSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position >= 0) {
                    val productType = adapter.getItem(position)
                    serviceOrderForm?.partType = productType
                    presenter.loadProductCategories(productType!!)
                } else {
                    serviceOrderForm?.partType = null
                    serviceOrderForm?.partCategory = null
                    productCategorySp.adapter = ArrayAdapter<ProductCategory>(this@ServiceOrderReplacePartsFormActivity,
                            android.R.layout.simple_spinner_item, emptyList<ProductCategory>())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    // Last link: stores the selected category, or null for a negative position.
    override fun showProductCategories(productCategories: List<ProductCategory>) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, productCategories)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        productCategorySp.adapter = adapter
        productCategorySp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position >= 0) {
                    val productCategory = adapter.getItem(position)
                    serviceOrderForm?.partCategory = productCategory
                } else {
                    serviceOrderForm?.partCategory = null
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    // Hides the replacement skip link when the faulty step was skipped and shows it otherwise, so
    // both steps can't be skipped in one pass. Only VISIBLE and GONE are toggled, so an INVISIBLE
    // link is left as it is.
    fun showOrHideSkipThisStepForReplacementParts() {
        if (isSkipFaultyPartsTVClick) {
            if (skipReplacementPartsTv.visibility == View.VISIBLE) {
                skipReplacementPartsTv.visibility = View.GONE
            }
        } else {
            if (skipReplacementPartsTv.visibility == View.GONE) {
                skipReplacementPartsTv.visibility = View.VISIBLE
            }
        }
    }
}
