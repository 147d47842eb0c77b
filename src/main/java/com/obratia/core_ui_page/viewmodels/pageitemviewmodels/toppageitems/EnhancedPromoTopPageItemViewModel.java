/*
 * View model for a promo top item that shows a coloured title and description, ignores clicks and
 * cannot be selected. Its accessibility text is built on each read from the category title, title
 * and description, not from the string the base class stores. After the page's items are built,
 * postProcess shrinks the title on child pages. When no navigation button item is present, it also
 * gives this item a bottom margin read from resources. The nested view holder binds the view model
 * into its generated layout binding.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;

import androidx.databinding.Bindable;

import com.obratia.core.data.PageItems.EnhancedPromoTopPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.data.PageItemMargins;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.databinding.NewPageItemEnhancedPromoTopBinding;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.NavigationButtonPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

import java.util.ArrayList;

/**
 * This is the view model for EnhancedPromoTopPageItem
 */
public class EnhancedPromoTopPageItemViewModel extends BaseTopPageItemViewModel {
    /**
     * Title size used unless postProcess finds a child page.
     */
    protected final float DEFAULT_TITLE_TEXT_SIZE = 32.5f;
    protected final float CHILD_TITLE_TEXT_SIZE = 24f;

    protected String mTitleTextColor;
    protected String mDescriptionTextColor;
    protected float mTitleTextSize;

    public EnhancedPromoTopPageItemViewModel(EnhancedPromoTopPageItem pageItem, Page page, int position) {
        super(pageItem, page, position);
        mDescription = pageItem.getDescription();
        mTitleTextColor = pageItem.getTitleTextColor();
        mDescriptionTextColor = pageItem.getDescriptionTextColor();
        mTitleTextSize = DEFAULT_TITLE_TEXT_SIZE;

        // Not selectable, in line with the empty onClick.
        setIsSelectable(false);
    }

    @Override
    public void onClick(Activity activity, int position, OnFocusComplete onFocusComplete) {
        // Do nothing
    }

    @Bindable
    public String getDescriptionTextColor() {
        return mDescriptionTextColor;
    }

    public void setDescriptionTextColor(String descriptionTextColor) {
        this.mDescriptionTextColor = descriptionTextColor;
        notifyPropertyChanged(BR.descriptionTextColor);
    }

    @Bindable
    public String getTitleTextColor() {
        return mTitleTextColor;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.mTitleTextColor = titleTextColor;
        notifyPropertyChanged(BR.titleTextColor);
    }

    @Bindable
    public float getTitleTextSize() {
        return mTitleTextSize;
    }

    public void setTitleTextSize(float titleTextSize) {
        this.mTitleTextSize = titleTextSize;
        notifyPropertyChanged(BR.titleTextSize);
    }

    @Override
    public String getContentDescription() {
        // The title and the description are each prefixed with the separator, and the title is
        // dropped when it equals the category title ignoring case. For example, category "Movies",
        // title "movies" and description "New" give "Movies", separator, "New".
        StringBuilder contentDescriptionBuilder = new StringBuilder();
        if (!Utility.isEmptyOrNull(mCategoryTitle)) {
            contentDescriptionBuilder.append(mCategoryTitle);
        }
        if (!Utility.isEmptyOrNull(mTitle) && !mTitle.equalsIgnoreCase(mCategoryTitle)) {
            contentDescriptionBuilder.append(AccessibilityAnnouncementManager.LINE_SEPARATOR).append(mTitle);
        }
        if (!Utility.isEmptyOrNull(mDescription)) {
            contentDescriptionBuilder.append(AccessibilityAnnouncementManager.LINE_SEPARATOR).append(mDescription);
        }
        return contentDescriptionBuilder.toString();
    }

    @Override
    public void postProcess(Context context, Page page, ArrayList<PageItemViewModel> pageItemViewModelArrayList) {
        // Applied before the navigation-button check, so child pages get the smaller title even
        // when the margin step is skipped.
        if (page != null && page.isChildPage()) {
            setTitleTextSize(CHILD_TITLE_TEXT_SIZE);
        }

        // Any navigation button item on the page leaves the margins as they were; a null list
        // counts as having none.
        if (pageItemViewModelArrayList != null) {
            for (PageItemViewModel pageItemViewModel : pageItemViewModelArrayList) {
                if (pageItemViewModel instanceof NavigationButtonPageItemViewModel) {
                    return;
                }
            }
        }

        PageItemMargins margins = new PageItemMargins();
        // Only the first entry of the resource array is read, and a missing entry falls back to
        // Integer.MIN_VALUE.
        TypedArray value = context.getResources().obtainTypedArray(R.array.navigation_button_bottom_margins);
        margins.setBottom((int) value.getDimension(0, Integer.MIN_VALUE));
        setPageItemMargins(margins);
        // Returns the typed array to the system once the dimension has been read, so it must not
        // be used after this.
        value.recycle();
    }

    /**
     * Holds the generated binding so that bind can set the view model and flush the bindings at
     * once.
     */
    public static class EnhancedPromoTopPageItemViewHolder extends PageItemViewModel.BaseItemViewHolder {
        NewPageItemEnhancedPromoTopBinding mBinding;

        public EnhancedPromoTopPageItemViewHolder(NewPageItemEnhancedPromoTopBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(BaseViewModel viewModel) {
            // executePendingBindings applies the new values immediately instead of on the next
            // frame; any other type, or null, is reported through failedBinding with this holder's
            // name.
            if (viewModel instanceof EnhancedPromoTopPageItemViewModel) {
                mBinding.setViewModel((EnhancedPromoTopPageItemViewModel) viewModel);
                mBinding.executePendingBindings();
            } else {
                failedBinding(
                        getClass().getSimpleName(),
                        (viewModel == null ? ERROR_NULL_VIEW_MODEL : viewModel.getClass().getSimpleName())
                );
            }
        }
    }
}
