package com.obratia.bravialounge.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.obratia.bravialounge.MainActivity;
import com.obratia.bravialounge.R;
import com.obratia.bravialounge.Utility;
import com.obratia.networking.Logger;

/**
 * Base fragment, which to derive fragments from
 */
public class BaseFragment extends Fragment {
    /**
     * Log TAG name
     */
    public static final String TAG = "BaseFragment";
    /**
     * Milliseconds that onDelayedDestroy waits after onDestroy, that is 3 seconds.
     */
    public static final int DELAY_DESTROY_TIME = 3000;
    /**
     * The parent MainActivity instance to this fragment
     */
    protected MainActivity mMainActivity;
    // To visually refresh the fragment when credit status changes
    protected boolean mRefreshPage;
    // Xperia related
    protected int mXperiaOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
    // Xperia related
    protected boolean lockedOrientation;
    /**
     * Broadcast receiver
     */
    protected BroadcastReceiver mBroadcastReceiver;

    /**
     * Application context
     */
    protected Context mContext;

    // reloads page with information from previously launched asynch downloads, refreshed on onResume.
    // this is needed because fragment add/replace/removes get interrupted/skipped if fragments are
    // not active at that time.
    protected boolean mReturnToHome;

    // Set while handling a refresh broadcast
    protected boolean mRefresh;

