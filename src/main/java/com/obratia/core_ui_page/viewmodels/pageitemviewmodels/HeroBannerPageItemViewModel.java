/*
 * Turns a hero-panel page item into a list of panel view models and drives the carousel that shows
 * them. The view model builds one HeroPanelViewModel per feature, forwards clicks and focus to the
 * panel at the pager position, and passes car restriction changes on to a registered listener,
 * which is the view holder once bind has run. The view holder copies the panels into a ViewPager
 * with a duplicate of the first panel appended. It draws one pip per real panel and moves between
 * pages on D-pad keys and on a background Timer. Page selection updates both the highlighted pip
 * and the shared mPosition index, which the key handlers read under syncLock. mDelayTimer and
 * mAutoScroll, also read by the timer thread, pause or hold the auto flip.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obratia.core.data.Feature;
import com.obratia.core.data.PageItems.HeroPanelPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.NavigationDetails;
import com.obratia.core_ui.data.PageItemMargins;
import com.obratia.core_ui.listeners.RestrictionsChangedListener;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.adapters.HeroPagerAdapter;
import com.obratia.core_ui_page.data.OnFocusCompleteResponse;
import com.obratia.core_ui_page.data.TopDetailsConfig;
import com.obratia.core_ui_page.views.CustomDurationViewPager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class HeroBannerPageItemViewModel extends PageItemViewModel
{
    /**
     * Copied from the page item at construction; setId replaces only this copy, not the data
     * model's id.
     */
    protected int mId;
    /**
     * Source panels in feature order; the pager shows copies of them, and pager index i matches
     * panel i for every real panel.
     */
    protected ArrayList<HeroPanelViewModel> mHeroPanels;
    /**
     * Set by the view holder in bind and null before that, so restriction changes that come
     * earlier reach only the superclass.
     */
    protected RestrictionsChangedListener mRestrictionsChangedListener;
    protected boolean mAutoScroll = true;

    public HeroBannerPageItemViewModel(Context context, HeroPanelPageItem heroPanelPageItem, Page page, int laneDetailsId)
    {
        super(heroPanelPageItem, page, laneDetailsId);

        this.mId = heroPanelPageItem.getId();

        // create the hero panels from the data model
        ArrayList<HeroPanelViewModel> heroPanelViewModels = new ArrayList<>();
        // A missing feature list leaves an empty panel list, so the holder later builds no pips
        // and no pager pages.
        if(null != heroPanelPageItem.getFeatures())
        {
            for (Feature feature : heroPanelPageItem.getFeatures())
            {
                heroPanelViewModels.add(new HeroPanelViewModel(context, page, feature));
            }
        }
        this.mHeroPanels = heroPanelViewModels;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public void setId(int id) {
        this.mId = id;
    }

    public ArrayList<HeroPanelViewModel> getHeroPanels() {
        return mHeroPanels;
    }

    public void setHeroPanels(ArrayList<HeroPanelViewModel> heroPanelViewModels) {
        this.mHeroPanels = heroPanelViewModels;
    }


    @Override
    public void onClick(Activity activity, int viewPagerItemPosition, OnFocusComplete onFocusComplete)
    {
        // check bounds
        if(Utility.isSize(this.mHeroPanels, viewPagerItemPosition))
        {
            // The position is the pager's current item, which equals the panel index for real
            // panels.
            mHeroPanels.get(viewPagerItemPosition).onClick();
        }
    }

    @Override
    public void onFocus(boolean gainFocus, int viewPagerItemPosition, OnFocusComplete onFocusComplete)
    {
        super.onFocus(gainFocus, viewPagerItemPosition, onFocusComplete);
        if(gainFocus)
        {
            // On focus gain the top details area is hidden and the focused position is reported
            // before the panel makes its accessibility announcement.
            TopDetailsConfig topDetailsConfig = new TopDetailsConfig();
            topDetailsConfig.setTopDetailsAction(TopDetailsConfig.TopDetailsAction.HIDE);

            OnFocusCompleteResponse response = new OnFocusCompleteResponse();
            response.setTopDetailsConfig(topDetailsConfig);
            response.setPositionFocused(viewPagerItemPosition);

            onFocusComplete.onComplete(response);

            // The appended duplicate page has index mHeroPanels.size(), so it makes no
            // announcement; e.g. with 3 panels, positions 0 to 2 announce and 3 does not.
            if(viewPagerItemPosition < mHeroPanels.size())
            {
                mHeroPanels.get(viewPagerItemPosition).onFocus();
            }
        }
    }

    @Override
    public void postProcess(Context context, Page page, ArrayList<PageItemViewModel> pageItems)
    {
        // logic to override margins
        if((null != pageItems) && (!pageItems.isEmpty()))
        {
            // Only when this banner is the first entry of the page's item list is its top margin
            // set to 0; otherwise the margins are left as they are.
            if(equals(pageItems.get(0))) // first item
            {
                PageItemMargins pageItemMargins = new PageItemMargins();
                pageItemMargins.setTop(0);
                setPageItemMargins(pageItemMargins);
            }
        }
    }

    public void setRestrictionsChangedListener(RestrictionsChangedListener listener)
    {
        mRestrictionsChangedListener = listener;
    }

    @Override
    public void handleRestrictions(boolean restricted)
    {
        // Superclass handling runs first, then the bound view holder stops or restarts its auto
        // flip.
        super.handleRestrictions(restricted);

        if(null != mRestrictionsChangedListener)
        {
            mRestrictionsChangedListener.onCarRestrictionsChanged(restricted);
        }
    }

    /**
     * ViewHolder
     */
    public static class HeroBannerPageItemViewHolder  extends RecyclerView.ViewHolder implements RestrictionsChangedListener
    {
        ViewDataBinding mBinding;
        private HeroBannerPageItemViewModel mParentViewModel;
        private CustomDurationViewPager mHeroViewPager;
        private PageItemViewModel.PageItemListener mPageItemListener;
        /**
         * Index of the real panel currently shown, from 0 to panel count minus 1; the duplicate
         * page maps back to 0. Written under syncLock.
         */
        private int mPosition = 0;
        private final Object syncLock = new Object();
        /**
         * Used both as the first delay and as the period of the auto flip timer.
         */
        private static final int FLIP_RATE = 5000; // default flip time ms
        /**
         * Replaced on each resumeScroll, and set to null by the timer task once the pager is
         * detached.
         */
        private Timer mTimer;
        /**
         * ViewPager keeps this many built pages on each side of the current one.
         */
        private final int OFFSCREEN_PAGE_LIMIT = 2; // number of views within view pager to hold in memory
        // auto scroll management support
        private static final int AUTO_SCROLL_NORMAL = 0;
        private static final int AUTO_SCROLL_DELAYED = 2;
        /**
         * Timer ticks to skip before flipping: 0 flips on the next tick, AUTO_SCROLL_DELAYED skips
         * two, and Integer.MAX_VALUE in effect holds the carousel.
         */
        private int mDelayTimer = AUTO_SCROLL_NORMAL;
        /**
         * True from a drag start until the next idle scroll state.
         */
        private boolean mDragging = false;
        /**
         * False while the car is restricted; resumeScroll does nothing while it is false.
         */
        private boolean mAutoScroll = true;

        public HeroBannerPageItemViewHolder(ViewDataBinding binding)
        {
            // The attach listener restarts a timer that cancelled itself on detach; before bind
            // runs mHeroViewPager is null, so nothing starts.
            super(binding.getRoot());
            this.mBinding = binding;
            binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
            {
                @Override
                public void onViewAttachedToWindow(View v)
                {
                    // restart auto scroll stopped while the view was detached
                    if(null != mHeroViewPager)
                    {
                        resumeScroll(mHeroViewPager);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v)
                {
                    // nop
                }
            });
        }

        public void bind(HeroBannerPageItemViewModel viewModel, PageItemViewModel.PageItemListener pageItemListener,
                         final NavigationDetails navigationDetails)
        {
            // Rebuilds the whole carousel for the given view model: pager items, pips, and the
            // page, key, click and focus listeners. It then selects pip 0 and restarts the timer.
            mBinding.setVariable(BR.viewModel, viewModel);
            mBinding.executePendingBindings();

            this.mParentViewModel = viewModel;
            this.mPageItemListener = pageItemListener;

            // Registers this holder so that handleRestrictions on the view model reaches
            // onCarRestrictionsChanged.
            viewModel.setRestrictionsChangedListener(this);

            if (null != ModuleManager.getHostBridge().getCarRestrictionsManager())
            {
                // Auto flip starts off if the car is already restricted; with no restrictions
                // manager the earlier value is kept.
                mAutoScroll = !ModuleManager.getHostBridge().getCarRestrictionsManager().isRestricted();
            }

            ArrayList<HeroPanelViewModel> heroPanels = new ArrayList<HeroPanelViewModel>();

            // copy each VM item for the pager
            for(HeroPanelViewModel heroPanelViewModel : viewModel.getHeroPanels())
            {
                heroPanels.add(new HeroPanelViewModel(heroPanelViewModel)); // copy constructor for VM
            }

            // append a copy of the first one to support cyclical scroll
            if(heroPanels.size() > 0)
            {
                // E.g. panels A, B, C become pager pages A, B, C, A. Reaching the last A and then
                // jumping to page 0 without animation makes the loop look unbroken.
                heroPanels.add(new HeroPanelViewModel(heroPanels.get(0))); // copy constructor for VM
            }

            final LinearLayout heroPipsLayout = (LinearLayout) mBinding.getRoot().findViewById(R.id.hero_pips_layout);

            if(null != heroPipsLayout)
            {
                // Pips are rebuilt on each bind, one per real panel, so the duplicate page has no
                // pip of its own.
                heroPipsLayout.removeAllViews();

                //add the pips to pipsLayout
                for (int i = 0; i < viewModel.getHeroPanels().size(); i++)
                {
                    heroPipsLayout.addView(View.inflate(mBinding.getRoot().getContext(), R.layout.hero_pip_item, null));
                }

                //set hero pip first item view visibility
                if(heroPipsLayout.getChildCount() > 0)
                    heroPipsLayout.getChildAt(0).findViewById(R.id.pip).setVisibility(View.VISIBLE);
            }

            this.mHeroViewPager = (CustomDurationViewPager) mBinding.getRoot().findViewById(R.id.hero_viewpager);
            final HeroPagerAdapter adapter = new HeroPagerAdapter(viewModel, pageItemListener);
            adapter.setItems(heroPanels);
            this.mHeroViewPager.setAdapter(adapter);

            // setup the view pager with some reasonable defaults (for memory management)
            mHeroViewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
            ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                {
                    //  nop
                }

                @Override
                public void onPageSelected(int position)
                {
                    if( heroPipsLayout != null)
                    {
                        PagerAdapter viewPagerAdapter = mHeroViewPager.getAdapter();
                        for (int i = 0; i < heroPipsLayout.getChildCount(); i++)
                        {
                            // Pip i is highlighted when it matches the page, or when i is 0 and
                            // the page is the trailing duplicate; e.g. with 3 panels the adapter
                            // has 4 pages, and page 3 highlights pip 0.
                            if((i != position) && !(i == 0 && null != viewPagerAdapter && position == viewPagerAdapter.getCount() - 1))
                            {
                                heroPipsLayout.getChildAt(i).findViewById(R.id.pip).setVisibility(View.VISIBLE);
                                heroPipsLayout.getChildAt(i).findViewById(R.id.pip_highlight).setVisibility(View.INVISIBLE);
                            }
                            else
                            {
                                // The highlighted pip index becomes mPosition, so key scrolling
                                // carries on from pages reached by swipe or by the timer.
                                updatePosition(i);
                                heroPipsLayout.getChildAt(i).findViewById(R.id.pip).setVisibility(View.INVISIBLE);
                                heroPipsLayout.getChildAt(i).findViewById(R.id.pip_highlight).setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
                @Override
                public void onPageScrollStateChanged(int state)
                {
                    // wrap around from the duplicated last panel to the first one
                    PagerAdapter viewPagerAdapter = mHeroViewPager.getAdapter();

                    switch (state)
                    {
                        case ViewPager.SCROLL_STATE_IDLE:
                            // on end of scroll check if we are on the last panel
                            if(null != viewPagerAdapter && mHeroViewPager.getCurrentItem() == viewPagerAdapter.getCount()-1)
                            {
                                if(mHeroViewPager != null)
                                {
                                    // Jumps from the duplicate to the real first page without
                                    // animation once scrolling has settled, so the change is not
                                    // seen.
                                    mHeroViewPager.setCurrentItem(0, false);
                                }
                            }

                            // Only when the host config flag checked here is set does a drag hold
                            // the timer and its release re-arm it with the short delay. Elsewhere
                            // drags leave the timer alone.
                            if(mDragging)
                            {
                                if(ModuleManagerPageUI.getHostBridge().getConfig().isXperia())
                                {
                                    // now restart scroll after short delay
                                    delayAutoScroll();
                                }
                            }

                            mDragging = false;
                            break;
                        case ViewPager.SCROLL_STATE_DRAGGING:
                            mDragging = true;

                            if(ModuleManagerPageUI.getHostBridge().getConfig().isXperia())
                            {
                                // temporarily stop auto scroll
                                mDelayTimer = Integer.MAX_VALUE;
                            }
                            break;
                        case ViewPager.SCROLL_STATE_SETTLING:
                            break;
                    }
                }
            };
            mHeroViewPager.addOnPageChangeListener(onPageChangeListener );

            // allow onKey flipping
            mBinding.getRoot().setOnKeyListener((view, i, keyEvent) -> {
                boolean handled = false;
                // Left moves back only when the pager is past page 0; on page 0, focus goes to the
                // configured left neighbour, if there is one. In both cases the timer is delayed
                // and the key is consumed.
                if (i == KeyEvent.KEYCODE_DPAD_LEFT && keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    if(mHeroViewPager.getCurrentItem() > 0)
                    {
                        scrollLeft(mHeroViewPager);
                    }
                    else
                    {
                        // transfer focus to nav
                        if(navigationDetails.getNextFocusLeft() != null)
                        {
                            navigationDetails.getNextFocusLeft().requestFocus();
                        }
                    }

                    delayAutoScroll();
                    handled = true;
                }
                else if (i == KeyEvent.KEYCODE_DPAD_RIGHT && keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                {
                    // Right always tries to scroll; scrollRight itself will not move past the
                    // pager's last page.
                    scrollRight(mHeroViewPager);
                    delayAutoScroll();
                    handled = true;
                }
                return handled;
            });

            // allow onClick from touch
            mBinding.getRoot().setOnClickListener(view -> {
                // Reports the pager's current item, which can be the duplicate index while a wrap
                // is in progress.
                pageItemListener.onPageItemClicked(viewModel, mHeroViewPager.getCurrentItem());
            });

            // report focus changes with the current pager item
            mBinding.getRoot().setOnFocusChangeListener((View view, boolean hasFocus) ->
            {
                // The same item index goes to the listener on both gain and loss of focus, with
                // hasFocus telling them apart.
                pageItemListener.onPageItemFocused(viewModel, mHeroViewPager.getCurrentItem(), hasFocus);
            });

            // manually set the initial pip selection
            onPageChangeListener.onPageSelected(0);

            // re-start any auto scroll
            resumeScroll(mHeroViewPager);
        }

        /**
         * Stores a pip index as mPosition and resets out-of-range values to 0; e.g. with 3 panels,
         * 5 becomes 0.
         */
        private int updatePosition(int position)
        {
            synchronized(syncLock)
            {
                mPosition = position;
                if ((mPosition<0) || (mPosition >= mParentViewModel.getHeroPanels().size()))
                {
                    mPosition = 0;
                }
                return mPosition;
            }
        }

        /**
         * Advances from mPosition rather than from the pager's current item, and reports the new
         * panel index to the page item listener.
         */
        private void scrollRight(ViewPager viewPager)
        {
            PagerAdapter viewPagerAdapter = viewPager.getAdapter();
            synchronized(syncLock)
            {
                // check against count; -1 to match the max index
                if ((null == viewPagerAdapter) || (viewPager.getCurrentItem() < viewPagerAdapter.getCount() - 1))
                {
                    int nextPosition = mPosition + 1;

                    if (nextPosition >= mParentViewModel.getHeroPanels().size())
                    {
                        // move to the duplicated first panel, then restart from the beginning
                        viewPager.setCurrentItem(nextPosition);
                        // E.g. with 3 panels and mPosition 2 the pager goes to page 3, the
                        // duplicate. mPosition becomes 0 and focus is reported for panel 0; the
                        // idle handler then jumps to page 0.
                        nextPosition = 0;

                        mPageItemListener.onPageItemFocused(mParentViewModel, 0, true);
                    }
                    else
                    {
                        viewPager.setCurrentItem(nextPosition);
                        mPageItemListener.onPageItemFocused(mParentViewModel, nextPosition, true);
                    }
                    mPosition = nextPosition;
                }
            }
        }

        /**
         * Works from mPosition and never wraps backwards.
         */
        private void scrollLeft(ViewPager viewPager)
        {
            synchronized(syncLock)
            {
                int nextPosition = mPosition - 1;
                if (nextPosition < 0)
                {
                    // At mPosition 0 the pager does not move; focus for panel 0 is reported again.
                    nextPosition = 0;
                    mPosition = nextPosition;
                    mPageItemListener.onPageItemFocused(mParentViewModel, 0, true);
                }
                else
                {
                    viewPager.setCurrentItem(nextPosition);
                    mPosition = nextPosition;
                    mPageItemListener.onPageItemFocused(mParentViewModel, nextPosition, true);
                }
            }
        }

        /**
         * Clears any delay and replaces the timer with a new one that fires every FLIP_RATE ms,
         * starting FLIP_RATE ms after the call. The previous timer is cancelled first, so repeated
         * calls do not stack flip tasks.
         */
        private void resumeScroll(final ViewPager viewPager)
        {
            if(!mAutoScroll)
            {
                return;
            }

            mDelayTimer = AUTO_SCROLL_NORMAL;
            // The null check lets the cancel below run even after the task has cleared mTimer.
            if(null == mTimer)
            {
                mTimer = new Timer();
            }
            mTimer.cancel();
            mTimer.purge();

            // Create auto flip timer
            mTimer = new Timer();

            mTimer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    // Runs on the Timer thread. Each period uses up one unit of delay; with
                    // AUTO_SCROLL_DELAYED the next flip comes 10000 to 15000 ms after the delay
                    // was set, depending on when the last tick fell.
                    if(mDelayTimer > 0)
                    {
                        mDelayTimer--;
                        return;
                    }

                    if (mTimer == null)
                    {
                        return;
                    }

                    // A pager not attached to a window is taken as detached. The timer then stops
                    // itself so it does not keep posting to a dead view.
                    if(null == viewPager || !viewPager.isAttachedToWindow())
                    {
                        // terminate timer when attached view is detached
                        mTimer.cancel();
                        // After cancelling, the pager is left alone until onViewAttachedToWindow
                        // calls resumeScroll again.
                        mTimer.purge();
                        mTimer = null;
                        return;
                    }

                    // The page change is posted to the view's thread instead of made on the timer
                    // thread. The current item is read inside the post, so it reflects any key
                    // press or swipe made in the meantime.
                    viewPager.post(() -> {
                        int currentItem = viewPager.getCurrentItem();
                        currentItem++;

                        PagerAdapter adapter = viewPager.getAdapter();
                        // Advancing past the last page wraps to 0; e.g. with 4 pages, page 3 goes
                        // to 0. Normally the idle handler has already left the duplicate by then.
                        if (null != adapter  && currentItem >= adapter.getCount())
                        {
                            currentItem = 0;
                        }

                        viewPager.setCurrentItem(currentItem, true);
                    });
                }
            }, FLIP_RATE, FLIP_RATE);
        }

        private void delayAutoScroll()
        {
            // While auto flip is off the held value stays in place, so a restricted carousel stays
            // stopped.
            if(mAutoScroll)
            {
                mDelayTimer = AUTO_SCROLL_DELAYED;
            }
        }

        private void stopAutoScroll()
        {
            // The timer keeps running but skips every tick; it is not cancelled.
            mAutoScroll = false;
            mDelayTimer = Integer.MAX_VALUE;
        }

        private void startAutoScroll()
        {
            mAutoScroll = true;
            mDelayTimer = AUTO_SCROLL_NORMAL;
            // The timer is restarted as well, because resumeScroll returned early while auto flip
            // was off.
            resumeScroll(mHeroViewPager);
        }

        @Override
        public void onCarRestrictionsChanged(boolean restricted)
        {
            // Called from the view model's handleRestrictions once this holder is registered.
            if(restricted)
            {
                stopAutoScroll();
            }
            else
            {
                startAutoScroll();
            }
        }
    }
}
