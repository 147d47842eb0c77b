/*
 * Binds a popup layout (title, description, an extra text, a caption, three buttons and an outer
 * container) to the LiveData fields of a PopupViewModel and sends clicks back to it. setViewModel
 * and each observed LiveData set bits in mDirtyFlags under synchronized(this), then ask for a
 * rebind. executeBindings takes and clears those bits, re-reads only the fields whose bit or the
 * view-model or full-refresh bit is set, and pushes text, visibility and gravity onto the views.
 * Four click wrappers carry source ids 1 to 4 into _internalCallbackOnClick, which reads
 * mViewModel at click time and calls the matching view-model method.
 */
package com.obratia.core_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;

/**
 * Implements the click Listener interface so that each OnClickListener wrapper built in the
 * constructor can call _internalCallbackOnClick with the source id it was given.
 */
public class FragmentPopupStyle2BindingImpl extends FragmentPopupStyle2Binding implements com.obratia.core_ui.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of the two views that executeBindings never touches to their slots in
     * the bindings array, so mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 and 9 sit after slots 0 to 7, which hold the bound views. That gives the array
        // length of 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popup_style2_constraint_layout, 8);
        sViewsWithIds.put(R.id.popup_style2_vertical_center_guideline, 9);
    }
    /**
     * The field suffixes do not follow the source ids: mCallback6 carries id 1 (container),
     * mCallback7 id 2 (alternative button), mCallback8 id 3 (positive button) and mCallback9 id 4
     * (negative button).
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * Walks the inflated root into a 10-slot view array, indexes 0 to 9, and hands it to the
     * private constructor.
     */
    public FragmentPopupStyle2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type the superclass expects for that position. A change to
     * the layout's order of views must be matched here.
     */
    private FragmentPopupStyle2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of local observable ids, 0 to 15 for the LiveData fields and 16 for the
        // view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 17
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        // Clears the view tags that mapBindings used to find these views.
        this.popupContainer.setTag(null);
        this.popupStyle2AlternativeBtn.setTag(null);
        this.popupStyle2AlternativeBtnCaptionTv.setTag(null);
        this.popupStyle2DescriptionTv.setTag(null);
        this.popupStyle2NegativeBtn.setTag(null);
        this.popupStyle2OtherTextTv.setTag(null);
        this.popupStyle2PositiveBtn.setTag(null);
        this.popupStyle2TitleTv.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.obratia.core_ui.generated.callback.OnClickListener(this, 1);
        // Each wrapper keeps this binding and its source id, and hands the id back to
        // _internalCallbackOnClick on a click. The wrappers are made once and attached in
        // executeBindings when bit 0x20000 is set.
        mCallback9 = new com.obratia.core_ui.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.obratia.core_ui.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.obratia.core_ui.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners are assigned, because the first executeBindings pass
        // attaches them. It also replaces the all-ones start value of mDirtyFlags with 0x20000.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 17 (0x20000). Every mask in executeBindings includes 0x30000, so
     * this bit alone makes every read block and every view setter run. For example, 0x20000 &
     * 0x30001 = 0x20000, which is nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set. The layout has no child bindings, so
     * nothing else is checked.
     */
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
     * Accepts only the BR.viewModel id and returns false for any other, leaving state unchanged. A
     * variable of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.obratia.core_ui.viewmodels.PopupViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * A null view model is allowed. Then every LiveData reference stays null, texts bind as null,
     * booleans unbox to false, views become GONE and gravity falls back to LEFT.
     */
    public void setViewModel(@Nullable com.obratia.core_ui.viewmodels.PopupViewModel ViewModel) {
        // Observes the new view model under local id 16, replacing any earlier one, so a BR._all
        // notice from it reaches onChangeViewModel.
        updateRegistration(16, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10000 is part of every field mask, so a new view model makes all sixteen
            // LiveData fields be re-read and re-registered on the next pass.
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding itself that its viewModel variable changed, before a
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration or updateLiveDataRegistration. Ids 0 to
     * 15 are the LiveData fields and 16 is the view model. Returning true means a dirty bit was
     * set, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNegativeButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNegativeButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAlternativeBtnCaptionTextViewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOtherTextTextViewCentered((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDescriptionTextViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAlternativeButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDescriptionTextViewCentered((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTitleTextViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelAlternativeButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelDescriptionTextViewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelPositiveButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelOtherTextTextViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelTitleTextViewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelAlternativeBtnCaptionTextViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelPositiveButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelOtherTextTextViewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModel((com.obratia.core_ui.viewmodels.PopupViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all. Only that case sets a bit; any other fieldId
     * returns false and no rebind follows. Bit 0x1 drives the negative button's visibility.
     */
    private boolean onChangeViewModelNegativeButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNegativeButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the setText on the negative button.
     */
    private boolean onChangeViewModelNegativeButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNegativeButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the caption text view's text.
     */
    private boolean onChangeViewModelAlternativeBtnCaptionTextViewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAlternativeBtnCaptionTextViewText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the other text view's gravity.
     */
    private boolean onChangeViewModelOtherTextTextViewCentered(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOtherTextTextViewCentered, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the description view's visibility.
     */
    private boolean onChangeViewModelDescriptionTextViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDescriptionTextViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the alternative button's visibility.
     */
    private boolean onChangeViewModelAlternativeButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlternativeButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the description view's gravity.
     */
    private boolean onChangeViewModelDescriptionTextViewCentered(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDescriptionTextViewCentered, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the title's visibility.
     */
    private boolean onChangeViewModelTitleTextViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTitleTextViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the alternative button's text.
     */
    private boolean onChangeViewModelAlternativeButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAlternativeButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the description view's text.
     */
    private boolean onChangeViewModelDescriptionTextViewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescriptionTextViewText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the positive button's text.
     */
    private boolean onChangeViewModelPositiveButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPositiveButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the other text view's visibility.
     */
    private boolean onChangeViewModelOtherTextTextViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOtherTextTextViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the title's text.
     */
    private boolean onChangeViewModelTitleTextViewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleTextViewText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives the caption view's visibility.
     */
    private boolean onChangeViewModelAlternativeBtnCaptionTextViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlternativeBtnCaptionTextViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives the positive button's visibility.
     */
    private boolean onChangeViewModelPositiveButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPositiveButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives the other text view's text.
     */
    private boolean onChangeViewModelOtherTextTextViewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtherTextTextViewText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same bit 0x10000 as setViewModel, so a BR._all notice from the view model re-reads
     * every LiveData field, even with the same object.
     */
    private boolean onChangeViewModel(com.obratia.core_ui.viewmodels.PopupViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. The first reads values for each set bit and refreshes LiveData
     * observers; the second applies them to views under the same masks. Each view is therefore
     * touched only when its value was just recomputed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNegativeButtonVisibleViewVISIBLEViewGONE = 0;
        int viewModelAlternativeButtonVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelNegativeButtonVisibleBooleanTrue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNegativeButtonVisible = null;
        boolean viewModelDescriptionTextViewVisibleBooleanTrue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleTextViewText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPositiveButtonVisible = null;
        java.lang.String viewModelAlternativeButtonTextGetValue = null;
        int viewModelTitleTextViewVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDescriptionTextViewTextGetValue = null;
        java.lang.String viewModelPositiveButtonTextGetValue = null;
        int viewModelOtherTextTextViewVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleTextViewTextGetValue = null;
        boolean viewModelOtherTextTextViewVisibleBooleanTrue = false;
        java.lang.String viewModelOtherTextTextViewTextGetValue = null;
        int viewModelAlternativeBtnCaptionTextViewVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDescriptionTextViewCentered = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOtherTextTextViewCentered = null;
        boolean viewModelDescriptionTextViewCenteredBooleanTrue = false;
        // Reads mViewModel once, so the whole pass works on one object even if setViewModel runs
        // meanwhile.
        com.obratia.core_ui.viewmodels.PopupViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAlternativeButtonVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlternativeButtonText = null;
        boolean viewModelAlternativeBtnCaptionTextViewVisibleBooleanTrue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlternativeBtnCaptionTextViewText = null;
        java.lang.String viewModelAlternativeBtnCaptionTextViewTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTitleTextViewVisible = null;
        boolean viewModelTitleTextViewVisibleBooleanTrue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNegativeButtonText = null;
        java.lang.String viewModelNegativeButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDescriptionTextViewVisible = null;
        int viewModelDescriptionTextViewVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelOtherTextTextViewCenteredBooleanTrue = false;
        int viewModelDescriptionTextViewCenteredViewComLibreGravityCENTERViewComLibreGravityLEFT = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAlternativeBtnCaptionTextViewVisible = null;
        boolean viewModelPositiveButtonVisibleBooleanTrue = false;
        int viewModelPositiveButtonVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelAlternativeButtonVisibleBooleanTrue = false;
        int viewModelOtherTextTextViewCenteredViewComLibreGravityCENTERViewComLibreGravityLEFT = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOtherTextTextViewVisible = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescriptionTextViewText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPositiveButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtherTextTextViewText = null;

        // 0x3ffff covers bits 0 to 17, so the read phase is skipped only when no field, view-model
        // or full-refresh bit is set.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each mask is the field's own bit ORed with 0x30000. 0x30001 fires when
            // negativeButtonVisible changed (0x1), the view model changed (0x10000) or all was
            // invalidated (0x20000).
            if ((dirtyFlags & 0x30001L) != 0) {

                    // With no view model the LiveData reference stays null, which the lines below
                    // treat as a missing value.
                    if (viewModel != null) {
                        // read viewModel.negativeButtonVisible
                        viewModelNegativeButtonVisible = viewModel.getNegativeButtonVisible();
                    }
                    // Moves the id 0 observer to the current LiveData, or drops it when that is
                    // null. The id must match case 0 in onFieldChange.
                    updateLiveDataRegistration(0, viewModelNegativeButtonVisible);


                    // read viewModel.negativeButtonVisible.getValue()
                    viewModelNegativeButtonVisibleBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNegativeButtonVisible != null ? viewModelNegativeButtonVisible.getValue() : null);
                // This repeats the outer mask, so it always passes here. The bits it sets land
                // only in the local dirtyFlags copy; mDirtyFlags is not changed.
                if((dirtyFlags & 0x30001L) != 0) {
                    // safeUnbox turns a null LiveData or null value into false, so the negative
                    // button is GONE until a true value is posted.
                    if(viewModelNegativeButtonVisibleBooleanTrue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read viewModel.negativeButtonVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelNegativeButtonVisibleViewVISIBLEViewGONE = ((viewModelNegativeButtonVisibleBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A null LiveData or null value leaves the string null, and that null is what setText
            // receives.
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.negativeButtonText
                        viewModelNegativeButtonText = viewModel.getNegativeButtonText();
                    }
                    // Registers under id 1, matching case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelNegativeButtonText);


                    // read viewModel.negativeButtonText.getValue()
                    viewModelNegativeButtonTextGetValue = viewModelNegativeButtonText != null ? viewModelNegativeButtonText.getValue() : null;
            }

            if ((dirtyFlags & 0x30004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alternativeBtnCaptionTextViewText
                        viewModelAlternativeBtnCaptionTextViewText = viewModel.getAlternativeBtnCaptionTextViewText();
                    }
                    // Registers under id 2, matching case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelAlternativeBtnCaptionTextViewText);


                    // read viewModel.alternativeBtnCaptionTextViewText.getValue()
                    viewModelAlternativeBtnCaptionTextViewTextGetValue = viewModelAlternativeBtnCaptionTextViewText != null ? viewModelAlternativeBtnCaptionTextViewText.getValue() : null;
            }

            // Gravity for the other text view; the local name keeps its odd form as written.
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherTextTextViewCentered
                        viewModelOtherTextTextViewCentered = viewModel.getOtherTextTextViewCentered();
                    }
                    // Registers under id 3, matching case 3 in onFieldChange.
                    updateLiveDataRegistration(3, viewModelOtherTextTextViewCentered);


                    // read viewModel.otherTextTextViewCentered.getValue()
                    viewModelOtherTextTextViewCenteredBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOtherTextTextViewCentered != null ? viewModelOtherTextTextViewCentered.getValue() : null);
                if((dirtyFlags & 0x30008L) != 0) {
                    // A null or false value unboxes to false, giving 3 (LEFT); only an explicit
                    // true gives 17 (CENTER).
                    if(viewModelOtherTextTextViewCenteredBooleanTrue) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModel.otherTextTextViewCentered.getValue() ? Gravity.CENTER : Gravity.LEFT
                    viewModelOtherTextTextViewCenteredViewComLibreGravityCENTERViewComLibreGravityLEFT = ((viewModelOtherTextTextViewCenteredBooleanTrue) ? (17) : (3));
            }

            // Visibility for the description view, read and registered under id 4.
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionTextViewVisible
                        viewModelDescriptionTextViewVisible = viewModel.getDescriptionTextViewVisible();
                    }
                    updateLiveDataRegistration(4, viewModelDescriptionTextViewVisible);


                    // read viewModel.descriptionTextViewVisible.getValue()
                    viewModelDescriptionTextViewVisibleBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescriptionTextViewVisible != null ? viewModelDescriptionTextViewVisible.getValue() : null);
                if((dirtyFlags & 0x30010L) != 0) {
                    // A null value counts as false, so the description is GONE by default.
                    if(viewModelDescriptionTextViewVisibleBooleanTrue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read viewModel.descriptionTextViewVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelDescriptionTextViewVisibleViewVISIBLEViewGONE = ((viewModelDescriptionTextViewVisibleBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Alternative button visibility, registered under id 5. It is applied separately from
            // the button's text under mask 0x30100.
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alternativeButtonVisible
                        viewModelAlternativeButtonVisible = viewModel.getAlternativeButtonVisible();
                    }
                    updateLiveDataRegistration(5, viewModelAlternativeButtonVisible);


                    // read viewModel.alternativeButtonVisible.getValue()
                    viewModelAlternativeButtonVisibleBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlternativeButtonVisible != null ? viewModelAlternativeButtonVisible.getValue() : null);
                if((dirtyFlags & 0x30020L) != 0) {
                    if(viewModelAlternativeButtonVisibleBooleanTrue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    // read viewModel.alternativeButtonVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelAlternativeButtonVisibleViewVISIBLEViewGONE = ((viewModelAlternativeButtonVisibleBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Gravity for the description view, registered under id 6. A null value gives 3
            // (LEFT), as for the other text view.
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionTextViewCentered
                        viewModelDescriptionTextViewCentered = viewModel.getDescriptionTextViewCentered();
                    }
                    updateLiveDataRegistration(6, viewModelDescriptionTextViewCentered);


                    // read viewModel.descriptionTextViewCentered.getValue()
                    viewModelDescriptionTextViewCenteredBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescriptionTextViewCentered != null ? viewModelDescriptionTextViewCentered.getValue() : null);
                if((dirtyFlags & 0x30040L) != 0) {
                    if(viewModelDescriptionTextViewCenteredBooleanTrue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.descriptionTextViewCentered.getValue() ? Gravity.CENTER : Gravity.LEFT
                    viewModelDescriptionTextViewCenteredViewComLibreGravityCENTERViewComLibreGravityLEFT = ((viewModelDescriptionTextViewCenteredBooleanTrue) ? (17) : (3));
            }

            // Title visibility, registered under id 7. A null value hides the title.
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTextViewVisible
                        viewModelTitleTextViewVisible = viewModel.getTitleTextViewVisible();
                    }
                    updateLiveDataRegistration(7, viewModelTitleTextViewVisible);


                    // read viewModel.titleTextViewVisible.getValue()
                    viewModelTitleTextViewVisibleBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleTextViewVisible != null ? viewModelTitleTextViewVisible.getValue() : null);
                if((dirtyFlags & 0x30080L) != 0) {
                    if(viewModelTitleTextViewVisibleBooleanTrue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read viewModel.titleTextViewVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelTitleTextViewVisibleViewVISIBLEViewGONE = ((viewModelTitleTextViewVisibleBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Alternative button text, registered under id 8.
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alternativeButtonText
                        viewModelAlternativeButtonText = viewModel.getAlternativeButtonText();
                    }
                    updateLiveDataRegistration(8, viewModelAlternativeButtonText);


                    // read viewModel.alternativeButtonText.getValue()
                    viewModelAlternativeButtonTextGetValue = viewModelAlternativeButtonText != null ? viewModelAlternativeButtonText.getValue() : null;
            }

            // Description text, registered under id 9.
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionTextViewText
                        viewModelDescriptionTextViewText = viewModel.getDescriptionTextViewText();
                    }
                    updateLiveDataRegistration(9, viewModelDescriptionTextViewText);


                    // read viewModel.descriptionTextViewText.getValue()
                    viewModelDescriptionTextViewTextGetValue = viewModelDescriptionTextViewText != null ? viewModelDescriptionTextViewText.getValue() : null;
            }

            // Positive button text, registered under id 10.
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.positiveButtonText
                        viewModelPositiveButtonText = viewModel.getPositiveButtonText();
                    }
                    updateLiveDataRegistration(10, viewModelPositiveButtonText);


                    // read viewModel.positiveButtonText.getValue()
                    viewModelPositiveButtonTextGetValue = viewModelPositiveButtonText != null ? viewModelPositiveButtonText.getValue() : null;
            }

            // Visibility for the other text view, registered under id 11.
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherTextTextViewVisible
                        viewModelOtherTextTextViewVisible = viewModel.getOtherTextTextViewVisible();
                    }
                    updateLiveDataRegistration(11, viewModelOtherTextTextViewVisible);


                    // read viewModel.otherTextTextViewVisible.getValue()
                    viewModelOtherTextTextViewVisibleBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOtherTextTextViewVisible != null ? viewModelOtherTextTextViewVisible.getValue() : null);
                if((dirtyFlags & 0x30800L) != 0) {
                    // false or null gives GONE; true gives VISIBLE.
                    if(viewModelOtherTextTextViewVisibleBooleanTrue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read viewModel.otherTextTextViewVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelOtherTextTextViewVisibleViewVISIBLEViewGONE = ((viewModelOtherTextTextViewVisibleBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Title text, registered under id 12.
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleTextViewText
                        viewModelTitleTextViewText = viewModel.getTitleTextViewText();
                    }
                    updateLiveDataRegistration(12, viewModelTitleTextViewText);


                    // read viewModel.titleTextViewText.getValue()
                    viewModelTitleTextViewTextGetValue = viewModelTitleTextViewText != null ? viewModelTitleTextViewText.getValue() : null;
            }

            // Caption view visibility, registered under id 13. It is independent of the
            // alternative button's own visibility bit 0x20.
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.alternativeBtnCaptionTextViewVisible
                        viewModelAlternativeBtnCaptionTextViewVisible = viewModel.getAlternativeBtnCaptionTextViewVisible();
                    }
                    updateLiveDataRegistration(13, viewModelAlternativeBtnCaptionTextViewVisible);


                    // read viewModel.alternativeBtnCaptionTextViewVisible.getValue()
                    viewModelAlternativeBtnCaptionTextViewVisibleBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlternativeBtnCaptionTextViewVisible != null ? viewModelAlternativeBtnCaptionTextViewVisible.getValue() : null);
                if((dirtyFlags & 0x32000L) != 0) {
                    if(viewModelAlternativeBtnCaptionTextViewVisibleBooleanTrue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.alternativeBtnCaptionTextViewVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelAlternativeBtnCaptionTextViewVisibleViewVISIBLEViewGONE = ((viewModelAlternativeBtnCaptionTextViewVisibleBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Positive button visibility, registered under id 14. A null value hides the button.
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.positiveButtonVisible
                        viewModelPositiveButtonVisible = viewModel.getPositiveButtonVisible();
                    }
                    updateLiveDataRegistration(14, viewModelPositiveButtonVisible);


                    // read viewModel.positiveButtonVisible.getValue()
                    viewModelPositiveButtonVisibleBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPositiveButtonVisible != null ? viewModelPositiveButtonVisible.getValue() : null);
                if((dirtyFlags & 0x34000L) != 0) {
                    if(viewModelPositiveButtonVisibleBooleanTrue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read viewModel.positiveButtonVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelPositiveButtonVisibleViewVISIBLEViewGONE = ((viewModelPositiveButtonVisibleBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Other text view text, registered under id 15.
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherTextTextViewText
                        viewModelOtherTextTextViewText = viewModel.getOtherTextTextViewText();
                    }
                    updateLiveDataRegistration(15, viewModelOtherTextTextViewText);


                    // read viewModel.otherTextTextViewText.getValue()
                    viewModelOtherTextTextViewTextGetValue = viewModelOtherTextTextViewText != null ? viewModelOtherTextTextViewText.getValue() : null;
            }
        }
        // Listeners are attached only on a full invalidate (0x20000). A new view model does not
        // reattach them, because each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.popupContainer.setOnClickListener(mCallback6);
            this.popupStyle2AlternativeBtn.setOnClickListener(mCallback7);
            this.popupStyle2NegativeBtn.setOnClickListener(mCallback9);
            this.popupStyle2PositiveBtn.setOnClickListener(mCallback8);
        }
        // Each setter below uses the same mask as the read block that filled its value, so it
        // never applies an unread default.
        if ((dirtyFlags & 0x30100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyle2AlternativeBtn, viewModelAlternativeButtonTextGetValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            // Visibility is set apart from the text. A hidden button still gets its text updated
            // when bit 0x100 is set.
            this.popupStyle2AlternativeBtn.setVisibility(viewModelAlternativeButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyle2AlternativeBtnCaptionTv, viewModelAlternativeBtnCaptionTextViewTextGetValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            this.popupStyle2AlternativeBtnCaptionTv.setVisibility(viewModelAlternativeBtnCaptionTextViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // Applies 17 or 3 as computed above. The text's horizontal alignment follows
            // descriptionTextViewCentered.
            this.popupStyle2DescriptionTv.setGravity(viewModelDescriptionTextViewCenteredViewComLibreGravityCENTERViewComLibreGravityLEFT);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyle2DescriptionTv, viewModelDescriptionTextViewTextGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // Both gravity and visibility of the description can be set in one pass when the view
            // model changed.
            this.popupStyle2DescriptionTv.setVisibility(viewModelDescriptionTextViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyle2NegativeBtn, viewModelNegativeButtonTextGetValue);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // Uses View.GONE, not INVISIBLE, so a hidden negative button gives up its layout
            // space.
            this.popupStyle2NegativeBtn.setVisibility(viewModelNegativeButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            // Gravity for the other text view follows bit 0x8 or a view-model or full refresh.
            this.popupStyle2OtherTextTv.setGravity(viewModelOtherTextTextViewCenteredViewComLibreGravityCENTERViewComLibreGravityLEFT);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            // Mask 0x38000 ties this setText to flag 15.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyle2OtherTextTv, viewModelOtherTextTextViewTextGetValue);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            this.popupStyle2OtherTextTv.setVisibility(viewModelOtherTextTextViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // Positive button text follows flag 10 or a view-model or full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyle2PositiveBtn, viewModelPositiveButtonTextGetValue);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // Positive button visibility follows flag 14.
            this.popupStyle2PositiveBtn.setVisibility(viewModelPositiveButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // Title text follows flag 12.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyle2TitleTv, viewModelTitleTextViewTextGetValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            // Title visibility follows flag 7, the last setter of the pass.
            this.popupStyle2TitleTv.setVisibility(viewModelTitleTextViewVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * sourceId is the id stored in the wrapper that fired: 1 container, 2 alternative, 3 positive,
     * 4 negative. With no view model a click does nothing, and an unknown id falls through the
     * switch.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.obratia.core_ui.viewmodels.PopupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The null check and the call both use the local copy, so a concurrent
                // setViewModel(null) cannot pass the check and then fail the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A click on the outer container, the root view, reaches the view model here.
                    viewModel.onOutsideClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.obratia.core_ui.viewmodels.PopupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The alternative button passes PopupClickType.OTHER, while the positive and
                    // negative handlers take no argument.
                    viewModel.onAlternativeButtonClicked(com.obratia.core_ui.listeners.PopupResultListener.PopupClickType.OTHER);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.obratia.core_ui.viewmodels.PopupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached through mCallback8, which is on the positive button.
                    viewModel.onPositiveButtonClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.obratia.core_ui.viewmodels.PopupViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached through mCallback9, which is on the negative button.
                    viewModel.onNegativeButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.negativeButtonVisible
        flag 1 (0x2L): viewModel.negativeButtonText
        flag 2 (0x4L): viewModel.alternativeBtnCaptionTextViewText
        flag 3 (0x8L): viewModel.otherTextTextViewCentered
        flag 4 (0x10L): viewModel.descriptionTextViewVisible
        flag 5 (0x20L): viewModel.alternativeButtonVisible
        flag 6 (0x40L): viewModel.descriptionTextViewCentered
        flag 7 (0x80L): viewModel.titleTextViewVisible
        flag 8 (0x100L): viewModel.alternativeButtonText
        flag 9 (0x200L): viewModel.descriptionTextViewText
        flag 10 (0x400L): viewModel.positiveButtonText
        flag 11 (0x800L): viewModel.otherTextTextViewVisible
        flag 12 (0x1000L): viewModel.titleTextViewText
        flag 13 (0x2000L): viewModel.alternativeBtnCaptionTextViewVisible
        flag 14 (0x4000L): viewModel.positiveButtonVisible
        flag 15 (0x8000L): viewModel.otherTextTextViewText
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
