/*
 * Checks card entry fields: an expiration date typed as MM/YYYY must name a real month whose last
 * day is still after today, and a CCV passes on length alone. Both checks are static and keep no
 * state.
 */
package com.obratia.cybersource_transaction.utilities

import java.time.LocalDate
import java.time.YearMonth

open class CardValidationUtil {
    companion object{
        private const val EXPIRATION_DATE_LENGTH = 7 // (MM/YYYY) 7 characters
        // Making sure the String is long enough to split by "/"
        const val EXPIRATION_DATE_SPLIT_SIZE = 2
        private const val EXPIRATION_MONTH_MIN = 1
        private const val EXPIRATION_MONTH_MAX = 12
        private const val CCV_LENGTH_MIN = 3
        private const val CCV_LENGTH_MAX = 4
        fun isExpirationDateValid(expirationDate: String): Boolean {
            // Only seven-character input is parsed, so "3/2030" fails while "03/2030" goes on to
            // be split.
            return if (expirationDate.isBlank() || expirationDate.length != EXPIRATION_DATE_LENGTH) false
            else {
                val dateArray = expirationDate.split("/")
                if (dateArray.size >= EXPIRATION_DATE_SPLIT_SIZE) {
                    if (dateArray[0].isBlank() || dateArray[1].isBlank()) return false

                    // Non-numeric parts such as "ab/2030" return false.
                    val expirationMonth = dateArray[0].toIntOrNull() ?: return false
                    val expirationYear = dateArray[1].toIntOrNull() ?: return false
                    (expirationMonth in EXPIRATION_MONTH_MIN..EXPIRATION_MONTH_MAX && isExpirationDateInFuture(
                        expirationYear,
                        expirationMonth
                    ))
                } else {
                    false
                }
            }
        }

        private fun isExpirationDateInFuture(expirationYear: Int, expirationMonth: Int): Boolean {
            // For "03/2030" this gives 2030-03-31, and isAfter is strict, so a card expiring this
            // month passes until its last day, when it already fails.
            val lastDateOfGivenMonth = YearMonth.of(expirationYear, expirationMonth).atEndOfMonth()
            return lastDateOfGivenMonth.isAfter(LocalDate.now())
        }

        /**
         * Any three or four characters pass, digits or not.
         */
        fun isCcvValid(ccv: String) =
            ccv.length in CCV_LENGTH_MIN..CCV_LENGTH_MAX
    }
}
