/*
 * Thumbs-up and thumbs-down menu for one product. The rank is -1 for none, 0 for disliked and 1
 * for liked, and each value has its own nav icon. onCreate builds a dynamic menu config whose
 * click closes the sub fragments, and onResume pushes it to the host. onCreateView builds the view
 * model and loads the current ranking for the product id from the arguments. onClick toggles the
 * rank locally, swaps the icon, fetches the ranking again and, if it differs, sends the local
 * value through updateContentRanking. The menu then closes through a back press.
 */
package com.obratia.core_ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.obratia.core.SessionManager;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.R;
import com.obratia.core_ui.data.DynamicMenuConfig;
import com.obratia.core_ui.databinding.ContentRankingMenuBinding;
import com.obratia.core_ui.viewmodels.ContentRankingMenuViewModel;
import com.obratia.networking.Logger;
import com.obratia.networking.data.ContentRanking;

public class ContentRankingMenuFragment extends SubFragment implements View.OnClickListener {

    private final String TAG = ContentRankingMenuFragment.class.getSimpleName();

    public static final String CONTENT_RANKING_PARENT_PRODUCT_ID = "CONTENT_RANKING_PARENT_PRODUCT_ID";

    protected ContentRankingMenuViewModel mViewModel;

    /**
     * Stays 0 when there are no arguments, and onClick still sends requests with that value.
     */
    protected int mParentProductId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDynamicMenuConfig = new DynamicMenuConfig();

        DynamicMenuConfig configInUse = ModuleManager.getHostBridge().getDynamicMenuConfig();
        // Reuses the host's current nav icon when it has one; otherwise it falls back to the
        // outline thumbs-up icon.
        if(configInUse != null && configInUse.getNavIcon() != null) {
            mDynamicMenuConfig.setNavIcon(configInUse.getNavIcon());
        }else{
            mDynamicMenuConfig.setNavIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_thumbs_up_line, null));
        }
        mDynamicMenuConfig.setOnClick(() -> ModuleManager.getHostBridge().closeSubFragments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view model is created once and reused when the view is recreated, so the local rank
        // survives.
        if(mViewModel == null){
            mViewModel = new ContentRankingMenuViewModel(this);

            mViewModel.setLikedFilledIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_thumbs_up_filled, null));
            mViewModel.setLikedOutlineIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_thumbs_up_line, null));

            mViewModel.setDislikedFilledIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_thumbs_down_filled, null));
            mViewModel.setDislikedOutlineIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_thumbs_down_line, null));

        }

        ContentRankingMenuBinding bindings = DataBindingUtil.inflate(inflater, R.layout.content_ranking_menu, container, false);
        bindings.setViewModel(mViewModel);

        if(getArguments() != null) {
            // The argument is unboxed from an Integer, so it has to be stored under this key
            // whenever arguments exist.
            mParentProductId = (Integer) getArguments().getSerializable(CONTENT_RANKING_PARENT_PRODUCT_ID);

            // A negative id skips the fetch, and the rank stays at the view model's initial value.
            if(mParentProductId > -1) {
                ModuleManager.getHostBridge().getUserDataManager().getContentRankingRequest(mParentProductId, new SessionManager.ContentResponse<ContentRanking>() {
                    @Override
                    public void onUpdate(ContentRanking content, SessionManager.RequestType requestType) {
                        // Not used
                    }

                    @Override
                    public void onSuccess(ContentRanking content, SessionManager.RequestType requestType) {
                        mViewModel.setContentRank(content.getContentRanking());
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String error, int code, Exception e, SessionManager.RequestType requestType) {
                        // A failed fetch is shown as no ranking.
                        mViewModel.setContentRank(-1);
                    }
                });
            }
        }

        return bindings.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        ModuleManager.getHostBridge().updateDynamicMenuConfig(mDynamicMenuConfig);
    }

    @Override
    public void onClick(View v) {
        int resourceId = v.getId();
        // Each button toggles its own value. Like goes from 1 to -1 and from anything else to 1;
        // dislike goes from 0 to -1 and from anything else to 0. For example, with rank 0, like
        // sets 1.
        if(resourceId == R.id.content_ranking_like_button){
            if(mViewModel.getContentRank() == 1){
                mViewModel.setContentRank(-1); // Unlike
            }else{
                mViewModel.setContentRank(1);
            }
        }else if(resourceId == R.id.content_ranking_dislike_button){
            if(mViewModel.getContentRank() == 0){
                mViewModel.setContentRank(-1); // Undislke
            }else{
                mViewModel.setContentRank(0);
            }
        }

        // Maps the new rank to the nav icon: -1 outline up, 0 filled down, 1 filled up.
        switch(mViewModel.getContentRank()){
            case -1:{
                mDynamicMenuConfig.setNavIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_thumbs_up_line, null));
                break;
            }
            case 0:{
                mDynamicMenuConfig.setNavIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_thumbs_down_filled, null));
                break;
            }
            case 1:{
                mDynamicMenuConfig.setNavIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_thumbs_up_filled, null));
                break;
            }
        }
        ModuleManager.getHostBridge().updateDynamicMenuConfig(mDynamicMenuConfig);

        // Fetches the stored ranking so that updateContentRanking sends a request only when it
        // differs from the local one.
        ModuleManager.getHostBridge().getUserDataManager().getContentRankingRequest(mParentProductId, new SessionManager.ContentResponse<ContentRanking>() {
            @Override
            public void onUpdate(ContentRanking content, SessionManager.RequestType requestType) {
                // Not used
            }

            @Override
            public void onSuccess(ContentRanking content, SessionManager.RequestType requestType) {
                updateContentRanking(content.getContentRanking());
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String error, int code, Exception e, SessionManager.RequestType requestType) {
                updateContentRanking(-1);
            }
        });

        // The back press happens right after the request starts, without waiting for it; the
        // callbacks still reach the view model through the field.
        Activity activity = getActivity();
        if(activity == null) return;
        activity.onBackPressed();
    }


    @Override
    public boolean removeSelfFromBackStack() {
        Activity activity = getActivity();
        // With no activity, falls back to SubFragment's removal; otherwise it closes through a
        // back press and reports the event as handled.
        if(activity == null) return super.removeSelfFromBackStack();
        activity.onBackPressed();
        return true;
    }

    private void updateContentRanking(int updateValue){
        // Sends the local rank, not updateValue. For example, stored 1 and local -1 sends -1;
        // stored and local both 1 sends nothing. On success nothing happens, and on failure the
        // error is only logged.
        if(mViewModel.getContentRank() != updateValue){
            ModuleManager.getHostBridge().getUserDataManager().setContentRankingRequest(mParentProductId, mViewModel.getContentRank(), new SessionManager.ContentResponse<Boolean>(){

                @Override
                public void onUpdate(Boolean content, SessionManager.RequestType requestType) {
                    // Not used
                }

                @Override
                public void onSuccess(Boolean content, SessionManager.RequestType requestType) {

                }

                @Override
                public void onFailure(SessionManager.ErrorType errorType, String error, int code, Exception e, SessionManager.RequestType requestType) {
                    Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(errorType, error, code, e, requestType ));
                }
            });
        }
    }
}
