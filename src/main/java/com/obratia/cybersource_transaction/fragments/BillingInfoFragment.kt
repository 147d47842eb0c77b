/*
 * Collects a billing address: the fragment decrypts a prefilled EntryData from its arguments,
 * labels its fields from the bridge's string map, and fills the country and region spinners from
 * asynchronous bridge lookups. Countries arrive first; once the country spinner is filled and an
 * item selected, regions for that country's code are fetched, and each later country selection
 * fetches them again. Text watchers, focus listeners and spinner callbacks all push nextEnabled
 * into the optional buttonEnabler taken from the arguments. getBillingInfo reads the views back
 * and maps the shown names to codes through the countries and regions maps.
 */
package com.obratia.cybersource_transaction.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obratia.cybersource_transaction.CyberSourcePaymentUI
import com.obratia.cybersource_transaction.CyberSourcePaymentUI.CyberSourceResponse
import com.obratia.cybersource_transaction.CyberSourcePaymentUI.CyberSourceUIError
import com.obratia.cybersource_transaction.R
import com.obratia.cybersource_transaction.Utility
import com.obratia.cybersource_transaction.data.EntryData

/**
 * Acts as the item-selected listener for both spinners; onItemSelected tells them apart by view
 * id.
 */
class BillingInfoFragment : Fragment(), AdapterView.OnItemSelectedListener {

    /**
     * Every view getter below goes through binding.root, so no view property may be read before
     * onCreateView assigns this.
     */
    lateinit var binding: ViewDataBinding
    /**
     * Assigned from the "enabler" argument in watchInputFields; while it is null, every button
     * update in this class does nothing.
     */
    var buttonEnabler: ButtonEnabler? = null
    /**
     * Keys are the display names shown in the country spinner, values the codes stored in
     * EntryData.country; replaced as a whole on each successful lookup.
     */
    private var countries: Map<String, String> = mapOf()
    /**
     * Country spinner items, kept in the iteration order of the countries map.
     */
    private var countryNames: MutableList<String> = mutableListOf()
    /**
     * Same shape for the selected country's regions; its values are the codes written to
     * EntryData.province.
     */
    private var regions: Map<String, String> = mapOf()
    private var regionNames: MutableList<String> = mutableListOf()
    /**
     * Decoded prefill, read only for the initial texts and default selections; getBillingInfo
     * builds a new instance instead of writing here.
     */
    private val entryData = EntryData()

    /**
     * True only when address one, city and postal code are non-empty and both spinners hold a
     * selection; address two is not checked. Recomputed from the views on every read.
     */
    private val nextEnabled: Boolean
        get() = billingInfoAddressOneEt.text?.isNotEmpty() == true &&
                    billingInfoCityEt.text?.isNotEmpty() == true &&
                    billingInfoPostalCodeEt.text?.isNotEmpty() == true &&
                         billingInfoCountryDropDown.selectedItem != null &&
                         billingInfoRegionDropDown.selectedItem != null

    /**
     * Each view getter calls findViewById on every access; nothing is cached.
     */
    private val billingInfoAddressOneLayout: TextInputLayout
        get() = binding.root.findViewById(R.id.billing_info_address_one_layout)
    private val billingInfoAddressOneEt: TextInputEditText
        get() = binding.root.findViewById(R.id.billing_info_address_one_et)
    private val billingInfoAddressTwoLayout: TextInputLayout
        get() = binding.root.findViewById(R.id.billing_info_address_two_layout)
    private val billingInfoAddressTwoEt: TextInputEditText
        get() = binding.root.findViewById(R.id.billing_info_address_two_et)
    private val billingInfoCountryLayout: LinearLayout
        get() = binding.root.findViewById(R.id.billing_info_country_border)
    private val billingInfoCountryDropDown: Spinner
        get() = binding.root.findViewById(R.id.billing_info_country_drop_down)
    private val billingInfoCountryLabel: TextView
        get() = binding.root.findViewById(R.id.billing_info_country_label)
    private val billingInfoRegionLayout: LinearLayout
        get() = binding.root.findViewById(R.id.billing_info_region_border)
    private val billingInfoRegionDropDown: Spinner
        get() = binding.root.findViewById(R.id.billing_info_region_drop_down)
    private val billingInfoRegionLabel: TextView
        get() = binding.root.findViewById(R.id.billing_info_region_label)
    private val billingInfoCityLayout: TextInputLayout
        get() = binding.root.findViewById(R.id.billing_info_city_layout)
    private val billingInfoCityEt: TextInputEditText
        get() = binding.root.findViewById(R.id.billing_info_city_et)
    private val billingInfoPostalCodeLayout: TextInputLayout
        get() = binding.root.findViewById(R.id.billing_info_postal_code_layout)
    private val billingInfoPostalCodeEt: TextInputEditText
        get() = binding.root.findViewById(R.id.billing_info_postal_code_et)

