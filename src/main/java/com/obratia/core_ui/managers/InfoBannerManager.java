/*
 * Shows one info banner fragment at a time in a given container, and stamps each banner's content
 * with this manager's random id so closing removes only its own banners. Opening closes any open
 * banner first. It then adds the new one to the back stack with slide animations and, if the
 * content has a duration, schedules an automatic close. Transactions are skipped once the fragment
 * manager has saved its state.
 */
package com.obratia.core_ui.managers;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.conviva.utils.Random;
import com.obratia.core_ui.R;
import com.obratia.core_ui.data.InfoBannerContent;
import com.obratia.core_ui.fragments.InfoBannerFragment;
import com.obratia.core_ui.listeners.InfoBannerResultListener;
import com.obratia.core_ui.utility.InfoBannerUtility;

/*
This Info Banner manager is used to open/close info banners
 */
@SuppressWarnings("unused")
public class InfoBannerManager {

    private final String INFO_BANNER_TAG = "INFO_BANNER_TAG";
    private FragmentManager mFragmentManager;
    /**
     * Bound to the constructing thread's looper; holds the pending auto-close.
     */
    private Handler mCloseBannerHandler = new Handler();
    private int mUniqueId;
    /**
     * Set only after a banner is really added, and cleared only when a matching fragment is
     * removed.
     */
    private boolean mInfoBannerOpen;
    private int mContainerId;

    public InfoBannerManager(FragmentManager manager, int containerId){
        mUniqueId = Random.integer32();
        this.mFragmentManager = manager;
        this.mContainerId = containerId;
    }

    public int getUniqueId(){
        return mUniqueId;
    }

    public boolean isInfoBannerOpen() {
        return mInfoBannerOpen;
    }

    /*
    closes the info banner opened by this manager, matched by its unique id
     */
    public void closeInfoBanner(){
        FragmentManager fragmentManager = mFragmentManager;
        if(!mInfoBannerOpen){
            return;
        }

        // Cancels any pending auto-close so an earlier banner's timer cannot close a later banner.
        mCloseBannerHandler.removeCallbacksAndMessages(null);

        for(Fragment fragment : fragmentManager.getFragments()){
            if(fragment instanceof InfoBannerFragment){
                int uId = ((InfoBannerFragment) fragment).getUniqueId();
                // If state is saved, the banner stays and the open flag remains true, so a later
                // call can retry.
                if(uId == getUniqueId() && !fragmentManager.isStateSaved()){
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.remove(fragment);
                    // Runs synchronously, so the banner is gone before a following open adds a new
                    // one.
                    fragmentTransaction.commitNowAllowingStateLoss();

                    mInfoBannerOpen = false;
                }
            }
        }
    }


    /*
    opens an info banner fragment, based on the containerId
     */
    public void openInfoBanner(InfoBannerContent content, InfoBannerResultListener resultListener){
        FragmentManager fragmentManager = mFragmentManager;
        if(mInfoBannerOpen){
            closeInfoBanner();
        }

        //used so that multiple info banners are not open at once
        content.setUniqueId(mUniqueId);

        Bundle bundle = new Bundle();
        bundle.putSerializable(InfoBannerUtility.INFO_BANNER_CONTENT, content);

        InfoBannerFragment fragment = new InfoBannerFragment();
        fragment.setArguments(bundle);
        fragment.setInfoBannerResultListener(resultListener);

        //if state is saved, we should not open/close a banner. it will throw an exception
        if(!fragmentManager.isStateSaved()){
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_bottom);
            fragmentTransaction.add(mContainerId, fragment, INFO_BANNER_TAG);
            fragmentTransaction.addToBackStack(INFO_BANNER_TAG).commit();
            fragmentManager.executePendingTransactions();

            mInfoBannerOpen = true;
        }

        // Duration is read as milliseconds, e.g. 5000 closes after five seconds; a null duration
        // leaves the banner open until closeInfoBanner is called.
        if(content.getDuration() != null){
            mCloseBannerHandler.postDelayed(() -> closeInfoBanner(), content.getDuration().intValue());
        }
    }

}
