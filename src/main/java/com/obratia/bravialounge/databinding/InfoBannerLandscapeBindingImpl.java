/*
 * Binds an InfoBannerFragmentViewModel to the landscape info banner views: a background color, a
 * message, a button label and a button click listener. A change can come from setViewModel or from
 * an observed LiveData through onFieldChange. Either way, the change only sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits and
 * clears them. It then re-reads only the values whose masks overlap the snapshot and pushes them
 * into the views. mDirtyFlags is the state all these methods share, and it is read and written
 * only while holding the instance lock.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InfoBannerLandscapeBindingImpl extends InfoBannerLandscapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts as -1L, with every bit set. The constructor's invalidateAll then replaces it with
     * 0x10. Every mask in executeBindings includes 0x10, so the first pass refreshes all four
     * values.
     */
    private long mDirtyFlags = -1L;

    public InfoBannerLandscapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InfoBannerLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 4 observable local-field slots and maps the mapBindings array onto the fields.
        // Index 0 is the root infoBannerLayout, 1 is infoBanner, 2 is the message, 3 is the button
        // and 4 is the button text.
        super(bindingComponent, root, 4,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[3],
                (android.widget.TextView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.TextView) bindings[2]);
        this.infoBanner.setTag(null);
        this.infoBannerButton.setTag(null);
        this.infoBannerButtonText.setTag(null);
        this.infoBannerLayout.setTag(null);
        this.infoBannerMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 alone already satisfies every mask in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 726 is recognized, and it is routed to setViewModel. Any other id
        // returns false and changes nothing. An argument of the wrong type throws
        // ClassCastException at the cast.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.InfoBannerFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.InfoBannerFragmentViewModel ViewModel) {
        // Slot 3 now observes the new view model, or nothing when it is null, so the view model's
        // own change notifications reach onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoBannerBackgroundColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelInfoBannerMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInfoBannerButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.InfoBannerFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoBannerBackgroundColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInfoBannerBackgroundColor, int fieldId) {
        // Acts only on fieldId 0. Any other property id returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoBannerMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInfoBannerMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoBannerButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInfoBannerButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.InfoBannerFragmentViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that lands while the views are
        // being updated then sets a fresh bit for the next pass instead of being wiped out here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelInfoBannerBackgroundColor = null;
        java.lang.String viewModelInfoBannerButtonTextGetValue = null;
        java.lang.String viewModelInfoBannerMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInfoBannerButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInfoBannerMessage = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        com.obratia.bravialounge.viewmodels.InfoBannerFragmentViewModel viewModel = mViewModel;
        // Stays 0 when the view model or its LiveData is null. safeUnbox also gives 0 when the
        // LiveData holds null, so the background becomes color 0 in those cases.
        int viewModelInfoBannerBackgroundColorGetValueInfoBannerBackgrou = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is invalidate-all (0x10), plus a new view model (0x8), plus a color change
            // (0x1). Example: if only the message LiveData fired, dirtyFlags is 0x2. Since 0x2 &
            // 0x19 is 0, the color is neither re-read nor re-applied.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.infoBannerBackgroundColor
                        viewModelInfoBannerBackgroundColor = viewModel.getInfoBannerBackgroundColor();
                    }
                    // Points slot 0 at the current LiveData, or at nothing when the view model is
                    // null, so a later value change comes back through onFieldChange as slot 0.
                    updateLiveDataRegistration(0, viewModelInfoBannerBackgroundColor);


                    if (viewModelInfoBannerBackgroundColor != null) {
                        // read viewModel.infoBannerBackgroundColor.getValue()
                        viewModelInfoBannerBackgroundColorGetValueInfoBannerBackgrou = ViewDataBinding.safeUnbox(viewModelInfoBannerBackgroundColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.infoBannerButtonText
                        viewModelInfoBannerButtonText = viewModel.getInfoBannerButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelInfoBannerButtonText);


                    if (viewModelInfoBannerButtonText != null) {
                        // read viewModel.infoBannerButtonText.getValue()
                        viewModelInfoBannerButtonTextGetValue = viewModelInfoBannerButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.infoBannerMessage
                        viewModelInfoBannerMessage = viewModel.getInfoBannerMessage();
                    }
                    updateLiveDataRegistration(1, viewModelInfoBannerMessage);


                    if (viewModelInfoBannerMessage != null) {
                        // read viewModel.infoBannerMessage.getValue()
                        viewModelInfoBannerMessageGetValue = viewModelInfoBannerMessage.getValue();
                    }
            }
            // The listener is a plain getter value and is never registered for observation. It is
            // re-read only for a new view model or invalidateAll, so swapping it inside the same
            // view model does not reach the button until one of those happens.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onClickListener
                        viewModelOnClickListener = viewModel.getOnClickListener();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.infoBanner.setBackgroundColor(viewModelInfoBannerBackgroundColorGetValueInfoBannerBackgrou);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.infoBannerButton.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoBannerButtonText, viewModelInfoBannerButtonTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoBannerMessage, viewModelInfoBannerMessageGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.infoBannerBackgroundColor
        flag 1 (0x2L): viewModel.infoBannerMessage
        flag 2 (0x4L): viewModel.infoBannerButtonText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
