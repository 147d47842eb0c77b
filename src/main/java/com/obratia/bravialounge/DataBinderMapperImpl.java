/*
 * Maps Android layout resource ids and view tags to data binding classes, and answers the other
 * lookups the data binding library asks a mapper for. A layout id is first turned into a small
 * internal number through a static sparse table. That number is split by range into one of two
 * switch methods, which pick a binding class by comparing the root view's tag with the exact
 * folder-qualified strings known for that layout. Two nested holder classes answer the reverse
 * questions: a tag string back to its layout id, and a bindable property number back to its name.
 * The mapper also lists five further mappers that the library consults alongside it.
 */
package com.obratia.bravialounge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.bravialounge.databinding.ActivityCreateAccountBindingImpl;
import com.obratia.bravialounge.databinding.ActivityCreateAccountBindingPortImpl;
import com.obratia.bravialounge.databinding.ActivityCreateAccountBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.ActivityDataManagementBindingImpl;
import com.obratia.bravialounge.databinding.ActivityDataManagementBindingPortImpl;
import com.obratia.bravialounge.databinding.ActivityLanguageSelectionBindingImpl;
import com.obratia.bravialounge.databinding.ActivityLanguageSelectionBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.ActivityLoginBindingImpl;
import com.obratia.bravialounge.databinding.ActivityLoginBindingPortImpl;
import com.obratia.bravialounge.databinding.ActivityMainBindingImpl;
import com.obratia.bravialounge.databinding.ActivityMainBindingPortImpl;
import com.obratia.bravialounge.databinding.ActivityMainBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.ActivityPartnerExitBindingImpl;
import com.obratia.bravialounge.databinding.ActivityPartnerExitBindingPortImpl;
import com.obratia.bravialounge.databinding.ActivityPartnerExitBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.ActivityPlaybackSelectionBindingImpl;
import com.obratia.bravialounge.databinding.ActivityPlayer2BindingImpl;
import com.obratia.bravialounge.databinding.ActivityPopupBindingImpl;
import com.obratia.bravialounge.databinding.ActivityResetPasswordBindingImpl;
import com.obratia.bravialounge.databinding.ActivityResetPasswordBindingPortImpl;
import com.obratia.bravialounge.databinding.ActivitySelectLanguageTerritoryBindingImpl;
import com.obratia.bravialounge.databinding.ActivitySelectLanguageTerritoryBindingPortImpl;
import com.obratia.bravialounge.databinding.ActivitySetupBindingImpl;
import com.obratia.bravialounge.databinding.ActivitySetupBindingPortImpl;
import com.obratia.bravialounge.databinding.ActivitySplashBindingImpl;
import com.obratia.bravialounge.databinding.ActivityTemporaryPasswordBindingImpl;
import com.obratia.bravialounge.databinding.ActivityTemporaryPasswordBindingPortImpl;
import com.obratia.bravialounge.databinding.ActivityTermsAndConditionsBindingImpl;
import com.obratia.bravialounge.databinding.ActivityTermsAndConditionsBindingPortImpl;
import com.obratia.bravialounge.databinding.ActivityTermsAndConditionsBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.ActivityVersionBindingImpl;
import com.obratia.bravialounge.databinding.ActivityVersionBindingPortImpl;
import com.obratia.bravialounge.databinding.ActivityWelcomeBindingImpl;
import com.obratia.bravialounge.databinding.ActivityWelcomeBindingPortImpl;
import com.obratia.bravialounge.databinding.ActivityWelcomeBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.CarouselItemBindingImpl;
import com.obratia.bravialounge.databinding.CarouselSeemoreItemBindingImpl;
import com.obratia.bravialounge.databinding.CreateAccountUiAccountInfoBindingImpl;
import com.obratia.bravialounge.databinding.CreateAccountUiAccountInfoBindingPortImpl;
import com.obratia.bravialounge.databinding.CreateAccountUiBirthdateBindingImpl;
import com.obratia.bravialounge.databinding.CreateAccountUiBirthdateBindingPortImpl;
import com.obratia.bravialounge.databinding.CreateAccountUiLegacyBindingImpl;
import com.obratia.bravialounge.databinding.CreateAccountUiLegacyBindingPortImpl;
import com.obratia.bravialounge.databinding.CreateAccountUiMainBindingImpl;
import com.obratia.bravialounge.databinding.CreateAccountUiMainBindingPortImpl;
import com.obratia.bravialounge.databinding.CreateAccountUiVoucherBindingImpl;
import com.obratia.bravialounge.databinding.CreateAccountUiVoucherBindingPortImpl;
import com.obratia.bravialounge.databinding.DataManagementOptionBindingImpl;
import com.obratia.bravialounge.databinding.DataManagementOptionBindingPortImpl;
import com.obratia.bravialounge.databinding.DataManagementSectionBindingImpl;
import com.obratia.bravialounge.databinding.DataManagementSubOptionItemBindingImpl;
import com.obratia.bravialounge.databinding.DataManagementSubOptionItemBindingPortImpl;
import com.obratia.bravialounge.databinding.DetailsFragmentBindingImpl;
import com.obratia.bravialounge.databinding.DetailsFragmentBindingPortImpl;
import com.obratia.bravialounge.databinding.DetailsFragmentBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.DetailsVamTopDetailsBindingImpl;
import com.obratia.bravialounge.databinding.DiscoverTvSeriesBannerItemBindingImpl;
import com.obratia.bravialounge.databinding.DiscoverTvSeriesEpisodeButtonBindingImpl;
import com.obratia.bravialounge.databinding.DiscoverTvSeriesEpisodeButtonBindingPortImpl;
import com.obratia.bravialounge.databinding.DiscoverTvSeriesEpisodeButtonBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.ExtraCarouselItemBindingImpl;
import com.obratia.bravialounge.databinding.ExtraCarouselItemBindingPortImpl;
import com.obratia.bravialounge.databinding.ExtraCarouselItemBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.FragmentSearchBindingImpl;
import com.obratia.bravialounge.databinding.FragmentSearchBindingPortImpl;
import com.obratia.bravialounge.databinding.FragmentSearchBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.InfoBannerLandscapeBindingImpl;
import com.obratia.bravialounge.databinding.InfoBannerPortraitBindingImpl;
import com.obratia.bravialounge.databinding.LoginUiMainBindingImpl;
import com.obratia.bravialounge.databinding.LoginUiMainBindingPortImpl;
import com.obratia.bravialounge.databinding.PageBlankItemBindingImpl;
import com.obratia.bravialounge.databinding.PageVerticalGridViewItemBindingImpl;
import com.obratia.bravialounge.databinding.PlaybackMovieControlsBindingImpl;
import com.obratia.bravialounge.databinding.SearchPopularSearchesCarouselBindingImpl;
import com.obratia.bravialounge.databinding.SearchPopularSearchesCarouselBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.SearchSearchResultsCarouselBindingImpl;
import com.obratia.bravialounge.databinding.SearchSearchResultsCarouselBindingPortImpl;
import com.obratia.bravialounge.databinding.SearchSearchResultsCarouselBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.SeriesDetailsFragmentBindingImpl;
import com.obratia.bravialounge.databinding.SeriesDetailsFragmentBindingPortImpl;
import com.obratia.bravialounge.databinding.SeriesDetailsFragmentBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.SettingsAccountOptionsBindingImpl;
import com.obratia.bravialounge.databinding.SettingsAccountOptionsBindingPortImpl;
import com.obratia.bravialounge.databinding.SettingsCreditItemBindingImpl;
import com.obratia.bravialounge.databinding.SettingsCreditItemBindingPortImpl;
import com.obratia.bravialounge.databinding.SettingsFragmentBindingImpl;
import com.obratia.bravialounge.databinding.SettingsFragmentBindingPortImpl;
import com.obratia.bravialounge.databinding.SettingsFragmentBindingTelevisionImpl;
import com.obratia.bravialounge.databinding.SettingsHelpAboutOptionsBindingImpl;
import com.obratia.bravialounge.databinding.SettingsHelpAboutOptionsBindingPortImpl;
import com.obratia.bravialounge.databinding.SettingsLegalOptionsBindingImpl;
import com.obratia.bravialounge.databinding.SettingsLegalOptionsBindingPortImpl;
import com.obratia.bravialounge.databinding.SettingsNewLegalOptionsBindingImpl;
import com.obratia.bravialounge.databinding.SettingsNewPrivacyPolicyBindingImpl;
import com.obratia.bravialounge.databinding.SettingsOptionalDataMainOptionBindingImpl;
import com.obratia.bravialounge.databinding.SettingsOptionalDataMainOptionBindingPortImpl;
import com.obratia.bravialounge.databinding.SettingsOptionalDataSubOptionBindingImpl;
import com.obratia.bravialounge.databinding.SettingsOptionalDataSubOptionBindingPortImpl;
import com.obratia.bravialounge.databinding.SettingsSubscriptionItemBindingImpl;
import com.obratia.bravialounge.databinding.SettingsSubscriptionItemBindingPortImpl;
import com.obratia.bravialounge.databinding.SettingsTransactionItemBindingImpl;
import com.obratia.bravialounge.databinding.TopDetailsLayoutBindingImpl;
import com.obratia.bravialounge.databinding.VerticalSearchResultItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once, when this class or one of its
 * holder classes loads, so any number of instances answer identically and later lookups only read.
 * The data binding library calls the four public overrides through the abstract mapper type. The
 * two private switch methods are called only from the single-view getDataBinder, never from
 * elsewhere in the class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats anything not above 0 as an unknown layout; a constant of 0 would make its
   * layout unreachable. The numbers follow the alphabetical order of the layout names. Each must
   * stay unique, since both the lookup table and the switch case labels key on it.
   */
  private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYDATAMANAGEMENT = 2;

  private static final int LAYOUT_ACTIVITYLANGUAGESELECTION = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYPARTNEREXIT = 6;

  private static final int LAYOUT_ACTIVITYPLAYBACKSELECTION = 7;

  private static final int LAYOUT_ACTIVITYPLAYER2 = 8;

  private static final int LAYOUT_ACTIVITYPOPUP = 9;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYSELECTLANGUAGETERRITORY = 11;

  private static final int LAYOUT_ACTIVITYSETUP = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYTEMPORARYPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITIONS = 15;

  private static final int LAYOUT_ACTIVITYVERSION = 16;

  private static final int LAYOUT_ACTIVITYWELCOME = 17;

  private static final int LAYOUT_CAROUSELITEM = 18;

  private static final int LAYOUT_CAROUSELSEEMOREITEM = 19;

  private static final int LAYOUT_CREATEACCOUNTUIACCOUNTINFO = 20;

  private static final int LAYOUT_CREATEACCOUNTUIBIRTHDATE = 21;

  private static final int LAYOUT_CREATEACCOUNTUILEGACY = 22;

  private static final int LAYOUT_CREATEACCOUNTUIMAIN = 23;

  private static final int LAYOUT_CREATEACCOUNTUIVOUCHER = 24;

  private static final int LAYOUT_DATAMANAGEMENTOPTION = 25;

  private static final int LAYOUT_DATAMANAGEMENTSECTION = 26;

  private static final int LAYOUT_DATAMANAGEMENTSUBOPTIONITEM = 27;

  private static final int LAYOUT_DETAILSFRAGMENT = 28;

  private static final int LAYOUT_DETAILSVAMTOPDETAILS = 29;

  private static final int LAYOUT_DISCOVERTVSERIESBANNERITEM = 30;

  private static final int LAYOUT_DISCOVERTVSERIESEPISODEBUTTON = 31;

  private static final int LAYOUT_EXTRACAROUSELITEM = 32;

  private static final int LAYOUT_FRAGMENTSEARCH = 33;

  private static final int LAYOUT_INFOBANNERLANDSCAPE = 34;

  private static final int LAYOUT_INFOBANNERPORTRAIT = 35;

  private static final int LAYOUT_LOGINUIMAIN = 36;

  private static final int LAYOUT_PAGEBLANKITEM = 37;

  private static final int LAYOUT_PAGEVERTICALGRIDVIEWITEM = 38;

  private static final int LAYOUT_PLAYBACKMOVIECONTROLS = 39;

  private static final int LAYOUT_SEARCHPOPULARSEARCHESCAROUSEL = 40;

  private static final int LAYOUT_SEARCHSEARCHRESULTSCAROUSEL = 41;

  private static final int LAYOUT_SERIESDETAILSFRAGMENT = 42;

  private static final int LAYOUT_SETTINGSACCOUNTOPTIONS = 43;

  private static final int LAYOUT_SETTINGSCREDITITEM = 44;

  private static final int LAYOUT_SETTINGSFRAGMENT = 45;

  private static final int LAYOUT_SETTINGSHELPABOUTOPTIONS = 46;

  private static final int LAYOUT_SETTINGSLEGALOPTIONS = 47;

  private static final int LAYOUT_SETTINGSNEWLEGALOPTIONS = 48;

  private static final int LAYOUT_SETTINGSNEWPRIVACYPOLICY = 49;

  /**
   * 50 is the highest number handled by internalGetViewDataBinding0: (50 - 1) / 50 is 0, so this
   * layout is the last one in the first chunk.
   */
  private static final int LAYOUT_SETTINGSOPTIONALDATAMAINOPTION = 50;

  /**
   * 51 opens the second chunk: (51 - 1) / 50 is 1, so its case must live in
   * internalGetViewDataBinding1. A case for it placed in the first switch would never be reached,
   * and getDataBinder would return null for this layout.
   */
  private static final int LAYOUT_SETTINGSOPTIONALDATASUBOPTION = 51;

  private static final int LAYOUT_SETTINGSSUBSCRIPTIONITEM = 52;

  private static final int LAYOUT_SETTINGSTRANSACTIONITEM = 53;

  private static final int LAYOUT_TOPDETAILSLAYOUT = 54;

  /**
   * 55 is the highest internal number, and the lookup below is sized to 55 entries to match. A new
   * layout would take 56, still in chunk 1 since (56 - 1) / 50 is 1. Numbers from 101 upward would
   * give chunk 2, which getDataBinder has no branch for, so such layouts would quietly get null.
   */
  private static final int LAYOUT_VERTICALSEARCHRESULTITEM = 55;

  /**
   * Translates Android layout resource ids, which are large values assigned outside this class,
   * into the compact numbers 1 to 55 that the switches use. SparseIntArray stores int keys without
   * boxing. It returns 0 for any resource id never put here, which is the not-found signal
   * getDataBinder checks for.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each put pairs one layout resource with its internal number. A layout with several folder
    // variants still appears only once, because Android gives all its variants one resource id;
    // the variant is chosen later from the view tag. Example: R.layout.activity_create_account
    // maps to 1 whether the default, television or portrait file was inflated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_account, LAYOUT_ACTIVITYCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_management, LAYOUT_ACTIVITYDATAMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_selection, LAYOUT_ACTIVITYLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_partner_exit, LAYOUT_ACTIVITYPARTNEREXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playback_selection, LAYOUT_ACTIVITYPLAYBACKSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_2, LAYOUT_ACTIVITYPLAYER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_popup, LAYOUT_ACTIVITYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_language_territory, LAYOUT_ACTIVITYSELECTLANGUAGETERRITORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temporary_password, LAYOUT_ACTIVITYTEMPORARYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_and_conditions, LAYOUT_ACTIVITYTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_item, LAYOUT_CAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_seemore_item, LAYOUT_CAROUSELSEEMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_ui_account_info, LAYOUT_CREATEACCOUNTUIACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_ui_birthdate, LAYOUT_CREATEACCOUNTUIBIRTHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_ui_legacy, LAYOUT_CREATEACCOUNTUILEGACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_ui_main, LAYOUT_CREATEACCOUNTUIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_ui_voucher, LAYOUT_CREATEACCOUNTUIVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_management_option, LAYOUT_DATAMANAGEMENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_management_section, LAYOUT_DATAMANAGEMENTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_management_sub_option_item, LAYOUT_DATAMANAGEMENTSUBOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_fragment, LAYOUT_DETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_vam_top_details, LAYOUT_DETAILSVAMTOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_tv_series_banner_item, LAYOUT_DISCOVERTVSERIESBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_tv_series_episode_button, LAYOUT_DISCOVERTVSERIESEPISODEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.extra_carousel_item, LAYOUT_EXTRACAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_banner_landscape, LAYOUT_INFOBANNERLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_banner_portrait, LAYOUT_INFOBANNERPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_ui_main, LAYOUT_LOGINUIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_blank_item, LAYOUT_PAGEBLANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_vertical_grid_view_item, LAYOUT_PAGEVERTICALGRIDVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.playback_movie_controls, LAYOUT_PLAYBACKMOVIECONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_popular_searches_carousel, LAYOUT_SEARCHPOPULARSEARCHESCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_search_results_carousel, LAYOUT_SEARCHSEARCHRESULTSCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_details_fragment, LAYOUT_SERIESDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_account_options, LAYOUT_SETTINGSACCOUNTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_credit_item, LAYOUT_SETTINGSCREDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_help_about_options, LAYOUT_SETTINGSHELPABOUTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_legal_options, LAYOUT_SETTINGSLEGALOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_new_legal_options, LAYOUT_SETTINGSNEWLEGALOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_new_privacy_policy, LAYOUT_SETTINGSNEWPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_optional_data_main_option, LAYOUT_SETTINGSOPTIONALDATAMAINOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_optional_data_sub_option, LAYOUT_SETTINGSOPTIONALDATASUBOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_subscription_item, LAYOUT_SETTINGSSUBSCRIPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_transaction_item, LAYOUT_SETTINGSTRANSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_details_layout, LAYOUT_TOPDETAILSLAYOUT);
    // This is the fifty-fifth put, matching the table's initial capacity. A new layout needs a put
    // here, a constant, a switch case in the right chunk and its tag strings in
    // InnerLayoutIdLookup. If any of these is missing, getLayoutId and getDataBinder will disagree
    // about that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_search_result_item, LAYOUT_VERTICALSEARCHRESULTITEM);
  }

  /**
   * Builds the binding for internal numbers 1 through 50. Each case compares the tag against the
   * exact strings for that layout's folder variants and returns the matching binding class, built
   * on the given component and view. The order of the checks inside a case does not change the
   * result, because the strings are distinct. A non-matching tag throws IllegalArgumentException
   * carrying the received tag; a number with no case at all falls out of the switch and yields
   * null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case block ends in either a return or a throw, so no case falls through into the next
    // one.
    switch(internalId) {
      // Internal number 1 has three variants: the default folder, the television folder and the
      // portrait folder, each with its own binding class. Example: a view tagged
      // layout-port/activity_create_account_0 fails the first two comparisons and gets the
      // portrait binding from the third.
      case  LAYOUT_ACTIVITYCREATEACCOUNT: {
        // equals is called on the literal rather than on tag, so the comparison itself cannot
        // throw. In any case, null tags are rejected by getDataBinder before this method runs.
        if ("layout/activity_create_account_0".equals(tag)) {
          return new ActivityCreateAccountBindingImpl(component, view);
        }
        if ("layout-television/activity_create_account_0".equals(tag)) {
          return new ActivityCreateAccountBindingTelevisionImpl(component, view);
        }
        if ("layout-port/activity_create_account_0".equals(tag)) {
          return new ActivityCreateAccountBindingPortImpl(component, view);
        }
        // Reached when the tag is non-null but matches none of the three strings, for instance a
        // tag from a folder qualifier not listed here. String concatenation appends the tag's
        // text, so the value actually received shows up in the exception message.
        throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
      }
      // Number 2 has only a portrait and a default variant. There is no television string for this
      // layout, so a television-qualified tag reaches the exception below instead of falling back
      // to the default binding.
      case  LAYOUT_ACTIVITYDATAMANAGEMENT: {
        if ("layout-port/activity_data_management_0".equals(tag)) {
          return new ActivityDataManagementBindingPortImpl(component, view);
        }
        if ("layout/activity_data_management_0".equals(tag)) {
          return new ActivityDataManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_management is invalid. Received: " + tag);
      }
      // Number 3 pairs a television variant with the default one. Most two-variant layouts in this
      // switch pair portrait with default; this one has no portrait binding, so portrait-qualified
      // tags are rejected.
      case  LAYOUT_ACTIVITYLANGUAGESELECTION: {
        if ("layout-television/activity_language_selection_0".equals(tag)) {
          return new ActivityLanguageSelectionBindingTelevisionImpl(component, view);
        }
        if ("layout/activity_language_selection_0".equals(tag)) {
          return new ActivityLanguageSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_selection is invalid. Received: " + tag);
      }
      // Number 4, with portrait and default variants. Tags are compared exactly, so a tag that
      // differed from layout/activity_login_0 only in letter case would not match and would throw.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout-port/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingPortImpl(component, view);
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Number 5 has all three variants. Each check returns on its first exact match, so a tag
      // selects just one class: layout-television/activity_main_0 returns the television binding
      // and never reaches the portrait or default checks.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout-television/activity_main_0".equals(tag)) {
          return new ActivityMainBindingTelevisionImpl(component, view);
        }
        if ("layout-port/activity_main_0".equals(tag)) {
          return new ActivityMainBindingPortImpl(component, view);
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Number 6 has three variants, checked in portrait, default, television order. The order
      // does not affect the outcome, because no tag string can equal two of the literals.
      case  LAYOUT_ACTIVITYPARTNEREXIT: {
        if ("layout-port/activity_partner_exit_0".equals(tag)) {
          return new ActivityPartnerExitBindingPortImpl(component, view);
        }
        if ("layout/activity_partner_exit_0".equals(tag)) {
          return new ActivityPartnerExitBindingImpl(component, view);
        }
        if ("layout-television/activity_partner_exit_0".equals(tag)) {
          return new ActivityPartnerExitBindingTelevisionImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_partner_exit is invalid. Received: " + tag);
      }
      // Number 7 has a single default variant. Any other tag, including a portrait- or
      // television-qualified one, ends in IllegalArgumentException.
      case  LAYOUT_ACTIVITYPLAYBACKSELECTION: {
        if ("layout/activity_playback_selection_0".equals(tag)) {
          return new ActivityPlaybackSelectionBindingImpl(component, view);
        }
        // The same rejection path as every other case: the layout id matched this mapper, but the
        // tag named an unknown file.
        throw new IllegalArgumentException("The tag for activity_playback_selection is invalid. Received: " + tag);
      }
      // Number 8. The layout name itself ends in _2, so its tag is that full name followed by the
      // same _0 ending every tag string in this class carries.
      case  LAYOUT_ACTIVITYPLAYER2: {
        if ("layout/activity_player_2_0".equals(tag)) {
          return new ActivityPlayer2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_2 is invalid. Received: " + tag);
      }
      // Number 9, default only. As in the other single-variant cases, the check and the throw are
      // the whole case; both branches leave the method.
      case  LAYOUT_ACTIVITYPOPUP: {
        if ("layout/activity_popup_0".equals(tag)) {
          return new ActivityPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_popup is invalid. Received: " + tag);
      }
      // Number 10, with portrait and default variants. The chunk test in getDataBinder gives (10 -
      // 1) / 50 = 0, which is how this case is reached.
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout-port/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingPortImpl(component, view);
        }
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      // Number 11, with portrait and default variants. Both concrete classes come back through the
      // ViewDataBinding return type, so the return type alone does not tell the caller which
      // folder variant it received.
      case  LAYOUT_ACTIVITYSELECTLANGUAGETERRITORY: {
        if ("layout-port/activity_select_language_territory_0".equals(tag)) {
          return new ActivitySelectLanguageTerritoryBindingPortImpl(component, view);
        }
        if ("layout/activity_select_language_territory_0".equals(tag)) {
          return new ActivitySelectLanguageTerritoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_language_territory is invalid. Received: " + tag);
      }
      // Number 12, with portrait and default variants. The component argument is passed unchanged
      // to whichever binding is built, so it reaches both variants the same way.
      case  LAYOUT_ACTIVITYSETUP: {
        if ("layout-port/activity_setup_0".equals(tag)) {
          return new ActivitySetupBindingPortImpl(component, view);
        }
        if ("layout/activity_setup_0".equals(tag)) {
          return new ActivitySetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
      }
      // Number 13, default only. A tag that starts with any folder prefix other than the plain
      // layout folder throws.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Number 14 checks default before portrait, the reverse of several neighbouring cases. Only
      // exact equality decides, so the order has no effect.
      case  LAYOUT_ACTIVITYTEMPORARYPASSWORD: {
        if ("layout/activity_temporary_password_0".equals(tag)) {
          return new ActivityTemporaryPasswordBindingImpl(component, view);
        }
        if ("layout-port/activity_temporary_password_0".equals(tag)) {
          return new ActivityTemporaryPasswordBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_temporary_password is invalid. Received: " + tag);
      }
      // Number 15 has all three variants. Example: the tag layout/activity_terms_and_conditions_0
      // matches the first literal and returns the default binding; the choice rests solely on the
      // folder named in the tag, not on the device.
      case  LAYOUT_ACTIVITYTERMSANDCONDITIONS: {
        if ("layout/activity_terms_and_conditions_0".equals(tag)) {
          return new ActivityTermsAndConditionsBindingImpl(component, view);
        }
        if ("layout-television/activity_terms_and_conditions_0".equals(tag)) {
          return new ActivityTermsAndConditionsBindingTelevisionImpl(component, view);
        }
        if ("layout-port/activity_terms_and_conditions_0".equals(tag)) {
          return new ActivityTermsAndConditionsBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
      }
      // Number 16, with portrait and default variants. A television-qualified tag is not listed
      // for this layout and so throws, even though other layouts in this switch do accept one.
      case  LAYOUT_ACTIVITYVERSION: {
        if ("layout-port/activity_version_0".equals(tag)) {
          return new ActivityVersionBindingPortImpl(component, view);
        }
        if ("layout/activity_version_0".equals(tag)) {
          return new ActivityVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
      }
      // Number 17 has three variants, with television checked first. A view holds a single tag at
      // a time, so exactly one of these branches can return for it.
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout-television/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingTelevisionImpl(component, view);
        }
        if ("layout-port/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingPortImpl(component, view);
        }
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // Number 18, default only. This layout is matched the same way as every other: by resource
      // id first, then by tag.
      case  LAYOUT_CAROUSELITEM: {
        if ("layout/carousel_item_0".equals(tag)) {
          return new CarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_item is invalid. Received: " + tag);
      }
      // Number 19, default only. A null tag never gets here because getDataBinder throws first, so
      // the only failure left is a non-matching string.
      case  LAYOUT_CAROUSELSEEMOREITEM: {
        if ("layout/carousel_seemore_item_0".equals(tag)) {
          return new CarouselSeemoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for carousel_seemore_item is invalid. Received: " + tag);
      }
      // Number 20 starts the run 20 to 24, in which each layout has exactly a portrait and a
      // default variant. The order of the two checks differs between these cases without affecting
      // the result.
      case  LAYOUT_CREATEACCOUNTUIACCOUNTINFO: {
        if ("layout-port/create_account_ui_account_info_0".equals(tag)) {
          return new CreateAccountUiAccountInfoBindingPortImpl(component, view);
        }
        if ("layout/create_account_ui_account_info_0".equals(tag)) {
          return new CreateAccountUiAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_ui_account_info is invalid. Received: " + tag);
      }
      // Number 21. Example trace: getLayoutId("layout-port/create_account_ui_birthdate_0") returns
      // R.layout.create_account_ui_birthdate. The static table turns that id into 21, which lands
      // here, and the second check returns the portrait binding.
      case  LAYOUT_CREATEACCOUNTUIBIRTHDATE: {
        if ("layout/create_account_ui_birthdate_0".equals(tag)) {
          return new CreateAccountUiBirthdateBindingImpl(component, view);
        }
        if ("layout-port/create_account_ui_birthdate_0".equals(tag)) {
          return new CreateAccountUiBirthdateBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_ui_birthdate is invalid. Received: " + tag);
      }
      // Number 22, with default and portrait variants, each with its own binding class.
      case  LAYOUT_CREATEACCOUNTUILEGACY: {
        if ("layout/create_account_ui_legacy_0".equals(tag)) {
          return new CreateAccountUiLegacyBindingImpl(component, view);
        }
        if ("layout-port/create_account_ui_legacy_0".equals(tag)) {
          return new CreateAccountUiLegacyBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_ui_legacy is invalid. Received: " + tag);
      }
      // Number 23, with default and portrait variants. No television string exists for this
      // layout, and its entries in InnerLayoutIdLookup are exactly these two strings.
      case  LAYOUT_CREATEACCOUNTUIMAIN: {
        if ("layout/create_account_ui_main_0".equals(tag)) {
          return new CreateAccountUiMainBindingImpl(component, view);
        }
        if ("layout-port/create_account_ui_main_0".equals(tag)) {
          return new CreateAccountUiMainBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_ui_main is invalid. Received: " + tag);
      }
      // Number 24, with default and portrait variants; this case closes the 20 to 24 run.
      case  LAYOUT_CREATEACCOUNTUIVOUCHER: {
        if ("layout/create_account_ui_voucher_0".equals(tag)) {
          return new CreateAccountUiVoucherBindingImpl(component, view);
        }
        if ("layout-port/create_account_ui_voucher_0".equals(tag)) {
          return new CreateAccountUiVoucherBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_account_ui_voucher is invalid. Received: " + tag);
      }
      // Number 25, with portrait checked before default.
      case  LAYOUT_DATAMANAGEMENTOPTION: {
        if ("layout-port/data_management_option_0".equals(tag)) {
          return new DataManagementOptionBindingPortImpl(component, view);
        }
        if ("layout/data_management_option_0".equals(tag)) {
          return new DataManagementOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for data_management_option is invalid. Received: " + tag);
      }
      // Number 26 has only the default variant, while its neighbours 25 and 27 also have portrait
      // variants. A portrait tag for this layout would throw.
      case  LAYOUT_DATAMANAGEMENTSECTION: {
        if ("layout/data_management_section_0".equals(tag)) {
          return new DataManagementSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for data_management_section is invalid. Received: " + tag);
      }
      // Number 27, with default checked before portrait.
      case  LAYOUT_DATAMANAGEMENTSUBOPTIONITEM: {
        if ("layout/data_management_sub_option_item_0".equals(tag)) {
          return new DataManagementSubOptionItemBindingImpl(component, view);
        }
        if ("layout-port/data_management_sub_option_item_0".equals(tag)) {
          return new DataManagementSubOptionItemBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for data_management_sub_option_item is invalid. Received: " + tag);
      }
      // Number 28 has three variants. Example trace: a view with R.layout.details_fragment and the
      // tag layout-port/details_fragment_0 gives internal 28, and (28 - 1) / 50 = 0 selects this
      // switch. The television and default literals fail, and the portrait binding is returned.
      case  LAYOUT_DETAILSFRAGMENT: {
        if ("layout-television/details_fragment_0".equals(tag)) {
          return new DetailsFragmentBindingTelevisionImpl(component, view);
        }
        if ("layout/details_fragment_0".equals(tag)) {
          return new DetailsFragmentBindingImpl(component, view);
        }
        if ("layout-port/details_fragment_0".equals(tag)) {
          return new DetailsFragmentBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_fragment is invalid. Received: " + tag);
      }
      // Number 29, default only. Any tag other than the one default string throws.
      case  LAYOUT_DETAILSVAMTOPDETAILS: {
        if ("layout/details_vam_top_details_0".equals(tag)) {
          return new DetailsVamTopDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for details_vam_top_details is invalid. Received: " + tag);
      }
      // Number 30, default only.
      case  LAYOUT_DISCOVERTVSERIESBANNERITEM: {
        if ("layout/discover_tv_series_banner_item_0".equals(tag)) {
          return new DiscoverTvSeriesBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_tv_series_banner_item is invalid. Received: " + tag);
      }
      // Number 31 has three variants, checked in default, portrait, television order.
      case  LAYOUT_DISCOVERTVSERIESEPISODEBUTTON: {
        if ("layout/discover_tv_series_episode_button_0".equals(tag)) {
          return new DiscoverTvSeriesEpisodeButtonBindingImpl(component, view);
        }
        if ("layout-port/discover_tv_series_episode_button_0".equals(tag)) {
          return new DiscoverTvSeriesEpisodeButtonBindingPortImpl(component, view);
        }
        if ("layout-television/discover_tv_series_episode_button_0".equals(tag)) {
          return new DiscoverTvSeriesEpisodeButtonBindingTelevisionImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_tv_series_episode_button is invalid. Received: " + tag);
      }
      // Number 32 has three variants, with portrait checked first.
      case  LAYOUT_EXTRACAROUSELITEM: {
        if ("layout-port/extra_carousel_item_0".equals(tag)) {
          return new ExtraCarouselItemBindingPortImpl(component, view);
        }
        if ("layout-television/extra_carousel_item_0".equals(tag)) {
          return new ExtraCarouselItemBindingTelevisionImpl(component, view);
        }
        if ("layout/extra_carousel_item_0".equals(tag)) {
          return new ExtraCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extra_carousel_item is invalid. Received: " + tag);
      }
      // Number 33 has three variants, with television checked first. Each variant has its own
      // binding class, so state held by the returned object depends on which folder the tag names.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout-television/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingTelevisionImpl(component, view);
        }
        if ("layout-port/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingPortImpl(component, view);
        }
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      // Number 34 is a layout of its own with a single default variant. Number 35 is a different
      // resource id, not a folder variant of this one, so the two resolve independently.
      case  LAYOUT_INFOBANNERLANDSCAPE: {
        if ("layout/info_banner_landscape_0".equals(tag)) {
          return new InfoBannerLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_banner_landscape is invalid. Received: " + tag);
      }
      // Number 35, default only. Its portrait-sounding name is part of the layout name, not a
      // folder qualifier, so only the plain layout folder string matches.
      case  LAYOUT_INFOBANNERPORTRAIT: {
        if ("layout/info_banner_portrait_0".equals(tag)) {
          return new InfoBannerPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_banner_portrait is invalid. Received: " + tag);
      }
      // Number 36, with portrait and default variants.
      case  LAYOUT_LOGINUIMAIN: {
        if ("layout-port/login_ui_main_0".equals(tag)) {
          return new LoginUiMainBindingPortImpl(component, view);
        }
        if ("layout/login_ui_main_0".equals(tag)) {
          return new LoginUiMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_ui_main is invalid. Received: " + tag);
      }
      // Number 37, default only.
      case  LAYOUT_PAGEBLANKITEM: {
        if ("layout/page_blank_item_0".equals(tag)) {
          return new PageBlankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_blank_item is invalid. Received: " + tag);
      }
      // Number 38, default only.
      case  LAYOUT_PAGEVERTICALGRIDVIEWITEM: {
        if ("layout/page_vertical_grid_view_item_0".equals(tag)) {
          return new PageVerticalGridViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_vertical_grid_view_item is invalid. Received: " + tag);
      }
      // Number 39, default only.
      case  LAYOUT_PLAYBACKMOVIECONTROLS: {
        if ("layout/playback_movie_controls_0".equals(tag)) {
          return new PlaybackMovieControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for playback_movie_controls is invalid. Received: " + tag);
      }
      // Number 40 pairs default with television and has no portrait variant, so portrait-qualified
      // tags throw.
      case  LAYOUT_SEARCHPOPULARSEARCHESCAROUSEL: {
        if ("layout/search_popular_searches_carousel_0".equals(tag)) {
          return new SearchPopularSearchesCarouselBindingImpl(component, view);
        }
        if ("layout-television/search_popular_searches_carousel_0".equals(tag)) {
          return new SearchPopularSearchesCarouselBindingTelevisionImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_popular_searches_carousel is invalid. Received: " + tag);
      }
      // Number 41 has three variants, checked in default, television, portrait order.
      case  LAYOUT_SEARCHSEARCHRESULTSCAROUSEL: {
        if ("layout/search_search_results_carousel_0".equals(tag)) {
          return new SearchSearchResultsCarouselBindingImpl(component, view);
        }
        if ("layout-television/search_search_results_carousel_0".equals(tag)) {
          return new SearchSearchResultsCarouselBindingTelevisionImpl(component, view);
        }
        if ("layout-port/search_search_results_carousel_0".equals(tag)) {
          return new SearchSearchResultsCarouselBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_search_results_carousel is invalid. Received: " + tag);
      }
      // Number 42 has three variants, checked in default, portrait, television order.
      case  LAYOUT_SERIESDETAILSFRAGMENT: {
        if ("layout/series_details_fragment_0".equals(tag)) {
          return new SeriesDetailsFragmentBindingImpl(component, view);
        }
        if ("layout-port/series_details_fragment_0".equals(tag)) {
          return new SeriesDetailsFragmentBindingPortImpl(component, view);
        }
        if ("layout-television/series_details_fragment_0".equals(tag)) {
          return new SeriesDetailsFragmentBindingTelevisionImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for series_details_fragment is invalid. Received: " + tag);
      }
      // Number 43, with default and portrait variants.
      case  LAYOUT_SETTINGSACCOUNTOPTIONS: {
        if ("layout/settings_account_options_0".equals(tag)) {
          return new SettingsAccountOptionsBindingImpl(component, view);
        }
        if ("layout-port/settings_account_options_0".equals(tag)) {
          return new SettingsAccountOptionsBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_account_options is invalid. Received: " + tag);
      }
      // Number 44, with portrait checked before default.
      case  LAYOUT_SETTINGSCREDITITEM: {
        if ("layout-port/settings_credit_item_0".equals(tag)) {
          return new SettingsCreditItemBindingPortImpl(component, view);
        }
        if ("layout/settings_credit_item_0".equals(tag)) {
          return new SettingsCreditItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_credit_item is invalid. Received: " + tag);
      }
      // Number 45 has three variants; a tag naming any other folder throws below.
      case  LAYOUT_SETTINGSFRAGMENT: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBindingImpl(component, view);
        }
        if ("layout-television/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBindingTelevisionImpl(component, view);
        }
        if ("layout-port/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      // Number 46, with default and portrait variants.
      case  LAYOUT_SETTINGSHELPABOUTOPTIONS: {
        if ("layout/settings_help_about_options_0".equals(tag)) {
          return new SettingsHelpAboutOptionsBindingImpl(component, view);
        }
        if ("layout-port/settings_help_about_options_0".equals(tag)) {
          return new SettingsHelpAboutOptionsBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_help_about_options is invalid. Received: " + tag);
      }
      // Number 47, with default and portrait variants.
      case  LAYOUT_SETTINGSLEGALOPTIONS: {
        if ("layout/settings_legal_options_0".equals(tag)) {
          return new SettingsLegalOptionsBindingImpl(component, view);
        }
        if ("layout-port/settings_legal_options_0".equals(tag)) {
          return new SettingsLegalOptionsBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_legal_options is invalid. Received: " + tag);
      }
      // Number 48, default only.
      case  LAYOUT_SETTINGSNEWLEGALOPTIONS: {
        if ("layout/settings_new_legal_options_0".equals(tag)) {
          return new SettingsNewLegalOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_new_legal_options is invalid. Received: " + tag);
      }
      // Number 49, default only.
      case  LAYOUT_SETTINGSNEWPRIVACYPOLICY: {
        if ("layout/settings_new_privacy_policy_0".equals(tag)) {
          return new SettingsNewPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_new_privacy_policy is invalid. Received: " + tag);
      }
      // Number 50 is the last case this switch can receive, since (50 - 1) / 50 = 0 while 51
      // already gives 1. It has default and portrait variants.
      case  LAYOUT_SETTINGSOPTIONALDATAMAINOPTION: {
        if ("layout/settings_optional_data_main_option_0".equals(tag)) {
          return new SettingsOptionalDataMainOptionBindingImpl(component, view);
        }
        if ("layout-port/settings_optional_data_main_option_0".equals(tag)) {
          return new SettingsOptionalDataMainOptionBindingPortImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_optional_data_main_option is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above, and all of 1 to 50 have cases. getDataBinder
    // passes this null on to its caller.
    return null;
  }

  /**
   * Serves internal numbers 51 to 55 with the same tag-matching scheme as the first chunk.
   * getDataBinder routes here when (internalId - 1) / 50 is 1, so a case for any number from 51
   * through 100 belongs in this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // This switch has the same shape as the first: each case returns or throws, and its labels
    // must all fall in 51 to 100.
    switch(internalId) {
      // Number 51, the first of the second chunk since (51 - 1) / 50 = 1, with portrait checked
      // before default.
      case  LAYOUT_SETTINGSOPTIONALDATASUBOPTION: {
        if ("layout-port/settings_optional_data_sub_option_0".equals(tag)) {
          return new SettingsOptionalDataSubOptionBindingPortImpl(component, view);
        }
        if ("layout/settings_optional_data_sub_option_0".equals(tag)) {
          return new SettingsOptionalDataSubOptionBindingImpl(component, view);
        }
        // A non-null tag that matches neither string for this layout throws, with the received tag
        // in the message.
        throw new IllegalArgumentException("The tag for settings_optional_data_sub_option is invalid. Received: " + tag);
      }
      // Number 52, with portrait and default variants.
      case  LAYOUT_SETTINGSSUBSCRIPTIONITEM: {
        if ("layout-port/settings_subscription_item_0".equals(tag)) {
          return new SettingsSubscriptionItemBindingPortImpl(component, view);
        }
        if ("layout/settings_subscription_item_0".equals(tag)) {
          return new SettingsSubscriptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_subscription_item is invalid. Received: " + tag);
      }
      // Number 53, default only.
      case  LAYOUT_SETTINGSTRANSACTIONITEM: {
        if ("layout/settings_transaction_item_0".equals(tag)) {
          return new SettingsTransactionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_transaction_item is invalid. Received: " + tag);
      }
      // Number 54, default only.
      case  LAYOUT_TOPDETAILSLAYOUT: {
        if ("layout/top_details_layout_0".equals(tag)) {
          return new TopDetailsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_details_layout is invalid. Received: " + tag);
      }
      // Number 55, the highest internal number, default only.
      case  LAYOUT_VERTICALSEARCHRESULTITEM: {
        if ("layout/vertical_search_result_item_0".equals(tag)) {
          return new VerticalSearchResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vertical_search_result_item is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers 56 to 100. The lookup table never produces these, so with the
    // current table this line is not hit.
    return null;
  }

  /**
   * Main entry for getting a binding from one root view and a layout resource id. It returns null
   * for a resource id the static table does not contain. For a known id it requires a non-null
   * view tag and hands off to the chunk method, whose exceptions propagate unchanged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The 0 assigned here is overwritten on the next line. 0 is also what the lookup yields for a
    // missing key, so both paths begin from the same unknown value.
    int internalId = 0;
    // SparseIntArray.get returns 0 for a resource id that was never put, for instance any layout
    // without an entry in the static block above.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Tests > 0 rather than != 0 because every constant is positive. An unknown id gives 0 and
    // skips straight to the final return of null.
    if (internalId > 0) {
      // The tag is read only after the id is known to be in the table, so an unknown layout
      // returns null even if its view has no tag.
      Object tag = view.getTag();
      // A null tag names no folder, so no variant can be chosen. This is treated as a hard error
      // rather than a null result, because the layout id says this mapper should handle the view.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1, so ids 1..50 go to the first chunk and 51.. to the second
      switch ((internalId - 1) / 50) {
        // Chunk 0 covers internal numbers 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Chunk 1 covers 51 to 100; with 55 layouts, only 51 to 55 exist.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Null both for ids missing from the table and for a chunk index with no branch, which would
    // arise only for internal numbers above 100.
    return null;
  }

  /**
   * Overload for a binding built from several root views. For a known id it checks that the first
   * view has a tag and throws if not. This mapper builds no binding from a view array, so every
   * path returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so neither a
    // NullPointerException nor an ArrayIndexOutOfBoundsException can come from that access.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = 0;
    // The same resource-id lookup as the single-view overload; 0 means the layout is not in the
    // table.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every route that does not throw arrives here, so this overload's result is always null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. All folder variants of one layout
   * share a resource id. For example, layout/activity_main_0, layout-port/activity_main_0 and
   * layout-television/activity_main_0 all return R.layout.activity_main.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so InnerLayoutIdLookup is not loaded on that
    // path.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, so the
    // 103-entry map is built on the first non-null call rather than when this mapper loads. Java
    // runs class initialization once, even when several threads race to trigger it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag yields a null Integer. The conditional maps it to 0, the same not-found value
    // getDataBinder uses, and avoids the NullPointerException that unboxing null would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property number back into its name; for example, 726 gives viewModel and 0
   * gives _all. Numbers outside 0 to 743 return null, because SparseArray.get yields null for a
   * missing key; nothing here checks the range first.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout holder, InnerBrLookup and its 744 names are built on the first call to
    // this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and property numbers are to be consulted as well: the
   * data binding library's own base adapters mapper plus four mappers from other packages of this
   * program. Each call creates a fresh list holding fresh mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five adds below, so the list never grows its backing array.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Fully qualified names are needed because each of these classes has the same simple name as
    // this class, DataBinderMapperImpl, and so cannot be imported.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obratia.core_ui.DataBinderMapperImpl());
    result.add(new com.obratia.core_ui_page.DataBinderMapperImpl());
    result.add(new com.obratia.core_ui_player.DataBinderMapperImpl());
    result.add(new com.obratia.cybersource_transaction.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the property-number-to-name table in its own nested class, so the table is built only
   * when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * 744 is the entry count, keys 0 through 743, so the sparse array is allocated at full size
     * once and never grows.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(744);

    static {
      // Keys 1 and 2 are put before key 0. SparseArray keeps its keys sorted and uses a binary
      // search on get, so insertion order never changes a lookup result.
      sKeys.put(1, "ICON_TYPE_REDEEM");
      sKeys.put(2, "ICON_TYPE_TRAILER");
      // Key 0 maps to _all, the name the data binding library uses for a change to every property
      // of an object at once.
      sKeys.put(0, "_all");
      sKeys.put(3, "aTAButtonText");
      sKeys.put(4, "accessibilityBufferText");
      sKeys.put(5, "accessibilityCreditText");
      sKeys.put(6, "accessibilityEnabled");
      sKeys.put(7, "accountInfoUIVisible");
      sKeys.put(8, "accountInfoValidated");
      sKeys.put(9, "accountOptionOpacity");
      sKeys.put(10, "accountOptionsVisibility");
      sKeys.put(11, "activeTab");
      sKeys.put(12, "actors");
      sKeys.put(13, "actorsVisibility");
      sKeys.put(14, "appliedVoucherCode");
      sKeys.put(15, "appliedVoucherCreditAmount");
      sKeys.put(16, "appliedVoucherDisclaimer");
      sKeys.put(17, "appliedVoucherIsVisible");
      sKeys.put(18, "appliedVoucherIsVisiblePortrait");
      sKeys.put(19, "appliedVoucherSubscriptionLength");
      sKeys.put(20, "appliedVoucherUnderlineIsVisible");
      sKeys.put(21, "audioLanguageAvailableTitle");
      sKeys.put(22, "audioLanguagesList");
      sKeys.put(23, "audioOptionOpacity");
      sKeys.put(24, "audioOptionsVisibility");
      sKeys.put(25, "audioSubOptionDescriptionText");
      sKeys.put(26, "backButtonFocused");
      sKeys.put(27, "backButtonVisible");
      sKeys.put(28, "backgroundAndBorderOptionsVisibility");
      sKeys.put(29, "backgroundColor");
      sKeys.put(30, "backgroundGradientVisible");
      sKeys.put(31, "backgroundImage");
      sKeys.put(32, "backgroundImageUrl");
      sKeys.put(33, "backgroundLoaded");
      sKeys.put(34, "backgroundUrl");
      sKeys.put(35, "backgroundVisibility");
      sKeys.put(36, "badgeContentDescription");
      sKeys.put(37, "badgeRecyclerViewVisible");
      sKeys.put(38, "badgeText");
      sKeys.put(39, "badgeTopMargin");
      sKeys.put(40, "bannerColor");
      sKeys.put(41, "bannerImageUrl");
      sKeys.put(42, "bgColorSubOptionsVisibility");
      sKeys.put(43, "bgOpacitySubOptionsVisibility");
      sKeys.put(44, "birthDate");
      sKeys.put(45, "birthDateContentDescription");
      sKeys.put(46, "birthDateErrorActivated");
      sKeys.put(47, "birthDateFocused");
      sKeys.put(48, "birthDateGetFocus");
      sKeys.put(49, "birthDateHint");
      sKeys.put(50, "birthDateIdFocused");
      sKeys.put(51, "birthDateInfoVisibility");
      sKeys.put(52, "birthDateUIVisible");
      sKeys.put(53, "birthDateValidated");
      sKeys.put(54, "birthMonth");
      sKeys.put(55, "birthMonthHint");
      sKeys.put(56, "birthYear");
      sKeys.put(57, "birthYearHint");
      sKeys.put(58, "birthdateEntryError");
      sKeys.put(59, "birthdateEntryFooter");
      sKeys.put(60, "birthdateInfo");
      sKeys.put(61, "birthdateMonthBackgroundState");
      sKeys.put(62, "birthdateYearBackgroundState");
      sKeys.put(63, "birthdayCharacterToAdd");
      sKeys.put(64, "birthdayPositionToAdd");
      sKeys.put(65, "bookmarkButtonText");
      sKeys.put(66, "booleanTrue");
      sKeys.put(67, "borderColorSubOptionsVisibility");
      sKeys.put(68, "borderOpacitySubOptionsVisibility");
      sKeys.put(69, "bottomGradient");
      sKeys.put(70, "breadCrumbText");
      // This name and the one above differ only in letter case, and they are separate properties
      // with separate numbers; lookups go by number, so the two never collide.
      sKeys.put(71, "breadcrumbText");
      sKeys.put(72, "buttonAdapterVisible");
      sKeys.put(73, "buttonFocusedBackgroundColor");
      sKeys.put(74, "buttonSelectedColor");
      sKeys.put(75, "buttonText");
      sKeys.put(76, "buttonTextColor");
      sKeys.put(77, "buttonUnfocusedBackgroundColor");
      sKeys.put(78, "buttonUnselectedColor");
      sKeys.put(79, "captionText");
      sKeys.put(80, "carouselAccessibilityText");
      sKeys.put(81, "carouselTitleVisible");
      sKeys.put(82, "carouselVamItemContentDescription");
      sKeys.put(83, "carouselViewModel");
      sKeys.put(84, "cast");
      sKeys.put(85, "castTitle");
      sKeys.put(86, "characterToAdd");
      sKeys.put(87, "checkBoxChecked");
      sKeys.put(88, "checkBoxText");
      sKeys.put(89, "checkBoxVisibility");
      sKeys.put(90, "checkBoxVisible");
      sKeys.put(91, "checkboxVisible");
      sKeys.put(92, "childPage");
      sKeys.put(93, "closedBackstageIconOpacity");
      sKeys.put(94, "closedDiscoverIconOpacity");
      sKeys.put(95, "closedHomeIconOpacity");
      sKeys.put(96, "closedImaxIconOpacity");
      sKeys.put(97, "closedLibraryIconOpacity");
      sKeys.put(98, "closedMenuVisibility");
      sKeys.put(99, "closedRedeemIconOpacity");
      sKeys.put(100, "closedSearchIconOpacity");
      sKeys.put(101, "closedSettingsIconOpacity");
      sKeys.put(102, "closedUnlimitedIconOpacity");
      sKeys.put(103, "contactLayoutVisibility");
      sKeys.put(104, "contentAreaVisible");
      sKeys.put(105, "contentDescription");
      sKeys.put(106, "contentDownloading");
      sKeys.put(107, "contentRank");
      sKeys.put(108, "contentRanking");
      sKeys.put(109, "contentRankingVisible");
      sKeys.put(110, "contentsVisible");
      sKeys.put(111, "copyright");
      sKeys.put(112, "copyrightVisibility");
      sKeys.put(113, "countDownTimerVisible");
      sKeys.put(114, "createAccountText");
      sKeys.put(115, "createAccountTitle");
      sKeys.put(116, "createAccountVoucherCodeEnabled");
      sKeys.put(117, "creditAdditionalText");
      sKeys.put(118, "creditExpirationLayoutVisibility");
      sKeys.put(119, "creditText");
      sKeys.put(120, "creditVisibility");
      sKeys.put(121, "creditsString");
      sKeys.put(122, "dataManagementHeaderText");
      sKeys.put(123, "dataManagementProgressBarVisibility");
      sKeys.put(124, "dataManagementProgressBarVisible");
      sKeys.put(125, "debugInfoCloseButtonVisible");
      sKeys.put(126, "debugInfoVisible");
      sKeys.put(127, "deeplinkButtonFocused");
      sKeys.put(128, "deeplinkButtonText");
      sKeys.put(129, "description");
      sKeys.put(130, "descriptionAlignment");
      sKeys.put(131, "descriptionColor");
      sKeys.put(132, "descriptionRows");
      sKeys.put(133, "descriptionText");
      sKeys.put(134, "descriptionTextColor");
      sKeys.put(135, "descriptionTextSize");
      sKeys.put(136, "descriptionVisibility");
      sKeys.put(137, "descriptionVisible");
      sKeys.put(138, "detailContentVisible");
      sKeys.put(139, "detailsAvailabilityMessage");
      sKeys.put(140, "detailsButtonText");
      sKeys.put(141, "detailsCastTitleText");
      sKeys.put(142, "detailsContainerVisible");
      sKeys.put(143, "detailsContentWarningText");
      sKeys.put(144, "detailsDirectorTitleText");
      sKeys.put(145, "detailsExtrasTitleText");
      sKeys.put(146, "detailsFocusedColor");
      sKeys.put(147, "detailsPlayTrailerButtonText");
      sKeys.put(148, "detailsRedeemText");
      sKeys.put(149, "detailsSectionViewModel");
      sKeys.put(150, "detailsSectionVisible");
      sKeys.put(151, "detailsSeeLessText");
      sKeys.put(152, "detailsSeeMoreText");
      sKeys.put(153, "detailsStartFromBeginningText");
      sKeys.put(154, "detailsTextFocusedColor");
      sKeys.put(155, "detailsTextUnfocusedColor");
      sKeys.put(156, "detailsUnfocusedColor");
      sKeys.put(157, "detailsViewModel");
      sKeys.put(158, "director");
      sKeys.put(159, "directorTitle");
      sKeys.put(160, "directorVisibility");
      sKeys.put(161, "disableOverlayVisible");
      sKeys.put(162, "dislikeButtonContentDescription");
      sKeys.put(163, "dislikeButtonFocused");
      sKeys.put(164, "dislikeButtonText");
      sKeys.put(165, "dislikeFocused");
      sKeys.put(166, "dislikedFilledIcon");
      sKeys.put(167, "dislikedOutlineIcon");
      sKeys.put(168, "doNotSellDataContentDescription");
      sKeys.put(169, "doNotSellDataLayoutVisibility");
      sKeys.put(170, "doNotSellDataPhoneIntro");
      sKeys.put(171, "doNotSellDataPhoneText");
      sKeys.put(172, "doNotSellDataUrlIntro");
      sKeys.put(173, "doNotSellDataUrlText");
      sKeys.put(174, "downloadButtonResource");
      sKeys.put(175, "downloadMenuPercentText");
      sKeys.put(176, "downloadMenuPlayButtonText");
      sKeys.put(177, "downloadMenuRemoveCancelText");
      sKeys.put(178, "downloadMenuResumePauseText");
      sKeys.put(179, "downloadMenuStartDownloadText");
      sKeys.put(180, "downloadMenuTitle");
      sKeys.put(181, "downloadOpacity");
      sKeys.put(182, "downloadProgressCircleViewModel");
      sKeys.put(183, "downloadVisible");
      sKeys.put(184, "downloading");
      sKeys.put(185, "dtsOptionsVisibility");
      sKeys.put(186, "duration");
      sKeys.put(187, "dynamicMenuIcon");
      sKeys.put(188, "dynamicMenuIconViewModel");
      sKeys.put(189, "emailAddress");
      sKeys.put(190, "emailAddressFocused");
      sKeys.put(191, "emailAddressGetFocus");
      sKeys.put(192, "emailAddressHint");
      sKeys.put(193, "emailAddressInfo");
      sKeys.put(194, "emailAddressInfoVisibility");
      sKeys.put(195, "emailAddressValidated");
      sKeys.put(196, "emailBackgroundState");
      sKeys.put(197, "emailEntryError");
      sKeys.put(198, "emailErrorText");
      sKeys.put(199, "emailErrorTextVisibility");
      sKeys.put(200, "emailHeader");
      sKeys.put(201, "emailHint");
      sKeys.put(202, "emailIdFocused");
      sKeys.put(203, "emailRequirementText");
      sKeys.put(204, "enabled");
      sKeys.put(205, "endCardLink");
      sKeys.put(206, "episodeLength");
      sKeys.put(207, "episodeProgressBarEpisodeLength");
      sKeys.put(208, "episodeProgressBarVisibility");
      sKeys.put(209, "episodeProgressBarWatched");
      sKeys.put(210, "episodeSynopsisContentDescription");
      sKeys.put(211, "episodeTitle");
      sKeys.put(212, "episodeWatched");
      sKeys.put(213, "estButtonContentDescription");
      sKeys.put(214, "estButtonOpacity");
      sKeys.put(215, "estButtonText");
      sKeys.put(216, "estTransactionAvailable");
      sKeys.put(217, "estTransactionEnabled");
      sKeys.put(218, "exitButtonVisible");
      sKeys.put(219, "expandedBottomGap");
      sKeys.put(220, "expirationDate");
      sKeys.put(221, "expirationHeader");
      sKeys.put(222, "expirationType");
      sKeys.put(223, "expireText");
      sKeys.put(224, "expired");
      sKeys.put(225, "expiredBackground");
      sKeys.put(226, "extraPlayButtonVisible");
      sKeys.put(227, "extraText");
      sKeys.put(228, "extrasDetailsVisible");
      sKeys.put(229, "extrasDisplayed");
      sKeys.put(230, "extrasTitleVisible");
      sKeys.put(231, "fAQLayoutVisibility");
      sKeys.put(232, "focusMagnetVisible");
      sKeys.put(233, "focused");
      sKeys.put(234, "focusedId");
      sKeys.put(235, "focusedViewId");
      sKeys.put(236, "fontColorSubOptionsVisibility");
      sKeys.put(237, "fontFamilySubOptionsVisibility");
      sKeys.put(238, "fontOptionsVisibility");
      sKeys.put(239, "footerText");
      sKeys.put(240, "footerVisible");
      sKeys.put(241, "forgotPasswordButtonText");
      sKeys.put(242, "fullScreen");
      sKeys.put(243, "fullScreenToggleVisible");
      sKeys.put(244, "genres");
      sKeys.put(245, "googleLoginButtonEnabled");
      sKeys.put(246, "googleRegistrationButtonEnabled");
      sKeys.put(247, "googleSignInText");
      sKeys.put(248, "googleSignUpText");
      sKeys.put(249, "gridTitleVisible");
      sKeys.put(250, "gridViewVisibility");
      sKeys.put(251, "header");
      sKeys.put(252, "headerIconResourceId");
      sKeys.put(253, "headerText");
      sKeys.put(254, "helpAboutContactContentDescription");
      sKeys.put(255, "helpAboutContactInfoText");
      sKeys.put(256, "helpAboutContactModelNameText");
      sKeys.put(257, "helpAboutContactUrlText");
      sKeys.put(258, "helpAboutFaqText");
      sKeys.put(259, "helpAboutFaqUrlText");
      sKeys.put(260, "helpAboutOpenSourceInfoContentDescription");
      sKeys.put(261, "helpAboutOpenSourceInfoText");
      sKeys.put(262, "helpAboutOptionOpacity");
      sKeys.put(263, "helpAboutOptionsVisibility");
      sKeys.put(264, "helpAboutVersionCampaignText");
      sKeys.put(265, "helpAboutVersionContentDescription");
      sKeys.put(266, "helpAboutVersionNumberText");
      sKeys.put(267, "helpAboutVersionText");
      sKeys.put(268, "helpLinkText");
      sKeys.put(269, "helpLinkVisible");
      sKeys.put(270, "hesImageUrl");
      sKeys.put(271, "hesImageVisible");
      sKeys.put(272, "iMAXDTSIconVisible");
      sKeys.put(273, "iconDrawable");
      sKeys.put(274, "iconVisible");
      sKeys.put(275, "imageBackgroundUrl");
      sKeys.put(276, "imageTitleUrl");
      sKeys.put(277, "imaxSupported");
      sKeys.put(278, "imaxVisibility");
      sKeys.put(279, "info");
      sKeys.put(280, "isAccessibilityEnabled");
      sKeys.put(281, "isBadgeVisible");
      sKeys.put(282, "isBypassVisible");
      sKeys.put(283, "isCountDownTimerVisible");
      sKeys.put(284, "isCreditFocusable");
      sKeys.put(285, "isEnabled");
      sKeys.put(286, "isEpisodeClickable");
      sKeys.put(287, "isFocused");
      sKeys.put(288, "isMenuOpen");
      sKeys.put(289, "isPlayButtonVisible");
      sKeys.put(290, "isSynopsisFocusable");
      sKeys.put(291, "isTopBlank");
      sKeys.put(292, "item");
      sKeys.put(293, "label");
      sKeys.put(294, "labelColor");
      sKeys.put(295, "landscapeCarouselShimmerVisible");
      sKeys.put(296, "language");
      sKeys.put(297, "languageAndTerritoryText");
      sKeys.put(298, "languageSubOptionsVisibility");
      sKeys.put(299, "largeSynopsisVisible");
      sKeys.put(300, "leftFill");
      sKeys.put(301, "leftGradient");
      sKeys.put(302, "leftGradientVisible");
      sKeys.put(303, "leftLogoVisible");
      sKeys.put(304, "legacyUIVisible");
      sKeys.put(305, "legalDocumentsLayoutVisibility");
      sKeys.put(306, "legalFooterText");
      sKeys.put(307, "legalNewOptionOpacity");
      sKeys.put(308, "legalOptionOpacity");
      sKeys.put(309, "legalOptionsVisibility");
      sKeys.put(310, "legalPrivacyInfoText");
      sKeys.put(311, "legalPromoTermsInfoText");
      sKeys.put(312, "legalSambaTvInfoText");
      sKeys.put(313, "legalSambaTvUrlText");
      sKeys.put(314, "legalTermsInfoText");
      sKeys.put(315, "legalTermsOfUseInfoText");
      sKeys.put(316, "likeButtonContentDescription");
      sKeys.put(317, "likeButtonFocused");
      sKeys.put(318, "likeButtonText");
      sKeys.put(319, "likeButtonsVisible");
      sKeys.put(320, "likeFocused");
      sKeys.put(321, "likedFilledIcon");
      sKeys.put(322, "likedOutlineIcon");
      sKeys.put(323, "loaderVisible");
      sKeys.put(324, "loadingBarVisible");
      sKeys.put(325, "loadingSpinnerAlpha");
      sKeys.put(326, "loadingVisible");
      sKeys.put(327, "lockIconVisible");
      sKeys.put(328, "logInButtonEnabled");
      sKeys.put(329, "logOutLayoutVisibility");
      sKeys.put(330, "loggingIn");
      sKeys.put(331, "loginBreadcrumbText");
      sKeys.put(332, "loginButtonText");
      sKeys.put(333, "logo");
      sKeys.put(334, "logoImageUrl");
      sKeys.put(335, "logoViewModel");
      sKeys.put(336, "logoutCancelButtonText");
      sKeys.put(337, "logoutConfirmButtonText");
      sKeys.put(338, "logoutConfirmSubText");
      sKeys.put(339, "logoutConfirmText");
      sKeys.put(340, "mainMenuVisible");
      sKeys.put(341, "mainSectionVisible");
      sKeys.put(342, "mainUIVisible");
      sKeys.put(343, "mainUiLoginButtonEnabled");
      sKeys.put(344, "manualSelectButtonVisible");
      sKeys.put(345, "marketingMessageText");
      sKeys.put(346, "menuIconVisible");
      sKeys.put(347, "metadata");
      sKeys.put(348, "mobilePortraitMenuVisibility");
      sKeys.put(349, "moreInfoPopupVisible");
      sKeys.put(350, "moreInfoText");
      sKeys.put(351, "moreInfoVisible");
      sKeys.put(352, "movieDetailsLayoutVisible");
      sKeys.put(353, "movieInfo");
      sKeys.put(354, "movieProgress");
      sKeys.put(355, "movieProgressVisibility");
      sKeys.put(356, "movieTitle");
      sKeys.put(357, "name");
      sKeys.put(358, "negativeButtonText");
      sKeys.put(359, "negativeButtonVisible");
      sKeys.put(360, "nestedPromoTermsLayoutVisibility");
      sKeys.put(361, "newLegalOptionsVisibility");
      sKeys.put(362, "newTopDetailsViewModel");
      sKeys.put(363, "newViewModel");
      sKeys.put(364, "nextButtonEnabled");
      sKeys.put(365, "nextButtonOpacity");
      sKeys.put(366, "nextButtonText");
      sKeys.put(367, "nextFocusDownId");
      sKeys.put(368, "nextFocusLeft");
      sKeys.put(369, "nextFocusLeftId");
      sKeys.put(370, "noMatchesFoundVisible");
      sKeys.put(371, "noProviderBannerVisible");
      sKeys.put(372, "notificationLayoutVisible");
      sKeys.put(373, "notificationsText");
      sKeys.put(374, "onFocusChangeListener");
      sKeys.put(375, "openBackstageIconOpacity");
      sKeys.put(376, "openDiscoverIconOpacity");
      sKeys.put(377, "openHomeIconOpacity");
      sKeys.put(378, "openImaxIconOpacity");
      sKeys.put(379, "openLibraryIconOpacity");
      sKeys.put(380, "openMenuVisibility");
      sKeys.put(381, "openRedeemIconOpacity");
      sKeys.put(382, "openSearchIconOpacity");
      sKeys.put(383, "openSettingsIconOpacity");
      sKeys.put(384, "openSourceLayoutVisibility");
      sKeys.put(385, "openUnlimitedIconOpacity");
      sKeys.put(386, "openedFromDetails");
      sKeys.put(387, "optionAccountText");
      sKeys.put(388, "optionAudioText");
      sKeys.put(389, "optionBackstageText");
      sKeys.put(390, "optionClickable");
      sKeys.put(391, "optionDiscoverText");
      sKeys.put(392, "optionHelpAboutText");
      sKeys.put(393, "optionHomeText");
      sKeys.put(394, "optionImaxText");
      sKeys.put(395, "optionLegalText");
      sKeys.put(396, "optionLibraryText");
      sKeys.put(397, "optionRedeemText");
      sKeys.put(398, "optionSearchText");
      sKeys.put(399, "optionSelected");
      sKeys.put(400, "optionSettingsText");
      sKeys.put(401, "optionSpeedTestText");
      sKeys.put(402, "optionState");
      sKeys.put(403, "optionTitle");
      sKeys.put(404, "optionUnlimitedText");
      sKeys.put(405, "optionalDataLayoutVisibility");
      sKeys.put(406, "optionalDataTransparency");
      sKeys.put(407, "orText");
      sKeys.put(408, "originalVoucherIsVisible");
      sKeys.put(409, "originalVoucherIsVisiblePortrait");
      sKeys.put(410, "otherDetailsLayoutVisible");
      sKeys.put(411, "overlayVisible");
      sKeys.put(412, "packshotImageUrl");
      sKeys.put(413, "packshotUrl");
      sKeys.put(414, "packshotViewModel");
      sKeys.put(415, "packshotVisibile");
      sKeys.put(416, "packshotVisibility");
      sKeys.put(417, "packshotVisible");
      sKeys.put(418, "pageSubTitle");
      sKeys.put(419, "pageSubTitleVisible");
      sKeys.put(420, "pageTitle");
      sKeys.put(421, "pageTitleFocused");
      sKeys.put(422, "pageTitleShimmerVisible");
      sKeys.put(423, "pageTitleVisible");
      sKeys.put(424, "pageType");
      sKeys.put(425, "pageViewModel");
      sKeys.put(426, "parentFocused");
      sKeys.put(427, "parentPageTitle");
      sKeys.put(428, "parentProductId");
      sKeys.put(429, "partnerBannerContentDescription");
      sKeys.put(430, "password");
      sKeys.put(431, "passwordBackgroundState");
      sKeys.put(432, "passwordEntryError");
      sKeys.put(433, "passwordErrorText");
      sKeys.put(434, "passwordErrorTextVisibility");
      sKeys.put(435, "passwordFocused");
      sKeys.put(436, "passwordHeader");
      sKeys.put(437, "passwordHint");
      sKeys.put(438, "passwordIconFocused");
      sKeys.put(439, "passwordIconVisibility");
      sKeys.put(440, "passwordIdFocused");
      sKeys.put(441, "passwordInfo");
      sKeys.put(442, "passwordMasked");
      sKeys.put(443, "passwordRequirementText");
      sKeys.put(444, "passwordTextMasked");
      sKeys.put(445, "passwordValidated");
      sKeys.put(446, "passwordVisibilityIconAction");
      sKeys.put(447, "passwordVisibilityIconContentDescription");
      sKeys.put(448, "passwordVisibilityIconFocused");
      sKeys.put(449, "passwordVisibilityIconVisibility");
      sKeys.put(450, "passwordVisibilityIconVisible");
      sKeys.put(451, "paused");
      sKeys.put(452, "playButtonContentDescription");
      sKeys.put(453, "playButtonOpacity");
      sKeys.put(454, "playButtonText");
      sKeys.put(455, "playButtonVisible");
      sKeys.put(456, "playButtonsLoaded");
      sKeys.put(457, "playEnabled");
      sKeys.put(458, "playTrailerVisibility");
      sKeys.put(459, "playTrailerVisible");
      sKeys.put(460, "playerLoadingVisible");
      sKeys.put(461, "popularSearchesVisible");
      sKeys.put(462, "popupDismissText");
      sKeys.put(463, "popupText");
      sKeys.put(464, "portraitCreditText");
      sKeys.put(465, "portraitDetailsIconText");
      sKeys.put(466, "portraitDownloadIconText");
      sKeys.put(467, "portraitLegalsLayoutVisibility");
      sKeys.put(468, "portraitMenuTitleText");
      sKeys.put(469, "portraitPrimarySettingsLayoutVisible");
      sKeys.put(470, "portraitPrivacyPolicyVisibility");
      sKeys.put(471, "portraitRedeemIconText");
      sKeys.put(472, "portraitSearchCarouselTitle");
      sKeys.put(473, "portraitSynopsisVisibility");
      sKeys.put(474, "portraitTertiarySettingsLayoutVisible");
      sKeys.put(475, "portraitTrailerIconText");
      sKeys.put(476, "positionToAdd");
      sKeys.put(477, "positiveButtonText");
      sKeys.put(478, "positiveButtonVisible");
      sKeys.put(479, "previewPaneBgAndBorder");
      sKeys.put(480, "previewPanePadding");
      sKeys.put(481, "previewPaneShadowColor");
      sKeys.put(482, "previewPaneShadowDx");
      sKeys.put(483, "previewPaneShadowDy");
      sKeys.put(484, "previewPaneShadowRadius");
      sKeys.put(485, "previewPaneTextColor");
      sKeys.put(486, "previewPaneTextSize");
      sKeys.put(487, "previewPaneVisibility");
      sKeys.put(488, "primaryButtonFocused");
      sKeys.put(489, "primaryButtonText");
      sKeys.put(490, "primaryOptionFocused");
      sKeys.put(491, "privacyPolicyAlpha");
      sKeys.put(492, "privacyPolicyButtonContentDescription");
      sKeys.put(493, "privacyPolicyHtmlContent");
      sKeys.put(494, "privacyPolicyHyperlinkText");
      sKeys.put(495, "privacyPolicyLayoutVisibility");
      sKeys.put(496, "privacyPolicyText");
      sKeys.put(497, "privacyPolicyUnderLine");
      sKeys.put(498, "privacyPolicyVisible");
      sKeys.put(499, "productTitle");
      sKeys.put(500, "progress");
      sKeys.put(501, "progressBarVisibility");
      sKeys.put(502, "progressBarVisible");
      sKeys.put(503, "progressIconVisible");
      sKeys.put(504, "progressPaused");
      sKeys.put(505, "progressText");
      sKeys.put(506, "promoBadgeBackgroundColor");
      sKeys.put(507, "promoBadgeText");
      sKeys.put(508, "promoLineBackgroundColor");
      sKeys.put(509, "promoLineText");
      sKeys.put(510, "promoLineTextColor");
      sKeys.put(511, "promoLineVisibility");
      sKeys.put(512, "promoTermsButtonContentDescription");
      sKeys.put(513, "promoTermsLayoutVisibility");
      sKeys.put(514, "promotionDescription");
      sKeys.put(515, "promotionFirstGradient");
      sKeys.put(516, "promotionSecondGradient");
      sKeys.put(517, "promotionTermsAndConditionsText");
      sKeys.put(518, "promotionTitle");
      sKeys.put(519, "providerBannerImageUrl");
      sKeys.put(520, "providerBannerVisible");
      sKeys.put(521, "pureStreamBadgeVisibility");
      sKeys.put(522, "pureStreamContentDescription");
      sKeys.put(523, "pureStreamOptionOpacity");
      sKeys.put(524, "pureStreamOptionsVisibility");
      sKeys.put(525, "pushNotificationEnabled");
      sKeys.put(526, "pushNotificationSubOptionVisible");
      sKeys.put(527, "pushNotificationsSwitchOnOffText");
      sKeys.put(528, "pushNotificationsSwitchText");
      sKeys.put(529, "qRImageUrl");
      sKeys.put(530, "qRUrl");
      sKeys.put(531, "qrUrl");
      sKeys.put(532, "quality");
      sKeys.put(533, "rating");
      sKeys.put(534, "readAndAgreeText");
      sKeys.put(535, "readAndAgreeUnderlineIsVisible");
      sKeys.put(536, "readMore");
      sKeys.put(537, "readMoreTitle");
      sKeys.put(538, "redeemAvailable");
      sKeys.put(539, "redeemButtonEnabled");
      sKeys.put(540, "redeemEntryBackgroundState");
      sKeys.put(541, "redeemOpacity");
      sKeys.put(542, "redeemVoucherEditTextVisible");
      sKeys.put(543, "redeemVoucherErrorText");
      sKeys.put(544, "redeemVoucherLayoutTitle");
      sKeys.put(545, "redeemVoucherLayoutVisibility");
      sKeys.put(546, "redemptionPopup");
      sKeys.put(547, "registrationApproved");
      sKeys.put(548, "registrationSubmitButtonEnabled");
      sKeys.put(549, "releaseYear");
      sKeys.put(550, "removeCancelDownloadButtonVisible");
      sKeys.put(551, "resetPasswordButtonEnabled");
      sKeys.put(552, "resetPasswordButtonVisible");
      sKeys.put(553, "resetPasswordEditTextVisible");
      sKeys.put(554, "resetPasswordErrorText");
      sKeys.put(555, "resetPasswordLayoutTitle");
      sKeys.put(556, "resetPasswordLayoutVisibility");
      sKeys.put(557, "resetPasswordVisibilityIconVisibility");
      sKeys.put(558, "resetSubOptionsVisibility");
      sKeys.put(559, "resumePauseButtonVisible");
      sKeys.put(560, "returnButtonText");
      sKeys.put(561, "sambaTVLayoutVisibility");
      sKeys.put(562, "saved");
      sKeys.put(563, "screenReaderOn");
      sKeys.put(564, "scrollingTextEnabled");
      sKeys.put(565, "searchBackgroundImageUrl");
      sKeys.put(566, "searchBarBackgroundState");
      sKeys.put(567, "searchBarBorderVisible");
      sKeys.put(568, "searchBarFocused");
      sKeys.put(569, "searchBarHint");
      sKeys.put(570, "searchBarText");
      sKeys.put(571, "searchBarVisible");
      sKeys.put(572, "searchBarVoiceoverText");
      sKeys.put(573, "searchButtonVisible");
      sKeys.put(574, "searchClearVisible");
      sKeys.put(575, "searchIconVisibility");
      sKeys.put(576, "searchNoMatchesText");
      sKeys.put(577, "searchPopularSearchesTitle");
      sKeys.put(578, "searchResultsTitle");
      sKeys.put(579, "searchResultsVisibility");
      sKeys.put(580, "searchText");
      sKeys.put(581, "secondaryButtonFocused");
      sKeys.put(582, "secondaryButtonText");
      sKeys.put(583, "secondaryButtonVisible");
      sKeys.put(584, "sectionDescription");
      sKeys.put(585, "seeMoreFocused");
      sKeys.put(586, "seeMoreText");
      sKeys.put(587, "selectedFontFamilyId");
      sKeys.put(588, "selectedImageAlpha");
      sKeys.put(589, "seriesSeeMoreLessContentDescription");
      sKeys.put(590, "settingsTitleText");
      sKeys.put(591, "shouldShowCarouselAccessibilityText");
      sKeys.put(592, "shouldShowCornerBadge");
      sKeys.put(593, "shouldShowPromoBadge");
      sKeys.put(594, "showFooter");
      sKeys.put(595, "showProgress");
      sKeys.put(596, "sidebarContainerDisplayed");
      sKeys.put(597, "signInText");
      sKeys.put(598, "smallSynopsisVisible");
      sKeys.put(599, "solidBackground");
      sKeys.put(600, "spannedQrUrl");
      sKeys.put(601, "spannedQrUrlEmpty");
      sKeys.put(602, "speedTestOptionOpacity");
      sKeys.put(603, "speedTestOptionVisible");
      sKeys.put(604, "speedTestOptionsVisibility");
      sKeys.put(605, "standardCarouselShimmerVisible");
      sKeys.put(606, "startDownloadButtonVisible");
      sKeys.put(607, "startFromBeginningVisible");
      sKeys.put(608, "statusText");
      sKeys.put(609, "studioAccessItemsVisible");
      sKeys.put(610, "studioName");
      sKeys.put(611, "subHeader");
      sKeys.put(612, "subOptionContactText");
      sKeys.put(613, "subOptionCreditText");
      sKeys.put(614, "subOptionDoNotSellMyDataText");
      sKeys.put(615, "subOptionFaqText");
      sKeys.put(616, "subOptionLegalDocumentsText");
      sKeys.put(617, "subOptionLogoutText");
      sKeys.put(618, "subOptionOpacity");
      sKeys.put(619, "subOptionOpenSourceText");
      sKeys.put(620, "subOptionOptionalDataText");
      sKeys.put(621, "subOptionPrivacyText");
      sKeys.put(622, "subOptionPromoTermsText");
      sKeys.put(623, "subOptionPureStreamText");
      sKeys.put(624, "subOptionRedeemText");
      sKeys.put(625, "subOptionResetPasswordText");
      sKeys.put(626, "subOptionSambaTvText");
      sKeys.put(627, "subOptionStartTestText");
      sKeys.put(628, "subOptionSubscriptionText");
      sKeys.put(629, "subOptionTermsOfUseText");
      sKeys.put(630, "subOptionTermsText");
      sKeys.put(631, "subOptionVersionText");
      sKeys.put(632, "submitButtonEnabled");
      sKeys.put(633, "submitButtonFocusability");
      sKeys.put(634, "submitButtonText");
      sKeys.put(635, "submitClicked");
      sKeys.put(636, "subscriptionExpirationLayoutVisibility");
      sKeys.put(637, "subtitleLanguageAvailableTitle");
      sKeys.put(638, "subtitleLanguagesList");
      sKeys.put(639, "subtitleOptionsVisibility");
      sKeys.put(640, "subtitlesSubOptionsVisibility");
      sKeys.put(641, "summary");
      sKeys.put(642, "supportDataOptionVisibility");
      sKeys.put(643, "switchOffTextVisibility");
      sKeys.put(644, "switchOffTextVisible");
      sKeys.put(645, "switchOnTextVisible");
      sKeys.put(646, "switchText");
      sKeys.put(647, "switchTextOn");
      sKeys.put(648, "switchTextVisibility");
      sKeys.put(649, "switchVisible");
      sKeys.put(650, "synopsis");
      sKeys.put(651, "synopsisContentDescription");
      sKeys.put(652, "synopsisDescription");
      sKeys.put(653, "synopsisExpandedPageItemAdapterMarginTop");
      sKeys.put(654, "synopsisFocused");
      sKeys.put(655, "synopsisMinimizedPageItemAdapterMarginTop");
      sKeys.put(656, "synopsisTitle");
      sKeys.put(657, "synposisExpanded");
      sKeys.put(658, "tabContentDescription");
      sKeys.put(659, "tbgUrl");
      sKeys.put(660, "tbgVisible");
      sKeys.put(661, "termsOfServiceButtonContentDescription");
      sKeys.put(662, "termsOfServiceHyperlink");
      sKeys.put(663, "termsOfServiceText");
      sKeys.put(664, "termsOfUseButtonContentDescription");
      sKeys.put(665, "termsOfUseHyperlink");
      sKeys.put(666, "termsOfUseLayoutVisibility");
      sKeys.put(667, "termsOfUseText");
      sKeys.put(668, "termsServiceLayoutVisibility");
      sKeys.put(669, "tertiaryOptionFocused");
      sKeys.put(670, "textColor");
      sKeys.put(671, "textEdgeStyleSubOptionsVisibility");
      sKeys.put(672, "textOpacitySubOptionsVisibility");
      sKeys.put(673, "textSelectedColor");
      sKeys.put(674, "textSizeSubOptionsVisibility");
      sKeys.put(675, "textUnselectedColor");
      sKeys.put(676, "title");
      sKeys.put(677, "titleArtUrl");
      sKeys.put(678, "titleArtVisible");
      sKeys.put(679, "titleExtraText");
      sKeys.put(680, "titleFocusDown");
      sKeys.put(681, "titleImage");
      sKeys.put(682, "titleImageUrl");
      sKeys.put(683, "titleImageVisible");
      sKeys.put(684, "titleText");
      sKeys.put(685, "titleTextColor");
      sKeys.put(686, "titleTextSize");
      sKeys.put(687, "titleTextVisible");
      sKeys.put(688, "titleVisible");
      sKeys.put(689, "toggleDetailsText");
      sKeys.put(690, "topDetailsImageUrl");
      sKeys.put(691, "topDetailsViewModel");
      sKeys.put(692, "topDetailsVisibility");
      sKeys.put(693, "topDetailsVisible");
      sKeys.put(694, "topHeaderVisiblity");
      sKeys.put(695, "topImageVisibility");
      sKeys.put(696, "trailerOpacity");
      sKeys.put(697, "transactionHistoryLayoutVisibility");
      sKeys.put(698, "transactionHistoryText");
      sKeys.put(699, "tvodButtonContentDescription");
      sKeys.put(700, "tvodButtonOpacity");
      sKeys.put(701, "tvodButtonText");
      sKeys.put(702, "tvodStatusText");
      sKeys.put(703, "tvodStatusVisible");
      sKeys.put(704, "tvodTransactionAvailable");
      sKeys.put(705, "tvodTransactionEnabled");
      sKeys.put(706, "uIVisibility");
      sKeys.put(707, "uIVisible");
      sKeys.put(708, "underlineVisible");
      sKeys.put(709, "unselectedFontFamilyId");
      sKeys.put(710, "unselectedImageAlpha");
      sKeys.put(711, "usTerritory");
      sKeys.put(712, "useNoContentLayout");
      sKeys.put(713, "userEmail");
      sKeys.put(714, "vamContentTitle");
      sKeys.put(715, "vamDefaultImageVisibility");
      sKeys.put(716, "vamImageVisibility");
      sKeys.put(717, "vamLayoutVisible");
      sKeys.put(718, "vamTitle");
      sKeys.put(719, "versionBackgroundImageUrl");
      sKeys.put(720, "versionBackgroundImageVisibility");
      sKeys.put(721, "versionContinueButtonText");
      sKeys.put(722, "versionLayoutVisibility");
      sKeys.put(723, "versionLogoImageVisibility");
      sKeys.put(724, "versionMessageText");
      sKeys.put(725, "viewAllDownloadsButtonVisible");
      sKeys.put(726, "viewModel");
      sKeys.put(727, "visible");
      sKeys.put(728, "voucherBackgroundState");
      sKeys.put(729, "voucherCode");
      sKeys.put(730, "voucherCodeGetFocus");
      sKeys.put(731, "voucherCodeHint");
      sKeys.put(732, "voucherContinueButtonEnabled");
      sKeys.put(733, "voucherEntryError");
      sKeys.put(734, "voucherIdFocused");
      sKeys.put(735, "voucherInfo");
      sKeys.put(736, "voucherInfoApplied");
      sKeys.put(737, "voucherInfoAppliedVisibility");
      sKeys.put(738, "voucherInfoVisibility");
      sKeys.put(739, "voucherLocallyValidated");
      sKeys.put(740, "voucherMarketingMessage");
      sKeys.put(741, "voucherMarketingMessageVisible");
      sKeys.put(742, "voucherUIVisible");
      // 743 is the last key, so valid numbers run from 0 to 743 without gaps. Any number above it
      // returns null from convertBrIdToString.
      sKeys.put(743, "voucherValidated");
    }
  }

  /**
   * Holds the tag-string-to-resource-id map used by getLayoutId; it loads only on that method's
   * first call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 103 is the number of tag strings put below: 12 layouts with three variants, 24 with two and
     * 19 with one give 36 + 48 + 19 = 103.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(103);

    static {
      // Each folder variant of a layout gets its own key but the same value, so this map is
      // many-to-one. The three entries starting here all yield R.layout.activity_create_account.
      sKeys.put("layout/activity_create_account_0", R.layout.activity_create_account);
      sKeys.put("layout-television/activity_create_account_0", R.layout.activity_create_account);
      sKeys.put("layout-port/activity_create_account_0", R.layout.activity_create_account);
      sKeys.put("layout-port/activity_data_management_0", R.layout.activity_data_management);
      sKeys.put("layout/activity_data_management_0", R.layout.activity_data_management);
      sKeys.put("layout-television/activity_language_selection_0", R.layout.activity_language_selection);
      sKeys.put("layout/activity_language_selection_0", R.layout.activity_language_selection);
      sKeys.put("layout-port/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout-television/activity_main_0", R.layout.activity_main);
      sKeys.put("layout-port/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout-port/activity_partner_exit_0", R.layout.activity_partner_exit);
      sKeys.put("layout/activity_partner_exit_0", R.layout.activity_partner_exit);
      sKeys.put("layout-television/activity_partner_exit_0", R.layout.activity_partner_exit);
      sKeys.put("layout/activity_playback_selection_0", R.layout.activity_playback_selection);
      sKeys.put("layout/activity_player_2_0", R.layout.activity_player_2);
      sKeys.put("layout/activity_popup_0", R.layout.activity_popup);
      sKeys.put("layout-port/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout-port/activity_select_language_territory_0", R.layout.activity_select_language_territory);
      sKeys.put("layout/activity_select_language_territory_0", R.layout.activity_select_language_territory);
      sKeys.put("layout-port/activity_setup_0", R.layout.activity_setup);
      sKeys.put("layout/activity_setup_0", R.layout.activity_setup);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_temporary_password_0", R.layout.activity_temporary_password);
      sKeys.put("layout-port/activity_temporary_password_0", R.layout.activity_temporary_password);
      sKeys.put("layout/activity_terms_and_conditions_0", R.layout.activity_terms_and_conditions);
      sKeys.put("layout-television/activity_terms_and_conditions_0", R.layout.activity_terms_and_conditions);
      sKeys.put("layout-port/activity_terms_and_conditions_0", R.layout.activity_terms_and_conditions);
      sKeys.put("layout-port/activity_version_0", R.layout.activity_version);
      sKeys.put("layout/activity_version_0", R.layout.activity_version);
      sKeys.put("layout-television/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout-port/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/carousel_item_0", R.layout.carousel_item);
      sKeys.put("layout/carousel_seemore_item_0", R.layout.carousel_seemore_item);
      sKeys.put("layout-port/create_account_ui_account_info_0", R.layout.create_account_ui_account_info);
      sKeys.put("layout/create_account_ui_account_info_0", R.layout.create_account_ui_account_info);
      sKeys.put("layout/create_account_ui_birthdate_0", R.layout.create_account_ui_birthdate);
      sKeys.put("layout-port/create_account_ui_birthdate_0", R.layout.create_account_ui_birthdate);
      sKeys.put("layout/create_account_ui_legacy_0", R.layout.create_account_ui_legacy);
      sKeys.put("layout-port/create_account_ui_legacy_0", R.layout.create_account_ui_legacy);
      sKeys.put("layout/create_account_ui_main_0", R.layout.create_account_ui_main);
      sKeys.put("layout-port/create_account_ui_main_0", R.layout.create_account_ui_main);
      sKeys.put("layout/create_account_ui_voucher_0", R.layout.create_account_ui_voucher);
      sKeys.put("layout-port/create_account_ui_voucher_0", R.layout.create_account_ui_voucher);
      sKeys.put("layout-port/data_management_option_0", R.layout.data_management_option);
      sKeys.put("layout/data_management_option_0", R.layout.data_management_option);
      sKeys.put("layout/data_management_section_0", R.layout.data_management_section);
      sKeys.put("layout/data_management_sub_option_item_0", R.layout.data_management_sub_option_item);
      sKeys.put("layout-port/data_management_sub_option_item_0", R.layout.data_management_sub_option_item);
      sKeys.put("layout-television/details_fragment_0", R.layout.details_fragment);
      sKeys.put("layout/details_fragment_0", R.layout.details_fragment);
      sKeys.put("layout-port/details_fragment_0", R.layout.details_fragment);
      sKeys.put("layout/details_vam_top_details_0", R.layout.details_vam_top_details);
      sKeys.put("layout/discover_tv_series_banner_item_0", R.layout.discover_tv_series_banner_item);
      sKeys.put("layout/discover_tv_series_episode_button_0", R.layout.discover_tv_series_episode_button);
      sKeys.put("layout-port/discover_tv_series_episode_button_0", R.layout.discover_tv_series_episode_button);
      sKeys.put("layout-television/discover_tv_series_episode_button_0", R.layout.discover_tv_series_episode_button);
      sKeys.put("layout-port/extra_carousel_item_0", R.layout.extra_carousel_item);
      sKeys.put("layout-television/extra_carousel_item_0", R.layout.extra_carousel_item);
      sKeys.put("layout/extra_carousel_item_0", R.layout.extra_carousel_item);
      sKeys.put("layout-television/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout-port/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/info_banner_landscape_0", R.layout.info_banner_landscape);
      sKeys.put("layout/info_banner_portrait_0", R.layout.info_banner_portrait);
      sKeys.put("layout-port/login_ui_main_0", R.layout.login_ui_main);
      sKeys.put("layout/login_ui_main_0", R.layout.login_ui_main);
      sKeys.put("layout/page_blank_item_0", R.layout.page_blank_item);
      sKeys.put("layout/page_vertical_grid_view_item_0", R.layout.page_vertical_grid_view_item);
      sKeys.put("layout/playback_movie_controls_0", R.layout.playback_movie_controls);
      sKeys.put("layout/search_popular_searches_carousel_0", R.layout.search_popular_searches_carousel);
      sKeys.put("layout-television/search_popular_searches_carousel_0", R.layout.search_popular_searches_carousel);
      sKeys.put("layout/search_search_results_carousel_0", R.layout.search_search_results_carousel);
      sKeys.put("layout-television/search_search_results_carousel_0", R.layout.search_search_results_carousel);
      sKeys.put("layout-port/search_search_results_carousel_0", R.layout.search_search_results_carousel);
      sKeys.put("layout/series_details_fragment_0", R.layout.series_details_fragment);
      sKeys.put("layout-port/series_details_fragment_0", R.layout.series_details_fragment);
      sKeys.put("layout-television/series_details_fragment_0", R.layout.series_details_fragment);
      sKeys.put("layout/settings_account_options_0", R.layout.settings_account_options);
      sKeys.put("layout-port/settings_account_options_0", R.layout.settings_account_options);
      sKeys.put("layout-port/settings_credit_item_0", R.layout.settings_credit_item);
      sKeys.put("layout/settings_credit_item_0", R.layout.settings_credit_item);
      sKeys.put("layout/settings_fragment_0", R.layout.settings_fragment);
      sKeys.put("layout-television/settings_fragment_0", R.layout.settings_fragment);
      sKeys.put("layout-port/settings_fragment_0", R.layout.settings_fragment);
      sKeys.put("layout/settings_help_about_options_0", R.layout.settings_help_about_options);
      sKeys.put("layout-port/settings_help_about_options_0", R.layout.settings_help_about_options);
      sKeys.put("layout/settings_legal_options_0", R.layout.settings_legal_options);
      sKeys.put("layout-port/settings_legal_options_0", R.layout.settings_legal_options);
      sKeys.put("layout/settings_new_legal_options_0", R.layout.settings_new_legal_options);
      sKeys.put("layout/settings_new_privacy_policy_0", R.layout.settings_new_privacy_policy);
      sKeys.put("layout/settings_optional_data_main_option_0", R.layout.settings_optional_data_main_option);
      sKeys.put("layout-port/settings_optional_data_main_option_0", R.layout.settings_optional_data_main_option);
      sKeys.put("layout-port/settings_optional_data_sub_option_0", R.layout.settings_optional_data_sub_option);
      sKeys.put("layout/settings_optional_data_sub_option_0", R.layout.settings_optional_data_sub_option);
      sKeys.put("layout-port/settings_subscription_item_0", R.layout.settings_subscription_item);
      sKeys.put("layout/settings_subscription_item_0", R.layout.settings_subscription_item);
      sKeys.put("layout/settings_transaction_item_0", R.layout.settings_transaction_item);
      sKeys.put("layout/top_details_layout_0", R.layout.top_details_layout);
      // Last of the 103 entries. The keys here must stay identical to the literals compared in the
      // two switch methods; otherwise getLayoutId would accept a tag that getDataBinder then
      // rejects, or the reverse.
      sKeys.put("layout/vertical_search_result_item_0", R.layout.vertical_search_result_item);
    }
  }
}
