/*
 * Holds the inputs used to decide what a product offers and what the user owns, as plain mutable
 * properties with no logic of their own. Callers fill in the capability, ownership, subscription,
 * SKU and purchase option properties before reading them back. The flags and their matching
 * objects, such as hasOwnershipTVOD and TVODOwnership, are separate properties, so a caller must
 * set each pair together for them to agree.
 */
package com.obratia.core_ui.utility

import com.obratia.core.UserDataManager
import com.obratia.core.data.Ownership
import com.obratia.core.data.Product
import com.obratia.transactionlibrary.TransactionManager

import java.util.ArrayList

class ProductAvailabilityInputs {
    /**
     * Starts at Integer.MIN_VALUE, so a caller can tell an assigned id from the default.
     */
    var overrideId = Integer.MIN_VALUE
    var capabilityTransaction: Boolean = false
    var capabilitySVOD: Boolean = false
    var capabilityTransactionEST: Boolean = false
    var capabilityTransactionSVOD: Boolean = false
    var capabilityTransactionTVOD: Boolean = false

    /**
     * The getter returns the backing list itself, so a caller that adds to the result changes this
     * object's list.
     */
    var capabilityDownloadTransactionTypes: ArrayList<Int> = arrayListOf()
            get() = field
    var capabilityDownloadEST: Boolean = false
    var capabilityDownloadSVOD: Boolean = false
    var capabilityDownloadTVOD: Boolean = false
    var capabilityDownloadFVOD: Boolean = false
    var capabilityCreditEST: Boolean = false

    var userHasCredits: Boolean = false

    var isRedeemable: Boolean = false

    /**
     * Nullable but starts as an empty list, so readers must handle both null and empty.
     */
    var ownerships: ArrayList<Ownership>? = arrayListOf()
    var primaryOwnership: Ownership? = null
    /**
     * Like the download list, this returns the live list rather than a copy.
     */
    var ownershipTransactionTypes: ArrayList<Int> = arrayListOf()
            get() = field
    var hasOwnership: Boolean = false
    var hasOwnershipSVOD: Boolean = false
    var SVODOwnership: Ownership? = null
    var hasOwnershipTVOD: Boolean = false
    var TVODOwnership: Ownership? = null
    var hasOwnershipEST: Boolean = false
    var ESTOwnership: Ownership? = null
    var hasOwnershipFVOD: Boolean = false
    var FVODOwnership: Ownership? = null

    var userHasSubscription: Boolean = false

    var transactionTypeEST: Boolean = false
    var transactionTypeSVOD: Boolean = false
    var transactionTypeTVOD: Boolean = false
    var transactionTypeFVOD: Boolean = false

    var productSkuTVOD: String = ""
    var productSkuEST: String = ""

    var purchaseOptionProducts: ArrayList<Product> = arrayListOf()
    var purchaseOptionEST: TransactionManager.PurchaseOption? = null
    var purchaseOptionTVOD: TransactionManager.PurchaseOption? = null
    var purchaseProductEST: Product? = null
    var purchaseProductTVOD: Product? = null

    var playBackWindow: UserDataManager.PlaybackWindowVideoResponse? = null

    companion object {
        private val TAG = ProductAvailabilityInputs::class.java.simpleName
    }
}
