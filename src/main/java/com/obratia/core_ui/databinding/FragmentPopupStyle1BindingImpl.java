/*
 * Binds a popup layout to a PopupViewModel. The layout has a title, a description, an extra text,
 * positive and negative buttons, a full overlay and left and right overlays. Each view's text,
 * visibility and gravity follows a LiveData field of the view model, and clicks are routed back to
 * that view model. A 15-bit dirty mask in mDirtyFlags is the shared state: setViewModel,
 * invalidateAll and the change handlers set bits under the object lock, and executeBindings takes
 * and clears the mask, then refreshes only the views whose bits are set. Each LiveData is
 * registered under a local slot number equal to its flag bit, so a value change reaches
 * onFieldChange with that slot and marks only its own bit. Five click listeners built in the
 * constructor all call _internalCallbackOnClick with distinct ids, which dispatches to whatever
 * view model is bound at click time.
 */
package com.obratia.core_ui.databinding;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;

/**
 * Implementing the callback listener interface lets one method, _internalCallbackOnClick, serve
 * all five clickable views; the view fields and mViewModel used throughout are inherited from the
 * superclass.
 */
public class FragmentPopupStyle1BindingImpl extends FragmentPopupStyle1Binding implements com.obratia.core_ui.generated.callback.OnClickListener.Listener {

