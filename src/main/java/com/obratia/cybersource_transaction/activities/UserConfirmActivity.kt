/*
 * Builds the confirmation screen from intent extras, each with a fallback. The entry bytes are
 * decoded with Utility.basicDecrypt into an EntryData, whose fields fill a multi-line summary
 * together with the optional title and total. The cancel and OK buttons set the activity result.
 * OK calls the bridge's checkout with the same bytes and token. The callbacks update views through
 * runOnUiThread, and success swaps in the payment complete layout.
 */
package com.obratia.cybersource_transaction.activities

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.obratia.cybersource_transaction.CyberSourcePaymentUI
import com.obratia.cybersource_transaction.CyberSourcePaymentUI.CyberSourceResponse
import com.obratia.cybersource_transaction.CyberSourcePaymentUI.CyberSourceUIError
import com.obratia.cybersource_transaction.Logger
import com.obratia.cybersource_transaction.R
import com.obratia.cybersource_transaction.Utility
import com.obratia.cybersource_transaction.data.ContentData
import com.obratia.cybersource_transaction.data.EntryData
import com.obratia.cybersource_transaction.data.PaymentData
import com.squareup.picasso.Picasso

/**
 * Second screen of the activity flow: shows the (resolved) billing address and the total, and on
 * OK checks out with the transient token from FormEntryActivity. A completed purchase shows the
 * payment complete screen, whose OK leaves the flow (RESULT_FLOW_COMPLETE); cancel or a fatal error
 * leaves it with RESULT_CANCELED.
 */
class UserConfirmActivity : TransactionFlowActivity() {

    companion object {
        /**
         * The value 2 differs from RESULT_OK (-1), RESULT_CANCELED (0) and RESULT_FIRST_USER (1).
         */
        const val RESULT_FLOW_COMPLETE = 2
        private const val TAG = "UserConfirmActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cybersource_user_confirm)

        // A missing token becomes an empty string and is passed to checkout as it is.
        val transientToken = intent.getStringExtra("TRANSIENT_TOKEN") ?: ""
        // The resolved address wins over the one first entered. The same bytes go to checkout, so
        // the summary shown and the order sent use one address. With neither extra, an empty array
        // is used.
        val entryDataBytes = intent.getByteArrayExtra("ENTRY_DATA_RESOLVED") ?: intent.getByteArrayExtra("ENTRY_DATA_ORIGINAL") ?: ByteArray(0)
        // as? gives null when an extra is missing or of another type. Each section is then left
        // out of the summary.
        val paymentData = intent.getSerializableExtra("PAYMENT_DATA") as? PaymentData
        val contentData = intent.getSerializableExtra("CONTENT_DATA") as? ContentData

        val entryData = EntryData()
        entryData.readData(Utility.basicDecrypt(entryDataBytes))
        val info = StringBuilder()
        // The result is a title line, a name line, two address lines, then postal code, city,
        // province and country, and finally a total such as "12.5 USD". A null currencyCode leaves
        // only the trailing space.
        contentData?.let { info.append(it.title).append("\n") }
        info.append("${entryData.firstName} ${entryData.lastName}\n")
        info.append("${entryData.address} ${entryData.address2}\n")
        info.append("${entryData.postalCode} ${entryData.city} ${entryData.province} ${entryData.country}")
        paymentData?.let { info.append("\n${it.totalAmount} ${it.currencyCode ?: ""}") }
        findViewById<TextView>(R.id.user_confirm_info).text = info

        // A null contentData makes isNullOrEmpty true, so no image is loaded.
        if (!contentData?.image.isNullOrEmpty()) {
            Picasso.get().load(contentData?.image).into(findViewById<ImageView>(R.id.user_confirm_image))
        }

        findViewById<Button>(R.id.user_confirm_cancel_button).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        val okButton = findViewById<Button>(R.id.user_confirm_ok_button)
        okButton.setOnClickListener {
            // Disabled while a checkout is running so that a second tap can't start another. It is
            // turned back on only after a non-fatal failure.
            okButton.isEnabled = false
            CyberSourcePaymentUI.getBridge().checkout(entryDataBytes, transientToken, object : CyberSourceResponse<ByteArray> {
                override fun onComplete(response: ByteArray?) {
                    // The bridge learns of the purchase before the screen changes.
                    CyberSourcePaymentUI.getBridge().onUIFlowComplete(CyberSourcePaymentUI.PaymentCompletionCode.PURCHASE_SUCCEEDED)
                    // The interface does not say which thread calls back, so view changes are
                    // posted to the UI thread.
                    runOnUiThread { showPaymentComplete() }
                }

                override fun onFailure(error: CyberSourceUIError) {
                    Logger.v(TAG, "checkout failed: $error")
                    runOnUiThread {
                        // A fatal error ends the activity with RESULT_CANCELED. A non-fatal one
                        // keeps the screen and lets the user try again.
                        if (error.isFatal) {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        } else {
                            okButton.isEnabled = true
                        }
                    }
                }
            })
        }
    }

    private fun showPaymentComplete() {
        // This replaces the whole layout, so the confirm screen's buttons and summary are gone.
        setContentView(R.layout.activity_cybersource_payment_complete)
        findViewById<Button>(R.id.payment_complete_ok_button).setOnClickListener {
            // The caller can tell a finished purchase from a cancel by this code.
            setResult(RESULT_FLOW_COMPLETE)
            finish()
        }
    }
}
