/*
 * Declares typed handles for the views of R.layout.activity_data_management, a slot for the data
 * management view model, and static factories that produce bindings. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id. The bind overloads instead cast the
 * result of ViewDataBinding.bind for a view that is already inflated. A concrete subclass passes
 * the located views to the constructor, which assigns each final field once. The view model lives
 * in mViewModel and is replaced only through the abstract setViewModel.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.DataManagementActivityViewModel;

/**
 * Abstract so that a subclass decides which view each field receives and how view model values
 * reach those views; callers keep this type and read the public fields directly.
 */
public abstract class ActivityDataManagementBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout dataManagementAtaButtonLayout;

  @NonNull
  public final TextView dataManagementAtaButtonText;

  @NonNull
  public final RelativeLayout dataManagementBackground;

  @NonNull
  public final LinearLayout dataManagementBottomLayout;

  @NonNull
  public final RelativeLayout dataManagementBreadcrumb;

  @NonNull
  public final RelativeLayout dataManagementDataOptionsLayout;

  @NonNull
  public final TextView dataManagementHeader;

  @NonNull
  public final ScrollView dataManagementHeaderLayout;

  @NonNull
  public final RelativeLayout dataManagementLegalsLayout;

  @NonNull
  public final RecyclerView dataManagementLegalsRecyclerView;

  @NonNull
  public final ProgressBar dataManagementLoading;

  @NonNull
  public final ImageView dataManagementLogo;

  /**
   * Holds the binding of an included layout rather than a view, so its views are reached through
   * that binding and its root through getRoot().
   */
  @NonNull
  public final DataManagementSectionBinding dataManagementMainSection;

  @NonNull
  public final RelativeLayout dataManagementNextButton;

  @NonNull
  public final RelativeLayout dataManagementNextButtonBg;

  @NonNull
  public final TextView dataManagementNextButtonText;

  @NonNull
  public final RecyclerView dataManagementOptionRecyclerView;

  @NonNull
  public final TextView dataManagementPrivacyPolicy;

  @NonNull
  public final TextView dataManagementPrivacyPolicyHyperlink;

  @NonNull
  public final RelativeLayout dataManagementPrivacyPolicyLayout;

  @NonNull
  public final ImageView dataManagementPrivacyPolicyReadButton;

  /**
   * Declared only as View; the subclass shown here supplies a ConstraintLayout for it.
   */
  @NonNull
  public final View dataManagementUi;

  @NonNull
  public final TextView dataManagementbreadcrumbText;

  @Bindable
  protected DataManagementActivityViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass will register.
   * A subclass may pass null for views that its layout map does not supply, which leaves those
   * public fields null.
   */
  protected ActivityDataManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dataManagementAtaButtonLayout, TextView dataManagementAtaButtonText,
      RelativeLayout dataManagementBackground, LinearLayout dataManagementBottomLayout,
      RelativeLayout dataManagementBreadcrumb, RelativeLayout dataManagementDataOptionsLayout,
      TextView dataManagementHeader, ScrollView dataManagementHeaderLayout,
      RelativeLayout dataManagementLegalsLayout, RecyclerView dataManagementLegalsRecyclerView,
      ProgressBar dataManagementLoading, ImageView dataManagementLogo,
      DataManagementSectionBinding dataManagementMainSection, RelativeLayout dataManagementNextButton,
      RelativeLayout dataManagementNextButtonBg, TextView dataManagementNextButtonText,
      RecyclerView dataManagementOptionRecyclerView, TextView dataManagementPrivacyPolicy,
      TextView dataManagementPrivacyPolicyHyperlink, RelativeLayout dataManagementPrivacyPolicyLayout,
      ImageView dataManagementPrivacyPolicyReadButton, View dataManagementUi,
      TextView dataManagementbreadcrumbText) {
    // The base class must be initialised with the root and field count before the view fields are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataManagementAtaButtonLayout = dataManagementAtaButtonLayout;
    this.dataManagementAtaButtonText = dataManagementAtaButtonText;
    this.dataManagementBackground = dataManagementBackground;
    this.dataManagementBottomLayout = dataManagementBottomLayout;
    this.dataManagementBreadcrumb = dataManagementBreadcrumb;
    this.dataManagementDataOptionsLayout = dataManagementDataOptionsLayout;
    this.dataManagementHeader = dataManagementHeader;
    this.dataManagementHeaderLayout = dataManagementHeaderLayout;
    this.dataManagementLegalsLayout = dataManagementLegalsLayout;
    this.dataManagementLegalsRecyclerView = dataManagementLegalsRecyclerView;
    this.dataManagementLoading = dataManagementLoading;
    this.dataManagementLogo = dataManagementLogo;
    this.dataManagementMainSection = dataManagementMainSection;
    this.dataManagementNextButton = dataManagementNextButton;
    this.dataManagementNextButtonBg = dataManagementNextButtonBg;
    this.dataManagementNextButtonText = dataManagementNextButtonText;
    this.dataManagementOptionRecyclerView = dataManagementOptionRecyclerView;
    this.dataManagementPrivacyPolicy = dataManagementPrivacyPolicy;
    this.dataManagementPrivacyPolicyHyperlink = dataManagementPrivacyPolicyHyperlink;
    this.dataManagementPrivacyPolicyLayout = dataManagementPrivacyPolicyLayout;
    this.dataManagementPrivacyPolicyReadButton = dataManagementPrivacyPolicyReadButton;
    this.dataManagementUi = dataManagementUi;
    this.dataManagementbreadcrumbText = dataManagementbreadcrumbText;
  }

  /**
   * The implementation stores the model in mViewModel, marks it dirty and schedules a rebind so
   * the bound views pick up its values; null is accepted and leaves the views at their default
   * values.
   */
  public abstract void setViewModel(@Nullable DataManagementActivityViewModel viewModel);

  @Nullable
  public DataManagementActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default data binding component. When attachToRoot is true the inflated
   * layout is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDataManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds in one step; the component argument selects which binding component the new
   * binding uses.
   */
  @NonNull
  @Deprecated
  public static ActivityDataManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDataManagementBinding>inflateInternal(inflater, R.layout.activity_data_management, root, attachToRoot, component);
  }

  /**
   * Covers inflation with no parent. It delegates to the component overload, which passes a null
   * root and attachToRoot false.
   */
  @NonNull
  public static ActivityDataManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDataManagementBinding>inflateInternal(inflater, R.layout.activity_data_management, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityDataManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_data_management; the layout id is what
    // lets the lookup return the binding class for that layout.
    return (ActivityDataManagementBinding)bind(component, view, R.layout.activity_data_management);
  }
}
