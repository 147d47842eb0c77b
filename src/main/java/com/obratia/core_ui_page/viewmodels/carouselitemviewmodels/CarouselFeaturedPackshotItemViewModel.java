/*
 * Binds a carousel tile that shows an item's featured packshot. The view model reuses the packshot
 * view model through its item-type constructor. That constructor tags the tile FEATURED_PACKSHOT
 * and starts a metadata request at once when an item is given. The nested holder takes the
 * generated binding for the featured layout and pushes a matching view model into it.
 */
package com.obratia.core_ui_page.viewmodels.carouselitemviewmodels;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.databinding.CarouselItemFeaturedPackshotBinding;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

public class CarouselFeaturedPackshotItemViewModel extends CarouselPackshotItemViewModel
{
    // ///////////////////////////////////////////
    // Classes
    // ///////////////////////////////////////////

    public static class CarouselFeaturedPackshotItemViewHolder extends PageItemViewModel.BaseItemViewHolder
    {
        // ///////////////////////////////////////////
        // Variables
        // ///////////////////////////////////////////

        private final CarouselItemFeaturedPackshotBinding mBinding;

        // ///////////////////////////////////////////
        // Constructor
        // ///////////////////////////////////////////

        public CarouselFeaturedPackshotItemViewHolder(CarouselItemFeaturedPackshotBinding binding)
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
            // Only this view model type is bound. Any other is reported through failedBinding with
            // both class names, and the binding is left as it was.
            if (viewModel instanceof CarouselFeaturedPackshotItemViewModel)
            {
                // Cuts the poster image to the view's outline shape, as the base packshot holder
                // does for its image.
                mBinding.packshotMovie.setClipToOutline(true);
                mBinding.setViewModel((CarouselFeaturedPackshotItemViewModel) viewModel);
                // Runs the binding at once instead of on the next frame, so the tile shows this
                // item's values before it is drawn.
                mBinding.executePendingBindings();
            }
            else
            {
                failedBinding(CarouselFeaturedPackshotItemViewHolder.class.getSimpleName(), viewModel.getClass().getSimpleName());
            }
        }
    }

    // ///////////////////////////////////////////
    // Constructor
    // //////////////////////////////////////////

    public CarouselFeaturedPackshotItemViewModel(BaseItem baseItem, Page page, int position)
    {
        // Going through the item-type constructor means metadata is requested as soon as the tile
        // is built, rather than waiting for focus.
        super(CarouselItemType.FEATURED_PACKSHOT, baseItem, page, position);
    }
}
