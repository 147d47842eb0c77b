/*
 * Typed access to the player screen layout. It holds the player view, the loading spinner, the
 * brightness icon and seekbar, the debug stats views and pager, two guidelines, and two frame
 * containers for fragments and info banners. It also carries a PlayerActivityViewModel whose
 * visibility getters drive some of these views once the subclass binds it. The static inflate and
 * bind overloads all resolve to activity_player, and those without a component use
 * DataBindingUtil's default.
 */
package com.obratia.core_ui_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.obratia.core_ui_player.PlayerActivityViewModel;
import com.obratia.core_ui_player.R;

public abstract class ActivityPlayerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView brightnessIcon;

    @NonNull
    public final SeekBar brightnessSeekbar;

    @NonNull
    public final ViewPager2 debugFragmentViewPager;

    @NonNull
    public final ImageView debugStatsClose;

    @NonNull
    public final RelativeLayout debugStatsShowManifest;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final Guideline horizontalGuideline4;

    @NonNull
    public final FrameLayout infoBannerContainer;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final Guideline verticalGuideline93;

    /**
     * Written only through setViewModel in the subclass, which also observes it for changes; null
     * until then.
     */
    @Bindable
    protected PlayerActivityViewModel mViewModel;

    /**
     * Views arrive already found and cast by the subclass; _localFieldCount counts observed
     * objects, which is one here, for the view model.
     */
    protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView brightnessIcon, SeekBar brightnessSeekbar, ViewPager2 debugFragmentViewPager,
          ImageView debugStatsClose, RelativeLayout debugStatsShowManifest,
          FrameLayout fragmentContainer, Guideline horizontalGuideline4,
          FrameLayout infoBannerContainer, ProgressBar loadingSpinner, PlayerView playerView,
          Guideline verticalGuideline93) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brightnessIcon = brightnessIcon;
        this.brightnessSeekbar = brightnessSeekbar;
        this.debugFragmentViewPager = debugFragmentViewPager;
        this.debugStatsClose = debugStatsClose;
        this.debugStatsShowManifest = debugStatsShowManifest;
        this.fragmentContainer = fragmentContainer;
        this.horizontalGuideline4 = horizontalGuideline4;
        this.infoBannerContainer = infoBannerContainer;
        this.loadingSpinner = loadingSpinner;
        this.playerView = playerView;
        this.verticalGuideline93 = verticalGuideline93;
    }

    /**
     * The implementation stores the model, observes it and schedules a rebind. Passing null makes
     * the next pass set the bound visibilities to zero, which is View.VISIBLE.
     */
    public abstract void setViewModel(@Nullable PlayerActivityViewModel viewModel);

    @Nullable
    public PlayerActivityViewModel getViewModel() {
        // Returns null until a model is set.
        return mViewModel;
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when attachToRoot is true the inflated layout is added to root.
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root view.
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
    }

    public static ActivityPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from activity_player; the result is cast to this type.
        return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
    }
}
