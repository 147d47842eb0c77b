/*
 * Runs a three-step purchase flow (card details, billing info, review order) inside a nested
 * navigation host, with its own Back and Next buttons driving the moves between child screens.
 * Each Next click first pulls the current child's input into entryData, cardDetails and
 * transientToken. It then advances one step, waits for tax calculation when leaving billing, or
 * checks out when no further step exists. Children receive this fragment as the "enabler" argument
 * and toggle the buttons through the ButtonEnabler properties. purchaseStep must always match the
 * destination shown, because both the button handlers and the data capture branch on it.
 */
package com.obratia.cybersource_transaction.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obratia.cybersource_transaction.CyberSourcePaymentUI
import com.obratia.cybersource_transaction.PaymentNetworkManager
import com.obratia.cybersource_transaction.R
import com.obratia.cybersource_transaction.Utility
import com.obratia.cybersource_transaction.data.ContentData
import com.obratia.cybersource_transaction.data.EntryData
import com.obratia.cybersource_transaction.data.PaymentData
import com.obratia.cybersource_transaction.data.PurchaseStep
import com.obratia.cybersource_transaction.data.RefreshPaymentResponse

class PurchaseFlowFragment : Fragment(), View.OnClickListener, ButtonEnabler {
	/**
	 * Marked transient because the fragment itself is put into Bundles with putSerializable, and
	 * the binding must not be serialized along with it.
	 */
	@Transient
	lateinit var binding: ViewDataBinding

