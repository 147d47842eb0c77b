/*
 * Collects the data for a details page and hands each piece to a DetailsDataListener as soon as it
 * arrives. requestDataForPageConfig settles the primary BaseItem and sends the configured page to
 * the listener. It then starts the audio badge, content ranking and title art requests without
 * waiting for any of them. When metadata is missing, it chains the ownership-based override id
 * check, the subclass's requestPrimaryMetadata and the video badge downloads before completing.
 * The config object and primaryMetadata are shared state, written by these callbacks and read by
 * later steps and by subclasses.
 */
package com.obratia.core_ui_page.pageconfig

import com.obratia.core.ContentManager
import com.obratia.core.ImageDownloader
import com.obratia.core.SessionManager
import com.obratia.core.data.AudioProfile
import com.obratia.core.data.BaseItem
import com.obratia.core.data.ImageContent
import com.obratia.core.data.Metadata
import com.obratia.core.data.Ownership
import com.obratia.core.data.PageItems.AdditionalInfoBoxPageItem
import com.obratia.core.data.PageItems.PageItem
import com.obratia.core.data.PageItems.PartnerExitPageItem
import com.obratia.core.data.Pages.Page
import com.obratia.core.data.Studio
import com.obratia.core.utility.CoreUtility
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui_page.data.DetailsPage
import com.obratia.networking.Logger
import com.obratia.networking.data.ContentRanking

