/*
 * Adapts a partner exit page item for data binding by copying its header, color, logo, studio and
 * link fields in init and exposing four bindable strings that notify on change. postProcess sets a
 * top margin from a dimension resource when a context is given, and onClick opens the partner exit
 * either with the studio and metadata or, when there is no studio, with the title and end card
 * link.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels

import android.app.Activity
import android.content.Context

import androidx.databinding.Bindable

import com.obratia.core.data.Metadata
import com.obratia.core.data.PageItems.PartnerExitPageItem
import com.obratia.core.data.Pages.Page
import com.obratia.core.data.Studio
import com.obratia.core_ui.data.PageItemMargins
import com.obratia.core_ui.utility.StringManager
import com.obratia.core_ui_page.BR
import com.obratia.core_ui_page.ModuleManagerPageUI
import com.obratia.core_ui_page.R

class PartnerExitPageItemViewModel(pageItem: PartnerExitPageItem,
                                   page: Page,
                                   index: Int) : PageItemViewModel(pageItem, page, index) {

    /**
     * Each bindable setter notifies with its own BR id so bound views pick up the new value.
     */
    @Bindable
    var backgroundColor: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.backgroundColor)
        }

    @Bindable
    var logoImageUrl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.logoImageUrl)
        }

    @Bindable
    var studioName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.studioName)
        }

    @Bindable
    var endCardLink: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.endCardLink)
        }

    /**
     * Set only in init, true when the end card link contains non-whitespace text.
     */
    var focusable : Boolean = true

    var metadata: Metadata? = null
    var studio: Studio? = null

    init {
        // A null header text falls back to the localized default string.
        title = pageItem.headerText ?: ModuleManagerPageUI.getHostBridge().stringManager.getString(StringManager.ID.discover_tv_series_leading_retailers)
        backgroundColor = pageItem.backgroundColor
        logoImageUrl = pageItem.imageUrl
        endCardLink = pageItem.endCardLink
        studioName = pageItem.studioName
        metadata = pageItem.metadata
        studio = pageItem.studio

        focusable = pageItem.endCardLink.isNotBlank()
    }

    override fun postProcess(context: Context?, page: Page?, pageItems: ArrayList<PageItemViewModel>?) {
        context?.let {
            // A fresh PageItemMargins replaces any earlier one, so only the top margin is set;
            // with a null context the margins stay unchanged.
            pageItemMargins = PageItemMargins()
            pageItemMargins.top = it.resources.getDimension(R.dimen.partner_exit_page_tv_details_margin_top).toInt()
        }
    }

    override fun onClick(activity: Activity?, position: Int, onFocusComplete: OnFocusComplete?) {
        // The studio takes precedence; title and endCardLink are used only when studio is null.
        studio?.let {
            ModuleManagerPageUI.getHostBridge().gotoPartnerExit(null, it, metadata)
        } ?: run {
            {
                ModuleManagerPageUI.getHostBridge().gotoPartnerExit(title, endCardLink)
            }()
        }
    }
}
