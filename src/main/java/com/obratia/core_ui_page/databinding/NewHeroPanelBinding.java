/*
 * Holds typed references to the views of the new_hero_panel layout and the bindable
 * HeroPanelViewModel, with static factories that inflate or attach that layout. Concrete
 * subclasses fill the view fields through the protected constructor and implement setViewModel,
 * and the data binding library picks the subclass for the inflated layout. Callers inflate or bind
 * first and then set the view model; the subclass applies its values on the next rebind.
 */
package com.obratia.core_ui_page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.R;
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.HeroPanelViewModel;

public abstract class NewHeroPanelBinding extends ViewDataBinding {
  /**
   * Filled by the subclass constructor; NewHeroPanelBindingImpl passes null for this field and the
   * next two layouts, while NewHeroPanelBindingPortImpl supplies ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout heroPanelFeatureText1Layout;

  @NonNull
  public final ConstraintLayout heroPanelFeatureText2Layout;

  @NonNull
  public final ConstraintLayout heroTextLayout;

  @NonNull
  public final ImageView homeHeroBg;

  @NonNull
  public final TextView homeHeroFeatureTextLine1;

  @NonNull
  public final TextView homeHeroFeatureTextLine2;

  @NonNull
  public final View homeHeroLayout;

  @NonNull
  public final ImageView homeHeroSttImage;

  /**
   * NewHeroPanelBindingPortImpl passes null for this field, while NewHeroPanelBindingImpl supplies
   * a LinearLayout.
   */
  @NonNull
  public final LinearLayout homeHeroTextLayout;

  @Bindable
  protected HeroPanelViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the binding can register; both subclasses
   * shown pass 1, for the view model.
   */
  protected NewHeroPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout heroPanelFeatureText1Layout, ConstraintLayout heroPanelFeatureText2Layout,
      ConstraintLayout heroTextLayout, ImageView homeHeroBg, TextView homeHeroFeatureTextLine1,
      TextView homeHeroFeatureTextLine2, View homeHeroLayout, ImageView homeHeroSttImage,
      LinearLayout homeHeroTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heroPanelFeatureText1Layout = heroPanelFeatureText1Layout;
    this.heroPanelFeatureText2Layout = heroPanelFeatureText2Layout;
    this.heroTextLayout = heroTextLayout;
    this.homeHeroBg = homeHeroBg;
    this.homeHeroFeatureTextLine1 = homeHeroFeatureTextLine1;
    this.homeHeroFeatureTextLine2 = homeHeroFeatureTextLine2;
    this.homeHeroLayout = homeHeroLayout;
    this.homeHeroSttImage = homeHeroSttImage;
    this.homeHeroTextLayout = homeHeroTextLayout;
  }

  public abstract void setViewModel(@Nullable HeroPanelViewModel viewModel);

  @Nullable
  public HeroPanelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NewHeroPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; root supplies layout parameters, and
    // attachToRoot decides whether the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHeroPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewHeroPanelBinding>inflateInternal(inflater, R.layout.new_hero_panel, root, attachToRoot, component);
  }

  @NonNull
  public static NewHeroPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHeroPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<NewHeroPanelBinding>inflateInternal(inflater, R.layout.new_hero_panel, null, false, component);
  }

  public static NewHeroPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHeroPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated new_hero_panel layout; the cast assumes the library
    // returns one of this class's subclasses.
    return (NewHeroPanelBinding)bind(component, view, R.layout.new_hero_panel);
  }
}
