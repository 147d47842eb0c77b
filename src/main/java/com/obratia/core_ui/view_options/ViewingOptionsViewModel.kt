/*
 * Holds the state behind a viewing-options screen, where the user picks an audio track, a subtitle
 * track and the subtitle font, background and border style. setUpViewingOptions builds eleven list
 * adapters from audioTracksList, availableSubtitles and the shared selectedOptions, and wires each
 * adapter's item click to write the picked value back into selectedOptions. Style changes redraw a
 * subtitle preview found through the stored binding. Clicks on bound views are forwarded to up to
 * three fragment listeners. selectedOptions must be assigned before setUpViewingOptions runs;
 * restoreDefault replaces it and rebuilds everything through the same path.
 */
package com.obratia.core_ui.view_options

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.ui.SubtitleView
import com.obratia.core.LanguageManager
import com.obratia.core.data.StreamProductTrack
import com.obratia.core.videoplayer.VideoPlayerSubtitles
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui.R
import com.obratia.core_ui.ViewingOptions
import com.obratia.core_ui.data.InfoBannerContent
import com.obratia.core_ui.utility.StringManager
import com.obratia.core_ui.utility.Utility
import com.obratia.core_ui.view_options.options_view_models.AudioOptionsViewModel
import com.obratia.core_ui.view_options.options_view_models.ColorOptionsViewModel
import com.obratia.core_ui.view_options.options_view_models.FontOptionsViewModel
import com.obratia.core_ui.view_options.options_view_models.SubtitlesOptionsViewModel

class ViewingOptionsViewModel : ViewModel() {

    /**
     * The setter only stores the list and refreshes nothing, so a new list shows only after the
     * next setUpViewingOptions or restoreDefault. restoreDefault reads index 0, so the list must
     * not be empty when it is called.
     */
    var audioTracksList: ArrayList<LanguageManager.AudioTrackInfo> = ArrayList()
        set(value) {
            field = value
        }

    /**
     * Read only while the audio and subtitle adapters are built in populateViewingOptions.
     */
    var availableSubtitles: ArrayList<StreamProductTrack> = ArrayList()

    /**
     * Must be assigned before setUpViewingOptions, or the first read throws
     * UninitializedPropertyAccessException. The click handlers change this one object in place, so
     * whoever holds the same reference sees each choice at once.
     */
    lateinit var selectedOptions: ViewingOptions

    // 0: Audio, 1: Subtitles, 2: Font, 3: Background & Border, 4: Restore Default
    enum class MainViewingOption {
        AUDIO, SUBTITLES, FONT, BACKGROUND_BORDER, RESTORE_DEFAULT
    }

    enum class FontViewingOption {
        COLOR, SIZE, EFFECT, OPACITY, FAMILY
    }

    enum class BackgroundBorderOption {
        BACKGROUND_COLOR, BACKGROUND_OPACITY, BORDER_COLOR, BORDER_OPACITY
    }

    /**
     * Every adapter is created by populateViewingOptions, and restoreDefault replaces each one.
     * Reading any of them before setUpViewingOptions has run with a non-null context throws,
     * because they are lateinit.
     */
    lateinit var mAudioViewingOptionsAdapter: ViewingOptionRecyclerViewAdapter
    lateinit var mSubtitlesViewingOptionsAdapter: ViewingOptionRecyclerViewAdapter
    lateinit var mFontViewingOptionsColorAdapter: ViewingOptionRecyclerViewAdapter
    lateinit var mFontViewingOptionsFontSizesAdapter: ViewingOptionRecyclerViewAdapter
    lateinit var mFontViewingOptionsEdgeStylesAdapter: ViewingOptionRecyclerViewAdapter
    lateinit var mFontViewingOptionsOpacitiesAdapter: ViewingOptionRecyclerViewAdapter
    lateinit var mFontViewingOptionsFamiliesAdapter: ViewingOptionRecyclerViewAdapter
    lateinit var mViewingOptionsBackgroundColorsAdapter: ViewingOptionRecyclerViewAdapter
    lateinit var mViewingOptionsBorderColorsAdapter: ViewingOptionRecyclerViewAdapter
    lateinit var mViewingOptionsBackgroundOpacityAdapter: ViewingOptionRecyclerViewAdapter
    lateinit var mViewingOptionsBorderOpacityAdapter: ViewingOptionRecyclerViewAdapter

    /**
     * Kept by setUpViewingOptions so updateSubtitlesPreview can find the preview views and
     * restoreDefault can rebuild. While it is null the preview is never drawn and restoreDefault
     * leaves empty adapters in place.
     */
    var mViewOptionsBinding: ViewDataBinding? = null

