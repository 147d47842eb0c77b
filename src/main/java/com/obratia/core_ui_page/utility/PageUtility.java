/*
 * Static helpers that turn a page's items into view models and set up horizontal lists and image
 * URLs. createPageItemViewModels calls createPageItemViewModel once per item, which picks a view
 * model class from the item's type tag or drops the item. The surviving list then gets a top-item
 * offset adjustment and a postProcess pass over a copy, and that copy is what the caller receives.
 * The layout helpers give grids and recycler views a shared alignment and item spacing, and
 * appendImageUrl adds a height query chosen by image type.
 */
package com.obratia.core_ui_page.utility;

import android.content.Context;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core.data.PageItems.AdditionalInfoBoxPageItem;
import com.obratia.core.data.PageItems.BannerPageItem;
import com.obratia.core.data.PageItems.CarouselPageItem;
import com.obratia.core.data.PageItems.CollectionBannerPageItem;
import com.obratia.core.data.PageItems.EnhancedPromoTopPageItem;
import com.obratia.core.data.PageItems.HeroPanelPageItem;
import com.obratia.core.data.PageItems.NavigationButtonPageItem;
import com.obratia.core.data.PageItems.PageItem;
import com.obratia.core.data.PageItems.PartnerBannerPageItem;
import com.obratia.core.data.PageItems.PartnerExitPageItem;
import com.obratia.core.data.PageItems.PremiumTitlePageItem;
import com.obratia.core.data.PageItems.QuickLinkCarouselPageItem;
import com.obratia.core.data.PageItems.SeriesBannerPageItem;
import com.obratia.core.data.PageItems.ServicePreviewPageItem;
import com.obratia.core.data.PageItems.TabbedPageItem;
import com.obratia.core.data.PageItems.TopPageItem;
import com.obratia.core.data.PageItems.VamCarouselPageItem;
import com.obratia.core.data.PageItems.VamSinglePageItem;
import com.obratia.core.data.PageItems.VerticalGridRowPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.data.NavigationDetails;
import com.obratia.core_ui.utility.ImageUtility;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.AdditionalInfoBoxViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.BannerPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroBannerPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.LivePremiumTitlePageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.NavigationButtonPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PartnerExitPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PlaceholderPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PremiumTitlePageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.QuickLinkCarouselPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.SeriesBannerPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.ServicePreviewPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.TabbedPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamCarouselPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.VamSinglePageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CarouselPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.CollectionBannerViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.PartnerBannerPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.playlistviewmodels.VerticalGridRowPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.BaseTopPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.EnhancedPromoTopPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.QuickLinkTopPageItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.toppageitems.TopPageItemViewModel;
import com.obratia.core_ui_page.views.HorizontalSpaceItemDecoration;
import com.obratia.networking.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state: every member is a static constant or a static method.
 */
public class PageUtility {
    /**
     * Log tag passed to Logger.protectedLog when a collection banner is dropped.
     */
    private static final String TAG = "PageUtility";

    public static final String NAVIGATION_LINK_TYPE_BUNDLE = "Bundle";
    public static final String NAVIGATION_LINK_TYPE_PARENT_PRODUCT = "ParentProduct";
    public static final String NAVIGATION_LINK_TYPE_TRAILER = "Trailer";

    public static final String NAVIGATION_LINK_TYPE_PAGE = "Page";

    public static final String HERO_PANEL_LINE_1 = "Line1";
    public static final String HERO_PANEL_LINE_2 = "Line2";

    /**
     * Default passed to HorizontalGridView.setWindowAlignmentOffsetPercent, which takes a
     * percentage of the view's width, so the focus alignment point sits 8.35% in from the start
     * edge.
     */
    public static final float CAROUSEL_OFFSET_PERCENT = 8.35f;

