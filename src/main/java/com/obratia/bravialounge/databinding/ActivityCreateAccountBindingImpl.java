/*
 * Connects the create-account screen's views to a CreateAccountActivityViewModel, pushing its
 * values into the views and sending edited text back to it. The view model is observed in slot 0,
 * and each property-change id it reports sets one bit in mDirtyFlags. executeBindings later takes
 * a snapshot of those bits, calls only the getters whose bits are set, and updates only the views
 * that depend on them. Bit 0x1 means the view model itself was replaced, and bit 0x400000000000
 * means everything is invalid; almost every mask includes both, so either one refreshes nearly
 * every view. Four InverseBindingListeners carry typed text from the EditTexts back into the view
 * model's setters.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.CreateAccountActivityViewModel;
import com.obratia.bravialounge.viewmodels.SearchFragmentViewModel;

/**
 * The binding has a single variable, the view model. It owns the dirty-bit state and the listener
 * wrappers that are reused from one binding pass to the next.
 */
public class ActivityCreateAccountBindingImpl extends ActivityCreateAccountBinding {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no binding expressions. mapBindings uses it to place them in
     * array slots 26 to 31, after the 26 expression views in slots 0 to 25.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each pair maps a layout id to a fixed slot in the bindings array. The constructor casts
        // that slot to the view type the superclass expects, so a slot and its cast must stay in
        // agreement.
        sViewsWithIds.put(R.id.create_account_entry_checkboxes_layout, 26);
        sViewsWithIds.put(R.id.create_account_entry_layout, 27);
        sViewsWithIds.put(R.id.create_account_voucher_layout, 28);
        sViewsWithIds.put(R.id.create_account_entry_email, 29);
        sViewsWithIds.put(R.id.create_account_entry_password, 30);
        sViewsWithIds.put(R.id.create_account_entry_birth_date, 31);
    }

    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * The two listener wrappers are created lazily on the first pass that has a non-null view
     * model, then reused. Each pass only swaps the view model they forward to, so views are not
     * handed a new listener object on every rebind.
     */
    @Nullable
    private OnFocusChangeListenerImpl mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener;

    /**
     * Public entry point: it walks the inflated root and collects the 32 views, then hands them to
     * the private constructor.
     */
    public ActivityCreateAccountBindingImpl(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        // 32 is the size of the array, which must cover the highest slot used, 31. The tags and id
        // table decide which view lands in which slot.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        32,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    /**
     * Receives the array filled by mapBindings. It casts each slot to a view type and passes them
     * on in the exact order the superclass constructor declares its view fields.
     */
    private ActivityCreateAccountBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // The 1 is the number of observable local fields. It matches the single registration slot
        // 0 used by setViewModel and onFieldChange.
        super(
                bindingComponent,
                root,
                1,
                (TextView) bindings[8],
                (View) bindings[9],
                (View) bindings[0],
                (EditText) bindings[18],
                (ImageView) bindings[6],
                (TextView) bindings[19],
                (EditText) bindings[12],
                (ImageView) bindings[4],
                (TextView) bindings[13],
                (RelativeLayout) bindings[31],
                (LinearLayout) bindings[26],
                (RelativeLayout) bindings[29],
                (LinearLayout) bindings[27],
                (RelativeLayout) bindings[30],
                (ProgressBar) bindings[25],
                (EditText) bindings[14],
                (ImageView) bindings[5],
                (TextView) bindings[17],
                (ImageView) bindings[16],
                (RelativeLayout) bindings[15],
                (TextView) bindings[24],
                (RelativeLayout) bindings[22],
                (ImageView) bindings[23],
                (TextView) bindings[2],
                (RelativeLayout) bindings[1],
                (ImageView) bindings[3],
                (EditText) bindings[7],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (RelativeLayout) bindings[28],
                (RelativeLayout) bindings[20],
                (TextView) bindings[21]
        );

        // views
        this.createAccountAppliedVoucher.setTag(null);
        // Clears the tags on the bound views once they have been located, so later code can use
        // view tags freely. The six id-only views do not need this.
        this.createAccountAppliedVoucherUnderline.setTag(null);
        this.createAccountBackground.setTag(null);
        this.createAccountBirthDate.setTag(null);
        this.createAccountBirthDateCheckbox.setTag(null);
        this.createAccountBirthDateInfo.setTag(null);
        this.createAccountEmailAddress.setTag(null);
        this.createAccountEmailAddressCheckbox.setTag(null);
        this.createAccountEmailAddressInfo.setTag(null);
        this.createAccountLoading.setTag(null);
        this.createAccountPassword.setTag(null);
        this.createAccountPasswordCheckbox.setTag(null);
        this.createAccountPasswordInfo.setTag(null);
        this.createAccountPasswordVisibilityToggle.setTag(null);
        this.createAccountPasswordVisibilityToggleLayout.setTag(null);
        this.createAccountPrivacyPolicy.setTag(null);
        this.createAccountPrivacyPolicyLayout.setTag(null);
        this.createAccountPrivacyPolicyReadButton.setTag(null);
        this.createAccountTitle.setTag(null);
        this.createAccountUi.setTag(null);
        this.createAccountVoucherCheckbox.setTag(null);
        this.createAccountVoucherCode.setTag(null);
        this.createAccountVoucherInfo.setTag(null);
        this.createAccountVoucherInfoApplied.setTag(null);
        this.submitButton.setTag(null);
        this.submitButtonText.setTag(null);
        // Marks the root as belonging to this binding so that it can later be found again from the
        // view.
        setRootTag(root);
        // Requests a first full pass, so every view gets values and the text watchers get
        // installed even before a view model is set.
        invalidateAll();
    }

    /**
     * Marks everything dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 46 is the full-refresh bit. Every mask in executeBindings includes it, so the
            // next pass runs every setter, including the text-watcher block, which no other bit
            // reaches.
            mDirtyFlags = 0x400000000000L;
        }
        requestRebind();

    }

    /**
     * Reports whether any change has been recorded but not yet applied by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, whether it marks one property or the full-refresh bit.
            return mDirtyFlags != 0;
        }

    }

    /**
     * Generic setter used by code that only knows variable ids.
     */
    @Override
    public boolean setVariable(
            final int variableId,
            @Nullable final Object variable
    ) {
        // Returns false for any id other than 726, which lets the caller see that this layout has
        // no such variable.
        boolean variableSet = true;
        // 726: viewModel
        if (726 == variableId) {
            setViewModel(
                    (CreateAccountActivityViewModel) variable
            );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps in a new view model. Passing null is allowed and makes the next pass apply default
     * values.
     */
    @Override
    public void setViewModel(
            @Nullable final CreateAccountActivityViewModel viewModel
    ) {
        // Moves the observation in slot 0 to the new object, so property changes from it arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every mask except the text-watcher one, so replacing the view
            // model re-reads every property on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that its viewModel variable changed.
        notifyPropertyChanged(726);
        // Schedules the pass rather than running it now, so several changes made in a row are
        // handled by a single executeBindings.
        super.requestRebind();

    }

    /**
     * Called when an observed object reports a change. It returns true when the change affects
     * this layout, which leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, so it always holds the view model.
                return onChangeViewModel(
                        (CreateAccountActivityViewModel) object,
                        fieldId
                );
        }
        return false;
    }

    /**
     * Turns one property-change id into one dirty bit. The 45 cases cover bits 0x2 to
     * 0x200000000000, one id per bit, and that is how executeBindings knows which getter to call
     * again.
     */
    private boolean onChangeViewModel(
            final CreateAccountActivityViewModel viewModel,
            final int fieldId
    ) {
        // 0: all properties changed
        if (fieldId == 0) {
            // An id of 0 means every property changed. Reusing bit 0x1, which is the same bit as a
            // view model swap, re-reads all values.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each case sets a different bit. For example, 202 sets 0x20, and only the masks that
        // contain 0x20 react, which here means the email checkbox block.
        switch (fieldId) {
            // 707 sets 0x2, which only mask 0x400000000003 contains, so only the visibility of
            // createAccountUi is re-read and reapplied.
            case 707:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 115:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 743:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 734:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 202:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 195:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 440:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 445:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            case 47:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            case 53:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            case 408:
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            case 729:
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            case 731:
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            case 116:
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            case 730:
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            case 17:
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            case 14:
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            case 20:
                synchronized (this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            case 738:
                synchronized (this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            case 735:
                synchronized (this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            case 737:
                synchronized (this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            case 736:
                synchronized (this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            case 189:
                synchronized (this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
            case 192:
                synchronized (this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            case 191:
                synchronized (this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            case 193:
                synchronized (this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            case 194:
                synchronized (this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
            case 442:
                synchronized (this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
            case 430:
                synchronized (this) {
                    mDirtyFlags |= 0x20000000L;
                }
                return true;
            case 437:
                synchronized (this) {
                    mDirtyFlags |= 0x40000000L;
                }
                return true;
            // 448 sets 0x80000000, which only mask 0x400090000001 contains. That pass re-reads
            // both values that mask covers, and loadVisibilityIcon runs again with both.
            case 448:
                synchronized (this) {
                    mDirtyFlags |= 0x80000000L;
                }
                return true;
            case 439:
                synchronized (this) {
                    mDirtyFlags |= 0x100000000L;
                }
                return true;
            case 441:
                synchronized (this) {
                    mDirtyFlags |= 0x200000000L;
                }
                return true;
            case 45:
                synchronized (this) {
                    mDirtyFlags |= 0x400000000L;
                }
                return true;
            case 49:
                synchronized (this) {
                    mDirtyFlags |= 0x800000000L;
                }
                return true;
            case 44:
                synchronized (this) {
                    mDirtyFlags |= 0x1000000000L;
                }
                return true;
            case 51:
                synchronized (this) {
                    mDirtyFlags |= 0x2000000000L;
                }
                return true;
            case 60:
                synchronized (this) {
                    mDirtyFlags |= 0x4000000000L;
                }
                return true;
            case 635:
                synchronized (this) {
                    mDirtyFlags |= 0x8000000000L;
                }
                return true;
            case 633:
                synchronized (this) {
                    mDirtyFlags |= 0x10000000000L;
                }
                return true;
            case 634:
                synchronized (this) {
                    mDirtyFlags |= 0x20000000000L;
                }
                return true;
            case 498:
                synchronized (this) {
                    mDirtyFlags |= 0x40000000000L;
                }
                return true;
            case 496:
                synchronized (this) {
                    mDirtyFlags |= 0x80000000000L;
                }
                return true;
            case 491:
                synchronized (this) {
                    mDirtyFlags |= 0x100000000000L;
                }
                return true;
            // 326 sets 0x200000000000, the highest property bit, directly below the full-refresh
            // bit 0x400000000000.
            case 326:
                synchronized (this) {
                    mDirtyFlags |= 0x200000000000L;
                }
                return true;
        }
        // Ids this layout does not use return false, so they cause no rebind.
        return false;
    }

    /**
     * Applies pending changes. It reads view model values only for the bits that are set, then
     * calls only the view setters whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during the pass sets fresh bits and triggers another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once so the whole pass uses the same object, even if setViewModel
        // runs at the same time.
        final CreateAccountActivityViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model is null. Visibility 0
        // equals View.VISIBLE, booleans are false, strings are null, and alpha is 0.0f.
        int voucherInfoAppliedVisibility = 0;
        boolean emailIdFocused = false;
        boolean emailAddressValidated = false;
        boolean voucherIdFocused = false;
        boolean voucherValidated = false;
        int appliedVoucherUnderlineVisibility = 0;
        boolean birthDateValidated = false;
        boolean birthDateFocused = false;
        int emailAddressInfoVisibility = 0;
        boolean voucherCodeEnabled = false;
        OnFocusChangeListenerImpl focusChangeListener = null;
        String birthDateContentDescription = null;
        String appliedVoucherCode = null;
        int originalVoucherVisibility = 0;
        String birthDateHint = null;
        String passwordHint = null;
        String birthdateInfo = null;
        String emailAddressInfo = null;
        boolean privacyPolicyVisible = false;
        int privacyPolicyLayoutVisibility = 0;
        int voucherInfoVisibility = 0;
        boolean submitClicked = false;
        OnClickListenerImpl clickListener = null;
        boolean submitEnabled = false;
        int appliedVoucherVisibility = 0;
        boolean passwordMasked = false;
        boolean passwordVisibilityIconFocused = false;
        boolean emailAddressGetFocus = false;
        String voucherCodeHint = null;
        int passwordIconVisibility = 0;
        String emailAddress = null;
        boolean voucherCodeGetFocus = false;
        String privacyPolicyText = null;
        String birthDate = null;
        int uiVisibility = 0;
        boolean passwordValidated = false;
        boolean passwordIdFocused = false;
        String submitButtonTextValue = null;
        int loadingVisibility = 0;
        String password = null;
        String voucherInfo = null;
        String voucherInfoApplied = null;
        boolean submitButtonFocusability = false;
        String emailAddressHint = null;
        float privacyPolicyAlpha = 0.0f;
        String passwordInfo = null;
        String createAccountTitleText = null;
        String voucherCode = null;
        int birthDateInfoVisibility = 0;

        // 0x7fffffffffff covers bits 0 to 46, which are every bit onFieldChange, setViewModel or
        // invalidateAll can set. With no bit set, no getter is called.
        if ((dirtyFlags & 0x7fffffffffffL) != 0) {


            // Each mask is the full-refresh bit plus bit 0x1 plus the property's own bit. This one
            // is 0x400000200001, so it reacts to id 737, to a view model swap, or to a full
            // refresh.
            if (((dirtyFlags & 0x400000200001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.voucherInfoAppliedVisibility
                    voucherInfoAppliedVisibility = viewModel.getVoucherInfoAppliedVisibility();
                }
            }
            // The mask holds two property bits, 0x20 and 0x40, because the checkbox setter needs
            // both values. A change to either one re-reads both.
            if (((dirtyFlags & 0x400000000061L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.emailIdFocused
                    emailIdFocused = viewModel.isEmailIdFocused();
                    // read viewModel.emailAddressValidated
                    emailAddressValidated = viewModel.isEmailAddressValidated();
                }
            }
            if (((dirtyFlags & 0x400000000019L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.voucherIdFocused
                    voucherIdFocused = viewModel.isVoucherIdFocused();
                    // read viewModel.voucherValidated
                    voucherValidated = viewModel.isVoucherValidated();
                }
            }
            if (((dirtyFlags & 0x400000040001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.appliedVoucherUnderlineIsVisible
                    appliedVoucherUnderlineVisibility = viewModel.getAppliedVoucherUnderlineIsVisible();
                }
            }
            if (((dirtyFlags & 0x400000000601L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.birthDateValidated
                    birthDateValidated = viewModel.isBirthDateValidated();
                    // read viewModel.birthDateFocused
                    birthDateFocused = viewModel.isBirthDateFocused();
                }
            }
            if (((dirtyFlags & 0x400008000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.emailAddressInfoVisibility
                    emailAddressInfoVisibility = viewModel.getEmailAddressInfoVisibility();
                }
            }
            if (((dirtyFlags & 0x400000004001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.createAccountVoucherCodeEnabled
                    voucherCodeEnabled = viewModel.isCreateAccountVoucherCodeEnabled();
                }
            }
            // No property bit here: the focus wrapper only needs a new target when the view model
            // changes or on a full refresh.
            if ((dirtyFlags & 0x400000000001L) != 0) {
                if (viewModel != null) {
                    if (mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener == null) {
                        mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl();
                    }
                    // setValue returns null when the view model is null, so views then receive a
                    // null focus listener instead of one that would call into null.
                    focusChangeListener = mViewModelOnFocusChangeAndroidViewViewOnFocusChangeListener.setValue(viewModel);
                }
            }
            if (((dirtyFlags & 0x400400000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.birthDateContentDescription
                    birthDateContentDescription = viewModel.getBirthDateContentDescription();
                }
            }
            if (((dirtyFlags & 0x400000020001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.appliedVoucherCode
                    appliedVoucherCode = viewModel.getAppliedVoucherCode();
                }
            }
            if (((dirtyFlags & 0x400000000801L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.originalVoucherIsVisible
                    originalVoucherVisibility = viewModel.getOriginalVoucherIsVisible();
                }
            }
            if (((dirtyFlags & 0x400800000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.birthDateHint
                    birthDateHint = viewModel.getBirthDateHint();
                }
            }
            if (((dirtyFlags & 0x400040000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.passwordHint
                    passwordHint = viewModel.getPasswordHint();
                }
            }
            if (((dirtyFlags & 0x404000000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.birthdateInfo
                    birthdateInfo = viewModel.getBirthdateInfo();
                }
            }
            if (((dirtyFlags & 0x400004000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.emailAddressInfo
                    emailAddressInfo = viewModel.getEmailAddressInfo();
                }
            }
            // The visibility of the privacy policy layout comes from a boolean. true gives
            // View.VISIBLE, while false or a null view model gives View.GONE.
            if (((dirtyFlags & 0x440000000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.privacyPolicyVisible
                    privacyPolicyVisible = viewModel.isPrivacyPolicyVisible();
                }
                if ((dirtyFlags & 0x440000000001L) != 0) {
                    if (privacyPolicyVisible) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                // read viewModel.privacyPolicyVisible ? View.VISIBLE : View.GONE
                privacyPolicyLayoutVisibility = privacyPolicyVisible ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x400000080001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.voucherInfoVisibility
                    voucherInfoVisibility = viewModel.getVoucherInfoVisibility();
                }
            }
            // The click wrapper is prepared here, but it is also used by the block guarded only by
            // bit 0x1. That works because any time 0x1 or the full-refresh bit is set, this mask
            // matches too.
            if (((dirtyFlags & 0x408000000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isSubmitClicked
                    submitClicked = viewModel.isSubmitClicked();
                    // The wrapper is created on first use, and only when there is a view model to
                    // forward clicks to.
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    clickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
                // read !viewModel.isSubmitClicked
                submitEnabled = !submitClicked;
            }
            if (((dirtyFlags & 0x400000010001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.appliedVoucherIsVisible
                    appliedVoucherVisibility = viewModel.getAppliedVoucherIsVisible();
                }
            }
            // The masked flag and the icon-focus flag are read together, since loadVisibilityIcon
            // needs both. A change to either bit refreshes both.
            if (((dirtyFlags & 0x400090000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.passwordMasked
                    passwordMasked = viewModel.isPasswordMasked();
                    // read viewModel.passwordVisibilityIconFocused
                    passwordVisibilityIconFocused = viewModel.isPasswordVisibilityIconFocused();
                }
            }
            if (((dirtyFlags & 0x400002000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.emailAddressGetFocus
                    emailAddressGetFocus = viewModel.isEmailAddressGetFocus();
                }
            }
            if (((dirtyFlags & 0x400000002001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.voucherCodeHint
                    voucherCodeHint = viewModel.getVoucherCodeHint();
                }
            }
            if (((dirtyFlags & 0x400100000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.passwordIconVisibility
                    passwordIconVisibility = viewModel.getPasswordIconVisibility();
                }
            }
            if (((dirtyFlags & 0x400000800001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.emailAddress
                    emailAddress = viewModel.getEmailAddress();
                }
            }
            if (((dirtyFlags & 0x400000008001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.voucherCodeGetFocus
                    voucherCodeGetFocus = viewModel.isVoucherCodeGetFocus();
                }
            }
            if (((dirtyFlags & 0x480000000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.privacyPolicyText
                    privacyPolicyText = viewModel.getPrivacyPolicyText();
                }
            }
            if (((dirtyFlags & 0x401000000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.birthDate
                    birthDate = viewModel.getBirthDate();
                }
            }
            // Bit 0x2 is the only property bit in this mask, so id 707 on its own changes the
            // visibility of the whole form area.
            if (((dirtyFlags & 0x400000000003L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.UIVisible
                    uiVisibility = viewModel.getUIVisible();
                }
            }
            if (((dirtyFlags & 0x400000000181L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.passwordValidated
                    passwordValidated = viewModel.isPasswordValidated();
                    // read viewModel.passwordIdFocused
                    passwordIdFocused = viewModel.isPasswordIdFocused();
                }
            }
            if (((dirtyFlags & 0x420000000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.submitButtonText
                    submitButtonTextValue = viewModel.getSubmitButtonText();
                }
            }
            // 0x200000000000 is the bit for id 326, and it controls whether the loading spinner is
            // shown.
            if (((dirtyFlags & 0x600000000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.loadingVisible
                    loadingVisibility = viewModel.getLoadingVisible();
                }
            }
            if (((dirtyFlags & 0x400020000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.password
                    password = viewModel.getPassword();
                }
            }
            if (((dirtyFlags & 0x400000100001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.voucherInfo
                    voucherInfo = viewModel.getVoucherInfo();
                }
            }
            if (((dirtyFlags & 0x400000400001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.voucherInfoApplied
                    voucherInfoApplied = viewModel.getVoucherInfoApplied();
                }
            }
            if (((dirtyFlags & 0x410000000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.getSubmitButtonFocusability()
                    submitButtonFocusability = viewModel.getSubmitButtonFocusability();
                }
            }
            if (((dirtyFlags & 0x400001000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.emailAddressHint
                    emailAddressHint = viewModel.getEmailAddressHint();
                }
            }
            // A float property: with a null view model, alpha stays at 0.0f.
            if (((dirtyFlags & 0x500000000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.privacyPolicyAlpha
                    privacyPolicyAlpha = viewModel.getPrivacyPolicyAlpha();
                }
            }
            if (((dirtyFlags & 0x400200000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.passwordInfo
                    passwordInfo = viewModel.getPasswordInfo();
                }
            }
            if (((dirtyFlags & 0x400000000005L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.createAccountTitle
                    createAccountTitleText = viewModel.getCreateAccountTitle();
                }
            }
            if (((dirtyFlags & 0x400000001001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.voucherCode
                    voucherCode = viewModel.getVoucherCode();
                }
            }
            if (((dirtyFlags & 0x402000000001L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.birthDateInfoVisibility
                    birthDateInfoVisibility = viewModel.getBirthDateInfoVisibility();
                }
            }
        }
        // The second half of the pass uses the same masks as the reads above, so each setter runs
        // only when its value was just read.
        if ((dirtyFlags & 0x400000010001L) != 0) {

            this.createAccountAppliedVoucher.setVisibility(appliedVoucherVisibility);
        }
        if ((dirtyFlags & 0x400000020001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountAppliedVoucher, appliedVoucherCode);
        }
        // Runs when the view model is replaced and on a full refresh. It attaches the current
        // focus wrapper to every focusable control and attaches click handling to the toggle and
        // to the read button.
        if ((dirtyFlags & 0x400000000001L) != 0) {

            BaseViewModel.onFocusChange(this.createAccountAppliedVoucher, focusChangeListener);
            BaseViewModel.onFocusChange((RelativeLayout) this.createAccountBackground, focusChangeListener);
            BaseViewModel.onFocusChange(this.createAccountBirthDate, focusChangeListener);
            BaseViewModel.onFocusChange(this.createAccountBirthDateCheckbox, focusChangeListener);
            BaseViewModel.onFocusChange(this.createAccountEmailAddress, focusChangeListener);
            BaseViewModel.onFocusChange(this.createAccountEmailAddressCheckbox, focusChangeListener);
            BaseViewModel.onFocusChange(this.createAccountPassword, focusChangeListener);
            BaseViewModel.onFocusChange(this.createAccountPasswordCheckbox, focusChangeListener);
            // The visibility toggle and the read button share one click wrapper. The view model
            // receives the view itself and can tell the two apart from it.
            this.createAccountPasswordVisibilityToggleLayout.setOnClickListener(clickListener);
            BaseViewModel.onFocusChange(this.createAccountPasswordVisibilityToggleLayout, focusChangeListener);
            this.createAccountPrivacyPolicyReadButton.setOnClickListener(clickListener);
            BaseViewModel.onFocusChange(this.createAccountPrivacyPolicyReadButton, focusChangeListener);
            BaseViewModel.onFocusChange(this.createAccountVoucherCheckbox, focusChangeListener);
            BaseViewModel.onFocusChange(this.createAccountVoucherCode, focusChangeListener);
            BaseViewModel.onFocusChange(this.submitButton, focusChangeListener);
        }
        if ((dirtyFlags & 0x400000040001L) != 0) {

            this.createAccountAppliedVoucherUnderline.setVisibility(appliedVoucherUnderlineVisibility);
        }
        if ((dirtyFlags & 0x400400000001L) != 0) {
            // setContentDescription exists only from API 4 onward, so the call is skipped on older
            // platform levels.
            if (getBuildSdkInt() >= 4) {

                this.createAccountBirthDate.setContentDescription(birthDateContentDescription);
            }
        }
        if ((dirtyFlags & 0x400800000001L) != 0) {

            this.createAccountBirthDate.setHint(birthDateHint);
        }
        if ((dirtyFlags & 0x401000000001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountBirthDate, birthDate);
        }
        // Only the full-refresh bit opens this block, so the four text watchers are installed once
        // per invalidateAll and not on every property change.
        if ((dirtyFlags & 0x400000000000L) != 0) {

            // Only the after-change slot gets a listener. It is the inverse listener that copies
            // the field's text back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.createAccountBirthDate, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, createAccountBirthDateandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.createAccountEmailAddress, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, createAccountEmailAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.createAccountPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, createAccountPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.createAccountVoucherCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, createAccountVoucherCodeandroidTextAttrChanged);
        }
        // Bits 0x200 and 0x400 both feed the birth-date checkbox, which receives the focus state
        // and the validation state together.
        if ((dirtyFlags & 0x400000000601L) != 0) {

            CreateAccountActivityViewModel.updateCreateAccountCheckboxes(this.createAccountBirthDateCheckbox, birthDateFocused, birthDateValidated);
        }
        if ((dirtyFlags & 0x402000000001L) != 0) {

            this.createAccountBirthDateInfo.setVisibility(birthDateInfoVisibility);
        }
        if ((dirtyFlags & 0x404000000001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountBirthDateInfo, birthdateInfo);
        }
        if ((dirtyFlags & 0x400000800001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountEmailAddress, emailAddress);
        }
        if ((dirtyFlags & 0x400001000001L) != 0) {

            this.createAccountEmailAddress.setHint(emailAddressHint);
        }
        if ((dirtyFlags & 0x400002000001L) != 0) {

            // The email field and the voucher field share one focus-request adapter, which
            // receives the field and a boolean flag.
            SearchFragmentViewModel.requestFocus(this.createAccountEmailAddress, emailAddressGetFocus);
        }
        if ((dirtyFlags & 0x400000000061L) != 0) {

            CreateAccountActivityViewModel.updateCreateAccountCheckboxes(this.createAccountEmailAddressCheckbox, emailIdFocused, emailAddressValidated);
        }
        if ((dirtyFlags & 0x400004000001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountEmailAddressInfo, emailAddressInfo);
        }
        if ((dirtyFlags & 0x400008000001L) != 0) {

            this.createAccountEmailAddressInfo.setVisibility(emailAddressInfoVisibility);
        }
        // Bit 0x200000000000 from id 326 is the only property bit that reaches the spinner.
        if ((dirtyFlags & 0x600000000001L) != 0) {

            this.createAccountLoading.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x400010000001L) != 0) {

            // Only the masked flag is passed. The shared read block above also refreshes this
            // value when the icon-focus bit alone changes.
            BaseViewModel.setTransformationMethod(this.createAccountPassword, passwordMasked);
        }
        if ((dirtyFlags & 0x400020000001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountPassword, password);
        }
        if ((dirtyFlags & 0x400040000001L) != 0) {

            this.createAccountPassword.setHint(passwordHint);
        }
        if ((dirtyFlags & 0x400000000181L) != 0) {

            CreateAccountActivityViewModel.updateCreateAccountCheckboxes(this.createAccountPasswordCheckbox, passwordIdFocused, passwordValidated);
        }
        if ((dirtyFlags & 0x400200000001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountPasswordInfo, passwordInfo);
        }
        if ((dirtyFlags & 0x400100000001L) != 0) {

            this.createAccountPasswordVisibilityToggle.setVisibility(passwordIconVisibility);
        }
        if ((dirtyFlags & 0x400090000001L) != 0) {

            // The icon adapter takes both flags, so it runs when either of the two bits is set.
            BaseViewModel.loadVisibilityIcon(this.createAccountPasswordVisibilityToggle, passwordMasked, passwordVisibilityIconFocused);
        }
        // The same privacy text sets the visible label and the read button's accessibility
        // description, so the two stay in sync.
        if ((dirtyFlags & 0x480000000001L) != 0) {
            TextViewBindingAdapter.setText(this.createAccountPrivacyPolicy, privacyPolicyText);

            if (getBuildSdkInt() >= 4) {

                this.createAccountPrivacyPolicyReadButton.setContentDescription(privacyPolicyText);
            }
        }
        if ((dirtyFlags & 0x500000000001L) != 0) {
            // setAlpha exists only from API 11 onward, so the alpha is left unchanged on older
            // platform levels.
            if (getBuildSdkInt() >= 11) {

                this.createAccountPrivacyPolicy.setAlpha(privacyPolicyAlpha);
            }
        }
        // Applies the VISIBLE or GONE value worked out from privacyPolicyVisible.
        if ((dirtyFlags & 0x440000000001L) != 0) {

            this.createAccountPrivacyPolicyLayout.setVisibility(privacyPolicyLayoutVisibility);
        }
        if ((dirtyFlags & 0x400000000005L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountTitle, createAccountTitleText);
        }
        // With a null view model uiVisibility stays 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x400000000003L) != 0) {

            this.createAccountUi.setVisibility(uiVisibility);
        }
        if ((dirtyFlags & 0x400000000019L) != 0) {

            CreateAccountActivityViewModel.updateCreateAccountCheckboxes(this.createAccountVoucherCheckbox, voucherIdFocused, voucherValidated);
        }
        if ((dirtyFlags & 0x400000000801L) != 0) {

            this.createAccountVoucherCode.setVisibility(originalVoucherVisibility);
        }
        if ((dirtyFlags & 0x400000001001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountVoucherCode, voucherCode);
        }
        if ((dirtyFlags & 0x400000002001L) != 0) {

            this.createAccountVoucherCode.setHint(voucherCodeHint);
        }
        // Enables or disables the voucher input according to the view model. With a null view
        // model it is disabled, because the default is false.
        if ((dirtyFlags & 0x400000004001L) != 0) {

            this.createAccountVoucherCode.setEnabled(voucherCodeEnabled);
        }
        if ((dirtyFlags & 0x400000008001L) != 0) {

            SearchFragmentViewModel.requestFocus(this.createAccountVoucherCode, voucherCodeGetFocus);
        }
        if ((dirtyFlags & 0x400000080001L) != 0) {

            this.createAccountVoucherInfo.setVisibility(voucherInfoVisibility);
        }
        if ((dirtyFlags & 0x400000100001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountVoucherInfo, voucherInfo);
        }
        if ((dirtyFlags & 0x400000200001L) != 0) {

            this.createAccountVoucherInfoApplied.setVisibility(voucherInfoAppliedVisibility);
        }
        if ((dirtyFlags & 0x400000400001L) != 0) {

            TextViewBindingAdapter.setText(this.createAccountVoucherInfoApplied, voucherInfoApplied);
        }
        // With a null view model the default false makes the submit button unfocusable.
        if ((dirtyFlags & 0x410000000001L) != 0) {

            this.submitButton.setFocusable(submitButtonFocusability);
        }
        // Mask 0x408000000001 is the same mask that computed clickListener and submitEnabled, so
        // both are current whenever this runs.
        if ((dirtyFlags & 0x408000000001L) != 0) {

            // The listener is attached and the button is made clickable only while submit has not
            // been clicked. After the view model reports a click, the button stops accepting
            // clicks until that value changes back.
            ViewBindingAdapter.setOnClick(this.submitButton, clickListener, submitEnabled);
        }
        if ((dirtyFlags & 0x420000000001L) != 0) {

            TextViewBindingAdapter.setText(this.submitButtonText, submitButtonTextValue);
        }
    }

    /**
     * Forwards clicks to whichever view model the last binding pass gave it. Being static, it
     * holds no reference to the binding.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CreateAccountActivityViewModel value;

        public OnClickListenerImpl setValue(CreateAccountActivityViewModel value) {
            this.value = value;
            // Returning null for a null view model keeps a wrapper that points at nothing from
            // ever being attached to a view.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Only runs on a wrapper that was attached, and a wrapper is only attached after
            // setValue was given a non-null view model.
            this.value.onClick(view);
        }
    }

    /**
     * Forwards focus changes, along with the view and its new state, to the current view model.
     */
    public static class OnFocusChangeListenerImpl implements View.OnFocusChangeListener {
        private CreateAccountActivityViewModel value;

        public OnFocusChangeListenerImpl setValue(CreateAccountActivityViewModel value) {
            this.value = value;
            // Same rule as the click wrapper: a null view model gives null, so no listener is
            // attached.
            return value == null ? null : this;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // The view model receives each focus event and can compare the view against the
            // controls it cares about.
            this.value.onFocusChange(view, hasFocus);
        }
    }
    // Inverse Binding Event Handlers

    private InverseBindingListener createAccountBirthDateandroidTextAttrChanged =
            new InverseBindingListener() {

                // Runs after each edit of the birth-date field. It copies the text into the view
                // model; the view model's change notice then brings the text back through setText,
                // which leaves a field with unchanged content alone.
                @Override
                public void onChange() {
                    // Reads the current text as a String.
                    String textString = TextViewBindingAdapter.getTextString(createAccountBirthDate);
                    // The view model is read when the edit happens, so after setViewModel the
                    // edits go to the new view model.
                    CreateAccountActivityViewModel viewModel = mViewModel;
                    // With no view model the edit is simply not recorded, and the field keeps its
                    // text.
                    if (viewModel != null) {
                        viewModel.setBirthDate(textString);
                    }
                }
            };
    /**
     * Email counterpart of the birth-date listener. It sends the text to setEmailAddress.
     */
    private InverseBindingListener createAccountEmailAddressandroidTextAttrChanged =
            new InverseBindingListener() {

                @Override
                public void onChange() {
                    // A snapshot of the email text, taken before the view model is read.
                    final String textString = TextViewBindingAdapter.getTextString(createAccountEmailAddress);
                    CreateAccountActivityViewModel viewModel = mViewModel;
                    if (viewModel != null) {
                        viewModel.setEmailAddress(textString);
                    }
                }
            };
    /**
     * Password counterpart. The text is sent to setPassword whether or not the field is currently
     * masked.
     */
    private InverseBindingListener createAccountPasswordandroidTextAttrChanged =
            new InverseBindingListener() {

                @Override
                public void onChange() {
                    String textString = TextViewBindingAdapter.getTextString(createAccountPassword);
                    CreateAccountActivityViewModel viewModel = mViewModel;
                    if (viewModel != null) {
                        viewModel.setPassword(textString);
                    }
                }
            };
    /**
     * Voucher counterpart. It sends the text to setVoucherCode; its watcher is installed even
     * though the field's visibility and enabled state can change.
     */
    private InverseBindingListener createAccountVoucherCodeandroidTextAttrChanged =
            new InverseBindingListener() {

                @Override
                public void onChange() {
                    // Reads the voucher field's text, which could be empty.
                    String textString = TextViewBindingAdapter.getTextString(createAccountVoucherCode);
                    CreateAccountActivityViewModel viewModel = mViewModel;
                    if (viewModel != null) {
                        viewModel.setVoucherCode(textString);
                    }
                }
            };

    // dirty flag
    private    long mDirtyFlags  = 0xffffffffffffffffL;
}