    /**
     * These labels are read once, when the view model is created, and keep that text for the rest
     * of its lifetime.
     */
    val audioText: String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.video_audio)
    val subtitlesText: String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.video_subtitles)
    val fontText : String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.video_font_settings)
    val fontColorText : String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.font_settings_color)
    val fontSizeText : String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.font_settings_text_size)
    val fontEffectText : String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.font_settings_text_edge)
    val fontOpacityText : String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.font_settings_text_opacity)
    val fontFamilyText : String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.font_settings_family)
    val backgroundBorderText : String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.video_bg_and_border)
    val backgroundColorText : String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.video_bg_and_border_bg_color)
    val backgroundOpacityText : String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.video_bg_and_border_bg_opacity)
    val borderColorText : String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.video_bg_and_border_border_color)
    val borderOpacityText : String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.video_bg_and_border_border_opacity)
    val restoreDefaultText : String = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.restore_default)

    /**
     * Each level starts on its first tab (audio, font color, background color); nothing here
     * changes these values afterwards.
     */
    var selectedMainViewingOption: MutableLiveData<MainViewingOption> = MutableLiveData(MainViewingOption.AUDIO)

    var selectedFontViewingOption: MutableLiveData<FontViewingOption> = MutableLiveData(FontViewingOption.COLOR)

    var selectedBackgroundBorderViewingOption: MutableLiveData<BackgroundBorderOption> = MutableLiveData(BackgroundBorderOption.BACKGROUND_COLOR)

    private var onClickListener: View.OnClickListener? = null

    /**
     * The fragment is cast to View.OnClickListener, so passing one that does not implement it
     * throws ClassCastException. Each setter replaces only its own slot.
     */
    fun setOnClickListener(onClickListener: ViewingOptionsFragment) {
        this.onClickListener = onClickListener as View.OnClickListener
    }

    private var fontOnClickListener: View.OnClickListener? = null

    fun setFontOnClickListener(onClickListener: FontViewingOptionsFragment) {
        this.fontOnClickListener = onClickListener as View.OnClickListener
    }

    private var backgroundBorderOnClickListener: View.OnClickListener? = null

    fun setBackgroundBorderOnClickListener(onClickListener: BackgroundBorderViewingOptionsFragment) {
        this.backgroundBorderOnClickListener = onClickListener as View.OnClickListener
    }

    /**
     * Each adapter gets a list from ViewingOptionsUtility that is seeded with the current value
     * from selectedOptions, so the row matching that value can be marked. Only the audio and
     * subtitle lists need the context and are skipped when it is null. The style lists are built
     * either way.
     */
    private fun populateViewingOptions(context: Context?) {
        context?.let {

            mAudioViewingOptionsAdapter =
                ViewingOptionRecyclerViewAdapter(
                    ViewingOptionsUtility.makeAudioList(
                        it,
                        audioTracksList,
                        selectedOptions.audioTrack
                    )
                )

            mSubtitlesViewingOptionsAdapter =
                ViewingOptionRecyclerViewAdapter(
                    ViewingOptionsUtility.makeSubtitlesList(
                        it,
                        availableSubtitles,
                        selectedOptions.subtitles,
                        selectedOptions.subtitlesEnabled
                    )
                )

        }

        // Background and border colors come from getColorListWithOffOption, while the font color
        // list at the text color uses getColorList.
        mViewingOptionsBackgroundColorsAdapter =
            ViewingOptionRecyclerViewAdapter(
                ViewingOptionsUtility.getColorListWithOffOption(
                    selectedOptions.subtitleSettings.getBackgroundColor(false)
                )
            )

        mViewingOptionsBorderColorsAdapter =
            ViewingOptionRecyclerViewAdapter(
                ViewingOptionsUtility.getColorListWithOffOption(
                    selectedOptions.subtitleSettings.getBorderColor(false)
                )
            )

        // backgroundAlpha and borderAlpha hold the opacityPercentage values stored by the click
        // handlers and are passed on unchanged. Text opacity instead lives in the alpha byte of
        // textColor.
        mViewingOptionsBackgroundOpacityAdapter =
            ViewingOptionRecyclerViewAdapter(
                ViewingOptionsUtility.getOpacityList(selectedOptions.subtitleSettings.backgroundAlpha)
            )

        mViewingOptionsBorderOpacityAdapter =
            ViewingOptionRecyclerViewAdapter(
                ViewingOptionsUtility.getOpacityList(selectedOptions.subtitleSettings.borderAlpha)
            )

        mFontViewingOptionsColorAdapter =
            ViewingOptionRecyclerViewAdapter(
                ViewingOptionsUtility.getColorList(
                    selectedOptions.subtitleSettings.textColor
                )
            )

        mFontViewingOptionsFontSizesAdapter =
            ViewingOptionRecyclerViewAdapter(
                ViewingOptionsUtility.getTextSizesList(
                    selectedOptions.subtitleSettings.textSize
                )
            )

        mFontViewingOptionsEdgeStylesAdapter =
            ViewingOptionRecyclerViewAdapter(
                ViewingOptionsUtility.getEdgeStylesList(selectedOptions.subtitleSettings.edgeStyle)
            )

        // Color.alpha takes the top byte of textColor, 0 to 255. For example, 0x80FFFFFF gives
        // 128.
        mFontViewingOptionsOpacitiesAdapter =
            ViewingOptionRecyclerViewAdapter(
                ViewingOptionsUtility.getOpacityList(
                    Color.alpha(selectedOptions.subtitleSettings.textColor)
                )
            )

        mFontViewingOptionsFamiliesAdapter =
            ViewingOptionRecyclerViewAdapter(
                ViewingOptionsUtility.getFontFamiliesList(selectedOptions.subtitleFont)
            )

    }

    /**
     * Each registered listener gets every click in turn: main screen, then font, then background
     * and border. A listener therefore also sees clicks on views that belong to the other
     * fragments.
     */
    fun onClick(view: View) {
        onClickListener?.onClick(view)
        fontOnClickListener?.onClick(view)
        backgroundBorderOnClickListener?.onClick(view)
    }

    /**
     * Looks both views up from the window's root view, so they only need to be somewhere in the
     * same window. A view of another type makes the casts throw. It sets the label, applies the
     * current subtitleSettings to the SubtitleView, and then shows one sample cue.
     */
    private fun updateSubtitlesPreview() {
        mViewOptionsBinding?.let { binding ->
            val previewString = ModuleManager.getHostBridge().stringManager.getString(
                StringManager.ID.subtitle_preview
            )
            binding.root.rootView.findViewById<View>(R.id.subtitle_preview).let { view ->
             (view as TextView).text = previewString
            }

            val langPreviewTextView =
                binding.root.rootView.findViewById<View>(R.id.language_preview_text)
                        as SubtitleView

            VideoPlayerSubtitles.updateSubtitleView(
                langPreviewTextView,
                selectedOptions.subtitleSettings
            )

            val previewText = ModuleManager.getHostBridge().stringManager.getString(
                StringManager.ID.subtitle_preview_text
            )

            // The cue carries only text, so its look comes entirely from the settings applied to
            // the SubtitleView just above.
            var cue = Cue.Builder()
                .setText(previewText)
                .build()

            // setCues replaces whatever cues the view showed before, so repeated calls never stack
            // sample lines.
            langPreviewTextView.setCues(kotlin.collections.listOf(cue))
        }
    }

    /**
     * Only the bottom padding is set, converted from dp to pixels. With SUBTITLE_PREVIEW_PADDING
     * at 0, this resets the padding to 0 px.
     */
    private fun setSubtitlePreviewPadding(context: Context?, view: View) {
        context?.let {
            val langPreviewTextView = view.findViewById<View>(R.id.language_preview_text)
            (langPreviewTextView as SubtitleView)
                .setPadding(
                    0, 0, 0, Utility.convertDpToPx(
                        context, SUBTITLE_PREVIEW_PADDING
                    )
                )
        }
    }

    /**
     * Starts from a fresh ViewingOptions with the first audio track, so an empty audioTracksList
     * throws IndexOutOfBoundsException here. It then rebuilds the adapters, tells the listener,
     * and shows a banner.
     */
    fun restoreDefault(context: Context) {
        selectedOptions = ViewingOptions()
        selectedOptions.audioTrack = audioTracksList[0]
        // Empty placeholder adapters keep every lateinit property assigned, so the notify calls
        // below still work when no binding exists and nothing gets rebuilt.
        mAudioViewingOptionsAdapter = ViewingOptionRecyclerViewAdapter(ArrayList())
        mSubtitlesViewingOptionsAdapter = ViewingOptionRecyclerViewAdapter(ArrayList())
        mFontViewingOptionsColorAdapter = ViewingOptionRecyclerViewAdapter(ArrayList())
        mFontViewingOptionsFontSizesAdapter = ViewingOptionRecyclerViewAdapter(ArrayList())
        mFontViewingOptionsEdgeStylesAdapter = ViewingOptionRecyclerViewAdapter(ArrayList())
        mFontViewingOptionsOpacitiesAdapter = ViewingOptionRecyclerViewAdapter(ArrayList())
        mFontViewingOptionsFamiliesAdapter = ViewingOptionRecyclerViewAdapter(ArrayList())
        mViewingOptionsBackgroundColorsAdapter = ViewingOptionRecyclerViewAdapter(ArrayList())
        mViewingOptionsBorderColorsAdapter = ViewingOptionRecyclerViewAdapter(ArrayList())
        mViewingOptionsBackgroundOpacityAdapter = ViewingOptionRecyclerViewAdapter(ArrayList())
        mViewingOptionsBorderOpacityAdapter = ViewingOptionRecyclerViewAdapter(ArrayList())

        // When a binding exists, this replaces the placeholders with full adapters built from the
        // new defaults and wires their click handlers again.
        mViewOptionsBinding?.let {
            setUpViewingOptions(context, it)
        }
        // Notifies whichever adapter instance is current at this point: the rebuilt one, or the
        // empty placeholder when there was no binding.
        mAudioViewingOptionsAdapter.notifyDataSetChanged()
        mSubtitlesViewingOptionsAdapter.notifyDataSetChanged()
        mFontViewingOptionsColorAdapter.notifyDataSetChanged()
        mFontViewingOptionsFontSizesAdapter.notifyDataSetChanged()
        mFontViewingOptionsEdgeStylesAdapter.notifyDataSetChanged()
        mFontViewingOptionsOpacitiesAdapter.notifyDataSetChanged()
        mFontViewingOptionsFamiliesAdapter.notifyDataSetChanged()
        mViewingOptionsBackgroundColorsAdapter.notifyDataSetChanged()
        mViewingOptionsBorderColorsAdapter.notifyDataSetChanged()
        mViewingOptionsBackgroundOpacityAdapter.notifyDataSetChanged()
        mViewingOptionsBorderOpacityAdapter.notifyDataSetChanged()
        // Without this check, calling restoreDefault before a listener has been assigned would
        // throw, because the property is lateinit.
        if (::restoreDefaultListener.isInitialized) {
            restoreDefaultListener.defaultRestored()
        }

        // show banner on Restore Default
        val infoBannerContent = InfoBannerContent()
        // Only the title is filled in, and null is passed as the second argument.
        infoBannerContent.title =
            ModuleManager.getHostBridge().stringManager.getString(
                StringManager.ID.default_settings_restored
            )
        ModuleManager.getHostBridge().displayInfoBanner(infoBannerContent, null)
    }

    /**
     * Each handler casts the clicked item to the option type its list holds and marks that row as
     * checked. It then writes the value into selectedOptions. The font, background and border
     * handlers also redraw the preview; the audio and subtitle handlers do not.
     */
    private fun setUpAdapterOnClickListeners(context: Context) {
        mAudioViewingOptionsAdapter.onItemClick = { optionsViewModel, position ->
            val option = optionsViewModel as AudioOptionsViewModel
            mAudioViewingOptionsAdapter.setOptionItemChecked(position)
            selectedOptions.audioTrack = option.audioTrack
        }

        // Picking the "none" row still stores that row's subtitles and language code, but sets
        // subtitlesEnabled to false.
        mSubtitlesViewingOptionsAdapter.onItemClick = { optionsViewModel, position ->
            val option = optionsViewModel as SubtitlesOptionsViewModel
            mSubtitlesViewingOptionsAdapter.setOptionItemChecked(position)
            selectedOptions.subtitles = option.subtitles
            selectedOptions.subtitleLanguage = LanguageManager.getLanguageCode(option.subtitles.language)
            selectedOptions.subtitlesEnabled = !option.isNoneOption
        }

        // Keeps the current alpha and swaps in the new color. For example, with text at alpha 128,
        // picking red passes 128 and red to createFinalColor.
        mFontViewingOptionsColorAdapter.onItemClick = { optionsViewModel, position ->
            val option = optionsViewModel as ColorOptionsViewModel
            mFontViewingOptionsColorAdapter.setOptionItemChecked(position)
            val opacity = Color.alpha(selectedOptions.subtitleSettings.textColor)
            selectedOptions.subtitleSettings.textColor =
                ViewingOptionsUtility.createFinalColor(
                    opacity,
                    option.color
                )
            updateSubtitlesPreview()
        }

        // The percentage is scaled by MAX_OPACITY and truncated. For example, 0.5 gives 127.5,
        // which becomes 127 and is joined with the current text color.
        mFontViewingOptionsOpacitiesAdapter.onItemClick = { optionsViewModel, position ->
            val option = optionsViewModel as ColorOptionsViewModel
            mFontViewingOptionsOpacitiesAdapter.setOptionItemChecked(position)
            val color = selectedOptions.subtitleSettings.textColor
            val opacity = (option.opacityPercentage * MAX_OPACITY).toInt()
            selectedOptions.subtitleSettings.textColor =
                ViewingOptionsUtility.createFinalColor(
                    opacity,
                    color
                )
            updateSubtitlesPreview()
        }

        // The chosen size goes into subtitleSettings unchanged and shows in the preview at once.
        mFontViewingOptionsFontSizesAdapter.onItemClick = { optionsViewModel, position ->
            val option = optionsViewModel as FontOptionsViewModel
            mFontViewingOptionsFontSizesAdapter.setOptionItemChecked(position)
            selectedOptions.subtitleSettings.textSize = option.size
            updateSubtitlesPreview()
        }

        mFontViewingOptionsEdgeStylesAdapter.onItemClick = { optionsViewModel, position ->
            val option = optionsViewModel as FontOptionsViewModel
            mFontViewingOptionsEdgeStylesAdapter.setOptionItemChecked(position)
            selectedOptions.subtitleSettings.edgeStyle = option.edgeStyle
            updateSubtitlesPreview()
        }

        // The typeface name is looked up by the font's ordinal, so Utility.getTypeFaceName depends
        // on the declared order of that font type.
        mFontViewingOptionsFamiliesAdapter.onItemClick = { optionsViewModel, position ->
            val option = optionsViewModel as FontOptionsViewModel
            mFontViewingOptionsFamiliesAdapter.setOptionItemChecked(position)
            selectedOptions.subtitleFont = option.font
            selectedOptions.subtitleSettings.fontName = Utility.getTypeFaceName(option.font.ordinal)
            updateSubtitlesPreview()
        }

        mViewingOptionsBackgroundColorsAdapter.onItemClick = { optionsViewModel, position ->
            val option = optionsViewModel as ColorOptionsViewModel
            mViewingOptionsBackgroundColorsAdapter.setOptionItemChecked(position)
            selectedOptions.subtitleSettings.setBackgroundColor(option.color)
            updateSubtitlesPreview()
        }

        // Unlike text opacity, the percentage is stored unscaled. The border opacity handler below
        // does the same.
        mViewingOptionsBackgroundOpacityAdapter.onItemClick = { optionsViewModel, position ->
            val option = optionsViewModel as ColorOptionsViewModel
            mViewingOptionsBackgroundOpacityAdapter.setOptionItemChecked(position)
            selectedOptions.subtitleSettings.backgroundAlpha = option.opacityPercentage
            updateSubtitlesPreview()
        }

        // Like the background color, the border color goes through a setter on subtitleSettings
        // rather than a direct field write.
        mViewingOptionsBorderColorsAdapter.onItemClick = { optionsViewModel, position ->
            val option = optionsViewModel as ColorOptionsViewModel
            mViewingOptionsBorderColorsAdapter.setOptionItemChecked(position)
            selectedOptions.subtitleSettings.setBorderColor(option.color)
            updateSubtitlesPreview()
        }

        mViewingOptionsBorderOpacityAdapter.onItemClick = { optionsViewModel, position ->
            val option = optionsViewModel as ColorOptionsViewModel
            mViewingOptionsBorderOpacityAdapter.setOptionItemChecked(position)
            selectedOptions.subtitleSettings.borderAlpha = option.opacityPercentage
            updateSubtitlesPreview()
        }
    }

    /**
     * The binding is stored even when the context is null, but then nothing else runs. The order
     * matters: the adapters must exist before their click handlers are set. The preview is then
     * drawn from the current selectedOptions, and its padding is applied last.
     */
    fun setUpViewingOptions(context: Context?, binding: ViewDataBinding) {
        mViewOptionsBinding = binding

        context?.let {
            populateViewingOptions(it)
            setUpAdapterOnClickListeners(it)
            updateSubtitlesPreview()
            setSubtitlePreviewPadding(it, binding.root.rootView)
        }
    }

    /**
     * Set from outside and read only by restoreDefault, which checks first whether it has been
     * assigned.
     */
    lateinit var restoreDefaultListener: OnDefaultRestoredListener

    companion object {
        /**
         * Held as a Double, so multiplying it by an opacity percentage stays fractional until
         * toInt truncates the result.
         */
        val MAX_OPACITY = 255.0
        val SUBTITLE_PREVIEW_PADDING = 0
    }

}
