package com.obratia.core_ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obratia.core.SessionManager;
import com.obratia.core.listeners.ConnectionTransitionListener;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core.utility.FragmentSaveUtility;
import com.obratia.core_ui.BR;
import com.obratia.core_ui.CarRestrictionsManager;
import com.obratia.core_ui.FrameState;
import com.obratia.core_ui.HostBridge;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.R;
import com.obratia.core_ui.data.InfoBannerContent;
import com.obratia.core_ui.fragments.BaseFragment;
import com.obratia.core_ui.listeners.FullScreenListener;
import com.obratia.core_ui.listeners.InfoBannerResultListener;
import com.obratia.core_ui.listeners.RestrictionsChangedListener;
import com.obratia.core_ui.managers.InAppNotificationManager.InAppNotificationManager;
import com.obratia.core_ui.managers.InfoBannerManager;
import com.obratia.core_ui.utility.MaintenanceModeUtility;
import com.obratia.core_ui.utility.PopupUtility;
import com.obratia.core_ui.utility.StringManager;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.viewmodels.BaseActivityViewModel;
import com.obratia.core_ui.viewmodels.DynamicMenuIconViewModel;
import com.obratia.networking.Logger;

import java.util.ArrayList;

/**
 * Contains the base view and shared functionality for other activities to use
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, RestrictionsChangedListener, FullScreenListener {

    public static final String BUNDLE_CLEARED_RESTORE = "BUNDLE_CLEARED_RESTORE";
    public static String BUNDLE_LOG = "BUNDLE";
    public static String MAIN_ACTIVITY_BUNDLE_SIZE = "MainActivity Saved Instance Bundle Size: ";
    private ViewDataBinding mBinding;

    private static String DOWNLOAD_MENU_TAG = "DOWNLOAD_MENU_TAG";

    protected BaseActivityViewModel mBaseViewModel;
    protected DynamicMenuIconViewModel mDynamicMenuIconViewModel;
    protected boolean mOverrideMaintenanceCheck = false;
    protected boolean isInOnlineMode = true;

    public static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Binding the host bridge to this activity before the views and view models are built lets
        // the rest of setup go through it. It is bound again in onResume so the bridge follows
        // whichever activity is in front.
        if(ModuleManager.getHostBridge() != null){
            ModuleManager.getHostBridge().setActivity(this);
        }

        ViewDataBinding binding
                = DataBindingUtil.setContentView(this, R.layout.activity_base);
        mBaseViewModel = new BaseActivityViewModel(this);
        binding.setVariable(BR.viewModel, mBaseViewModel);
        binding.executePendingBindings();
        mBinding = binding;


        mDynamicMenuIconViewModel = new DynamicMenuIconViewModel(this);
        binding.setVariable(BR.dynamicMenuIconViewModel, mDynamicMenuIconViewModel);

        setConnectionTransitionListener();

        recordNavigationAnalyticsEvent();

        TextView linkTextView = findViewById(R.id.web_link_help_layout_textview);
        if(linkTextView != null) {
            linkTextView.setText(ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.link_to_website_for_help));
        }


    }

    protected InfoBannerManager mInfoBannerManager;

    private final InAppNotificationManager mInAppNotificationManager = new InAppNotificationManager();

    /**
     * The in-app notification manager of this activity; the host initializes it with its container.
     */
    public InAppNotificationManager getInAppNotificationManager() {
        return mInAppNotificationManager;
    }

    /**
     * containerId names the view that hosts the banner fragment; call this before
     * displayInfoBanner or closeInfoBanner.
     */
    public void initInfoBanner(int containerId){
        mInfoBannerManager = new InfoBannerManager(getSupportFragmentManager(), containerId);
    }

    /**
     * Inflates the subclass layout into the base container and wires the shared search bar.
     * Returns null when the container is absent, though the search bar is still set up.
     */
    protected View setActivityView(int layoutId) {

        ViewGroup container = findViewById(R.id.activity_container);
        View layout = null;

        if(container != null){
            // attachToRoot is false so the view is added explicitly and returned to the caller.
            layout = getLayoutInflater().inflate(layoutId, container, false);
            container.addView(layout);

        // The base container takes every touch through onTouch, which returns true, so touches
        // that reach it go no further.
        findViewById(R.id.base_container).setOnTouchListener(this);
        }

        // The search bar is assumed present in the base layout; there is no null check before use.
        EditText searchBar = mBinding.getRoot().findViewById(R.id.search_bar_text_box);
        HostBridge hostBridge = ModuleManager.getHostBridge();
        if (hostBridge != null) {
            searchBar.setHint(hostBridge.getStringManager().getString(StringManager.ID.search_bar_hint));
        }
        searchBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String userInput = s.toString();
                // The clear button shows only while the text is not empty.
                mBaseViewModel.setSearchClearVisible(!Utility.isEmptyOrNull(userInput));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return layout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch anywhere in the window hides the soft keyboard before normal dispatch; the
        // event itself is still delivered.
        if (getCurrentFocus() != null) {
            hideKeyboard(getCurrentFocus());
        }
        return super.dispatchTouchEvent(ev);
    }

    public void clearAllFragments() {
        if(getSupportFragmentManager() == null){ return; }

        runOnUiThread(() -> {
            // popBackStackImmediate pops one entry per call on the UI thread, so the loop ends
            // when the count reaches zero. The work is posted with runOnUiThread so callers on
            // other threads can use it.
            while(getSupportFragmentManager().getBackStackEntryCount() > 0){
                getSupportFragmentManager().popBackStackImmediate();
            }

        });
    }

    public void clearToRootFragment() {
        runOnUiThread(() -> {
            // Stops at one entry so the bottom fragment stays in place.
            while(getSupportFragmentManager().getBackStackEntryCount() > 1){
                getSupportFragmentManager().popBackStackImmediate();
            }
        });
    }

    private void hideKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void showKeyboard(View editText){
        if(editText == null){ return; }

        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(ModuleManager.getHostBridge() != null) {
            ModuleManager.getHostBridge().setActivity(this);
        }

        // Unlike the check above, this call and the config read below assume the host bridge is
        // not null.
        ModuleManager.getHostBridge().onActivityResume();

        setConnectionTransitionListener();

        mBaseViewModel.setFullScreenToggleVisible(ModuleManager.getHostBridge().getConfig().isFullScreenToggleEnabled());
        mBaseViewModel.updateFullScreen();

    }

    public BaseActivityViewModel getBaseViewModel(){
        return mBaseViewModel;
    }

    public DynamicMenuIconViewModel getDynamicMenuIconViewModel() {
        return this.mDynamicMenuIconViewModel;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The maintenance check runs only when the subclass has not overridden it and the config
        // turns it on. The popup is shown at once if maintenance is already on and has not been
        // bypassed.
        if(!mOverrideMaintenanceCheck && ModuleManager.getHostBridge() != null
                && ModuleManager.getHostBridge().getConfig() != null
                && ModuleManager.getHostBridge().getConfig().getMaintenanceModeListenerEnabled()){
            ModuleManager.getHostBridge().getSessionManager().startRemoteConfigPolling();
            MaintenanceModeUtility.setMaintenanceModeChangeListener(this);
            if(!ModuleManager.getHostBridge().getSessionManager().isMaintenanceModeBypassed() &&  ModuleManager.getHostBridge().getSessionManager().getRemoteConfig().getIsMaintenanceModeEnabled()) {
                MaintenanceModeUtility.createMaintenanceModePopup(this, null);
            }
        }

        enableCarRestrictions();
        // Sets this activity as the full-screen listener on each start, so the visible activity
        // gets onFullScreenChanged.
        ModuleManager.getHostBridge().setFullScreenListener(this);
    }

    @Override
    public void onClick(View v){

        int id = v.getId();

        HostBridge hostBridge = ModuleManager.getHostBridge();

        if(id == R.id.top_menu_exit){
            if (hostBridge == null) {
                return;
            }

            hostBridge.onExitPressed();
        }

        else if(id == R.id.top_menu_ic_back){
            onBackPressed();
        }
        else if(id == R.id.web_link_help_layout_container)
        {
            ModuleManager.getHostBridge().goToHelpWebpage();
        }
        else if(id == R.id.top_menu_dynamic_icon){

            if(hostBridge == null){ return; }

            //If user is driving, display driver distraction popup
            boolean isUserDriving = hostBridge.getCarRestrictionsManager() != null && hostBridge.getCarRestrictionsManager().isRestricted();
            if(isUserDriving){
                PopupUtility.createDriverDistractionPopup(this);
            }

            else{
                // Skipped while driving: the driver distraction popup is shown instead of the
                // configured action.
                Runnable onClick = hostBridge.getDynamicMenuConfig().getOnClick();
                if(onClick != null) {
                    onClick.run();
                }
            }
        }
        else if(id == R.id.search_bar_clear){
            // Clearing the text also brings focus and the keyboard back to the search box for new
            // input.
            mBaseViewModel.setSearchText("");
            showKeyboard(mBinding.getRoot().findViewById(R.id.search_bar_text_box));
        } else if(id == R.id.full_screen_toggle){
            ModuleManager.getHostBridge().setFullScreen(!ModuleManager.getHostBridge().isFullScreen());
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }


    public void setFrameState(FrameState state){
        mBaseViewModel.setFrameState(state);
    }



    public void displayInfoBanner(InfoBannerContent content, InfoBannerResultListener callback){
        // Does nothing until initInfoBanner has set up the manager.
        if(mInfoBannerManager == null){ return; }

        mInfoBannerManager.openInfoBanner(content, callback);
    }

    public void closeInfoBanner(){
        if(mInfoBannerManager == null){ return; }

        mInfoBannerManager.closeInfoBanner();
    }

    @Deprecated
    public void setConnectionTransitionListener() {

        HostBridge hostBridge = ModuleManager.getHostBridge();
        if (hostBridge == null) {
            return;
        }

        SessionManager sessionManager = hostBridge.getSessionManager();
        if (sessionManager != null) {
            sessionManager.setConnectionTransitionListener(new ConnectionTransitionListener() {
                @Override
                public void transitionToOfflineMode() {

                    HostBridge hostBridge = ModuleManager.getHostBridge();
                    if (hostBridge == null) {
                        return;
                    }

                    hostBridge.transitionToOfflineMode(BaseActivity.this);
                }

                @Override
                public void transitionToOnlineMode() {

                    HostBridge hostBridge = ModuleManager.getHostBridge();
                    if (hostBridge == null) {
                        return;
                    }
                    hostBridge.transitionToOnlineMode(BaseActivity.this);
                }
            });
        }
    }

    public void updateCreditCount() {
    }

    protected void enableCarRestrictions() {

        if (ModuleManager.getHostBridge() == null || ModuleManager.getHostBridge().getCarRestrictionsManager() == null) {
            return;
        }

        CarRestrictionsManager carRestrictionsManager = ModuleManager.getHostBridge().getCarRestrictionsManager();

        carRestrictionsManager.setActivity(this);
        carRestrictionsManager.setOnRestrictionsChangedListener(this);
    }

    @Override
    public void onCarRestrictionsChanged(boolean isRestricted) {
        if(ModuleManager.getHostBridge() != null) {
            ModuleManager.getHostBridge().setCarRestricted(isRestricted);
        }
    }

    /**
     * Returns false and changes nothing when already online, so callers can tell a real transition
     * from a repeated one.
     */
    public boolean transitionToOnlineMode() {

        if (isInOnlineMode) {

            Logger.protectedLog(TAG, "Cancelled transition to online mode: The activity is already in online mode");
            return false;
        }

        isInOnlineMode = true;

        return true;
    }

    /**
     * Mirrors transitionToOnlineMode: returns true only on an actual change from online to
     * offline.
     */
    public boolean transitionToOfflineMode() {

        if (!isInOnlineMode) {

            Logger.protectedLog(TAG, "Cancelled transition to offline mode: The activity is already in offline mode");
            return false;
        }

        isInOnlineMode = false;

        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);

        //Keeps the outState bundle below the configured maximum size
        if(!ModuleManager.getHostBridge().getConfig().isReduceOutStateBundleSize()){ return; }

        // Measured after super.onSaveInstanceState, so the size already includes the framework's
        // saved fragment and view state; only then can it be compared to the limit.
        int outStateBundleSize = CoreUtility.getSize(outState);
        Log.i(BUNDLE_LOG, MAIN_ACTIVITY_BUNDLE_SIZE + outStateBundleSize);

        int maxSize = ModuleManager.getHostBridge().getConfig().getMaxOutStateBundleSize();


        //Clear bundle if at or over the maximum and restore state using custom saved state strategy
        if(outStateBundleSize >= maxSize){
            //Backup state
            outState.remove(FragmentSaveUtility.SAVED_INSTANCE_BUNDLE_FRAGMENT_KEY);
            // The list keeps back stack order, bottom first, and may hold nulls for entries whose
            // fragment was not found by tag.
            outState.putParcelableArrayList(BUNDLE_CLEARED_RESTORE, FragmentSaveUtility.createSavedFragments(getFragmentBackstackList()));

            Log.i(BUNDLE_LOG, "Bundle cleared. New size:" + CoreUtility.getSize(outState));
        }


    }

    /**
     * Each fragment is looked up by its back stack entry name, so this only works when fragments
     * are added with a tag equal to the entry name. An entry with no matching tag adds a null,
     * which keeps the list aligned with the back stack.
     */
    public ArrayList<Fragment> getFragmentBackstackList(){
        ArrayList<Fragment> fragments = new ArrayList<>();

        for(int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++){
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(i);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(entry.getName());
            fragments.add(fragment);
        }

        return fragments;
    }

    public Fragment getTopBackstackFragment() {
        // An empty back stack returns null instead of throwing on getBackStackEntryAt(-1).
        if(getSupportFragmentManager().getBackStackEntryCount() < 1) { return null; }

        // The last entry is the top of the stack: with three entries this reads index 2.
        FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
        return getSupportFragmentManager().findFragmentByTag(entry.getName());
    }

    @Override
    public void onFullScreenChanged(boolean isFullScreenEnabled) {
        mBaseViewModel.updateFullScreen();

        //Update fragment if it extends BaseFragment
        Fragment activeFragment = getTopBackstackFragment();
        // The instanceof test also skips a null from an empty stack or an unmatched tag.
        if (activeFragment instanceof BaseFragment) {
            BaseFragment bfragment = (BaseFragment) activeFragment;
            // The full-screen flag is passed before the reload so the fragment rebuilds with the
            // new mode.
            bfragment.handleFullScreen(isFullScreenEnabled);
            bfragment.reloadFragment();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    /*
    Record a navigation event in analytics
     */
    protected void recordNavigationAnalyticsEvent(){

    }

}
