/*
 * Binds a PartnerExitActivityViewModel to the partner-exit layout. The constructor takes fifteen
 * views from the inflated hierarchy, hands most of them to the base binding and keeps three
 * itself. A change marks bits in mDirtyFlags: either setViewModel swaps the whole model, or a
 * property notification comes through onFieldChange and onChangeViewModel. executeBindings then
 * takes and clears those bits and calls only the getters whose masks match. It pushes text,
 * colours, images, visibility and listeners onto the views. Bit 0 (the model) and bit 15 (set by
 * invalidateAll) are in every mask, so either one refreshes every view.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.PartnerExitActivityViewModel;
import com.obratia.core_ui.viewmodels.BaseViewModel;

public class ActivityPartnerExitBindingTelevisionImpl extends ActivityPartnerExitBinding {

    /**
     * No included layouts carry bindings here, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression; only the main layout is listed, in
     * slot 14, which the constructor passes to the base as its third view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.activity_partner_exit_main_layout, 14);
    }

    // views
    @NonNull
    private final CardView mboundView11;
    /**
     * Packshot image; loadImageIntoView fills it from packshotUrl when bit 13 (0x2000), bit 0 or
     * bit 15 is pending.
     */
    @NonNull
    private final ImageView mboundView12;
    /**
     * Back-button label: its text is returnButtonText and its colour switches on
     * backButtonFocused, the same flag that picks the back button's background colour.
     */
    @NonNull
    private final TextView mboundView9;

    /**
     * mapBindings walks root and fills a 15-entry array, one slot per bound or id-listed view,
     * which the private constructor then unpacks.
     */
    public ActivityPartnerExitBindingTelevisionImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityPartnerExitBindingTelevisionImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the view model is the only observed object (local field 0).
        // The four null arguments leave those base-class view fields null whenever this class is
        // the binding in use.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[14]
                , (ProgressBar) bindings[13]
                , (CardView) bindings[7]
                , (RelativeLayout) bindings[8]
                , null
                , null
                , (CardView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , null
                , null
                , (ConstraintLayout) bindings[10]
        );
        // Slots 0 to 13 carry binding expressions; clearing their tags removes the markers
        // mapBindings used to find them.
        this.activityPartnerExitContainer.setTag(null);
        this.activityPartnerExitContentArea.setTag(null);
        this.loadingSpinner.setTag(null);
        // These three views have no field on the base class, so this class holds them itself.
        this.mboundView11 = (CardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.partnerExitBackButton.setTag(null);
        this.partnerExitBackButtonBackground.setTag(null);
        this.partnerExitDeeplinkButton.setTag(null);
        this.partnerExitDeeplinkButtonBackground.setTag(null);
        this.partnerExitDeeplinkButtonText.setTag(null);
        this.partnerExitDescription.setTag(null);
        this.partnerExitLogo.setTag(null);
        this.partnerExitPackshotArea.setTag(null);
        // setRootTag lets the binding be found again from the root view; invalidateAll then
        // schedules the first complete bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 15 alone means refresh everything: every mask in executeBindings includes
                // 0x8000, so on the next pass every getter is read and every view is written.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setViewModel or a property notification,
            // means executeBindings has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; the cast throws ClassCastException for a
        // non-null value of another type, and null clears the model.
        if (com.obratia.bravialounge.BR.viewModel == variableId) {
            setViewModel((PartnerExitActivityViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PartnerExitActivityViewModel ViewModel) {
        // Registers the new model as observable under local field 0, the only case onFieldChange
        // handles, so the model's property notifications arrive there.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every mask, so a new or null model refreshes every view; with null,
            // every getter read falls back to null or false.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obratia.bravialounge.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the model registered in setViewModel; nothing else is registered, so
        // any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PartnerExitActivityViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PartnerExitActivityViewModel ViewModel, int fieldId) {
        // BR._all maps to bit 0, the same as replacing the model, so it is the only notification
        // that refreshes contentAreaVisible, logoVisible, buttonVisible, packshotVisible and
        // onClickListener, which have no bit of their own.
        if (fieldId == com.obratia.bravialounge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.backgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.textUnselectedColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.descriptionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.logo) {
            // Example: a BR.logo notification sets 0x10; only the 0x8011 masks contain that bit,
            // so the next pass re-reads getLogo and reloads partnerExitLogo and nothing else.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.buttonUnselectedColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.onFocusChangeListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.deeplinkButtonFocused) {
            synchronized(this) {
                    // 0x80 is in both the deeplink background mask (0x81a1) and the deeplink
                    // text-colour mask (0x8285), so a focus change re-reads both colour pairs.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.buttonSelectedColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.textSelectedColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.deeplinkButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.backButtonFocused) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.returnButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.packshotUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.obratia.bravialounge.BR.loadingBarVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Any other property id, including those of the visibility flags and the click listener
        // read in executeBindings, sets no bit and returns false, so it causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits and gets its own rebind, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingBarVisibleViewVISIBLEViewGONE = 0;
        int contentAreaVisibilityInt = 0;
        int viewModelLogoVisibleViewVISIBLEViewGONE = 0;
        int viewModelButtonVisibleViewVISIBLEViewGONE = 0;
        int viewModelPackshotVisibleViewVISIBLEViewGONE = 0;
        String viewModelBackgroundColor = null;
        String viewModelDeeplinkButtonText = null;
        String viewModelButtonSelectedColor = null;
        String viewModelButtonUnselectedColor = null;
        String viewModelTextSelectedColor = null;
        String viewModelTextUnselectedColor = null;
        String viewModelPackshotUrl = null;
        String viewModelDescriptionText = null;
        String viewModelReturnButtonText = null;
        String viewModelLogo = null;
        View.OnClickListener viewModelOnClickListener = null;
        View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        boolean viewModelBackButtonFocused = false;
        boolean viewModelDeeplinkButtonFocused = false;
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        PartnerExitActivityViewModel viewModel = mViewModel;

        // Read phase: each read mask is the union of the write masks that use its value, so a view
        // is never written with a default null or false left by a skipped read.
        if ((dirtyFlags & 0xffffL) != 0) {

                    if ((dirtyFlags & 0x8011L) != 0) {
                        // read viewModel.logo
                        viewModelLogo = ((viewModel) != null) ? viewModel.getLogo() : null;
                    }

                    // Spinner visibility depends on bit 14 (loadingBarVisible) besides bits 0 and
                    // 15.
                    if ((dirtyFlags & 0xc001L) != 0) {

                        // read viewModel.loadingBarVisible
                        boolean viewModelLoadingBarVisible = ((viewModel) != null) ? viewModel.isLoadingBarVisible() : false;
                        if((dirtyFlags & 0xc001L) != 0) {
                            if(viewModelLoadingBarVisible) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                            // val viewModel.loadingBarVisible ? View.VISIBLE : View.GONE
                            viewModelLoadingBarVisibleViewVISIBLEViewGONE = ((viewModelLoadingBarVisible) ? (View.VISIBLE) : (View.GONE));
                    }

                // onClickListener and the four visibility flags have no bit of their own, so they
                // are read only when bit 0 or 15 is set; for example, a false contentAreaVisible
                // yields View.GONE for the content area.
                if ((dirtyFlags & 0x8001L) != 0) {

                        // read viewModel.onClickListener
                        viewModelOnClickListener = ((viewModel) != null) ? viewModel.getOnClickListener() : null;
                        // read viewModel.contentAreaVisible
                        boolean viewModelContentAreaVisible = ((viewModel) != null) ? viewModel.isContentAreaVisible() : false;
                        // read viewModel.logoVisible
                        boolean viewModelLogoVisible = ((viewModel) != null) ? viewModel.isLogoVisible() : false;
                        // read viewModel.buttonVisible
                        boolean viewModelButtonVisible = ((viewModel) != null) ? viewModel.isButtonVisible() : false;
                        // read viewModel.packshotVisible
                        boolean viewModelPackshotVisible = ((viewModel) != null) ? viewModel.isPackshotVisible() : false;
                    if((dirtyFlags & 0x8001L) != 0) {
                        if(viewModelContentAreaVisible) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0x8001L) != 0) {
                        if(viewModelLogoVisible) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0x8001L) != 0) {
                        if(viewModelButtonVisible) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0x8001L) != 0) {
                        if(viewModelPackshotVisible) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                        // val viewModel.contentAreaVisible ? View.VISIBLE : View.GONE
                        contentAreaVisibilityInt = ((viewModelContentAreaVisible) ? (View.VISIBLE) : (View.GONE));
                        // val viewModel.logoVisible ? View.VISIBLE : View.GONE
                        viewModelLogoVisibleViewVISIBLEViewGONE = ((viewModelLogoVisible) ? (View.VISIBLE) : (View.GONE));
                        // val viewModel.buttonVisible ? View.VISIBLE : View.GONE
                        viewModelButtonVisibleViewVISIBLEViewGONE = ((viewModelButtonVisible) ? (View.VISIBLE) : (View.GONE));
                        // val viewModel.packshotVisible ? View.VISIBLE : View.GONE
                        viewModelPackshotVisibleViewVISIBLEViewGONE = ((viewModelPackshotVisible) ? (View.VISIBLE) : (View.GONE));
                }

                // Each background write needs both the selected and the unselected colour, so
                // 0x89a1 is the union of 0x8021, 0x8921 and 0x81a1. Example: BR.backButtonFocused
                // sets 0x800, which this mask contains, so both colours are fetched again for the
                // back background.
                if ((dirtyFlags & 0x89a1L) != 0) {

                        // read viewModel.buttonUnselectedColor
                        viewModelButtonUnselectedColor = ((viewModel) != null) ? viewModel.getButtonUnselectedColor() : null;
                        // read viewModel.buttonSelectedColor
                        viewModelButtonSelectedColor = ((viewModel) != null) ? viewModel.getButtonSelectedColor() : null;
                }

                if ((dirtyFlags & 0x8401L) != 0) {

                        // read viewModel.deeplinkButtonText
                        viewModelDeeplinkButtonText = ((viewModel) != null) ? viewModel.getDeeplinkButtonText() : null;
                }

                if ((dirtyFlags & 0xa001L) != 0) {

                        // read viewModel.packshotUrl
                        viewModelPackshotUrl = ((viewModel) != null) ? viewModel.getPackshotUrl() : null;
                }

                if ((dirtyFlags & 0x8041L) != 0) {

                        // read viewModel.onFocusChangeListener
                        viewModelOnFocusChangeListener = ((viewModel) != null) ? viewModel.getOnFocusChangeListener() : null;
                }

                if ((dirtyFlags & 0x8009L) != 0) {

                        // read viewModel.descriptionText
                        viewModelDescriptionText = ((viewModel) != null) ? viewModel.getDescriptionText() : null;
                }

                if ((dirtyFlags & 0x9001L) != 0) {

                        // read viewModel.returnButtonText
                        viewModelReturnButtonText = ((viewModel) != null) ? viewModel.getReturnButtonText() : null;
                }

                // 0x8a85 is the union of the three text-colour write masks 0x8a05, 0x8285 and
                // 0x8005, so every text-colour write sees both colours.
                if ((dirtyFlags & 0x8a85L) != 0) {

                        // read viewModel.textUnselectedColor
                        viewModelTextUnselectedColor = ((viewModel) != null) ? viewModel.getTextUnselectedColor() : null;
                        // read viewModel.textSelectedColor
                        viewModelTextSelectedColor = ((viewModel) != null) ? viewModel.getTextSelectedColor() : null;
                }

                // 0x8b25 is the union of 0x8a05 (back label colour) and 0x8921 (back background),
                // the two writes that use this flag.
                if ((dirtyFlags & 0x8b25L) != 0) {

                        // read viewModel.backButtonFocused
                        viewModelBackButtonFocused = ((viewModel) != null) ? viewModel.isBackButtonFocused() : false;
                }

                // 0x83a5 is likewise the union of 0x81a1 and 0x8285, the deeplink background and
                // text writes.
                if ((dirtyFlags & 0x83a5L) != 0) {

                        // read viewModel.deeplinkButtonFocused
                        viewModelDeeplinkButtonFocused = ((viewModel) != null) ? viewModel.isDeeplinkButtonFocused() : false;
                }

                if ((dirtyFlags & 0x8003L) != 0) {

                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = ((viewModel) != null) ? viewModel.getBackgroundColor() : null;
                }
        }
        // Write phase: each block uses the same mask as the values it consumes, so a view is
        // touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0x8003L) != 0) {

            // This BaseViewModel is the imported com.obratia.core_ui class; the fully qualified
            // calls below go to a different BaseViewModel in com.obratia.bravialounge.viewmodels.
            BaseViewModel.setConstraintLayoutBackgroundColor(this.activityPartnerExitContainer, viewModelBackgroundColor);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            this.activityPartnerExitContentArea.setVisibility(contentAreaVisibilityInt);
            // Both buttons get the same listener object from the model.
            this.partnerExitBackButton.setOnClickListener(viewModelOnClickListener);
            this.partnerExitDeeplinkButton.setOnClickListener(viewModelOnClickListener);
            // buttonVisible governs only the deeplink button's background layout; the back button
            // has no visibility binding.
            this.partnerExitDeeplinkButtonBackground.setVisibility(viewModelButtonVisibleViewVISIBLEViewGONE);
            this.partnerExitLogo.setVisibility(viewModelLogoVisibleViewVISIBLEViewGONE);
            this.partnerExitPackshotArea.setVisibility(viewModelPackshotVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            this.loadingSpinner.setVisibility(viewModelLoadingBarVisibleViewVISIBLEViewGONE);
        }
        // All three cards take the unselected colour; focus colouring is applied to the inner
        // RelativeLayout backgrounds further down.
        if ((dirtyFlags & 0x8021L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.setCardBackgroundColor(this.mboundView11, viewModelButtonUnselectedColor);
            com.obratia.bravialounge.viewmodels.BaseViewModel.setCardBackgroundColor(this.partnerExitBackButton, viewModelButtonUnselectedColor);
            com.obratia.bravialounge.viewmodels.BaseViewModel.setCardBackgroundColor(this.partnerExitDeeplinkButton, viewModelButtonUnselectedColor);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.loadImageIntoView(this.mboundView12, viewModelPackshotUrl);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelReturnButtonText);
        }
        // The focus flag makes setTextColor choose between the selected and unselected text
        // colours for the back label.
        if ((dirtyFlags & 0x8a05L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.setTextColor(this.mboundView9, viewModelBackButtonFocused, viewModelTextSelectedColor, viewModelTextUnselectedColor);
        }
        // The focus listener is attached to both buttons whenever bit 6, bit 0 or bit 15 is set.
        if ((dirtyFlags & 0x8041L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.callOnFocusChange(this.partnerExitBackButton, viewModelOnFocusChangeListener);
            com.obratia.bravialounge.viewmodels.BaseViewModel.callOnFocusChange(this.partnerExitDeeplinkButton, viewModelOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x8921L) != 0) {

            BaseViewModel.setRelativeLayoutBackgroundColor(this.partnerExitBackButtonBackground, viewModelBackButtonFocused, viewModelButtonSelectedColor, viewModelButtonUnselectedColor);
        }
        if ((dirtyFlags & 0x81a1L) != 0) {

            BaseViewModel.setRelativeLayoutBackgroundColor(this.partnerExitDeeplinkButtonBackground, viewModelDeeplinkButtonFocused, viewModelButtonSelectedColor, viewModelButtonUnselectedColor);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            TextViewBindingAdapter.setText(this.partnerExitDeeplinkButtonText, viewModelDeeplinkButtonText);
        }
        if ((dirtyFlags & 0x8285L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.setTextColor(this.partnerExitDeeplinkButtonText, viewModelDeeplinkButtonFocused, viewModelTextSelectedColor, viewModelTextUnselectedColor);
        }
        // The two-argument setTextColor keeps the description in the unselected colour whatever
        // the focus state.
        if ((dirtyFlags & 0x8005L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.setTextColor(this.partnerExitDescription, viewModelTextUnselectedColor);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            TextViewBindingAdapter.setText(this.partnerExitDescription, viewModelDescriptionText);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            com.obratia.bravialounge.viewmodels.BaseViewModel.loadImageIntoView(this.partnerExitLogo, viewModelLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.backgroundColor
        flag 2 (0x4L): viewModel.textUnselectedColor
        flag 3 (0x8L): viewModel.descriptionText
        flag 4 (0x10L): viewModel.logo
        flag 5 (0x20L): viewModel.buttonUnselectedColor
        flag 6 (0x40L): viewModel.onFocusChangeListener
        flag 7 (0x80L): viewModel.deeplinkButtonFocused
        flag 8 (0x100L): viewModel.buttonSelectedColor
        flag 9 (0x200L): viewModel.textSelectedColor
        flag 10 (0x400L): viewModel.deeplinkButtonText
        flag 11 (0x800L): viewModel.backButtonFocused
        flag 12 (0x1000L): viewModel.returnButtonText
        flag 13 (0x2000L): viewModel.packshotUrl
        flag 14 (0x4000L): viewModel.loadingBarVisible
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewModel.loadingBarVisible ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.loadingBarVisible ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.contentAreaVisible ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.contentAreaVisible ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.buttonVisible ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.buttonVisible ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewModel.logoVisible ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.logoVisible ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.packshotVisible ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.packshotVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