    /**
     * Fetched from the bridge on each read; a missing key yields a null hint or label.
     */
    private val stringMap: Map<String, String> get() {
        return CyberSourcePaymentUI.getBridge().getStringMap()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must come first, since all view getters depend on binding.
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_billing_info, container, false)

        // The cast throws if the argument is absent or not a ByteArray.
        val encryptedEntryData = arguments?.getSerializable("ENTRY_DATA_KEY") as ByteArray
        val unencryptedEntryData = Utility.basicDecrypt(encryptedEntryData)
        this.entryData.readData(unencryptedEntryData)

        billingInfoAddressOneLayout.hint = this.stringMap["purchase_address_one_label"]
        billingInfoAddressTwoLayout.hint = this.stringMap["purchase_address_two_label"]
        billingInfoRegionLabel.text = this.stringMap["purchase_state_label"]
        billingInfoCityLayout.hint = this.stringMap["purchase_city_label"]
        billingInfoPostalCodeLayout.hint = this.stringMap["purchase_postal_code_label"]
        billingInfoCountryLabel.text = this.stringMap["purchase_country_label"]
        // Listeners are attached before getCountries so the selections made when the spinners are
        // filled reach onItemSelected.
        billingInfoCountryDropDown.onItemSelectedListener = this
        billingInfoRegionDropDown.onItemSelectedListener = this
        // Must run before the setText calls and getCountries: it assigns buttonEnabler, and the
        // watchers it adds fire on the prefill below, refreshing the next-button state.
        this.watchInputFields()
        this.getCountries()

        billingInfoAddressOneEt.setText(this.entryData.address)
        billingInfoAddressTwoEt.setText(this.entryData.address2)
        billingInfoCityEt.setText(this.entryData.city)
        billingInfoPostalCodeEt.setText(this.entryData.postalCode)

        // The debug button fills sample values only once both spinners have adapters, that is
        // after both lookups have completed.
        if (CyberSourcePaymentUI.DEBUG_MODE) {
            val debugButton = binding.root.findViewById<View>(R.id.billing_info_debug_button) as? Button
            debugButton?.visibility = View.VISIBLE
            debugButton?.setOnClickListener {
                if (billingInfoRegionDropDown.adapter != null && billingInfoCountryDropDown.adapter != null) {
                    billingInfoAddressOneEt.setText("100 Example Street")
                    billingInfoCountryDropDown.setSelection(0)
                    // The region preset applies only when the first country has this exact name
                    // and the region name is found within the adapter's bounds.
                    if (billingInfoCountryDropDown.selectedItem.toString() == "United States Of America") {
                        val statePos = this.regionNames.indexOf("Pennsylvania")
                        if (statePos >= 0 && statePos < billingInfoRegionDropDown.adapter.count) {
                            billingInfoRegionDropDown.setSelection(statePos)
                        }
                    }
                    billingInfoCityEt.setText("Sampleton")
                    billingInfoPostalCodeEt.setText(("00000"))
                }
            }
        }

