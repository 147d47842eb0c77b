/*
 * Keeps a TV episode button layout (container, play icon, season/episode text, title, expiry text
 * and progress bar) in step with one SeriesEpisodeViewModel. Setting the view model, or a change
 * notification from it, sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * copies and clears those bits, calls only the getters whose masks match, and pushes the values
 * into the views. Bit 0x1 means a new view model, 0x2 to 0x80 each stand for one observed
 * property, and 0x100 is the full refresh set by invalidateAll. Every mask in executeBindings
 * includes 0x101, so a new view model or a full refresh rewrites every view.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;

public class DiscoverTvSeriesEpisodeButtonBindingTelevisionImpl extends DiscoverTvSeriesEpisodeButtonBinding  {

    /**
     * Both tables are set to null in the static block, so mapBindings gets no included layouts and
     * no id lookup table for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Used with an already inflated root: mapBindings gathers the bound views of the tree into a
     * six-slot array, and the private constructor casts each slot into its view field.
     */
    public DiscoverTvSeriesEpisodeButtonBindingTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the count of observed local fields and matches the single registration slot 0 used
     * for the view model. The null arguments fill view fields this layout does not have, so those
     * fields stay null here.
     */
    private DiscoverTvSeriesEpisodeButtonBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , null
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , null
            );
        // Tags are cleared once the views have been mapped, so the views no longer carry binding
        // tag values.
        this.seriesEpisodeButtonContainer.setTag(null);
        this.seriesEpisodeButtonIcon.setTag(null);
        this.seriesEpisodeButtonSeasonEpisodeText.setTag(null);
        this.seriesEpisodeButtonTitle.setTag(null);
        this.seriesEpisodeExpireDate.setTag(null);
        this.seriesEpisodeProgress.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then queues the first full
        // bind, so views are filled even before any view model is set: texts become null,
        // visibilities GONE, and progress max and value 0.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than OR-ing it in; because every mask below includes 0x100, the next
     * pass rewrites all views whatever bits were set before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from any setViewModel, notification or invalidateAll until the next executeBindings
     * clears the flags.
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
     * Only id 726 is accepted; any other id leaves the binding unchanged and returns false, so the
     * caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration in slot 0 points the change listener at the new view model, so its
     * notifications reach onFieldChange with localFieldId 0. Bit 0x1 makes the next pass re-read
     * every getter, and notifyPropertyChanged(726) tells observers of this binding that its view
     * model was replaced.
     */
    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    /**
     * Only slot 0 is ever registered, so any other localFieldId falls through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model property id to its own dirty bit and returns true so a rebind follows;
     * field id 0 marks the whole object. Getters with no bit here (title, seasonEpisode,
     * background, textAndButtonVisibility, isEpisodeButtonFocused) are read only when bit 0x1 or
     * 0x100 is set.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // isEpisodeClickable
        else if (fieldId == 286) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // contentDescription
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // isPlayButtonVisible
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // episodeProgressBarVisibility
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // episodeProgressBarEpisodeLength
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // episodeProgressBarWatched
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // expireText
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives while views are
     * updated sets fresh bits for the next pass. Each local below keeps its default (null, false
     * or 0) when the view model is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSeasonEpisode = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEpisodeProgressBarEpisodeLength = 0;
        int androidxDatabindingViewDataBindingCastViewModelIsPlayButtonVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelEpisodeProgressBarWatched = 0;
        com.obratia.bravialounge.viewmodels.SeriesEpisodeViewModel viewModel = mViewModel;
        java.lang.String viewModelContentDescription = null;
        boolean viewModelIsEpisodeClickable = false;
        int androidxDatabindingViewDataBindingCastViewModelTextAndButtonVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelIsEpisodeButtonFocused = false;
        android.graphics.drawable.Drawable ViewModelBackgroundSeriesEpisodeButtonContainerContextGetDrawableDrawableDiscoverTvSeriesEpisodeInactiveSelectorDrawableDiscoverTvSeriesEpisodeSelector = null;
        int viewModelEpisodeProgressBarVisibility = 0;
        boolean viewModelTextAndButtonVisibility = false;
        java.lang.String viewModelExpireText = null;
        boolean viewModelIsPlayButtonVisible = false;
        boolean viewModelBackground = false;

        // 0x1ff covers every bit that setViewModel, onChangeViewModel and invalidateAll can set;
        // with none of them set, no getter is called.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: an expireText notification sets 0x80, and 0x80 & 0x181 is nonzero, so only
            // this getter and the expiry setText run; 0x80 & 0x141 is 0, so progress is left
            // alone.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.expireText
                        viewModelExpireText = viewModel.getExpireText();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.episodeProgressBarWatched
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEpisodeProgressBarWatched = viewModel.getEpisodeProgressBarWatched();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.episodeProgressBarEpisodeLength
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEpisodeProgressBarEpisodeLength = viewModel.getEpisodeProgressBarEpisodeLength();
                    }
            }
            // These five values have no bit of their own, so they are read only on a view-model
            // swap (0x1) or a full refresh (0x100).
            if ((dirtyFlags & 0x101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seasonEpisode
                        viewModelSeasonEpisode = viewModel.getSeasonEpisode();
                        // read viewModel.isEpisodeButtonFocused
                        viewModelIsEpisodeButtonFocused = viewModel.getIsEpisodeButtonFocused();
                        // read viewModel.background
                        viewModelBackground = viewModel.getBackground();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.textAndButtonVisibility
                        viewModelTextAndButtonVisibility = viewModel.getTextAndButtonVisibility();
                    }
                if((dirtyFlags & 0x101L) != 0) {
                    if(viewModelBackground) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x101L) != 0) {
                    if(viewModelTextAndButtonVisibility) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.background ? @drawable/discover_tv_series_episode_inactive_selector : @drawable/discover_tv_series_episode_selector
                ViewModelBackgroundSeriesEpisodeButtonContainerContextGetDrawableDrawableDiscoverTvSeriesEpisodeInactiveSelectorDrawableDiscoverTvSeriesEpisodeSelector = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackground)) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(seriesEpisodeButtonContainer.getContext(), R.drawable.discover_tv_series_episode_inactive_selector)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(seriesEpisodeButtonContainer.getContext(), R.drawable.discover_tv_series_episode_selector)));
                // read viewModel.textAndButtonVisibility ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingCastViewModelTextAndButtonVisibilityViewVISIBLEViewGONE = ((viewModelTextAndButtonVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x103 adds isEpisodeClickable's own bit 0x2 to the swap and refresh bits.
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
            // Visibility comes from the view model as a ready int and is passed to setVisibility
            // unchanged. The play icon's value, by contrast, is a boolean that is mapped to
            // VISIBLE or GONE.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.episodeProgressBarVisibility
                        viewModelEpisodeProgressBarVisibility = viewModel.getEpisodeProgressBarVisibility();
                    }
            }
            // With a null view model the boolean stays false, so the play icon ends up GONE.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlayButtonVisible
                        viewModelIsPlayButtonVisible = viewModel.getIsPlayButtonVisible();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelIsPlayButtonVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.isPlayButtonVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingCastViewModelIsPlayButtonVisibleViewVISIBLEViewGONE = ((viewModelIsPlayButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The container gets the inactive selector drawable when background is true and the other
        // selector otherwise. The expiry text shows or hides with textAndButtonVisibility, and the
        // progress bar colour follows isEpisodeButtonFocused.
        if ((dirtyFlags & 0x101L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.seriesEpisodeButtonContainer, ViewModelBackgroundSeriesEpisodeButtonContainerContextGetDrawableDrawableDiscoverTvSeriesEpisodeInactiveSelectorDrawableDiscoverTvSeriesEpisodeSelector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesEpisodeButtonSeasonEpisodeText, viewModelSeasonEpisode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesEpisodeButtonTitle, viewModelTitle);
            this.seriesEpisodeExpireDate.setVisibility(androidxDatabindingViewDataBindingCastViewModelTextAndButtonVisibilityViewVISIBLEViewGONE);
            com.obratia.bravialounge.viewmodels.BaseViewModel.setProgressBarColor(this.seriesEpisodeProgress, viewModelIsEpisodeButtonFocused);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            this.seriesEpisodeButtonContainer.setClickable(viewModelIsEpisodeClickable);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // The content description is written only when getBuildSdkInt() returns at least 4.
            if(getBuildSdkInt() >= 4) {

                this.seriesEpisodeButtonContainer.setContentDescription(viewModelContentDescription);
            }
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.seriesEpisodeButtonIcon.setVisibility(androidxDatabindingViewDataBindingCastViewModelIsPlayButtonVisibleViewVISIBLEViewGONE);
        }
        // Max and progress sit under separate masks, so a watched change (0x40) updates progress
        // without resetting max (0x20); with no view model both become 0.
        if ((dirtyFlags & 0x121L) != 0) {

            this.seriesEpisodeProgress.setMax(androidxDatabindingViewDataBindingSafeUnboxViewModelEpisodeProgressBarEpisodeLength);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.seriesEpisodeProgress.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelEpisodeProgressBarWatched);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.seriesEpisodeProgress.setVisibility(viewModelEpisodeProgressBarVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesEpisodeExpireDate, viewModelExpireText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
