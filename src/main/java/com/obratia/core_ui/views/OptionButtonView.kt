/*
 * Provides a LinearLayout option button whose label, icon, selected state and type are properties;
 * each setter stores the value and updates child views looked up by id in the inflated layout. The
 * data binding adapters pass XML attribute values straight into those setters. The selected setter
 * styles the container according to the current type, and the type setter reads the current
 * selected state to pick the SECONDARY opacity. Because of this, the result can depend on the
 * order in which the attributes are applied.
 */
package com.obratia.core_ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.obratia.core_ui.R
import com.obratia.core_ui.databinding.OptionButtonViewBinding

/**
 * A custom view that represents a button with a label, an optional icon, a type and a state defining if it's selected or not.
 *
 * The label, icon, selected state and type can be set through the data binding adapters declared in the companion object.
 */
class OptionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    companion object {
        /**
         * Each adapter assigns the matching property, so the view changes only through that
         * property's custom setter.
         */
        @BindingAdapter("app:optionText")
        @JvmStatic
        fun setText(view: OptionButtonView, text: String) {
            view.optionButtonText = text
        }

        @BindingAdapter("app:optionIcon")
        @JvmStatic
        fun setIcon(view: OptionButtonView, iconResourceId: Int) {
            view.optionButtonIcon = iconResourceId
        }

        @BindingAdapter("app:optionSelected")
        @JvmStatic
        fun setSelected(view: OptionButtonView, selected: Boolean) {
            view.optionButtonSelected = selected
        }

        @BindingAdapter("app:optionType")
        @JvmStatic
        fun setType(view: OptionButtonView, type: OptionButtonType) {
            view.optionButtonType = type
        }
    }

    /**
     * An enumeration class representing different types for an [OptionButtonView].
     */
    enum class OptionButtonType {
        MAIN,
        SECONDARY,
        OTHER
    }

    /**
     * Property initializers with default values write the backing fields directly and do not run
     * the setters, so nothing reads binding before init assigns it.
     */
    private var binding: OptionButtonViewBinding

    // Holds the label for the OptionButtonView
    var optionButtonText: String = ""
        set(text) {
            field = text
            // The text view is found by id on every assignment rather than through a cached
            // reference.
            binding.root.findViewById<TextView>(R.id.option_button_textview).text = text
        }

    // Holds the icon for the OptionButtonView; a negative value hides the icon
    var optionButtonIcon: Int = -1
        set(icon) {
            field = icon
            val iconImageView = binding.root.findViewById<ImageView>(R.id.option_button_icon_imageview)

            // Zero or any positive value is passed to setImageResource; -1, the default, and every
            // other negative value hide the icon with GONE, so it takes no layout space.
            if (icon > -1) {
                iconImageView.setImageResource(icon)
            } else {
                iconImageView.visibility = View.GONE
            }
        }

    // Holds the selected state of the OptionButtonView
    var optionButtonSelected: Boolean = false
        set(selected) {
            field = selected

            val arrowIcon = binding.root.findViewById<ImageView>(R.id.option_button_arrow_imageview)
            val optionButton = binding.root.findViewById<ConstraintLayout>(R.id.option_button_container)

            if (selected) {
                arrowIcon.visibility = View.VISIBLE

                // MAIN switches between two background drawables, SECONDARY changes only the
                // container opacity, and OTHER changes nothing except the arrow.
                if (optionButtonType == OptionButtonType.MAIN) {
                    optionButton.background = ContextCompat.getDrawable(context, R.drawable.button_style1_background)
                } else if (optionButtonType == OptionButtonType.SECONDARY) {
                    optionButton.alpha = ResourcesCompat.getFloat(context.resources, R.dimen.selected_secondary_option_opacity)
                }
            } else {
                // INVISIBLE keeps the arrow's space in the layout, so toggling selection does not
                // shift the other children.
                arrowIcon.visibility = View.INVISIBLE

                if (optionButtonType == OptionButtonType.MAIN) {
                    optionButton.background = ContextCompat.getDrawable(context, R.drawable.button_style2_background)
                } else if (optionButtonType == OptionButtonType.SECONDARY) {
                    optionButton.alpha = ResourcesCompat.getFloat(context.resources, R.dimen.unselected_secondary_option_opacity)
                }
            }
        }

    // Holds the type of the OptionButtonView
    var optionButtonType: OptionButtonType = OptionButtonType.MAIN
        set(type) {
            field = type

            val iconImageView = binding.root.findViewById<ImageView>(R.id.option_button_icon_imageview)
            val optionButton = binding.root.findViewById<ConstraintLayout>(R.id.option_button_container)
            val textView = binding.root.findViewById<TextView>(R.id.option_button_textview)

            when (type) {
                // MAIN and OTHER leave the child views exactly as they are.
                OptionButtonType.MAIN -> {
                }
                OptionButtonType.SECONDARY -> {
                    iconImageView.visibility = View.GONE
                    // Switching to SECONDARY sets the opacity that matches optionButtonSelected.
                    optionButton.background = ContextCompat.getDrawable(context, R.drawable.button_style4_background)
                    // For example, if optionButtonSelected is already true, switching to SECONDARY
                    // applies the selected opacity right away instead of waiting for the next
                    // selected assignment.
                    optionButton.alpha = ResourcesCompat.getFloat(
                        context.resources,
                        if (optionButtonSelected) R.dimen.selected_secondary_option_opacity else R.dimen.unselected_secondary_option_opacity
                    )


                    // The cast requires the text view's parent to be a ConstraintLayout; any other
                    // parent throws ClassCastException.
                    val optionButtonTextLayoutParam = textView.layoutParams as ConstraintLayout.LayoutParams
                    // The integer resource is used directly as a margin in pixels, with no dp
                    // conversion.
                    optionButtonTextLayoutParam.marginStart = context.resources.getInteger(R.integer.secondary_option_text_margin_start)
                    // Assigning the params back lets the view pick up the new margin.
                    textView.layoutParams = optionButtonTextLayoutParam
                }
                OptionButtonType.OTHER -> {
                }
            }
        }

    init {
        // attachToParent is true, so the inflated layout is added as a child of this view, and the
        // property setters find their views under binding.root.
        binding = OptionButtonViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
