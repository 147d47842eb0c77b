/*
 * Binds the views of the portrait select-language-and-territory layout to the same
 * ActivitySelectLanguageTerritoryBinding fields that its sibling implementation fills. The static
 * table gives each tagged id a slot among 36, with slot 0 for the root ConstraintLayout. The
 * private constructor hands those slots positionally to the base class. No variables or
 * expressions are bound: invalidateAll sets a dirty bit and requests a rebind, and executeBindings
 * merely clears it.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class ActivitySelectLanguageTerritoryBindingPortImpl extends ActivitySelectLanguageTerritoryBinding  {

    /**
     * Null, so mapBindings resolves no included layouts here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Compared with the sibling table, this one adds language_override_layout at 18 and
        // territory_override_layout at 25, and drops select_language_checkbox_layout2. From slot
        // 18 onward each shared id therefore sits one or two slots later; for example,
        // territory_override moves from 24 to 26 and accept_button moves from 34 to 35.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lang_terr_radio_group, 1);
        sViewsWithIds.put(R.id.radio_year_all, 2);
        sViewsWithIds.put(R.id.radio_year_one, 3);
        sViewsWithIds.put(R.id.radio_year_two, 4);
        sViewsWithIds.put(R.id.default_launch_button, 5);
        sViewsWithIds.put(R.id.language_spinner, 6);
        sViewsWithIds.put(R.id.territory_spinner, 7);
        sViewsWithIds.put(R.id.endpoint_radio_group, 8);
        sViewsWithIds.put(R.id.radio_endpoint_uat, 9);
        sViewsWithIds.put(R.id.radio_endpoint_prod, 10);
        sViewsWithIds.put(R.id.radio_endpoint_staging, 11);
        sViewsWithIds.put(R.id.checkbox_contentqa, 12);
        sViewsWithIds.put(R.id.quick_language_buttons, 13);
        sViewsWithIds.put(R.id.language_english_button, 14);
        sViewsWithIds.put(R.id.language_japanese_button, 15);
        sViewsWithIds.put(R.id.language_label, 16);
        sViewsWithIds.put(R.id.language_code_used, 17);
        sViewsWithIds.put(R.id.language_override_layout, 18);
        sViewsWithIds.put(R.id.language_override, 19);
        sViewsWithIds.put(R.id.quick_territory_buttons, 20);
        sViewsWithIds.put(R.id.territory_us_button, 21);
        sViewsWithIds.put(R.id.territory_japan_button, 22);
        sViewsWithIds.put(R.id.territory_label, 23);
        sViewsWithIds.put(R.id.territory_code_used, 24);
        sViewsWithIds.put(R.id.territory_override_layout, 25);
        sViewsWithIds.put(R.id.territory_override, 26);
        sViewsWithIds.put(R.id.select_language_checkbox_layout, 27);
        sViewsWithIds.put(R.id.network_logging_checkbox, 28);
        sViewsWithIds.put(R.id.ignore_svod_rules_checkbox, 29);
        sViewsWithIds.put(R.id.hes_checkbox, 30);
        sViewsWithIds.put(R.id.enable_network_caching_checkbox, 31);
        sViewsWithIds.put(R.id.imax_checkbox, 32);
        sViewsWithIds.put(R.id.enable_accessibility_checkbox, 33);
        sViewsWithIds.put(R.id.use_random_ssaid, 34);
        sViewsWithIds.put(R.id.accept_button, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set. Any nonzero value means bindings are pending until
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectLanguageTerritoryBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 36 is the highest slot, 35, plus one, since slot 0 holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivitySelectLanguageTerritoryBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional arguments must keep the base constructor's order and types. The single null
        // stands where the sibling passes its select_language_checkbox_layout2 view, which this
        // layout lacks. Where the sibling passes nulls, this one passes the two override
        // LinearLayouts, from slots 18 and 25. Zero local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[35]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[31]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.view.View) bindings[27]
            , null
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[34]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag now that every tagged view has been collected into the
        // array.
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil can retrieve it from that view.
        setRootTag(root);
        // Marks the binding dirty right away, so the first rebind still runs once even though it
        // sets nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against hasPendingBindings and executeBindings, which read
        // or clear it under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // With no layout variables, every id is reported as accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work is resetting the flag to zero, which ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
