/*
 * Holds the texts, styles and alignment flags that describe one popup, all mutable after
 * construction and Serializable so the whole object can go through Java serialization.
 */
package com.obratia.core_ui.data

import java.io.Serializable

class PopupContent @JvmOverloads constructor(
    var popupStyle: PopupStyle = PopupStyle.STYLE_1,
    var title: String? = null,
    var description: String? = null,
    var positiveMessage: String? = null,
    var alternativePositiveMessage: String? = null,
    var negativeMessage: String? = null,
    var otherText: String? = null,
    var alternativePositiveButtonCaption: String? = null,
    var positiveButtonStyle: PopupPositiveButtonStyle = PopupPositiveButtonStyle.STYLE_1,
    var descriptionCentered: Boolean = false,
    var otherTextCentered: Boolean = false,
    var descriptionTextAlignment: Int = 0,
    var maintenanceModeOverlay: Boolean = false
) : Serializable {

    enum class PopupStyle {
        STYLE_1, STYLE_2, BANNER, OTHER
    }

    enum class PopupPositiveButtonStyle {
        STYLE_1, REDEEM, OTHER
    }
}
