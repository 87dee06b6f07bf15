/*
 * Declares the single contract the app uses for both locally held session state and the remote
 * service. One group of synchronous getters and setters covers the user id, device token, lock-out
 * counters, profile, clock-in status and unread chat counts per incident. Everything prefixed api
 * returns an RxJava Observable, or a Single for isUserLogged, so callers must subscribe before any
 * result arrives. Several calls take values that other calls return, such as a MonthString from
 * apiGetHistoryMonths or parent ids in the catalog chain. That makes the order of requests on a
 * screen a matter for the caller.
 */
package com.zensavia.sds.common

import android.location.Location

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

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

interface IRepository {

    /**
     * These getters return nullable types, so a value that was never stored can come back as null,
     * and callers must handle that. The matching setters further down only accept non-null values,
     * so a stored value cannot be cleared back to null through them.
     */
    fun getCheckoutTimer():Long?
    fun getUserId():String?
    fun getDeviceToken():String?
    fun getAppLocked():Boolean?
    fun getAttemptRemaining():Int?
    fun getLockoutTime():String?
    fun getLockoutPeriod():Int
    /**
     * Unlike most getters here, the language, language code and account name getters are non-null,
     * so every implementation must supply some fallback string when nothing has been stored yet.
     */
    fun getLanguage():String
    fun getLanguageCode():String
    fun getAccountName():String
    /**
     * Nullable on read but set with a non-null ProfileRes. apiGetProfileInfo, apiUpdateProfile,
     * apiUploadProfilePic and apiChangePassword all return a ProfileRes that can be passed here.
     */
    fun getUserProfile():ProfileRes?
    var timezoneString: String?
    fun getInvSubString():Boolean?
    fun getClockInStatus(): ClockInList?
    fun getPrevClockInStatus():ClockInList?
    fun isUserLogged():Single<Boolean>
    /**
     * Synchronous counterpart of isUserLogged. It suits code that cannot wait on a Single, while
     * isUserLogged suits an Rx chain.
     */
    fun isUserLoggedBoolean():Boolean

    /**
     * setLockoutPeriod takes an Int while setLockoutTime takes a String, so the two lock-out
     * values are stored in different forms and are not interchangeable.
     */
    fun setAppLocked(lock:Boolean)
    fun setAttemptRemaining(attempt:Int)
    fun setLockoutTime(time:String)
    fun setLockoutPeriod(time:Int)
    fun setUserId(userId:String)
    fun setDeviceToken(token:String)
    fun setCheckoutTimer(checkoutTimer: Long)
    fun setUserProfile(userProfile:ProfileRes)
    fun setInvSubString(invSub:Boolean)
    /**
     * The current and previous clock-in states are separate slots, so writing one leaves the other
     * untouched. Any hand-over from current to previous has to be done by the caller.
     */
    fun setClockInStatus(task:ClockInList)
    fun setPrevClockInStatus(task: ClockInList)

    /**
     * The token, refresh token and account name are saved in one call, so a partial save of just
     * one of them is not possible through this interface.
     */
    fun saveUserTokens(token: String, refreshToken: String, accName:String)
    /**
     * Local logout returns nothing, unlike apiLogout, which yields an Observable. The two are
     * separate operations that a caller sequences itself.
     */
    fun logoutUser()

    //chat
    fun getUnreadChatforAllIncidents(): List<UnreadChat>
    /**
     * Unread counts are keyed by the incident id as a String. Clearing and increasing act on one
     * incident, while the getter above returns every incident's count as a non-null list.
     */
    fun clearUnreadChat(incidentId:String)
    fun increaseUnreadChat(incidentId:String)

    //api calls
    fun apiLogin(username: String, password: String): Observable<AuthResponse>
    /**
     * The location may be null, so a clock-in or clock-out can be sent without a position fix.
     */
    fun apiSetClockInStatus(value: String, location: Location?) :Observable<BasicResponse>
    fun apiLogout(): Observable<LogoutResponse>

    /**
     * fetchDeviceToken emits a String of the same type that this call and setDeviceToken accept,
     * so its result can be passed straight into either.
     */
    fun apiRegisterDeviceToken(token: String): Observable<RegisterDeviceTokenResponse>
    fun fetchDeviceToken(): Observable<String>

