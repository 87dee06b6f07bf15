/*
 * Shows a form where the user enters a one-time code, a new password and its confirmation, checks
 * them against a password policy, and hands the code to the presenter. onCreate binds the views,
 * injects the presenter, reads the domain, email and page extras, and requests the policy.
 * showPasswordPolicy then stores the rule fields that the reset button's checks read. The
 * presenter reads the account, email and new password back through the view properties and reports
 * results through the show callbacks, which start or cancel the resend timer or open alerts. The
 * page extra decides whether success closes the screen or opens login.
 */
package com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordForm

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.entity.PasswordPolicyData
import com.zensavia.sds.mvp.login.LoginActivity
import com.zensavia.sds.utils.MyCountDownTimer
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import org.jetbrains.anko.alert
import org.jetbrains.anko.textColor

class ResetPasswordFormActivity : BaseActivity(), IResetPasswordFormView {

    companion object {
        val TAG = this::class.java.simpleName

        /**
         * Sets page 0, so on success showSuccessMessage only finishes this screen and returns to
         * the caller.
         */
        fun showFromChangePassword(activity: Activity, domainName: String, email:String) {
            val intent = Intent(activity, ResetPasswordFormActivity::class.java)
            intent.putExtra("domain_name", domainName)
            intent.putExtra("email", email)
            intent.putExtra("page", 0)
            activity.startActivity(intent)
        }

        /**
         * Sets page 1, so on success showSuccessMessage opens LoginActivity with
         * FLAG_ACTIVITY_CLEAR_TOP instead of just finishing.
         */
        fun showFromResetPassword(activity: Activity, domainName: String, email:String) {
            val intent = Intent(activity, ResetPasswordFormActivity::class.java)
            intent.putExtra("domain_name", domainName)
            intent.putExtra("email", email)
            intent.putExtra("page", 1)
            activity.startActivity(intent)
        }
    }

    override fun attachPresenter(recreated: Boolean) {

    }

    override fun deattachPresenter() {
    }

    /**
     * Set only by the Dagger inject call in onCreate, so nothing may touch the presenter before
     * that call.
     */
    @Inject lateinit var presenter: IResetPasswordFormPresenter

    lateinit var newPasswordInput: TextInputLayout
    lateinit var confirmPasswordInput: TextInputLayout
    lateinit var otpPasswordInput: TextInputLayout
    lateinit var getOtpBtn: Button
    lateinit var passwordPolicyTxt: TextView
    lateinit var resetBtn: Button
    /**
     * These three hold their defaults only until onCreate copies them from the launching intent's
     * extras.
     */
    var domainName = ""
    var email = ""
    var page = 0
    var strBuilder = ""

