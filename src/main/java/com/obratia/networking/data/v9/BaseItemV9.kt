/*
 * Adds a content type and a duration read from JSON after the BaseItemV7 constructor has run.
 */
package com.obratia.networking.data.v9

import com.obratia.networking.data.BaseItem
import com.obratia.networking.data.v7.BaseItemV7
import org.json.JSONException
import org.json.JSONObject

class BaseItemV9 @Throws(JSONException::class) constructor(obj: JSONObject) : BaseItemV7(obj){
    companion object {
        private  const val serialVersionUID = 1961113268756435739L

    }

    /**
     * These must stay above init, because initializers run top to bottom and below it these keys
     * would still be null.
     */
    private val durationKey = "duration"
    private val contentTypeKey = "contentType"

    var baseItemType: BaseItem.BaseItemType = BaseItem.BaseItemType.UNKNOWN

    init {
        baseItemType = BaseItem.BaseItemType.getBaseItemTypeFromNetworkingValue(obj.optInt(contentTypeKey))
        this.duration = obj.optString(durationKey)
    }
}
