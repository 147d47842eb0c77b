/*
 * Base fragment that keeps its own Context from onAttach and serves it from getContext until a
 * delayed main-thread task clears it, provided the fragment has no host by then. onCreate reads
 * the menu option from the arguments and pushes the fragment's FrameState to the host bridge. The
 * prime methods only set flags, and the next onResume with a host bridge consumes them by calling
 * the reload, refresh and return-to-home hooks. onResume also reloads the frame state, registers a
 * broadcast receiver and applies the current restriction state; onPause unregisters that receiver.
 * Subclasses override the empty hooks to react.
 */
package com.obratia.core_ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core_ui.FrameState;
import com.obratia.core_ui.ModuleManager;
import com.obratia.networking.Logger;
import com.obratia.networking.Utility;

import java.util.HashMap;

public class BaseFragment extends Fragment {
    public static final String TAG = BaseFragment.class.getSimpleName();
    public static final String NAV_BAR_CONFIG = "NAV_BAR_CONFIG";

    /**
     * Delay in milliseconds before onDelayedDestroy runs, counted from onDestroy.
     */
    public static final int DELAY_DESTROY_TIME = 3000;

    protected Context mContext;
    protected FrameState frameState = new FrameState();

    protected int mXperiaOrientation = 12;

    /**
     * These three flags are set only by the prime methods and are reset when onResume consumes
     * them.
     */
    protected boolean mRefreshPage = false;
    protected boolean mReturnToHome = false;
    protected boolean mReloadFragment = false;

    /**
     * Holds the REFRESH_PAGE extra only while receivedBroadcast runs; it is reset to false right
     * after the refresh.
     */
    protected boolean mRefresh = false;

    protected BroadcastReceiver mBroadcastReceiver;

    /**
     * Intent extra key requesting a page refresh
     */
    public static final String REFRESH_PAGE = "RefreshPage";

    public static final String ARG_MENU_OPTION = "MENU_OPTION";

    public enum MainMenuState {
        FULLY_VISIBLE,
        PAUSE_VISIBLE,
        GONE
    }

