/*
 * Builds a banner view from an InfoBannerContent passed as a Serializable argument. onCreateView
 * picks the portrait or landscape layout from the content's style, copies its message, button text
 * and colour into a new view model, attaches any stored result listener and binds the view model
 * to the layout. The content's unique id is kept for getUniqueId.
 */
package com.obratia.bravialounge.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.obratia.bravialounge.R;
import com.obratia.bravialounge.data.InfoBannerContent;
import com.obratia.bravialounge.listeners.InfoBannerResultListener;
import com.obratia.bravialounge.viewmodels.InfoBannerFragmentViewModel;

public class InfoBannerFragment extends Fragment
{
    public static String INFO_BANNER_TAG = "INFO_BANNER_TAG";
    public static String INFO_BANNER_CONTENT = "INFO_BANNER_CONTENT";

    /**
     * Created in onCreateView; which layout it wraps depends on the banner style.
     */
    ViewDataBinding mFragmentInfoBannerBinding;
    InfoBannerFragmentViewModel mViewModel;

    //store a result listener for the button, then associate to the view model when created
    InfoBannerResultListener mInfoBannerResultListener;

    /**
     * Stays 0 until onCreateView reads content, so getUniqueId before that, or without content,
     * returns 0.
     */
    private int mUniqueId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // A new view model for each view creation, so values from an earlier view do not carry
        // over.
        mViewModel = new InfoBannerFragmentViewModel();

        if (getArguments() != null)
        {
            InfoBannerContent content = (InfoBannerContent) getArguments().getSerializable(INFO_BANNER_CONTENT);
            if (content != null)
            {
                mUniqueId = content.getUniqueId();

                // STYLE_PORTRAIT and STYLE_LANDSCAPE each inflate their own layout; the view model
                // is the same for both.
                switch (content.getInfoBannerStyle())
                {
                    case STYLE_PORTRAIT:
                        mFragmentInfoBannerBinding = DataBindingUtil.inflate(inflater, R.layout.info_banner_portrait, container, false);
                        break;
                    case STYLE_LANDSCAPE:
                        mFragmentInfoBannerBinding = DataBindingUtil.inflate(inflater, R.layout.info_banner_landscape, container, false);
                        break;
                }

                mViewModel.setInfoBannerMessage(content.getInfoBannerMessage());
                mViewModel.setInfoBannerButtonText(content.getInfoBannerButtonText());
                mViewModel.setInfoBannerBackgroundColor(content.getInfoBannerColor());
            }
        }

        //if provided a listener, make sure the view model is associated to it.
        if (mInfoBannerResultListener != null)
        {
            // Only a listener stored before onCreateView reaches this view model; one set later is
            // kept and applied at the next view creation.
            mViewModel.setInfoBannerResultListener(mInfoBannerResultListener);
        }

        // binding variable id of the view model
        mFragmentInfoBannerBinding.setVariable(726, mViewModel);
        // Ties binding updates to this fragment's lifecycle.
        mFragmentInfoBannerBinding.setLifecycleOwner(this);
        return mFragmentInfoBannerBinding.getRoot();
    }

    /**
     * Stores the listener only; the current view model is not updated.
     */
    public void setInfoBannerResultListener(InfoBannerResultListener infoBannerResultListener)
    {
        mInfoBannerResultListener = infoBannerResultListener;
    }

    public int getUniqueId()
    {
        return mUniqueId;
    }
}
