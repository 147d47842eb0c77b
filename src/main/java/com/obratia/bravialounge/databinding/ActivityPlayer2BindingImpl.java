/*
 * Binds the player layout to PlayerActivityViewModel, turning four visibility getters into
 * setVisibility calls on the brightness controls, the debug panel, its close button and the
 * loading spinner. setViewModel and property notifications from the model only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose mask matches. Bit 0x1 (whole model) and 0x10
 * (invalidate all) are inside every mask, so either one refreshes every view.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class ActivityPlayer2BindingImpl extends ActivityPlayer2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 8 to 11 are views found by their resource id, not by a binding tag; mapBindings fills
    // an array of 12 slots in total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.horizontal_guideline_4, 8);
    sViewsWithIds.put(R.id.vertical_guideline_93, 9);
    sViewsWithIds.put(R.id.player_view, 10);
    sViewsWithIds.put(R.id.fragment_container, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView1;

  public ActivityPlayer2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns the views indexed by slot, which the private
    // constructor casts into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityPlayer2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed objects: only the view model, which is registered at local
    // field 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[6]
        , (android.widget.SeekBar) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (android.widget.ProgressBar) bindings[7]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        );
    // Views in slots 0 to 7 have no entry in sViewsWithIds, so they are reached through their
    // tags, which are cleared here; views found only by id are left alone.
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
    // Associates this binding with its root view.
    setRootTag(root);
    // Sets 0x10 so the first pass refreshes every view even without a model; the all-ones start
    // value of mDirtyFlags is overwritten here.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x10 alone already matches every mask.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // sIncludes is null, so there are no nested bindings and only this binding's own flags can
        // be pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id of viewModel
    if (726 == variableId) {
      setViewModel((com.obratia.bravialounge.viewmodels.PlayerActivityViewModel) variable);
    }
    else {
      // Any other id returns false, so the caller can tell the variable was not accepted.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.PlayerActivityViewModel ViewModel) {
    // Moves the change listener to the new model at local field 0 before storing it, so
    // notifications from a replaced model no longer reach this binding.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 makes the next pass reread all four getters.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(726);
    // Only schedules executeBindings; the views change later, not inside this call.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is registered, so any other id returns false and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.obratia.bravialounge.viewmodels.PlayerActivityViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.PlayerActivityViewModel ViewModel, int fieldId) {
    // 0 marks a change of the whole view model
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 126) {
      synchronized(this) {
          // Field 126 sets 0x2, which only the 0x13 mask (debugInfoVisible) matches.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 125) {
      synchronized(this) {
          // Field 125 sets 0x4, which only the 0x15 mask (close button) matches.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 460) {
      synchronized(this) {
          // Field 460 sets 0x8, which only the 0x19 mask (loading spinner) matches.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // No field id maps to the brightness mask 0x11 beyond 0x1, so
    // playerBrightnessSeekBarVisibility is reread only when the whole model changes or all
    // bindings are invalidated.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a change that arrives during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass uses a single model.
    com.obratia.bravialounge.viewmodels.PlayerActivityViewModel viewModel = mViewModel;
    // The defaults of 0 equal View.VISIBLE, so with a null model every bound view is shown.
    int viewModelPlayerBrightnessSeekBarVisibility = 0;
    int viewModelDebugInfoCloseButtonVisible = 0;
    int viewModelDebugInfoVisible = 0;
    int viewModelPlayerLoadingVisible = 0;

    // 0x1f is the union of all the masks; if none of these bits is set, nothing is read.
    if ((dirtyFlags & 0x1fL) != 0) {



      // Example: after only field 126 changes, dirtyFlags is 0x2; 0x2 & 0x11 is 0 and 0x2 & 0x13
      // is 0x2, so only debugInfoVisible is read and only the three debug views are updated below.
      if (((dirtyFlags & 0x11L) != 0)) {
        if (viewModel != null) {
          // read viewModel.playerBrightnessSeekBarVisibility
          viewModelPlayerBrightnessSeekBarVisibility = viewModel.getPlayerBrightnessSeekBarVisibility();
        }
      }
      if (((dirtyFlags & 0x15L) != 0)) {
        if (viewModel != null) {
          // read viewModel.debugInfoCloseButtonVisible
          viewModelDebugInfoCloseButtonVisible = viewModel.getDebugInfoCloseButtonVisible();
        }
      }
      if (((dirtyFlags & 0x13L) != 0)) {
        if (viewModel != null) {
          // read viewModel.debugInfoVisible
          viewModelDebugInfoVisible = viewModel.getDebugInfoVisible();
        }
      }
      if (((dirtyFlags & 0x19L) != 0)) {
        if (viewModel != null) {
          // read viewModel.playerLoadingVisible
          viewModelPlayerLoadingVisible = viewModel.getPlayerLoadingVisible();
        }
      }
    }
    // Each apply mask matches its read mask, so a view is set only when its value was read in this
    // pass.
    if ((dirtyFlags & 0x11L) != 0) {

      this.brightnessIcon.setVisibility(viewModelPlayerBrightnessSeekBarVisibility);
      this.brightnessSeekbar.setVisibility(viewModelPlayerBrightnessSeekBarVisibility);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      this.debugFragmentViewPager.setVisibility(viewModelDebugInfoVisible);
      this.debugStatsShowManifest.setVisibility(viewModelDebugInfoVisible);
      // mboundView1 is the scroll view in slot 1, hidden or shown together with the debug pager
      // and the manifest row.
      this.mboundView1.setVisibility(viewModelDebugInfoVisible);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      this.debugStatsClose.setVisibility(viewModelDebugInfoCloseButtonVisible);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      this.loadingSpinner.setVisibility(viewModelPlayerLoadingVisible);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.debugInfoVisible
      flag 2 (0x4L): viewModel.debugInfoCloseButtonVisible
      flag 3 (0x8L): viewModel.playerLoadingVisible
      flag 4 (0x10L): null
    flag mapping end*/
}