    protected int mMainMenuOption = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The Context is cleared on the main thread about DELAY_DESTROY_TIME ms (3000) after
        // destruction. Work that is still running when the fragment is destroyed can therefore
        // still call getContext() during that window.
        new Handler(Looper.getMainLooper()).postDelayed(this::onDelayedDestroy, DELAY_DESTROY_TIME);
    }

    /**
     * Runs on the main thread, posted from onDestroy. Overrides must
     * not touch views.
     */
    public void onDelayedDestroy() {
        // If the fragment was attached again during the delay, the Context set by the new onAttach
        // is kept.
        if (getHost() == null) {
            mContext = null;
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset first so that missing arguments, or arguments without the key, leave the option at
        // 0.
        mMainMenuOption = 0;
        Bundle bundle = getArguments();
        if(bundle == null){
            Logger.protectedError(TAG, "Arguments are null");
        }else{
            mMainMenuOption = bundle.getInt(ARG_MENU_OPTION, 0);
        }

        // Goes through getFrameState, so a subclass override decides which state is loaded.
        FrameState frameState = getFrameState();
        if (ModuleManager.getHostBridge() != null && frameState != null) {
            ModuleManager.getHostBridge().loadFrameState(frameState);
        }
    }

    @Override
    public Context getContext() {
        // Returns the field set in onAttach rather than the host's context, so a non-null value
        // stays available after detach until onDelayedDestroy clears it.
        return mContext;
    }

    public FrameState getFrameState() {
        return frameState;
    }

    public void setFrameState(FrameState frameState) {
        this.frameState = frameState;
    }


    public int getXperiaOrientation() {
        return mXperiaOrientation;
    }

    public void setXperiaOrientation(int xperiaOrientation) {
        // The value is stored and applied only when the host config check passes; otherwise the
        // call does nothing and the getter keeps returning the previous value.
        if (ModuleManager.getHostBridge().getConfig().isXperia()) {
            mXperiaOrientation = xperiaOrientation;
            requireActivity().setRequestedOrientation(mXperiaOrientation);
        }
    }

    public void handleFullScreen(boolean updateView) {
    }

    /**
     * General handling to be done for changing the avaialble options due to CarRestrictions
     *
     * @param restricted the new restriction values
     */
    public void handleRestrictions(boolean restricted) {
    }


    AppCompatActivity getMainActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a host bridge, none of the primed actions run and the receiver is not
        // registered. onPause's null check covers this, since onPause clears mBroadcastReceiver
        // after unregistering it.
        if (ModuleManager.getHostBridge() == null) {
            Logger.protectedError(TAG, "Current BaseFragment - " + this.getClass().getSimpleName() + " does not have a host bridge.");
            return;
        }

        // A reload clears any pending refresh, so refreshPage does not also run; a primed return
        // to home still runs afterwards.
        if (mReloadFragment) {
            mRefreshPage = false;
            mReloadFragment = false;
            reloadFragment();
        }

        if (mRefreshPage) {
            mRefreshPage = false;
            refreshPage();
        }
        if (mReturnToHome) {
            mReturnToHome = false;
            returnToHome();
        }

        // The frame state is reloaded and the host is told about the resumed page only while the
        // user-visible hint is true.
        if (getUserVisibleHint() && getFrameState() != null) {
            Logger.protectedLog(TAG, "Loading FrameState for fragment: " + this.getClass().getSimpleName());
            ModuleManager.getHostBridge().loadFrameState(getFrameState());
            ModuleManager.getHostBridge().onResumePage();
        }

        // A new receiver is created on every resume, and onPause drops it.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                receivedBroadcast(context, intent);
            }
        };

        // The filter's action is the host config's package name, so only broadcasts with that
        // action reach receivedBroadcast.
        requireContext().registerReceiver(mBroadcastReceiver, new IntentFilter(ModuleManager.getHostBridge().getConfig().getPackageName()));


        if (ModuleManager.getHostBridge().getCarRestrictionsManager() != null) {
            // The current restriction state is pushed on every resume, so the subclass hook always
            // starts from the live value.
            handleRestrictions(ModuleManager.getHostBridge().getCarRestrictionsManager().isRestricted());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBroadcastReceiver != null) {
            requireContext().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    public void receivedBroadcast(Context context, Intent intent) {
        // A missing extra reads as false, so no refresh runs.
        mRefresh = intent.getBooleanExtra(REFRESH_PAGE, false);
        if (mRefresh) {
            refreshPage();
            mRefresh = false;
        }
    }

    public void refreshPage() {

    }

    public void reloadFragment() {

    }

    public void returnToHome() {

    }

    public void primeRefreshPage() {
        mRefreshPage = true;
    }

    public void primeReturnToHome() {
        mReturnToHome = true;
    }

    public void primeReloadPage() {
        mReloadFragment = true;
    }

    public int getMainMenuOption() {
        return mMainMenuOption;
    }

    public void recordNavigationAnalyticsEvent(String pageName, HashMap<AnalyticsManager.EventKey, Object> recordables) {
        // Returns silently when there is no host bridge, no analytics manager, or an empty page
        // name.
        if (ModuleManager.getHostBridge() == null || ModuleManager.getHostBridge().getAnalyticsManager() == null) {
            return;
        }
        if (Utility.isEmptyOrNull(pageName)) {
            return;
        }
        if (recordables == null) {
            recordables = new HashMap<>();
        }
        // A String PAGE_NAME already in the map wins; a missing or non-String value is replaced by
        // pageName. The caller's map is changed in place.
        if (!(recordables.get(AnalyticsManager.EventKey.PAGE_NAME) instanceof String)) {
            recordables.put(AnalyticsManager.EventKey.PAGE_NAME, pageName);
        }

        ModuleManager.getHostBridge().getAnalyticsManager().recordEvent(AnalyticsManager.Event.Navigate_To_Page, recordables);
    }
}
