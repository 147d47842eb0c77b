/*
 * Shows a details page whose layout, list type and data request all come from a DetailsPageConfig
 * passed in the fragment arguments. onCreate reads that config, and onCreateView wires the shared
 * view model's listeners and page callbacks, inflates a data-bound layout and attaches the adapter
 * to a grid or recycler view. onViewCreated then hands the layout's views to the view model. Page
 * data requested through constructPage comes back through the view model's runnables, which copy
 * the page into detailsPage and pass it to setPage. Clicks toggle the synopsis size and a content
 * ranking, and onDestroy sends that ranking for the parent product.
 */
package com.obratia.core_ui_page.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obratia.core.SessionManager
import com.obratia.core.data.Pages.Page
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui.utility.StringManager
import com.obratia.core_ui_page.BR
import com.obratia.core_ui_page.R
import com.obratia.core_ui_page.adapters.PageAdapter
import com.obratia.core_ui_page.data.DetailsPage
import com.obratia.core_ui_page.data.TopDetailsConfig
import com.obratia.core_ui_page.pageconfig.DetailsPageConfig
import com.obratia.core_ui_page.viewmodels.DetailsPageFragmentViewModel
import com.obratia.core_ui_page.viewmodels.TopDetailsViewModel
import com.obratia.core_ui_page.viewmodels.pageitemviewmodels.PageItemViewModel
import com.obratia.core_ui_page.views.PageItemDecoration
import com.obratia.networking.Logger

open class DetailsPageFragment : PageFragment() {

    /**
     * Log tag for the lifecycle and request messages; the synopsis click logs use their own tag.
     */
    private val tag = DetailsPageFragment::class.simpleName

    /**
     * Once constructPage sets this, later calls skip requestPageData and only log; nothing in this
     * class clears it.
     */
    protected var pageBeingConstructed = false

    /**
     * Starts as an empty DetailsPage, so setPage gets a page even when the view model holds a Page
     * of another type.
     */
    private var detailsPage = DetailsPage()

    /**
     * The same object is stored in mViewModel and bound to the layout as pageViewModel, so the
     * listeners and the bindings share one state.
     */
    protected var detailsPageFragmentViewModel = DetailsPageFragmentViewModel()

    /**
     * Assigned only in onCreate, and only when the argument is a DetailsPageConfig; onCreateView,
     * requestPageData and onDestroy all read it.
     */
    private lateinit var pageConfig: DetailsPageConfig

    protected var onFocusChangeListener: View.OnFocusChangeListener = View.OnFocusChangeListener { view, isFocused ->
        if (isFocused) {
            // mViewModel is set in onCreateView before this listener is handed to the view model,
            // so the non-null assertion holds for focus events from the bound views.
            mViewModel!!.focusedId = view.id
        }
    }

