/*
 * Gathers what a product's availability depends on (ownerships, user capabilities, purchasable
 * SKUs and purchase options, subscriptions, credits, a TVOD playback window and redeemability)
 * into the shared ProductAvailabilityInputs held in details. requestDetails and requestOverrideId
 * each build a ContentBatchRequest, call startRequest once for each fetch they launch, and then
 * close it with endNewRequests. The private request methods write their results into details and
 * report back through completeRequest on that batch. Two fetches chain into a follow-up before
 * completing: products lead to purchase options, and a TVOD ownership can lead to a playback
 * window request. The batch's onComplete derives summary fields from what the callbacks wrote and
 * hands details to the caller.
 */
package com.obratia.core_ui.utility

import com.obratia.core.SessionManager
import com.obratia.core.UserDataManager
import com.obratia.core.data.CreditsCountResponse
import com.obratia.core.data.Metadata
import com.obratia.core.data.Ownership
import com.obratia.core.data.Product
import com.obratia.core.utility.CoreUtility
import com.obratia.core_ui.ModuleManager
import com.obratia.networking.Logger
import com.obratia.networking.data.v7.SubscriptionV7
import com.obratia.transactionlibrary.TransactionManager

/**
 * Utility class to retrieve and manage all availability information for a product.
 */
public open class ProductAvailabilityUtil {
    /**
     * The same instance is reused across calls, and each fetch overwrites only the fields it owns,
     * so fields a call does not refresh keep the values from earlier calls.
     */
    var details = ProductAvailabilityInputs()

    /**
     * Resolves the overrideId from the country id of the first ownership, or 0 when there is none.
     */
    fun requestOverrideId(parentProductId: Int, response: SessionManager.ContentResponse<Int>) {
        // A separate batch, so this lookup fills details.ownerships without running the summary
        // step in requestDetails.
        val request: SessionManager.ContentBatchRequest =
            object : SessionManager.ContentBatchRequest() {
                override fun onComplete() {
                    // Only the first ownership is consulted; for example, ownerships whose first
                    // entry has countryId 7 give overrideId 7, while an empty list, a null list or
                    // a null countryId gives 0.
                    details.overrideId = if (details.ownerships.isNullOrEmpty()) {
                        0
                    } else {
                        details.ownerships?.getOrNull(0)?.countryId ?: 0
                    }
                    response.onSuccess(details.overrideId, SessionManager.RequestType.OTHER)
                }
            }
        // The request is counted before requestOwnership starts so that its completeRequest has a
        // started request to match; endNewRequests then closes the batch to further work.
        request.startRequest()
        requestOwnership(parentProductId, request)
        request.endNewRequests()
    }

