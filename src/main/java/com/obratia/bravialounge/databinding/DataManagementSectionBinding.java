/*
 * Declares the typed view references and the DataManagementActivityViewModel variable for the
 * data_management_section layout, and the static entry points that create a binding for it.
 * inflate builds the layout and bind wraps an existing view; both go through ViewDataBinding with
 * the default component unless one is passed in. Subclasses supply setViewModel and the view
 * updates.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel;

/**
 * Holds the five views the layout exposes, all final and set once in the constructor.
 */
public abstract class DataManagementSectionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView dataManagementAtaButton;
    @NonNull
    public final android.widget.RelativeLayout dataManagementAtaButtonLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dataManagementOptionRecyclerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dataManagementSection;
    @NonNull
    public final TextView dataManagementSectionDescription;

    // variables
    @Nullable
    @Bindable
    protected DataManagementActivityViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks; it goes straight to
     * ViewDataBinding.
     */
    protected DataManagementSectionBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.ImageView dataManagementAtaButton
        , @NonNull android.widget.RelativeLayout dataManagementAtaButtonLayout
        , @NonNull androidx.recyclerview.widget.RecyclerView dataManagementOptionRecyclerView
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout dataManagementSection
        , @NonNull TextView dataManagementSectionDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataManagementAtaButton = dataManagementAtaButton;
        this.dataManagementAtaButtonLayout = dataManagementAtaButtonLayout;
        this.dataManagementOptionRecyclerView = dataManagementOptionRecyclerView;
        this.dataManagementSection = dataManagementSection;
        this.dataManagementSectionDescription = dataManagementSectionDescription;
    }
    /**
     * Each subclass stores the model and schedules the view updates.
     */
    public abstract void setViewModel(@Nullable DataManagementActivityViewModel viewModel);

    /**
     * Returns the last model given to setViewModel, or null if none was set.
     */
    @Nullable
    public DataManagementActivityViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes the default component into the four-argument overload. attachToRoot has the usual
     * LayoutInflater meaning.
     */
    @NonNull
    public static DataManagementSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.data_management_section and returns the binding created for it.
     */
    @NonNull
    @Deprecated
    public static DataManagementSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DataManagementSectionBinding>inflateInternal(inflater, com.obratia.bravialounge.R.layout.data_management_section, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, through the default component.
     */
    @NonNull
    public static DataManagementSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DataManagementSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DataManagementSectionBinding>inflateInternal(inflater, com.obratia.bravialounge.R.layout.data_management_section, null, false, component);
    }
    /**
     * Wraps a view that already holds this layout, using the default component.
     */
    public static DataManagementSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up or creates the binding for the view against this layout id and casts it to this
     * type.
     */
    @Deprecated
    public static DataManagementSectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DataManagementSectionBinding)bind(component, view, com.obratia.bravialounge.R.layout.data_management_section);
    }
}
