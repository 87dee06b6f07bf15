/*
 * Shows one inventory item's properties for the serial number, status and org id passed in the
 * launching intent, and lets the user change its condition. onCreate injects the presenter, binds
 * every view and then asks the presenter for the properties. The view callbacks showCiProperty,
 * showCiImage and showCiCondition fill the screen. The condition spinner's listener stores the
 * chosen condition code, which the update button sends to the presenter, and showUpdateCiCondition
 * then returns to the listing. The lateinit views must be bound before any of these callbacks
 * runs.
 */
package com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryCiProperty

import android.app.Activity
import android.content.Intent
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

import com.zensavia.sds.Application
import com.zensavia.sds.GlideApp
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.CiPropertyData
import com.zensavia.sds.entity.InvCiImage
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryListingActivity
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt

import fr.ganfra.materialspinner.MaterialSpinner

import javax.inject.Inject

class InventoryCiPropertyActivity : BaseActivity(), IInventoryCiPropertiesView, android.widget.AdapterView.OnItemSelectedListener {

    /**
     * Finishes this screen before opening a fresh listing, so going back from the listing does not
     * return to the old property view.
     */
    override fun showUpdateCiCondition(ciProperty: CiPropertyData) {

        Toast.makeText(this, "Ci Condition updated", Toast.LENGTH_SHORT).show()

        val intent = Intent(this, InventoryListingActivity::class.java)

        finish()
        startActivity(intent)
    }

    override fun goToInventoryListing(){
        InventoryListingActivity.show(this)
    }

    @Inject
    lateinit var presenter: IInventoryCiPropertiesPreseter
    lateinit var ciSerialNo : String
    lateinit var ciStatusStr : String
    lateinit var updateBtn : Button

    var ciProperty: CiPropertyData? = null
    var orgId: Int = 0

    companion object {
        /**
         * The extra keys written here must match the ones read in onCreate ("ciSn", "cistatus",
         * "org_id").
         */
        fun show(activity: Activity, ciSn: String, ciStatus: String, orgId: Int){
            var intent = Intent(activity, InventoryCiPropertyActivity::class.java)
            intent.putExtra("ciSn", ciSn)
            intent.putExtra("cistatus", ciStatus)
            intent.putExtra("org_id", orgId)
            activity.startActivity(intent)
        }

        val TAG = InventoryCiPropertyActivity.javaClass.simpleName
        val CI: String = "ci"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inv_ci_property)

