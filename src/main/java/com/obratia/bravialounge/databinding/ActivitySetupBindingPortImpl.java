/*
 * Binds one SetupActivityViewModel to a setup screen whose views come in pairs, a main set and a
 * "ServicePreview" set, and every value is written to both members of a pair. The constructor
 * resolves the views into an indexed array through mapBindings and passes them to the superclass.
 * setViewModel registers the model as observed field 0. Property changes then arrive through
 * onFieldChange, which sets one bit per property in mDirtyFlags under the instance lock.
 * executeBindings takes a snapshot of those bits, reads only the properties whose masks match, and
 * pushes the values to the views. Bit 15 (0x8000) is the full-rebind bit, so every mask includes
 * it.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.LoginActivityViewModel;

public class ActivitySetupBindingPortImpl extends ActivitySetupBinding  {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 29–50 in the bindings array, so that mapBindings can place views
     * found by id after the tagged views in slots 0–28.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot here must match the index the constructor casts. For example, R.id.clContent
        // goes to slot 29, and bindings[29] is the first view handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 29);
        sViewsWithIds.put(R.id.setup_horizontal_guideline_35, 30);
        sViewsWithIds.put(R.id.setup_gradient_view, 31);
        sViewsWithIds.put(R.id.setup_xperia_image, 32);
        sViewsWithIds.put(R.id.setup_info_layout, 33);
        sViewsWithIds.put(R.id.setup_button_and_footer_container, 34);
        sViewsWithIds.put(R.id.setup_cta_layout, 35);
        sViewsWithIds.put(R.id.google_sign_up_icon, 36);
        sViewsWithIds.put(R.id.setup_sign_in, 37);
        sViewsWithIds.put(R.id.setup_legal_footer, 38);
        sViewsWithIds.put(R.id.clContentServicePreview, 39);
        sViewsWithIds.put(R.id.setup_gradient_view_service_preview, 40);
        sViewsWithIds.put(R.id.view, 41);
        sViewsWithIds.put(R.id.setup_xperia_image_service_preview, 42);
        sViewsWithIds.put(R.id.setup_info_layout_service_preview, 43);
        sViewsWithIds.put(R.id.setup_button_and_footer_container_service_preview, 44);
        sViewsWithIds.put(R.id.setup_cta_layout_service_preview, 45);
        sViewsWithIds.put(R.id.google_sign_up_icon_service_preview, 46);
        sViewsWithIds.put(R.id.setup_sign_in_service_preview, 47);
        sViewsWithIds.put(R.id.page_recycler_view, 48);
        sViewsWithIds.put(R.id.setup_legal_footer_service_preview, 49);
        sViewsWithIds.put(R.id.setup_horizontal_guideline_35_service_preview, 50);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * TextView in slot 14 that shows languageAndTerritoryText and is shown or hidden together with
     * the manual select buttons.
     */
    @Nullable
    private final TextView mboundView14;
    /**
     * The second-set twin of mboundView14, held in slot 28 and updated from the same values.
     */
    @Nullable
    private final TextView mboundView28;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created once and then reused. On each rebind, setValue points them
     * at the current model instead of allocating new listeners.
     */
    private OnLongClickListenerImpl mViewModelOnLongClickAndroidViewViewOnLongClickListener;

    public ActivitySetupBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 51 slots, indexes 0 to 50, and must stay larger than the highest index
        // (50) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivitySetupBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, since only the view model (slot 0) is
        // watched. Each null fills a superclass parameter that has no matching view here, so that
        // field stays null in this class.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (android.widget.TextView) bindings[2]
            , null
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.view.View) bindings[38]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , null
            , null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , null
            , null
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[42]
            , (android.view.View) bindings[41]
            );
        // Once a view has been mapped, its binding tag is cleared so that tag is not left on the
        // view.
        this.googleSignUpButton.setTag(null);
        this.googleSignUpButtonServicePreview.setTag(null);
        this.googleSignUpText.setTag(null);
        this.googleSignUpTextServicePreview.setTag(null);
        this.manualSelectButton.setTag(null);
        this.manualSelectButtonServicePreview.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.setupCreateAccount.setTag(null);
        this.setupCreateAccountServicePreview.setTag(null);
        this.setupCreateAccountText.setTag(null);
        this.setupCreateAccountTextServicePreview.setTag(null);
        this.setupDescription.setTag(null);
        this.setupDescriptionServicePreview.setTag(null);
        this.setupLegalFooterText.setTag(null);
        this.setupLegalFooterTextServicePreview.setTag(null);
        this.setupMoreInfo.setTag(null);
        this.setupMoreInfoServicePreview.setTag(null);
        this.setupPopup.setTag(null);
        this.setupPopupDismiss.setTag(null);
        this.setupPopupDismissServicePreview.setTag(null);
        this.setupPopupServicePreview.setTag(null);
        this.setupPopupText.setTag(null);
        this.setupPopupTextServicePreview.setTag(null);
        this.setupPromoImage.setTag(null);
        this.setupPromoImageServicePreview.setTag(null);
        this.setupSignInText.setTag(null);
        this.setupSignInTextServicePreview.setTag(null);
        // Links the root view to this binding, so looking up a binding from that root returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first full pass, so the views are filled even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any other pending bits. 0x8000 on its own
                // satisfies every mask in executeBindings.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, so a value still pending from invalidateAll or onFieldChange
            // reports true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 726, which tells the caller that this layout does
        // not use that variable.
        boolean variableSet = true;
        // 726: viewModel
        if (726 == variableId) {
            // A value that is neither null nor a SetupActivityViewModel fails this cast with
            // ClassCastException.
            setViewModel((com.obratia.bravialounge.viewmodels.SetupActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SetupActivityViewModel ViewModel) {
        // Swaps the object observed in local field slot 0. Later property changes on the new model
        // come back through onFieldChange with localFieldId 0, and passing null only drops the old
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every mask, so a new model, or null, refreshes every bound view and both
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that the viewModel variable (id 726) changed,
        // separately from scheduling the rebind.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SetupActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SetupActivityViewModel ViewModel, int fieldId) {
        // Field id 0 stands for "all properties changed". It sets bit 0, which every mask tests,
        // so the whole screen is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 349) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 463) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 462) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 547) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 248) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 597) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 344) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Property ids not listed above leave the flags untouched and return false, so no rebind
        // is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is copied and cleared in one locked step. A change that arrives while
        // binding runs therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLanguageAndTerritoryText = null;
        java.lang.String viewModelGoogleSignUpText = null;
        boolean viewModelManualSelectButtonVisible = false;
        int viewModelManualSelectButtonVisibleViewVISIBLEViewGONE = 0;
        android.view.View.OnLongClickListener viewModelOnLongClickAndroidViewViewOnLongClickListener = null;
        java.lang.String viewModelBackgroundImageUrl = null;
        java.lang.String viewModelSetupPopupText = null;
        boolean viewModelSetupMoreInfoPopupVisible = false;
        int viewModelSetupMoreInfoPopupVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSetupPopupDismissText = null;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        // The model is read into a local once, and every read below goes through it. When it is
        // null, the texts stay null, the booleans stay false, and each visibility therefore
        // resolves to View.GONE.
        com.obratia.bravialounge.viewmodels.SetupActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelSetupSignInText = null;
        boolean registrationApproved = false;
        java.lang.String viewModelSetupCreateAccountText = null;
        boolean viewModelSetupMoreInfoVisible = false;
        java.lang.String viewModelDescriptionText = null;
        int viewModelSetupMoreInfoVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSetupMoreInfoText = null;
        java.lang.String viewModelLegalFooterText = null;

        // 0xa001 is the full-rebind bit 0x8000, plus 0x2000 for manualSelectButtonVisible, plus
        // 0x1 for a model swap. Changing only that property gives 0x2000, which matches, while a
        // text change such as 0x400 does not.
        if ((dirtyFlags & 0xa001L) != 0) {



                if (viewModel != null) {
                    // read viewModel.manualSelectButtonVisible
                    viewModelManualSelectButtonVisible = viewModel.isManualSelectButtonVisible();
                }
            if((dirtyFlags & 0xa001L) != 0) {
                if(viewModelManualSelectButtonVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read viewModelManualSelectButtonVisible ? View.VISIBLE : View.GONE
                viewModelManualSelectButtonVisibleViewVISIBLEViewGONE = ((viewModelManualSelectButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x8401 adds bit 10 (createAccountText) to the full-rebind and model bits.
        if ((dirtyFlags & 0x8401L) != 0) {



                if (viewModel != null) {
                    // read viewModel.createAccountText
                    viewModelSetupCreateAccountText = viewModel.getCreateAccountText();
                }
        }
        if ((dirtyFlags & 0x8801L) != 0) {



                if (viewModel != null) {
                    // read viewModel.signInText
                    viewModelSetupSignInText = viewModel.getSignInText();
                }
        }
        if ((dirtyFlags & 0x8041L) != 0) {



                if (viewModel != null) {
                    // read viewModel.popupText
                    viewModelSetupPopupText = viewModel.getPopupText();
                }
        }
        // 0x8021 tracks moreInfoPopupVisible (bit 5). The popup containers on both screens become
        // GONE whenever it is false or no model is set.
        if ((dirtyFlags & 0x8021L) != 0) {



                if (viewModel != null) {
                    // read viewModel.moreInfoPopupVisible
                    viewModelSetupMoreInfoPopupVisible = viewModel.isMoreInfoPopupVisible();
                }
            if((dirtyFlags & 0x8021L) != 0) {
                if(viewModelSetupMoreInfoPopupVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read viewModelSetupMoreInfoPopupVisible ? View.VISIBLE : View.GONE
                viewModelSetupMoreInfoPopupVisibleViewVISIBLEViewGONE = ((viewModelSetupMoreInfoPopupVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8081L) != 0) {



                if (viewModel != null) {
                    // read viewModel.popupDismissText
                    viewModelSetupPopupDismissText = viewModel.getPopupDismissText();
                }
        }
        if ((dirtyFlags & 0x9001L) != 0) {



                if (viewModel != null) {
                    // read viewModel.legalFooterText
                    viewModelLegalFooterText = viewModel.getLegalFooterText();
                }
        }
        // 0x8003 tracks backgroundImageUrl (bit 1). The value may stay null and is still passed on
        // to the image loader below.
        if ((dirtyFlags & 0x8003L) != 0) {



                if (viewModel != null) {
                    // read viewModel.backgroundImageUrl
                    viewModelBackgroundImageUrl = viewModel.getBackgroundImageUrl();
                }
        }
        if ((dirtyFlags & 0x8011L) != 0) {



                if (viewModel != null) {
                    // read viewModel.moreInfoVisible
                    viewModelSetupMoreInfoVisible = viewModel.isMoreInfoVisible();
                }
            if((dirtyFlags & 0x8011L) != 0) {
                if(viewModelSetupMoreInfoVisible) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read viewModelSetupMoreInfoVisible ? View.VISIBLE : View.GONE
                viewModelSetupMoreInfoVisibleViewVISIBLEViewGONE = ((viewModelSetupMoreInfoVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8009L) != 0) {



                if (viewModel != null) {
                    // read viewModel.moreInfoText
                    viewModelSetupMoreInfoText = viewModel.getMoreInfoText();
                }
        }
        if ((dirtyFlags & 0x8201L) != 0) {



                if (viewModel != null) {
                    // read viewModel.googleSignUpText
                    viewModelGoogleSignUpText = viewModel.getGoogleSignUpText();
                }
        }
        if ((dirtyFlags & 0x8005L) != 0) {



                if (viewModel != null) {
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
        }
        if ((dirtyFlags & 0xc001L) != 0) {



                if (viewModel != null) {
                    // read viewModel.languageAndTerritoryText
                    viewModelLanguageAndTerritoryText = viewModel.getLanguageAndTerritoryText();
                }
        }
        // Listeners depend only on which model is bound, not on any of its properties, so only a
        // full rebind or a model swap (0x8001) rebuilds them.
        if ((dirtyFlags & 0x8001L) != 0) {

                // Reuses the cached instance, or creates it the first time, and points it at the
                // current model. The listener is only taken from here when the model is not null.
                if (viewModel != null) {
                    // read (viewModel::onLongClick)
                    viewModelOnLongClickAndroidViewViewOnLongClickListener = (((mViewModelOnLongClickAndroidViewViewOnLongClickListener == null) ? (mViewModelOnLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl()) : mViewModelOnLongClickAndroidViewViewOnLongClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read (viewModel::onClick)
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // registrationApproved stays false when no model is set, and that false is what the
        // buttons receive below.
        if ((dirtyFlags & 0x8101L) != 0) {

                if (viewModel != null) {
                    // read viewModel.registrationApproved
                    registrationApproved = viewModel.isRegistrationApproved();
                }
        }
        // All reads above finish before any view is touched. Each write block repeats the mask of
        // the read that feeds it, so a view is written only when its value was just read. Changing
        // one mask without its partner would write the default null or false instead.
        if ((dirtyFlags & 0x8201L) != 0) {

            TextViewBindingAdapter.setText(this.googleSignUpText, viewModelGoogleSignUpText);
            TextViewBindingAdapter.setText(this.googleSignUpTextServicePreview, viewModelGoogleSignUpText);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            // registrationApproved goes to LoginActivityViewModel.updateLogInButtonEnableState for
            // both sign-up buttons and both create-account buttons in both sets.
            LoginActivityViewModel.updateLogInButtonEnableState(this.googleSignUpButton, registrationApproved);
            LoginActivityViewModel.updateLogInButtonEnableState(this.googleSignUpButtonServicePreview, registrationApproved);
            LoginActivityViewModel.updateLogInButtonEnableState(this.setupCreateAccount, registrationApproved);
            LoginActivityViewModel.updateLogInButtonEnableState(this.setupCreateAccountServicePreview, registrationApproved);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            // One shared click listener serves the sign-up, manual select and more-info views, so
            // the model's onClick must tell them apart by the View it receives. With no model,
            // null is set and any earlier listener is removed.
            this.googleSignUpButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.googleSignUpButtonServicePreview.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.manualSelectButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.manualSelectButtonServicePreview.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // Only the two legal footer texts get the long-click listener, which forwards to the
            // model's onLongClick.
            this.setupLegalFooterText.setOnLongClickListener(viewModelOnLongClickAndroidViewViewOnLongClickListener);
            this.setupLegalFooterTextServicePreview.setOnLongClickListener(viewModelOnLongClickAndroidViewViewOnLongClickListener);
            this.setupMoreInfo.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.setupMoreInfoServicePreview.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            // The manual select buttons and the language and territory texts in mboundView14 and
            // mboundView28 share one visibility, so all four appear and disappear together.
            this.manualSelectButton.setVisibility(viewModelManualSelectButtonVisibleViewVISIBLEViewGONE);
            this.manualSelectButtonServicePreview.setVisibility(viewModelManualSelectButtonVisibleViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(viewModelManualSelectButtonVisibleViewVISIBLEViewGONE);
            this.mboundView28.setVisibility(viewModelManualSelectButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, viewModelLanguageAndTerritoryText);
            TextViewBindingAdapter.setText(this.mboundView28, viewModelLanguageAndTerritoryText);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            TextViewBindingAdapter.setText(this.setupCreateAccountText, viewModelSetupCreateAccountText);
            TextViewBindingAdapter.setText(this.setupCreateAccountTextServicePreview, viewModelSetupCreateAccountText);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            TextViewBindingAdapter.setText(this.setupDescription, viewModelDescriptionText);
            TextViewBindingAdapter.setText(this.setupDescriptionServicePreview, viewModelDescriptionText);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            TextViewBindingAdapter.setText(this.setupLegalFooterText, viewModelLegalFooterText);
            TextViewBindingAdapter.setText(this.setupLegalFooterTextServicePreview, viewModelLegalFooterText);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            TextViewBindingAdapter.setText(this.setupMoreInfo, viewModelSetupMoreInfoText);
            TextViewBindingAdapter.setText(this.setupMoreInfoServicePreview, viewModelSetupMoreInfoText);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            this.setupMoreInfo.setVisibility(viewModelSetupMoreInfoVisibleViewVISIBLEViewGONE);
            this.setupMoreInfoServicePreview.setVisibility(viewModelSetupMoreInfoVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            this.setupPopup.setVisibility(viewModelSetupMoreInfoPopupVisibleViewVISIBLEViewGONE);
            this.setupPopupServicePreview.setVisibility(viewModelSetupMoreInfoPopupVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            TextViewBindingAdapter.setText(this.setupPopupDismiss, viewModelSetupPopupDismissText);
            TextViewBindingAdapter.setText(this.setupPopupDismissServicePreview, viewModelSetupPopupDismissText);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            TextViewBindingAdapter.setText(this.setupPopupText, viewModelSetupPopupText);
            TextViewBindingAdapter.setText(this.setupPopupTextServicePreview, viewModelSetupPopupText);
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            // Hands the URL, null included, to BaseViewModel.loadImageIntoView for both promo
            // images.
            BaseViewModel.loadImageIntoView(this.setupPromoImage, viewModelBackgroundImageUrl);
            BaseViewModel.loadImageIntoView(this.setupPromoImageServicePreview, viewModelBackgroundImageUrl);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            TextViewBindingAdapter.setText(this.setupSignInText, viewModelSetupSignInText);
            TextViewBindingAdapter.setText(this.setupSignInTextServicePreview, viewModelSetupSignInText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to, replaced on every rebind through setValue.
         */
        private com.obratia.bravialounge.viewmodels.SetupActivityViewModel value;
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.SetupActivityViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener rather than one
            // that would forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged, so the model's onClick decides what the
            // click does based on which view was clicked.
            this.value.onClick(arg0); 
        }
    }
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private com.obratia.bravialounge.viewmodels.SetupActivityViewModel value;
        public OnLongClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.SetupActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            // The model's return value becomes the long-click result, which tells the view whether
            // the event was consumed.
            return this.value.onLongClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.backgroundImageUrl
        flag 2 (0x4L): viewModel.descriptionText
        flag 3 (0x8L): viewModel.moreInfoText
        flag 4 (0x10L): viewModel.moreInfoVisible
        flag 5 (0x20L): viewModel.moreInfoPopupVisible
        flag 6 (0x40L): viewModel.popupText
        flag 7 (0x80L): viewModel.popupDismissText
        flag 8 (0x100L): viewModel.registrationApproved
        flag 9 (0x200L): viewModel.googleSignUpText
        flag 10 (0x400L): viewModel.createAccountText
        flag 11 (0x800L): viewModel.signInText
        flag 12 (0x1000L): viewModel.legalFooterText
        flag 13 (0x2000L): viewModel.manualSelectButtonVisible
        flag 14 (0x4000L): viewModel.languageAndTerritoryText
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewModel.moreInfoVisible ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.moreInfoVisible ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.moreInfoPopupVisible ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.moreInfoPopupVisible ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.manualSelectButtonVisible ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.manualSelectButtonVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
