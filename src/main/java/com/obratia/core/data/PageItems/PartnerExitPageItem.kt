/*
 * Loads what a partner exit page item shows: optional metadata, a studio, and a page, each fetched
 * through the content manager only when not already present. requestData runs a metadata step and
 * a studio step inside one batch request. The studio step chains a page request once a page id is
 * known. The setters on metadata and studio copy their values into flat fields, so later steps
 * read parentProductId, pageId and headerText from those fields rather than from the objects. The
 * listener gets onUpdate as pieces arrive and onSuccess from the batch completion.
 */
package com.obratia.core.data.PageItems

import com.obratia.core.ContentManager
import com.obratia.core.SessionManager
import com.obratia.core.UserDataManager
import com.obratia.core.data.Metadata
import com.obratia.core.data.Pages.Page
import com.obratia.core.data.Studio

class PartnerExitPageItem(): PageItem(PageItemType.PARTNER_EXIT) {

    companion object {
        private const val serialVersionUID = 1167929630816093976L

    }

    // --------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    // region: PageItem override methods
    override fun hasContentForPage(): Boolean {
        // Stays false until the batch's onComplete sets it.
        return hasContentForPage
    }

    override fun requestData(
        userDataManager: UserDataManager?,
        contentManager: ContentManager?,
        contentResponse: SessionManager.ContentResponse<PageItem>?
    ) {

        // Without a content manager nothing is requested, and the listener gets a NO_MANAGER
        // failure instead.
        contentManager?.let { contentMgr ->
            val batchRequest = object: SessionManager.ContentBatchRequest() {
                override fun onComplete() {
                    // Every step passes true to completeRequest even when its fetch failed, so
                    // once this runs the item is marked loaded and as having content regardless of
                    // individual fetch results.
                    isFinishedLoading = true
                    hasContentForPage = true
                    contentResponse?.onSuccess(
                        this@PartnerExitPageItem,
                        SessionManager.RequestType.PAGE_ITEM_REQUEST
                    )
                }
            }

            // Each startRequest here is matched by exactly one completeRequest on every path
            // through the step that follows it.
            batchRequest.startRequest()
            // if metadata is required, request it
            requestMetadata(contentMgr) {
                // The listener is told of an update only when metadata is present after the step,
                // whether it was already set or just fetched.
                metadata?.let {
                    contentResponse?.onUpdate(
                        this@PartnerExitPageItem,
                        SessionManager.RequestType.PAGE_ITEM_REQUEST
                    )
                }
                batchRequest.completeRequest(true)
            }

            // The studio step is issued right after the metadata step, without waiting for the
            // metadata callback.
            batchRequest.startRequest()
            // request the studio associated with this item
            requestStudio(contentMgr) {
                // notify listener that your studio has updated
                studio?.let {
                    contentResponse?.onUpdate(
                        this@PartnerExitPageItem,
                        SessionManager.RequestType.PAGE_ITEM_REQUEST
                    )
                }

                // if page id is not currently initialized from studio endpoint, no need to go
                // retrieve it
                if (pageId.isNullOrBlank()) {
                    batchRequest.completeRequest(true)

                } else {
                    // now that we have page id, request the page
                    requestPage(contentMgr) {
                        contentResponse?.onUpdate(
                            this@PartnerExitPageItem,
                            SessionManager.RequestType.PAGE_ITEM_REQUEST
                        )
                        batchRequest.completeRequest(true)
                    }
                }
            }

            // Follows both startRequest calls, so both steps are registered before the batch stops
            // taking new ones.
            batchRequest.endNewRequests()
        } ?: run {
            contentResponse?.onFailure(
                SessionManager.ErrorType.NO_MANAGER,
                "No content manager",
                0,
                null,
                SessionManager.RequestType.PAGE_ITEM_REQUEST
            )
        }
    }

    // endregion

    // --------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    // region: visible and hidden variables
    var needsMetadata: Boolean = false

    /**
     * Studio data counts as present once headerText is non-blank, whether it came from the
     * studio's logo text or earlier.
     */
    private fun isStudioInformationPopulated(): Boolean {
        return !headerText.isNullOrBlank()
    }

    /**
     * Set only by the batch completion in requestData.
     */
    var hasContentForPage = false

    /**
     * Copied from metadata by its setter. It serves as the id for both the metadata and studio
     * requests.
     */
    var parentProductId: Int? = null

    /**
     * Assigning null keeps the previous parentProductId.
     */
    var metadata: Metadata? = null
        set(value) {
            field = value
            value?.let {
                parentProductId = it.parentProductId
            }
        }

    var backgroundColor = ""
    var headerText:String? = null
    var imageUrl = ""
    var studioName = ""
    var pageId: String? = null
    var endCardLink = ""

    /**
     * Assigning a studio copies its fields into the display fields. Assigning null leaves them
     * unchanged.
     */
    var studio: Studio? = null
        set(value) {
            field = value
            initializeStudioData()
        }

