/*
 * Shows an info banner built from an InfoBannerContent argument, choosing the layout by whether a
 * positive message is present. It binds an InfoBannerViewModel that carries the title, the
 * positive button text and the result listener, and keeps the content's unique id so callers can
 * tell banners apart.
 */
package com.obratia.core_ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;
import com.obratia.core_ui.data.InfoBannerContent;
import com.obratia.core_ui.listeners.InfoBannerResultListener;
import com.obratia.core_ui.utility.InfoBannerUtility;
import com.obratia.core_ui.viewmodels.InfoBannerViewModel;

public class InfoBannerFragment extends Fragment {

    private InfoBannerViewModel mViewModel;
    private InfoBannerResultListener mInfoBannerResultListener;
    private ViewDataBinding mInfoBannerBinding;

    /**
     * Stays 0 when the content gives no id.
     */
    private int mUniqueId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mViewModel = new InfoBannerViewModel();
        if(getArguments() != null) {
            InfoBannerContent infoBannerContent = (InfoBannerContent) getArguments().getSerializable(InfoBannerUtility.INFO_BANNER_CONTENT);
            if(infoBannerContent != null) {
                Integer uniqueId = infoBannerContent.getUniqueId();
                if(uniqueId != null) {
                    mUniqueId = uniqueId;
                }

                // A null positive message selects the success layout; any non-null message, even
                // an empty one, selects the failed layout.
                if(infoBannerContent.getPositiveMessage() == null) {
                    mInfoBannerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_banner_success, container, false);
                } else {
                    mInfoBannerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_banner_failed, container, false);
                }

                mViewModel.setTitleTextViewText(infoBannerContent.getTitle());

                mViewModel.setPositiveButtonText(infoBannerContent.getPositiveMessage());
            }
        }

        // The listener reaches the view model only if setInfoBannerResultListener was called
        // before the view is created; a later call is not passed on.
        if (mInfoBannerResultListener != null)
        {
            mViewModel.setInfoBannerResultListener(mInfoBannerResultListener);
        }

        mInfoBannerBinding.setVariable(com.obratia.core_ui.BR.viewModel, mViewModel);
        mInfoBannerBinding.setLifecycleOwner(this);
        return mInfoBannerBinding.getRoot();
    }

    public void setInfoBannerResultListener(@NonNull InfoBannerResultListener listener) {
        mInfoBannerResultListener = listener;
    }

    public int getUniqueId() {
        return mUniqueId;
    }
}