    /**
     * Retrieves all valid ownerships for the product and records their transaction types.
     * When a TVOD ownership is present, the playback window of the owned TVOD ownership is requested as well.
     */
    protected fun requestOwnership(
        id: Int,
        batchRequest: SessionManager.ContentBatchRequest
    ) {
        // The callback replaces both details.ownerships and the derived type list, so stale
        // entries from a previous product do not survive a refresh.
        ModuleManager.getHostBridge().userDataManager.requestAllValidOwnerships(
            id,
            object : SessionManager.ContentResponse<java.util.ArrayList<Ownership>> {
                override fun onSuccess(responses: java.util.ArrayList<Ownership>?, requestType: SessionManager.RequestType?) {
                    //set ownerships and initialize ownershipTransactionTypes
                    details.ownerships = responses
                    // The list is rebuilt from scratch on every success; null ownerships and null
                    // transaction types are skipped, so the list can be shorter than responses.
                    details.ownershipTransactionTypes = ArrayList()
                    responses?.let {
                        for (ownership in responses) {
                            ownership?.transactionType?.let { type ->
                                details.ownershipTransactionTypes.add(type)
                            }
                        }
                    }
                    //An owned TVOD ownership also needs its playback window
                    if (details.hasOwnershipTVOD) {
                        // hasOwnershipTVOD is assigned only in requestDetails' onComplete, so this
                        // branch depends on the flag left by an earlier completed requestDetails
                        // call, not on the ownerships that just arrived. Only an ownership with
                        // transaction type 3 that is also owned qualifies.
                        val foundOwnership =
                            responses?.find { it?.transactionType == 3 && it.owned }
                        if (foundOwnership != null){
                            // The batch is completed by requestPlayBackWindow's callback instead
                            // of here, so the one started request still ends with one completion.
                            requestPlayBackWindow(
                                id, foundOwnership.getHighestQuality(),
                                batchRequest
                            )
                        } else {
                            // With no owned TVOD ownership there is no window to fetch, so the
                            // request ends here.
                            batchRequest.completeRequest(true)
                        }
                    }else{
                        batchRequest.completeRequest(true)
                    }
                }

                override fun onUpdate(update: java.util.ArrayList<Ownership>?, requestType: SessionManager.RequestType?) {
                }

                override fun onFailure(
                    error: SessionManager.ErrorType?,
                    message: String?,
                    code: Int,
                    throwable: Exception?,
                    requestType: SessionManager.RequestType?
                ) {
                    Logger.protectedError(
                        TAG, CoreUtility.constructErrorLoggerMessage(
                            error, message,
                            code, throwable, requestType
                        )
                    )
                    // On failure details.ownerships keeps whatever it held before, and onComplete
                    // still runs its summary on that older list.
                    batchRequest.completeRequest(false)
                }
            })
    }

    // Retrieves the user's capabilities and the transaction types that allow downloads
    private fun requestCapabilities(request: SessionManager.ContentBatchRequest) {
        // Each flag is recomputed from membership in the returned capability list; a null list
        // leaves every capability flag and the download type list as they were.
        ModuleManager.getHostBridge().sessionManager.requestAllUserCapabilities(object :
            SessionManager.ContentResponse<ArrayList<SessionManager.CapabilityType>> {
            override fun onSuccess(
                responses: ArrayList<SessionManager.CapabilityType>?,
                requestType: SessionManager.RequestType?
            ) {
                responses?.let {
                    details.capabilityTransaction = responses.contains(SessionManager.CapabilityType.TRANSACTION)
                    details.capabilitySVOD = responses.contains(SessionManager.CapabilityType.SVOD)
                    details.capabilityTransactionEST = responses.contains(SessionManager.CapabilityType.TRANSACTION_EST)
                    details.capabilityTransactionSVOD = responses.contains(SessionManager.CapabilityType.TRANSACTION_SVOD)
                    details.capabilityTransactionTVOD = responses.contains(SessionManager.CapabilityType.TRANSACTION_TVOD)
                    details.capabilityDownloadEST = responses.contains(SessionManager.CapabilityType.DOWNLOAD_EST)
                    details.capabilityDownloadSVOD = responses.contains(SessionManager.CapabilityType.DOWNLOAD_SVOD)
                    details.capabilityDownloadTVOD = responses.contains(SessionManager.CapabilityType.DOWNLOAD_TVOD)
                    details.capabilityDownloadFVOD = responses.contains(SessionManager.CapabilityType.DOWNLOAD_FVOD)
                    details.capabilityCreditEST = responses.contains(SessionManager.CapabilityType.CREDIT_EST)

                    // Maps the download capabilities onto the numeric transaction types used
                    // elsewhere (1 EST, 2 SVOD, 3 TVOD, 4 FVOD); for example, DOWNLOAD_EST and
                    // DOWNLOAD_TVOD alone give [1, 3].
                    details.capabilityDownloadTransactionTypes = ArrayList()
                    if(details.capabilityDownloadEST) details.capabilityDownloadTransactionTypes.add(1)
                    if(details.capabilityDownloadSVOD) details.capabilityDownloadTransactionTypes.add(2)
                    if(details.capabilityDownloadTVOD) details.capabilityDownloadTransactionTypes.add(3)
                    if(details.capabilityDownloadFVOD) details.capabilityDownloadTransactionTypes.add(4)
                }
                // The batch is completed both when the list is null and when it was processed.
                request.completeRequest(false)
            }

            override fun onUpdate(
                update: ArrayList<SessionManager.CapabilityType>?,
                requestType: SessionManager.RequestType?
            ) {
            }

            override fun onFailure(
                error: SessionManager.ErrorType?,
                message: String?,
                code: Int,
                throwable: Exception?,
                requestType: SessionManager.RequestType?
            ) {
                Logger.protectedError(
                    TAG, CoreUtility.constructErrorLoggerMessage(
                        error, message,
                        code, throwable, requestType
                    )
                )
                request.completeRequest(false)
            }

        })
    }


