/*
 * Pairs a transaction id with a public key, compared by value.
 */
package com.obratia.cybersource_transaction.data

data class RefreshPaymentResponse(
    val transactionId: String,
    val publicKey: String
)
