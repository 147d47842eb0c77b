/*
 * Pairs the updated entry data with the payment data returned by address resolution.
 */
package com.obratia.cybersource_transaction

import com.obratia.cybersource_transaction.data.EntryData
import com.obratia.cybersource_transaction.data.PaymentData

data class ResolveAddressResponse(val entryData: EntryData, val paymentData: PaymentData? = null)
