/*
 * Keeps the views of one main settings option row in step with an OptionItemViewModel. The view
 * model is registered as an observable, and each property change it reports sets one bit in
 * mDirtyFlags. A later executeBindings pass reads only the properties whose bits are set, or all
 * of them when the whole-model bit 0x1 or the invalidate-all bit 0x800 is set. It then pushes
 * those values onto the title, description, checkbox, switch and on/off text views. setViewModel,
 * onChangeViewModel and invalidateAll only mark bits and request a rebind, and all view writes
 * happen in executeBindings. mDirtyFlags is the one piece of shared state and is guarded by
 * synchronized(this).
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.bravialounge.viewmodels.BaseViewModel;
import com.obratia.bravialounge.viewmodels.OptionItemViewModel;

public class SettingsOptionalDataMainOptionBindingPortImpl extends SettingsOptionalDataMainOptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are located by id; 7 and 8 are their
        // slots in the bindings array that mapBindings fills, matching the indexes read in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_optional_data_main_option_wrapper, 7);
        sViewsWithIds.put(R.id.settings_optional_data_main_option_read_more_layout, 8);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x800,
     * the bit that forces every binding in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SettingsOptionalDataMainOptionBindingPortImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 9-slot array: slot 0 is the root, slots
        // 1 to 6 are the views tagged for binding expressions, and slots 7 and 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingsOptionalDataMainOptionBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only the view model in slot 0. One view
        // argument is passed as null, so the matching inherited field is null in this class and
        // any use of it through this class has to allow for null.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (Switch) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[7]
            , null
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tags that mapBindings read are cleared here; setRootTag then ties the root to this
        // binding so a later bind on the same view finds it.
        this.rootLayout.setTag(null);
        this.settingsOptionalDataMainCheckbox.setTag(null);
        this.settingsOptionalDataMainOptionSwitch.setTag(null);
        this.settingsOptionalDataMainOptionTitle.setTag(null);
        this.settingsOptionalDataMainOptionTransparency.setTag(null);
        this.settingsOptionalDataSubOptionSwitchTextOff.setTag(null);
        this.settingsOptionalDataSubOptionSwitchTextOn.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass, so the views get
        // default values even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the 0x800 bit alone satisfies every mask in executeBindings,
                // since each mask includes 0x800.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by onChangeViewModel since the last pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 726 is accepted; any other id returns false and leaves the binding
        // unchanged, while a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 726: viewModel
        if (726 == variableId) {
            setViewModel((OptionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OptionItemViewModel ViewModel) {
        // Moves the change listener from the previous view model to the new one in local field
        // slot 0; with null, the old one is only unregistered and later property changes are no
        // longer heard.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so a new view model re-reads every
            // property.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(726);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other local id falls through to false, which
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OptionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OptionItemViewModel ViewModel, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // optionState
        else if (fieldId == 402) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // checkboxVisible
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // isEnabled
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // switchVisible
        else if (fieldId == 649) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // title
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // switchText
        else if (fieldId == 646) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // switchTextVisibility
        else if (fieldId == 648) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // switchOffTextVisibility
        else if (fieldId == 643) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // description
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // descriptionVisible
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change reported while the views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSwitchTextVisibilityIntVisibilityGone = 0;
        String viewModelDescription = null;
        Utility.OPTION_OPACITY_STATE viewModelOptionState = null;
        String viewModelSwitchText = null;
        int viewModelCheckboxVisible = 0;
        boolean viewModelIsEnabled = false;
        String viewModelTitle = null;
        int viewModelSwitchVisible = 0;
        boolean viewModelSwitchTextVisibility = false;
        int viewModelSwitchOffTextVisibilityIntVisibilityGone = 0;
        int viewModelDescriptionVisible = 0;
        OptionItemViewModel viewModel = mViewModel;
        boolean viewModelSwitchOffTextVisibility = false;

        // Each mask is the property's own bit OR 0x1 OR 0x800. For example, if only the title
        // changes, dirtyFlags is 0x20, so only the 0x821 block calls getTitle and only the title
        // view's text is set; the other locals keep their defaults and are never written.
        if ((dirtyFlags & 0xfffL) != 0) {
            if((dirtyFlags & 0x881L) != 0) {

                // With a null view model the flag stays false, so the on-text view gets GONE.
                if (viewModel != null) {
                    // read viewModel.getSwitchTextVisibility()
                    viewModelSwitchTextVisibility = viewModel.getSwitchTextVisibility();
                }
                if((dirtyFlags & 0x881L) != 0) {
                    if(viewModelSwitchTextVisibility) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE: true shows the on-text view, false
                // removes it from the layout.
                viewModelSwitchTextVisibilityIntVisibilityGone = viewModelSwitchTextVisibility ? 0 : 8;
            }
            // With a null view model the string and int locals keep null and 0, so texts are
            // cleared and the int-driven visibilities become 0, which is View.VISIBLE.
            if((dirtyFlags & 0x841L) != 0 && viewModel != null) {
                // read viewModel.switchText
                viewModelSwitchText = viewModel.getSwitchText();
            }
            if((dirtyFlags & 0x811L) != 0 && viewModel != null) {
                // read viewModel.switchVisible
                viewModelSwitchVisible = viewModel.getSwitchVisible();
            }
            if((dirtyFlags & 0x821L) != 0 && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            if((dirtyFlags & 0x805L) != 0 && viewModel != null) {
                // read viewModel.checkboxVisible
                viewModelCheckboxVisible = viewModel.getCheckboxVisible();
            }
            if((dirtyFlags & 0x803L) != 0 && viewModel != null) {
                // read viewModel.optionState
                viewModelOptionState = viewModel.getOptionState();
            }
            if((dirtyFlags & 0xc01L) != 0 && viewModel != null) {
                // read viewModel.descriptionVisible
                viewModelDescriptionVisible = viewModel.getDescriptionVisible();
            }
            if((dirtyFlags & 0xa01L) != 0 && viewModel != null) {
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
            }
            if((dirtyFlags & 0x809L) != 0 && viewModel != null) {
                // read viewModel.isEnabled
                viewModelIsEnabled = viewModel.getIsEnabled();
            }
            if((dirtyFlags & 0x901L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSwitchOffTextVisibility()
                    viewModelSwitchOffTextVisibility = viewModel.getSwitchOffTextVisibility();
                }
                if((dirtyFlags & 0x901L) != 0) {
                    if(viewModelSwitchOffTextVisibility) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Same mapping as for the on text: true gives 0 (visible), false gives 8 (gone).
                viewModelSwitchOffTextVisibilityIntVisibilityGone = viewModelSwitchOffTextVisibility ? 0 : 8;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x803L) != 0) {
            // The option state goes to BaseViewModel.setCheckBox together with the checkbox view;
            // a null view model passes null.
            BaseViewModel.setCheckBox(this.settingsOptionalDataMainCheckbox, viewModelOptionState);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            this.settingsOptionalDataMainCheckbox.setVisibility(viewModelCheckboxVisible);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // The switch's checked state follows isEnabled; the adapter skips the write when the
            // switch already has that state.
            CompoundButtonBindingAdapter.setChecked(this.settingsOptionalDataMainOptionSwitch, viewModelIsEnabled);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            this.settingsOptionalDataMainOptionSwitch.setVisibility(viewModelSwitchVisible);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // The adapter leaves the view untouched when the new text equals the current one.
            TextViewBindingAdapter.setText(this.settingsOptionalDataMainOptionTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.settingsOptionalDataMainOptionTransparency, viewModelDescription);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.settingsOptionalDataMainOptionTransparency.setVisibility(viewModelDescriptionVisible);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            // The single switchText string goes to both the off and on text views; which of them
            // shows depends only on their separate visibility bindings below.
            TextViewBindingAdapter.setText(this.settingsOptionalDataSubOptionSwitchTextOff, viewModelSwitchText);
            TextViewBindingAdapter.setText(this.settingsOptionalDataSubOptionSwitchTextOn, viewModelSwitchText);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.settingsOptionalDataSubOptionSwitchTextOff.setVisibility(viewModelSwitchOffTextVisibilityIntVisibilityGone);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            this.settingsOptionalDataSubOptionSwitchTextOn.setVisibility(viewModelSwitchTextVisibilityIntVisibilityGone);
        }
    }
}
