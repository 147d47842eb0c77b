/*
 * Drives a menu icon with an optional progress badge through data binding. loadDynamicMenuConfig
 * pushes the icon, the paused flag and the percent from a config into bindable properties. The
 * progress setter then derives the percent text and the badge visibility, and the static binding
 * adapter hides the ImageView while the drawable is null.
 */
package com.obratia.core_ui.viewmodels

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.obratia.core_ui.BR
import com.obratia.core_ui.data.DynamicMenuConfig

class DynamicMenuIconViewModel(onClickListener: View.OnClickListener) : BaseViewModel(), View.OnClickListener {

    private val PERCENT_SYMBOL = "%"
    var layoutId: Int? = null
    var mDynamicMenuIcon: Drawable? = null

    @get:Bindable
    var progressIconVisible : Boolean = false
    set(visible) {
        field = visible
        notifyPropertyChanged(BR.progressIconVisible)
    }


    @get:Bindable
    var progressPaused: Boolean = false
        set(paused) {
            field = paused
            notifyPropertyChanged(BR.progressPaused)
        }
    /**
     * Starts at Int.MIN_VALUE so the badge stays hidden until a percent of 0 or more arrives; for
     * example, 42 sets progressText to "42%" and shows the badge, while -1 hides it.
     */
    @Bindable
    var progress : Int = Int.MIN_VALUE
    set(value) {
        field = value
        progressText = "$value$PERCENT_SYMBOL"
        progressIconVisible = value >= 0
        notifyPropertyChanged(BR.progress)
        notifyPropertyChanged(BR.progressText)
    }

    @Bindable
    var progressText : String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressText)
        }

    init {
        setOnClickListener(onClickListener)
    }

    fun loadDynamicMenuConfig(dynamicMenuConfig: DynamicMenuConfig) {
        dynamicMenuIcon = dynamicMenuConfig.navIcon
        progressPaused = dynamicMenuConfig.progressPaused
        progress = dynamicMenuConfig.progressPercent
    }


    /**
     * Backed by mDynamicMenuIcon; writing that field directly skips the binding notification.
     */
    @get:Bindable
    var dynamicMenuIcon: Drawable?
        get() = mDynamicMenuIcon
        private set(dynamicMenuIcon) {
            mDynamicMenuIcon = dynamicMenuIcon
            notifyPropertyChanged(BR.dynamicMenuIcon)
        }

    /**
     * Delegates to onClickListener, which init sets from the constructor argument.
     */
    override fun onClick(view: View?) {
        onClickListener.onClick(view)
    }

    companion object {

        @JvmStatic
        @BindingAdapter("dynamicIconDrawable")
        fun setDynamicIconDrawable(view: ImageView, dynamicIconDrawable: Drawable?) {
            if (dynamicIconDrawable == null) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.setImageDrawable(dynamicIconDrawable)
            }
        }
    }
}
