/*
 * Feeds one horizontal carousel inside a page, turning a PageItemViewModel into a list of carousel
 * item view models and picking a layout and view holder for each item's type. Binding wires click
 * and focus to the shared PageItemListener using the item's own position within the page. When a
 * NavigationOutListener is set, it also hands key presses that leave the carousel at either end,
 * or go up or down, to that listener. A position stored with setPosition is focused once, the next
 * time that item binds. createFromConfig sets everything up in the order setPageItem relies on.
 */
package com.obratia.core_ui_page.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui.data.NavigationDetails;
import com.obratia.core_ui.listeners.NavigationOutListener;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.databinding.CarouselItemEpisodeAlternateBinding;
import com.obratia.core_ui_page.databinding.CarouselItemFeaturedPackshotBinding;
import com.obratia.core_ui_page.databinding.NewCarouselItemEpisodeBinding;
import com.obratia.core_ui_page.databinding.NewCarouselItemPartnerLogoBinding;
import com.obratia.core_ui_page.databinding.NewCarouselItemQuicklinkBinding;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselFeaturedPackshotItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselLandscapePackshotItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPartnerLogoItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselQuickLinkItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselSeeMoreItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselSeriesTrailerItemViewModel;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselVamItemViewModel;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

import java.util.ArrayList;

