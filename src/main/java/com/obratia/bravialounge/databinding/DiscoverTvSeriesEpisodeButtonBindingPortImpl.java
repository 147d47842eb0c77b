/*
 * Binds one SeriesEpisodeViewModel to an episode layout that also holds a guideline. Here the
 * clickable, described view is seriesEpisodeContainer. Property notifications from the observed
 * view model set single bits in mDirtyFlags through onFieldChange and onChangeViewModel, while
 * setViewModel and invalidateAll set bits that cover every binding. Each path requests a rebind,
 * and executeBindings then swaps out the bits, reads the matching getters and applies them to the
 * texts, the background, the icon tint, the progress bar and the container. Every update of
 * mDirtyFlags happens while holding this binding's lock.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;

public class DiscoverTvSeriesEpisodeButtonBindingPortImpl extends DiscoverTvSeriesEpisodeButtonBinding {

    /**
     * No included layouts, so no child bindings are created or executed.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions get fixed slots after the six tagged ones: the guideline
     * at 6 and the see-more button at 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.discover_tv_series_episode_button_guideline, 6);
        sViewsWithIds.put(R.id.series_episode_see_more, 7);
    }

    public DiscoverTvSeriesEpisodeButtonBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the view tree once into eight slots, and the private constructor hands
        // them to the base fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The positions of the arguments, not the slot numbers, decide which base field gets which
     * view; the two nulls are fields this layout lacks. The 1 is the count of observed-object
     * slots, and setViewModel uses the only one, index 0.
     */
    private DiscoverTvSeriesEpisodeButtonBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Button) bindings[7]
            );
        this.seriesEpisodeButtonContainer.setTag(null);
        this.seriesEpisodeButtonIcon.setTag(null);
        this.seriesEpisodeButtonSeasonEpisodeText.setTag(null);
        this.seriesEpisodeContainer.setTag(null);
        this.seriesEpisodeExpireDate.setTag(null);
        this.seriesEpisodeProgress.setTag(null);
        // Associates this binding with the root view so that it can be looked up from that view.
        setRootTag(root);
        // Schedules the first bind; views keep their layout values until executeBindings runs.
        invalidateAll();
    }

    /**
     * One bit is enough: 0x100 appears in every mask of executeBindings, so the next pass rewrites
     * every view whatever bits were set before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a pass is still due; nothing else is consulted.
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

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to listeners of this binding; the views update later, in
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
     * Maps each field id to one bit that executeBindings tests with masks of the form 0x101 plus
     * that bit. Example: fieldId 207 sets 0x10, and only 0x111 and 0x1ff match it, so the pass
     * calls setMax alone. Unrecognised ids return false.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1, the bit shared by every mask, refreshing everything.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock lets notifications that arrive
        // mid-pass set new bits that schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values applied when mViewModel is null: null texts and description, a
        // non-clickable container, the normal background with the series_episode_button_icon tint,
        // the expire date GONE, a progress max and value of 0, and progress visibility 0, which
        // equals View.VISIBLE.
        java.lang.String viewModelXperiaTitle = null;
        int viewModelEpisodeProgressBarEpisodeLength = 0;
        java.lang.String viewModelContentDescription = null;
        boolean viewModelIsExpiredBackground = false;
        int androidxDatabindingViewDataBindingSdkInt = 0;
        int viewModelIsExpiredBackgroundViewDrawableColorSeriesEpisodeButtonIconAndroidColorSeriesEpisodeButtonIconColorDropShadowEnd = 0;
        android.graphics.drawable.Drawable viewModelIsExpiredBackgroundSeriesExpiredEpisodeBackgroundSeriesEpisodeButtonContainerAndroidDrawableSeriesEpisodeBackground = null;
        int viewModelEpisodeProgressBarVisibility = 0;
        int viewModelEpisodeProgressBarWatched = 0;
        int viewModelTextAndButtonVisibilityVISIBLEGONE = 0;
        boolean viewModelIsEpisodeButtonFocused = false;
        boolean viewModelTextAndButtonVisibility = false;
        java.lang.String viewModelExpireText = null;
        com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel viewModel = mViewModel;
        boolean viewModelIsEpisodeClickable = false;

        // 0x1ff covers bits 0x1 through 0x100, the only bits that setViewModel, invalidateAll and
        // onChangeViewModel set; if none is set, no getter is called.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Title, focus and text visibility are read only under 0x101, with no bit of their
            // own, so they refresh only on invalidateAll, a new view model or fieldId 0.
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


            // isExpiredBackground chooses the container drawable and the icon color together: true
            // gives the expired drawable with drop_shadow_end, false the normal drawable with
            // series_episode_button_icon.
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


                    // read viewModel.isExpiredBackground ? androidx.databinding.ViewDataBinding.getColorFromResource(seriesEpisodeButtonIcon, R.color.drop_shadow_end) : androidx.databinding.ViewDataBinding.getColorFromResource(seriesEpisodeButtonIcon, R.color.series_episode_button_icon)
                    viewModelIsExpiredBackgroundViewDrawableColorSeriesEpisodeButtonIconAndroidColorSeriesEpisodeButtonIconColorDropShadowEnd = ((viewModelIsExpiredBackground) ? (getColorFromResource(seriesEpisodeButtonIcon, R.color.drop_shadow_end)) : (getColorFromResource(seriesEpisodeButtonIcon, R.color.series_episode_button_icon)));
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
            // read viewModel.episodeProgressBarVisibility
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        viewModelEpisodeProgressBarVisibility = viewModel.getEpisodeProgressBarVisibility();
                    }
            }
            // read androidx.databinding.ViewDataBinding.getBuildSdkInt()
            androidxDatabindingViewDataBindingSdkInt = getBuildSdkInt();
            // read viewModel.expireText
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        viewModelExpireText = viewModel.getExpireText();
                    }
            }
        }
        // setBackground runs on every build; the tint needs API 21 for setImageTintList, so older
        // builds keep the layout's own tint on the icon.
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.seriesEpisodeButtonContainer, viewModelIsExpiredBackgroundSeriesExpiredEpisodeBackgroundSeriesEpisodeButtonContainerAndroidDrawableSeriesEpisodeBackground);
            if(androidxDatabindingViewDataBindingSdkInt >= 21) {
                this.seriesEpisodeButtonIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsExpiredBackgroundViewDrawableColorSeriesEpisodeButtonIconAndroidColorSeriesEpisodeButtonIconColorDropShadowEnd));
            }
        }
        if ((dirtyFlags & 0x101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesEpisodeButtonSeasonEpisodeText, viewModelXperiaTitle);
            this.seriesEpisodeExpireDate.setVisibility(viewModelTextAndButtonVisibilityVISIBLEGONE);
            // The focus flag goes to BaseViewModel.setProgressBarColor, which decides how the bar
            // changes.
            com.obratia.bravialounge.viewmodels.BaseViewModel.setProgressBarColor(this.seriesEpisodeProgress, viewModelIsEpisodeButtonFocused);
        }
        // Clickability and content description are set on seriesEpisodeContainer, not on the inner
        // button container.
        if ((dirtyFlags & 0x103L) != 0) {

            this.seriesEpisodeContainer.setClickable(viewModelIsEpisodeClickable);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // setContentDescription appeared in API level 4; older builds skip it.
            if (androidxDatabindingViewDataBindingSdkInt >= 4) {
                this.seriesEpisodeContainer.setContentDescription(viewModelContentDescription);
            }
        }
        // The expire text follows mask 0x181, while its visibility was set under 0x101, so each
        // can change without the other.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesEpisodeExpireDate, viewModelExpireText);
        }
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max. Example: going from max 100 to length 2400 with 1800 watched keeps 1800 in this
        // order; setting progress first would clamp it to 100. A change with only 0x20 dirty
        // reuses the existing max.
        if ((dirtyFlags & 0x111L) != 0) {

            this.seriesEpisodeProgress.setMax(viewModelEpisodeProgressBarEpisodeLength);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.seriesEpisodeProgress.setProgress(viewModelEpisodeProgressBarWatched);
        }
        // The getter's int is applied unchanged as a View visibility constant.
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
        flag 9 (0x200L): viewModel.isExpiredBackground ? @color/drop_shadow_end : @color/series_episode_button_icon
        flag 10 (0x400L): viewModel.isExpiredBackground ? @color/drop_shadow_end : @color/series_episode_button_icon
        flag 11 (0x800L): viewModel.isExpiredBackground ? @drawable/series_expired_episode_background : @drawable/series_episode_background
        flag 12 (0x1000L): viewModel.isExpiredBackground ? @drawable/series_expired_episode_background : @drawable/series_episode_background
        flag 13 (0x2000L): viewModel.textAndButtonVisibility ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.textAndButtonVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/
}
