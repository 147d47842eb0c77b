/*
 * Declares the date, language and title text views, the item layout and the view model field for
 * the transaction history row layout, and leaves setViewModel to subclasses. The inflate methods
 * use layout settings_transaction_item through the library's inflateInternal, and the bind methods
 * attach a binding to a view that is already inflated. Each falls back to the default binding
 * component when none is passed and casts the result to this type.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.TransactionHistoryViewModel;

public abstract class SettingsTransactionItemBinding extends ViewDataBinding {
  /**
   * The public final view fields are assigned once, in the constructor, from views supplied by the
   * subclass.
   */
  @NonNull
  public final TextView settingsTransactionDateTextview;

  @NonNull
  public final RelativeLayout settingsTransactionItemLayout;

  @NonNull
  public final TextView settingsTransactionLanguageTextview;

  @NonNull
  public final TextView settingsTransactionTitleTextview;

  /**
   * Held for getViewModel, which returns null until a view model is set.
   */
  @Bindable
  protected TransactionHistoryViewModel mViewModel;

  /**
   * Views arrive in the order date, item layout, language, title, and the local field count passes
   * unchanged to the library.
   */
  protected SettingsTransactionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView settingsTransactionDateTextview,
      RelativeLayout settingsTransactionItemLayout, TextView settingsTransactionLanguageTextview,
      TextView settingsTransactionTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsTransactionDateTextview = settingsTransactionDateTextview;
    this.settingsTransactionItemLayout = settingsTransactionItemLayout;
    this.settingsTransactionLanguageTextview = settingsTransactionLanguageTextview;
    this.settingsTransactionTitleTextview = settingsTransactionTitleTextview;
  }

  /**
   * Declared abstract; mViewModel is protected so a subclass can store the argument there.
   */
  public abstract void setViewModel(@Nullable TransactionHistoryViewModel viewModel);

  @Nullable
  public TransactionHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsTransactionItemBinding>inflateInternal(inflater, R.layout.settings_transaction_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no parent layout parameters.
    return ViewDataBinding.<SettingsTransactionItemBinding>inflateInternal(inflater, R.layout.settings_transaction_item, null, false, component);
  }

  public static SettingsTransactionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsTransactionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from settings_transaction_item.
    return (SettingsTransactionItemBinding)bind(component, view, R.layout.settings_transaction_item);
  }
}
