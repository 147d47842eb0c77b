/*
 * Holds one FrameState preset for the search page: top bar visible, back button shown, search-mode
 * nav bar and a fully visible main menu. The constructor applies the preset, and the getter
 * returns that same instance, so a caller's changes persist until initSearchFrameState sets those
 * four fields again.
 */
package com.obratia.core_ui_page.bridges;

import android.view.View;

import com.obratia.core_ui.FrameState;
import com.obratia.core_ui.NavBarState;
import com.obratia.core_ui.fragments.BaseFragment;

public class SearchPageBridge {
    protected FrameState mSearchFrameState = new FrameState();

    public SearchPageBridge() {
        initSearchFrameState();
    }

    public void initSearchFrameState() {
        mSearchFrameState.getNavBarState().setTopBarVisibility(View.VISIBLE);
        mSearchFrameState.getNavBarState().setBackButtonVisible(true);
        mSearchFrameState.getNavBarState().setNavBarType(NavBarState.NavBarType.SEARCH_MODE);
        mSearchFrameState.setMainMenuState(BaseFragment.MainMenuState.FULLY_VISIBLE);
    }

    public FrameState getSearchFrameState() {
        return mSearchFrameState;
    }
}
