/*
 * Declares the abstract binding for layout activity_terms_and_conditions, holding its title,
 * scroll view and content text as final fields. Every static inflate and bind overload ends in a
 * ViewDataBinding call with that layout id. The overloads without a component pass
 * DataBindingUtil's default component. A subclass fills the fields through the protected
 * constructor.
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obratia.bravialounge.R;

/**
 * Base binding for the legal document screen: the title, and the document text inside a scroll view. The
 * layout has no variables; the activity sets the texts.
 */
public abstract class ActivityTermsAndConditionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView termsTitle;

  @NonNull
  public final ScrollView termsScroll;

  @NonNull
  public final TextView termsContent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityTermsAndConditionsBindingImpl passes 0.
   */
  protected ActivityTermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termsTitle,
      ScrollView termsScroll,
      TextView termsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsTitle = termsTitle;
    this.termsScroll = termsScroll;
    this.termsContent = termsContent;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates into root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsAndConditionsBinding>inflateInternal(inflater, R.layout.activity_terms_and_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as the overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermsAndConditionsBinding>inflateInternal(inflater, R.layout.activity_terms_and_conditions, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityTermsAndConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermsAndConditionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from activity_terms_and_conditions.
    return (ActivityTermsAndConditionsBinding)bind(component, view, R.layout.activity_terms_and_conditions);
  }
}
