/*
 * Abstract binding for the settings_help_about_options layout: it exposes twenty-five views (seven
 * RelativeLayouts, one LinearLayout, one ImageView and sixteen TextViews) as final fields and
 * holds a bindable SettingsFragmentViewModel in mViewModel. Concrete subclasses pass the mapped
 * views to the protected constructor and implement setViewModel. The static inflate and bind
 * overloads create an instance from the layout resource or from a view already inflated from it,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.SettingsFragmentViewModel;

@SuppressWarnings("unchecked")
public abstract class SettingsHelpAboutOptionsBinding extends ViewDataBinding {

    /**
     * The view fields below are final and assigned only in the constructor, so they stay tied to
     * the views of one inflated layout for the binding's life.
     */
    @NonNull
    public final RelativeLayout settingsBreadcrumb;
    @NonNull
    public final TextView settingsContactInfo;
    @NonNull
    public final RelativeLayout settingsContactLayout;
    @NonNull
    public final TextView settingsContactModelName;
    @NonNull
    public final TextView settingsContactTitle;
    @NonNull
    public final TextView settingsContactUrl;
    @NonNull
    public final LinearLayout settingsEmailLayout;
    @NonNull
    public final RelativeLayout settingsFaqLayout;
    @NonNull
    public final TextView settingsFaqLayoutText;
    @NonNull
    public final TextView settingsFaqLayoutTitle;
    @NonNull
    public final TextView settingsFaqLayoutUrl;
    @NonNull
    public final TextView settingsHelpAboutBreadcrumbText;
    @NonNull
    public final TextView settingsHelpAboutBreadcrumbTextBack;
    @NonNull
    public final RelativeLayout settingsHelpAboutLayout;
    @NonNull
    public final TextView settingsOpenSourceInfo;
    @NonNull
    public final RelativeLayout settingsOpenSourceLayout;
    @NonNull
    public final TextView settingsOpenSourceTitle;
    @NonNull
    public final ImageView settingsProfileIcon;
    @NonNull
    public final RelativeLayout settingsSuboptionLayout;
    @NonNull
    public final TextView settingsUserEmail;
    @NonNull
    public final RelativeLayout settingsVersionLayout;
    @NonNull
    public final TextView settingsVersionNumber;
    @NonNull
    public final TextView settingsVersionSonyPictures;
    @NonNull
    public final TextView settingsVersionTitle;
    @NonNull
    public final TextView settingsVersionVersion;

    @Bindable
    protected SettingsFragmentViewModel mViewModel;

    /**
     * Each argument is stored in the field of the same name, so a subclass must pass the views in
     * this order; the component, root and _localFieldCount go to ViewDataBinding.
     */
    protected SettingsHelpAboutOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              RelativeLayout settingsBreadcrumb, TextView settingsContactInfo, RelativeLayout settingsContactLayout, TextView settingsContactModelName, TextView settingsContactTitle, TextView settingsContactUrl, LinearLayout settingsEmailLayout, RelativeLayout settingsFaqLayout, TextView settingsFaqLayoutText, TextView settingsFaqLayoutTitle, TextView settingsFaqLayoutUrl, TextView settingsHelpAboutBreadcrumbText, TextView settingsHelpAboutBreadcrumbTextBack, RelativeLayout settingsHelpAboutLayout, TextView settingsOpenSourceInfo, RelativeLayout settingsOpenSourceLayout, TextView settingsOpenSourceTitle, ImageView settingsProfileIcon, RelativeLayout settingsSuboptionLayout, TextView settingsUserEmail, RelativeLayout settingsVersionLayout, TextView settingsVersionNumber, TextView settingsVersionSonyPictures, TextView settingsVersionTitle, TextView settingsVersionVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsBreadcrumb = settingsBreadcrumb;
        this.settingsContactInfo = settingsContactInfo;
        this.settingsContactLayout = settingsContactLayout;
        this.settingsContactModelName = settingsContactModelName;
        this.settingsContactTitle = settingsContactTitle;
        this.settingsContactUrl = settingsContactUrl;
        this.settingsEmailLayout = settingsEmailLayout;
        this.settingsFaqLayout = settingsFaqLayout;
        this.settingsFaqLayoutText = settingsFaqLayoutText;
        this.settingsFaqLayoutTitle = settingsFaqLayoutTitle;
        this.settingsFaqLayoutUrl = settingsFaqLayoutUrl;
        this.settingsHelpAboutBreadcrumbText = settingsHelpAboutBreadcrumbText;
        this.settingsHelpAboutBreadcrumbTextBack = settingsHelpAboutBreadcrumbTextBack;
        this.settingsHelpAboutLayout = settingsHelpAboutLayout;
        this.settingsOpenSourceInfo = settingsOpenSourceInfo;
        this.settingsOpenSourceLayout = settingsOpenSourceLayout;
        this.settingsOpenSourceTitle = settingsOpenSourceTitle;
        this.settingsProfileIcon = settingsProfileIcon;
        this.settingsSuboptionLayout = settingsSuboptionLayout;
        this.settingsUserEmail = settingsUserEmail;
        this.settingsVersionLayout = settingsVersionLayout;
        this.settingsVersionNumber = settingsVersionNumber;
        this.settingsVersionSonyPictures = settingsVersionSonyPictures;
        this.settingsVersionTitle = settingsVersionTitle;
        this.settingsVersionVersion = settingsVersionVersion;
    }

    /**
     * Subclasses decide how a new model is observed and when the views are rewritten from it.
     */
    public abstract void setViewModel(@Nullable SettingsFragmentViewModel viewModel);

    /**
     * Null until setViewModel stores a model.
     */
    @Nullable
    public SettingsFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SettingsHelpAboutOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsHelpAboutOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.settings_help_about_options; with attachToRoot true the result is
        // added to root, otherwise root only contributes layout parameters, and a null root gives
        // neither.
        return ViewDataBinding.<SettingsHelpAboutOptionsBinding>inflateInternal(inflater, R.layout.settings_help_about_options, root, attachToRoot, component);
    }

    @NonNull
    public static SettingsHelpAboutOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, delegating to the two-argument overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsHelpAboutOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false returns a detached root; the caller must add it to a view
        // hierarchy itself.
        return ViewDataBinding.<SettingsHelpAboutOptionsBinding>inflateInternal(inflater, R.layout.settings_help_about_options, null, false, component);
    }

    @NonNull
    public static SettingsHelpAboutOptionsBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsHelpAboutOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class from the layout id; the result is cast to this
        // abstract type, whichever subclass is built.
        return (SettingsHelpAboutOptionsBinding) bind(component, view, R.layout.settings_help_about_options);
    }
}
