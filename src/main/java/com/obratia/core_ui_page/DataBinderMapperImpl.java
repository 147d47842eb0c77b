/*
 * Maps this module's layouts to their data binding classes, and converts between layout tags,
 * layout resource ids and bindable property names. A caller passes a layout resource id and an
 * inflated root view. getDataBinder turns the id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then reads the view's tag, which names the resource folder the layout
 * came from, and builds the binding class for that folder variant. getLayoutId goes the other way,
 * from a tag string to a layout resource id, and convertBrIdToString names a bindable property id.
 * All tables are static and filled once, so instances hold no state of their own;
 * collectDependencies returns the further mappers that cover other modules.
 */
package com.obratia.core_ui_page;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_page.databinding.AdditionalInfoBoxBindingImpl;
import com.obratia.core_ui_page.databinding.CarouselItemEpisodeAlternateBindingImpl;
import com.obratia.core_ui_page.databinding.CarouselItemEpisodeAlternateBindingPortImpl;
import com.obratia.core_ui_page.databinding.CarouselItemFeaturedPackshotBindingImpl;
import com.obratia.core_ui_page.databinding.CarouselItemSeriesTrailerBindingImpl;
import com.obratia.core_ui_page.databinding.CarouselItemSeriesTrailerBindingPortImpl;
import com.obratia.core_ui_page.databinding.FragmentDetailsButtonsBindingImpl;
import com.obratia.core_ui_page.databinding.FragmentDetailsGenvidBindingImpl;
import com.obratia.core_ui_page.databinding.FragmentDetailsGenvidBindingPortImpl;
import com.obratia.core_ui_page.databinding.FragmentPageBindingImpl;
import com.obratia.core_ui_page.databinding.FragmentPageBindingPortImpl;
import com.obratia.core_ui_page.databinding.FragmentPageBindingTelevisionImpl;
import com.obratia.core_ui_page.databinding.NewCarouselItemEpisodeBindingImpl;
import com.obratia.core_ui_page.databinding.NewCarouselItemEpisodeBindingPortImpl;
import com.obratia.core_ui_page.databinding.NewCarouselItemLandscapePackshotBindingImpl;
import com.obratia.core_ui_page.databinding.NewCarouselItemLandscapePackshotShimmerBindingImpl;
import com.obratia.core_ui_page.databinding.NewCarouselItemPackshotBindingImpl;
import com.obratia.core_ui_page.databinding.NewCarouselItemPackshotShimmerBindingImpl;
import com.obratia.core_ui_page.databinding.NewCarouselItemPartnerLogoBindingImpl;
import com.obratia.core_ui_page.databinding.NewCarouselItemPartnerLogoBindingPortImpl;
import com.obratia.core_ui_page.databinding.NewCarouselItemQuicklinkBindingImpl;
import com.obratia.core_ui_page.databinding.NewCarouselItemSeeMoreBindingImpl;
import com.obratia.core_ui_page.databinding.NewCarouselItemVamBindingImpl;
import com.obratia.core_ui_page.databinding.NewCarouselItemVamShimmerBindingImpl;
import com.obratia.core_ui_page.databinding.NewHeroPanelBindingImpl;
import com.obratia.core_ui_page.databinding.NewHeroPanelBindingPortImpl;
import com.obratia.core_ui_page.databinding.NewPageItemBannerBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemBannerBindingPortImpl;
import com.obratia.core_ui_page.databinding.NewPageItemBannerShimmerBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemCarouselStandardBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemCarouselStandardBindingTelevisionImpl;
import com.obratia.core_ui_page.databinding.NewPageItemCarouselStandardShimmerBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemCollectionBannerBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemCollectionBannerBindingPortImpl;
import com.obratia.core_ui_page.databinding.NewPageItemEnhancedPromoTopBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemEnhancedPromoTopBindingPortImpl;
import com.obratia.core_ui_page.databinding.NewPageItemHeroBannerBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemHeroBannerBindingPortImpl;
import com.obratia.core_ui_page.databinding.NewPageItemLandscapeCarouselShimmerBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemNavigationButtonBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemNavigationButtonBindingPortImpl;
import com.obratia.core_ui_page.databinding.NewPageItemPartnerBannerBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemPartnerBannerBindingPortImpl;
import com.obratia.core_ui_page.databinding.NewPageItemQuickLinkCarouselBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemQuickLinkTopBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemSeriesBannerBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemSeriesBannerBindingPortImpl;
import com.obratia.core_ui_page.databinding.NewPageItemTopBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemTopBindingPortImpl;
import com.obratia.core_ui_page.databinding.NewPageItemVamCarouselBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemVamCarouselBindingTelevisionImpl;
import com.obratia.core_ui_page.databinding.NewPageItemVamCarouselShimmerBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemVerticalGridRowBindingImpl;
import com.obratia.core_ui_page.databinding.NewPageItemVerticalGridRowBindingPortImpl;
import com.obratia.core_ui_page.databinding.NewPageItemVerticalGridRowShimmerBindingImpl;
import com.obratia.core_ui_page.databinding.NewTopDetailsLayoutBindingImpl;
import com.obratia.core_ui_page.databinding.PageItemLivePremiumTitleBindingImpl;
import com.obratia.core_ui_page.databinding.PageItemPartnerExitBindingImpl;
import com.obratia.core_ui_page.databinding.PageItemPartnerExitBindingPortImpl;
import com.obratia.core_ui_page.databinding.PageItemPlaceholderShimmerBindingImpl;
import com.obratia.core_ui_page.databinding.PageItemPremiumTitleBindingImpl;
import com.obratia.core_ui_page.databinding.PageItemPremiumTitleBindingPortImpl;
import com.obratia.core_ui_page.databinding.PageItemTabBindingImpl;
import com.obratia.core_ui_page.databinding.PageItemTabbedBindingImpl;
import com.obratia.core_ui_page.databinding.PageItemTabbedBindingPortImpl;
import com.obratia.core_ui_page.databinding.PageItemVamSingleBindingImpl;
import com.obratia.core_ui_page.databinding.PlaceholderItemBindingImpl;
import com.obratia.core_ui_page.databinding.PlaceholderItemShimmerBindingImpl;
import com.obratia.core_ui_page.databinding.ServicePreviewCarouselDoubleItemBindingImpl;
import com.obratia.core_ui_page.databinding.ServicePreviewCarouselSingleItemBindingImpl;
import com.obratia.core_ui_page.databinding.ServiewPreviewCarouselBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. Each layout listed here needs three entries
 * kept in step. The first is a local constant put into INTERNAL_LAYOUT_ID_LOOKUP. The second is a
 * switch case in getDataBinder that tests every tag the layout can carry. The third is one
 * InnerLayoutIdLookup entry per tag. If a tag is added to the map but not to the switch,
 * getLayoutId accepts it while getDataBinder throws IllegalArgumentException for the same view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 49 with no gaps and none equal to 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as an unknown layout. This layout has
   * only a default variant, so its case tests one tag.
   */
  private static final int LAYOUT_ADDITIONALINFOBOX = 1;

  /**
   * This layout has a default and a portrait variant, so its case chooses between the plain
   * binding class and the Port binding class by tag.
   */
  private static final int LAYOUT_CAROUSELITEMEPISODEALTERNATE = 2;

  /**
   * Only a default variant exists for this layout, so any tag other than its layout/ tag throws in
   * its case.
   */
  private static final int LAYOUT_CAROUSELITEMFEATUREDPACKSHOT = 3;

  /**
   * This layout has default and portrait variants, each mapped to its own binding class.
   */
  private static final int LAYOUT_CAROUSELITEMSERIESTRAILER = 4;

  /**
   * Only a default variant exists for this layout.
   */
  private static final int LAYOUT_FRAGMENTDETAILSBUTTONS = 5;

  /**
   * This layout has default and portrait variants; its case tests the default tag first.
   */
  private static final int LAYOUT_FRAGMENTDETAILSGENVID = 6;

  /**
   * fragment_page is the only layout here with three variants: portrait, television and default.
   * Each variant has its own binding class.
   */
  private static final int LAYOUT_FRAGMENTPAGE = 7;

  /**
   * This layout has portrait and default variants; its case tests the portrait tag first.
   */
  private static final int LAYOUT_NEWCAROUSELITEMEPISODE = 8;

  private static final int LAYOUT_NEWCAROUSELITEMLANDSCAPEPACKSHOT = 9;

  /**
   * Only a default variant exists for this layout, separate from the non-shimmer layout numbered
   * 9, which has its own id and case.
   */
  private static final int LAYOUT_NEWCAROUSELITEMLANDSCAPEPACKSHOTSHIMMER = 10;

  /**
   * Only a default variant exists for this layout.
   */
  private static final int LAYOUT_NEWCAROUSELITEMPACKSHOT = 11;

  private static final int LAYOUT_NEWCAROUSELITEMPACKSHOTSHIMMER = 12;

  /**
   * This layout has default and portrait variants.
   */
  private static final int LAYOUT_NEWCAROUSELITEMPARTNERLOGO = 13;

  private static final int LAYOUT_NEWCAROUSELITEMQUICKLINK = 14;

  /**
   * Only a default variant exists for this layout.
   */
  private static final int LAYOUT_NEWCAROUSELITEMSEEMORE = 15;

  private static final int LAYOUT_NEWCAROUSELITEMVAM = 16;

  private static final int LAYOUT_NEWCAROUSELITEMVAMSHIMMER = 17;

  /**
   * This layout has default and portrait variants. It is used in the worked example inside
   * getDataBinder.
   */
  private static final int LAYOUT_NEWHEROPANEL = 18;

  /**
   * This layout has default and portrait variants. The shimmer layout numbered 20 is a separate
   * layout with only a default tag.
   */
  private static final int LAYOUT_NEWPAGEITEMBANNER = 19;

  private static final int LAYOUT_NEWPAGEITEMBANNERSHIMMER = 20;

  /**
   * This layout has television and default variants, with no portrait variant; its case tests the
   * television tag first.
   */
  private static final int LAYOUT_NEWPAGEITEMCAROUSELSTANDARD = 21;

  private static final int LAYOUT_NEWPAGEITEMCAROUSELSTANDARDSHIMMER = 22;

  /**
   * This layout has default and portrait variants.
   */
  private static final int LAYOUT_NEWPAGEITEMCOLLECTIONBANNER = 23;

  /**
   * This layout has portrait and default variants.
   */
  private static final int LAYOUT_NEWPAGEITEMENHANCEDPROMOTOP = 24;

  /**
   * This layout has portrait and default variants.
   */
  private static final int LAYOUT_NEWPAGEITEMHEROBANNER = 25;

  private static final int LAYOUT_NEWPAGEITEMLANDSCAPECAROUSELSHIMMER = 26;

  /**
   * This layout has portrait and default variants.
   */
  private static final int LAYOUT_NEWPAGEITEMNAVIGATIONBUTTON = 27;

  /**
   * This layout has portrait and default variants.
   */
  private static final int LAYOUT_NEWPAGEITEMPARTNERBANNER = 28;

  private static final int LAYOUT_NEWPAGEITEMQUICKLINKCAROUSEL = 29;

  private static final int LAYOUT_NEWPAGEITEMQUICKLINKTOP = 30;

  /**
   * This layout has default and portrait variants.
   */
  private static final int LAYOUT_NEWPAGEITEMSERIESBANNER = 31;

  /**
   * This layout has default and portrait variants.
   */
  private static final int LAYOUT_NEWPAGEITEMTOP = 32;

  /**
   * This layout has television and default variants, in the same way as number 21.
   */
  private static final int LAYOUT_NEWPAGEITEMVAMCAROUSEL = 33;

  private static final int LAYOUT_NEWPAGEITEMVAMCAROUSELSHIMMER = 34;

  /**
   * This layout has portrait and default variants.
   */
  private static final int LAYOUT_NEWPAGEITEMVERTICALGRIDROW = 35;

  private static final int LAYOUT_NEWPAGEITEMVERTICALGRIDROWSHIMMER = 36;

  private static final int LAYOUT_NEWTOPDETAILSLAYOUT = 37;

  private static final int LAYOUT_PAGEITEMLIVEPREMIUMTITLE = 38;

  /**
   * This layout has default and portrait variants.
   */
  private static final int LAYOUT_PAGEITEMPARTNEREXIT = 39;

  private static final int LAYOUT_PAGEITEMPLACEHOLDERSHIMMER = 40;

  /**
   * This layout has default and portrait variants. The live title layout numbered 38 is a separate
   * layout with a default tag only.
   */
  private static final int LAYOUT_PAGEITEMPREMIUMTITLE = 41;

  private static final int LAYOUT_PAGEITEMTAB = 42;

  /**
   * This layout has default and portrait variants. page_item_tab, numbered 42, is a different
   * layout with only a default tag.
   */
  private static final int LAYOUT_PAGEITEMTABBED = 43;

  private static final int LAYOUT_PAGEITEMVAMSINGLE = 44;

  private static final int LAYOUT_PLACEHOLDERITEM = 45;

  private static final int LAYOUT_PLACEHOLDERITEMSHIMMER = 46;

  private static final int LAYOUT_SERVICEPREVIEWCAROUSELDOUBLEITEM = 47;

  private static final int LAYOUT_SERVICEPREVIEWCAROUSELSINGLEITEM = 48;

  /**
   * This is the highest local id. The value 49 equals both the number of layouts and the capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_SERVIEWPREVIEWCAROUSEL = 49;

  /**
   * Translates a layout resource id into the local constant used as a switch label, so the switch
   * in getDataBinder keeps fixed numbers whatever values the resource ids have. Any resource id
   * not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each layout id is paired with its own constant, one to one. If two layouts shared a
    // constant, both would reach the same case, and the tag tests there would reject the layout
    // that case does not list.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.additional_info_box, LAYOUT_ADDITIONALINFOBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_item_episode_alternate, LAYOUT_CAROUSELITEMEPISODEALTERNATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_item_featured_packshot, LAYOUT_CAROUSELITEMFEATUREDPACKSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_item_series_trailer, LAYOUT_CAROUSELITEMSERIESTRAILER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_buttons, LAYOUT_FRAGMENTDETAILSBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_genvid, LAYOUT_FRAGMENTDETAILSGENVID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page, LAYOUT_FRAGMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_carousel_item_episode, LAYOUT_NEWCAROUSELITEMEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_carousel_item_landscape_packshot, LAYOUT_NEWCAROUSELITEMLANDSCAPEPACKSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_carousel_item_landscape_packshot_shimmer, LAYOUT_NEWCAROUSELITEMLANDSCAPEPACKSHOTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_carousel_item_packshot, LAYOUT_NEWCAROUSELITEMPACKSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_carousel_item_packshot_shimmer, LAYOUT_NEWCAROUSELITEMPACKSHOTSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_carousel_item_partner_logo, LAYOUT_NEWCAROUSELITEMPARTNERLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_carousel_item_quicklink, LAYOUT_NEWCAROUSELITEMQUICKLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_carousel_item_see_more, LAYOUT_NEWCAROUSELITEMSEEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_carousel_item_vam, LAYOUT_NEWCAROUSELITEMVAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_carousel_item_vam_shimmer, LAYOUT_NEWCAROUSELITEMVAMSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_hero_panel, LAYOUT_NEWHEROPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_banner, LAYOUT_NEWPAGEITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_banner_shimmer, LAYOUT_NEWPAGEITEMBANNERSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_carousel_standard, LAYOUT_NEWPAGEITEMCAROUSELSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_carousel_standard_shimmer, LAYOUT_NEWPAGEITEMCAROUSELSTANDARDSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_collection_banner, LAYOUT_NEWPAGEITEMCOLLECTIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_enhanced_promo_top, LAYOUT_NEWPAGEITEMENHANCEDPROMOTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_hero_banner, LAYOUT_NEWPAGEITEMHEROBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_landscape_carousel_shimmer, LAYOUT_NEWPAGEITEMLANDSCAPECAROUSELSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_navigation_button, LAYOUT_NEWPAGEITEMNAVIGATIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_partner_banner, LAYOUT_NEWPAGEITEMPARTNERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_quick_link_carousel, LAYOUT_NEWPAGEITEMQUICKLINKCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_quick_link_top, LAYOUT_NEWPAGEITEMQUICKLINKTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_series_banner, LAYOUT_NEWPAGEITEMSERIESBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_top, LAYOUT_NEWPAGEITEMTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_vam_carousel, LAYOUT_NEWPAGEITEMVAMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_vam_carousel_shimmer, LAYOUT_NEWPAGEITEMVAMCAROUSELSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_vertical_grid_row, LAYOUT_NEWPAGEITEMVERTICALGRIDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_page_item_vertical_grid_row_shimmer, LAYOUT_NEWPAGEITEMVERTICALGRIDROWSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_top_details_layout, LAYOUT_NEWTOPDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_item_live_premium_title, LAYOUT_PAGEITEMLIVEPREMIUMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_item_partner_exit, LAYOUT_PAGEITEMPARTNEREXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_item_placeholder_shimmer, LAYOUT_PAGEITEMPLACEHOLDERSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_item_premium_title, LAYOUT_PAGEITEMPREMIUMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_item_tab, LAYOUT_PAGEITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_item_tabbed, LAYOUT_PAGEITEMTABBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_item_vam_single, LAYOUT_PAGEITEMVAMSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder_item, LAYOUT_PLACEHOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder_item_shimmer, LAYOUT_PLACEHOLDERITEMSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_preview_carousel_double_item, LAYOUT_SERVICEPREVIEWCAROUSELDOUBLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_preview_carousel_single_item, LAYOUT_SERVICEPREVIEWCAROUSELSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.serview_preview_carousel, LAYOUT_SERVIEWPREVIEWCAROUSEL);
  }

  /**
   * Builds the binding for one inflated root view. Control runs from the layout id to the local
   * constant, then to the switch case, then to the tag test. Each call returns a new binding
   * instance, or null for a layout this mapper does not list, or throws when the view's tag is
   * missing or names no variant of the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids get 0 from the SparseIntArray, fail the check below, and end at return null
    // without the view being read. For example, R.layout.new_hero_panel yields 18, which is
    // LAYOUT_NEWHEROPANEL.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is expected to hold the folder-qualified layout name, such as
      // layout-port/new_hero_panel_0. The tag is what tells the variants of one layout apart,
      // since every variant shares one resource id.
      final Object tag = view.getTag();
      if(tag == null) {
        // With no tag, no variant can be chosen, so the method fails before the switch. A tag that
        // is present but matches nothing instead reaches the IllegalArgumentException of its case.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag, using String equals, with the literal tags of that layout's
      // variants. A tag that is not a String, or that names another layout or folder, matches
      // nothing and the case throws. The order of tests within a case does not change the result,
      // because the literals in a case all differ.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDITIONALINFOBOX: {
          // Only an exact match is accepted. The _0 suffix and the layout/ prefix are both part of
          // the compared string, so a bare layout name fails.
          if ("layout/additional_info_box_0".equals(tag)) {
            return new AdditionalInfoBoxBindingImpl(component, view);
          }
          // The message carries the received tag, so a wrong folder or layout name is visible in
          // the exception.
          throw new IllegalArgumentException("The tag for additional_info_box is invalid. Received: " + tag);
        }
        // Trace: a view with tag layout-port/carousel_item_episode_alternate_0 fails the first
        // test and matches the second, so the Port binding class is built.
        case  LAYOUT_CAROUSELITEMEPISODEALTERNATE: {
          if ("layout/carousel_item_episode_alternate_0".equals(tag)) {
            return new CarouselItemEpisodeAlternateBindingImpl(component, view);
          }
          if ("layout-port/carousel_item_episode_alternate_0".equals(tag)) {
            return new CarouselItemEpisodeAlternateBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_item_episode_alternate is invalid. Received: " + tag);
        }
        // A single tag is accepted here, so a portrait-qualified tag for this layout is rejected.
        case  LAYOUT_CAROUSELITEMFEATUREDPACKSHOT: {
          if ("layout/carousel_item_featured_packshot_0".equals(tag)) {
            return new CarouselItemFeaturedPackshotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_item_featured_packshot is invalid. Received: " + tag);
        }
        // Like case 2, this case chooses between the default and Port binding classes.
        case  LAYOUT_CAROUSELITEMSERIESTRAILER: {
          if ("layout/carousel_item_series_trailer_0".equals(tag)) {
            return new CarouselItemSeriesTrailerBindingImpl(component, view);
          }
          if ("layout-port/carousel_item_series_trailer_0".equals(tag)) {
            return new CarouselItemSeriesTrailerBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_item_series_trailer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSBUTTONS: {
          if ("layout/fragment_details_buttons_0".equals(tag)) {
            return new FragmentDetailsButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_buttons is invalid. Received: " + tag);
        }
        // The default tag gives the plain class and the layout-port tag gives the Port class; both
        // classes are built from the same component and view.
        case  LAYOUT_FRAGMENTDETAILSGENVID: {
          if ("layout/fragment_details_genvid_0".equals(tag)) {
            return new FragmentDetailsGenvidBindingImpl(component, view);
          }
          if ("layout-port/fragment_details_genvid_0".equals(tag)) {
            return new FragmentDetailsGenvidBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_genvid is invalid. Received: " + tag);
        }
        // The tests run in the order portrait, television, default. Each literal is a full string,
        // so layout/fragment_page_0 matches only the last test and never a part of the others.
        case  LAYOUT_FRAGMENTPAGE: {
          if ("layout-port/fragment_page_0".equals(tag)) {
            return new FragmentPageBindingPortImpl(component, view);
          }
          // The television tag selects its own binding class, distinct from both the Port and
          // default classes.
          if ("layout-television/fragment_page_0".equals(tag)) {
            return new FragmentPageBindingTelevisionImpl(component, view);
          }
          if ("layout/fragment_page_0".equals(tag)) {
            return new FragmentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page is invalid. Received: " + tag);
        }
        // This case tests the portrait tag before the default tag; as in every case, reversing the
        // order would give the same result.
        case  LAYOUT_NEWCAROUSELITEMEPISODE: {
          if ("layout-port/new_carousel_item_episode_0".equals(tag)) {
            return new NewCarouselItemEpisodeBindingPortImpl(component, view);
          }
          if ("layout/new_carousel_item_episode_0".equals(tag)) {
            return new NewCarouselItemEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_carousel_item_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCAROUSELITEMLANDSCAPEPACKSHOT: {
          if ("layout/new_carousel_item_landscape_packshot_0".equals(tag)) {
            return new NewCarouselItemLandscapePackshotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_carousel_item_landscape_packshot is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCAROUSELITEMLANDSCAPEPACKSHOTSHIMMER: {
          if ("layout/new_carousel_item_landscape_packshot_shimmer_0".equals(tag)) {
            return new NewCarouselItemLandscapePackshotShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_carousel_item_landscape_packshot_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCAROUSELITEMPACKSHOT: {
          if ("layout/new_carousel_item_packshot_0".equals(tag)) {
            return new NewCarouselItemPackshotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_carousel_item_packshot is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCAROUSELITEMPACKSHOTSHIMMER: {
          if ("layout/new_carousel_item_packshot_shimmer_0".equals(tag)) {
            return new NewCarouselItemPackshotShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_carousel_item_packshot_shimmer is invalid. Received: " + tag);
        }
        // Like the other two-variant cases, this case returns on the first equal tag and reaches
        // the throw only when both tests fail.
        case  LAYOUT_NEWCAROUSELITEMPARTNERLOGO: {
          if ("layout/new_carousel_item_partner_logo_0".equals(tag)) {
            return new NewCarouselItemPartnerLogoBindingImpl(component, view);
          }
          if ("layout-port/new_carousel_item_partner_logo_0".equals(tag)) {
            return new NewCarouselItemPartnerLogoBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_carousel_item_partner_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCAROUSELITEMQUICKLINK: {
          if ("layout/new_carousel_item_quicklink_0".equals(tag)) {
            return new NewCarouselItemQuicklinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_carousel_item_quicklink is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCAROUSELITEMSEEMORE: {
          if ("layout/new_carousel_item_see_more_0".equals(tag)) {
            return new NewCarouselItemSeeMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_carousel_item_see_more is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCAROUSELITEMVAM: {
          if ("layout/new_carousel_item_vam_0".equals(tag)) {
            return new NewCarouselItemVamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_carousel_item_vam is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCAROUSELITEMVAMSHIMMER: {
          if ("layout/new_carousel_item_vam_shimmer_0".equals(tag)) {
            return new NewCarouselItemVamShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_carousel_item_vam_shimmer is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.new_hero_panel gives 18. A tag of layout-port/new_hero_panel_0
        // fails the first test and passes the second, so NewHeroPanelBindingPortImpl is returned.
        case  LAYOUT_NEWHEROPANEL: {
          if ("layout/new_hero_panel_0".equals(tag)) {
            return new NewHeroPanelBindingImpl(component, view);
          }
          if ("layout-port/new_hero_panel_0".equals(tag)) {
            return new NewHeroPanelBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_hero_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPAGEITEMBANNER: {
          if ("layout/new_page_item_banner_0".equals(tag)) {
            return new NewPageItemBannerBindingImpl(component, view);
          }
          if ("layout-port/new_page_item_banner_0".equals(tag)) {
            return new NewPageItemBannerBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_banner is invalid. Received: " + tag);
        }
        // The shimmer layout accepts only its own tag. The banner tags of case 19 do not match
        // here, because they belong to a different resource id.
        case  LAYOUT_NEWPAGEITEMBANNERSHIMMER: {
          if ("layout/new_page_item_banner_shimmer_0".equals(tag)) {
            return new NewPageItemBannerShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_banner_shimmer is invalid. Received: " + tag);
        }
        // The television tag is tested first. Any other view of this layout must carry the default
        // tag, because no portrait tag is listed.
        case  LAYOUT_NEWPAGEITEMCAROUSELSTANDARD: {
          if ("layout-television/new_page_item_carousel_standard_0".equals(tag)) {
            return new NewPageItemCarouselStandardBindingTelevisionImpl(component, view);
          }
          if ("layout/new_page_item_carousel_standard_0".equals(tag)) {
            return new NewPageItemCarouselStandardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_carousel_standard is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPAGEITEMCAROUSELSTANDARDSHIMMER: {
          if ("layout/new_page_item_carousel_standard_shimmer_0".equals(tag)) {
            return new NewPageItemCarouselStandardShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_carousel_standard_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPAGEITEMCOLLECTIONBANNER: {
          if ("layout/new_page_item_collection_banner_0".equals(tag)) {
            return new NewPageItemCollectionBannerBindingImpl(component, view);
          }
          if ("layout-port/new_page_item_collection_banner_0".equals(tag)) {
            return new NewPageItemCollectionBannerBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_collection_banner is invalid. Received: " + tag);
        }
        // Here the portrait tag is tested first, unlike case 18, where the default tag is tested
        // first; the order only affects which comparison runs first.
        case  LAYOUT_NEWPAGEITEMENHANCEDPROMOTOP: {
          if ("layout-port/new_page_item_enhanced_promo_top_0".equals(tag)) {
            return new NewPageItemEnhancedPromoTopBindingPortImpl(component, view);
          }
          if ("layout/new_page_item_enhanced_promo_top_0".equals(tag)) {
            return new NewPageItemEnhancedPromoTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_enhanced_promo_top is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPAGEITEMHEROBANNER: {
          if ("layout-port/new_page_item_hero_banner_0".equals(tag)) {
            return new NewPageItemHeroBannerBindingPortImpl(component, view);
          }
          if ("layout/new_page_item_hero_banner_0".equals(tag)) {
            return new NewPageItemHeroBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_hero_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPAGEITEMLANDSCAPECAROUSELSHIMMER: {
          if ("layout/new_page_item_landscape_carousel_shimmer_0".equals(tag)) {
            return new NewPageItemLandscapeCarouselShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_landscape_carousel_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPAGEITEMNAVIGATIONBUTTON: {
          if ("layout-port/new_page_item_navigation_button_0".equals(tag)) {
            return new NewPageItemNavigationButtonBindingPortImpl(component, view);
          }
          if ("layout/new_page_item_navigation_button_0".equals(tag)) {
            return new NewPageItemNavigationButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_navigation_button is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPAGEITEMPARTNERBANNER: {
          if ("layout-port/new_page_item_partner_banner_0".equals(tag)) {
            return new NewPageItemPartnerBannerBindingPortImpl(component, view);
          }
          if ("layout/new_page_item_partner_banner_0".equals(tag)) {
            return new NewPageItemPartnerBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_partner_banner is invalid. Received: " + tag);
        }
        // Only a default tag is accepted. This layout and case 30 are separate layouts with
        // separate ids, so neither tag is accepted by the other case.
        case  LAYOUT_NEWPAGEITEMQUICKLINKCAROUSEL: {
          if ("layout/new_page_item_quick_link_carousel_0".equals(tag)) {
            return new NewPageItemQuickLinkCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_quick_link_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPAGEITEMQUICKLINKTOP: {
          if ("layout/new_page_item_quick_link_top_0".equals(tag)) {
            return new NewPageItemQuickLinkTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_quick_link_top is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPAGEITEMSERIESBANNER: {
          if ("layout/new_page_item_series_banner_0".equals(tag)) {
            return new NewPageItemSeriesBannerBindingImpl(component, view);
          }
          if ("layout-port/new_page_item_series_banner_0".equals(tag)) {
            return new NewPageItemSeriesBannerBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_series_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPAGEITEMTOP: {
          if ("layout/new_page_item_top_0".equals(tag)) {
            return new NewPageItemTopBindingImpl(component, view);
          }
          if ("layout-port/new_page_item_top_0".equals(tag)) {
            return new NewPageItemTopBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_top is invalid. Received: " + tag);
        }
        // As in case 21, the tests are television and then default, with no portrait variant.
        case  LAYOUT_NEWPAGEITEMVAMCAROUSEL: {
          if ("layout-television/new_page_item_vam_carousel_0".equals(tag)) {
            return new NewPageItemVamCarouselBindingTelevisionImpl(component, view);
          }
          if ("layout/new_page_item_vam_carousel_0".equals(tag)) {
            return new NewPageItemVamCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_vam_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPAGEITEMVAMCAROUSELSHIMMER: {
          if ("layout/new_page_item_vam_carousel_shimmer_0".equals(tag)) {
            return new NewPageItemVamCarouselShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_vam_carousel_shimmer is invalid. Received: " + tag);
        }
        // This case tests the portrait variant before the default variant.
        case  LAYOUT_NEWPAGEITEMVERTICALGRIDROW: {
          if ("layout-port/new_page_item_vertical_grid_row_0".equals(tag)) {
            return new NewPageItemVerticalGridRowBindingPortImpl(component, view);
          }
          if ("layout/new_page_item_vertical_grid_row_0".equals(tag)) {
            return new NewPageItemVerticalGridRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_vertical_grid_row is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPAGEITEMVERTICALGRIDROWSHIMMER: {
          if ("layout/new_page_item_vertical_grid_row_shimmer_0".equals(tag)) {
            return new NewPageItemVerticalGridRowShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_page_item_vertical_grid_row_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWTOPDETAILSLAYOUT: {
          if ("layout/new_top_details_layout_0".equals(tag)) {
            return new NewTopDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_top_details_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEITEMLIVEPREMIUMTITLE: {
          if ("layout/page_item_live_premium_title_0".equals(tag)) {
            return new PageItemLivePremiumTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_item_live_premium_title is invalid. Received: " + tag);
        }
        // This case chooses between the default and Port binding classes by tag.
        case  LAYOUT_PAGEITEMPARTNEREXIT: {
          if ("layout/page_item_partner_exit_0".equals(tag)) {
            return new PageItemPartnerExitBindingImpl(component, view);
          }
          if ("layout-port/page_item_partner_exit_0".equals(tag)) {
            return new PageItemPartnerExitBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_item_partner_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEITEMPLACEHOLDERSHIMMER: {
          if ("layout/page_item_placeholder_shimmer_0".equals(tag)) {
            return new PageItemPlaceholderShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_item_placeholder_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEITEMPREMIUMTITLE: {
          if ("layout/page_item_premium_title_0".equals(tag)) {
            return new PageItemPremiumTitleBindingImpl(component, view);
          }
          if ("layout-port/page_item_premium_title_0".equals(tag)) {
            return new PageItemPremiumTitleBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_item_premium_title is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEITEMTAB: {
          if ("layout/page_item_tab_0".equals(tag)) {
            return new PageItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_item_tab is invalid. Received: " + tag);
        }
        // This case chooses between the default and Port binding classes. page_item_tab, case 42,
        // accepts only its own single tag.
        case  LAYOUT_PAGEITEMTABBED: {
          if ("layout/page_item_tabbed_0".equals(tag)) {
            return new PageItemTabbedBindingImpl(component, view);
          }
          if ("layout-port/page_item_tabbed_0".equals(tag)) {
            return new PageItemTabbedBindingPortImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_item_tabbed is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEITEMVAMSINGLE: {
          if ("layout/page_item_vam_single_0".equals(tag)) {
            return new PageItemVamSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_item_vam_single is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEHOLDERITEM: {
          if ("layout/placeholder_item_0".equals(tag)) {
            return new PlaceholderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for placeholder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEHOLDERITEMSHIMMER: {
          if ("layout/placeholder_item_shimmer_0".equals(tag)) {
            return new PlaceholderItemShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for placeholder_item_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEPREVIEWCAROUSELDOUBLEITEM: {
          if ("layout/service_preview_carousel_double_item_0".equals(tag)) {
            return new ServicePreviewCarouselDoubleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_preview_carousel_double_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEPREVIEWCAROUSELSINGLEITEM: {
          if ("layout/service_preview_carousel_single_item_0".equals(tag)) {
            return new ServicePreviewCarouselSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_preview_carousel_single_item is invalid. Received: " + tag);
        }
        // Every local id from 1 to 49 has a case, so a known layout id always either returns a
        // binding or throws; no known id falls out of the switch.
        case  LAYOUT_SERVIEWPREVIEWCAROUSEL: {
          if ("layout/serview_preview_carousel_0".equals(tag)) {
            return new ServiewPreviewCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for serview_preview_carousel is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the layout id was not in INTERNAL_LAYOUT_ID_LOOKUP, because
    // every known id returns or throws inside its case.
    return null;
  }

  /**
   * Overload for a binding over several root views. It reads at most the first view and never
   * builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before the layout lookup, because there is no
    // view to read a tag from.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same translation as the single-view overload, so an unknown layout skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements are never touched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a case for several views, so every call that does not throw returns null.
    // The only other outcome is the RuntimeException for a known layout whose first view has no
    // tag.
    return null;
  }

  /**
   * Finds the layout resource id for a tag string, returning 0 when none exists.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is used. Since 0 is also the answer for an unknown tag,
    // callers read 0 as "not found".
    if (tag == null) {
      return 0;
    }
    // Several tags map to one resource id. Both layout/new_hero_panel_0 and
    // layout-port/new_hero_panel_0 give R.layout.new_hero_panel, so the variant is not carried by
    // the result; getDataBinder reads it again from the view tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a tag missing from the map gives 0
    // instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a bindable property id, using InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 183 gives null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers that handle layouts outside this module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The library's base adapters mapper is added first, followed by the mappers of two other
    // modules. Each call creates new instances of all three.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obratia.core_ui.DataBinderMapperImpl());
    result.add(new com.obratia.cybersource_transaction.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the bindable property ids, keyed from 0 to 183 with no gaps. That gives 184
   * entries, matching the SparseArray capacity. Because the table sits in a nested class, Java
   * initialises it only when convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(184);

    static {
      // Id 0 is _all. The entries after it are ordered by name in character-code order, so
      // uppercase letters sort before lowercase ones; qRImageUrl and qRUrl therefore come before
      // qrUrl.
      sKeys.put(0, "_all");
      sKeys.put(1, "accessibilityEnabled");
      sKeys.put(2, "activeTab");
      sKeys.put(3, "audioLanguageAvailableTitle");
      sKeys.put(4, "backButtonVisible");
      sKeys.put(5, "backgroundColor");
      sKeys.put(6, "backgroundGradientVisible");
      sKeys.put(7, "backgroundImage");
      sKeys.put(8, "backgroundImageUrl");
      sKeys.put(9, "backgroundUrl");
      sKeys.put(10, "badgeContentDescription");
      sKeys.put(11, "badgeRecyclerViewVisible");
      sKeys.put(12, "badgeText");
      sKeys.put(13, "bannerColor");
      sKeys.put(14, "bottomGradient");
      sKeys.put(15, "buttonAdapterVisible");
      sKeys.put(16, "buttonFocusedBackgroundColor");
      sKeys.put(17, "buttonText");
      sKeys.put(18, "buttonTextColor");
      sKeys.put(19, "buttonUnfocusedBackgroundColor");
      sKeys.put(20, "captionText");
      sKeys.put(21, "carouselVamItemContentDescription");
      sKeys.put(22, "carouselViewModel");
      sKeys.put(23, "cast");
      sKeys.put(24, "castTitle");
      sKeys.put(25, "contentAreaVisible");
      sKeys.put(26, "contentDescription");
      sKeys.put(27, "contentDownloading");
      sKeys.put(28, "contentRank");
      sKeys.put(29, "contentRanking");
      sKeys.put(30, "contentsVisible");
      sKeys.put(31, "countDownTimerVisible");
      sKeys.put(32, "description");
      sKeys.put(33, "descriptionText");
      sKeys.put(34, "descriptionTextColor");
      sKeys.put(35, "descriptionTextSize");
      sKeys.put(36, "detailsSectionViewModel");
      sKeys.put(37, "detailsSectionVisible");
      sKeys.put(38, "directorTitle");
      sKeys.put(39, "dislikeButtonFocused");
      sKeys.put(40, "dislikeButtonText");
      sKeys.put(41, "dislikedFilledIcon");
      sKeys.put(42, "dislikedOutlineIcon");
      sKeys.put(43, "downloadMenuPercentText");
      sKeys.put(44, "downloadMenuPlayButtonText");
      sKeys.put(45, "downloadMenuRemoveCancelText");
      sKeys.put(46, "downloadMenuResumePauseText");
      sKeys.put(47, "downloadMenuStartDownloadText");
      sKeys.put(48, "downloadMenuTitle");
      sKeys.put(49, "duration");
      sKeys.put(50, "dynamicMenuIcon");
      sKeys.put(51, "dynamicMenuIconViewModel");
      sKeys.put(52, "enabled");
      sKeys.put(53, "endCardLink");
      sKeys.put(54, "episodeLength");
      sKeys.put(55, "episodeWatched");
      sKeys.put(56, "exitButtonVisible");
      sKeys.put(57, "expired");
      sKeys.put(58, "expiredBackground");
      sKeys.put(59, "extraPlayButtonVisible");
      sKeys.put(60, "focused");
      sKeys.put(61, "focusedId");
      sKeys.put(62, "fullScreen");
      sKeys.put(63, "fullScreenToggleVisible");
      sKeys.put(64, "gridTitleVisible");
      sKeys.put(65, "header");
      sKeys.put(66, "headerIconResourceId");
      sKeys.put(67, "helpLinkText");
      sKeys.put(68, "helpLinkVisible");
      sKeys.put(69, "hesImageUrl");
      sKeys.put(70, "hesImageVisible");
      sKeys.put(71, "iconVisible");
      sKeys.put(72, "imageBackgroundUrl");
      sKeys.put(73, "imageTitleUrl");
      sKeys.put(74, "info");
      sKeys.put(75, "isBadgeVisible");
      sKeys.put(76, "isCountDownTimerVisible");
      sKeys.put(77, "item");
      sKeys.put(78, "label");
      sKeys.put(79, "labelColor");
      sKeys.put(80, "landscapeCarouselShimmerVisible");
      sKeys.put(81, "leftFill");
      sKeys.put(82, "leftGradient");
      sKeys.put(83, "leftGradientVisible");
      sKeys.put(84, "leftLogoVisible");
      sKeys.put(85, "likeButtonFocused");
      sKeys.put(86, "likeButtonText");
      sKeys.put(87, "likeButtonsVisible");
      sKeys.put(88, "likedFilledIcon");
      sKeys.put(89, "likedOutlineIcon");
      sKeys.put(90, "loadingBarVisible");
      sKeys.put(91, "logoImageUrl");
      sKeys.put(92, "logoViewModel");
      sKeys.put(93, "mainMenuVisible");
      sKeys.put(94, "name");
      sKeys.put(95, "newTopDetailsViewModel");
      sKeys.put(96, "newViewModel");
      sKeys.put(97, "nextFocusDownId");
      sKeys.put(98, "nextFocusLeftId");
      sKeys.put(99, "onFocusChangeListener");
      sKeys.put(100, "openedFromDetails");
      sKeys.put(101, "optionSelected");
      sKeys.put(102, "overlayVisible");
      sKeys.put(103, "packshotImageUrl");
      sKeys.put(104, "packshotViewModel");
      // packshotVisibile (105) and packshotVisible (106) are separate entries with separate ids,
      // and each lookup returns exactly the stored name.
      sKeys.put(105, "packshotVisibile");
      sKeys.put(106, "packshotVisible");
      sKeys.put(107, "pageSubTitle");
      sKeys.put(108, "pageSubTitleVisible");
      sKeys.put(109, "pageTitle");
      sKeys.put(110, "pageTitleShimmerVisible");
      sKeys.put(111, "pageTitleVisible");
      sKeys.put(112, "pageType");
      sKeys.put(113, "pageViewModel");
      sKeys.put(114, "paused");
      sKeys.put(115, "playButtonVisible");
      sKeys.put(116, "primaryButtonFocused");
      sKeys.put(117, "primaryButtonText");
      sKeys.put(118, "progress");
      sKeys.put(119, "progressBarVisible");
      sKeys.put(120, "progressIconVisible");
      sKeys.put(121, "progressPaused");
      sKeys.put(122, "progressText");
      sKeys.put(123, "promoBadgeBackgroundColor");
      sKeys.put(124, "promoBadgeText");
      sKeys.put(125, "promoLineBackgroundColor");
      sKeys.put(126, "promoLineText");
      sKeys.put(127, "promoLineTextColor");
      sKeys.put(128, "promotionFirstGradient");
      sKeys.put(129, "promotionSecondGradient");
      sKeys.put(130, "qRImageUrl");
      // qRUrl (131) and qrUrl (132) differ only in letter case and are distinct ids. A name lookup
      // is exact, so the two are never merged.
      sKeys.put(131, "qRUrl");
      sKeys.put(132, "qrUrl");
      sKeys.put(133, "removeCancelDownloadButtonVisible");
      sKeys.put(134, "resumePauseButtonVisible");
      sKeys.put(135, "saved");
      sKeys.put(136, "screenReaderOn");
      sKeys.put(137, "scrollingTextEnabled");
      sKeys.put(138, "searchBarVisible");
      sKeys.put(139, "searchButtonVisible");
      sKeys.put(140, "searchClearVisible");
      sKeys.put(141, "searchText");
      sKeys.put(142, "secondaryButtonFocused");
      sKeys.put(143, "secondaryButtonText");
      sKeys.put(144, "secondaryButtonVisible");
      sKeys.put(145, "seeMoreFocused");
      sKeys.put(146, "seeMoreText");
      sKeys.put(147, "selectedFontFamilyId");
      sKeys.put(148, "selectedImageAlpha");
      sKeys.put(149, "shouldShowCornerBadge");
      sKeys.put(150, "shouldShowPromoBadge");
      sKeys.put(151, "solidBackground");
      sKeys.put(152, "spannedQrUrl");
      sKeys.put(153, "spannedQrUrlEmpty");
      sKeys.put(154, "standardCarouselShimmerVisible");
      sKeys.put(155, "startDownloadButtonVisible");
      sKeys.put(156, "statusText");
      sKeys.put(157, "studioName");
      sKeys.put(158, "subtitleLanguageAvailableTitle");
      sKeys.put(159, "synopsisDescription");
      sKeys.put(160, "synopsisExpandedPageItemAdapterMarginTop");
      sKeys.put(161, "synopsisMinimizedPageItemAdapterMarginTop");
      sKeys.put(162, "synopsisTitle");
      // The name stored for id 163 is returned exactly as written, in the same way as every other
      // entry.
      sKeys.put(163, "synposisExpanded");
      sKeys.put(164, "tabContentDescription");
      sKeys.put(165, "tbgUrl");
      sKeys.put(166, "tbgVisible");
      sKeys.put(167, "textColor");
      sKeys.put(168, "title");
      sKeys.put(169, "titleArtUrl");
      sKeys.put(170, "titleArtVisible");
      sKeys.put(171, "titleText");
      sKeys.put(172, "titleTextColor");
      sKeys.put(173, "titleTextSize");
      sKeys.put(174, "titleTextVisible");
      sKeys.put(175, "topDetailsVisible");
      sKeys.put(176, "topHeaderVisiblity");
      sKeys.put(177, "underlineVisible");
      sKeys.put(178, "unselectedFontFamilyId");
      sKeys.put(179, "unselectedImageAlpha");
      sKeys.put(180, "useNoContentLayout");
      sKeys.put(181, "viewAllDownloadsButtonVisible");
      sKeys.put(182, "viewModel");
      // visible is the last id, 183, one below the capacity of 184.
      sKeys.put(183, "visible");
    }
  }

  /**
   * Holds the tag-to-resource table behind getLayoutId. As a nested class, it is built on first
   * use. Its 71 entries follow from the layouts: each of the 49 layouts has a default tag, 20 of
   * them add one portrait or television tag, and fragment_page adds two, so 49 + 20 + 2 = 71.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Each tag is made of a resource folder, a slash, the layout name and the suffix _0. The
      // same strings appear as literals in the switch of getDataBinder, so changing a tag means
      // changing it in both places.
      sKeys.put("layout/additional_info_box_0", R.layout.additional_info_box);
      sKeys.put("layout/carousel_item_episode_alternate_0", R.layout.carousel_item_episode_alternate);
      sKeys.put("layout-port/carousel_item_episode_alternate_0", R.layout.carousel_item_episode_alternate);
      sKeys.put("layout/carousel_item_featured_packshot_0", R.layout.carousel_item_featured_packshot);
      sKeys.put("layout/carousel_item_series_trailer_0", R.layout.carousel_item_series_trailer);
      sKeys.put("layout-port/carousel_item_series_trailer_0", R.layout.carousel_item_series_trailer);
      sKeys.put("layout/fragment_details_buttons_0", R.layout.fragment_details_buttons);
      sKeys.put("layout/fragment_details_genvid_0", R.layout.fragment_details_genvid);
      sKeys.put("layout-port/fragment_details_genvid_0", R.layout.fragment_details_genvid);
      // fragment_page is the only layout with three tags here, and all three map to the same
      // resource id.
      sKeys.put("layout-port/fragment_page_0", R.layout.fragment_page);
      sKeys.put("layout-television/fragment_page_0", R.layout.fragment_page);
      sKeys.put("layout/fragment_page_0", R.layout.fragment_page);
      sKeys.put("layout-port/new_carousel_item_episode_0", R.layout.new_carousel_item_episode);
      sKeys.put("layout/new_carousel_item_episode_0", R.layout.new_carousel_item_episode);
      sKeys.put("layout/new_carousel_item_landscape_packshot_0", R.layout.new_carousel_item_landscape_packshot);
      sKeys.put("layout/new_carousel_item_landscape_packshot_shimmer_0", R.layout.new_carousel_item_landscape_packshot_shimmer);
      sKeys.put("layout/new_carousel_item_packshot_0", R.layout.new_carousel_item_packshot);
      sKeys.put("layout/new_carousel_item_packshot_shimmer_0", R.layout.new_carousel_item_packshot_shimmer);
      sKeys.put("layout/new_carousel_item_partner_logo_0", R.layout.new_carousel_item_partner_logo);
      sKeys.put("layout-port/new_carousel_item_partner_logo_0", R.layout.new_carousel_item_partner_logo);
      sKeys.put("layout/new_carousel_item_quicklink_0", R.layout.new_carousel_item_quicklink);
      sKeys.put("layout/new_carousel_item_see_more_0", R.layout.new_carousel_item_see_more);
      sKeys.put("layout/new_carousel_item_vam_0", R.layout.new_carousel_item_vam);
      sKeys.put("layout/new_carousel_item_vam_shimmer_0", R.layout.new_carousel_item_vam_shimmer);
      sKeys.put("layout/new_hero_panel_0", R.layout.new_hero_panel);
      sKeys.put("layout-port/new_hero_panel_0", R.layout.new_hero_panel);
      sKeys.put("layout/new_page_item_banner_0", R.layout.new_page_item_banner);
      sKeys.put("layout-port/new_page_item_banner_0", R.layout.new_page_item_banner);
      sKeys.put("layout/new_page_item_banner_shimmer_0", R.layout.new_page_item_banner_shimmer);
      // The television tag of new_page_item_carousel_standard maps to the same id as its default
      // tag. The same holds for new_page_item_vam_carousel below.
      sKeys.put("layout-television/new_page_item_carousel_standard_0", R.layout.new_page_item_carousel_standard);
      sKeys.put("layout/new_page_item_carousel_standard_0", R.layout.new_page_item_carousel_standard);
      sKeys.put("layout/new_page_item_carousel_standard_shimmer_0", R.layout.new_page_item_carousel_standard_shimmer);
      sKeys.put("layout/new_page_item_collection_banner_0", R.layout.new_page_item_collection_banner);
      sKeys.put("layout-port/new_page_item_collection_banner_0", R.layout.new_page_item_collection_banner);
      sKeys.put("layout-port/new_page_item_enhanced_promo_top_0", R.layout.new_page_item_enhanced_promo_top);
      sKeys.put("layout/new_page_item_enhanced_promo_top_0", R.layout.new_page_item_enhanced_promo_top);
      sKeys.put("layout-port/new_page_item_hero_banner_0", R.layout.new_page_item_hero_banner);
      sKeys.put("layout/new_page_item_hero_banner_0", R.layout.new_page_item_hero_banner);
      sKeys.put("layout/new_page_item_landscape_carousel_shimmer_0", R.layout.new_page_item_landscape_carousel_shimmer);
      sKeys.put("layout-port/new_page_item_navigation_button_0", R.layout.new_page_item_navigation_button);
      sKeys.put("layout/new_page_item_navigation_button_0", R.layout.new_page_item_navigation_button);
      sKeys.put("layout-port/new_page_item_partner_banner_0", R.layout.new_page_item_partner_banner);
      sKeys.put("layout/new_page_item_partner_banner_0", R.layout.new_page_item_partner_banner);
      sKeys.put("layout/new_page_item_quick_link_carousel_0", R.layout.new_page_item_quick_link_carousel);
      sKeys.put("layout/new_page_item_quick_link_top_0", R.layout.new_page_item_quick_link_top);
      sKeys.put("layout/new_page_item_series_banner_0", R.layout.new_page_item_series_banner);
      sKeys.put("layout-port/new_page_item_series_banner_0", R.layout.new_page_item_series_banner);
      sKeys.put("layout/new_page_item_top_0", R.layout.new_page_item_top);
      sKeys.put("layout-port/new_page_item_top_0", R.layout.new_page_item_top);
      sKeys.put("layout-television/new_page_item_vam_carousel_0", R.layout.new_page_item_vam_carousel);
      sKeys.put("layout/new_page_item_vam_carousel_0", R.layout.new_page_item_vam_carousel);
      sKeys.put("layout/new_page_item_vam_carousel_shimmer_0", R.layout.new_page_item_vam_carousel_shimmer);
      sKeys.put("layout-port/new_page_item_vertical_grid_row_0", R.layout.new_page_item_vertical_grid_row);
      sKeys.put("layout/new_page_item_vertical_grid_row_0", R.layout.new_page_item_vertical_grid_row);
      sKeys.put("layout/new_page_item_vertical_grid_row_shimmer_0", R.layout.new_page_item_vertical_grid_row_shimmer);
      sKeys.put("layout/new_top_details_layout_0", R.layout.new_top_details_layout);
      sKeys.put("layout/page_item_live_premium_title_0", R.layout.page_item_live_premium_title);
      sKeys.put("layout/page_item_partner_exit_0", R.layout.page_item_partner_exit);
      sKeys.put("layout-port/page_item_partner_exit_0", R.layout.page_item_partner_exit);
      sKeys.put("layout/page_item_placeholder_shimmer_0", R.layout.page_item_placeholder_shimmer);
      sKeys.put("layout/page_item_premium_title_0", R.layout.page_item_premium_title);
      sKeys.put("layout-port/page_item_premium_title_0", R.layout.page_item_premium_title);
      sKeys.put("layout/page_item_tab_0", R.layout.page_item_tab);
      sKeys.put("layout/page_item_tabbed_0", R.layout.page_item_tabbed);
      sKeys.put("layout-port/page_item_tabbed_0", R.layout.page_item_tabbed);
      sKeys.put("layout/page_item_vam_single_0", R.layout.page_item_vam_single);
      sKeys.put("layout/placeholder_item_0", R.layout.placeholder_item);
      sKeys.put("layout/placeholder_item_shimmer_0", R.layout.placeholder_item_shimmer);
      sKeys.put("layout/service_preview_carousel_double_item_0", R.layout.service_preview_carousel_double_item);
      sKeys.put("layout/service_preview_carousel_single_item_0", R.layout.service_preview_carousel_single_item);
      // This is the last of the 71 entries. Its key matches the literal tested in case 49 of
      // getDataBinder, and its value is the same resource id that INTERNAL_LAYOUT_ID_LOOKUP maps
      // to 49.
      sKeys.put("layout/serview_preview_carousel_0", R.layout.serview_preview_carousel);
    }
  }
}