    /**
     * Stays null: the layout includes no other binding layouts, so view lookup relies only on
     * binding tags and on the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no binding expression to their slot in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with binding expressions take slots 0 to 8 through their tags, so the untagged
        // views listed here are placed after them.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 9 feeds the constraint layout argument and slot 10 feeds the divider view argument
        // of the superclass constructor.
        sViewsWithIds.put(R.id.popup_style1_constraint_layout, 9);
        sViewsWithIds.put(R.id.popup_style1_overlay_divider, 10);
    }
    /**
     * Each callback field is assigned once in the constructor and attached to a single view; the
     * number it is built with is the id _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with only
     * the full-refresh bit 0x4000 before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public FragmentPopupStyle1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 covers slots 0 to 10: nine tagged views plus the two views listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views that mapBindings located and hands them to the superclass in its
     * parameter order.
     */
    private FragmentPopupStyle1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots the base class reserves, matching local ids 0 to 13
        // used by updateLiveDataRegistration and updateRegistration. The casts must line up with
        // the superclass parameter order, because a slot placed in the wrong position would bind a
        // view to the wrong field or fail the cast.
        super(bindingComponent, root, 14
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that were used to find these nine views, now that each view is
        // held in a field.
        this.popupContainer.setTag(null);
        this.popupStyle1DescriptionTv.setTag(null);
        this.popupStyle1LeftOverlay.setTag(null);
        this.popupStyle1NegativeBtn.setTag(null);
        this.popupStyle1OtherTextTv.setTag(null);
        this.popupStyle1Overlay.setTag(null);
        this.popupStyle1PositiveBtn.setTag(null);
        this.popupStyle1RightOverlay.setTag(null);
        this.popupStyle1TitleTv.setTag(null);
        // Stores this binding on the root view so that the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        mCallback2 = new com.obratia.core_ui.generated.callback.OnClickListener(this, 2);
        // These listeners, like mCallback2 above, link ids to views in executeBindings: 1 is the
        // container, 2 the positive button, 3 the negative button, 4 the left overlay and 5 the
        // right overlay.
        mCallback5 = new com.obratia.core_ui.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.obratia.core_ui.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.obratia.core_ui.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.obratia.core_ui.generated.callback.OnClickListener(this, 3);
        // Sets only the 0x4000 bit. On the first binding pass, that bit attaches the listeners
        // created just above and, because every block mask includes 0x4000, also computes every
        // view property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 16384L;
        }
        // Asks the base class to schedule a binding pass instead of running executeBindings
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a pass is still owed;
            // executeBindings resets the mask to zero when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel variable belongs to this layout, so any other id returns false to
        // tell the caller it was not applied. A non-null object of another type passed with the
        // viewModel id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obratia.core_ui.viewmodels.PopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.core_ui.viewmodels.PopupViewModel ViewModel) {
        // Registering slot 13 makes the view model itself an observed field, so its change
        // notifications reach onFieldChange case 13. The registration happens before mViewModel is
        // replaced.
        updateRegistration(13, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is part of every LiveData block mask (0x6000 | field bit), so swapping the
            // view model recomputes all thirteen properties. Because 0x4000 is not set, the click
            // listeners are not reattached.
            mDirtyFlags |= 0x2000L;
        }
        // Reports the viewModel property as changed to anything observing this binding as an
        // Observable.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that applies the new view model's values.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under, so it equals the flag bit
        // position of that property, for example slot 9 and bit 0x200 for the title text.
        // Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNegativeButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNegativeButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOtherTextTextViewCentered((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDescriptionTextViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDescriptionTextViewCentered((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleTextViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDescriptionTextViewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPositiveButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelOtherTextTextViewVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelTitleTextViewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelMaintenanceModeOverlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelPositiveButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelOtherTextTextViewText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            // Slot 13 holds the PopupViewModel itself; slots 0 to 12 hold its LiveData fields.
            case 13 :
                return onChangeViewModel((com.obratia.core_ui.viewmodels.PopupViewModel) object, fieldId);
        }
        // Unknown slots report no change, so nothing is rebound.
        return false;
    }
    /**
     * A LiveData value change arrives with fieldId BR._all, and only then is this field's bit set
     * and true returned; any other fieldId leaves the mask and the views untouched.
     */
    private boolean onChangeViewModelNegativeButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNegativeButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 pairs with mask 0x6001 in executeBindings, so only the negative
                    // button's visibility is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNegativeButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNegativeButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 pairs with mask 0x6002 and drives only the negative button's text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherTextTextViewCentered(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOtherTextTextViewCentered, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionTextViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDescriptionTextViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionTextViewCentered(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDescriptionTextViewCentered, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTitleTextViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionTextViewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescriptionTextViewText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositiveButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPositiveButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherTextTextViewVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOtherTextTextViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 8 pairs with mask 0x6100 and drives only the other text's visibility.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleTextViewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleTextViewText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaintenanceModeOverlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMaintenanceModeOverlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 10 pairs with mask 0x6400 and drives only the overlay's visibility.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositiveButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPositiveButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherTextTextViewText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtherTextTextViewText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 12 pairs with mask 0x7000, which is 0x6000 | 0x1000 written as a single
                    // constant.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the view model itself, only a whole-object change (BR._all) counts. Any other fieldId
     * returns false, and the bit set here refreshes every LiveData block.
     */
    private boolean onChangeViewModel(com.obratia.core_ui.viewmodels.PopupViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask in one locked step. A change that arrives while views are
        // being written then sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read only once, and every getter below uses this local copy. A
        // setViewModel call during the pass therefore affects the next pass, not this one.
        com.obratia.core_ui.viewmodels.PopupViewModel viewModel = mViewModel;
        // These defaults reach the views when the view model or a LiveData is null: Boolean flags
        // end as false, so visibilities become View.GONE and gravities Gravity.LEFT, while texts
        // become null.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNegativeButtonVisible = null;
        java.lang.Boolean viewModelNegativeButtonVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNegativeButtonVisibleGetValue = false;
        int negativeButtonVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNegativeButtonText = null;
        java.lang.String viewModelNegativeButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOtherTextTextViewCentered = null;
        java.lang.Boolean viewModelOtherTextTextViewCenteredGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOtherTextTextViewCenteredGetValue = false;
        int otherTextGravity = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDescriptionTextViewVisible = null;
        java.lang.Boolean viewModelDescriptionTextViewVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionTextViewVisibleGetValue = false;
        int descriptionTextViewVisible = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDescriptionTextViewCentered = null;
        java.lang.Boolean descriptionTextViewCentered = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionTextViewCenteredGetValue = false;
        int descriptionGravity = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTitleTextViewVisible = null;
        java.lang.Boolean viewModelTitleTextViewVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTextViewVisibleGetValue = false;
        int titleVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescriptionTextViewText = null;
        java.lang.String viewModelDescriptionTextViewTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPositiveButtonText = null;
        java.lang.String viewModelPositiveButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOtherTextTextViewVisible = null;
        java.lang.Boolean viewModelOtherTextTextViewVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOtherTextTextViewVisibleGetValue = false;
        int otherTextVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleTextViewText = null;
        java.lang.String viewModelTitleTextViewTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMaintenanceModeOverlay = null;
        java.lang.Boolean viewModelMaintenanceModeOverlayGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMaintenanceModeOverlayGetValue = false;
        int overlayVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPositiveButtonVisible = null;
        java.lang.Boolean viewModelPositiveButtonVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPositiveButtonVisibleGetValue = false;
        int positiveButtonVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtherTextTextViewText = null;
        java.lang.String viewModelOtherTextTextViewTextGetValue = null;

        // 0x7fff covers bits 0 to 14; when none of them is set, no LiveData is read or
        // re-registered.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each block runs for its own bit or for 0x6000 (new view model or full refresh). For
            // example, if negativeButtonVisible posts true, mDirtyFlags is 0x1, and 0x1 & 0x6001
            // is non-zero. Only this block runs, and the negative button becomes VISIBLE while the
            // other views stay untouched.
            if (((dirtyFlags & 0x6001L) != 0)) {
                    // With no view model bound, the LiveData stays null and the views get the
                    // defaults above.
                    if (viewModel != null) {
                        // read viewModel.negativeButtonVisible
                        viewModelNegativeButtonVisible = viewModel.getNegativeButtonVisible();
                    }
                    // Points slot 0 at the LiveData the current view model returns, so after a
                    // view model swap the new LiveData's changes mark bit 0.
                    updateLiveDataRegistration(0, viewModelNegativeButtonVisible);


                    // safeUnbox below turns a null Boolean, from a missing LiveData or an unset
                    // value, into false instead of throwing.
                    if (viewModelNegativeButtonVisible != null) {
                        // read viewModel.negativeButtonVisible.getValue()
                        viewModelNegativeButtonVisibleGetValue = viewModelNegativeButtonVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.negativeButtonVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNegativeButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNegativeButtonVisibleGetValue);
                if((dirtyFlags & 0x6001L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNegativeButtonVisibleGetValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // true gives View.VISIBLE; false or null gives View.GONE, which also removes
                    // the button from layout.
                    negativeButtonVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNegativeButtonVisibleGetValue) ? View.VISIBLE : View.GONE);
            }
            // Text properties are not unboxed; a null String goes straight to the text adapter in
            // the apply phase.
            if (((dirtyFlags & 0x6002L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.negativeButtonText
                        viewModelNegativeButtonText = viewModel.getNegativeButtonText();
                    }
                    updateLiveDataRegistration(1, viewModelNegativeButtonText);


                    if (viewModelNegativeButtonText != null) {
                        // read viewModel.negativeButtonText.getValue()
                        viewModelNegativeButtonTextGetValue = viewModelNegativeButtonText.getValue();
                    }
            }
            if (((dirtyFlags & 0x6004L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.otherTextTextViewCentered
                        viewModelOtherTextTextViewCentered = viewModel.getOtherTextTextViewCentered();
                    }
                    // Slot 2 is re-pointed here, so centring changes on the current LiveData mark
                    // bit 2 and mask 0x6004.
                    updateLiveDataRegistration(2, viewModelOtherTextTextViewCentered);


                    if (viewModelOtherTextTextViewCentered != null) {
                        // read viewModel.otherTextTextViewCentered.getValue()
                        viewModelOtherTextTextViewCenteredGetValue = viewModelOtherTextTextViewCentered.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.otherTextTextViewCentered.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOtherTextTextViewCenteredGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOtherTextTextViewCenteredGetValue);
                if((dirtyFlags & 0x6004L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelOtherTextTextViewCenteredGetValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // Since Gravity.CENTER (17) already contains CENTER_HORIZONTAL (1), the OR
                    // yields 17; a false or null flag gives Gravity.LEFT rather than any gravity
                    // set in the layout.
                    otherTextGravity = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOtherTextTextViewCenteredGetValue) ? Gravity.CENTER | Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
            }
            // Description visibility follows the same true-to-VISIBLE, otherwise-GONE rule as the
            // buttons.
            if (((dirtyFlags & 0x6008L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.descriptionTextViewVisible
                        viewModelDescriptionTextViewVisible = viewModel.getDescriptionTextViewVisible();
                    }
                    updateLiveDataRegistration(3, viewModelDescriptionTextViewVisible);


                    if (viewModelDescriptionTextViewVisible != null) {
                        // read viewModel.descriptionTextViewVisible.getValue()
                        viewModelDescriptionTextViewVisibleGetValue = viewModelDescriptionTextViewVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.descriptionTextViewVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionTextViewVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDescriptionTextViewVisibleGetValue);
                if((dirtyFlags & 0x6008L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionTextViewVisibleGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.descriptionTextViewVisible.getValue()) ? View.VISIBLE : View.GONE
                    descriptionTextViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionTextViewVisibleGetValue) ? View.VISIBLE : View.GONE);
            }
            // Uses the same centred-or-left rule as the other-text block, applied to the
            // description view.
            if (((dirtyFlags & 0x6010L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.descriptionTextViewCentered
                        viewModelDescriptionTextViewCentered = viewModel.getDescriptionTextViewCentered();
                    }
                    updateLiveDataRegistration(4, viewModelDescriptionTextViewCentered);


                    if (viewModelDescriptionTextViewCentered != null) {
                        // read viewModel.descriptionTextViewCentered.getValue()
                        descriptionTextViewCentered = viewModelDescriptionTextViewCentered.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.descriptionTextViewCentered.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionTextViewCenteredGetValue = androidx.databinding.ViewDataBinding.safeUnbox(descriptionTextViewCentered);
                if((dirtyFlags & 0x6010L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionTextViewCenteredGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.descriptionTextViewCentered.getValue()) ? Gravity.CENTER | Gravity.CENTER_HORIZONTAL : Gravity.LEFT
                    descriptionGravity = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDescriptionTextViewCenteredGetValue) ? Gravity.CENTER | Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
            }
            // Title visibility uses slot 5 and mask 0x6020; a null flag hides the title.
            if (((dirtyFlags & 0x6020L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.titleTextViewVisible
                        viewModelTitleTextViewVisible = viewModel.getTitleTextViewVisible();
                    }
                    updateLiveDataRegistration(5, viewModelTitleTextViewVisible);


                    if (viewModelTitleTextViewVisible != null) {
                        // read viewModel.titleTextViewVisible.getValue()
                        viewModelTitleTextViewVisibleGetValue = viewModelTitleTextViewVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleTextViewVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTextViewVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleTextViewVisibleGetValue);
                if((dirtyFlags & 0x6020L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTextViewVisibleGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleTextViewVisible.getValue()) ? View.VISIBLE : View.GONE
                    titleVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTitleTextViewVisibleGetValue) ? View.VISIBLE : View.GONE);
            }
            // Description text uses slot 6; its value is passed on unchanged, null included.
            if (((dirtyFlags & 0x6040L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.descriptionTextViewText
                        viewModelDescriptionTextViewText = viewModel.getDescriptionTextViewText();
                    }
                    updateLiveDataRegistration(6, viewModelDescriptionTextViewText);


                    if (viewModelDescriptionTextViewText != null) {
                        // read viewModel.descriptionTextViewText.getValue()
                        viewModelDescriptionTextViewTextGetValue = viewModelDescriptionTextViewText.getValue();
                    }
            }
            // Positive button text uses slot 7 and mask 0x6080.
            if (((dirtyFlags & 0x6080L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.positiveButtonText
                        viewModelPositiveButtonText = viewModel.getPositiveButtonText();
                    }
                    updateLiveDataRegistration(7, viewModelPositiveButtonText);


                    if (viewModelPositiveButtonText != null) {
                        // read viewModel.positiveButtonText.getValue()
                        viewModelPositiveButtonTextGetValue = viewModelPositiveButtonText.getValue();
                    }
            }
            // Other-text visibility uses slot 8; the view is shown only when the value is exactly
            // true.
            if (((dirtyFlags & 0x6100L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.otherTextTextViewVisible
                        viewModelOtherTextTextViewVisible = viewModel.getOtherTextTextViewVisible();
                    }
                    updateLiveDataRegistration(8, viewModelOtherTextTextViewVisible);


                    if (viewModelOtherTextTextViewVisible != null) {
                        // read viewModel.otherTextTextViewVisible.getValue()
                        viewModelOtherTextTextViewVisibleGetValue = viewModelOtherTextTextViewVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.otherTextTextViewVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOtherTextTextViewVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOtherTextTextViewVisibleGetValue);
                if((dirtyFlags & 0x6100L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelOtherTextTextViewVisibleGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.otherTextTextViewVisible.getValue()) ? View.VISIBLE : View.GONE
                    otherTextVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOtherTextTextViewVisibleGetValue) ? View.VISIBLE : View.GONE);
            }
            // Title text uses slot 9; a post to that LiveData sets 0x200 and reruns only this
            // block and the matching setText.
            if (((dirtyFlags & 0x6200L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.titleTextViewText
                        viewModelTitleTextViewText = viewModel.getTitleTextViewText();
                    }
                    updateLiveDataRegistration(9, viewModelTitleTextViewText);


                    if (viewModelTitleTextViewText != null) {
                        // read viewModel.titleTextViewText.getValue()
                        viewModelTitleTextViewTextGetValue = viewModelTitleTextViewText.getValue();
                    }
            }
            // The maintenance overlay flag uses slot 10 and controls the popupStyle1Overlay view's
            // visibility.
            if (((dirtyFlags & 0x6400L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.maintenanceModeOverlay
                        viewModelMaintenanceModeOverlay = viewModel.getMaintenanceModeOverlay();
                    }
                    updateLiveDataRegistration(10, viewModelMaintenanceModeOverlay);


                    if (viewModelMaintenanceModeOverlay != null) {
                        // read viewModel.maintenanceModeOverlay.getValue()
                        viewModelMaintenanceModeOverlayGetValue = viewModelMaintenanceModeOverlay.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.maintenanceModeOverlay.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMaintenanceModeOverlayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaintenanceModeOverlayGetValue);
                if((dirtyFlags & 0x6400L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelMaintenanceModeOverlayGetValue) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.maintenanceModeOverlay.getValue()) ? View.VISIBLE : View.GONE
                    overlayVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMaintenanceModeOverlayGetValue) ? View.VISIBLE : View.GONE);
            }
            // Positive button visibility uses slot 11; with no view model bound, the button is
            // hidden.
            if (((dirtyFlags & 0x6800L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.positiveButtonVisible
                        viewModelPositiveButtonVisible = viewModel.getPositiveButtonVisible();
                    }
                    updateLiveDataRegistration(11, viewModelPositiveButtonVisible);


                    if (viewModelPositiveButtonVisible != null) {
                        // read viewModel.positiveButtonVisible.getValue()
                        viewModelPositiveButtonVisibleGetValue = viewModelPositiveButtonVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.positiveButtonVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPositiveButtonVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPositiveButtonVisibleGetValue);
                if((dirtyFlags & 0x6800L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPositiveButtonVisibleGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    positiveButtonVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPositiveButtonVisibleGetValue) ? View.VISIBLE : View.GONE);
            }
            // Other text uses slot 12, whose mask 0x7000 is 0x6000 | 0x1000.
            if (((dirtyFlags & 0x7000L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.otherTextTextViewText
                        viewModelOtherTextTextViewText = viewModel.getOtherTextTextViewText();
                    }
                    updateLiveDataRegistration(12, viewModelOtherTextTextViewText);


                    if (viewModelOtherTextTextViewText != null) {
                        // read viewModel.otherTextTextViewText.getValue()
                        viewModelOtherTextTextViewTextGetValue = viewModelOtherTextTextViewText.getValue();
                    }
            }
        }
        // Only the full-refresh bit attaches listeners: they are set on the first pass and after
        // each invalidateAll, never because of a view model swap. The callbacks read mViewModel at
        // click time, so they need no reattaching.
        if ((dirtyFlags & 0x4000L) != 0) {

            // A container click (id 1) goes to onOutsideClicked; the side overlays (ids 4 and 5)
            // and the buttons (ids 2 and 3) each have their own id.
            this.popupContainer.setOnClickListener(mCallback1);
            this.popupStyle1LeftOverlay.setOnClickListener(mCallback4);
            this.popupStyle1NegativeBtn.setOnClickListener(mCallback3);
            this.popupStyle1PositiveBtn.setOnClickListener(mCallback2);
            this.popupStyle1RightOverlay.setOnClickListener(mCallback5);
        }
        // Each setter in this phase is guarded by the same mask as the block that computed its
        // value, so a view is written only with a value produced in this pass, never with a stale
        // default.
        if ((dirtyFlags & 0x6010L) != 0) {

            this.popupStyle1DescriptionTv.setGravity(descriptionGravity);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so rebinding the same text leaves the view alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyle1DescriptionTv, viewModelDescriptionTextViewTextGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // Visibility and text are written separately, so a hidden description still receives
            // its latest text.
            this.popupStyle1DescriptionTv.setVisibility(descriptionTextViewVisible);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyle1NegativeBtn, viewModelNegativeButtonTextGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // A GONE negative button frees its space in the layout.
            this.popupStyle1NegativeBtn.setVisibility(negativeButtonVisibility);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // The other text's gravity is rewritten only when bit 2 or 0x6000 is set.
            this.popupStyle1OtherTextTv.setGravity(otherTextGravity);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // Guarded by 0x7000, the combined form of 0x6000 | 0x1000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyle1OtherTextTv, viewModelOtherTextTextViewTextGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.popupStyle1OtherTextTv.setVisibility(otherTextVisibility);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // The overlay's visibility comes from the maintenance flag computed under mask 0x6400.
            this.popupStyle1Overlay.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyle1PositiveBtn, viewModelPositiveButtonTextGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // The positive button's visibility is applied independently of its text.
            this.popupStyle1PositiveBtn.setVisibility(positiveButtonVisibility);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupStyle1TitleTv, viewModelTitleTextViewTextGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // The title's visibility comes from slot 5's flag.
            this.popupStyle1TitleTv.setVisibility(titleVisibility);
        }
    }
    /**
     * Every click lands here with the id its listener was built with. mViewModel is copied to a
     * local once, so the null check and the call always use the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obratia.core_ui.viewmodels.PopupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids 1 to 5 match the callbacks built in the constructor; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel.onPositiveButtonClicked()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Clicks that arrive while no view model is bound are dropped silently.
                if (viewModelJavaLangObjectNull) {



                    // The positive button (id 2) maps to onPositiveButtonClicked.
                    viewModel.onPositiveButtonClicked();
                }
                break;
            }
            case 5: {
                // viewModel.onAlternativeButtonClicked(PopupClickType.RIGHT_OVERLAY)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Both side overlays call the same view model method, told apart by the
                    // PopupClickType argument, here RIGHT_OVERLAY for id 5.
                    viewModel.onAlternativeButtonClicked(com.obratia.core_ui.listeners.PopupResultListener.PopupClickType.RIGHT_OVERLAY);
                }
                break;
            }
            case 1: {
                // viewModel.onOutsideClicked()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The container (id 1) maps to onOutsideClicked.
                    viewModel.onOutsideClicked();
                }
                break;
            }
            case 4: {
                // viewModel.onAlternativeButtonClicked(PopupClickType.LEFT_OVERLAY)

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The left overlay (id 4) passes LEFT_OVERLAY.
                    viewModel.onAlternativeButtonClicked(com.obratia.core_ui.listeners.PopupResultListener.PopupClickType.LEFT_OVERLAY);
                }
                break;
            }
            case 3: {
                // viewModel.onNegativeButtonClicked()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The negative button (id 3) maps to onNegativeButtonClicked.
                    viewModel.onNegativeButtonClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.negativeButtonVisible
        flag 1 (0x2L): viewModel.negativeButtonText
        flag 2 (0x4L): viewModel.otherTextTextViewCentered
        flag 3 (0x8L): viewModel.descriptionTextViewVisible
        flag 4 (0x10L): viewModel.descriptionTextViewCentered
        flag 5 (0x20L): viewModel.titleTextViewVisible
        flag 6 (0x40L): viewModel.descriptionTextViewText
        flag 7 (0x80L): viewModel.positiveButtonText
        flag 8 (0x100L): viewModel.otherTextTextViewVisible
        flag 9 (0x200L): viewModel.titleTextViewText
        flag 10 (0x400L): viewModel.maintenanceModeOverlay
        flag 11 (0x800L): viewModel.positiveButtonVisible
        flag 12 (0x1000L): viewModel.otherTextTextViewText
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