    fun apiGetAppVersionNo(): Observable<String>
    fun apiGetPasswordPolicy(): Observable<PasswordPolicy>
    /**
     * The account name is nullable for the OTP, email-validation and new-password calls, but
     * apiForgetPassword requires it.
     */
    fun apiGetOTP(accName:String?, email:String):Observable<BasicResponse>
    fun apiSubmitOTP(accName:String?, email:String, otp:String):Observable<BasicResponse>
    fun apiValidateEmail(accName:String?, email: String): Observable<BasicResponse>
    fun apiChangeNewPassword(accName:String?, email:String, password:String):Observable<BasicResponse>
    /**
     * A password change answers with a ProfileRes rather than a BasicResponse, so the caller gets
     * profile data back from it.
     */
    fun apiChangePassword(currentPassword:String, newPassword:String):Observable<ProfileRes>
    fun apiForgetPassword(accName:String, email:String):Observable<ResetPasswordResponse>

    fun apiGetMatchedServiceOrders(word:String):Observable<ServiceOrderListing>
    /**
     * Every filter and the page are nullable, so a call with all nulls is valid and leaves the
     * choice of defaults to the implementation.
     */
    fun apiGetServiceOrders(state:String?, severity:String?, sort:String?, sortDir:String?, page:Int?):Observable<ServiceOrderListing>
    fun apiGetSo(soid:Int):Observable<ServiceOrderDetailData>
    /**
     * The MonthString argument has the element type of the list that apiGetHistoryMonths emits, so
     * a month picked from that list is passed here together with a page number.
     */
    fun apiGetHistoryServiceOrders(monthString: MonthString, page: Int):Observable<ServiceOrderListing>
    fun apiGetHistoryMonths():Observable<List<MonthString>>
    fun apiGetBroadcastMessage():Observable<List<String>>
    fun apiGetDialogs():Observable<List<DialogResponse>>

    fun apiGetProfileInfo():Observable<ProfileRes>
    fun apiUpdateProfile(fullName:String, phoneNo:String, district:String?, city:String?, country:String?, state:String?, timezoneString:String, defaultlanguageString:String):Observable<ProfileRes>
    fun apiUploadProfilePic(file:String):Observable<ProfileRes>

    //service order action
    fun apiChangeSoToAccept(soId: Int, eta: String): Observable<ServiceOrderDetailData>

    /**
     * Takes the service-order id as a String, while the other state transitions take an Int, so a
     * caller holding an Int id must convert it.
     */
    fun apiModifyEta(soId: String, eta: String): Observable<ServiceOrderDetailData>

    fun apiChangeSoToAssign(soId: Int, engineerUserId: String): Observable<ServiceOrderDetailData>

    /**
     * The reason is free text, and apiGetReassignReason supplies the list a caller can offer. The
     * engineer id is a String here but an Int in apiChangeSoToFollowUpToEngineer.
     */
    fun apiChangeSoToReAssign(soId: Int, engineerUserId: String, reason: String): Observable<ServiceOrderDetailData>

    /**
     * The ETA and both coordinates are nullable Strings, so en route can be reported without a
     * location. apiChangeSoToResume has the same shape.
     */
    fun apiChangeSoToEnRoute(soId: Int, eta: String?, userCurrentLat: String?, userCurrentLng: String?): Observable<ServiceOrderDetailData>
    fun apiChangeSoToCheckIn(soId: Int): Observable<ServiceOrderDetailData>

    fun apiChangeSoToCheckOut(soId: Int): Observable<ServiceOrderDetailData>

    /**
     * Kotlin default arguments declared on an interface are inherited, and overriding functions
     * may not redeclare them. For example, apiChangeSoToCheckOut2(5) sends 0f for the go transport
     * fee, return transport fee and lodging fee. Because the types are nullable, an explicit null
     * can still be passed.
     */
    fun apiChangeSoToCheckOut2(soId: Int, transportFeeGo: Float?=0f, transportFeeReturn: Float?=0f, lodgingFee: Float?=0f):Observable<ServiceOrderDetailData>

    /**
     * This checkout variant splits the trip into mileage (Int) and toll (Float) for each
     * direction. Calling it with only soId gives mileageGo=0, tollGo=0f, mileageReturn=0,
     * tollReturn=0f and lodgingFee=0f.
     */
    fun apiChangeSoToCheckOut2sg(soId: Int, mileageGo: Int?=0, tollGo: Float?=0f,mileageReturn: Int?=0, tollReturn: Float?=0f, lodgingFee: Float?=0f):Observable<ServiceOrderDetailData>