    /**
     * Retrieve SKU for purchase options
     *
     * @param batchRequest Current state of the batch request
     */
    private fun requestProducts(
        id: Int,
        batchRequest: SessionManager.ContentBatchRequest
    ) {
        // This request does not complete the batch itself; its success path hands off to
        // requestPurchaseOptions, which completes it.
        ModuleManager.getHostBridge().contentManager.requestProducts(
            id,
            false, object: SessionManager.ContentResponse<ArrayList<Product>>{
                override fun onSuccess(
                    responses: ArrayList<Product>?,
                    requestType: SessionManager.RequestType?
                ) {
                    // Reset before filling, so a null response leaves an empty list and
                    // requestPurchaseOptions then completes the batch at once.
                    details.purchaseOptionProducts = ArrayList()
                    responses?.let {
                        for (ctrl in responses) {
                            details.purchaseOptionProducts.add(ctrl)
                            // When several products share a transaction type, the last one in
                            // response order wins here; onComplete later replaces these SKUs with
                            // the SKU of the highest videoType.
                            if (ctrl.transactionTypeId == 1) {
                                details.productSkuEST = ctrl.sku //Set EST SKU
                            }
                            if (ctrl.transactionTypeId == 3) {
                                details.productSkuTVOD = ctrl.sku //Set TVOD SKU
                            }
                        }
                    }
                    // Purchase options are matched against the SKUs set in this loop, before
                    // onComplete reassigns productSkuEST and productSkuTVOD.
                    requestPurchaseOptions(details.purchaseOptionProducts, batchRequest)
                }

                override fun onUpdate(
                    update: ArrayList<Product>?,
                    requestType: SessionManager.RequestType?
                ) {
                }

                override fun onFailure(
                    error: SessionManager.ErrorType?,
                    message: String?,
                    code: Int,
                    throwable: Exception?,
                    requestType: SessionManager.RequestType?
                ) {
                    Logger.protectedError(
                        TAG, CoreUtility.constructErrorLoggerMessage(
                            error, message,
                            code, throwable, requestType
                        )
                    )
                    batchRequest.completeRequest(false)
                }

            }
        )

    }

    private fun requestPurchaseOptions(
        purchaseOptionProducts: ArrayList<Product>,
        batchRequest: SessionManager.ContentBatchRequest
    ) {
        // With no products there is nothing to price, so the started request is completed here
        // without calling the transaction manager.
        if (purchaseOptionProducts.isEmpty()) {
            batchRequest.completeRequest(false)
            return
        }
        ModuleManager.getHostBridge().transactionManager.requestPurchaseOptions(
            purchaseOptionProducts,
            object :
                TransactionManager.TransactionResponse<List<TransactionManager.PurchaseOption>>() {
                override fun onSuccess(
                    responses: List<TransactionManager.PurchaseOption>?,
                    successCode: TransactionManager.SuccessCode?
                ) {
                    // This return does not call completeRequest on the batch.
                    if (responses == null || responses.isEmpty()) {
                        Logger.protectedWarning(TAG, "Purchase Option is unavailable")
                        return
                    }
                    // An option is kept only if its SKU equals the EST or the TVOD SKU; options
                    // for other transaction types are ignored, and a later match overwrites an
                    // earlier one.
                    for (purchaseOption in responses) {
                        if (purchaseOption.getSku() == details.productSkuEST) {
                            details.purchaseOptionEST = purchaseOption
                        }
                        if (purchaseOption.getSku() == details.productSkuTVOD) {
                            details.purchaseOptionTVOD = purchaseOption
                        }
                    }
                    batchRequest.completeRequest(true)
                }

                override fun onFail(failCode: TransactionManager.FailCode?) {
                    batchRequest.completeRequest(false)
                }

            }
        )
    }

