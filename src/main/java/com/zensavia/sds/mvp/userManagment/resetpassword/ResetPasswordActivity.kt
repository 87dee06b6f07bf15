/*
 * Collects an account name and an email, checks their format on the device, then points the app's
 * shared API base URL at the account and asks the injected presenter to check the email. Dagger
 * builds the presenter in onCreate with this activity as its view. The presenter can read the
 * input back through getEmailInput and getAccName, and it answers through showSuccessMessage. If
 * the check succeeds, the reset form opens with the stored base URL and the email; if it fails, a
 * dialog appears. Application.baseDomainName is shared state: it is written on submit and read by
 * getAccName and by the next screen.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.mvp.serviceOrderList.DaggerResetPasswordComponent
import com.zensavia.sds.mvp.serviceOrderList.IResetPasswordPresenter
import com.zensavia.sds.mvp.serviceOrderList.IResetPasswordView
import com.zensavia.sds.mvp.serviceOrderList.ResetPasswordModule
import com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm.ResetPasswordFormActivity
import com.zensavia.sds.utils.bind
import java.util.regex.Pattern
import javax.inject.Inject

class ResetPasswordActivity : BaseActivity(), IResetPasswordView {

    @Inject
    lateinit var presenter: IResetPasswordPresenter

    private lateinit var accName: TextInputLayout
    private lateinit var emailInput: TextInputLayout
    private lateinit var resetBtn: Button
    private lateinit var mAwesomeValidation: AwesomeValidation

    companion object {
        // simple name of the companion object's class
        val TAG: String = ResetPasswordActivity.javaClass.simpleName

        /**
         * Starts this screen from any activity with an explicit intent that carries no extras.
         */
        fun show(activity: Activity) {
            activity.startActivity(Intent(activity, ResetPasswordActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        // The layout's toolbar becomes the action bar. Its own title is cleared so that only the
        // separate toolbar_title TextView shows text.
        setSupportActionBar(bind(R.id.toolbar) as Toolbar)

        // setting
        supportActionBar?.title = null
        // The up arrow leads to onSupportNavigateUp, which finishes this screen.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val toolbarTitle: TextView = findViewById(R.id.toolbar_title)
        toolbarTitle.text = getString(R.string.reset_password_title)

        // Injection runs before the click listener is set, so the presenter field is filled before
        // any submit can use it. ResetPasswordModule receives this activity as the view.
        DaggerResetPasswordComponent.builder()
                .applicationComponent(Application.component)
                .resetPasswordModule(ResetPasswordModule(this))
                .build()
                .inject(this)

        //bind
        accName = bind(R.id.input_layout_account_name) as TextInputLayout
        emailInput = bind(R.id.input_layout_email) as TextInputLayout
        resetBtn = bind(R.id.reset_submit_btn) as Button

        // setup validation
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)

        // email
        mAwesomeValidation.addValidation(emailInput, Patterns.EMAIL_ADDRESS, getString(R.string.validation_email))

        // account name
        val accNameRegex = "(^[A-Za-z0-9\\s]+|${Patterns.DOMAIN_NAME})"
        // The account name is accepted if it matches either branch: letters, digits or whitespace
        // from the start, or Android's domain-name pattern.
        mAwesomeValidation.addValidation(accName, Pattern.compile(accNameRegex), getString(R.string.account_name_format_error))

        // set click listener to Reset Password button
        resetBtn.setOnClickListener { view ->

            if(mAwesomeValidation.validate()) {
                // point the API at the account's domain, then check the email on the server
                val name = accName.editText?.text.toString().trim()
                Application.baseDomainName = "https://$name.tenant.example/api/"
                presenter.validateEmail()
            }
        }
    }

    /**
     * Hands this view to the presenter, passing on whether the screen was recreated.
     */
    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    override fun getEmailInput(): String {
        return emailInput.editText?.text.toString().trim()
    }

    override fun getAccName(): String {
        // Returns the full base URL stored on submit, not the text typed in the account field.
        return Application.baseDomainName.trim()
    }

    // if email found, go forward to the reset password form screen
    // or go display email not found error message
    override fun showSuccessMessage(res: BasicResponse) {
        // When the flag is true, the form screen gets the stored base URL and the email text
        // without trimming. When it is false, the user stays here behind a dialog whose OK button
        // only dismisses it.
        if (res.success!!) {
            ResetPasswordFormActivity.showFromResetPassword(this, Application.baseDomainName,
                    emailInput.editText?.text.toString())
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.email_validate_error_title))
            builder.setMessage(getString(R.string.email_validate_error_message))

            builder.setPositiveButton(getString(R.string.ok)) { di, _ -> di.dismiss() }

            builder.show()
        }
    }

    override val errorMessageNonExistEmail: String get() {
        return getString(R.string.non_exist_email_error_message)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes this screen directly instead of using parent-activity navigation.
        finish()
        return true
    }
}