    /**
     * Only actionTaken and remarks default to null, so every later argument must be given, even if
     * as null. serviceCategory3Id and serviceCategory4Id are Strings while serviceCategory1Id and
     * serviceCategory2Id are Ints, matching how the catalog calls below are keyed.
     */
    fun apiChangeSoToResolveWithoutParts(soId: Int, actionTaken:String?=null, remarks: String?=null, csr: String?, mileageGo: Int?, goFee: Float?, productDetails: String?, transportFee: Float?, lodgingFee: Float?, productId:Int?, productTypeId: Int?, productCategoryId: Int?, productBreakdownId: Int?, serviceCategory1Id: Int?, serviceCategory2Id: Int?, serviceCategory3Id: String?, serviceCategory4Id: String?): Observable<ServiceOrderDetailData>
    fun apiChangeSoToResolveWithParts(soId: Int, actionTaken:String?=null, remarks: String?=null, csr: String?, mileageGo: Int?, goFee: Float?, parts:String, productDetails: String?, transportFee: Float?, lodgingFee: Float?, productId:Int?, productTypeId: Int?, productCategoryId: Int?, productBreakdownId: Int?, serviceCategory1Id: Int?, serviceCategory2Id: Int?, serviceCategory3Id: String?, serviceCategory4Id: String?): Observable<ServiceOrderDetailData>

    /**
     * The remote and phone resolutions share one shape, and all three optional values default to
     * null. For example, apiChangeSoToResolveByRemote(7) sends no action, remarks or date.
     */
    fun apiChangeSoToResolveByRemote(soId: Int, actionTaken:String?=null, remarks: String?=null, setDate: String?=null):Observable<ServiceOrderDetailData>

    fun apiChangeSoToResolveByPhone(soId: Int, actionTaken:String?=null, remarks: String?=null, setDate: String?=null):Observable<ServiceOrderDetailData>

    /**
     * Same parameters as the with-parts resolution, except the parts argument is named partsInv.
     * Both take it as a single String, so any list of parts must be encoded into one string by the
     * caller.
     */
    fun apiChangeSoToResolveWithPartsInv(soId: Int, actionTaken:String?=null, remarks: String?=null, csr: String?, mileageGo: Int?, goFee: Float?, partsInv:String, productDetails: String?, transportFee: Float?, lodgingFee: Float?, productId:Int?, productTypeId: Int?, productCategoryId: Int?, productBreakdownId: Int?, serviceCategory1Id: Int?, serviceCategory2Id: Int?, serviceCategory3Id: String?, serviceCategory4Id: String?): Observable<ServiceOrderDetailData>
    fun apiGetSignOffStatus(soId:Int):Observable<SignOffStatus>

    fun apiGetInventoryOrg():Observable<InvOrg>
    fun apiGetInventorySectionItems(userId: Int,page:Int):Observable<Ci>
    fun apiGetUnreturnedFaultyItem(userId: Int):Observable<UnreturnedFaultyItem>

    fun apiGetAllUnreturned():Observable<Unreturned>

    /**
     * Follow-up targets differ in how they are identified. An engineer is an Int id and a vendor
     * is a String value, while service desk and technical support need only the reason.
     * apiGetFollowUpReason and apiGetBriefEngineersFollowUp list the choices.
     */
    fun apiChangeSoToFollowUpToEngineer(soId: Int, engineerId:Int, reason: String):Observable<ServiceOrderDetailData>

    fun apiChangeSoToFollowUpToVendor(soId: Int, vendorValue:String, reason: String):Observable<ServiceOrderDetailData>

    fun apiChangeSoToFollowUpToServiceDesc(soId: Int, reason: String):Observable<ServiceOrderDetailData>

    fun apiChangeSoToFollowUpToTechnicalSupport(soId: Int, reason: String):Observable<ServiceOrderDetailData>

    fun apiChangeSoToOnHold(soId: Int, reason: String):Observable<ServiceOrderDetailData>

    fun apiChangeSoToEscalateToServiceDesc(soId: Int, reason: String):Observable<ServiceOrderDetailData>