abstract class DetailsPageDataGenerator(var parentProductId: Int,
                                        var config: DetailsPageConfig,
                                        var listener: DetailsDataListener) : PageDataGenerator {
    /**
     * Stays null until requestStudioPageItems finishes. After that it holds a list on every path,
     * which is empty on failure or on a null studio.
     */
    var studioPageItems: List<PageItem>? = null
    lateinit var primaryBaseItem: BaseItem
    /**
     * A null value means only parentProductId is known, so requestDataForPageConfig must fetch the
     * metadata before completing.
     */
    var primaryMetadata: Metadata? = null
    var availabilityInputsChecked = false
    var initialConfigSet = false

    override fun requestDataForPageConfig(onComplete: Runnable?) {
        // primaryBaseItem is lateinit, so it is assigned first, before any path that reads it.
        primaryBaseItem = config.baseItem ?: constructBaseItem()
        primaryMetadata = primaryBaseItem.metadata

        // The page is forwarded only when the config yields a DetailsPage. Any other result is
        // dropped without a listener call.
        val page = config.generatePageFromConfig()
        if (page is DetailsPage) {
            listener.onPageReceived(page)
        }

        setupAudioBadgeImages()
        // These requests run in parallel with the metadata chain and are not awaited, so
        // onComplete may run before their listener callbacks.
        requestContentRanking(Runnable { listener.onContentRankingReceived(config.contentRanking) })
        requestTitleArt(Runnable { listener.onSeriesTitleArtReceived(config.titleArtUrl) })

        //If we have metadata, we can move forward. If we were given an ID, we need to get our metadata first
        if (primaryMetadata == null) {
            // Order matters: config.overrideId is settled before the subclass metadata request
            // runs. The video badges need the metadata that request leaves in primaryMetadata.
            checkForOverrideId(Runnable { requestPrimaryMetadata(Runnable {
                // Copies the fetched metadata back so the base item built from parentProductId now
                // carries it.
                primaryBaseItem.metadata = primaryMetadata
                setUpVideoBadgeImages()
                onComplete?.run() }) })
        } else {
            setUpVideoBadgeImages()
            onComplete?.run()
        }
    }

    /**
     * Both the success and failure callbacks assign studioPageItems before running onComplete, so
     * callers can read it non-null afterwards.
     */
    protected fun requestStudioPageItems(onComplete: Runnable?) {
        ModuleManager.getHostBridge().contentManager.requestStudioContent(parentProductId, object : SessionManager.ContentResponse<Studio> {
            override fun onSuccess(responseObject: Studio?, requestType: SessionManager.RequestType?) {
                if (responseObject != null) {
                    // The QR URL and link text are looked up through the string manager, using
                    // wording keys that the studio supplies.
                    val qrUrl = ModuleManager.getHostBridge().stringManager.getString(responseObject.getAppWordingKey(Studio.StudioAppWordingKeyType.INFO_BOX_QR_URL))
                    val qrHyperlinkText = ModuleManager.getHostBridge().stringManager.getString(responseObject.getAppWordingKey(Studio.StudioAppWordingKeyType.INFO_BOX_QR_HYPERLINK_TEXT))

                    listener.onQrUrlReceived(qrUrl, qrHyperlinkText)
                    val items: MutableList<PageItem> = ArrayList()
                    // Each studio flag adds its own item, so the list holds zero, one or two
                    // items, with the partner exit item first when both apply.
                    if (responseObject.isUseDeeplink) {
                        val partnerExitPageItem = PartnerExitPageItem()
                        partnerExitPageItem.studio = responseObject
                        // The partner exit item carries full metadata when it is already known,
                        // and otherwise only the product id.
                        if (primaryMetadata != null) {
                            partnerExitPageItem.metadata = primaryMetadata
                        } else {
                            partnerExitPageItem.parentProductId = parentProductId
                        }
                        items.add(partnerExitPageItem)
                    }
                    if (responseObject.isUseInfoBox) {
                        val additionalInfoBoxPageItem = AdditionalInfoBoxPageItem()
                        additionalInfoBoxPageItem.studioParentProductId = parentProductId
                        additionalInfoBoxPageItem.setHideDetailsPageSectionOnFocus(true)
                        additionalInfoBoxPageItem.setStudio(responseObject)
                        // The flag is set from whether the studio reads back null after setStudio.
                        additionalInfoBoxPageItem.isRequestStudio = (additionalInfoBoxPageItem.studio == null)
                        items.add(additionalInfoBoxPageItem)
                    }
                    studioPageItems = items
                } else {
                    // A null studio gives an empty list, and onQrUrlReceived is not called.
                    studioPageItems = ArrayList()
                }
                onComplete?.run()
            }

            override fun onFailure(errorType: SessionManager.ErrorType?, failureMessage: String?, responseCode: Int, exception: java.lang.Exception?, requestType: SessionManager.RequestType?) {
                studioPageItems = ArrayList()
                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, failureMessage, responseCode, exception, requestType))
                onComplete?.run()
            }
        })
    }

    abstract fun createPageDataContentResponse(batchRequest: SessionManager.ContentBatchRequest?, listener: DetailsDataListener): SessionManager.ContentResponse<PageItem>
    protected abstract fun requestPrimaryMetadata(onComplete: Runnable?)

    protected open fun constructBaseItem(): BaseItem {
        // On the first call primaryMetadata is still null unless a subclass set it, so the item is
        // normally built from parentProductId alone.
        return if (primaryMetadata != null) BaseItem(primaryMetadata) else BaseItem(parentProductId)
    }

    protected fun requestContentRanking(onComplete: Runnable?) {
        ModuleManager.getHostBridge().userDataManager.getContentRankingRequest(parentProductId, object : SessionManager.ContentResponse<ContentRanking> {
            override fun onSuccess(responseObject: ContentRanking?, requestType: SessionManager.RequestType?) {
                if (responseObject != null) {
                    // A null response or a failure leaves any earlier contentRanking in place.
                    // onComplete still runs, so the listener then gets that earlier value.
                    config.contentRanking = responseObject.contentRanking
                }
                onComplete?.run()
            }

            override fun onFailure(errorType: SessionManager.ErrorType?, failureMessage: String?, responseCode: Int, exception: java.lang.Exception?, requestType: SessionManager.RequestType?) {
                onComplete?.run()
            }
        })
    }

    private fun checkForOverrideId(onComplete: Runnable?) {
        // With the flag off, the chain continues at once and overrideId keeps whatever the config
        // already holds.
        if (config.checkOverrideId) {
            ModuleManager.getHostBridge().userDataManager.requestAllValidOwnerships(parentProductId, object : SessionManager.ContentResponse<ArrayList<Ownership>> {
                override fun onSuccess(responseObject: ArrayList<Ownership>?, requestType: SessionManager.RequestType?) {
                    if (responseObject.isNullOrEmpty()) {
                        // A null or empty ownership list falls back to the session's
                        // svodCountryId.
                        config.overrideId = ModuleManager.getHostBridge().sessionManager.svodCountryId
                    } else {
                        // Sorting puts the highest-ranked ownership first: an owned entry sorts
                        // before an unowned one, and among owned entries with the same transaction
                        // type, the higher highestQuality comes first.
                        val ownerships = responseObject.sortedWith { o1, o2 -> compareOwnerships(o2, o1) }
                        // The list is non-empty here, so the elvis fallback covers only a top
                        // entry whose countryId is null.
                        config.overrideId = ownerships.getOrNull(0)?.countryId ?: ModuleManager.getHostBridge().sessionManager.svodCountryId
                    }

                    onComplete?.run()
                }

                override fun onFailure(errorType: SessionManager.ErrorType?, failureMessage: String?, responseCode: Int, exception: java.lang.Exception?, requestType: SessionManager.RequestType?) {
                    // A failed ownership request leaves overrideId unchanged but still continues
                    // the chain.
                    onComplete?.run()
                }
            })
        } else {
            onComplete?.run()
        }
    }

    /**
     * Returns positive when ownership1 ranks higher. For example, owned vs unowned gives 1, and
     * two owned entries of the same transaction type with highestQuality 3 vs 1 give 1. Two
     * unowned entries always give 0, whatever their other fields.
     */
    protected fun compareOwnerships(ownership1: Ownership, ownership2: Ownership): Int {
        if (ownership1.owned && ownership2.owned) {
            return if (ownership1.transactionType == ownership2.transactionType) {
                if (ownership1.highestQuality == ownership2.highestQuality) {
                    0
                } else {
                    if (ownership1.highestQuality > ownership2.highestQuality) {
                        1
                    } else {
                        -1
                    }
                }
            } else {
                // When the transaction types differ, the type comparator decides alone and
                // highestQuality is ignored.
                CoreUtility.transactionValueComparator.compare(ownership1.transactionType, ownership2.transactionType)
            }
        } else if (ownership1.owned && !ownership2.owned) {
            return 1
        } else if (!ownership1.owned && ownership2.owned) {
            return -1
        }
        return 0
    }

    private fun requestTitleArt(onComplete: Runnable?) {
        // Asks for the smallest available variant of the image for this product.
        ModuleManager.getHostBridge().contentManager.requestImage("stt", parentProductId, ContentManager.ImageSelection.SMALLEST, object : SessionManager.ContentResponse<ImageContent> {
            override fun onSuccess(responseObject: ImageContent?, requestType: SessionManager.RequestType?) {
                if (responseObject != null) {
                    config.titleArtUrl = responseObject.getImageUrl(ModuleManager.getHostBridge().contentManager)
                    // The listener is notified here as well as through the runnable passed in by
                    // requestDataForPageConfig.
                    listener.onSeriesTitleArtReceived(config.titleArtUrl)
                    onComplete?.run()
                } else {
                    onComplete?.run()
                }
            }

            override fun onFailure(errorType: SessionManager.ErrorType?, failureMessage: String?, responseCode: Int, exception: java.lang.Exception?, requestType: SessionManager.RequestType?) {
                onComplete?.run()
            }
        })
    }

    /**
     * Fire-and-forget: no completion callback is taken, and a failure is only logged.
     */
    protected fun setupAudioBadgeImages() {
        ModuleManager.getHostBridge().userDataManager.requestAvailableAudioProfiles(object : SessionManager.ContentResponse<ArrayList<AudioProfile>> {
            override fun onSuccess(responseObject: ArrayList<AudioProfile>?, requestType: SessionManager.RequestType?) {
                if (responseObject != null) {
                    // Downloads the images for every returned profile, passing null for the first
                    // and last arguments.
                    AudioProfile.downloadAudioProfileImages(null, responseObject, ModuleManager.getHostBridge().userDataManager, null)
                }
            }

            override fun onFailure(errorType: SessionManager.ErrorType?, failureMessage: String?, responseCode: Int, exception: java.lang.Exception?, requestType: SessionManager.RequestType?) {
                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, failureMessage, responseCode, exception, requestType))
            }
        })
    }

    private fun setUpVideoBadgeImages() {
        primaryMetadata?.apply {
            // Returns from the whole function when there is no profile list. A null
            // primaryMetadata also skips the block, so no badges are requested.
            if (availableProfiles == null) return

            for (videoProfile in availableProfiles) {
                val imageUrl = CoreUtility.getVideoProfileDownloadUrl(videoProfile)
                // Each available video profile triggers one badge image download, keyed by that
                // profile.
                ImageDownloader.downloadImage(null, imageUrl, videoProfile, ImageDownloader.ImageType.Badge)
            }
        }
    }

    companion object {
        /**
         * Companion::class names the companion object, so this resolves to the companion's simple
         * name.
         */
        internal val TAG = Companion::class.java.simpleName
    }
}
