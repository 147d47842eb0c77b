/*
 * Receives click and focus-change callbacks, each naming the ButtonViewModel involved.
 */
package com.obratia.core_ui.listeners

import com.obratia.core_ui.viewmodels.ButtonViewModel

interface ButtonListener {
    fun onButtonClick(viewModel: ButtonViewModel)
    fun onButtonFocus(viewModel: ButtonViewModel, hasFocus: Boolean)
}
