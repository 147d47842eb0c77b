/*
 * Keeps the help and about settings views in step with a settings view model, so that the FAQ,
 * version, contact and open-source sections get their visibility, texts and accessibility
 * descriptions from the model's getters. Changes arrive through setViewModel or through
 * property-change callbacks that onFieldChange passes to onChangeViewModel. Those methods only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, calls only the getters whose bits are set, and writes the results to the
 * matching views. Every read or change of mDirtyFlags after construction is guarded by
 * synchronized(this).
 */
package com.obratia.bravialounge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SettingsHelpAboutOptionsBindingImpl extends SettingsHelpAboutOptionsBinding  {

    /**
     * Both tables are null, so mapBindings gets no included-layout table and no table of id-only
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SettingsHelpAboutOptionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates 14 views under root and returns them in an array indexed 0 to 13,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SettingsHelpAboutOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments are positional. Each null fills a slot for a view this layout
        // does not have, and each cast must match the view type at that index, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 1
            , null
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , null
            , (android.widget.TextView) bindings[11]
            , null
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , null
            , (android.widget.TextView) bindings[3]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , null
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , null
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root and on each bound view once mapBindings has located them.
        this.mboundView0.setTag(null);
        this.settingsContactInfo.setTag(null);
        this.settingsContactLayout.setTag(null);
        this.settingsContactModelName.setTag(null);
        this.settingsContactUrl.setTag(null);
        this.settingsFaqLayout.setTag(null);
        this.settingsFaqLayoutText.setTag(null);
        this.settingsFaqLayoutUrl.setTag(null);
        this.settingsOpenSourceInfo.setTag(null);
        this.settingsOpenSourceLayout.setTag(null);
        this.settingsVersionLayout.setTag(null);
        this.settingsVersionNumber.setTag(null);
        this.settingsVersionSonyPictures.setTag(null);
        this.settingsVersionVersion.setTag(null);
        // setRootTag ties this binding to its root view. invalidateAll runs last, so the first
        // bind is scheduled only after every field has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 726: viewModel
        if (726 == variableId) {
            setViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel) {
        // Registration slot 0 now points at the new model, so its property changes reach case 0 of
        // onFieldChange. Passing null drops that observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes every getter be called again. For example, dirty 0x1 ANDed with the
            // FAQ-text mask 0x20005 is nonzero, so the FAQ text is reread.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to observers of this binding before a rebind is requested.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to one dirty bit. The ids are not checked in numeric order, and
     * the bits follow the order of the checks. An unknown id returns false, so changes to other
     * properties cause no rebind. For example, id 258 sets 0x4, which only the mask 0x20005 in
     * executeBindings matches, so only the FAQ text view is updated.
     */
    private boolean onChangeViewModel(com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // FAQLayoutVisibility
        else if (fieldId == 231) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // helpAboutFaqText
        else if (fieldId == 258) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // helpAboutFaqUrlText
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // helpAboutVersionContentDescription
        else if (fieldId == 265) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // versionLayoutVisibility
        else if (fieldId == 722) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // helpAboutVersionText
        else if (fieldId == 267) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // helpAboutVersionNumberText
        else if (fieldId == 266) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // helpAboutVersionCampaignText
        else if (fieldId == 264) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // helpAboutContactContentDescription
        else if (fieldId == 254) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // contactLayoutVisibility
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // helpAboutContactModelNameText
        else if (fieldId == 256) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // helpAboutContactInfoText
        else if (fieldId == 255) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // helpAboutContactUrlText
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // helpAboutOpenSourceInfoContentDescription
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // openSourceLayoutVisibility
        else if (fieldId == 384) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // helpAboutOpenSourceInfoText
        else if (fieldId == 261) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHelpAboutContactContentDescription = null;
        int viewModelFAQLayoutVisibility = 0;
        java.lang.String viewModelHelpAboutOpenSourceInfoContentDescription = null;
        java.lang.String viewModelHelpAboutVersionNumberText = null;
        java.lang.String viewModelHelpAboutContactInfoText = null;
        java.lang.String viewModelHelpAboutVersionContentDescription = null;
        java.lang.String viewModelHelpAboutVersionText = null;
        java.lang.String viewModelHelpAboutVersionCampaignText = null;
        int viewModelOpenSourceLayoutVisibility = 0;
        java.lang.String viewModelHelpAboutFaqUrlText = null;
        java.lang.String viewModelHelpAboutFaqText = null;
        java.lang.String viewModelHelpAboutContactModelNameText = null;
        int viewModelContactLayoutVisibility = 0;
        java.lang.String viewModelHelpAboutContactUrlText = null;
        int viewModelVersionLayoutVisibility = 0;
        // Read once, so every getter in this pass is called on the same object.
        com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelHelpAboutOpenSourceInfoText = null;

        // 0x3ffff covers bits 0 through 17, every bit that is defined. When none is set, all reads
        // are skipped, and every write below is skipped too, because each write needs one of these
        // bits.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each mask combines 0x20000, 0x1 and one property bit; for example, the contact
            // description bit 0x200 gives 0x20201. A new property needs a new bit in
            // onChangeViewModel and the same mask here and in the matching write below.
            if ((dirtyFlags & 0x20201L) != 0) {
                // With no model the local keeps its default, and that default is still written to
                // the view below.
                if (viewModel != null) {
                    // read viewModel.helpAboutContactContentDescription
                    viewModelHelpAboutContactContentDescription = viewModel.getHelpAboutContactContentDescription();
                }
            }
            if ((dirtyFlags & 0x20003L) != 0) {
                if (viewModel != null) {
                    // read viewModel.FAQLayoutVisibility
                    viewModelFAQLayoutVisibility = viewModel.getFAQLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x24001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpAboutOpenSourceInfoContentDescription
                    viewModelHelpAboutOpenSourceInfoContentDescription = viewModel.getHelpAboutOpenSourceInfoContentDescription();
                }
            }
            if ((dirtyFlags & 0x20081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpAboutVersionNumberText
                    viewModelHelpAboutVersionNumberText = viewModel.getHelpAboutVersionNumberText();
                }
            }
            if ((dirtyFlags & 0x21001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpAboutContactInfoText
                    viewModelHelpAboutContactInfoText = viewModel.getHelpAboutContactInfoText();
                }
            }
            if ((dirtyFlags & 0x20011L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpAboutVersionContentDescription
                    viewModelHelpAboutVersionContentDescription = viewModel.getHelpAboutVersionContentDescription();
                }
            }
            if ((dirtyFlags & 0x20041L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpAboutVersionText
                    viewModelHelpAboutVersionText = viewModel.getHelpAboutVersionText();
                }
            }
            if ((dirtyFlags & 0x20101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpAboutVersionCampaignText
                    viewModelHelpAboutVersionCampaignText = viewModel.getHelpAboutVersionCampaignText();
                }
            }
            if ((dirtyFlags & 0x28001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.openSourceLayoutVisibility
                    viewModelOpenSourceLayoutVisibility = viewModel.getOpenSourceLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x20009L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpAboutFaqUrlText
                    viewModelHelpAboutFaqUrlText = viewModel.getHelpAboutFaqUrlText();
                }
            }
            if ((dirtyFlags & 0x20005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpAboutFaqText
                    viewModelHelpAboutFaqText = viewModel.getHelpAboutFaqText();
                }
            }
            if ((dirtyFlags & 0x20801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpAboutContactModelNameText
                    viewModelHelpAboutContactModelNameText = viewModel.getHelpAboutContactModelNameText();
                }
            }
            if ((dirtyFlags & 0x20401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contactLayoutVisibility
                    viewModelContactLayoutVisibility = viewModel.getContactLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x22001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpAboutContactUrlText
                    viewModelHelpAboutContactUrlText = viewModel.getHelpAboutContactUrlText();
                }
            }
            if ((dirtyFlags & 0x20021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.versionLayoutVisibility
                    viewModelVersionLayoutVisibility = viewModel.getVersionLayoutVisibility();
                }
            }
            if ((dirtyFlags & 0x30001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.helpAboutOpenSourceInfoText
                    viewModelHelpAboutOpenSourceInfoText = viewModel.getHelpAboutOpenSourceInfoText();
                }
            }
        }
        // All writes come after all reads. Each write uses the same mask as its read, so a view is
        // rewritten only when its value was read again in this pass.
        if ((dirtyFlags & 0x24001L) != 0) {

            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.settingsOpenSourceLayout, viewModelHelpAboutOpenSourceInfoContentDescription, false);
        }
        if ((dirtyFlags & 0x21001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsContactInfo, viewModelHelpAboutContactInfoText);
        }
        // The contact layout gets both a description here and a visibility under mask 0x20401, so
        // a change to the description alone leaves its visibility untouched. 0x020201 equals
        // 0x20201.
        if ((dirtyFlags & 0x020201L) != 0) {

            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.settingsContactLayout, viewModelHelpAboutContactContentDescription, false);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            com.obratia.bravialounge.utils.AccessibilityUtility.setTalkbackAccessibility(this.settingsVersionLayout, viewModelHelpAboutVersionContentDescription, false);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            // The getter's int is passed directly to setVisibility, so it must be one of the View
            // visibility constants.
            this.settingsContactLayout.setVisibility(viewModelContactLayoutVisibility);
        }
        if ((dirtyFlags & 0x020021L) != 0) {

            this.settingsVersionLayout.setVisibility(viewModelVersionLayoutVisibility);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            this.settingsOpenSourceLayout.setVisibility(viewModelOpenSourceLayoutVisibility);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // This text is read as a CharSequence, while every other text here is read as a
            // String.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsOpenSourceInfo, viewModelHelpAboutOpenSourceInfoText);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsVersionNumber, viewModelHelpAboutVersionNumberText);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsVersionSonyPictures, viewModelHelpAboutVersionCampaignText);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsVersionVersion, viewModelHelpAboutVersionText);
        }
        if ((dirtyFlags & 0x20003L) != 0) {

            this.settingsFaqLayout.setVisibility(viewModelFAQLayoutVisibility);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsFaqLayoutText, viewModelHelpAboutFaqText);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsContactModelName, viewModelHelpAboutContactModelNameText);
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsContactUrl, viewModelHelpAboutContactUrlText);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsFaqLayoutUrl, viewModelHelpAboutFaqUrlText);
        }
    }
}
