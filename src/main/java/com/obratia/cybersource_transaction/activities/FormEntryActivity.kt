/*
 * Collects address, contact and card fields for one item, turns the card fields into a transient
 * token through the Flex SDK, then hands the encoded address and the token to the payment bridge
 * for resolution before opening the confirmation screen. onCreate reads the key and item from the
 * intent extras and wires the continue button; its handler calls createTransientToken, whose
 * callback builds EntryData from the form, encodes its JSON with Utility.basicEncrypt and passes
 * it to nextStep. The buttonsActivated flag is shared by the button handler, the token callback,
 * onResume and nextStep's failure path, so one submit runs at a time. errorCode and errorMessage
 * are written on token failure and read by the handler's log line.
 */
package com.obratia.cybersource_transaction.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.cybersource.flex.android.CaptureContext
import com.cybersource.flex.android.FlexException
import com.cybersource.flex.android.FlexService
import com.cybersource.flex.android.TransientToken
import com.cybersource.flex.android.TransientTokenCreationCallback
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

import java.util.HashMap

class FormEntryActivity : TransactionFlowActivity() {

    /**
     * Item shown at the top of the form and forwarded to the confirmation screen; it stays null
     * when the extra is missing or is not a ContentData.
     */
    var contentData: ContentData? = null
    /**
     * Registered in onCreate, because the Activity Result API needs registration before the
     * activity starts; nextStep launches the confirmation screen through it.
     */
    var nextStepLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        const val PUBLIC_KEY = "PUBLIC_KEY"
        /**
         * Passing either test key as the public key makes createTransientToken skip the SDK and
         * report an empty token or a failure at once.
         */
        const val TEST_KEY_SUCCESS = "TEST_KEY_SUCCESS"
        const val TEST_KEY_FAIL = "TEST_KEY_FAIL"
        const val CONTENT_DATA = "CONTENT_DATA"
        const val TRANSACTION_ID = "TRANSACTION_ID"

        /**
         * Values stored in errorCode; NO_ERROR is only the starting value.
         */
        const val NO_ERROR: Int = 100
        const val ERROR_CARD_ERROR: Int = 101
        const val CAPTURE_CONTEXT_ERROR: Int = 102

        const val RESULT_TRANSIENT_TOKEN: String = "RESULT_TRANSIENT_TOKEN"
        const val RESULT_ERROR_CODE: String = "RESULT_ERROR_CODE"
        const val RESULT_ERROR_MESSAGE: String = "RESULT_ERROR_MESSAGE"
        const val RESULT_ENTRY_DATA: String = "RESULT_ENTRY_DATA"

