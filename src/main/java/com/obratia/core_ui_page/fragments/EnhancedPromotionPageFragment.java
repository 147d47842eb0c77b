package com.obratia.core_ui_page.fragments;

import androidx.fragment.app.Fragment;

import com.obratia.core.data.Pages.Page;
import com.obratia.core_ui_page.ModuleManagerPageUI;

/**
 * @brief Page fragment for displaying pages with an associated parent page that should be displayed
 * as a single "promotion" page.
 *
 */
public class EnhancedPromotionPageFragment extends PageFragment {

    /**
     * Flag indicating whether or not this fragment is a child promotion page.
     */
    protected boolean mIsChildPage = false;

    /**
     * Gets whether or not this page is a child promotion page and should be displayed as a single
     * promotion page when navigating to a child promotion page.
     * @return True if this page is a child promotion page, or false otherwise.
     */
    public boolean isChildPage() {
        return mIsChildPage;
    }

    /**
     * Sets whether or not this page is a child promotion page and should be displayed as a single
     * promotion page when navigating to a child promotion page.
     *
     * @param childPage True if this page is a child promotion page, or false otherwise.
     */
    public void setIsChildPage(boolean childPage) {
        mIsChildPage = childPage;
    }

    /********************************************************/
    /************** PageFragment Setup Methods **************/
    /*******************************************************/

    /**
     * Sets the content page displayed in this page fragment.
     *
     * @param page Page to display in this page fragment.
     */
    @Override
    protected void setPage(Page page) {
        if (page != null) {

            // The fragment on top of the back stack when the page is set is taken as the parent.
            // If it is a promotion page, this page becomes its child.
            Fragment currentFragment = ModuleManagerPageUI.getHostBridge().getTopBackstackFragment();

            if (currentFragment instanceof EnhancedPromotionPageFragment) {

                EnhancedPromotionPageFragment parentPromotionPageFragment = (EnhancedPromotionPageFragment) currentFragment;

                // The page is marked first and the fragment flag is read back from it, so the two
                // always agree.
                page.setIsChildPage(true);

                setIsChildPage(page.isChildPage());

                // Set the title of this page to the title of the parent page
                setShouldUseParentPageTitle(true);
                // The parent's title is copied at this moment. A later change to the parent's
                // title is not picked up.
                mParentCategoryTitle = parentPromotionPageFragment.getTitle();
            }
        }

        // Runs last so the base setup sees the child flag and parent title set above. A null page
        // is still passed on.
        super.setPage(page);
    }

    /*******************************************************/
    /********************** Navigation *********************/
    /*******************************************************/

    /**
     * Prepare the fragment for navigating away from this page, and decide whether or not this fragment
     * should be removed from the back stack.
     *
     * @param fragment Fragment being navigated to next.
     */
    @Override
    public void prepareToNavigateAway(Fragment fragment) {
        super.prepareToNavigateAway(fragment);

        // Runs after super, so it can only switch removal on. Otherwise the value super chose
        // stays.
        if (mIsChildPage && fragment instanceof EnhancedPromotionPageFragment) {

            // only remove from back stack if this page is a child promotion page and is navigating to another promotion page
            setShouldRemoveFromBackstack(true);
        }
    }

}
