/*
 * Maps the root RelativeLayout and the image and text views, which it finds by id, and stores a
 * CarouselItemViewModel without writing any of its values into those views. setViewModel only
 * keeps the reference, and executeBindings only clears the dirty flags. Change notifications in
 * slot 0 can still mark bit 0x1 and request a pass, but that pass changes no view.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.CarouselItemViewModel;

public class CarouselSeemoreItemBindingImpl extends CarouselSeemoreItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps the two view ids to slots 1 and 2 of the bindings array, which the constructor casts to
    // ImageView and TextView; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.carousel_seemore_image, 1);
    sViewsWithIds.put(R.id.carousel_seemore_text, 2);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CarouselSeemoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CarouselSeemoreItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags so hasPendingBindings reports true until the first pass clears them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full refresh; executeBindings clears it without touching any view.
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
    // Only id 726 is handled; any other id returns false.
    if (726 == variableId) {
      setViewModel((CarouselItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CarouselItemViewModel ViewModel) {
    // Only stores the reference: no observer is registered, no dirty bit is set and no rebind is
    // requested.
    this.mViewModel = ViewModel;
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
    // fieldId 0 sets bit 0x1 and returns true to ask for a rebind; any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass, which lets hasPendingBindings return false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
