/*
 * Rebuilds the parent calculator's ProductAvailability by overwriting its purchase, redemption,
 * rental and playback fields from inherited capability, ownership and credit flags. A verified
 * subscription (SVOD capability plus a subscription) suppresses purchase and redemption, and can
 * also suppress rental.
 */
package com.obratia.bravialounge.utils

import com.obratia.core.utility.Constants
import com.obratia.core_ui.utility.ProductAvailabilityCalculator
import com.obratia.core_ui.utility.ProductAvailabilityInputs

class BraviaProductAvailabilityCalculator(inputs: ProductAvailabilityInputs) : ProductAvailabilityCalculator(inputs) {
    override fun calculateProductAvailability(): ProductAvailability {
        // Fields of the parent's result other than the four set below are kept as the parent left
        // them.
        val productAvailability = super.calculateProductAvailability()
        var subscriptionActiveAndVerified = hasSVODCapability && hasSubscription

        //Subscription Validation
        productAvailability.purchaseAvailable = !subscriptionActiveAndVerified && !hasESTOwnership && hasTransactionCapability && hasESTTransactionCapability && hasESTTransactionType && (!redeemable || !hasCredits || !hasESTCreditCapability) && hasESTPurchaseOption && hasESTSku
        productAvailability.productRedemptionAvailable = !subscriptionActiveAndVerified && !hasESTOwnership && hasESTCreditCapability && hasESTTransactionType && redeemable && hasCredits
        // A verified subscription blocks rental only when nothing is owned. For example, a
        // subscription plus TVOD ownership still allows rental if the TVOD flags hold.
        productAvailability.rentalAvailable = !(subscriptionActiveAndVerified && !hasTVODOwnership && !hasESTOwnership && !hasFVODOwnership) && hasTransactionCapability && hasTVODTransactionCapability && hasTVODTransactionType && hasTVODPurchaseOption && hasTVODSku

        //Ownership Validation
        if (hasESTOwnership) {
            productAvailability.playbackAvailable = Constants.TransactionType.EST
        } else if (subscriptionActiveAndVerified) {
            productAvailability.playbackAvailable = Constants.TransactionType.SVOD
        } else if (hasTVODOwnership) {
            productAvailability.playbackAvailable = Constants.TransactionType.TVOD
        } else if (hasFVODOwnership) {
            productAvailability.playbackAvailable = Constants.TransactionType.FVOD
        } else {
            productAvailability.playbackAvailable = Constants.TransactionType.UNKNOWN
        }
        return productAvailability
    }
}
