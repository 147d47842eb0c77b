/*
 * Shows an order review screen and can start the checkout. The fragment arguments supply the
 * content, payment, transaction type and button-state holder, and onCreateView uses them to fill
 * the labels and image. checkOut is called from outside once entry data and a transient token
 * exist. It locks both buttons, sends the encoded entry JSON through the bridge, and on failure
 * re-enables the buttons on the UI thread before passing the error to the caller. Label text comes
 * from the bridge's string map.
 */
package com.obratia.cybersource_transaction.fragments

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.obratia.cybersource_transaction.CyberSourcePaymentUI
import com.obratia.cybersource_transaction.Logger
import com.obratia.cybersource_transaction.R
import com.obratia.cybersource_transaction.Utility
import com.obratia.cybersource_transaction.data.ContentData
import com.obratia.cybersource_transaction.data.EntryData
import com.obratia.cybersource_transaction.data.PaymentData
import com.squareup.picasso.Picasso
import java.text.NumberFormat
import java.util.Currency

class ReviewOrderFragment : Fragment(), View.OnClickListener {
    /**
     * Set in onCreateView, and every view getter below reads it, so touching a view before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewDataBinding

    /**
     * Each view getter calls findViewById on every read; nothing is cached.
     */
    private val reviewOrderContentTitleLabel: TextView
        get() = binding.root.findViewById(R.id.review_order_content_title_label)
    private val reviewOrderRatingDescriptionLabel: TextView
        get() = binding.root.findViewById(R.id.review_order_rating_description_label)
    private val reviewOrderPurchasePriceLabel: TextView
        get() = binding.root.findViewById(R.id.review_order_purchase_price_label)
    private val reviewOrderPurchasePriceValue: TextView
        get() = binding.root.findViewById(R.id.review_order_purchase_price_value)
    private val reviewOrderTaxLabel: TextView
        get() = binding.root.findViewById(R.id.review_order_tax_label)
    private val reviewOrderTaxValue: TextView
        get() = binding.root.findViewById(R.id.review_order_tax_value)
    private val reviewOrderTotalPriceLabel: TextView
        get() = binding.root.findViewById(R.id.review_order_total_price_label)
    private val reviewOrderTotalPriceValue: TextView
        get() = binding.root.findViewById(R.id.review_order_total_price_value)
    private val reviewOrderTermsOfServiceLabel: TextView
        get() = binding.root.findViewById(R.id.review_order_terms_of_service_label)
    private val reviewOrderContentImage: ImageView
        get() = binding.root.findViewById(R.id.review_order_content_image)

