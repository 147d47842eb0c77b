/*
 * Turns a set of boolean availability flags into one ProductAvailability, which holds either a
 * playback transaction type or offers for EST credit redemption, EST purchase and TVOD rental. The
 * flags come from the primary constructor, where each defaults to false, or from a
 * ProductAvailabilityInputs. Callers use calculate, which runs the overridable
 * calculateProductAvailability and then logs the result, so a subclass can change the rules and
 * keep the logging. The flags are mutable and each call builds a new result.
 */
package com.obratia.core_ui.utility

import com.obratia.core.utility.Constants.TransactionType
import com.obratia.networking.Logger

open class ProductAvailabilityCalculator(
    var hasSVODTransactionType: Boolean = false,
    var hasSVODCapability: Boolean = false,
    var hasSubscription: Boolean = false,
    var hasESTTransactionType: Boolean = false,
    var hasESTOwnership: Boolean = false,
    var hasESTTransactionCapability: Boolean = false,
    var hasESTCreditCapability: Boolean = false,
    var redeemable: Boolean = false,
    var hasCredits: Boolean = false,
    var hasESTSku: Boolean = false,
    var hasESTPurchaseOption: Boolean = false,
    var hasTVODTransactionType: Boolean = false,
    var hasTVODOwnership: Boolean = false,
    var hasTVODSku: Boolean = false,
    var hasTVODTransactionCapability: Boolean = false,
    var hasTVODPurchaseOption: Boolean = false,
    var hasFVODTransactionType: Boolean = false,
    var hasFVODOwnership: Boolean = false,
    var hasTransactionCapability: Boolean = false
) {

    // region Constructors

    constructor(inputs: ProductAvailabilityInputs) : this() {
        this.hasSVODTransactionType = inputs.transactionTypeSVOD
        this.hasSVODCapability = inputs.capabilitySVOD
        this.hasSubscription = inputs.userHasSubscription

        this.hasESTTransactionType = inputs.transactionTypeEST
        this.hasESTOwnership = inputs.hasOwnershipEST
        // EST transaction capability is taken from the general capabilityTransaction input, not
        // from an EST-specific one.
        this.hasESTTransactionCapability = inputs.capabilityTransaction
        this.hasESTCreditCapability = inputs.capabilityCreditEST
        this.redeemable = inputs.isRedeemable
        this.hasCredits = inputs.userHasCredits
        // A SKU counts only when Utility.isEmptyOrNull rejects it, so null and empty strings both
        // give false, while purchase options below only need to be non-null.
        this.hasESTSku = !Utility.isEmptyOrNull(inputs.productSkuEST)
        this.hasESTPurchaseOption = inputs.purchaseOptionEST != null

        this.hasTVODTransactionType = inputs.transactionTypeTVOD
        this.hasTVODOwnership = inputs.hasOwnershipTVOD
        this.hasTVODSku = !Utility.isEmptyOrNull(inputs.productSkuTVOD)
        this.hasTVODTransactionCapability = inputs.capabilityTransactionTVOD
        this.hasTVODPurchaseOption = inputs.purchaseOptionTVOD != null

        this.hasFVODTransactionType = inputs.transactionTypeFVOD
        this.hasFVODOwnership = inputs.hasOwnershipFVOD
    }

    // endregion

    // region Inner Classes

    class ProductAvailability {
        /**
         * These defaults are what comes back when no rule matches, for example when every flag is
         * false: playback UNKNOWN and no offer.
         */
        var playbackAvailable: TransactionType = TransactionType.UNKNOWN
        var purchaseAvailable = false
        var rentalAvailable = false
        var productRedemptionAvailable = false
    }
    // endregion

    // region Helper Methods

    fun calculate(): ProductAvailability {
        val result = calculateProductAvailability()

        Logger.protectedLog(TAG, "productAvailability: ")
        Logger.protectedLog(TAG, "playbackAvailable: " + result.playbackAvailable)
        Logger.protectedLog(
            TAG,
            "productRedemptionAvailable: " + result.productRedemptionAvailable
        )
        Logger.protectedLog(TAG, "purchaseAvailable: " + result.purchaseAvailable)
        Logger.protectedLog(TAG, "rentAvailable: " + result.rentalAvailable)
        Logger.protectedLog(TAG, "--------------------------------------------------")

        return result
    }

    /**
     * Protected and open so subclasses can replace the decision rules; it logs every input flag,
     * then applies the checks in order and returns early once a playback type is set.
     */
    protected open fun calculateProductAvailability(): ProductAvailability {
        Logger.protectedLog(TAG, "--------------------------------------------------")
        Logger.protectedLog(TAG, "hasSVODTransactionType: " + hasSVODTransactionType)
        Logger.protectedLog(TAG, "hasSVODCapability: " + hasSVODCapability)
        Logger.protectedLog(TAG, "hasSubscription: " + hasSubscription)
        Logger.protectedLog(TAG, "--------------------------------------------------")
        Logger.protectedLog(TAG, "hasESTTransactionType: " + hasESTTransactionType)
        Logger.protectedLog(TAG, "hasESTOwnership: " + hasESTOwnership)
        Logger.protectedLog(TAG, "hasESTTransactionCapability: " + hasESTTransactionCapability)
        Logger.protectedLog(TAG, "redeemable: " + redeemable)
        Logger.protectedLog(TAG, "hasCredits: " + hasCredits)
        Logger.protectedLog(TAG, "hasESTSku: " + hasESTSku)
        Logger.protectedLog(TAG, "hasESTPurchaseOption: " + hasESTPurchaseOption)
        Logger.protectedLog(TAG, "--------------------------------------------------")
        Logger.protectedLog(TAG, "hasTVODTransactionType: " + hasTVODTransactionType)
        Logger.protectedLog(TAG, "hasTVODOwnership: " + hasTVODOwnership)
        Logger.protectedLog(TAG, "hasTVODSku: " + hasTVODSku)
        Logger.protectedLog(TAG, "hasTVODPurchaseOption: " + hasTVODPurchaseOption)
        Logger.protectedLog(TAG, "hasTVODTransactionCapability: " + hasTVODTransactionCapability)
        Logger.protectedLog(TAG, "--------------------------------------------------")

        val productAvailability = ProductAvailability()

        // conditions for playback availability (prioritized)
        // 1. SVOD transaction + capability + subscription
        if (hasSVODTransactionType && hasSVODCapability && hasSubscription) {
            // The SVOD rule is checked first and returns at once, so with an active subscription
            // no EST or TVOD offer is ever set, even when those flags would qualify.
            productAvailability.playbackAvailable =
                TransactionType.getTransactionTypeFromInteger(2)
            return productAvailability
        }

        // 2. EST transaction
        if (hasESTTransactionType) {
            // 3. EST transaction + ownership
            if (hasESTOwnership) {
                // EST ownership also returns early and skips the TVOD checks; otherwise redemption
                // wins over purchase, so with redeemable and hasCredits true, purchaseAvailable
                // stays false even when capability, SKU and purchase option are all present.
                productAvailability.playbackAvailable =
                    TransactionType.getTransactionTypeFromInteger(1)
                return productAvailability
            } else if (redeemable && hasCredits) {
                // 4. EST redemption
                productAvailability.productRedemptionAvailable = true
            } else if (hasESTTransactionCapability && hasESTSku && hasESTPurchaseOption) {
                // 5. EST purchase
                productAvailability.purchaseAvailable = true
            }
        }

        // 6. TVOD transaction + ownership
        if (hasTVODTransactionType) {
            if (hasTVODOwnership) {
                // Offers set in the EST branch survive this early return: with EST type true, no
                // EST ownership, redeemable and credits, and then TVOD type and ownership true,
                // the result has playbackAvailable from integer 3 and productRedemptionAvailable
                // true.
                productAvailability.playbackAvailable =
                    TransactionType.getTransactionTypeFromInteger(3)
                return productAvailability
            } else if (hasTVODTransactionCapability && hasTVODSku && hasTVODPurchaseOption) {
                // 7. TVOD rental
                productAvailability.rentalAvailable = true
            }
        }
        // Reached when nothing is owned or subscribed; playback stays UNKNOWN, and EST and TVOD
        // offers can both be true, for example purchaseAvailable and rentalAvailable together.
        return productAvailability
    }

    // endregion

    companion object {
        /**
         * TAG lives in the companion as a var, so one assignment, such as from a subclass, changes
         * the log tag for every instance.
         */
        @JvmStatic
        protected var TAG: String = ProductAvailabilityCalculator::class.java.simpleName
    }
}
