/*
 * Drives a premium title page item through pre-live, live and post-live phases by changing which
 * badges and buttons its adapters show. The view holder's bind compares the countdown and post
 * target times with the clock to set liveStreamState, and each real change of that state calls
 * refresh, which reconfigures the badge and button adapters that bind created and stored on the
 * model. The countdown's completion callback moves PRE to LIVE, and entering LIVE schedules a
 * timer that moves to POST at the post target time. Refresh reaches the adapters only through safe
 * calls, so a state change before bind creates them updates the button view models alone.
 */
package com.obratia.core_ui_page.viewmodels.pageitemviewmodels

import android.app.Activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.obratia.core.data.Badge
import com.obratia.core.data.PageItems.PremiumTitlePageItem
import com.obratia.core.data.Pages.Page
import com.obratia.core.data.buttons.Button.ActionType.LIVE_LINK
import com.obratia.core.utility.Constants.LiveStreamState
import com.obratia.core_ui.BR
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui.R
import com.obratia.core_ui.adapters.BadgeAdapter
import com.obratia.core_ui.utility.StringManager
import com.obratia.core_ui.viewmodels.ButtonViewModel
import com.obratia.core_ui_page.adapters.PageAdapter
import com.obratia.core_ui_page.databinding.PageItemLivePremiumTitleBinding

import java.util.Date
import java.util.Timer
import kotlin.concurrent.timerTask

