/*
 * Pushes PartnerExitActivityViewModel values into the partner exit views, using a bitmask of dirty
 * flags to limit the work. The constructor maps the inflated views into a 16-slot array, keeps
 * three extra views of its own and calls invalidateAll. setViewModel and the model's property
 * callbacks, routed through onFieldChange to onChangeViewModel, only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those flags under the object lock,
 * calls only the getters whose masks intersect them, and applies only the matching view updates.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class ActivityPartnerExitBindingImpl extends ActivityPartnerExitBinding  {

    /**
     * No included sub-layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression. Their slots, 14 and 15, are handed to the
     * base constructor and receive no further setup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.partner_exit_menu_area, 14);
        sViewsWithIds.put(R.id.partner_exit_logo_button_area, 15);
    }
    /**
     * Three views that binding expressions update but the base class has no fields for. They are
     * kept here under their array slots: 11 is a card, 12 an image and 9 a text view.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityPartnerExitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-entry array, one entry per tagged or id-bearing view. The private
        // constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPartnerExitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable slot count, since only the view model, at slot 0, is observed.
        // The array index decides which base field each view lands in; for example bindings[13]
        // becomes loadingSpinner and bindings[7] becomes partnerExitBackButton.
        super(bindingComponent, root, 1
            , null
            , null
            , null
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        // Clearing each tag removes the lookup marker that mapBindings relied on, leaving the view
        // tags free for app code.
        this.loadingSpinner.setTag(null);
        this.mboundView11 = (androidx.cardview.widget.CardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.partnerExitBackButton.setTag(null);
        this.partnerExitBackButtonBackground.setTag(null);
        this.partnerExitContainer.setTag(null);
        this.partnerExitContentArea.setTag(null);
        this.partnerExitDeeplinkButton.setTag(null);
        this.partnerExitDeeplinkButtonBackground.setTag(null);
        this.partnerExitDeeplinkButtonText.setTag(null);
        this.partnerExitDescription.setTag(null);
        this.partnerExitLogo.setTag(null);
        this.partnerExitPackshotArea.setTag(null);
        // Associates the root view with this binding. invalidateAll then makes the first pass
        // write every view even before any model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4000 appears in every mask tested in
                // executeBindings, so this single bit forces every read and every view update. It
                // also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from a change that arrived while the
            // previous pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so generic callers can tell whether
        // the variable was applied.
        boolean variableSet = true;
        // 726 is the generated binding id of the viewModel variable
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.PartnerExitActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.PartnerExitActivityViewModel ViewModel) {
        // Moves the slot 0 listener from the old model to the new one, so later property changes
        // arrive through onFieldChange. With null it only drops the old listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask and every write mask, so a new model refreshes every
            // bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        // The rebind is requested after the bit is set, so the queued pass is sure to see 0x1.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.PartnerExitActivityViewModel) object, fieldId);
        }
        return false;
    }
    // Field ids are the generated binding ids of the view model's bindable properties
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.PartnerExitActivityViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model may have changed, so it reuses the whole-model bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized(this) {
                    // Example: id 675 sets 0x4. That bit lies in the text colour and both focus
                    // read masks, and in the write masks for the text colours of mboundView9, the
                    // deeplink text and the description, but not in either RelativeLayout
                    // background mask.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 333) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 673) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 560) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 413) {
            synchronized(this) {
                    // Example: id 413 sets 0x1000. Of all the masks, only 0x5001 contains it, so
                    // this change reloads just the image in mboundView12 from getPackshotUrl.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 324) {
            synchronized(this) {
                    // Id 324 sets 0x2000. Only the 0x6001 masks contain it, so this change touches
                    // nothing but the spinner's visibility.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Unknown ids return false, so no rebind is scheduled for properties this layout never
        // reads.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a change arriving mid-pass sets fresh bits
            // and is handled by the next pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works against one model, even if setViewModel
        // runs concurrently.
        com.obratia.bravialounge.viewmodels.PartnerExitActivityViewModel viewModel = mViewModel;
        // Every value starts as null, false or 0. With a null model they stay that way, so each
        // visibility below resolves to GONE and both click listeners become null.
        java.lang.String viewModelPackshotUrl = null;
        java.lang.String viewModelTextUnselectedColor = null;
        java.lang.String viewModelReturnButtonText = null;
        boolean viewModelBackButtonFocused = false;
        java.lang.String viewModelLogo = null;
        int viewModelLoadingBarVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsButtonVisible = false;
        int viewModelIsButtonVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelButtonUnselectedColor = null;
        java.lang.String viewModelTextSelectedColor = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        boolean viewModelIsContentAreaVisible = false;
        boolean viewModelIsPackshotVisible = false;
        int viewModelIsPackshotVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingBarVisible = false;
        java.lang.String viewModelButtonSelectedColor = null;
        java.lang.String viewModelDeeplinkButtonText = null;
        int viewModelIsContentAreaVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsLogoVisible = false;
        int viewModelIsLogoVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelDeeplinkButtonFocused = false;
        java.lang.String viewModelDescriptionText = null;
        java.lang.String viewModelBackgroundColor = null;

        // 0x7fff is the union of bits 0x1 through 0x4000, so any tracked change enters the read
        // phase.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each read mask is the union of the write masks that consume that value. For example,
            // the logo is read on invalidateAll, a new model, or bit 0x10, matching the 0x4011
            // image load at the end.
            if ((dirtyFlags & 0x4011L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLogo()
                    viewModelLogo = viewModel.getLogo();
                }
            }
            if ((dirtyFlags & 0x6001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoadingBarVisible()
                    viewModelLoadingBarVisible = viewModel.isLoadingBarVisible();
                }
                    if((dirtyFlags & 0x6001L) != 0) {
                        if(viewModelLoadingBarVisible) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // read viewModel.isLoadingBarVisible() ? View.VISIBLE : View.GONE
                    viewModelLoadingBarVisibleViewVISIBLEViewGONE = ((viewModelLoadingBarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4001L) != 0) {

                // These five values are gated only by 0x4001, since no property bit is registered
                // for them. They refresh only on a new model, field id 0 or invalidateAll.
                if (viewModel != null) {
                    // read viewModel.getOnClickListener()
                    viewModelOnClickListener = viewModel.getOnClickListener();
                    // read viewModel.isContentAreaVisible()
                    viewModelIsContentAreaVisible = viewModel.isContentAreaVisible();
                    // read viewModel.isLogoVisible()
                    viewModelIsLogoVisible = viewModel.isLogoVisible();
                    // read viewModel.isButtonVisible()
                    viewModelIsButtonVisible = viewModel.isButtonVisible();
                    // read viewModel.isPackshotVisible()
                    viewModelIsPackshotVisible = viewModel.isPackshotVisible();
                }
                    if((dirtyFlags & 0x4001L) != 0) {
                        if(viewModelIsContentAreaVisible) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x4001L) != 0) {
                        if(viewModelIsLogoVisible) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if((dirtyFlags & 0x4001L) != 0) {
                        if(viewModelIsButtonVisible) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x4001L) != 0) {
                        if(viewModelIsPackshotVisible) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    // read viewModel.isContentAreaVisible() ? View.VISIBLE : View.GONE
                    viewModelIsContentAreaVisibleViewVISIBLEViewGONE = ((viewModelIsContentAreaVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isLogoVisible() ? View.VISIBLE : View.GONE
                    viewModelIsLogoVisibleViewVISIBLEViewGONE = ((viewModelIsLogoVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isButtonVisible() ? View.VISIBLE : View.GONE
                    viewModelIsButtonVisibleViewVISIBLEViewGONE = ((viewModelIsButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isPackshotVisible() ? View.VISIBLE : View.GONE
                    viewModelIsPackshotVisibleViewVISIBLEViewGONE = ((viewModelIsPackshotVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x44e1 is the union of 0x4021, 0x44a1 and 0x40e1, the three writes that use button
            // colours, so both colours are refetched whenever any of those views will be
            // repainted.
            if ((dirtyFlags & 0x44e1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getButtonUnselectedColor()
                    viewModelButtonUnselectedColor = viewModel.getButtonUnselectedColor();
                    // read viewModel.getButtonSelectedColor()
                    viewModelButtonSelectedColor = viewModel.getButtonSelectedColor();
                }
            }
            if ((dirtyFlags & 0x4201L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDeeplinkButtonText()
                    viewModelDeeplinkButtonText = viewModel.getDeeplinkButtonText();
                }
            }
            if ((dirtyFlags & 0x5001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPackshotUrl()
                    viewModelPackshotUrl = viewModel.getPackshotUrl();
                }
            }
            if ((dirtyFlags & 0x4009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDescriptionText()
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
            }
            if ((dirtyFlags & 0x4801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getReturnButtonText()
                    viewModelReturnButtonText = viewModel.getReturnButtonText();
                }
            }
            // 0x4545 is the union of the three setTextColor masks 0x4505, 0x4145 and 0x4005.
            if ((dirtyFlags & 0x4545L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTextUnselectedColor()
                    viewModelTextUnselectedColor = viewModel.getTextUnselectedColor();
                    // read viewModel.getTextSelectedColor()
                    viewModelTextSelectedColor = viewModel.getTextSelectedColor();
                }
            }
            // 0x45a5 is the union of 0x4505 and 0x44a1, the two writes that depend on the back
            // button focus flag.
            if ((dirtyFlags & 0x45a5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isBackButtonFocused()
                    viewModelBackButtonFocused = viewModel.isBackButtonFocused();
                }
            }
            // 0x41e5 is the union of 0x40e1 and 0x4145, the two writes that depend on the deeplink
            // focus flag.
            if ((dirtyFlags & 0x41e5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDeeplinkButtonFocused()
                    viewModelDeeplinkButtonFocused = viewModel.isDeeplinkButtonFocused();
                }
            }
            if ((dirtyFlags & 0x4003L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBackgroundColor()
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
            }
        }

        if ((dirtyFlags & 0x6001L) != 0) {

            this.loadingSpinner.setVisibility(viewModelLoadingBarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            // Both cards get the unselected button colour regardless of focus. Focus-dependent
            // colours go to the RelativeLayout backgrounds further down.
            com.obratia.bravialounge.viewmodels.BaseViewModel.setCardBackgroundColor(this.mboundView11, viewModelButtonUnselectedColor);
            com.obratia.bravialounge.viewmodels.BaseViewModel.setCardBackgroundColor(this.partnerExitDeeplinkButton, viewModelButtonUnselectedColor);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.loadImageIntoView(this.mboundView12, viewModelPackshotUrl);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            // Writes the return button text into mboundView9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelReturnButtonText);
        }
        if ((dirtyFlags & 0x4505L) != 0) {

            // Chooses between the selected and unselected text colours using the back button focus
            // flag read above. Every write uses values from the read phase, so this phase must
            // come after it.
            com.obratia.bravialounge.viewmodels.BaseViewModel.setTextColor(this.mboundView9, viewModelBackButtonFocused, viewModelTextSelectedColor, viewModelTextUnselectedColor);
        }
        if ((dirtyFlags & 0x4001L) != 0) {

            // The back button always receives the model's listener, which is null for a null
            // model.
            this.partnerExitBackButton.setOnClickListener(viewModelOnClickListener);
            this.partnerExitContentArea.setVisibility(viewModelIsContentAreaVisibleViewVISIBLEViewGONE);
            // The deeplink card gets the same listener only while isButtonVisible is true, so the
            // listener is removed whenever the button is hidden.
            this.partnerExitDeeplinkButton.setOnClickListener(((viewModelIsButtonVisible) ? (viewModelOnClickListener) : null));
            // Only the inner background is hidden or shown; the card's own visibility is never set
            // here.
            this.partnerExitDeeplinkButtonBackground.setVisibility(viewModelIsButtonVisibleViewVISIBLEViewGONE);
            this.partnerExitLogo.setVisibility(viewModelIsLogoVisibleViewVISIBLEViewGONE);
            this.partnerExitPackshotArea.setVisibility(viewModelIsPackshotVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x44a1L) != 0) {

            // Switches between the selected and unselected button colours on the back button focus
            // flag. The mask covers every bit that feeds those three inputs.
            com.obratia.core_ui.viewmodels.BaseViewModel.setRelativeLayoutBackgroundColor(this.partnerExitBackButtonBackground, viewModelBackButtonFocused, viewModelButtonSelectedColor, viewModelButtonUnselectedColor);
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            // Mask 0x4003 matches the read of getBackgroundColor, so the container repaints
            // whenever that value is refetched.
            com.obratia.core_ui.viewmodels.BaseViewModel.setConstraintLayoutBackgroundColor(this.partnerExitContainer, viewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x40e1L) != 0) {

            // Same colour choice as the back background, but driven by the deeplink focus flag.
            com.obratia.core_ui.viewmodels.BaseViewModel.setRelativeLayoutBackgroundColor(this.partnerExitDeeplinkButtonBackground, viewModelDeeplinkButtonFocused, viewModelButtonSelectedColor, viewModelButtonUnselectedColor);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerExitDeeplinkButtonText, viewModelDeeplinkButtonText);
        }
        if ((dirtyFlags & 0x4145L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.setTextColor(this.partnerExitDeeplinkButtonText, viewModelDeeplinkButtonFocused, viewModelTextSelectedColor, viewModelTextUnselectedColor);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            // This overload takes no focus flag, so the description always uses the unselected
            // text colour.
            com.obratia.bravialounge.viewmodels.BaseViewModel.setTextColor(this.partnerExitDescription, viewModelTextUnselectedColor);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            // 0x4009 matches the read of getDescriptionText, so new text is written exactly when
            // it was refetched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerExitDescription, viewModelDescriptionText);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            // Null model or null logo still reaches loadImageIntoView with a null value.
            com.obratia.bravialounge.viewmodels.BaseViewModel.loadImageIntoView(this.partnerExitLogo, viewModelLogo);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4000. Every read and write of this field happens inside
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
