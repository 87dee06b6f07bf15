/*
 * Shows the login form, checks its fields, builds the API base URL from the account name and hands
 * sign-in to the injected presenter, which calls back through ILoginView. onCreate binds the
 * views, attaches listeners and validators, and restores any lockout state from the repository.
 * When the presenter reports a 403, showPasswordPolicy takes the lockout period and login limit
 * and counts the failure. After the last allowed attempt, the lockout start is stored and the app
 * is locked. calcTotalTime turns a stored lockout into a countdown on the disabled login button
 * and clears the lockout when time runs out. The failure count, lockout time, period and lock flag
 * live in the repository, so a lockout survives a restart.
 */
package com.zensavia.sds.mvp.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.android.material.textfield.TextInputLayout
import com.zensavia.sds.Application
import com.zensavia.sds.R
import com.zensavia.sds.base.BaseActivity
import com.zensavia.sds.dialogs.SelectLanguageDialog
import com.zensavia.sds.engineer.mvp.login.DaggerLoginComponent
import com.zensavia.sds.engineer.mvp.login.LoginModule
import com.zensavia.sds.entity.PasswordPolicyData
import com.zensavia.sds.mvp.main.MainActivity
import com.zensavia.sds.mvp.userManagment.resetpassword.ResetPasswordActivity
import com.zensavia.sds.utils.LocaleManager
import com.zensavia.sds.utils.MyCountDownTimer
import com.zensavia.sds.utils.bind
import com.zensavia.sds.utils.disableIt
import com.zensavia.sds.utils.enableIt
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import javax.inject.Inject
import org.jetbrains.anko.alert
import org.jetbrains.anko.textColor

lateinit var versionName: String

class LoginActivity : BaseActivity(), ILoginView {

