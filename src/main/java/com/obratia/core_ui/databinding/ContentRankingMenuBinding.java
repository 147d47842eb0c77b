/*
 * Base binding for content_ranking_menu that exposes its like and dislike ConstraintLayouts as
 * public fields and holds an optional ContentRankingMenuViewModel. The subclass passes both views
 * to the constructor once mapBindings has found them, and it supplies setViewModel. The static
 * inflate and bind overloads build the binding for R.layout.content_ranking_menu, using the
 * default component when none is given.
 */
package com.obratia.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.R;

/**
 * Generated binding of content_ranking_menu: contentRankingDislikeButton, contentRankingLikeButton; variables viewModel.
 */
public abstract class ContentRankingMenuBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the slot the subclass maps for
     * content_ranking_dislike_button.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRankingDislikeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentRankingLikeButton;
    /**
     * Null until setViewModel runs; the subclass gives this object to both buttons as their click
     * listener.
     */
    @Bindable
    protected com.obratia.core_ui.viewmodels.ContentRankingMenuViewModel mViewModel;

    protected ContentRankingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout contentRankingDislikeButton, androidx.constraintlayout.widget.ConstraintLayout contentRankingLikeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // The two views are stored in parameter order, so swapping the arguments would swap the
        // like and dislike buttons.
        this.contentRankingDislikeButton = contentRankingDislikeButton;
        this.contentRankingLikeButton = contentRankingLikeButton;
    }

    public abstract void setViewModel(@Nullable com.obratia.core_ui.viewmodels.ContentRankingMenuViewModel viewModel);

    @Nullable
    public com.obratia.core_ui.viewmodels.ContentRankingMenuViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContentRankingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentRankingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the root only provides layout params and
        // the view stays detached.
        return ViewDataBinding.<ContentRankingMenuBinding>inflateInternal(inflater, R.layout.content_ranking_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ContentRankingMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentRankingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the view is inflated with no layout params from one.
        return ViewDataBinding.<ContentRankingMenuBinding>inflateInternal(inflater, R.layout.content_ranking_menu, null, false, component);
    }

    public static ContentRankingMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentRankingMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view that already exists; the layout id selects which binding
        // class is used.
        return (ContentRankingMenuBinding)bind(component, view, R.layout.content_ranking_menu);
    }
}