    /**
     * The argument getters re-read the Bundle on each access, and "as?" yields null when a key is
     * missing or holds another type, so the dependent UI stays blank.
     */
    private val contentData: ContentData?
        get() {
            return this.arguments?.getSerializable("CONTENT_DATA") as? ContentData
        }
    private val paymentData: PaymentData?
        get() {
            return this.arguments?.getSerializable("PAYMENT_DATA_KEY") as? PaymentData
        }
    private val transactionTypeId: Int?
        get() {
            // Bundle.getInt returns 0 for a missing key, so this is null only when the arguments
            // Bundle itself is null.
            return this.arguments?.getInt("TRANSACTION_TYPE_ID")
        }
    private val buttonEnabler: ButtonEnabler?
        get() {
            return this.arguments?.getSerializable("enabler") as? ButtonEnabler
        }
    private val stringMap: Map<String, String>
        get() = CyberSourcePaymentUI.bridge.stringMap

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review_order, container, false)
        // Next becomes available as soon as the review view is built.
        this.buttonEnabler?.isNextBtnEnabled = true
        setUpUI()
        return binding.root
    }

    private fun setUpUI() {
        this.contentData?.image?.let {
            Picasso.get().load(it).into(reviewOrderContentImage)
        }

        this.reviewOrderContentTitleLabel.text = this.contentData?.title
        this.reviewOrderRatingDescriptionLabel.text = this.contentData?.description

        var tax = ""

        // Only the value 3 selects the rental label; any other value, including null or 0, gets
        // the purchase label.
        reviewOrderPurchasePriceLabel.text = if (transactionTypeId != null && transactionTypeId == 3) {
            stringMap["rental_price_label"]
        } else {
            stringMap["purchase_price_label"]
        }
        reviewOrderTotalPriceLabel.text = stringMap["purchase_total_label"]

        // Underlines the whole string (span 0 to length, flags 0); if the key is absent the label
        // keeps its layout text.
        stringMap["purchase_terms_of_service_label"]?.let {
            val content = SpannableString(it)
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            reviewOrderTermsOfServiceLabel.text = content
        }


        // Builds rating plus " | genre" for each genre, e.g. "PG", [Drama, Comedy] gives "PG |
        // Drama | Comedy"; a null rating concatenates as "null".
        var subTitle: String? = this.contentData?.rating

        this.contentData?.genres?.let {
            for (genre in it) {
                subTitle += " | $genre"
            }
        }

        // The tax label stays an empty string when the key is absent.
        stringMap["purchase_tax_label"]?.let {
            tax = it
        }

        // Without payment data the three value labels keep their layout text.
        this.paymentData?.let { data ->
            reviewOrderPurchasePriceValue.text = formatCurrency(data.currencyCode, data.price)
            reviewOrderTaxValue.text = formatCurrency(data.currencyCode, data.taxAmount)
            reviewOrderTotalPriceValue.text = formatCurrency(data.currencyCode, data.totalAmount)
        }

        reviewOrderTaxLabel.text = tax


        //set up event listener's
        this.reviewOrderTermsOfServiceLabel.setOnClickListener(this)
    }

    /**
     * Uses the default locale's currency format capped at two decimals, e.g. "USD", 9.5 in a US
     * locale gives "$9.50". An unknown code makes Currency.getInstance throw
     * IllegalArgumentException, which is logged, and the locale's own currency is kept.
     */
    private fun formatCurrency(currencyCode: String?, value: Double) : String {
        val numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.maximumFractionDigits = 2
        try {
            currencyCode?.let {
                numberFormat.currency = Currency.getInstance(currencyCode)
            }
        } catch (e: IllegalArgumentException) {
            Logger.v("", "Error ${e.message}")
        }
        return numberFormat.format(value).toString()
    }

    fun checkOut(entryData: EntryData, transientToken: String, onCardFail:(CyberSourcePaymentUI.CyberSourceUIError) -> Unit) {
        // The processing banner is shown before the request is sent.
        CyberSourcePaymentUI.bridge.displayBanner(stringMap["purchase_processing_message"], 60000)
        // Both buttons are locked so the user cannot leave the screen while the request is
        // pending.
        this.buttonEnabler?.isNextBtnEnabled = false
        this.buttonEnabler?.isBackBtnEnabled = false

        // Entry JSON is turned into UTF-8 bytes and passed through Utility.basicEncrypt, then sent
        // with the token.
        CyberSourcePaymentUI.bridge.checkout(Utility.basicEncrypt(entryData.getJSON().toString().toByteArray()), transientToken, object : CyberSourcePaymentUI.CyberSourceResponse<ByteArray>{
            override fun onComplete(responseObject: ByteArray) {
                // On success the whole UI flow ends, and the buttons are left disabled.
                CyberSourcePaymentUI.bridge.onUIFlowComplete(CyberSourcePaymentUI.PaymentCompletionCode.PURCHASE_SUCCEEDED)
            }

            override fun onFailure(error: CyberSourcePaymentUI.CyberSourceUIError) {
                // A failure may arrive off the main thread, so the work is posted to the UI
                // thread. If the fragment has no activity, the buttons stay locked and onCardFail
                // is never called.
                activity?.runOnUiThread {
                    buttonEnabler?.isNextBtnEnabled = true
                    buttonEnabler?.isBackBtnEnabled = true
                    onCardFail(error)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Only the terms label registers this listener, so other ids do nothing.
        when(v?.id) {
            R.id.review_order_terms_of_service_label -> {
                CyberSourcePaymentUI.bridge.showTermsOfService()
            }
        }
    }
}