    companion object {
        val TAG: String = javaClass.simpleName
        /**
         * CLEAR_TOP removes activities stacked above an existing LoginActivity, and finish closes
         * the caller so Back does not return to it.
         */
        fun showLogin(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    lateinit var emailInput: TextInputLayout
    lateinit var passwordInput: TextInputLayout
    lateinit var loginBtn: Button
    lateinit var forgetBtn: TextView
    lateinit var langBtn: TextView
    lateinit var welcomeTv: TextView
    lateinit var version: TextView
    lateinit var versionName: TextView
    lateinit var cnAgreement: TextView
    lateinit var accName: TextInputLayout
    var count = 1
    var count2 = 0
    /**
     * Key under which saveLanguage stores the profile's default language in the default shared
     * preferences.
     */
    val LANGUAGE_KEY = "language_key"

    @Inject
    lateinit var presenter: ILoginPresenter
    /**
     * Created in onCreate and read by validateAndLogin, so it must exist before the login button
     * can be pressed.
     */
    lateinit var mAwesomeValidation: AwesomeValidation

    override fun attachPresenter(recreated: Boolean) {
        presenter.attachView(this, recreated)
    }

    override fun deattachPresenter() {
        presenter.deattachView()
    }

    /**
     * Returns the full base URL that validateAndLogin wrote, not the typed account name, so it
     * only has its meaning after a validated login attempt.
     */
    override val accNameInput: String get() = Application.baseDomainName.trim()

    private var countDownTimer: MyCountDownTimer? = null

    /**
     * The email is trimmed before it is sent, while passwordsInput below keeps any spaces as
     * typed.
     */
    override fun getEmailInput(): String = emailInput.editText?.text.toString().trim()
    override val passwordsInput: String get() = passwordInput.editText?.text.toString()

    override fun showLoading() = super.showLoading(null)

    /**
     * Passes validateAndLogin as the retry action, so retrying re-runs validation and rebuilds
     * the base URL.
     */
    override fun showError(error: String) = showError(error) { validateAndLogin() }

    override fun goToMain() = MainActivity.showMain(this)

    override fun goToResetPassword() = ResetPasswordActivity.show(this)

    /**
     * Only a passing validation rewrites the base URL and starts login. All whitespace is removed
     * from the account name, so "acme co" becomes "acmeco" between the https scheme and the fixed
     * portal suffix.
     */
    override fun validateAndLogin() {
        if (mAwesomeValidation.validate()) {
            // Written to the app-wide base domain before presenter.login runs, so accNameInput,
            // which the presenter reads, already returns this value.
            Application.baseDomainName = "https://" + accName.editText?.text.toString().replace(Regex("\\s"), "") + ".sds-portal.example/api/"
            presenter.login()
        }
    }

    override val errorMessageInvalidCredential: String get() = getString(R.string.invalid_credential)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Injection fills presenter, and it has to run before any listener below can call it.
        DaggerLoginComponent.builder()
                .applicationComponent(Application.component)
                .loginModule(LoginModule(this))
                .build()
                .inject(this)

        welcomeTv = bind(R.id.welcome_tv) as TextView
        accName = bind(R.id.input_layout_account_name) as TextInputLayout
        emailInput = bind(R.id.input_layout_email) as TextInputLayout
        passwordInput = bind(R.id.input_layout_password) as TextInputLayout
        loginBtn = bind(R.id.login_submit_btn) as Button
        forgetBtn = bind(R.id.forget_password_btn) as TextView
        langBtn = bind(R.id.lang_btn) as TextView
        version = bind(R.id.version) as TextView
        cnAgreement = bind(R.id.cn_agreement) as TextView
        loginBtn.setOnClickListener { validateAndLogin() }

        forgetBtn.setOnClickListener {
            presenter.forgetPassword()
        }

        // Shown with a "v" prefix; a null versionName leaves the text from the layout.
        var versionName = packageManager.getPackageInfo(packageName, 0).versionName
        if (versionName != null) {
            version.text = "v" + versionName
        }

        // With TEXT_INPUT_LAYOUT, errors show on the input layouts. The email must match the
        // platform email pattern and the password must be non-empty. The account name must be
        // letters, digits and spaces, or a domain name.
        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        mAwesomeValidation.addValidation(emailInput, Patterns.EMAIL_ADDRESS,
                getString(R.string.validation_email))
        mAwesomeValidation.addValidation(passwordInput, ".+",
                getString(R.string.validation_password))
        // The alternation accepts a plain name such as "acme co" through the first branch, or a
        // dotted domain through the platform DOMAIN_NAME pattern.
        val regex = "(^[A-Za-z0-9\\s]+|" + Patterns.DOMAIN_NAME + ")"
        mAwesomeValidation.addValidation(accName, Pattern.compile(regex), getString(R.string.account_name_format_error))

        langBtn.text = LocaleManager.getLanguageName(this)
        langBtn.setOnClickListener({ SelectLanguageDialog.show(this@LoginActivity) })

        // Opens the agreement layout with its agree checkbox hidden and a single button that only
        // dismisses the dialog.
        cnAgreement.setOnClickListener {
            var builder = AlertDialog.Builder(this)
            var view = layoutInflater.inflate(R.layout.activity_cn_agreement, null)
            var checkCB = view.findViewById<CheckBox>(R.id.agree_cb)
            checkCB.visibility = View.GONE
            builder.setView(view)
            builder.setPositiveButton("好的") { dialog, id ->
                dialog.dismiss()
            }

            val dialog = builder.create()
            dialog.show()
        }

        // Restores the persisted failure count, then resumes an unfinished lockout countdown. The
        // !! calls require the component and repository to exist and to return non-null values.
        failedAttempts = Application.component?.repository()!!.getAttemptRemaining()!!
        if (Application.component?.repository()!!.getAppLocked()!!) {
            calcTotalTime()
        }
    }

    private fun showAlertDialogButtonClicked() {
    }

    private val rebuildLoginScreenListener = View.OnClickListener {
        setContentView(R.layout.activity_login)

        welcomeTv = bind(R.id.welcome_tv) as TextView
        emailInput = bind(R.id.input_layout_email) as TextInputLayout
        passwordInput = bind(R.id.input_layout_password) as TextInputLayout
        loginBtn = bind(R.id.login_submit_btn) as Button
        forgetBtn = bind(R.id.forget_password_btn) as TextView
        langBtn = bind(R.id.lang_btn) as TextView
        version = bind(R.id.version) as TextView
        cnAgreement = bind(R.id.cn_agreement) as TextView
        cnAgreement.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setView(layoutInflater.inflate(R.layout.activity_cn_agreement, null))
            builder.setPositiveButton("好的") { dialog, id ->
                dialog.dismiss()
            }

            val dialog = builder.create()
            dialog.show()
        }

        loginBtn.setOnClickListener { validateAndLogin() }

        var versionName = packageManager.getPackageInfo(packageName, 0).versionName
        if (versionName != null) {
            version.text = versionName
        }
        forgetBtn.setOnClickListener {
            presenter.forgetPassword()
        }

        mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        mAwesomeValidation.addValidation(emailInput, Patterns.EMAIL_ADDRESS,
                getString(R.string.validation_email))
        mAwesomeValidation.addValidation(passwordInput, ".+",
                getString(R.string.validation_password))

        langBtn.text = LocaleManager.getLanguageName(this)
        langBtn.setOnClickListener({ SelectLanguageDialog.show(this@LoginActivity) })

    }

