/*
 * Lets fragments act as IBaseDataView by passing every display call on to the host activity, so
 * the dialogs and progress indicator stay owned by that BaseActivity. It inflates the layout id
 * that the subclass names, and ties the presenter hooks to the view's lifetime rather than the
 * fragment's. When the host is not a BaseActivity, or the fragment is detached, the display calls
 * do nothing and isOnline reports false.
 */
package com.zensavia.sds.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.zensavia.sds.utils.isDeviceOnline

/**
 * Base of every screen fragment: inflates getCreateView(). The subclass injects its presenter in
 * onViewCreated before calling super, which then runs attachPresenter; onDestroyView runs
 * deattachPresenter. The data-view states are shown by the host activity when it is a
 * BaseActivity.
 */
abstract class BaseFragment : Fragment(), IBaseDataView {

    @LayoutRes
    abstract fun getCreateView(): Int

    /** created: true on the first creation, false when re-created from a saved state. */
    protected abstract fun attachPresenter(created: Boolean)

    protected abstract fun deattachPresenter()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getCreateView(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter(savedInstanceState == null)
    }

    override fun onDestroyView() {
        // Detaching before super means the presenter stops touching views before they are
        // released, even though the fragment object itself may live on.
        deattachPresenter()
        super.onDestroyView()
    }

    /**
     * Computed on every access. It is null before attach, after detach, or under a host that is
     * not a BaseActivity, and every forwarder below then does nothing.
     */
    private val host: BaseActivity?
        get() = activity as? BaseActivity

    /**
     * With no activity there is no context to check, so the fragment reports offline.
     */
    override fun isOnline(): Boolean = activity?.isDeviceOnline() ?: false

    override fun showOffline(event: () -> Unit) {
        host?.showOffline(event)
    }

    override fun showLoading(message: String?) {
        host?.showLoading(message)
    }

    override fun showContent() {
        host?.showContent()
    }

    override fun hideKeyboard() {
        // Without a view there is no window to hide the keyboard from, so the call returns early;
        // unlike BaseActivity, there is no fallback token.
        val token = view?.windowToken ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }

    override fun showError(error: String?, retry: (() -> Unit)?) {
        host?.showError(error, retry)
    }

    override fun onUnknownError(error: String) {
        host?.onUnknownError(error)
    }

    override fun onUnknownError(error: String, code: Int) {
        host?.onUnknownError(error, code)
    }

    override fun onTimeout(retry: (() -> Unit)?) {
        host?.onTimeout(retry)
    }

    override fun onNetworkError(retry: (() -> Unit)?) {
        host?.onNetworkError(retry)
    }
}
