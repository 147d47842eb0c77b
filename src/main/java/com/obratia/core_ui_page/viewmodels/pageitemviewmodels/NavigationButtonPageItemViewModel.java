/*
 * Represents one navigation button on a page: it copies the button text and target link from its
 * page item and, when clicked, asks the host bridge to open that link. When focused, it hides the
 * top details area, speaks the button text followed by a "ready to select" string, and reports
 * back through the focus callback. After the page's item list is built, postProcess sets the
 * bottom margin by where this button sits among the other navigation buttons in that list. The
 * nested holder binds the model to its generated layout binding.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;

import androidx.databinding.Bindable;

import com.obratia.core.data.PageItems.NavigationButtonPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.PageItemMargins;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.data.OnFocusCompleteResponse;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.databinding.NewPageItemNavigationButtonBinding;

import java.util.ArrayList;

/**
 * ViewModel for the Navigation Button {@link NavigationButtonPageItem}.
 */

public class NavigationButtonPageItemViewModel extends PageItemViewModel {
    protected String mButtonText;
    protected String mNavigationLink;
    /**
     * Assigned to mBottomOffset in the constructor after super(...) has set the default of 65, so
     * navigation buttons end up with -300 instead.
     */
    protected final int NAVIGATION_BUTTON_OFFSET = -300;

    public final static int NAVIGATION_BUTTON_ONE_LINE_TEXT_SIZE_BRAVIA = 12;
    public final static int NAVIGATION_BUTTON_ONE_LINE_TEXT_SIZE_XPERIA = 12;
    public final static int NAVIGATION_BUTTON_TWO_LINE_TEXT_SIZE = 10;

    public NavigationButtonPageItemViewModel(NavigationButtonPageItem navigationButtonPageItem, Page page, int index) {
        super(navigationButtonPageItem, page, index);

        mButtonText = navigationButtonPageItem.getButtonText();
        mNavigationLink = navigationButtonPageItem.getNavigationLink();
        // Must come after the super call, which would otherwise overwrite this value with the base
        // default.
        mBottomOffset = NAVIGATION_BUTTON_OFFSET;
    }

    public String getNavigationLink() {
        return mNavigationLink;
    }

    public void setNavigationLink(String link) {
        mNavigationLink = link;
    }

    /**
     * Chooses the one-line size from the host config's isBravia flag, read on every call rather
     * than cached.
     */
    public int getOneLineTextSize() {
        if (ModuleManagerPageUI.getHostBridge().getConfig().isBravia()) {
            return NAVIGATION_BUTTON_ONE_LINE_TEXT_SIZE_BRAVIA;
        } else {
            return NAVIGATION_BUTTON_ONE_LINE_TEXT_SIZE_XPERIA;
        }
    }

    public int getTwoLineTextSize() {
        return NAVIGATION_BUTTON_TWO_LINE_TEXT_SIZE;
    }

    @Override
    public void onClick(Activity activity, int index, OnFocusComplete onActionCompleteResponse) {
        // The click index and callback are not used here; the stored link is passed to the host as
        // is, including when it is null.
        ModuleManagerPageUI.getHostBridge().gotoPage(mNavigationLink);
    }

    @Override
    public void postProcess(Context context, Page originalPage, ArrayList<PageItemViewModel> processedPageItemViewModels) {
        int buttonCount = 0;
        // A null list skips the loop, so buttonCount stays 0 and the first entry of the margins
        // array is used.
        if (processedPageItemViewModels != null) {
            boolean foundCurrent = false;
            for (PageItemViewModel viewModel : processedPageItemViewModels) {
                if (viewModel instanceof NavigationButtonPageItemViewModel) {
                    buttonCount++;
                    NavigationButtonPageItemViewModel navigationButtonPageItemViewModel = (NavigationButtonPageItemViewModel) viewModel;
                    if (equals(navigationButtonPageItemViewModel)) {
                        foundCurrent = true;
                    }

                    // foundCurrent is set on the same iteration that matches this instance, so
                    // that iteration is excluded here and only a later button triggers the early
                    // return.
                    if (foundCurrent && !equals(navigationButtonPageItemViewModel)) {
                        PageItemMargins margins = new PageItemMargins();
                        int bottomMargin = Utility.getIntFromDimen(context, R.dimen.enhanced_promo_navigation_button_bottom_margin);
                        margins.setBottom(bottomMargin);
                        setPageItemMargins(margins);
                        return;
                    }
                }
            }
        }

        // No navigation button follows this one: margin depends on the number of buttons counted
        PageItemMargins margins = new PageItemMargins();
        TypedArray array = context.getResources().obtainTypedArray(R.array.navigation_button_bottom_margins);
        // buttonCount is the index into the dimension array, and it counts every navigation button
        // up to and including this one. Integer.MIN_VALUE is the fallback value if the entry has
        // no dimension.
        float bottomMargin = array.getDimension(buttonCount, Integer.MIN_VALUE);
        margins.setBottom((int) bottomMargin);
        setPageItemMargins(margins);
        // Releases the TypedArray after its value has been read, as Android requires for obtained
        // arrays.
        array.recycle();
    }

    @Override
    public void onFocus(boolean isFocused, int position, OnFocusComplete onActionCompleteResponse) {
        // Calls super first so the focused position is recorded before the response is built.
        super.onFocus(isFocused, position, onActionCompleteResponse);
        if (isFocused) {
            TopDetailsConfig config = new TopDetailsConfig();
            OnFocusCompleteResponse response = new OnFocusCompleteResponse();
            response.setTopDetailsConfig(config);
            response.setPositionFocused(position);
            config.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.HIDE);
            // The spoken text is the button text, then the announcement line separator, then the
            // localized "ready to select" string.
            ModuleManager.getHostBridge().makeAccessibilityAnnouncement(mButtonText + AccessibilityAnnouncementManager.LINE_SEPARATOR + ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.ready_to_select));
            // The callback runs only when focus is gained, so the caller hears nothing on focus
            // loss.
            onActionCompleteResponse.onComplete(response);
        }
    }

    @Bindable
    public String getButtonText() {
        return mButtonText;
    }

    /**
     * Unlike the constructor, the setter upper-cases the text and fires a change notification for
     * buttonText. A null argument throws NullPointerException from toUpperCase.
     */
    public void setButtonText(String buttonText) {
        mButtonText = buttonText.toUpperCase();
        notifyPropertyChanged(BR.buttonText);
    }

    public static class NavigationButtonPageItemViewHolder extends PageItemViewModel.BaseItemViewHolder {
        NewPageItemNavigationButtonBinding mBinding;

        /**
         * Uses the base View constructor, so the base binding stays null, and bind is overridden
         * to use the typed binding instead.
         */
        public NavigationButtonPageItemViewHolder(NewPageItemNavigationButtonBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(BaseViewModel baseViewModel) {
            // A mismatched or null model is not bound; it is only logged with the holder's name
            // and either the model's class name or the null marker.
            if (baseViewModel instanceof NavigationButtonPageItemViewModel) {
                NavigationButtonPageItemViewModel navigationButtonPageItemViewModel = (NavigationButtonPageItemViewModel) baseViewModel;

                mBinding.setViewModel(navigationButtonPageItemViewModel);
                // Applies bindings immediately so the views show the new model before they are
                // displayed.
                mBinding.executePendingBindings();
            } else {
                failedBinding(getClass().getSimpleName(), baseViewModel == null ? ERROR_NULL_VIEW_MODEL : baseViewModel.getClass().getSimpleName());
            }
        }
    }
}
