/*
 * Shows one list whose adapter is switched among four adapters (background colour, background
 * opacity, border colour, border opacity). All four adapters live in the activity-scoped
 * ViewingOptionsViewModel. The option buttons route their clicks back here through the view model.
 * onClick swaps the adapter and records the choice in selectedBackgroundBorderViewingOption, and
 * onCreateView reads that value back, so a recreated fragment reopens on the same list.
 * defaultRestored re-applies the adapter after the view model resets to defaults, and
 * setupFrameState sets the navigation bar title through the host bridge.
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

class BackgroundBorderViewingOptionsFragment : BaseFragment(), View.OnClickListener,
    OnDefaultRestoredListener {

    /**
     * Assigned in onCreateView, so onClick and defaultRestored must not run before that, or the
     * lateinit access throws.
     */
    private lateinit var mRecyclerView: RecyclerView

    /**
     * Scoped to the activity, so the adapters and the selected option outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    private val viewingOptionsViewModel: ViewingOptionsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_background_border_viewing_options,
            container,
            false
        )

        binding.setVariable(BR.viewModel, viewingOptionsViewModel)
        binding.executePendingBindings()
        // Lets LiveData expressions in the layout observe with this fragment's lifecycle.
        binding.lifecycleOwner = this

        // Registers this fragment as the click target for the four option buttons and as the
        // callback for restoring defaults.
        viewingOptionsViewModel.setBackgroundBorderOnClickListener(this)
        viewingOptionsViewModel.restoreDefaultListener = this

        mRecyclerView = binding.root.findViewById(
            R.id.background_border_viewing_options_recyclerview
        )
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // The selection is nullable LiveData, so a null value falls into else and leaves the list
        // without an adapter.
        when (viewingOptionsViewModel.selectedBackgroundBorderViewingOption.value) {
            ViewingOptionsViewModel.BackgroundBorderOption.BACKGROUND_COLOR -> {
                mRecyclerView.adapter = viewingOptionsViewModel.mViewingOptionsBackgroundColorsAdapter
            }
            ViewingOptionsViewModel.BackgroundBorderOption.BACKGROUND_OPACITY -> {
                mRecyclerView.adapter = viewingOptionsViewModel.mViewingOptionsBackgroundOpacityAdapter
            }
            ViewingOptionsViewModel.BackgroundBorderOption.BORDER_COLOR -> {
                mRecyclerView.adapter = viewingOptionsViewModel.mViewingOptionsBorderColorsAdapter
            }
            ViewingOptionsViewModel.BackgroundBorderOption.BORDER_OPACITY -> {
                mRecyclerView.adapter = viewingOptionsViewModel.mViewingOptionsBorderOpacityAdapter
            }
            else -> {}
        }
        // Turns off the default item animations, so rows change without animating.
        mRecyclerView.itemAnimator = null

        setupFrameState()
        return binding.root
    }

    /**
     * Each button sets the adapter directly rather than waiting on the LiveData, because postValue
     * delivers the new selection later on the main thread. Colour lists keep a vertical scroll bar
     * and opacity lists hide it.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.background_border_viewing_options_background_color_button -> {
                    mRecyclerView.adapter = viewingOptionsViewModel.mViewingOptionsBackgroundColorsAdapter
                    viewingOptionsViewModel.selectedBackgroundBorderViewingOption.postValue(ViewingOptionsViewModel.BackgroundBorderOption.BACKGROUND_COLOR)
                    mRecyclerView.isVerticalScrollBarEnabled = true
                }
                R.id.background_border_viewing_options_background_opacity_button -> {
                    mRecyclerView.adapter = viewingOptionsViewModel.mViewingOptionsBackgroundOpacityAdapter
                    viewingOptionsViewModel.selectedBackgroundBorderViewingOption.postValue(ViewingOptionsViewModel.BackgroundBorderOption.BACKGROUND_OPACITY)
                    mRecyclerView.isVerticalScrollBarEnabled = false
                }
                R.id.background_border_viewing_options_border_color_button -> {
                    mRecyclerView.adapter = viewingOptionsViewModel.mViewingOptionsBorderColorsAdapter
                    viewingOptionsViewModel.selectedBackgroundBorderViewingOption.postValue(ViewingOptionsViewModel.BackgroundBorderOption.BORDER_COLOR)
                    mRecyclerView.isVerticalScrollBarEnabled = true
                }
                R.id.background_border_viewing_options_border_opacity_button -> {
                    mRecyclerView.adapter = viewingOptionsViewModel.mViewingOptionsBorderOpacityAdapter
                    viewingOptionsViewModel.selectedBackgroundBorderViewingOption.postValue(ViewingOptionsViewModel.BackgroundBorderOption.BORDER_OPACITY)
                    mRecyclerView.isVerticalScrollBarEnabled = false
                }
            }
        }
    }

    /**
     * Sets the title on the frame state before handing it to the host bridge, so the state that is
     * loaded already carries it.
     */
    private fun setupFrameState() {
        frameState = ViewingOptionsPageManager.hostBridge?.viewingOptionsFrameState
        frameState.navBarState.title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.viewing_options)
        ModuleManager.getHostBridge().loadFrameState(frameState)
    }

    /**
     * Called through restoreDefaultListener. Setting the adapter again for the current option
     * makes the list lay out its rows again from the restored values. A null selection changes
     * nothing.
     */
    override fun defaultRestored() {
        when (viewingOptionsViewModel.selectedBackgroundBorderViewingOption.value) {
            ViewingOptionsViewModel.BackgroundBorderOption.BACKGROUND_COLOR -> {
                mRecyclerView.adapter = viewingOptionsViewModel.mViewingOptionsBackgroundColorsAdapter
            }
            ViewingOptionsViewModel.BackgroundBorderOption.BACKGROUND_OPACITY -> {
                mRecyclerView.adapter = viewingOptionsViewModel.mViewingOptionsBackgroundOpacityAdapter
            }
            ViewingOptionsViewModel.BackgroundBorderOption.BORDER_COLOR -> {
                mRecyclerView.adapter = viewingOptionsViewModel.mViewingOptionsBorderColorsAdapter
            }
            ViewingOptionsViewModel.BackgroundBorderOption.BORDER_OPACITY -> {
                mRecyclerView.adapter = viewingOptionsViewModel.mViewingOptionsBorderOpacityAdapter
            }
            else -> {}
        }
    }
}