public class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<CarouselItemViewModel> mItems;
    private PageItemViewModel mParentViewModel;
    private final PageItemViewModel.PageItemListener mPageItemListener;
    /**
     * Integer.MIN_VALUE is the marker for no pending focus request; it is restored after the
     * requested item takes focus.
     */
    private int mFocusPosition = Integer.MIN_VALUE;
    /**
     * Starts non-null so setPageItem can read getNextFocusLeft even if no details were ever
     * supplied.
     */
    private NavigationDetails mNavigationDetails = new NavigationDetails();
    private NavigationOutListener mNavigationOutListener;
    private int mIndex;
    private Activity mActivity;

    public CarouselAdapter(PageItemViewModel.PageItemListener pageItemListener, int index){
        mIndex = index;
        mPageItemListener = pageItemListener;
    }

    public NavigationOutListener getNavigationOutListener() {
        return mNavigationOutListener;
    }

    public void setNavigationOutListener(NavigationOutListener navigationOutListener){
        mNavigationOutListener = navigationOutListener;
    }

    public void setNavigationDetails(NavigationDetails navigationDetails){
        mNavigationDetails = navigationDetails;
    }

    public NavigationDetails getNavigationDetails(){
        return mNavigationDetails;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setPageItem(Context context, PageItemViewModel viewModel, String categoryTitle) {
        // The same parent view model is ignored, so rebinding a row does not regenerate its items
        // or reset the list. viewModel must not be null here.
        if(viewModel.equals(mParentViewModel)) return;
        mParentViewModel = viewModel;
        // The current navigation details are read at this point, so setNavigationDetails has to
        // come before this call for the new value to reach the items.
        mItems = viewModel.generateCarouselItemViewModels(context,mNavigationDetails.getNextFocusLeft(),categoryTitle);
        notifyDataSetChanged();
    }

    public ArrayList<CarouselItemViewModel> getItems() {
        return mItems;
    }

    public void setIndex(int index){
        mIndex = index;
    }

    public void setPosition(int position) {
        mFocusPosition = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the enum ordinal produced by getItemViewType, so values()[viewType] maps it
        // straight back to the same CarouselItemType.
        CarouselItemViewModel.CarouselItemType type = CarouselItemViewModel.CarouselItemType.values()[viewType];
        switch (type){
            case PACKSHOT:
                ViewDataBinding packshotBinding = DataBindingUtil.inflate(inflater,R.layout.new_carousel_item_packshot,parent,false);
                return new CarouselPackshotItemViewModel.CarouselPackshotItemViewHolder(packshotBinding);
            case LANDSCAPE_PACKSHOT:
                ViewDataBinding landscapePackshotBinding = DataBindingUtil.inflate(inflater,R.layout.new_carousel_item_landscape_packshot,parent,false);
                return new CarouselLandscapePackshotItemViewModel.CarouselLandscapePackshotItemViewHolder(landscapePackshotBinding);
            case FEATURED_PACKSHOT:
                CarouselItemFeaturedPackshotBinding featuredPackshotBinding = CarouselItemFeaturedPackshotBinding.inflate(inflater,parent,false);
                return new CarouselFeaturedPackshotItemViewModel.CarouselFeaturedPackshotItemViewHolder(featuredPackshotBinding);
            case PARTNER:
                NewCarouselItemPartnerLogoBinding partnerBinding = NewCarouselItemPartnerLogoBinding.inflate(inflater,parent,false);
                return new CarouselPartnerLogoItemViewModel.CarouselPartnerLogoItemViewHolder(partnerBinding);
            case VAM:
                ViewDataBinding vamBinding = DataBindingUtil.inflate(inflater,R.layout.new_carousel_item_vam,parent,false);
                return new CarouselVamItemViewModel.CarouselVamItemViewHolder(vamBinding);
            case EPISODE:
                NewCarouselItemEpisodeBinding episodeBinding = NewCarouselItemEpisodeBinding.inflate(inflater,parent,false);
                return new CarouselEpisodeItemViewModel.CarouselEpisodeItemViewHolder(episodeBinding);
            case EPISODE_ALTERNATE:
                CarouselItemEpisodeAlternateBinding episodeAltBinding = CarouselItemEpisodeAlternateBinding.inflate(inflater,parent,false);
                return new CarouselEpisodeItemViewModel.CarouselEpisodeAlternateItemViewHolder(episodeAltBinding);
            case QUICK_LINK:
                NewCarouselItemQuicklinkBinding quickLinkBinding = NewCarouselItemQuicklinkBinding.inflate(inflater,parent,false);
                return new CarouselQuickLinkItemViewModel.CarouselQuickLinkViewHolder(quickLinkBinding);
            case SERIES_TRAILER:
                ViewDataBinding carouselItemSeriesTrailerBinding = DataBindingUtil.inflate(inflater,R.layout.carousel_item_series_trailer,parent,false);
                return new CarouselSeriesTrailerItemViewModel.CarouselSeriesTrailerItemViewHolder(carouselItemSeriesTrailerBinding);
            // Every type without its own case, including see-more, falls through to the see-more
            // layout and holder.
            default:
                ViewDataBinding seemoreBinding = DataBindingUtil.inflate(inflater,R.layout.new_carousel_item_see_more,parent,false);
                return new CarouselSeeMoreItemViewModel.CarouselSeeMoreItemViewHolder(seemoreBinding) ;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Sound effects are disabled for all holders; the remaining wiring applies only to
        // BaseItemViewHolder instances.
        CarouselItemViewModel item = getItemAt(position);
        holder.itemView.setSoundEffectsEnabled(false);
        if(holder instanceof PageItemViewModel.BaseItemViewHolder){
            PageItemViewModel.BaseItemViewHolder baseItemViewHolder = (PageItemViewModel.BaseItemViewHolder)holder;
            baseItemViewHolder.bind(item);
            // A fresh id is generated on every bind and stored on the item as well, so other code
            // can find this view through its view model even after it is recycled.
            int viewId = View.generateViewId();
            item.setViewId(viewId);
            holder.itemView.setId(viewId);
            // Both listeners report item.getPosition(), the item's own position value, which may
            // differ from the adapter position used for layout.
            holder.itemView.setOnClickListener(view -> mPageItemListener.onPageItemClicked(mParentViewModel,item.getPosition()));
            holder.itemView.setOnFocusChangeListener((view, focused) -> mPageItemListener.onPageItemFocused(mParentViewModel, item.getPosition(), focused));

            // Key listener for navigating out of the carousel
            if (getNavigationOutListener() != null) {
                // Only ACTION_DOWN is handled; key-up and repeat events of other actions fall
                // through to false so normal focus handling continues.
                holder.itemView.setOnKeyListener((view, keyCode, event) -> {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        NavigationOutListener.NavigationOutDirection direction = NavigationOutListener.NavigationOutDirection.Companion.getDirectionFromKeyCode(keyCode);
                        switch (direction) {
                            // position is the adapter position captured at bind time. START leaves
                            // only from the first item; on other items it breaks out and returns
                            // false so the RecyclerView moves focus itself.
                            case START:
                                if (position == 0) {
                                    return getNavigationOutListener().onNavigateOut(mActivity, direction);
                                }
                                break;
                            case END:
                                // For example, with 5 items only position 4 (4 >= 5 - 1) hands END
                                // to the listener; position 3 returns false and focus moves to
                                // position 4.
                                if (position >= getItemCount() - 1) {
                                    return getNavigationOutListener().onNavigateOut(mActivity, direction);
                                }
                                break;
                            // Up and down always leave the carousel, whatever the position, and
                            // the listener's result decides whether the key is consumed.
                            case UP:
                            case DOWN:
                                return getNavigationOutListener().onNavigateOut(mActivity, direction);
                            default:
                                return false;
                        }
                    }
                    return false;
                });
            }

            // The pending request is cleared after one match, so later binds of the same item do
            // not steal focus again.
            if(item.getPosition() == mFocusPosition) {
                holder.itemView.requestFocus();
                mFocusPosition = Integer.MIN_VALUE;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // mItems must be set before the adapter reports a non-zero count, which setPageItem
        // ensures.
        return mItems.get(position).getViewType().ordinal();
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public CarouselItemViewModel getItemAt(int position) {
        return mItems.get(position);
    }

    /**
     * Listener, navigation details and activity are set before setPageItem, because generating
     * items reads the navigation details.
     */
    public static CarouselAdapter createFromConfig(PageItemViewModel.BaseCarouselPageItemBindingConfig config) {
        CarouselAdapter adapter = new CarouselAdapter(config.getPageItemListener(), config.getIndex());
        adapter.setNavigationOutListener(config.getNavigationOutListener());
        adapter.setNavigationDetails(config.getNavigationDetails());
        adapter.setActivity(config.getActivity());
        adapter.setPageItem(config.getActivity(),config.getPageItemViewModel(),config.getCategoryTitle());
        return adapter;
    }
}
