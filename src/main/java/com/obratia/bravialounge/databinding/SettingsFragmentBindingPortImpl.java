/*
 * Keeps the views of a settings screen in step with a SettingsFragmentViewModel by tracking
 * pending changes as bits in one long mask. Construction locates 58 view slots, attaches three
 * included option bindings, clears the lookup tags and schedules a full bind. setViewModel and the
 * change callbacks routed through onFieldChange each OR a bit into mDirtyFlags under the instance
 * lock. executeBindings later takes and clears that mask, calls only the view-model getters whose
 * masks match, applies their results to views, and then runs the included bindings. The three
 * included bindings share this binding's view model, lifecycle owner, invalidation and
 * pending-binding checks.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.BR;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel;

/**
 * Passes the located views to SettingsFragmentBinding by constructor position. Every argument
 * given as null here is a base-class view that this layout variant does not supply, so code that
 * reaches those fields through this binding gets null.
 */
public class SettingsFragmentBindingPortImpl extends SettingsFragmentBinding {

    /**
     * Records which binding slots are containers of included layouts and which slots receive the
     * included bindings. mapBindings reads it when it fills the slot array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slot indexes for the views that mapBindings finds by id rather than by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One listener instance reused across binding passes. executeBindings creates it on first use
     * and afterwards only swaps the view model it forwards to.
     */
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bit layout: 0x1, 0x2, 0x4, 0x8 and 0x20 come from changes to bound objects, 0x10 means the
     * view model was replaced, 0x40 through 0x800000000 each mark one view-model property, and
     * 0x1000000000 means a full rebind. Starting at -1 sets every bit until the constructor's
     * invalidateAll narrows it to the full-rebind bit alone.
     */
    private long mDirtyFlags = -1L;

    static {
        // 58 slots, indexes 0 to 57. This count must match the 58 passed to mapBindings in the
        // public constructor.
        sIncludes = new IncludedLayouts(58);
        // Slot 50 is the container that holds the included account options layout, and that
        // layout's binding lands in slot 53. The next two calls follow the same pattern: container
        // 49 feeds binding slot 52, and container 51 feeds binding slot 54.
        sIncludes.setIncludes(
                50, new String[]{"settings_account_options"}, new int[]{53}, new int[]{com.obratia.bravialounge.R.layout.settings_account_options});
        sIncludes.setIncludes(
                49, new String[]{"settings_help_about_options"}, new int[]{52}, new int[]{com.obratia.bravialounge.R.layout.settings_help_about_options});
        sIncludes.setIncludes(
                51, new String[]{"settings_legal_options"}, new int[]{54}, new int[]{com.obratia.bravialounge.R.layout.settings_legal_options});
        // The views found by id take the top slots 55 to 57, above the included bindings at 52 to
        // 54.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obratia.bravialounge.R.id.settings_dont_sell_data_title_container, 57);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.settings_email_layout, 55);
        sViewsWithIds.put(com.obratia.bravialounge.R.id.settings_profile_icon, 56);
    }

