/*
 * Backs the landscape variant of the packshot tile. getImageUrl scans the item's packshots for
 * landscape ones and picks the one with the smallest height, then passes its URL through the
 * landscape image helper. If no packshot is landscape, it falls back to the main packshot's
 * thumbnail and records that in a flag. Only getImageUrl updates the flag, so
 * isPortraitImageUsedInLandscape reflects the last URL lookup. The nested holder binds through a
 * generic binding using the core UI module's viewModel id.
 */
package com.obratia.core_ui_page.viewmodels.carouselitemviewmodels;

import androidx.databinding.ViewDataBinding;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.BR;
import com.obratia.core_ui.utility.ImageUtility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;
import com.obratia.networking.data.v6.Packshot;

public class CarouselLandscapePackshotItemViewModel extends CarouselPackshotItemViewModel
{
    // ///////////////////////////////////////////
    // Class - ViewHolder
    // ///////////////////////////////////////////

    public static class CarouselLandscapePackshotItemViewHolder extends PageItemViewModel.BaseItemViewHolder
    {
        // ///////////////////////////////////////////
        // Variables
        // ///////////////////////////////////////////

        private final ViewDataBinding mBinding;

        // ///////////////////////////////////////////
        // Constructor
        // ///////////////////////////////////////////

        public CarouselLandscapePackshotItemViewHolder(ViewDataBinding binding)
        {
            super(binding.getRoot());
            mBinding = binding;
        }

        // ///////////////////////////////////////////
        // Overrides
        // ///////////////////////////////////////////

        @Override
        public void bind(BaseViewModel viewModel)
        {
            // Any view model other than the landscape packshot is reported through failedBinding,
            // and nothing is bound.
            if (viewModel instanceof CarouselLandscapePackshotItemViewModel)
            {
                // Uses the viewModel id from the core UI module's BR, so any layout that declares
                // a variable under that id can be bound here.
                mBinding.setVariable(BR.viewModel, (CarouselLandscapePackshotItemViewModel) viewModel);
                mBinding.executePendingBindings();
            }
            else
            {
                failedBinding(CarouselLandscapePackshotItemViewHolder.class.getSimpleName(), viewModel.getClass().getSimpleName());
            }
        }
    }

    /**
     * True when the last getImageUrl call found no landscape packshot and returned the main
     * packshot instead. It is false before any call.
     */
    private boolean mIsPortraitImageUsedInLandscape;

    // ///////////////////////////////////////////
    // Class
    // ///////////////////////////////////////////

    public CarouselLandscapePackshotItemViewModel(BaseItem baseItem, Page page, int position)
    {
        this(baseItem, page, position, false);
    }

    public CarouselLandscapePackshotItemViewModel(BaseItem baseItem, Page page, int position, boolean progressShown)
    {
        super(baseItem, page, position, progressShown);
        // The super constructor tags the model as PACKSHOT, so the type is overwritten here with
        // LANDSCAPE_PACKSHOT.
        setViewType(CarouselItemType.LANDSCAPE_PACKSHOT);
    }

    @Override
    public String getImageUrl()
    {
        Packshot foundPackshot = null;
        for (Packshot packshot : mBaseItem.getPackshots())
        {
            // Keeps the landscape packshot with the smallest height. For landscape heights of
            // 1080, 360 and 720, the 360 one wins. The comparison is strict, so on a tie the first
            // one seen is kept.
            if (packshot.isLandscape() && (foundPackshot == null || packshot.getHeight() < foundPackshot.getHeight()))
            {
                foundPackshot = packshot;
            }

        }
        if (foundPackshot == null)
        {
            mIsPortraitImageUsedInLandscape = true;
            // The portrait fallback returns the thumbnail URL as it is, without passing it through
            // appendImageUrl.
            return mBaseItem.getMainPackshot().getThumbnailUrl();
        }
        else
        {
            mIsPortraitImageUsedInLandscape = false;
            // Only a landscape packshot gets the LANDSCAPE image type appended to its thumbnail
            // URL.
            return ImageUtility.appendImageUrl(foundPackshot.getThumbnailUrl(), ImageUtility.ImageType.LANDSCAPE);
        }
    }

    public boolean isPortraitImageUsedInLandscape()
    {
        return mIsPortraitImageUsedInLandscape;
    }

    public void setIsPortraitImageUsedInLandscape(boolean portraitImageUsedInLandscape)
    {
        mIsPortraitImageUsedInLandscape = portraitImageUsedInLandscape;
    }
}