    private fun initializeStudioData() {
        studio?.let { studioNullCheck ->
            pageId = studioNullCheck.pageId
            headerText = studioNullCheck.logoText
            studioName = studioNullCheck.name
            // Falls back from endCardLink to carouselDeeplink and then to an empty string. For
            // example, a studio with only a carousel deeplink uses that deeplink.
            endCardLink = studioNullCheck.endCardLink ?: studioNullCheck.carouselDeeplink ?: ""
            imageUrl = studioNullCheck.logoUrl
        }
    }
    // endregion

    // --------------------------------------------------------------------------------
    // --------------------------------------------------------------------------------
    // region: private requests
    private fun requestMetadata(
        contentManager: ContentManager,
        onComplete: Runnable?
    ) {
        // if metadata is needed
        if (needsMetadata) {
            // if there is metadata already, execute completion
            metadata?.let {
                // When a callback is given and metadata already exists, the callback runs and the
                // method returns without a new request.
                onComplete?.run()?.let { return }
            }

            // if there is a parent product id at this point, request metadata
            parentProductId?.let {
                // Success and failure each run the callback once, so the batch step closes either
                // way.
                contentManager.requestMetadata(
                    it,
                    object : SessionManager.ContentResponse<Metadata> {
                        override fun onSuccess(
                            responseObject: Metadata?,
                            requestType: SessionManager.RequestType?
                        ) {
                            // A null response clears metadata, but the setter leaves
                            // parentProductId as it was.
                            metadata = responseObject
                            onComplete?.run()
                        }

                        override fun onFailure(
                            errorType: SessionManager.ErrorType?,
                            failureMessage: String?,
                            responseCode: Int,
                            exception: Exception?,
                            requestType: SessionManager.RequestType?
                        ) { onComplete?.run() }
                    })

            } ?: run {
                // if no parent product id with need metadata, run metadata request complete
                onComplete?.run()
            }

        } else {
            // When metadata is not needed, the step completes at once.
            onComplete?.run()
        }
    }

    private fun requestStudio(
        contentManager: ContentManager,
        onComplete: Runnable?
    ) {
        // An existing studio is copied into the display fields again, overwriting any of them
        // changed since.
        studio?.let {
            initializeStudioData()
            onComplete?.run()?.let { return }
        }

        // Defined and then called straight away. It either finishes now or fetches the studio by
        // parent product id.
        val metadataRequestComplete = {
            if (isStudioInformationPopulated()) {
                // if studio meta data is complete, exit out here
                onComplete?.run()
            } else {
                // if studio meta data is not populated, attempt to make request for studio
                // using metadata parent id
                parentProductId?.let {
                    // Assigning the result through the studio setter fills pageId, headerText and
                    // the other fields before the callback runs, so the page step can use the new
                    // page id.
                    contentManager.requestStudioContent(
                        it,
                        object : SessionManager.ContentResponse<Studio> {
                            override fun onSuccess(
                                responseObject: Studio?,
                                requestType: SessionManager.RequestType?
                            ) {
                                // A null studio response leaves the studio and its fields
                                // unchanged.
                                responseObject?.let { studioNullCheck ->
                                    studio = studioNullCheck
                                }
                                onComplete?.run()
                            }

                            override fun onFailure(
                                errorType: SessionManager.ErrorType?,
                                failureMessage: String?,
                                responseCode: Int,
                                exception: Exception?,
                                requestType: SessionManager.RequestType?
                            ) { onComplete?.run() }
                        })
                } ?: run {
                    // no parent product id so return complete here
                    onComplete?.run()
                }

            }
        }
        metadataRequestComplete()
    }

    private fun requestPage(
        contentManager: ContentManager,
        onComplete: Runnable?
    ) {
        // A null or blank page id skips the request and completes immediately.
        pageId?.takeIf { it.isNotBlank() }?.let {
            // Fetches only while background colour or header text is still missing. For example, a
            // studio that supplied logo text still triggers the fetch, because backgroundColor
            // starts empty.
            if (backgroundColor.isNullOrEmpty() || headerText.isNullOrEmpty()) {
                contentManager.requestPage(
                    it,
                    object : SessionManager.ContentResponse<Page> {
                        override fun onSuccess(
                            responseObject: Page?,
                            requestType: SessionManager.RequestType?
                        ) {
                            responseObject?.let { responseNullCheck ->
                                backgroundColor = responseNullCheck.backgroundColor
                                // Logo text from the studio takes priority. The page description
                                // only fills a blank header.
                                if (headerText.isNullOrBlank()) {
                                    headerText = responseNullCheck.description
                                }
                            }
                            // Runs whether or not the response was null, so the batch step always
                            // closes.
                            onComplete?.run()
                        }

                        override fun onFailure(
                            errorType: SessionManager.ErrorType?,
                            failureMessage: String?,
                            responseCode: Int,
                            exception: Exception?,
                            requestType: SessionManager.RequestType?
                        ) { onComplete?.run() }
                    })
            } else {
                onComplete?.run()
            }

        } ?: run {
            onComplete?.run()
        }
    }
    // endregion
}
