/*
 * The base for every option row: a mutable check flag and a read-only label.
 */
package com.obratia.core_ui.view_options.options_view_models

abstract class OptionsViewModel(
    open var showCheck: Boolean,
    open val text: String
)
