/*
 * Maps layout resource ids and root-view tags to concrete binding classes, so that inflated views
 * get the right binding object. A layout id is first translated to a small local constant, and
 * `getDataBinder` switches on it. It then compares the root view's tag to pick either the default
 * binding class or the portrait one. `getLayoutId` runs the reverse path from a tag string to a
 * layout id. `convertBrIdToString` turns numeric binding-property ids into names.
 * `collectDependencies` names two further mappers whose layouts are resolved outside this class.
 */
package com.obratia.core_ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui.databinding.ActivityBaseBindingImpl;
import com.obratia.core_ui.databinding.ActivityBaseBindingPortImpl;
import com.obratia.core_ui.databinding.ActivityVersionBindingImpl;
import com.obratia.core_ui.databinding.AnimatedBadgeViewBindingImpl;
import com.obratia.core_ui.databinding.BraviaBadgeViewBindingImpl;
import com.obratia.core_ui.databinding.ButtonViewBindingImpl;
import com.obratia.core_ui.databinding.ContentRankingMenuBindingImpl;
import com.obratia.core_ui.databinding.CountdownTimerBindingImpl;
import com.obratia.core_ui.databinding.DetailsButtonViewBindingImpl;
import com.obratia.core_ui.databinding.DownloadMenuBindingImpl;
import com.obratia.core_ui.databinding.DownloadPackshotProgressCircleBindingImpl;
import com.obratia.core_ui.databinding.DownloadProgressCircleBindingImpl;
import com.obratia.core_ui.databinding.DynamicMenuIconBindingImpl;
import com.obratia.core_ui.databinding.FragmentAudioViewingOptionsBindingImpl;
import com.obratia.core_ui.databinding.FragmentBackgroundBorderViewingOptionsBindingImpl;
import com.obratia.core_ui.databinding.FragmentFontViewingOptionsBindingImpl;
import com.obratia.core_ui.databinding.FragmentInfoBannerFailedBindingImpl;
import com.obratia.core_ui.databinding.FragmentInfoBannerSuccessBindingImpl;
import com.obratia.core_ui.databinding.FragmentPopupStyle1BindingImpl;
import com.obratia.core_ui.databinding.FragmentPopupStyle2BindingImpl;
import com.obratia.core_ui.databinding.FragmentSubtitlesViewingOptionsBindingImpl;
import com.obratia.core_ui.databinding.FragmentViewingOptionsBindingImpl;
import com.obratia.core_ui.databinding.InAppNotificationTwoButtonFragmentBindingImpl;
import com.obratia.core_ui.databinding.InAppNotificationTwoButtonFragmentBindingPortImpl;
import com.obratia.core_ui.databinding.OptionButtonViewBindingImpl;
import com.obratia.core_ui.databinding.PromoBadgeViewBindingImpl;
import com.obratia.core_ui.databinding.SettingsAudioProfileSuboptionBindingImpl;
import com.obratia.core_ui.databinding.SettingsAudioProfileSuboptionBindingPortImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled once in static initializers, so every instance of this
 * mapper shares the same read-only data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because `SparseIntArray.get` returns 0 for a missing key, and
   * `getDataBinder` relies on 0 meaning the layout is not one of these 25.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYVERSION = 2;

  private static final int LAYOUT_ANIMATEDBADGEVIEW = 3;

  private static final int LAYOUT_BRAVIABADGEVIEW = 4;

  private static final int LAYOUT_BUTTONVIEW = 5;

  private static final int LAYOUT_CONTENTRANKINGMENU = 6;

  private static final int LAYOUT_COUNTDOWNTIMER = 7;

  private static final int LAYOUT_DETAILSBUTTONVIEW = 8;

  private static final int LAYOUT_DOWNLOADMENU = 9;

  private static final int LAYOUT_DOWNLOADPACKSHOTPROGRESSCIRCLE = 10;

  private static final int LAYOUT_DOWNLOADPROGRESSCIRCLE = 11;

  private static final int LAYOUT_DYNAMICMENUICON = 12;

  private static final int LAYOUT_FRAGMENTAUDIOVIEWINGOPTIONS = 13;

  private static final int LAYOUT_FRAGMENTBACKGROUNDBORDERVIEWINGOPTIONS = 14;

  private static final int LAYOUT_FRAGMENTFONTVIEWINGOPTIONS = 15;

  private static final int LAYOUT_FRAGMENTINFOBANNERFAILED = 16;

  private static final int LAYOUT_FRAGMENTINFOBANNERSUCCESS = 17;

  private static final int LAYOUT_FRAGMENTPOPUPSTYLE1 = 18;

  private static final int LAYOUT_FRAGMENTPOPUPSTYLE2 = 19;

  private static final int LAYOUT_FRAGMENTSUBTITLESVIEWINGOPTIONS = 20;

  private static final int LAYOUT_FRAGMENTVIEWINGOPTIONS = 21;

  private static final int LAYOUT_INAPPNOTIFICATIONTWOBUTTONFRAGMENT = 22;

  private static final int LAYOUT_OPTIONBUTTONVIEW = 23;

  private static final int LAYOUT_PROMOBADGEVIEW = 24;

  private static final int LAYOUT_SETTINGSAUDIOPROFILESUBOPTION = 25;

  /**
   * The initial capacity of 25 matches the number of local constants, one entry per layout
   * resource.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each layout id is registered once, even for layouts with a portrait variant; the variant is
    // chosen later from the view tag, not from the id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.animated_badge_view, LAYOUT_ANIMATEDBADGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bravia_badge_view, LAYOUT_BRAVIABADGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_view, LAYOUT_BUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_ranking_menu, LAYOUT_CONTENTRANKINGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.countdown_timer, LAYOUT_COUNTDOWNTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_button_view, LAYOUT_DETAILSBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_menu, LAYOUT_DOWNLOADMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_packshot_progress_circle, LAYOUT_DOWNLOADPACKSHOTPROGRESSCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_progress_circle, LAYOUT_DOWNLOADPROGRESSCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_menu_icon, LAYOUT_DYNAMICMENUICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_viewing_options, LAYOUT_FRAGMENTAUDIOVIEWINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_background_border_viewing_options, LAYOUT_FRAGMENTBACKGROUNDBORDERVIEWINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_font_viewing_options, LAYOUT_FRAGMENTFONTVIEWINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_banner_failed, LAYOUT_FRAGMENTINFOBANNERFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info_banner_success, LAYOUT_FRAGMENTINFOBANNERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popup_style1, LAYOUT_FRAGMENTPOPUPSTYLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popup_style2, LAYOUT_FRAGMENTPOPUPSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subtitles_viewing_options, LAYOUT_FRAGMENTSUBTITLESVIEWINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewing_options, LAYOUT_FRAGMENTVIEWINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.in_app_notification_two_button_fragment, LAYOUT_INAPPNOTIFICATIONTWOBUTTONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_button_view, LAYOUT_OPTIONBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promo_badge_view, LAYOUT_PROMOBADGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_audio_profile_suboption, LAYOUT_SETTINGSAUDIOPROFILESUBOPTION);
  }

  /**
   * The root view's tag decides between binding implementations of the same layout, so a view
   * built from the portrait resource folder gets the portrait class. Ids not found in the lookup
   * fall through to a null result rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unknown `layoutId` yields 0 here, skipping the whole block; for example, a layout id from
    // another module returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is needed to choose the binding class, so a known layout whose root view has no tag
      // is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so once a known layout is matched the
      // method never reaches the final null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // Trace: a view inflated from `activity_base` carrying the tag
          // "layout-port/activity_base_0" gets the portrait binding. With "layout/activity_base_0"
          // it gets the default binding, and any other tag reaches the throw below.
          if ("layout-port/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingPortImpl(component, view);
          }
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          // A known layout with an unexpected tag is rejected with the received tag in the
          // message, which helps to spot a view inflated from a different layout than the id
          // claims.
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        // Layouts with a single resource variant accept exactly one tag string; `equals` on the
        // literal makes a non-String tag simply fail the match.
        case  LAYOUT_ACTIVITYVERSION: {
          if ("layout/activity_version_0".equals(tag)) {
            return new ActivityVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
        }
        case  LAYOUT_ANIMATEDBADGEVIEW: {
          if ("layout/animated_badge_view_0".equals(tag)) {
            return new AnimatedBadgeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for animated_badge_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BRAVIABADGEVIEW: {
          if ("layout/bravia_badge_view_0".equals(tag)) {
            return new BraviaBadgeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bravia_badge_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONVIEW: {
          if ("layout/button_view_0".equals(tag)) {
            return new ButtonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTRANKINGMENU: {
          if ("layout/content_ranking_menu_0".equals(tag)) {
            return new ContentRankingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_ranking_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTDOWNTIMER: {
          if ("layout/countdown_timer_0".equals(tag)) {
            return new CountdownTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for countdown_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSBUTTONVIEW: {
          if ("layout/details_button_view_0".equals(tag)) {
            return new DetailsButtonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_button_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADMENU: {
          if ("layout/download_menu_0".equals(tag)) {
            return new DownloadMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADPACKSHOTPROGRESSCIRCLE: {
          if ("layout/download_packshot_progress_circle_0".equals(tag)) {
            return new DownloadPackshotProgressCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_packshot_progress_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADPROGRESSCIRCLE: {
          if ("layout/download_progress_circle_0".equals(tag)) {
            return new DownloadProgressCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_progress_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICMENUICON: {
          if ("layout/dynamic_menu_icon_0".equals(tag)) {
            return new DynamicMenuIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_menu_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOVIEWINGOPTIONS: {
          if ("layout/fragment_audio_viewing_options_0".equals(tag)) {
            return new FragmentAudioViewingOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_viewing_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKGROUNDBORDERVIEWINGOPTIONS: {
          if ("layout/fragment_background_border_viewing_options_0".equals(tag)) {
            return new FragmentBackgroundBorderViewingOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_background_border_viewing_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFONTVIEWINGOPTIONS: {
          if ("layout/fragment_font_viewing_options_0".equals(tag)) {
            return new FragmentFontViewingOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_font_viewing_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOBANNERFAILED: {
          if ("layout/fragment_info_banner_failed_0".equals(tag)) {
            return new FragmentInfoBannerFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_banner_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFOBANNERSUCCESS: {
          if ("layout/fragment_info_banner_success_0".equals(tag)) {
            return new FragmentInfoBannerSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_banner_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPUPSTYLE1: {
          if ("layout/fragment_popup_style1_0".equals(tag)) {
            return new FragmentPopupStyle1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popup_style1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPUPSTYLE2: {
          if ("layout/fragment_popup_style2_0".equals(tag)) {
            return new FragmentPopupStyle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popup_style2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBTITLESVIEWINGOPTIONS: {
          if ("layout/fragment_subtitles_viewing_options_0".equals(tag)) {
            return new FragmentSubtitlesViewingOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subtitles_viewing_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWINGOPTIONS: {
          if ("layout/fragment_viewing_options_0".equals(tag)) {
            return new FragmentViewingOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viewing_options is invalid. Received: " + tag);
        }
        case  LAYOUT_INAPPNOTIFICATIONTWOBUTTONFRAGMENT: {
          // This layout has two variants like `activity_base`, checked portrait first; the order
          // has no effect on the result because each comparison is an exact string match.
          if ("layout-port/in_app_notification_two_button_fragment_0".equals(tag)) {
            return new InAppNotificationTwoButtonFragmentBindingPortImpl(component, view);
          }
          if ("layout/in_app_notification_two_button_fragment_0".equals(tag)) {
            return new InAppNotificationTwoButtonFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_app_notification_two_button_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIONBUTTONVIEW: {
          if ("layout/option_button_view_0".equals(tag)) {
            return new OptionButtonViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for option_button_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOBADGEVIEW: {
          if ("layout/promo_badge_view_0".equals(tag)) {
            return new PromoBadgeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promo_badge_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSAUDIOPROFILESUBOPTION: {
          // The default tag is tested before the portrait one here, the opposite of the two cases
          // above; since both tests need an exact match, at most one can succeed.
          if ("layout/settings_audio_profile_suboption_0".equals(tag)) {
            return new SettingsAudioProfileSuboptionBindingImpl(component, view);
          }
          if ("layout-port/settings_audio_profile_suboption_0".equals(tag)) {
            return new SettingsAudioProfileSuboptionBindingPortImpl(component, view);
          }
          // Adding a resource variant for any layout needs a new tag test in its case, or views
          // from that variant will land on this throw.
          throw new IllegalArgumentException("The tag for settings_audio_profile_suboption is invalid. Received: " + tag);
        }
      }
    }
    // Only layouts missing from `INTERNAL_LAYOUT_ID_LOOKUP` reach this line, and the null result
    // tells the caller this mapper does not handle the id.
    return null;
  }

  /**
   * Overload for a binding whose root consists of several views; the first view's tag is used for
   * the check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so `views[0]` below is never read out
    // of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation as the single-view overload applies, with 0 again meaning the layout is
    // unknown to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not examined
      // here.
      final Object tag = views[0].getTag();
      // As in the single-view path, a known layout without a tag fails loudly instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For every input that passes the checks, this overload returns null, since none of the switch
    // cases above is repeated here.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the layout resource id, using
   * `InnerLayoutIdLookup`. A return of 0 means the tag is unknown or null.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag would still work with `HashMap.get`, but returning early keeps the result at 0
    // without touching the nested class, so its table is not loaded.
    if (tag == null) {
      return 0;
    }
    // For example, both "layout-port/activity_base_0" and "layout/activity_base_0" return
    // `R.layout.activity_base`; a miss gives a null Integer, which the next line turns into 0 so
    // it is never unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding-property id into its name through `InnerBrLookup`.
   * `SparseArray.get` yields null for an id outside 0 to 73, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on: the library's base-adapters mapper and the mapper from
   * the `cybersource_transaction` package. A new list is built on every call, holding fresh
   * instances of both.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obratia.cybersource_transaction.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping this table in a nested class means it is built only when the class is first used,
   * which happens on the first call to `convertBrIdToString`.
   */
  private static class InnerBrLookup {
    /**
     * Holds 74 names under the dense keys 0 to 73; the capacity matches that count, so the array
     * does not grow while being filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(74);

    static {
      // Key 0 maps to "_all", the first entry; the other keys follow in alphabetical order of
      // their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "backButtonVisible");
      sKeys.put(2, "badgeContentDescription");
      sKeys.put(3, "buttonFocusedBackgroundColor");
      sKeys.put(4, "buttonTextColor");
      sKeys.put(5, "buttonUnfocusedBackgroundColor");
      sKeys.put(6, "contentRank");
      sKeys.put(7, "dislikeButtonText");
      sKeys.put(8, "dislikedFilledIcon");
      sKeys.put(9, "dislikedOutlineIcon");
      sKeys.put(10, "downloadMenuPercentText");
      sKeys.put(11, "downloadMenuPlayButtonText");
      sKeys.put(12, "downloadMenuRemoveCancelText");
      sKeys.put(13, "downloadMenuResumePauseText");
      sKeys.put(14, "downloadMenuStartDownloadText");
      sKeys.put(15, "downloadMenuTitle");
      sKeys.put(16, "dynamicMenuIcon");
      sKeys.put(17, "dynamicMenuIconViewModel");
      sKeys.put(18, "exitButtonVisible");
      sKeys.put(19, "focused");
      sKeys.put(20, "focusedId");
      sKeys.put(21, "fullScreen");
      sKeys.put(22, "fullScreenToggleVisible");
      sKeys.put(23, "helpLinkText");
      sKeys.put(24, "helpLinkVisible");
      sKeys.put(25, "iconVisible");
      sKeys.put(26, "leftLogoVisible");
      sKeys.put(27, "likeButtonText");
      sKeys.put(28, "likedFilledIcon");
      sKeys.put(29, "likedOutlineIcon");
      sKeys.put(30, "loadingBarVisible");
      sKeys.put(31, "mainMenuVisible");
      sKeys.put(32, "name");
      sKeys.put(33, "nextFocusDownId");
      sKeys.put(34, "nextFocusLeftId");
      sKeys.put(35, "onFocusChangeListener");
      sKeys.put(36, "openedFromDetails");
      sKeys.put(37, "optionSelected");
      sKeys.put(38, "pageSubTitle");
      sKeys.put(39, "pageSubTitleVisible");
      sKeys.put(40, "pageTitle");
      sKeys.put(41, "pageTitleShimmerVisible");
      sKeys.put(42, "pageTitleVisible");
      sKeys.put(43, "paused");
      sKeys.put(44, "playButtonVisible");
      sKeys.put(45, "primaryButtonFocused");
      sKeys.put(46, "primaryButtonText");
      sKeys.put(47, "progress");
      sKeys.put(48, "progressIconVisible");
      sKeys.put(49, "progressPaused");
      sKeys.put(50, "progressText");
      sKeys.put(51, "removeCancelDownloadButtonVisible");
      sKeys.put(52, "resumePauseButtonVisible");
      sKeys.put(53, "saved");
      sKeys.put(54, "screenReaderOn");
      sKeys.put(55, "scrollingTextEnabled");
      sKeys.put(56, "searchBarVisible");
      sKeys.put(57, "searchButtonVisible");
      sKeys.put(58, "searchClearVisible");
      sKeys.put(59, "searchText");
      sKeys.put(60, "secondaryButtonFocused");
      sKeys.put(61, "secondaryButtonText");
      sKeys.put(62, "secondaryButtonVisible");
      sKeys.put(63, "selectedFontFamilyId");
      sKeys.put(64, "selectedImageAlpha");
      sKeys.put(65, "startDownloadButtonVisible");
      sKeys.put(66, "tbgUrl");
      sKeys.put(67, "tbgVisible");
      // The name is stored exactly as written, including its spelling, because lookups return this
      // string as it is.
      sKeys.put(68, "topHeaderVisiblity");
      sKeys.put(69, "unselectedFontFamilyId");
      sKeys.put(70, "unselectedImageAlpha");
      sKeys.put(71, "viewAllDownloadsButtonVisible");
      sKeys.put(72, "viewModel");
      // The highest key is 73; any larger id passed to `convertBrIdToString` returns null.
      sKeys.put(73, "visible");
    }
  }

  /**
   * Tag-to-layout table used only by `getLayoutId`; like `InnerBrLookup`, it is built the first
   * time the class is accessed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 28 equals the 25 layouts plus one extra tag for each of the three layouts
     * that also have a portrait variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each portrait tag and its default tag map to the same layout id, so `getLayoutId` cannot
      // tell the two variants apart; only `getDataBinder` separates them.
      sKeys.put("layout-port/activity_base_0", com.obratia.core_ui.R.layout.activity_base);
      sKeys.put("layout/activity_base_0", com.obratia.core_ui.R.layout.activity_base);
      sKeys.put("layout/activity_version_0", com.obratia.core_ui.R.layout.activity_version);
      sKeys.put("layout/animated_badge_view_0", com.obratia.core_ui.R.layout.animated_badge_view);
      sKeys.put("layout/bravia_badge_view_0", com.obratia.core_ui.R.layout.bravia_badge_view);
      sKeys.put("layout/button_view_0", com.obratia.core_ui.R.layout.button_view);
      sKeys.put("layout/content_ranking_menu_0", com.obratia.core_ui.R.layout.content_ranking_menu);
      sKeys.put("layout/countdown_timer_0", com.obratia.core_ui.R.layout.countdown_timer);
      sKeys.put("layout/details_button_view_0", com.obratia.core_ui.R.layout.details_button_view);
      sKeys.put("layout/download_menu_0", com.obratia.core_ui.R.layout.download_menu);
      sKeys.put("layout/download_packshot_progress_circle_0", com.obratia.core_ui.R.layout.download_packshot_progress_circle);
      sKeys.put("layout/download_progress_circle_0", com.obratia.core_ui.R.layout.download_progress_circle);
      sKeys.put("layout/dynamic_menu_icon_0", com.obratia.core_ui.R.layout.dynamic_menu_icon);
      sKeys.put("layout/fragment_audio_viewing_options_0", com.obratia.core_ui.R.layout.fragment_audio_viewing_options);
      sKeys.put("layout/fragment_background_border_viewing_options_0", com.obratia.core_ui.R.layout.fragment_background_border_viewing_options);
      sKeys.put("layout/fragment_font_viewing_options_0", com.obratia.core_ui.R.layout.fragment_font_viewing_options);
      sKeys.put("layout/fragment_info_banner_failed_0", com.obratia.core_ui.R.layout.fragment_info_banner_failed);
      sKeys.put("layout/fragment_info_banner_success_0", com.obratia.core_ui.R.layout.fragment_info_banner_success);
      sKeys.put("layout/fragment_popup_style1_0", com.obratia.core_ui.R.layout.fragment_popup_style1);
      sKeys.put("layout/fragment_popup_style2_0", com.obratia.core_ui.R.layout.fragment_popup_style2);
      sKeys.put("layout/fragment_subtitles_viewing_options_0", com.obratia.core_ui.R.layout.fragment_subtitles_viewing_options);
      sKeys.put("layout/fragment_viewing_options_0", com.obratia.core_ui.R.layout.fragment_viewing_options);
      // The second layout with two tags; both entries must stay in step with the tag tests in the
      // matching case of `getDataBinder`.
      sKeys.put("layout-port/in_app_notification_two_button_fragment_0", com.obratia.core_ui.R.layout.in_app_notification_two_button_fragment);
      sKeys.put("layout/in_app_notification_two_button_fragment_0", com.obratia.core_ui.R.layout.in_app_notification_two_button_fragment);
      sKeys.put("layout/option_button_view_0", com.obratia.core_ui.R.layout.option_button_view);
      sKeys.put("layout/promo_badge_view_0", com.obratia.core_ui.R.layout.promo_badge_view);
      sKeys.put("layout/settings_audio_profile_suboption_0", com.obratia.core_ui.R.layout.settings_audio_profile_suboption);
      // The third dual-variant layout; its two entries appear in the same default-then-portrait
      // order as the tests in its switch case.
      sKeys.put("layout-port/settings_audio_profile_suboption_0", com.obratia.core_ui.R.layout.settings_audio_profile_suboption);
    }
  }
}