        private const val TAG = "PaymentActivity"
    }

    var errorCode:Int = NO_ERROR
    var errorMessage:String = ""

    /**
     * Gate against repeated taps; cleared when a submit starts and set again on token failure, on
     * a non-fatal resolve failure, or in onResume.
     */
    var buttonsActivated:Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cybersource_transaction)

        // Holds the capture-context JWT or one of the test keys; the click listener captures it.
        var keyString = intent.extras?.getString(PUBLIC_KEY)
        var transactionID = intent.extras?.getString(TRANSACTION_ID)
        contentData = intent.extras?.getSerializable(CONTENT_DATA) as? ContentData

        // result code 2 is also treated as a request to leave the flow
        nextStepLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, such as RESULT_OK, leaves this form on screen so the user can
            // submit again.
            if (it?.resultCode == Activity.RESULT_CANCELED || it?.resultCode == 2) {
                finish()
            }
        }

        // do UI layout
        findViewById<TextView>(R.id.entry_movie_name)?.text = contentData?.title
        var paymentImage = findViewById<ImageView>(R.id.entry_movie_image)

        // Picasso loads the image in the background and sets it into the view when ready.
        Picasso.get()
            .load(contentData?.image)
            .into(paymentImage)

        // debug-only buttons that prefill the form
        if (CyberSourcePaymentUI.DEBUG_MODE) {
            findViewById<Button>(R.id.entry_debug_address_1).visibility = View.VISIBLE
            findViewById<Button>(R.id.entry_debug_address_1).setOnClickListener {
                setDebugAddressEntry(1)
            }
            findViewById<Button>(R.id.entry_debug_address_2).visibility = View.VISIBLE
            findViewById<Button>(R.id.entry_debug_address_2).setOnClickListener {
                setDebugAddressEntry(2)
            }

            findViewById<Button>(R.id.entry_debug_card_1).visibility = View.VISIBLE
            findViewById<Button>(R.id.entry_debug_card_1).setOnClickListener {
                setDebugCardEntry(1)
            }
        }

        // The flag is cleared before tokenizing so further taps are ignored while the asynchronous
        // token request is in flight.
        findViewById<Button>(R.id.continue_button).setOnClickListener {
            if (buttonsActivated) {
                buttonsActivated = false
                if (keyString != null) {
                    createTransientToken(keyString) {
                        // A failed tokenization gives null; the button is re-enabled so the user
                        // can edit and try again.
                        if (it == null) {
                            Logger.v(TAG, "tokenization failed: $errorCode $errorMessage")
                            buttonsActivated = true
                            return@createTransientToken
                        }
                        val result = it
                        Logger.v(TAG, "finished with token:" + it)
                        // Only the token from this callback is carried forward; nextStep receives
                        // it as result.
                        val intent = Intent().putExtra(RESULT_TRANSIENT_TOKEN, it)
                        // Form values are read after tokenization succeeds, so what is sent is the
                        // form as it stood when the callback ran.
                        val entryData = EntryData().apply {
                            country   = findViewById<EditText>(R.id.entry_country)?.text.toString()
                            firstName = findViewById<EditText>(R.id.entry_first_name)?.text.toString()
                            lastName  = findViewById<EditText>(R.id.entry_last_name)?.text.toString()
                            address   = findViewById<EditText>(R.id.entry_address)?.text.toString()
                            address2  = findViewById<EditText>(R.id.entry_address2)?.text.toString()
                            postalCode= findViewById<EditText>(R.id.entry_postal_code)?.text.toString()
                            city      = findViewById<EditText>(R.id.entry_city)?.text.toString()
                            province  = findViewById<EditText>(R.id.entry_state)?.text.toString()
                            email     = findViewById<EditText>(R.id.entry_email)?.text.toString()
                        }
                        // The JSON string is turned into bytes and encoded; those same bytes later
                        // travel to the confirmation screen as ENTRY_DATA_ORIGINAL.
                        nextStep(Utility.basicEncrypt(entryData.getJSON().toString().toByteArray()), result)
                    }
                }
            }
        }
    }

    /**
     * Returning from the confirmation screen resumes this activity, so this is what lets the user
     * submit again after a successful resolve.
     */
    override fun onResume() {
        super.onResume()
        buttonsActivated = true
    }

    /**
     * Reads the card fields, builds the Flex field map, short-circuits the test keys, and
     * otherwise parses the key as a capture context and requests a token asynchronously.
     * onComplete receives the encoded token, or null after errorCode and errorMessage are set; the
     * TEST_KEY_FAIL path gives null without setting them.
     */
    fun createTransientToken(key:String?, onComplete: ((token: String?) -> Unit)) {
        var creditCardNumberText: String? = findViewById<EditText>(R.id.entry_card_number).text.toString() ?: ""
        var creditCardNumberMonth : CharSequence = findViewById<EditText>(R.id.entry_expire_month).text ?: ""
        var creditCardNumberYear : CharSequence = findViewById<EditText>(R.id.entry_expire_year).text ?: ""
        var creditCardNumberSecurityCode : CharSequence = findViewById<EditText>(R.id.entry_security_code).text ?: ""

        // Only the last four characters are logged; for a 16-digit number that is digits 13 to 16,
        // and a shorter entry is logged whole.
        Logger.v(TAG, "card ending ${creditCardNumberText?.takeLast(4)}")

        // Keys are the Flex field paths; every value is the field's plain text, with no validation
        // here.
        val keys: MutableMap<String, Any> = HashMap()
        keys["paymentInformation.card.number"] = creditCardNumberText.toString()
        keys["paymentInformation.card.securityCode"] = creditCardNumberSecurityCode.toString()
        keys["paymentInformation.card.expirationMonth"] = creditCardNumberMonth.toString()
        keys["paymentInformation.card.expirationYear"] = creditCardNumberYear.toString()

        // The empty string from TEST_KEY_SUCCESS is non-null, so the handler in onCreate goes on
        // to nextStep with an empty token.
        if (key == TEST_KEY_SUCCESS) {
            onComplete("")
            return
        } else if (key == TEST_KEY_FAIL) {
            onComplete(null)
            return
        }

        try {
            // A malformed or null key throws here and lands in the catch below as
            // CAPTURE_CONTEXT_ERROR.
            val captureContext: CaptureContext = CaptureContext.fromJwt(key)
            val flexService = FlexService.getInstance()
            var callback = object: TransientTokenCreationCallback {
                override fun onSuccess(response: TransientToken) {
                    Logger.v(TAG, "credit card success")
                    // The encoded token string is what is forwarded to onComplete and on to the
                    // bridge.
                    val data = response.getEncoded()
                    Logger.v(TAG, "credit card success:$data")
                    onComplete(data)
                }

                override fun onFailure(error: FlexException) {
                    Logger.v(TAG, "credit card failed! " + error.message + " : " + error.localizedMessage)
                    // The code and message are stored before onComplete(null) because the caller's
                    // log line reads them right away.
                    errorCode = ERROR_CARD_ERROR
                    errorMessage = error.localizedMessage ?: ""
                    onComplete(null)
                }
            }
            // Returns without waiting; the outcome arrives through onSuccess or onFailure.
            flexService.createTokenAsyncTask(captureContext, keys, callback)
        } catch (e: Exception) {
            // Covers failures from parsing the key, getting the service, or starting the request,
            // before any callback runs.
            errorCode = CAPTURE_CONTEXT_ERROR
            errorMessage = e.localizedMessage ?: ""
            onComplete(null)
        }
    }

    /**
     * Fills the card fields with fixed sample values for debug builds.
     */
    fun setDebugCardEntry(number:Int) {
        findViewById<EditText>(R.id.entry_card_number)?.setText("4111111111111111")
        findViewById<EditText>(R.id.entry_expire_month)?.setText("12")
        findViewById<EditText>(R.id.entry_expire_year)?.setText("2031")
        findViewById<EditText>(R.id.entry_security_code)?.setText("123")
    }

    /**
     * 2 selects the second sample address and any other value the first; address2 keeps the
     * EntryData default and is still written to its field.
     */
    fun setDebugAddressEntry(number:Int) {
        val entryData = EntryData()
        if (number == 2) {
            entryData.country   = "US"
            entryData.firstName = "John"
            entryData.lastName  = "Doe"
            entryData.address   = "42 Sample Road"
            entryData.postalCode= "12345"
            entryData.city      = "Testville"
            entryData.province  = "PA"
            entryData.email     = "tester@mail.example"
        } else {
            entryData.country   = "US"
            entryData.firstName = "John"
            entryData.lastName  = "Doe"
            entryData.address   = "100 Example Lane"
            entryData.postalCode= "54321"
            entryData.city      = "Sampletown"
            entryData.province  = "CA"
            entryData.email     = "tester@mail.example"
        }
        findViewById<EditText>(R.id.entry_country)?.setText(entryData.country)
        findViewById<EditText>(R.id.entry_first_name)?.setText(entryData.firstName)
        findViewById<EditText>(R.id.entry_last_name)?.setText(entryData.lastName)
        findViewById<EditText>(R.id.entry_address)?.setText(entryData.address)
        findViewById<EditText>(R.id.entry_address2)?.setText(entryData.address2)
        findViewById<EditText>(R.id.entry_postal_code)?.setText(entryData.postalCode)
        findViewById<EditText>(R.id.entry_city)?.setText(entryData.city)
        findViewById<EditText>(R.id.entry_state)?.setText(entryData.province)
        findViewById<EditText>(R.id.entry_email)?.setText(entryData.email)
    }

    /**
     * Asks the bridge to resolve the encoded address together with the token. On completion it
     * opens UserConfirmActivity with the token, the original bytes, the resolved bytes, the
     * PaymentData and the item; a null response leaves the resolved bytes and PaymentData extras
     * null. Success leaves buttonsActivated false until onResume.
     */
    internal fun nextStep(entryData: ByteArray, transientToken: String) {
        CyberSourcePaymentUI.getBridge().resolveAddress(entryData, transientToken, object : CyberSourceResponse<Pair<ByteArray, PaymentData>> {
            override fun onComplete(response: Pair<ByteArray, PaymentData>?) {
                val intent = Intent(this@FormEntryActivity, UserConfirmActivity::class.java)
                intent?.putExtra("TRANSIENT_TOKEN", transientToken)
                intent?.putExtra("ENTRY_DATA_ORIGINAL", entryData)
                intent?.putExtra("ENTRY_DATA_RESOLVED", response?.first)
                intent?.putExtra("PAYMENT_DATA", response?.second)
                intent?.putExtra("CONTENT_DATA", contentData)
                // Launching through the launcher routes the confirmation screen's result to the
                // callback registered in onCreate.
                nextStepLauncher?.launch(intent)
            }

            override fun onFailure(error: CyberSourceUIError) {
                // A fatal error closes the form; otherwise the button is re-enabled so the user
                // can correct the entry and retry.
                if (error.isFatal) {
                    finish()
                } else {
                    buttonsActivated = true
                }
            }
        } )
    }
}
