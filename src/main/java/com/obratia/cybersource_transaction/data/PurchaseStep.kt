package com.obratia.cybersource_transaction.data

import com.obratia.cybersource_transaction.R

/**
 * Represents the steps to purchase piece of content.
 */
enum class PurchaseStep(val stepIndex: Int, val fragmentId: Int) {
    /**
     * stepIndex counts from 1 in flow order; fragmentId ties each step to its screen.
     */
    CARD_DETAILS(1, R.id.purchase_flow_card_details), BILLING_INFO(2, R.id.purchase_flow_billing_info), REVIEW_ORDER(3, R.id.purchase_flow_review_order)
}
