package com.obratia.core_ui.utility

import com.obratia.networking.Logger
import java.util.regex.Pattern

object AuthUtil {

    // region Constants

    private val TAG = AuthUtil::class.java.simpleName
    /**
     * Case-insensitive matching lets the final two to four letter part be lowercase; longer
     * top-level labels fail validation.
     */
    private const val EMAIL_REGEX_EXPRESSION = "^[\\w\\.-]+([\\+]?[\\w]+)?@([\\w\\-]+\\.)+[A-Z]{2,4}$"
    private const val OBFUSCATION_CHARACTER = '*'
    private const val AT_SYMBOL = '@'
    private const val OBFUSCATION_LENGTH = 4

    // endregion

    // region Helper Methods

    private fun validateEmailAddress(emailAddress: String?): Boolean {
        // Null and empty input fail validation without compiling the pattern.
        return if (!emailAddress.isNullOrEmpty()) {
            val emailAddressPattern =
                Pattern.compile(EMAIL_REGEX_EXPRESSION, Pattern.CASE_INSENSITIVE)
            emailAddressPattern.matcher(emailAddress).matches()
        } else {
            false
        }
    }

    // endregion

    /**
     * Keeps the first character of the part before the 'at symbol', replaces the middle with
     * four obfuscation characters, keeps the last character of that part when it is longer
     * than one character, and appends everything from the 'at symbol' to the end.
     * Addresses that fail validation are returned unchanged.
     */
    @JvmStatic
    fun obfuscateEmail(email: String): String {
        // Invalid input is logged and returned as given, so callers can get the plain address
        // back.
        if (!validateEmailAddress(email)) {
            Logger.protectedError(TAG, "Failed to obfuscate email: Invalid email address")
            return email
        }

        // Validation guarantees an '@' with at least one character before it, so the index is at
        // least 1.
        val indexOfAt = email.indexOf(AT_SYMBOL)

        val userFront = email.substring(0, indexOfAt)
        val userBack = email.substring(indexOfAt)

        // get up the first character in the front of your email.
        var email = userFront[0].toString()

        // obfuscate the rest
        email += OBFUSCATION_CHARACTER.toString().repeat(OBFUSCATION_LENGTH)

        // make sure that the end portion isn't less than 1
        email += if (indexOfAt > 1) userFront[userFront.length - 1] else ""

        // get the at symbol all the way to the end
        email += userBack

        return email
    }
}
