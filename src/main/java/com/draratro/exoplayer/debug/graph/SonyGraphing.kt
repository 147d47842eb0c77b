/*
 * Inflates the graph layout and redraws the chart each time the view model's data changes. Stat
 * collection starts on every resume and stops when the view is destroyed. The binding exists only
 * between view creation and view destruction.
 */
package com.draratro.exoplayer.debug.graph

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.draratro.exoplayer.databinding.FragmentSonyGraphingBinding

/**
 * Debug screen that graphs the bitrates of [SonyBitrateGraphingViewModel] once a second from when it
 * is first shown until its view is destroyed.
 */
class SonyGraphing : Fragment() {

    /**
     * Nulled in onDestroyView so the fragment keeps no views after they are gone. The binding
     * getter throws if it is read outside that window.
     */
    private var _binding: FragmentSonyGraphingBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, so ViewModelProvider returns the same view model across
     * configuration changes. The lazy delegate defers the lookup until first use.
     */
    private val viewModel: SonyBitrateGraphingViewModel by lazy {
        ViewModelProvider(this)[SonyBitrateGraphingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSonyGraphingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so the
        // redraw never reads a cleared binding.
        viewModel.updatedData.observe(viewLifecycleOwner) {
            viewModel.setupSelectedBitrateLine(requireContext(), binding.lineChart)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only the first, while stop is called only from onDestroyView.
        viewModel.startStatCollection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.stop()
        _binding = null
    }
}
