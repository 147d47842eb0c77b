package com.obratia.cybersource_transaction.utilities

import android.text.InputFilter
import android.text.Spanned

class CCNumberInputFilter : InputFilter {
    companion object {
        const val FIRST_SPACE_INDEX = 4
        const val SECOND_SPACE_INDEX = 9
        const val THIRD_SPACE_INDEX = 14
    }

    /**
     * This intercepts the characters entered into the credit card  number field and will
     * auto-place a space every 4 characters
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // A null source is replaced with an empty string, so nothing is inserted.
        if (source == null) return ""
        dest?.let {
            val currentText = it.toString().trim()

            // Past 24 characters the input is passed through unchanged
            if (currentText.length > 24) {
                return source
            } else if (source.length == 1 && (dstart == FIRST_SPACE_INDEX || dstart == SECOND_SPACE_INDEX || dstart == THIRD_SPACE_INDEX))
                return " $source"
        }
        return source
    }
}
