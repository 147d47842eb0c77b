package com.obratia.cybersource_transaction.data

import java.io.Serializable

/**
 * Price, tax and total of an order, in one currency, as the tax calculation returns them.
 */
class PaymentData : Serializable {
    /**
     * Null until set; amounts default to 0.0. Serializable lets the object travel as the
     * PAYMENT_DATA extra.
     */
    var currencyCode: String? = null
    var price: Double = 0.0
    var taxAmount: Double = 0.0
    var taxRate: Double = 0.0
    var taxableAmount: Double = 0.0
    var taxExemptAmount: Double = 0.0
    var totalAmount: Double = 0.0
}
