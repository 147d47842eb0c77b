/*
 * Sends payment requests through the bridge from CyberSourcePaymentUI.getBridge() and uses the
 * Flex SDK to create a card token. Address resolution and tax calculation both turn EntryData into
 * JSON, encrypt the bytes with Utility.basicEncrypt, and send them with a transient token. Each
 * passes the outcome to the caller's listener, sending failures on unchanged. createTransientToken
 * builds a capture context from a JWT key and asks the SDK for a token string, reporting null on
 * any failure.
 */
package com.obratia.cybersource_transaction

import android.util.Pair

import com.cybersource.flex.android.CaptureContext
import com.cybersource.flex.android.FlexException
import com.cybersource.flex.android.FlexService
import com.cybersource.flex.android.TransientToken
import com.cybersource.flex.android.TransientTokenCreationCallback
import com.obratia.cybersource_transaction.data.EntryData
import com.obratia.cybersource_transaction.data.PaymentData

import kotlin.jvm.JvmStatic

object PaymentNetworkManager {

    @JvmStatic
    fun resolveAddress(
        entryData: EntryData,
        transientToken: String,
        responseListener: CyberSourcePaymentUI.CyberSourceResponse<ResolveAddressResponse>
    ) {
        // The request body is the encrypted bytes of the entry data's JSON string.
        CyberSourcePaymentUI.getBridge().resolveAddress(Utility.basicEncrypt(entryData.getJSON().toString().toByteArray()), transientToken, object :
            CyberSourcePaymentUI.CyberSourceResponse<Pair<ByteArray?, PaymentData?>?> {
            override fun onComplete(response: Pair<ByteArray?, PaymentData?>?) {
                // A fresh EntryData receives the decrypted first element; if that element or the
                // whole response is null, the address fields copied below are those of a new,
                // unfilled EntryData.
                val newData = EntryData()
                Logger.v("billing_info_fragment_tag", "Resolve address succeeded")
                response?.first?.let {
                    newData.readData(
                        Utility.basicDecrypt(it)
                    )
                }
                // Only these six address fields are overwritten on the caller's own object, so its
                // other fields keep their values.
                entryData.apply {
                    address = newData.address
                    address2 = newData.address2
                    country = newData.country
                    province = newData.province
                    city = newData.city
                    postalCode = newData.postalCode
                }
                // Hands back the same entryData instance, now changed, with the response's second
                // element, which may be null.
                responseListener.onComplete(
                    ResolveAddressResponse(
                        entryData,
                        response?.second
                    )
                )
            }

            override fun onFailure(error: CyberSourcePaymentUI.CyberSourceUIError) {
                Logger.v("billing_info_fragment_tag", "Resolve address failed with error: $error")
                responseListener.onFailure(error)
            }
        })
    }

    @JvmStatic
    fun calculateTax(
        entryData: EntryData,
        transientToken: String,
        responseListener: CyberSourcePaymentUI.CyberSourceResponse<PaymentData?>
    ) {
        // Encodes the request the same way as resolveAddress, but the bridge result is passed on
        // as is, with no decryption.
        CyberSourcePaymentUI.getBridge().calculateTax(Utility.basicEncrypt(entryData.getJSON().toString().toByteArray()), transientToken, object :
            CyberSourcePaymentUI.CyberSourceResponse<PaymentData?> {
            override fun onComplete(response: PaymentData?) {
                responseListener.onComplete(response)
            }

            override fun onFailure(error: CyberSourcePaymentUI.CyberSourceUIError) {
                Logger.v("billing_info_fragment_tag", "Tax Calculation failed with error: $error")
                responseListener.onFailure(error)
            }
        })
    }

    @JvmStatic
    fun createTransientToken(key: String, cardDetails: Map<String, Any?>, onComplete: ( token: String?) -> Unit) {
        try {
            // A key that cannot be parsed throws here and ends in the catch below, which reports
            // null.
            val captureContext = CaptureContext.fromJwt(key)
            FlexService.getInstance().createTokenAsyncTask(captureContext, cardDetails, object : TransientTokenCreationCallback {
                override fun onSuccess(response: TransientToken) {
                    Logger.v("card_details_fragment_tag", "credit card success")
                    val token = response.encoded
                    // The token itself is not logged
                    Logger.v("card_details_fragment_tag", "credit card success: token received")
                    onComplete(token)
                }

                override fun onFailure(error: FlexException) {
                    Logger.v("card_details_fragment_tag", "credit card failed! ${error.message} : ${error.localizedMessage}")
                    // Any SDK failure becomes null, so the caller cannot tell why no token
                    // arrived.
                    onComplete(null)
                }
            })
        } catch (e: Exception) {
            // Only exceptions thrown while parsing the key or starting the task reach this catch;
            // later failures come through onFailure.
            Logger.v("card_details_fragment_tag", "credit card failed! 102 :  " + e.localizedMessage)
            onComplete(null)
        }
    }

}
