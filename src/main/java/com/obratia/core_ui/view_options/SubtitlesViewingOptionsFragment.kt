/*
 * Shows the subtitles page of the viewing options. It inflates a data-bound layout tied to the
 * activity-scoped ViewingOptionsViewModel, lists that view model's subtitles adapter vertically,
 * and passes the host a frame state titled with the viewing-options string. The fragment registers
 * as the view model's restore-default listener, and on restore it reattaches whatever adapter the
 * view model then holds.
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

internal class SubtitlesViewingOptionsFragment : BaseFragment(), OnDefaultRestoredListener {

    /**
     * activityViewModels gives every fragment of the same activity one shared instance, so the
     * adapter survives this fragment's view.
     */
    private val viewingOptionsViewModel: ViewingOptionsViewModel by activityViewModels()
    private lateinit var mRecyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_subtitles_viewing_options,
            container, false
        )
        binding.setVariable(BR.viewModel, viewingOptionsViewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = this

        // The view model keeps only one listener, so this replaces any earlier one.
        viewingOptionsViewModel.restoreDefaultListener = this

        mRecyclerView = binding.root.findViewById(R.id.subtitles_viewing_options_recyclerview)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // With no animator, the adapter's notifyItemChanged calls redraw rows immediately, without
        // change animations.
        mRecyclerView.itemAnimator = null
        mRecyclerView.adapter = viewingOptionsViewModel.mSubtitlesViewingOptionsAdapter

        setupFrameState()

        return binding.root
    }

    private fun setupFrameState() {
        // The !! throws if the host bridge or its frame state is null. apply sets the title on
        // that same object before it is stored.
        frameState = ViewingOptionsPageManager.hostBridge?.viewingOptionsFrameState?.apply {
            navBarState.title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.viewing_options)
        }!!
        ModuleManager.getHostBridge().loadFrameState(frameState)
    }

    override fun defaultRestored() {
        // Reassigning makes every row rebind from the adapter the view model currently holds.
        mRecyclerView.adapter = viewingOptionsViewModel.mSubtitlesViewingOptionsAdapter
    }

}
