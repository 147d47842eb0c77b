/*
 * Keeps the views of the help-and-about settings layout in step with a SettingsFragmentViewModel.
 * The constructor maps the inflated view tree into numbered slots, hands them to the base class,
 * and marks everything dirty. setViewModel registers the model as observed local field 0. Its
 * property changes then reach onFieldChange and onChangeViewModel, which turn each known property
 * id into one bit of mDirtyFlags. executeBindings later takes and clears those bits under the
 * lock, calls only the getters whose bits are set, and writes the results into texts, visibilities
 * and click listeners. mDirtyFlags is the state shared between these setters and the binding pass.
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obratia.bravialounge.R;

public class SettingsHelpAboutOptionsBindingPortImpl extends SettingsHelpAboutOptionsBinding  {

    /**
     * No layout is included here, so mapBindings receives null for the included-layout table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 20 to 23, after the bound
        // views in slots 0 to 19. The 24 passed to mapBindings is the total slot count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_email_layout, 20);
        sViewsWithIds.put(R.id.settings_profile_icon, 21);
        sViewsWithIds.put(R.id.settings_help_about_breadcrumb_text_back, 22);
        sViewsWithIds.put(R.id.settings_suboption_layout, 23);
    }
    // variables
    private com.obratia.bravialounge.databinding.SettingsHelpAboutOptionsBindingPortImpl.OnClickListenerImpl mViewModelOnClickListener;
    /**
     * Holds one bit per tracked property plus bit 19 (0x80000) for a full rebind, as listed in the
     * flag mapping at the end. The initial -1 is replaced when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SettingsHelpAboutOptionsBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 24-slot view array from root, using the layout's tags together with
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SettingsHelpAboutOptionsBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, since the view model is the only observed object. Each
        // cast takes the view from its slot. The ninth view argument is passed as null, so the
        // matching base-class field holds no view for this layout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , null
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings read to locate these views, so the views carry no
        // binding tags after construction.
        this.settingsBreadcrumb.setTag(null);
        this.settingsContactInfo.setTag(null);
        this.settingsContactLayout.setTag(null);
        this.settingsContactModelName.setTag(null);
        this.settingsContactTitle.setTag(null);
        this.settingsContactUrl.setTag(null);
        this.settingsFaqLayout.setTag(null);
        this.settingsFaqLayoutTitle.setTag(null);
        this.settingsFaqLayoutUrl.setTag(null);
        this.settingsHelpAboutBreadcrumbText.setTag(null);
        this.settingsHelpAboutLayout.setTag(null);
        this.settingsOpenSourceInfo.setTag(null);
        this.settingsOpenSourceLayout.setTag(null);
        this.settingsOpenSourceTitle.setTag(null);
        this.settingsUserEmail.setTag(null);
        this.settingsVersionLayout.setTag(null);
        this.settingsVersionNumber.setTag(null);
        this.settingsVersionSonyPictures.setTag(null);
        this.settingsVersionTitle.setTag(null);
        this.settingsVersionVersion.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Makes sure the first pass binds every view, even if a model is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 19 is in every mask used in
                // executeBindings. Bit 19 on its own therefore rereads and rewrites every view.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a property change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726 is the same id that setViewModel announces through notifyPropertyChanged. For any
        // other id the method returns false, meaning the variable is not handled.
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel) {
        // Moves the observer in local field 0 to the new model. Changes on the old model stop
        // arriving, and changes on this one reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every mask, so setting a new model, null included, refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(726);
        // Schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel, int fieldId) {
        // A change reported for all properties sets bit 0 and so refreshes every view. Each
        // specific id below sets only its own bit. An id not listed returns false, so nothing is
        // rebound.
        if (fieldId == com.obratia.bravialounge.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 713) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 392) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 722) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 631) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 267) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 266) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 264) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 231) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 615) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 612) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 256) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 255) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 384) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 619) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 261) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A property change during this pass
        // then sets fresh bits and gets a later pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null or 0) when the model is null or its bits are clear.
        // With a null model, bit 0 is set by setViewModel, so every text is written as null and
        // every visibility as 0 (View.VISIBLE).
        int viewModelOpenSourceLayoutVisibility = 0;
        java.lang.String viewModelHelpAboutVersionCampaignText = null;
        int viewModelVersionLayoutVisibility = 0;
        java.lang.String viewModelContactTitleMyPreferences = null;
        java.lang.String viewModelFaqLayoutTitle = null;
        java.lang.String viewModelFaqInfoText = null;
        int viewModelFaqLayoutVisibility = 0;
        java.lang.String viewModelVersionTitle = null;
        java.lang.String viewModelHelpAboutVersionInfoText = null;
        java.lang.String viewModelHelpAboutVersionNumberText = null;
        java.lang.String viewModelUserEmail = null;
        int viewModelContactInfoLayoutVisibility = 0;
        android.text.SpannableString viewModelOpenSourceInfoText = null;
        java.lang.String viewModelContactInfoTitle = null;
        java.lang.String viewModelContactUrl = null;
        java.lang.String viewModelContactModelName = null;
        com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel viewModel = mViewModel;
        com.obratia.bravialounge.databinding.SettingsHelpAboutOptionsBindingPortImpl.OnClickListenerImpl viewModelOnClickListener = null;
        java.lang.String version = null;
        java.lang.String viewModelOpenSourceTitle = null;

        // 0xfffff covers bits 0 to 19, so any dirty bit leads into the reads below.
        if ((dirtyFlags & 0xfffffL) != 0) {


                // Each read requires its own property bit, bit 0 or bit 19. Here 0x90001 is
                // 0x80000 | 0x10000 | 0x1, with bit 16 standing for openSourceLayoutVisibility.
                if ((dirtyFlags & 0x90001L) != 0 && viewModel != null) {
                    viewModelOpenSourceLayoutVisibility = viewModel.getOpenSourceLayoutVisibility();
                }
                if ((dirtyFlags & 0x80081L) != 0 && viewModel != null) {
                    viewModelHelpAboutVersionCampaignText = viewModel.getHelpAboutVersionCampaignText();
                }
                if ((dirtyFlags & 0x80009L) != 0 && viewModel != null) {
                    viewModelVersionLayoutVisibility = viewModel.getVersionLayoutVisibility();
                }
                if ((dirtyFlags & 0x81001L) != 0 && viewModel != null) {
                    viewModelContactTitleMyPreferences = viewModel.getSubOptionContactText();
                }
                if ((dirtyFlags & 0x80201L) != 0 && viewModel != null) {
                    viewModelFaqLayoutTitle = viewModel.getSubOptionFaqText();
                }
                if ((dirtyFlags & 0x80401L) != 0 && viewModel != null) {
                    viewModelFaqInfoText = viewModel.getHelpAboutFaqUrlText();
                }
                if ((dirtyFlags & 0x80101L) != 0 && viewModel != null) {
                    viewModelFaqLayoutVisibility = viewModel.getFAQLayoutVisibility();
                }
                if ((dirtyFlags & 0x80011L) != 0 && viewModel != null) {
                    viewModelVersionTitle = viewModel.getSubOptionVersionText();
                }
                if ((dirtyFlags & 0x80021L) != 0 && viewModel != null) {
                    viewModelHelpAboutVersionInfoText = viewModel.getHelpAboutVersionText();
                }
                if ((dirtyFlags & 0x80041L) != 0 && viewModel != null) {
                    viewModelHelpAboutVersionNumberText = viewModel.getHelpAboutVersionNumberText();
                }
                // Worked case: a change reported for only the user email leaves dirtyFlags at 0x2.
                // 0x2 & 0x80003 is non-zero, while every other mask gives 0, so only this getter
                // runs and only settingsUserEmail is rewritten.
                if ((dirtyFlags & 0x80003L) != 0 && viewModel != null) {
                    viewModelUserEmail = viewModel.getUserEmail();
                }
                if ((dirtyFlags & 0x80801L) != 0 && viewModel != null) {
                    viewModelContactInfoLayoutVisibility = viewModel.getContactLayoutVisibility();
                }
                if ((dirtyFlags & 0xc0001L) != 0 && viewModel != null) {
                    viewModelOpenSourceInfoText = viewModel.getHelpAboutOpenSourceInfoText();
                }
                if ((dirtyFlags & 0x84001L) != 0 && viewModel != null) {
                    viewModelContactInfoTitle = viewModel.getHelpAboutContactInfoText();
                }
                if ((dirtyFlags & 0x88001L) != 0 && viewModel != null) {
                    viewModelContactUrl = viewModel.getHelpAboutContactUrlText();
                }
                if ((dirtyFlags & 0x82001L) != 0 && viewModel != null) {
                    viewModelContactModelName = viewModel.getHelpAboutContactModelNameText();
                }
                if ((dirtyFlags & 0x80001L) != 0 && viewModel != null) {
                    // One listener object is created on first need and reused across passes.
                    // setValue points it at the current model and returns the listener itself, or
                    // null when the model is null.
                    if(mViewModelOnClickListener == null   ){
                        mViewModelOnClickListener = new com.obratia.bravialounge.databinding.SettingsHelpAboutOptionsBindingPortImpl.OnClickListenerImpl();
                    }
                    viewModelOnClickListener = (mViewModelOnClickListener).setValue( viewModel);
                }
                if ((dirtyFlags & 0x80005L) != 0 && viewModel != null) {
                    // The help-about option text is held in `version` and is written to the
                    // breadcrumb title below.
                    version = viewModel.getOptionHelpAboutText();
                }
                if ((dirtyFlags & 0xa0001L) != 0 && viewModel != null) {
                    viewModelOpenSourceTitle = viewModel.getSubOptionOpenSourceText();
                }
        }
        // The breadcrumb and the FAQ URL text share one listener, so clicks on either go to the
        // model's onClick. A null value here removes both listeners.
        if ((dirtyFlags & 0x80001L) != 0) {
            this.settingsBreadcrumb.setOnClickListener(viewModelOnClickListener);
            this.settingsFaqLayoutUrl.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x84001L) != 0) {
            // Each write uses the same mask as its read above. A view is therefore written only in
            // a pass that also fetched its value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsContactInfo, viewModelContactInfoTitle);
        }
        if ((dirtyFlags & 0x80801L) != 0) {
            this.settingsContactLayout.setVisibility(viewModelContactInfoLayoutVisibility);
        }
        if ((dirtyFlags & 0x82001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsContactModelName, viewModelContactModelName);
        }
        if ((dirtyFlags & 0x81001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsContactTitle, viewModelContactTitleMyPreferences);
        }
        if ((dirtyFlags & 0x88001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsContactUrl, viewModelContactUrl);
        }
        if ((dirtyFlags & 0x80101L) != 0) {
            this.settingsFaqLayout.setVisibility(viewModelFaqLayoutVisibility);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsFaqLayoutTitle, viewModelFaqLayoutTitle);
        }
        if ((dirtyFlags & 0x80401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsFaqLayoutUrl, viewModelFaqInfoText);
        }
        if ((dirtyFlags & 0x80005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsHelpAboutBreadcrumbText, version);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsOpenSourceInfo, viewModelOpenSourceInfoText);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
            this.settingsOpenSourceLayout.setVisibility(viewModelOpenSourceLayoutVisibility);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsOpenSourceTitle, viewModelOpenSourceTitle);
        }
        if ((dirtyFlags & 0x80003L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsUserEmail, viewModelUserEmail);
        }
        if ((dirtyFlags & 0x80009L) != 0) {
            this.settingsVersionLayout.setVisibility(viewModelVersionLayoutVisibility);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsVersionNumber, viewModelHelpAboutVersionNumberText);
        }
        if ((dirtyFlags & 0x80081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsVersionSonyPictures, viewModelHelpAboutVersionCampaignText);
        }
        if ((dirtyFlags & 0x80011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsVersionTitle, viewModelVersionTitle);
        }
        if ((dirtyFlags & 0x80021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsVersionVersion, viewModelHelpAboutVersionInfoText);
        }
    }
    /**
     * Click listener that holds a model reference and is reused between binding passes instead of
     * being recreated.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel value;
        public OnClickListenerImpl setValue(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings clear the click listeners
            // instead of attaching one with no model to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the model given by the most recent
            // setValue call.
            this.value.onClick(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.userEmail
        flag 2 (0x4L): viewModel.optionHelpAboutText
        flag 3 (0x8L): viewModel.versionLayoutVisibility
        flag 4 (0x10L): viewModel.subOptionVersionText
        flag 5 (0x20L): viewModel.helpAboutVersionText
        flag 6 (0x40L): viewModel.helpAboutVersionNumberText
        flag 7 (0x80L): viewModel.helpAboutVersionCampaignText
        flag 8 (0x100L): viewModel.FAQLayoutVisibility
        flag 9 (0x200L): viewModel.subOptionFaqText
        flag 10 (0x400L): viewModel.helpAboutFaqUrlText
        flag 11 (0x800L): viewModel.contactLayoutVisibility
        flag 12 (0x1000L): viewModel.subOptionContactText
        flag 13 (0x2000L): viewModel.helpAboutContactModelNameText
        flag 14 (0x4000L): viewModel.helpAboutContactInfoText
        flag 15 (0x8000L): viewModel.helpAboutContactUrlText
        flag 16 (0x10000L): viewModel.openSourceLayoutVisibility
        flag 17 (0x20000L): viewModel.subOptionOpenSourceText
        flag 18 (0x40000L): viewModel.helpAboutOpenSourceInfoText
        flag 19 (0x80000L): invalidate all
    flag mapping end*/
}
