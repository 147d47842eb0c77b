/*
 * Holds one public field for each view in the activity_select_language_territory layout, so code
 * can reach the views without looking them up. A concrete subclass calls the protected
 * constructor, which stores the views and passes the observable-field count to ViewDataBinding.
 * The static inflate and bind methods create instances through ViewDataBinding using that layout
 * id. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;

/**
 * Abstract: instances come only from inflate or bind, which go through the data-binding framework.
 */
public abstract class ActivitySelectLanguageTerritoryBinding extends ViewDataBinding {
    @NonNull
    public final Button acceptButton;
    @NonNull
    public final CheckBox checkboxContentqa;
    @NonNull
    public final Button defaultLaunchButton;
    @NonNull
    public final CheckBox enableAccessibilityCheckbox;
    @NonNull
    public final CheckBox enableNetworkCachingCheckbox;
    @NonNull
    public final RadioGroup endpointRadioGroup;
    @NonNull
    public final CheckBox hesCheckbox;
    @NonNull
    public final CheckBox ignoreSvodRulesCheckbox;
    @NonNull
    public final CheckBox imaxCheckbox;
    @NonNull
    public final RadioGroup langTerrRadioGroup;
    @NonNull
    public final TextView languageCodeUsed;
    @NonNull
    public final Button languageEnglishButton;
    @NonNull
    public final Button languageJapaneseButton;
    @NonNull
    public final TextView languageLabel;
    @NonNull
    public final EditText languageOverride;
    @NonNull
    public final LinearLayout languageOverrideLayout;
    @NonNull
    public final Spinner languageSpinner;
    @NonNull
    public final CheckBox networkLoggingCheckbox;
    @NonNull
    public final LinearLayout quickLanguageButtons;
    @NonNull
    public final LinearLayout quickTerritoryButtons;
    @NonNull
    public final RadioButton radioEndpointProd;
    @NonNull
    public final RadioButton radioEndpointStaging;
    @NonNull
    public final RadioButton radioEndpointUat;
    @NonNull
    public final RadioButton radioYearAll;
    @NonNull
    public final RadioButton radioYearOne;
    @NonNull
    public final RadioButton radioYearTwo;
    /**
     * Typed as plain View rather than a layout class, so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View selectLanguageCheckboxLayout;
    @NonNull
    public final LinearLayout selectLanguageCheckboxLayout2;
    @NonNull
    public final TextView territoryCodeUsed;
    @NonNull
    public final Button territoryJapanButton;
    @NonNull
    public final TextView territoryLabel;
    @NonNull
    public final EditText territoryOverride;
    @NonNull
    public final LinearLayout territoryOverrideLayout;
    @NonNull
    public final Spinner territorySpinner;
    @NonNull
    public final Button territoryUsButton;
    @NonNull
    public final CheckBox useRandomSsaid;

    /**
     * The view arguments must arrive in exactly this order, because each is assigned to the field
     * of the same position. _localFieldCount is the number of observable objects the subclass will
     * track.
     */
    protected ActivitySelectLanguageTerritoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button acceptButton
            , CheckBox checkboxContentqa
            , Button defaultLaunchButton
            , CheckBox enableAccessibilityCheckbox
            , CheckBox enableNetworkCachingCheckbox
            , RadioGroup endpointRadioGroup
            , CheckBox hesCheckbox
            , CheckBox ignoreSvodRulesCheckbox
            , CheckBox imaxCheckbox
            , RadioGroup langTerrRadioGroup
            , TextView languageCodeUsed
            , Button languageEnglishButton
            , Button languageJapaneseButton
            , TextView languageLabel
            , EditText languageOverride
            , LinearLayout languageOverrideLayout
            , Spinner languageSpinner
            , CheckBox networkLoggingCheckbox
            , LinearLayout quickLanguageButtons
            , LinearLayout quickTerritoryButtons
            , RadioButton radioEndpointProd
            , RadioButton radioEndpointStaging
            , RadioButton radioEndpointUat
            , RadioButton radioYearAll
            , RadioButton radioYearOne
            , RadioButton radioYearTwo
            , View selectLanguageCheckboxLayout
            , LinearLayout selectLanguageCheckboxLayout2
            , TextView territoryCodeUsed
            , Button territoryJapanButton
            , TextView territoryLabel
            , EditText territoryOverride
            , LinearLayout territoryOverrideLayout
            , Spinner territorySpinner
            , Button territoryUsButton
            , CheckBox useRandomSsaid
    ) {
        // The superclass is set up first, so the view fields below are assigned after the base
        // binding state exists.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.checkboxContentqa = checkboxContentqa;
        this.defaultLaunchButton = defaultLaunchButton;
        this.enableAccessibilityCheckbox = enableAccessibilityCheckbox;
        this.enableNetworkCachingCheckbox = enableNetworkCachingCheckbox;
        this.endpointRadioGroup = endpointRadioGroup;
        this.hesCheckbox = hesCheckbox;
        this.ignoreSvodRulesCheckbox = ignoreSvodRulesCheckbox;
        this.imaxCheckbox = imaxCheckbox;
        this.langTerrRadioGroup = langTerrRadioGroup;
        this.languageCodeUsed = languageCodeUsed;
        this.languageEnglishButton = languageEnglishButton;
        this.languageJapaneseButton = languageJapaneseButton;
        this.languageLabel = languageLabel;
        this.languageOverride = languageOverride;
        this.languageOverrideLayout = languageOverrideLayout;
        this.languageSpinner = languageSpinner;
        this.networkLoggingCheckbox = networkLoggingCheckbox;
        this.quickLanguageButtons = quickLanguageButtons;
        this.quickTerritoryButtons = quickTerritoryButtons;
        this.radioEndpointProd = radioEndpointProd;
        this.radioEndpointStaging = radioEndpointStaging;
        this.radioEndpointUat = radioEndpointUat;
        this.radioYearAll = radioYearAll;
        this.radioYearOne = radioYearOne;
        this.radioYearTwo = radioYearTwo;
        this.selectLanguageCheckboxLayout = selectLanguageCheckboxLayout;
        this.selectLanguageCheckboxLayout2 = selectLanguageCheckboxLayout2;
        this.territoryCodeUsed = territoryCodeUsed;
        this.territoryJapanButton = territoryJapanButton;
        this.territoryLabel = territoryLabel;
        this.territoryOverride = territoryOverride;
        this.territoryOverrideLayout = territoryOverrideLayout;
        this.territorySpinner = territorySpinner;
        this.territoryUsButton = territoryUsButton;
        this.useRandomSsaid = useRandomSsaid;
    }

    /**
     * Uses the app-wide default binding component. If attachToRoot is true, the inflated view is
     * added to root.
     */
    @NonNull
    public static ActivitySelectLanguageTerritoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the overload above, but the caller chooses the binding component. Deprecated.
     */
    @Deprecated
    @NonNull
    public static ActivitySelectLanguageTerritoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, which this method casts to
        // this type.
        return (ActivitySelectLanguageTerritoryBinding) ViewDataBinding.<ActivitySelectLanguageTerritoryBinding>inflateInternal(inflater, R.layout.activity_select_language_territory, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the returned root view is not attached anywhere.
     */
    @NonNull
    public static ActivitySelectLanguageTerritoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectLanguageTerritoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes root as null and attachToRoot as false, so the caller must add the returned root
        // view to a parent itself.
        return (ActivitySelectLanguageTerritoryBinding) ViewDataBinding.<ActivitySelectLanguageTerritoryBinding>inflateInternal(inflater, R.layout.activity_select_language_territory, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivitySelectLanguageTerritoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectLanguageTerritoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Checks the view against R.layout.activity_select_language_territory and returns the
        // binding for it, cast to this type.
        return (ActivitySelectLanguageTerritoryBinding) bind(bindingComponent, view, R.layout.activity_select_language_territory);
    }
}