class LivePremiumTitlePageItemViewModel(pageItem: PremiumTitlePageItem, page: Page, index: Int):
    PremiumTitlePageItemViewModel(pageItem, page, index) {

    /**
     * Assigning the current value again does nothing; only a real change calls refresh, so
     * repeated binds in the same state do not rebuild the adapters.
     */
    var liveStreamState: LiveStreamState = LiveStreamState.UNKNOWN
        set(value) {
            val isUpdate = field != value
            field = value

            if (isUpdate) {
                refresh(null, 0L)
            }
        }

    init {
       // Each button gets a view model holding its list position, which onFocus and onClick use as
       // an index into this list. The state is still UNKNOWN here, so LIVE_LINK buttons always
       // start with displayIcon true.
       buttonViewModels = buttons.mapIndexed { index, button ->
            ButtonViewModel(button).apply {
                if (button.actionType == LIVE_LINK) {
                    imageResourceId = R.drawable.live_circle
                    displayIcon = liveStreamState != LiveStreamState.POST
                    badges = listOf(Badge(ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.live_now), Badge.Type.Live).apply {
                        backgroundResourceId = R.color.black_100
                        textColorResourceId = R.color.white
                    })
                }
                this.index = index
            }
        }
    }

    /**
     * Position must be a valid index into buttonViewModels.
     */
    override fun onFocus(hasFocus: Boolean, position: Int, onFocusComplete: OnFocusComplete?) {
        super.onFocus(hasFocus, position, onFocusComplete)
        buttonViewModels[position].onFocus(hasFocus)
    }

    /**
     * Hands the click to the button at position without calling super.
     */
    override fun onClick(activity: Activity?, position: Int, onFocusComplete: OnFocusComplete?) {
        buttonViewModels[position].onClick()
    }

    /**
     * Both parameters are ignored; the result depends on liveStreamState alone.
     */
    override fun refresh(pageAdapter: PageAdapter?, lastProgressUpdate: Long) {
        when (liveStreamState) {
            LiveStreamState.UNKNOWN -> {

            }
            LiveStreamState.LIVE -> {
                setIsCountDownTimerVisible(false)
                badgeAdapter?.setItems(badges,listOf( Badge.Type.Live, Badge.Type.Video, Badge.Type.Audio))

                buttonViewModels.forEach {
                    if (it.button.actionType == LIVE_LINK) {
                        it.displayIcon = true
                        it.text = it.button.text
                    }
                }

                (pageItem as? PremiumTitlePageItem)?.apply {
                    // Date(targetTime) reads the value as epoch milliseconds; if that moment has
                    // already passed, Timer runs the task at once.
                    val targetTime = postTarget.targetTime
                    if (targetTime != null) {
                        // the post target is an absolute time, so schedule at that moment
                        Timer().schedule(timerTask {
                            // Runs on the timer's thread, so the setter's refresh also runs there.
                            liveStreamState = LiveStreamState.POST
                        }, Date(targetTime))
                    }
                }
                buttonAdapter?.setButtonViewModels(buttonViewModels)
            }
            // The Live badge and LIVE_LINK buttons are only filtered out of what the adapters
            // receive; the view models stay in the list, so a later LIVE can show them again.
            LiveStreamState.PRE -> {
                setIsCountDownTimerVisible(true)
                badgeAdapter?.setItems(
                    badges.filterNot { it.badgeType == Badge.Type.Live },
                    listOf(Badge.Type.Live, Badge.Type.Video, Badge.Type.Audio))
                buttonAdapter?.setButtonViewModels(buttonViewModels.filterNot { it.button.actionType == LIVE_LINK })
            }
            // LIVE_LINK buttons stay listed but lose their icon and take the post-watch label,
            // while the Live badge is hidden.
            LiveStreamState.POST -> {
                setIsCountDownTimerVisible(false)
                badgeAdapter?.setItems(
                    badges.filterNot { it.badgeType == Badge.Type.Live },
                    listOf(Badge.Type.Live, Badge.Type.Video, Badge.Type.Audio))
                buttonViewModels.forEach {
                    if (it.button.actionType == LIVE_LINK) {
                        it.displayIcon = false
                        it.text = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.post_watch_button)
                    }
                }
                buttonAdapter?.setButtonViewModels(buttonViewModels)
            }
            else -> {}
        }
    }

    class LivePremiumTitlePageItemViewHolder(binding: PageItemLivePremiumTitleBinding)
        : BaseCarouselPageItemViewHolder(binding.root) {

        private val mBinding: PageItemLivePremiumTitleBinding = binding

        /**
         * Acts only on a LivePremiumTitlePageItemViewModel; the adapters are created once and kept
         * on the model, so rebinding the same model reuses them.
         */
        override fun bind(config: BaseCarouselPageItemBindingConfig) {
            (config.pageItemViewModel as? LivePremiumTitlePageItemViewModel)?.let {
                val model = it
                mBinding.setVariable(BR.viewModel, config.pageItemViewModel)

                // Set timer strings
                mBinding.livePremiumTitleTimer.daysLabel = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.countdown_timer_days)
                mBinding.livePremiumTitleTimer.hoursLabel = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.countdown_timer_hours)
                mBinding.livePremiumTitleTimer.minutesLabel = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.countdown_timer_minutes)
                mBinding.livePremiumTitleTimer.secondsLabel = ModuleManager.getHostBridge().stringManager.getString(StringManager.ID.countdown_timer_seconds)

                config.pageItemViewModel.pageItem.countDownTarget.targetTime?.apply {
                    mBinding.livePremiumTitleTimer.setTargetDate(this, true)
                }

                if (model.badgeAdapter == null) {
                    model.badgeAdapter = BadgeAdapter(R.layout.animated_badge_view)
                }

                if (model.buttonAdapter == null) {
                    model.buttonAdapter = PageItemViewModel.BaseCarouselPageItemBindingConfig.createButtonAdapterFromConfig(config)
                }

                model.badgeAdapter?.let { adapter ->
                    mBinding.badgeRecyclerView.adapter = adapter
                    mBinding.badgeRecyclerView.layoutManager =  LinearLayoutManager(config.activity, LinearLayoutManager.HORIZONTAL, false)
                }

                model.buttonAdapter?.let {
                    mBinding.buttonAdapter.adapter = it
                }

                // The timer's targetTime, set from countDownTarget just above, picks the state.
                // Example: countdown at now plus 60 s and no post time gives PRE; after 60 s the
                // callback sets LIVE, which schedules POST if a post target exists.
                mBinding.livePremiumTitleTimer.targetTime?.let {
                    (model.pageItem as? PremiumTitlePageItem)?.apply {
                        val postTime = postTarget.targetTime
                        // A passed post time wins over the countdown, so an ended stream is never
                        // shown as PRE or LIVE.
                        if (postTime != null && System.currentTimeMillis() > postTime) {
                            model.liveStreamState = LiveStreamState.POST
                            mBinding.executePendingBindings()
                            // Returns from bind itself, which is why pending bindings are executed
                            // first.
                            return
                        }
                    }

                    // Strictly greater, so a countdown target equal to the current time counts as
                    // live.
                    if (it > System.currentTimeMillis()) {
                        model.liveStreamState = LiveStreamState.PRE
                        mBinding.livePremiumTitleTimer.onCountDownComplete = Runnable {
                            model.liveStreamState = LiveStreamState.LIVE
                        }
                    } else {
                        model.liveStreamState = LiveStreamState.LIVE
                    }
                } ?: run {
                    // need to refresh so that change the button image depending on the current state.
                    {
                        // Without a countdown target the state is not changed, so refresh is
                        // called directly to apply the state the model already holds.
                        config.pageItemViewModel.refresh(null, 0L)
                    }()
                }
                mBinding.executePendingBindings()
            }
        }
    }
}
