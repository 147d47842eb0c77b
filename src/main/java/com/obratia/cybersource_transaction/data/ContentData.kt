package com.obratia.cybersource_transaction.data

import java.io.Serializable

/**
 * Simple object to store data about a piece of content.
 */
class ContentData : Serializable {

    var title = ""
    var description = ""
    var image = ""
    var rating = ""
    /**
     * The default list holds one empty string, so it is never empty.
     */
    var genres = arrayListOf("")
}
