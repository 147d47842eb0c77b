/*
 * Builds the ordered lists of option view models that a viewing-options page shows for audio
 * tracks, subtitle tracks, subtitle colors, opacities, text sizes, edge styles and font families.
 * Each builder walks a fixed or caller-supplied set of candidates and sets a selected flag by
 * comparing each one with the caller's current choice. Most titles come from the host bridge's
 * string manager, reached through ModuleManager. The two color helpers at the end strip or reapply
 * the alpha channel, and getColorList relies on one of them so that a selection matches whatever
 * its alpha. Apart from MAX_OPACITY, the builders share no state, so they can be called in any
 * order.
 */
package com.obratia.core_ui.view_options

import android.content.Context
import android.graphics.Color

import com.obratia.core.LanguageManager
import com.obratia.core.data.StreamProductTrack
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui.utility.StringManager
import com.obratia.core_ui.utility.Utility
import com.obratia.core_ui.view_options.bridges.ViewingOptionsPageManager
import com.obratia.core_ui.view_options.options_view_models.AudioOptionsViewModel
import com.obratia.core_ui.view_options.options_view_models.ColorOptionsViewModel
import com.obratia.core_ui.view_options.options_view_models.FontOptionsViewModel
import com.obratia.core_ui.view_options.options_view_models.OptionsViewModel
import com.obratia.core_ui.view_options.options_view_models.SubtitlesOptionsViewModel

import java.math.BigDecimal
import java.math.RoundingMode

class ViewingOptionsUtility {
  /**
   * Every member sits in the companion object, so callers use them through the class name without
   * creating an instance.
   */
  companion object {

    /**
     * The top of the 8-bit alpha range. It is the default for the Int overload of getOpacityList
     * and the divisor that turns an alpha into a fraction.
     */
    private const val MAX_OPACITY = 255

    /**
     * Get a list of options view models, one per audio track.
     */
    fun makeAudioList(
      context: Context,
      availableAudioTracks: ArrayList<LanguageManager.AudioTrackInfo>,
      selectedAudio: LanguageManager.AudioTrackInfo
    )
    : ArrayList<OptionsViewModel> {
      val listOfViewModels = ArrayList<OptionsViewModel>()

      // The output keeps the input order, and an empty track list gives an empty result.
      for (audioTrack in availableAudioTracks) {
        // A track counts as selected only when both its language code and its language type match
        // by name. Tracks with the same language but a different type stay distinct, and every
        // track that matches both is flagged.
        val isTrackSelected =
          audioTrack.languageCode.name == selectedAudio.languageCode.name &&
          audioTrack.languageType.name == selectedAudio.languageType.name

        // The language text and the format text are joined with no separator, so any spacing has
        // to come from the strings that LanguageManager returns.
        val languageText =
          LanguageManager.getLanguageText(context, audioTrack.languageCode)+
          LanguageManager.getAudioFormatText(audioTrack.languageType)

        val vm = AudioOptionsViewModel(
          isTrackSelected,
          languageText,
          audioTrack
        )

        listOfViewModels.add(vm)
      }

      return listOfViewModels
    }

    /**
     * Get a list of options view models.
     * The first entry is 'None' (subtitles off),
     * followed by one entry per subtitles track.
     */
    fun makeSubtitlesList(
        context: Context,
        availableSubtitles: ArrayList<StreamProductTrack>,
        selectedSubtitles: StreamProductTrack,
        subtitlesEnabled: Boolean
    )
        : ArrayList<OptionsViewModel> {
      val listOfViewModels = ArrayList<OptionsViewModel>()

      // for option to disable subtitles
      val title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.none)
      // The 'None' entry keeps the default track and is the only one built with isNoneOption set
      // to true. It is selected exactly when subtitles are disabled.
      val vm = SubtitlesOptionsViewModel(
          !subtitlesEnabled,
          title,
          isNoneOption = true
        )
      // The 'None' entry is always at index 0, so the result has availableSubtitles.size + 1
      // entries, and only that one entry when there are no tracks.
      listOfViewModels.add(vm)

      // for each track add view model
      for (subtitleTrack in availableSubtitles) {
        // Matching compares only the language codes derived from each track's language string.
        // Every track whose language resolves to the same code as selectedSubtitles is flagged,
        // even when several share that language.
        val isLanguageMatching = LanguageManager.getLanguageCode(
          subtitleTrack.language).name ==
            LanguageManager.getLanguageCode(selectedSubtitles.language).name
        // When subtitles are disabled, no track is flagged, which leaves 'None' as the only
        // selected entry.
        val isTrackSelected = subtitlesEnabled && isLanguageMatching

        val languageText =
          LanguageManager.getLanguageText(context, LanguageManager.getLanguageCode(subtitleTrack.language))

        val vm = SubtitlesOptionsViewModel(
          isTrackSelected,
          languageText,
          subtitleTrack,
          false
        )

        listOfViewModels.add(vm)
      }

      return listOfViewModels
    }

