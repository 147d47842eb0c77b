/*
 * Keeps the banner's TextView in step with two LiveData values of an InfoBannerViewModel, a
 * Boolean for visibility and a String for the text. setViewModel and the change callbacks only set
 * dirty bits and request a rebind. executeBindings later reads the bits, re-reads only the values
 * whose bits are set, re-registers the LiveData observers and writes text and visibility. Bit 0x2
 * stands for the view model itself, so replacing the view model refreshes both properties.
 */
package com.obratia.core_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.BR;

/**
 * Binding for the success banner: the title text and its visibility come from the view model. It
 * has no button, unlike the failed banner.
 */
public class FragmentInfoBannerSuccessBindingImpl extends FragmentInfoBannerSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentInfoBannerSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 2 holds the root ConstraintLayout in slot 0 and the TextView in slot 1,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentInfoBannerSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is the visibility LiveData, 1 the view model and 2
        // the text LiveData. These are the ids that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.popupStyleBannerConstraintLayout.setTag(null);
        this.popupStyleBannerTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id returns false. A value of the wrong class fails the cast with
        // ClassCastException, while null is accepted and clears the view model.
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui.viewmodels.InfoBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.core_ui.viewmodels.InfoBannerViewModel ViewModel) {
        // Observes the new view model as local field 1 in place of any previous one, so a BR._all
        // notice from it reaches onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleTextViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.obratia.core_ui.viewmodels.InfoBannerViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelTitleTextViewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTitleTextViewVisible, int fieldId) {
        // Only a whole-value notice (BR._all) sets a bit; any other field id is reported as
        // unhandled and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.core_ui.viewmodels.InfoBannerViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextViewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleTextViewText, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleTextViewTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTitleTextViewVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleTextViewText = null;
        boolean viewModelTitleTextViewVisibleGetValue = false;
        int viewModelTitleTextViewVisibleViewVISIBLEViewGONE = 0;
        com.obratia.core_ui.viewmodels.InfoBannerViewModel viewModel = mViewModel;

        // 0xf covers bits 0 to 3. 0xb (visible, view model, full rebind) gates the visibility work
        // and 0xe (view model, text, full rebind) gates the text. For example, a new text value
        // sets only 0x4, so 0xe matches, 0xb does not, and the visibility stays as it is.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        viewModelTitleTextViewVisible = viewModel.getTitleTextViewVisible();
                    }
                    // Re-registers local field 0 with the current LiveData, even a null one, so a
                    // replaced view model's old LiveData no longer triggers rebinds. LiveData
                    // changes are delivered only while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelTitleTextViewVisible);


                    if (viewModelTitleTextViewVisible != null) {
                        // safeUnbox turns a null Boolean into false. A missing view model, a null
                        // LiveData or an unset value therefore all give View.GONE.
                        viewModelTitleTextViewVisibleGetValue = ViewDataBinding.safeUnbox(viewModelTitleTextViewVisible.getValue());
                    }
                    viewModelTitleTextViewVisibleViewVISIBLEViewGONE = ((viewModelTitleTextViewVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelTitleTextViewText = viewModel.getTitleTextViewText();
                    }
                    updateLiveDataRegistration(2, viewModelTitleTextViewText);


                    if (viewModelTitleTextViewText != null) {
                        // Stays null when the view model or its LiveData is null, and that null is
                        // what setText receives.
                        viewModelTitleTextViewTextGetValue = viewModelTitleTextViewText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyleBannerTv, viewModelTitleTextViewTextGetValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.popupStyleBannerTv.setVisibility(viewModelTitleTextViewVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * The initializer value is replaced in the constructor by invalidateAll's 0x8, which matches
     * both 0xb and 0xe, so the first pass writes both text and visibility.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleTextViewVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.titleTextViewText
        flag 3 (0x8L): null
    flag mapping end*/
}
