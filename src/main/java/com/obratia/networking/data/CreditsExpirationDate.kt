/*
 * Holds one voucher's credit expiry (a Long date, a code and a credit count) copied field by field
 * from the version-6 JSON model, and converts whole lists of those models.
 */
package com.obratia.networking.data

import com.obratia.networking.data.v6.CreditsExpirationDateV6

class CreditsExpirationDate {
    var expirationDate: Long = 0
    var voucherCode: String = ""
    var numCredits: Int = 0

    companion object {
        @JvmStatic
        fun getCreditsExpirationDates(creditsExpirationDateV6s: ArrayList<CreditsExpirationDateV6>): ArrayList<CreditsExpirationDate> {
            val creditExpirationDateArray = arrayListOf<CreditsExpirationDate>()
            creditsExpirationDateV6s.forEach {
                creditExpirationDateArray.add(CreditsExpirationDate(it))
            }
            return creditExpirationDateArray
        }
    }

    constructor()

    constructor(creditsExpirationDateV6: CreditsExpirationDateV6) {
        this.expirationDate = creditsExpirationDateV6.expirationDate
        this.voucherCode = creditsExpirationDateV6.voucherCode
        this.numCredits = creditsExpirationDateV6.numCredits
    }
}
