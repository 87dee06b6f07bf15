/*
 * Runs the screen where a signed-in user changes their password. It checks the current, new and
 * confirmation fields on the device and, only when every check passes, hands the current and new
 * passwords to the injected presenter. The password rules in the rule fields start with built-in
 * defaults. They are replaced when the presenter calls showPasswordPolicy after the request made
 * at the end of onCreate, which also rewrites the visible policy text. The presenter reports
 * outcomes through the view callbacks, which show alert dialogs, and acknowledging a successful
 * change calls presenter.logout. A secondary button opens a menu dialog that can lead to the
 * reset-password form.
 */
package com.zensavia.sds.mvp.more.changePassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.dialogs.ChangePasswordMoreDialog
import com.zensavia.sds.entity.PasswordPolicyData
import com.zensavia.sds.mvp.login.LoginActivity
import com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm.ResetPasswordFormActivity
import com.zensavia.sds.utils.bind

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import javax.inject.Inject

import org.jetbrains.anko.alert

class ChangePasswordActivity : BaseActivity(), IChangePasswordView {

    companion object {
        /**
         * Starts this activity from the given activity with an explicit intent that carries no
         * extras.
         */
        fun show(activity: Activity) = activity.startActivity(Intent(activity, ChangePasswordActivity::class.java))
        val TAG = this::class.java.simpleName
    }

