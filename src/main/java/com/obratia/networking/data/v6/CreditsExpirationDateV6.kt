/*
 * Reads one credit-expiration record from a JSON object, and the opt getters leave 0 or an empty
 * string when a key is missing, so construction does not throw.
 */
package com.obratia.networking.data.v6

import org.json.JSONObject

data class CreditsExpirationDateV6 (val creditExpirationJson: JSONObject) {
    companion object {
        private const val DATE_KEY = "date"
        private const val CODE_KEY = "code"
        private const val NUM_CREDITS_KEY = "numCredits"
    }

    var expirationDate: Long = 0
    var voucherCode: String = ""
    var numCredits: Int = 0

    init {
        this.expirationDate = creditExpirationJson.optLong(DATE_KEY)
        this.voucherCode = creditExpirationJson.optString(CODE_KEY)
        this.numCredits = creditExpirationJson.optInt(NUM_CREDITS_KEY)
    }
}
