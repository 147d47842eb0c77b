/*
 * Binds a PartnerExitActivityViewModel to the views of the partner exit layout, keeping the two in
 * step through a dirty-bit word. The constructor maps the inflated views and schedules a first
 * bind, and setViewModel registers a property listener on the model. onChangeViewModel turns each
 * reported property id into one bit of mDirtyFlags. When the data binding framework runs the
 * rebind that requestRebind asks for, executeBindings takes and clears those bits, calls only the
 * getters whose bits are set, and pushes the values into views through visibility setters, text
 * adapters and BaseViewModel helpers. mDirtyFlags is only read or written inside
 * synchronized(this).
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;
import com.obratia.core_ui.viewmodels.BaseViewModel;

/**
 * Holds three views that the base binding does not expose (a card, the return text and the
 * packshot image) and decides which views to refresh from the bits it collects.
 */
public class ActivityPartnerExitBindingPortImpl extends ActivityPartnerExitBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings fills no slots for include
     * tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids that carry no binding expression to fixed slots 13 and 14 of the bindings
     * array, so they can still be handed to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.partner_exit_packshot_area, 13);
        sViewsWithIds.put(R.id.activity_partner_exit_main_layout, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    /**
     * Return button label; executeBindings gives it returnButtonText and a colour that depends on
     * back button focus.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Packshot image shown inside the mboundView1 card; filled from packshotUrl by
     * loadImageIntoView.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * mapBindings walks the view tree under root and returns an array of 15 slots, indexes 0 to
     * 14, which the private constructor then casts to concrete view types.
     */
    public ActivityPartnerExitBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPartnerExitBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot 0 used by
        // updateRegistration and onFieldChange; the four null arguments leave those base-class
        // views unset.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , null
            , null
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Clearing the tags drops the binding markers that mapBindings used to find each view, now
        // that every view is held in a field.
        this.activityPartnerExitContainer.setTag(null);
        this.activityPartnerExitContentArea.setTag(null);
        this.loadingSpinner.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.partnerExitBackButton.setTag(null);
        this.partnerExitBackButtonBackground.setTag(null);
        this.partnerExitDeeplinkButton.setTag(null);
        this.partnerExitDeeplinkButtonBackground.setTag(null);
        this.partnerExitDeeplinkButtonText.setTag(null);
        this.partnerExitDescription.setTag(null);
        this.partnerExitLogo.setTag(null);
        // Stores this binding on root so that it can later be looked up from the view.
        setRootTag(root);
        // Schedules a first bind right away, so even before any view model is set the views get
        // defaults: null text and images, and GONE wherever a visibility comes from a false
        // boolean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4000 alone passes every mask test in
                // executeBindings and so refreshes all views; any other bits would add nothing.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is left, such as just after invalidateAll or setViewModel and
            // before executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 726 is accepted; any other id leaves this binding unchanged and returns false,
        // so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        // 726: viewModel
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
        // Moves the property-change listener at local slot 0 from the old model to the new one, so
        // later changes on it reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so binding a new model rereads
            // every getter and refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.PartnerExitActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.PartnerExitActivityViewModel ViewModel, int fieldId) {
        // Property id 0 means all properties changed, so it gets the same bit as a newly set model
        // and forces a full refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // Each recognised property id sets one bit from 0x2 to 0x2000, as listed in the flag
            // map below; for example id 29 sets 0x2, which makes the next pass reread
            // getBackgroundColor and repaint the container.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 413) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 333) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 673) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 560) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 324) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // An unknown property id adds no bit and returns false, so no rebind is asked for.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null: null strings, false
        // booleans, and through the ternaries below GONE for each computed visibility.
        boolean viewModelIsButtonVisible = false;
        java.lang.String viewModelButtonUnselectedColor = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        boolean viewModelIsDeeplinkButtonFocused = false;
        com.obratia.bravialounge.viewmodels.PartnerExitActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelLogo = null;
        java.lang.String viewModelButtonSelectedColor = null;
        boolean viewModelIsLoadingBarVisible = false;
        int viewModelLoadingSpinnerVisibility = 0;
        java.lang.String viewModelDeeplinkButtonText = null;
        java.lang.String viewModelDescriptionText = null;
        boolean viewModelIsContentAreaVisible = false;
        java.lang.String viewModelReturnButtonText = null;
        java.lang.String viewModelTextSelectedColor = null;
        java.lang.String viewModelTextUnselectedColor = null;
        int viewModelIsContentAreaVisibleViewGONE = 0;
        java.lang.String viewModelPackshotUrl = null;
        int viewModelButtonVisibility = 0;
        boolean viewModelIsPackshotVisible = false;
        java.lang.String viewModelBackgroundColor = null;
        boolean viewModelIsBackButtonFocused = false;
        boolean viewModelIsLogoVisible = false;
        int viewModelLogoVisibility = 0;
        int viewModelPackshotVisibility = 0;

        // 0x7fff covers bits 0 to 14, the bits tied to the model; when none is set, every getter
        // is skipped and the views get the defaults above.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x4041 means full invalidate, new model, or a logo change (0x40).
            if ((dirtyFlags & 0x4041L) != 0) {

                if (viewModel != null) {
                    // read viewModel.logo
                    viewModelLogo = viewModel.getLogo();
                }
            }
            // 0x6001 adds the loadingBarVisible bit 0x2000 to the full-refresh and new-model bits.
            if ((dirtyFlags & 0x6001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoadingBarVisible
                    viewModelIsLoadingBarVisible = viewModel.isLoadingBarVisible();
                }
                if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModelIsLoadingBarVisible) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                // A true flag gives VISIBLE, while a false flag or a null model gives GONE.
                viewModelLoadingSpinnerVisibility = viewModelIsLoadingBarVisible ? View.VISIBLE : View.GONE;
            }
            // These five properties have no change bit of their own, so they are reread only on a
            // full invalidate or when a model is set, and a change to one of them alone while the
            // same model stays bound does not reach the views.
            if ((dirtyFlags & 0x4001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onClickListener
                    viewModelOnClickListener = viewModel.getOnClickListener();
                    // read viewModel.isContentAreaVisible
                    viewModelIsContentAreaVisible = viewModel.isContentAreaVisible();
                    // read viewModel.isLogoVisible
                    viewModelIsLogoVisible = viewModel.isLogoVisible();
                    // read viewModel.isButtonVisible
                    viewModelIsButtonVisible = viewModel.isButtonVisible();
                    // read viewModel.isPackshotVisible
                    viewModelIsPackshotVisible = viewModel.isPackshotVisible();
                }
                if ((dirtyFlags & 0x4001L) != 0) {
                    if (viewModelIsContentAreaVisible) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x4001L) != 0) {
                    if (viewModelIsLogoVisible) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x4001L) != 0) {
                    if (viewModelIsButtonVisible) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x4001L) != 0) {
                    if (viewModelIsPackshotVisible) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                viewModelIsContentAreaVisibleViewGONE = viewModelIsContentAreaVisible ? View.VISIBLE : View.GONE;
                viewModelLogoVisibility = viewModelIsLogoVisible ? View.VISIBLE : View.GONE;
                viewModelButtonVisibility = viewModelIsButtonVisible ? View.VISIBLE : View.GONE;
                viewModelPackshotVisibility = viewModelIsPackshotVisible ? View.VISIBLE : View.GONE;
            }
            // 0x4985 rereads both button colours when either colour (0x4, 0x100) or either focus
            // flag (0x80, 0x800) changes, since each background call below takes both colours
            // together.
            if ((dirtyFlags & 0x4985L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonUnselectedColor
                    viewModelButtonUnselectedColor = viewModel.getButtonUnselectedColor();
                    // read viewModel.buttonSelectedColor
                    viewModelButtonSelectedColor = viewModel.getButtonSelectedColor();
                }
            }
            // 0x4401 reacts to the deeplinkButtonText bit 0x400.
            if ((dirtyFlags & 0x4401L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deeplinkButtonText
                    viewModelDeeplinkButtonText = viewModel.getDeeplinkButtonText();
                }
            }
            if ((dirtyFlags & 0x4009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.packshotUrl
                    viewModelPackshotUrl = viewModel.getPackshotUrl();
                }
            }
            if ((dirtyFlags & 0x4021L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
            }
            if ((dirtyFlags & 0x5001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.returnButtonText
                    viewModelReturnButtonText = viewModel.getReturnButtonText();
                }
            }
            // 0x4a91 rereads both text colours when either colour (0x10, 0x200) or either focus
            // flag changes, because the focus-aware setTextColor calls need both.
            if ((dirtyFlags & 0x4a91L) != 0) {

                if (viewModel != null) {
                    // read viewModel.textUnselectedColor
                    viewModelTextUnselectedColor = viewModel.getTextUnselectedColor();
                    // read viewModel.textSelectedColor
                    viewModelTextSelectedColor = viewModel.getTextSelectedColor();
                }
            }
            // Back button focus is read for any change that feeds a call taking it, whether
            // colours or focus, so those calls always see its current value.
            if ((dirtyFlags & 0x4b15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isBackButtonFocused
                    viewModelIsBackButtonFocused = viewModel.isBackButtonFocused();
                }
            }
            // 0x4395 likewise reads deeplink focus for any colour or focus change, so its calls
            // always get a current value.
            if ((dirtyFlags & 0x4395L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDeeplinkButtonFocused
                    viewModelIsDeeplinkButtonFocused = viewModel.isDeeplinkButtonFocused();
                }
            }
            // 0x4003 reacts to the backgroundColor bit 0x2.
            if ((dirtyFlags & 0x4003L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
            }
        }
        // The five visibility and listener results computed under 0x4001 are applied under the
        // same mask, so the views and the values computed above stay in step.
        if ((dirtyFlags & 0x4001L) != 0) {

            this.activityPartnerExitContentArea.setVisibility(viewModelIsContentAreaVisibleViewGONE);
            this.mboundView1.setVisibility(viewModelPackshotVisibility);
            // The back button always gets the model's listener; with a null model this sets a null
            // listener.
            this.partnerExitBackButton.setOnClickListener(viewModelOnClickListener);
            // the deeplink button only reacts to clicks while it is visible
            this.partnerExitDeeplinkButton.setOnClickListener(viewModelIsButtonVisible ? viewModelOnClickListener : null);
            this.partnerExitDeeplinkButtonBackground.setVisibility(viewModelButtonVisibility);
            this.partnerExitLogo.setVisibility(viewModelLogoVisibility);
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            // Hands the colour string to the shared helper; with a null model the string is null.
            BaseViewModel.setConstraintLayoutBackgroundColor(this.activityPartnerExitContainer, viewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.loadingSpinner.setVisibility(viewModelLoadingSpinnerVisibility);
        }
        // The packshot card and the deeplink card both take only the unselected button colour,
        // with no focus state.
        if ((dirtyFlags & 0x4005L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.setCardBackgroundColor(this.mboundView1, viewModelButtonUnselectedColor);
            com.obratia.bravialounge.viewmodels.BaseViewModel.setCardBackgroundColor(this.partnerExitDeeplinkButton, viewModelButtonUnselectedColor);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelReturnButtonText);
        }
        // 0x4a11 repaints the return text when back button focus (0x800), either text colour, or
        // the model changes.
        if ((dirtyFlags & 0x4a11L) != 0) {

            // Passes back button focus with both text colours so the helper can pick between them.
            com.obratia.bravialounge.viewmodels.BaseViewModel.setTextColor(this.mboundView11, viewModelIsBackButtonFocused, viewModelTextSelectedColor, viewModelTextUnselectedColor);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            // The 0x4009 mask ties this image load to the packshotUrl bit 0x8.
            com.obratia.bravialounge.viewmodels.BaseViewModel.loadImageIntoView(this.mboundView2, viewModelPackshotUrl);
        }
        // 0x4905 repaints the back button background when back button focus (0x800), either button
        // colour, or the model changes.
        if ((dirtyFlags & 0x4905L) != 0) {

            // Passes back button focus with both button colours so the helper can pick between
            // them.
            BaseViewModel.setRelativeLayoutBackgroundColor(this.partnerExitBackButtonBackground, viewModelIsBackButtonFocused, viewModelButtonSelectedColor, viewModelButtonUnselectedColor);
        }
        // 0x4185 repaints the deeplink background when deeplink focus (0x80), either button
        // colour, or the model changes.
        if ((dirtyFlags & 0x4185L) != 0) {

            BaseViewModel.setRelativeLayoutBackgroundColor(this.partnerExitDeeplinkButtonBackground, viewModelIsDeeplinkButtonFocused, viewModelButtonSelectedColor, viewModelButtonUnselectedColor);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerExitDeeplinkButtonText, viewModelDeeplinkButtonText);
        }
        // 0x4291 recolours the deeplink text when deeplink focus, either text colour, or the model
        // changes.
        if ((dirtyFlags & 0x4291L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.setTextColor(this.partnerExitDeeplinkButtonText, viewModelIsDeeplinkButtonFocused, viewModelTextSelectedColor, viewModelTextUnselectedColor);
        }
        // The description uses only the unselected text colour, so its mask 0x4011 has no focus
        // bits and focus changes leave it alone.
        if ((dirtyFlags & 0x4011L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.setTextColor(this.partnerExitDescription, viewModelTextUnselectedColor);
        }
        // 0x4021 reacts to the descriptionText bit 0x20.
        if ((dirtyFlags & 0x4021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partnerExitDescription, viewModelDescriptionText);
        }
        // Shares mask 0x4041 with the getLogo read above, so the logo is loaded only on a pass
        // that fetched it.
        if ((dirtyFlags & 0x4041L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.loadImageIntoView(this.partnerExitLogo, viewModelLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.backgroundColor
        flag 2 (0x4L): viewModel.buttonUnselectedColor
        flag 3 (0x8L): viewModel.packshotUrl
        flag 4 (0x10L): viewModel.textUnselectedColor
        flag 5 (0x20L): viewModel.descriptionText
        flag 6 (0x40L): viewModel.logo
        flag 7 (0x80L): viewModel.deeplinkButtonFocused
        flag 8 (0x100L): viewModel.buttonSelectedColor
        flag 9 (0x200L): viewModel.textSelectedColor
        flag 10 (0x400L): viewModel.deeplinkButtonText
        flag 11 (0x800L): viewModel.backButtonFocused
        flag 12 (0x1000L): viewModel.returnButtonText
        flag 13 (0x2000L): viewModel.loadingBarVisible
        flag 14 (0x4000L): null
        flag 15 (0x8000L): loading bar hidden
        flag 16 (0x10000L): loading bar visible
        flag 17 (0x20000L): content area hidden
        flag 18 (0x40000L): content area visible
        flag 19 (0x80000L): button hidden
        flag 20 (0x100000L): button visible
        flag 21 (0x200000L): logo hidden
        flag 22 (0x400000L): logo visible
        flag 23 (0x800000L): packshot hidden
        flag 24 (0x1000000L): packshot visible
        flag 25 (0x2000000L): deeplink click listener unset
        flag 26 (0x4000000L): deeplink click listener set
    flag mapping end*/
}
