/*
 * Collects and checks the card holder and card data on a data-bound form, then hands the card to
 * PaymentNetworkManager to be tokenized. onCreateView must run first, because it inflates the
 * binding that every property reads. It also sets localized hints from the bridge's string map,
 * installs the input filters, and adds one shared TextWatcher that pushes nextEnabled into the
 * ButtonEnabler passed in the arguments. Callers read firstNameLastName and cardDetails, then pass
 * a non-null cardDetails with the public key to getTransientToken.
 */
package com.obratia.cybersource_transaction.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.obratia.cybersource_transaction.CyberSourcePaymentUI
import com.obratia.cybersource_transaction.PaymentNetworkManager
import com.obratia.cybersource_transaction.R
import com.obratia.cybersource_transaction.data.BUTTON_ENABLER_KEY
import com.obratia.cybersource_transaction.data.EntryData
import com.obratia.cybersource_transaction.data.MAX_CC_NUMBER_LENGTH
import com.obratia.cybersource_transaction.data.PURCHASE_CCV_ON_CARD_LABEL
import com.obratia.cybersource_transaction.data.PURCHASE_DATE_ON_CARD_LABEL
import com.obratia.cybersource_transaction.data.PURCHASE_FIRST_NAME_LABEL
import com.obratia.cybersource_transaction.data.PURCHASE_LAST_NAME_LABEL
import com.obratia.cybersource_transaction.data.PURCHASE_NUMBER_ON_CARD_LABEL
import com.obratia.cybersource_transaction.databinding.FragmentCardDetailsBinding
import com.obratia.cybersource_transaction.utilities.CCNumberInputFilter
import com.obratia.cybersource_transaction.utilities.CardValidationUtil

/**
 * First step of the purchase flow: name on the card, card number, expiration date (MM/YYYY) and
 * CCV. Next is enabled while every entry is valid; the card details are turned into a Flex
 * transient token by the purchase flow.
 */
class CardDetailsFragment : Fragment() {

    /**
     * Set in onCreateView; reading any property below before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCardDetailsBinding
    /**
     * Null when the arguments lack a ButtonEnabler under BUTTON_ENABLER_KEY or hold another type
     * there; in that case edits never change the Next button.
     */
    private var buttonEnabler: ButtonEnabler? = null

    /**
     * Fetched from the bridge on every read rather than cached.
     */
    private val stringMap: Map<String, String>
        get() = CyberSourcePaymentUI.getBridge().getStringMap()

    /**
     * The field text with spaces removed; for example, "1234 5678" becomes "12345678".
     */
    private val cardNumber: String
        get() = binding.cardDetailsCardNumberEt.text.toString().replace(" ", "")

    /**
     * The names are only checked for presence (blank fails), and the card number only for being
     * non-empty after stripping. Expiration date and CCV go through CardValidationUtil, so
     * whatever it accepts enables Next.
     */
    private val nextEnabled: Boolean
        get() = binding.cardDetailsFirstNameEt.text?.isNotBlank() == true &&
                binding.cardDetailsLastNameEt.text?.isNotBlank() == true &&
                cardNumber.isNotEmpty() &&
                CardValidationUtil.isExpirationDateValid(binding.cardDetailsExpDateEt.text.toString()) &&
                CardValidationUtil.isCcvValid(binding.cardDetailsCcvEt.text.toString())

    /**
     * The name on the card, as first and last name of the entry data.
     */
    val firstNameLastName: EntryData
        get() = EntryData().apply {
            // A new EntryData is built on each read, and the names are taken exactly as typed,
            // surrounding spaces included.
            firstName = binding.cardDetailsFirstNameEt.text.toString()
            lastName = binding.cardDetailsLastNameEt.text.toString()
        }

