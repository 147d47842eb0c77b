/*
 * Declares typed handles to the views of the partner exit screen and a slot for the
 * PartnerExitActivityViewModel that a concrete subclass binds into them. An instance comes either
 * from inflating R.layout.activity_partner_exit through one of the inflate overloads or from
 * attaching to an already inflated view through bind. Both paths go through ViewDataBinding
 * helpers that build the concrete subclass. After that, setViewModel supplies the model, and
 * getViewModel reads back whatever was last stored in mViewModel.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.PartnerExitActivityViewModel;

/**
 * Abstract because the concrete subclass owns dirty tracking, listener registration and
 * executeBindings. This layer only holds view references, the model slot and the factory methods.
 */
public abstract class ActivityPartnerExitBinding extends ViewDataBinding {
  /**
   * The view handles below are each assigned once in the constructor and never reassigned
   * afterwards, so callers can keep a reference for the binding's whole lifetime.
   */
  @NonNull
  public final ConstraintLayout activityPartnerExitContainer;

  @NonNull
  public final ConstraintLayout activityPartnerExitContentArea;

  @NonNull
  public final ConstraintLayout activityPartnerExitMainLayout;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final CardView partnerExitBackButton;

  @NonNull
  public final RelativeLayout partnerExitBackButtonBackground;

  @NonNull
  public final ConstraintLayout partnerExitContainer;

  @NonNull
  public final ConstraintLayout partnerExitContentArea;

  @NonNull
  public final CardView partnerExitDeeplinkButton;

  @NonNull
  public final RelativeLayout partnerExitDeeplinkButtonBackground;

  @NonNull
  public final TextView partnerExitDeeplinkButtonText;

  @NonNull
  public final TextView partnerExitDescription;

  @NonNull
  public final ImageView partnerExitLogo;

  @NonNull
  public final ConstraintLayout partnerExitLogoButtonArea;

  @NonNull
  public final ConstraintLayout partnerExitMenuArea;

  @NonNull
  public final ConstraintLayout partnerExitPackshotArea;

  @Bindable
  protected PartnerExitActivityViewModel mViewModel;

  protected ActivityPartnerExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityPartnerExitContainer,
      ConstraintLayout activityPartnerExitContentArea,
      ConstraintLayout activityPartnerExitMainLayout, ProgressBar loadingSpinner,
      CardView partnerExitBackButton, RelativeLayout partnerExitBackButtonBackground,
      ConstraintLayout partnerExitContainer, ConstraintLayout partnerExitContentArea,
      CardView partnerExitDeeplinkButton, RelativeLayout partnerExitDeeplinkButtonBackground,
      TextView partnerExitDeeplinkButtonText, TextView partnerExitDescription,
      ImageView partnerExitLogo, ConstraintLayout partnerExitLogoButtonArea,
      ConstraintLayout partnerExitMenuArea, ConstraintLayout partnerExitPackshotArea) {
    // _localFieldCount tells the base class how many observable slots to track. The subclass then
    // registers observables by index below that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPartnerExitContainer = activityPartnerExitContainer;
    this.activityPartnerExitContentArea = activityPartnerExitContentArea;
    this.activityPartnerExitMainLayout = activityPartnerExitMainLayout;
    this.loadingSpinner = loadingSpinner;
    this.partnerExitBackButton = partnerExitBackButton;
    this.partnerExitBackButtonBackground = partnerExitBackButtonBackground;
    this.partnerExitContainer = partnerExitContainer;
    this.partnerExitContentArea = partnerExitContentArea;
    this.partnerExitDeeplinkButton = partnerExitDeeplinkButton;
    this.partnerExitDeeplinkButtonBackground = partnerExitDeeplinkButtonBackground;
    this.partnerExitDeeplinkButtonText = partnerExitDeeplinkButtonText;
    this.partnerExitDescription = partnerExitDescription;
    this.partnerExitLogo = partnerExitLogo;
    this.partnerExitLogoButtonArea = partnerExitLogoButtonArea;
    this.partnerExitMenuArea = partnerExitMenuArea;
    this.partnerExitPackshotArea = partnerExitPackshotArea;
  }

  /**
   * The implementation shown stores the model, moves its change listener to the new model and
   * schedules a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable PartnerExitActivityViewModel viewModel);

  @Nullable
  public PartnerExitActivityViewModel getViewModel() {
    // Null until setViewModel has been called with a model, and null again after
    // setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityPartnerExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which is null unless the app
    // has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartnerExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters, and root may be null.
    return ViewDataBinding.<ActivityPartnerExitBinding>inflateInternal(inflater, R.layout.activity_partner_exit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPartnerExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartnerExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityPartnerExitBinding>inflateInternal(inflater, R.layout.activity_partner_exit, null, false, component);
  }

  public static ActivityPartnerExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPartnerExitBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by layout id. The view must come from
    // activity_partner_exit for the cast to hold.
    return (ActivityPartnerExitBinding)bind(component, view, R.layout.activity_partner_exit);
  }
}
