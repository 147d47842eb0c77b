/*
 * Builds the viewing-options screen, where the user picks audio, subtitles, font and background or
 * border settings. onCreateView reads the available audio tracks, subtitle tracks and earlier
 * selections from the arguments. It corrects those selections against the lists, binds the layout
 * to a view model shared with the host activity, and then opens the audio page. Button clicks
 * arrive through the view model and replace the child page in one container. When the fragment
 * stops, the selections are written into the activity's intent.
 */
package com.obratia.core_ui.view_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.obratia.core.LanguageManager
import com.obratia.core.data.StreamProductTrack
import com.obratia.core_ui.BR
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui.R
import com.obratia.core_ui.ViewingOptions
import com.obratia.core_ui.fragments.BaseFragment
import com.obratia.core_ui.utility.StringManager
import com.obratia.core_ui.view_options.bridges.ViewingOptionsPageManager
import com.obratia.core_ui.views.OptionButtonView

class ViewingOptionsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Scoped to the host activity, so it outlives this fragment and is the same instance that
     * other fragments of that activity get through activityViewModels.
     */
    private val viewingOptionsViewModel: ViewingOptionsViewModel by activityViewModels()
    /**
     * Holds the child page most recently placed by openFragment.
     */
    private var curFragment: Fragment? = null

    override fun onStop() {
        super.onStop()
        val activity = this.activity
        // Uses EXTRA_VIEWING_OPTIONS, the same key the arguments are read with, so whatever later
        // reads the activity intent gets the edited selections; nothing is written if the fragment
        // is detached.
        if (activity != null) activity.intent.putExtra(EXTRA_VIEWING_OPTIONS, viewingOptionsViewModel.selectedOptions)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_viewing_options,
            container,
            false
        )
        binding.setVariable(BR.viewModel, viewingOptionsViewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = this

        // Clicks on the bound buttons are routed back to this fragment's onClick.
        viewingOptionsViewModel.setOnClickListener(this)

        // If arguments or an entry are missing, the value is null, and the options fall back to a
        // fresh ViewingOptions below.
        val availableViewingOptions = arguments?.getSerializable(EXTRA_VIEWING_OPTIONS) as ViewingOptions?
        val availableAudio =
            arguments?.getSerializable(EXTRA_AVAILABLE_AUDIO) as ArrayList<LanguageManager.AudioTrackInfo>?
        val availableSubtitles = arguments?.getSerializable(EXTRA_AVAILABLE_SUBTITLES) as ArrayList<StreamProductTrack>?

        viewingOptionsViewModel.selectedOptions = availableViewingOptions ?: ViewingOptions()

        // With no audio list, the list offers only the currently selected track, so it is never
        // empty.
        if(availableAudio.isNullOrEmpty()) {
            val availableAudioTracks = arrayListOf<LanguageManager.AudioTrackInfo>()
            availableAudioTracks.add(viewingOptionsViewModel.selectedOptions.audioTrack)

            viewingOptionsViewModel.audioTracksList = availableAudioTracks
        }
        else {
            viewingOptionsViewModel.audioTracksList = availableAudio
            // check if selected track in list
            if(!checkSelectedAudioTrack(availableAudio, viewingOptionsViewModel.selectedOptions.audioTrack))
                // A selection that matches no listed track by language code and type is replaced
                // by the first entry; with a list of two tracks that both differ from the
                // selection, index 0 becomes selected.
                viewingOptionsViewModel.selectedOptions.audioTrack = availableAudio[0]
        }

        // subtitles
        viewingOptionsViewModel.availableSubtitles = availableSubtitles ?: arrayListOf()

        // With no subtitle tracks, subtitles are forced off, so a stale enabled flag never points
        // at a missing track.
        if(viewingOptionsViewModel.availableSubtitles.isNullOrEmpty()) {
            viewingOptionsViewModel.selectedOptions.subtitlesEnabled = false
        }
        else {
            // Matching is checked only when subtitles are enabled; a disabled selection stays as
            // it is even if it is not listed.
            if(viewingOptionsViewModel.selectedOptions.subtitlesEnabled) {
                if(!checkSelectedSubtitles(viewingOptionsViewModel.availableSubtitles, viewingOptionsViewModel.selectedOptions.subtitles))
                    viewingOptionsViewModel.selectedOptions.subtitles = viewingOptionsViewModel.availableSubtitles[0]
            }
        }

        // Runs after the corrections above, so the views are set up from the adjusted selections.
        viewingOptionsViewModel.setUpViewingOptions(context, binding)
        setupFrameState()

        val audioBtn = binding.root.findViewById(R.id.viewing_options_audio_button) as OptionButtonView
        // Simulates a click, which goes to onClick, opens the audio page and marks AUDIO as the
        // selected category.
        audioBtn.callOnClick()

        return binding.root
    }

    private fun setupFrameState() {
        // frameState is inherited; here it is taken from the page manager's host bridge, given the
        // localized title, then handed back to the host bridge to load.
        frameState = ViewingOptionsPageManager.hostBridge?.viewingOptionsFrameState
        frameState.navBarState.title = ModuleManager.getHostBridge().getStringManager().getString(
            StringManager.ID.viewing_options)

        ModuleManager.getHostBridge().loadFrameState(frameState)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.viewing_options_audio_button -> {
                    openFragment(AudioViewingOptionsFragment())
                    // postValue delivers the new category to observers on a later main-thread
                    // pass, not immediately.
                    viewingOptionsViewModel.selectedMainViewingOption
                        .postValue(ViewingOptionsViewModel.MainViewingOption.AUDIO)
                }

                R.id.viewing_options_subtitles_button -> {
                    openFragment(SubtitlesViewingOptionsFragment())
                    viewingOptionsViewModel.selectedMainViewingOption
                        .postValue(ViewingOptionsViewModel.MainViewingOption.SUBTITLES)
                }

                R.id.viewing_options_font_button -> {
                    openFragment(FontViewingOptionsFragment())
                    viewingOptionsViewModel.selectedMainViewingOption
                        .postValue(ViewingOptionsViewModel.MainViewingOption.FONT)
                }

                R.id.viewing_options_background_border_button -> {
                    openFragment(BackgroundBorderViewingOptionsFragment())
                    viewingOptionsViewModel.selectedMainViewingOption
                        .postValue(ViewingOptionsViewModel.MainViewingOption.BACKGROUND_BORDER)
                }

                R.id.viewing_options_restore_defaults -> {
                    val context = requireContext()
                    // Restores the defaults through the view model; the child page that is open
                    // stays open.
                    viewingOptionsViewModel.restoreDefault(context)
                }
            }
        }
    }

    private fun openFragment(fragment: Fragment) {
        val transition = childFragmentManager.beginTransaction()
        // replace removes whatever child is in the container, so only one category page is shown
        // at a time; commit is applied asynchronously.
        transition.replace(R.id.viewing_options_fragment_container, fragment)
        transition.commit()

        curFragment = fragment
    }

    /**
     * Returns true if any entry has the same languageCode and languageType names as the selection;
     * an empty list returns false.
     */
    private fun checkSelectedAudioTrack(
        availableAudio: ArrayList<LanguageManager.AudioTrackInfo>,
        selectedAudio: LanguageManager.AudioTrackInfo
    ): Boolean {
        for (i in availableAudio.indices) {
            if(availableAudio[i].languageCode.name == selectedAudio.languageCode.name &&
                availableAudio[i].languageType.name == selectedAudio.languageType.name) {
                return true
            }
        }

        return false
    }

    /**
     * A track counts as present only if language, url and fileType are all equal; other fields are
     * ignored.
     */
    private fun checkSelectedSubtitles(
        availableSubtitles: ArrayList<StreamProductTrack>,
        selectedSubtitles: StreamProductTrack
    ): Boolean {
        for (i in availableSubtitles.indices) {
            if(availableSubtitles[i].language == selectedSubtitles.language
                && availableSubtitles[i].url == selectedSubtitles.url
                && availableSubtitles[i].fileType == selectedSubtitles.fileType) {
                return true
            }
        }

        return false
    }

    /**
     * Argument keys; EXTRA_VIEWING_OPTIONS is also the intent key written in onStop.
     */
    companion object {
        const val EXTRA_AVAILABLE_SUBTITLES = "extraAvailableSubtitles"
        const val EXTRA_AVAILABLE_AUDIO = "extraAvailableAudio"
        const val EXTRA_VIEWING_OPTIONS = "extraViewingOptions"
    }
}
