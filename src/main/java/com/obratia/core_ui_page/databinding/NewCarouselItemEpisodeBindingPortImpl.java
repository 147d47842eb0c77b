/*
 * Binds a smaller set of episode carousel item views to a CarouselEpisodeItemViewModel, using the
 * same dirty-bit scheme as NewCarouselItemEpisodeBindingImpl. Only five views are bound: the
 * button icon, the season-episode text, the item container, the expire-date text and the progress
 * bar. The button container and both title fields are passed to the base constructor as null and
 * are never written here. Bit 0x1 marks a new view model or an all-properties change, bits 0x2 to
 * 0x20 each mark one property, and 0x40 marks a full invalidation. executeBindings drains the mask
 * under a lock and updates only the views whose bits are set.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel;

public class NewCarouselItemEpisodeBindingPortImpl extends NewCarouselItemEpisodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts as all ones (-1), so a pending bind is reported until the constructor's invalidateAll
     * narrows the mask to 0x40.
     */
    private long mDirtyFlags = -1L;

    public NewCarouselItemEpisodeBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots are mapped, one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewCarouselItemEpisodeBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three base-class view fields stay null in this binding, so any code reading them through
        // NewCarouselItemEpisodeBinding must allow for null.
        super(bindingComponent, root, 1, null, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) null, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[4], (android.widget.ProgressBar) bindings[3], (android.widget.TextView) null);
        this.seriesEpisodeButtonIcon.setTag(null);
        this.seriesEpisodeButtonSeasonEpisodeText.setTag(null);
        this.seriesEpisodeContainer.setTag(null);
        this.seriesEpisodeExpireDate.setTag(null);
        this.seriesEpisodeProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every mask tested in executeBindings, so a full invalidation
            // rewrites all five views.
            mDirtyFlags = 0x40L;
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
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel ViewModel) {
        // Moves the observation in local slot 0 to the new view model, so its notifications arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each handled property gets its own bit, and a true return makes the base class schedule a
     * rebind. episodeTitlePortrait has no bit here, so its text changes only when the view model
     * is set again, BR._all fires, or invalidateAll runs.
     */
    private boolean onChangeViewModel(CarouselEpisodeItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.expiredBackground) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.episodeLength) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.episodeWatched) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.expired) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.statusText) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is taken and cleared under one lock, so changes that arrive during binding
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every value keeps its default. The texts are cleared, progress
        // max and progress become 0, the bar stays visible, and the non-expired colour and
        // background apply.
        int viewModelExpiredGetValueAndroidColorDropShadowEndAndroidColorSeriesEpisodeButtonIconAndroidColorDropShadowEndAndroidColorSeriesEpisodeButtonIcon = 0;
        java.lang.String viewModelEpisodeTitlePortrait = null;
        java.lang.String viewModelStatusText = null;
        android.graphics.drawable.Drawable viewModelExpiredGetValueDrawableViewSeriesEpisodeButtonIconContextSeriesExpiredEpisodeBackgroundViewModelExpiredValueDrawableViewSeriesEpisodeButtonIconContextSeriesEpisodeBackgroundViewModelExpiredValue = null;
        int viewModelEpisodeLength = 0;
        int viewModelEpisodeWatched = 0;
        int viewModelExpiredGetVisibilityViewSeriesEpisodeProgressVISIBLEViewSeriesEpisodeProgressINVISIBLE1 = 0;
        boolean viewModelExpiredGetValue = false;
        boolean viewModelIsExpired = false;
        com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                }
            }
            // The portrait episode title is written into the season-episode text view, not into a
            // title view.
            if ((dirtyFlags & 0x41L) != 0) {

                if (viewModel != null) {
                    // read viewModel.episodeTitlePortrait
                    viewModelEpisodeTitlePortrait = viewModel.getEpisodeTitlePortrait();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.episodeWatched
                    viewModelEpisodeWatched = viewModel.getEpisodeWatched();
                }
            }
            // Example: an expiredBackground notification sets 0x2. Only 0x43 contains that bit;
            // 0x61, 0x41, 0x49, 0x51 and 0x45 do not. So only the icon tint and the container
            // background are recomputed.
            if ((dirtyFlags & 0x43L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expiredBackground
                    viewModelExpiredGetValue = viewModel.isExpiredBackground();
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModelExpiredGetValue) {
                        // These higher bits record the chosen branch in the local copy only.
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.expiredBackground ? @color/drop_shadow_end : @color/series_episode_button_icon
                viewModelExpiredGetValueAndroidColorDropShadowEndAndroidColorSeriesEpisodeButtonIconAndroidColorDropShadowEndAndroidColorSeriesEpisodeButtonIcon = ((viewModelExpiredGetValue) ? (getColorFromResource(seriesEpisodeButtonIcon, R.color.drop_shadow_end)) : (getColorFromResource(seriesEpisodeButtonIcon, R.color.series_episode_button_icon)));
                // read viewModel.expiredBackground ? @drawable/series_expired_episode_background : @drawable/series_episode_background
                viewModelExpiredGetValueDrawableViewSeriesEpisodeButtonIconContextSeriesExpiredEpisodeBackgroundViewModelExpiredValueDrawableViewSeriesEpisodeButtonIconContextSeriesEpisodeBackgroundViewModelExpiredValue = ((viewModelExpiredGetValue) ? (AppCompatResources.getDrawable(seriesEpisodeContainer.getContext(), R.drawable.series_expired_episode_background)) : (AppCompatResources.getDrawable(seriesEpisodeContainer.getContext(), R.drawable.series_episode_background)));
            }
            // An expired episode hides the progress bar with INVISIBLE, which keeps its layout
            // space.
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expired
                    viewModelIsExpired = viewModel.isExpired();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModelIsExpired) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.expired ? View.INVISIBLE : View.VISIBLE
                viewModelExpiredGetVisibilityViewSeriesEpisodeProgressVISIBLEViewSeriesEpisodeProgressINVISIBLE1 = ((viewModelIsExpired) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.episodeLength
                    viewModelEpisodeLength = viewModel.getEpisodeLength();
                }
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // setImageTintList exists only from API 21. Older devices keep the icon's default
            // tint, though the background below is still applied.
            if (getBuildSdkInt() >= 21) {
                // api target 21

                this.seriesEpisodeButtonIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelExpiredGetValueAndroidColorDropShadowEndAndroidColorSeriesEpisodeButtonIconAndroidColorDropShadowEndAndroidColorSeriesEpisodeButtonIcon));
            }
            // The same expiredBackground flag picks the container background, so the icon tint and
            // the background always switch together.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.seriesEpisodeContainer, viewModelExpiredGetValueDrawableViewSeriesEpisodeButtonIconContextSeriesExpiredEpisodeBackgroundViewModelExpiredValueDrawableViewSeriesEpisodeButtonIconContextSeriesEpisodeBackgroundViewModelExpiredValue);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesEpisodeButtonSeasonEpisodeText, viewModelEpisodeTitlePortrait);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seriesEpisodeExpireDate, viewModelStatusText);
        }
        // Max is set before progress because ProgressBar clamps progress to the current max.
        // Setting it in this order keeps a new, larger progress from being cut short by the old
        // max.
        if ((dirtyFlags & 0x45L) != 0) {

            this.seriesEpisodeProgress.setMax(viewModelEpisodeLength);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.seriesEpisodeProgress.setProgress(viewModelEpisodeWatched);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.seriesEpisodeProgress.setVisibility(viewModelExpiredGetVisibilityViewSeriesEpisodeProgressVISIBLEViewSeriesEpisodeProgressINVISIBLE1);
        }
    }
}