    private val agreementLinkListener = View.OnClickListener {

        showAlertDialogButtonClicked()

    }

    override fun onResume() {
        super.onResume()
    }

    /** Shows the intro dialog on the first run, otherwise rebuilds the login form. */
    private fun checkFirstRun() {
        // The flag defaults to true when it has never been written.
        val isFirstRun = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                .getBoolean("isFirstRun", true)

        if (isFirstRun) {
            showAlertDialogButtonClicked()
        } else {

            // Same rebuild as in rebuildLoginScreenListener: every view reference and listener must
            // be reset after replacing the layout.
            setContentView(R.layout.activity_login)

            welcomeTv = bind(R.id.welcome_tv) as TextView
            emailInput = bind(R.id.input_layout_email) as TextInputLayout
            passwordInput = bind(R.id.input_layout_password) as TextInputLayout
            loginBtn = bind(R.id.login_submit_btn) as Button
            forgetBtn = bind(R.id.forget_password_btn) as TextView
            langBtn = bind(R.id.lang_btn) as TextView
            version = bind(R.id.version) as TextView
            cnAgreement = bind(R.id.cn_agreement) as TextView
            loginBtn.setOnClickListener { validateAndLogin() }

            var versionName = packageManager.getPackageInfo(packageName, 0).versionName
            if (versionName != null) {
                version.text = versionName
            }
            forgetBtn.setOnClickListener {
                presenter.forgetPassword()
            }

            cnAgreement.setOnClickListener {
                val builder = AlertDialog.Builder(this)
                builder.setView(layoutInflater.inflate(R.layout.activity_cn_agreement, null))
                builder.setPositiveButton("好的") { dialog, id ->
                    dialog.dismiss()
                }

                val dialog = builder.create()
                dialog.show()
            }

            mAwesomeValidation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
            mAwesomeValidation.addValidation(emailInput, Patterns.EMAIL_ADDRESS,
                    getString(R.string.validation_email))
            mAwesomeValidation.addValidation(passwordInput, ".+",
                    getString(R.string.validation_password))

            langBtn.text = LocaleManager.getLanguageName(this)
            langBtn.setOnClickListener({ SelectLanguageDialog.show(this@LoginActivity) })

        }
    }

    /**
     * apply updates the preferences in memory at once and writes them to disk in the background.
     * The key equals LANGUAGE_KEY in LoginPresenter.
     */
    override fun saveLanguage(lang: String) {
        PreferenceManager
                .getDefaultSharedPreferences(this)
                .edit()
                .putString(LANGUAGE_KEY, lang)
                .apply()
    }

    override fun setAuthToCrashlytics(email: String) {
    }

    /**
     * Failures counted against maxLogin. The count is loaded from the repository in onCreate and
     * reset to 0 when a lockout ends.
     */
    private var failedAttempts = 0
    /**
     * Lockout length in minutes, because calcTotalTime multiplies it by 60 000 ms. Both fields
     * stay 0 until a policy arrives.
     */
    private var lockoutPeriod = 0
    private var maxLogin = 0
    override fun showPasswordPolicy(policy: PasswordPolicyData) {

        // Both policy values are asserted non-null, and the failure is counted right after they
        // are set.
        lockoutPeriod = policy.lockoutPeriod!!
        maxLogin = policy.maxLogin!!
        showIncorrectPasswordDialog()
    }