	/**
	 * Captured when leaving the card step, and kept so a transient token can be created again
	 * later from the same card data.
	 */
	private var cardDetails: Map<String, Any>? = null
	/**
	 * Filled asynchronously by the card fragment's callback. While it is null, Next on the billing
	 * step and checkout both do nothing.
	 */
	private var transientToken: String? = null
	/**
	 * Set only from a successful calculateTax response, then handed to the review step.
	 */
	internal var paymentData: PaymentData? = null
	/**
	 * Collects the name from the card step and the address fields from the billing step across the
	 * whole flow.
	 */
	private var entryData: EntryData = EntryData()
	/**
	 * Read by onCreateView to choose the Next label, so a recreated view keeps the right text.
	 */
	var purchaseStep: PurchaseStep = PurchaseStep.CARD_DETAILS
	/**
	 * These view getters look the view up again on every access, so they only work once binding
	 * has been initialized in onCreateView.
	 */
	private val purchaseFlowBackButton: Button
		get() {
			return binding.root.findViewById(R.id.purchase_flow_back_button)
		}
	private val purchaseFlowNextButton: Button
		get() {
			return binding.root.findViewById(R.id.purchase_flow_next_button)
		}
	private val stepOneLabel: TextView
		get() {
			return binding.root.findViewById(R.id.step_one_label)
		}
	private val stepTwoLabel: TextView
		get() {
			return binding.root.findViewById(R.id.step_two_label)
		}
	private val stepThreeLabel: TextView
		get() {
			return binding.root.findViewById(R.id.step_three_label)
		}
	private val purchaseFlowStepIndicatorOne: View
		get() {
			return binding.root.findViewById(R.id.purchase_flow_step_indicator_one)
		}
	private val purchaseFlowStepIndicatorTwo: View
		get() {
			return binding.root.findViewById(R.id.purchase_flow_step_indicator_two)
		}
	private val purchaseFlowStepIndicatorThree: View
		get() {
			return binding.root.findViewById(R.id.purchase_flow_step_indicator_three)
		}
	private val purchaseFlowStepConnectorOne: View
		get() {
			return binding.root.findViewById(R.id.purchase_flow_step_connector_one)
		}
	private val purchaseFlowStepConnectorTwo: View
		get() {
			return binding.root.findViewById(R.id.purchase_flow_step_connector_two)
		}
	/**
	 * The public key is read from arguments on every access, so a key written by
	 * refreshPaymentSession is picked up here.
	 */
	private val publicKey: String?
		get() {
			return arguments?.getString("PUBLIC_KEY")
		}
	private val contentData: ContentData?
		get() {
			val serializable = arguments?.getSerializable("CONTENT_DATA")
			if (serializable is ContentData) {
				return serializable
			}
			return null
		}
	private val transactionTypeId: Int?
		get() {
			// getInt gives 0 when the key is absent; the result is null only when there are no
			// arguments at all.
			return arguments?.getInt("TRANSACTION_TYPE_ID")
		}
	internal val stringMap: Map<String, String>
		get() {
			// A key missing from the bridge's map yields null, which leaves the label text empty.
			return CyberSourcePaymentUI.bridge.stringMap
		}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The existing binding is reused when the view is recreated, for example after returning
		// from the back stack, so view state survives.
		if (!this::binding.isInitialized) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_flow, container, false)
		}

		purchaseFlowBackButton.setOnClickListener(this)
		purchaseFlowNextButton.setOnClickListener(this)
		// Each child screen must enable Next through isNextBtnEnabled once its input is
		// acceptable.
		purchaseFlowNextButton.setEnabled(false)
		stepOneLabel.text = stringMap["purchase_card_details_label"]
		stepTwoLabel.text = stringMap["purchase_billing_info_label"]
		stepThreeLabel.text = stringMap["purchase_review_order_label"]

		if (purchaseStep == PurchaseStep.REVIEW_ORDER) {
			purchaseFlowNextButton.text = stringMap["purchase_button"]
		} else {
			purchaseFlowNextButton.text = stringMap["purchase_next_button"]
		}

		purchaseFlowBackButton.text = stringMap["purchase_back_button"]
		val args = Bundle()
		// The start destination gets the same enabler argument that navigateToNextStep passes to
		// every later destination.
		args.putSerializable("enabler", this)
		val navController =
			childFragmentManager.findFragmentById(R.id.nav_host_fragment_container)?.findNavController()
		navController?.setGraph(R.navigation.purchase_flow_nav_graph, args)

		return binding.root
	}

	override fun onClick(v: View?) {
		v?.let {
			if (v.id == R.id.purchase_flow_next_button) {
				retrieveDataFromCurrentStep()
				// Leaving billing never advances directly: it needs a token and a successful tax
				// call. If transientToken is still null, the click has no effect.
				if (purchaseStep.stepIndex == PurchaseStep.BILLING_INFO.stepIndex) {
					transientToken?.let { token ->
						// The address has to be validated and taxed before the order can be reviewed
						calculateTax(entryData, token) { completed ->
							if (completed) {
								navigateToNextStep(PurchaseStep.REVIEW_ORDER)
							}
						}
					}
				} else {
					// With no step at the current index + 1, as on the last step, the click
					// becomes a checkout instead of a move.
					stepFromIndex(this.purchaseStep.stepIndex + 1)?.let { nextStep ->
						navigateToNextStep(nextStep)
					} ?: run {
						checkOut()
					}
				}
			}

			if (v.id == R.id.purchase_flow_back_button) {
				// On the first step there is no step at index − 1, so the whole purchase flow is
				// popped from the parent's back stack.
				stepFromIndex(this.purchaseStep.stepIndex - 1)?.let {
					navigateToPreviousStep(it)
				} ?: run {
					parentFragmentManager.popBackStack()
				}
			}
		}
	}

	private fun navigateToNextStep(step: PurchaseStep) {
		// Next is disabled on every forward move; the new child has to re-enable it.
		this.purchaseFlowNextButton.setEnabled(false)
		this.setStepIndicatorUI(step.stepIndex)
		val navController =
			childFragmentManager.findFragmentById(R.id.nav_host_fragment_container)?.findNavController()
		this.purchaseStep = step
		val args = Bundle()
		if (step.stepIndex == PurchaseStep.REVIEW_ORDER.stepIndex) {
			args.putSerializable("CONTENT_DATA", contentData)
			args.putSerializable("PAYMENT_DATA_KEY", paymentData)
			args.putSerializable("TRANSACTION_TYPE_ID", transactionTypeId)
			purchaseFlowNextButton.text = stringMap["purchase_button"]
		} else if (step.stepIndex == PurchaseStep.BILLING_INFO.stepIndex) {
			// The billing screen receives entryData as JSON bytes run through
			// Utility.basicEncrypt, so the name fields are already filled in.
			args.putSerializable(
				"ENTRY_DATA_KEY",
				Utility.basicEncrypt(entryData.getJSON().toString().toByteArray())
			)
		} else {
			this.purchaseFlowNextButton.text = stringMap["purchase_next_button"]
		}

		args.putSerializable("enabler", this)
		navController?.navigate(step.fragmentId, args)
		this.purchaseFlowBackButton.text = stringMap["purchase_back_button"]
	}

	private fun navigateToPreviousStep(step: PurchaseStep) {
		if (step == PurchaseStep.CARD_DETAILS) {
			// This runs while purchaseStep is still BILLING_INFO, so the typed address is saved to
			// entryData before going back and is not lost.
			retrieveDataFromCurrentStep()
		}
		purchaseFlowNextButton.text = stringMap["purchase_next_button"]
		this.setStepIndicatorUI(step.stepIndex)
		this.purchaseStep = step
		val navController =
			childFragmentManager.findFragmentById(R.id.nav_host_fragment_container)?.findNavController()

		// navigateUp is posted to the UI thread, so it runs after purchaseStep and the indicators
		// have already been updated.
		activity?.runOnUiThread {
			navController?.navigateUp()
		}
	}

	/**
	 * Scans the enum for a matching stepIndex. The callers treat null as having gone past the
	 * first or last step.
	 */
	fun stepFromIndex(index: Int): PurchaseStep? {
		PurchaseStep.values().forEach {
			if (it.stepIndex == index) {
				return it
			}
		}

		return null
	}

	/**
	 * Selected indicators mark every step up to the index; a connector turns component_secondary
	 * once the step after it is reached. Nothing changes when the fragment is detached and context
	 * is null.
	 */
	private fun setStepIndicatorUI(index: Int) {
		val context = this.context ?: return
		if (index == PurchaseStep.CARD_DETAILS.stepIndex) {
			purchaseFlowStepIndicatorOne.background =
				AppCompatResources.getDrawable(context, R.drawable.step_indicator_selected)
			purchaseFlowStepIndicatorTwo.background =
				AppCompatResources.getDrawable(context, R.drawable.step_indicator_unselected)
			purchaseFlowStepIndicatorThree.background =
				AppCompatResources.getDrawable(context, R.drawable.step_indicator_unselected)
			purchaseFlowStepConnectorOne.setBackgroundColor(context.getColor(R.color.component_primary))
			purchaseFlowStepConnectorTwo.setBackgroundColor(context.getColor(R.color.component_primary))
		} else if (index == PurchaseStep.BILLING_INFO.stepIndex) {
			purchaseFlowStepIndicatorOne.background =
				AppCompatResources.getDrawable(context, R.drawable.step_indicator_selected)
			purchaseFlowStepIndicatorTwo.background =
				AppCompatResources.getDrawable(context, R.drawable.step_indicator_selected)
			purchaseFlowStepIndicatorThree.background =
				AppCompatResources.getDrawable(context, R.drawable.step_indicator_unselected)
			purchaseFlowStepConnectorOne.setBackgroundColor(context.getColor(R.color.component_secondary))
			purchaseFlowStepConnectorTwo.setBackgroundColor(context.getColor(R.color.component_primary))
		}else if (index == PurchaseStep.REVIEW_ORDER.stepIndex) {
			purchaseFlowStepIndicatorOne.background =
				AppCompatResources.getDrawable(context, R.drawable.step_indicator_selected)
			purchaseFlowStepIndicatorTwo.background =
				AppCompatResources.getDrawable(context, R.drawable.step_indicator_selected)
			purchaseFlowStepIndicatorThree.background =
				AppCompatResources.getDrawable(context, R.drawable.step_indicator_selected)
			purchaseFlowStepConnectorOne.setBackgroundColor(context.getColor(R.color.component_secondary))
			purchaseFlowStepConnectorTwo.setBackgroundColor(context.getColor(R.color.component_secondary))
		}
	}

	/**
	 * Both setters push the value straight onto the buttons, so they need the binding to be
	 * initialized.
	 */
	override var isNextBtnEnabled: Boolean = false
		set(value) {
			field = value
			purchaseFlowNextButton.setEnabled(value)
		}
	override var isBackBtnEnabled: Boolean = true
		set(value) {
			field = value
			purchaseFlowBackButton.setEnabled(value)
		}

	/**
	 * Each step branch copies that screen's input into this fragment. The card branch runs only
	 * when a public key exists; it asks for a token, and the token arrives later through the
	 * callback. The billing branch expects the current child to be a BillingInfoFragment, and its
	 * hard cast throws otherwise.
	 */
	private fun retrieveDataFromCurrentStep() {
		val currentFragment = getCurrentFragment()
		if (this.purchaseStep.stepIndex == PurchaseStep.CARD_DETAILS.stepIndex) {
			this.publicKey?.let { publicKey ->
				val cardFragment = currentFragment as? CardDetailsFragment
				cardFragment?.firstNameLastName?.let {
					this.entryData.firstName = it.firstName
					this.entryData.lastName = it.lastName
				}
				this.cardDetails = cardFragment?.cardDetails
				this.cardDetails?.let { cardDetails ->
					cardFragment?.getTransientToken(publicKey, cardDetails) { token ->
						this.transientToken = token
					}
				}
			}
		} else if (this.purchaseStep.stepIndex == PurchaseStep.BILLING_INFO.stepIndex) {
			val billingInfo = (currentFragment as BillingInfoFragment).getBillingInfo()
			this.entryData.address = billingInfo.address
			this.entryData.address2 = billingInfo.address2
			this.entryData.country = billingInfo.country
			this.entryData.province = billingInfo.province
			this.entryData.city = billingInfo.city
			this.entryData.postalCode = billingInfo.postalCode
		} else if (this.purchaseStep.stepIndex == PurchaseStep.REVIEW_ORDER.stepIndex) {
		}
	}

	/**
	 * Waits for the bridge's preload3DSFlowCompletion callback, then pops the nested stack back to
	 * the card details destination, keeping that destination. It also resets the step, the
	 * indicators and the Next label.
	 */
	internal fun navigateToCardDetails() {
		activity?.runOnUiThread {
			CyberSourcePaymentUI.bridge.preload3DSFlowCompletion {
				this.purchaseFlowNextButton.text = stringMap["purchase_next_button"]
				this.purchaseStep = PurchaseStep.CARD_DETAILS
				this.setStepIndicatorUI(this.purchaseStep.stepIndex)
				val navController =
					childFragmentManager.findFragmentById(R.id.nav_host_fragment_container)?.findNavController()

				navController?.popBackStack(
					PurchaseStep.CARD_DETAILS.fragmentId,
					false
				)
			}
		}
	}

	/**
	 * Returns the first fragment in the nav host's child manager; get(0) throws if that list is
	 * empty.
	 */
	private fun getCurrentFragment(): Fragment? {
		return childFragmentManager.findFragmentById(R.id.nav_host_fragment_container)?.childFragmentManager?.fragments?.get(
			0
		)
	}

	private fun checkOut() {
		// Checkout happens only on the review step and only once a token exists. Afterwards the
		// flow always returns to card details, refreshing the session first when the result asks
		// for it.
		if (this.purchaseStep.stepIndex == PurchaseStep.REVIEW_ORDER.stepIndex && getCurrentFragment() is ReviewOrderFragment) {
			transientToken?.let { token ->
				(getCurrentFragment() as? ReviewOrderFragment)?.checkOut(this.entryData, token) {
					if (it.requireSessionRefresh) {
						refreshPaymentSession(false) {
							navigateToCardDetails()
						}
					} else {
						navigateToCardDetails()
					}
				}
			}
		} else {
			Log.v(TAG, "Failed to checkout: Current fragment is not ReviewOrderFragment.")
		}
	}

	/**
	 * Shows a validating banner with duration 60000 before the request and replaces it with a
	 * validated banner on success. A null response counts as failure. Results are delivered on the
	 * UI thread; if the activity is gone, onComplete never runs.
	 */
	private fun calculateTax(
		entryData: EntryData,
		transientToken: String,
		onComplete: (success: Boolean) -> Unit
	) {
		CyberSourcePaymentUI.bridge.displayBanner(
			stringMap["purchase_address_validating_message"], 60000
		)
		PaymentNetworkManager.calculateTax(
			entryData,
			transientToken,
			object : CyberSourcePaymentUI.CyberSourceResponse<PaymentData?> {
				override fun onComplete(responseObject: PaymentData?) {
					activity?.runOnUiThread {
						responseObject?.let {
							paymentData = it
							CyberSourcePaymentUI.bridge.displayBanner(
								stringMap["purchase_address_validated_message"], null
							)
							onComplete(true)
						} ?: run {
							onComplete(false)
						}
					}
				}

				override fun onFailure(error: CyberSourcePaymentUI.CyberSourceUIError) {
					activity?.runOnUiThread {
						onComplete(false)
					}
				}
			})
	}

	private fun refreshPaymentSession(needsTransientToken: Boolean, onComplete: (token: String?) -> Unit) {
		CyberSourcePaymentUI.bridge.refreshPaymentSession(object :
			CyberSourcePaymentUI.CyberSourceResponse<RefreshPaymentResponse> {
			override fun onComplete(responseObject: RefreshPaymentResponse) {
				// Overwrites the stored key and transaction id so later reads of publicKey use the
				// refreshed session.
				arguments?.putString("PUBLIC_KEY", responseObject.publicKey)
				arguments?.putString("TRANSACTION_ID", responseObject.transactionId)
				if (needsTransientToken) {
					publicKey?.let {
						// If the public key or cardDetails is null, onComplete is never called on
						// this path.
						createTransientToken(it) { token ->
							onComplete(token)
						}
					}
				} else {
					onComplete(null)
				}

			}

			override fun onFailure(error: CyberSourcePaymentUI.CyberSourceUIError) {
				onComplete(null)
			}
		})
	}

	private fun createTransientToken(
		publicKey: String,
		onComplete: (token: String?) -> Unit,
	) {
		// Does nothing, and never calls onComplete, when no card details have been captured.
		cardDetails?.let { cardDetails ->
			PaymentNetworkManager.createTransientToken(
				publicKey,
				cardDetails
			) { token ->
				onComplete(token)
			}
		}
	}

	companion object {
		const val TAG = "purchase_flow_fragment_tag"

		@JvmStatic
		fun newInstance(
			publicKey: String?,
			transactionId: String?,
			contentData: ContentData?,
			transactionTypeId: Int
		) = PurchaseFlowFragment().apply {
			// These argument keys are the ones the property getters above read back.
			arguments = Bundle().apply {
				putString("PUBLIC_KEY", publicKey)
				putString("TRANSACTION_ID", transactionId)
				putSerializable("CONTENT_DATA", contentData)
				putInt("TRANSACTION_TYPE_ID", transactionTypeId)
			}
		}
	}
}
