/*
 * Binds a CarouselEpisodeItemViewModel to the portrait variant of the carousel episode item: the
 * season/episode text, a see-more button, the corner badge, the button background, the icon, the
 * status text and the progress bar. setViewModel observes the view model, and onChangeViewModel
 * maps each property notification to a bit in mDirtyFlags. executeBindings then re-reads and
 * re-applies only the properties whose bits are pending. Unlike the other variant this one reads
 * no focus state, and an expired episode hides both the icon and the progress bar.
 */
package com.obratia.core_ui_page.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel;

public class CarouselItemEpisodeAlternateBindingPortImpl extends CarouselItemEpisodeAlternateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The guideline is the one view with an id but no binding. It takes index 8 after the
        // eight bound views, for the total of 9 given to mapBindings.
        sViewsWithIds.put(R.id.series_episode_button_guideline, 8);
    }

    public CarouselItemEpisodeAlternateBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CarouselItemEpisodeAlternateBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nulls fill the superclass slots for the corner badge text and the inner layout,
        // which only the other variant has. The 1 counts the single observed field, the view model
        // at id 0.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , null
            , (ConstraintLayout) bindings[1]
            , (Guideline) bindings[8]
            , (ImageView) bindings[2]
            , null
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (ProgressBar) bindings[4]
            , (Button) bindings[7]
            );
        // The tags that mapBindings used to locate views are cleared once the fields hold the
        // views.
        this.episodeCornerBadge.setTag(null);
        this.seriesEpisodeButtonContainer.setTag(null);
        this.seriesEpisodeButtonIcon.setTag(null);
        this.seriesEpisodeButtonSeasonEpisodeText.setTag(null);
        this.seriesEpisodeContainer.setTag(null);
        this.seriesEpisodeExpireDate.setTag(null);
        this.seriesEpisodeProgress.setTag(null);
        this.seriesEpisodeSeeMore.setTag(null);
        setRootTag(root);
        // This schedules the first bind, so null-view-model defaults are shown before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit here, and it is included in every group mask of
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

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
     * Only BR.viewModel is handled. Other ids return false without side effects.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CarouselEpisodeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CarouselEpisodeItemViewModel ViewModel) {
        // Local field id 0 routes later notifications through onFieldChange to onChangeViewModel,
        // and a replacement view model takes over the listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in every group mask, so swapping the view model refreshes all bound
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CarouselEpisodeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CarouselEpisodeItemViewModel ViewModel, int fieldId) {
        // The bits are: 0x1 all/view model, 0x2 contentDescription, 0x4 expiredBackground, 0x8
        // expired, 0x10 episodeLength, 0x20 episodeWatched, 0x40 shouldShowCornerBadge, 0x80
        // statusText. This differs from the landscape binding's numbering.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.expiredBackground) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.expired) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.episodeLength) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.episodeWatched) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.shouldShowCornerBadge) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.statusText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Notifications for other properties set no bit, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means that changes made during
        // this pass schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null viewModel these defaults stand: the badge is GONE, the icon and progress are
        // VISIBLE (0 equals View.VISIBLE), the texts are null and the progress range is 0.
        int viewModelEpisodeWatched = 0;
        int viewModelShouldShowCornerBadgeVisibleGone = 0;
        Drawable episodeButtonBackground = null;
        boolean viewModelExpired = false;
        boolean viewModelExpiredBackground = false;
        String viewModelStatusText = null;
        int viewModelExpiredViewInvisibleViewVisible = 0;
        String viewModelContentDescription = null;
        String viewModelSeeMoreText = null;
        CarouselEpisodeItemViewModel viewModel = mViewModel;
        boolean viewModelShouldShowCornerBadge = false;
        String viewModelEpisodeTitleWithPrefixes = null;
        int viewModelEpisodeLength = 0;

        // 0x1ff covers bits 0–8, which are all the bits that onChangeViewModel and invalidateAll
        // set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The see-more text and the episode title have no bit of their own. They refresh only
            // on a view model replacement, a BR._all notification or invalidateAll.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seeMoreText
                        viewModelSeeMoreText = viewModel.getSeeMoreText();
                        // read viewModel.episodeTitleWithPrefixes
                        viewModelEpisodeTitleWithPrefixes = viewModel.getEpisodeTitleWithPrefixes();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.episodeWatched
                        viewModelEpisodeWatched = viewModel.getEpisodeWatched();
                    }
            }
            // For example, a shouldShowCornerBadge notification sets 0x40, which matches only this
            // 0x141 mask. A true value makes the badge VISIBLE and a false value makes it GONE,
            // and no other view is touched.
            if ((dirtyFlags & 0x141L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.shouldShowCornerBadge
                        viewModelShouldShowCornerBadge = viewModel.getShouldShowCornerBadge();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(viewModelShouldShowCornerBadge) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.shouldShowCornerBadge ? View.VISIBLE : View.GONE
                viewModelShouldShowCornerBadgeVisibleGone = viewModelShouldShowCornerBadge ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x103L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.contentDescription
                        viewModelContentDescription = viewModel.getContentDescription();
                    }
            }
            // An expired background uses series_expired_episode_background, otherwise
            // series_episode_background. The drawable is resolved with the container's context.
            if ((dirtyFlags & 0x105L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.expiredBackground
                        viewModelExpiredBackground = viewModel.isExpiredBackground();
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelExpiredBackground) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read AppCompatResources.getDrawable(context, viewModel.expiredBackground ? @drawable/series_expired_episode_background : @drawable/series_episode_background)
                episodeButtonBackground = AppCompatResources.getDrawable(seriesEpisodeButtonContainer.getContext(), viewModelExpiredBackground ? R.drawable.series_expired_episode_background : R.drawable.series_episode_background);
            }
            // One expired flag hides both the icon and the progress bar with INVISIBLE, so the
            // layout keeps their space.
            if ((dirtyFlags & 0x109L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.expired
                        viewModelExpired = viewModel.isExpired();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelExpired) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.expired ? View.INVISIBLE : View.VISIBLE
                viewModelExpiredViewInvisibleViewVisible = viewModelExpired ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x111L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.episodeLength
                        viewModelEpisodeLength = viewModel.getEpisodeLength();
                    }
            }
        }
        // Each apply block repeats the mask of its read block, so a view is written only when its
        // value was re-read in this pass.
        if ((dirtyFlags & 0x141L) != 0) {

            this.episodeCornerBadge.setVisibility(viewModelShouldShowCornerBadgeVisibleGone);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            ViewBindingAdapter.setBackground(this.seriesEpisodeButtonContainer, episodeButtonBackground);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.seriesEpisodeButtonIcon.setVisibility(viewModelExpiredViewInvisibleViewVisible);
            this.seriesEpisodeProgress.setVisibility(viewModelExpiredViewInvisibleViewVisible);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            TextViewBindingAdapter.setText(this.seriesEpisodeButtonSeasonEpisodeText, viewModelEpisodeTitleWithPrefixes);
            TextViewBindingAdapter.setText(this.seriesEpisodeSeeMore, viewModelSeeMoreText);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.seriesEpisodeContainer.setContentDescription(viewModelContentDescription);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.seriesEpisodeExpireDate, viewModelStatusText);
        }
        // Max is set before progress so that ProgressBar does not clamp a new watched value to a
        // stale max when both change together.
        if ((dirtyFlags & 0x111L) != 0) {

            this.seriesEpisodeProgress.setMax(viewModelEpisodeLength);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.seriesEpisodeProgress.setProgress(viewModelEpisodeWatched);
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