    /**
     * Counts a failed login against the policy. failedAttempts is the number of failures so far
     * and is persisted, so the count survives a restart. For example, with maxLogin 5 the third
     * failure reports 2 remaining.
     */
    override fun showIncorrectPasswordDialog() {

        // A zero login limit or a zero lockout period turns the 403 into a plain error instead of
        // a counted attempt.
        if (maxLogin > 0) {
            if (lockoutPeriod > 0) {
                // The count is incremented before it is persisted, so the stored value already
                // includes this failure.
                failedAttempts++
                if (failedAttempts > 0) {
                    Application.component?.repository()?.setAttemptRemaining(failedAttempts)
                }
                // Reads the count back from the repository instead of the field, so the remaining
                // number matches what was persisted.
                val maxLoginAfter = maxLogin - Application.component?.repository()?.getAttemptRemaining()!!

                // setCancelable(false) on the shown dialog means Back or an outside touch cannot
                // close it; only OK does.
                alert(getString(R.string.error_page_403), getString(R.string.attempt_remaining_text, maxLoginAfter.toString())) {
                    positiveButton(android.R.string.ok) {}

                }.show().setCancelable(false)

                // Exactly zero remaining starts the lockout. For example, with maxLogin 3 the
                // third failure gives 3 - 3 = 0, so the start time, period and locked flag are
                // stored and the countdown begins.
                if (maxLoginAfter == 0) {
                    Application.component?.repository()?.let {
                        // Uses the same yyyy/MM/dd HH:mm:ss pattern that calcTotalTime parses, in
                        // the device's local time zone.
                        val date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date())
                        it.setLockoutTime(date)
                    }
                    Application.component?.repository()?.setLockoutPeriod(lockoutPeriod)
                    Application.component?.repository()?.setAppLocked(true)
                    calcTotalTime()
                }
            } else {
                onUnknownError(getString(R.string.error_page_403), 403)
            }
        } else {
            onUnknownError(getString(R.string.error_page_403), 403)
        }
    }

    /**
     * Compares the current time with the lockout start plus the period. For example, a start of
     * 10:00:00 with period 15 ends at 10:15:00. At 10:05:00 a 600 000 ms countdown runs, and at
     * 10:20:00 the lock is cleared at once.
     */
    private fun calcTotalTime() {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")

        val lockoutTime = sdf.parse(Application.component?.repository()?.getLockoutTime().toString())
        val lockoutP = Application.component?.repository()?.getLockoutPeriod()!!

        // Converts minutes to milliseconds, so 15 becomes 900 000.
        val lockoutMillis = lockoutP * 60 * 1000
        Log.d("timeju", "current: " + calendar.time.time + " lockoutTime: " + (lockoutTime.time + lockoutMillis.toLong()))
        if (calendar.time.time < lockoutTime.time + lockoutMillis.toLong()) {
            val timer = lockoutTime.time + lockoutMillis.toLong() - calendar.time.time
            // Ticks once a second, and each tick keeps the button disabled and writes the time
            // left on it.
            countDownTimer = object : MyCountDownTimer(timer, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // For example, 605 000 ms left gives time 605, shown as 10:05 because 605 / 60
                    // = 10 and 605 % 60 = 5.
                    val time = millisUntilFinished / 1000

                    val minutes = (time / 60)
                    val seconds = time
                    loginBtn.disableIt()
                    loginBtn.setAllCaps(false)
                    loginBtn.setText(getString(R.string.lockout_timer_text) + " " + String.format("%02d:%02d", minutes % 60,
                            seconds % 60))
                    loginBtn.textColor = Color.BLACK
                    loginBtn.setBackgroundResource(R.drawable.circle_button_disable)
                    loginBtn.setAlpha(0.75F)
                }

                // When the countdown ends, the button is restored and the repository lock, period
                // and failure count are cleared, so the next failure counts from one again.
                override fun onFinish() {
                    loginBtn.enableIt()
                    loginBtn.setBackgroundResource(R.drawable.circle_button)
                    loginBtn.setAllCaps(true)
                    loginBtn.setText(getString(R.string.login_btn))
                    loginBtn.textColor = Color.WHITE
                    loginBtn.setAlpha(1F)
                    Application.component?.repository()?.setAppLocked(false)
                    Application.component?.repository()?.setLockoutPeriod(0)
                    Application.component?.repository()?.setAttemptRemaining(0)
                    failedAttempts = 0
                }
            }
            countDownTimer!!.start()
        } else {
            // The lockout has already expired: any running timer is cancelled and the stored lock
            // state and failure count are reset, as in onFinish.
            countDownTimer?.cancel()
            loginBtn.enableIt()
            loginBtn.setBackgroundResource(R.drawable.circle_button)
            loginBtn.setAllCaps(true)
            loginBtn.setText(getString(R.string.login_btn))
            loginBtn.setAlpha(0.75F)
            Application.component?.repository()?.setAppLocked(false)
            Application.component?.repository()?.setLockoutPeriod(0)
            Application.component?.repository()?.setAttemptRemaining(0)
            failedAttempts = 0
        }
    }
}