    fun apiChangeSoToEscalateToTechnicalSupport(soId: Int, reason: String):Observable<ServiceOrderDetailData>

    fun apiChangeSoToResume(soId: Int, eta: String?, userCurrentLat: String?, userCurrentLng: String?): Observable<ServiceOrderDetailData>

    /**
     * The request is identified by both its numeric id and its number string, with operation
     * selecting the action on it.
     */
    fun apiCancelRequest(operation: String, reqId: Int, reqNo: String): Observable<RequestSuccess>

    fun apiSentUserInvitation(userId: Int, incidentId:Int, soId:Int):Observable<BasicResponse>

    fun apiJoinSOChat(incidentId: Int, soId: Int):Observable<BasicResponse>

    fun apiGetParticipants(incidentId: String):Observable<ChatData>

    /**
     * The text and attachment senders share incidentId, fakeId and shouldDisplay. Only the
     * attachment variant adds a local filePath and a type.
     */
    fun apiSendTextMsg(msg: String, incidentId: String, fakeId:String, shouldDisplay:Boolean):Observable<MessageResponse>

    fun apiSendAttachmentMsg(msg: String, incidentId: String, filePath:String, type:String, fakeId:String, shouldDisplay:Boolean):Observable<MessageResponse>

    fun apiGetMsgs(incidentId: String):Observable<ChatLog>

    /**
     * Inbound, outbound and requisition listings are fetched one page at a time, so callers
     * request each further page with a new page number.
     */
    fun apiGetInboundItem(page:Int):Observable<Inbound>
    fun apiGetOutboundSectionItem(page:Int):Observable<OutboundParent>
    fun apiGetRequisitionItem(page:Int):Observable<RequisitionParent>

    fun apiGetInvSO(orgId:Int, page:Int):Observable<ServiceOrderListing>

    fun apiGetCheckoutTimer(orgId:Int):Observable<CheckoutTimer>

    fun apiGetReassignReason(orgId:Int):Observable<List<ReassignReason>>

    fun apiGetEscalateReason(orgId:Int):Observable<List<BriefEscalateReason>>

    fun apiGetFollowUpReason(orgId:Int):Observable<List<BriefFollowUpReason>>

    fun apiGetBriefVendors(orgId: Int):Observable<List<BriefVendor>>

    fun apiGetBriefEngineers():Observable<List<BriefEngineer>>

    fun apiGetBriefEngineersFollowUp():Observable<List<BriefEngineer>>

    fun apiGetSiteAsset(soNo:String, siteId:Int):Observable<CiChange>

    /**
     * Returns a raw OkHttp ResponseBody rather than a parsed entity. The caller must read and
     * close the body itself, and apiSolveCiChange behaves the same way.
     */
    fun apiCiTransfer(ciForm: CiTrxForm): Observable<ResponseBody>


    //Catalog
    fun apiGetProducts(orgId:String):Observable<List<Product>>
    /**
     * The product catalog is a chain of parent ids passed as Strings. The products for an org give
     * a productId for the types, a type gives productTypeId for the categories, and a category
     * gives productCategoryId for the breakdowns.
     */
    fun apiGetProductTypes(productId:String):Observable<List<ProductType>>
    fun apiGetProductCategories(productTypeId:String):Observable<List<ProductCategory>>
    fun apiGetProductBreakdown(productCategoryId:String):Observable<List<ProductBreakDown>>
    /**
     * Service category 2 depends on a selected category 1 id, while categories 1, 3 and 4 are
     * fetched by org id only.
     */
    fun apiGetServiceCategory1(orgId:String):Observable<List<ServiceCategory1>>
    fun apiGetServiceCategory2(serviceCategory1Id:String):Observable<List<ServiceCategory2>>
    fun apiGetServiceCategory3(orgId:String):Observable<List<ServiceCategory3>>
    fun apiGetServiceCategory4(orgId:String):Observable<List<ServiceCategory4>>

    fun apiGetFEInventory(ciSn: String, selectedCi:String): Observable<FEInventoryNew>
    fun apiGetPastServiceOrder(siteId: Int): Observable<PastServiceOrder>

