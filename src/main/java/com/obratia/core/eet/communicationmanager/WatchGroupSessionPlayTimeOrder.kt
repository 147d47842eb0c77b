package com.obratia.core.eet.communicationmanager

import com.obratia.core.data.WatchGroup

// Orders watch groups by descending session play time
internal object WatchGroupSessionPlayTimeOrder : (WatchGroup, WatchGroup) -> Int {
    override fun invoke(a: WatchGroup, b: WatchGroup): Int {
        // Arguments are swapped so larger play times sort first, e.g. 90 before 30.
        return b.sessionPlayTime.compareTo(a.sessionPlayTime)
    }

}
