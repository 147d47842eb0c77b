/*
 * Keeps the views of one episode carousel item in step with a CarouselEpisodeItemViewModel through
 * a bit mask of pending changes. setViewModel and the view model's property notifications (routed
 * through onFieldChange into onChangeViewModel) set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears that mask, reads only the view-model values whose bits
 * are set, and writes them to the matching views. Bit 0x1 marks a new view model or an
 * all-properties change, bits 0x2 to 0x40 each mark one property, and 0x80 marks a full
 * invalidation. Every read and write of mDirtyFlags is synchronized on this binding.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel;

public class NewCarouselItemEpisodeBindingImpl extends NewCarouselItemEpisodeBinding {

    /**
     * Both lookup tables are null: this layout includes no other bound layouts, and no views are
     * mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change mask. It starts as all ones (-1), so hasPendingBindings reports true even
     * before the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public NewCarouselItemEpisodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views. The private constructor casts each slot to the
        // view type it expects, so the layout must hold these eight bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewCarouselItemEpisodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the view model, as used by
        // setViewModel and onFieldChange.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[7], (android.widget.ProgressBar) bindings[6], (android.widget.TextView) bindings[5]);
        // The tags are reset once mapBindings has used them to find the views.
        this.seriesEpisodeButtonContainer.setTag(null);
        this.seriesEpisodeButtonIcon.setTag(null);
        this.seriesEpisodeButtonSeasonEpisodeText.setTag(null);
        this.seriesEpisodeButtonTitle.setTag(null);
        this.seriesEpisodeContainer.setTag(null);
        this.seriesEpisodeExpireDate.setTag(null);
        this.seriesEpisodeProgress.setTag(null);
        this.seriesEpisodeTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is written once even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x80 bit is set only here, and every mask tested in executeBindings includes it,
            // so a full invalidation refreshes every bound view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel ViewModel) {
        // Moves the observation in local slot 0 to the new view model, so its property
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's own viewModel property hear about the swap, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Any other id returns false, which tells the base class that
        // nothing needs rebinding.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id to its dirty bit, and a true return makes the base class request a
     * rebind. Title, episodeTitle, seasonEpisodeText and the focus state have no bit here. Their
     * changes reach the views only when the view model is set again, BR._all is notified, or
     * invalidateAll runs.
     */
    private boolean onChangeViewModel(CarouselEpisodeItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.contentDescription) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.expiredBackground) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.episodeLength) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.episodeWatched) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.expired) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.statusText) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under one lock. A change that arrives while the views are
        // being written then sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, and stays that way when the view model is null.
        // Texts are then cleared, progress max and progress become 0, the progress bar is visible,
        // the icon is GONE and the unfocused colours apply.
        int viewModelExpiredGetVisibilityViewSeriesEpisodeProgressVISIBLEViewSeriesEpisodeProgressINVISIBLE = 0;
        int viewModelItemIsFocusedGetVisibilityViewSeriesEpisodeButtonIconVISIBLEViewSeriesEpisodeButtonIconGONE = 0;
        java.lang.String viewModelSeasonEpisodeText = null;
        int viewModelItemIsFocusedViewSeriesEpisodeProgressAndroidColorEpisodeProgressBackgroundFocusedViewSeriesEpisodeProgressAndroidColorEpisodeProgressBackgroundUnfocused = 0;
        java.lang.String viewModelEpisodeTitle = null;
        java.lang.String viewModelStatusText = null;
        android.graphics.drawable.Drawable viewModelExpiredGetValueDrawableViewSeriesEpisodeButtonContainerContextDiscoverTvSeriesEpisodeInactiveSelectorViewModelExpiredValueDrawableViewSeriesEpisodeButtonContainerContextDiscoverTvSeriesEpisodeSelectorViewModelExpiredValue = null;
        int viewModelEpisodeLength = 0;
        int viewModelEpisodeWatched = 0;
        int viewModelItemIsFocusedAndroidColorEpisodeProgressTintFocusedAndroidColorEpisodeProgressTintUnfocused = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelContentDescription = null;
        boolean viewModelExpiredGetValue = false;
        boolean viewModelIsExpired = false;
        int seriesEpisodeTitleJavaLangStringSeriesEpisodeTitleVISIBLESeriesEpisodeTitleINVISIBLE = 0;
        com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel viewModel = mViewModel;
        boolean viewModelItemIsFocused = false;
        boolean javaLangStringSeriesEpisodeTitleJavaLangStringEmpty = false;

        // 0xff covers every bit that setViewModel, onChangeViewModel and invalidateAll can set.
        // Higher bits only appear later in the local copy.
        if ((dirtyFlags & 0xffL) != 0) {


            // The focus state, both titles and the season-episode text are read only when the view
            // model was replaced, all properties changed, or everything was invalidated.
            if ((dirtyFlags & 0x81L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemIsFocused
                    viewModelItemIsFocused = viewModel.isFocused();
                    // read viewModel.episodeTitle
                    viewModelEpisodeTitle = viewModel.getEpisodeTitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.seasonEpisodeText
                    viewModelSeasonEpisodeText = viewModel.getSeasonEpisodeText();
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    // These higher bits record the chosen branch in the local copy only;
                    // mDirtyFlags is left untouched.
                    if (viewModelItemIsFocused) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                }


                // read viewModel.itemIsFocused ? View.VISIBLE : View.GONE
                viewModelItemIsFocusedGetVisibilityViewSeriesEpisodeButtonIconVISIBLEViewSeriesEpisodeButtonIconGONE = ((viewModelItemIsFocused) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.itemIsFocused ? @color/episode_progress_background_focused : @color/episode_progress_background_unfocused
                viewModelItemIsFocusedViewSeriesEpisodeProgressAndroidColorEpisodeProgressBackgroundFocusedViewSeriesEpisodeProgressAndroidColorEpisodeProgressBackgroundUnfocused = ((viewModelItemIsFocused) ? (getColorFromResource(seriesEpisodeProgress, R.color.episode_progress_background_focused)) : (getColorFromResource(seriesEpisodeProgress, R.color.episode_progress_background_unfocused)));
                // read viewModel.itemIsFocused ? @color/episode_progress_tint_focused : @color/episode_progress_tint_unfocused
                viewModelItemIsFocusedAndroidColorEpisodeProgressTintFocusedAndroidColorEpisodeProgressTintUnfocused = ((viewModelItemIsFocused) ? (getColorFromResource(seriesEpisodeProgress, R.color.episode_progress_tint_focused)) : (getColorFromResource(seriesEpisodeProgress, R.color.episode_progress_tint_unfocused)));

                // read Utility.isEmptyOrNull(viewModel.title)
                javaLangStringSeriesEpisodeTitleJavaLangStringEmpty = Utility.isEmptyOrNull(viewModelTitle);
                if ((dirtyFlags & 0x81L) != 0) {
                    if (javaLangStringSeriesEpisodeTitleJavaLangStringEmpty) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }


                // read Utility.isEmptyOrNull(viewModel.title) ? View.INVISIBLE : View.VISIBLE
                seriesEpisodeTitleJavaLangStringSeriesEpisodeTitleVISIBLESeriesEpisodeTitleINVISIBLE = ((javaLangStringSeriesEpisodeTitleJavaLangStringEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // Example: a statusText notification sets 0x40. 0x40 & 0xc1 is non-zero, but 0x40 &
            // 0x81, 0x91, 0x83, 0x85, 0xa1 and 0x89 are all zero. So only the status text is read,
            // and only seriesEpisodeExpireDate is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read viewModel.episodeWatched
                    viewModelEpisodeWatched = viewModel.getEpisodeWatched();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentDescription
                    viewModelContentDescription = viewModel.getContentDescription();
                }
            }
            // expiredBackground chooses between the inactive selector and the normal selector for
            // the button container. Each drawable is loaded through AppCompatResources with that
            // view's context.
            if ((dirtyFlags & 0x85L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expiredBackground
                    viewModelExpiredGetValue = viewModel.isExpiredBackground();
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModelExpiredGetValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.expiredBackground ? @drawable/discover_tv_series_episode_inactive_selector : @drawable/discover_tv_series_episode_selector
                viewModelExpiredGetValueDrawableViewSeriesEpisodeButtonContainerContextDiscoverTvSeriesEpisodeInactiveSelectorViewModelExpiredValueDrawableViewSeriesEpisodeButtonContainerContextDiscoverTvSeriesEpisodeSelectorViewModelExpiredValue = ((viewModelExpiredGetValue) ? (AppCompatResources.getDrawable(seriesEpisodeButtonContainer.getContext(), R.drawable.discover_tv_series_episode_inactive_selector)) : (AppCompatResources.getDrawable(seriesEpisodeButtonContainer.getContext(), R.drawable.discover_tv_series_episode_selector)));
            }
            // An expired episode makes the progress bar INVISIBLE rather than GONE, so the bar
            // still keeps its layout space.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expired
                    viewModelIsExpired = viewModel.isExpired();
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModelIsExpired) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                // read viewModel.expired ? View.INVISIBLE : View.VISIBLE
                viewModelExpiredGetVisibilityViewSeriesEpisodeProgressVISIBLEViewSeriesEpisodeProgressINVISIBLE = ((viewModelIsExpired) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read viewModel.episodeLength
                    viewModelEpisodeLength = viewModel.getEpisodeLength();
                }
            }
        }
        // Focus drives three things together: the icon's visibility, the progress bar's background
        // colour and its tint.
        if ((dirtyFlags & 0x81L) != 0) {

            this.seriesEpisodeButtonIcon.setVisibility(viewModelItemIsFocusedGetVisibilityViewSeriesEpisodeButtonIconVISIBLEViewSeriesEpisodeButtonIconGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesEpisodeButtonSeasonEpisodeText, viewModelSeasonEpisodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesEpisodeButtonTitle, viewModelTitle);
            this.seriesEpisodeButtonTitle.setVisibility(seriesEpisodeTitleJavaLangStringSeriesEpisodeTitleVISIBLESeriesEpisodeTitleINVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.seriesEpisodeProgress, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelItemIsFocusedViewSeriesEpisodeProgressAndroidColorEpisodeProgressBackgroundFocusedViewSeriesEpisodeProgressAndroidColorEpisodeProgressBackgroundUnfocused));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesEpisodeTitle, viewModelEpisodeTitle);
            // setProgressTintList exists only from API 21, so older devices keep the bar's default
            // tint.
            if (getBuildSdkInt() >= 21) {
                // api target 21

                this.seriesEpisodeProgress.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelItemIsFocusedAndroidColorEpisodeProgressTintFocusedAndroidColorEpisodeProgressTintUnfocused));
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The content description goes on the outer item container, not on the button
            // container.
            if (getBuildSdkInt() >= 4) {
                this.seriesEpisodeContainer.setContentDescription(viewModelContentDescription);
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.seriesEpisodeButtonContainer, viewModelExpiredGetValueDrawableViewSeriesEpisodeButtonContainerContextDiscoverTvSeriesEpisodeInactiveSelectorViewModelExpiredValueDrawableViewSeriesEpisodeButtonContainerContextDiscoverTvSeriesEpisodeSelectorViewModelExpiredValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesEpisodeExpireDate, viewModelStatusText);
        }
        // The max is written before the progress below because ProgressBar clamps progress to the
        // current max. When both change in one pass, the new progress is therefore not cut short
        // by the old max.
        if ((dirtyFlags & 0x89L) != 0) {

            this.seriesEpisodeProgress.setMax(viewModelEpisodeLength);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.seriesEpisodeProgress.setProgress(viewModelEpisodeWatched);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.seriesEpisodeProgress.setVisibility(viewModelExpiredGetVisibilityViewSeriesEpisodeProgressVISIBLEViewSeriesEpisodeProgressINVISIBLE);
        }
    }
}