    /**
     * Generate a list for the following colors (no None option):
     * white, black, red, green, blue, yellow, magenta, cyan.
     * @param selectedColor This should be the user's preference
     * for subtitles color that was retrieved
     * before or default 100% opaque white if not found.
     */
    fun getColorList(selectedColor: Int = Color.WHITE): ArrayList<OptionsViewModel> {

      // Alpha is dropped so that a translucent preference still matches its opaque constant. For
      // example, 0x80FFFFFF becomes 0xFFFFFFFF and selects white.
      var colorWithoutOpacity = getColorWithoutOpacity(selectedColor)
      // getColorWithoutOpacity gives 0 only for an input of exactly 0, because Color.rgb always
      // sets alpha to 255 (opaque black becomes 0xFF000000, not 0). So only a transparent
      // selection falls back to white.
      if (colorWithoutOpacity == 0)
        colorWithoutOpacity = Color.WHITE

      val listOfViewModels = ArrayList<OptionsViewModel>()

      // A color outside these eight leaves every entry unselected. The entries always appear in
      // this fixed order: white, black, red, green, blue, yellow, magenta, cyan.
      val isWhiteSelected = (colorWithoutOpacity == Color.WHITE)
      var title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_white)
      val vmWhite = ColorOptionsViewModel(
        isWhiteSelected,
        title,
        Color.WHITE
      )
      listOfViewModels.add(vmWhite)

