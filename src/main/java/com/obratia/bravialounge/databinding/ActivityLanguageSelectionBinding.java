/*
 * Keeps typed, final references to the views of the activity_language_selection layout, plus a
 * bindable slot for a LanguageSelectionActivityViewModel, so activity code can reach those views
 * without looking them up by id. The static inflate and bind methods are the entry points. Each
 * resolves the layout resource and hands the work to ViewDataBinding, which returns an instance of
 * a concrete subclass, since this class is abstract. That subclass calls the protected constructor
 * with every view in a fixed positional order, and the constructor stores each view exactly once.
 * After that the view fields never change, while the view model is set through the abstract
 * setViewModel and read back through getViewModel.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SubtitleView;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.viewmodels.LanguageSelectionActivityViewModel;

/**
 * Abstract because setViewModel has no body here, so every instance is a subclass obtained through
 * the static factories at the bottom. A subclass must pass the views to the constructor in exactly
 * its parameter order. The fields are listed in identifier order, not in screen order, so their
 * position here says nothing about where a view sits on screen.
 */
public abstract class ActivityLanguageSelectionBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Guideline: it draws nothing and only serves as an anchor that other views
   * are constrained against, so moving it in the layout shifts every view tied to it.
   */
  @NonNull
  public final Guideline horizontalGuideline4;

  /**
   * The back control is typed as ImageView, not Button, so any click or focus behaviour it has
   * comes from listeners and XML attributes, not from its view class.
   */
  @NonNull
  public final ImageView languageBackButton;

  /**
   * Every LinearLayout field here is exposed only as a container. Which children it holds is fixed
   * by the layout resource, so changing its visibility affects all of its children at once.
   */
  @NonNull
  public final LinearLayout languageBgAndBorderSuboptions;

  /**
   * Containers whose names end in TertiaryOptions start here and recur through
   * languageTextOpacityTertiaryOptions. They are interleaved with other fields because of the
   * identifier sorting, not because of how the screen is nested.
   */
  @NonNull
  public final LinearLayout languageBgColorTertiaryOptions;

  @NonNull
  public final LinearLayout languageBgOpacityTertiaryOptions;

  @NonNull
  public final LinearLayout languageBorderColorTertiaryOptions;

  @NonNull
  public final LinearLayout languageBorderOpacityTertiaryOptions;

  /**
   * Named only Color, with no Bg, Border or Font part, unlike the other colour-related containers;
   * search for this exact name when matching it to the layout.
   */
  @NonNull
  public final LinearLayout languageColorTertiaryOptions;

  @NonNull
  public final LinearLayout languageFontFamilyTertiaryOptions;

  @NonNull
  public final LinearLayout languageFontSuboptions;

  /**
   * Top-level option rows come as a RelativeLayout plus a TextView label named with a Text suffix.
   * Row and label are separate views, so changing the label's text or colour does not touch the
   * row's listeners or focus state, and the reverse also holds.
   */
  @NonNull
  public final RelativeLayout languageOptionAudio;

  @NonNull
  public final TextView languageOptionAudioText;

  @NonNull
  public final RelativeLayout languageOptionBackgroundAndBorder;

  @NonNull
  public final TextView languageOptionBackgroundAndBorderText;

  /**
   * The only top-level option with a third view: languageOptionDtsImg, an ImageView, sits between
   * the row and its label. The other top-level rows, Audio, BackgroundAndBorder, FontSettings and
   * Subsettings, pair just a RelativeLayout and a TextView.
   */
  @NonNull
  public final RelativeLayout languageOptionDts;

  @NonNull
  public final ImageView languageOptionDtsImg;

  @NonNull
  public final TextView languageOptionDtsText;

  @NonNull
  public final RelativeLayout languageOptionFontSettings;

  @NonNull
  public final TextView languageOptionFontSettingsText;

  @NonNull
  public final RelativeLayout languageOptionSubsettings;

  @NonNull
  public final TextView languageOptionSubsettingsText;

  /**
   * languageOptionsContainer and languageOptionsLayout are two distinct LinearLayouts. The binding
   * does not show whether one holds the other, so check the layout before assuming a parent
   * relation.
   */
  @NonNull
  public final LinearLayout languageOptionsContainer;

  @NonNull
  public final LinearLayout languageOptionsLayout;

  /**
   * Preview views: languagePreviewLayout is a FrameLayout, languagePreviewText is the media
   * library's SubtitleView, and languagePreviewTitle is a plain TextView.
   */
  @NonNull
  public final FrameLayout languagePreviewLayout;

  /**
   * A SubtitleView, not a TextView, so it shows text only through cues given to it. Its look comes
   * from the caption style and text size set through SubtitleView's own methods. TextView
   * attributes such as text colour have no effect on it.
   */
  @NonNull
  public final SubtitleView languagePreviewText;

  @NonNull
  public final TextView languagePreviewTitle;

  /**
   * The reset group's only row field in this class is languageTertiaryResetReset, and the size
   * group's rows are the seven languageTertiarySize pairs.
   */
  @NonNull
  public final LinearLayout languageResetTertiaryOptions;

  @NonNull
  public final LinearLayout languageSizeTertiaryOptions;

  /**
   * Unlike every other languageSuboption field, this one is a LinearLayout, not a RelativeLayout
   * row, and it has no Text partner.
   */
  @NonNull
  public final LinearLayout languageSuboptionAudio;

  /**
   * Sub-option rows start here. Each is a RelativeLayout immediately followed by a TextView with
   * the same name plus Text. The order runs BgColor, BgOpacity, BorderColor, BorderOpacity, then
   * the font pairs, then the Subsettings pairs.
   */
  @NonNull
  public final RelativeLayout languageSuboptionBgColor;

  @NonNull
  public final TextView languageSuboptionBgColorText;

  @NonNull
  public final RelativeLayout languageSuboptionBgOpacity;

  @NonNull
  public final TextView languageSuboptionBgOpacityText;

  @NonNull
  public final RelativeLayout languageSuboptionBorderColor;

  @NonNull
  public final TextView languageSuboptionBorderColorText;

  @NonNull
  public final RelativeLayout languageSuboptionBorderOpacity;

  @NonNull
  public final TextView languageSuboptionBorderOpacityText;

  /**
   * Five font sub-option pairs follow: Color, Edge, Family, Opacity and Size.
   */
  @NonNull
  public final RelativeLayout languageSuboptionFontColor;

  @NonNull
  public final TextView languageSuboptionFontColorText;

  @NonNull
  public final RelativeLayout languageSuboptionFontEdge;

  @NonNull
  public final TextView languageSuboptionFontEdgeText;

  @NonNull
  public final RelativeLayout languageSuboptionFontFamily;

  @NonNull
  public final TextView languageSuboptionFontFamilyText;

  @NonNull
  public final RelativeLayout languageSuboptionFontOpacity;

  @NonNull
  public final TextView languageSuboptionFontOpacityText;

  @NonNull
  public final RelativeLayout languageSuboptionFontSize;

  @NonNull
  public final TextView languageSuboptionFontSizeText;

  /**
   * Five Subsettings sub-option pairs follow: DtsOff, DtsOn, Language, Reset and Subtitles. DtsOff
   * precedes DtsOn only because Off sorts before On.
   */
  @NonNull
  public final RelativeLayout languageSuboptionSubsettingsDtsOff;

  @NonNull
  public final TextView languageSuboptionSubsettingsDtsOffText;

  @NonNull
  public final RelativeLayout languageSuboptionSubsettingsDtsOn;

  @NonNull
  public final TextView languageSuboptionSubsettingsDtsOnText;

  @NonNull
  public final RelativeLayout languageSuboptionSubsettingsLanguage;

  @NonNull
  public final TextView languageSuboptionSubsettingsLanguageText;

  @NonNull
  public final RelativeLayout languageSuboptionSubsettingsReset;

  @NonNull
  public final TextView languageSuboptionSubsettingsResetText;

  @NonNull
  public final RelativeLayout languageSuboptionSubsettingsSubtitles;

  @NonNull
  public final TextView languageSuboptionSubsettingsSubtitlesText;

  /**
   * languageSuboptionsLayout, languageSubsettingsDtsoptions and languageSubsettingsSuboptions are
   * further LinearLayout containers. The second one is spelled with a lower-case o in Dtsoptions.
   */
  @NonNull
  public final LinearLayout languageSuboptionsLayout;

  @NonNull
  public final LinearLayout languageSubsettingsDtsoptions;

  @NonNull
  public final LinearLayout languageSubsettingsSuboptions;

  /**
   * A RelativeLayout, separate from the FrameLayout languagePreviewLayout, even though both names
   * refer to a preview.
   */
  @NonNull
  public final RelativeLayout languageSubtitlePreviewLayout;

  @NonNull
  public final LinearLayout languageSubtitlesTertiaryOptions;

  /**
   * Nine background colour pairs follow: Black, Blue, Cyan, Green, Magenta, Off, Red, White and
   * Yellow. Each tertiary choice is a RelativeLayout row with its own Text label, so code that
   * handles one choice deals with two views.
   */
  @NonNull
  public final RelativeLayout languageTertiaryBgColorBlack;

  @NonNull
  public final TextView languageTertiaryBgColorBlackText;

  @NonNull
  public final RelativeLayout languageTertiaryBgColorBlue;

  @NonNull
  public final TextView languageTertiaryBgColorBlueText;

  @NonNull
  public final RelativeLayout languageTertiaryBgColorCyan;

  @NonNull
  public final TextView languageTertiaryBgColorCyanText;

  @NonNull
  public final RelativeLayout languageTertiaryBgColorGreen;

  @NonNull
  public final TextView languageTertiaryBgColorGreenText;

  @NonNull
  public final RelativeLayout languageTertiaryBgColorMagenta;

  @NonNull
  public final TextView languageTertiaryBgColorMagentaText;

  @NonNull
  public final RelativeLayout languageTertiaryBgColorOff;

  @NonNull
  public final TextView languageTertiaryBgColorOffText;

  @NonNull
  public final RelativeLayout languageTertiaryBgColorRed;

  @NonNull
  public final TextView languageTertiaryBgColorRedText;

  @NonNull
  public final RelativeLayout languageTertiaryBgColorWhite;

  @NonNull
  public final TextView languageTertiaryBgColorWhiteText;

  @NonNull
  public final RelativeLayout languageTertiaryBgColorYellow;

  @NonNull
  public final TextView languageTertiaryBgColorYellowText;

  /**
   * Five background opacity pairs, declared in string order 0, 100, 25, 50, 75 rather than numeric
   * order. Walking these fields in declaration order to get rising opacity would give 0, then 100,
   * then 25.
   */
  @NonNull
  public final RelativeLayout languageTertiaryBgOpacity0;

  @NonNull
  public final TextView languageTertiaryBgOpacity0Text;

  @NonNull
  public final RelativeLayout languageTertiaryBgOpacity100;

  @NonNull
  public final TextView languageTertiaryBgOpacity100Text;

  @NonNull
  public final RelativeLayout languageTertiaryBgOpacity25;

  @NonNull
  public final TextView languageTertiaryBgOpacity25Text;

  @NonNull
  public final RelativeLayout languageTertiaryBgOpacity50;

  @NonNull
  public final TextView languageTertiaryBgOpacity50Text;

  @NonNull
  public final RelativeLayout languageTertiaryBgOpacity75;

  @NonNull
  public final TextView languageTertiaryBgOpacity75Text;

  /**
   * Nine border colour pairs, with the same colour names as the background group, including Off.
   */
  @NonNull
  public final RelativeLayout languageTertiaryBorderColorBlack;

  @NonNull
  public final TextView languageTertiaryBorderColorBlackText;

  @NonNull
  public final RelativeLayout languageTertiaryBorderColorBlue;

  @NonNull
  public final TextView languageTertiaryBorderColorBlueText;

  @NonNull
  public final RelativeLayout languageTertiaryBorderColorCyan;

  @NonNull
  public final TextView languageTertiaryBorderColorCyanText;

  @NonNull
  public final RelativeLayout languageTertiaryBorderColorGreen;

  @NonNull
  public final TextView languageTertiaryBorderColorGreenText;

  @NonNull
  public final RelativeLayout languageTertiaryBorderColorMagenta;

  @NonNull
  public final TextView languageTertiaryBorderColorMagentaText;

  @NonNull
  public final RelativeLayout languageTertiaryBorderColorOff;

  @NonNull
  public final TextView languageTertiaryBorderColorOffText;

  @NonNull
  public final RelativeLayout languageTertiaryBorderColorRed;

  @NonNull
  public final TextView languageTertiaryBorderColorRedText;

  @NonNull
  public final RelativeLayout languageTertiaryBorderColorWhite;

  @NonNull
  public final TextView languageTertiaryBorderColorWhiteText;

  @NonNull
  public final RelativeLayout languageTertiaryBorderColorYellow;

  @NonNull
  public final TextView languageTertiaryBorderColorYellowText;

  /**
   * Five border opacity pairs, with the same values and the same string ordering as the background
   * opacity group.
   */
  @NonNull
  public final RelativeLayout languageTertiaryBorderOpacity0;

  @NonNull
  public final TextView languageTertiaryBorderOpacity0Text;

  @NonNull
  public final RelativeLayout languageTertiaryBorderOpacity100;

  @NonNull
  public final TextView languageTertiaryBorderOpacity100Text;

  @NonNull
  public final RelativeLayout languageTertiaryBorderOpacity25;

  @NonNull
  public final TextView languageTertiaryBorderOpacity25Text;

  @NonNull
  public final RelativeLayout languageTertiaryBorderOpacity50;

  @NonNull
  public final TextView languageTertiaryBorderOpacity50Text;

  @NonNull
  public final RelativeLayout languageTertiaryBorderOpacity75;

  @NonNull
  public final TextView languageTertiaryBorderOpacity75Text;

  /**
   * Five text edge pairs: Depressed, DropShadow, None, Raised and Uniform.
   */
  @NonNull
  public final RelativeLayout languageTertiaryEdgeDepressed;

  @NonNull
  public final TextView languageTertiaryEdgeDepressedText;

  @NonNull
  public final RelativeLayout languageTertiaryEdgeDropShadow;

  @NonNull
  public final TextView languageTertiaryEdgeDropShadowText;

  @NonNull
  public final RelativeLayout languageTertiaryEdgeNone;

  @NonNull
  public final TextView languageTertiaryEdgeNoneText;

  @NonNull
  public final RelativeLayout languageTertiaryEdgeRaised;

  @NonNull
  public final TextView languageTertiaryEdgeRaisedText;

  @NonNull
  public final RelativeLayout languageTertiaryEdgeUniform;

  @NonNull
  public final TextView languageTertiaryEdgeUniformText;

  /**
   * Eight font family rows: CarroisGothic, Comic, Courier, PinyonScript, Roboto, RobotoMono, Sans
   * and Times.
   */
  @NonNull
  public final RelativeLayout languageTertiaryFamilyCarroisGothic;

  @NonNull
  public final TextView languageTertiaryFamilyCarroisGothicText;

  @NonNull
  public final RelativeLayout languageTertiaryFamilyComic;

  @NonNull
  public final TextView languageTertiaryFamilyComicText;

  @NonNull
  public final RelativeLayout languageTertiaryFamilyCourier;

  @NonNull
  public final TextView languageTertiaryFamilyCourierText;

  @NonNull
  public final RelativeLayout languageTertiaryFamilyPinyonScript;

  @NonNull
  public final TextView languageTertiaryFamilyPinyonScriptText;

  /**
   * Sorting breaks the row-then-label pattern here. languageTertiaryFamilyRoboto is followed by
   * RobotoMono and RobotoMonoText, and its own label RobotoText comes after them, because the
   * string RobotoMono sorts before RobotoText.
   */
  @NonNull
  public final RelativeLayout languageTertiaryFamilyRoboto;

  @NonNull
  public final RelativeLayout languageTertiaryFamilyRobotoMono;

  @NonNull
  public final TextView languageTertiaryFamilyRobotoMonoText;

  /**
   * The label for the Roboto row, not for RobotoMono. The constructor takes it in this same
   * position, after RobotoMonoText.
   */
  @NonNull
  public final TextView languageTertiaryFamilyRobotoText;

  @NonNull
  public final RelativeLayout languageTertiaryFamilySans;

  @NonNull
  public final TextView languageTertiaryFamilySansText;

  @NonNull
  public final RelativeLayout languageTertiaryFamilyTimes;

  @NonNull
  public final TextView languageTertiaryFamilyTimesText;

  /**
   * Eight font colour pairs. Unlike the background and border colour groups, this group has no Off
   * row, so logic shared across the three colour groups cannot assume the same set of choices.
   */
  @NonNull
  public final RelativeLayout languageTertiaryFontColorBlack;

  @NonNull
  public final TextView languageTertiaryFontColorBlackText;

  @NonNull
  public final RelativeLayout languageTertiaryFontColorBlue;

  @NonNull
  public final TextView languageTertiaryFontColorBlueText;

  @NonNull
  public final RelativeLayout languageTertiaryFontColorCyan;

  @NonNull
  public final TextView languageTertiaryFontColorCyanText;

  @NonNull
  public final RelativeLayout languageTertiaryFontColorGreen;

  @NonNull
  public final TextView languageTertiaryFontColorGreenText;

  @NonNull
  public final RelativeLayout languageTertiaryFontColorMagenta;

  @NonNull
  public final TextView languageTertiaryFontColorMagentaText;

  @NonNull
  public final RelativeLayout languageTertiaryFontColorRed;

  @NonNull
  public final TextView languageTertiaryFontColorRedText;

  @NonNull
  public final RelativeLayout languageTertiaryFontColorWhite;

  @NonNull
  public final TextView languageTertiaryFontColorWhiteText;

  @NonNull
  public final RelativeLayout languageTertiaryFontColorYellow;

  @NonNull
  public final TextView languageTertiaryFontColorYellowText;

  /**
   * Five font opacity pairs, again in string order 0, 100, 25, 50, 75.
   */
  @NonNull
  public final RelativeLayout languageTertiaryFontOpacity0;

  @NonNull
  public final TextView languageTertiaryFontOpacity0Text;

  @NonNull
  public final RelativeLayout languageTertiaryFontOpacity100;

  @NonNull
  public final TextView languageTertiaryFontOpacity100Text;

  @NonNull
  public final RelativeLayout languageTertiaryFontOpacity25;

  @NonNull
  public final TextView languageTertiaryFontOpacity25Text;

  @NonNull
  public final RelativeLayout languageTertiaryFontOpacity50;

  @NonNull
  public final TextView languageTertiaryFontOpacity50Text;

  @NonNull
  public final RelativeLayout languageTertiaryFontOpacity75;

  @NonNull
  public final TextView languageTertiaryFontOpacity75Text;

  /**
   * Unlike the other tertiary containers, no row fields in this class are named after it, so any
   * children it has can only be reached through this LinearLayout itself.
   */
  @NonNull
  public final LinearLayout languageTertiaryLanguageLanguages;

  /**
   * The tertiary-level counterpart by name of languageOptionsLayout and languageSuboptionsLayout.
   */
  @NonNull
  public final LinearLayout languageTertiaryOptionsLayout;

  @NonNull
  public final RelativeLayout languageTertiaryResetReset;

  @NonNull
  public final TextView languageTertiaryResetResetText;

  /**
   * Seven size pairs: 10, 14, 16, 20, 28, 36 and 40. Here string order and numeric order agree,
   * because every value has two digits; in the opacity groups, by contrast, 100 sorts before 25.
   */
  @NonNull
  public final RelativeLayout languageTertiarySize10;

  @NonNull
  public final TextView languageTertiarySize10Text;

  @NonNull
  public final RelativeLayout languageTertiarySize14;

  @NonNull
  public final TextView languageTertiarySize14Text;

  @NonNull
  public final RelativeLayout languageTertiarySize16;

  @NonNull
  public final TextView languageTertiarySize16Text;

  @NonNull
  public final RelativeLayout languageTertiarySize20;

  @NonNull
  public final TextView languageTertiarySize20Text;

  @NonNull
  public final RelativeLayout languageTertiarySize28;

  @NonNull
  public final TextView languageTertiarySize28Text;

  @NonNull
  public final RelativeLayout languageTertiarySize36;

  @NonNull
  public final TextView languageTertiarySize36Text;

  @NonNull
  public final RelativeLayout languageTertiarySize40;

  @NonNull
  public final TextView languageTertiarySize40Text;

  /**
   * Two subtitle pairs, Off then On. Off comes first only because it sorts first.
   */
  @NonNull
  public final RelativeLayout languageTertiarySubtitlesOff;

  @NonNull
  public final TextView languageTertiarySubtitlesOffText;

  @NonNull
  public final RelativeLayout languageTertiarySubtitlesOn;

  @NonNull
  public final TextView languageTertiarySubtitlesOnText;

  /**
   * The containers named for the text edge and text opacity groups. They use a Text prefix where
   * the matching sub-option rows use Font, as in languageSuboptionFontEdge.
   */
  @NonNull
  public final LinearLayout languageTextEdgeTertiaryOptions;

  @NonNull
  public final LinearLayout languageTextOpacityTertiaryOptions;

  @NonNull
  public final TextView languageTitle;

  /**
   * A second Guideline; like horizontalGuideline4 it only anchors constraints and shows nothing.
   */
  @NonNull
  public final Guideline verticalGuideline93;

  @Bindable
  protected LanguageSelectionActivityViewModel mViewModel;

  /**
   * Reached only by subclasses, since the class is abstract and the constructor protected. The
   * first three arguments go straight to ViewDataBinding, and the rest are views in the order
   * listed, which the caller must match. Adjacent parameters of the same type can be swapped
   * without a compile error yet bind the wrong views. An example is languageTertiaryFamilyRoboto
   * and languageTertiaryFamilyRobotoMono, both RelativeLayout.
   */
  protected ActivityLanguageSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline horizontalGuideline4, ImageView languageBackButton,
      LinearLayout languageBgAndBorderSuboptions, LinearLayout languageBgColorTertiaryOptions,
      LinearLayout languageBgOpacityTertiaryOptions, LinearLayout languageBorderColorTertiaryOptions,
      LinearLayout languageBorderOpacityTertiaryOptions, LinearLayout languageColorTertiaryOptions,
      LinearLayout languageFontFamilyTertiaryOptions, LinearLayout languageFontSuboptions,
      RelativeLayout languageOptionAudio, TextView languageOptionAudioText,
      RelativeLayout languageOptionBackgroundAndBorder,
      TextView languageOptionBackgroundAndBorderText, RelativeLayout languageOptionDts,
      ImageView languageOptionDtsImg, TextView languageOptionDtsText,
      RelativeLayout languageOptionFontSettings, TextView languageOptionFontSettingsText,
      RelativeLayout languageOptionSubsettings, TextView languageOptionSubsettingsText,
      LinearLayout languageOptionsContainer, LinearLayout languageOptionsLayout,
      FrameLayout languagePreviewLayout, SubtitleView languagePreviewText, TextView languagePreviewTitle,
      LinearLayout languageResetTertiaryOptions, LinearLayout languageSizeTertiaryOptions,
      LinearLayout languageSuboptionAudio, RelativeLayout languageSuboptionBgColor,
      TextView languageSuboptionBgColorText, RelativeLayout languageSuboptionBgOpacity,
      TextView languageSuboptionBgOpacityText, RelativeLayout languageSuboptionBorderColor,
      TextView languageSuboptionBorderColorText, RelativeLayout languageSuboptionBorderOpacity,
      TextView languageSuboptionBorderOpacityText, RelativeLayout languageSuboptionFontColor,
      TextView languageSuboptionFontColorText, RelativeLayout languageSuboptionFontEdge,
      TextView languageSuboptionFontEdgeText, RelativeLayout languageSuboptionFontFamily,
      TextView languageSuboptionFontFamilyText, RelativeLayout languageSuboptionFontOpacity,
      TextView languageSuboptionFontOpacityText, RelativeLayout languageSuboptionFontSize,
      TextView languageSuboptionFontSizeText, RelativeLayout languageSuboptionSubsettingsDtsOff,
      TextView languageSuboptionSubsettingsDtsOffText, RelativeLayout languageSuboptionSubsettingsDtsOn,
      TextView languageSuboptionSubsettingsDtsOnText, RelativeLayout languageSuboptionSubsettingsLanguage,
      TextView languageSuboptionSubsettingsLanguageText, RelativeLayout languageSuboptionSubsettingsReset,
      TextView languageSuboptionSubsettingsResetText,
      RelativeLayout languageSuboptionSubsettingsSubtitles,
      TextView languageSuboptionSubsettingsSubtitlesText,
      LinearLayout languageSuboptionsLayout, LinearLayout languageSubsettingsDtsoptions,
      LinearLayout languageSubsettingsSuboptions, RelativeLayout languageSubtitlePreviewLayout,
      LinearLayout languageSubtitlesTertiaryOptions, RelativeLayout languageTertiaryBgColorBlack,
      TextView languageTertiaryBgColorBlackText, RelativeLayout languageTertiaryBgColorBlue,
      TextView languageTertiaryBgColorBlueText, RelativeLayout languageTertiaryBgColorCyan,
      TextView languageTertiaryBgColorCyanText, RelativeLayout languageTertiaryBgColorGreen,
      TextView languageTertiaryBgColorGreenText, RelativeLayout languageTertiaryBgColorMagenta,
      TextView languageTertiaryBgColorMagentaText, RelativeLayout languageTertiaryBgColorOff,
      TextView languageTertiaryBgColorOffText, RelativeLayout languageTertiaryBgColorRed,
      TextView languageTertiaryBgColorRedText, RelativeLayout languageTertiaryBgColorWhite,
      TextView languageTertiaryBgColorWhiteText, RelativeLayout languageTertiaryBgColorYellow,
      TextView languageTertiaryBgColorYellowText, RelativeLayout languageTertiaryBgOpacity0,
      TextView languageTertiaryBgOpacity0Text, RelativeLayout languageTertiaryBgOpacity100,
      TextView languageTertiaryBgOpacity100Text, RelativeLayout languageTertiaryBgOpacity25,
      TextView languageTertiaryBgOpacity25Text, RelativeLayout languageTertiaryBgOpacity50,
      TextView languageTertiaryBgOpacity50Text, RelativeLayout languageTertiaryBgOpacity75,
      TextView languageTertiaryBgOpacity75Text, RelativeLayout languageTertiaryBorderColorBlack,
      TextView languageTertiaryBorderColorBlackText, RelativeLayout languageTertiaryBorderColorBlue,
      TextView languageTertiaryBorderColorBlueText, RelativeLayout languageTertiaryBorderColorCyan,
      TextView languageTertiaryBorderColorCyanText, RelativeLayout languageTertiaryBorderColorGreen,
      TextView languageTertiaryBorderColorGreenText, RelativeLayout languageTertiaryBorderColorMagenta,
      TextView languageTertiaryBorderColorMagentaText, RelativeLayout languageTertiaryBorderColorOff,
      TextView languageTertiaryBorderColorOffText, RelativeLayout languageTertiaryBorderColorRed,
      TextView languageTertiaryBorderColorRedText, RelativeLayout languageTertiaryBorderColorWhite,
      TextView languageTertiaryBorderColorWhiteText, RelativeLayout languageTertiaryBorderColorYellow,
      TextView languageTertiaryBorderColorYellowText, RelativeLayout languageTertiaryBorderOpacity0,
      TextView languageTertiaryBorderOpacity0Text, RelativeLayout languageTertiaryBorderOpacity100,
      TextView languageTertiaryBorderOpacity100Text, RelativeLayout languageTertiaryBorderOpacity25,
      TextView languageTertiaryBorderOpacity25Text, RelativeLayout languageTertiaryBorderOpacity50,
      TextView languageTertiaryBorderOpacity50Text, RelativeLayout languageTertiaryBorderOpacity75,
      TextView languageTertiaryBorderOpacity75Text, RelativeLayout languageTertiaryEdgeDepressed,
      TextView languageTertiaryEdgeDepressedText, RelativeLayout languageTertiaryEdgeDropShadow,
      TextView languageTertiaryEdgeDropShadowText, RelativeLayout languageTertiaryEdgeNone,
      TextView languageTertiaryEdgeNoneText, RelativeLayout languageTertiaryEdgeRaised,
      TextView languageTertiaryEdgeRaisedText, RelativeLayout languageTertiaryEdgeUniform,
      TextView languageTertiaryEdgeUniformText, RelativeLayout languageTertiaryFamilyCarroisGothic,
      TextView languageTertiaryFamilyCarroisGothicText, RelativeLayout languageTertiaryFamilyComic,
      TextView languageTertiaryFamilyComicText, RelativeLayout languageTertiaryFamilyCourier,
      TextView languageTertiaryFamilyCourierText, RelativeLayout languageTertiaryFamilyPinyonScript,
      TextView languageTertiaryFamilyPinyonScriptText, RelativeLayout languageTertiaryFamilyRoboto,
      RelativeLayout languageTertiaryFamilyRobotoMono, TextView languageTertiaryFamilyRobotoMonoText,
      TextView languageTertiaryFamilyRobotoText, RelativeLayout languageTertiaryFamilySans,
      TextView languageTertiaryFamilySansText, RelativeLayout languageTertiaryFamilyTimes,
      TextView languageTertiaryFamilyTimesText, RelativeLayout languageTertiaryFontColorBlack,
      TextView languageTertiaryFontColorBlackText, RelativeLayout languageTertiaryFontColorBlue,
      TextView languageTertiaryFontColorBlueText, RelativeLayout languageTertiaryFontColorCyan,
      TextView languageTertiaryFontColorCyanText, RelativeLayout languageTertiaryFontColorGreen,
      TextView languageTertiaryFontColorGreenText, RelativeLayout languageTertiaryFontColorMagenta,
      TextView languageTertiaryFontColorMagentaText, RelativeLayout languageTertiaryFontColorRed,
      TextView languageTertiaryFontColorRedText, RelativeLayout languageTertiaryFontColorWhite,
      TextView languageTertiaryFontColorWhiteText, RelativeLayout languageTertiaryFontColorYellow,
      TextView languageTertiaryFontColorYellowText, RelativeLayout languageTertiaryFontOpacity0,
      TextView languageTertiaryFontOpacity0Text, RelativeLayout languageTertiaryFontOpacity100,
      TextView languageTertiaryFontOpacity100Text, RelativeLayout languageTertiaryFontOpacity25,
      TextView languageTertiaryFontOpacity25Text, RelativeLayout languageTertiaryFontOpacity50,
      TextView languageTertiaryFontOpacity50Text, RelativeLayout languageTertiaryFontOpacity75,
      TextView languageTertiaryFontOpacity75Text, LinearLayout languageTertiaryLanguageLanguages,
      LinearLayout languageTertiaryOptionsLayout, RelativeLayout languageTertiaryResetReset,
      TextView languageTertiaryResetResetText, RelativeLayout languageTertiarySize10,
      TextView languageTertiarySize10Text, RelativeLayout languageTertiarySize14,
      TextView languageTertiarySize14Text, RelativeLayout languageTertiarySize16,
      TextView languageTertiarySize16Text, RelativeLayout languageTertiarySize20,
      TextView languageTertiarySize20Text, RelativeLayout languageTertiarySize28,
      TextView languageTertiarySize28Text, RelativeLayout languageTertiarySize36,
      TextView languageTertiarySize36Text, RelativeLayout languageTertiarySize40,
      TextView languageTertiarySize40Text, RelativeLayout languageTertiarySubtitlesOff,
      TextView languageTertiarySubtitlesOffText, RelativeLayout languageTertiarySubtitlesOn,
      TextView languageTertiarySubtitlesOnText, LinearLayout languageTextEdgeTertiaryOptions,
      LinearLayout languageTextOpacityTertiaryOptions, TextView languageTitle,
      Guideline verticalGuideline93) {
    // Java requires the super call first. ViewDataBinding keeps the binding component and root,
    // and uses _localFieldCount to size its set of observers for observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Every view field is final and must be assigned exactly once here, or Java rejects the
    // constructor. Adding a view therefore means adding a field, a parameter and an assignment
    // together. Each line copies only its own parameter, so the order of assignments has no
    // effect.
    this.horizontalGuideline4 = horizontalGuideline4;
    this.languageBackButton = languageBackButton;
    this.languageBgAndBorderSuboptions = languageBgAndBorderSuboptions;
    this.languageBgColorTertiaryOptions = languageBgColorTertiaryOptions;
    this.languageBgOpacityTertiaryOptions = languageBgOpacityTertiaryOptions;
    this.languageBorderColorTertiaryOptions = languageBorderColorTertiaryOptions;
    this.languageBorderOpacityTertiaryOptions = languageBorderOpacityTertiaryOptions;
    this.languageColorTertiaryOptions = languageColorTertiaryOptions;
    this.languageFontFamilyTertiaryOptions = languageFontFamilyTertiaryOptions;
    this.languageFontSuboptions = languageFontSuboptions;
    this.languageOptionAudio = languageOptionAudio;
    this.languageOptionAudioText = languageOptionAudioText;
    this.languageOptionBackgroundAndBorder = languageOptionBackgroundAndBorder;
    this.languageOptionBackgroundAndBorderText = languageOptionBackgroundAndBorderText;
    this.languageOptionDts = languageOptionDts;
    this.languageOptionDtsImg = languageOptionDtsImg;
    this.languageOptionDtsText = languageOptionDtsText;
    this.languageOptionFontSettings = languageOptionFontSettings;
    this.languageOptionFontSettingsText = languageOptionFontSettingsText;
    this.languageOptionSubsettings = languageOptionSubsettings;
    this.languageOptionSubsettingsText = languageOptionSubsettingsText;
    this.languageOptionsContainer = languageOptionsContainer;
    this.languageOptionsLayout = languageOptionsLayout;
    this.languagePreviewLayout = languagePreviewLayout;
    this.languagePreviewText = languagePreviewText;
    this.languagePreviewTitle = languagePreviewTitle;
    this.languageResetTertiaryOptions = languageResetTertiaryOptions;
    this.languageSizeTertiaryOptions = languageSizeTertiaryOptions;
    this.languageSuboptionAudio = languageSuboptionAudio;
    this.languageSuboptionBgColor = languageSuboptionBgColor;
    this.languageSuboptionBgColorText = languageSuboptionBgColorText;
    this.languageSuboptionBgOpacity = languageSuboptionBgOpacity;
    this.languageSuboptionBgOpacityText = languageSuboptionBgOpacityText;
    this.languageSuboptionBorderColor = languageSuboptionBorderColor;
    this.languageSuboptionBorderColorText = languageSuboptionBorderColorText;
    this.languageSuboptionBorderOpacity = languageSuboptionBorderOpacity;
    this.languageSuboptionBorderOpacityText = languageSuboptionBorderOpacityText;
    this.languageSuboptionFontColor = languageSuboptionFontColor;
    this.languageSuboptionFontColorText = languageSuboptionFontColorText;
    this.languageSuboptionFontEdge = languageSuboptionFontEdge;
    this.languageSuboptionFontEdgeText = languageSuboptionFontEdgeText;
    this.languageSuboptionFontFamily = languageSuboptionFontFamily;
    this.languageSuboptionFontFamilyText = languageSuboptionFontFamilyText;
    this.languageSuboptionFontOpacity = languageSuboptionFontOpacity;
    this.languageSuboptionFontOpacityText = languageSuboptionFontOpacityText;
    this.languageSuboptionFontSize = languageSuboptionFontSize;
    this.languageSuboptionFontSizeText = languageSuboptionFontSizeText;
    this.languageSuboptionSubsettingsDtsOff = languageSuboptionSubsettingsDtsOff;
    this.languageSuboptionSubsettingsDtsOffText = languageSuboptionSubsettingsDtsOffText;
    this.languageSuboptionSubsettingsDtsOn = languageSuboptionSubsettingsDtsOn;
    this.languageSuboptionSubsettingsDtsOnText = languageSuboptionSubsettingsDtsOnText;
    this.languageSuboptionSubsettingsLanguage = languageSuboptionSubsettingsLanguage;
    this.languageSuboptionSubsettingsLanguageText = languageSuboptionSubsettingsLanguageText;
    this.languageSuboptionSubsettingsReset = languageSuboptionSubsettingsReset;
    this.languageSuboptionSubsettingsResetText = languageSuboptionSubsettingsResetText;
    this.languageSuboptionSubsettingsSubtitles = languageSuboptionSubsettingsSubtitles;
    this.languageSuboptionSubsettingsSubtitlesText = languageSuboptionSubsettingsSubtitlesText;
    this.languageSuboptionsLayout = languageSuboptionsLayout;
    this.languageSubsettingsDtsoptions = languageSubsettingsDtsoptions;
    this.languageSubsettingsSuboptions = languageSubsettingsSuboptions;
    this.languageSubtitlePreviewLayout = languageSubtitlePreviewLayout;
    this.languageSubtitlesTertiaryOptions = languageSubtitlesTertiaryOptions;
    this.languageTertiaryBgColorBlack = languageTertiaryBgColorBlack;
    this.languageTertiaryBgColorBlackText = languageTertiaryBgColorBlackText;
    this.languageTertiaryBgColorBlue = languageTertiaryBgColorBlue;
    this.languageTertiaryBgColorBlueText = languageTertiaryBgColorBlueText;
    this.languageTertiaryBgColorCyan = languageTertiaryBgColorCyan;
    this.languageTertiaryBgColorCyanText = languageTertiaryBgColorCyanText;
    this.languageTertiaryBgColorGreen = languageTertiaryBgColorGreen;
    this.languageTertiaryBgColorGreenText = languageTertiaryBgColorGreenText;
    this.languageTertiaryBgColorMagenta = languageTertiaryBgColorMagenta;
    this.languageTertiaryBgColorMagentaText = languageTertiaryBgColorMagentaText;
    this.languageTertiaryBgColorOff = languageTertiaryBgColorOff;
    this.languageTertiaryBgColorOffText = languageTertiaryBgColorOffText;
    this.languageTertiaryBgColorRed = languageTertiaryBgColorRed;
    this.languageTertiaryBgColorRedText = languageTertiaryBgColorRedText;
    this.languageTertiaryBgColorWhite = languageTertiaryBgColorWhite;
    this.languageTertiaryBgColorWhiteText = languageTertiaryBgColorWhiteText;
    this.languageTertiaryBgColorYellow = languageTertiaryBgColorYellow;
    this.languageTertiaryBgColorYellowText = languageTertiaryBgColorYellowText;
    this.languageTertiaryBgOpacity0 = languageTertiaryBgOpacity0;
    this.languageTertiaryBgOpacity0Text = languageTertiaryBgOpacity0Text;
    this.languageTertiaryBgOpacity100 = languageTertiaryBgOpacity100;
    this.languageTertiaryBgOpacity100Text = languageTertiaryBgOpacity100Text;
    this.languageTertiaryBgOpacity25 = languageTertiaryBgOpacity25;
    this.languageTertiaryBgOpacity25Text = languageTertiaryBgOpacity25Text;
    this.languageTertiaryBgOpacity50 = languageTertiaryBgOpacity50;
    this.languageTertiaryBgOpacity50Text = languageTertiaryBgOpacity50Text;
    this.languageTertiaryBgOpacity75 = languageTertiaryBgOpacity75;
    this.languageTertiaryBgOpacity75Text = languageTertiaryBgOpacity75Text;
    this.languageTertiaryBorderColorBlack = languageTertiaryBorderColorBlack;
    this.languageTertiaryBorderColorBlackText = languageTertiaryBorderColorBlackText;
    this.languageTertiaryBorderColorBlue = languageTertiaryBorderColorBlue;
    this.languageTertiaryBorderColorBlueText = languageTertiaryBorderColorBlueText;
    this.languageTertiaryBorderColorCyan = languageTertiaryBorderColorCyan;
    this.languageTertiaryBorderColorCyanText = languageTertiaryBorderColorCyanText;
    this.languageTertiaryBorderColorGreen = languageTertiaryBorderColorGreen;
    this.languageTertiaryBorderColorGreenText = languageTertiaryBorderColorGreenText;
    this.languageTertiaryBorderColorMagenta = languageTertiaryBorderColorMagenta;
    this.languageTertiaryBorderColorMagentaText = languageTertiaryBorderColorMagentaText;
    this.languageTertiaryBorderColorOff = languageTertiaryBorderColorOff;
    this.languageTertiaryBorderColorOffText = languageTertiaryBorderColorOffText;
    this.languageTertiaryBorderColorRed = languageTertiaryBorderColorRed;
    this.languageTertiaryBorderColorRedText = languageTertiaryBorderColorRedText;
    this.languageTertiaryBorderColorWhite = languageTertiaryBorderColorWhite;
    this.languageTertiaryBorderColorWhiteText = languageTertiaryBorderColorWhiteText;
    this.languageTertiaryBorderColorYellow = languageTertiaryBorderColorYellow;
    this.languageTertiaryBorderColorYellowText = languageTertiaryBorderColorYellowText;
    this.languageTertiaryBorderOpacity0 = languageTertiaryBorderOpacity0;
    this.languageTertiaryBorderOpacity0Text = languageTertiaryBorderOpacity0Text;
    this.languageTertiaryBorderOpacity100 = languageTertiaryBorderOpacity100;
    this.languageTertiaryBorderOpacity100Text = languageTertiaryBorderOpacity100Text;
    this.languageTertiaryBorderOpacity25 = languageTertiaryBorderOpacity25;
    this.languageTertiaryBorderOpacity25Text = languageTertiaryBorderOpacity25Text;
    this.languageTertiaryBorderOpacity50 = languageTertiaryBorderOpacity50;
    this.languageTertiaryBorderOpacity50Text = languageTertiaryBorderOpacity50Text;
    this.languageTertiaryBorderOpacity75 = languageTertiaryBorderOpacity75;
    this.languageTertiaryBorderOpacity75Text = languageTertiaryBorderOpacity75Text;
    this.languageTertiaryEdgeDepressed = languageTertiaryEdgeDepressed;
    this.languageTertiaryEdgeDepressedText = languageTertiaryEdgeDepressedText;
    this.languageTertiaryEdgeDropShadow = languageTertiaryEdgeDropShadow;
    this.languageTertiaryEdgeDropShadowText = languageTertiaryEdgeDropShadowText;
    this.languageTertiaryEdgeNone = languageTertiaryEdgeNone;
    this.languageTertiaryEdgeNoneText = languageTertiaryEdgeNoneText;
    this.languageTertiaryEdgeRaised = languageTertiaryEdgeRaised;
    this.languageTertiaryEdgeRaisedText = languageTertiaryEdgeRaisedText;
    this.languageTertiaryEdgeUniform = languageTertiaryEdgeUniform;
    this.languageTertiaryEdgeUniformText = languageTertiaryEdgeUniformText;
    this.languageTertiaryFamilyCarroisGothic = languageTertiaryFamilyCarroisGothic;
    this.languageTertiaryFamilyCarroisGothicText = languageTertiaryFamilyCarroisGothicText;
    this.languageTertiaryFamilyComic = languageTertiaryFamilyComic;
    this.languageTertiaryFamilyComicText = languageTertiaryFamilyComicText;
    this.languageTertiaryFamilyCourier = languageTertiaryFamilyCourier;
    this.languageTertiaryFamilyCourierText = languageTertiaryFamilyCourierText;
    this.languageTertiaryFamilyPinyonScript = languageTertiaryFamilyPinyonScript;
    this.languageTertiaryFamilyPinyonScriptText = languageTertiaryFamilyPinyonScriptText;
    // These four assignments follow the same order as the fields: Roboto row, RobotoMono row,
    // RobotoMono label, then Roboto label.
    this.languageTertiaryFamilyRoboto = languageTertiaryFamilyRoboto;
    this.languageTertiaryFamilyRobotoMono = languageTertiaryFamilyRobotoMono;
    this.languageTertiaryFamilyRobotoMonoText = languageTertiaryFamilyRobotoMonoText;
    this.languageTertiaryFamilyRobotoText = languageTertiaryFamilyRobotoText;
    this.languageTertiaryFamilySans = languageTertiaryFamilySans;
    this.languageTertiaryFamilySansText = languageTertiaryFamilySansText;
    this.languageTertiaryFamilyTimes = languageTertiaryFamilyTimes;
    this.languageTertiaryFamilyTimesText = languageTertiaryFamilyTimesText;
    this.languageTertiaryFontColorBlack = languageTertiaryFontColorBlack;
    this.languageTertiaryFontColorBlackText = languageTertiaryFontColorBlackText;
    this.languageTertiaryFontColorBlue = languageTertiaryFontColorBlue;
    this.languageTertiaryFontColorBlueText = languageTertiaryFontColorBlueText;
    this.languageTertiaryFontColorCyan = languageTertiaryFontColorCyan;
    this.languageTertiaryFontColorCyanText = languageTertiaryFontColorCyanText;
    this.languageTertiaryFontColorGreen = languageTertiaryFontColorGreen;
    this.languageTertiaryFontColorGreenText = languageTertiaryFontColorGreenText;
    this.languageTertiaryFontColorMagenta = languageTertiaryFontColorMagenta;
    this.languageTertiaryFontColorMagentaText = languageTertiaryFontColorMagentaText;
    this.languageTertiaryFontColorRed = languageTertiaryFontColorRed;
    this.languageTertiaryFontColorRedText = languageTertiaryFontColorRedText;
    this.languageTertiaryFontColorWhite = languageTertiaryFontColorWhite;
    this.languageTertiaryFontColorWhiteText = languageTertiaryFontColorWhiteText;
    this.languageTertiaryFontColorYellow = languageTertiaryFontColorYellow;
    this.languageTertiaryFontColorYellowText = languageTertiaryFontColorYellowText;
    this.languageTertiaryFontOpacity0 = languageTertiaryFontOpacity0;
    this.languageTertiaryFontOpacity0Text = languageTertiaryFontOpacity0Text;
    this.languageTertiaryFontOpacity100 = languageTertiaryFontOpacity100;
    this.languageTertiaryFontOpacity100Text = languageTertiaryFontOpacity100Text;
    this.languageTertiaryFontOpacity25 = languageTertiaryFontOpacity25;
    this.languageTertiaryFontOpacity25Text = languageTertiaryFontOpacity25Text;
    this.languageTertiaryFontOpacity50 = languageTertiaryFontOpacity50;
    this.languageTertiaryFontOpacity50Text = languageTertiaryFontOpacity50Text;
    this.languageTertiaryFontOpacity75 = languageTertiaryFontOpacity75;
    this.languageTertiaryFontOpacity75Text = languageTertiaryFontOpacity75Text;
    this.languageTertiaryLanguageLanguages = languageTertiaryLanguageLanguages;
    this.languageTertiaryOptionsLayout = languageTertiaryOptionsLayout;
    this.languageTertiaryResetReset = languageTertiaryResetReset;
    this.languageTertiaryResetResetText = languageTertiaryResetResetText;
    this.languageTertiarySize10 = languageTertiarySize10;
    this.languageTertiarySize10Text = languageTertiarySize10Text;
    this.languageTertiarySize14 = languageTertiarySize14;
    this.languageTertiarySize14Text = languageTertiarySize14Text;
    this.languageTertiarySize16 = languageTertiarySize16;
    this.languageTertiarySize16Text = languageTertiarySize16Text;
    this.languageTertiarySize20 = languageTertiarySize20;
    this.languageTertiarySize20Text = languageTertiarySize20Text;
    this.languageTertiarySize28 = languageTertiarySize28;
    this.languageTertiarySize28Text = languageTertiarySize28Text;
    this.languageTertiarySize36 = languageTertiarySize36;
    this.languageTertiarySize36Text = languageTertiarySize36Text;
    this.languageTertiarySize40 = languageTertiarySize40;
    this.languageTertiarySize40Text = languageTertiarySize40Text;
    this.languageTertiarySubtitlesOff = languageTertiarySubtitlesOff;
    this.languageTertiarySubtitlesOffText = languageTertiarySubtitlesOffText;
    this.languageTertiarySubtitlesOn = languageTertiarySubtitlesOn;
    this.languageTertiarySubtitlesOnText = languageTertiarySubtitlesOnText;
    this.languageTextEdgeTertiaryOptions = languageTextEdgeTertiaryOptions;
    this.languageTextOpacityTertiaryOptions = languageTextOpacityTertiaryOptions;
    this.languageTitle = languageTitle;
    this.verticalGuideline93 = verticalGuideline93;
  }

  public abstract void setViewModel(@Nullable LanguageSelectionActivityViewModel viewModel);

  /**
   * Returns the field as is, with no check or copy. Callers must handle null, because nothing in
   * this class assigns the field and inflation alone does not set it.
   */
  @Nullable
  public LanguageSelectionActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with the default component. Under standard LayoutInflater rules, a
   * non-null root supplies layout params for the inflated root view. attachToRoot set to true also
   * adds that view to root, while false leaves adding it to the caller.
   */
  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns whatever component was installed with
    // DataBindingUtil.setDefaultComponent, so this overload picks it up without the caller passing
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_language_selection and returns its binding. The
    // explicit type argument fixes the return type, so no cast is needed here, unlike in bind.
    return ViewDataBinding.<ActivityLanguageSelectionBinding>inflateInternal(inflater, R.layout.activity_language_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, passing a null root and false through the overload below. The layout_
   * attributes on the layout's root view then get no LayoutParams until the view is added to a
   * parent.
   */
  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageSelectionBinding>inflateInternal(inflater, R.layout.activity_language_selection, null, false, component);
  }

  /**
   * Wraps a view hierarchy that already exists instead of inflating one. The view should be the
   * root of an inflation of activity_language_selection, since the lookup below is tied to that
   * layout id.
   */
  @NonNull
  public static ActivityLanguageSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this class. The layout id passed in
    // ties the lookup to activity_language_selection rather than to whichever layout the view came
    // from.
    return (ActivityLanguageSelectionBinding)bind(component, view, R.layout.activity_language_selection);
  }
}
