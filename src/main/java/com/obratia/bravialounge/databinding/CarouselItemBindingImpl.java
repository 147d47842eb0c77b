/*
 * Keeps a root RelativeLayout, an ImageView and a ProgressBar in step with a
 * CarouselItemViewModel. Setting the view model, or a change notification from it, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears the flags under a
 * lock, calls only the getters whose bits are set, and pushes the values to the views. The image
 * goes through SpecialCarouselItemViewModel.loadImage with the url, movie id and position. The
 * progress bar's visibility and its progress use separate bits, so either can refresh without the
 * other.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.viewmodels.CarouselItemViewModel;
import com.obratia.bravialounge.viewmodels.SpecialCarouselItemViewModel;

public class CarouselItemBindingImpl extends CarouselItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final ProgressBar mboundView2;

  /**
   * Bits: 0x1 is a new or wholly changed view model, 0x2 and 0x4 are the two watched fields, and
   * 0x8 is a full refresh. The constructor's invalidateAll replaces the starting -1 before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;

  public CarouselItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CarouselItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 of the mapped views becomes packshotMovie, and a local field count of 1 gives the
    // single observer slot that setViewModel uses.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    this.packshotMovie.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings pass touch every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing; 0x8 alone lies under all three masks used in executeBindings
      // (0x9, 0xb, 0xd), so it forces every binding.
      mDirtyFlags = 0x8L;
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
    // Only id 726 is accepted; any other id returns false so the caller knows this layout has no
    // such variable.
    if (726 == variableId) {
      setViewModel((CarouselItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CarouselItemViewModel ViewModel) {
    // Moves observer slot 0 to the new view model, so its change notifications arrive in
    // onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 lies under every mask, so a new view model refreshes the image, description,
      // visibility and progress.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(726);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((CarouselItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(CarouselItemViewModel ViewModel, int fieldId) {
    // fieldId 0 counts as a whole new view model (0x1). 595 sets 0x2, which only the visibility
    // mask 0xb covers, and 500 sets 0x4, which only the progress mask 0xd covers. For example, a
    // 500 change leaves flags 0x4, and only setProgress runs. Returning false ignores the change.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 595) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 500) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing inside the lock means a change that arrives during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel.getShowProgress()
    int viewModelShowProgress = 0;
    // viewModel.getProgress()
    int viewModelProgress = 0;
    // viewModel.getImageUrl()
    String viewModelImageUrl = null;
    // viewModel.getContentDescription()
    String viewModelContentDescription = null;
    // viewModel.getPosition()
    int viewModelPosition = 0;
    // viewModel.getMovieId()
    int viewModelMovieId = 0;
    // With a null view model the defaults above (0 and null) are still written to the views.
    CarouselItemViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {



      // 0x9 means a new view model or a full refresh; only then are the four image and description
      // getters called.
      if (((dirtyFlags & 0x9L) != 0) && (viewModel != null)) {
        viewModelImageUrl = viewModel.getImageUrl();
        viewModelPosition = viewModel.getPosition();
        viewModelMovieId = viewModel.getMovieId();
        viewModelContentDescription = viewModel.getContentDescription();
      }

      if (((dirtyFlags & 0xdL) != 0) && (viewModel != null)) {
        viewModelProgress = viewModel.getProgress();
      }
      if (((dirtyFlags & 0xbL) != 0) && (viewModel != null)) {
        viewModelShowProgress = viewModel.getShowProgress();
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // The description is set only when getBuildSdkInt returns at least 4, and the image load
      // runs either way.
      if (getBuildSdkInt() >= 4) {
        this.mboundView0.setContentDescription(viewModelContentDescription);
      }
      SpecialCarouselItemViewModel.loadImage(this.packshotMovie, viewModelImageUrl, viewModelMovieId, viewModelPosition);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // The int from getShowProgress goes straight to setVisibility, so it must be a View
      // visibility constant; without a view model it is 0, which is View.VISIBLE.
      this.mboundView2.setVisibility(viewModelShowProgress);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.mboundView2.setProgress(viewModelProgress);
    }
  }
}