    /**
     * The card in the Flex field paths, or null while an entry is not valid.
     */
    val cardDetails: Map<String, Any>?
        get() {
            // Guards the split below, so the date has passed isExpirationDateValid before it is
            // split on "/".
            if (!nextEnabled) {
                return null
            }
            // "MM/YYYY" splits into ["MM", "YYYY"], giving the month at index 0 and the year at
            // index 1.
            val expirationDate = binding.cardDetailsExpDateEt.text.toString().split("/")
            // Keys are dotted field paths. The number is sent without spaces and the security code
            // exactly as typed.
            return mapOf(
                "paymentInformation.card.number" to cardNumber,
                "paymentInformation.card.securityCode" to binding.cardDetailsCcvEt.text.toString(),
                "paymentInformation.card.expirationMonth" to expirationDate[0],
                "paymentInformation.card.expirationYear" to expirationDate[1]
            )
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_details, container, false)
        // as? yields null instead of throwing when the argument is missing or has the wrong type.
        buttonEnabler = arguments?.getSerializable(BUTTON_ENABLER_KEY) as? ButtonEnabler

        // A key absent from the string map yields a null hint.
        binding.cardDetailsFirstNameLayout.hint = stringMap[PURCHASE_FIRST_NAME_LABEL]
        binding.cardDetailsLastNameLayout.hint = stringMap[PURCHASE_LAST_NAME_LABEL]
        binding.cardDetailsCardNumberLayout.hint = stringMap[PURCHASE_NUMBER_ON_CARD_LABEL]
        binding.cardDetailsExpDateLayout.hint = stringMap[PURCHASE_DATE_ON_CARD_LABEL]
        binding.cardDetailsCcvLayout.hint = stringMap[PURCHASE_CCV_ON_CARD_LABEL]

        // Filters run in array order, so the length cap sees CCNumberInputFilter's output. The cap
        // counts the field text, spaces included, not the stripped number.
        binding.cardDetailsCardNumberEt.filters = arrayOf(CCNumberInputFilter(), InputFilter.LengthFilter(MAX_CC_NUMBER_LENGTH))
        binding.cardDetailsExpDateEt.filters = arrayOf(InputFilter.LengthFilter(resources.getInteger(R.integer.expiration_date_length)))
        binding.cardDetailsCcvEt.filters = arrayOf(InputFilter.LengthFilter(resources.getInteger(R.integer.ccv_max_length)))

        // One watcher serves all five fields, and after any edit it recomputes nextEnabled from
        // every field, not only the edited one.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // Until the first edit, this fragment does not set the button state at all.
                buttonEnabler?.isNextBtnEnabled = nextEnabled
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        listOf(binding.cardDetailsFirstNameEt, binding.cardDetailsLastNameEt, binding.cardDetailsCardNumberEt,
            binding.cardDetailsExpDateEt, binding.cardDetailsCcvEt).forEach { it.addTextChangedListener(watcher) }

        // The test-card picker is set up only when DEBUG_MODE is on; otherwise the spinner keeps
        // the visibility set by the layout.
        if (CyberSourcePaymentUI.DEBUG_MODE) {
            val spinner = binding.cardDetailsDebugSpinner
            spinner.visibility = View.VISIBLE
            spinner.adapter = ArrayAdapter.createFromResource(requireContext(), R.array.test_cards_array, R.layout.card_details_spinner_item)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Setting the text fires the watcher, so Next is re-evaluated. A null parent
                    // writes the string "null".
                    binding.cardDetailsCardNumberEt.setText(parent?.getItemAtPosition(position).toString())
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        return binding.root
    }

    /**
     * Tokenizes the card with the payment session's public key; onComplete gets null on failure.
     */
    fun getTransientToken(publicKey: String, cardDetails: Map<String, Any>, onComplete: (token: String?) -> Unit) {
        // The card map is taken as a parameter rather than read from cardDetails, so the caller
        // must check that property for null first.
        PaymentNetworkManager.createTransientToken(publicKey, cardDetails, onComplete)
    }

    companion object {
        const val TAG = "card_details_fragment_tag"
    }
}
