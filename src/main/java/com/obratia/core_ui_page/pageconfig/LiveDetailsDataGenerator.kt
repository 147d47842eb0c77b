/*
 * Loads the data for a live details page through a chain of asynchronous steps, each started from
 * the previous step's callback: the base request, then the initial top details config, then the
 * studio page items, which finally go to the listener. State is shared through fields rather than
 * passed along. The primaryMetadata field, filled by requestPrimaryMetadata, is read by both
 * addInitialDetailsConfig and getProductAvailabilityInputs. If it is still null when either runs,
 * that step does nothing useful. Flags such as initialConfigSet, availabilityInputsChecked and
 * liveConfig.dataRequested record which steps have finished.
 */
package com.obratia.core_ui_page.pageconfig

import com.obratia.core.SessionManager
import com.obratia.core.data.Metadata
import com.obratia.core.data.PageItems.PageItem
import com.obratia.core.utility.CoreUtility
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui.utility.ProductAvailabilityInputs
import com.obratia.core_ui.utility.ProductAvailabilityUtil
import com.obratia.core_ui_page.data.TopDetailsConfig
import com.obratia.networking.Logger

open class LiveDetailsDataGenerator(
        parentProductId: Int,
        val liveConfig: LiveDetailsPageConfig,
        listener: DetailsDataListener
) : DetailsPageDataGenerator(parentProductId, liveConfig, listener) {

    companion object {
        private val TAG = javaClass.simpleName
    }

    /**
     * Steps run strictly nested: the base request first, then the initial top details config, then
     * the empty page items. Each step relies on state the previous one set. The onComplete passed
     * here runs once the page items batch finishes.
     */
    override fun requestDataForPageConfig(onComplete: Runnable?) {
        super.requestDataForPageConfig(Runnable {
            addInitialDetailsConfig(Runnable {
                generateEmptyPageItems(Runnable {

                    val batchRequest = object : SessionManager.ContentBatchRequest() {
                        override fun onComplete() {
                            // Set only once the whole batch of page item responses completes, not
                            // when the items are first handed to the listener.
                            liveConfig.dataRequested = true

                            // A second attempt at the top details config. If the earlier call
                            // found no primary metadata it retries now, and if the config was
                            // already set this is a no-op.
                            addInitialDetailsConfig(null)

                            onComplete?.run()
                        }
                    }

                    // Each page item response settles one request in this batch through
                    // createPageDataContentResponse, so the batch's onComplete depends on those
                    // responses arriving.
                    listener.onPageItemsReceived(liveConfig.pageItems, createPageDataContentResponse(batchRequest, listener))
                })

                // Started as soon as generateEmptyPageItems is called, without waiting for its
                // callback. Null is passed, so nothing chains on the availability result.
                getProductAvailabilityInputs(null) // TODO Should this be in onComplete block?
            })
        })
    }

    override fun createPageDataContentResponse(batchRequest: SessionManager.ContentBatchRequest?, listener: DetailsDataListener): SessionManager.ContentResponse<PageItem> {
        return object : SessionManager.ContentResponse<PageItem> {

            override fun onSuccess(responseObject: PageItem?, type: SessionManager.RequestType?) {

                Logger.protectedLog(TAG, "Success for ${responseObject?.getPageItemType()}")

                // A null batchRequest means responses are only logged.
                batchRequest?.completeRequest(true)
            }

            override fun onFailure(errorType: SessionManager.ErrorType?, message: String?, statusCode: Int, exception: Exception?, type: SessionManager.RequestType?) {
                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, message, statusCode, exception, type))

                // A failure is still reported to the batch, flagged false, rather than left
                // pending.
                batchRequest?.completeRequest(false)
            }
        }
    }

    override fun requestPrimaryMetadata(onComplete: Runnable?) {
        ModuleManager.getHostBridge().contentManager.requestMetadata(parentProductId, config.overrideId, object : SessionManager.ContentResponse<Metadata> {
            override fun onSuccess(responseObject: Metadata?, type: SessionManager.RequestType?) {

                // A null response keeps whatever primaryMetadata held before, and onComplete runs
                // on both success and failure so the chain always continues.
                responseObject?.let {
                    primaryMetadata = it
                }

                onComplete?.run()
            }

            override fun onFailure(errorType: SessionManager.ErrorType?, message: String?, statusCode: Int, exception: Exception?, type: SessionManager.RequestType?) {
                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, message, statusCode, exception, type))

                onComplete?.run()
            }
        })
    }

    protected fun getProductAvailabilityInputs(onComplete: Runnable?) {

        val availabilityUtil = ProductAvailabilityUtil()

        // A local copy allows the smart cast to non-null, since the property itself is mutable.
        val primaryMetadata = primaryMetadata
        if (primaryMetadata != null) {
            availabilityUtil.requestDetails(parentProductId, primaryMetadata, true, true, true, false, true, true, object : SessionManager.ContentResponse<ProductAvailabilityInputs> {

                override fun onSuccess(responseObject: ProductAvailabilityInputs?, type: SessionManager.RequestType?) {
                    // Set only on success; after a failure the flag keeps its previous value.
                    availabilityInputsChecked = true

                    // Passes the property rather than the local copy, so it reflects any
                    // reassignment made since the request started.
                    listener.onProductAvailabilityInputsReceived(responseObject, this@LiveDetailsDataGenerator.primaryMetadata)

                    onComplete?.run()
                }

                override fun onFailure(errorType: SessionManager.ErrorType?, message: String?, statusCode: Int, exception: Exception?, type: SessionManager.RequestType?) {
                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, message, statusCode, exception, type))

                    onComplete?.run()
                }
            })
        } else {
            // No request is made in this branch and onComplete is not run.
            Logger.protectedError(TAG, "getProductAvailabilityInputs() - Primary metadata is null")
        }

    }

    protected fun addInitialDetailsConfig(onComplete: Runnable?) {

        // Once the config is set, later calls only run the callback.
        if (initialConfigSet) {
            onComplete?.run()

        } else {

            // Without primary metadata nothing is configured and initialConfigSet stays false, so
            // a later call can still apply it. The callback runs either way.
            primaryMetadata?.let {
                config.initialDetailsConfig.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.UPDATE_WITH_METADATA)

                config.initialDetailsConfig.metadata = it
                initialConfigSet = true

                listener.onInitialTopDetailsConfigReceived(config.initialDetailsConfig)
            }

            onComplete?.run()
        }

    }

    override fun generateEmptyPageItems(onComplete: Runnable?) {

        // Request studio items
        requestStudioPageItems(Runnable {
            // Null studio items add nothing, but onComplete still runs.
            studioPageItems?.let {
                liveConfig.pageItems.addAll(it)
            }

            onComplete?.run()
        })

    }
}
