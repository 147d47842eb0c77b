/*
 * Binds the views of the select-language-and-territory layout to the typed fields of
 * ActivitySelectLanguageTerritoryBinding, with no variables or expressions bound. The static table
 * gives each tagged view id a slot in the array that mapBindings fills, and slot 0 holds the root
 * ConstraintLayout. The private constructor then casts those slots into the base constructor's
 * positional arguments. After construction, invalidateAll marks the binding dirty and asks for a
 * rebind, but executeBindings only clears that flag, so the binding never writes to any view.
 */
package com.obratia.bravialounge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

public class ActivitySelectLanguageTerritoryBindingImpl extends ActivitySelectLanguageTerritoryBinding  {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. The slots run from 1 to 34 without gaps,
        // which is why mapBindings is asked for 35 slots, with slot 0 kept for the root.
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
        sViewsWithIds.put(R.id.language_override, 18);
        sViewsWithIds.put(R.id.quick_territory_buttons, 19);
        sViewsWithIds.put(R.id.territory_us_button, 20);
        sViewsWithIds.put(R.id.territory_japan_button, 21);
        sViewsWithIds.put(R.id.territory_label, 22);
        sViewsWithIds.put(R.id.territory_code_used, 23);
        sViewsWithIds.put(R.id.territory_override, 24);
        sViewsWithIds.put(R.id.select_language_checkbox_layout, 25);
        sViewsWithIds.put(R.id.network_logging_checkbox, 26);
        sViewsWithIds.put(R.id.ignore_svod_rules_checkbox, 27);
        sViewsWithIds.put(R.id.hes_checkbox, 28);
        sViewsWithIds.put(R.id.enable_network_caching_checkbox, 29);
        sViewsWithIds.put(R.id.imax_checkbox, 30);
        sViewsWithIds.put(R.id.select_language_checkbox_layout2, 31);
        sViewsWithIds.put(R.id.enable_accessibility_checkbox, 32);
        sViewsWithIds.put(R.id.use_random_ssaid, 33);
        sViewsWithIds.put(R.id.accept_button, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll narrows it to one bit. Any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectLanguageTerritoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 35 must exceed the highest slot in sViewsWithIds, which is 34, because slot 0
        // holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivitySelectLanguageTerritoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so each cast must match the base constructor's parameter order
        // and type. The two nulls fill fields for views this layout lacks; the Port variant fills
        // those same positions with the language and territory override layouts. The 0 is the
        // number of observed local fields, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[34]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[18]
            , null
            , (android.widget.Spinner) bindings[6]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[24]
            , null
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Button) bindings[20]
            , (android.widget.CheckBox) bindings[33]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that the root carried for mapping, once the views have been collected.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Starting dirty makes the first requested rebind run executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flag is read and written only under this instance's lock, here and in
        // hasPendingBindings and executeBindings.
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
        // The layout declares no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing bindings only clears the flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