    /**
     * Retrieve subscriptions
     *
     * @param batchRequest Current state of the batch request
     */
    private fun requestSubscriptions(batchRequest: SessionManager.ContentBatchRequest) {
        // Cleared before the fetch, so this flag replaces the isSubscriptionActive value set in
        // requestDetails, and it stays false if the request fails.
        details.userHasSubscription = false

        ModuleManager.getHostBridge().userDataManager.requestSubscriptions(object:
            SessionManager.ContentResponse<java.util.ArrayList<SubscriptionV7>> {
            override fun onSuccess(
                responses: java.util.ArrayList<SubscriptionV7>,
                requestType: SessionManager.RequestType?
            ) {
                // Any one non-cancelled subscription is enough; for example, [cancelled, active]
                // gives true, and an empty or fully cancelled list gives false.
                for (sub in responses) {
                    if (!sub.isCancelled) {
                        details.userHasSubscription = true
                    }
                }
                batchRequest.completeRequest(true)
            }

            override fun onUpdate(
                update: java.util.ArrayList<SubscriptionV7>?,
                requestType: SessionManager.RequestType?
            ) {
            }

            override fun onFailure(
                error: SessionManager.ErrorType?,
                message: String?,
                code: Int,
                throwable: Exception?,
                requestType: SessionManager.RequestType?
            ) {
                Logger.protectedError(
                    TAG, CoreUtility.constructErrorLoggerMessage(
                        error, message,
                        code, throwable, requestType
                    )
                )
                batchRequest.completeRequest(false)
            }

        })

    }

    /**
     * Retrieve credits
     *
     * @param batchRequest Current state of the batch request
     */
    private fun requestCreditsCount(batchRequest: SessionManager.ContentBatchRequest) {

        ModuleManager.getHostBridge().userDataManager.requestCreditsCount(object:
            SessionManager.ContentResponse<CreditsCountResponse>{
            override fun onSuccess(
                responses: CreditsCountResponse?,
                requestType: SessionManager.RequestType
            ) {
                // The response body is not read; the flag comes from userDataManager.getCredits()
                // after the refresh, so 0 credits gives false and 1 or more gives true.
                details.userHasCredits = ModuleManager.getHostBridge().userDataManager.getCredits() > 0
                batchRequest.completeRequest(true)
            }

            override fun onUpdate(
                update: CreditsCountResponse?,
                requestType: SessionManager.RequestType
            ) {
            }

            override fun onFailure(
                error: SessionManager.ErrorType?,
                message: String?,
                code: Int,
                throwable: Exception?,
                requestType: SessionManager.RequestType?
            ) {
                Logger.protectedError(
                    TAG, CoreUtility.constructErrorLoggerMessage(
                        error, message,
                        code, throwable, requestType
                    )
                )
                batchRequest.completeRequest(false)
            }

        })

    }

    /**
     * Retrieve playbackwindow
     *
     * @param parentProductId the product id that playback window return
     * @param quality the quality of product
     * @param batchRequest Current state of the batch request
     */
    private fun requestPlayBackWindow(
        parentProductId: Int,
        quality: Int,
        batchRequest: SessionManager.ContentBatchRequest
    ) {
        // Transaction type 3 is passed with the quality from the owned TVOD ownership, matching
        // how requestOwnership selected it.
        ModuleManager.getHostBridge().userDataManager.requestPlaybackWindow(
            parentProductId,quality,3, object :
            SessionManager.ContentResponse<UserDataManager.PlaybackWindowVideoResponse> {

            override fun onSuccess(
                responses: UserDataManager.PlaybackWindowVideoResponse?,
                requestType: SessionManager.RequestType?
            ) {
                // Stored even when null, which replaces any window from an earlier call.
                details.playBackWindow = responses
                batchRequest.completeRequest(true)
            }

            override fun onUpdate(
                update: UserDataManager.PlaybackWindowVideoResponse?,
                requestType: SessionManager.RequestType?
            ) {
            }


            override fun onFailure(
                error: SessionManager.ErrorType?,
                message: String?,
                code: Int,
                throwable: Exception?,
                requestType: SessionManager.RequestType?
            ) {
                Logger.protectedError(
                    TAG, CoreUtility.constructErrorLoggerMessage(
                        error, message,
                        code, throwable, requestType
                    )
                )
                batchRequest.completeRequest(false)
            }
        })
    }