    //launched when returning from another activity with a result
    ActivityResultLauncher<Intent> mOnActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Stays 0 when the result carries no data, so a request code of 0 cannot be
                    // told apart from missing data.
                    int requestedCode = 0;
                    if (result.getData() != null) {
                        requestedCode = result.getData().getIntExtra("POPUP_EXTRA_REQUEST_CODE", 0);
                    }
                    // Hands the result back to the old onActivityResult path with the code that
                    // startActivityForResult stored on the intent.
                    BaseFragment.this.onActivityResult(requestedCode, result.getResultCode(), result.getData());
                }
            });

    @Override
    public void onDestroy() {
        super.onDestroy();
        //after an arbitrary amount of time, clear variables to prevent memory leaks.  Certain variables are likely still
        //used while returning from exiting MainActivity or other things like pressing back button.
        new Handler(Looper.getMainLooper()).postDelayed(this::onDelayedDestroy, DELAY_DESTROY_TIME);
    }

    //override in fragments to clear extra variables
    public void onDelayedDestroy() {
        // After this, getContext returns null, and getMainActivity returns null once the fragment
        // is detached; a fragment attached again meanwhile keeps both.
        if (getHost() == null) {
            mContext = null;
            mMainActivity = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached so getMainActivity can still return an activity after getActivity starts
        // returning null. The cast throws if the host is not a MainActivity.
        mMainActivity = (MainActivity) getActivity();
    }

    /**
     * Return the application Context
     *
     * @return The application context
     */
    @Override
    public Context getContext() {
        // Returns the context passed to onAttach rather than the framework value. It becomes null
        // after onDelayedDestroy.
        return mContext;
    }

    /**
     * Get return the Xperia orientation value
     *
     * @return The current orientation values
     */
    public int getXperiaOrientation() {
        return mXperiaOrientation;
    }

    // Xperia related
    public void setXperiaOrientation(int xperiaOrientation) {
        // Only acts when the flavor string resource equals "Xperia". getMainActivity must not be
        // null here, or this throws before any check.
        if ("Xperia".equals(getMainActivity().getString(R.string.product_flavor_xperia))) {
            mXperiaOrientation = xperiaOrientation;
            setToXperiaOrientation(getMainActivity());
        }
    }

    //xperia only:  sets fragment orientation defined
    public void setToXperiaOrientation(Activity activity) {
        // While the orientation is locked, the stored value is only remembered. unlockOrientation
        // applies it later.
        if (activity != null && !lockedOrientation) {
            activity.setRequestedOrientation(mXperiaOrientation);
        }
    }

    //xperia only:  impacts all xperia devices.  should unlock once link is determined to be something that doesn't need/want
    //orientation, such as a dialog/toast, search, filter etc.
    public void lockOrientation() {
        // The flavor check calls getMainActivity before the null check below, so that check only
        // guards the later use.
        if ("Xperia".equals(getMainActivity().getString(R.string.product_flavor_xperia))) {
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null) {
                lockedOrientation = true;
                Utility.lockOrientation(mainActivity);
            }
        }
    }

    public void unlockOrientation() {
        if ("Xperia".equals(getMainActivity().getString(R.string.product_flavor_xperia))) {
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null) {
                lockedOrientation = false;
                // Unlocking restores the last orientation recorded by setXperiaOrientation.
                Utility.unlockOrientation(mainActivity, mXperiaOrientation);
            }
        }
    }

    /**
     * Simple way to return the MainActivity instance
     *
     * @return The MainActivity instance
     */
    MainActivity getMainActivity() {
        //protects against nulls due to system behavior
        if ((getActivity() != null) && (getActivity() instanceof MainActivity)) {
            // The live activity is preferred; the cached instance is the fallback once the
            // fragment is detached.
            return (MainActivity) getActivity();
        } else {
            return mMainActivity;
        }
    }

    /**
     * Make sure the page is refreshed as needed
     */
    @Override
    public void onResume() {
        super.onResume();

        // Each flag is cleared before its handler runs, so every request runs at most once per
        // resume.
        if (mRefreshPage) {
            mRefreshPage = false;
            refreshPage();
        }

        if (mReturnToHome) {
            mReturnToHome = false;
            //reset all values
            returnToHome();
        }

        //registers itself to the BroadcastReceiver to receive data.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                receivedBroadcast(context, intent);
            }
        };

        // Only intents whose action is "com.obratia.bravialounge" are delivered.
        getContext().registerReceiver(mBroadcastReceiver,
                new IntentFilter("com.obratia.bravialounge"));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregisters the receiver from the last resume. The field is not cleared, so it must pair
        // with exactly one registration.
        if (mBroadcastReceiver != null) {
            getContext().unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * If a broadcast message is received, call refreshPage().
     *
     * @param context the context
     * @param intent  the intent
     */
    public void receivedBroadcast(Context context, Intent intent) {
        // A broadcast without the "RefreshPage" extra does nothing.
        mRefresh = intent.getBooleanExtra("RefreshPage", false);

        // if broadcast data indicates refresh, then refresh
        if (mRefresh) {
            refreshPage();
            mRefresh = false;
        }
    }

    /**
     * Single location for visually refresh of last page, which can be overridden
     * <p>
     * To be implemented by children
     */
    public void refreshPage() {
        //implemented in other fragments
    }

    /**
     * Set flag that controls page refresh
     */
    public void primeRefreshPage() {
        // Deferred: the refresh runs on the next onResume, not now.
        mRefreshPage = true;
    }

    /**
     * Primes a page refresh so the new credit status is shown on resume
     */
    public void onCreditStatusChange() {
        //refresh to show updated available credits limit, available coins, and locked items
        primeRefreshPage();
    }

    // reloads page with information from previously launched asynch downloads.
    // this is needed because fragment add/replace/removes get interrupted/skipped if fragments are
    // not active at that time.
    public void primeReturnToHome() {
        // Deferred until onResume, because fragment transactions made while the fragment is
        // inactive can be skipped.
        mReturnToHome = true;
    }

    // this method is implemented in children when needed
    // reloads page with information from previously launched asynch downloads, or when landing on the home page need
    // to do more than a refresh
    public void returnToHome() {
    }

    //receives the result forwarded by the activity result launcher
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //routes the request through the activity result launcher
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            //tell the intent the requestCode so it can be retrieved during result
            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", requestCode);

            mOnActivityResultLauncher.launch(intent);

        } catch (IllegalStateException e) {
            // launch throws IllegalStateException if the fragment is not yet in a state that
            // allows launching. The request is then only logged.
            Logger.protectedError(TAG, "Error when attempting to launch intent");
        }
    }
}
