/*
 * Binds a SettingsFragmentViewModel to the television settings screen: text, visibility, alpha,
 * column width, focus, click and TalkBack setters on each option and sub-option, plus five
 * included option layouts. setViewModel and onFieldChange record what changed as bits in
 * mDirtyFlags. The binding library later calls executeBindings, which takes and clears those bits
 * under the object lock, reads only the getters whose bits are set, applies only the matching
 * setters, and then runs the five included bindings. Bit 56, set by invalidateAll from the
 * constructor, forces every step, so the first pass after construction binds everything. Bit 2 (a
 * new or wholly changed view model) does the same for every step that reads the view model.
 */
package com.obratia.bravialounge.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.AccessibilityUtility;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel;

/**
 * Adds change tracking and the binding pass to the view fields held by SettingsFragmentBinding,
 * which the private constructor fills from the slot array built by mapBindings.
 */
public class SettingsFragmentBindingTelevisionImpl extends SettingsFragmentBinding  {

    /**
     * Describes the five included option layouts and the slots they occupy in the bindings array,
     * so mapBindings can inflate them as child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Layout ids of views that take part in no expression but still need a field; mapBindings
     * finds them by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 81 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor, or slot indexes 66 to 80 would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(81);
        // Index 0 is the root RelativeLayout, later cast to settingsFragmentContainer. The three
        // arrays are parallel: the tag name, the target slot (66 to 70) and the layout resource of
        // each include.
        sIncludes.setIncludes(0,
                new String[]{"settings_account_options", "settings_help_about_options", "settings_legal_options", "settings_new_legal_options", "settings_new_privacy_policy"},
                new int[]{66, 67, 68, 69, 70},
                new int[]{R.layout.settings_account_options, R.layout.settings_help_about_options, R.layout.settings_legal_options, R.layout.settings_new_legal_options, R.layout.settings_new_privacy_policy});
        sViewsWithIds = new SparseIntArray();
        // These ten ids fill slots 71 to 80, directly after the include slots, so no slot is
        // claimed twice.
        sViewsWithIds.put(R.id.settings_background_gradient, 71);
        sViewsWithIds.put(R.id.settings_left_column_background, 72);
        sViewsWithIds.put(R.id.settings_profile_icon, 73);
        sViewsWithIds.put(R.id.settings_option_container, 74);
        sViewsWithIds.put(R.id.settings_option_pure_stream_layout, 75);
        sViewsWithIds.put(R.id.settings_option_speedtest_layout, 76);
        sViewsWithIds.put(R.id.settings_suboption_version, 77);
        sViewsWithIds.put(R.id.settings_suboption_opensource, 78);
        sViewsWithIds.put(R.id.settings_suboption_contact, 79);
        sViewsWithIds.put(R.id.settings_audio_suboptions_recycler_view, 80);
    }

    /**
     * One listener instance is created on the first pass that has a view model and is then reused;
     * each pass points it at the current view model through setValue.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // One bit per observed field; bit 56 marks a full rebind.
    private long mDirtyFlags = -1L;
    /**
     * Second flag word: invalidateAll and executeBindings zero it and hasPendingBindings reads it.
     * Both initial values of -1 are replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * mapBindings walks the view tree under root and fills an 81-slot array, using sIncludes for
     * the included layouts and sViewsWithIds for id-only views, before the private constructor
     * casts the slots into fields.
     */
    public SettingsFragmentBindingTelevisionImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass parameter order slot by slot, and a wrong index fails
     * with a ClassCastException at construction. Superclass fields with no view in this layout
     * receive null. The 6 is the number of locally observed objects, which matches localFieldId 0
     * to 5 in onFieldChange.
     */
    private SettingsFragmentBindingTelevisionImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, null, (View) bindings[24], (SettingsAccountOptionsBinding) bindings[66], null,
                (ConstraintLayout) bindings[45], (TextView) bindings[46], (RecyclerView) bindings[80], (ImageView) bindings[1], (View) bindings[71],
                null, (LinearLayout) bindings[3], (RelativeLayout) bindings[0], null, (View) bindings[37],
                (SettingsHelpAboutOptionsBinding) bindings[67], (View) bindings[72], null, (View) bindings[47],
                (SettingsLegalOptionsBinding) bindings[68], null, (LinearLayout) bindings[56],
                (SettingsNewLegalOptionsBinding) bindings[69], (SettingsNewPrivacyPolicyBinding) bindings[70],
                (RelativeLayout) bindings[5], (TextView) bindings[6], (RelativeLayout) bindings[9], (TextView) bindings[10],
                (LinearLayout) bindings[74], (RelativeLayout) bindings[7], (TextView) bindings[8], (RelativeLayout) bindings[11],
                (RelativeLayout) bindings[22], (TextView) bindings[23], (TextView) bindings[12], (RelativeLayout) bindings[13],
                (ImageView) bindings[15], (RelativeLayout) bindings[75], (TextView) bindings[14], (RelativeLayout) bindings[18],
                (RelativeLayout) bindings[76], (TextView) bindings[19], null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, (ImageView) bindings[73],
                (RelativeLayout) bindings[79], (TextView) bindings[42], (RelativeLayout) bindings[31], (TextView) bindings[32],
                (LinearLayout) bindings[61], (TextView) bindings[62], (RelativeLayout) bindings[38], (TextView) bindings[39],
                (RelativeLayout) bindings[57], (TextView) bindings[58], (RelativeLayout) bindings[35], (TextView) bindings[36], null, null,
                (RelativeLayout) bindings[78], (TextView) bindings[41], (RelativeLayout) bindings[59], (TextView) bindings[60], null,
                (RelativeLayout) bindings[64], (TextView) bindings[65], null, (RelativeLayout) bindings[52], (TextView) bindings[53],
                (RelativeLayout) bindings[16], (TextView) bindings[17], (RelativeLayout) bindings[27], (TextView) bindings[28],
                (RelativeLayout) bindings[33], (TextView) bindings[34], (RelativeLayout) bindings[54], (TextView) bindings[55],
                (RelativeLayout) bindings[20], (TextView) bindings[21], (RelativeLayout) bindings[29], (TextView) bindings[30],
                (RelativeLayout) bindings[48], (RelativeLayout) bindings[50], (TextView) bindings[51], (TextView) bindings[49],
                (RelativeLayout) bindings[25], (TextView) bindings[26], (RelativeLayout) bindings[43], (TextView) bindings[44],
                (RelativeLayout) bindings[77], (TextView) bindings[40], (TextView) bindings[2], (TextView) bindings[4], (ImageView) bindings[63]);
        // Clears the tag each bound view carried so mapBindings could find it; once the view sits
        // in a field the tag is no longer needed.
        this.settingsAccountOptions.setTag(null);
        // Registers the included binding as contained, so a rebind it requests is routed through
        // this binding instead of being scheduled on its own.
        setContainedBinding(this.settingsAccountOptionsLayout);
        this.settingsAudioOptions.setTag(null);
        this.settingsAudioOptionsDescription.setTag(null);
        this.settingsBackground.setTag(null);
        this.settingsEmailLayout.setTag(null);
        this.settingsFragmentContainer.setTag(null);
        this.settingsHelpAboutOptions.setTag(null);
        setContainedBinding(this.settingsHelpAboutOptionsLayout);
        this.settingsLegalOptions.setTag(null);
        setContainedBinding(this.settingsLegalOptionsLayout);
        this.settingsNewLegalOptions.setTag(null);
        setContainedBinding(this.settingsNewLegalOptionsLayout);
        setContainedBinding(this.settingsNewPrivacyPolicyLayout);
        this.settingsOptionAccount.setTag(null);
        this.settingsOptionAccountText.setTag(null);
        this.settingsOptionAudio.setTag(null);
        this.settingsOptionAudioText.setTag(null);
        this.settingsOptionHelpabout.setTag(null);
        this.settingsOptionHelpaboutText.setTag(null);
        this.settingsOptionLegal.setTag(null);
        this.settingsOptionLegalNew.setTag(null);
        this.settingsOptionLegalNewText.setTag(null);
        this.settingsOptionLegalText.setTag(null);
        this.settingsOptionPureStream.setTag(null);
        this.settingsOptionPureStreamImage.setTag(null);
        this.settingsOptionPureStreamText.setTag(null);
        this.settingsOptionSpeedtest.setTag(null);
        this.settingsOptionSpeedtestText.setTag(null);
        this.settingsSuboptionContactText.setTag(null);
        this.settingsSuboptionCredit.setTag(null);
        this.settingsSuboptionCreditText.setTag(null);
        this.settingsSuboptionDoNotSellMyData.setTag(null);
        this.settingsSuboptionDoNotSellMyDataText.setTag(null);
        this.settingsSuboptionFaq.setTag(null);
        this.settingsSuboptionFaqText.setTag(null);
        this.settingsSuboptionLegalDocuments.setTag(null);
        this.settingsSuboptionLegalDocumentsText.setTag(null);
        this.settingsSuboptionLogout.setTag(null);
        this.settingsSuboptionLogoutText.setTag(null);
        this.settingsSuboptionOpensourceText.setTag(null);
        this.settingsSuboptionOptionalData.setTag(null);
        this.settingsSuboptionOptionalDataText.setTag(null);
        this.settingsSuboptionPrivacyPolicy.setTag(null);
        this.settingsSuboptionPrivacyPolicyText.setTag(null);
        this.settingsSuboptionPromoTerms.setTag(null);
        this.settingsSuboptionPromoTermsText.setTag(null);
        this.settingsSuboptionPureStream.setTag(null);
        this.settingsSuboptionPureStreamText.setTag(null);
        this.settingsSuboptionRedeem.setTag(null);
        this.settingsSuboptionRedeemText.setTag(null);
        this.settingsSuboptionResetpassword.setTag(null);
        this.settingsSuboptionResetpasswordText.setTag(null);
        this.settingsSuboptionSambatv.setTag(null);
        this.settingsSuboptionSambatvText.setTag(null);
        this.settingsSuboptionStarttest.setTag(null);
        this.settingsSuboptionStarttestText.setTag(null);
        this.settingsSuboptionSubscription.setTag(null);
        this.settingsSuboptionSubscriptionText.setTag(null);
        this.settingsSuboptionTerms.setTag(null);
        this.settingsSuboptionTermsOfUse.setTag(null);
        this.settingsSuboptionTermsOfUseText.setTag(null);
        this.settingsSuboptionTermsText.setTag(null);
        this.settingsSuboptionTransactionhistory.setTag(null);
        this.settingsSuboptionTransactionhistoryText.setTag(null);
        this.settingsSuboptionTroubleshoot.setTag(null);
        this.settingsSuboptionTroubleshootText.setTag(null);
        this.settingsSuboptionVersionText.setTag(null);
        this.settingsTitle.setTag(null);
        this.settingsUserEmail.setTag(null);
        this.settingsYourPrivacyChoicesIcon.setTag(null);
        // Stores this binding on the root view, so the binding library can look it up from the
        // root later.
        setRootTag(root);
        // Runs last, after every field and contained binding exists, because the rebind it
        // schedules touches all of them.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and of each included binding on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 56 is kept: every mask tested in executeBindings includes it, so any
                // partial bits pending before this call are covered and can be discarded.
                mDirtyFlags = 0x100000000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Each included binding keeps its own dirty flags, so it has to be invalidated separately
        // for its views to be fully rebound too.
        settingsAccountOptionsLayout.invalidateAll();
        settingsHelpAboutOptionsLayout.invalidateAll();
        settingsLegalOptionsLayout.invalidateAll();
        settingsNewLegalOptionsLayout.invalidateAll();
        settingsNewPrivacyPolicyLayout.invalidateAll();
        // Schedules the pass; the flag word is already set, so a pass that runs at once sees the
        // full-rebind bit.
        requestRebind();
    }

    /**
     * Reports true when this binding or any of the five included bindings still has unapplied
     * changes, checking its own flags first and stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        // The flag words are read under the same lock that setters and executeBindings use, so a
        // half-written update is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (settingsAccountOptionsLayout.hasPendingBindings()) {
            return true;
        }
        if (settingsHelpAboutOptionsLayout.hasPendingBindings()) {
            return true;
        }
        if (settingsLegalOptionsLayout.hasPendingBindings()) {
            return true;
        }
        if (settingsNewLegalOptionsLayout.hasPendingBindings()) {
            return true;
        }
        if (settingsNewPrivacyPolicyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Lets generic code set layout variables by id. Only 726 is accepted and routed to
     * setViewModel; any other id returns false to tell the caller this layout has no such
     * variable. Passing a non-SettingsFragmentViewModel with id 726 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (726 == variableId) {
            setViewModel((SettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the view model and schedules a rebind of everything that depends on it, including
     * the included layouts, which receive it at the start of the apply phase.
     */
    @Override
    public void setViewModel(SettingsFragmentViewModel ViewModel) {
        // Observes the new view model as local field 2, which drops the observer on the previous
        // one; a null view model leaves nothing observed, and its property changes then reach
        // onFieldChange case 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is part of every view-model mask in executeBindings, so the next pass re-reads
            // every getter instead of only the changed ones.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding itself that property 726, the view model variable,
        // has changed.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to each included binding so their lifecycle-aware
     * observation follows the fragment just like this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settingsAccountOptionsLayout.setLifecycleOwner(lifecycleOwner);
        settingsHelpAboutOptionsLayout.setLifecycleOwner(lifecycleOwner);
        settingsLegalOptionsLayout.setLifecycleOwner(lifecycleOwner);
        settingsNewLegalOptionsLayout.setLifecycleOwner(lifecycleOwner);
        settingsNewPrivacyPolicyLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the binding library when an observed object reports a change. The switch key is
     * the local field id used at registration, 2 being the view model from setViewModel. Returning
     * true means a dirty bit was set and the library schedules a rebind; false means the change is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsNewLegalOptionsLayout((SettingsNewLegalOptionsBinding) object, fieldId);
            case 1 :
                return onChangeSettingsHelpAboutOptionsLayout((SettingsHelpAboutOptionsBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((SettingsFragmentViewModel) object, fieldId);
            case 3 :
                return onChangeSettingsNewPrivacyPolicyLayout((SettingsNewPrivacyPolicyBinding) object, fieldId);
            case 4 :
                return onChangeSettingsAccountOptionsLayout((SettingsAccountOptionsBinding) object, fieldId);
            case 5 :
                return onChangeSettingsLegalOptionsLayout((SettingsLegalOptionsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole included binding, counts; other ids return false. Bit
     * 0x1 is outside every mask in executeBindings, so it only keeps hasPendingBindings true until
     * the pass that ends with executeBindingsOn for the included layouts.
     */
    private boolean onChangeSettingsNewLegalOptionsLayout(SettingsNewLegalOptionsBinding SettingsNewLegalOptionsLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Same rule as for the new legal layout, recorded as bit 0x2 for the help and about options.
     */
    private boolean onChangeSettingsHelpAboutOptionsLayout(SettingsHelpAboutOptionsBinding SettingsHelpAboutOptionsLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Turns a changed view model property id into its own dirty bit, so the next pass reads just
     * that getter and runs just its setters. For example, id 387 sets 0x200; in executeBindings
     * only the account text getter (mask 0x604) tests that bit, followed by the account TalkBack
     * call (0x604) and the account TextView text (0x204).
     */
    private boolean onChangeViewModel(SettingsFragmentViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model reported a change; it sets bit 2, the same bit
        // setViewModel sets, so every dependent getter and setter runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 590) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 713) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 387) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 392) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 262) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 388) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 374) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 395) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 308) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 523) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 623) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 524) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 401) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 603) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 602) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 627) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 604) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 307) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 669) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 698) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 624) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 628) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 613) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 552) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 625) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 617) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 263) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 615) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 631) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 619) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 612) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        else if (fieldId == 630) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        else if (fieldId == 629) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == 622) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        else if (fieldId == 626) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        else if (fieldId == 361) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        else if (fieldId == 616) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        else if (fieldId == 620) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        else if (fieldId == 642) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        else if (fieldId == 614) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        else if (fieldId == 711) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        else if (fieldId == 621) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        // An unrecognised property id sets no bit and returns false, so no rebind is scheduled for
        // it.
        return false;
    }
    /**
     * Same rule as the other included layouts, recorded as bit 0x8 for the new privacy policy
     * layout.
     */
    private boolean onChangeSettingsNewPrivacyPolicyLayout(SettingsNewPrivacyPolicyBinding SettingsNewPrivacyPolicyLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Same rule, recorded as bit 0x10 for the account options layout.
     */
    private boolean onChangeSettingsAccountOptionsLayout(SettingsAccountOptionsBinding SettingsAccountOptionsLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Same rule, recorded as bit 0x20 for the legal options layout.
     */
    private boolean onChangeSettingsLegalOptionsLayout(SettingsLegalOptionsBinding SettingsLegalOptionsLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Runs on the library's schedule after requestRebind. It first reads each getter whose dirty
     * bits are set into a local, then applies the setters in a second phase, and finally runs the
     * pending bindings of the five included layouts.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change reported while this pass
        // runs sets fresh bits and schedules a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // A local copy keeps the whole pass on one view model even if setViewModel runs on another
        // thread in the middle of it.
        SettingsFragmentViewModel viewModel = mViewModel;
        // Each local keeps its default when the view model is null: null text, alpha 0, false, and
        // visibility 0, which equals View.VISIBLE, so with no view model the optional columns stay
        // visible but the option texts with alpha turn fully transparent.
        java.lang.String viewModelOptionSpeedTestText = null;
        float viewModelLegalNewOptionOpacity = 0;
        int viewModelSpeedTestOptionsVisibility = 0;
        int viewModelOldLegalVisible = 0;
        int viewModelNewLegalVisible = 0;
        View.OnClickListener viewModelOnClickListener = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelSubOptionOpenSourceText = null;
        java.lang.String viewModelSubOptionResetPasswordText = null;
        java.lang.String viewModelSubOptionFaqText = null;
        int viewModelPureStreamOptionsVisibility = 0;
        java.lang.String viewModelSubOptionOptionalDataText = null;
        java.lang.String viewModelSubOptionDoNotSellMyDataText = null;
        java.lang.String viewModelSubOptionPrivacyText = null;
        float viewModelSpeedTestOptionOpacity = 0;
        java.lang.String viewModelSubOptionContactText = null;
        float viewModelAudioOptionOpacity = 0;
        java.lang.String viewModelOptionHelpAboutText = null;
        float audioOptionsWidth = 0;
        float helpAboutOptionsWidth = 0;
        float newLegalOptionsWidth = 0;
        float legalOptionsWidth = 0;
        float accountOptionsWidth = 0;
        int viewModelAccountOptionsVisibility = 0;
        java.lang.String viewModelTransactionHistoryText = null;
        float viewModelLegalOptionOpacity = 0;
        java.lang.String viewModelSubOptionSambaTvText = null;
        View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        int viewModelLegalOptionsVisibility = 0;
        int viewModelNewLegalOptionsVisibility = 0;
        java.lang.String viewModelUserEmail = null;
        int resetPasswordVisibility = 0;
        java.lang.String viewModelSubOptionPureStreamText = null;
        int speedTestOptionVisibility = 0;
        java.lang.String viewModelOptionLegalText = null;
        java.lang.String viewModelSettingsTitleText = null;
        java.lang.String viewModelSubOptionLogoutText = null;
        java.lang.String viewModelSubOptionVersionText = null;
        java.lang.String viewModelSubOptionTermsText = null;
        boolean viewModelBooleanTrue = false;
        int privacyChoicesIconVisibility = 0;
        java.lang.String viewModelAudioSubOptionDescriptionText = null;
        java.lang.String viewModelOptionAccountText = null;
        java.lang.String viewModelSubOptionRedeemText = null;
        float viewModelHelpAboutOptionOpacity = 0;
        java.lang.String viewModelSubOptionStartTestText = null;
        java.lang.String viewModelSubOptionPromoTermsText = null;
        java.lang.String viewModelBackgroundUrl = null;
        java.lang.String viewModelOptionAudioText = null;
        java.lang.String viewModelSubOptionLegalDocumentsText = null;
        int viewModelSupportDataOptionVisibility = 0;
        java.lang.String viewModelSubOptionSubscriptionText = null;
        float viewModelAccountOptionOpacity = 0;
        int viewModelHelpAboutOptionsVisibility = 0;
        java.lang.String viewModelSubOptionTermsOfUseText = null;
        float viewModelPureStreamOptionOpacity = 0;
        java.lang.String viewModelSubOptionCreditText = null;
        int viewModelAudioOptionsVisibility = 0;

        // The mask covers bit 2 and bits 6 to 56. When only the included-layout bits 0, 1, 3, 4 or
        // 5 are set, every getter is skipped and only the executeBindingsOn calls at the end have
        // work.
        if ((dirtyFlags & 0x1ffffffffffffc4L) != 0) {
            // Each getter mask combines bit 56 (full rebind), bit 2 (new view model), the
            // property's own bit and, when the value also feeds a TalkBack call with the shared
            // boolean, bit 10. Here 0x400000 is the speed test text's bit and 0x400 the shared
            // boolean's.
            if ((dirtyFlags & 0x100000000400404L) != 0) {
                viewModelOptionSpeedTestText = ((viewModel != null) ? viewModel.getOptionSpeedTestText() : null);
            }
            if ((dirtyFlags & 0x100000008000004L) != 0) {
                viewModelLegalNewOptionOpacity = ((viewModel != null) ? viewModel.getLegalNewOptionOpacity() : 0);
            }
            if ((dirtyFlags & 0x100000004000004L) != 0) {
                viewModelSpeedTestOptionsVisibility = ((viewModel != null) ? viewModel.getSpeedTestOptionsVisibility() : 0);
            }
            // These four values have no property bit of their own, so they are refreshed only on a
            // full rebind or a new view model; with a null view model they stay 0 and null, which
            // clears every click listener below.
            if ((dirtyFlags & 0x100000000000004L) != 0) {
                if (viewModel != null) {
                    viewModelOldLegalVisible = viewModel.getOldLegalVisible();
                    viewModelNewLegalVisible = viewModel.getNewLegalVisible();
                    viewModelOnClickListener = viewModel.getOnClickListener();
                    // setValue points the cached listener at this view model and returns the
                    // listener, so every option shares one instance.
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x100010000000004L) != 0) {
                viewModelSubOptionOpenSourceText = ((viewModel != null) ? viewModel.getSubOptionOpenSourceText() : null);
            }
            if ((dirtyFlags & 0x100000800000004L) != 0) {
                viewModelSubOptionResetPasswordText = ((viewModel != null) ? viewModel.getSubOptionResetPasswordText() : null);
            }
            if ((dirtyFlags & 0x100004000000004L) != 0) {
                viewModelSubOptionFaqText = ((viewModel != null) ? viewModel.getSubOptionFaqText() : null);
            }
            if ((dirtyFlags & 0x100000000200004L) != 0) {
                viewModelPureStreamOptionsVisibility = ((viewModel != null) ? viewModel.getPureStreamOptionsVisibility() : 0);
            }
            if ((dirtyFlags & 0x108000000000004L) != 0) {
                viewModelSubOptionOptionalDataText = ((viewModel != null) ? viewModel.getSubOptionOptionalDataText() : null);
            }
            if ((dirtyFlags & 0x120000000000004L) != 0) {
                viewModelSubOptionDoNotSellMyDataText = ((viewModel != null) ? viewModel.getSubOptionDoNotSellMyDataText() : null);
            }
            if ((dirtyFlags & 0x180000000000004L) != 0) {
                viewModelSubOptionPrivacyText = ((viewModel != null) ? viewModel.getSubOptionPrivacyText() : null);
            }
            if ((dirtyFlags & 0x100000001000004L) != 0) {
                viewModelSpeedTestOptionOpacity = ((viewModel != null) ? viewModel.getSpeedTestOptionOpacity() : 0);
            }
            if ((dirtyFlags & 0x100020000000004L) != 0) {
                viewModelSubOptionContactText = ((viewModel != null) ? viewModel.getSubOptionContactText() : null);
            }
            if ((dirtyFlags & 0x100000000010004L) != 0) {
                viewModelAudioOptionOpacity = ((viewModel != null) ? viewModel.getAudioOptionOpacity() : 0);
            }
            if ((dirtyFlags & 0x100000000001404L) != 0) {
                viewModelOptionHelpAboutText = ((viewModel != null) ? viewModel.getOptionHelpAboutText() : null);
            }
            // When a tertiary option has focus, all five option columns take the narrower
            // dimension; otherwise the regular one. For example, with focus true each width
            // becomes the pixel value of settings_suboptions_width_unfocus, applied at the start
            // of the apply phase. A null view model counts as not focused.
            if ((dirtyFlags & 0x100000010000004L) != 0) {
                boolean viewModelTertiaryOptionFocused = ((viewModel != null) ? viewModel.getTertiaryOptionFocused() : false);
                if (viewModelTertiaryOptionFocused) {
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags |= 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                    dirtyFlags |= 0x800000000000000L;
                    dirtyFlags |= 0x8000000000000000L;
                }
                // Suboption columns shrink while a tertiary option has focus
                Resources audioOptionsResources = this.settingsAudioOptions.getResources();
                // getDimension returns the dimension in pixels as a float, scaled for the current
                // display, which is the unit setLayoutWidth receives.
                audioOptionsWidth = ((viewModelTertiaryOptionFocused) ? audioOptionsResources.getDimension(R.dimen.settings_suboptions_width_unfocus) : audioOptionsResources.getDimension(R.dimen.settings_suboptions_width));
                Resources helpAboutOptionsResources = this.settingsHelpAboutOptions.getResources();
                helpAboutOptionsWidth = ((viewModelTertiaryOptionFocused) ? helpAboutOptionsResources.getDimension(R.dimen.settings_suboptions_width_unfocus) : helpAboutOptionsResources.getDimension(R.dimen.settings_suboptions_width));
                Resources newLegalOptionsResources = this.settingsNewLegalOptions.getResources();
                newLegalOptionsWidth = ((viewModelTertiaryOptionFocused) ? newLegalOptionsResources.getDimension(R.dimen.settings_suboptions_width_unfocus) : newLegalOptionsResources.getDimension(R.dimen.settings_suboptions_width));
                Resources legalOptionsResources = this.settingsLegalOptions.getResources();
                legalOptionsWidth = ((viewModelTertiaryOptionFocused) ? legalOptionsResources.getDimension(R.dimen.settings_suboptions_width_unfocus) : legalOptionsResources.getDimension(R.dimen.settings_suboptions_width));
                accountOptionsWidth = ((viewModelTertiaryOptionFocused) ? this.settingsAccountOptions.getResources().getDimension(R.dimen.settings_suboptions_width_unfocus) : this.settingsAccountOptions.getResources().getDimension(R.dimen.settings_suboptions_width));
            }
            if ((dirtyFlags & 0x100000020000004L) != 0) {
                viewModelAccountOptionsVisibility = ((viewModel != null) ? viewModel.getAccountOptionsVisibility() : 0);
            }
            if ((dirtyFlags & 0x100000040000004L) != 0) {
                viewModelTransactionHistoryText = ((viewModel != null) ? viewModel.getTransactionHistoryText() : null);
            }
            if ((dirtyFlags & 0x100000000040004L) != 0) {
                viewModelLegalOptionOpacity = ((viewModel != null) ? viewModel.getLegalOptionOpacity() : 0);
            }
            if ((dirtyFlags & 0x101000000000004L) != 0) {
                viewModelSubOptionSambaTvText = ((viewModel != null) ? viewModel.getSubOptionSambaTvText() : null);
            }
            if ((dirtyFlags & 0x100000000008004L) != 0) {
                viewModelOnFocusChangeListener = ((viewModel != null) ? viewModel.getOnFocusChangeListener() : null);
            }
            if ((dirtyFlags & 0x100100000000004L) != 0) {
                viewModelLegalOptionsVisibility = ((viewModel != null) ? viewModel.getLegalOptionsVisibility() : 0);
            }
            if ((dirtyFlags & 0x102000000000004L) != 0) {
                viewModelNewLegalOptionsVisibility = ((viewModel != null) ? viewModel.getNewLegalOptionsVisibility() : 0);
            }
            if ((dirtyFlags & 0x100000000000104L) != 0) {
                viewModelUserEmail = ((viewModel != null) ? viewModel.getUserEmail() : null);
            }
            // The boolean becomes VISIBLE or GONE; a null view model reads as false and hides the
            // reset password entry, unlike the int visibility getters, whose default 0 shows their
            // views.
            if ((dirtyFlags & 0x100000400000004L) != 0) {
                boolean viewModelResetPasswordButtonVisible = ((viewModel != null) ? viewModel.getResetPasswordButtonVisible() : false);
                if (viewModelResetPasswordButtonVisible) {
                    dirtyFlags |= 0x4000000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000000L;
                }
                resetPasswordVisibility = ((viewModelResetPasswordButtonVisible) ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x100000000100404L) != 0) {
                viewModelSubOptionPureStreamText = ((viewModel != null) ? viewModel.getSubOptionPureStreamText() : null);
            }
            if ((dirtyFlags & 0x100000000800004L) != 0) {
                // A null view model reads as false here, so the speed test option is hidden rather
                // than shown.
                boolean viewModelSpeedTestOptionVisible = ((viewModel != null) ? viewModel.isSpeedTestOptionVisible() : false);
                speedTestOptionVisibility = ((viewModelSpeedTestOptionVisible) ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x100000000020404L) != 0) {
                viewModelOptionLegalText = ((viewModel != null) ? viewModel.getOptionLegalText() : null);
            }
            if ((dirtyFlags & 0x100000000000084L) != 0) {
                viewModelSettingsTitleText = ((viewModel != null) ? viewModel.getSettingsTitleText() : null);
            }
            if ((dirtyFlags & 0x100001000000004L) != 0) {
                viewModelSubOptionLogoutText = ((viewModel != null) ? viewModel.getSubOptionLogoutText() : null);
            }
            if ((dirtyFlags & 0x100008000000004L) != 0) {
                viewModelSubOptionVersionText = ((viewModel != null) ? viewModel.getSubOptionVersionText() : null);
            }
            if ((dirtyFlags & 0x100200000000004L) != 0) {
                viewModelSubOptionTermsText = ((viewModel != null) ? viewModel.getSubOptionTermsText() : null);
            }
            // The mask includes the bit of every text passed with this boolean to a TalkBack call
            // (bits 9, 12, 14, 17, 20, 22 and 25). Re-reading it whenever one of those texts
            // changes keeps the call from receiving the local default of false instead of the real
            // value.
            if ((dirtyFlags & 0x100000002525604L) != 0) {
                viewModelBooleanTrue = ((viewModel != null) ? viewModel.getBooleanTrue() : false);
            }
            if ((dirtyFlags & 0x140000000000004L) != 0) {
                // The icon is shown only for a true result; a null view model reads as false and
                // hides it.
                boolean viewModelIsUsTerritory = ((viewModel != null) ? viewModel.isUsTerritory() : false);
                privacyChoicesIconVisibility = ((viewModelIsUsTerritory) ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x100080000000004L) != 0) {
                viewModelAudioSubOptionDescriptionText = ((viewModel != null) ? viewModel.getAudioSubOptionDescriptionText() : null);
            }
            if ((dirtyFlags & 0x100000000000604L) != 0) {
                viewModelOptionAccountText = ((viewModel != null) ? viewModel.getOptionAccountText() : null);
            }
            if ((dirtyFlags & 0x100000080000004L) != 0) {
                viewModelSubOptionRedeemText = ((viewModel != null) ? viewModel.getSubOptionRedeemText() : null);
            }
            if ((dirtyFlags & 0x100000000002004L) != 0) {
                viewModelHelpAboutOptionOpacity = ((viewModel != null) ? viewModel.getHelpAboutOptionOpacity() : 0);
            }
            if ((dirtyFlags & 0x100000002000404L) != 0) {
                viewModelSubOptionStartTestText = ((viewModel != null) ? viewModel.getSubOptionStartTestText() : null);
            }
            if ((dirtyFlags & 0x100800000000004L) != 0) {
                viewModelSubOptionPromoTermsText = ((viewModel != null) ? viewModel.getSubOptionPromoTermsText() : null);
            }
            if ((dirtyFlags & 0x100000000000044L) != 0) {
                viewModelBackgroundUrl = ((viewModel != null) ? viewModel.getBackgroundUrl() : null);
            }
            if ((dirtyFlags & 0x100000000004404L) != 0) {
                viewModelOptionAudioText = ((viewModel != null) ? viewModel.getOptionAudioText() : null);
            }
            if ((dirtyFlags & 0x104000000000004L) != 0) {
                viewModelSubOptionLegalDocumentsText = ((viewModel != null) ? viewModel.getSubOptionLegalDocumentsText() : null);
            }
            if ((dirtyFlags & 0x110000000000004L) != 0) {
                viewModelSupportDataOptionVisibility = ((viewModel != null) ? viewModel.getSupportDataOptionVisibility() : 0);
            }
            if ((dirtyFlags & 0x100000100000004L) != 0) {
                viewModelSubOptionSubscriptionText = ((viewModel != null) ? viewModel.getSubOptionSubscriptionText() : null);
            }
            if ((dirtyFlags & 0x100000000000804L) != 0) {
                viewModelAccountOptionOpacity = ((viewModel != null) ? viewModel.getAccountOptionOpacity() : 0);
            }
            if ((dirtyFlags & 0x100002000000004L) != 0) {
                viewModelHelpAboutOptionsVisibility = ((viewModel != null) ? viewModel.getHelpAboutOptionsVisibility() : 0);
            }
            if ((dirtyFlags & 0x100400000000004L) != 0) {
                viewModelSubOptionTermsOfUseText = ((viewModel != null) ? viewModel.getSubOptionTermsOfUseText() : null);
            }
            if ((dirtyFlags & 0x100000000080004L) != 0) {
                viewModelPureStreamOptionOpacity = ((viewModel != null) ? viewModel.getPureStreamOptionOpacity() : 0);
            }
            if ((dirtyFlags & 0x100000200000004L) != 0) {
                viewModelSubOptionCreditText = ((viewModel != null) ? viewModel.getSubOptionCreditText() : null);
            }
            if ((dirtyFlags & 0x100040000000004L) != 0) {
                viewModelAudioOptionsVisibility = ((viewModel != null) ? viewModel.getAudioOptionsVisibility() : 0);
            }
        }
        // Applies the widths computed above through the view model's static width adapter; the
        // order of the five calls does not matter because each touches a different column.
        if ((dirtyFlags & 0x100000010000004L) != 0) {
            SettingsFragmentViewModel.setLayoutWidth((LinearLayout) this.settingsAccountOptions, accountOptionsWidth);
            SettingsFragmentViewModel.setLayoutWidth(this.settingsAudioOptions, audioOptionsWidth);
            SettingsFragmentViewModel.setLayoutWidth((LinearLayout) this.settingsHelpAboutOptions, helpAboutOptionsWidth);
            SettingsFragmentViewModel.setLayoutWidth((LinearLayout) this.settingsLegalOptions, legalOptionsWidth);
            SettingsFragmentViewModel.setLayoutWidth(this.settingsNewLegalOptions, newLegalOptionsWidth);
        }
        // The account column is typed as a View in the superclass, so it is cast to LinearLayout
        // to set its visibility.
        if ((dirtyFlags & 0x100000020000004L) != 0) {
            ((LinearLayout) this.settingsAccountOptions).setVisibility(viewModelAccountOptionsVisibility);
        }
        // Runs on a full rebind or a new view model. The included bindings receive the same view
        // model, and a null view model gives every listed option a null click listener, removing
        // earlier ones.
        if ((dirtyFlags & 0x100000000000004L) != 0) {
            this.settingsAccountOptionsLayout.setViewModel(viewModel);
            // The audio column takes the view model's own listener, unlike the options below,
            // which share the cached listener that forwards to the view model's onClick.
            this.settingsAudioOptions.setOnClickListener(viewModelOnClickListener);
            this.settingsHelpAboutOptionsLayout.setViewModel(viewModel);
            this.settingsLegalOptionsLayout.setViewModel(viewModel);
            this.settingsNewLegalOptionsLayout.setViewModel(viewModel);
            this.settingsNewPrivacyPolicyLayout.setViewModel(viewModel);
            this.settingsOptionAccount.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsOptionAudio.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsOptionHelpabout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // The old and new legal entries take their visibilities from two separate getters, so
            // either, both or neither may show.
            this.settingsOptionLegal.setVisibility(viewModelOldLegalVisible);
            this.settingsOptionLegal.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsOptionLegalNew.setVisibility(viewModelNewLegalVisible);
            this.settingsOptionLegalNew.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsOptionPureStream.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsOptionSpeedtest.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionCredit.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionDoNotSellMyData.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionFaq.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionLegalDocuments.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionLogout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionOptionalData.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionPrivacyPolicy.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionPromoTerms.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionPureStream.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionRedeem.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionResetpassword.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionSambatv.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionStarttest.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionSubscription.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionTerms.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionTermsOfUse.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionTransactionhistory.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.settingsSuboptionTroubleshoot.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        // The same focus listener is attached both to the audio column and to the audio option
        // through the view model's static adapter.
        if ((dirtyFlags & 0x100000000008004L) != 0) {
            BaseViewModel.onFocusChange(this.settingsAudioOptions, viewModelOnFocusChangeListener);
            BaseViewModel.onFocusChange(this.settingsOptionAudio, viewModelOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x100040000000004L) != 0) {
            this.settingsAudioOptions.setVisibility(viewModelAudioOptionsVisibility);
        }
        if ((dirtyFlags & 0x100080000000004L) != 0) {
            // The text is set first and then passed to the TalkBack helper with false as its last
            // argument.
            TextViewBindingAdapter.setText(this.settingsAudioOptionsDescription, viewModelAudioSubOptionDescriptionText);
            AccessibilityUtility.setTalkbackAccessibility(this.settingsAudioOptionsDescription, viewModelAudioSubOptionDescriptionText, false);
        }
        if ((dirtyFlags & 0x100000000000044L) != 0) {
            // The image is loaded through the view model's static helper, which receives null when
            // the view model is null.
            BaseViewModel.loadBackgroundImageIntoView(this.settingsBackground, viewModelBackgroundUrl);
        }
        if ((dirtyFlags & 0x100000000000104L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsEmailLayout, viewModelUserEmail, false);
            TextViewBindingAdapter.setText(this.settingsUserEmail, viewModelUserEmail);
        }
        if ((dirtyFlags & 0x100002000000004L) != 0) {
            ((LinearLayout) this.settingsHelpAboutOptions).setVisibility(viewModelHelpAboutOptionsVisibility);
        }
        if ((dirtyFlags & 0x100100000000004L) != 0) {
            ((LinearLayout) this.settingsLegalOptions).setVisibility(viewModelLegalOptionsVisibility);
        }
        if ((dirtyFlags & 0x102000000000004L) != 0) {
            this.settingsNewLegalOptions.setVisibility(viewModelNewLegalOptionsVisibility);
        }
        // The TalkBack call depends on both the account text (bit 9) and the shared boolean (bit
        // 10), while the TextView text below depends only on bit 9 and so uses the narrower mask
        // 0x204.
        if ((dirtyFlags & 0x100000000000604L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsOptionAccount, viewModelOptionAccountText, viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x100000000000204L) != 0) {
            TextViewBindingAdapter.setText(this.settingsOptionAccountText, viewModelOptionAccountText);
        }
        if ((dirtyFlags & 0x100000000000804L) != 0) {
            // setAlpha exists from API level 11, so the alpha is applied only on builds at that
            // level or above.
            if (getBuildSdkInt() >= 11) {
                this.settingsOptionAccountText.setAlpha(viewModelAccountOptionOpacity);
            }
        }
        if ((dirtyFlags & 0x100000000004404L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsOptionAudio, viewModelOptionAudioText, viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x100000000004004L) != 0) {
            TextViewBindingAdapter.setText(this.settingsOptionAudioText, viewModelOptionAudioText);
        }
        if ((dirtyFlags & 0x100000000010004L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.settingsOptionAudioText.setAlpha(viewModelAudioOptionOpacity);
            }
        }
        if ((dirtyFlags & 0x100000000001404L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsOptionHelpabout, viewModelOptionHelpAboutText, viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x100000000001004L) != 0) {
            TextViewBindingAdapter.setText(this.settingsOptionHelpaboutText, viewModelOptionHelpAboutText);
        }
        if ((dirtyFlags & 0x100000000002004L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.settingsOptionHelpaboutText.setAlpha(viewModelHelpAboutOptionOpacity);
            }
        }
        // The old and new legal entries share one text, one TalkBack description and, below, one
        // string on both TextViews.
        if ((dirtyFlags & 0x100000000020404L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsOptionLegal, viewModelOptionLegalText, viewModelBooleanTrue);
            AccessibilityUtility.setTalkbackAccessibility(this.settingsOptionLegalNew, viewModelOptionLegalText, viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x100000000020004L) != 0) {
            TextViewBindingAdapter.setText(this.settingsOptionLegalNewText, viewModelOptionLegalText);
            TextViewBindingAdapter.setText(this.settingsOptionLegalText, viewModelOptionLegalText);
        }
        if ((dirtyFlags & 0x100000008000004L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.settingsOptionLegalNewText.setAlpha(viewModelLegalNewOptionOpacity);
            }
        }
        if ((dirtyFlags & 0x100000000040004L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.settingsOptionLegalText.setAlpha(viewModelLegalOptionOpacity);
            }
        }
        // The description comes from StringManager rather than the view model, so only the shared
        // boolean (bit 10) and a rebind of the view model refresh it.
        if ((dirtyFlags & 0x100000000000404L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsOptionPureStream, StringManager.getString(StringManager.ID.pure_stream), viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x100000000080004L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.settingsOptionPureStreamImage.setAlpha(viewModelPureStreamOptionOpacity);
            }
        }
        // Bit 56 alone: these two values do not depend on the view model, so they are set only on
        // a full rebind.
        if ((dirtyFlags & 0x100000000000000L) != 0) {
            this.settingsOptionPureStreamText.setVisibility(View.GONE);
            TextViewBindingAdapter.setText(this.settingsSuboptionTroubleshootText, StringManager.getString(StringManager.ID.troubleshooting));
        }
        if ((dirtyFlags & 0x100000000800004L) != 0) {
            this.settingsOptionSpeedtest.setVisibility(speedTestOptionVisibility);
        }
        if ((dirtyFlags & 0x100000000400404L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsOptionSpeedtest, viewModelOptionSpeedTestText, viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x100000001000004L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.settingsOptionSpeedtestText.setAlpha(viewModelSpeedTestOptionOpacity);
            }
        }
        // The speed test TextView text uses mask 0x400004 without bit 10, since the shared boolean
        // matters only to the TalkBack call above.
        if ((dirtyFlags & 0x100000000400004L) != 0) {
            TextViewBindingAdapter.setText(this.settingsOptionSpeedtestText, viewModelOptionSpeedTestText);
        }
        if ((dirtyFlags & 0x100020000000004L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionContactText, viewModelSubOptionContactText);
        }
        if ((dirtyFlags & 0x100000200000004L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionCredit, viewModelSubOptionCreditText, false);
            TextViewBindingAdapter.setText(this.settingsSuboptionCreditText, viewModelSubOptionCreditText);
        }
        if ((dirtyFlags & 0x120000000000004L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionDoNotSellMyData, viewModelSubOptionDoNotSellMyDataText, false);
            TextViewBindingAdapter.setText(this.settingsSuboptionDoNotSellMyDataText, viewModelSubOptionDoNotSellMyDataText);
        }
        if ((dirtyFlags & 0x100004000000004L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionFaqText, viewModelSubOptionFaqText);
        }
        if ((dirtyFlags & 0x104000000000004L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionLegalDocuments, viewModelSubOptionLegalDocumentsText, false);
            TextViewBindingAdapter.setText(this.settingsSuboptionLegalDocumentsText, viewModelSubOptionLegalDocumentsText);
        }
        if ((dirtyFlags & 0x100001000000004L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionLogoutText, viewModelSubOptionLogoutText);
        }
        if ((dirtyFlags & 0x100010000000004L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionOpensourceText, viewModelSubOptionOpenSourceText);
        }
        // The optional data entry's visibility and its text come from separate getters with
        // separate bits (52 and 51), so each can change alone.
        if ((dirtyFlags & 0x110000000000004L) != 0) {
            this.settingsSuboptionOptionalData.setVisibility(viewModelSupportDataOptionVisibility);
        }
        if ((dirtyFlags & 0x108000000000004L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionOptionalData, viewModelSubOptionOptionalDataText, false);
            TextViewBindingAdapter.setText(this.settingsSuboptionOptionalDataText, viewModelSubOptionOptionalDataText);
        }
        if ((dirtyFlags & 0x180000000000004L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionPrivacyPolicy, viewModelSubOptionPrivacyText, false);
            TextViewBindingAdapter.setText(this.settingsSuboptionPrivacyPolicyText, viewModelSubOptionPrivacyText);
        }
        if ((dirtyFlags & 0x100800000000004L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionPromoTerms, viewModelSubOptionPromoTermsText, false);
            TextViewBindingAdapter.setText(this.settingsSuboptionPromoTermsText, viewModelSubOptionPromoTermsText);
        }
        // An int visibility from the view model, so a null view model leaves the pure stream
        // sub-option visible.
        if ((dirtyFlags & 0x100000000200004L) != 0) {
            this.settingsSuboptionPureStream.setVisibility(viewModelPureStreamOptionsVisibility);
        }
        // Unlike most sub-options, which pass false, pure stream and start test pass the shared
        // boolean, which is why their text getters also test bit 10.
        if ((dirtyFlags & 0x100000000100404L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionPureStream, viewModelSubOptionPureStreamText, viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x100000000100004L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionPureStreamText, viewModelSubOptionPureStreamText);
        }
        if ((dirtyFlags & 0x100000080000004L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionRedeem, viewModelSubOptionRedeemText, false);
            TextViewBindingAdapter.setText(this.settingsSuboptionRedeemText, viewModelSubOptionRedeemText);
        }
        // Uses the VISIBLE or GONE value derived from the reset password boolean earlier in the
        // pass.
        if ((dirtyFlags & 0x100000400000004L) != 0) {
            this.settingsSuboptionResetpassword.setVisibility(resetPasswordVisibility);
        }
        if ((dirtyFlags & 0x100000800000004L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionResetpasswordText, viewModelSubOptionResetPasswordText);
        }
        if ((dirtyFlags & 0x101000000000004L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionSambatv, viewModelSubOptionSambaTvText, false);
            TextViewBindingAdapter.setText(this.settingsSuboptionSambatvText, viewModelSubOptionSambaTvText);
        }
        if ((dirtyFlags & 0x100000004000004L) != 0) {
            this.settingsSuboptionStarttest.setVisibility(viewModelSpeedTestOptionsVisibility);
        }
        if ((dirtyFlags & 0x100000002000404L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionStarttest, viewModelSubOptionStartTestText, viewModelBooleanTrue);
        }
        if ((dirtyFlags & 0x100000002000004L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionStarttestText, viewModelSubOptionStartTestText);
        }
        if ((dirtyFlags & 0x100000100000004L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionSubscription, viewModelSubOptionSubscriptionText, false);
            TextViewBindingAdapter.setText(this.settingsSuboptionSubscriptionText, viewModelSubOptionSubscriptionText);
        }
        if ((dirtyFlags & 0x100200000000004L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionTerms, viewModelSubOptionTermsText, false);
            TextViewBindingAdapter.setText(this.settingsSuboptionTermsText, viewModelSubOptionTermsText);
        }
        if ((dirtyFlags & 0x100400000000004L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionTermsOfUse, viewModelSubOptionTermsOfUseText, false);
            TextViewBindingAdapter.setText(this.settingsSuboptionTermsOfUseText, viewModelSubOptionTermsOfUseText);
        }
        if ((dirtyFlags & 0x100000040000004L) != 0) {
            AccessibilityUtility.setTalkbackAccessibility(this.settingsSuboptionTransactionhistory, viewModelTransactionHistoryText, false);
            TextViewBindingAdapter.setText(this.settingsSuboptionTransactionhistoryText, viewModelTransactionHistoryText);
        }
        if ((dirtyFlags & 0x100008000000004L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionVersionText, viewModelSubOptionVersionText);
        }
        if ((dirtyFlags & 0x100000000000084L) != 0) {
            TextViewBindingAdapter.setText(this.settingsTitle, viewModelSettingsTitleText);
            AccessibilityUtility.setTalkbackAccessibility(this.settingsTitle, viewModelSettingsTitleText, false);
        }
        // The icon's visibility follows only the territory check read earlier in this pass.
        if ((dirtyFlags & 0x140000000000004L) != 0) {
            this.settingsYourPrivacyChoicesIcon.setVisibility(privacyChoicesIconVisibility);
        }
        // The included bindings run after this binding's setters, so on a pass that handed them a
        // new view model at the start of the apply phase they bind against it at once.
        executeBindingsOn(settingsAccountOptionsLayout);
        executeBindingsOn(settingsHelpAboutOptionsLayout);
        executeBindingsOn(settingsLegalOptionsLayout);
        executeBindingsOn(settingsNewLegalOptionsLayout);
        executeBindingsOn(settingsNewPrivacyPolicyLayout);
    }

    /**
     * Click listener shared by most option views; it forwards each click, with the clicked view,
     * to the view model it was last given through setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SettingsFragmentViewModel value;
        /**
         * Returns null for a null view model, so a caller that installs the result attaches no
         * listener instead of one that forwards nowhere.
         */
        public OnClickListenerImpl setValue(SettingsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
