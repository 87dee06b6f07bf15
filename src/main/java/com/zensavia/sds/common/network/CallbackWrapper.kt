/*
 * Base RxJava observer for network calls. Each emitted value goes to the subclass's onSuccess, and
 * each error becomes a callback on a view that is held only weakly, so a view that has been
 * collected receives nothing. The optional retry lambda is handed to the view on timeouts and
 * network errors.
 */
package com.zensavia.sds.common.network

import com.zensavia.sds.base.IBaseDataView
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

abstract class CallbackWrapper<T>(
        view: IBaseDataView?,
        var retry: (() -> Unit)? = null) : DisposableObserver<T>() {

    private val weakReference = WeakReference<IBaseDataView?>(view)

    override fun onNext(response: T & Any) {
        onSuccess(response)
    }

    protected abstract fun onSuccess(response: T)

    override fun onError(t: Throwable) {
        val iBaseDataView = weakReference.get()
        var error: String? = "Unknown Error"

        Timber.w(t)
        when (t) {
            is HttpException -> {
                val errorCode = t.code()
                val responseBody = t.response()?.errorBody()
                if (iBaseDataView != null) {
                    iBaseDataView.onUnknownError(getErrorMessage(responseBody!!), errorCode)
                }
            }
            is SocketTimeoutException -> {
                if (iBaseDataView != null) {
                    iBaseDataView.onTimeout(retry)
                }
            }
            is IOException -> {
                if (iBaseDataView != null) {
                    iBaseDataView.onNetworkError(retry)
                }
            }
            else -> if (iBaseDataView != null) {
                if (t.message != null) {
                    error = t.message
                }
                iBaseDataView.onUnknownError(error!!)
            }
        }
    }

    /**
     * Returns the message field of the JSON error body, or the exception's localized message when
     * the body is not JSON or lacks that field.
     */
    protected fun getErrorMessage(responseBody: ResponseBody): String {
        return try {
            val jsonObject = JSONObject(responseBody.string())
            jsonObject.getString("message")
        } catch (e: Exception) {
            e.localizedMessage
        }

    }

    override fun onComplete() {

    }
}