    var countDownTimer: MyCountDownTimer? = null
    /**
     * Defaults of eight characters and no required character classes apply until
     * showPasswordPolicy replaces them. A click reads whatever values are current at that moment.
     */
    var minPasswordLengthRules = 8
    var upperCaseRules = false
    var lowerCaseRules = false
    var numericRules = false
    var specialCharactersRules = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password_form)
        setSupportActionBar(bind<Toolbar>(R.id.toolbar))
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.reset_password_title)

        // Must run before the listeners and the getPasswordPolicy call below, which all use the
        // injected presenter.
        DaggerResetPasswordFormComponent.builder()
                .applicationComponent(Application.component)
                .resetPasswordFormModule(ResetPasswordFormModule(this))
                .build().inject(this)

        newPasswordInput = bind(R.id.input_layout_new_password)
        confirmPasswordInput = bind(R.id.input_layout_confirm_new_password)
        otpPasswordInput = bind(R.id.input_layout_otp_password)
        getOtpBtn = bind(R.id.get_otp_btn)
        passwordPolicyTxt = bind(R.id.password_policy_rules)
        resetBtn = bind(R.id.primary_action_btn)
        // The !! throws if the extra is missing. Both companion launchers put domain_name and
        // email.
        domainName = intent.getStringExtra("domain_name")!!
        email = intent.getStringExtra("email")!!
        page = intent.getIntExtra("page", 0)

        newPasswordInput.hint = getString(R.string.new_password)
        confirmPasswordInput.hint = getString(R.string.confirm_new_password)
        otpPasswordInput.hint = getString(R.string.otp_text)

        // An empty field sets hasError and checking goes on, so every empty field shows "required"
        // at once. Any other failure returns immediately, so later fields keep whatever error text
        // they already had.
        resetBtn.setOnClickListener {

            var hasError = false

            val otpPasswordEmpty = otpPasswordInput.editText!!.text!!.isEmpty()
            if (otpPasswordEmpty) {
                otpPasswordInput.error = getString(R.string.required)
                hasError = true
            } else {
                otpPasswordInput.error = null
                // Only the length is checked here, so a six-character code such as "12a456" passes
                // to the presenter.
                if (otpPasswordInput.editText?.text?.length != 6) {
                    otpPasswordInput.error = getString(R.string.six_digits_otp_required)
                    return@setOnClickListener
                }
                otpPasswordInput.error = null
            }

            val passwordEmpty = newPasswordInput.editText!!.text!!.isEmpty()
            if (passwordEmpty) {
                newPasswordInput.error = getString(R.string.required)
                hasError = true
            } else {
                newPasswordInput.error = null
                // This early length check gives the same policy message as a regex failure. It
                // also stops short passwords before a pattern is built.
                if (newPasswordInput.editText!!.text!!.length < minPasswordLengthRules) {
                    newPasswordInput.error = getString(R.string.policy_error_msg)
                    return@setOnClickListener
                }

                // Lookaheads for each character class the policy requires, then the minimum length
                var password_check = "^"
                if (upperCaseRules)
                    password_check += "(?=.*[A-Z])"

                if (lowerCaseRules)
                    password_check += "(?=.*[a-z])"

                if (numericRules)
                    password_check += "(?=.*[0-9])"

                if (specialCharactersRules)
                    // The backslash escapes Kotlin's string template, and the trailing hyphen is a
                    // literal inside the character class.
                    password_check += "(?=.*[!@#\$%^&+=-])"

                // For example, with uppercase and numeric required and a minimum of 8, the pattern
                // is ^(?=.*[A-Z])(?=.*[0-9]).{8,}$. "Passw0rd" matches, while "password1" fails
                // because it has no capital letter.
                password_check += ".{" + minPasswordLengthRules + ",}$"

                val pattern = Pattern.compile(password_check)
                // matches() must cover the whole input. The dot does not match line terminators,
                // so a password containing one fails.
                val matcher = pattern.matcher(newPasswordInput.editText!!.text!!)

                if (!matcher.matches()) {
                    newPasswordInput.error = getString(R.string.policy_error_msg)
                    return@setOnClickListener
                }

                newPasswordInput.error = null
            }

            // The confirmation goes through the same policy checks first. A confirmation that
            // differs and also breaks the policy therefore gets the policy message, not the
            // mismatch message.
            val confirmPasswordEmpty = confirmPasswordInput.editText!!.text!!.isEmpty()
            if (confirmPasswordEmpty) {
                confirmPasswordInput.error = getString(R.string.required)
                hasError = true
            } else {
                confirmPasswordInput.error = null
                if (confirmPasswordInput.editText!!.text!!.length < minPasswordLengthRules) {
                    confirmPasswordInput.error = getString(R.string.policy_error_msg)
                    return@setOnClickListener
                }

                var password_check = "^"
                if (upperCaseRules)
                    password_check += "(?=.*[A-Z])"

                if (lowerCaseRules)
                    password_check += "(?=.*[a-z])"

                if (numericRules)
                    password_check += "(?=.*[0-9])"

                if (specialCharactersRules)
                    password_check += "(?=.*[!@#\$%^&+=-])"

                password_check += ".{" + minPasswordLengthRules + ",}$"

                val pattern = Pattern.compile(password_check)
                val matcher = pattern.matcher(confirmPasswordInput.editText!!.text!!)

                if (!matcher.matches()) {
                    confirmPasswordInput.error = getString(R.string.policy_error_msg)
                    return@setOnClickListener
                }
                confirmPasswordInput.error = null

                val confirmPassword = confirmPasswordInput.editText?.text.toString()
                val newPassword = newPasswordInput.editText?.text.toString()
                // Reached only after both fields have passed the policy on their own.
                if (confirmPassword != newPassword) {
                    confirmPasswordInput.error = getString(R.string.validation_confirm_new_password_not_same)
                    return@setOnClickListener
                }

                confirmPasswordInput.error = null
            }

            // Only empty fields set hasError, and every other failure has already returned. Only
            // the code is passed here; the new password reaches the presenter through the
            // newPassword property.
            if (!hasError) {
                presenter.submitOTPCode(otpPasswordInput.editText?.text.toString())
            }
        }

        // The hint is upper-cased whenever the field is focused or holds text. It returns to the
        // resource's own case only when the field loses focus while empty. The two listeners below
        // follow the same rule.
        newPasswordInput.editText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                newPasswordInput.hint = getString(R.string.new_password).uppercase(Locale.ROOT)
            else if (newPasswordInput.editText!!.text.isNullOrEmpty())
                newPasswordInput.hint = getString(R.string.new_password)
            else
                newPasswordInput.hint = getString(R.string.new_password).uppercase(Locale.ROOT)
        }

        confirmPasswordInput.editText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                confirmPasswordInput.hint = getString(R.string.confirm_new_password).uppercase(Locale.ROOT)
            else if (confirmPasswordInput.editText!!.text.isNullOrEmpty())
                confirmPasswordInput.hint = getString(R.string.confirm_new_password)
            else
                confirmPasswordInput.hint = getString(R.string.confirm_new_password).uppercase(Locale.ROOT)
        }

        otpPasswordInput.editText?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                otpPasswordInput.hint = getString(R.string.otp_text).uppercase(Locale.ROOT)
            else if (otpPasswordInput.editText!!.text.isNullOrEmpty())
                otpPasswordInput.hint = getString(R.string.otp_text)
            else
                otpPasswordInput.hint = getString(R.string.otp_text).uppercase(Locale.ROOT)
        }

        // The outcome comes back through showSuccessGetOTP or showFailedGetOTP.
        getOtpBtn.setOnClickListener {
            presenter.getOTPCode()
        }

        // Requested last, after the listeners are set. A reset click before showPasswordPolicy
        // runs is checked against the default rules.
        presenter.getPasswordPolicy()
    }

    /**
     * Counts down 30 seconds in one-second ticks. Each tick keeps the OTP button disabled and
     * greyed, showing the seconds left. onFinish restores the button's enabled state, style and
     * title.
     */
    private fun timerStart() {
        countDownTimer = object : MyCountDownTimer(30 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = millisUntilFinished / 1000 / 60
                val seconds = millisUntilFinished / 1000 % 60
                getOtpBtn.disableIt()
                getOtpBtn.isAllCaps = false
                // Whole seconds are formatted to two digits. For example, 9400 ms left gives 9400
                // / 1000 % 60 = 9, shown as "09s".
                getOtpBtn.text = String.format("%02d", seconds) + "s"
                getOtpBtn.textColor = Color.BLACK
                getOtpBtn.setBackgroundResource(R.drawable.circle_button_disable)
                getOtpBtn.alpha = 0.75f
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                getOtpBtn.enableIt()
                getOtpBtn.setBackgroundResource(R.drawable.circle_button)
                getOtpBtn.isAllCaps = true
                getOtpBtn.text = getString(R.string.get_otp_title)
                getOtpBtn.textColor = Color.WHITE
                getOtpBtn.alpha = 1f
                // Clears the "code sent" text that showSuccessGetOTP placed in the error slot.
                otpPasswordInput.error = null
            }
        }
        countDownTimer?.start()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Each !! throws if the policy leaves that field null. The flags are stored first so later
     * clicks validate against them, and then the rule text is rebuilt.
     */
    override fun showPasswordPolicy(policy: PasswordPolicyData) {
        val minPasswordLength = policy.minPasswordLength!!
        minPasswordLengthRules = minPasswordLength
        val upperCase = policy.upperCase!!
        upperCaseRules = upperCase
        val lowerCase = policy.lowerCase!!
        lowerCaseRules = lowerCase
        val numericCase = policy.numericCase!!
        numericRules = numericCase
        val specialCase = policy.specialCase!!
        specialCharactersRules = specialCase

        // Reset before appending, so a repeated policy callback replaces the rule list instead of
        // doubling it.
        strBuilder = ""
        strBuilder += getString(R.string.min_password_length_text, minPasswordLength)
        if (upperCase) strBuilder += getString(R.string.upper_case_text)
        if (lowerCase) strBuilder += getString(R.string.lower_case_text)
        if (numericCase) strBuilder += getString(R.string.numeric_case_text)
        if (specialCase) strBuilder += getString(R.string.special_case_text)

        val capitalizeText = getString(R.string.password_policy_title).capitalize()

        // The capitalized title is followed directly by the concatenated rule strings, with no
        // separator added here.
        passwordPolicyTxt.text = capitalizeText + strBuilder
    }

    override fun goToLogin() {
        LoginActivity.showLogin(this)
    }

    /**
     * Exposes the domain from the launching intent through the view interface.
     */
    override val accName: String get() {
        return domainName
    }

    /**
     * Exposes the email from the launching intent through the view interface.
     */
    override val emailInput: String get() {
        return email
    }

    /**
     * Reads the field live, so it returns whatever the user has typed at the moment of the call.
     */
    override val newPassword: String get() {
        return newPasswordInput.editText?.text.toString()
    }

    /**
     * For page 1, FLAG_ACTIVITY_CLEAR_TOP brings back an existing LoginActivity in the task and
     * closes the activities above it, including this one. If no LoginActivity is in the task, a
     * new one is started.
     */
    override fun showSuccessMessage() {
        alert(R.string.password_changed_msg, R.string.password_changed_title) {
            positiveButton(android.R.string.ok) {
                if (page == 0)
                    finish()
                else {
                    val intent = Intent(this@ResetPasswordFormActivity, LoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }
        }.show()
    }

    /**
     * The field's error slot doubles as an info line that tells the user the code was sent.
     */
    override fun showSuccessGetOTP() {
        otpPasswordInput.error = getString(R.string.get_otp_message)
        timerStart()
    }

    /**
     * cancel is skipped when no timer has been started, because countDownTimer is still null.
     */
    override fun showFailedGetOTP() {
        otpPasswordInput.error = getString(R.string.get_otp_failed)
        countDownTimer?.cancel()
    }

    /**
     * The OK button has an empty handler, so it only dismisses the alert and leaves the entered
     * values in place.
     */
    override fun showOtpInvalid() {
        val str = getString(R.string.otp_validate_error_message)
        alert(str, getString(R.string.otp_validate_error_title)) {
            positiveButton(android.R.string.ok) {}
        }.show()
    }

    /**
     * Provides the message text for the view interface from a string resource.
     */
    override val errorMessageNonExistEmail: String get() {
        return getString(R.string.non_exist_email_error_message)
    }
}
