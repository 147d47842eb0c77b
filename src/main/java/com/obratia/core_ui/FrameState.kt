/*
 * Holds mutable per-frame UI state: a nav bar configuration, the main menu state (GONE at start)
 * and a page id.
 */
package com.obratia.core_ui

import android.view.View
import com.obratia.core_ui.fragments.BaseFragment

class FrameState {
    var navBarState: NavBarState = NavBarState()
    var mainMenuState: BaseFragment.MainMenuState = BaseFragment.MainMenuState.GONE
    var pageId: String = ""

    /**
     * Each new instance shows the top bar and exit button, whatever NavBarState's own defaults
     * are.
     */
    init {
        navBarState.topBarVisibility = View.VISIBLE
        navBarState.isExitButtonVisible = true
    }
}
