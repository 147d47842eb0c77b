/*
 * Holds the base state for one tile in a page carousel: its type tag, position, owning page,
 * category title, overlay flag and a download progress circle model. Subclasses supply click and
 * focus handling. The base handles d-pad navigation by moving focus to the views registered
 * through setNextFocusLeftView and setNextFocusUpView. Cleanup work is collected as runnables and
 * run in insertion order when onDestroy is called. Overlay visibility and content description are
 * exposed as bindable properties for data binding layouts.
 */
package com.obratia.core_ui_page.viewmodels.carouselitemviewmodels;

import android.view.View;

import androidx.databinding.Bindable;

import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui.viewmodels.DownloadProgressCircleViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel;

import java.util.ArrayList;

public abstract class CarouselItemViewModel extends BaseViewModel
{
    // ///////////////////////////////////////////
    // Enum
    // ///////////////////////////////////////////

    public enum CarouselItemType
    {
        PACKSHOT,
        LANDSCAPE_PACKSHOT,
        FEATURED_PACKSHOT,
        VAM,
        SEE_MORE,
        PARTNER,
        EPISODE,
        SERIES_TRAILER,
        EPISODE_ALTERNATE,
        QUICK_LINK,
        SERVICE_PREVIEW
    }

    // ///////////////////////////////////////////
    // Variables
    // ///////////////////////////////////////////

    protected DownloadProgressCircleViewModel mDownloadProgressCircleViewModel;
    /**
     * Set at construction and replaceable through setViewType, as the landscape subclass does
     * right after its super call.
     */
    private CarouselItemType mViewType;
    /**
     * Index of the tile within its carousel. The packshot subclass reports it back as the focused
     * position in its focus responses.
     */
    private int              mPosition;
    protected Page               mPage;
    /**
     * Created in the constructor. addOnDestroyRunnable recreates it if it has been set to null.
     */
    protected ArrayList<Runnable> mOnDestroyRunnables;
    protected boolean            mIsOverlayVisible = false;
    protected String                   mCategoryTitle;

    // These are views to the left and top
    protected View mView;
    protected View mNextFocusUpView;

    // ///////////////////////////////////////////
    // Constructor
    // ///////////////////////////////////////////

    public CarouselItemViewModel(CarouselItemType viewType, Page page, int position)
    {
        mViewType = viewType;
        mPosition = position;
        mPage = page;
        mOnDestroyRunnables = new ArrayList<>();
    }

    // ///////////////////////////////////////////
    // Getters & Setters
    // ///////////////////////////////////////////

    public Page getPage()
    {
        return mPage;
    }

    public void setPage(Page page)
    {
        mPage = page;
    }

    public String getParentPageName()
    {
        // Returns an empty string rather than null when no page is attached, so the details
        // navigation always gets a page name.
        return mPage == null ? "" : mPage.getName();
    }

    public CarouselItemType getViewType()
    {
        return mViewType;
    }

    public String getCategoryTitle()
    {
        return mCategoryTitle;
    }

    public void setCategoryTitle(String categoryTitle)
    {
        mCategoryTitle = categoryTitle;
    }

    public void setViewType(CarouselItemType viewType)
    {
        mViewType = viewType;
    }

    public int getPosition()
    {
        return mPosition;
    }

    public void setPosition(int position)
    {
        mPosition = position;
    }

    public void setNextFocusLeftView(View view)
    {
        mView = view;
    }

    public void setNextFocusUpView(View view)
    {
        mNextFocusUpView = view;
    }

    // ///////////////////////////////////////////
    // Bindable
    // ///////////////////////////////////////////

    @Bindable
    public boolean isOverlayVisible()
    {
        return mIsOverlayVisible;
    }

    public void setOverlayVisible(final boolean overlayVisible)
    {
        mIsOverlayVisible = overlayVisible;
        // Notifies only the overlay property, so only bindings that read it are refreshed.
        notifyPropertyChanged(BR.overlayVisible);
    }

    public DownloadProgressCircleViewModel getDownloadProgressCircleViewModel()
    {
        return mDownloadProgressCircleViewModel;
    }

    public void setDownloadProgressCircleViewModel(DownloadProgressCircleViewModel viewModel)
    {
        this.mDownloadProgressCircleViewModel = viewModel;
        // notifyChange refreshes every bindable property of this model, not just one.
        notifyChange();
    }

    @Bindable
    public String getContentDescription()
    {
        // The default description is an empty string. The packshot subclass overrides it to build
        // one from metadata, or to return null when there is none.
        return "";
    }

    // ///////////////////////////////////////////
    // Abstract
    // ///////////////////////////////////////////

    public abstract void onClick();

    public abstract void onFocus(boolean isOnFocusComplete, boolean isPositionOverriden, PageItemViewModel.OnFocusComplete onFocusComplete);

    // ///////////////////////////////////////////
    // Public
    // ///////////////////////////////////////////

    public boolean leftKeyPress()
    {
        // Reports the key as handled whenever a left view is set, whatever requestFocus returns.
        // upKeyPress instead returns the result of requestFocus.
        if (mView != null)
        {
            mView.requestFocus();
            return true;
        } else
        {
            return false;
        }
    }

    public boolean upKeyPress()
    {
        // Returns false when no up view is set or the view refuses focus, which leaves the key to
        // the caller.
        return mNextFocusUpView != null && mNextFocusUpView.requestFocus();
    }

    public void onDestroy()
    {
        // Runnables run in the order they were added. The list is not cleared afterwards, so
        // calling onDestroy again runs them again.
        if (mOnDestroyRunnables != null)
        {
            if (mOnDestroyRunnables.size() != 0)
            {
                for (Runnable runnable : mOnDestroyRunnables)
                {
                    runnable.run();
                }
            }
        }
    }

    public void addOnDestroyRunnable(Runnable runnable)
    {
        // Recreates the list if it was set to null, so adding a runnable never meets a null list.
        if (mOnDestroyRunnables == null)
        {
            mOnDestroyRunnables = new ArrayList<>();
        }
        mOnDestroyRunnables.add(runnable);
    }
}
