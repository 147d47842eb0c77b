/*
 * Shows and hides one info banner fragment on behalf of this manager. openInfoBanner first closes
 * any banner it already has open. It then adds an InfoBannerFragment, carrying the content and
 * this manager's ID, to the fragment container with slide animations, puts it on the back stack
 * and records the entry ID. The banner's submit callback calls closeInfoBanner. closeInfoBanner
 * removes only fragments whose ID matches this manager's, either by popping back to the recorded
 * entry or by removing the fragment directly, and always clears the open flag.
 */
package com.obratia.bravialounge.managers;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.conviva.utils.Random;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.data.InfoBannerContent;
import com.obratia.bravialounge.fragments.InfoBannerFragment;
import com.obratia.bravialounge.listeners.InfoBannerResultListener;

/**
 * This class is responsible for managing a global state of the {@link InfoBannerFragment}.
 * A new info banner can be registered after creating an instance of this class.
 */
public class InfoBannerManager
{
    private boolean mInfoBannerOpen;
    /**
     * Random ID for each instance, stamped into the banner content, so closing affects only this
     * manager's banners and not others in the same FragmentManager.
     */
    private int mUniqueId = Random.integer32();
    /**
     * Stays -1 until the first open; after that it holds the ID that commit returned for the back
     * stack entry.
     */
    private int mBackStackId = -1;

    public int getUniqueId()
    {
        return mUniqueId;
    }

    public boolean isInfoBannerOpen()
    {
        return mInfoBannerOpen;
    }

    public void closeInfoBanner(FragmentManager fragmentManager)
    {
        for(Fragment fragment : fragmentManager.getFragments())
        {
            //close the info banner opened by this manager
            if(fragment instanceof InfoBannerFragment)
            {
                InfoBannerFragment infoBannerFragment = (InfoBannerFragment) fragment;
                if(infoBannerFragment.getUniqueId() == getUniqueId())
                {
                    // Popping the back stack is not allowed once state is saved, and without a
                    // recorded entry there is nothing to pop, so in both cases the fragment is
                    // removed directly.
                    if(fragmentManager.isStateSaved() || mBackStackId < 0)
                    {
                        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                    else
                    {
                        // The inclusive pop removes the banner's own entry and any entries added
                        // after it.
                        fragmentManager.popBackStack(mBackStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }
            }
        }
        // The flag is cleared also when the banner is gone already (popped with the back stack).
        mInfoBannerOpen = false;
    }

    public void openInfoBanner(String title, String description, int textcolorResId, InfoBannerContent.InfoBannerStyle style, FragmentManager fragmentManager, Context context)
    {
        if(isInfoBannerOpen())
        {
            closeInfoBanner(fragmentManager);
        }

        mInfoBannerOpen = true;

        Bundle bundle = new Bundle();
        InfoBannerContent infoBannerContent = new InfoBannerContent(title, description, context.getColor(textcolorResId), mUniqueId, style);
        bundle.putSerializable(InfoBannerFragment.INFO_BANNER_CONTENT, infoBannerContent);

        InfoBannerFragment infoBannerFragment = new InfoBannerFragment();
        infoBannerFragment.setArguments(bundle);
        infoBannerFragment.setInfoBannerResultListener(new InfoBannerResultListener()
        {
            @Override
            public void onSubmitClicked()
            {
                closeInfoBanner(fragmentManager);
            }
        });

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        transaction.add(R.id.fragment_container, infoBannerFragment, InfoBannerFragment.INFO_BANNER_TAG);
        mBackStackId = transaction.addToBackStack(InfoBannerFragment.INFO_BANNER_TAG).commitAllowingStateLoss();
    }
}
