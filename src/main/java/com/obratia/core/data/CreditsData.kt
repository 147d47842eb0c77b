/*
 * Holds a total credit count with its expiration dates and the latest of those dates.
 */
package com.obratia.core.data

import com.obratia.networking.data.CreditsExpirationDate

class CreditsData {

    var totalCredits = 0
    var creditsExpirationDates = ArrayList<CreditsExpirationDate>()
    var latestExpirationDate: Long = 0

    constructor(credits: Int, expirationDates: ArrayList<CreditsExpirationDate>) {
        totalCredits = credits
        creditsExpirationDates = expirationDates

        // Scans for the largest date. For example, dates 5, 9 and 3 give 9. An empty list leaves
        // the latest date at 0, which is also the value from the no-argument constructor.
        if (expirationDates.isNotEmpty()) {
            latestExpirationDate = creditsExpirationDates[0].expirationDate
            for (expirationDate in expirationDates) {
                if (expirationDate.expirationDate > latestExpirationDate) {
                    latestExpirationDate = expirationDate.expirationDate
                }
            }
        }
    }

    constructor()
}