    /**
     * An upload is tied to a service-order id. Deleting takes a separate uploaded-file id, so the
     * id a caller gets back after an upload is what it must keep to delete it later.
     */
    fun apiUploadFile(serviceOrderId: String, file: UploadedFile): Observable<UploadFileRes>
    fun apiDeleteUploadedFile(uploadedFileId: String): Observable<BasicResponse>

    fun apiGetLetterHead(orgId: Int): Observable<LetterHead>
    fun apiGetSiteLayout(siteId: Int): Observable<SiteLayout>
    /**
     * Layout assets need a SiteLayoutData as well as the site id, so a layout must already be at
     * hand before its assets can be fetched.
     */
    fun apiGetSiteLayoutAsset(siteId: Int, layout:SiteLayoutData):Observable<SiteLayoutAsset>

    fun apiSolveCiChange(form: ReturnSolve):Observable<ResponseBody>
    /**
     * The operation string selects what is done to the CI identified by ciSn, and the updated
     * properties come back as CiPropertyData.
     */
    fun apiUpdateCiCondition(operation: String, ciSn: String, ciCondition:String):Observable<CiPropertyData>
    fun apiReturnCi(form: ReturnForm):Observable<CiTransferResponse>

    fun apiSubmitDefSign(userId: String, signature: String): Observable<DefSignResponse>

    fun apiSendCSR(soId: String, email: String): Observable<CsrResponse>

    fun apiSubmitRequest(forms: RequisitionForm):Observable<RequisitionParent>

    /**
     * Manual sign-off carries both parties' names and signatures as Strings, with the dealer also
     * needing an id.
     */
    fun apiSubmitManualSignOff(soId: String, feName: String, feSignature: String, dealerName: String, dealerId: String, dealerSignature: String): Observable<SignOffResponse>

    fun apiInboundItemReceived(inbound: InboundRes):Observable<RequestSuccess>

    fun apiUpdateOutbound(form: OutboundEditForm): Observable<OutboundDataParent>

    fun apiGetOutboundChild(trxNo: String): Observable<OutboundChild>

    fun apiGetSLAStatus():Observable<SlaStatus>
    fun apiGetMTDRating():Observable<MTDRating>

    fun apiGetKbRecent():Observable<KnowledgeBaseOther>
    fun apiGetKbHighlight():Observable<KnowledgeBaseOther>
    fun apiGetCategory():Observable<KnowledgeBaseCategory>
    fun apiGetFolder(categoryId: Int):Observable<KnowledgeBaseFolder>
    fun apiGetArticle(folderId: Int):Observable<KnowledgeBaseArticle>
    fun apiGetArticleDetail(articleId:Int):Observable<ArticleDetail>
    fun apiLikeArticle(articleId:Int):Observable<ArticleDetailRespond>
    fun apiDislikeArticle(articleId:Int):Observable<ArticleDetailRespond>
    fun apiGetSearchArticle(keyword:String):Observable<KnowledgeBaseSearchArticle>
    fun apiGetSoRelated(soId:Int):Observable<KnowledgeBaseSoRelated>
    fun apiGetDestination():Observable<Destination>
    fun apiGetAssignee(userType: String, destination: Int):Observable<Assignee>


    fun apiGetSubscription():Observable<SubscriptionRespond>



    /**
     * The id list is nullable, so the dashboard can be requested with no ids at all.
     */
    fun apiGetDashboard(ids:List<Int>?):Observable<DashboardRes>
    fun apiGetSOInviteChatList():Observable<SOInvite>




    /**
     * The schedule is requested per user for a single month and year, both as plain Ints.
     */
    fun apiGetCalendarWorkingSchedule(userId:Int, month:Int, year:Int):Observable<WorkingScheduleCalendarEvent>
    fun apiGetFeLogs(userId:Int):Observable<List<FEActivityLog>>

    fun apiGetCiBreakDown(ciSn: String): Observable<CiBreakdown>
    fun apiGetCiPropertiesItem(ciSn: String): Observable<CiProperty>
    fun apiGetCountries():Observable<List<Country>>

    /**
     * CI names are paged per org, while the model and image lookups take one chosen name and the
     * same org id.
     */
    fun apiGetCiNameByOrg(orgId:Int, page:Int):Observable<InvCiName>
    fun apiGetCiModelByCiName(ciName:String, orgId: Int):Observable<InvCiModel>
    fun apiGetCiImageByCiName(ciName:String, orgId: Int):Observable<InvCiImage>


}
