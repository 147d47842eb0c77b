/*
 * Binds a CarouselEpisodeItemViewModel to the views of a carousel episode item: the season/episode
 * text and its corner badge, the button background, an icon, the expiry/status text and a progress
 * bar. setViewModel registers the view model as an observable, and onChangeViewModel turns each
 * property notification into one bit of mDirtyFlags. requestRebind then leads to executeBindings.
 * That method takes the pending bits and re-reads only the getters whose bits are set, then writes
 * only the matching views. Focus changes the icon visibility, the selection state of the text and
 * the progress bar colours, and an expired episode hides its progress bar.
 */
package com.obratia.core_ui_page.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obratia.core_ui.utility.ViewUtility;
import com.obratia.core_ui.viewmodels.BaseViewModel;
import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel;

public class CarouselItemEpisodeAlternateBindingImpl extends CarouselItemEpisodeAlternateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only this view has an id but no binding expression. Index 8 follows the eight bound
        // views at 0–7, which gives the total of 9 passed to mapBindings.
        sViewsWithIds.put(R.id.series_episode_button_inner_layout, 8);
    }

    public CarouselItemEpisodeAlternateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CarouselItemEpisodeAlternateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, as local field id 0.
        // The two nulls fill the slots that the portrait binding fills with a Guideline and a
        // Button, which this layout does not have.
        super(bindingComponent, root, 1
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , null
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (ProgressBar) bindings[3]
            , null
            );
        // The layout tags only let mapBindings find the views, so they are cleared once the views
        // are held in fields.
        this.episodeCornerBadge.setTag(null);
        this.episodeCornerBadgeText.setTag(null);
        this.seriesEpisodeButtonContainer.setTag(null);
        this.seriesEpisodeButtonIcon.setTag(null);
        this.seriesEpisodeButtonSeasonEpisodeText.setTag(null);
        this.seriesEpisodeContainer.setTag(null);
        this.seriesEpisodeExpireDate.setTag(null);
        this.seriesEpisodeProgress.setTag(null);
        setRootTag(root);
        // This marks everything dirty and schedules the first bind, so the views show the
        // null-view-model defaults even before setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the invalidate-all bit. Every group mask in executeBindings includes
                // it, so this one bit refreshes every bound view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any dirty-bit change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false and changes nothing, and a value
     * of the wrong type fails at the cast.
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
        // Local field id 0 is the id that onFieldChange dispatches to onChangeViewModel. Replacing
        // the view model moves the listener to the new instance, and passing null leaves nothing
        // observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every group mask, so a new view model re-reads all of its
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true schedules a rebind; returning false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CarouselEpisodeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CarouselEpisodeItemViewModel ViewModel, int fieldId) {
        // The bits are: 0x1 all/view model, 0x2 contentDescription, 0x4 expiredBackground, 0x8
        // shouldShowCornerBadge, 0x10 episodeLength, 0x20 episodeWatched, 0x40 expired, 0x80
        // badgeText, 0x100 statusText. The portrait binding numbers these differently, so masks
        // cannot be copied between the two.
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
        else if (fieldId == BR.shouldShowCornerBadge) {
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
        else if (fieldId == BR.expired) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.badgeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.statusText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // A notification for any other property, focused for example, sets no bit and refreshes
        // nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets new bits and is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null. A zero visibility equals View.VISIBLE. A
        // false focus gives an invisible icon and the unfocused colours, the corner badge is GONE
        // with zero margin, and the progress bar gets max and progress 0.
        int viewModelEpisodeWatched = 0;
        float seasonEpisodeTextEndMargin = 0f;
        int viewModelFocusedViewVisibleViewInvisible = 0;
        int viewModelEpisodeLength = 0;
        int progressTintColor = 0;
        int viewModelShouldShowCornerBadgeVisibleGone = 0;
        int progressBackgroundColor = 0;
        int viewModelExpiredViewInvisibleViewVisible = 0;
        boolean viewModelExpiredBackground = false;
        String viewModelContentDescription = null;
        String viewModelStatusText = null;
        String viewModelEpisodeTitleWithPrefixes = null;
        boolean viewModelExpired = false;
        boolean viewModelFocused = false;
        boolean viewModelShouldShowCornerBadge = false;
        Drawable episodeButtonBackground = null;
        CarouselEpisodeItemViewModel viewModel = mViewModel;
        String viewModelBadgeText = null;

        // 0x3ff covers bits 0–9, which are every bit that onChangeViewModel and invalidateAll can
        // set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Focus and the episode title have no bit of their own. They are re-read only when the
            // view model is replaced, when it notifies BR._all, or after invalidateAll.
            if ((dirtyFlags & 0x201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.focused
                        viewModelFocused = viewModel.isFocused();
                        // read viewModel.episodeTitleWithPrefixes
                        viewModelEpisodeTitleWithPrefixes = viewModel.getEpisodeTitleWithPrefixes();
                    }
                if((dirtyFlags & 0x201L) != 0) {
                    if(viewModelFocused) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                // progress tint colour depends on viewModel.focused
                progressTintColor = getColorFromResource(seriesEpisodeProgress, viewModelFocused ? R.color.episode_progress_tint_focused : R.color.episode_progress_tint_unfocused);
                // read viewModel.focused ? View.VISIBLE : View.INVISIBLE
                viewModelFocusedViewVisibleViewInvisible = viewModelFocused ? View.VISIBLE : View.INVISIBLE;
                // progress background colour depends on viewModel.focused
                progressBackgroundColor = viewModelFocused ? getColorFromResource(seriesEpisodeProgress, R.color.episode_progress_background_focused) : getColorFromResource(seriesEpisodeProgress, R.color.episode_progress_background_unfocused);
            }
            // For example, a statusText notification sets 0x100, which passes this 0x301 mask. It
            // fails every other mask, so only the status text is read and written.
            if ((dirtyFlags & 0x301L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.episodeWatched
                        viewModelEpisodeWatched = viewModel.getEpisodeWatched();
                    }
            }
            // One flag drives two views. The badge is shown or made GONE, and the season/episode
            // text gets an end margin that makes room for the badge, or a zero margin when it is
            // hidden. getDimension returns the size in pixels.
            if ((dirtyFlags & 0x209L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.shouldShowCornerBadge
                        viewModelShouldShowCornerBadge = viewModel.getShouldShowCornerBadge();
                    }
                if((dirtyFlags & 0x209L) != 0) {
                    if(viewModelShouldShowCornerBadge) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read viewModel.shouldShowCornerBadge ? View.VISIBLE : View.GONE
                viewModelShouldShowCornerBadgeVisibleGone = viewModelShouldShowCornerBadge ? View.VISIBLE : View.GONE;
                // read viewModel.shouldShowCornerBadge ? @dimen/episode_corner_badge_margin_start : @dimen/zero
                seasonEpisodeTextEndMargin = seriesEpisodeButtonSeasonEpisodeText.getResources().getDimension(viewModelShouldShowCornerBadge ? R.dimen.episode_corner_badge_margin_start : R.dimen.zero);
            }
            if ((dirtyFlags & 0x203L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.contentDescription
                        viewModelContentDescription = viewModel.getContentDescription();
                    }
            }
            // An expired background swaps the button container to the inactive selector drawable.
            // Otherwise it uses the normal episode selector.
            if ((dirtyFlags & 0x205L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.expiredBackground
                        viewModelExpiredBackground = viewModel.isExpiredBackground();
                    }
                if((dirtyFlags & 0x205L) != 0) {
                    if(viewModelExpiredBackground) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read AppCompatResources.getDrawable(context, viewModel.expiredBackground ? @drawable/discover_tv_series_episode_inactive_selector : @drawable/discover_tv_series_episode_selector)
                episodeButtonBackground = AppCompatResources.getDrawable(seriesEpisodeButtonContainer.getContext(), viewModelExpiredBackground ? R.drawable.discover_tv_series_episode_inactive_selector : R.drawable.discover_tv_series_episode_selector);
            }
            // INVISIBLE, not GONE, keeps the progress bar's space in the layout when the episode
            // has expired.
            if ((dirtyFlags & 0x241L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.expired
                        viewModelExpired = viewModel.isExpired();
                    }
                if((dirtyFlags & 0x241L) != 0) {
                    if(viewModelExpired) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read viewModel.expired ? View.INVISIBLE : View.VISIBLE
                viewModelExpiredViewInvisibleViewVisible = viewModelExpired ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x281L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.badgeText
                        viewModelBadgeText = viewModel.getBadgeText();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.episodeLength
                        viewModelEpisodeLength = viewModel.getEpisodeLength();
                    }
            }
        }
        // The apply phase uses the same masks as the read phase, so a view is written only when
        // its inputs were refreshed in this pass.
        if ((dirtyFlags & 0x209L) != 0) {

            this.episodeCornerBadge.setVisibility(viewModelShouldShowCornerBadgeVisibleGone);
            ViewUtility.setEndMargin(this.seriesEpisodeButtonSeasonEpisodeText,seasonEpisodeTextEndMargin);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.episodeCornerBadgeText, viewModelBadgeText);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            ViewBindingAdapter.setBackground(this.seriesEpisodeButtonContainer, episodeButtonBackground);
        }
        // Focus updates four things together: the icon visibility, the selected state of the text,
        // and the progress bar's background and tint colours.
        if ((dirtyFlags & 0x201L) != 0) {

            this.seriesEpisodeButtonIcon.setVisibility(viewModelFocusedViewVisibleViewInvisible);
            BaseViewModel.setSelected(this.seriesEpisodeButtonSeasonEpisodeText, viewModelFocused);
            TextViewBindingAdapter.setText(this.seriesEpisodeButtonSeasonEpisodeText, viewModelEpisodeTitleWithPrefixes);
            ViewBindingAdapter.setBackground(this.seriesEpisodeProgress, Converters.convertColorToDrawable(progressBackgroundColor));
            // ProgressBar.setProgressTintList exists from API 21. Below that only the background
            // colour changes.
            if (getBuildSdkInt() >= 21) {
                this.seriesEpisodeProgress.setProgressTintList(Converters.convertColorToColorStateList(progressTintColor));
            }
        }
        if ((dirtyFlags & 0x203L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.seriesEpisodeContainer.setContentDescription(viewModelContentDescription);
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.seriesEpisodeExpireDate, viewModelStatusText);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // Max is applied before progress. ProgressBar clamps progress to the current max, so a
            // new watched value is not cut down to an old length when both change in one pass.
            this.seriesEpisodeProgress.setMax(viewModelEpisodeLength);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.seriesEpisodeProgress.setProgress(viewModelEpisodeWatched);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.seriesEpisodeProgress.setVisibility(viewModelExpiredViewInvisibleViewVisible);
        }
    }
    /**
     * This all-ones value is replaced by 0x200 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
