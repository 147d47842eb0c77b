/*
 * Drives the failed info banner from an InfoBannerViewModel. The title's text and visibility and
 * the positive button's text and visibility each follow a LiveData of the view model, and a click
 * on the button calls onPositiveButtonClicked. Five sources are observed as local fields 0 to 4:
 * four LiveData plus the view model itself. Each change sets its own bit in mDirtyFlags, and
 * executeBindings rereads and reapplies only the views whose mask includes that bit. Flag 0x20,
 * set by invalidateAll, is in every mask and forces a full refresh.
 */
package com.obratia.core_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.BR;

public class FragmentInfoBannerFailedBindingImpl extends FragmentInfoBannerFailedBinding implements com.obratia.core_ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, mapBindings fills just the three tagged views: root at 0, title
        // at 1, button at 2.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback10;

    public FragmentInfoBannerFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentInfoBannerFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, numbered as in onFieldChange; the root view itself becomes
        // popupStyleBannerConstraintLayout.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.popupStyleBannerConstraintLayout.setTag(null);
        this.popupStyleBannerPositiveBtn.setTag(null);
        this.popupStyleBannerTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.obratia.core_ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 belongs to every mask in executeBindings (0x29, 0x2a, 0x2c, 0x38 and
                // the outer 0x3f), so this one bit redoes all reads; it is also the only bit that
                // installs the click callback.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.obratia.core_ui.viewmodels.InfoBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.core_ui.viewmodels.InfoBannerViewModel ViewModel) {
        // The view model itself is observed as local field 3, so a whole-object change notice from
        // it marks flag 0x8 and rereads all four LiveData; observation moves from the previous
        // view model to this one.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registration calls: 0 title visibility, 1 button text, 2 button
        // visibility, 3 view model, 4 title text. Each handler sets the bit at the same position.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleTextViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPositiveButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPositiveButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.obratia.core_ui.viewmodels.InfoBannerViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelTitleTextViewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTitleTextViewVisible, int fieldId) {
        // Only BR._all, the id that LiveData changes and whole-object notices carry, marks a flag;
        // a notice naming a single property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositiveButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPositiveButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositiveButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPositiveButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.core_ui.viewmodels.InfoBannerViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextViewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleTextViewText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change arriving during this pass
            // starts another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleTextViewTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTitleTextViewVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleTextViewText = null;
        boolean viewModelTitleTextViewVisibleGetValue = false;
        int viewModelPositiveButtonVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPositiveButtonText = null;
        int viewModelTitleTextViewVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPositiveButtonVisible = null;
        java.lang.String viewModelPositiveButtonTextGetValue = null;
        boolean viewModelPositiveButtonVisibleGetValue = false;
        com.obratia.core_ui.viewmodels.InfoBannerViewModel viewModel = mViewModel;

        // Each inner mask is 0x20 | 0x8 | one source bit. Example: positiveButtonText emits,
        // setting 0x2; 0x2 & 0x2a is non-zero but 0x2 & 0x29, 0x2c and 0x38 are zero, so only the
        // button text is set again.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTextViewVisible
                        viewModelTitleTextViewVisible = viewModel.getTitleTextViewVisible();
                    }
                    // Registration runs even with null, which detaches the previous source; the
                    // same holds for ids 1, 2 and 4 below.
                    updateLiveDataRegistration(0, viewModelTitleTextViewVisible);


                    if (viewModelTitleTextViewVisible != null) {
                        // read viewModel.titleTextViewVisible.getValue()
                        viewModelTitleTextViewVisibleGetValue = ViewDataBinding.safeUnbox(viewModelTitleTextViewVisible.getValue());
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelTitleTextViewVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModelTitleTextViewVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelTitleTextViewVisibleViewVISIBLEViewGONE = ((viewModelTitleTextViewVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.positiveButtonText
                        viewModelPositiveButtonText = viewModel.getPositiveButtonText();
                    }
                    updateLiveDataRegistration(1, viewModelPositiveButtonText);


                    // A null LiveData or value leaves the text null, and that null is passed to
                    // the button.
                    if (viewModelPositiveButtonText != null) {
                        // read viewModel.positiveButtonText.getValue()
                        viewModelPositiveButtonTextGetValue = viewModelPositiveButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.positiveButtonVisible
                        viewModelPositiveButtonVisible = viewModel.getPositiveButtonVisible();
                    }
                    updateLiveDataRegistration(2, viewModelPositiveButtonVisible);


                    if (viewModelPositiveButtonVisible != null) {
                        // read viewModel.positiveButtonVisible.getValue()
                        viewModelPositiveButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewModelPositiveButtonVisible.getValue());
                    }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(viewModelPositiveButtonVisibleGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModelPositiveButtonVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelPositiveButtonVisibleViewVISIBLEViewGONE = ((viewModelPositiveButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTextViewText
                        viewModelTitleTextViewText = viewModel.getTitleTextViewText();
                    }
                    updateLiveDataRegistration(4, viewModelTitleTextViewText);


                    if (viewModelTitleTextViewText != null) {
                        // read viewModel.titleTextViewText.getValue()
                        viewModelTitleTextViewTextGetValue = viewModelTitleTextViewText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The callback looks up mViewModel only when clicked, so it is installed on a full
            // refresh and needs no resetting when the view model changes.
            this.popupStyleBannerPositiveBtn.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyleBannerPositiveBtn, viewModelPositiveButtonTextGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.popupStyleBannerPositiveBtn.setVisibility(viewModelPositiveButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyleBannerTv, viewModelTitleTextViewTextGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.popupStyleBannerTv.setVisibility(viewModelTitleTextViewVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.obratia.core_ui.viewmodels.InfoBannerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The view model is read at click time, so a click after setViewModel(null) does
            // nothing; sourceId is ignored because mCallback10 is the only callback.
            viewModel.onPositiveButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleTextViewVisible
        flag 1 (0x2L): viewModel.positiveButtonText
        flag 2 (0x4L): viewModel.positiveButtonVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.titleTextViewText
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.titleTextViewVisible.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.titleTextViewVisible.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.positiveButtonVisible.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.positiveButtonVisible.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
