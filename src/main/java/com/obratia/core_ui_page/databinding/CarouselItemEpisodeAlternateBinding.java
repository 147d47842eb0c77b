/*
 * Exposes the eleven views of the carousel_item_episode_alternate layout as final fields, among
 * them badge views, a button area, an expiry text, a progress bar and a see more button, together
 * with the CarouselEpisodeItemViewModel bound to them. Instances come from the static inflate and
 * bind methods, which hand the layout id to ViewDataBinding. A concrete subclass supplies
 * setViewModel and the binding of model values to views.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselEpisodeItemViewModel;

public abstract class CarouselItemEpisodeAlternateBinding extends ViewDataBinding {
    @NonNull
    public final View episodeCornerBadge;
    @NonNull
    public final TextView episodeCornerBadgeText;
    @NonNull
    public final ConstraintLayout seriesEpisodeButtonContainer;
    /**
     * A ConstraintLayout Guideline only positions other views and draws nothing itself.
     */
    @NonNull
    public final Guideline seriesEpisodeButtonGuideline;
    @NonNull
    public final ImageView seriesEpisodeButtonIcon;
    @NonNull
    public final ConstraintLayout seriesEpisodeButtonInnerLayout;
    @NonNull
    public final TextView seriesEpisodeButtonSeasonEpisodeText;
    @NonNull
    public final ConstraintLayout seriesEpisodeContainer;
    @NonNull
    public final TextView seriesEpisodeExpireDate;
    @NonNull
    public final ProgressBar seriesEpisodeProgress;
    @NonNull
    public final Button seriesEpisodeSeeMore;
    @Bindable
    protected CarouselEpisodeItemViewModel mViewModel;

    /**
     * Arguments follow the declared field order. Swapping two views of the same type, such as two
     * of the three ConstraintLayouts, still compiles but wires the wrong view to a field.
     */
    protected CarouselItemEpisodeAlternateBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View episodeCornerBadge, TextView episodeCornerBadgeText,
            ConstraintLayout seriesEpisodeButtonContainer, Guideline seriesEpisodeButtonGuideline,
            ImageView seriesEpisodeButtonIcon, ConstraintLayout seriesEpisodeButtonInnerLayout,
            TextView seriesEpisodeButtonSeasonEpisodeText,
            ConstraintLayout seriesEpisodeContainer, TextView seriesEpisodeExpireDate,
            ProgressBar seriesEpisodeProgress, Button seriesEpisodeSeeMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeCornerBadge = episodeCornerBadge;
        this.episodeCornerBadgeText = episodeCornerBadgeText;
        this.seriesEpisodeButtonContainer = seriesEpisodeButtonContainer;
        this.seriesEpisodeButtonGuideline = seriesEpisodeButtonGuideline;
        this.seriesEpisodeButtonIcon = seriesEpisodeButtonIcon;
        this.seriesEpisodeButtonInnerLayout = seriesEpisodeButtonInnerLayout;
        this.seriesEpisodeButtonSeasonEpisodeText = seriesEpisodeButtonSeasonEpisodeText;
        this.seriesEpisodeContainer = seriesEpisodeContainer;
        this.seriesEpisodeExpireDate = seriesEpisodeExpireDate;
        this.seriesEpisodeProgress = seriesEpisodeProgress;
        this.seriesEpisodeSeeMore = seriesEpisodeSeeMore;
    }

    @NonNull
    public static CarouselItemEpisodeAlternateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, and the four-argument overload does the
        // actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarouselItemEpisodeAlternateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated views are added to root; with false they stay
        // detached while root still supplies layout parameters.
        return ViewDataBinding.<CarouselItemEpisodeAlternateBinding>inflateInternal(inflater, R.layout.carousel_item_episode_alternate, root, attachToRoot, component);
    }

    @NonNull
    public static CarouselItemEpisodeAlternateBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root view joins a hierarchy only when the
        // caller attaches it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CarouselItemEpisodeAlternateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CarouselItemEpisodeAlternateBinding>inflateInternal(inflater, R.layout.carousel_item_episode_alternate, null, false, component);
    }

    public static CarouselItemEpisodeAlternateBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from carousel_item_episode_alternate, so no new
        // inflation happens.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarouselItemEpisodeAlternateBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (CarouselItemEpisodeAlternateBinding)bind(component, view, R.layout.carousel_item_episode_alternate);
    }

    /**
     * Implemented by the concrete subclass; getViewModel only returns whatever that implementation
     * stored in mViewModel.
     */
    public abstract void setViewModel(@Nullable CarouselEpisodeItemViewModel viewModel);

    @Nullable
    public CarouselEpisodeItemViewModel getViewModel() {
        return mViewModel;
    }
}
