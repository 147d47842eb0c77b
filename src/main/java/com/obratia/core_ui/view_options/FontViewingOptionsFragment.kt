/*
 * Shows one RecyclerView listing the choices for whichever font option category is selected:
 * color, size, effect, opacity or family. The adapters and the current category live in the
 * activity-scoped view model, so this fragment only decides which adapter is attached. It
 * registers itself with the view model as the font click listener and as the restore-default
 * listener. A category click swaps the adapter and posts the new category. A restore reattaches
 * the adapter that matches the stored category. Both callbacks touch mRecyclerView, so they must
 * not run before onCreateView has assigned it.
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

class FontViewingOptionsFragment : BaseFragment(),
    View.OnClickListener,
    OnDefaultRestoredListener {

    /**
     * Scoped to the hosting activity, so the selected category and the adapters outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    private val viewingOptionsViewModel : ViewingOptionsViewModel by activityViewModels()
    /**
     * Assigned only in onCreateView; onClick or defaultRestored arriving earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerView : RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_font_viewing_options, container, false)
        binding.setVariable(BR.viewModel, viewingOptionsViewModel)
        binding.executePendingBindings()
        // A lifecycle owner lets LiveData-bound expressions in the layout refresh while this
        // fragment is active.
        binding.lifecycleOwner = this

        // The view model keeps references to this fragment, so font button clicks and default
        // restores are routed back to onClick and defaultRestored.
        viewingOptionsViewModel.setFontOnClickListener(this)
        viewingOptionsViewModel.restoreDefaultListener = this

        mRecyclerView = binding.root.findViewById(R.id.font_viewing_options_recyclerview)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        // Reattaches the adapter for the stored category, so a view recreated with SIZE selected
        // shows the sizes list again. A null or unlisted value leaves the list with no adapter.
        when(viewingOptionsViewModel.selectedFontViewingOption.value)
        {
            ViewingOptionsViewModel.FontViewingOption.COLOR -> mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsColorAdapter
            ViewingOptionsViewModel.FontViewingOption.SIZE -> mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsFontSizesAdapter
            ViewingOptionsViewModel.FontViewingOption.EFFECT -> mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsEdgeStylesAdapter
            ViewingOptionsViewModel.FontViewingOption.OPACITY -> mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsOpacitiesAdapter
            ViewingOptionsViewModel.FontViewingOption.FAMILY -> mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsFamiliesAdapter
            else -> {
                /* Do nothing */
            }
        }

        // Without an item animator, row changes such as a new selection are redrawn at once, with
        // no default change animation.
        mRecyclerView.itemAnimator = null

        setupFrameState()

        return binding.root
    }

    private fun setupFrameState(){
        // The `!!` throws if the host bridge has not been set; the frame state it provides is
        // assigned to the inherited frameState.
        frameState = ViewingOptionsPageManager.hostBridge!!.viewingOptionsFrameState
        // The title is set before loadFrameState, so the host receives the frame state with the
        // viewing options title already in it.
        frameState.navBarState.title = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.viewing_options)
        ModuleManager.getHostBridge().loadFrameState(frameState)
    }

    /**
     * The adapter swap happens at once, but postValue only queues the category update for the main
     * thread. A read of selectedFontViewingOption.value right after this call may still see the
     * old category. The scroll bar is on for color, size and family and off for effect and
     * opacity. A null view or any other id changes nothing.
     */
    override fun onClick(v: View?) {
        v?.let{
            when{
                v.id == R.id.font_viewing_options_color_button -> {
                    mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsColorAdapter
                    viewingOptionsViewModel.selectedFontViewingOption.postValue(ViewingOptionsViewModel.FontViewingOption.COLOR)
                    @Suppress("deprecation")
                    mRecyclerView.isVerticalScrollBarEnabled = true
                }
                v.id ==  R.id.font_viewing_options_size_button -> {
                    mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsFontSizesAdapter
                    viewingOptionsViewModel.selectedFontViewingOption.postValue(ViewingOptionsViewModel.FontViewingOption.SIZE)
                    @Suppress("deprecation")
                    mRecyclerView.isVerticalScrollBarEnabled = true
                }
                v.id ==  R.id.font_viewing_options_effect_button -> {
                    mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsEdgeStylesAdapter
                    viewingOptionsViewModel.selectedFontViewingOption.postValue(ViewingOptionsViewModel.FontViewingOption.EFFECT)
                    @Suppress("deprecation")
                    mRecyclerView.isVerticalScrollBarEnabled = false
                }
                v.id ==  R.id.font_viewing_options_opacity_button -> {
                    mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsOpacitiesAdapter
                    viewingOptionsViewModel.selectedFontViewingOption.postValue(ViewingOptionsViewModel.FontViewingOption.OPACITY)
                    @Suppress("deprecation")
                    mRecyclerView.isVerticalScrollBarEnabled = false
                }
                (v.id ==  R.id.font_viewing_options_font_family_button) -> {
                    mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsFamiliesAdapter
                    viewingOptionsViewModel.selectedFontViewingOption.postValue(ViewingOptionsViewModel.FontViewingOption.FAMILY)
                    @Suppress("deprecation")
                    mRecyclerView.isVerticalScrollBarEnabled = true
                }
            }
        }
    }

    /**
     * Reassigning the adapter, even the same one, makes the RecyclerView rebind every row, so the
     * list shows the restored defaults.
     */
    override fun defaultRestored() {
        when(viewingOptionsViewModel.selectedFontViewingOption.value)
        {
            ViewingOptionsViewModel.FontViewingOption.COLOR -> mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsColorAdapter
            ViewingOptionsViewModel.FontViewingOption.SIZE -> mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsFontSizesAdapter
            ViewingOptionsViewModel.FontViewingOption.EFFECT -> mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsEdgeStylesAdapter
            ViewingOptionsViewModel.FontViewingOption.OPACITY -> mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsOpacitiesAdapter
            ViewingOptionsViewModel.FontViewingOption.FAMILY -> mRecyclerView.adapter = viewingOptionsViewModel.mFontViewingOptionsFamiliesAdapter
            else -> {
                /* Do nothing */
            }
        }
    }
}
