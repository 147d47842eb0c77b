/*
 * Shared constants for the purchase flow. String keys name content, entry, payment and transaction
 * data, and the result fields reported back. Integer codes mark the outcome, and the transaction
 * type id is an integer too. Further string keys name the labels, messages and buttons on each
 * screen of the flow. Each value is a fixed string or integer, so any key used to store a value
 * and the key used to read it back must be the same constant.
 */
package com.obratia.cybersource_transaction.data

//Keys

const val MINUTE_DURATION = 60000

/**
 * These keys are matched as exact text, so renaming a value separates any place that stores data
 * under it from any place that reads it.
 */
const val CONTENT_DATA = "CONTENT_DATA"
const val ENTRY_DATA_KEY = "ENTRY_DATA_KEY"
const val PAYMENT_DATA_KEY = "PAYMENT_DATA_KEY"
const val BUTTON_ENABLER_KEY = "enabler"
const val MAX_CC_NUMBER_LENGTH = 24
const val TRANSACTION_ID = "TRANSACTION_ID"
const val TRANSACTION_TYPE_ID = "TRANSACTION_TYPE_ID"
const val PUBLIC_KEY = "PUBLIC_KEY"

//Response data

const val RESULT_ENTRY_DATA = "RESULT_ENTRY_DATA"
/**
 * Result keys for a failed outcome, holding an error code and a message.
 */
const val RESULT_ERROR_CODE = "RESULT_ERROR_CODE"
const val RESULT_ERROR_MESSAGE = "RESULT_ERROR_MESSAGE"

const val RESULT_TRANSIENT_TOKEN = "RESULT_TRANSIENT_TOKEN"

//Error codes
const val NO_ERROR = 100
/**
 * Error codes are consecutive integers starting at NO_ERROR (100), so 101 and 102 differ from the
 * success value and from each other.
 */
const val ERROR_CARD_ERROR = 101
const val CAPTURE_CONTEXT_ERROR = 102

//Transaction type ids
const val TVOD_TRANSACTION_TYPE_ID = 3
/**
 * From here on the constants are string keys naming on-screen text and buttons, even though they
 * sit under the transaction type heading.
 */
const val RENTAL_PRICE_LABEL = "rental_price_label"
const val PURCHASE_PRICE_LABEL = "purchase_price_label"
const val PURCHASE_TAX_LABEL = "purchase_tax_label"
const val PURCHASE_TOTAL_LABEL = "purchase_total_label"
const val PURCHASE_BACK_BUTTON = "purchase_back_button"
const val PURCHASE_NEXT_BUTTON = "purchase_next_button"
const val PURCHASE_CARD_DETAILS_LABEL = "purchase_card_details_label"
const val PURCHASE_NUMBER_ON_CARD_LABEL = "purchase_number_on_card_label"
const val PURCHASE_NAME_ON_CARD_LABEL = "purchase_name_on_card_label"
const val PURCHASE_DATE_ON_CARD_LABEL = "purchase_date_on_card_label"
const val PURCHASE_CCV_ON_CARD_LABEL = "purchase_ccv_on_card_label"
const val PURCHASE_BILLING_INFO_LABEL = "purchase_billing_info_label"
const val PURCHASE_PERSONAL_INFO_LABEL = "purchase_personal_info_label"
const val PURCHASE_FIRST_NAME_LABEL = "purchase_first_name_label"
const val PURCHASE_LAST_NAME_LABEL = "purchase_last_name_label"
const val PURCHASE_ADDRESS_ONE_LABEL = "purchase_address_one_label"
const val PURCHASE_ADDRESS_TWO_LABEL = "purchase_address_two_label"
const val PURCHASE_POSTAL_CODE_LABEL = "purchase_postal_code_label"
const val PURCHASE_CITY_LABEL = "purchase_city_label"
const val PURCHASE_STATE_LABEL = "purchase_state_label"
const val PURCHASE_EMAIL_LABEL = "purchase_email_label"
const val PURCHASE_EMAIL_ERROR_LABEL = "purchase_email_error_label"
const val PURCHASE_PHONE_NUMBER_LABEL = "purchase_phone_number_label"
const val PURCHASE_REVIEW_ORDER_LABEL = "purchase_review_order_label"
const val PURCHASE_TERMS_OF_SERVICE_LABEL = "purchase_terms_of_service_label"
const val PURCHASE_BUTTON = "purchase_button"
const val PURCHASE_ERROR_MESSAGE = "purchase_error_message"
const val PURCHASE_COUNTRY_LABEL = "purchase_country_label"
const val PURCHASE_ADDRESS_VALIDATION_HEADER = "purchase_address_validation_header"
const val PURCHASE_ADDRESS_VALIDATING_MESSAGE = "purchase_address_validating_message"
const val PURCHASE_ADDRESS_VALIDATED_MESSAGE = "purchase_address_validated_message"
const val PURCHASE_ADDRESS_VALIDATION_FAILED_HEADER = "purchase_address_validation_failed_header"
const val PURCHASE_ADDRESS_VALIDATION_FAILED_MESSAGE = "purchase_address_validation_failed_message"
const val PURCHASE_USE_VALIDATED_BUTTON = "purchase_use_validated_button"
const val PURCHASE_EDIT_DETAILS_BUTTON = "purchase_edit_details_button"
const val PURCHASE_ADDRESS_VALIDATION_ORIGINAL_LABEL = "purchase_address_validation_original_label"
const val PURCHASE_ADDRESS_VALIDATION_VERIFIED_LABEL = "purchase_address_validation_verified_label"
const val PURCHASE_PROCESSING_MESSAGE = "purchase_processing_message"

/**
 * Key for the country field's default value, kept apart from the label keys above it.
 */
const val PURCHASE_COUNTRY_DEFAULT_VALUE = "purchase_country_default_value"
