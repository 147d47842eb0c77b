/*
 * Supplies metadata to the top-details panel when a metadata tab is focused or, if enabled,
 * clicked, for the one item given at construction. handleOnFocusComplete builds a response that
 * carries a TopDetailsConfig. The config's action depends on whether the item is an episode. It
 * then either uses metadata already stored on the item or fetches it through the content manager.
 * The fetch is routed by item type to a series, season or generic request keyed by the item's
 * parentProductId, and each success stores the result on the item so later focuses skip the
 * request. Failures and empty replies are only logged, and the callback is not invoked for them.
 */
package com.obratia.core_ui_page.viewmodels.tabviewmodels

import android.app.Activity
import android.util.Pair
import com.obratia.core.ContentManager
import com.obratia.core.SessionManager
import com.obratia.core.SessionManager.RequestType
import com.obratia.core.data.BaseItem
import com.obratia.core.data.Metadata
import com.obratia.core.utility.CoreUtility
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui_page.data.OnFocusCompleteResponse
import com.obratia.core_ui_page.data.TopDetailsConfig
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel
import com.obratia.networking.Logger
import com.obratia.networking.data.BaseItem.BaseItemType
import java.util.ArrayList

class MetadataTabViewModel(prefix: String, index: Int, val primaryBaseItem: BaseItem) : TabViewModel(prefix, index) {

    companion object {
        val TAG: String = javaClass.simpleName
    }

    /**
     * The response holds the same TopDetailsConfig instance that is filled in below, so metadata
     * set on the config later, even from an asynchronous callback, is part of the response passed
     * to onComplete. With cached metadata the callback fires synchronously; otherwise it fires
     * later from a request callback, or not at all.
     */
    override fun handleOnFocusComplete(position: Int, onFocusComplete: PageItemViewModel.OnFocusComplete) {
        val topDetailsConfig = TopDetailsConfig()
        val focusCompleteResponse = OnFocusCompleteResponse()
        focusCompleteResponse.topDetailsConfig = topDetailsConfig
        focusCompleteResponse.positionFocused = position
        // Only EPISODE gets the episode-specific action; every other type, including SERIES and
        // SEASON, uses the plain metadata update.
        topDetailsConfig.topDetailsAction = when(primaryBaseItem.baseItemType) {
            BaseItemType.EPISODE ->
                TopDetailsConfig.TopDetailsAction.UPDATE_WITH_EPISODE_METADATA
            else ->
                TopDetailsConfig.TopDetailsAction.UPDATE_WITH_METADATA
        }

        primaryBaseItem.metadata.also { metadata ->
            if (metadata != null) {
                topDetailsConfig.metadata = metadata
                onFocusComplete.onComplete(focusCompleteResponse)
            } else {
                // No cached metadata yet, so request it from the content manager
                val contentManager = ModuleManager.getHostBridge().contentManager
                // With no content manager available nothing is requested, so onFocusComplete is
                // never called for this focus.
                if (contentManager != null) {
                    loadMetadata(contentManager, topDetailsConfig, focusCompleteResponse, onFocusComplete)
                }
            }
        }
    }

    /**
     * The superclass handles the click first; only when isTabsUpdatingConfigOnClick is set and a
     * callback is supplied does a click reuse the focus path, refreshing the top details exactly
     * as a focus would.
     */
    override fun onClick(activity: Activity?, position: Int, onFocusComplete: PageItemViewModel.OnFocusComplete?) {
        super.onClick(activity, position, onFocusComplete)

        if(isTabsUpdatingConfigOnClick) {
            onFocusComplete?.let {
                handleOnFocusComplete(position, it)
            }
        }
    }

    /**
     * Chooses the request by item type. For example, a SEASON item calls requestSeasonMetadata
     * with its parentProductId, while an EPISODE falls to the generic request, even though
     * handleOnFocusComplete gives it the episode action.
     */
    private fun loadMetadata(contentManager: ContentManager, topDetailsConfig: TopDetailsConfig, onFocusCompleteResponse: OnFocusCompleteResponse,
                             onFocusComplete: PageItemViewModel.OnFocusComplete) {
        when (primaryBaseItem.baseItemType) {
            BaseItemType.SERIES -> loadSeriesMetadata(contentManager, topDetailsConfig, onFocusCompleteResponse, onFocusComplete)
            BaseItemType.SEASON -> loadSeasonMetadata(contentManager, topDetailsConfig, onFocusCompleteResponse, onFocusComplete)
            else -> loadGenericMetadata(contentManager, topDetailsConfig, onFocusCompleteResponse, onFocusComplete)
        }
    }