      val isBlackSelected = (colorWithoutOpacity == Color.BLACK)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_black)
      val vmBlack = ColorOptionsViewModel(
        isBlackSelected,
        title,
        Color.BLACK
      )
      listOfViewModels.add(vmBlack)

      val IsRedSelected = (colorWithoutOpacity == Color.RED)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_red)
      val vmRed = ColorOptionsViewModel(
        IsRedSelected,
        title,
        Color.RED
      )
      listOfViewModels.add(vmRed)

      val IsGreenSelected = (colorWithoutOpacity == Color.GREEN)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_green)
      val vmGreen = ColorOptionsViewModel(
        IsGreenSelected,
        title,
        Color.GREEN
      )
      listOfViewModels.add(vmGreen)

      val IsBlueSelected = (colorWithoutOpacity == Color.BLUE)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_blue)
      val vmBlue = ColorOptionsViewModel(
        IsBlueSelected,
        title,
        Color.BLUE
      )
      listOfViewModels.add(vmBlue)

      val IsYellowSelected = (colorWithoutOpacity == Color.YELLOW)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_yellow)
      val vmYellow = ColorOptionsViewModel(
        IsYellowSelected,
        title,
        Color.YELLOW
      )
      listOfViewModels.add(vmYellow)

      val IsMagentaSelected = (colorWithoutOpacity == Color.MAGENTA)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_magenta)
      val vmMagenta = ColorOptionsViewModel(
        IsMagentaSelected,
        title,
        Color.MAGENTA
      )
      listOfViewModels.add(vmMagenta)

      val IsCyanSelected = (colorWithoutOpacity == Color.CYAN)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_cyan)
      val vmCyan = ColorOptionsViewModel(
        IsCyanSelected,
        title,
        Color.CYAN
      )
      listOfViewModels.add(vmCyan)

      return listOfViewModels
    }

    /**
     * The same eight colors follow an 'Off' entry at index 0 that carries Color.TRANSPARENT and is
     * selected for 0, which is also the default.
     */
    fun getColorListWithOffOption(selectedColor: Int = Color.TRANSPARENT): ArrayList<OptionsViewModel> {

      val listOfViewModels = ArrayList<OptionsViewModel>()

      val isNoneSelected = (selectedColor == Color.TRANSPARENT)
      var title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.off)
      val vmNone= ColorOptionsViewModel(
        isNoneSelected,
        title,
        Color.TRANSPARENT
      )
      listOfViewModels.add(vmNone)

      // Unlike getColorList, selectedColor is compared with its alpha intact. Only an exact match
      // with an opaque constant is flagged, so 0x80FFFFFF selects nothing here.
      val isWhiteSelected = (selectedColor == Color.WHITE)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_white)
      val vmWhite = ColorOptionsViewModel(
        isWhiteSelected,
        title,
        Color.WHITE
      )
      listOfViewModels.add(vmWhite)

      val isBlackSelected = (selectedColor == Color.BLACK)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_black)
      val vmBlack = ColorOptionsViewModel(
        isBlackSelected,
        title,
        Color.BLACK
      )
      listOfViewModels.add(vmBlack)

      val IsRedSelected = (selectedColor == Color.RED)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_red)
      val vmRed = ColorOptionsViewModel(
        IsRedSelected,
        title,
        Color.RED
      )
      listOfViewModels.add(vmRed)

      val IsGreenSelected = (selectedColor == Color.GREEN)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_green)
      val vmGreen = ColorOptionsViewModel(
        IsGreenSelected,
        title,
        Color.GREEN
      )
      listOfViewModels.add(vmGreen)

      val IsBlueSelected = (selectedColor == Color.BLUE)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_blue)
      val vmBlue = ColorOptionsViewModel(
        IsBlueSelected,
        title,
        Color.BLUE
      )
      listOfViewModels.add(vmBlue)

      val IsYellowSelected = (selectedColor == Color.YELLOW)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_yellow)
      val vmYellow = ColorOptionsViewModel(
        IsYellowSelected,
        title,
        Color.YELLOW
      )
      listOfViewModels.add(vmYellow)

      val IsMagentaSelected = (selectedColor == Color.MAGENTA)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_magenta)
      val vmMagenta = ColorOptionsViewModel(
        IsMagentaSelected,
        title,
        Color.MAGENTA
      )
      listOfViewModels.add(vmMagenta)

      val IsCyanSelected = (selectedColor == Color.CYAN)
      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_cyan)
      val vmCyan = ColorOptionsViewModel(
        IsCyanSelected,
        title,
        Color.CYAN
      )
      listOfViewModels.add(vmCyan)

      return listOfViewModels
    }

    /**
     * Get a list of Opacity view models.
     * This will not include a 'None' entry.
     * @param selectedOpacity This should be a value from 0-255 (normal alpha range).
     * It will be used to preselect the current user's preference.
     */
    fun getOpacityList(selectedOpacity: Int = MAX_OPACITY): ArrayList<OptionsViewModel> {

      // Alpha is mapped to a fraction rounded half-even to two places. For example, 191/255 ≈
      // 0.749 gives 0.75, 128/255 ≈ 0.502 gives 0.5, 64/255 ≈ 0.251 gives 0.25, 255 gives 1.0 and
      // 0 gives 0.0. A value like 200 (≈ 0.78) matches no entry.
      val opacityValue = BigDecimal(selectedOpacity / MAX_OPACITY.toDouble())
        .setScale(2, RoundingMode.HALF_EVEN).toDouble()

      val listOfViewModels = ArrayList<OptionsViewModel>()

      // Every opacity entry carries Color.TRANSPARENT and passes its fraction as a float in the
      // last argument. The order runs from 100% down to 0%.
      val vm100percent = ColorOptionsViewModel(
        (opacityValue == 1.0),
        "100%",
        Color.TRANSPARENT, 1.0f
      )
      listOfViewModels.add(vm100percent)

      val vm75percent = ColorOptionsViewModel(
        (opacityValue == 0.75),
        "75%",
        Color.TRANSPARENT, 0.75f
      )
      listOfViewModels.add(vm75percent)

      val vm50percent = ColorOptionsViewModel(
        (opacityValue == 0.5),
        "50%",
        Color.TRANSPARENT, 0.5f
      )
      listOfViewModels.add(vm50percent)

      val vm25percent = ColorOptionsViewModel(
        (opacityValue == 0.25),
        "25%",
        Color.TRANSPARENT, 0.25f
      )
      listOfViewModels.add(vm25percent)

      val vm0percent = ColorOptionsViewModel(
        (opacityValue == 0.0),
        "0%",
        Color.TRANSPARENT, 0.0f
      )
      listOfViewModels.add(vm0percent)

      return listOfViewModels
    }

    /**
     * This overload takes the fraction directly and uses exact float equality with no rounding.
     * Only 1.0, 0.75, 0.5, 0.25 and 0.0 select an entry, and a value such as 0.749f selects none.
     */
    fun getOpacityList(selectedOpacity: Float = 1.0f): ArrayList<OptionsViewModel> {
      val listOfViewModels = ArrayList<OptionsViewModel>()

      val vm100percent = ColorOptionsViewModel(
        (selectedOpacity == 1.0f),
        "100%",
        Color.TRANSPARENT, 1.0f
      )
      listOfViewModels.add(vm100percent)

      val vm75percent = ColorOptionsViewModel(
        (selectedOpacity == 0.75f),
        "75%",
        Color.TRANSPARENT, 0.75f
      )
      listOfViewModels.add(vm75percent)

      val vm50percent = ColorOptionsViewModel(
        (selectedOpacity == 0.5f),
        "50%",
        Color.TRANSPARENT, 0.5f
      )
      listOfViewModels.add(vm50percent)

      val vm25percent = ColorOptionsViewModel(
        (selectedOpacity == 0.25f),
        "25%",
        Color.TRANSPARENT, 0.25f
      )
      listOfViewModels.add(vm25percent)

      val vm0percent = ColorOptionsViewModel(
        (selectedOpacity == 0.0f),
        "0%",
        Color.TRANSPARENT, 0.0f
      )
      listOfViewModels.add(vm0percent)

      return listOfViewModels
    }

    /**
     * Get a list of font size view models.
     * This will not include a 'None' entry.
     * @param selectedSize This should be a value from hosting app's
     * subtitle settings properties.
     * It will be used to preselect the current user's subtitle preference.
     */
    fun getTextSizesList(selectedSize: Float)
        : ArrayList<OptionsViewModel>
    {
      val listOfViewModels = ArrayList<OptionsViewModel>()

      // get a list of sizes
      ViewingOptionsPageManager.hostBridge?.getTextSizeOptions()?.let {
        val sizesList = it
        for (size in sizesList) {

          // toInt truncates toward zero, so a size of 15.7 is labelled "15" while the entry keeps
          // the full 15.7 as its size.
          val sizeWithoutDecimal = size.toInt()
          var title = String.format("%d", sizeWithoutDecimal)
          // Only a size exactly equal to the host's default subtitle text size gets the 'default'
          // title, which is formatted with the truncated number.
          if (size ==
            ModuleManager.getHostBridge().defaultSubtitleSettings.textSize) {
            title =
              ModuleManager.getHostBridge().stringManager.formatString(
                StringManager.ID.font_settings_text_size_default,
                sizeWithoutDecimal)
          }
          // Selection uses exact float equality with the host-provided size, so selectedSize must
          // come from the same set of values to preselect anything.
          val vm = FontOptionsViewModel(
            (selectedSize == size), title,
              size = size)
          listOfViewModels.add(vm)
        }
      }
      return listOfViewModels
    }

    /**
     * Get a list of edge style view models.
     * This will include a 'None' entry.
     * @param selectedEdgeStyle Should be a value from the normal values used.
     * For the not unique option select "None".
     * For drop shadow select CaptioningManager.CaptionStyle.EDGE_TYPE_DROP_SHADOW.
     * For raised select CaptioningManager.CaptionStyle.EDGE_TYPE_RAISED.
     * Etc, see CaptioningManager.CaptionStyle.
     */
    fun getEdgeStylesList(selectedEdgeStyle: Int = 0): ArrayList<OptionsViewModel> {
      // The display order is None (0), drop shadow (2), raised (3), depressed (4), then uniform
      // (1). This is not numeric order. A selectedEdgeStyle outside 0..4 leaves every entry
      // unselected.
      val listOfViewModels = ArrayList<OptionsViewModel>()

      // The 'None' entry stores edge style 0 and is selected by the default argument.
      var title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.none)
      val vmNone = FontOptionsViewModel(
        selectedEdgeStyle == 0, title,
        edgeStyle = 0)
      listOfViewModels.add(vmNone)

      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.font_settings_text_style_drop_shadow)
      val vmDropShadow = FontOptionsViewModel(
        selectedEdgeStyle == 2, title,
        edgeStyle = 2)
      listOfViewModels.add(vmDropShadow)

      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.font_settings_text_style_raised)
      val vmRaised = FontOptionsViewModel(
        selectedEdgeStyle == 3, title,
        edgeStyle = 3)
      listOfViewModels.add(vmRaised)

      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.font_settings_text_style_depressed)
      val vmDepressed = FontOptionsViewModel(
        selectedEdgeStyle == 4, title,
        edgeStyle = 4)
      listOfViewModels.add(vmDepressed)

      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.font_settings_text_style_uniform)
      // The uniform entry stores 1 even though it is listed last, so changing the order or the
      // values must keep each title paired with its number.
      val vmUniform = FontOptionsViewModel(
        selectedEdgeStyle == 1, title,
        edgeStyle = 1)
      listOfViewModels.add(vmUniform)

      return listOfViewModels
    }

    /**
     * Eight font entries are built in a fixed order, each selected by enum equality with
     * selectedFontFamily, which defaults to Roboto. Exactly one is flagged when the argument is
     * one of these eight values.
     */
    fun getFontFamiliesList(selectedFontFamily: Utility.SubtitleFont = Utility.SubtitleFont.Roboto)
        : ArrayList<OptionsViewModel> {
      val listOfViewModels = ArrayList<OptionsViewModel>()

      var title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_roboto)
      val vmRoboto = FontOptionsViewModel(
        (selectedFontFamily == Utility.SubtitleFont.Roboto),
        title, font = Utility.SubtitleFont.Roboto)
      listOfViewModels.add(vmRoboto)

      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_roboto_mono)
      val vmRobotoMono = FontOptionsViewModel(
        (selectedFontFamily == Utility.SubtitleFont.RobotoMono),
        title, font = Utility.SubtitleFont.RobotoMono)
      listOfViewModels.add(vmRobotoMono)

      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_sans)
      val vmSans = FontOptionsViewModel(
        (selectedFontFamily == Utility.SubtitleFont.Sans),
        title, font = Utility.SubtitleFont.Sans)
      listOfViewModels.add(vmSans)

      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_times)
      val vmTimesNewRoman = FontOptionsViewModel(
        (selectedFontFamily == Utility.SubtitleFont.TimesNewRoman),
        title, font = Utility.SubtitleFont.TimesNewRoman)
      listOfViewModels.add(vmTimesNewRoman)

      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_courier)
      val vmCourier = FontOptionsViewModel(
        (selectedFontFamily == Utility.SubtitleFont.Courier),
        title, font = Utility.SubtitleFont.Courier)
      listOfViewModels.add(vmCourier)

      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_comic)
      val vmComicSans = FontOptionsViewModel(
        (selectedFontFamily == Utility.SubtitleFont.ComicSans),
        title, font = Utility.SubtitleFont.ComicSans)
      listOfViewModels.add(vmComicSans)

      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_pinyon_script)
      val vmPinyonScript = FontOptionsViewModel(
        (selectedFontFamily == Utility.SubtitleFont.PinyonScript),
        title, font = Utility.SubtitleFont.PinyonScript)
      listOfViewModels.add(vmPinyonScript)

      title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.subtitle_carrois_gothic)
      val vmCarroisGothic = FontOptionsViewModel(
        (selectedFontFamily == Utility.SubtitleFont.CarroisGothic),
        title, font = Utility.SubtitleFont.CarroisGothic)
      listOfViewModels.add(vmCarroisGothic)

      return listOfViewModels
    }

    /**
     * Replaces the alpha of color with the given alpha and keeps its red, green and blue. For
     * example, alpha 128 with 0xFFFF0000 gives 0x80FF0000.
     */
    fun createFinalColor(alpha: Int, color: Int): Int {
      val red = Color.red(color)
      val green = Color.green(color)
      val blue = Color.blue(color)
      // An input of exactly 0 stays 0, so an 'Off' color from getColorListWithOffOption is not
      // made visible by applying an opacity. A nonzero color with zero alpha, such as 0x00FFFFFF,
      // still gets the new alpha.
      if (color == Color.TRANSPARENT) return Color.TRANSPARENT
      return Color.argb(alpha, red, green, blue)
    }

    /**
     * Returns the color forced to full opacity through Color.rgb, which sets alpha to 255. For
     * example, 0x4000FF00 becomes 0xFF00FF00.
     */
    fun getColorWithoutOpacity(color: Int): Int {
      val red = Color.red(color)
      val green = Color.green(color)
      val blue = Color.blue(color)
      // Only exactly 0 is passed through unchanged, and getColorList depends on this to detect a
      // missing selection and fall back to white.
      if (color == Color.TRANSPARENT) return Color.TRANSPARENT
      return Color.rgb(red, green, blue)
    }
  }
}
