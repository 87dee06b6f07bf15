/*
 * Collects the reason for putting a service order on hold and returns it to the screen that opened
 * it. show() starts the screen for a result with the order attached. onCreate injects the
 * presenter, reads the order and wires the reason spinner and the description field. Both of these
 * keep serviceOrderForm.reason and the submit button's enabled state in step. Submit checks that
 * the reason is not empty and then hands off to the presenter. finishWithResult sends back the
 * form and an activity-log entry with RESULT_OK, while back and up navigation cancel.
 */
package com.zensavia.sds.mvp.statusForms.serviceOrderOnHoldForm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.basgeekball.awesomevalidation.AwesomeValidation
import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.FEActivityLogPost
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt

import fr.ganfra.materialspinner.MaterialSpinner

import javax.inject.Inject

class ServiceOrderOnHoldFormActivity : BaseActivity(), IServiceOrderOnHoldFormView {

    companion object {
        val TAG = javaClass.simpleName

        /**
         * Intent extra keys: SO carries the order into the screen, and SO_FORM and FE_LOG carry
         * the filled form and log entry back in the result.
         */
        val SO_FORM = "so_form"
        val FE_LOG = "fe_log"
        val SO = "so"

        /**
         * Request code given to startActivityForResult, so the caller's onActivityResult receives
         * this value for this screen.
         */
        val RESOLVE_CODE = 1223

        fun show(activity: Activity, serviceOrder: ServiceOrderDetailData) {
            val intent = Intent(activity, ServiceOrderOnHoldFormActivity::class.java)
            intent.putExtra(SO, serviceOrder)
            activity.startActivityForResult(intent, RESOLVE_CODE)
        }
    }

    /**
     * Filled by the Dagger component in onCreate, so it must not be touched before that injection
     * line runs.
     */
    @Inject
    lateinit var presenter: IServiceOrderOnHoldFormPresenter

    lateinit var mAwesomeValidation: AwesomeValidation
    /**
     * Its reason is the one value that the submit check reads and that is returned to the caller.
     */
    lateinit var serviceOrderForm: ServiceOrderOnHoldForm
    /**
     * Populated only in finishWithResult, just before the screen closes.
     */
    lateinit var feLogs: FEActivityLogPost

    lateinit var so: ServiceOrderDetailData

    // Views
    lateinit var descriptionTil: TextInputLayout
    lateinit var descriptionLayout: ViewGroup
    lateinit var reasonSp: MaterialSpinner
    lateinit var submitBtn: Button


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_order_on_hold_form)

        // Injection runs first in onCreate so the presenter exists before any listener below can
        // call it.
        DaggerServiceOrderOnHoldFormComponent.builder().applicationComponent(Application.component).serviceOrderOnHoldFormModule(ServiceOrderOnHoldFormModule(this)).build().inject(this)
        serviceOrderForm = ServiceOrderOnHoldForm()
        feLogs = FEActivityLogPost()

        // The cast requires the SO extra to be present; show() always puts it there.
        so = intent.getSerializableExtra(SO) as ServiceOrderDetailData

        descriptionTil = findViewById(R.id.input_layout_reason) as TextInputLayout
        descriptionLayout = findViewById(R.id.desc_layout) as ViewGroup
        reasonSp = findViewById(R.id.reassign_reason_spinner) as MaterialSpinner
        submitBtn = bind(this, R.id.submit_btn)

        setSupportActionBar(bind<Toolbar>(this, R.id.toolbar))
        // The built-in title is cleared so only the custom toolbar_title TextView shows the
        // heading.
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.on_hold_title)

        // Array order matters: the last entry is treated as the free-text option rather than as a
        // reason string.
        val reasons = resources.getStringArray(R.array.onhold_reasons)
        val adapter = ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, reasons)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        reasonSp.adapter = adapter
        reasonSp.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(av: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // A negative position means no reason is chosen, so the form is reset and submit
                // is disabled.
                if (position < 0) {
                    descriptionLayout.visibility = View.GONE
                    serviceOrderForm.reason = ""

                    disableIt(submitBtn)
                    // Every branch sets the same background after changing the enabled state.
                    submitBtn.setBackgroundResource(R.drawable.circle_button)
                    return
                }

                // The last reason lets the user type a free-text description
                if (position == reasons.size - 1) {
                    descriptionLayout.visibility = View.VISIBLE
                    // Text already typed is reused, so picking the free-text option again keeps
                    // the earlier description as the reason.
                    serviceOrderForm.reason = if (!TextUtils.isEmpty(descriptionTil.editText?.text?.toString())) {
                        enableIt(submitBtn)
                        submitBtn.setBackgroundResource(R.drawable.circle_button)
                        descriptionTil.editText?.text!!.toString()
                    } else {
                        disableIt(submitBtn)
                        submitBtn.setBackgroundResource(R.drawable.circle_button)
                        ""
                    }
                } else {
                    descriptionLayout.visibility = View.GONE

                    // For example, with four reasons, positions 0 to 2 store the array text here,
                    // and position 3 uses the typed description.
                    serviceOrderForm.reason = reasons[position]
                    enableIt(submitBtn)
                    submitBtn.setBackgroundResource(R.drawable.circle_button)
                }
            }

            override fun onNothingSelected(ap: AdapterView<*>?) {

            }
        })

        descriptionTil.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit rewrites the reason: null or empty text clears it and disables
                // submit, and any other text becomes the reason.
                serviceOrderForm.reason = if (s != null && !TextUtils.isEmpty(s.toString())) {
                    enableIt(submitBtn)
                    submitBtn.setBackgroundResource(R.drawable.circle_button)
                    s.toString()
                } else {
                    disableIt(submitBtn)
                    submitBtn.setBackgroundResource(R.drawable.circle_button)
                    ""
                }
            }

        })

        submitBtn.setOnClickListener {
            // An empty reason shows a toast instead of reaching the presenter.
            if (TextUtils.isEmpty(serviceOrderForm.reason)) {
                val toast = Toast.makeText(this, R.string.select_reason_error_msg, Toast.LENGTH_SHORT)
                toast.show()
            } else {
                presenter.onClickSubmitBtn()
            }
        }

    }

    /**
     * The presenter's view attachment follows this activity's lifecycle.
     */
    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    /**
     * Up navigation cancels the same way as back, returning no data.
     */
    override fun onSupportNavigateUp(): Boolean {
        finishWithoutResult()
        return true
    }

    override fun onBackPressed() {
        finishWithoutResult()
    }

    override fun finishWithResult() {
        // The userId is left null if the component, repository or profile is missing.
        feLogs.userId = Application.component?.repository()?.getUserProfile()?.id
        feLogs.activityName = "SO On Hold"
        // The log text is formatted from the order number and the chosen reason.
        feLogs.desc = getString(R.string.log_so_on_hold, so.soNo, serviceOrderForm.reason)

        // The launching intent is reused as the result, so it still carries the SO extra alongside
        // the form and log.
        intent.putExtra(SO_FORM, serviceOrderForm)
        intent.putExtra(FE_LOG, feLogs)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun finishWithoutResult() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