    private fun loadSeriesMetadata(contentManager: ContentManager, topDetailsConfig: TopDetailsConfig,
                                   onFocusCompleteResponse: OnFocusCompleteResponse, onFocusComplete: PageItemViewModel.OnFocusComplete) {
        // The series reply pairs a Metadata with a list of Metadata; only the first element is
        // used and the list is discarded.
        contentManager.requestSeriesMetadata(primaryBaseItem.parentProductId, object : SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>?> {
            override fun onSuccess(metadataListPair: Pair<Metadata, ArrayList<Metadata>>?, requestType: RequestType?) {
                metadataListPair.also { pair ->
                    if (pair != null) {
                        // Storing the result on primaryBaseItem before completing means the next
                        // handleOnFocusComplete sees non-null metadata and completes without a new
                        // request.
                        primaryBaseItem.metadata = pair.first
                        topDetailsConfig.metadata = primaryBaseItem.metadata
                        onFocusComplete.onComplete(onFocusCompleteResponse)
                    } else
                        Logger.protectedError(TAG, "loadSeriesMetadata() - Metadata requested but no response")
                }
            }

            // A failure is only logged; onComplete is not called, so the caller receives no
            // response for this focus.
            override fun onFailure(errorType: SessionManager.ErrorType?, failureMessage: String?, responseCode: Int, exception: Exception?, requestType: RequestType?) =
                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, failureMessage, responseCode, exception, requestType))
        })
    }

    private fun loadSeasonMetadata(contentManager: ContentManager, topDetailsConfig: TopDetailsConfig,
                                   onFocusCompleteResponse: OnFocusCompleteResponse, onFocusComplete: PageItemViewModel.OnFocusComplete) {
        // Same flow as the series request, but uses the season request; again only the pair's
        // first Metadata is kept.
        contentManager.requestSeasonMetadata(primaryBaseItem.parentProductId, object : SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>?> {
            override fun onSuccess(metadataListPair: Pair<Metadata, ArrayList<Metadata>>?, requestType: RequestType?) {
                metadataListPair.also { pair ->
                    if (pair != null) {
                        primaryBaseItem.metadata = pair.first
                        topDetailsConfig.metadata = primaryBaseItem.metadata
                        onFocusComplete.onComplete(onFocusCompleteResponse)
                    } else
                        Logger.protectedError(TAG, "loadSeasonMetadata() - Metadata requested but no response")
                }
            }

            override fun onFailure(errorType: SessionManager.ErrorType?, failureMessage: String?, responseCode: Int, exception: Exception?, requestType: RequestType?) =
                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, failureMessage, responseCode, exception, requestType))
        })
    }

    private fun loadGenericMetadata(contentManager: ContentManager, topDetailsConfig: TopDetailsConfig,
                                   onFocusCompleteResponse: OnFocusCompleteResponse, onFocusComplete: PageItemViewModel.OnFocusComplete) {
        // The generic request returns a single Metadata rather than a pair, and serves episodes
        // and every type other than SERIES and SEASON.
        contentManager.requestMetadata(primaryBaseItem.parentProductId, object : SessionManager.ContentResponse<Metadata?> {
            override fun onSuccess(metadata: Metadata?, requestType: RequestType?) {
                metadata.also { data ->
                    if (data != null) {
                        primaryBaseItem.metadata = data
                        topDetailsConfig.metadata = primaryBaseItem.metadata
                        onFocusComplete.onComplete(onFocusCompleteResponse)
                    } else
                        Logger.protectedError(TAG, "loadGenericMetadata() - Metadata requested but no response")
                }
            }

            override fun onFailure(errorType: SessionManager.ErrorType?, failureMessage: String?, responseCode: Int, exception: Exception?, requestType: RequestType?) =
                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, failureMessage, responseCode, exception, requestType))
        })
    }
}
