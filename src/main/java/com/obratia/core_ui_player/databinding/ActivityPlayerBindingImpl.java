/*
 * Keeps the player screen's view visibility in step with a PlayerActivityViewModel. Setting the
 * model, or a change notification from it, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the bits, calls only the getters those bits need, and
 * applies the values to the matching views. The brightness views follow the model only on a full
 * refresh, while debug info, close button and spinner visibility each also have their own change
 * bit.
 */
package com.obratia.core_ui_player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_player.BR;
import com.obratia.core_ui_player.R;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.horizontal_guideline_4, 8);
        sViewsWithIds.put(R.id.vertical_guideline_93, 9);
        sViewsWithIds.put(R.id.player_view, 10);
        sViewsWithIds.put(R.id.fragment_container, 11);
        sViewsWithIds.put(R.id.info_banner_container, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    // 0x1 viewModel, 0x2 debugInfoVisible, 0x4 debugInfoCloseButtonVisible,
    // 0x8 playerLoadingVisible, 0x10 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the view model is observed as field 0, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.SeekBar) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        // Tags are cleared on the views with bound values once they have been found.
        this.brightnessIcon.setTag(null);
        this.brightnessSeekbar.setTag(null);
        this.debugFragmentViewPager.setTag(null);
        this.debugStatsClose.setTag(null);
        this.debugStatsShowManifest.setTag(null);
        this.loadingSpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-bind bit, which every mask in executeBindings includes, so
                // every bound view is refreshed.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is not stored and reports false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui_player.PlayerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.core_ui_player.PlayerActivityViewModel ViewModel) {
        // Registers this model as observed local field 0, so its property change notifications
        // arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Model bit: every mask in executeBindings includes 0x1, so a new model refreshes all
            // bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.core_ui_player.PlayerActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.core_ui_player.PlayerActivityViewModel ViewModel, int fieldId) {
        // A change to all properties marks the model bit and refreshes everything; each of the
        // three named properties marks only its own bit. Any other property returns false and does
        // not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.debugInfoVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.debugInfoCloseButtonVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.playerLoadingVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes arriving during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Zero is View.VISIBLE, so with a null model every bound view is made visible.
        int viewModelPlayerBrightnessSeekBarVisibility = 0;
        com.obratia.core_ui_player.PlayerActivityViewModel viewModel = mViewModel;
        int viewModelDebugInfoCloseButtonVisible = 0;
        int viewModelDebugInfoVisible = 0;
        int viewModelPlayerLoadingVisible = 0;

        // 0x1f covers every bit; no getter is read when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x11 means model or initial bind. Brightness visibility has no change bit of its
            // own, so a notification for that property alone does not reach these views.
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                // read viewModel.playerBrightnessSeekBarVisibility
                viewModelPlayerBrightnessSeekBarVisibility = viewModel.getPlayerBrightnessSeekBarVisibility();
            }
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                // read viewModel.debugInfoCloseButtonVisible
                viewModelDebugInfoCloseButtonVisible = viewModel.getDebugInfoCloseButtonVisible();
            }
            if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                // read viewModel.debugInfoVisible
                viewModelDebugInfoVisible = viewModel.getDebugInfoVisible();
            }
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                // read viewModel.playerLoadingVisible
                viewModelPlayerLoadingVisible = viewModel.getPlayerLoadingVisible();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.brightnessIcon.setVisibility(viewModelPlayerBrightnessSeekBarVisibility);
            this.brightnessSeekbar.setVisibility(viewModelPlayerBrightnessSeekBarVisibility);
        }
        // Example: if only debugInfoVisible changed, dirtyFlags is 0x2. 0x2 & 0x13 is nonzero, so
        // the pager, manifest row and scroll view update. 0x2 & 0x11, 0x2 & 0x15 and 0x2 & 0x19
        // are all zero, so the other views are left as they were.
        if ((dirtyFlags & 0x13L) != 0) {
            this.debugFragmentViewPager.setVisibility(viewModelDebugInfoVisible);
            this.debugStatsShowManifest.setVisibility(viewModelDebugInfoVisible);
            // The scroll view follows the same value as the debug pager.
            this.mboundView1.setVisibility(viewModelDebugInfoVisible);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.debugStatsClose.setVisibility(viewModelDebugInfoCloseButtonVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.loadingSpinner.setVisibility(viewModelPlayerLoadingVisible);
        }
    }
}
