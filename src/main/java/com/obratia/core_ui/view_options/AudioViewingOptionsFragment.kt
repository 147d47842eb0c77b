/*
 * Shows the audio viewing options as a list whose rows come from an adapter on the activity-scoped
 * ViewingOptionsViewModel. onCreateView inflates a data-bound layout, binds the view model and
 * registers this fragment to be told when defaults are restored. It then sets up the RecyclerView
 * and the host frame state. When defaultRestored is called, the fragment attaches the same adapter
 * again.
 */
package com.obratia.core_ui.view_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obratia.core_ui.BR
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui.R
import com.obratia.core_ui.fragments.BaseFragment
import com.obratia.core_ui.utility.StringManager
import com.obratia.core_ui.view_options.bridges.ViewingOptionsPageManager

class AudioViewingOptionsFragment : BaseFragment(), OnDefaultRestoredListener {
    /**
     * Scoped to the activity, so sibling fragments share this instance and its adapter.
     */
    private val viewingOptionsViewModel: ViewingOptionsViewModel by activityViewModels()
    private lateinit var mRecyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_audio_viewing_options, container, false)
        binding.setVariable(BR.viewModel, viewingOptionsViewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = this
        // The view model keeps this reference and calls defaultRestored after a reset.
        viewingOptionsViewModel.restoreDefaultListener = this
        mRecyclerView = binding.root.findViewById(R.id.viewing_options_audio_recyclerview)
        mRecyclerView.setLayoutManager(LinearLayoutManager(context))
        mRecyclerView.setAdapter(viewingOptionsViewModel.mAudioViewingOptionsAdapter)
        // A null animator turns off change animations when rows update.
        mRecyclerView.setItemAnimator(null)
        setupFrameState()
        return binding.root
    }

    private fun setupFrameState() {
        frameState = ViewingOptionsPageManager.hostBridge?.viewingOptionsFrameState
        frameState.navBarState
            .setTitle(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.viewing_options))
        ModuleManager.getHostBridge().loadFrameState(frameState)
    }

    /**
     * Setting the adapter again makes the RecyclerView rebuild every row from the adapter's
     * current data.
     */
    override fun defaultRestored() {
        mRecyclerView.setAdapter(viewingOptionsViewModel.mAudioViewingOptionsAdapter)
    }
}
