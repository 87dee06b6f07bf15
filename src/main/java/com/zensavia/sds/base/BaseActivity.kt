/*
 * Gives screen activities one shared way to show loading, errors and the offline state: one
 * reusable progress dialog and at most one error dialog, both taken down in onDestroy. The locale
 * is applied to the base context before anything else, and the abstract presenter hooks bracket
 * the activity's life. Every error path first dismisses the progress dialog through showContent.
 * It then shows either a plain OK message or a dialog whose OK button runs the retry.
 */
package com.zensavia.sds.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zensavia.sds.R
import com.zensavia.sds.utils.LocaleManager
import com.zensavia.sds.utils.isDeviceOnline

/**
 * Base of every screen activity. The subclass injects its presenter in onCreate; attachPresenter
 * runs after that (onPostCreate), deattachPresenter when the activity is destroyed.
 */
abstract class BaseActivity : AppCompatActivity(), IBaseDataView {

    /**
     * Created lazily by showLoading and reused afterwards; showContent only dismisses it and never
     * clears the field.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * The error dialog now on screen, if any. Each new message dismisses the previous one, so only
     * one is ever shown.
     */
    private var errorDialog: AlertDialog? = null

    /** created: true on the first creation, false when re-created from a saved state. */
    protected abstract fun attachPresenter(created: Boolean)

    /**
     * Called in onDestroy before super, so the presenter drops its view while the activity still
     * exists.
     */
    protected abstract fun deattachPresenter()

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the context here, before the activity loads any resources, makes this screen's
        // strings and layouts follow the context that LocaleManager.setLocaleDefault returns.
        super.attachBaseContext(LocaleManager.setLocaleDefault(newBase))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A null bundle means a fresh start. After a recreation such as a rotation, the bundle is
        // non-null and created is false.
        attachPresenter(savedInstanceState == null)
    }

    override fun onDestroy() {
        // Both dialogs are dismissed before the window goes away, because a dialog still showing
        // when its activity is destroyed leaks its window.
        showContent()
        errorDialog?.dismiss()
        deattachPresenter()
        super.onDestroy()
    }

    override fun isOnline(): Boolean = isDeviceOnline()

    override fun showOffline(event: () -> Unit) {
        showContent()
        // Offline is shown as a retry dialog with the generic retry message, and OK runs event.
        showRetry(getString(R.string.retry_error), event)
    }

    override fun showLoading(message: String?) {
        // A finishing activity should not open a dialog, so the loading state is simply not shown.
        if (isFinishing) return
        // One dialog is reused, so repeated calls only change its message. setCancelable(false)
        // keeps the back button from hiding it while work runs.
        val dialog = progressDialog ?: ProgressDialog(this).also {
            it.setCancelable(false)
            progressDialog = it
        }
        dialog.setMessage(message)
        // Skipping show when the dialog is already visible lets callers change the message
        // mid-load without stacking dialogs.
        if (!dialog.isShowing) dialog.show()
    }

    override fun showContent() {
        progressDialog?.dismiss()
    }

    override fun hideKeyboard() {
        // Falls back to the decor view's token when nothing has focus, so the keyboard can still
        // be hidden.
        val token = currentFocus?.windowToken ?: window.decorView.windowToken
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }

    override fun showError(error: String?, retry: (() -> Unit)?) {
        showContent()
        // Without a retry the error is a plain OK dialog; with one it gets OK, which runs the
        // retry, and Cancel. In both cases a null error text becomes the generic retry message.
        if (retry == null) {
            showMessage(error ?: getString(R.string.retry_error))
        } else {
            showRetry(error ?: getString(R.string.retry_error), retry)
        }
    }

    override fun onUnknownError(error: String) {
        // Unknown errors carry no retry, so they always end up as a plain OK dialog.
        showError(error)
    }

    override fun onUnknownError(error: String, code: Int) {
        showError(error)
    }

    override fun onTimeout(retry: (() -> Unit)?) {
        // Timeouts and network failures both show the generic retry message, with the caller's
        // retry when one is given.
        showError(getString(R.string.retry_error), retry)
    }

    override fun onNetworkError(retry: (() -> Unit)?) {
        showError(getString(R.string.retry_error), retry)
    }

    private fun showMessage(message: String) {
        // A finishing activity cannot host a new dialog, so the message falls back to a long toast
        // on the application context, which outlives the activity.
        if (isFinishing) {
            Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
            return
        }
        // Replaces any open error dialog, and keeps the new one so that onDestroy can dismiss it.
        errorDialog?.dismiss()
        errorDialog = AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show()
    }

    private fun showRetry(message: String, retry: () -> Unit) {
        // When finishing, the retry prompt is dropped; unlike showMessage, there is no toast
        // fallback.
        if (isFinishing) return
        errorDialog?.dismiss()
        // OK runs retry and closes the dialog; Cancel only closes it.
        errorDialog = AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { _, _ -> retry() }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }
}
