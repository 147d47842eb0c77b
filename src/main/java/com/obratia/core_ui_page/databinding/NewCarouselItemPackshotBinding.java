/*
 * Declares the binding type for the packshot carousel item. It exposes the parts the layout binds:
 * the included download progress circle binding, the container, the picture ImageView and the
 * paused overlay, plus the CarouselPackshotItemViewModel held by the binding. Static inflate and
 * bind methods create instances from R.layout.new_carousel_item_packshot, and a concrete subclass
 * supplies setViewModel and pushes the values to the views.
 */
package com.obratia.core_ui_page.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.R;

public abstract class NewCarouselItemPackshotBinding extends ViewDataBinding {

    /**
     * Holds the binding of the included download progress circle layout rather than a plain view;
     * the subclass passes its own view model and lifecycle owner on to it.
     */
    @NonNull
    public final com.obratia.core_ui.databinding.DownloadPackshotProgressCircleBinding downloadProgressCircle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout packshotContainer;
    @NonNull
    public final android.widget.ImageView packshotMovie;
    /**
     * A plain View used as an overlay; only its visibility is bound.
     */
    @NonNull
    public final View pausedOverlay;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel.
     */
    @Bindable
    protected com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel mViewModel;

    protected NewCarouselItemPackshotBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.obratia.core_ui.databinding.DownloadPackshotProgressCircleBinding downloadProgressCircle, androidx.constraintlayout.widget.ConstraintLayout packshotContainer
        , android.widget.ImageView packshotMovie, View pausedOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadProgressCircle = downloadProgressCircle;
        this.packshotContainer = packshotContainer;
        this.packshotMovie = packshotMovie;
        this.pausedOverlay = pausedOverlay;
    }
        public abstract void setViewModel(@Nullable com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel viewModel);
        @Nullable
    public com.obratia.core_ui_page.viewmodels.carouselitemviewmodels.CarouselPackshotItemViewModel getViewModel() {
        return mViewModel;
    }
        @NonNull
    public static NewCarouselItemPackshotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overload that uses the default component; when attachToRoot is true, the new view is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static NewCarouselItemPackshotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewCarouselItemPackshotBinding>inflateInternal(inflater, R.layout.new_carousel_item_packshot, root, attachToRoot, component);
    }

    @NonNull
    public static NewCarouselItemPackshotBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static NewCarouselItemPackshotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NewCarouselItemPackshotBinding>inflateInternal(inflater, R.layout.new_carousel_item_packshot, null, false, component);
    }

    @NonNull
    public static NewCarouselItemPackshotBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static NewCarouselItemPackshotBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout in a binding that uses the given
        // component.
        return (NewCarouselItemPackshotBinding)bind(component, view, R.layout.new_carousel_item_packshot);
    }
}