    /**
     * Retrieve availability of product
     *
     * @param metadata Product metadata to check availability for
     * @param batchRequest Current state of the batch request
     */
    private fun requestAvailability(
        metadata: Metadata,
        batchRequest: SessionManager.ContentBatchRequest
    ) {
        ModuleManager.getHostBridge().contentManager.requestContentAvailability(metadata,
            object: SessionManager.ContentResponse<Metadata.Availability>{
                override fun onSuccess(
                    responses: Metadata.Availability?,
                    requestType: SessionManager.RequestType?
                ) {
                    // The returned Availability is not read; redeemability comes from the passed
                    // metadata once the request has succeeded.
                    details.isRedeemable = metadata.isRedeemable
                    batchRequest.completeRequest(true)
                }

                override fun onFailure(
                    error: SessionManager.ErrorType?,
                    message: String?,
                    code: Int,
                    throwable: Exception?,
                    requestType: SessionManager.RequestType?
                ) {
                    Logger.protectedError(
                        TAG, CoreUtility.constructErrorLoggerMessage(
                            error, message,
                            code, throwable, requestType
                        )
                    )
                    batchRequest.completeRequest(false)
                }

            }
        )
    }

    /**
     * Each refresh flag adds one fetch to the batch, and availability is also fetched whenever
     * metadata has no availableProfiles yet. When the batch completes, the caller receives details
     * through response.onSuccess with RequestType.OTHER.
     */
    public open fun requestDetails(
        id: Int,
        metadata: Metadata,
        refreshOwnership:Boolean = false,
        refreshCapability:Boolean = false,
        refreshProductSku:Boolean = false,
        refreshUserSubscription:Boolean = false,
        refreshCreditCount:Boolean = false,
        refreshAvailability:Boolean = false,
        response: SessionManager.ContentResponse<ProductAvailabilityInputs>) {
        // Synchronous flags taken from metadata, using the same numbering as elsewhere: 1 EST, 2
        // SVOD, 3 TVOD, 4 FVOD.
        details.transactionTypeSVOD = metadata.containsTransactionType(2)
        details.transactionTypeTVOD = metadata.containsTransactionType(3)
        details.transactionTypeEST = metadata.containsTransactionType(1)
        details.transactionTypeFVOD = metadata.containsTransactionType(4)
        // Cached values set before any fetch; requestSubscriptions and requestCreditsCount
        // overwrite them when their refresh flags are set.
        details.userHasSubscription = ModuleManager.getHostBridge().sessionManager.isSubscriptionActive()
        details.userHasCredits = ModuleManager.getHostBridge().userDataManager.getCredits() > 0
        // onComplete reads whatever the callbacks stored in details, including fields left from
        // earlier calls when a fetch was not requested or failed.
        val request: SessionManager.ContentBatchRequest =
            object : SessionManager.ContentBatchRequest() {
                override fun onComplete() {
                    // When there are no ownerships, the per-type ownership fields and
                    // primaryOwnership are not reset and keep their previous values.
                    details.hasOwnership = !details.ownerships.isNullOrEmpty()
                    //check ownerships for ESTOwnership, SVODOwnership, TVODOwnership, FVODOwnership
                    if (details.hasOwnership){
                        // Each field holds the first ownership of that transaction type, or null
                        // when there is none.
                        details.ESTOwnership = getSpecifiedOwnership(details.ownerships,1)
                        details.SVODOwnership = getSpecifiedOwnership(details.ownerships,2)
                        details.TVODOwnership = getSpecifiedOwnership(details.ownerships,3)
                        details.FVODOwnership = getSpecifiedOwnership(details.ownerships,4)
                        details.hasOwnershipEST = details.ESTOwnership != null
                        details.hasOwnershipSVOD = details.SVODOwnership != null
                        details.hasOwnershipTVOD = details.TVODOwnership != null
                        details.hasOwnershipFVOD = details.FVODOwnership != null
                        // Priority order is EST, then SVOD, then TVOD, then FVOD; for example,
                        // ownerships of types 3 and 2 make SVODOwnership primary. If none of the
                        // four types is present, primaryOwnership is left unchanged.
                        if(details.hasOwnershipEST){
                            details.primaryOwnership = details.ESTOwnership
                        }else if (details.hasOwnershipSVOD){
                            details.primaryOwnership = details.SVODOwnership
                        }else if(details.hasOwnershipTVOD){
                            details.primaryOwnership = details.TVODOwnership
                        }else if(details.hasOwnershipFVOD){
                            details.primaryOwnership = details.FVODOwnership
                        }
                    }
                    //check purchaseOptionProducts for PurchaseProductEST,PurchaseProductTVOD
                    if(details.purchaseOptionProducts.isNotEmpty()){
                        //get the highest resolution of the purchaseOptionProduct matching by transactionTypeId
                        details.purchaseProductEST = details.purchaseOptionProducts.filter { it.transactionTypeId == 1 }.maxByOrNull {it.videoType}
                        // For example, EST products with videoType 1 (SKU A) and videoType 2 (SKU
                        // B) pick B here, even if requestProducts had set productSkuEST to A
                        // because A came last.
                        details.purchaseProductEST?.let {productPurchasedProduct->
                            details.productSkuEST = productPurchasedProduct.sku
                        }
                        // Same selection for TVOD products; with no product of type 3 the result
                        // is null and productSkuTVOD is left as it was.
                        details.purchaseProductTVOD = details.purchaseOptionProducts.filter { it.transactionTypeId == 3 }.maxByOrNull {it.videoType}
                        details.purchaseProductTVOD?.let {productPurchasedProduct->
                            details.productSkuTVOD = productPurchasedProduct.sku
                        }
                    }

                    response.onSuccess(details,SessionManager.RequestType.OTHER)
                }
            }

        // Each startRequest is paired with the fetch that follows it, because that fetch's
        // callbacks complete the batch for it.
        if(refreshOwnership){
            request.startRequest()
            requestOwnership(id, request)
        }
        if(refreshCapability){
            request.startRequest()
            requestCapabilities(request)
        }
        if(refreshProductSku){
            //the purchase option SKUs are needed for product purchase
            request.startRequest()
            requestProducts(id, request)
        }

        if(refreshUserSubscription){
            request.startRequest()
            requestSubscriptions(request)
        }
        if(refreshCreditCount){
            request.startRequest()
            requestCreditsCount(request)
        }
        // Availability is also refreshed when availableProfiles is null, even if
        // refreshAvailability is false.
        if (refreshAvailability || metadata.availableProfiles == null) {
            request.startRequest()
            requestAvailability(metadata, request)
        }
        // Called after every started fetch has been launched, so the batch knows no more requests
        // will be added before onComplete.
        request.endNewRequests()
    }

    /**
     * Get the specified ownership by checking the ownerships and corresponding transactionType
     * @param ownerships - details ownerships
     * @param transactionType - transaction type the returned ownership must have
     */
    private fun getSpecifiedOwnership(
        ownerships: ArrayList<Ownership>?,
        transactionType: Int
    ): Ownership? {
        // Returns the first ownership whose transactionType matches, in list order; null entries
        // are skipped, and a null list or no match gives null.
        return ownerships?.filter { it?.transactionType == transactionType }?.firstOrNull()
    }

    companion object {
        /**
         * Log tag used by every error and warning in this class.
         */
        private val TAG: String = ProductAvailabilityUtil::class.java.simpleName
    }
}