        DaggerInventoryCiPropertyComponent.builder().applicationComponent(Application.component).inventoryCiPropertiesModule(
                InventoryCiPropertiesModule(this)).build().inject(this)
        setSupportActionBar(bind(this, R.id.toolbar) as Toolbar)
        supportActionBar?.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.ci_properties_title)

        // A missing string extra becomes the literal text "null" through toString rather than
        // failing, and that text is what is sent to the presenter.
        ciSerialNo = intent.getStringExtra("ciSn").toString()
        ciStatusStr = intent.getStringExtra("cistatus").toString()
        // A missing org id falls back to 0.
        orgId = intent.getIntExtra("org_id", 0)
        updateBtn = bind(this, R.id.update_btn) as Button
        ciSn = bind(this, R.id.ci_sn) as TextView
        ciName = bind(this, R.id.ci_name) as TextView
        ciImg = bind(this, R.id.ci_image) as ImageView
        ciPartNo = bind(this, R.id.ci_part_no) as TextView
        ciModel = bind(this, R.id.ci_model) as TextView
        ciCapacity = bind(this, R.id.capasity) as TextView
        ciConditionSpinner =  findViewById(R.id.ci_condition_drop) as MaterialSpinner
        webContainer = bind(this, com.zensavia.ssd.fe.china1.R.id.web_container) as LinearLayout

        // All views are bound above before this request, since the view callbacks write straight
        // into the lateinit fields.
        presenter?.getCiProperties(false, ciSerialNo, orgId)

        updateBtn.setOnClickListener {
            // Until a condition other than position 0 has been picked, there is nothing to send.
            presenter?.updateCiCondition(operation, ciSerialNo, ciConditionGlobal ?: return@setOnClickListener)
            Log.d("condition" ,"rsult: " + ciConditionGlobal)
        }
    }

    lateinit var webContainer : LinearLayout
    lateinit var ciSn : TextView
    lateinit var ciName : TextView
    lateinit var ciImg : ImageView
    lateinit var ciPartNo : TextView
    lateinit var ciModel : TextView
    lateinit var ciCapacity : TextView
    lateinit var ciConditionSpinner : MaterialSpinner
    /**
     * Operation name sent with every condition update from the button.
     */
    var operation: String = "CHANGE_CI_CONDITION"
    /**
     * Holds a code from the ciCondition_index array, not the label shown in the spinner. It is set
     * only when a non-zero spinner position is chosen.
     */
    private var ciConditionGlobal: String? = null

    /**
     * Each field that is null shows "N/A" instead.
     */
    override fun showCiProperty(ciPropertyData: CiPropertyData) {

        if(ciPropertyData.ciSN == null){
            ciSn.text = "N/A"
        }else{
            ciSn.text = ciPropertyData.ciSN
        }
        if(ciPropertyData.ciName == null){
            ciName.text = "N/A"
        }else{
            ciName.text = ciPropertyData.ciName
        }
        if(ciPropertyData.partNo == null){
            ciPartNo.text = "N/A"
        }else{
            ciPartNo.text = ciPropertyData.partNo
        }
        if(ciPropertyData.model == null){
            ciModel.text = "N/A"
        }else{
            ciModel.text = ciPropertyData.model
        }
        if(ciPropertyData.capacity == null){
            ciCapacity.text = "N/A"
        }else{
            ciCapacity.text = ciPropertyData.capacity
        }

        // The spinner gets its adapter and listener only when the item has a condition. Without
        // one, the spinner stays empty and ciConditionGlobal stays null.
        ciPropertyData.ciCondition?.let { showCiCondition(it) }
        // Items in transit cannot have their condition changed
        if(ciStatusStr.contains("InTransit")){
            updateBtn.visibility = View.GONE
            ciConditionSpinner.isEnabled = false
        }
    }

    override fun showCiImage(item: InvCiImage) {

        // SVG images are rendered in a WebView, others (and none, as the placeholder) through Glide
        if (item.images.imageUrl?.contains(".svg", true) == true) {
            ciImg.visibility = View.GONE
            // Only this branch leaves the web container visible; the Glide branch hides it.
            findViewById<WebView>(R.id.body_content).loadUrl(item.images.imageUrl)
        }else{
            webContainer.visibility = View.GONE
            GlideApp.with(this)
                    .load(item.images.imageUrl)
                    .dontTransform()
                    .placeholder(R.drawable.image_placeholder)
                    .into(ciImg)
        }
    }

    override fun showCiCondition(ciCondition: String) {
        // The code array and the label array are read as parallel lists: the label at position i
        // stands for the code at position i.
        var ciCondition_array_value = resources.getStringArray(R.array.ciCondition_index)
        var ciConditionStrings = resources.getStringArray(R.array.ciCondition_string)
        val adapterStrings = ArrayAdapter<String>(this, R.layout.spinner_text,ciConditionStrings)
        adapterStrings.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        ciConditionSpinner.adapter = adapterStrings

        // indexOf gives -1 when the item's condition is not among the codes, and that value is
        // passed to setSelection unchanged.
        var indexOfCondition = ciCondition_array_value.indexOf(ciCondition)
        ciConditionSpinner.setSelection(indexOfCondition)

        // Replaces any earlier listener. Position 0 disables and dims the button, while any other
        // position enables it and stores the code at the same index. For example, position 2
        // stores ciCondition_array_value[2].
        ciConditionSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if(position != 0){
                    updateBtn.enableIt()
                    updateBtn.setBackgroundResource(R.drawable.circle_button)
                    updateBtn.setAlpha(1.0f)
                    ciConditionGlobal = ciCondition_array_value[position]
                }else{
                    updateBtn.disableIt()
                    updateBtn.setBackgroundResource(R.drawable.circle_button_disable)
                    updateBtn.setAlpha(0.75f)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The activity's own selection callbacks do nothing; the spinner uses the anonymous listener
     * set in showCiCondition instead.
     */
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
    }

    override fun attachPresenter(recreated: Boolean) {
    }

    /**
     * Releases the presenter's hold on this view. attachPresenter above does nothing, because
     * injection in onCreate supplies the presenter.
     */
    override fun deattachPresenter() {
        presenter.deattachView()
    }
};
