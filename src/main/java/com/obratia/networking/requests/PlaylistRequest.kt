/*
 * Base for playlist API requests that carries paging, filter and playback parameters for
 * subclasses, and sets the session header and caching once at construction.
 */
package com.obratia.networking.requests

import android.util.Pair

abstract class PlaylistRequest(apikey: String, language: String, protected val session: String?, protected val playlistId: String, protected val pageSize: Int?,
                      protected val pageNumber: Int?, protected val isConsumerPlaylist: Boolean, protected val isKidFriendly: Boolean?, protected val isImaxSupported: Boolean?,
                      protected val transactionFilters: String, protected val svodCountryId: Int, protected val streamType: Int, protected val supportedCodecs: String) : ApiRequest(apikey, language) {
    init {
        // Only consumer playlists send the Session header and skip the cache, and all other
        // playlists are cached without it.
        if (isConsumerPlaylist && session != null) {
            mHeaders.add(Pair("Session", session))
        }

        setUseCache(!isConsumerPlaylist)
    }
}
