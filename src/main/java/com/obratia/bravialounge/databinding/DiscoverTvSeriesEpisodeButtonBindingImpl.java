/*
 * Binds one SeriesEpisodeViewModel to an episode button layout. The view model is the only
 * observed object. Its property notifications reach onFieldChange and onChangeViewModel, which set
 * one bit each in mDirtyFlags; setViewModel and invalidateAll set bits that every binding tests.
 * Each path ends in requestRebind. executeBindings later takes and clears the bits, calls only the
 * getters whose masks match, and writes the results to the texts, the progress bar, the container
 * background and the icon tint. Each update of mDirtyFlags is made under a lock on this binding.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;

public class DiscoverTvSeriesEpisodeButtonBindingImpl extends DiscoverTvSeriesEpisodeButtonBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings gets no include table and creates no
     * child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to fixed slots after the tagged views. Here
     * only the see-more button is mapped, to slot 6, the last of the seven slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.series_episode_see_more, 6);
    }

    /**
     * mapBindings walks the view tree once and returns seven slots: 0 to 5 for views with binding
     * tags, and 6 for the view found by id through sViewsWithIds.
     */
    public DiscoverTvSeriesEpisodeButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order decides which base field each mapped view fills, so it must change
     * together with the layout; the nulls are fields this layout does not supply. The 1 reserves
     * the single observed-object slot that setViewModel uses at index 0.
     */
    private DiscoverTvSeriesEpisodeButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , null
            , null
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Button) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.seriesEpisodeButton.setTag(null);
        this.seriesEpisodeButtonContainer.setTag(null);
        this.seriesEpisodeButtonIcon.setTag(null);
        this.seriesEpisodeButtonSeasonEpisodeText.setTag(null);
        this.seriesEpisodeExpireDate.setTag(null);
        this.seriesEpisodeProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than OR-ing it in. That bit is part of every mask in executeBindings
     * (0x1ff, 0x101, 0x103 and the rest), so this one bit already forces every view to be
     * rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * There are no included bindings, so mDirtyFlags alone decides the answer; after construction
     * it stays true until the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 726 is accepted, and it is routed to setViewModel; any other id returns
     * false and changes nothing. A non-null object of another type throws ClassCastException,
     * while null is accepted and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new object at observed slot 0 and sets bit 0x1, which every mask contains, so
     * the next pass re-reads every getter. With null, each getter is skipped and the defaults
     * declared in executeBindings are applied.
     */
    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Views are not touched here; they change only when the requested rebind runs
        // executeBindings.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one property notification into one dirty bit. Example: fieldId 105 sets 0x4, and 0x4 &
     * 0x105 is nonzero, so the next pass re-reads and applies only the content description, while
     * masks such as 0x101 or 0x111 miss it. Returning true asks for a rebind.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1, which every mask contains, so all view-model values are refreshed
        // together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 286) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other field id leaves the flags alone and returns false, so no rebind follows.
        return false;
    }

    /**
     * All getter reads come first and all view writes come after, so each getter runs at most once
     * per pass. Each mask combines 0x100 (invalidateAll), 0x1 (new view model or fieldId 0) and at
     * most one property bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step. A change that arrives while the views
        // are being written therefore sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when mViewModel is null: null texts, not
        // clickable, the normal background with a white tint, the expire date GONE, a progress max
        // and value of 0, and progress visibility 0, which equals View.VISIBLE.
        java.lang.String viewModelContentDescription = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelExpireText = null;
        int androidxDatabindingViewDataBindingSdkInt = 0;
        android.graphics.drawable.Drawable viewModelIsExpiredBackgroundSeriesExpiredEpisodeBackgroundSeriesEpisodeButtonContainerAndroidDrawableSeriesEpisodeBackground = null;
        int viewModelIsExpiredBackgroundViewDrawableColorSeriesEpisodeButtonIconAndroidColorDropShadowEndColorWhite = 0;
        int viewModelEpisodeProgressBarEpisodeLength = 0;
        com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel viewModel = mViewModel;
        int viewModelEpisodeProgressBarWatched = 0;
        boolean viewModelIsEpisodeButtonFocused = false;
        boolean viewModelIsEpisodeClickable = false;
        boolean viewModelTextAndButtonVisibility = false;
        boolean viewModelIsExpiredBackground = false;
        int viewModelTextAndButtonVisibilityVISIBLEGONE = 0;
        int viewModelEpisodeProgressBarVisibility = 0;
        java.lang.String viewModelXperiaTitle = null;

        // Skips every getter when bits 0x1 to 0x100 are all clear; these are the only bits that
        // invalidateAll, setViewModel and onChangeViewModel set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Focus, title and text visibility have no property bit of their own. A notification
            // for one of them alone is ignored here; they are re-read only after invalidateAll, a
            // new view model or a fieldId 0 change.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEpisodeButtonFocused
                        viewModelIsEpisodeButtonFocused = viewModel.getIsEpisodeButtonFocused();
                        // read viewModel.xperiaTitle
                        viewModelXperiaTitle = viewModel.getXperiaTitle();
                        // read viewModel.textAndButtonVisibility
                        viewModelTextAndButtonVisibility = viewModel.getTextAndButtonVisibility();
                    }
                if((dirtyFlags & 0x101L) != 0) {
                    if(viewModelTextAndButtonVisibility) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.textAndButtonVisibility ? View.VISIBLE : View.GONE
                    viewModelTextAndButtonVisibilityVISIBLEGONE = ((viewModelTextAndButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // read viewModel.episodeProgressBarEpisodeLength
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        viewModelEpisodeProgressBarEpisodeLength = viewModel.getEpisodeProgressBarEpisodeLength();
                    }
            }
            // read viewModel.episodeProgressBarWatched
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        viewModelEpisodeProgressBarWatched = viewModel.getEpisodeProgressBarWatched();
                    }
            }
            // A notification with fieldId 286 sets 0x2, and 0x2 & 0x103 is nonzero, so only the
            // clickability is re-read and applied.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEpisodeClickable
                        viewModelIsEpisodeClickable = viewModel.getIsEpisodeClickable();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentDescription
                        viewModelContentDescription = viewModel.getContentDescription();
                    }
            }
            // read androidx.databinding.ViewDataBinding.getBuildSdkInt()
            androidxDatabindingViewDataBindingSdkInt = getBuildSdkInt();
            // read viewModel.episodeProgressBarVisibility
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        viewModelEpisodeProgressBarVisibility = viewModel.getEpisodeProgressBarVisibility();
                    }
            }


            // One flag picks both the container drawable and the icon tint: true gives the expired
            // background with drop_shadow_end, false the normal background with white.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExpiredBackground
                        viewModelIsExpiredBackground = viewModel.isExpiredBackground();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelIsExpiredBackground) {
                            dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isExpiredBackground ? androidx.databinding.ViewDataBinding.getColorFromResource(seriesEpisodeButtonIcon, R.color.drop_shadow_end) : androidx.databinding.ViewDataBinding.getColorFromResource(seriesEpisodeButtonIcon, R.color.white)
                    viewModelIsExpiredBackgroundViewDrawableColorSeriesEpisodeButtonIconAndroidColorDropShadowEndColorWhite = ((viewModelIsExpiredBackground) ? (getColorFromResource(seriesEpisodeButtonIcon, R.color.drop_shadow_end)) : (getColorFromResource(seriesEpisodeButtonIcon, R.color.white)));
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelIsExpiredBackground) {
                            dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isExpiredBackground ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.series_expired_episode_background) : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.series_episode_background)
                    viewModelIsExpiredBackgroundSeriesExpiredEpisodeBackgroundSeriesEpisodeButtonContainerAndroidDrawableSeriesEpisodeBackground = ((viewModelIsExpiredBackground) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(seriesEpisodeButtonContainer.getContext(), R.drawable.series_expired_episode_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(seriesEpisodeButtonContainer.getContext(), R.drawable.series_episode_background)));
            }
            // read viewModel.expireText
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        viewModelExpireText = viewModel.getExpireText();
                    }
            }
        }
        if ((dirtyFlags & 0x103L) != 0) {

            this.seriesEpisodeButton.setClickable(viewModelIsEpisodeClickable);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // setContentDescription exists from API level 4, so on older builds the description is
            // skipped.
            if (androidxDatabindingViewDataBindingSdkInt >= 4) {
                this.seriesEpisodeButton.setContentDescription(viewModelContentDescription);
            }
        }
        // The background is set on every build, but the tint only from API 21, where
        // setImageTintList exists. The resolved int color is wrapped in a single-color
        // ColorStateList.
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.seriesEpisodeButtonContainer, viewModelIsExpiredBackgroundSeriesExpiredEpisodeBackgroundSeriesEpisodeButtonContainerAndroidDrawableSeriesEpisodeBackground);
            if(androidxDatabindingViewDataBindingSdkInt >= 21) {
                this.seriesEpisodeButtonIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsExpiredBackgroundViewDrawableColorSeriesEpisodeButtonIconAndroidColorDropShadowEndColorWhite));
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesEpisodeButtonSeasonEpisodeText, viewModelXperiaTitle);
            this.seriesEpisodeExpireDate.setVisibility(viewModelTextAndButtonVisibilityVISIBLEGONE);
            // Passes the focus flag to BaseViewModel.setProgressBarColor, which decides its effect
            // on the bar.
            com.obratia.bravialounge.viewmodels.BaseViewModel.setProgressBarColor(this.seriesEpisodeProgress, viewModelIsEpisodeButtonFocused);
        }
        // The expire-date text follows mask 0x181, while its visibility follows the 0x101 group,
        // so text and visibility refresh independently.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesEpisodeExpireDate, viewModelExpireText);
        }
        // setMax runs before setProgress because ProgressBar clamps progress to its current max.
        // Example: with an old max of 100, a length of 3000 and 1500 watched, raising the max
        // first keeps 1500; the reverse order would clamp it to 100. When only 0x20 is dirty, the
        // existing max stays in force.
        if ((dirtyFlags & 0x111L) != 0) {

            this.seriesEpisodeProgress.setMax(viewModelEpisodeProgressBarEpisodeLength);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.seriesEpisodeProgress.setProgress(viewModelEpisodeProgressBarWatched);
        }
        // The getter's int is used directly as a View visibility constant.
        if ((dirtyFlags & 0x141L) != 0) {

            this.seriesEpisodeProgress.setVisibility(viewModelEpisodeProgressBarVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isEpisodeClickable
        flag 2 (0x4L): viewModel.contentDescription
        flag 3 (0x8L): viewModel.isExpiredBackground
        flag 4 (0x10L): viewModel.episodeProgressBarEpisodeLength
        flag 5 (0x20L): viewModel.episodeProgressBarWatched
        flag 6 (0x40L): viewModel.episodeProgressBarVisibility
        flag 7 (0x80L): viewModel.expireText
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.isExpiredBackground ? @color/drop_shadow_end : @color/white
        flag 10 (0x400L): viewModel.isExpiredBackground ? @color/drop_shadow_end : @color/white
        flag 11 (0x800L): viewModel.isExpiredBackground ? @drawable/series_expired_episode_background : @drawable/series_episode_background
        flag 12 (0x1000L): viewModel.isExpiredBackground ? @drawable/series_expired_episode_background : @drawable/series_episode_background
        flag 13 (0x2000L): viewModel.textAndButtonVisibility ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.textAndButtonVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}
