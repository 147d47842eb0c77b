/*
 * Holds typed references to the views of the activity_main layout, plus a slot for a
 * MainActivityViewModel. Callers get an instance from the static inflate or bind factories, pass a
 * view model to setViewModel, and then read the view fields directly. The inflate overloads create
 * new views from R.layout.activity_main. The bind overloads wrap a view hierarchy that already
 * exists. Both routes hand the work to ViewDataBinding, and each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent().
 */
package com.obratia.bravialounge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.MainActivityViewModel;
import com.obratia.bravialounge.views.CustomScrollingTextView;

/**
 * The class is abstract, so a concrete subclass must implement setViewModel. Each view field is
 * final and set once in the constructor, so an instance keeps the same view objects for as long as
 * it exists.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout castBottomBarFragmentContainer;

  @NonNull
  public final RelativeLayout closedMenu;

  @NonNull
  public final LinearLayout closedMenuIconContainer;

  /**
   * Fields typed as plain View expose only the View API, so a caller needs a cast to reach
   * anything more specific.
   */
  @NonNull
  public final View disableOverlay;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View fragmentOverlay;

  @NonNull
  public final View menuBackstage;

  /**
   * Several menu entries have a group of separate fields: a View, an ImageView ending in IconOpen
   * and a TextView ending in Text. The separate menuIcon fields below are distinct fields from
   * these, so changing one does not change the other.
   */
  @NonNull
  public final ImageView menuBackstageIconOpen;

  @NonNull
  public final TextView menuBackstageText;

  @NonNull
  public final ImageView menuBraviaLogo;

  @NonNull
  public final TextView menuCreditAdditionalText;

  @NonNull
  public final TextView menuCreditText;

  @NonNull
  public final TextView menuCreditTextOpen;

  @NonNull
  public final View menuDiscover;

  @NonNull
  public final ImageView menuDiscoverIconOpen;

  @NonNull
  public final TextView menuDiscoverText;

  @NonNull
  public final View menuHome;

  @NonNull
  public final ImageView menuHomeIconOpen;

  @NonNull
  public final TextView menuHomeText;

  @NonNull
  public final ImageView menuIconBackstage;

  @NonNull
  public final ImageView menuIconCredits;

  @NonNull
  public final ImageView menuIconDiscover;

  @NonNull
  public final ImageView menuIconHome;

  @NonNull
  public final ImageView menuIconImax;

  @NonNull
  public final ImageView menuIconLibrary;

  @NonNull
  public final ImageView menuIconProfile;

  @NonNull
  public final ImageView menuIconRedeem;

  @NonNull
  public final ImageView menuIconSearch;

  @NonNull
  public final ImageView menuIconSettings;

  @NonNull
  public final ImageView menuIconUnlimited;

  @NonNull
  public final View menuImax;

  @NonNull
  public final ImageView menuImaxIconOpen;

  @NonNull
  public final TextView menuImaxText;

  @NonNull
  public final View menuLibrary;

  @NonNull
  public final ImageView menuLibraryIconOpen;

  @NonNull
  public final TextView menuLibraryText;

  @NonNull
  public final RelativeLayout menuMobileClickLayout;

  @NonNull
  public final ImageView menuMobileNav;

  @NonNull
  public final ImageView menuMobileOpenMenuIcon;

  /**
   * The field is typed as CustomScrollingTextView rather than TextView, so callers can use that
   * class's own members without a cast.
   */
  @NonNull
  public final CustomScrollingTextView menuMobilePageTitle;

  @NonNull
  public final LinearLayout menuOpenCreditLayout;

  @NonNull
  public final ImageView menuOpenLogo;

  @NonNull
  public final LinearLayout menuOpenOptionContainer;

  @NonNull
  public final LinearLayout menuOpenOptionsLayout;

  @NonNull
  public final TextView menuOpenSubscription;

  @NonNull
  public final ImageView menuOpenX;

  @NonNull
  public final ImageView menuProfile;

  @NonNull
  public final View menuRedeem;

  @NonNull
  public final ImageView menuRedeemIconOpen;

  @NonNull
  public final TextView menuRedeemText;

  @NonNull
  public final View menuSearch;

  @NonNull
  public final ImageView menuSearchIconOpen;

  @NonNull
  public final TextView menuSearchText;

  @NonNull
  public final View menuSettings;

  @NonNull
  public final ImageView menuSettingsIconOpen;

  @NonNull
  public final TextView menuSettingsText;

  @NonNull
  public final View menuUnlimited;

  @NonNull
  public final ImageView menuUnlimitedIconOpen;

  @NonNull
  public final TextView menuUnlimitedText;

  @NonNull
  public final LinearLayout mobileMenuAssetsLayout;

  @NonNull
  public final View openMenu;

  @NonNull
  public final RelativeLayout openMenuCreditContainer;

  @NonNull
  public final LinearLayout openMenuCreditLayout;

  @NonNull
  public final LinearLayout openMenuIconContainer;

  @NonNull
  public final ImageView openMenuLogo;

  @NonNull
  public final RelativeLayout portraitMainMenu;

  @NonNull
  public final RelativeLayout softBackButton;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * The parameters are assigned to the fields by name in a fixed order. Many of them share a type,
   * such as ImageView, TextView or View, so passing two of them in swapped positions still
   * compiles and silently binds the wrong view to a field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout castBottomBarFragmentContainer, RelativeLayout closedMenu,
      LinearLayout closedMenuIconContainer, View disableOverlay, FrameLayout fragmentContainer,
      View fragmentOverlay, View menuBackstage, ImageView menuBackstageIconOpen,
      TextView menuBackstageText, ImageView menuBraviaLogo, TextView menuCreditAdditionalText,
      TextView menuCreditText, TextView menuCreditTextOpen, View menuDiscover,
      ImageView menuDiscoverIconOpen, TextView menuDiscoverText, View menuHome,
      ImageView menuHomeIconOpen, TextView menuHomeText, ImageView menuIconBackstage,
      ImageView menuIconCredits, ImageView menuIconDiscover, ImageView menuIconHome,
      ImageView menuIconImax, ImageView menuIconLibrary, ImageView menuIconProfile,
      ImageView menuIconRedeem, ImageView menuIconSearch, ImageView menuIconSettings,
      ImageView menuIconUnlimited, View menuImax, ImageView menuImaxIconOpen, TextView menuImaxText,
      View menuLibrary, ImageView menuLibraryIconOpen, TextView menuLibraryText,
      RelativeLayout menuMobileClickLayout, ImageView menuMobileNav,
      ImageView menuMobileOpenMenuIcon, CustomScrollingTextView menuMobilePageTitle,
      LinearLayout menuOpenCreditLayout, ImageView menuOpenLogo,
      LinearLayout menuOpenOptionContainer, LinearLayout menuOpenOptionsLayout,
      TextView menuOpenSubscription, ImageView menuOpenX, ImageView menuProfile, View menuRedeem,
      ImageView menuRedeemIconOpen, TextView menuRedeemText, View menuSearch,
      ImageView menuSearchIconOpen, TextView menuSearchText, View menuSettings,
      ImageView menuSettingsIconOpen, TextView menuSettingsText, View menuUnlimited,
      ImageView menuUnlimitedIconOpen, TextView menuUnlimitedText,
      LinearLayout mobileMenuAssetsLayout, View openMenu, RelativeLayout openMenuCreditContainer,
      LinearLayout openMenuCreditLayout, LinearLayout openMenuIconContainer,
      ImageView openMenuLogo, RelativeLayout portraitMainMenu, RelativeLayout softBackButton) {
    // Java requires the superclass constructor to run first. It receives the binding component,
    // the root view and the local field count, and none of these are kept in this class.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one constructor argument into its field of the same name, which
    // completes the final fields before the instance is used.
    this.castBottomBarFragmentContainer = castBottomBarFragmentContainer;
    this.closedMenu = closedMenu;
    this.closedMenuIconContainer = closedMenuIconContainer;
    this.disableOverlay = disableOverlay;
    this.fragmentContainer = fragmentContainer;
    this.fragmentOverlay = fragmentOverlay;
    this.menuBackstage = menuBackstage;
    this.menuBackstageIconOpen = menuBackstageIconOpen;
    this.menuBackstageText = menuBackstageText;
    this.menuBraviaLogo = menuBraviaLogo;
    this.menuCreditAdditionalText = menuCreditAdditionalText;
    this.menuCreditText = menuCreditText;
    this.menuCreditTextOpen = menuCreditTextOpen;
    this.menuDiscover = menuDiscover;
    this.menuDiscoverIconOpen = menuDiscoverIconOpen;
    this.menuDiscoverText = menuDiscoverText;
    this.menuHome = menuHome;
    this.menuHomeIconOpen = menuHomeIconOpen;
    this.menuHomeText = menuHomeText;
    this.menuIconBackstage = menuIconBackstage;
    this.menuIconCredits = menuIconCredits;
    this.menuIconDiscover = menuIconDiscover;
    this.menuIconHome = menuIconHome;
    this.menuIconImax = menuIconImax;
    this.menuIconLibrary = menuIconLibrary;
    this.menuIconProfile = menuIconProfile;
    this.menuIconRedeem = menuIconRedeem;
    this.menuIconSearch = menuIconSearch;
    this.menuIconSettings = menuIconSettings;
    this.menuIconUnlimited = menuIconUnlimited;
    this.menuImax = menuImax;
    this.menuImaxIconOpen = menuImaxIconOpen;
    this.menuImaxText = menuImaxText;
    this.menuLibrary = menuLibrary;
    this.menuLibraryIconOpen = menuLibraryIconOpen;
    this.menuLibraryText = menuLibraryText;
    this.menuMobileClickLayout = menuMobileClickLayout;
    this.menuMobileNav = menuMobileNav;
    this.menuMobileOpenMenuIcon = menuMobileOpenMenuIcon;
    this.menuMobilePageTitle = menuMobilePageTitle;
    this.menuOpenCreditLayout = menuOpenCreditLayout;
    this.menuOpenLogo = menuOpenLogo;
    this.menuOpenOptionContainer = menuOpenOptionContainer;
    this.menuOpenOptionsLayout = menuOpenOptionsLayout;
    this.menuOpenSubscription = menuOpenSubscription;
    this.menuOpenX = menuOpenX;
    this.menuProfile = menuProfile;
    this.menuRedeem = menuRedeem;
    this.menuRedeemIconOpen = menuRedeemIconOpen;
    this.menuRedeemText = menuRedeemText;
    this.menuSearch = menuSearch;
    this.menuSearchIconOpen = menuSearchIconOpen;
    this.menuSearchText = menuSearchText;
    this.menuSettings = menuSettings;
    this.menuSettingsIconOpen = menuSettingsIconOpen;
    this.menuSettingsText = menuSettingsText;
    this.menuUnlimited = menuUnlimited;
    this.menuUnlimitedIconOpen = menuUnlimitedIconOpen;
    this.menuUnlimitedText = menuUnlimitedText;
    this.mobileMenuAssetsLayout = mobileMenuAssetsLayout;
    this.openMenu = openMenu;
    this.openMenuCreditContainer = openMenuCreditContainer;
    this.openMenuCreditLayout = openMenuCreditLayout;
    this.openMenuIconContainer = openMenuIconContainer;
    this.openMenuLogo = openMenuLogo;
    this.portraitMainMenu = portraitMainMenu;
    this.softBackButton = softBackButton;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    // Returns null if setViewModel was never called, or if it was last called with null.
    return mViewModel;
  }

  /**
   * Under the usual LayoutInflater rules, attachToRoot true adds the inflated layout to root as a
   * child. With false, root only supplies layout parameters, or none when root is null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off to the four-argument overload with the library's default component, so both paths
    // share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return ActivityMainBinding without a cast.
    // The layout id is fixed, so these overloads always build this layout and no other.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: it reaches inflateInternal with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the new hierarchy has no parent. The caller must
    // attach getRoot(), for example through setContentView, before anything is shown.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Use this when the views already exist. The view must be the root of a hierarchy inflated from
   * activity_main, since the lookup is keyed to that layout id.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass's bind returns the general ViewDataBinding type, so the cast narrows it to
    // this class. That cast holds only when R.layout.activity_main maps to a binding of this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
