/*
 * Wraps a credit count, given directly or taken from a credits request response and converted to
 * Int.
 */
package com.obratia.core.data

import com.obratia.networking.requests.v6.CreditsRequest

class CreditsCountResponse {
    var creditsCount = 0

    constructor(response: CreditsRequest.Response) {
        this.creditsCount = response.creditsAvailable.toInt()
    }

    constructor(creditsCount: Int) {
        this.creditsCount = creditsCount
    }
}
