/*
 * Binds a PageItemViewModel to the shimmer placeholder layout, where the only bound value is the
 * view model's left-focus view, applied as the root layout's next-focus-left target. Setting the
 * view model or a BR._all notification sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings reruns that one assignment when either bit is set.
 */
package com.obratia.core_ui_page.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.BR;
import com.obratia.core_ui_page.R;

public class PageItemPlaceholderShimmerBindingImpl extends PageItemPlaceholderShimmerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The shimmer views are found by id rather than by binding tag: mapBindings puts shimmer_title
    // in slot 1 and shimmer_carousel in slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shimmer_title, 1);
    sViewsWithIds.put(R.id.shimmer_carousel, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PageItemPlaceholderShimmerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PageItemPlaceholderShimmerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes the carousel first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 1
        , (com.obratia.core_ui.views.ShimmerView) bindings[2]
        , (com.obratia.core_ui.views.ShimmerView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // setRootTag lets the binding be found from root; invalidateAll queues the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 falls inside mask 0x3, so the next pass reapplies the focus target.
      mDirtyFlags = 0x2L;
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
    if (BR.viewModel == variableId) {
      setViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel ViewModel) {
    // Observes the new view model as local field 0; with null, null is passed on as the focus
    // target.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(
      com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel ViewModel,
      int fieldId) {
    // Only BR._all triggers a rebind; a notification naming one property, leftFocusView included,
    // returns false and changes nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared together under the lock so changes arriving mid-bind set bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel viewModel = mViewModel;
    android.view.View viewModelLeftFocusView = null;
    if ((dirtyFlags & 0x3L) != 0) {



      if (viewModel != null) {
        // read viewModel.leftFocusView
        viewModelLeftFocusView = viewModel.getLeftFocusView();
      }
    }
    // Example: after setViewModel dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and the root's left
    // focus is pointed at the view model's leftFocusView.
    if ((dirtyFlags & 0x3L) != 0) {

      com.obratia.core_ui.utility.ViewUtility.setNextFocusLeft(this.mboundView0, viewModelLeftFocusView);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