    // constructors
    public SettingsFragmentBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 58-entry array, placing each
        // tagged view, each id-mapped view and each included binding at its slot index. The
        // private constructor then casts those entries to their expected types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    private SettingsFragmentBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, which matches local field ids 0 to 5
        // handled in onFieldChange. Each cast must match the real view type at that slot, or
        // construction throws ClassCastException. Argument order must match the base constructor
        // exactly.
        super(bindingComponent, root, 6, (RelativeLayout) bindings[50], null, (SettingsAccountOptionsBinding) bindings[53], null, null,
                null, (RecyclerView) bindings[35], null, null, (LinearLayout) bindings[57], (LinearLayout) bindings[55], null,
                (RelativeLayout) bindings[49], null, (SettingsHelpAboutOptionsBinding) bindings[52], null, (RelativeLayout) bindings[51],
                null, (SettingsLegalOptionsBinding) bindings[54], null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, (RelativeLayout) bindings[46],
                (LinearLayout) bindings[5], (RelativeLayout) bindings[0], (LinearLayout) bindings[22], (LinearLayout) bindings[38],
                (RelativeLayout) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[33], (TextView) bindings[34],
                (RelativeLayout) bindings[20], (TextView) bindings[21], (RelativeLayout) bindings[36], (TextView) bindings[37],
                (RelativeLayout) bindings[1], (RelativeLayout) bindings[29], (TextView) bindings[30], (RelativeLayout) bindings[12],
                (TextView) bindings[13], (RelativeLayout) bindings[43], (TextView) bindings[44], (RelativeLayout) bindings[23],
                (TextView) bindings[24], (RelativeLayout) bindings[39], (TextView) bindings[40], (RelativeLayout) bindings[18],
                (TextView) bindings[19], (RelativeLayout) bindings[27], (TextView) bindings[28], (RelativeLayout) bindings[41],
                (TextView) bindings[42], (RelativeLayout) bindings[14], (TextView) bindings[15], (RelativeLayout) bindings[16],
                (TextView) bindings[17], (RelativeLayout) bindings[10], (TextView) bindings[11], (RelativeLayout) bindings[25],
                (TextView) bindings[26], (RelativeLayout) bindings[48], (ImageView) bindings[56], null, null, null, null, null, null,
                null, null, null, null, null, null, (RelativeLayout) bindings[6], (TextView) bindings[7], null, null, null, null,
                null, null, (TextView) bindings[47], null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, (RelativeLayout) bindings[8], (TextView) bindings[9],
                (RelativeLayout) bindings[31], (TextView) bindings[32], null, null, null, (TextView) bindings[2], (ImageView) bindings[45]);
        // Clearing the tags that mapBindings used to find views leaves getTag free for the app, so
        // any code calling getTag on these views sees null rather than a layout marker.
        this.settingsAccountLayout.setTag(null);
        // Registers this binding as the container of the included binding, so rebind requests from
        // the included binding go through this one.
        setContainedBinding(this.settingsAccountOptionsLayout);
        this.settingsAudioSuboptionsRecyclerView.setTag(null);
        this.settingsHelpAboutLayout.setTag(null);
        setContainedBinding(this.settingsHelpAboutOptionsLayout);
        this.settingsLegalLayout.setTag(null);
        setContainedBinding(this.settingsLegalOptionsLayout);
        this.settingsPortNewSuboptionPrivacyPolicy.setTag(null);
        this.settingsPortraitAccountOptions.setTag(null);
        this.settingsPortraitFragmentContainer.setTag(null);
        this.settingsPortraitHelpAboutOptions.setTag(null);
        this.settingsPortraitLegalOptions.setTag(null);
        this.settingsPortraitOptionAccount.setTag(null);
        this.settingsPortraitOptionAccountText.setTag(null);
        this.settingsPortraitOptionAudio.setTag(null);
        this.settingsPortraitOptionAudioText.setTag(null);
        this.settingsPortraitOptionHelpabout.setTag(null);
        this.settingsPortraitOptionHelpaboutText.setTag(null);
        this.settingsPortraitOptionLegal.setTag(null);
        this.settingsPortraitOptionLegalText.setTag(null);
        this.settingsPortraitPrimaryOptionsLayout.setTag(null);
        this.settingsPortraitSuboptionContact.setTag(null);
        this.settingsPortraitSuboptionContactText.setTag(null);
        this.settingsPortraitSuboptionCredit.setTag(null);
        this.settingsPortraitSuboptionCreditText.setTag(null);
        this.settingsPortraitSuboptionDoNotSellMyData.setTag(null);
        this.settingsPortraitSuboptionDoNotSellMyDataText.setTag(null);
        this.settingsPortraitSuboptionFaq.setTag(null);
        this.settingsPortraitSuboptionFaqText.setTag(null);
        this.settingsPortraitSuboptionLegalDocuments.setTag(null);
        this.settingsPortraitSuboptionLegalDocumentsText.setTag(null);
        this.settingsPortraitSuboptionLogout.setTag(null);
        this.settingsPortraitSuboptionLogoutText.setTag(null);
        this.settingsPortraitSuboptionOpensource.setTag(null);
        this.settingsPortraitSuboptionOpensourceText.setTag(null);
        this.settingsPortraitSuboptionOptionalData.setTag(null);
        this.settingsPortraitSuboptionOptionalDataText.setTag(null);
        this.settingsPortraitSuboptionRedeem.setTag(null);
        this.settingsPortraitSuboptionRedeemText.setTag(null);
        this.settingsPortraitSuboptionResetpassword.setTag(null);
        this.settingsPortraitSuboptionResetpasswordText.setTag(null);
        this.settingsPortraitSuboptionSubscription.setTag(null);
        this.settingsPortraitSuboptionSubscriptionText.setTag(null);
        this.settingsPortraitSuboptionVersion.setTag(null);
        this.settingsPortraitSuboptionVersionText.setTag(null);
        this.settingsPortraitTertiaryOptionsLayout.setTag(null);
        this.settingsSuboptionNotification.setTag(null);
        this.settingsSuboptionNotificationText.setTag(null);
        this.settingsSuboptionPrivacyPolicyText.setTag(null);
        this.settingsSuboptionTransactionhistory.setTag(null);
        this.settingsSuboptionTransactionhistoryText.setTag(null);
        this.settingsSuboptionTroubleshoot.setTag(null);
        this.settingsSuboptionTroubleshootText.setTag(null);
        this.settingsUserEmail.setTag(null);
        this.settingsYourPrivacyChoicesIcon.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first pass. Because every read and apply mask contains the full-rebind
        // bit, that pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which leaves only the full-rebind bit set. That is enough,
            // because bit 0x1000000000 is part of every mask tested in executeBindings.
            mDirtyFlags = 68719476736L;
        }
        // Included bindings are invalidated here too, so the next pass also fully rebinds them
        // through executeBindingsOn at the end of executeBindings.
        this.settingsHelpAboutOptionsLayout.invalidateAll();
        this.settingsAccountOptionsLayout.invalidateAll();
        this.settingsLegalOptionsLayout.invalidateAll();
        // Only requests a pass; the views are not touched until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left in the mask, including bits from bound-object changes, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also makes this binding report pending, because
        // executeBindings runs those bindings as its last step.
        if (settingsHelpAboutOptionsLayout.hasPendingBindings()) {
            return true;
        }
        if (settingsAccountOptionsLayout.hasPendingBindings()) {
            return true;
        }
        if (settingsLegalOptionsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 726 is the only variable id this layout accepts, and it is the same id setViewModel
        // announces through notifyPropertyChanged. For any other id, variableSet turns false so
        // the caller learns that this layout has no such variable.
        if (726 == variableId) {
            setViewModel((SettingsFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsFragmentViewModel ViewModel) {
        // Local field id 4 stops observing the previous view model and starts observing this one.
        // From then on, its property change callbacks arrive in onFieldChange case 4 and are
        // handled by onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is part of every read and apply mask except the troubleshoot text's, so
            // replacing the view model refreshes every view-model-driven view and re-attaches the
            // listener and model to the included bindings.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its view-model variable changed, using the same 726
        // accepted by setVariable.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to each included binding so they all observe under the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.settingsHelpAboutOptionsLayout.setLifecycleOwner(lifecycleOwner);
        this.settingsAccountOptionsLayout.setLifecycleOwner(lifecycleOwner);
        this.settingsLegalOptionsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by the local field id it was registered under. Ids not listed
        // here return false, which means no rebind is requested for that change.
        switch (localFieldId) {
            case 0:
                return onChangeSettingsNewLegalOptionsLayout((com.obratia.bravialounge.databinding.SettingsNewLegalOptionsBinding) object, fieldId);
            case 1:
                return onChangeSettingsAccountOptionsLayout((com.obratia.bravialounge.databinding.SettingsAccountOptionsBinding) object, fieldId);
            case 2:
                return onChangeSettingsHelpAboutOptionsLayout((com.obratia.bravialounge.databinding.SettingsHelpAboutOptionsBinding) object, fieldId);
            case 3:
                return onChangeSettingsLegalOptionsLayout((com.obratia.bravialounge.databinding.SettingsLegalOptionsBinding) object, fieldId);
            case 4:
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) object, fieldId);
            case 5:
                return onChangeSettingsNewPrivacyPolicyLayout((com.obratia.bravialounge.databinding.SettingsNewPrivacyPolicyBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSettingsNewLegalOptionsLayout(com.obratia.bravialounge.databinding.SettingsNewLegalOptionsBinding SettingsNewLegalOptionsLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. A callback for a single property of
        // that object returns false and leaves the mask unchanged. The three following handlers
        // apply the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettingsAccountOptionsLayout(com.obratia.bravialounge.databinding.SettingsAccountOptionsBinding SettingsAccountOptionsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettingsHelpAboutOptionsLayout(com.obratia.bravialounge.databinding.SettingsHelpAboutOptionsBinding SettingsHelpAboutOptionsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettingsLegalOptionsLayout(com.obratia.bravialounge.databinding.SettingsLegalOptionsBinding SettingsLegalOptionsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Turns each observed property id into its own mask bit, so that one property change re-reads
     * and re-applies only the views tied to that bit. Example: id 469 sets 0x40, and in
     * executeBindings only mask 0x1000000050 contains 0x40, so the pass calls
     * getPortraitPrimarySettingsLayoutVisible and sets the primary options layout visibility, with
     * no other getter run.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x10, the same bit as setViewModel, so every
        // view-model-driven view is refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 469) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 713) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 387) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 526) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 373) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 698) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 628) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 613) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 624) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 552) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 625) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 617) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 392) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 263) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 615) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 631) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 619) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 612) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 388) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId == 395) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        } else if (fieldId == 309) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        } else if (fieldId == 616) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        } else if (fieldId == 642) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        } else if (fieldId == 620) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        } else if (fieldId == 614) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        } else if (fieldId == 711) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        } else if (fieldId == 621) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        } else if (fieldId == 474) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        // Property ids not listed above return false, and those changes trigger no rebind.
        return false;
    }

    /**
     * Sets bit 0x20 on a whole-object change, the same way as the other bound-object handlers.
     */
    private boolean onChangeSettingsNewPrivacyPolicyLayout(com.obratia.bravialounge.databinding.SettingsNewPrivacyPolicyBinding SettingsNewPrivacyPolicyLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it in one locked step. A change that arrives
        // while this pass is running sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model is null: texts become null, visibilities read as ints
        // become 0, which is View.VISIBLE, and visibilities derived from booleans become
        // View.GONE.
        int accountOptionsLayoutVisibility = 0;
        // The view model is read once, so the whole pass works with the same instance even if
        // setViewModel is called meanwhile.
        com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel viewModel = mViewModel;
        java.lang.String userEmail = null;
        boolean isUsTerritory = false;
        java.lang.String subOptionCreditText = null;
        java.lang.String optionAudioText = null;
        java.lang.String subOptionResetPasswordText = null;
        java.lang.String subOptionContactText = null;
        java.lang.String subOptionDoNotSellMyDataText = null;
        int subOptionDataManageVisibility = 0;
        int pushNotificationsVisibility = 0;
        java.lang.String optionAccountText = null;
        java.lang.String subOptionOptionalDataText = null;
        java.lang.String subOptionVersionText = null;
        java.lang.String subOptionLegalDocumentsText = null;
        java.lang.String subOptionSubscriptionText = null;
        int legalOptionsLayoutVisibility = 0;
        int supportDataOptionVisibility = 0;
        java.lang.String subOptionFaqText = null;
        java.lang.String notificationsText = null;
        int yourPrivacyChoicesVisibility = 0;
        java.lang.String subOptionTransactionHistoryText = null;
        java.lang.String optionLegalText = null;
        java.lang.String subOptionOpenSourceText = null;
        int resetPasswordOptionVisibility = 0;
        java.lang.String subOptionPrivacyText = null;
        int helpAboutOptionsLayoutVisibility = 0;
        java.lang.String optionHelpAboutText = null;
        int audioLayoutVisibility = 0;
        java.lang.String subOptionRedeemText = null;
        java.lang.String subOptionLogoutText = null;
        int portraitPrimarySettingsLayoutVisibility = 0;
        int portraitTertiarySettingsLayoutVisibility = 0;
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListenerValue = null;


        // Every read mask has the form full-rebind bit | 0x10 | one property bit. Here 0x200000000
        // is the property bit. The inner test repeats the outer mask, so inside this block the
        // value always comes from the view model, or false when it is null.
        if ((dirtyFlags & 0x1200000010L) != 0) {
            // read viewModel.isUsTerritory
            isUsTerritory = ((dirtyFlags & 0x1200000010L) != 0) ? (viewModel != null ? viewModel.isUsTerritory() : false) : false;
            // Example: a null view model gives isUsTerritory false, so the privacy-choices icon
            // becomes GONE.
            yourPrivacyChoicesVisibility = isUsTerritory ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1000000090L) != 0) {
            // read viewModel.userEmail
            userEmail = ((dirtyFlags & 0x1000000090L) != 0) ? (viewModel != null ? viewModel.getUserEmail() : null) : null;
        }
        if ((dirtyFlags & 0x1000008010L) != 0) {
            // read viewModel.subOptionRedeemText
            subOptionRedeemText = ((dirtyFlags & 0x1000008010L) != 0) ? (viewModel != null ? viewModel.getSubOptionRedeemText() : null) : null;
        }
        if ((dirtyFlags & 0x1000000110L) != 0) {
            // read viewModel.optionAccountText
            optionAccountText = ((dirtyFlags & 0x1000000110L) != 0) ? (viewModel != null ? viewModel.getOptionAccountText() : null) : null;
        }
        // Visibilities read as int go straight to setVisibility, so each such getter must return
        // one of View.VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0x1000000050L) != 0) {
            // read viewModel.portraitPrimarySettingsLayoutVisible
            portraitPrimarySettingsLayoutVisibility = ((dirtyFlags & 0x1000000050L) != 0) ? (viewModel != null ? viewModel.getPortraitPrimarySettingsLayoutVisible() : 0) : 0;
        }
        if ((dirtyFlags & 0x1008000010L) != 0) {
            // read viewModel.optionLegalText
            optionLegalText = ((dirtyFlags & 0x1008000010L) != 0) ? (viewModel != null ? viewModel.getOptionLegalText() : null) : null;
        }
        if ((dirtyFlags & 0x1800000010L) != 0) {
            // read viewModel.portraitTertiarySettingsLayoutVisible
            portraitTertiarySettingsLayoutVisibility = ((dirtyFlags & 0x1800000010L) != 0) ? (viewModel != null ? viewModel.getPortraitTertiarySettingsLayoutVisible() : 0) : 0;
        }
        if ((dirtyFlags & 0x1000020010L) != 0) {
            // read viewModel.subOptionResetPasswordText
            subOptionResetPasswordText = ((dirtyFlags & 0x1000020010L) != 0) ? (viewModel != null ? viewModel.getSubOptionResetPasswordText() : null) : null;
        }
        if ((dirtyFlags & 0x1000000410L) != 0) {
            // read viewModel.pushNotificationSubOptionVisible
            pushNotificationsVisibility = ((dirtyFlags & 0x1000000410L) != 0) ? (((viewModel != null) ? viewModel.getPushNotificationSubOptionVisible() : false) ? View.VISIBLE : View.GONE) : View.GONE;
        }
        if ((dirtyFlags & 0x1400000010L) != 0) {
            // read viewModel.subOptionPrivacyText
            subOptionPrivacyText = ((dirtyFlags & 0x1400000010L) != 0) ? (viewModel != null ? viewModel.getSubOptionPrivacyText() : null) : null;
        }
        if ((dirtyFlags & 0x1080000010L) != 0) {
            // read viewModel.subOptionOptionalDataText
            subOptionOptionalDataText = ((dirtyFlags & 0x1080000010L) != 0) ? (viewModel != null ? viewModel.getSubOptionOptionalDataText() : null) : null;
        }
        if ((dirtyFlags & 0x1000800010L) != 0) {
            // read viewModel.subOptionOpenSourceText
            subOptionOpenSourceText = ((dirtyFlags & 0x1000800010L) != 0) ? (viewModel != null ? viewModel.getSubOptionOpenSourceText() : null) : null;
        }
        if ((dirtyFlags & 0x1004000010L) != 0) {
            // read viewModel.audioOptionsVisibility
            audioLayoutVisibility = ((dirtyFlags & 0x1004000010L) != 0) ? (viewModel != null ? viewModel.getAudioOptionsVisibility() : 0) : 0;
        }
        if ((dirtyFlags & 0x1000100010L) != 0) {
            // read viewModel.helpAboutOptionsVisibility
            helpAboutOptionsLayoutVisibility = ((dirtyFlags & 0x1000100010L) != 0) ? (viewModel != null ? viewModel.getHelpAboutOptionsVisibility() : 0) : 0;
        }
        if ((dirtyFlags & 0x1000400010L) != 0) {
            // read viewModel.subOptionVersionText
            subOptionVersionText = ((dirtyFlags & 0x1000400010L) != 0) ? (viewModel != null ? viewModel.getSubOptionVersionText() : null) : null;
        }
        if ((dirtyFlags & 0x1020000010L) != 0) {
            // read viewModel.subOptionLegalDocumentsText
            subOptionLegalDocumentsText = ((dirtyFlags & 0x1020000010L) != 0) ? (viewModel != null ? viewModel.getSubOptionLegalDocumentsText() : null) : null;
        }
        if ((dirtyFlags & 0x1000040010L) != 0) {
            // read viewModel.subOptionLogoutText
            subOptionLogoutText = ((dirtyFlags & 0x1000040010L) != 0) ? (viewModel != null ? viewModel.getSubOptionLogoutText() : null) : null;
        }
        if ((dirtyFlags & 0x1000000210L) != 0) {
            // read viewModel.accountOptionsVisibility
            accountOptionsLayoutVisibility = ((dirtyFlags & 0x1000000210L) != 0) ? (viewModel != null ? viewModel.getAccountOptionsVisibility() : 0) : 0;
        }
        if ((dirtyFlags & 0x1010000010L) != 0) {
            // read viewModel.legalOptionsVisibility
            legalOptionsLayoutVisibility = ((dirtyFlags & 0x1010000010L) != 0) ? (viewModel != null ? viewModel.getLegalOptionsVisibility() : 0) : 0;
        }
        if ((dirtyFlags & 0x1000004010L) != 0) {
            // read viewModel.subOptionCreditText
            subOptionCreditText = ((dirtyFlags & 0x1000004010L) != 0) ? (viewModel != null ? viewModel.getSubOptionCreditText() : null) : null;
        }
        if ((dirtyFlags & 0x1000000810L) != 0) {
            // read viewModel.notificationsText
            notificationsText = ((dirtyFlags & 0x1000000810L) != 0) ? (viewModel != null ? viewModel.getNotificationsText() : null) : null;
        }
        // Mask 0x1000000010 has no property bit. The data-management visibility and the click
        // listener are recomputed only when the view model is replaced or on a full rebind, never
        // after a single property change.
        if ((dirtyFlags & 0x1000000010L) != 0) {
            // read viewModel.dataManagementVisibility
            subOptionDataManageVisibility = ((dirtyFlags & 0x1000000010L) != 0) ? (viewModel != null ? viewModel.getDataManagementVisibility() : 0) : 0;

            // Reuses the cached listener and points it at the current view model. With a null view
            // model this block is skipped, the local listener stays null, and the apply step then
            // clears every row's listener.
            if (viewModel != null) {
                // read viewModel::onClick
                viewModelOnClickAndroidViewViewOnClickListenerValue = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x1100000010L) != 0) {
            // read viewModel.subOptionDoNotSellMyDataText
            subOptionDoNotSellMyDataText = ((dirtyFlags & 0x1100000010L) != 0) ? (viewModel != null ? viewModel.getSubOptionDoNotSellMyDataText() : null) : null;
        }
        if ((dirtyFlags & 0x1040000010L) != 0) {
            // read viewModel.supportDataOptionVisibility
            supportDataOptionVisibility = ((dirtyFlags & 0x1040000010L) != 0) ? (viewModel != null ? viewModel.getSupportDataOptionVisibility() : 0) : 0;
        }
        if ((dirtyFlags & 0x1000001010L) != 0) {
            // read viewModel.transactionHistoryText
            subOptionTransactionHistoryText = ((dirtyFlags & 0x1000001010L) != 0) ? (viewModel != null ? viewModel.getTransactionHistoryText() : null) : null;
        }
        if ((dirtyFlags & 0x1000010010L) != 0) {
            // read viewModel.resetPasswordButtonVisible
            resetPasswordOptionVisibility = ((dirtyFlags & 0x1000010010L) != 0) ? (((viewModel != null) ? viewModel.getResetPasswordButtonVisible() : false) ? View.VISIBLE : View.GONE) : View.GONE;
        }
        if ((dirtyFlags & 0x1002000010L) != 0) {
            // read viewModel.optionAudioText
            optionAudioText = ((dirtyFlags & 0x1002000010L) != 0) ? (viewModel != null ? viewModel.getOptionAudioText() : null) : null;
        }
        if ((dirtyFlags & 0x1001000010L) != 0) {
            // read viewModel.subOptionContactText
            subOptionContactText = ((dirtyFlags & 0x1001000010L) != 0) ? (viewModel != null ? viewModel.getSubOptionContactText() : null) : null;
        }
        if ((dirtyFlags & 0x1000200010L) != 0) {
            // read viewModel.subOptionFaqText
            subOptionFaqText = ((dirtyFlags & 0x1000200010L) != 0) ? (viewModel != null ? viewModel.getSubOptionFaqText() : null) : null;
        }
        if ((dirtyFlags & 0x1000080010L) != 0) {
            // read viewModel.optionHelpAboutText
            optionHelpAboutText = ((dirtyFlags & 0x1000080010L) != 0) ? (viewModel != null ? viewModel.getOptionHelpAboutText() : null) : null;
        }
        if ((dirtyFlags & 0x1000002010L) != 0) {
            // read viewModel.subOptionSubscriptionText
            subOptionSubscriptionText = ((dirtyFlags & 0x1000002010L) != 0) ? (viewModel != null ? viewModel.getSubOptionSubscriptionText() : null) : null;
        }

        // Apply phase. Each view update uses the same mask as the read that produced its value, so
        // a view is only touched when its value was freshly computed in this pass.
        if ((dirtyFlags & 0x1800000010L) != 0) {
            this.settingsPortraitTertiaryOptionsLayout.setVisibility(portraitTertiarySettingsLayoutVisibility);
        }
        if ((dirtyFlags & 0x1000000210L) != 0) {
            // One account visibility value controls two containers at once.
            this.settingsAccountLayout.setVisibility(accountOptionsLayoutVisibility);
            this.settingsPortraitAccountOptions.setVisibility(accountOptionsLayoutVisibility);
        }
        if ((dirtyFlags & 0x1000000010L) != 0) {
            // The included bindings get the new view model here, before executeBindingsOn runs
            // them at the end of this method.
            this.settingsAccountOptionsLayout.setViewModel(viewModel);
            this.settingsHelpAboutOptionsLayout.setViewModel(viewModel);
            this.settingsLegalOptionsLayout.setViewModel(viewModel);
            // Every clickable row shares one listener, so a click on any of them goes to the view
            // model's onClick with the clicked view. That method has to tell the rows apart by the
            // view it receives.
            this.settingsPortNewSuboptionPrivacyPolicy.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitOptionAccount.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitOptionAudio.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitOptionHelpabout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitOptionLegal.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitSuboptionContact.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitSuboptionCredit.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitSuboptionDoNotSellMyData.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            // The do-not-sell row's visibility is applied in the same step as the listeners
            // because both use the view-model-only mask.
            this.settingsPortraitSuboptionDoNotSellMyData.setVisibility(subOptionDataManageVisibility);
            this.settingsPortraitSuboptionFaq.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitSuboptionLegalDocuments.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitSuboptionLogout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitSuboptionOpensource.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitSuboptionOptionalData.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitSuboptionRedeem.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitSuboptionResetpassword.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitSuboptionSubscription.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsPortraitSuboptionVersion.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsSuboptionNotification.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsSuboptionTransactionhistory.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
            this.settingsSuboptionTroubleshoot.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x1004000010L) != 0) {
            // The audio suboptions list is only shown or hidden here. Its contents are not bound
            // by this class.
            this.settingsAudioSuboptionsRecyclerView.setVisibility(audioLayoutVisibility);
        }
        if ((dirtyFlags & 0x1000100010L) != 0) {
            this.settingsHelpAboutLayout.setVisibility(helpAboutOptionsLayoutVisibility);
            this.settingsPortraitHelpAboutOptions.setVisibility(helpAboutOptionsLayoutVisibility);
        }
        if ((dirtyFlags & 0x1010000010L) != 0) {
            this.settingsLegalLayout.setVisibility(legalOptionsLayoutVisibility);
            this.settingsPortraitLegalOptions.setVisibility(legalOptionsLayoutVisibility);
        }
        if ((dirtyFlags & 0x1000000110L) != 0) {
            // The text setters use TextViewBindingAdapter.setText rather than setting the text
            // directly. A null value from a null view model is passed to it as is.
            TextViewBindingAdapter.setText(this.settingsPortraitOptionAccountText, optionAccountText);
        }
        if ((dirtyFlags & 0x1002000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitOptionAudioText, optionAudioText);
        }
        if ((dirtyFlags & 0x1000080010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitOptionHelpaboutText, optionHelpAboutText);
        }
        if ((dirtyFlags & 0x1008000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitOptionLegalText, optionLegalText);
        }
        if ((dirtyFlags & 0x1000000050L) != 0) {
            this.settingsPortraitPrimaryOptionsLayout.setVisibility(portraitPrimarySettingsLayoutVisibility);
        }
        if ((dirtyFlags & 0x1001000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitSuboptionContactText, subOptionContactText);
        }
        if ((dirtyFlags & 0x1000004010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitSuboptionCreditText, subOptionCreditText);
        }
        if ((dirtyFlags & 0x1100000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitSuboptionDoNotSellMyDataText, subOptionDoNotSellMyDataText);
        }
        if ((dirtyFlags & 0x1000200010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitSuboptionFaqText, subOptionFaqText);
        }
        if ((dirtyFlags & 0x1020000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitSuboptionLegalDocumentsText, subOptionLegalDocumentsText);
        }
        if ((dirtyFlags & 0x1000040010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitSuboptionLogoutText, subOptionLogoutText);
        }
        if ((dirtyFlags & 0x1000800010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitSuboptionOpensourceText, subOptionOpenSourceText);
        }
        if ((dirtyFlags & 0x1040000010L) != 0) {
            this.settingsPortraitSuboptionOptionalData.setVisibility(supportDataOptionVisibility);
        }
        if ((dirtyFlags & 0x1080000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitSuboptionOptionalDataText, subOptionOptionalDataText);
        }
        if ((dirtyFlags & 0x1000008010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitSuboptionRedeemText, subOptionRedeemText);
        }
        if ((dirtyFlags & 0x1000010010L) != 0) {
            this.settingsPortraitSuboptionResetpassword.setVisibility(resetPasswordOptionVisibility);
        }
        if ((dirtyFlags & 0x1000020010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitSuboptionResetpasswordText, subOptionResetPasswordText);
        }
        if ((dirtyFlags & 0x1000002010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitSuboptionSubscriptionText, subOptionSubscriptionText);
        }
        if ((dirtyFlags & 0x1000400010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsPortraitSuboptionVersionText, subOptionVersionText);
        }
        if ((dirtyFlags & 0x1000000410L) != 0) {
            this.settingsSuboptionNotification.setVisibility(pushNotificationsVisibility);
        }
        if ((dirtyFlags & 0x1000000810L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionNotificationText, notificationsText);
        }
        if ((dirtyFlags & 0x1400000010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionPrivacyPolicyText, subOptionPrivacyText);
        }
        if ((dirtyFlags & 0x1000001010L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionTransactionhistoryText, subOptionTransactionHistoryText);
        }
        // The troubleshoot text comes from StringManager and not from the view model. Its mask is
        // the full-rebind bit alone, so only invalidateAll refreshes it; setViewModel and property
        // changes do not.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            TextViewBindingAdapter.setText(this.settingsSuboptionTroubleshootText, StringManager.getString(StringManager.ID.troubleshooting));
        }
        if ((dirtyFlags & 0x1000000090L) != 0) {
            TextViewBindingAdapter.setText(this.settingsUserEmail, userEmail);
        }
        if ((dirtyFlags & 0x1200000010L) != 0) {
            // The visibility was computed from isUsTerritory in the read phase.
            this.settingsYourPrivacyChoicesIcon.setVisibility(yourPrivacyChoicesVisibility);
        }
        // The included bindings run last, so they bind with the view model they received earlier
        // in this same pass, and any pending work they reported is done here.
        executeBindingsOn(settingsHelpAboutOptionsLayout);
        executeBindingsOn(settingsAccountOptionsLayout);
        executeBindingsOn(settingsLegalOptionsLayout);
    }

    /**
     * Forwards view clicks to a SettingsFragmentViewModel held in a mutable field, which lets one
     * instance serve all rows across view-model changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SettingsFragmentViewModel value;

        /**
         * Returns this for a non-null model and null otherwise, so the caller can pass the result
         * straight to setOnClickListener. A null model therefore detaches the listener instead of
         * leaving one with nothing to call.
         */
        public OnClickListenerImpl setValue(SettingsFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // The value cannot be null at this point in normal use, because executeBindings only
            // hands this instance to views right after setValue with a non-null view model.
            this.value.onClick(view);
        }
    }
}
