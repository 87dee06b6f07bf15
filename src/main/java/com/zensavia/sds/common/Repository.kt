/*
 * Provides the app's single data-access object: every remote call creates its Retrofit service on
 * demand, appends a relative path to the stored account name, and attaches a Bearer header read
 * from SharedPreferences at that moment. Session state lives in the same SharedPreferences,
 * including the token, user id, cached profile, clock-in snapshots, lockout counters and push
 * token, while per-incident unread chat counters live in Realm. Authenticated calls depend on
 * saveUserTokens having stored a token and account name; before that, their URLs lack the account
 * prefix. Password recovery and password-policy calls instead take an explicit account name or the
 * application's base domain and send no token. logoutUser wipes both stores at once, so the
 * server-side logout call has to come before it.
 */
package com.zensavia.sds.common

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.util.Log
import com.google.gson.Gson
import com.zensavia.sds.Application
import com.zensavia.sds.common.network.AssigneeApi
import com.zensavia.sds.common.network.AuthApi
import com.zensavia.sds.common.network.BriefEngineersApi
import com.zensavia.sds.common.network.BriefEscalateReasonApi
import com.zensavia.sds.common.network.BriefFollowUpReasonApi
import com.zensavia.sds.common.network.BriefVendorsApi
import com.zensavia.sds.common.network.CancelRequestApi
import com.zensavia.sds.common.network.ChangePasswordApi
import com.zensavia.sds.common.network.ChangeRequestApi
import com.zensavia.sds.common.network.ChatApi
import com.zensavia.sds.common.network.ChatInvitation
import com.zensavia.sds.common.network.CheckoutTimerApi
import com.zensavia.sds.common.network.CiChangeApi
import com.zensavia.sds.common.network.CiPropertiesApi
import com.zensavia.sds.common.network.CiTransferApi
import com.zensavia.sds.common.network.CsrApi
import com.zensavia.sds.common.network.DashboardApi
import com.zensavia.sds.common.network.DashboardNewApi
import com.zensavia.sds.common.network.DestinationApi
import com.zensavia.sds.common.network.FEActivityLogApi
import com.zensavia.sds.common.network.FEClockIn
import com.zensavia.sds.common.network.HistoryApi
import com.zensavia.sds.common.network.InboundListingApi
import com.zensavia.sds.common.network.InboundReceivedListingApi
import com.zensavia.sds.common.network.InvCiImageApi
import com.zensavia.sds.common.network.InvCiModelApi
import com.zensavia.sds.common.network.InvCiNameApi
import com.zensavia.sds.common.network.InvSOApi
import com.zensavia.sds.common.network.InventoryListingApi
import com.zensavia.sds.common.network.KnowledgeBase
import com.zensavia.sds.common.network.LetterHeadApi
import com.zensavia.sds.common.network.LogoutApi
import com.zensavia.sds.common.network.OrgListingApi
import com.zensavia.sds.common.network.OutboundEditApi
import com.zensavia.sds.common.network.OutboundListingApi
import com.zensavia.sds.common.network.PasswordOTP
import com.zensavia.sds.common.network.PasswordPolicies
import com.zensavia.sds.common.network.PastSO
import com.zensavia.sds.common.network.ProductApi
import com.zensavia.sds.common.network.ProfileApi
import com.zensavia.sds.common.network.PushyApi
import com.zensavia.sds.common.network.ReassignReasonAPI
import com.zensavia.sds.common.network.RequisitionListingApi
import com.zensavia.sds.common.network.ResetPasswordApi
import com.zensavia.sds.common.network.ReturnCiApi
import com.zensavia.sds.common.network.ServiceCategoryApi
import com.zensavia.sds.common.network.ServiceOrderUploadingFileApi
import com.zensavia.sds.common.network.ServiceOrdersApi
import com.zensavia.sds.common.network.ServiceOrdersChangeStatusApi
import com.zensavia.sds.common.network.ServiceOrdersSearchApi
import com.zensavia.sds.common.network.SolveciChangeApi
import com.zensavia.sds.common.network.SubmitRequestApi
import com.zensavia.sds.common.network.Subscription
import com.zensavia.sds.common.network.UnreturnedFaultyItems
import com.zensavia.sds.common.network.UnreturnedListingApi
import com.zensavia.sds.common.network.WorkingScheduleApi
import com.zensavia.sds.entity.ArticleDetail
import com.zensavia.sds.entity.ArticleDetailRespond
import com.zensavia.sds.entity.Assignee
import com.zensavia.sds.entity.AuthResponse
import com.zensavia.sds.entity.BasicResponse
import com.zensavia.sds.entity.BriefEngineer
import com.zensavia.sds.entity.BriefEscalateReason
import com.zensavia.sds.entity.BriefFollowUpReason
import com.zensavia.sds.entity.BriefVendor
import com.zensavia.sds.entity.ChatData
import com.zensavia.sds.entity.ChatLog
import com.zensavia.sds.entity.CheckoutTimer
import com.zensavia.sds.entity.Ci
import com.zensavia.sds.entity.CiBreakdown
import com.zensavia.sds.entity.CiChange
import com.zensavia.sds.entity.CiProperty
import com.zensavia.sds.entity.CiPropertyData
import com.zensavia.sds.entity.CiTransferResponse
import com.zensavia.sds.entity.Country
import com.zensavia.sds.entity.CsrResponse
import com.zensavia.sds.entity.DashboardRes
import com.zensavia.sds.entity.DefSignResponse
import com.zensavia.sds.entity.Destination
import com.zensavia.sds.entity.DialogResponse
import com.zensavia.sds.entity.FEActivityLog
import com.zensavia.sds.entity.FEInventoryNew
import com.zensavia.sds.entity.Inbound
import com.zensavia.sds.entity.InvCiImage
import com.zensavia.sds.entity.InvCiModel
import com.zensavia.sds.entity.InvCiName
import com.zensavia.sds.entity.InvOrg
import com.zensavia.sds.entity.KnowledgeBaseArticle
import com.zensavia.sds.entity.KnowledgeBaseCategory
import com.zensavia.sds.entity.KnowledgeBaseFolder
import com.zensavia.sds.entity.KnowledgeBaseOther
import com.zensavia.sds.entity.KnowledgeBaseSearchArticle
import com.zensavia.sds.entity.KnowledgeBaseSoRelated
import com.zensavia.sds.entity.LetterHead
import com.zensavia.sds.entity.LogoutResponse
import com.zensavia.sds.entity.MTDRating
import com.zensavia.sds.entity.MessageResponse
import com.zensavia.sds.entity.MonthString
import com.zensavia.sds.entity.OutboundChild
import com.zensavia.sds.entity.OutboundDataParent
import com.zensavia.sds.entity.OutboundParent
import com.zensavia.sds.entity.PasswordPolicy
import com.zensavia.sds.entity.PastServiceOrder
import com.zensavia.sds.entity.Product
import com.zensavia.sds.entity.ProductBreakDown
import com.zensavia.sds.entity.ProductCategory
import com.zensavia.sds.entity.ProductType
import com.zensavia.sds.entity.ProfileRes
import com.zensavia.sds.entity.ReassignReason
import com.zensavia.sds.entity.RegisterDeviceTokenResponse
import com.zensavia.sds.entity.RequestSuccess
import com.zensavia.sds.entity.RequisitionParent
import com.zensavia.sds.entity.ResetPasswordResponse
import com.zensavia.sds.entity.ReturnSolve
import com.zensavia.sds.entity.SOInvite
import com.zensavia.sds.entity.ServiceCategory1
import com.zensavia.sds.entity.ServiceCategory2
import com.zensavia.sds.entity.ServiceCategory3
import com.zensavia.sds.entity.ServiceCategory4
import com.zensavia.sds.entity.ServiceOrderDetailData
import com.zensavia.sds.entity.ServiceOrderListing
import com.zensavia.sds.entity.SignOffResponse
import com.zensavia.sds.entity.SignOffStatus
import com.zensavia.sds.entity.SiteLayout
import com.zensavia.sds.entity.SiteLayoutAsset
import com.zensavia.sds.entity.SiteLayoutData
import com.zensavia.sds.entity.SlaStatus
import com.zensavia.sds.entity.SubscriptionRespond
import com.zensavia.sds.entity.UnreadChat
import com.zensavia.sds.entity.Unreturned
import com.zensavia.sds.entity.UnreturnedFaultyItem
import com.zensavia.sds.entity.UploadFileRes
import com.zensavia.sds.entity.UploadedFile
import com.zensavia.sds.entity.WorkingScheduleCalendarEvent
import com.zensavia.sds.mvp.Inventory.Inbound.InboundReceive.InboundRes
import com.zensavia.sds.mvp.Inventory.InventoryListing.InventoryTransfer.CiTrxForm
import com.zensavia.sds.mvp.Inventory.Outbound.OutboundEdit.OutboundEditForm
import com.zensavia.sds.mvp.Inventory.Requisition.RequisitionForm.RequisitionForm
import com.zensavia.sds.mvp.Inventory.Unreturned.UnreturnedTransfer.ReturnForm
import com.zensavia.sds.mvp.feClockIn.ClockInList
import com.zensavia.sds.utils.LocaleManager
import com.zensavia.sds.utils.SchedulerProvider
import com.zensavia.sds.utils.format
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults
import me.pushy.sdk.Pushy
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.io.File