    /**
     * Filled by the Dagger component built in onCreate, so it must not be touched by any listener
     * or callback before injection runs.
     */
    @Inject
    lateinit var presenter: IChangePasswordPresenterPresenter
    lateinit var currentPasswordInput: TextInputLayout
    lateinit var newPasswordInput: TextInputLayout
    lateinit var confirmNewPasswordInput: TextInputLayout
    lateinit var changePasswordBtn: Button
    lateinit var moreBtn: Button
    /**
     * These rules drive the change button's checks and hold until showPasswordPolicy overwrites
     * them, so a click before the policy arrives is judged by these defaults: at least 8
     * characters, with an uppercase letter and a digit required.
     */
    var minPasswordLengthRules: Int = 8
    var upperCaseRules: Boolean = true
    var lowerCaseRules: Boolean = false
    var numericRules: Boolean = true
    var specialCharactersRules: Boolean = false
    /**
     * Collects the readable policy lines; showPasswordPolicy resets it to empty first, so a second
     * policy replaces the text rather than appending to it.
     */
    var strBuilder: String = ""
    lateinit var passwordPolicyRules: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        // Injection must come before setting up the listeners that use the presenter and before
        // presenter.getPasswordPolicy at the end of onCreate.
        DaggerChangePasswordComponent.builder().applicationComponent(Application.component)
                .changePasswordModule(ChangePasswordModule(this))
                .build()
                .inject(this)
        // The toolbar's own title is cleared so that only the custom toolbar_title text shows, and
        // the up arrow is handled by onSupportNavigateUp.
        setSupportActionBar(bind(R.id.toolbar) as Toolbar)
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.change_password)
        currentPasswordInput = bind(R.id.input_layout_current_password) as TextInputLayout
        newPasswordInput = bind(R.id.input_layout_new_password) as TextInputLayout
        confirmNewPasswordInput = bind(R.id.input_layout_confirm_new_password) as TextInputLayout
        changePasswordBtn = bind(R.id.primary_action_btn) as Button
        moreBtn = bind(R.id.more_action_btn) as Button
        passwordPolicyRules = bind(R.id.password_policy_rules) as TextView

        currentPasswordInput.hint = getString(R.string.current_password)
        newPasswordInput.hint =  getString(R.string.new_password)
        confirmNewPasswordInput.hint =getString(R.string.confirm_new_password)


        // Checks run in a fixed order and stop at the first failure, leaving the error on the
        // failing field. All three fields must be non-empty, then the new password must pass the
        // length and pattern checks, then the confirmation must pass them too, then the two must
        // be equal, and finally the new password must differ from the current one.
        changePasswordBtn.setOnClickListener {
            // The !! throws if the layout holds no EditText; an empty field shows the required
            // error and aborts the click.
            if (currentPasswordInput.editText?.text?.isEmpty()!!) {
                currentPasswordInput.error = getString(R.string.required)
                return@setOnClickListener
            } else {
                currentPasswordInput.error = null
            }
            if (newPasswordInput.editText?.text?.isEmpty()!!) {
                newPasswordInput.error = getString(R.string.required)
                return@setOnClickListener
            } else {
                newPasswordInput.error = null
            }
            if (confirmNewPasswordInput.editText?.text?.isEmpty()!!) {
                confirmNewPasswordInput.error = getString(R.string.required)
                return@setOnClickListener
            } else {
                confirmNewPasswordInput.error = null
            }
            // The length is checked before the pattern, so a short password fails early with the
            // same policy message.
            if (newPasswordInput.editText!!.text.length < minPasswordLengthRules) {
                newPasswordInput.error = getString(R.string.policy_error_msg)
                return@setOnClickListener
            }
            else {
                // Builds an anchored regex with one lookahead for each enabled rule, then a length
                // quantifier. With the defaults the pattern is ^(?=.*[A-Z])(?=.*[0-9]).{8,}$, so
                // "Abcdefg1" matches while "abcdefg1" fails the uppercase lookahead.
                var reg: String = "^"
                if (upperCaseRules) {
                    reg +=  "(?=.*[A-Z])"
                }
                if (lowerCaseRules) {
                    reg +=  "(?=.*[a-z])"
                }
                if (numericRules) {
                    reg +=  "(?=.*[0-9])"
                }
                if (specialCharactersRules) {
                    // Inside this character class, ^ is literal because it is not first, and - is
                    // literal because it is last.
                    reg +=  "(?=.*[!@#$%^&+=-])"
                }
                reg +=  ".{${minPasswordLengthRules},}$"
                // matches() requires the whole text to fit the pattern, so every character counts
                // toward the length quantifier.
                val matcher: Matcher = Pattern.compile(reg).matcher(newPasswordInput.editText!!.text)
                if(!matcher.matches()){
                    newPasswordInput.error = getString(R.string.policy_error_msg)
                    return@setOnClickListener
                }else{
                    newPasswordInput.error = null
                }
            }
            // The confirmation gets the same length and pattern checks, so a confirmation that
            // breaks the policy reports the policy message before any not-same message.
            if (confirmNewPasswordInput.editText!!.text.length < minPasswordLengthRules) {
                confirmNewPasswordInput.error = getString(R.string.policy_error_msg)
                return@setOnClickListener
            }
            else {
                var reg: String = "^"
                if (upperCaseRules) {
                    reg +=  "(?=.*[A-Z])"
                }
                if (lowerCaseRules) {
                    reg +=  "(?=.*[a-z])"
                }
                if (numericRules) {
                    reg +=  "(?=.*[0-9])"
                }
                if (specialCharactersRules) {
                    reg +=  "(?=.*[!@#$%^&+=-])"
                }
                reg +=  ".{${minPasswordLengthRules},}$"
                val matcher: Matcher = Pattern.compile(reg).matcher(confirmNewPasswordInput.editText!!.text)
                if(!matcher.matches()){
                    confirmNewPasswordInput.error = getString(R.string.policy_error_msg)
                    return@setOnClickListener
                }
            }
            // Clears any error left on the confirmation by an earlier click before the equality
            // checks run.
            confirmNewPasswordInput.error = null
            if (confirmNewPasswordInput.editText?.text?.isEmpty()!!) {
                confirmNewPasswordInput.error = getString(R.string.required)
                return@setOnClickListener
            }
            else {
                // toString on the nullable text gives the string "null" when there is no EditText;
                // the comparison is exact and case-sensitive.
                val confirmNewPassword = confirmNewPasswordInput.editText?.text.toString()
                val newPassword = newPasswordInput.editText?.text.toString()
                if (confirmNewPassword != newPassword) {
                    confirmNewPasswordInput.error = getString(R.string.validation_confirm_new_password_not_same)
                    return@setOnClickListener
                } else {
                    confirmNewPasswordInput.error = null
                    val newPassword = newPasswordInput.editText?.text.toString()
                    val currentPassword = currentPasswordInput.editText?.text.toString()
                    // Reusing the current password is rejected, and the error is shown on the
                    // new-password field.
                    if (newPassword == currentPassword) {
                        newPasswordInput.error = getString(R.string.password_repeated)
                        return@setOnClickListener
                    } else {
                        val currentPassword = currentPasswordInput.editText?.text.toString()
                        val newPassword = newPasswordInput.editText?.text.toString()
                        // The text is sent without trimming, so leading or trailing spaces are
                        // part of both passwords.
                        presenter.changePassword(currentPassword, newPassword)
                    }
                }
            }


        }

        // The menu dialog's callback asks for confirmation in a dialog that cannot be cancelled.
        // Only Yes opens the reset form, and No simply closes it.
        moreBtn.setOnClickListener {
            ChangePasswordMoreDialog.show(this) {
                alert(getString(R.string.confirm_reset_password_msg), "") {
                    positiveButton(getString(R.string.yes)) {
                        goToResetPassword()
                    }
                    negativeButton(getString(R.string.no)) {

                    }
                }.show().setCancelable(false)
            }

        }


        // The hint is uppercase while the field is focused or holds text, and returns to normal
        // case only when focus leaves an empty field. Locale.ROOT keeps the uppercasing
        // independent of the device language.
        currentPasswordInput.editText?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                currentPasswordInput.hint = getString(R.string.current_password).uppercase(Locale.ROOT)
            } else {
                if (currentPasswordInput.editText!!.text.isNullOrEmpty()) {
                    currentPasswordInput.hint = getString(R.string.current_password)
                } else {
                    currentPasswordInput.hint = getString(R.string.current_password).uppercase(Locale.ROOT)
                }
            }
        }

        newPasswordInput.editText?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {

                newPasswordInput.hint = getString(R.string.new_password).uppercase(Locale.ROOT)
            } else {
                if (newPasswordInput.editText!!.text.isNullOrEmpty()) {
                    newPasswordInput.hint = getString(R.string.new_password)
                } else {
                    newPasswordInput.hint = getString(R.string.new_password).uppercase(Locale.ROOT)
                }
            }
        }
        confirmNewPasswordInput.editText?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                confirmNewPasswordInput.hint = getString(R.string.confirm_new_password).uppercase(Locale.ROOT)
            } else {
                if (confirmNewPasswordInput.editText!!.text.isNullOrEmpty()) {
                    confirmNewPasswordInput.hint = getString(R.string.confirm_new_password)
                } else {
                    confirmNewPasswordInput.hint = getString(R.string.confirm_new_password).uppercase(Locale.ROOT)

                }
            }
        }

        // The policy is requested last, after the listeners exist; until the presenter answers,
        // clicks are checked against the default rules.
        presenter.getPasswordPolicy()

    }

    /**
     * Passes the account name and email, read from the repository through the accName and
     * emailInput properties.
     */
    private fun goToResetPassword() {

        ResetPasswordFormActivity.showFromChangePassword(this,accName,emailInput)
    }

    /**
     * The up arrow closes this screen instead of going to a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    /**
     * Cannot be cancelled, so the user must press OK, which calls presenter.logout.
     */
    override fun showPasswordHasChangedDialog() {
        alert(getString(R.string.password_changed_msg), getString(R.string.password_changed_title)) {
            positiveButton(android.R.string.ok) {
                presenter.logout()
            }
        }.show().setCancelable(false)
    }

    /**
     * An acknowledge-only dialog; the fields keep their text so the user can correct them and
     * retry.
     */
    override fun showIncorrectPasswordDialog() {
        alert(getString(R.string.unable_to_change_password_msg), getString(R.string.unable_to_change_password_title)) {
            positiveButton(android.R.string.ok) {

            }
        }.show().setCancelable(false)
    }

    /**
     * An acknowledge-only dialog shown with the same title as the incorrect-password case.
     */
    override fun showUseRememberedPasswordDialog() {
        alert(getString(R.string.password_remembered), getString(R.string.unable_to_change_password_title)) {
            positiveButton(android.R.string.ok) {

            }
        }.show().setCancelable(false)
    }

    override fun goToLogin() {
        LoginActivity.showLogin(this)
    }


    /**
     * Copies the policy into the rule fields so the next click uses it. Each !! throws on a
     * missing value, leaving any fields assigned before it already updated.
     */
    override fun showPasswordPolicy(policy: PasswordPolicyData) {
        minPasswordLengthRules = policy.minPasswordLength!!
        upperCaseRules = policy.upperCase!!
        lowerCaseRules = policy.lowerCase!!
        numericRules = policy.numericCase!!
        specialCharactersRules = policy.specialCase!!

        strBuilder = ""
        // min_password_length_text is a format string that receives the minimum length as its
        // argument.
        strBuilder += getString(R.string.min_password_length_text,policy.minPasswordLength)
        if (policy.upperCase!!) {
            strBuilder += getString(R.string.upper_case_text)
        }
        if (policy.lowerCase!!) {
            strBuilder += getString(R.string.lower_case_text)
        }
        if (policy.numericCase!!) {
            strBuilder += getString(R.string.numeric_case_text)
        }
        if (policy.specialCase!!) {
            strBuilder += getString(R.string.special_case_text)
        }
        // capitalize uppercases only the first character of the title, which is placed in front of
        // the collected rule lines.
        passwordPolicyRules.text = getString(R.string.password_policy_title).capitalize() + strBuilder

    }

    /**
     * If the component, the repository or the account name is null, toString produces the text
     * "null".
     */
    override val accName get() = Application.component?.repository()?.getAccountName().toString()
    /**
     * The !! throws if the repository returns no user profile.
     */
    override val emailInput get() = Application.component?.repository()?.getUserProfile()!!.email

    /**
     * Pressing OK also finishes this activity; unlike the other dialogs, this one stays
     * cancelable.
     */
    override fun showSuccessMessage() {
        alert(R.string.reset_success,R.string.success_title){
            positiveButton(android.R.string.ok) {

            finish()

            }
        }.show()

    }

    /**
     * Read from resources on each access, so it follows the current configuration.
     */
    override val errorMessageNonExistEmail get() = getString(R.string.non_exist_email_error_message)
}
