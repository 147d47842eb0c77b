/*
 * Keeps the views of the setup screen in step with a SetupActivityViewModel. The view model is
 * observed through local field slot 0, and each property change becomes a bit in mDirtyFlags.
 * executeBindings then applies those bits: it reads only the values whose bits are set and updates
 * only the views that depend on them. Click, long-click and focus events go through three small
 * listener classes that forward to whichever view model the binding last saw.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class ActivitySetupBindingImpl extends ActivitySetupBinding {

    /**
     * Stays null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Registers views that have an id but no bound expression. mapBindings puts each one at its
     * index here (12 to 16), so they land in the bindings array next to the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setup_promo_image_cover, 12);
        sViewsWithIds.put(R.id.setup_promo_image_gradient, 13);
        sViewsWithIds.put(R.id.setup_logo_img, 14);
        sViewsWithIds.put(R.id.setup_logo_text, 15);
        sViewsWithIds.put(R.id.setup_description_layout, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    // variables
    @Nullable
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;
    @Nullable
    private OnLongClickListenerImpl mViewModelOnLongClickAndroidViewViewOnLongClickListener;
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Each bit marks work that executeBindings still has to do. 0x1 means the view model was
     * replaced or fully changed; 0x2 to 0x800 each stand for one property id, set in
     * onChangeViewModel; 0x1000 comes from invalidateAll. The start value of -1 sets every bit
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * The view count of 17 covers indices 0 to 16 of the bindings array, which are used below.
     */
    public ActivitySetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the views found by mapBindings, indexed by the positions in the layout and in
     * sViewsWithIds.
     */
    private ActivitySetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the one setViewModel registers.
        // Each null fills a view slot of ActivitySetupBinding that this layout does not provide.
        super(bindingComponent, root, 1
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.Button) bindings[10]
            , null
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[4]
            , null
            , (android.widget.TextView) bindings[5]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.view.View) bindings[8]
            , null
            , (android.widget.TextView) bindings[9]
            , null
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , null
            , (android.widget.RelativeLayout) bindings[6]
            , null
            , (android.widget.TextView) bindings[7]
            , null
            , null
            , null
            , null
            );
        // Clearing the tags drops the layout markers that mapBindings used to find these views, so
        // they cannot be matched again.
        this.manualSelectButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.setupCreateAccount.setTag(null);
        this.setupCreateAccountText.setTag(null);
        this.setupDescription.setTag(null);
        this.setupLegalFooter.setTag(null);
        this.setupLegalFooterText.setTag(null);
        this.setupMoreInfo.setTag(null);
        this.setupPromoImage.setTag(null);
        this.setupSignIn.setTag(null);
        this.setupSignInText.setTag(null);
        // setRootTag ties the root view to this binding, so the binding can be looked up from that
        // view later.
        setRootTag(root);
        // Schedules the first full pass, so every view gets a value even before any property
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the dirty flags instead of OR-ing them in, because 0x1000 is part of every mask
        // that executeBindings tests; each view is refreshed in the next pass.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one whose view was already updated, counts as pending until
            // executeBindings clears the whole field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable does not belong to this layout.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SetupActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SetupActivityViewModel ViewModel) {
        // Moves the change listener from the old view model to this one, so property changes now
        // reach onFieldChange with localFieldId 0. A null model just stops the observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model refreshes all
            // values and listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view model variable changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; a change from any other slot is ignored and reported
        // as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SetupActivityViewModel) object, fieldId);
        }
        return false;
    }
    // Maps each changed property id of the view model to its dirty flag.
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SetupActivityViewModel ViewModel, int fieldId) {
        // Id 0 sets the same bit as replacing the model, so each value is read again. Each other
        // known id gets its own single bit, which the masks in executeBindings combine.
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
        else if (fieldId == 563) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 597) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 344) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Properties with no bit here do not affect any view, so their changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset in one step. A change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vMSignInTextJavaLangObjectNullable = null;
        boolean vMBoolTrue = false;
        java.lang.String vMCreateAccountTextJavaLangObjectNullable = null;
        java.lang.String vMLanguageAndTerritoryTextJavaLangObjectNullable = null;
        java.lang.String vMBackgroundImageUrlJavaLangObjectNullable = null;
        java.lang.String vMDescriptionTextJavaLangObjectNullable = null;
        // Taken once, so every read in this pass uses the same model even if setViewModel runs at
        // the same time.
        com.obratia.bravialounge.viewmodels.SetupActivityViewModel vM = mViewModel;
        boolean vMIsMoreInfoVisible = false;
        int vMIsMoreInfoVisibleViewVISIBLEViewGONE = 0;
        boolean vMIsManualSelectButtonVisible = false;
        int vMIsManualSelectButtonVisibleViewVISIBLEViewGONE = 0;
        java.lang.String vMMoreInfoTextJavaLangObjectNullable = null;
        java.lang.String vMLegalFooterTextJavaLangObjectNullable = null;
        boolean vMIsScreenReaderOn = false;
        OnLongClickListenerImpl vMOnLongClickAndroidViewViewOnLongClickListener = null;
        OnFocusChangeListenerImpl vMOnFocusChangeAndroidViewViewOnFocusChangeListener = null;
        OnClickListenerImpl vMOnClickAndroidViewViewOnClickListener = null;

        // 0x1fff covers every bit from 0x1 to 0x1000. With no bit set, nothing is read and every
        // view update below is skipped. If vM is null, the defaults stay: null text, false flags,
        // GONE visibility and null listeners.
        if ((dirtyFlags & 0x1fffL) != 0) {

                // Each mask joins 0x1 and 0x1000 with the bits of the properties that value
                // depends on; this one adds 0x800, set for property id 297.
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (vM != null) {
                        // read vM.getLanguageAndTerritoryText()
                        vMLanguageAndTerritoryTextJavaLangObjectNullable = vM.getLanguageAndTerritoryText();
                    }
                }
                // booleanTrue is read again whenever any value passed along with it to
                // setTalkbackAccessibility may change: bits 0x10, 0x20, 0x80, 0x100 and 0x200,
                // besides 0x1 and 0x1000.
                if ((dirtyFlags & 0x13b1L) != 0) {
                    if (vM != null) {
                        // read vM.booleanTrue
                        vMBoolTrue = vM.getBooleanTrue();
                    }
                }
                // Bit 0x400 (id 344) drives the visibility of both the manual select button and
                // the text view at index 11, so they always appear or hide together.
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (vM != null) {
                        // read vM.isManualSelectButtonVisible
                        vMIsManualSelectButtonVisible = vM.isManualSelectButtonVisible();
                    }

                    // These extra bits go only into the local copy and never reach mDirtyFlags, so
                    // they do not trigger another pass.
                    if((dirtyFlags & 0x1401L) != 0) {
                        if(vMIsManualSelectButtonVisible) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                        // read vMIsManualSelectButtonVisible ? View.VISIBLE : View.GONE
                        vMIsManualSelectButtonVisibleViewVISIBLEViewGONE = vMIsManualSelectButtonVisible ? View.VISIBLE : View.GONE;
                }
                // Listeners are rebuilt only when the whole model changes or on invalidateAll; a
                // property change alone leaves the views' listeners untouched.
                if ((dirtyFlags & 0x1001L) != 0) {
                    if (vM != null) {
                        // read vM::onLongClick
                        if (mViewModelOnLongClickAndroidViewViewOnLongClickListener == null) {
                            mViewModelOnLongClickAndroidViewViewOnLongClickListener = new OnLongClickListenerImpl();
                        }
                        // The listener objects are reused across passes, and setValue only points
                        // them at the current model. For a null model setValue returns null, so
                        // the views below get no listener at all.
                        vMOnLongClickAndroidViewViewOnLongClickListener = mViewModelOnLongClickAndroidViewViewOnLongClickListener.setValue(vM);
                        // read vM::onFocusChange
                        if (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                            mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl();
                        }
                        vMOnFocusChangeAndroidViewViewOnFocusChangeListener = mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener.setValue(vM);
                        // read vM::onClick
                        if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        vMOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(vM);
                    }
                }
                // Bit 0x2 (id 32) reloads the promo image by itself, without touching any text.
                if ((dirtyFlags & 0x1003L) != 0) {
                    if (vM != null) {
                        // read vM.getBackgroundImageUrl()
                        vMBackgroundImageUrlJavaLangObjectNullable = vM.getBackgroundImageUrl();
                    }
                }
                // Example: a change to id 66 sets 0x20, so this read runs and the talkback setup
                // of the sign-in view runs again. setText on setupSignInText checks 0x1101, which
                // lacks 0x20, so it is skipped.
                if ((dirtyFlags & 0x1121L) != 0) {
                    if (vM != null) {
                        // read vM.getSignInText()
                        vMSignInTextJavaLangObjectNullable = vM.getSignInText();
                    }
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                    if (vM != null) {
                        // read vM.getDescriptionText()
                        vMDescriptionTextJavaLangObjectNullable = vM.getDescriptionText();
                    }
                }
                if ((dirtyFlags & 0x10a1L) != 0) {
                    if (vM != null) {
                        // read vM.getCreateAccountText()
                        vMCreateAccountTextJavaLangObjectNullable = vM.getCreateAccountText();
                    }
                }
                // Bit 0x8 (id 563) only toggles whether the description can take focus.
                if ((dirtyFlags & 0x1009L) != 0) {
                    if (vM != null) {
                        // read vM.isScreenReaderOn
                        vMIsScreenReaderOn = vM.isScreenReaderOn();
                    }
                }
                if ((dirtyFlags & 0x1041L) != 0) {
                    if (vM != null) {
                        // read vM.isMoreInfoVisible
                        vMIsMoreInfoVisible = vM.isMoreInfoVisible();
                    }

                    // The bit set here records which branch was taken and is not tested again
                    // later.
                    if((dirtyFlags & 0x1041L) != 0) {
                        if(vMIsMoreInfoVisible) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // read vMIsMoreInfoVisible ? View.VISIBLE : View.GONE
                        vMIsMoreInfoVisibleViewVISIBLEViewGONE = vMIsMoreInfoVisible ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1031L) != 0) {
                    if (vM != null) {
                        // read vM.getMoreInfoText()
                        vMMoreInfoTextJavaLangObjectNullable = vM.getMoreInfoText();
                    }
                }
                if ((dirtyFlags & 0x1221L) != 0) {
                    if (vM != null) {
                        // read vM.getLegalFooterText()
                        vMLegalFooterTextJavaLangObjectNullable = vM.getLegalFooterText();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1001L) != 0) {

            // One click listener serves both the manual select button and the more-info view, so
            // the model's onClick has to tell the two apart by the view it is given.
            this.manualSelectButton.setOnClickListener(vMOnClickAndroidViewViewOnClickListener);
            ((android.widget.RelativeLayout) this.setupLegalFooter).setOnLongClickListener(vMOnLongClickAndroidViewViewOnLongClickListener);
            // The focus listener is passed to BaseViewModel.onFocusChange together with the view,
            // not set on the view directly.
            com.obratia.bravialounge.viewmodels.BaseViewModel.onFocusChange(this.setupMoreInfo, vMOnFocusChangeAndroidViewViewOnFocusChangeListener);
            this.setupMoreInfo.setOnClickListener(vMOnClickAndroidViewViewOnClickListener);
        }
        // The visibility worked out once above is applied to both views.
        if ((dirtyFlags & 0x1401L) != 0) {

            this.manualSelectButton.setVisibility(vMIsManualSelectButtonVisibleViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(vMIsManualSelectButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vMLanguageAndTerritoryTextJavaLangObjectNullable);
        }
        // The talkback setup here also watches 0x20, while setText below watches only 0x80. A
        // change with only 0x20 set updates accessibility and leaves the text as it is.
        if ((dirtyFlags & 0x10a1L) != 0) {

            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.setupCreateAccount, vMCreateAccountTextJavaLangObjectNullable, vMBoolTrue);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setupCreateAccountText, vMCreateAccountTextJavaLangObjectNullable);
        }
        // The description can take focus only while isScreenReaderOn is true.
        if ((dirtyFlags & 0x1009L) != 0) {

            this.setupDescription.setFocusable(vMIsScreenReaderOn);
        }
        // The description text also becomes its accessibility text, passed with a constant false
        // instead of booleanTrue.
        if ((dirtyFlags & 0x1005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setupDescription, vMDescriptionTextJavaLangObjectNullable);
            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.setupDescription, vMDescriptionTextJavaLangObjectNullable, false);
            // The content description is set only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.setupDescription.setContentDescription(vMDescriptionTextJavaLangObjectNullable);
            }
        }
        // The mask includes 0x20 together with 0x200, like the other talkback calls that use
        // booleanTrue.
        if ((dirtyFlags & 0x1221L) != 0) {

            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility((android.widget.RelativeLayout) this.setupLegalFooter, vMLegalFooterTextJavaLangObjectNullable, vMBoolTrue);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setupLegalFooterText, vMLegalFooterTextJavaLangObjectNullable);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setupMoreInfo, vMMoreInfoTextJavaLangObjectNullable);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            this.setupMoreInfo.setVisibility(vMIsMoreInfoVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1031L) != 0) {

            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.setupMoreInfo, vMMoreInfoTextJavaLangObjectNullable, vMBoolTrue);
        }
        // Runs on bit 0x2 or on a whole-model refresh. A null model passes a null URL to
        // loadImageIntoView.
        if ((dirtyFlags & 0x1003L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.loadImageIntoView(this.setupPromoImage, vMBackgroundImageUrlJavaLangObjectNullable);
        }
        // Example: when id 597 changes, 0x100 is set, and both this call and setText below run,
        // since 0x100 is in 0x1121 and 0x1101.
        if ((dirtyFlags & 0x1121L) != 0) {

            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.setupSignIn, vMSignInTextJavaLangObjectNullable, vMBoolTrue);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setupSignInText, vMSignInTextJavaLangObjectNullable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the model this listener forwards to; setValue replaces it on each pass that
         * rebuilds the listeners.
         */
        private com.obratia.bravialounge.viewmodels.SetupActivityViewModel value;
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.SetupActivityViewModel value) {
            this.value = value;
            // Returning null for a null model means the view is left with no listener, so onClick
            // never runs against a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every click goes to the model set last, so the same listener object follows a
            // replaced view model.
            this.value.onClick(arg0); 
        }
    }
    /**
     * Forwards long clicks; the model's result becomes the return value, which tells the view
     * whether the long click was consumed.
     */
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private com.obratia.bravialounge.viewmodels.SetupActivityViewModel value;
        public OnLongClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.SetupActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
            return this.value.onLongClick(arg0); 
        }
    }
    /**
     * Forwards focus gains and losses, along with the view, to the current model, and returns null
     * from setValue in the same way for a null model.
     */
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.obratia.bravialounge.viewmodels.SetupActivityViewModel value;
        public OnFocusChangeListenerImpl setValue(com.obratia.bravialounge.viewmodels.SetupActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onFocusChange(arg0, arg1); 
        }
    }
}
