/*
 * Declares the typed view handles and the two bindable model variables for the series banner
 * layout, and leaves the setters to concrete subclasses that decide which views exist in a given
 * layout variant. The static inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.new_page_item_series_banner, and the bind overloads cast the binding that
 * ViewDataBinding.bind returns for an already inflated view. Fields marked @Nullable may be
 * absent: the subclass in this module passes null for the portrait carousel, its holder, the
 * packshot binding and the packshot holder.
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
 * Generated binding of new_page_item_series_banner: portCarouselItems, portCarouselItemsHolder, seriesBannerContainer, seriesBannerEpisodesDescription, seriesBannerPackshot, seriesBannerPackshotHolder, televisionCarouselItems; variables packshotViewModel, viewModel.
 */
public abstract class NewPageItemSeriesBannerBinding extends ViewDataBinding {
    @Nullable
    public final androidx.recyclerview.widget.RecyclerView portCarouselItems;
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout portCarouselItemsHolder;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout seriesBannerContainer;
    @NonNull
    public final android.widget.TextView seriesBannerEpisodesDescription;
    /**
     * A nested binding for the packshot part rather than a plain view, so that part keeps its own
     * variables and binding pass.
     */
    @Nullable
    public final com.obratia.core_ui_page.databinding.NewCarouselItemPackshotBinding seriesBannerPackshot;
    @Nullable
    public final android.widget.RelativeLayout seriesBannerPackshotHolder;
    @NonNull
    public final androidx.leanback.widget.HorizontalGridView televisionCarouselItems;
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel mPackshotViewModel;
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.pageitemviewmodels.SeriesBannerPageItemViewModel mViewModel;

    /**
     * Stores the views the subclass found. _localFieldCount is how many observable fields the
     * subclass will register, and a view passed as null leaves its final field null for the whole
     * life of the binding.
     */
    protected NewPageItemSeriesBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView portCarouselItems, androidx.constraintlayout.widget.ConstraintLayout portCarouselItemsHolder, androidx.constraintlayout.widget.ConstraintLayout seriesBannerContainer, android.widget.TextView seriesBannerEpisodesDescription, com.obratia.core_ui_page.databinding.NewCarouselItemPackshotBinding seriesBannerPackshot, android.widget.RelativeLayout seriesBannerPackshotHolder, androidx.leanback.widget.HorizontalGridView televisionCarouselItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.portCarouselItems = portCarouselItems;
        this.portCarouselItemsHolder = portCarouselItemsHolder;
        this.seriesBannerContainer = seriesBannerContainer;
        this.seriesBannerEpisodesDescription = seriesBannerEpisodesDescription;
        this.seriesBannerPackshot = seriesBannerPackshot;
        this.seriesBannerPackshotHolder = seriesBannerPackshotHolder;
        this.televisionCarouselItems = televisionCarouselItems;
    }

    /**
     * Implementations store the model, set a dirty bit and request a rebind; the getter then
     * returns whatever was stored last, null included.
     */
    public abstract void setPackshotViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel packshotViewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel getPackshotViewModel() {
        return mPackshotViewModel;
    }

    /**
     * Same contract as the packshot setter, applied to the page item model that the subclass reads
     * during binding.
     */
    public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.pageitemviewmodels.SeriesBannerPageItemViewModel viewModel);

    @Nullable
    public com.obratia.core_ui_page.viewmodels.pageitemviewmodels.SeriesBannerPageItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NewPageItemSeriesBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been
        // installed through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemSeriesBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; a root given with false
        // still supplies the layout params for the new view.
        return ViewDataBinding.<NewPageItemSeriesBannerBinding>inflateInternal(inflater, R.layout.new_page_item_series_banner, root, attachToRoot, component);
    }

    @NonNull
    public static NewPageItemSeriesBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewPageItemSeriesBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root view to a hierarchy.
        return ViewDataBinding.<NewPageItemSeriesBannerBinding>inflateInternal(inflater, R.layout.new_page_item_series_banner, null, false, component);
    }

    public static NewPageItemSeriesBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewPageItemSeriesBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast relies on the layout id
        // matching this binding class.
        return (NewPageItemSeriesBannerBinding)bind(component, view, R.layout.new_page_item_series_banner);
    }
}