    protected var onClickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.see_more_button -> {
                Logger.protectedError("djpk", "see more click")
                // The flag is flipped first, and both the button text and the scroll view height
                // then follow its new value.
                detailsPageFragmentViewModel.detailsSectionViewModel.synposisExpanded = !detailsPageFragmentViewModel.detailsSectionViewModel.synposisExpanded
                if (detailsPageFragmentViewModel.detailsSectionViewModel.synposisExpanded) {
                    Logger.protectedError("djpk", "setting to see less text")
                    detailsPageFragmentViewModel.seeMoreText = detailsPage.seeLessText
                    activity?.let {
                        // The scroll view is looked up through the activity; if the layout has
                        // none, only the button text changes.
                        val scrollView = it.findViewById<View>(R.id.synopsis_scrollview)
                        if (scrollView != null) {
                            val layoutParams = scrollView.layoutParams
                            // The dimension is a float in pixels, and toInt drops the fraction, so
                            // 240.6 becomes 240.
                            layoutParams.height = it.resources.getDimension(R.dimen.genvid_synopsis_expanded_height).toInt()
                            scrollView.layoutParams = layoutParams
                        }
                    }
                } else {
                    Logger.protectedError("djpk", "setting to see more text")
                    detailsPageFragmentViewModel.seeMoreText = detailsPage.seeMoreText
                    activity?.let {
                        val scrollView = it.findViewById<View>(R.id.synopsis_scrollview)
                        if (scrollView != null) {
                            val layoutParams = scrollView.layoutParams
                            // Collapsing goes back to WRAP_CONTENT rather than a stored earlier
                            // height.
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            scrollView.layoutParams = layoutParams
                        }
                    }
                }
            }
            R.id.ranking_like_button -> {
                // Like toggles between 1 and -1, and any other value becomes 1; for example, 0
                // becomes 1, and a second press turns it to -1.
                if (detailsPageFragmentViewModel.contentRanking == 1) {
                    detailsPageFragmentViewModel.contentRanking = -1
                } else {
                    detailsPageFragmentViewModel.contentRanking = 1
                }
            }
            R.id.ranking_dislike_button -> {
                // Dislike toggles between 0 and -1 in the same way; for example, 1 becomes 0, and
                // a second press turns it to -1.
                if (detailsPageFragmentViewModel.contentRanking == 0) {
                    detailsPageFragmentViewModel.contentRanking = -1
                } else {
                    detailsPageFragmentViewModel.contentRanking = 0
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The config must be put into the arguments as a Serializable under ARG_PAGE_CONFIG before
        // the fragment is created.
        val tPageConfig = arguments?.getSerializable(ARG_PAGE_CONFIG)

        mIsQuickLinkPage = false

        // Only a DetailsPageConfig is accepted; for any other value or none, the method logs and
        // returns at once.
        if (tPageConfig is DetailsPageConfig) {
            pageConfig = tPageConfig
        } else {
            Logger.protectedError(tag, "onCreate() - Failed due to no config")
            return
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A layoutId of -1 means unset and is replaced with the details layout here.
        resourceLayoutId = pageConfig.layoutId

        if (resourceLayoutId == -1) {
            Logger.protectedError(tag, "onCreateView() - Failed due to no resource layout id, using default layout id")
            resourceLayoutId = R.layout.fragment_details_genvid
        }

        if (activity is AppCompatActivity) {
            // The adapter is created once and kept, so a recreated view reuses it;
            // setDestroyViews(false) is called on every pass.
            if (mPageAdapter == null) {
                mPageAdapter = PageAdapter((activity as AppCompatActivity?)!!, this)
            }

            mPageAdapter?.setDestroyViews(false)
        }

        // The wiring runs only on the first view creation, because mViewModel stays set after
        // that.
        if (mViewModel == null) {
            mViewModel = detailsPageFragmentViewModel
            detailsPageFragmentViewModel.setOnFocusChangeListener(onFocusChangeListener)
            detailsPageFragmentViewModel.setOnClickListener(onClickListener)
            detailsPageFragmentViewModel.setActivity(activity)
            detailsPageFragmentViewModel.setPageAdapter(mPageAdapter)
            // Each of the three runnables re-reads the page; if it is not a DetailsPage, the
            // previous detailsPage is passed to setPage again.
            detailsPageFragmentViewModel.setOnPageRecievedRunnable {
                if (detailsPageFragmentViewModel.page is DetailsPage) {
                    detailsPage = detailsPageFragmentViewModel.page as DetailsPage
                }
                setPage(detailsPage)
            }
            detailsPageFragmentViewModel.setOnPageItemsRecievedStartRunnable {
                if (detailsPageFragmentViewModel.page is DetailsPage) {
                    detailsPage = detailsPageFragmentViewModel.page as DetailsPage
                }
                setPage(detailsPage)
            }
            detailsPageFragmentViewModel.setOnPageItemsReceivedCompleteRunnable {
                if (detailsPageFragmentViewModel.page is DetailsPage) {
                    detailsPage = detailsPageFragmentViewModel.page as DetailsPage
                }
                setPage(detailsPage)
                // Decorations are added only once all page items have been received.
                addDecorationAndListeners()
            }
        }

        if (mTopDetailsViewModel == null && activity is AppCompatActivity) {
            // Without an AppCompatActivity this stays null, and null is then bound to
            // newTopDetailsViewModel.
            mTopDetailsViewModel = TopDetailsViewModel((activity as AppCompatActivity?)!!)
        }

        // The same click listener also serves the details section, unless that section already has
        // one.
        if (detailsPageFragmentViewModel.detailsSectionViewModel.onClickListener == null) {
            detailsPageFragmentViewModel.detailsSectionViewModel.onClickListener = onClickListener
        }

        setNavigationLink(pageConfig.navigationLink)

        if (mPageItems == null) {
            mPageItems = ArrayList()
        }

        // The root is inflated before the list view lookups, because those views are found inside
        // it.
        val root = createRootView(inflater, container)

        // UNKNOWN only logs, and any other value also leaves both list views unset, so no adapter
        // is attached.
        when (pageConfig.pageItemAdapterViewType) {
            DetailsPageConfig.PageItemAdapterViewType.VERTICAL_GRID_VIEW -> {
                mVerticalGridView = root!!.findViewById(R.id.page_grid_view)
                mVerticalGridView?.adapter = mPageAdapter
            }
            DetailsPageConfig.PageItemAdapterViewType.RECYCLER_VIEW -> {
                mRecyclerView = root!!.findViewById(R.id.page_recycler_view)
                // A vertical, non-reversed linear list.
                mRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                mRecyclerView?.adapter = mPageAdapter
            }
            DetailsPageConfig.PageItemAdapterViewType.UNKNOWN -> {
                Logger.protectedError(tag, "Grid type not set")
            }
            else -> {
            }
        }

        return root
    }

    override fun createRootView(inflater: LayoutInflater,
                                container: ViewGroup?): View? {
        // Negative ids fall back to the generic page layout; onCreateView has already replaced -1,
        // so this covers other negative values.
        val pageLayoutId = if (resourceLayoutId >= 0) resourceLayoutId else R.layout.fragment_page
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                pageLayoutId,
                container,
                false)
        // setVariable returns false when the layout has no such variable, so a layout can leave
        // out any of these three bindings.
        binding.setVariable(BR.pageViewModel, detailsPageFragmentViewModel)
        binding.setVariable(BR.newTopDetailsViewModel, mTopDetailsViewModel)
        binding.setVariable(BR.detailsSectionViewModel, detailsPageFragmentViewModel.detailsSectionViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The references are cleared first so each pass binds the views of the current layout.
        activity?.let {
            detailsPageFragmentViewModel.buttonRecyclerView = null
            detailsPageFragmentViewModel.detailsSectionViewModel.badgeRecyclerView = null
            detailsPageFragmentViewModel.detailsSectionViewModel.countDownTimerView = null
            detailsPageFragmentViewModel.promoBadgeRecyclerView = null
            detailsPageFragmentViewModel.nestedScrollView = null

            if (detailsPageFragmentViewModel.buttonRecyclerView == null) {
                detailsPageFragmentViewModel.buttonRecyclerView = it.findViewById<RecyclerView>(R.id.details_button_recycler_view)
            }

            if (detailsPageFragmentViewModel.detailsSectionViewModel.badgeRecyclerView == null) {
                detailsPageFragmentViewModel.detailsSectionViewModel.badgeRecyclerView = it.findViewById<RecyclerView>(R.id.info_badge_recycler_view)
            }

            if (detailsPageFragmentViewModel.detailsSectionViewModel.countDownTimerView == null) {
                detailsPageFragmentViewModel.detailsSectionViewModel.countDownTimerView = it.findViewById(R.id.details_timer)

                detailsPageFragmentViewModel.detailsSectionViewModel.countDownTimerView?.apply {
                    // The countdown unit labels come from the host's string manager, so they
                    // follow its strings rather than this module's resources.
                    val stringManager = ModuleManager.getHostBridge().stringManager

                    daysLabel = stringManager.getString(StringManager.ID.countdown_timer_days)
                    hoursLabel = stringManager.getString(StringManager.ID.countdown_timer_hours)
                    minutesLabel = stringManager.getString(StringManager.ID.countdown_timer_minutes)
                    secondsLabel = stringManager.getString(StringManager.ID.countdown_timer_seconds)
                }
            }

            if (detailsPageFragmentViewModel.promoBadgeRecyclerView == null) {
                detailsPageFragmentViewModel.promoBadgeRecyclerView = it.findViewById<RecyclerView>(R.id.promo_badge_recycler_view)
            }

            if (detailsPageFragmentViewModel.nestedScrollView == null) {
                detailsPageFragmentViewModel.nestedScrollView = it.findViewById(R.id.details_scrollview)
            }

            if (detailsPageFragmentViewModel.buttonRecyclerView == null) {
                detailsPageFragmentViewModel.buttonRecyclerView = it.findViewById<RecyclerView>(R.id.details_button_recycler_view)
            }
        }

        // Each layout used here must contain see_more_button, or the non-null assertion throws.
        mFirstItemFocusUpView = view.findViewById(R.id.see_more_button)
        mFirstItemFocusUpView!!.requestFocus()
        // Keeps the recorded focus id in step with the focus that was just requested.
        mViewModel!!.focusedId = R.id.see_more_button
    }

    override fun onDestroy() {
        val userDataManager = ModuleManager.getHostBridge().userDataManager
        // The current contentRanking is sent as it stands, including -1, and both callbacks only
        // log.
        userDataManager.setContentRankingRequest(pageConfig.parentProductId,
                detailsPageFragmentViewModel.contentRanking,
                object : SessionManager.ContentResponse<Boolean> {
                    override fun onSuccess(responseObject: Boolean?, requestType: SessionManager.RequestType?) {
                        Logger.protectedLog(tag, "Ranking request sent for: " + pageConfig.parentProductId)
                    }

                    override fun onFailure(errorType: SessionManager.ErrorType?, failureMessage: String?, responseCode: Int, exception: Exception?, requestType: SessionManager.RequestType?) {
                        Logger.protectedLog(tag, "Ranking request failed for: " + pageConfig.parentProductId)
                    }
                })

        // The request is started before super.onDestroy, while pageConfig and the view model are
        // still available.
        super.onDestroy()
    }

    override fun requestPageContent() {
        // Content requests go through constructPage, so the in-progress guard applies.
        constructPage()
    }

    protected fun constructPage() {
        if (pageBeingConstructed) {
            Logger.protectedLog(tag, "pageSetupSequence() - Data already being requested")

        } else {
            pageBeingConstructed = true

            requestPageData()
        }
    }

    protected fun requestPageData() {
        // The config records whether its data was already requested; otherwise the results reach
        // the view model's listener and then its runnables.
        if (pageConfig.dataRequested) {
            Logger.protectedLog(tag, "requestPageData() - No need to request page data")

        } else {
            pageConfig.requestData(detailsPageFragmentViewModel.mDataListener, null)
        }
    }

    override fun onPageItemFocused(pageItemViewModel: PageItemViewModel?, position: Int, hasFocus: Boolean) {
        if (hasFocus) {
            // Focus on a list item clears the focused id to -1. The details section stays visible
            // unless the item is null or asks to hide it on focus.
            mViewModel!!.focusedId = -1
            detailsPageFragmentViewModel.detailsSectionViewModel.detailsSectionVisible = pageItemViewModel != null && !pageItemViewModel.isHideDetailsPageSectionOnFocus
        }

        super.onPageItemFocused(pageItemViewModel, position, hasFocus)
    }

    override fun addDecorationAndListeners() {
        // A new decoration is built on each call, but it is added only to a view that has none, so
        // repeated completion callbacks don't stack decorations.
        val pageItemDecoration = PageItemDecoration(mPageAdapter)

        if (mVerticalGridView != null && mVerticalGridView?.itemDecorationCount == 0) {
            mVerticalGridView?.addItemDecoration(pageItemDecoration)
        }

        if (mRecyclerView != null && mRecyclerView?.itemDecorationCount == 0) {
            mRecyclerView?.addItemDecoration(pageItemDecoration)
        }
    }

    override fun setDetailsConfig(config: TopDetailsConfig, index: Int, position: Int) {
        // Forwards the top details config along with the activity to the details section view
        // model.
        detailsPageFragmentViewModel.detailsSectionViewModel.setTopDetailsConfig(config,
                index,
                position,
                activity)
    }

    override fun setTopPageItem(page: Page) {
        // Override to prevent behavior of original method
    }

    companion object {

        /**
         * Argument key under which the DetailsPageConfig is read in onCreate.
         */
        @JvmField @Suppress("MemberVisibilityCanBePrivate")
        var ARG_PAGE_CONFIG = "ARG_PAGE_CONFIG"
    }
}