    /**
     * Returns null when the item is null, has finished loading with no content for the page, or is
     * a partner or collection banner below its minimum item count. A loading item with no content
     * is still built, because only the finished case returns early.
     */
    public static PageItemViewModel createPageItemViewModel(
            Context context, Page page, PageItem pageItem, int indexInPage, String categoryTitle,
            String parentBackgroundUrl) {

        // Worked cases: hasContentForPage false and isFinishedLoading true gives null;
        // hasContentForPage false and isFinishedLoading false falls through and builds a view
        // model.
        if (pageItem == null || (!pageItem.hasContentForPage() && pageItem.isFinishedLoading())) {
            return null;
        }

        PageItemViewModel pageItemViewModel;
        // Most cases cast straight to the class matching the type tag, so an item whose class
        // disagrees with its tag throws ClassCastException here.
        switch (pageItem.getPageItemType()) {
            case PREMIUM_TITLE:
                pageItemViewModel = new PremiumTitlePageItemViewModel((PremiumTitlePageItem) pageItem, page, indexInPage);
                break;
            case PREMIUM_TITLE_LIVE_STREAM:
                pageItemViewModel = new LivePremiumTitlePageItemViewModel((PremiumTitlePageItem) pageItem, page, indexInPage);
                break;
            case EPISODE_CAROUSEL:
                // EPISODE_CAROUSEL and SERIES_BANNER share this view model class. Only this case
                // passes an episodes button height, read in pixels from a dimension resource, and
                // the two cases pass different styles.
                pageItemViewModel = new SeriesBannerPageItemViewModel(
                        (SeriesBannerPageItem) pageItem,
                        page,
                        indexInPage,
                        context.getResources().getDimension(R.dimen.series_banner_episodes_button_height_alt),
                        SeriesBannerPageItem.SeriesBannerStyle.GEN_VID_STYLE);
                break;
            case SERIES_BANNER:
                pageItemViewModel = new SeriesBannerPageItemViewModel((SeriesBannerPageItem) pageItem, page, indexInPage, SeriesBannerPageItem.SeriesBannerStyle.DISCOVER_TV_STYLE);
                break;
            case TOP:
                TopPageItem topPageItem = ((TopPageItem) pageItem);
                // Top items split into two view model classes depending on isQuickLinkPage.
                if (topPageItem.isQuickLinkPage()) {
                    pageItemViewModel = new QuickLinkTopPageItemViewModel(topPageItem, page, indexInPage);
                } else {
                    pageItemViewModel = new TopPageItemViewModel(topPageItem, page, indexInPage);
                }
                break;
            case TAB:
                pageItemViewModel = new TabbedPageItemViewModel((TabbedPageItem) pageItem, page, indexInPage);
                break;
            case HERO:
                // HERO is the only case besides EPISODE_CAROUSEL that hands the Context to the
                // constructor.
                pageItemViewModel = new HeroBannerPageItemViewModel(context, (HeroPanelPageItem) pageItem, page, indexInPage);
                break;
            case BANNER:
                pageItemViewModel = new BannerPageItemViewModel((BannerPageItem) pageItem, page, indexInPage);
                break;
            case CAROUSEL:
                pageItemViewModel = new CarouselPageItemViewModel((CarouselPageItem) pageItem, page, indexInPage);
                break;
            case VERTICAL_GRID_ROW:
                pageItemViewModel = new VerticalGridRowPageItemViewModel((VerticalGridRowPageItem) pageItem, page, indexInPage);
                break;
            case PARTNER_BANNER:
                // Unlike the plain casts, this instanceof guard returns null for an item of the
                // wrong class instead of throwing.
                if (pageItem instanceof PartnerBannerPageItem && ((PartnerBannerPageItem) pageItem).hasMinimumNumberOfItems()) {
                    pageItemViewModel = new PartnerBannerPageItemViewModel((PartnerBannerPageItem) pageItem, page, indexInPage);
                } else { // Partner banners without the minimum number of items are skipped
                    return null;
                }
                break;
            case COLLECTION_BANNER:
                if (pageItem instanceof CollectionBannerPageItem && ((CollectionBannerPageItem) pageItem).hasMinimumNumberOfItems()) {
                    pageItemViewModel = new CollectionBannerViewModel((CollectionBannerPageItem) pageItem, page, indexInPage);
                } else {
                    Logger.protectedLog(TAG, "Collection Banner has fewer than the minimum number of items");
                    return null;
                }
                break;
            case VAM_CAROUSEL:
                pageItemViewModel = new VamCarouselPageItemViewModel((VamCarouselPageItem) pageItem, page, indexInPage);
                break;
            case VAM_SINGLE:
                pageItemViewModel = new VamSinglePageItemViewModel((VamSinglePageItem) pageItem, page, indexInPage);
                break;
            case PARTNER_EXIT:
                pageItemViewModel = new PartnerExitPageItemViewModel((PartnerExitPageItem) pageItem, page, indexInPage);
                break;
            case NAVIGATION_BUTTON:
                pageItemViewModel = new NavigationButtonPageItemViewModel((NavigationButtonPageItem) pageItem, page, indexInPage);
                break;
            case ENHANCED_PROMO_TOP:
                pageItemViewModel = new EnhancedPromoTopPageItemViewModel((EnhancedPromoTopPageItem) pageItem, page, indexInPage);
                break;
            case QUICKLINK_CAROUSEL:
                pageItemViewModel = new QuickLinkCarouselPageItemViewModel((QuickLinkCarouselPageItem) pageItem, page, indexInPage);
                break;
            case ADDITIONAL_INFO_BOX:
                // The string manager is fetched from the module's host bridge at call time, so
                // that bridge must already be set up before this case runs.
                pageItemViewModel = new AdditionalInfoBoxViewModel((AdditionalInfoBoxPageItem) pageItem, page, ModuleManagerPageUI.getHostBridge().getStringManager(), indexInPage);
                break;
            case SERVICE_PREVIEW:
                pageItemViewModel = new ServicePreviewPageItemViewModel((ServicePreviewPageItem) pageItem, page, indexInPage);
                break;
            default:
                // Any type tag without its own case still produces a view model, a placeholder,
                // rather than null.
                pageItemViewModel = new PlaceholderPageItemViewModel(pageItem, page, indexInPage);
                break;
        }
        // A view model built from a page item that is still loading stays a placeholder; once loaded it is marked as not a placeholder
        if (pageItem.isFinishedLoading()) {
            pageItemViewModel.setIsPlaceholder(false);
        }
        // Category title and parent background URL are set on every returned view model, even when
        // they are null.
        pageItemViewModel.setCategoryTitle(categoryTitle);
        pageItemViewModel.setParentBackgroundUrl(parentBackgroundUrl);
        return pageItemViewModel;
    }

