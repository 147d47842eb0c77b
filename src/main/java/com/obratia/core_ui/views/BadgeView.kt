/*
 * A LinearLayout that inflates the badge_view layout into itself and shows badgeText in that
 * layout's TextView.
 */
package com.obratia.core_ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.obratia.core_ui.R

class BadgeView
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Chains to the primary constructor with no attributes and zero style values.
    constructor(context2: Context) : this(context2, null)

    constructor(context2: Context, attrs2: AttributeSet?) : this(context2, attrs2, 0)

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.badge_view, this, true)
    }

    // The initial "" goes straight to the backing field, so the TextView keeps its layout text
    // until badgeText is first assigned.
    var badgeText: String = ""
    set(value) {
        field = value
        // The text view is looked up from this view, so each badge updates its own text.
        findViewById<TextView>(R.id.badge_view_textview).text = value
    }
}