        return binding.root
    }

    private fun basicInputValidation(textInputLayout: TextInputLayout): Boolean {
        // The button state is refreshed on every call whichever field is checked, because
        // nextEnabled reads all fields.
        buttonEnabler?.isNextBtnEnabled = this.nextEnabled

        // Returns false for empty text; for non-empty text it returns true but leaves any error in
        // place, so callers clear it.
        if (textInputLayout.editText?.text.isNullOrEmpty()) {
            // A blank error text marks the focused field as invalid without showing a message.
            if (textInputLayout.editText?.hasFocus() == true) {
                textInputLayout.error = " "
            }
            return false
        }

        return true
    }

    private fun watchInputFields() {
        this.buttonEnabler = arguments?.getSerializable("enabler") as? ButtonEnabler

        // Fires on both gaining and losing focus; the result is ignored, so this only may mark the
        // field and refresh the button.
        billingInfoAddressOneEt.setOnFocusChangeListener { _, _ ->
            this.basicInputValidation(billingInfoAddressOneLayout)
        }

        // Once the text is non-empty the error is cleared; the empty case is marked by
        // basicInputValidation only while the field has focus.
        billingInfoAddressOneEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                buttonEnabler?.isNextBtnEnabled = nextEnabled
                if (basicInputValidation(billingInfoAddressOneLayout)) {
                    billingInfoAddressOneLayout.error = null
                }
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Same focus-and-text pattern as address one; address two gets no listener.
        billingInfoCityEt.setOnFocusChangeListener { _, _ ->
            this.basicInputValidation(billingInfoCityLayout)
        }

        billingInfoCityEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                buttonEnabler?.isNextBtnEnabled = nextEnabled
                if (basicInputValidation(billingInfoCityLayout)) {
                    billingInfoCityLayout.error = null
                }
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        billingInfoPostalCodeEt.setOnFocusChangeListener { _, _ ->
            this.basicInputValidation(billingInfoPostalCodeLayout)
        }

        billingInfoPostalCodeEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                buttonEnabler?.isNextBtnEnabled = nextEnabled
                if (basicInputValidation(billingInfoPostalCodeLayout)) {
                    billingInfoPostalCodeLayout.error = null
                }
            }
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Prevents the drop down menu from getting focus.
     */
    private fun avoidDropdownFocus(spinner: Spinner) {
        // Reads the private mPopup field of the platform or AppCompat spinner by reflection;
        // AppCompat uses its own ListPopupWindow class. Any exception is printed and ignored,
        // leaving the spinner unchanged.
        try {

            var spinnerClass: Class<*> = Spinner::class.java
            var popupClass: Class<*> = ListPopupWindow::class.java
            if (spinner is AppCompatSpinner) {
                spinnerClass = AppCompatSpinner::class.java
                popupClass = androidx.appcompat.widget.ListPopupWindow::class.java
            }

            // getDeclaredField looks only at the named class's own fields, so the class chosen
            // above must be the one that declares mPopup.
            val popupField = spinnerClass.getDeclaredField("mPopup")
            popupField.isAccessible = true
            val popup = popupField.get(spinner)
            if (popupClass.isInstance(popup)) {
                val popupWindowField = popupClass.getDeclaredField("mPopup")
                popupWindowField.isAccessible = true
                val popupWindow: Any? = popupWindowField.get(popup)
                // Focus is turned off only when the inner object really is a PopupWindow.
                if (popupWindow is PopupWindow) {
                    popupWindow.isFocusable = false
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun populateCountryDropDown() {
        avoidDropdownFocus(billingInfoCountryDropDown)
        // With no context (fragment detached) nothing happens, including the region fetch below.
        this.context?.let {
            billingInfoCountryDropDown.adapter = ArrayAdapter(it, android.R.layout.simple_list_item_1, countryNames)

            // Finds the first item whose code equals the prefilled country code. Example: a match
            // at item 3 selects 3; no match leaves -1 and selects 0.
            val defaultCountry = this.entryData.country
            var countryPosGuess = -1
            for (i in 0 until this.billingInfoCountryDropDown.adapter.count) {
                val countryName = billingInfoCountryDropDown.getItemAtPosition(i).toString()
                // getValue throws NoSuchElementException for a missing key; the names here are
                // keys of the same map.
                val countryCode = countries.getValue(countryName)
                if (countryCode == defaultCountry) {
                    countryPosGuess = i
                    break
                }
            }
            // A match at position 0 and no match both end at selection 0.
            if (countryPosGuess > 0) {
                this.billingInfoCountryDropDown.setSelection(countryPosGuess)
            } else {
                this.billingInfoCountryDropDown.setSelection(0)
            }
            // Requests regions for the selection just made; onItemSelected may fire for the same
            // selection and request them again.
            this.getRegions()
        }
    }

    private fun populateRegionDropDown() {
        avoidDropdownFocus(billingInfoRegionDropDown)
        this.context?.let {
            // The old adapter is cleared before the new list is attached.
            billingInfoRegionDropDown.adapter = null
            billingInfoRegionDropDown.adapter = ArrayAdapter(it, android.R.layout.simple_list_item_1, regionNames)

            // Same matching as for countries, against the prefilled province code.
            val defaultRegion = this.entryData.province
            var regionPosGuess = -1
            for (i in 0 until this.billingInfoRegionDropDown.adapter.count) {
                val regionName = billingInfoRegionDropDown.getItemAtPosition(i).toString()
                val regionCode = regions.getValue(regionName)
                if (regionCode == defaultRegion) {
                    regionPosGuess = i
                    break
                }
            }
            if (regionPosGuess > 0) {
                this.billingInfoRegionDropDown.setSelection(regionPosGuess)
            } else {
                this.billingInfoRegionDropDown.setSelection(0)
            }

        }
    }

    private fun getCountries() {
        // onComplete replaces the map and rebuilds the names; the spinner update is posted with
        // runOnUiThread and is skipped when no activity is attached.
        CyberSourcePaymentUI.getBridge().getCountries(object : CyberSourceResponse<Map<String, String>> {
            override fun onComplete(response: Map<String, String>) {
                countries = response
                countryNames = mutableListOf()

                for (country in countries) {
                    countryNames.add(country.key)
                }

                activity?.runOnUiThread {
                    populateCountryDropDown()
                }

                // Runs before the posted populate, so the spinner may still lack a selection here
                // and the next button stays off until a later callback.
                buttonEnabler?.isNextBtnEnabled = nextEnabled
            }

            override fun onFailure(error: CyberSourceUIError) {
                // A failure only disables the next button; the spinner keeps its previous content.
                buttonEnabler?.isNextBtnEnabled = false
            }
        })
    }

    private fun getRegions() {
        // With no country selected, nothing is fetched.
        val selectedItem = billingInfoCountryDropDown.selectedItem ?: return
        val selectedItemString = selectedItem.toString()

        // Throws if the selected name is not a key of the current countries map.
        val selectedCountry = this.countries.getValue(selectedItemString)

        CyberSourcePaymentUI.getBridge().getRegions(selectedCountry, object : CyberSourceResponse<Map<String, String>> {
            override fun onComplete(response: Map<String, String>) {

                regions = response
                regionNames = mutableListOf()

                for (region in regions) {
                    regionNames.add(region.key)
                }
                // Region names are sorted in natural String order; country names are not.
                regionNames.sort()

                activity?.runOnUiThread {
                    populateRegionDropDown()
                }

                buttonEnabler?.isNextBtnEnabled = nextEnabled
            }

            override fun onFailure(error: CyberSourceUIError?) {
                // As for countries, a failure disables next and leaves the region spinner as it
                // was.
                buttonEnabler?.isNextBtnEnabled = false
            }
        })
    }

    /**
     * Only the country spinner reloads regions; both spinners refresh the button state.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
        if (adapterView?.id == R.id.billing_info_country_drop_down) {
            this.getRegions()
        }
        buttonEnabler?.isNextBtnEnabled = nextEnabled
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    /**
     * Builds a fresh EntryData from the views, turning spinner names back into codes; a spinner
     * without a selection leaves that field at EntryData's default. Needs binding, so call it only
     * after onCreateView.
     */
    fun getBillingInfo(): EntryData {
        val newEntryData = EntryData()

        newEntryData.address = this.billingInfoAddressOneEt.text.toString()
        newEntryData.address2 = this.billingInfoAddressTwoEt.text.toString()
        if (this.billingInfoCountryDropDown.selectedItem != null) {
            newEntryData.country =
                this.countries.getValue(this.billingInfoCountryDropDown.selectedItem.toString())
        }
        if (this.billingInfoRegionDropDown.selectedItem != null) {
            newEntryData.province =
                this.regions.getValue(this.billingInfoRegionDropDown.selectedItem.toString())
        }
        newEntryData.city = this.billingInfoCityEt.text.toString()
        newEntryData.postalCode = this.billingInfoPostalCodeEt.text.toString()

        return newEntryData
    }

    /**
     * Disables the address, city and postal fields and the country spinner, swaps both spinner
     * borders to the disabled drawable and turns off both navigation buttons.
     */
    private fun disableBillingInfoEntry() {
        this.billingInfoAddressOneLayout.isEnabled = false
        this.billingInfoAddressTwoLayout.isEnabled = false
        this.billingInfoCountryDropDown.isEnabled = false
        this.context?.let {
            this.billingInfoCountryLayout.background = AppCompatResources.getDrawable(it, R.drawable.drop_down_border_disabled)
            this.billingInfoRegionLayout.background = AppCompatResources.getDrawable(it, R.drawable.drop_down_border_disabled)
        }
        this.billingInfoCityLayout.isEnabled = false
        this.billingInfoPostalCodeLayout.isEnabled = false

        buttonEnabler?.isNextBtnEnabled = false
        buttonEnabler?.isBackBtnEnabled = false
    }

    /**
     * Re-enables the fields and restores the normal borders; the next button follows nextEnabled,
     * and the back button is not touched here.
     */
    private fun enableBillingInfoEntry() {
        buttonEnabler?.isNextBtnEnabled = this.nextEnabled
        this.billingInfoAddressOneLayout.isEnabled = true
        this.billingInfoAddressTwoLayout.isEnabled = true
        this.billingInfoAddressTwoEt.isEnabled = true
        this.billingInfoCountryDropDown.isEnabled = true
        this.context?.let {
            this.billingInfoCountryLayout.background = AppCompatResources.getDrawable(it, R.drawable.drop_down_border)
            this.billingInfoRegionLayout.background = AppCompatResources.getDrawable(it, R.drawable.drop_down_border)
        }
        this.billingInfoCityLayout.isEnabled = true
        this.billingInfoPostalCodeLayout.isEnabled = true
    }

    companion object {
        const val TAG = "billing_info_fragment_tag"
    }
}
