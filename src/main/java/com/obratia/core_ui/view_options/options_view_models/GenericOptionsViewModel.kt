/*
 * A plain option row that holds only the check flag and the label.
 */
package com.obratia.core_ui.view_options.options_view_models

data class GenericOptionsViewModel(override var showCheck: Boolean, override val text: String) : OptionsViewModel(showCheck, text)