    /**
     * Null or empty input gives a new empty list. Navigation details are set only on this path,
     * not by createPageItemViewModel.
     */
    public static List<PageItemViewModel> createPageItemViewModels(Context context, Page page, List<PageItem> pageItems, NavigationDetails navigationDetails, String categoryTitle, String parentBackgroundUrl) {
        if (pageItems == null || pageItems.isEmpty()) {
            return new ArrayList<>();
        }
        int pageItemsSize = pageItems.size();
        PageItemViewModel pageItemViewModel;
        List<PageItemViewModel> pageItemViewModels = new ArrayList<>();
        for (int i = 0; i < pageItemsSize; i++) {
            // The index passed is the count of view models kept so far, not i, so dropped items
            // leave no gaps. Example: items A, B (dropped), C give A index 0 and C index 1.
            pageItemViewModel = createPageItemViewModel(context, page, pageItems.get(i), pageItemViewModels.size(), categoryTitle, parentBackgroundUrl);
            if (pageItemViewModel != null) {
                pageItemViewModel.setNavigationDetails(navigationDetails);
                pageItemViewModels.add(pageItemViewModel);
            }
        }
        // A leading top item takes over the bottom offset of the item that follows it
        if (pageItemViewModels.size() > 1 && pageItemViewModels.get(0) instanceof BaseTopPageItemViewModel) {
            pageItemViewModels.get(0).setBottomOffset(pageItemViewModels.get(1).getBottomOffset());
        }

        // The copy is what gets returned. Iterating the original while postProcess inserts into or
        // removes from the copy avoids a ConcurrentModificationException.
        ArrayList<PageItemViewModel> postProcessViewModels = new ArrayList<>(pageItemViewModels);
        // Each view model may adjust the copied list while the original list is iterated
        for (PageItemViewModel pageItemViewModelInList : pageItemViewModels) {
            // Only view models from the original list get postProcess; any a view model adds to
            // the copy are not post-processed.
            pageItemViewModelInList.postProcess(context, page, postProcessViewModels);
        }

        return postProcessViewModels;
    }

    public static void setStandardHorizontalGridview(HorizontalGridView hgv) {
        // Uses the 8.35% default window offset and turns item spacing on.
        setStandardHorizontalGridview(hgv, CAROUSEL_OFFSET_PERCENT, true);
    }

    /**
     * An item alignment offset of 0 lines up each item's start edge with the window alignment
     * point, and the grid is forced to one row.
     */
    public static void setStandardHorizontalGridview(HorizontalGridView hgv, float percent, boolean addItemSpacing) {
        hgv.setWindowAlignmentOffsetPercent(percent);
        hgv.setItemAlignmentOffsetPercent(0);
        hgv.setNumRows(1);
        if (addItemSpacing) {
            // Each call adds another decoration, so configuring the same grid twice stacks the
            // spacing. The dimension is read in pixels and truncated by the int cast.
            hgv.addItemDecoration(new HorizontalSpaceItemDecoration(hgv.getContext(), (int) hgv.getContext().getResources().getDimension(R.dimen.horizontal_item_decoration_margin_left), 0));
        }
    }

    public static void setStandardHorizontalRecyclerViewForCarousels(RecyclerView rv) {
        Context context = rv.getContext();
        // Replaces any existing layout manager with a horizontal, non-reversed linear one.
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Same spacing decoration as the grid variant; it also stacks if this method runs twice on
        // one view.
        rv.addItemDecoration(new HorizontalSpaceItemDecoration(context, (int) rv.getContext().getResources().getDimension(R.dimen.horizontal_item_decoration_margin_left), 0));
    }

    public static void setClipToOutline(View v, boolean clipToOutline) {
        // Plain pass-through to View.setClipToOutline, which clips the view's drawing to its
        // outline.
        v.setClipToOutline(clipToOutline);
    }

    /**
     * A "?" is always appended, so a null type or a type without a case gives "img.jpg?".
     * LANDSCAPE gives "img.jpg?height=357". A null imageURL throws in the StringBuilder
     * constructor.
     */
    public static String appendImageUrl(String imageURL, ImageUtility.ImageType imageType) {
        // The image service scales by the requested height, so a height matching the image type is appended
        StringBuilder stringBuilder = new StringBuilder(imageURL);
        stringBuilder.append("?");
        if (imageType != null) {
            // Enum values not listed here append nothing after the "?".
            switch (imageType) {
                case STT:
                    stringBuilder.append("height=128");
                    break;
                case LANDSCAPE:
                    stringBuilder.append("height=357");
                    break;
                case HES:
                    stringBuilder.append("height=612");
                    break;
                case BACKGROUND:
                    stringBuilder.append("height=1080");
                    break;
            }
        }
        return stringBuilder.toString();
    }
}
