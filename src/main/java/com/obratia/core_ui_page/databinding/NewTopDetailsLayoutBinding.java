/*
 * Gives typed access to the thirteen views with ids in new_top_details_layout and to a
 * TopDetailsViewModel slot. The protected constructor receives those views and stores each in a
 * public final field that never changes afterwards. The static inflate and bind overloads return
 * the concrete binding for the layout. The view model is stored by the subclass's setViewModel and
 * read back through getViewModel.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.R;

/**
 * Generated binding of new_top_details_layout: topBreadcrumbArrow, topBreadcrumbTitle, topDetailsBottomBackground, topDetailsBottomGradient, topDetailsCast, topDetailsDescription, topDetailsGenreInfo, topDetailsImage, topDetailsImaxDts, topDetailsInfo, topDetailsInfoLayout, topDetailsTextLayout, topDetailsTitle; variables viewModel.
 */
public abstract class NewTopDetailsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView topBreadcrumbArrow;
    @NonNull
    public final android.widget.TextView topBreadcrumbTitle;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View topDetailsBottomBackground;
    /**
     * Also a plain View, typed the same way as topDetailsBottomBackground.
     */
    @NonNull
    public final android.view.View topDetailsBottomGradient;
    @NonNull
    public final android.widget.TextView topDetailsCast;
    @NonNull
    public final android.widget.TextView topDetailsDescription;
    @NonNull
    public final android.widget.TextView topDetailsGenreInfo;
    @NonNull
    public final android.widget.ImageView topDetailsImage;
    @NonNull
    public final android.widget.ImageView topDetailsImaxDts;
    @NonNull
    public final android.widget.TextView topDetailsInfo;
    /**
     * The two ConstraintLayout fields are typed as containers, so callers can add, remove or
     * constrain children through them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topDetailsInfoLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topDetailsTextLayout;
    @NonNull
    public final android.widget.TextView topDetailsTitle;
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.TopDetailsViewModel mViewModel;

    /**
     * The arguments follow the field order, and a subclass must pass them the same way. Swapping
     * two arguments of equal type, such as topDetailsCast and topDetailsDescription, still
     * compiles but stores each view under the other's name.
     */
    protected NewTopDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView topBreadcrumbArrow, android.widget.TextView topBreadcrumbTitle, android.view.View topDetailsBottomBackground, android.view.View topDetailsBottomGradient, android.widget.TextView topDetailsCast, android.widget.TextView topDetailsDescription, android.widget.TextView topDetailsGenreInfo, android.widget.ImageView topDetailsImage, android.widget.ImageView topDetailsImaxDts, android.widget.TextView topDetailsInfo, androidx.constraintlayout.widget.ConstraintLayout topDetailsInfoLayout, androidx.constraintlayout.widget.ConstraintLayout topDetailsTextLayout, android.widget.TextView topDetailsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBreadcrumbArrow = topBreadcrumbArrow;
        this.topBreadcrumbTitle = topBreadcrumbTitle;
        this.topDetailsBottomBackground = topDetailsBottomBackground;
        this.topDetailsBottomGradient = topDetailsBottomGradient;
        this.topDetailsCast = topDetailsCast;
        this.topDetailsDescription = topDetailsDescription;
        this.topDetailsGenreInfo = topDetailsGenreInfo;
        this.topDetailsImage = topDetailsImage;
        this.topDetailsImaxDts = topDetailsImaxDts;
        this.topDetailsInfo = topDetailsInfo;
        this.topDetailsInfoLayout = topDetailsInfoLayout;
        this.topDetailsTextLayout = topDetailsTextLayout;
        this.topDetailsTitle = topDetailsTitle;
    }

    /**
     * Implemented by the concrete binding, which decides whether the view model is observed and
     * which views it updates.
     */
    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.TopDetailsViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.TopDetailsViewModel getViewModel() {
        // Returns null until setViewModel has been called with a non-null value.
        return mViewModel;
    }

    @NonNull
    public static NewTopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewTopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.new_top_details_layout and returns its binding. When
        // attachToRoot is false, root only lends its layout params.
        return ViewDataBinding.<NewTopDetailsLayoutBinding>inflateInternal(inflater, R.layout.new_top_details_layout, root, attachToRoot, component);
    }

    @NonNull
    public static NewTopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewTopDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is unattached.
        return ViewDataBinding.<NewTopDetailsLayoutBinding>inflateInternal(inflater, R.layout.new_top_details_layout, null, false, component);
    }

    public static NewTopDetailsLayoutBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewTopDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of new_top_details_layout; the cast narrows the general
        // result.
        return (NewTopDetailsLayoutBinding)bind(component, view, R.layout.new_top_details_layout);
    }
}
