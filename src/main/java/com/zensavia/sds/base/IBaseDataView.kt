/*
 * The contract that BaseActivity implements with dialogs and BaseFragment forwards to its host;
 * presenters call it instead of touching widgets.
 */
package com.zensavia.sds.base

/**
 * What every screen offers its presenter: connectivity, the loading and content states, and the
 * error callbacks that CallbackWrapper maps failures to. A retry, when given, repeats the call.
 */
interface IBaseDataView {
    fun isOnline(): Boolean
    fun showOffline(event: () -> Unit)
    /**
     * The default null message lets callers show a bare progress indicator.
     */
    fun showLoading(message: String? = null)
    fun showContent()
    fun hideKeyboard()
    /**
     * The default null retry shows the error with no way to repeat the call.
     */
    fun showError(error: String?, retry: (() -> Unit)? = null)
    fun onUnknownError(error: String)
    fun onUnknownError(error: String, code: Int)
    fun onTimeout(retry: (() -> Unit)?)
    fun onNetworkError(retry: (() -> Unit)?)
}