/**
 * Holds no cached services or session fields of its own: each call creates its Retrofit interface
 * and rereads SharedPreferences, so a value written by one method is seen by the next. The
 * injected Realm is used only by logoutUser; the unread-chat methods open their own default
 * instance. Context serves Pushy registration and the LocaleManager lookups.
 */
class Repository(
  private val context: Context,
  private val sharedPreferences: SharedPreferences,
  private val retrofit: Retrofit,
  private val localeManager: LocaleManager,
  private val realm: Realm,
  private val scheduler: SchedulerProvider
) : IRepository {

  /**
   * SharedPreferences keys. Several other keys (subs, clockIn, prevClockIn, app_locked,
   * lockout_time, lockout_period, attempt_remaining) are written as literals in their accessors.
   * logoutUser's clear() removes all of them along with these, including the push token and its
   * registered flag.
   */
  companion object {
    /**
     * Stored without the Bearer prefix, which getToken adds. Its presence alone is what
     * isUserLogged and isUserLoggedBoolean report as a signed-in session.
     */
    const val TOKEN = "token"
    const val REFRESH_TOKEN = "refresh-token"
    /**
     * Used as the base of nearly every URL. Paths are appended to it with no separator, for
     * example the stored prefix followed directly by logout, so the saved value has to end where a
     * path can begin.
     */
    const val ACCOUNT_NAME = "account_name"
    const val LANGUAGE = "language"
    const val LANGUAGE_CODE = "language-code"
    /**
     * Backs the timezoneString property; reads return null until a value has been set.
     */
    const val TIMEZONE = "TIMEZONE"
    const val USER_ID = "USER_ID"
    /**
     * Read back with getLong and a default of 0, so an unset timer and an explicit 0 look the same
     * to callers.
     */
    const val CHECKOUT_TIMER = "CHECKOUT_TIMER"
    /**
     * Holds the ProfileRes serialised with Gson; apiSendAttachmentMsg takes the sender id from it.
     */
    const val USER_PROFILE = "USER_PROFILE"
    /**
     * Written only by setDeviceToken; fetchDeviceToken checks it before asking Pushy for a token.
     */
    const val PUSH_TOKEN = "push_token"
    /**
     * Set only after the backend accepts the push token. Nothing here resets it except the full
     * clear in logoutUser.
     */
    const val PUSH_TOKEN_REGISTERED = "PUSH_TOKEN_REGISTERED"
  }

  /**
   * Login is addressed from Application.baseDomainName rather than the stored account name. The
   * account name used by later calls is only written by saveUserTokens.
   */
  override fun apiLogin(username: String, password: String): Observable<AuthResponse> {
    Log.d("urll","acc " + this.getAccountName())
    // The body sends app_type FE alongside the credentials, the same marker apiLogout sends. No
    // Authorization header is attached here, unlike the calls that follow.
    return retrofit.create(AuthApi::class.java).login(Application.baseDomainName + "login",hashMapOf("email" to username, "password" to password,"app_type" to "FE"))
  }

  /**
   * The caller supplies the account prefix, because the stored account name may not be set for a
   * user who is not signed in. No token is sent.
   */
  override fun apiForgetPassword(accName: String, email: String):Observable<ResetPasswordResponse>{
    return retrofit.create(ResetPasswordApi::class.java).reset(accName + "password/email", hashMapOf("email" to email))
  }

  override fun apiLogout(): Observable<LogoutResponse>{
    Log.d("llp","token: <redacted>")
    // Uses the stored account name and token, so it must run before logoutUser. Once logoutUser
    // clears SharedPreferences, the URL loses its prefix and the header loses its token. This call
    // changes no local state itself.
    return retrofit.create(LogoutApi::class.java).logout(getAccountName() + "logout", getToken() , hashMapOf("app_type" to "FE"))
  }

  override fun apiGetServiceOrders(state: String?, severity: String?, sort: String?, sortDir: String?, page: Int?): Observable<ServiceOrderListing> {
    // Filters and paging are passed through unchanged. The same path is also queried by
    // apiGetMatchedServiceOrders and apiGetInvSO through different interfaces.
    return retrofit.create(ServiceOrdersApi::class.java).getList(getAccountName() + "engineer/service-orders", getToken(), state, severity, sort, sortDir, page)
  }

  override fun apiGetBriefEngineers(): Observable<List<BriefEngineer>> {
    return retrofit.create(BriefEngineersApi::class.java).get(getAccountName() + "select2/engineers", getToken())
  }
  override fun apiGetBriefEngineersFollowUp(): Observable<List<BriefEngineer>> {
    // The withme flag is written into the path string rather than passed as a separate argument.
    return retrofit.create(BriefEngineersApi::class.java).getEngineersForFollowUp(getAccountName() + "select2/engineers?withme", getToken())
  }

  /**
   * Every status transition in this family posts to so/change-status/{soId}. Only the state value
   * and the extra keys differ, and each call returns the refreshed ServiceOrderDetailData. Accept
   * needs an ETA string whose format the caller decides.
   */
  override fun apiChangeSoToAccept(soId: Int, eta: String): Observable<ServiceOrderDetailData> {
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), hashMapOf("state" to "accept", "eta" to eta))
  }

  /**
   * Re-assign hands the order to engineerUserId with a reason; apiChangeSoToAssign sends the same
   * engineer key without a reason.
   */
  override fun apiChangeSoToReAssign(soId: Int, engineerUserId: String, reason: String): Observable<ServiceOrderDetailData> {
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), hashMapOf("state" to "re-assign", "reason" to reason, "engineer_user_id" to engineerUserId))
  }

  override fun apiChangeSoToAssign(soId: Int, engineerUserId: String): Observable<ServiceOrderDetailData> {
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), hashMapOf("state" to "assign", "engineer_user_id" to engineerUserId))
  }

  /**
   * Check-in and plain check-out send only the state key. apiChangeSoToCheckOut2 and
   * apiChangeSoToCheckOut2sg send check-out-2 with fee fields instead.
   */
  override fun apiChangeSoToCheckIn(soId: Int): Observable<ServiceOrderDetailData> {
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), hashMapOf("state" to "check-in"))
  }

  override fun apiChangeSoToCheckOut(soId: Int): Observable<ServiceOrderDetailData> {
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), hashMapOf("state" to "check-out"))
  }

  /**
   * Each fee is added only when non-null and is passed through format with 2 decimal places. If
   * only transportFeeGo is given, the body holds exactly two keys, state and transport_fee; if all
   * three are null, it holds state alone.
   */
  override fun apiChangeSoToCheckOut2(soId: Int, transportFeeGo: Float?, transportFeeReturn: Float?, lodgingFee: Float?): Observable<ServiceOrderDetailData> {
    val map = hashMapOf("state" to "check-out-2")
    if (transportFeeGo != null) {
      map.put("transport_fee", format(transportFeeGo, 2))
    }
    if (transportFeeReturn != null) {
      map.put("transport_fee_return", format(transportFeeReturn, 2))
    }
    if (lodgingFee != null) {
      map.put("lodging_fee", format(lodgingFee, 2))
    }

    Log.w("angry", "json string is " + Gson().toJson(map))

    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), map)
  }

  /**
   * Sends the same check-out-2 state as apiChangeSoToCheckOut2 but with mileage and toll keys, so
   * the two differ only in which keys arrive. Mileages are whole numbers sent through toString, so
   * 42 gives 42. Tolls and lodging go through format with 2 decimals.
   */
  override fun apiChangeSoToCheckOut2sg(soId: Int, mileageGo: Int?, tollGo: Float?, mileageReturn: Int?, tollReturn: Float?, lodgingFee: Float?): Observable<ServiceOrderDetailData> {
    val map = hashMapOf("state" to "check-out-2")
    if (mileageGo != null) {
      map.put("mileage_go", mileageGo.toString())
    }
    if (tollGo != null) {
      map.put("go_fee", format(tollGo, 2))
    }
    if (mileageReturn != null) {
      map.put("mileage_return", mileageReturn.toString())
    }
    if (tollReturn != null) {
      map.put("return_fee", format(tollReturn, 2))
    }
    if (lodgingFee != null) {
      map.put("lodging_fee", format(lodgingFee, 2))
    }

    Log.w("angry", "json string is " + Gson().toJson(map))

    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), map)
  }


  /**
   * Location and ETA are each optional. Coordinates arrive as strings and go out under lat and
   * long, not lng. An en-route change with none of them sends only the state.
   */
  override fun apiChangeSoToEnRoute(soId: Int, eta: String?, userCurrentLat: String?, userCurrentLng: String?): Observable<ServiceOrderDetailData> {
    val map = hashMapOf("state" to "en-route")
    if (userCurrentLat != null) {
      map.put("lat", userCurrentLat)
    }
    if (userCurrentLng != null) {
      map.put("long", userCurrentLng)
    }
    if (eta != null) {
      map.put("eta", eta)
    }
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), map)
  }

  /**
   * Uses the same keys as apiChangeSoToEnRoute; only the state value resume differs.
   */
  override fun apiChangeSoToResume(soId: Int, eta: String?, userCurrentLat: String?, userCurrentLng: String?): Observable<ServiceOrderDetailData> {
    val map = hashMapOf("state" to "resume")
    if (userCurrentLat != null) {
      map.put("lat", userCurrentLat)
    }
    if (userCurrentLng != null) {
      map.put("long", userCurrentLng)
    }
    if (eta != null) {
      map.put("eta", eta)
    }
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), map)
  }


  /**
   * On-hold always carries the reason key, unlike check-in or check-out.
   */
  override fun apiChangeSoToOnHold(soId: Int, reason: String): Observable<ServiceOrderDetailData> {
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), hashMapOf("state" to "on-hold", "reason" to reason))
  }

  /**
   * State "resolve-with-part" carries the parts payload under "parts". Unlike the other fields,
   * mileage_go, go_fee and parts are always present in the body.
   */
  override fun apiChangeSoToResolveWithParts(soId: Int, actionTaken: String?, remarks: String?, csr: String?, mileageGo: Int?, goFee: Float?, parts: String, productDetails: String?, transportFee: Float?, lodgingFee: Float?, productId: Int?, productTypeId: Int?, productCategoryId: Int?, productBreakdownId: Int?, serviceCategory1Id: Int?, serviceCategory2Id: Int?, serviceCategory3Id: String?, serviceCategory4Id: String?): Observable<ServiceOrderDetailData> {
    val map = hashMapOf("state" to "resolve-with-part")
    Log.w("angry", "resolve with part!")
    if (actionTaken != null) {
      map.put("action_taken", actionTaken)
    }
    if (remarks != null) {
      map.put("remarks", remarks)
    }
    if (csr != null) {
      map.put("csr", csr)
    }
    // These two keys are written without a null check. For a Float, toString gives its own text,
    // so 5.0f becomes 5.0, not the two-decimal output that format gives transport_fee and
    // lodging_fee below.
    map.put("mileage_go", mileageGo.toString())
    map.put("go_fee", goFee.toString())
    // parts is a string the caller assembles; it is sent verbatim under the parts key.
    map.put("parts", parts)

    if (productDetails != null) {
      map.put("product_details", productDetails)
    }
    if (transportFee != null) {
      map.put("transport_fee", format(transportFee, 2))
    }
    if (lodgingFee != null) {
      map.put("lodging_fee", format(lodgingFee, 2))
    }
    if (productId != null) {
      map.put("product_id", productId.toString())
    }
    if (productTypeId != null) {
      map.put("product_type_id", productTypeId.toString())
    }
    if (productCategoryId != null) {
      map.put("product_category_id", productCategoryId.toString())
    }
    if (productBreakdownId != null) {
      // The server key for the breakdown is product_break_down, not an _id name like the three
      // before it.
      map.put("product_break_down", productBreakdownId.toString())
    }
    // Service categories 1 and 2 arrive as Int and are converted, while 3 and 4 arrive as String
    // and go out unchanged.
    if (serviceCategory1Id != null) {
      map.put("service_category_1", serviceCategory1Id.toString())
    }
    if (serviceCategory2Id != null) {
      map.put("service_category_2", serviceCategory2Id.toString())
    }
    if (serviceCategory3Id != null) {
      map.put("service_category_3", serviceCategory3Id)
    }
    if (serviceCategory4Id != null) {
      map.put("service_category_4", serviceCategory4Id)
    }
    Log.w("angry", "json string is " + Gson().toJson(map))
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), map)
  }
  /**
   * Takes the same fields as apiChangeSoToResolveWithParts, but state is resolve-with-part-sd and
   * the parts payload goes under ci_changes_cis instead of parts.
   */
  override fun apiChangeSoToResolveWithPartsInv(soId: Int, actionTaken: String?, remarks: String?, csr: String?, mileageGo: Int?, goFee: Float?,partsInv:String, productDetails: String?, transportFee: Float?, lodgingFee: Float?, productId: Int?, productTypeId: Int?, productCategoryId: Int?, productBreakdownId: Int?, serviceCategory1Id: Int?, serviceCategory2Id: Int?, serviceCategory3Id: String?, serviceCategory4Id: String?): Observable<ServiceOrderDetailData> {
    val map = hashMapOf("state" to "resolve-with-part-sd")
    Log.w("angry","resolve with part!")
    if (actionTaken != null) {
      map.put("action_taken", actionTaken)
    }
    if (remarks != null) {
      map.put("remarks", remarks)
    }
    if (csr != null) {
      map.put("csr", csr)
    }
    map.put("mileage_go", mileageGo.toString())
    map.put("go_fee", goFee.toString())
    // partsInv is required and sent verbatim; the parts key is never set in this variant.
    map.put("ci_changes_cis", partsInv)

    if (productDetails != null) {
      map.put("product_details", productDetails)
    }
    if (transportFee != null) {
      map.put("transport_fee", format(transportFee, 2))
    }
    if (lodgingFee != null) {
      map.put("lodging_fee", format(lodgingFee, 2))
    }
    if (productId != null) {
      map.put("product_id", productId.toString())
    }
    if (productTypeId != null) {
      map.put("product_type_id", productTypeId.toString())
    }
    if (productCategoryId != null) {
      map.put("product_category_id", productCategoryId.toString())
    }
    if (productBreakdownId != null) {
      map.put("product_break_down", productBreakdownId.toString())
    }
    if (serviceCategory1Id != null) {
      map.put("service_category_1", serviceCategory1Id.toString())
    }
    if (serviceCategory2Id != null) {
      map.put("service_category_2", serviceCategory2Id.toString())
    }
    if (serviceCategory3Id != null) {
      map.put("service_category_3", serviceCategory3Id)
    }
    if (serviceCategory4Id != null) {
      map.put("service_category_4", serviceCategory4Id)
    }
    Log.w("angry","json string is " + Gson().toJson(map))
    Log.w("angry2","param string is " + map)
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), map)
  }


  /**
   * Takes the same optional fields as the with-parts variants and sends no parts key at all.
   * mileage_go and go_fee are still written unconditionally.
   */
  override fun apiChangeSoToResolveWithoutParts(soId: Int, actionTaken: String?, remarks: String?, csr: String?, mileageGo: Int?, goFee: Float?, productDetails: String?, transportFee: Float?, lodgingFee: Float?, productId: Int?, productTypeId: Int?, productCategoryId: Int?, productBreakdownId: Int?, serviceCategory1Id: Int?, serviceCategory2Id: Int?, serviceCategory3Id: String?, serviceCategory4Id: String?): Observable<ServiceOrderDetailData> {
    val map = hashMapOf("state" to "resolve-without-part")
    if (actionTaken != null) {
      map.put("action_taken", actionTaken)
    }
    if (remarks != null) {
      map.put("remarks", remarks)
    }
    if (csr != null) {
      map.put("csr", csr)
    }
    map.put("mileage_go", mileageGo.toString())
    map.put("go_fee", goFee.toString())

    if (productDetails != null) {
      map.put("product_details", productDetails)
    }
    if (transportFee != null) {
      map.put("transport_fee", format(transportFee, 2))
    }
    if (lodgingFee != null) {
      map.put("lodging_fee", format(lodgingFee, 2))
    }
    if (productId != null) {
      map.put("product_id", productId.toString())
    }
    if (productTypeId != null) {
      map.put("product_type_id", productTypeId.toString())
    }
    if (productCategoryId != null) {
      map.put("product_category_id", productCategoryId.toString())
    }
    if (productBreakdownId != null) {
      map.put("product_break_down", productBreakdownId.toString())
    }
    if (serviceCategory1Id != null) {
      map.put("service_category_1", serviceCategory1Id.toString())
    }
    if (serviceCategory2Id != null) {
      map.put("service_category_2", serviceCategory2Id.toString())
    }
    if (serviceCategory3Id != null) {
      map.put("service_category_3", serviceCategory3Id)
    }
    if (serviceCategory4Id != null) {
      map.put("service_category_4", serviceCategory4Id)
    }

    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), map)

  }

  /**
   * These resolutions send no fees, product or service-category data. They send only action_taken,
   * remarks and an optional resolution_date whose format the caller decides.
   */
  override fun apiChangeSoToResolveByPhone(soId: Int, actionTaken: String?, remarks: String?, setDate: String?): Observable<ServiceOrderDetailData> {
    val map = hashMapOf("state" to "resolve-by-phone")
    if (actionTaken != null) {
      map.put("action_taken", actionTaken)
    }
    if (remarks != null) {
      map.put("remarks", remarks)
    }
    if (setDate != null) {
      map.put("resolution_date", setDate)
    }
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), map)
  }

  /**
   * Uses the same keys as apiChangeSoToResolveByPhone; only the state differs.
   */
  override fun apiChangeSoToResolveByRemote(soId: Int, actionTaken: String?, remarks: String?, setDate: String?): Observable<ServiceOrderDetailData> {
    val map = hashMapOf("state" to "resolve-by-remote")
    if (actionTaken != null) {
      map.put("action_taken", actionTaken)
    }
    if (remarks != null) {
      map.put("remarks", remarks)
    }
    if (setDate != null) {
      map.put("resolution_date", setDate)
    }
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), map)
  }

  override fun apiGetMatchedServiceOrders(word: String): Observable<ServiceOrderListing> {
    // Reuses the engineer service-orders path with a search word through ServiceOrdersSearchApi,
    // so results come back in the same ServiceOrderListing shape as the plain listing.
    return retrofit.create(ServiceOrdersSearchApi::class.java).get(getAccountName() + "engineer/service-orders", getToken(), word)
  }

  override fun apiChangeSoToEscalateToTechnicalSupport(soId: Int, reason: String): Observable<ServiceOrderDetailData> {
    // Both escalations share the state escalate. escalate_type chooses technical_support here and
    // service_desk in the next method.
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), hashMapOf("state" to "escalate", "reason" to reason, "escalate_type" to "technical_support"))
  }

  override fun apiChangeSoToEscalateToServiceDesc(soId: Int, reason: String): Observable<ServiceOrderDetailData> {
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), hashMapOf("state" to "escalate", "reason" to reason, "escalate_type" to "service_desk"))
  }

  override fun apiChangeSoToFollowUpToEngineer(soId: Int, engineerId: Int, reason: String): Observable<ServiceOrderDetailData> {
    // Follow-up targets are chosen by followup_type. For an engineer, the numeric id is converted
    // to text, so 57 becomes 57. A vendor's value is sent as given, and service desk and technical
    // support send no followup_id.
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), hashMapOf("state" to "follow-up", "reason" to reason, "followup_type" to "engineer", "followup_id" to engineerId.toString()))
  }

  override fun apiChangeSoToFollowUpToVendor(soId: Int, vendorValue: String, reason: String): Observable<ServiceOrderDetailData> {
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), hashMapOf("state" to "follow-up", "reason" to reason, "followup_type" to "vendor", "followup_id" to vendorValue))
  }

  override fun apiChangeSoToFollowUpToServiceDesc(soId: Int, reason: String): Observable<ServiceOrderDetailData> {
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), hashMapOf("state" to "follow-up", "reason" to reason, "followup_type" to "service_desk"))
  }

  override fun apiChangeSoToFollowUpToTechnicalSupport(soId: Int, reason: String): Observable<ServiceOrderDetailData> {
    return retrofit.create(ServiceOrdersChangeStatusApi::class.java).change(getAccountName() + "so/change-status/" + soId, getToken(), hashMapOf("state" to "follow-up", "reason" to reason, "followup_type" to "technical_support"))
  }

  override fun apiGetBriefVendors(orgId: Int): Observable<List<BriefVendor>> {
    // The select2 lookups here are scoped by organisation id in the path; the reassign-reason
    // lookup uses its own path outside select2.
    return retrofit.create(BriefVendorsApi::class.java).get(getAccountName() + "select2/vendors/" + orgId, getToken())
  }

  override fun apiGetFollowUpReason(orgId: Int): Observable<List<BriefFollowUpReason>> {
    return retrofit.create(BriefFollowUpReasonApi::class.java).get(getAccountName() + "select2/follow_up_reason/" + orgId, getToken())
  }

  override fun apiGetReassignReason(orgId: Int): Observable<List<ReassignReason>> {
    return retrofit.create(ReassignReasonAPI::class.java).reason(getAccountName()+ "reassign-reason/" + orgId , getToken())
  }

  override fun apiGetEscalateReason(orgId: Int): Observable<List<BriefEscalateReason>>{
    return retrofit.create(BriefEscalateReasonApi::class.java).get(getAccountName() + "select2/escalate_reason/" + orgId, getToken())
  }

  override fun apiGetProfileInfo(): Observable<ProfileRes> {
    return retrofit.create(ProfileApi::class.java).get(getAccountName() + "profile", getToken())
  }

  override fun apiGetHistoryServiceOrders(monthString: MonthString, page: Int): Observable<ServiceOrderListing> {
    // History is paged per month: the MonthString's month and year are sent as separate arguments
    // along with the page. apiGetHistoryMonths returns values of the same MonthString type.
    return retrofit.create(HistoryApi::class.java).getServiceOrders(getAccountName() + "engineer/service-orders/history", getToken(), monthString.month, monthString.year, page)
  }

  override fun apiGetHistoryMonths(): Observable<List<MonthString>> {
    return retrofit.create(HistoryApi::class.java).getMonths(getAccountName() + "history_months", getToken())
  }

  override fun apiGetSo(soid: Int): Observable<ServiceOrderDetailData> {
    return retrofit.create(ServiceOrdersApi::class.java).getSo(getAccountName() + "engineer/service-orders/details/" + soid, getToken())
  }

  override fun apiGetProducts(orgId: String): Observable<List<Product>> {
    // Product lookups cascade by id: products for an organisation, then types by product id,
    // categories by type id, and breakdowns by category id through apiGetProductBreakdown. Each id
    // goes in the path except orgId here, which is passed to the interface as an argument.
    return retrofit.create(ProductApi::class.java).getProducts(getAccountName() + "getproduct", getToken(), orgId)
  }

  override fun apiGetProductTypes(productId: String): Observable<List<ProductType>> {
    return retrofit.create(ProductApi::class.java).getProductsTypes(getAccountName() + "getproduct/" + productId, getToken())
  }

  override fun apiGetProductCategories(productTypeId: String): Observable<List<ProductCategory>> {
    return retrofit.create(ProductApi::class.java).getProductsCategories(getAccountName() + "getproductcategory/" + productTypeId, getToken())
  }

  override fun apiUploadFile(serviceOrderId: String, file: UploadedFile): Observable<UploadFileRes> {
    val file1 = File(file.path)
    // OkHttp reads the file when the request body is written, not when it is built here. The path
    // must therefore still point to a readable file when the call runs.
    val fileBody = RequestBody.create(MediaType.parse("file/*") , file1)
    val file_part = MultipartBody.Part.createFormData("file2upload", file1.name, fileBody)

    // The service order id goes as a separate part built with the multipart FORM media type, while
    // the file travels under the part name file2upload.
    val description = RequestBody.create(MultipartBody.FORM, serviceOrderId)

    return retrofit.create(ServiceOrderUploadingFileApi::class.java).upload(getAccountName() + "uploadfile", getToken(), description, file_part)
  }

  override fun apiDeleteUploadedFile(uploadedFileId: String): Observable<BasicResponse> {
    // Deletion is keyed by the uploaded file's own id under service_order_upload_id, not by the
    // service order.
    return retrofit.create(ServiceOrderUploadingFileApi::class.java).deleteUploadedFile(getAccountName() + "removeuploadedfile", getToken(), hashMapOf("service_order_upload_id" to uploadedFileId))
  }

  override fun apiGetDashboard(ids: List<Int>?): Observable<DashboardRes> {
    // ids become one comma-separated value, or stay null when the list is null or empty, in which
    // case the dashboard is requested without it.
    var value: String? = null
    if (ids != null && ids.isNotEmpty()) {
      var stringValue: String = ""
      for (id in ids) {
        stringValue += id.toInt().toString() + ","
      }
      // For [3, 7], the loop builds 3,7 followed by a trailing comma, which trim(',') strips to
      // 3,7.
      stringValue = stringValue.trim(',')
      Log.d("idss", "" + stringValue)
      value = stringValue
    }
    return retrofit.create(DashboardApi::class.java).get(getAccountName() + "dashboard", getToken(), value)

  }

  override fun apiChangePassword(currentPassword: String, newPassword: String): Observable<ProfileRes> {
    // Password change and profile update post to the same profile path; they differ in the
    // interface method and in body keys, here old_password and new_password.
    return retrofit.create(ChangePasswordApi::class.java).change(getAccountName() + "profile", getToken(), hashMapOf("old_password" to currentPassword, "new_password" to newPassword))
  }

  override fun apiUpdateProfile(fullName: String, phoneNo: String, district : String?, city : String?, country : String?, state : String?, timezoneString: String,defaultlanguageString: String): Observable<ProfileRes> {
    // The body holds full_name, handphone_no, timezone and d_language. The timezone and language
    // strings are sent exactly as the caller formats them.
    return retrofit.create(ProfileApi::class.java).updateInfo(getAccountName() + "profile", getToken(), hashMapOf("full_name" to fullName, "handphone_no" to phoneNo,"timezone" to timezoneString, "d_language" to defaultlanguageString))
  }

  override fun apiUploadProfilePic(file: String): Observable<ProfileRes> {
    val file1 = File(file)
    val fileBody = RequestBody.create(MediaType.parse("file/*") , file1)
    val file_part = MultipartBody.Part.createFormData("profile_pic", file1.name, fileBody)
    return retrofit.create(ProfileApi::class.java).uploadProfilePic(getAccountName() + "profile", getToken(), file_part)

  }

  override fun apiGetCountries(): Observable<List<Country>> {
    return retrofit.create(ProfileApi::class.java).getCountries(getAccountName() + "getcountry", getToken())
  }

  override fun apiModifyEta(soId: String, eta: String): Observable<ServiceOrderDetailData> {
    // Changing only the ETA uses so/update rather than so/change-status, so no state key is sent.
    return retrofit.create(ServiceOrdersApi::class.java).modifySoEta(getAccountName() + "so/update/" + soId, getToken(), hashMapOf("eta" to eta))
  }

  override fun apiGetProductBreakdown(productCategoryId: String): Observable<List<ProductBreakDown>> {
    return retrofit.create(ProductApi::class.java).getProductsBreakdown(getAccountName() + "product-breakdown/" + productCategoryId, getToken())
  }

  override fun apiGetServiceCategory1(orgId: String): Observable<List<ServiceCategory1>> {
    // Category 1 and categories 3 and 4 are looked up by organisation id, while category 2 is
    // looked up by the chosen category 1 id.
    return retrofit.create(ServiceCategoryApi::class.java).getServiceCategories1(getAccountName() + "service-category1/" + orgId, getToken())
  }

  override fun apiGetServiceCategory2(serviceCategory1Id: String): Observable<List<ServiceCategory2>> {
    return retrofit.create(ServiceCategoryApi::class.java).getServiceCategories2(getAccountName() + "service-category2/" + serviceCategory1Id, getToken())
  }

  override fun apiGetServiceCategory3(orgId: String): Observable<List<ServiceCategory3>> {
    return retrofit.create(ServiceCategoryApi::class.java).getServiceCategories3(getAccountName() + "service-category3/" + orgId, getToken())
  }

  override fun apiGetServiceCategory4(orgId: String): Observable<List<ServiceCategory4>> {
    return retrofit.create(ServiceCategoryApi::class.java).getServiceCategories4(getAccountName() + "service-category4/" + orgId, getToken())
  }

  override fun apiRegisterDeviceToken(token : String): Observable<RegisterDeviceTokenResponse> {
    // The response's userID is what fetchDeviceToken stores as USER_ID, which apiSendTextMsg later
    // requires.
    return retrofit.create(PushyApi::class.java).register(getAccountName() + "add-device-token", getToken(), hashMapOf("device_token" to token))
  }

  override fun apiSendTextMsg(msg: String, incidentId: String, fakeId:String, shouldDisplay : Boolean): Observable<MessageResponse> {
     // A missing push token is sent as an empty token field rather than stopping the send.
     val deviceToken = this.getDeviceToken() ?: ""
     // getUserId()!! throws if no user id is stored, and toInt throws if the stored value is not
     // numeric; both happen before any request is built. sender_id is the only non-string value in
     // the map.
     val userId1 = getUserId()!!.toInt()
     return retrofit.create(ChatApi::class.java).sendTextMsg(getAccountName() + "incident-chat", getToken(), hashMapOf("incident_id" to incidentId, "sender_id" to userId1, "body" to msg, "token" to deviceToken, "fake_id" to fakeId, "should_display" to shouldDisplay.toString() ))
  }

  override fun apiGetMsgs(incidentId: String): Observable<ChatLog> {
    return retrofit.create(ChatApi::class.java).getMsgs(getAccountName() + "chat-logs/" + incidentId, getToken())
  }

  override fun apiSendAttachmentMsg(msg : String, incidentId: String, filePath: String, type: String,fakeId:String, shouldDisplay: Boolean): Observable<MessageResponse> {
    val deviceToken = this.getDeviceToken() ?: ""
    // The locals reuse parameter names, so from here on incidentId, fakeId and shouldDisplay refer
    // to text/plain parts. Unlike apiSendTextMsg, the sender id comes from the cached profile
    // through getUserProfile, not from USER_ID.
    val incidentId = RequestBody.create(MediaType.parse("text/plain"), incidentId)
    val senderId = RequestBody.create(MediaType.parse("text/plain"), getUserProfile()?.id.toString())
    val  bodyMessage = RequestBody.create(MediaType.parse("text/plain"), msg)
    val deviceTokenInString = RequestBody.create(MediaType.parse("text/plain"), deviceToken)
    val  fakeId = RequestBody.create(MediaType.parse("text/plain"), fakeId)
    val  shouldDisplay = RequestBody.create(MediaType.parse("text/plain"), shouldDisplay.toString())
    val file = File(filePath)
    // type is the caller's MIME string. MediaType.parse returns null for a malformed value, which
    // leaves the file part without a content type.
    val fileBody = RequestBody.create(MediaType.parse(type), file)
    val filePart = MultipartBody.Part.createFormData("file", file.name, fileBody)
    return retrofit.create(ChatApi::class.java).sendFileMsg(getAccountName() + "incident-chat", getToken(), incidentId, bodyMessage, deviceTokenInString,fakeId,shouldDisplay,senderId ,filePart)
  }

  override fun apiGetParticipants(incidentId: String): Observable<ChatData> {
    return retrofit.create(ChatApi::class.java).getChatInfo(getAccountName() + "chat-incident-data/" + incidentId, getToken())
  }

  override fun apiGetDialogs(): Observable<List<DialogResponse>> {
    return retrofit.create(ChatApi::class.java).getConversations(getAccountName() + "chat-last-message", getToken())
  }

  override fun apiGetBroadcastMessage(): Observable<List<String>> {
    // The FE argument selects this app's broadcast messages. The version check below likewise
    // sends the platform ANDROID and the app FE.
    return retrofit.create(DashboardApi::class.java).getBroadcastMessages(getAccountName()+"getmessages", getToken(),"FE")
  }

  override fun apiGetAppVersionNo(): Observable<String> {
     return retrofit.create(DashboardApi::class.java).getAppVersionNo(getAccountName()+"get-app-version-no", getToken(),"ANDROID" , "FE")
  }
  override fun apiGetCalendarWorkingSchedule(userId : Int , month: Int , year : Int): Observable<WorkingScheduleCalendarEvent>{
    // The path is built as userId/month/year using plain integer text, so month 5 appears as 5,
    // not 05.
    return retrofit.create(WorkingScheduleApi::class.java).getWorkingSchedule(getAccountName()+"getcalendarapi/"+userId+"/"+month+"/"+year, getToken())
  }

  override fun apiGetSiteAsset(soNo: String, siteId: Int): Observable<CiChange> {
    // soNo and siteId are passed as arguments to the v1 ci-changes endpoint.
    return retrofit.create(CiChangeApi::class.java).getSiteAsset(getAccountName() + "v1/ci-changes", getToken(), soNo, siteId)
  }

  /**
   * Every authenticated call sends this value. It reads the token saved by saveUserTokens at call
   * time, so a new login takes effect on the next request.
   */
  private fun getToken(): String {
    return "Bearer " + sharedPreferences.getString(TOKEN, "")
  }

  override fun saveUserTokens(token: String, refreshToken: String,accName : String) {
    // apply() updates the in-memory preferences at once and writes to disk later, so getToken and
    // getAccountName see the new values on the very next call.
    sharedPreferences.edit()
        .putString(TOKEN, token)
        .putString(REFRESH_TOKEN, refreshToken)
        .putString(ACCOUNT_NAME,accName)
        .apply()
  }

  override fun isUserLogged(): Single<Boolean> {
    // Only checks that a token key exists, so an expired token still reports true. The value is
    // emitted synchronously on subscribe.
    return Single.create { emitter -> emitter.onSuccess(sharedPreferences.contains(TOKEN)) }
  }

  override fun isUserLoggedBoolean(): Boolean {
    return sharedPreferences.contains(TOKEN)
  }

  override fun getAccountName(): String {
    // Read fresh on each call, so every authenticated URL follows the most recent saveUserTokens.
    return sharedPreferences.getString(ACCOUNT_NAME,"").toString()
  }

  override fun logoutUser() {
    // Clearing all preferences drops tokens, user data, lock counters and the push registration
    // flag alike. The next fetchDeviceToken therefore asks Pushy for a token again and
    // re-registers it.
    sharedPreferences.edit().clear().apply()
    // The injected Realm is wiped in one transaction. As with any Realm instance, it has to be
    // used on the thread that created it.
    realm.beginTransaction()
    realm.deleteAll()
    realm.commitTransaction()
  }

  override fun getLanguage(): String {
    // The language comes from LocaleManager using the context, not from the LANGUAGE keys in
    // SharedPreferences.
    return localeManager.getLanguageName(context);
  }

  override fun getLanguageCode(): String {
    return localeManager.getLanguage(context)
  }

  /**
   * Null until setDeviceToken runs; fetchDeviceToken uses that null to decide whether to call
   * Pushy.
   */
  override fun getDeviceToken(): String? = sharedPreferences.getString(PUSH_TOKEN, null)

  override fun setDeviceToken(token: String) {
    sharedPreferences.edit().putString(PUSH_TOKEN, token).apply()
  }

  fun isDeviceTokenRegistered():Boolean{
    // Defaults to false, so a fresh install or a cleared store triggers backend registration.
    return sharedPreferences.getBoolean(PUSH_TOKEN_REGISTERED,false)
  }

  fun setRegisterDeviceToken(){
    // Only ever sets true; fetchDeviceToken calls it after the server accepts the token.
    sharedPreferences.edit().putBoolean(PUSH_TOKEN_REGISTERED,true).apply()
  }

  /**
   * Written from the device-token registration response; apiSendTextMsg throws while this is still
   * null.
   */
  override fun getUserId(): String? = sharedPreferences.getString(USER_ID, null)

  override fun setUserId(userId: String) {
    sharedPreferences.edit().putString(USER_ID, userId).apply()
  }

  /**
   * Stored as text. Setting null removes the key, since putString with a null value acts as
   * remove.
   */
  override var timezoneString: String?
    get() = sharedPreferences.getString(TIMEZONE, null)
    set(timezoneString) = sharedPreferences.edit().putString(TIMEZONE, timezoneString).apply()

  override fun setInvSubString(invSub: Boolean) {
    // Stored under the literal key subs. Reads return false when it was never set, so the nullable
    // return type never yields null here.
    sharedPreferences.edit().putBoolean("subs", invSub).apply()
  }

  override fun getInvSubString(): Boolean? = sharedPreferences.getBoolean("subs", false)


  override fun setUserProfile(userProfile: ProfileRes) {
    // The whole profile is serialised to JSON, so fields added to ProfileRes are stored without
    // any change here.
    val json = Gson().toJson(userProfile)
    sharedPreferences.edit().putString(USER_PROFILE, json).apply()
  }

  override fun getUserProfile(): ProfileRes? {
    // Gson returns null for a null input, so this is null until setUserProfile has run.
    return Gson().fromJson(sharedPreferences.getString(USER_PROFILE, null), ProfileRes::class.java)
  }

  override fun setCheckoutTimer(checkoutTimer : Long) {
    sharedPreferences.edit().putLong(CHECKOUT_TIMER, checkoutTimer).apply()
  }

  override fun getCheckoutTimer(): Long?  = sharedPreferences.getLong(CHECKOUT_TIMER, 0)


  override fun setClockInStatus(task: ClockInList) {
    // Keeps the current clock-in snapshot as JSON under clockIn; setPrevClockInStatus keeps a
    // second snapshot under its own key, so both can be held at once.
    val json = Gson().toJson(task)
    sharedPreferences.edit().putString("clockIn", json).apply()
  }

  override fun getClockInStatus(): ClockInList? {
    // When nothing is stored, Gson is given no JSON object and returns null, so callers must
    // handle null.
    return Gson().fromJson(sharedPreferences.getString("clockIn", ""), ClockInList::class.java)
  }

  override fun setPrevClockInStatus(task: ClockInList) {
    val json = Gson().toJson(task)
    sharedPreferences.edit().putString("prevClockIn", json).apply()
  }

  override fun getPrevClockInStatus(): ClockInList? {
    return Gson().fromJson(sharedPreferences.getString("prevClockIn", ""), ClockInList::class.java)
  }

  /**
   * Lock state is spread over four keys: this flag, the lockout time as text, and the period and
   * remaining attempts as ints. The last two read 0 when unset.
   */
  override fun setAppLocked(lock: Boolean) {
    sharedPreferences.edit().putBoolean("app_locked", lock).apply()
  }

  override fun getAppLocked(): Boolean? = sharedPreferences.getBoolean("app_locked", false)

  override fun setLockoutTime(time: String) {
    sharedPreferences.edit().putString("lockout_time", time).apply()
  }

  override fun getLockoutTime(): String? = sharedPreferences.getString("lockout_time", null)

  override fun setLockoutPeriod(time: Int) {
    sharedPreferences.edit().putInt("lockout_period", time).apply()
  }

  override fun getLockoutPeriod(): Int = sharedPreferences.getInt("lockout_period", 0)

  override fun setAttemptRemaining(attempt: Int) {
    sharedPreferences.edit().putInt("attempt_remaining", attempt).apply()
  }

  override fun getAttemptRemaining(): Int? = sharedPreferences.getInt("attempt_remaining", 0)


  override fun fetchDeviceToken(): Observable<String> {
    // The block runs synchronously inside subscribe, so a Pushy registration blocks whichever
    // thread subscribes.
    return Observable.create { emitter ->
      try {
        var deviceToken = this.getDeviceToken()

        // Pushy is asked for a token only when none is stored. A failure there, or anywhere else
        // in the block, reaches the subscriber through onError.
        if (deviceToken == null) {
          // Register the device for notifications
          deviceToken =  Pushy.register(context)

          // Save token locally
          setDeviceToken(deviceToken)
        }

        // The backend registration is subscribed here and not awaited. The token is emitted and
        // the stream completes without waiting for the server's answer. It is sent only until
        // the server has registered it (isDeviceTokenRegistered).
        deviceToken?.let {
          Log.d("token1", "have it")
          if (!isDeviceTokenRegistered()) apiRegisterDeviceToken(it).subscribe({
            // The response's userID becomes USER_ID before the registered flag is set, so the flag
            // is set only after a successful reply.
            setUserId(it.userID.toString())
            setRegisterDeviceToken()
            Log.d("token2", "register token")
          }, {
            // A failed backend registration is only printed. The flag stays false, and the next
            // fetchDeviceToken tries again with the same stored token.
            it.printStackTrace()
          })

          // Emit token
          emitter.onNext(it)
        }
        // Completion follows the single emitted token; the stream never emits more than one value.
        emitter.onComplete()
      } catch (exc: Exception) {
        emitter.onError(exc)
      }
    }
  }

  override fun clearUnreadChat(incidentId: String) {
    // Opens and closes its own default Realm instead of using the injected one, so it works on the
    // calling thread.
    val realm = Realm.getDefaultInstance()
    realm.use {
      try {
        it.beginTransaction()
        // Deletes the incident's row if present; an unknown id still begins and commits an empty
        // transaction.
        val result = it.where(UnreadChat::class.java).equalTo("id", incidentId).findFirst()
        result?.deleteFromRealm()
        it.commitTransaction()
      } finally {
        // If anything before the commit throws, the open transaction is cancelled before use
        // closes the instance.
        if (it.isInTransaction) it.cancelTransaction()
      }
    }
  }

  override fun increaseUnreadChat(incidentId: String) {
    val realm = Realm.getDefaultInstance()
    realm.use {
      try {
        it.beginTransaction()
        // A missing row is created and a null counter is treated as 0 before incrementing, so no
        // row gives 1 and a row holding 3 gives 4. copyToRealmOrUpdate then inserts or replaces
        // the row by the class's primary key.
        var result = it.where(UnreadChat::class.java).equalTo("id", incidentId).findFirst()
        if (result == null) result = UnreadChat(incidentId)
        result.unreadCounter = result.unreadCounter ?: 0
        result.unreadCounter = result.unreadCounter!! + 1
        it.copyToRealmOrUpdate(result)
        it.commitTransaction()
      } finally {
        if (it.isInTransaction) it.cancelTransaction()
      }
    }
  }

  override fun getUnreadChatforAllIncidents(): List<UnreadChat> {
    val realm = Realm.getDefaultInstance()
    // The default instance opened here is not closed, so the returned live results stay readable,
    // but only on this thread.
    return realm.where(UnreadChat::class.java).findAll()
  }

  /**
   * Get checkout timer
   *
   * @param orgId organization ID
   */
  override fun apiGetCheckoutTimer(orgId: Int): Observable<CheckoutTimer> {
    return retrofit.create(CheckoutTimerApi::class.java).getTime(getAccountName() + "fe-checkout-time/" + orgId, getToken())
  }

  //INV
  override fun apiGetInboundItem(page: Int): Observable<Inbound> {
    // Paging is written into the path with size=100 and sort=-transfer_id; only the page number
    // varies between calls.
    return retrofit.create(InboundListingApi::class.java).get(getAccountName()+"v1/inbounds?size=100&page=" +page + "&sort=-transfer_id", getToken())
  }

  override fun apiInboundItemReceived(inbound: InboundRes): Observable<RequestSuccess> {
    // Receiving posts the InboundRes form to the same v1/inbounds path that the listing reads
    // from.
    return retrofit.create(InboundReceivedListingApi::class.java).receive(getAccountName()+"v1/inbounds", getToken(),inbound)
  }

  override fun apiGetOutboundSectionItem(page: Int): Observable<OutboundParent> {
    // The outbound listing pages at size 100 with no sort. A row's children are then fetched by
    // its transaction number through apiGetOutboundChild.
    return retrofit.create(OutboundListingApi::class.java).get(getAccountName()+"v1/outbounds?size=100&page="+page, getToken())
  }

  override fun apiGetOutboundChild(trxNo: String): Observable<OutboundChild> {
    return retrofit.create(OutboundEditApi::class.java).getChild(getAccountName()+"v1/outbounds/"+trxNo,getToken())
  }

  override fun apiUpdateOutbound(form: OutboundEditForm): Observable<OutboundDataParent> {
    // Edits post the whole OutboundEditForm to the collection path, not to the per-transaction
    // path used to read children.
    return retrofit.create(OutboundEditApi::class.java).updateInfo(getAccountName()+"v1/outbounds", getToken(),form)
  }

  override fun apiGetLetterHead(orgId: Int): Observable<LetterHead> {
    return retrofit.create(LetterHeadApi::class.java).get(getAccountName()+"v1/organizations-letterheads/"+orgId, getToken())
  }

  override fun apiGetDestination(): Observable<Destination> {
    return retrofit.create(DestinationApi::class.java).get(getAccountName()+"v1/support-locations?size=100", getToken())
  }

  override fun apiGetAssignee(userType: String, destination:Int): Observable<Assignee> {
    // userType and destination are passed as arguments after the size=100 already written into the
    // path.
    return retrofit.create(AssigneeApi::class.java).get(getAccountName()+"v1/ci-transfer/assignees?size=100", getToken(),userType,destination)
  }

  override fun apiGetInventorySectionItems(userId: Int, page : Int): Observable<Ci> {
    // Inventory is listed per user, sorted by ci_name, 100 items per page.
    return retrofit.create(InventoryListingApi::class.java).get(getAccountName()+"v1/ci-inventory?size=100&sort=ci_name&page="+page, getToken(), userId)
  }

  override fun apiGetCiPropertiesItem(ciSn: String): Observable<CiProperty> {
    // Properties are read by serial number in the path; apiUpdateCiCondition writes back an
    // operation name, the serial and the new condition.
    return retrofit.create(CiPropertiesApi::class.java).get(getAccountName()+"v1/config-items/" + ciSn, getToken())
  }

  override fun apiUpdateCiCondition(operation: String, ciSn: String, ciCondition: String):Observable<CiPropertyData>{
    return retrofit.create(CiPropertiesApi::class.java).update(getAccountName()+"v1/config-items", getToken(),operation,ciSn,ciCondition)
  }

  override fun apiCiTransfer(ciForm: CiTrxForm): Observable<ResponseBody> {
    // Returns the raw ResponseBody, so parsing is left to the caller. apiReturnCi posts to the
    // same v1/ci-transfers path but gets a typed CiTransferResponse.
    return retrofit.create(CiTransferApi::class.java).update(getAccountName()+"v1/ci-transfers",getToken(),ciForm)
  }

  override fun apiGetAllUnreturned(): Observable<Unreturned> {
    // Requested with size=100 and no page argument.
    return retrofit.create(UnreturnedListingApi::class.java).get(getAccountName()+"v1/config-items/unreturned?size=100", getToken())
  }

  //Requisition Inventory
  override fun apiGetRequisitionItem(page: Int): Observable<RequisitionParent>{
    // Listing, apiSubmitRequest and apiCancelRequest all share v1/requisitions; they differ by
    // interface method and by what they send.
    return retrofit.create(RequisitionListingApi::class.java).get(getAccountName()+"v1/requisitions?size=100&page="+page, getToken())
  }

  override fun apiGetInventoryOrg(): Observable<InvOrg>{
    return retrofit.create(OrgListingApi::class.java).get(getAccountName()+"v1/organizations?size=100", getToken())
  }

  override fun apiGetInvSO(orgId: Int, page : Int): Observable<ServiceOrderListing> {
    // Uses the engineer service-orders path through InvSOApi, passing only a page argument.
    return retrofit.create(InvSOApi::class.java).get(getAccountName() + "engineer/service-orders" , getToken(), page)
  }

  override fun apiGetCiNameByOrg(orgId: Int,page: Int): Observable<InvCiName> {
    // CI names are paged per organisation. The image and model lookups below take a chosen name
    // with the same organisation id, and the model lookup places the name in the path.
    return retrofit.create(InvCiNameApi::class.java).get(getAccountName()+"v1/ci-names", getToken(), orgId,page)
  }

  override fun apiGetCiImageByCiName(ciName: String, orgId: Int): Observable<InvCiImage> {
    return retrofit.create(InvCiImageApi::class.java).get(getAccountName()+"v1/config-items/image-url", getToken(), ciName,orgId)
  }

  override fun apiGetCiModelByCiName(ciName: String,orgId: Int): Observable<InvCiModel> {
    return retrofit.create(InvCiModelApi::class.java).get(getAccountName()+"v1/ci-names-models/" + ciName, getToken(),orgId)
  }

  override fun apiSubmitRequest(forms: RequisitionForm): Observable<RequisitionParent> {
    return retrofit.create(SubmitRequestApi::class.java).submit(getAccountName()+"v1/requisitions", getToken(),forms)
  }

  override fun apiCancelRequest(operation: String, reqId: Int,reqNo: String): Observable<RequestSuccess> {
    // operation names the action, and both the numeric id and the requisition number identify the
    // request.
    return retrofit.create(CancelRequestApi::class.java).cancelReq(getAccountName()+"v1/requisitions",getToken(),operation,reqId,reqNo)
  }

  override fun apiReturnCi(form: ReturnForm): Observable<CiTransferResponse> {
    return retrofit.create(ReturnCiApi::class.java).transfer(getAccountName()+"v1/ci-transfers",getToken(),form)
  }

  override fun apiSolveCiChange(form: ReturnSolve): Observable<ResponseBody> {
    // The swap returns a raw ResponseBody, like apiCiTransfer.
    return retrofit.create(SolveciChangeApi::class.java).solveCiChange(getAccountName()+"v1/ci-changes/swap",getToken(),form)
  }


  override fun apiGetMTDRating(): Observable<MTDRating> {
    // Month-to-date rating and SLA status both come from DashboardNewApi, on paths separate from
    // the one apiGetDashboard uses.
    return retrofit.create(DashboardNewApi::class.java).rating(getAccountName()+"service-orders/mtd-service-rating-performance", getToken())
  }

  override fun apiGetSLAStatus(): Observable<SlaStatus> {
    return retrofit.create(DashboardNewApi::class.java).getSlaStatus(getAccountName()+"service-orders/mtd-sla-status", getToken())
  }

  override fun apiGetCategory(): Observable<KnowledgeBaseCategory>{
    // Knowledge-base navigation goes from category to folder to article to detail, each call
    // taking the id of the level above in its path.
    return retrofit.create(KnowledgeBase::class.java).getCategory(getAccountName() + "kb/categories", getToken())
  }

  override fun apiGetFolder(categoryId: Int): Observable<KnowledgeBaseFolder> {
    return retrofit.create(KnowledgeBase::class.java).getFolder(getAccountName() + "kb/categories/${categoryId}" , getToken())
  }

  override fun apiGetArticle(folderId: Int): Observable<KnowledgeBaseArticle> {
    return retrofit.create(KnowledgeBase::class.java).getArticle(getAccountName() + "kb/folders/${folderId}", getToken())
  }

  override fun apiGetArticleDetail(articleId: Int): Observable<ArticleDetail>{
    return retrofit.create(KnowledgeBase::class.java).getArticleDetails(getAccountName() + "kb/articles/${articleId}" , getToken())
  }

  override fun apiLikeArticle(articleId: Int): Observable<ArticleDetailRespond> {
    // Voting appends upvote or downvote to the article path; both calls return
    // ArticleDetailRespond.
    return retrofit.create(KnowledgeBase::class.java).sendLikeArticle(getAccountName() + "kb/articles/${articleId}/upvote", getToken())
  }

  override fun apiDislikeArticle(articleId: Int): Observable<ArticleDetailRespond> {
    return retrofit.create(KnowledgeBase::class.java).sendDislikeArticle(getAccountName() + "kb/articles/${articleId}/downvote", getToken())
  }

  override fun apiGetSearchArticle(keyword: String): Observable<KnowledgeBaseSearchArticle> {
    // Search sends the keyword as an argument rather than in the path.
    return retrofit.create(KnowledgeBase::class.java).getSearchArticle(getAccountName() + "kb/articles/search", getToken(), keyword)
  }
  override fun apiGetSubscription(): Observable<SubscriptionRespond> {
    return retrofit.create(Subscription::class.java).getSubscription(getAccountName() + "subscription" , getToken())
  }

  override fun apiGetSiteLayout(siteId: Int) : Observable<SiteLayout>{
    // Site layouts are listed per site. apiGetSiteLayoutAsset then needs the same site id and one
    // layout, of which it uses only layout.id.
    return retrofit.create(ChangeRequestApi::class.java).siteLayout(getAccountName()+"sites/"+siteId+"/layouts" , getToken())
  }

  override fun apiGetSiteLayoutAsset(siteId: Int, layout: SiteLayoutData): Observable<SiteLayoutAsset> {
    return retrofit.create(ChangeRequestApi::class.java).siteAsset(getAccountName()+"sites/"+siteId+"/layouts/"+layout.id+"/assets" , getToken())
  }

  override fun apiGetCiBreakDown(ciSn: String): Observable<CiBreakdown>{
    // The breakdown is keyed by the CI serial number in the path.
    return retrofit.create(ChangeRequestApi::class.java).assetList(getAccountName()+"config-items/"+ciSn+"/breakdown" , getToken())
  }

  override fun apiGetFEInventory(ciSn: String,selectedCi : String) : Observable<FEInventoryNew>{
    // Unlike most bodies here, these keys are camelCase: serialNo and selectedCi.
    val signOffRequest = HashMap<String,String>()
    signOffRequest["serialNo"] = ciSn
    signOffRequest["selectedCi"] = selectedCi
    return retrofit.create(ChangeRequestApi::class.java).getFeInventory(getAccountName()+"change-request/fe-inventory" , getToken(),signOffRequest)
  }

  override fun apiGetSignOffStatus(soId : Int) : Observable<SignOffStatus>{
    return retrofit.create(CsrApi::class.java).signOffStatus(getAccountName()+"service-order/signoff-status/"+soId , getToken())
  }

  override fun apiSubmitManualSignOff(soId: String, feName: String, feSignature: String, dealerName: String, dealerId: String, dealerSignature: String): Observable<SignOffResponse> {
    var soIdPart = RequestBody.create(
        MediaType.parse("text/plain"), soId)

    var feNamePart = RequestBody.create(
        MediaType.parse("text/plain"), feName)

    var dealerNamePart = RequestBody.create(
        MediaType.parse("text/plain"), dealerName)

    var dealerIdPart = RequestBody.create(
        MediaType.parse("text/plain"), dealerId)

    var reqFile1 = File(feSignature)
    var fileBody1 = RequestBody.create(MediaType.parse("image/*"), reqFile1)
    var feSign = MultipartBody.Part.createFormData("fe_signature", reqFile1.name, fileBody1)


    var reqFile2 = File(dealerSignature)
    var fileBody2 = RequestBody.create(MediaType.parse("image/*"), reqFile2)
    var dealerSign = MultipartBody.Part.createFormData("dealer_signature", reqFile2.name, fileBody2)

    return retrofit.create(CsrApi::class.java).postManualSignOff(getAccountName()+"service-order/signoff" , getToken(),soIdPart,feNamePart, feSign,dealerNamePart,dealerIdPart,dealerSign)
  }

  override fun apiSubmitDefSign(userId: String,signature : String) : Observable<DefSignResponse>{
    // Uploads the default signature as an image part named signature, with the user id as a text
    // part.
    var userIdPart = RequestBody.create(
        MediaType.parse("text/plain"), userId)


    var reqFile = File(signature)
    var fileBody = RequestBody.create(MediaType.parse("image/*"), reqFile)
    var signaturePart = MultipartBody.Part.createFormData("signature", reqFile.name, fileBody)

    return retrofit.create(CsrApi::class.java).postDefSign(getAccountName()+"update-signature", getToken(), userIdPart , signaturePart)
  }

  override fun apiSendCSR(soId: String,email : String) : Observable<CsrResponse>{
    // Both values are sent as text/plain multipart parts rather than a JSON body.
    var soIdPart = RequestBody.create(
        MediaType.parse("text/plain"), soId)

    var emailPart = RequestBody.create(
        MediaType.parse("text/plain"), email)

    return retrofit.create(CsrApi::class.java).postCsrEmail(getAccountName()+"service-order/csr/email", getToken(), soIdPart , emailPart)
  }

  override fun apiGetSoRelated(soId : Int): Observable<KnowledgeBaseSoRelated>{
    // Related articles are keyed by service order id in the path.
    return retrofit.create(KnowledgeBase::class.java).getSoRelated(getAccountName()+"so/related-articles/"+soId , getToken())
  }

  override fun apiGetFeLogs(userId : Int) : Observable<List<FEActivityLog>>{
     // Activity logs are keyed by user id in the path.
     return retrofit.create(FEActivityLogApi::class.java).get(getAccountName()+"service-order/log/"+userId , getToken())
  }

  override fun apiGetKbHighlight() : Observable<KnowledgeBaseOther>{
    return retrofit.create(KnowledgeBase::class.java).getHighlight(getAccountName()+"kb/new-highlight/articles" , getToken())
  }

  override fun apiGetKbRecent() : Observable<KnowledgeBaseOther>{
    return retrofit.create(KnowledgeBase::class.java).getRecent(getAccountName()+"kb/recent-posts/articles" , getToken())
  }


  override fun apiGetUnreturnedFaultyItem(userId: Int) :Observable<UnreturnedFaultyItem>{
    return retrofit.create(UnreturnedFaultyItems::class.java).get(getAccountName()+"configuration-items/unreturned-faulty-part/"+userId , getToken())
  }

  override fun apiSentUserInvitation(userId : Int , incidentId : Int, soId : Int) : Observable<BasicResponse>{
    // Inviting passes the invited user, incident and service order as separate arguments; joining,
    // below, passes only the incident and the order.
    return retrofit.create(ChatInvitation::class.java).sendUserId(getAccountName()+"incident-chat/invite", getToken() , userId, incidentId, soId)
  }

  override fun apiJoinSOChat(incidentId : Int, soId : Int): Observable<BasicResponse>{
    return retrofit.create(ChatInvitation::class.java).joinChat(getAccountName()+"incident-chat/join" , getToken(), incidentId, soId)
  }

  override fun apiGetSOInviteChatList() : Observable<SOInvite>{
    return retrofit.create(ChatInvitation::class.java).getInviteList(getAccountName()+"chat-invitation-list" , getToken())
  }

  override fun apiSetClockInStatus(value : String, location : Location?): Observable<BasicResponse>{
    // Both coordinates come from the same optional Location. With no location, toString on the
    // null result sends the text null for both lat and long.
    val body = HashMap<String,String>()
    body.put("state", value)
    body.put("lat",location?.latitude.toString())
    body.put("long",location?.longitude.toString())

    return retrofit.create(FEClockIn::class.java).set(getAccountName()+"workforce/change-request",getToken(),body)
  }

  override fun apiGetPastServiceOrder(siteId : Int) : Observable<PastServiceOrder>{
    return retrofit.create(PastSO::class.java).get(getAccountName()+"past-service-orders/"+siteId , getToken())
  }

  override fun apiGetPasswordPolicy() : Observable<PasswordPolicy>{
    // The base domain is preferred, with the stored account name as the fallback when it is null
    // or empty. No token is sent, so this call works before sign-in.
    val url: String?
    if(Application.baseDomainName.isNullOrEmpty()){
      url = getAccountName()
    } else{
      url = Application.baseDomainName
    }

    return retrofit.create(PasswordPolicies::class.java).get(url+"password-policy/complexity")
  }


  override fun apiValidateEmail(accName: String?, email: String) : Observable<BasicResponse>{

    // A null accName falls back to the stored account name. Like the OTP calls below, this sends
    // no Authorization header and passes the email as an argument.
    val url : String? = accName ?: getAccountName()

    return retrofit.create(PasswordOTP::class.java).validate(url+"email-validate", email)
  }

  override fun apiGetOTP(accName: String?, email: String) : Observable<BasicResponse>{
    val url = accName ?: getAccountName()

    return retrofit.create(PasswordOTP::class.java).requestOtp(url+ "request-new-otp", email)
  }

  override fun apiSubmitOTP(accName: String?,email : String, otp: String) : Observable<BasicResponse>{
    val url = accName ?: getAccountName()

    return retrofit.create(PasswordOTP::class.java).submit(url+ "submit/otp", email, otp)
  }

  override fun apiChangeNewPassword(accName: String?,email : String, password: String) : Observable<BasicResponse>{
    val url = accName ?: getAccountName()

    // The new password goes in a map under password, while the email is a separate argument.
    return retrofit.create(PasswordOTP::class.java).change(url+ "submit-new-password", email, hashMapOf("password" to password))
  }

}
