package com.obratia.core.data.buttons

import com.obratia.core.data.Product
import com.obratia.core.utility.Constants

/**
 * Button offering one product for sale: a TVOD product is offered as a rental, any other as a
 * purchase. The caller sets the price text.
 */
class PurchaseButton(index: Int, var product: Product?) : Button(index) {
    init {
        // A null product gives false here, so a button without a product is a purchase button.
        val isRental = product?.transactionTypeId == Constants.TransactionType.TVOD.value
        this.setActionType(if (isRental) Button.ActionType.RENT_PRODUCT else Button.ActionType.PURCHASE_PRODUCT)
        // Black text on a white background, like the playback buttons
        this.setTextColor(-16777216)
        this.setBackgroundColor(-1)
        // Action data is the product's SKU, empty when no product is known.
        this.setActionData(product?.sku ?: "")
    }
}
