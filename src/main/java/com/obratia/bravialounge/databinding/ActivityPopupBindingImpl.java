/*
 * Binds a popup view model to the popup layout's views. It fills both a new-style popup and a
 * legacy popup with the same texts, visibilities, gravity, click listener, checkbox state and
 * accessibility labels. setViewModel registers the model as observed slot 0, and onFieldChange
 * turns each changed property id into a bit in mDirtyFlags. A later rebind runs executeBindings,
 * which takes and clears the mask under the instance lock. It then re-reads only the properties
 * whose bits are set and writes them to the views. invalidateAll sets a bit that every condition
 * in executeBindings tests, and the constructor calls it so that the first pass fills every view.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;

public class ActivityPopupBindingImpl extends ActivityPopupBinding {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings gets no include
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to array slots 20 to 25 for views found by id. Slots 0 to 19 hold views
        // with binding expressions, so the two ranges must not overlap, and every slot must stay
        // below the array size of 26 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bypass_layout, 20);
        sViewsWithIds.put(R.id.popup_container, 21);
        sViewsWithIds.put(R.id.legacy_popup_container, 22);
        sViewsWithIds.put(R.id.popup_title_box, 23);
        sViewsWithIds.put(R.id.description_scroll, 24);
        sViewsWithIds.put(R.id.popup_cta_box, 25);
    }
    /**
     * The bound views at slots 0, 5, 7 and 8 have no id, so the superclass has no field for them
     * and they are kept here; slot 0 is the root RelativeLayout.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 is the array size, one past the highest slot 25 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects and matches slot 0 used by updateRegistration.
        // The casts follow the superclass constructor's parameter order, so reordering either side
        // mis-wires fields or throws ClassCastException at inflation.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[11]
            );
        // Tags on the bound views are cleared once mapBindings has built the array, including the
        // four kept in this class.
        this.legacyPopupButtonNegative.setTag(null);
        this.legacyPopupButtonPositive.setTag(null);
        this.legacyPopupDescription.setTag(null);
        this.legacyPopupTitle.setTag(null);
        this.legacyPopupUi.setTag(null);
        this.loadingSpinner.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.popupBackground.setTag(null);
        this.popupButtonNegative.setTag(null);
        this.popupButtonPositive.setTag(null);
        this.popupCheckBox.setTag(null);
        this.popupCheckBoxLayout.setTag(null);
        this.popupCheckBoxText.setTag(null);
        this.popupDescription.setTag(null);
        this.popupFooter.setTag(null);
        this.popupTitle.setTag(null);
        this.popupTitleImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view; it comes
        // after every field is assigned.
        setRootTag(root);
        // Replaces the all-ones initial mask with the single refresh bit, so the first
        // executeBindings reads and applies every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask. Bit 0x800000 is part of every read and apply
                // condition in executeBindings, so the next pass refreshes all views whatever was
                // pending.
                mDirtyFlags = 0x800000L;
        }
        // Schedules executeBindings; no view is touched in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true after construction, setViewModel or a
            // property change until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 726 is declared by this layout; any other id leaves the binding
        // unchanged and returns false so the caller can tell.
        boolean variableSet = true;
        // viewModel
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.PopupActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.PopupActivityViewModel ViewModel) {
        // Slot 0 starts observing the new model and stops observing the previous one, so later
        // property changes of this model reach onFieldChange with localFieldId 0; passing null
        // stops observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every condition of executeBindings, so a new model, or null, refreshes
            // every view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own viewModel property, id 726, after the field is
        // set.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered. A true result makes the base class schedule a rebind,
        // and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.PopupActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id ORs one or two bits into the mask under the lock and returns true. An
     * id the layout does not use returns false, so no rebind happens for it. All bits set here lie
     * in the low 24 bits tested by executeBindings.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.PopupActivityViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.isBypassVisible
        else if (fieldId == 282) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.redemptionPopup
        else if (fieldId == 546) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.title
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.description
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.positiveButtonText
        else if (fieldId == 477) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewModel.booleanTrue
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // viewModel.positiveButtonVisible
        else if (fieldId == 478) {
            synchronized(this) {
                    // Sets two bits because one getter feeds two views. 0x80 drives the new
                    // popup's positive button and 0x200000 the legacy one. For example, a change
                    // to id 478 matches both 0x800081 and 0xa00001, and both buttons get the same
                    // getPositiveButtonVisible value.
                    mDirtyFlags |= 0x200080L;
            }
            return true;
        }
        // viewModel.negativeButtonText
        else if (fieldId == 358) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // viewModel.negativeButtonVisible
        else if (fieldId == 359) {
            synchronized(this) {
                    // Same pattern for the negative button: 0x200 drives the new popup's button
                    // and 0x400000 the legacy button, both from getNegativeButtonVisible.
                    mDirtyFlags |= 0x400200L;
            }
            return true;
        }
        // viewModel.footerText
        else if (fieldId == 239) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // viewModel.footerVisible
        else if (fieldId == 240) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // viewModel.titleVisible
        else if (fieldId == 688) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // viewModel.titleImage
        else if (fieldId == 681) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // viewModel.titleImageVisible
        else if (fieldId == 683) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // viewModel.descriptionAlignment
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // viewModel.descriptionVisible
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // viewModel.loaderVisible
        else if (fieldId == 323) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // viewModel.checkBoxVisibility
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // viewModel.checkBoxText
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // viewModel.optionState
        else if (fieldId == 402) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A property change that arrives while
        // views are being updated then sets fresh bits for the next pass instead of being lost or
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNegativeButtonText = null;
        java.lang.String viewModelPositiveButtonText = null;
        android.graphics.drawable.Drawable viewModelTitleImage = null;
        java.lang.String viewModelFooterText = null;
        java.lang.String viewModelCheckBoxText = null;
        // Read once so that the whole pass uses one model. If it is null, every getter is skipped
        // and views get the local defaults: null text, false flags and visibility 0, which is
        // View.VISIBLE.
        com.obratia.bravialounge.viewmodels.PopupActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        int viewModelFooterVisible = 0;
        int viewModelDescriptionAlignment = 0;
        int viewModelTitleIsEmptyViewGONEViewVISIBLE = 0;
        int isRedemptionPopupViewGONEViewVISIBLE = 0;
        int isRedemptionPopupViewVISIBLEViewGONE = 0;
        boolean viewModelBooleanTrue = false;
        int viewModelNegativeButtonVisibleInt = 0;
        int viewModelLegacyNegativeButtonVisibleInt = 0;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        int viewModelLoaderVisibleInt = 0;
        java.lang.String viewModelDescription = null;
        boolean viewModelDescriptionVisible = false;
        int viewModelDescriptionVisibleViewVISIBLEViewGONE = 0;
        int viewModelCheckBoxVisibility = 0;
        Utility.OPTION_OPACITY_STATE viewModelOptionState = null;
        int viewModelTitleVisibleInt = 0;
        int viewModelLegacyPositiveButtonVisibleInt = 0;
        int viewModelPositiveButtonVisibleInt = 0;
        boolean viewModelIsRedemptionPopup = false;
        int viewModelTitleImageVisible = 0;
        int viewModelIsBypassVisibleInt = 0;

        // 0xffffff covers bits 0 to 23, which includes every bit the mask can hold, so any pending
        // change enters the read phase.
        if ((dirtyFlags & 0xffffffL) != 0L) {
            // Each read runs when its own bit, the whole-model bit 0x1 or the refresh bit 0x800000
            // is set. Here, for example, 0x200 from a negativeButtonVisible change re-reads the
            // value for the new popup's negative button.
            if ((dirtyFlags & 0x800201L) != 0L) {
                if (viewModel != null) {
                    viewModelNegativeButtonVisibleInt = viewModel.getNegativeButtonVisible();
                }
            }
            // booleanTrue is also re-read on a positive text (0x20) or negative text (0x100)
            // change. The talkback calls for both buttons pass it with the text, and the local
            // resets to false each pass, so without those bits a text change would apply false.
            if ((dirtyFlags & 0x800161L) != 0L) {
                if (viewModel != null) {
                    viewModelBooleanTrue = viewModel.getBooleanTrue();
                }
            }
            if ((dirtyFlags & 0x800141L) != 0L) {
                if (viewModel != null) {
                    viewModelNegativeButtonText = viewModel.getNegativeButtonText();
                }
            }
            if ((dirtyFlags & 0x800801L) != 0L) {
                if (viewModel != null) {
                    viewModelFooterVisible = viewModel.getFooterVisible();
                }
            }
            // The listener has no property bit of its own, so it is re-read only on a model swap
            // or a full refresh.
            if ((dirtyFlags & 0x800001L) != 0L) {
                if (viewModel != null) {
                    viewModelOnClickListener = viewModel.getOnClickListener();
                }
            }
            // Read on a redemptionPopup change (0x4), a model swap or a refresh. With a null model
            // it stays false, so the legacy UI is shown and the new background hidden.
            if ((dirtyFlags & 0x800005L) != 0L) {
                if (viewModel != null) {
                    viewModelIsRedemptionPopup = viewModel.isRedemptionPopup();
                }
                if(viewModelIsRedemptionPopup) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }

                // redemption popups show the new background and hide the legacy UI
                isRedemptionPopupViewVISIBLEViewGONE = ((viewModelIsRedemptionPopup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                isRedemptionPopupViewGONEViewVISIBLE = ((viewModelIsRedemptionPopup) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x900001L) != 0L) {
                if (viewModel != null) {
                    viewModelOptionState = viewModel.getOptionState();
                }
            }
            // An empty or null title, checked with Utility.isEmptyOrNull, hides the new popup's
            // title. For example, "" gives GONE and "Welcome" gives VISIBLE.
            if ((dirtyFlags & 0x800009L) != 0L) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }

                boolean viewModelTitleUtilityIsEmptyOrNull = Utility.isEmptyOrNull(viewModelTitle);
                if(viewModelTitleUtilityIsEmptyOrNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }

                viewModelTitleIsEmptyViewGONEViewVISIBLE = ((viewModelTitleUtilityIsEmptyOrNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x800011L) != 0L) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
            }
            // The getter already returns a visibility int, which is applied unchanged to
            // bypassLayout.
            if ((dirtyFlags & 0x800003L) != 0L) {
                if (viewModel != null) {
                    viewModelIsBypassVisibleInt = viewModel.getIsBypassVisible();
                }
            }
            if ((dirtyFlags & 0x800061L) != 0L) {
                if (viewModel != null) {
                    viewModelPositiveButtonText = viewModel.getPositiveButtonText();
                }
            }
            // The alignment int is used as gravity on the legacy description only.
            if ((dirtyFlags & 0x808001L) != 0L) {
                if (viewModel != null) {
                    viewModelDescriptionAlignment = viewModel.getDescriptionAlignment();
                }
            }
            // The boolean is mapped to VISIBLE or GONE for the legacy description only; the new
            // popup's description visibility is not set in this method.
            if ((dirtyFlags & 0x810001L) != 0L) {
                if (viewModel != null) {
                    viewModelDescriptionVisible = viewModel.getDescriptionVisible();
                }
                if(viewModelDescriptionVisible) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }

                viewModelDescriptionVisibleViewVISIBLEViewGONE = ((viewModelDescriptionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads the same getter as the new popup's negative button into a separate local. It
            // is gated on 0x400000, so it runs only for a negativeButtonVisible change, a model
            // swap or a refresh.
            if ((dirtyFlags & 0xc00001L) != 0L) {
                if (viewModel != null) {
                    viewModelLegacyNegativeButtonVisibleInt = viewModel.getNegativeButtonVisible();
                }
            }
            if ((dirtyFlags & 0x801001L) != 0L) {
                if (viewModel != null) {
                    viewModelTitleVisibleInt = viewModel.getTitleVisible();
                }
            }
            if ((dirtyFlags & 0x840001L) != 0L) {
                if (viewModel != null) {
                    viewModelCheckBoxVisibility = viewModel.getCheckBoxVisibility();
                }
            }
            if ((dirtyFlags & 0x820001L) != 0L) {
                if (viewModel != null) {
                    viewModelLoaderVisibleInt = viewModel.getLoaderVisible();
                }
            }
            // Legacy counterpart of the positive button visibility, gated on 0x200000.
            if ((dirtyFlags & 0xa00001L) != 0L) {
                if (viewModel != null) {
                    viewModelLegacyPositiveButtonVisibleInt = viewModel.getPositiveButtonVisible();
                }
            }
            if ((dirtyFlags & 0x800401L) != 0L) {
                if (viewModel != null) {
                    viewModelFooterText = viewModel.getFooterText();
                }
            }
            // Checkbox text and visibility have separate bits, 0x80000 and 0x40000, so either can
            // change alone.
            if ((dirtyFlags & 0x880001L) != 0L) {
                if (viewModel != null) {
                    viewModelCheckBoxText = viewModel.getCheckBoxText();
                }
            }
            if ((dirtyFlags & 0x802001L) != 0L) {
                if (viewModel != null) {
                    viewModelTitleImage = viewModel.getTitleImage();
                }
            }
            if ((dirtyFlags & 0x800081L) != 0L) {
                if (viewModel != null) {
                    viewModelPositiveButtonVisibleInt = viewModel.getPositiveButtonVisible();
                }
            }
            if ((dirtyFlags & 0x804001L) != 0L) {
                if (viewModel != null) {
                    viewModelTitleImageVisible = viewModel.getTitleImageVisible();
                }
            }
        }
        // Apply phase. Each condition equals or is narrower than the read condition of every local
        // it uses, so no view gets a default value left over from a skipped read.
        if ((dirtyFlags & 0x800003L) != 0L) {
            this.bypassLayout.setVisibility(viewModelIsBypassVisibleInt);
        }
        // One negative text goes to both the legacy button and the new popup's button text view at
        // slot 7.
        if ((dirtyFlags & 0x800101L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legacyPopupButtonNegative, viewModelNegativeButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelNegativeButtonText);
        }
        if ((dirtyFlags & 0xc00001L) != 0L) {
            this.legacyPopupButtonNegative.setVisibility(viewModelLegacyNegativeButtonVisibleInt);
        }
        // This condition covers the text bit and the booleanTrue bit, so a change to either
        // re-applies the labels of both negative buttons.
        if ((dirtyFlags & 0x800141L) != 0L) {
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.legacyPopupButtonNegative, viewModelNegativeButtonText, viewModelBooleanTrue);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.popupButtonNegative, viewModelNegativeButtonText, viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x800021L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legacyPopupButtonPositive, viewModelPositiveButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPositiveButtonText);
        }
        // The legacy positive button follows 0x200000 from the dual-bit change, separate from the
        // new popup's positive button.
        if ((dirtyFlags & 0xa00001L) != 0L) {
            this.legacyPopupButtonPositive.setVisibility(viewModelLegacyPositiveButtonVisibleInt);
        }
        if ((dirtyFlags & 0x800061L) != 0L) {
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.legacyPopupButtonPositive, viewModelPositiveButtonText, viewModelBooleanTrue);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.popupButtonPositive, viewModelPositiveButtonText, viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x808001L) != 0L) {
            this.legacyPopupDescription.setGravity(viewModelDescriptionAlignment);
        }
        // The description gets its text and talkback label on both variants, with false as the
        // flag, unlike the buttons.
        if ((dirtyFlags & 0x800011L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legacyPopupDescription, viewModelDescription);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.legacyPopupDescription, viewModelDescription, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupDescription, viewModelDescription);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.popupDescription, viewModelDescription, false);
        }
        if ((dirtyFlags & 0x810001L) != 0L) {
            this.legacyPopupDescription.setVisibility(viewModelDescriptionVisibleViewVISIBLEViewGONE);
        }
        // The new popup's title visibility comes from whether the text is empty. The legacy
        // title's visibility comes from getTitleVisible in the next block, so the two can differ.
        if ((dirtyFlags & 0x800009L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legacyPopupTitle, viewModelTitle);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.legacyPopupTitle, viewModelTitle, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupTitle, viewModelTitle);
            this.popupTitle.setVisibility(viewModelTitleIsEmptyViewGONEViewVISIBLE);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.popupTitle, viewModelTitle, false);
        }
        if ((dirtyFlags & 0x801001L) != 0L) {
            this.legacyPopupTitle.setVisibility(viewModelTitleVisibleInt);
        }
        // The two visibilities are always opposite, so exactly one of the legacy UI and the new
        // background shows.
        if ((dirtyFlags & 0x800005L) != 0L) {
            this.legacyPopupUi.setVisibility(isRedemptionPopupViewGONEViewVISIBLE);
            this.popupBackground.setVisibility(isRedemptionPopupViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x820001L) != 0L) {
            this.loadingSpinner.setVisibility(viewModelLoaderVisibleInt);
        }
        // The footer text and its talkback label go to the legacy footer at slot 8 and to
        // popupFooter; the next block gives both the same visibility.
        if ((dirtyFlags & 0x800401L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelFooterText);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.mboundView8, viewModelFooterText, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupFooter, viewModelFooterText);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.popupFooter, viewModelFooterText, false);
        }
        if ((dirtyFlags & 0x800801L) != 0L) {
            this.mboundView8.setVisibility(viewModelFooterVisible);
            this.popupFooter.setVisibility(viewModelFooterVisible);
        }
        // Both new-popup buttons share one listener from the view model; the legacy buttons get no
        // listener in this method.
        if ((dirtyFlags & 0x800001L) != 0L) {
            this.popupButtonNegative.setOnClickListener(viewModelOnClickListener);
            this.popupButtonPositive.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x800201L) != 0L) {
            this.popupButtonNegative.setVisibility(viewModelNegativeButtonVisibleInt);
        }
        if ((dirtyFlags & 0x800081L) != 0L) {
            this.popupButtonPositive.setVisibility(viewModelPositiveButtonVisibleInt);
        }
        // The option state is handed to BaseViewModel.setCheckBox for the checkbox; with a null
        // model it passes null.
        if ((dirtyFlags & 0x900001L) != 0L) {
            com.obratia.bravialounge.viewmodels.BaseViewModel.setCheckBox(this.popupCheckBox, viewModelOptionState);
        }
        if ((dirtyFlags & 0x840001L) != 0L) {
            this.popupCheckBoxLayout.setVisibility(viewModelCheckBoxVisibility);
        }
        if ((dirtyFlags & 0x880001L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupCheckBoxText, viewModelCheckBoxText);
        }
        // The drawable and its visibility use separate bits, 0x2000 and 0x4000, so either can
        // change without re-reading the other.
        if ((dirtyFlags & 0x802001L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.popupTitleImage, viewModelTitleImage);
        }
        if ((dirtyFlags & 0x804001L) != 0L) {
            this.popupTitleImage.setVisibility(viewModelTitleImageVisible);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
