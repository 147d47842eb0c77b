/*
 * Decides which play, rent, buy and credit-redeem buttons to show for a product by reading the
 * availability inputs held in the inherited details. requestDetails notes that a request was made
 * and passes it to the superclass unchanged, and the getters and shouldDisplay helpers then read
 * details synchronously. shouldDisplayPlayButton gates the TVOD test, while isPlayableViaSVOD and
 * EST ownership gate both EST tests. When isReleaseBuild is false, the TVOD and EST purchase tests
 * do not require a purchase option.
 */
package com.obratia.core_ui.managers

import com.obratia.core.SessionManager
import com.obratia.core.data.Metadata
import com.obratia.core.data.Ownership
import com.obratia.core_ui.utility.ProductAvailabilityInputs
import com.obratia.core_ui.utility.ProductAvailabilityUtil
import com.obratia.core_ui.utility.Utility

@Deprecated("Improper use of paradigm, use BraviaProductAvailabilityCalculator instead")
open class BraviaProductAvailabilityUtil(var isReleaseBuild: Boolean) :
    ProductAvailabilityUtil() {

    // region Properties

    var detailsChecked = false

    // endregion

    // region Override Methods

    override fun requestDetails(
        id: Int, metadata: Metadata, refreshOwnership: Boolean,
        refreshCapability: Boolean, refreshProductSku: Boolean,
        refreshUserSubscription: Boolean, refreshCreditCount: Boolean,
        refreshAvailability: Boolean,
        response: SessionManager.ContentResponse<ProductAvailabilityInputs>
    ) {
        // Set before delegating, so it records that a request was started, not that it finished or
        // succeeded.
        detailsChecked = true
        super.requestDetails(
            id, metadata, refreshOwnership, refreshCapability, refreshProductSku,
            refreshUserSubscription, refreshCreditCount, refreshAvailability, response
        )
    }

    // endregion

    // region Getters / Setters

    val primaryOwnership: Ownership?
        get() {
            // Checks run in the order EST, SVOD, TVOD, FVOD, so the first true flag wins: with EST
            // and TVOD both owned, ESTOwnership is returned, and with none true the result is
            // null.
            if (details.hasOwnershipEST == true) {
                return details.ESTOwnership
            } else if (details.hasOwnershipSVOD == true) {
                return details.SVODOwnership
            } else if (details.hasOwnershipTVOD == true) {
                return details.TVODOwnership
            } else if (details.hasOwnershipFVOD == true) {
                return details.FVODOwnership
            }
            return null
        }

    // endregion

    // region Helper Methods

    fun shouldDisplayPlayButton(): Boolean {
        // FVOD ownership does not count here, only SVOD playability and TVOD or EST ownership.
        val shouldDisplayPlayButton = isPlayableViaSVOD
                || details.hasOwnershipTVOD
                || details.hasOwnershipEST
        return shouldDisplayPlayButton
    }

    val isPlayableViaSVOD: Boolean
        get() {
            val isPlayableViaSVOD = details.userHasSubscription &&
                    details.capabilitySVOD &&
                    details.transactionTypeSVOD
            return isPlayableViaSVOD
        }

    fun shouldDisplayTvodButton(): Boolean {
        // Besides a non-empty TVOD SKU, a purchase option is needed only in release builds: with
        // isReleaseBuild false and purchaseOptionTVOD null, that clause still passes.
        val shouldDisplayTvodButton =
            !shouldDisplayPlayButton() && details.capabilityTransaction
                    && details.capabilityTransactionTVOD && details.transactionTypeTVOD
                    && (details.purchaseOptionTVOD != null || !isReleaseBuild)
                    && !Utility.isEmptyOrNull(details.productSkuTVOD)
        return shouldDisplayTvodButton
    }

    fun shouldDisplayCreditEstButton(): Boolean {
        val shouldDisplayCreditEstButton = !isPlayableViaSVOD
                && !details.hasOwnershipEST
                && details.capabilityCreditEST
                && details.transactionTypeEST
                && details.isRedeemable
                && details.userHasCredits
        return shouldDisplayCreditEstButton
    }

    fun shouldDisplayEstPurchaseButton(): Boolean {
        // The middle clause is the negation of the credit test's redeemable, credits and
        // credit-capability checks, so this method and shouldDisplayCreditEstButton never both
        // return true.
        val shouldDisplayEstPurchaseButton = !isPlayableViaSVOD && !details.hasOwnershipEST
                && details.capabilityTransaction
                && details.capabilityTransactionEST
                && details.transactionTypeEST
                && ((!details.isRedeemable
                || !details.userHasCredits
                || !details.capabilityCreditEST) &&
                (details.purchaseOptionEST != null || !isReleaseBuild)
                ) && !Utility.isEmptyOrNull(details.productSkuEST)
        return shouldDisplayEstPurchaseButton
    }

    // endregion
}
