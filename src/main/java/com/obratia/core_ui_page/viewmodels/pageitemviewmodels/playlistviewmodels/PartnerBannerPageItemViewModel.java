/*
 * Builds the row model for a partner banner: the background URL and colour and the partner logo
 * content are taken from the page item, and a carousel of packshot models is generated on demand.
 * A non-empty mCarouselItems is returned as is, so the carousel is built once and then reused. On
 * Bravia the carousel starts with a partner logo item; its length is capped by a device-dependent
 * limit unless the playlist is a consumer playlist. The nested view holder binds this model, picks
 * the portrait or the television grid, attaches an adapter built from the binding config and
 * restores the scroll position.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PageItems.CarouselPageItem;
import com.obratia.core.data.PageItems.PartnerBannerPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.adapters.CarouselAdapter;
import com.obratia.core_ui_page.data.PartnerLogoContent;
import com.obratia.core_ui_page.databinding.NewPageItemPartnerBannerBinding;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPartnerLogoItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class PartnerBannerPageItemViewModel extends BaseItemPlaylistViewModel {
    private String mBackgroundUrl;
    private String mBackgroundColor;

    private PartnerLogoContent mPartnerLogoContent;
    private CarouselPartnerLogoItemViewModel mPartnerLogoViewModel;

    /**
     * Initial value for mFocusedPosition, so a fresh banner focuses its first carousel slot.
     */
    private final int PARTNER_BANNER_DEFAULT_STARTING_POSITION = 0;
    /**
     * The cap counts every entry in the list, including the logo item when one is added: with a
     * cap of 4 on Bravia the result is the logo plus 3 packshots.
     */
    private static final int PARTNER_CAROUSEL_LIMIT = 4;
    /**
     * Used instead of PARTNER_CAROUSEL_LIMIT when the host config reports Xperia.
     */
    private final int PARTNER_CAROUSEL_LIMIT_XPERIA = 3;

    public String getBackgroundUrl() {
        return mBackgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        mBackgroundUrl = backgroundUrl;
    }


    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    public PartnerLogoContent getPartnerLogoContent() {
        return mPartnerLogoContent;
    }

    public void setPartnerLogoContent(PartnerLogoContent partnerLogoContent) {
        mPartnerLogoContent = partnerLogoContent;
    }

    /**
     * Delegates to the PartnerLogoContent that the constructor builds from the page item.
     */
    public String getPartnerLogoUrl() {
        return mPartnerLogoContent.getPartnerLogoUrl();
    }

    public String getPartnerSubCopyText() {
        return mPartnerLogoContent.getPartnerSubCopyText();
    }


    public PartnerBannerPageItemViewModel(PartnerBannerPageItem pageItem, Page page, int position) {
        super(pageItem, page, position);
        this.mBackgroundColor = pageItem.getBackgroundColor();
        this.mBackgroundUrl = pageItem.getBackgroundUrl();
        // Logo content is built here so getPartnerLogoUrl and getPartnerSubCopyText have a source
        // before the carousel is generated.
        this.mPartnerLogoContent = new PartnerLogoContent(pageItem);
        mFocusedPosition = PARTNER_BANNER_DEFAULT_STARTING_POSITION;
    }

    @Override
    public ArrayList<CarouselItemViewModel> generateCarouselItemViewModels(Context context, View navBarView, String categoryTitle) {
        if (mCarouselItems != null && mCarouselItems.size() > 0) {
            return mCarouselItems;
        }

        // Device cap for the carousel; it is lifted further down for consumer playlists.
        int carouselViewModelLimit = ModuleManagerPageUI.getHostBridge().getConfig().isXperia() ? PARTNER_CAROUSEL_LIMIT_XPERIA : PARTNER_CAROUSEL_LIMIT;
        ArrayList<CarouselItemViewModel> carouselItems = new ArrayList<>();
        List<BaseItem> baseItems = getBaseItems();
        // With no base items an empty list is returned without being stored, so the next call
        // tries to build the carousel again.
        if (baseItems == null) {
            return carouselItems;
        }

        // The logo model is always created and stored, even when it does not join the carousel,
        // because the portrait view holder binds it as the logo view model; its index is 0 since
        // the list is still empty here.
        CarouselPartnerLogoItemViewModel partnerLogoItem = new CarouselPartnerLogoItemViewModel(PartnerBannerPageItemViewModel.this, mPage, carouselItems.size());
        setPartnerLogoViewModel(partnerLogoItem);

        // Only Bravia puts the logo inside the carousel as its first entry, and pressing left from
        // it moves focus to the navigation bar.
        if (ModuleManagerPageUI.getHostBridge().getConfig().isBravia()) {
            partnerLogoItem.setNextFocusLeftView(navBarView);
            carouselItems.add(partnerLogoItem);
        }

        // Consumer playlists show every base item.
        if (isConsumerPlaylist()) {
            carouselViewModelLimit = Integer.MAX_VALUE;
        }

        for (BaseItem baseItem : getBaseItems()) {
            CarouselPackshotItemViewModel carouselPackshotItemViewModel;

            // Each packshot takes the current list size as its index, so on Bravia the packshot
            // indexes start at 1, after the logo.
            if (isHorizontalKeyArt()) {
                carouselPackshotItemViewModel = new CarouselLandscapePackshotItemViewModel(baseItem, mPage, carouselItems.size(), ((CarouselPageItem) getPageItem()).isContinueWatching());
            } else {
                carouselPackshotItemViewModel = new CarouselPackshotItemViewModel(baseItem, mPage, carouselItems.size(), ((CarouselPageItem) getPageItem()).isContinueWatching());
            }

            // This targets the packshot about to take index 1. On Bravia that is the first
            // packshot after the logo, and when the logo cannot take focus, left from it goes to
            // the navigation bar.
            if (carouselItems.size() == 1 && !partnerLogoItem.isFocusable()) {
                carouselPackshotItemViewModel.setNextFocusLeftView(navBarView);
            }

            if (shouldShowBreadcrumbText()) {
                carouselPackshotItemViewModel.setCategoryTitle(categoryTitle);
            }
            carouselItems.add(carouselPackshotItemViewModel);
            // Metadata is loaded only when a content manager exists and the packshot shows
            // progress.
            if (ModuleManagerPageUI.getHostBridge().getContentManager() != null) {
                if (carouselPackshotItemViewModel.isProgressShown()) {
                    carouselPackshotItemViewModel.loadMetadata();
                }
            }

            // The check runs after the add, so the list never grows past the cap: a cap of 3 with
            // 10 base items yields 3 entries.
            if (carouselItems.size() >= carouselViewModelLimit)
                break;
        }

        setCarouselItems(carouselItems);
        return carouselItems;
    }

    public CarouselPartnerLogoItemViewModel getPartnerLogoViewModel() {
        return mPartnerLogoViewModel;
    }

    public void setPartnerLogoViewModel(CarouselPartnerLogoItemViewModel partnerLogoViewModel) {
        mPartnerLogoViewModel = partnerLogoViewModel;
    }

    public static class PartnerBannerPageItemViewHolder extends PageItemViewModel.BaseCarouselPageItemViewHolder {
        private CarouselAdapter mCarouselAdapter;
        private final NewPageItemPartnerBannerBinding mBinding;

        public PartnerBannerPageItemViewHolder(NewPageItemPartnerBannerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        @Override
        public void bind(BaseCarouselPageItemBindingConfig pageItemBindingConfig) {
            if (pageItemBindingConfig.getPageItemViewModel() instanceof PartnerBannerPageItemViewModel) {
                ((NewPageItemPartnerBannerBinding) mBinding).setViewModel((PartnerBannerPageItemViewModel) pageItemBindingConfig.getPageItemViewModel());

                // A new adapter is created on every bind from the current config.
                mCarouselAdapter = CarouselAdapter.createFromConfig(pageItemBindingConfig);

                HorizontalGridView carouselItems;
                // The portrait layout binds the logo model and uses the phone grid; any other
                // orientation uses the television grid and binds no logo model here.
                if (mBinding.getRoot().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    mBinding.setLogoViewModel(((PartnerBannerPageItemViewModel) pageItemBindingConfig.getPageItemViewModel()).getPartnerLogoViewModel());
                    carouselItems = ((NewPageItemPartnerBannerBinding) mBinding).carouselItems;

                    if (carouselItems != null && ((NewPageItemPartnerBannerBinding) mBinding).partnerLogoHolder != null) {
                        ((NewPageItemPartnerBannerBinding) mBinding).partnerLogoHolder.setOnClickListener(v -> {
                            // If the carousel has not been generated yet there is no stored logo
                            // model, so a temporary one is built at index 0 to handle the click.
                            CarouselPartnerLogoItemViewModel viewModel = ((PartnerBannerPageItemViewModel) pageItemBindingConfig.getPageItemViewModel()).getPartnerLogoViewModel();
                            if (viewModel == null) {
                                viewModel = new CarouselPartnerLogoItemViewModel((PartnerBannerPageItemViewModel) pageItemBindingConfig.getPageItemViewModel(), pageItemBindingConfig.getPageItemViewModel().getPage(), 0);
                            }
                            viewModel.onClick();
                        });
                    }


                } else {
                    carouselItems = ((NewPageItemPartnerBannerBinding) mBinding).televisionCarouselItems;
                }

                if (carouselItems != null) {
                    carouselItems.setAdapter(mCarouselAdapter);
                    // Integer.MIN_VALUE means the config holds no focus position. Only the focused
                    // row with a recorded position scrolls to the config's position; every other
                    // case falls back to the model's own mFocusedPosition.
                    if ((pageItemBindingConfig.getIndex() == pageItemBindingConfig.getFocusedIndex()) && pageItemBindingConfig.getFocusedPosition() != Integer.MIN_VALUE) {
                        carouselItems.scrollToPosition(pageItemBindingConfig.getFocusedPosition());
                    } else {
                        carouselItems.scrollToPosition(pageItemBindingConfig.getPageItemViewModel().getFocusedPosition());
                    }
                }

                // Applies the pending binding values now, not on the next frame, so the views are
                // filled before they are laid out.
                mBinding.executePendingBindings();
            } else {
                // Reached when the config carries a model of another type; no views are bound.
                failedBinding(PartnerBannerPageItemViewHolder.class.getSimpleName(), pageItemBindingConfig.getPageItemViewModel().getClass().getSimpleName());
            }
        }
    }
}
