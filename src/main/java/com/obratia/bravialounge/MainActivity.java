/*
 * Runs the main navigation screen: a fragment container plus a side menu in landscape and a
 * slide-in and bottom menu in portrait. Navigation requests page data or metadata, picks a
 * fragment class and commits it through standardNavigationWithBackstack, which names each entry by
 * the stack depth at commit so entries can be resolved by name. Session listeners for connection
 * and territory, plus credit and capability requests, feed a static MainActivityViewModel shared
 * with other classes. Popup results return through result launchers or onActivityResult, each
 * switching on a request code. onCreate registers launchers and listeners, then resumes the
 * session, whose callback calls initializeMainActivity.
 */
package com.obratia.bravialounge;

import static com.obratia.bravialounge.managers.StringManager.ID.banner_offline;
import static com.obratia.bravialounge.managers.StringManager.ID.content_to_redeem_title_no_credits;
import static com.obratia.bravialounge.managers.StringManager.ID.genvid_header_text;
import static com.obratia.bravialounge.managers.StringManager.ID.imax_experience;
import static com.obratia.bravialounge.managers.StringManager.ID.menu_backstage;
import static com.obratia.bravialounge.managers.StringManager.ID.menu_credits;
import static com.obratia.bravialounge.managers.StringManager.ID.menu_discover;
import static com.obratia.bravialounge.managers.StringManager.ID.menu_home;
import static com.obratia.bravialounge.managers.StringManager.ID.menu_imax;
import static com.obratia.bravialounge.managers.StringManager.ID.menu_redeem;
import static com.obratia.bravialounge.managers.StringManager.ID.menu_search;
import static com.obratia.bravialounge.managers.StringManager.ID.menu_settings;
import static com.obratia.bravialounge.managers.StringManager.ID.menu_stuff;
import static com.obratia.bravialounge.managers.StringManager.ID.menu_unlimited;
import static com.obratia.bravialounge.managers.StringManager.ID.ok;
import static com.obratia.bravialounge.managers.StringManager.ID.season;
import static com.obratia.bravialounge.managers.StringManager.ID.see_less;
import static com.obratia.bravialounge.managers.StringManager.ID.see_more;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obratia.bravialounge.data.InfoBannerContent;
import com.obratia.bravialounge.databinding.ActivityMainBinding;
import com.obratia.bravialounge.fragments.BaseFragment;
import com.obratia.bravialounge.fragments.CastBottomBarFragment;
import com.obratia.bravialounge.fragments.DetailsFragment;
import com.obratia.bravialounge.fragments.SearchFragment;
import com.obratia.bravialounge.fragments.SeriesDetailsFragment;
import com.obratia.bravialounge.fragments.SettingsFragment;
import com.obratia.bravialounge.fragments.TitleDetailsFragment;
import com.obratia.bravialounge.listeners.DownloadMenuActionListener;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.InfoBannerManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.BillingUtility;
import com.obratia.bravialounge.utils.FragmentUtility;
import com.obratia.bravialounge.utils.PlaybackUtility;
import com.obratia.bravialounge.viewmodels.MainActivityViewModel;
import com.obratia.bravialounge.workers.FirebaseNotificationWorker;
import com.obratia.core.SessionManager;
import com.obratia.core.UserDataManager;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.CreditsCountResponse;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.PageItems.PlaylistPageItem;
import com.obratia.core.data.Pages.Page;
import com.obratia.core.data.Product;
import com.obratia.core.data.RemoteConfig;
import com.obratia.core.data.UserDevicePreference;
import com.obratia.core.eet.eetswitchermanagers.EETSessionSwitcherManager;
import com.obratia.core.listeners.ConnectionTransitionListener;
import com.obratia.core.listeners.TerritoryTransitionListener;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.core_ui.HostBridge;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.data.DynamicMenuConfig;
import com.obratia.core_ui.fragments.ContentRankingMenuFragment;
import com.obratia.core_ui.fragments.DownloadMenuFragment;
import com.obratia.core_ui.listeners.InAppNotificationListener;
import com.obratia.core_ui.managers.InAppNotificationManager.InAppNotificationManager;
import com.obratia.core_ui_page.ModuleManagerPageUI;
import com.obratia.core_ui_page.fragments.DetailsPageFragment;
import com.obratia.core_ui_page.fragments.EnhancedPromotionPageFragment;
import com.obratia.core_ui_page.fragments.OfflinePageFragment;
import com.obratia.core_ui_page.fragments.PageFragment;
import com.obratia.core_ui_page.pageconfig.DetailsPageConfig;
import com.obratia.core_ui_page.pageconfig.LiveDetailsPageConfig;
import com.obratia.core_ui_player.PlayerActivity;
import com.obratia.networking.Logger;
import com.obratia.networking.NetworkManager;
import com.obratia.networking.NetworkResponseListener;
import com.obratia.networking.data.CategoryItem;
import com.obratia.networking.data.v6.Progress;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.CreditsRequest;
import com.obratia.networking.requests.v8.CategoriesRequestV8;
import com.obratia.networking.requests.v8.SetProgressRequestV8;
import com.obratia.transactionlibrary.EET.EETTransactionValidator;
import com.obratia.transactionlibrary.TransactionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click listener for every menu view, as the NetworkResponseListener for the
 * categories and credits requests it queues, and as the in-app notification listener. Navigation
 * relies on one rule: fragments committed by standardNavigationWithBackstack get a tag and back
 * stack name equal to the entry count before the commit, so the third entry is named "2". That
 * lets findFragmentByTag(entry.getName()) map any navigation entry back to its fragment.
 */
public class MainActivity extends BraviaBaseActivity implements View.OnClickListener, NetworkResponseListener, InAppNotificationListener
{

    /**
     * Menu choices, each tied to the id of the view that represents it; Unselected carries -1
     * because it has no view. The ordinal is written into page bundles by gotoNewPage and read
     * back through selectMenuOption(int), which indexes values(), so reordering or inserting
     * constants changes what already-stored ordinals mean.
     */
    public enum MenuOption
    {
        Profile(R.id.menu_profile),
        Home(R.id.menu_home),
        Search(R.id.menu_search),
        UnlimitedStreaming(R.id.menu_unlimited),
        MyLibrary(R.id.menu_library),
        ContentToRedeem(R.id.menu_redeem),
        IMAXTheater(R.id.menu_imax),
        DiscoverTV(R.id.menu_discover),
        BackstagePass(R.id.menu_backstage),
        Settings(R.id.menu_settings),
        Unselected(-1);

        /**
         * View id used by onKeyDown to start focus searches from the selected option; onKeyDown
         * never looks it up for Unselected, so the -1 is not passed to findViewById there.
         */
        private final int mViewId;

        MenuOption(final int viewId)
        {
            this.mViewId = viewId;
        }

        public int getViewId()
        {
            return this.mViewId;
        }
    }

    public final static String EXTRA_ENTERED_FROM_WELCOME = "EXTRA_ENTERED_FROM_WELCOME";
    public static final String FROM_DEEPLINK = "Deeplink";
    /**
     * Bundle key written in two forms: gotoNewPage stores the enum ordinal as an int, while
     * onSaveInstanceState and gotoPlaylistPage store the enum itself as a Serializable, so each
     * reader has to expect the form its writer used.
     */
    public static final String MENU_OPTION = "MENU_OPTION";
    public static final String PLAYLIST_NAME_LATEST_MOVIES = "Latest Movies";
    /**
     * Key under which onSaveInstanceState stores a compact list of back stack fragments when the
     * saved bundle reaches Utility.MAX_BUNDLE_SIZE; onCreate looks for this key and restores the
     * list through FragmentUtility.
     */
    public static final String BUNDLE_CLEARED_RESTORE = "BUNDLE_CLEARED_RESTORE";
    /**
     * Boolean playback-bundle extra; when true, startPlaybackIntent resets the local progress of
     * the item in EXTRA_CONTENT_ITEM to 0 before starting the player.
     */
    public static final String RESTART_FROM_BEGINNING = "RESTART_FROM_BEGINNING";
    /**
     * Intent extra that makes onCreate empty the back stack, force portrait and relaunch this
     * activity as a fresh task instead of building its own screen.
     */
    public static final String TRANSITION_TO_OFFLINE_FROM_PLAYER = "TRANSITION_TO_OFFLINE_FROM_PLAYER";
    /**
     * Registered in onCreate before the activity starts; startPopupLauncher silently does nothing
     * while it is null.
     */
    protected ActivityResultLauncher<Intent> mPopupLauncher;
    /**
     * Registered only on onCreate's normal path, so it stays null in instances created with the
     * exit or offline-transition extras; the download menu's remove action launches through it.
     */
    private ActivityResultLauncher<Intent> mDownloadCancelPopup;
    public static final String EMPTY_STRING = "";
    public static final String MEMORY_TAG = "MEMORY_INFO";
    private final String FCM_TAG = "FCM-Notification";
    public static String BUNDLE_LOG = "BUNDLE";
    public static String MAIN_ACTIVITY_BUNDLE_SIZE = "MainActivity Saved Instance Bundle Size: ";
    /**
     * When this extra is true, onCreate calls finishAndRemoveTask and sets up nothing else.
     */
    public static final String EXTRA_EXIT_APP = "EXTRA_EXIT_APP";
    /**
     * Written back as the deep-link notification id once that id has been reported; onCreate only
     * reports ids above zero, so -1 is never reported again.
     */
    public static final int EMPTY_MOVIE_ID = -1;
    public static final String TAG = "MainActivity";
    /**
     * Static, so it outlives a single instance: each normal onCreate replaces it, and static
     * helpers such as getMainActivityViewModel and animateMobileNavMenu read whatever the latest
     * instance created. Many methods dereference it without a null check and therefore depend on
     * onCreate's normal path having run first.
     */
    private static MainActivityViewModel mMainActivityViewModel;

    /**
     * Categories from the last successful categories response, replaced wholesale by
     * receivedResponse; until then it is empty and getPlaylistId returns null for every name.
     */
    public static ArrayList<CategoryItem> sCategories = new ArrayList<>();

    /**
     * Last view known to hold focus, kept current by the global focus listener in onCreate and by
     * onKeyDown; onKeyDown starts its focus search from it.
     */
    private View focusView;
    /**
     * View that had focus just before the closed menu's home icon took focus and opened the menu;
     * onKeyDown sends focus back to it when a move would land on the fragment container.
     */
    private View lastFocusView;

    /**
     * mIsMenuOpen flips only when an open or close animation ends; mIsMenuAnimating is raised on
     * animation start and cleared on end, and the focus listeners and portrait paths skip opening
     * or closing while it is set.
     */
    private boolean mIsMenuOpen = false;
    private boolean mIsMenuAnimating = false;
    /**
     * Distance the open menu (portrait) or the fragment container (landscape) moves when the menu
     * opens: open width minus closed width. In portrait mMenuClosedWidth stays 0 and the open menu
     * is sized to the screen, so a 1080 px wide screen gives a slide of 1080, moving the menu from
     * a -1080 left margin to x 0.
     */
    private int mFragmentSlideWidth;
    private int mMenuOpenWidth;
    private int mMenuClosedWidth;
    /**
     * Starts as Unselected; selectMenuOption replaces it only after updating the views, because
     * the portrait branch still needs the previous value to dim the old label.
     */
    private MenuOption mSelectedMenuOption = MenuOption.Unselected;

    //Memory management
    private boolean mTriggerMemorySimulation = false;

    //SVOD location reload interval
    private long mLastResumed = System.currentTimeMillis();
    /**
     * 1,800,000 ms is 30 minutes. mLastResumed, stamped at construction and again at the end of
     * each onResume, is the point both this and the page reload interval measure from; a gap at
     * least this long forces the next SVOD location update.
     */
    private final long SVOD_UPDATE_INTERVAL_IN_MILLISECONDS = 1800000;

    //Reload fragments interval
    private final long PAGE_RELOAD_INTERVAL_IN_MILLISECONDS = 1800000;

    //Network request time limits
    private final long USER_CAPABILITIES_REQUEST_INTERVAL_IN_MILLISECONDS = TimeUnit.MINUTES.toMillis(10);
    /**
     * Time of the last successful capabilities response. It starts at 0, so the first
     * runNetworkTasks call always queues a request; after that runNetworkTasks waits
     * USER_CAPABILITIES_REQUEST_INTERVAL_IN_MILLISECONDS (10 minutes, 600,000 ms) before asking
     * again. A failed request leaves it unchanged.
     */
    private long previousUserCapabilitiesRequestTime;

    /**
     * Set by startPopup when it shows request code 102 and cleared when a 102 result arrives, so a
     * second 102 popup is not stacked on the first.
     */
    private boolean mHasNetworkErrorPopup = false;
    /**
     * Set by startPopupLauncher just before launching and cleared first thing in the launcher
     * callback; while true, further startPopupLauncher calls are dropped, so at most one launcher
     * popup is open.
     */
    private boolean mHasPopup = false;

    private InfoBannerManager mInfoBannerManager;

    /**
     * When true, a back press (outside the content-ranking menu) finishes the whole task affinity;
     * checkDeeplink sets it from the stored deep-link value and closeMenu(true) clears it once the
     * user picks a menu option.
     */
    private boolean mDeepLinkExitOnBack = false;
    /**
     * Raised by initializeMainActivity when returning online; credit responses pass its negation
     * to queueUserCapabilitiesRequest, so while it is false a credits update navigates home (or to
     * the unsupported-territory page) and while it is true it does not.
     */
    private boolean mTransitioningToOnlineMode = false;
    /**
     * True from openDownloadMenu until the menu is dismissed; it blocks a second menu and makes
     * onBackPressed pop the menu before any other back handling.
     */
    private boolean mDownloadMenuOpen = false;
    /**
     * Kept as fields so the callbacks created in openDownloadMenu stay reachable; onBackPressed
     * calls downloadMenuClosed on the action listener when it closes the menu.
     */
    private HostBridge.DownloadMenuEventListener mDownloadMenuEventListener;
    private DownloadMenuActionListener mDownloadMenuActionListener;
    /**
     * Tag and back stack name of the download menu entry; unlike the numeric names of navigation
     * entries it is a fixed string.
     */
    private static String DOWNLOAD_MENU_TAG = "DOWNLOAD_MENU_TAG";

    @Override
    public void initializeInAppNotificationManager()
    {
        super.initializeInAppNotificationManager();
        // Hands this activity to the notification manager as both host and listener, with the user
        // data manager and R.id.fragment_container as the container for notification fragments;
        // the four animator ids below make every enter, exit and pop transition a fade.
        this.getInAppNotificationManager().initialize(this, this, DataManager.getUserDataManager(), R.id.fragment_container);
        this.getInAppNotificationManager().setAnimationEnterResId(R.animator.fade_in);
        this.getInAppNotificationManager().setAnimationExitResId(R.animator.fade_out);
        this.getInAppNotificationManager().setAnimationPopEnterResId(R.animator.fade_in);
        this.getInAppNotificationManager().setAnimationPopExitId(R.animator.fade_out);

    }

    @Override
    public void onInAppNotificationDisplayed()
    {
        // Nothing happens before onCreate's normal path has created the view model.
        if (mMainActivityViewModel != null)
        {
            mMainActivityViewModel.updateInAppNotificationDisplaying(true);
            if (Utility.isInPortraitMode(this))
            {
                // Hides the portrait bottom menu before locking it: animateMobileNavMenu does
                // nothing while the animation-disabled flag is set, so reversing these two lines
                // would leave the menu on screen.
                animateMobileNavMenu(false, this);
                mMainActivityViewModel.setIsPortraitMenuAnimationDisabled(true);
            }
        }
    }

    @Override
    public void onInAppNotificationClosed()
    {
        if (mMainActivityViewModel != null)
        {
            mMainActivityViewModel.updateInAppNotificationDisplaying(false);
            if (Utility.isInPortraitMode(this))
            {
                // Unlocks first and only then animates the bottom menu back, for the same reason
                // as in onInAppNotificationDisplayed.
                mMainActivityViewModel.setIsPortraitMenuAnimationDisabled(false);
                animateMobileNavMenu(true, this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Created before the listeners below, since the online-transition callback closes banners
        // through it.
        mInfoBannerManager = new InfoBannerManager();

        // Registers the connection listener; when no session manager exists yet it first
        // initializes DataManager and tries again.
        setConnectionTransitionListener();

        // Result launchers must be registered during onCreate, before the activity is started, or
        // registerForActivityResult throws; mDownloadCancelPopup is registered later in this same
        // method for that reason.
        registerPopupLauncher();
        setTerritoryTransitionListener();

        dispMemoryInfo();

        // Present only when onSaveInstanceState had to shrink an oversized bundle; the saved list
        // is turned back into fragments here.
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_CLEARED_RESTORE))
        {
            /*Restoring fragment list found in saved bundle*/
            FragmentUtility.restoreSavedFragments(this, savedInstanceState.getParcelableArrayList(BUNDLE_CLEARED_RESTORE));
        }

        /*Check for FCM Notification*/
        if (DataManager.getDeepLinkNotificationId() > 0)
        {
            // A positive stored notification id is reported as opened to the notification worker
            // and then replaced by EMPTY_MOVIE_ID, so it is reported only once.
            Logger.protectedLog(FCM_TAG, "FCM Notification has been opened");
            FirebaseNotificationWorker.setNotificationOpened(DataManager.getDeepLinkNotificationId());
            /*Remove deepLink id*/
            DataManager.setDeepLinkNotificationId(EMPTY_MOVIE_ID);
        }

        // The three branches are exclusive: the exit extra closes the task, the
        // offline-from-player extra restarts the activity cleanly, and only the last branch sets
        // the content view, view model and listeners the rest of this class uses.
        if (getIntent().getBooleanExtra(EXTRA_EXIT_APP, false))
        {
            finishAndRemoveTask();
        }
        else if (getIntent().getBooleanExtra(MainActivity.TRANSITION_TO_OFFLINE_FROM_PLAYER, false))
        {
            // Because startActivity is overridden, this launch goes through startActivityForResult
            // with code 0; the flags clear the task so the new instance starts with an empty back
            // stack.
            clearAllFragments();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        else
        {
            // The view model gets a stored boolean preference and this::onClick, so bound layout
            // views route clicks into the same switch as the TV click listeners.
            final ActivityMainBinding mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
            mMainActivityViewModel = new MainActivityViewModel(DataManager.getBooleanPreference(this,
                    "bc.IMAX_SUPPORTED"), this::onClick);
            mainBinding.setViewModel(mMainActivityViewModel);
            mainBinding.executePendingBindings();

            // Every focus change in the window is mirrored into focusView, which onKeyDown uses as
            // the origin for directional moves.
            getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener()
            {
                @Override
                public void onGlobalFocusChanged(View oldFocus, View newFocus)
                {
                    focusView = newFocus;
                }
            });

            Logger.setLogsAllowed(false);

            // Success and failure both continue with initializeMainActivity(false), so the screen
            // is built whether or not the session resume works; the returned capability list is
            // not read here.
            DataManager.getSessionManager().resumeSession(DataManager.getSessionManager().getSessionToken(), new SessionManager.ContentResponse<ArrayList<SessionManager.CapabilityType>>()
            {
                @Override
                public void onSuccess(ArrayList<SessionManager.CapabilityType> content, SessionManager.RequestType requestType)
                {
                    initializeMainActivity(false);
                }

                @Override
                public void onUpdate(ArrayList<SessionManager.CapabilityType> content, SessionManager.RequestType requestType)
                {

                }

                @Override
                public void onFailure(SessionManager.ErrorType error, String failureMessage, int responseCode, Exception exception, SessionManager.RequestType requestType)
                {
                    initializeMainActivity(false);
                }
            });

            // Fetches content progress only when the user data manager reports no cached list; all
            // three callbacks are empty, so nothing here waits for or reacts to the result.
            if (!DataManager.getUserDataManager().isProgressListCached())
            {
                DataManager.getUserDataManager().getContentProgressList(new SessionManager.ContentResponse<ArrayList<Progress>>()
                {
                    @Override
                    public void onSuccess(ArrayList<Progress> content, SessionManager.RequestType requestType)
                    {

                    }

                    @Override
                    public void onUpdate(ArrayList<Progress> content, SessionManager.RequestType requestType)
                    {

                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType error, String failureMessage, int responseCode, Exception exception, SessionManager.RequestType requestType)
                    {

                    }
                });
            }

            // A fresh start asks the server for the credit count; a restore reuses the count and
            // menu option saved by onSaveInstanceState instead of requesting again.
            if (savedInstanceState == null)
            {
                queueCreditsRequest();
            }
            else
            {
                /*Restoring data when bundle is not cleared*/
                DataManager.setAvailableCredits(this, savedInstanceState.getInt("bc.AVAILABLE_CREDITS"));
                mSelectedMenuOption = (MenuOption) savedInstanceState.getSerializable(MENU_OPTION);
                selectMenuOption(mSelectedMenuOption);
                updateCreditText();

            }

            /*Portrait and Landscape menu set up*/
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
            {
                // Landscape only: the closed rail width comes from the layout; in portrait it
                // stays 0, which makes the slide width equal the full open-menu width.
                mMenuClosedWidth = findViewById(R.id.closed_menu).getLayoutParams().width;

                findViewById(R.id.closed_menu).getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener()
                {
                    @Override
                    public void onGlobalFocusChanged(View oldFocus, View newFocus)
                    {
                        // Landing on the closed rail's home icon opens the menu and remembers
                        // where focus came from, unless the menu is already open, mid-animation or
                        // the sidebar is hidden; with a hidden sidebar focus is pushed back to the
                        // previous view so the rail cannot be entered.
                        if (newFocus != null && newFocus.getId() == R.id.menu_icon_home)
                        {
                            if (!mIsMenuOpen && !mIsMenuAnimating && mMainActivityViewModel.getSidebarContainerDisplayed())
                            {
                                lastFocusView = oldFocus;
                                openMenu();
                            }
                            else if (!mMainActivityViewModel.getSidebarContainerDisplayed())
                            {
                                //If sidebar shouldn't be displayed, refocus last view
                                if (oldFocus != null)
                                {
                                    oldFocus.requestFocus();
                                }
                            }
                        }
                    }
                });
            }
            else
            {
                // Portrait: the open menu and its click layer are made as wide as the screen and
                // pushed off the left edge by a negative margin of the same size; openMenu later
                // slides them right by exactly that width. With a 1080 px screen both get width
                // 1080 and leftMargin -1080.
                int mobileNavWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                final View fragmentContainer = findViewById(R.id.open_menu);
                final View clickLayout = findViewById(R.id.menu_mobile_click_layout);
                ViewGroup.LayoutParams params = fragmentContainer.getLayoutParams();
                params.width = mobileNavWidth;
                fragmentContainer.setLayoutParams(params);

                params = clickLayout.getLayoutParams();
                params.width = mobileNavWidth;
                clickLayout.setLayoutParams(params);

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fragmentContainer.getLayoutParams();
                layoutParams.leftMargin = -mobileNavWidth;
                fragmentContainer.setLayoutParams(layoutParams);

                layoutParams = (ViewGroup.MarginLayoutParams) clickLayout.getLayoutParams();
                layoutParams.leftMargin = -mobileNavWidth;
                clickLayout.setLayoutParams(layoutParams);

                // Portrait starts with the bottom menu shown and the slide-in menu hidden.
                mMainActivityViewModel.setIsPortraitMobileMenuVisible(true);
                mMainActivityViewModel.setOpenMenuVisible(false);
            }

            // Landscape example: an open width of 400 px and a closed width of 100 px give a slide
            // of 300, the distance openMenu moves the fragment container.
            mMenuOpenWidth = findViewById(R.id.open_menu).getLayoutParams().width;
            mFragmentSlideWidth = mMenuOpenWidth - mMenuClosedWidth;

            // Closes the open menu as soon as focus moves to anything that is not a menu option or
            // the credit row, but not while an animation is running.
            findViewById(R.id.open_menu).getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener()
            {
                @Override
                public void onGlobalFocusChanged(View oldFocus, View newFocus)
                {
                    if (newFocus != null && !isMenuOption(newFocus.getId()))
                    {
                        if (mIsMenuOpen && !mIsMenuAnimating && newFocus != findViewById(R.id.open_menu_credit_layout))
                        {
                            closeMenu(false);
                        }
                    }
                }

            });

            // TV layouts wire every menu option view to onClick here; other devices get the cast
            // bottom bar instead. With accessibility on, the credit row is made focusable so it
            // can be read out.
            if (Utility.isTelevision(this))
            {
                /*Click listeners for main menu options*/
                findViewById(R.id.menu_profile).setOnClickListener(this);
                findViewById(R.id.menu_home).setOnClickListener(this);
                findViewById(R.id.menu_search).setOnClickListener(this);
                findViewById(R.id.menu_library).setOnClickListener(this);
                findViewById(R.id.menu_unlimited).setOnClickListener(this);
                findViewById(R.id.menu_redeem).setOnClickListener(this);
                findViewById(R.id.menu_imax).setOnClickListener(this);
                findViewById(R.id.menu_discover).setOnClickListener(this);
                findViewById(R.id.menu_backstage).setOnClickListener(this);
                findViewById(R.id.menu_settings).setOnClickListener(this);

                if (Utility.isAccessibilityEnabled(this))
                {
                    mMainActivityViewModel.setIsCreditFocusable(true);
                }
            }
            else
            {
                addCastBottomBarFragment();
            }

            //Refresh FCM token if it needs it
            fcmTokenManager.refreshToken(this, this);

            BillingUtility.setUpBillingClient(this);

            ModuleBridge.createHostBridge(this);

            // Result of the remove-download confirmation. Only result code 1 carrying
            // DOWNLOAD_PARENT_PRODUCT_ID deletes the download; every result, including a
            // dismissal, then calls onBackPressed, which pops the download menu because
            // mDownloadMenuOpen is still set.
            mDownloadCancelPopup = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result ->
                    {
                        if (result.getResultCode() == 1 && result.getData().getExtras().containsKey("DOWNLOAD_PARENT_PRODUCT_ID"))
                        {
                            // openDownloadMenu puts the id as an int; reading it through
                            // get().toString() and parseInt accepts whatever numeric type the
                            // extras hold, e.g. 5123 becomes "5123" and then 5123 again.
                            int parentProductId = Integer.parseInt(result.getData().getExtras().get("DOWNLOAD_PARENT_PRODUCT_ID").toString());

                            VideoPlayerDownloader.DownloadListener listener = new VideoPlayerDownloader.DownloadListener()
                            {

                                @Override
                                public void onDownloadStart(String downloadId, VideoPlayerDownloader.PlaybackDownloadEntry entry)
                                {

                                }

                                @Override
                                public void onDownloadUpdate(String downloadId, VideoPlayerDownloader.PlaybackDownloadEntry entry)
                                {

                                }

                                @Override
                                public void onDownloadComplete(String downloadId, VideoPlayerDownloader.PlaybackDownloadEntry entry)
                                {

                                }

                                @Override
                                public void onDownloadDeleted(String downloadId, VideoPlayerDownloader.PlaybackDownloadEntry entry, boolean downloadCancelled)
                                {
                                    // Deletions reported as cancelled are ignored and the listener
                                    // stays registered.
                                    if (downloadCancelled) return;

                                    VideoPlayerDownloader.setDownloadDeletionInProgress(false);
                                    // Refreshes the first offline page found in the back stack,
                                    // hides the overlay and spinner shown below, and unregisters
                                    // itself; if no offline page is in the stack the listener
                                    // stays registered.
                                    for (Fragment fragment : getFragmentBackstackList())
                                    {
                                        if (fragment instanceof OfflinePageFragment)
                                        {
                                            ((OfflinePageFragment) fragment).refreshPage();
                                            mMainActivityViewModel.setDisableOverlayVisible(false);
                                            mMainActivityViewModel.setProgressBarVisible(false);
                                            VideoPlayerDownloader.removeDownloadListener(this);
                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void onDownloadFailed(String downloadId, VideoPlayerDownloader.PlaybackDownloadEntry entry, boolean downloadCancelled)
                                {
                                    if (downloadCancelled) return;

                                    VideoPlayerDownloader.removeDownloadListener(this);
                                    VideoPlayerDownloader.setDownloadDeletionInProgress(false);
                                }

                                @Override
                                public void onDownloadPaused(String downloadId, VideoPlayerDownloader.PlaybackDownloadEntry entry)
                                {

                                }

                            };

                            // The flag and listener are set before deleteDownload so a callback
                            // fired during the call is not missed; openDownloadMenu reads the same
                            // flag into DOWNLOAD_IN_PROGRESS.
                            VideoPlayerDownloader.setDownloadDeletionInProgress(true);

                            VideoPlayerDownloader.addDownloadListener(listener);

                            VideoPlayerDownloader.deleteDownload(DataManager.getSessionManager(), getApplicationContext(), parentProductId);

                            //End progress
                            VideoPlayerDownloader.PlaybackDownloadEntry playbackDownloadEntry = VideoPlayerDownloader.getPlaybackDownloadEntry(getApplicationContext(), parentProductId);
                            // The entry is read after the delete call; if it is still in the
                            // DOWNLOADING state, a download progress end event is recorded for it
                            // through the user data manager.
                            if(playbackDownloadEntry != null && playbackDownloadEntry.getDownloadState() == VideoPlayerDownloader.DownloadState.DOWNLOADING)
                            {
                                Logger.protectedLog("Video Download", "Download cancelled for: " + playbackDownloadEntry.getDetails().getParentProductId());
                                DataManager.getUserDataManager().setDownloadProgress(SetProgressRequestV8.DeviceEvent.end, playbackDownloadEntry);
                            }

                            // getTopBackstackFragment returns the entry below the top; with the
                            // download menu on top that is the page it covers, so the overlay and
                            // spinner appear only over an offline page and are hidden again in
                            // onDownloadDeleted.
                            if(getTopBackstackFragment() instanceof OfflinePageFragment)
                            {
                                mMainActivityViewModel.setDisableOverlayVisible(true);
                                mMainActivityViewModel.setProgressBarVisible(true);
                            }

                        }

                        onBackPressed();
                    }
            );
        }
    }

    @Override
    protected void onResume()
    {
        // Captured before super.onResume so a transaction manager swapped during the base resume
        // can be detected by reference comparison and the billing client set up again for it.
        TransactionManager transactionManager = DataManager.getTransactionManager();
        super.onResume();

        // try to setup the billing client if the transaction manager is a different type
        if (transactionManager != DataManager.getTransactionManager())
            BillingUtility.setUpBillingClient(this);

        // Each resume installs a fresh listener that reloads unfinished purchases when billing
        // reports changes.
        BillingUtility.setUpdatedPurchasesListener(new TransactionManager.UpdatedPurchasesListener()
        {
            @Override
            public void purchaseUpdated()
            {
                updatePurchases();
            }
        });

        if(mInfoBannerManager == null)
        {
            mInfoBannerManager = new InfoBannerManager();
        }

        // Re-registers the connection listener on each resume so the session manager's listener
        // points at this instance.
        setConnectionTransitionListener();

        // A preference left set during playback replays the state transition here, through the
        // same path a live connection change takes.
        if(DataManager.getBooleanPreference(this, "bc.TRANSITION_TO_ONLINE_OCCURRED_DURING_PLAYBACK", false))
        {
            initializeMainActivity(true);
        }

        // While online, downloads that were paused automatically are resumed; entries the user
        // paused by hand stay paused.
        if(!Utility.isInOfflineMode())
        {
            ArrayList<VideoPlayerDownloader.PlaybackDownloadEntry> pausedEntries = VideoPlayerDownloader.getAllPausedPlaybackEntries(this);
            for (VideoPlayerDownloader.PlaybackDownloadEntry entry : pausedEntries)
            {
                if (!VideoPlayerDownloader.isEntryManuallyPaused(entry))
                    VideoPlayerDownloader.resumeDownload(this, entry.getDetails().getParentProductId());
            }
        }

        // If the session manager had a missing connection transition listener when main activity started, reset it here
        if(DataManager.getSessionManager().getConnectionTransitionListener() == null)
            setConnectionTransitionListener();

        // Reset purchase data for this new instance if transaction build
        if(DataManager.isTransactionBuild())
            updatePurchases();

        // Stamped at the end of every resume; the 30-minute checks measure from this value.
        mLastResumed = System.currentTimeMillis();
    }

    @Override
    public void onResumedFromBackground(AppLifecycleObserver observer)
    {
        super.onResumedFromBackground(observer);
        // Increments a stored counter each time the app returns from background, e.g. 4 becomes 5;
        // a missing value starts at 0 and becomes 1.
        int logins = DataManager.getIntegerPreference(this, "bc.LOGIN_ATTEMPTS", 0);
        logins += 1;
        DataManager.setPreference(this, "bc.LOGIN_ATTEMPTS", logins);

        fcmTokenManager.refreshToken(this, this);

        // With an empty back stack the screen is rebuilt through initializeMainActivity, and the
        // SVOD and reload checks are skipped.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
        {
            initializeMainActivity(false);
            return;
        }

        attemptToForceSvodUpdate();

        checkToReloadFragments();
    }

    /**
     * This checks that resume from background executed. If the background time is over
     * thirty minutes it forces the next svod location update and either resets the svod country id
     * to zero or updates the svod location. -It is used for svod eligibility.
     */
    private void attemptToForceSvodUpdate()
    {
        // Stays false when there is no session manager, so nothing is forced then. Example: a gap
        // of 31 minutes is 1,860,000 ms, which reaches the 1,800,000 ms limit and forces the
        // update; 29 minutes does not.
        boolean updateSvod = false;
        if (DataManager.getSessionManager() == null)
        {
            Logger.protectedError(TAG, "Cancelling SVOD Location request - SessionManager is null.");
        }
        else
        {
            //See if enough time has passed since last resume
            updateSvod = System.currentTimeMillis() - mLastResumed >= SVOD_UPDATE_INTERVAL_IN_MILLISECONDS;
            if (!updateSvod)
            {
                Logger.protectedError(TAG, "Cancelling SVOD Location request - Not enough background time.");
            }
        }

        if (updateSvod)
        {
            DataManager.getSessionManager().forceNextSvodLocationUpdate();
            // Forces the next update, then either pins the SVOD country id to 0 when the stored
            // ignore-rules preference is set or asks DataManager to update the location now.
            if (DataManager.getBooleanPreference(this, "bc.IGNORE_SVOD_LOCATION_RULES"))
            {
                DataManager.getSessionManager().setSvodCountryId(0);
            }
            else
            {
                DataManager.updateSvodLocationWhileLoggedIn(this);
            }
        }
    }

    /**
     * This checks that resume from background executed. It checks that background time is over
     * thirty minutes and sets all fragments to be recreated upon returning to them
     */
    private void checkToReloadFragments()
    {
        //See if enough time has passed since last resume
        boolean updatePages = System.currentTimeMillis() - mLastResumed >= PAGE_RELOAD_INTERVAL_IN_MILLISECONDS;

        // Same 30-minute rule as the SVOD check; the fragments are only primed here and reload
        // when the user returns to them.
        if (updatePages)
        {
            Logger.protectedLog(TAG, "Reload interval triggered, priming all fragments to reload");

            Utility.primeFragmentsToReload(getSupportFragmentManager());
        }
    }

    /**
     * Adds cast bottom bar fragment to the bottom of activity
     */
    private void addCastBottomBarFragment()
    {
        // Looks the bar up by tag first, because after recreation the fragment manager restores
        // the existing one and adding another would duplicate it; commitAllowingStateLoss lets the
        // add go through even if state was already saved.
        CastBottomBarFragment castBottomBarFragment = (CastBottomBarFragment) getSupportFragmentManager().findFragmentByTag("CAST_BOTTOM_BAR");
        if(castBottomBarFragment == null)
        {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.cast_bottom_bar_fragment_container, new CastBottomBarFragment(), "CAST_BOTTOM_BAR")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Closes the billing connection opened by BillingUtility.setUpBillingClient in onCreate
        // and onResume.
        BillingUtility.endBillingConnection();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // mTriggerMemorySimulation makes this run once: on non-release builds a background thread
        // waits 3 s without blocking the UI and then calls DataManager.simulateMemoryCleared, and
        // the flag is reset right away either way.
        if (mTriggerMemorySimulation)
        {
            if (!Utility.isReleaseBuild(this))
            {
                new Thread(() ->
                {
                    Logger.protectedLog(MEMORY_TAG, "Memory clearing in 3 seconds... do not resume app before then");
                    try
                    {
                        Thread.sleep(3000);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    DataManager.simulateMemoryCleared();
                }).start();
            }
            mTriggerMemorySimulation = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        Utility.isReleaseBuild(this);

        // -1 means the key is not a direction; such keys, and any key before focus has been seen,
        // go to the default handling.
        int direction = Utility.getKeyDirection(keyCode);
        if (direction != -1 && focusView != null)
        {
            final View nextFocus;
            // While focus is on the collapsed home icon and an option is selected, directional
            // moves start from the selected menu option's view. Movement then follows the menu
            // order rather than the icon's position.
            if (focusView.getId() == R.id.menu_icon_home && mSelectedMenuOption != MenuOption.Unselected)
            {
                nextFocus = findViewById(mSelectedMenuOption.getViewId()).focusSearch(direction);
            }
            else
            {
                nextFocus = focusView.focusSearch(direction);
            }
            // When focusSearch finds nothing, the key falls through to super.onKeyDown; otherwise
            // the event is consumed by returning true.
            if (nextFocus != null)
            {
                /*Moving into the fragment container returns focus to the last focused view*/
                if (nextFocus.getId() == R.id.fragment_container && lastFocusView != null)
                {
                    lastFocusView.requestFocus();
                    focusView = lastFocusView;
                }
                else
                {
                    nextFocus.requestFocus();
                    focusView = nextFocus;
                }
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Used for when viewModel has finished building by the time these have been downloaded.
     */
    @Override
    protected void onAppWordingLoaded()
    {
        super.onAppWordingLoaded();

        // Returns early when no view model exists yet, since the labels live on it.
        if (mMainActivityViewModel == null) return;

        // All nine labels are upper-cased; the library option takes the menu_stuff string.
        mMainActivityViewModel.setOptionHomeText(StringManager.getString(menu_home).toUpperCase());
        mMainActivityViewModel.setOptionSearchText(StringManager.getString(menu_search).toUpperCase());
        mMainActivityViewModel.setOptionLibraryText(StringManager.getString(menu_stuff).toUpperCase());
        mMainActivityViewModel.setOptionRedeemText(StringManager.getString(menu_redeem).toUpperCase());
        mMainActivityViewModel.setOptionUnlimitedText(StringManager.getString(menu_unlimited).toUpperCase());
        mMainActivityViewModel.setOptionImaxText(StringManager.getString(menu_imax).toUpperCase());
        mMainActivityViewModel.setOptionDiscoverText(StringManager.getString(menu_discover).toUpperCase());
        mMainActivityViewModel.setOptionBackstageText(StringManager.getString(menu_backstage).toUpperCase());
        mMainActivityViewModel.setOptionSettingsText(StringManager.getString(menu_settings).toUpperCase());
    }

    /**
     * This handles session errors
     *
     * @param request  The request that has been sent
     * @param response The response that has been received
     */
    @Override
    public void sessionError(final ApiRequest request, final ApiRequest.ApiResponse response)
    {
        // Delegates to Utility with this activity's fragment manager; the false flag is passed
        // through unchanged.
        Utility.handleOnSessionError(this, getSupportFragmentManager(), false);
    }

    /**
     * This handles network errors
     *
     * @param request   The request that has been sent
     * @param exception The error that has occurred
     */
    @Override
    public void failedWithException(final ApiRequest request, final Exception exception)
    {
        // Only failures of the categories and credits requests raise a popup (code 103, carrying
        // the failed response's code); failures of other requests do nothing here.
        if (request instanceof CategoriesRequestV8 || request instanceof CreditsRequest)
        {
            final Intent intent = new Intent(this, PopupActivity.class);
            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 103);
            intent.putExtra("EXTRA_NETWORK_RESPONSE_CODE", request.getResponse().getResponseCode());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 103);
        }
    }

    /**
     * This handles responses
     *
     * @param request  The request that has been sent
     * @param response The response that has been received
     */
    @Override
    public void receivedResponse(final ApiRequest request, final ApiRequest.ApiResponse response)
    {
        // Only responses whose code lies in 10000 to 19999 inclusive are handled, e.g. 10200
        // passes and 20001 is ignored.
        if (10000 <= response.getResponseCode() && response.getResponseCode() <= 19999)
        {
            if (response instanceof CategoriesRequestV8.Response)
            {
                // Replaces the static list, so getPlaylistId sees the new categories from now on.
                sCategories = ((CategoriesRequestV8.Response) response).getCategories();
            }
            else if (response instanceof CreditsRequest.Response)
            {
                CreditsRequest.Response creditsResponse = (CreditsRequest.Response) response;
                // Credits are stored both in preferences and on the session manager.
                // updateCreditText already queues a capabilities request without navigation; the
                // extra request here may navigate home unless an online transition is in progress.
                DataManager.setAvailableCredits(this, creditsResponse.getCreditsAvailable());
                DataManager.getSessionManager().setCredit(creditsResponse.getCreditsAvailable());
                updateCreditText();
                queueUserCapabilitiesRequest(!mTransitioningToOnlineMode);
            }
        }
    }

    @Override
    public void onClick(final View view)
    {
        // Section clicks select the option, request its page and close the menu with
        // exitedFromHome true, which also drops the deep-link exit flag; home, settings and search
        // select their option inside their goto method.
        switch (view.getId())
        {
            case R.id.soft_back_button:
                onBackPressed();
                break;
            case R.id.menu_mobile_nav:
                // The mobile nav button runs the host bridge's dynamic menu action; with no config
                // or no action it falls back to search.
                DynamicMenuConfig dynamicMenuConfig = ModuleManager.getHostBridge().getDynamicMenuConfig();
                if (dynamicMenuConfig == null)
                {
                    gotoSearch();
                }
                else
                {
                    Runnable onClick = dynamicMenuConfig.getOnClick();
                    if (onClick == null)
                    {
                        gotoSearch();
                    }
                    else
                    {
                        onClick.run();
                    }
                }
                break;
            case R.id.closed_menu:
            case R.id.menu_mobile_open_menu_icon:
                openMenu();
                break;
            case R.id.menu_redeem:
                selectMenuOption(MenuOption.ContentToRedeem);
                gotoNewPage("movies-to-redeem");
                closeMenu(true);
                break;
            case R.id.menu_unlimited:
                selectMenuOption(MenuOption.UnlimitedStreaming);
                gotoNewPage("unlimited-streaming");
                closeMenu(true);
                break;
            case R.id.menu_home:
                gotoHome();
                closeMenu(true);
                break;
            case R.id.menu_library:
                selectMenuOption(MenuOption.MyLibrary);
                gotoNewPage("my-library");
                closeMenu(true);
                break;
            case R.id.menu_settings:
                gotoSettings();
                closeMenu(true);
                break;
            case R.id.menu_search:
                gotoSearch();
                closeMenu(true);
                break;
            case R.id.menu_discover:
                selectMenuOption(MenuOption.DiscoverTV);
                gotoNewPage("discover-tv");
                closeMenu(true);
                break;
            case R.id.menu_imax:
                selectMenuOption(MenuOption.IMAXTheater);
                gotoNewPage("imax");
                closeMenu(true);
                break;
            case R.id.menu_backstage:
                selectMenuOption(MenuOption.BackstagePass);
                gotoNewPage("studio-two");
                closeMenu(true);
                break;
            // Tapping outside the slid-in menu (the click layer) or the menu background closes it
            // without clearing the deep-link exit flag.
            case R.id.menu_mobile_click_layout:
            case R.id.open_menu:
                closeMenu(false);
                break;
        }
    }

    /**
     * Used externally to get the view model for certain portions that change on the main view
     *
     * @return MainActivityViewModel
     */
    public static MainActivityViewModel getMainActivityViewModel()
    {
        // Static access for other classes; it returns the model of the most recently created
        // instance, or null before any normal onCreate.
        return mMainActivityViewModel;
    }

    /**
     * This updates the credit text.
     */
    public void updateCreditText()
    {
        // Reads the count from the bc.AVAILABLE_CREDITS preference rather than taking a parameter,
        // so callers store the count first, as receivedResponse and queueCreditsRequest do.
        final int queriedValue = DataManager.getIntegerPreference(this, "bc.AVAILABLE_CREDITS");
        mMainActivityViewModel.setCreditText(queriedValue);

        // The label next to the number is re-read and upper-cased each time.
        mMainActivityViewModel.setCreditAdditionalText(StringManager.getString(menu_credits).toUpperCase());

        /*Update session CapabilityType about credits*/
        DataManager.getSessionManager().setCredit(queriedValue);
        // Queues a capabilities request without navigation so EST support and the redeem label
        // follow the new count.
        queueUserCapabilitiesRequest(false);
    }

    /**
     * Opens up the menu on the left of the application.
     */
    private void openMenu()
    {
        // Hides the soft keyboard first; with no focused view the content root is used as the
        // token source.
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null)
        {
            // if no view has focus, then the window has focus, so use that instead
            view = findViewById(android.R.id.content);
        }
        Utility.hideKeyBoard(view, imm);

        // Portrait: the open menu and its click layer slide in together by mFragmentSlideWidth.
        // The menu icon stays unclickable until onAnimationEnd so a second tap cannot start
        // another slide.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            findViewById(R.id.menu_mobile_open_menu_icon).setClickable(false);

            if (mIsMenuAnimating)
            {
                return;
            }

            final View openMenuView = findViewById(R.id.open_menu);
            final View clickLayout = findViewById(R.id.menu_mobile_click_layout);

            // The menu is made visible before the slide so it is drawn while moving in.
            mMainActivityViewModel.setOpenMenuVisible(true);

            clickLayout.animate().translationXBy(mFragmentSlideWidth);
            final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(final Animator animator)
                {
                    mIsMenuAnimating = true;
                }

                @Override
                public void onAnimationEnd(final Animator animator)
                {
                    mIsMenuOpen = true;
                    mIsMenuAnimating = false;
                    mMainActivityViewModel.setIsMenuOpen(true);
                    findViewById(R.id.menu_mobile_open_menu_icon).setClickable(true);
                }

                @Override
                public void onAnimationCancel(final Animator animator)
                {

                }

                @Override
                public void onAnimationRepeat(final Animator animator)
                {

                }
            };
            openMenuView.animate().translationXBy(mFragmentSlideWidth).setListener(animatorListener);
        }
        else
        {
            // Landscape: the fragment container is made unfocusable and unclickable, the menu
            // shown and focus moved onto it, then the container slides right by
            // mFragmentSlideWidth; its focus and click are restored when the slide ends.
            final View fragment = findViewById(R.id.fragment_container);
            fragment.setFocusable(false);
            fragment.setClickable(false);
            findViewById(R.id.open_menu).setVisibility(View.VISIBLE);

            // With accessibility on, the closed rail is hidden while the open menu shows;
            // closeMenu shows it again.
            if (DataManager.isAccessibilityEnabled())
            {
                findViewById(R.id.closed_menu).setVisibility(View.GONE);
            }

            findViewById(R.id.menu_home).requestFocus();
            findViewById(R.id.fragment_overlay).setVisibility(View.VISIBLE);

            final LinearLayout creditlayout = (LinearLayout) findViewById(R.id.open_menu_credit_layout);
            //The credit item is only focusable with accessibility enabled
            if (Utility.isAccessibilityEnabled(this))
            {
                // With accessibility on, the credit row reads as the stored count, a space and the
                // menu_credits string, and Down from settings moves onto it; otherwise Down from
                // settings points at settings itself, so focus stops there.
                creditlayout.setContentDescription(DataManager.getIntegerPreference(this, "bc.AVAILABLE_CREDITS") + " " + StringManager.getString
                        (menu_credits));
                findViewById(R.id.menu_settings).setNextFocusDownId(creditlayout.getId());
                creditlayout.setFocusable(true);
            }
            else
            {
                findViewById(R.id.menu_settings).setNextFocusDownId(findViewById(R.id.menu_settings).getId());
                creditlayout.setFocusable(false);
            }

            // Focus lands on the currently selected option, falling back to home, and focusView is
            // set directly so onKeyDown does not depend on the focus listener having run.
            switch (mSelectedMenuOption)
            {
                case Home:
                    final View homeView = findViewById(R.id.menu_home);
                    if (homeView != null)
                    {
                        homeView.requestFocus();
                        focusView = homeView;
                    }
                    break;
                case Search:
                    findViewById(R.id.menu_search).requestFocus();
                    focusView = findViewById(R.id.menu_search);
                    break;
                case UnlimitedStreaming:
                    final View unlimitedView = findViewById(R.id.menu_unlimited);
                    unlimitedView.requestFocus();
                    focusView = unlimitedView;
                    break;
                case ContentToRedeem:
                    final View redeemView = findViewById(R.id.menu_redeem);
                    redeemView.requestFocus();
                    focusView = redeemView;
                    break;
                case IMAXTheater:
                    final View imaxView = findViewById(R.id.menu_imax);
                    imaxView.requestFocus();
                    focusView = imaxView;
                    break;
                case Settings:
                    findViewById(R.id.menu_settings).requestFocus();
                    focusView = findViewById(R.id.menu_settings);
                    break;
                case MyLibrary:
                    findViewById(R.id.menu_library).requestFocus();
                    focusView = findViewById(R.id.menu_library);
                    break;
                case DiscoverTV:
                    findViewById(R.id.menu_discover).requestFocus();
                    focusView = findViewById(R.id.menu_discover);
                    break;
                case BackstagePass:
                    findViewById(R.id.menu_backstage).requestFocus();
                    focusView = findViewById(R.id.menu_backstage);
                    break;
                default:
                    final View defaultView = findViewById(R.id.menu_home);
                    if (defaultView != null)
                    {
                        defaultView.requestFocus();
                        focusView = defaultView;
                    }
                    break;

            }

            fragment.animate().translationXBy(mFragmentSlideWidth).setListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(final Animator animator)
                {
                    mIsMenuAnimating = true;
                    fragment.setFocusable(false);
                }

                @Override
                public void onAnimationEnd(final Animator animator)
                {
                    mIsMenuOpen = true;
                    mIsMenuAnimating = false;
                    fragment.setFocusable(true);
                    fragment.setClickable(true);
                    mMainActivityViewModel.setIsMenuOpen(true);
                }

                @Override
                public void onAnimationCancel(final Animator animator)
                {

                }

                @Override
                public void onAnimationRepeat(final Animator animator)
                {

                }
            });
        }
    }

    private void categoriesRequest()
    {
        // The response comes back through this activity's receivedResponse or failedWithException;
        // if building the request throws, nothing is queued and only the stack trace is printed.
        final CategoriesRequestV8 categoriesRequest;
        try
        {
            categoriesRequest = Utility.createCategoriesRequest(this, null);
            categoriesRequest.setResponseListener(this);
            NetworkManager.getInstance().queueNetworkRequest(categoriesRequest);
        }
        catch (ApiRequest.ApiRequestException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * This closes the menu and opens up the closed menu in the background.
     */
    private void closeMenu(final boolean exitedFromHome)
    {
        // exitedFromHome true (a menu option was picked) clears mDeepLinkExitOnBack, so a later
        // back press navigates normally instead of finishing the task.
        if(exitedFromHome)
            mDeepLinkExitOnBack = false;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {

            // Portrait: a close requested mid-animation is dropped; otherwise both layers slide
            // left by the same width openMenu used, returning them to the off-screen margin.
            if (mIsMenuAnimating)
            {
                return;
            }

            final View openMenuView = findViewById(R.id.open_menu);
            final View clickLayout = findViewById(R.id.menu_mobile_click_layout);

            mMainActivityViewModel.setOpenMenuVisible(true);


            clickLayout.animate().translationXBy(mFragmentSlideWidth * -1);
            final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(final Animator animator)
                {
                    mIsMenuAnimating = true;
                }

                @Override
                public void onAnimationEnd(final Animator animator)
                {
                    mMainActivityViewModel.setIsMenuOpen(false);

                    mIsMenuOpen = false;
                    mIsMenuAnimating = false;
                }

                @Override
                public void onAnimationCancel(final Animator animator)
                {

                }

                @Override
                public void onAnimationRepeat(final Animator animator)
                {

                }
            };
            openMenuView.animate().translationXBy(mFragmentSlideWidth * -1).setListener(animatorListener);
        }
        else
        {

            // Landscape: the view model is marked closed at once, while the container is still
            // sliding back.
            mMainActivityViewModel.setIsMenuOpen(false);

            final View fragment = findViewById(R.id.fragment_container);
            fragment.setFocusable(false);
            fragment.setClickable(false);
            final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(final Animator animator)
                {
                    mIsMenuAnimating = true;
                    fragment.setFocusable(false);
                    findViewById(R.id.menu_icon_home).setFocusable(false);
                }

                @Override
                public void onAnimationEnd(final Animator animator)
                {
                    fragment.setFocusable(true);
                    findViewById(R.id.menu_icon_home).setFocusable(true);
                    fragment.setClickable(true);
                    mIsMenuOpen = false;
                    mIsMenuAnimating = false;
                }

                @Override
                public void onAnimationCancel(final Animator animator)
                {

                }

                @Override
                public void onAnimationRepeat(final Animator animator)
                {

                }
            };

            // Slides the container back by its current x rather than by mFragmentSlideWidth, so it
            // returns to 0 even if an opening slide had not finished; e.g. x 180 gives
            // translationXBy(-180).
            if (fragment.getX() > 0)
            {
                fragment.animate().translationXBy(fragment.getX() * -1).setListener(animatorListener);
            }

            // The closed rail is only shown outside portrait mode.
            if (!Utility.isInPortraitMode(this))
            {
                mMainActivityViewModel.setClosedMenuVisible(true);
            }

            findViewById(R.id.open_menu).setVisibility(View.GONE);
            if (DataManager.isAccessibilityEnabled())
            {
                findViewById(R.id.closed_menu).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.fragment_overlay).setVisibility(View.GONE);
        }
    }

    /**
     * This determines based on the last time if network requests should be done.
     * Is intended to be used for network tasks that are non-time dependent.
     */
    private void runNetworkTasks()
    {
        long currentSystemTime = System.currentTimeMillis();
        // Example: a last success at 1,000,000 ms gives a next allowed time of 1,600,000; at
        // 1,270,000 the 330,000 ms left truncate to 5 minutes and the log shows 6, and from
        // 1,600,000 on a request is queued.
        long msForNextRequest = previousUserCapabilitiesRequestTime + USER_CAPABILITIES_REQUEST_INTERVAL_IN_MILLISECONDS;

        if (currentSystemTime >= msForNextRequest)
        {
            Logger.protectedLog(TAG, "User capabilities cache is outside time limit -- requesting status");

            queueUserCapabilitiesRequest(false);
        }
        else
        {
            long minutesLeft = TimeUnit.MILLISECONDS.toMinutes(msForNextRequest - System.currentTimeMillis()) + 1;
            Logger.protectedLog(TAG, "User capabilities cache is within time limit -- minutes left before next " +
                    "status request: " + minutesLeft);
        }

    }

    /**
     * This is used as the standard navigation that occurs when clicking on items in the application.
     * It checks to make sure fragment being moved to is not already on backstack
     *
     * @param nextFragment The fragment that has been requested to be put in view.
     */
    private void standardNavigationWithBackstack(final Fragment nextFragment)
    {
        // Checks the capabilities cache before every navigation.
        runNetworkTasks();
        // The back stack work runs on the UI thread; when called from another thread it is posted,
        // so the banner check at the end can run before the new fragment is committed.
        runOnUiThread(() ->
        {

            List<Fragment> fragments = getFragmentBackstackList();
            // Duplicates are dropped: any details fragment already in the stack blocks another,
            // and a page fragment is blocked when a stacked page has the same non-null navigation
            // link.
            for (Fragment f : fragments)
            {
                if (nextFragment instanceof DetailsFragment && f instanceof DetailsFragment)
                {
                    return;
                }
                else if (nextFragment instanceof PageFragment && f instanceof PageFragment)
                {
                    PageFragment pageFragment = (PageFragment) nextFragment;
                    if (pageFragment.getNavigationLink() != null)
                    {
                        PageFragment pageFragAlreadyInBackstack = (PageFragment) f;
                        if (pageFragAlreadyInBackstack.getNavigationLink() != null && pageFragment.getNavigationLink().equals(pageFragAlreadyInBackstack.getNavigationLink()))
                        {
                            return;
                        }
                    }
                }
            }

            // Navigation ends here when the activity is finishing or the top entry is named like
            // the new fragment's class.
            if (!standardNavigationExitChecks(nextFragment.getClass().getSimpleName()))
            {
                final FragmentManager fragmentManager = getSupportFragmentManager();
                // The page currently on top is told where navigation is going and may ask to be
                // popped first, in which case the new fragment replaces the one beneath it.
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0)
                {
                    final FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
                    final Fragment fragment = fragmentManager.findFragmentByTag(entry.getName());
                    if (fragment instanceof PageFragment)
                    {
                        final PageFragment pageFragment = (PageFragment) fragment;
                        pageFragment.prepareToNavigateAway(nextFragment);

                        if (pageFragment.isShouldRemoveFromBackstack())
                        {
                            fragmentManager.popBackStackImmediate();
                        }

                    }
                }
                // Orientation is applied before the transaction so the new fragment starts in its
                // required orientation.
                setOrientation(nextFragment);
                final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out);
                // Tag and back stack name are both the entry count read before committing; with
                // two entries the new fragment becomes "2" under both, which keeps
                // findFragmentByTag(entry.getName()) working.
                fragmentTransaction.replace(R.id.fragment_container, nextFragment, getSupportFragmentManager().getBackStackEntryCount() + "");
                fragmentTransaction.addToBackStack(getSupportFragmentManager().getBackStackEntryCount() + "");
                try
                {
                    // Committing with state loss allowed avoids the exception after
                    // onSaveInstanceState, and executePendingTransactions applies it at once, so
                    // getTopBackstackFragment now returns the page just left, which receives
                    // onNavigateAway.
                    fragmentTransaction.commitAllowingStateLoss();
                    getSupportFragmentManager().executePendingTransactions();
                    if (getTopBackstackFragment() instanceof PageFragment)
                        ((PageFragment) getTopBackstackFragment()).onNavigateAway();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Offline, every navigation opens the offline banner unless one is already showing.
        if(Utility.isInOfflineMode() && !mInfoBannerManager.isInfoBannerOpen())
        {
            mInfoBannerManager.openInfoBanner(StringManager.getString(banner_offline), StringManager.getString(ok),
                    R.color.info_banner_default_background, InfoBannerContent.InfoBannerStyle.STYLE_PORTRAIT, getSupportFragmentManager(), getBaseContext());
        }

    }

    /**
     * This method handles the checks to determine if moving to another fragment should be done
     * based on the fragment currently in view.
     *
     * @param fragmentClass the fragment class that is going to be moved to.
     * @return true if we should exit the nav process and not load a new fragment.
     */
    private boolean standardNavigationExitChecks(final String fragmentClass)
    {
        // Returns true, which aborts navigation, when the activity is finishing or the top entry's
        // name equals the target's simple class name.
        if (isFinishing())
        {
            return true;
        }

        if (isCurrentFragment(fragmentClass))
        {
            return true;
        }

        return false;

    }

    /**
     * This is the backstack fragment, also known as the on displayed fragment in the current standing.
     *
     * @return the current fragment
     */
    public Fragment getCurrentFragment()
    {

        final FragmentManager fm = getSupportFragmentManager();

        // An empty stack yields null instead of an index error; otherwise the top entry's fragment
        // is found through its name.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
        {
            return null;
        }

        final FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);

        if (fm == null)
        {
            return null;
        }

        if (backEntry == null)
        {
            return null;
        }

        return fm.findFragmentByTag(backEntry.getName());
    }

    /**
     * This checks to see if the fragment provided is the same as the current fragment.
     *
     * @param fragmentName the name we should get from fragment.getClass()
     * @return true if it is the current fragment
     */
    private boolean isCurrentFragment(final String fragmentName)
    {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Compares against the top entry's name; navigation entries are named by index and the
        // download menu by DOWNLOAD_MENU_TAG.
        if (fragmentManager.getBackStackEntryCount() > 0)
        {
            final FragmentManager.BackStackEntry prevEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
            if (prevEntry.getName().equals(fragmentName))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * This clears the fragment backstack until only the root fragment is present.
     * This is to remove the child and sub child fragments from being in the backstacks.
     */
    public void clearToRootFragment()
    {
        // With an empty stack there is nothing to do; with one entry the loop below runs zero
        // times and the root page is left as is.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
        {
            return;
        }

        try
        {
            //configure old fragment to no longer set the portrait text
            final FragmentManager.BackStackEntry entryBack = getSupportFragmentManager().getBackStackEntryAt(0);
            final Fragment oldFragment = getSupportFragmentManager().findFragmentByTag(entryBack.getName());
            // The root page is told to stop updating the portrait title before the pops uncover
            // it.
            if (oldFragment instanceof PageFragment)
            {
                ((PageFragment) oldFragment).setShouldUpdatePortraitText(false);
            }

            //clear backstack
            int count = getSupportFragmentManager().getBackStackEntryCount();
            // Example: four entries give three immediate pops and only entry 0 remains.
            for (int i = 1; i < count; ++i)
            {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }
        catch (Exception e)
        {
            // A failure mid-loop is only printed, leaving the stack partly cleared.
            e.printStackTrace();
        }

    }

    /**
     * This will clear the backstack completely
     */
    public void clearAllFragments()
    {
        if (getSupportFragmentManager() == null)
            return;

        // The count is read once before popping, so every entry present at the call is popped
        // immediately.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; i++)
            getSupportFragmentManager().popBackStackImmediate();
        // The info banner is on the back stack too, so it went with it.
        mInfoBannerManager.closeInfoBanner(getSupportFragmentManager());
    }

    /**
     * This uses the provided menu option as the selected item and moves the selected flag.
     *
     * @param menuOption The menu option to set as the selected menu option.
     */
    public void selectMenuOption(final int menuOption)
    {
        // Accepts only valid ordinals: with 11 constants, 0 to 10 map to an option (1 is Home, 10
        // is Unselected) and anything else is ignored.
        if (menuOption >= 0 && menuOption < MenuOption.values().length)
        {
            selectMenuOption(MenuOption.values()[menuOption]);
        }
    }

    /**
     * This sets the selected menu option.
     *
     * @param menuOption the option to put in view.
     */
    public void selectMenuOption(final MenuOption menuOption)
    {
        // Null or the already selected option does nothing, so re-selecting never re-runs the
        // redeem capability lookup below.
        if (menuOption != null && !menuOption.equals(mSelectedMenuOption))
        {
            mMainActivityViewModel.selectMenuOption(menuOption);

            // TV layouts only toggle each option view's selected state; the profile view is not
            // part of this set.
            if (Utility.isTelevision(this))
            {
                findViewById(R.id.menu_home).setSelected(menuOption == MenuOption.Home);
                findViewById(R.id.menu_search).setSelected(menuOption == MenuOption.Search);
                findViewById(R.id.menu_unlimited).setSelected(menuOption == MenuOption.UnlimitedStreaming);
                findViewById(R.id.menu_library).setSelected(menuOption == MenuOption.MyLibrary);
                findViewById(R.id.menu_imax).setSelected(menuOption == MenuOption.IMAXTheater);
                findViewById(R.id.menu_redeem).setSelected(menuOption == MenuOption.ContentToRedeem);
                findViewById(R.id.menu_discover).setSelected(menuOption == MenuOption.DiscoverTV);
                findViewById(R.id.menu_backstage).setSelected(menuOption == MenuOption.BackstagePass);
                findViewById(R.id.menu_settings).setSelected(menuOption == MenuOption.Settings);
            }
            else
            {
                // Other layouts dim the previously selected label to white_60 using the old
                // mSelectedMenuOption, then brighten the new one and set the portrait title.
                switch (mSelectedMenuOption)
                {
                    case Home:
                        ((TextView) findViewById(R.id.menu_home_text)).setTextColor(getColor(R.color.white_60));
                        break;
                    case Search:
                        ((TextView) findViewById(R.id.menu_search_text)).setTextColor(getColor(R.color.white_60));
                        break;
                    case UnlimitedStreaming:
                        ((TextView) findViewById(R.id.menu_unlimited_text)).setTextColor(getColor(R.color.white_60));
                        break;
                    case ContentToRedeem:
                        ((TextView) findViewById(R.id.menu_redeem_text)).setTextColor(getColor(R.color.white_60));
                        break;
                    case IMAXTheater:
                        ((TextView) findViewById(R.id.menu_imax_text)).setTextColor(getColor(R.color.white_60));
                        break;
                    case Settings:
                        ((TextView) findViewById(R.id.menu_settings_text)).setTextColor(getColor(R.color.white_60));
                        break;
                    case MyLibrary:
                        ((TextView) findViewById(R.id.menu_library_text)).setTextColor(getColor(R.color.white_60));
                        break;
                    case DiscoverTV:
                        ((TextView) findViewById(R.id.menu_discover_text)).setTextColor(getColor(R.color.white_60));
                        break;
                    case BackstagePass:
                        ((TextView) findViewById(R.id.menu_backstage_text)).setTextColor(getColor(R.color.white_60));
                        break;

                }

                switch (menuOption)
                {
                    case Home:
                        ((TextView) findViewById(R.id.menu_home_text)).setTextColor(getColor(R.color.white));
                        mMainActivityViewModel.setPortraitMenuTitleText(StringManager.getString(menu_home));
                        break;
                    case Search:
                        ((TextView) findViewById(R.id.menu_search_text)).setTextColor(getColor(R.color.white));
                        mMainActivityViewModel.setPortraitMenuTitleText(StringManager.getString(menu_search));
                        break;
                    case UnlimitedStreaming:
                        ((TextView) findViewById(R.id.menu_unlimited_text)).setTextColor(getColor(R.color.white));
                        mMainActivityViewModel.setPortraitMenuTitleText(StringManager.getString(menu_unlimited));
                        break;
                    case ContentToRedeem:
                        ((TextView) findViewById(R.id.menu_redeem_text)).setTextColor(getColor(R.color.white));
                        // With more than zero credits the redeem title is shown. Otherwise all
                        // user capabilities are requested: holding both TRANSACTION and
                        // TRANSACTION_EST shows the no-credits title, holding neither or only one
                        // sends the user home, and a failed request shows the no-credits title.
                        int count = DataManager.getIntegerPreference(this, "bc.AVAILABLE_CREDITS");
                        if (count > 0)
                        {
                            mMainActivityViewModel.setPortraitMenuTitleText(StringManager.getString(menu_redeem));
                        }
                        else
                        {
                            //Without credits, go to home unless the user has transaction capabilities
                            DataManager.getSessionManager().requestAllUserCapabilities(new SessionManager.ContentResponse<ArrayList<SessionManager.CapabilityType>>()
                            {
                                @Override
                                public void onSuccess(ArrayList<SessionManager.CapabilityType> content, SessionManager.RequestType requestType)
                                {
                                    if (content.contains(SessionManager.CapabilityType.TRANSACTION))
                                    {
                                        if (content.contains(SessionManager.CapabilityType.TRANSACTION_EST))
                                        {
                                            mMainActivityViewModel.setPortraitMenuTitleText(StringManager.getString(content_to_redeem_title_no_credits));
                                            return;
                                        }
                                    }
                                    gotoHome();
                                }

                                @Override
                                public void onUpdate(ArrayList<SessionManager.CapabilityType> content, SessionManager.RequestType requestType)
                                {

                                }

                                @Override
                                public void onFailure(SessionManager.ErrorType error, String failureMessage, int responseCode, Exception exception, SessionManager.RequestType requestType)
                                {
                                    mMainActivityViewModel.setPortraitMenuTitleText(StringManager.getString(content_to_redeem_title_no_credits));
                                }
                            });
                        }
                        break;
                    case IMAXTheater:
                        ((TextView) findViewById(R.id.menu_imax_text)).setTextColor(getColor(R.color.white));
                        mMainActivityViewModel.setPortraitMenuTitleText(StringManager.getString(imax_experience));
                        break;
                    case Settings:
                        ((TextView) findViewById(R.id.menu_settings_text)).setTextColor(getColor(R.color.white));
                        mMainActivityViewModel.setPortraitMenuTitleText(StringManager.getString(menu_settings));
                        break;
                    case MyLibrary:
                        ((TextView) findViewById(R.id.menu_library_text)).setTextColor(getColor(R.color.white));
                        mMainActivityViewModel.setPortraitMenuTitleText(StringManager.getString(menu_stuff));
                        break;
                    case DiscoverTV:
                        ((TextView) findViewById(R.id.menu_discover_text)).setTextColor(getColor(R.color.white));
                        mMainActivityViewModel.setPortraitMenuTitleText(StringManager.getString(menu_discover));
                        break;
                    case BackstagePass:
                        ((TextView) findViewById(R.id.menu_backstage_text)).setTextColor(getColor(R.color.white));
                        mMainActivityViewModel.setPortraitMenuTitleText(StringManager.getString(menu_backstage));
                        break;
                }
            }

            // Stored last because the dimming switch above reads the previous value.
            mSelectedMenuOption = menuOption;
        }

    }

    /**
     * This moves the view to the home page.
     */
    public void gotoHome()
    {
        // Empties the whole stack first, so home becomes the root entry; the page itself arrives
        // asynchronously through gotoNewPage.
        clearAllFragments();
        selectMenuOption(MenuOption.Home);
        gotoNewPage("home");
    }

    private void goToUnsupportedTerritoryMode()
    {
        // Used when the territory is not supported: the menu is closed and the library page
        // becomes the only destination.
        clearAllFragments();
        closeMenu(false);
        selectMenuOption(MenuOption.MyLibrary);
        gotoNewPage("my-library");
    }

    /**
     * This moves the view to the search fragment.
     */
    public void gotoSearch()
    {
        // Search sits directly above the root page; the popular-searches playlist id is looked up
        // by category name and is null until categories have loaded.
        clearToRootFragment();
        selectMenuOption(MenuOption.Search);

        final SearchFragment fragment = new SearchFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("POPULAR_SEARCHES_PLAYLIST_ID", getPlaylistId(PLAYLIST_NAME_LATEST_MOVIES));
        fragment.setArguments(bundle);
        standardNavigationWithBackstack(fragment);
    }

    public void gotoDetails(BaseItem baseItem, String navigationLink)
    {
        // Remembers the parent product id of the item being opened.
        mParentProductId = baseItem.getParentProductId();
        // Items without metadata are enriched first and this method is called again with the
        // result. On a null result or a failure an online user gets popup 102 when there is an
        // entry below the top, otherwise popup code 0; offline nothing is shown.
        if (baseItem.getMetadata() == null)
        {
            requestMetadataForBaseItem(baseItem, new SessionManager.ContentResponse<BaseItem>()
            {
                @Override
                public void onSuccess(BaseItem content, SessionManager.RequestType requestType)
                {
                    if (content == null || content.getMetadata() == null)
                    {
                        if(!Utility.isInOfflineMode())
                        {
                            int requestCode = 0;
                            if (getTopBackstackFragment() != null)
                                requestCode = 102;

                            startPopupLauncher(requestCode);
                        }
                    }
                    else
                    {
                        gotoDetails(content, navigationLink);
                    }
                }

                @Override
                public void onUpdate(BaseItem content, SessionManager.RequestType requestType)
                {

                }

                @Override
                public void onFailure(SessionManager.ErrorType error, String failureMessage, int responseCode, Exception exception, SessionManager.RequestType requestType)
                {
                    Logger.protectedError(TAG, "gotoDetails(): " + CoreUtility.constructErrorLoggerMessage(error, failureMessage, responseCode, exception, requestType));
                    if(!Utility.isInOfflineMode())
                    {
                        int requestCode = 0;
                        if (getTopBackstackFragment() != null)
                            requestCode = 102;

                        startPopupLauncher(requestCode);
                    }
                }
            });
        }
        else
        {
            // Portrait brings the bottom menu back before opening details.
            if (Utility.isInPortraitMode(this) && getWindow() != null)
            {
                animateMobileNavMenu(true, this);
            }

            // Live-stream, series and season items get the configurable details page; anything
            // else opens the title details fragment.
            DetailsPageConfig detailsPageConfig = getDetailsPageConfig(baseItem);
            if (detailsPageConfig != null)
            {
                gotoDetails(detailsPageConfig);
            }
            else
            {
                gotoTitleDetails(baseItem, navigationLink);
            }
        }
    }

    public void requestMetadataForBaseItem(BaseItem baseItem, SessionManager.ContentResponse<BaseItem> contentResponse)
    {
        // The default label comes first, but Java matches SERIES and SEASON to their own cases
        // regardless of order, so only other item types use the plain metadata request.
        switch (baseItem.getBaseItemType())
        {
            default:
            {
                DataManager.getContentManager().requestMetadata(baseItem.getParentProductId(), new SessionManager.ContentResponse<Metadata>()
                {
                    @Override
                    public void onSuccess(Metadata content, SessionManager.RequestType requestType)
                    {
                        // A null result is reported as NO_CONTENT with response code -1; otherwise
                        // the metadata is set on the given item itself, which is then passed to
                        // onSuccess.
                        if (content == null)
                        {
                            contentResponse.onFailure(SessionManager.ErrorType.NO_CONTENT, null, -1, null, requestType);
                        }
                        else
                        {
                            baseItem.setMetadata(content);
                            contentResponse.onSuccess(baseItem, requestType);
                        }
                    }

                    @Override
                    public void onUpdate(Metadata content, SessionManager.RequestType requestType)
                    {

                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType error, String failureMessage, int responseCode, Exception exception, SessionManager.RequestType requestType)
                    {
                        contentResponse.onFailure(error, failureMessage, responseCode, exception, requestType);
                    }
                });

                break;
            }
            case SERIES:
            {
                DataManager.getContentManager().requestSeriesMetadata(baseItem.getParentProductId(), new SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>>()
                {
                    @Override
                    public void onSuccess(Pair<Metadata, ArrayList<Metadata>> content, SessionManager.RequestType requestType)
                    {
                        // Series and season requests return a pair whose first element becomes the
                        // item's metadata; the second element is not read here.
                        if (content == null || content.first == null)
                        {
                            contentResponse.onFailure(SessionManager.ErrorType.NO_CONTENT, null, -1, null, requestType);
                        }
                        else
                        {
                            baseItem.setMetadata(content.first);
                            contentResponse.onSuccess(baseItem, requestType);
                        }
                    }

                    @Override
                    public void onUpdate(Pair<Metadata, ArrayList<Metadata>> content, SessionManager.RequestType requestType)
                    {

                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType error, String failureMessage, int responseCode, Exception exception, SessionManager.RequestType requestType)
                    {
                        contentResponse.onFailure(error, failureMessage, responseCode, exception, requestType);
                    }
                });

                break;
            }
            case SEASON:
            {
                DataManager.getContentManager().requestSeasonMetadata(baseItem.getParentProductId(), new SessionManager.ContentResponse<Pair<Metadata, ArrayList<Metadata>>>()
                {
                    @Override
                    public void onSuccess(Pair<Metadata, ArrayList<Metadata>> content, SessionManager.RequestType requestType)
                    {
                        if (content == null || content.first == null)
                        {
                            contentResponse.onFailure(SessionManager.ErrorType.NO_CONTENT, null, -1, null, requestType);
                        }
                        else
                        {
                            baseItem.setMetadata(content.first);
                            contentResponse.onSuccess(baseItem, requestType);
                        }

                    }

                    @Override
                    public void onUpdate(Pair<Metadata, ArrayList<Metadata>> content, SessionManager.RequestType requestType)
                    {

                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType error, String failureMessage, int responseCode, Exception exception, SessionManager.RequestType requestType)
                    {
                        contentResponse.onFailure(error, failureMessage, responseCode, exception, requestType);
                    }
                });
                break;
            }
        }
    }

    public void gotoDetails(final int detailId, final String navigationLink)
    {
        // Looks up metadata by id, wraps it in a BaseItem and continues through
        // gotoDetails(BaseItem, String).
        DataManager.getContentManager().requestMetadata(detailId, new SessionManager.ContentResponse<Metadata>()
        {
            @Override
            public void onSuccess(final Metadata metadata, final SessionManager.RequestType requestType)
            {
                final BaseItem baseItem = new BaseItem(metadata);
                gotoDetails(baseItem, navigationLink);


            }

            @Override
            public void onUpdate(final Metadata content, final SessionManager.RequestType requestType)
            {

            }

            @Override
            public void onFailure(final SessionManager.ErrorType error, final String failureMessage, final int responseCode, final Exception exception, final SessionManager.RequestType requestType)
            {

                // Offline failures are silent. Online, with no entry below the top, popup code 0
                // is started and the home page requested; otherwise popup 102 is started under
                // request code 401.
                if(!Utility.isInOfflineMode())
                {
                    if (getTopBackstackFragment() == null)
                    {
                        final Intent intent = new Intent(MainActivity.this, PopupActivity.class);
                        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 0);
                        startActivityForResult(intent, 103);
                        gotoNewPage("home");
                    }
                    else
                    {
                        final Intent intent = new Intent(MainActivity.this, PopupActivity.class);
                        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 102);
                        startActivityForResult(intent, 401);
                    }
                }
            }
        });
    }

    /**
     * This moves the view to the page with the given name.
     *
     * @param navigationLink The page navigation link.
     */
    public void gotoNewPage(final String navigationLink)
    {
        // A null link is ignored before the switch, which would otherwise throw on a null string.
        if (navigationLink == null)
        {
            return;
        }

        switch (navigationLink)
        {
            // discover-tv records an analytics event and then falls through, so it and the five
            // section links below it all clear the stack to the root page; home and any other link
            // keep the stack.
            case "discover-tv":
                DataManager.getAnalyticsManager(this).recordEvent(AnalyticsManager.Event.View_Discover_TV);
            case "studio-two":
            case "imax":
            case "unlimited-streaming":
            case "movies-to-redeem":
            case "my-library":
                clearToRootFragment();
                break;
        }

        // If the entry just below the top is a page with the same link, the top is popped to
        // reveal it instead of requesting it again. Example: with home then a playlist on the
        // stack, a request for "home" pops the playlist.
        if (getTopBackstackFragment() instanceof PageFragment)
        {
            PageFragment topBackstackPage = (PageFragment) getTopBackstackFragment();
            if (navigationLink.equals(topBackstackPage.getNavigationLink()))
            {
                getSupportFragmentManager().popBackStackImmediate();
                return;
            }
        }

        final Bundle bundle = new Bundle();
        // The selected option's ordinal is captured now, before the asynchronous page request, so
        // the page remembers the option current at the call.
        bundle.putInt(MENU_OPTION, mSelectedMenuOption.ordinal());

        DataManager.getContentManager().requestPage(navigationLink, new SessionManager.ContentResponse<Page>()
        {
            @Override
            public void onSuccess(Page content, SessionManager.RequestType requestType)
            {
                // The page type decides the fragment class; the link is set both on the fragment
                // and in its arguments.
                final PageFragment pageFragment = generateFragment(content);
                pageFragment.setNavigationLink(navigationLink);
                bundle.putString("NAVIGATION_LINK", navigationLink);
                bundle.putSerializable("PAGE", content);
                pageFragment.setArguments(bundle);
                standardNavigationWithBackstack(pageFragment);
                // Deep links are checked each time the home page is pushed, so a pending deep link
                // opens on top of home.
                if (navigationLink.equals("home"))
                {
                    checkDeeplink();
                }
                if (navigationLink != null && navigationLink.equals("my-library"))
                {
                    bundle.putString("KEEP_POSITION_LINK", navigationLink);
                }

            }

            @Override
            public void onUpdate(Page content, SessionManager.RequestType requestType)
            {

            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String failureMessage, int responseCode, Exception exception, SessionManager.RequestType requestType)
            {
                // Any failure shows popup 102 through startPopup, which drops a second 102 while
                // the first is open.
                startPopup(102);
            }
        });

    }

    /**
     * This determines which page fragment to create based on the content in the page data.
     *
     * @param page Data for the page.
     * @return the page which is used for displaying information.
     */
    protected PageFragment generateFragment(Page page)
    {
        // Enhanced-promo and offline pages get their own fragment classes; every other page type
        // uses PageFragment.
        switch (page.getPageType())
        {
            case ENHANCED_PROMO:
                return new EnhancedPromotionPageFragment();
            case OFFLINE_PAGE:
                return new OfflinePageFragment();
            default:
                return new PageFragment();
        }
    }

    /**
     * This moves the view to the details page fragment with the given page config.
     */
    public void gotoDetails(final DetailsPageConfig detailsPageConfig)
    {
        // Wraps the config in the fragment arguments under DetailsPageFragment.ARG_PAGE_CONFIG and
        // navigates with the usual duplicate checks.
        final DetailsPageFragment fragment = new DetailsPageFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable(DetailsPageFragment.ARG_PAGE_CONFIG, detailsPageConfig);
        fragment.setArguments(bundle);
        standardNavigationWithBackstack(fragment);
    }

    private DetailsPageConfig getDetailsPageConfig(final BaseItem baseItem)
    {
        // Live-stream entries from the remote config take priority: an item whose parent product
        // id matches one gets a live details config whose countdown targets are the stream's start
        // and end times.
        for (RemoteConfig.LiveStreamData data : ModuleManager.getHostBridge().getSessionManager().getRemoteConfig().getLiveStreamDataList())
        {
            if (data.getParentProductId() == baseItem.getParentProductId())
            {
                LiveDetailsPageConfig config = new LiveDetailsPageConfig(baseItem.getParentProductId());

                config.setLayoutId(R.layout.fragment_details_buttons);
                config.setButtonFocusedTextColor(getResources().getString(R.color.genvid_button_focused));
                config.setButtonUnfocusedTextColor(getResources().getString(R.color.genvid_button_unfocused));
                config.getCountDownTargetLive().setTargetTime(data.getStartTime());
                config.getCountDownTargetPost().setTargetTime(data.getEndTime());

                // Each optional string is applied only when StringManager returns it, so a missing
                // wording keeps the config's own value.
                final String seeMoreText = StringManager.getString(see_more);
                if(seeMoreText != null)
                {
                    config.setSeeMoreText(seeMoreText.toUpperCase());
                }

                final String seeLessText = StringManager.getString(see_less);
                if(seeLessText != null)
                {
                    config.setSeeLessText(seeLessText.toUpperCase());
                }

                final String headerText = StringManager.getString(genvid_header_text);
                if(headerText != null)
                {
                    config.setHeader(headerText);
                }

                final String seasonText = StringManager.getString(season);
                if(seasonText != null)
                {
                    config.setTabPrefix(seasonText);
                }

                config.setBadgeLayoutOrientation(LinearLayout.HORIZONTAL);

                final float bannerMarginTop = getResources().getDimension(R.dimen.series_banner_single_margin_top);
                // The dimension is truncated to whole pixels, e.g. 24.75 becomes 24.
                config.setSingleSeriesBannerPageItemTopMargin((int) bannerMarginTop);

                return config;
            }
        }

        // Otherwise series and season items get configs from the page UI bridge; null sends the
        // caller to the title details fragment.
        if(baseItem.isSeries())
        {
            return ModuleManagerPageUI.getPageUIBridge().getSeriesDetailsPageConfig(baseItem);
        }
        else if(baseItem.isSeason())
        {
            return ModuleManagerPageUI.getPageUIBridge().getSeasonDetailsPageConfig(baseItem);
        }

        return null;
    }

    /**
     * This moves the view to the playlist fragment.
     *
     * @param playlistPageItem       Data that contains the playlist information.
     * @param parentCategoryTitle    Name of the parent section title that we will show at the top of the movie cards
     * @param parentCategoryImageUrl Image asset to show when scrolling more than one page away.
     */
    public void gotoPlaylistPage(final PlaylistPageItem playlistPageItem, final String parentCategoryTitle, final String parentCategoryImageUrl)
    {
        // Unlike gotoNewPage, the menu option is stored as the enum itself; the quick-link flag is
        // true when the playlist item has a quick link, and the title and background URL are added
        // only when non-empty.
        final Bundle bundle = new Bundle();
        bundle.putSerializable("PLAYLIST_ITEM", playlistPageItem);
        bundle.putSerializable(MENU_OPTION, mSelectedMenuOption);
        bundle.putBoolean("IS_QUICK_LINK_PAGE", playlistPageItem.getQuickLink() != null);

        if (!Utility.isEmptyOrNull(parentCategoryTitle))
        {
            bundle.putString("PARENT_CATEGORY_TITLE", parentCategoryTitle);
        }
        if (!Utility.isEmptyOrNull(parentCategoryImageUrl))
        {
            bundle.putString("PARENT_BACKGROUND_URL", parentCategoryImageUrl);
        }

        final PageFragment fragment = new PageFragment();
        fragment.setArguments(bundle);
        standardNavigationWithBackstack(fragment);
    }

    /**
     * This moves the view to the details fragment and loads in the metadata.
     */
    private void gotoTitleDetails(final int detailId, final String navigationLink)
    {
        final TitleDetailsFragment fragment = new TitleDetailsFragment();
        final Bundle bundle = new Bundle();
        // Passes only the id, leaving the fragment to load its data; PARENT_PAGE_NAME carries the
        // navigation link given by the caller.
        bundle.putInt("DETAILS_ID", detailId);
        bundle.putString("PARENT_PAGE_NAME", navigationLink);
        fragment.setArguments(bundle);
        standardNavigationWithBackstack(fragment);
    }

    private void gotoTitleDetails(BaseItem baseItem, final String navigationLink)
    {
        final TitleDetailsFragment fragment = new TitleDetailsFragment();
        final Bundle bundle = new Bundle();
        // Passes the whole item, metadata included, as a Serializable.
        bundle.putSerializable("DETAILS_ITEM", baseItem);
        bundle.putString("PARENT_PAGE_NAME", navigationLink);
        fragment.setArguments(bundle);
        standardNavigationWithBackstack(fragment);
    }

    /**
     * This moves the view to the details fragment and loads in the metadata.
     */
    private void gotoSeriesDetails(final int detailId, final String navigationLink)
    {
        final SeriesDetailsFragment fragment = new SeriesDetailsFragment();
        final Bundle bundle = new Bundle();
        // Same argument layout as the id-based title details, but for the series fragment.
        bundle.putInt("DETAILS_ID", detailId);
        bundle.putString("PARENT_PAGE_NAME", navigationLink);
        fragment.setArguments(bundle);
        standardNavigationWithBackstack(fragment);
    }

    /**
     * This moves the view to the settings fragment.
     */
    public void gotoSettings()
    {
        // Settings, like search, sits directly above the root page.
        clearToRootFragment();
        selectMenuOption(MenuOption.Settings);
        standardNavigationWithBackstack(new SettingsFragment());
    }

    public static String getPlaylistId(String playlistName)
    {
        for(CategoryItem item : sCategories)
        {
            // The first category with exactly that name wins; its playlist id is used unless it is
            // null, empty or the literal text "null", in which case the consumer playlist id is
            // returned instead.
            if(item.getName().equals(playlistName))
            {
                String id = item.getPlaylistId();
                if(id == null || id.isEmpty() || id.equals("null"))
                {
                    id = item.getConsumerPlaylistId();
                }
                return id;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed()
    {
        // An open download menu is always closed first: the flag is reset, the listener told, and
        // the menu's entry popped at once.
        if (mDownloadMenuOpen)
        {
            mDownloadMenuOpen = false;
            mDownloadMenuActionListener.downloadMenuClosed();
            getSupportFragmentManager().popBackStackImmediate();
            return;
        }

        InAppNotificationManager manager = getInAppNotificationManager();
        // An in-app notification that consumes the back press stops all further handling.
        if (manager != null && manager.onBackPress(this))
        {
            return;
        }

        // A deep-link session finishes every activity in the task on back, except while the
        // content-ranking menu is the current fragment.
        if (mDeepLinkExitOnBack && !(getCurrentFragment() instanceof ContentRankingMenuFragment))
        {
            Logger.protectedLog(TAG, "Exiting from deeplink content");
            finishAffinity();
            return;
        }

        // Offline or outside a supported territory, back on the last entry shows popup 401 instead
        // of leaving the page; a result code of 2 for it finishes the activity.
        if (Utility.isInOfflineMode() || !Utility.isInSupportedTerritory())
        {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1)
            {
                final Intent intent = new Intent(this, PopupActivity.class);
                intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 401);
                startActivityForResult(intent, 401);
            }
            else
            {
                super.onBackPressed();
            }
        }
        else if (getSupportFragmentManager().getBackStackEntryCount() != 1)
        {
            // With any other entry count, the fragment in the container is asked first; settings
            // can consume the press itself.
            final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment instanceof SettingsFragment)
            {
                SettingsFragment settingsFragment = (SettingsFragment) fragment;
                if (settingsFragment.onBackPressed())
                {
                    return;
                }
            }

            // If the page under the top is the library it is flagged to update the back stack;
            // when the top fragment is a page, its own flag is then copied onto the page below, so
            // that copied value is what the revealed page keeps.
            final Fragment oldFragment = getTopBackstackFragment();
            if (oldFragment instanceof PageFragment)
            {
                final PageFragment pageFragment = (PageFragment) oldFragment;
                final String pageName = pageFragment.getNavigationLink();
                if (pageName != null && pageName.equals("my-library"))
                {
                    pageFragment.setShouldUpdateBackstack(true);
                }
            }

            //Pass the backstack update flag on to the previous page
            if (fragment instanceof PageFragment)
            {
                final boolean isBackstackLink = ((PageFragment) fragment).shouldUpdateBackstack();

                final Fragment topFragment = getTopBackstackFragment();
                if (topFragment instanceof PageFragment)
                {
                    ((PageFragment) topFragment).setShouldUpdateBackstack(isBackstackLink);
                }
            }

            // super.onBackPressed pops the top entry; the fragment now in the container then
            // drives the orientation and the selected menu option.
            super.onBackPressed();

            final Fragment nextFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

            setOrientation(nextFragment);

            // A revealed page reselects its stored option when it updates the portrait title or
            // when that option is Home; revealed search and settings fragments select their own
            // options.
            if (nextFragment instanceof PageFragment)
            {
                PageFragment pageFragment = (PageFragment) nextFragment;
                if (pageFragment.shouldUpdatePortraitText())
                {
                    selectMenuOption(pageFragment.getMainMenuOption());
                }
                else if (pageFragment.getMainMenuOption() == MenuOption.Home.ordinal())
                {
                    selectMenuOption(pageFragment.getMainMenuOption());
                }
            }

            if (nextFragment instanceof SearchFragment)
            {
                selectMenuOption(MenuOption.Search);
            }
            else if (nextFragment instanceof SettingsFragment)
            {
                selectMenuOption(MenuOption.Settings);
            }
        }
        else
        {
            // With exactly one entry, back first goes home from any root page other than home.
            final Fragment currentFragment = getCurrentFragment();
            boolean notOnHome = true;
            if (currentFragment instanceof PageFragment)
            {
                PageFragment pageFragment = (PageFragment) currentFragment;
                if (pageFragment.getNavigationLink() != null && pageFragment.getNavigationLink().equals("home"))
                {
                    notOnHome = false;
                }
            }

            //go to home when the back button is pressed if not already on home
            if (notOnHome)
            {
                gotoHome();
                return;
            }

            // Portrait on home: with the menu open, back sends the user to the device home screen
            // and closes the menu; with it closed, back opens the menu and selects Home.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                if (mMainActivityViewModel.getIsMenuOpen())
                {
                    final Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    closeMenu(false);
                }
                else
                {
                    openMenu();
                    selectMenuOption(MenuOption.Home);
                }
                return;
            }

            // Landscape on home: a hidden menu is opened when the sidebar is allowed; with the
            // menu already visible, back shows popup 401.
            if (findViewById(R.id.open_menu).getVisibility() == View.GONE)
            {
                if (mMainActivityViewModel.getSidebarContainerDisplayed())
                {
                    openMenu();
                    selectMenuOption(MenuOption.Home);
                }
            }
            else
            {
                final Intent intent = new Intent(this, PopupActivity.class);
                intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 401);
                startActivityForResult(intent, 401);
            }
        }
    }

    /**
     * Returns the fragment one below the top entry (index count minus 2), not the one on top; with
     * three entries it is entry 1 and with one or none it is null. Callers use it to reach the
     * page left behind by the latest navigation or covered by the download menu.
     */
    public Fragment getTopBackstackFragment()
    {
        final FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1)
        {
            final FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 2);
            return getSupportFragmentManager().findFragmentByTag(backEntry.getName());
        }
        return null;
    }

    /**
     * Lists the stack from bottom (index 0) to top; an entry whose tag does not resolve adds null.
     */
    public ArrayList<Fragment> getFragmentBackstackList()
    {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++)
        {
            final FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(i);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(backEntry.getName());
            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    protected void registerPopupLauncher()
    {
        // Handles results of popups started through startPopupLauncher; the code comes back as the
        // POPUP_EXTRA_REQUEST_CODE extra of the result data, defaulting to 0.
        mPopupLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result ->
                {
                    // mHasPopup is cleared before anything else, even when the popup returned no
                    // data, so the next popup can launch.
                    mHasPopup = false;
                    Intent resultIntent = result.getData();
                    if (resultIntent == null)
                        return;

                    int requestCode = resultIntent.getIntExtra("POPUP_EXTRA_REQUEST_CODE", 0);
                    int resultCode = result.getResultCode();

                    switch (requestCode)
                    {
                        // 102 clears the error-popup flag and schedules a pop of the top entry.
                        case 102:
                            mHasNetworkErrorPopup = false;
                            getSupportFragmentManager().popBackStack();
                            break;

                        // 1 opens details for the product id and page name returned by the popup,
                        // with id 0 when it is absent.
                        case 1:
                            gotoDetails(resultIntent.getIntExtra("EXTRA_PARENT_PRODUCT_ID", 0), resultIntent.getStringExtra
                                    ("PARENT_PAGE_NAME"));
                            break;

                        case 401:
                            if (resultCode == 2)
                            {
                                finish();
                            }
                            break;

                        // 702 with result 1 saves the popup's episode-warning choice and starts
                        // playback with all extras from the result.
                        case 702:
                            if (resultCode == 1)
                            {
                                Intent intent = new Intent(this, PlayerActivity.class);
                                DataManager.setPreference(this, "bc.DISABLE_EPISODE_PLAYBACK_WARNING_POPUP", resultIntent.getBooleanExtra(
                                        "bc.DISABLE_EPISODE_PLAYBACK_WARNING_POPUP", false));
                                intent.putExtras(resultIntent.getExtras());
                                PlaybackUtility.startPlayback(this, intent.getExtras());
                            }
                            break;

                        // 701 with result 1 goes straight to the player without asking again; 402
                        // records that notification permission was asked and, on acceptance on API
                        // 33 or later, requests POST_NOTIFICATIONS under code 2.
                        case 701:
                            if (resultCode == 1)
                            {
                                if (resultIntent != null && resultIntent.getExtras() != null)
                                    startPlaybackIntent(resultIntent.getExtras(), null);
                            }
                            break;

                        case 402:
                            DataManager.setPreference(this, "bc.PUSH_NOTIFICATIONS_PERMISSION_ASKED", true);
                            boolean accept = resultCode == 1;
                            if (accept && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                            {
                                ActivityCompat.requestPermissions(
                                        this,
                                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                        2
                                );
                            }
                            DataManager.setNotificationStatus(this, accept);
                            break;

                        // 921 refreshes capabilities and navigates home or to the library page;
                        // 101 ends the process with System.exit(0); 107 logs out and finishes.
                        case 921:
                            queueUserCapabilitiesRequest(true);
                            break;

                        case 101:
                            System.exit(0);
                            break;

                        case 107:
                            Utility.logOut(this);
                            finish();
                            break;

                    }
                });
    }

    /**
     * This sets up the popups activity.
     *
     * @param requestCode int {@link PopupActivity}
     */
    public void startPopupLauncher(final int requestCode)
    {
        // Builds the default popup intent for the code and launches it.
        Intent intent = createBasicPopupIntent(requestCode);
        if (intent == null)
        {
            Logger.protectedError(TAG, "Failed to create popup due to null intent");
            return;
        }

        startPopupLauncher(requestCode, intent);
    }

    /**
     * This sets up the popups activity.
     *
     * @param requestCode int {@link PopupActivity}
     * @param intent      Intent to use if already needing to alter intent with further information.
     */
    public synchronized void startPopupLauncher(final int requestCode, Intent intent)
    {
        // Synchronized with mHasPopup as the guard, so of two concurrent calls only the first
        // launches; a supplied intent has its POPUP_EXTRA_REQUEST_CODE overwritten with
        // requestCode.
        if (mHasPopup || mPopupLauncher == null)
        {
            return;
        }

        if (intent == null)
        {
            intent = createBasicPopupIntent(requestCode);
        }
        else
        {
            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", requestCode);
        }

        if (intent == null)
        {
            Logger.protectedError(TAG, "Failed to create popup due to null intent");
            return;
        }

        // The flag is raised before launch and cleared only by the launcher callback.
        mHasPopup = true;
        mPopupLauncher.launch(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Here requestCode is the one passed to startActivityForResult, not the popup extra, so
        // the same number can stand for different popups in the two handlers; intents started
        // through the overridden startActivity arrive with 0 and fall to default.
        switch (requestCode)
        {
            case 102:
                mHasNetworkErrorPopup = false;
                getSupportFragmentManager().popBackStack();
                break;

            case 1:
                if (intent != null)
                {
                    gotoDetails(intent.getIntExtra("EXTRA_PARENT_PRODUCT_ID", 0), intent.getStringExtra("PARENT_PAGE_NAME"));
                }
                break;
            case 401:
                if (resultCode == 2)
                {
                    finish();
                }
                break;
            case 112:
                // 112 logs out and starts the setup activity in a new, cleared task.
                DataManager.logout(this);
                Intent setupIntent = new Intent(this, SetupActivity.class);
                setupIntent.putExtra("EXTRA_NAVIGATION", "SetupActivity");
                setupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(setupIntent);
                break;

            case 107:
                Utility.logOut(this);
                finish();
                break;

            case 101:
                System.exit(0);
                break;
            // 702 and 701 mirror the launcher branches; 702 copies every extra of the returned
            // intent into the playback bundle.
            case 702:
                if (resultCode == 1)
                {
                    Intent playbackIntent = new Intent(this, PlayerActivity.class);
                    DataManager.setPreference(this, "bc.DISABLE_EPISODE_PLAYBACK_WARNING_POPUP", intent.getBooleanExtra(
                            "bc.DISABLE_EPISODE_PLAYBACK_WARNING_POPUP", false));
                    playbackIntent.putExtras(intent.getExtras());
                    PlaybackUtility.startPlayback(this, playbackIntent.getExtras());
                }
                break;

            case 701:
                if (resultCode == 1)
                {
                    if (intent != null && intent.getExtras() != null)
                        startPlaybackIntent(intent.getExtras(), null);
                }
                break;


            // 402 mirrors the launcher branch.
            case 402:
                DataManager.setPreference(this, "bc.PUSH_NOTIFICATIONS_PERMISSION_ASKED", true);
                boolean accept = resultCode == 1;
                if (accept && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 2);
                }
                DataManager.setNotificationStatus(this, accept);
                break;

            default:
                break;
        }
    }

    /**
     * This creates the basic intent needed to call the popup activity.
     *
     * @param requestCode int {@link PopupActivity}
     */
    private Intent createBasicPopupIntent(final int requestCode)
    {
        // Targets PopupActivity and carries the code as POPUP_EXTRA_REQUEST_CODE, the extra the
        // launcher callback reads back.
        Intent intent = new Intent(this, PopupActivity.class);
        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", requestCode);
        return intent;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // denied; code 2 is the one used for POST_NOTIFICATIONS above, and a grant refreshes the
        // token.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == 2 && granted)
        {
            fcmTokenManager.refreshToken(this, this);
        }
    }

    /**
     * Use to animate the mobile menu on/off the screen
     *
     * @param openMenu If it should animate on the screen, if not it will animate off the screen.
     * @param context  Context used to grab the resources and view model needed for the animation
     */
    public static void animateMobileNavMenu(final boolean openMenu, final AppCompatActivity context)
    {
        // Static so other screens can call it with any activity; the animation-disabled flag acts
        // as a lock that each run raises at start and clears when its animation ends, so
        // overlapping calls are ignored.
        if (!mMainActivityViewModel.getIsPortraitMenuAnimationDisabled())
        {
            if (context == null)
            {
                return;
            }

            final View mobileMenu = context.findViewById(R.id.portrait_main_menu);
            // Opening translates by +portrait_menu_height and closing by -portrait_menu_height; a
            // call that would not change visibility (open while visible, close while hidden)
            // returns without animating.
            int animationTranslationDirection = openMenu ? 1 : -1;

            boolean animateCloseMenu = !openMenu && mMainActivityViewModel.getIsPortraitMenuVisible();
            boolean animateOpenMenu = openMenu && !mMainActivityViewModel.getIsPortraitMenuVisible();

            if (!animateOpenMenu && !animateCloseMenu)
            {
                return;
            }

            mMainActivityViewModel.setIsPortraitMenuAnimationDisabled(true);
            // Visibility is held true for the duration of both animations and set to its final
            // value in onAnimationEnd.
            mMainActivityViewModel.setIsPortraitMobileMenuVisible(true);

            mobileMenu.animate().translationYBy(animationTranslationDirection * context.getResources().getDimension(R.dimen.portrait_menu_height))
                    .setListener(new Animator.AnimatorListener()
                    {
                        @Override
                        public void onAnimationStart(final Animator animator)
                        {
                            // The menu is not clickable while it moves.
                            mobileMenu.setClickable(false);
                            mobileMenu.setClickable(false);
                        }

                        @Override
                        public void onAnimationEnd(final Animator animator)
                        {
                            mobileMenu.setClickable(true);

                            if (openMenu)
                            {
                                mMainActivityViewModel.setIsPortraitMobileMenuVisible(true);
                            }
                            else
                            {
                                mMainActivityViewModel.setIsPortraitMobileMenuVisible(false);
                            }
                            mMainActivityViewModel.setIsPortraitMenuAnimationDisabled(false);
                        }

                        @Override
                        public void onAnimationCancel(final Animator animator)
                        {

                        }

                        @Override
                        public void onAnimationRepeat(final Animator animator)
                        {

                        }
                    });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // super runs first so the fragment state it writes can be measured and, if needed,
        // removed.
        super.onSaveInstanceState(outState);
        outState.putInt("bc.AVAILABLE_CREDITS", DataManager.getIntegerPreference(this, "bc.AVAILABLE_CREDITS"));
        outState.putSerializable(MENU_OPTION, mSelectedMenuOption);

        /*
        Bundle size check : To avoid crash from exceeding bundle size limit
        * */
        int bundleSize = Utility.getSize(outState);
        android.util.Log.i(BUNDLE_LOG, MAIN_ACTIVITY_BUNDLE_SIZE + bundleSize);
        // At or above Utility.MAX_BUNDLE_SIZE the full fragment state under
        // Utility.SAVED_INSTANCE_BUNDLE_FRAGMENT_KEY is replaced with the compact list from
        // FragmentUtility, which onCreate restores.
        if (bundleSize >= Utility.MAX_BUNDLE_SIZE)
        {
            /*
             * Clearing fragment list from bundle and storing fragment list includes subhierarchy and fragment alone
             * */
            outState.remove(Utility.SAVED_INSTANCE_BUNDLE_FRAGMENT_KEY);
            List<Fragment> fragments = getFragmentBackstackList();
            outState.putParcelableArrayList(BUNDLE_CLEARED_RESTORE, FragmentUtility.createSavedFragments(fragments));
            android.util.Log.i(BUNDLE_LOG, "Bundle cleared. New size:" + Utility.getSize(outState));
        }
    }

    /**
     * Starts the video player through an intent, showing the mobile data warning popup first
     * where it applies.
     *
     * @param playbackData Data needed to start playback.
     */
    public void startPlayback(Bundle playbackData)
    {
        startPlayback(playbackData, null, null);
    }

    /**
     * Starts the video player through an intent, showing the mobile data warning popup first
     * where it applies.
     *
     * @param playbackData Data needed to start playback.
     */
    public void startPlayback(Bundle playbackData, Integer intentResultRequestCode)
    {
        startPlayback(playbackData, intentResultRequestCode, null);
    }

    /**
     * Starts the video player through an intent, showing the mobile data warning popup first
     * where it applies.
     *
     * @param playbackData Data needed to start playback.
     */
    public void startPlayback(Bundle playbackData, Integer intentResultRequestCode, Fragment intentFragmentProvider)
    {
        // The data-use popup appears only when the warning is not disabled in preferences, the
        // device is not a TV, and the bundle is neither a download playback nor marked to skip the
        // warning; otherwise playback starts directly.
        boolean showPopup = !DataManager.getBooleanPreference(this, "bc.DISABLE_SHOW_MOBILE_PLAYBACK_DATA_WARNING")
                && !Utility.isTelevision(this) && !playbackData.getBoolean("EXTRA_DOWNLOAD") && !playbackData.getBoolean("EXTRA_SKIP_DATA_WARNING", false);

        if (showPopup)
        {
            // Select the data saver or not popup for playback.
            Intent serviceIntent = new Intent(this, PopupActivity.class);
            serviceIntent.putExtras(playbackData);
            serviceIntent.putExtra("POPUP_EXTRA_REQUEST_CODE", 701);

            // The caller's request code travels as an extra, so when the popup returns 701 with
            // result 1 startPlaybackIntent still finds it in the bundle.
            if (intentResultRequestCode != null)
            {
                serviceIntent.putExtra("EXTRA_INTENT_RESULT_REQUEST_CODE", intentResultRequestCode);
            }

            // A fragment provider starts the popup itself so the result is delivered to that
            // fragment.
            if (intentFragmentProvider != null)
            {
                intentFragmentProvider.startActivityForResult(serviceIntent, 701);
            }
            else
            {
                startActivityForResult(serviceIntent, 701);
            }

        }
        else
        {
            startPlaybackIntent(playbackData, intentResultRequestCode);
        }
    }

    private void startPlaybackIntent(Bundle playbackData, Integer intentResultRequestCode)
    {
        Intent serviceIntent = new Intent(this, PlayerActivity.class);
        // Content-QA builds open a playback selection screen instead of the player.
        if (DataManager.isContentQa())
        {
            serviceIntent = new Intent(this, PlaybackSelectionActivity.class);
        }

        if (playbackData != null)
        {
            // Restarting from the beginning zeroes the item's locally stored progress before the
            // player is started.
            if (playbackData.getBoolean(MainActivity.RESTART_FROM_BEGINNING))
            {
                final BaseItem baseItem = (BaseItem) playbackData.getSerializable("EXTRA_CONTENT_ITEM");
                if (baseItem != null)
                {
                    DataManager.getUserDataManager().setLocalContentProgress(baseItem.getParentProductId(), 0L);
                }
            }

            serviceIntent.putExtras(playbackData);
            PlaybackUtility.checkAndRecordWatchEpisode(playbackData.getSerializable("EXTRA EVENT MAP"));
        }

        // A request code stored in the bundle wins over the parameter; with neither, startActivity
        // is used, which this class turns into startActivityForResult with 0.
        if (playbackData != null && playbackData.containsKey("EXTRA_INTENT_RESULT_REQUEST_CODE"))
        {
            startActivityForResult(serviceIntent, playbackData.getInt("EXTRA_INTENT_RESULT_REQUEST_CODE"));
        }
        else if (intentResultRequestCode != null)
        {
            startActivityForResult(serviceIntent, intentResultRequestCode);
        }
        else
        {
            startActivity(serviceIntent);
        }
    }

    public void setOrientation(final Fragment fragment)
    {
        // Orientation rules apply only when the product-flavor string resource equals the literal
        // it is compared with; other flavors leave orientation untouched.
        if ("Xperia".equals(getString(R.string.product_flavor_xperia)))
        {
            // App fragments set orientation themselves through their BaseFragment method; core-UI
            // fragments supply a value that is applied to this activity.
            if (fragment instanceof BaseFragment)
            {
                ((BaseFragment) fragment).setToXperiaOrientation(this);
            }
            else if (fragment instanceof com.obratia.core_ui.fragments.BaseFragment){
                setRequestedOrientation(((com.obratia.core_ui.fragments.BaseFragment) fragment).getXperiaOrientation());
            }
        }
    }

    private boolean checkDeeplink()
    {
        // A search query wins over a movie id, which wins over a collection name; the movie id and
        // collection are cleared after use so a later home push does not repeat them.
        int movieId = DataManager.getDeepLinkMovieId();
        String pageName = DataManager.getDeepLinkCollection();
        String searchQuery = DataManager.getDeepLinkSearch();

        if (!Utility.isEmptyOrNull(searchQuery))
        {
            gotoSearch();
            DataManager.setDeepLinkExitOnBack(null);
            return true;
        }
        else if (movieId >= 0)
        {
            // The exit flag becomes true when the stored value is null or true; only an explicit
            // false lets back navigate normally.
            mDeepLinkExitOnBack = DataManager.getDeepLinkExitOnBack() == null || DataManager.getDeepLinkExitOnBack();
            DataManager.setDeepLinkMovieId(-1);
            DataManager.setDeepLinkExitOnBack(null);
            // Movie ids of 0 or more open details with FROM_DEEPLINK as the parent page name; -1
            // marks none.
            gotoDetails(movieId, FROM_DEEPLINK);
            return true;
        }
        else if (pageName != null && !pageName.isEmpty())
        {
            mDeepLinkExitOnBack = DataManager.getDeepLinkExitOnBack() == null || DataManager.getDeepLinkExitOnBack();
            DataManager.setDeepLinkCollection(null);
            DataManager.setDeepLinkExitOnBack(null);

            // settings and search open their dedicated screens; every other name is requested as a
            // page link.
            switch (pageName)
            {
                case "settings":
                    gotoSettings();
                    break;
                case "search":
                    gotoSearch();
                    break;
                case "discover-tv":
                    gotoNewPage("discover-tv");
                    break;
                case "ghostbusters-day":
                    gotoNewPage("ghostbusters-day");
                    break;
                default:
                    gotoNewPage(pageName);
                    break;
            }
            return true;
        }

        // Returns whether a deep link was acted on; gotoNewPage ignores the value.
        return false;
    }

    /**
     * Field initializers run before onCreate, so the token manager is ready on its first use
     * there.
     */
    private final FcmTokenManager fcmTokenManager = new FcmTokenManager();

    private void setupUserDevicePreferences()
    {
        // Needs the user data manager; without one only an error is logged.
        UserDataManager userDataManager = DataManager.getUserDataManager();
        if (userDataManager == null)
        {
            Logger.protectedError(TAG, "setupUserDevicePreferences() failed due to no UserDataManager");
            return;
        }

        // Loads the list of available preferences, then the user's own values; local preferences
        // are written on both outcomes of the second request, so the available values apply when
        // the user values cannot be loaded, while a failure of the first request writes nothing.
        userDataManager.requestGetAvailableDevicePreferences(new SessionManager.ContentResponse<ArrayList<UserDevicePreference>>()
        {
            @Override
            public void onSuccess(ArrayList<UserDevicePreference> availablePreferences, SessionManager.RequestType requestType)
            {
                userDataManager.requestGetUserDevicePreferences(new SessionManager.ContentResponse<ArrayList<UserDevicePreference>>()
                {
                    @Override
                    public void onSuccess(ArrayList<UserDevicePreference> content, SessionManager.RequestType requestType)
                    {
                        setLocalPreferenceValues(availablePreferences, userDataManager);
                    }

                    @Override
                    public void onUpdate(ArrayList<UserDevicePreference> content, SessionManager.RequestType requestType)
                    {

                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType error, String failureMessage, int responseCode, Exception exception, SessionManager.RequestType requestType)
                    {
                        Logger.protectedError(TAG, "setupUserDevicePreferences() : requestGetUserDevicePreferences() had a failed response, see below");
                        Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(error, failureMessage, responseCode, exception, requestType));

                        setLocalPreferenceValues(availablePreferences, userDataManager);
                    }
                });
            }

            @Override
            public void onUpdate(ArrayList<UserDevicePreference> content, SessionManager.RequestType requestType)
            {

            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String failureMessage, int responseCode, Exception exception, SessionManager.RequestType requestType)
            {
                Logger.protectedError(TAG, "setupUserDevicePreferences() : requestGetAvailableDevicePreferences() had a failed response, see below");
                Logger.protectedError(TAG, CoreUtility.constructErrorLoggerMessage(error, failureMessage, responseCode, exception, requestType));
            }
        });

    }

    private void setLocalPreferenceValues(ArrayList<UserDevicePreference> availablePreferences, UserDataManager userDataManager)
    {
        // For each available preference, a value the user has set overrides the available entry's
        // value.
        availablePreferences.forEach(preference ->
        {
            switch (preference.getPreference().getType())
            {
                case pureStreamEnabled:
                    // Written only when the DataManager device check guarding it passes;
                    // Boolean.parseBoolean yields true only for "true" in any letter case, so "1"
                    // or "yes" store false.
                    if (DataManager.isBravia())
                    {
                        UserDevicePreference userPref = userDataManager.getUserDevicePreference(UserDevicePreference.Type.pureStreamEnabled);
                        DataManager.setPreference(this, "bc.PURE_STREAM_ENABLED",
                                userPref == null ? Boolean.parseBoolean(preference.getPreference().getValue())
                                        : Boolean.parseBoolean(userPref.getPreference().getValue()));
                    }
                    break;

                case preferredAudioProfile:
                    // The audio profile is stored as the raw string value.
                    UserDevicePreference userPref = userDataManager.getUserDevicePreference(UserDevicePreference.Type.preferredAudioProfile);
                    DataManager.setPreference(this, "bc.AUDIO_PROFILE_PREFERENCE",
                            userPref == null ? preference.getPreference().getValue() : userPref.getPreference().getValue());

                    break;

            }
        });
    }

    private void queueCreditsRequest()
    {
        // On success the count goes to preferences and the session manager, the label is refreshed
        // and capabilities are requested, navigating home unless an online transition is running.
        DataManager.getUserDataManager().requestCreditsCount(new SessionManager.ContentResponse<CreditsCountResponse>()
        {
            @Override
            public void onSuccess(CreditsCountResponse content, SessionManager.RequestType requestType)
            {
                DataManager.setAvailableCredits(MainActivity.this, content.getCreditsCount());

                /*Update session CapabilityType about credits*/
                DataManager.getSessionManager().setCredit(content.getCreditsCount());
                updateCreditText();
                queueUserCapabilitiesRequest(!mTransitioningToOnlineMode);
            }

            @Override
            public void onUpdate(CreditsCountResponse content, SessionManager.RequestType requestType)
            {

            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String failureMessage, int responseCode, Exception exception, SessionManager.RequestType requestType)
            {
                // Failures are reported only while online or with no session manager; response
                // code 40305 leads to popup 112, whose result logs out and opens setup, and any
                // other code to popup 101, whose result exits the process.
                if (DataManager.getSessionManager() == null || DataManager.getSessionManager().isInOnlineMode())
                {
                    if (responseCode == 40305)
                    {
                        final Intent intent = new Intent(MainActivity.this, PopupActivity.class);
                        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 112);
                        intent.putExtra("EXTRA_NETWORK_RESPONSE_CODE", responseCode);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 112);
                    }
                    else
                    {
                        final Intent intent = new Intent(MainActivity.this, PopupActivity.class);
                        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 101);
                        intent.putExtra("EXTRA_NETWORK_RESPONSE_CODE", responseCode);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 101);
                    }
                }
            }
        });
    }

    public void updateUserCapabilityState(boolean goToHome)
    {
        // Starts from the view model's current values, which are kept when there is no session
        // manager.
        boolean estSupported = mMainActivityViewModel.getEstSupported();
        boolean svodSupported = mMainActivityViewModel.getSvodSupported();
        // EST counts as supported with the TRANSACTION_EST capability or a positive credit count
        // from the host bridge; SVOD needs both the SVOD capability and an active subscription.
        // Example: no TRANSACTION_EST but 3 credits gives est true.
        if (DataManager.getSessionManager() != null)
        {
            // will mark est supported if they have credits or they have TRANSACTION_EST
            estSupported = DataManager.getSessionManager().getCapabilityTypes().contains(SessionManager.CapabilityType.TRANSACTION_EST) ||
                    ModuleManager.getHostBridge().getCreditCount() > 0;

            // will mark the svod supported if the user has a SVOD capability and they have a subscription active
            svodSupported = DataManager.getSessionManager().getCapabilityTypes().contains(SessionManager.CapabilityType.SVOD);
            svodSupported = svodSupported && DataManager.getSessionManager().isSubscriptionActive();
        }

        // Only a change in either flag primes every app BaseFragment in the back stack to refresh;
        // unchanged flags leave pages alone.
        if(estSupported != mMainActivityViewModel.getEstSupported() || svodSupported != mMainActivityViewModel.getSvodSupported())
        {
            for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++)
            {
                final FragmentManager.BackStackEntry backEntry = getSupportFragmentManager().getBackStackEntryAt(i);
                Fragment baseFragment = getSupportFragmentManager().findFragmentByTag(backEntry.getName());
                if (baseFragment instanceof BaseFragment)
                {
                    ((BaseFragment) baseFragment).primeRefreshPage();
                }
            }
        }

        mMainActivityViewModel.setEstSupported(estSupported);
        mMainActivityViewModel.setSvodSupported(svodSupported);

        String redeemText = StringManager.getString(menu_redeem).toUpperCase();
        String noCreditsRedeemText = StringManager.getString(content_to_redeem_title_no_credits).toUpperCase();
        // A credit count of 0 or below switches the redeem label to the no-credits text.
        mMainActivityViewModel.setOptionRedeemText(ModuleManager.getHostBridge().getCreditCount() <= 0 ? noCreditsRedeemText : redeemText);

        // Navigation is posted to the UI thread, so this method can be called from any thread;
        // outside a supported territory the library page is opened instead of home.
        if (goToHome)
        {
            if (Utility.isInSupportedTerritory())
                runOnUiThread(this::gotoHome);
            else
                runOnUiThread(this::goToUnsupportedTerritoryMode);
        }
    }

    private void queueUserCapabilitiesRequest(boolean goToHome)
    {
        Logger.protectedLog(TAG, "queueUserCapabilitiesRequest()");
        DataManager.getSessionManager().requestAllUserCapabilities(new SessionManager.ContentResponse<ArrayList<SessionManager.CapabilityType>>()
        {
            @Override
            public void onSuccess(ArrayList<SessionManager.CapabilityType> capabilities, SessionManager.RequestType requestType)
            {
                // Only a success refreshes the timestamp that runNetworkTasks checks; both
                // branches update capability state the same way, and a missing TRANSACTION
                // capability is only logged.
                previousUserCapabilitiesRequestTime = System.currentTimeMillis();
                if (capabilities.contains(SessionManager.CapabilityType.TRANSACTION))
                {
                    updateUserCapabilityState(goToHome);
                }
                else
                {
                    Logger.protectedError(TAG, "Capability not available for user");
                    updateUserCapabilityState(goToHome);
                }

                // The discover-TV option follows the DISCOVER_TV capability and is turned off on
                // failure.
                boolean discoverTVAvailable = capabilities.contains(SessionManager.CapabilityType.DISCOVER_TV);
                mMainActivityViewModel.setDiscoverTVSupported(discoverTVAvailable);
            }

            @Override
            public void onUpdate(ArrayList<SessionManager.CapabilityType> content, SessionManager.RequestType requestType)
            {

            }

            @Override
            public void onFailure(SessionManager.ErrorType error, String failureMessage, int responseCode, Exception exception, SessionManager.RequestType requestType)
            {
                updateUserCapabilityState(goToHome);
                mMainActivityViewModel.setDiscoverTVSupported(false);
            }
        });
    }

    /**
     * This sets up the popups activity
     *
     * @param requestCode int {@link PopupActivity}
     */
    @Deprecated
    public void startPopup(final int requestCode)
    {
        // A second 102 is dropped while one is showing. The popup code goes into the extra while
        // startActivityForResult always uses 105, so the result reaches onActivityResult under
        // 105.
        if (mHasNetworkErrorPopup && requestCode == 102)
        {
            return;
        }
        else if (requestCode == 102)
        {
            mHasNetworkErrorPopup = true;
        }

        final Intent intent = new Intent(this, PopupActivity.class);
        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", requestCode);
        startActivityForResult(intent, 105);
    }

    /**
     * Starts an intent with a result request code of 0
     *
     * @param intent - intent to start
     */
    @Override
    public void startActivity(Intent intent)
    {
        // Every plain startActivity from this activity becomes startActivityForResult with code 0,
        // which onActivityResult handles in its default branch.
        startActivityForResult(intent, 0);
    }

    /**
     * Updates purchases
     * For use in transaction build
     */
    private void updatePurchases()
    {
        // Runs only under the DataManager flavor check that guards it; other builds do nothing
        // here.
        if (DataManager.isXperia())
        {
            DataManager.getTransactionManager().requestUnfinishedPurchases(new TransactionManager.TransactionResponse<ArrayList<TransactionManager.PurchaseItem>>()
            {
                @Override
                public void onSuccess(ArrayList<TransactionManager.PurchaseItem> content, TransactionManager.SuccessCode successCode)
                {
                    // complete any purchases that are in a purchased status and mark pending purchases
                    for (TransactionManager.PurchaseItem item : content)
                    {
                        // Purchased items are completed from stored purchase data, read by
                        // position: 0 parent product id, 1 transaction type id, 2 variant id, 3
                        // product type value.
                        if (item != null && item.getStatus() == TransactionManager.PurchaseItem.Status.PURCHASED)
                        {
                            ArrayList<Integer> purchaseData = DataManager.getPurchaseData(MainActivity.this, item.getPurchaseToken());
                            final int parentProductId;
                            final int transactionTypeId;

                            parentProductId = purchaseData.get(0);
                            transactionTypeId = purchaseData.get(1);

                            int variantId = purchaseData.get(2);
                            Product.PRODUCT_TYPE productType = Product.PRODUCT_TYPE.fromValue(purchaseData.get(3));

                            // a negative value means the stored purchase data is invalid
                            if (parentProductId >= 0 && transactionTypeId >= 0 && variantId >= 0)
                            {
                                // The product and the EET session manager, reached by casting the
                                // session manager to the switcher type, feed the validator that
                                // completes the purchase; a success shows the purchase popup.
                                Product product = new Product(parentProductId, transactionTypeId, variantId, productType);

                                // call the transaction validator to complete the purchase
                                EETTransactionValidator validator = new EETTransactionValidator(((EETSessionSwitcherManager) DataManager.getSessionManager()).getEETSessionManager(), product);
                                DataManager.getTransactionManager().completeUnfinishedPurchase(validator, item, new TransactionManager.TransactionResponse()
                                {
                                    @Override
                                    public void onSuccess(Object content, TransactionManager.SuccessCode successCode)
                                    {
                                        // after succeeding, show popup
                                        BillingUtility.displayPurchasePopUp(MainActivity.this, parentProductId, transactionTypeId);
                                    }

                                    @Override
                                    public void onFail(TransactionManager.FailCode failCode)
                                    {
                                    }
                                });
                            }
                            else
                                return;
                        }
                        else if (item != null && item.getStatus() == TransactionManager.PurchaseItem.Status.PENDING)
                        {
                            // Pending purchases only mark their parent product as pending in
                            // BillingUtility.
                            ArrayList<Integer> purchaseData = DataManager.getPurchaseData(MainActivity.this, item.getPurchaseToken());
                            int parentProductId = purchaseData.get(0);

                            BillingUtility.setParentProductPending(parentProductId);
                        }
                    }
                }

                @Override
                public void onFail(TransactionManager.FailCode failCode)
                {
                }
            });
        }
    }

    private void setTerritoryTransitionListener()
    {
        // Without a session manager, DataManager is initialized and the method runs again to
        // register on the new one.
        if (DataManager.getSessionManager() == null)
        {
            DataManager.initializeDataManager(this);
            setTerritoryTransitionListener();
        }
        else
        {
            DataManager.getSessionManager().setTerritoryTransitionListener(new TerritoryTransitionListener()
            {
                @Override
                public void transitionToSupportedTerritoryMode()
                {
                    // Moving into a supported territory only updates the view model; moving out
                    // also opens the library page, and a territory change returns to home, both on
                    // the UI thread.
                    mMainActivityViewModel.setInSupportedTerritory(true);
                }

                @Override
                public void transitionToUnsupportedTerritoryMode()
                {
                    mMainActivityViewModel.setInSupportedTerritory(false);
                    runOnUiThread(MainActivity.this::goToUnsupportedTerritoryMode);
                }

                @Override
                public void onTerritoryChanged()
                {
                    Logger.protectedLog(TAG, "Notifying MainActivity -- onTerritoryChanged");
                    runOnUiThread(MainActivity.this::gotoHome);
                }
            });
        }
    }

    @Override
    public void setConnectionTransitionListener()
    {
        if (DataManager.getSessionManager() == null)
        {
            DataManager.initializeDataManager(this);
            setConnectionTransitionListener();
        }
        else
        {
            DataManager.getSessionManager().setConnectionTransitionListener(new ConnectionTransitionListener()
            {
                @Override
                public void transitionToOfflineMode()
                {
                    // Going offline rebuilds state, which closes the menu and switches to the
                    // library page, and pauses every in-progress download when the download
                    // service is available.
                    initializeMainActivity(true);
                    if (Utility.isDownloadServiceAvailable())
                    {
                        ArrayList<VideoPlayerDownloader.PlaybackDownloadEntry> playbackDownloadEntries = VideoPlayerDownloader.getAllInProgressPlaybackEntries(MainActivity.this);
                        for (VideoPlayerDownloader.PlaybackDownloadEntry entry : playbackDownloadEntries)
                        {
                            VideoPlayerDownloader.pauseDownload(MainActivity.this, entry.getDetails().getParentProductId());
                        }
                    }
                }

                @Override
                public void transitionToOnlineMode()
                {
                    // Coming back online rebuilds state with mTransitioningToOnlineMode set, so
                    // the following capabilities update does not navigate; expired licenses are
                    // renewed, cached data reported and automatically paused downloads resumed.
                    initializeMainActivity(true);
                    VideoPlayerDownloader.renewExpiredLicenses(MainActivity.this);
                    if (Utility.isDownloadServiceAvailable())
                    {
                        DataManager.getUserDataManager().reportCachedData();
                        ArrayList<VideoPlayerDownloader.PlaybackDownloadEntry> pausedEntries = VideoPlayerDownloader.getAllPausedPlaybackEntries(MainActivity.this);
                        for (VideoPlayerDownloader.PlaybackDownloadEntry entry : pausedEntries)
                        {
                            if(!VideoPlayerDownloader.isEntryManuallyPaused(entry))
                            {
                                VideoPlayerDownloader.resumeDownload(MainActivity.this, entry.getDetails().getParentProductId());
                            }
                        }
                    }

                    // On the UI thread an open banner is closed before the offline page check
                    // below.
                    runOnUiThread(() ->
                    {
                        if(mInfoBannerManager.isInfoBannerOpen())
                        {
                            mInfoBannerManager.closeInfoBanner(getSupportFragmentManager());
                        }
                        // The offline page lists downloads only; back online, the pages start
                        // again from home.
                        if(getTopBackstackFragment() instanceof OfflinePageFragment)
                        {
                            gotoHome();
                        }
                    });
                }
            });
        }
    }

    private void initializeMainActivity(boolean transitioningToNewState)
    {
        // Both states are read fresh on every call, so the same method serves startup, resume and
        // connection changes.
        boolean isSupported = Utility.isInSupportedTerritory();
        boolean isOnline = !Utility.isInOfflineMode();

        if (transitioningToNewState)
        {
            // Only transitions act here: losing connection or territory closes an open menu;
            // regaining both requests credits and re-initializes the downloader when the service
            // is available.
            if (!isOnline || !isSupported)
            {
                runOnUiThread(() -> 
                {
                    if (mMainActivityViewModel.getIsMenuOpen())
                    {
                        closeMenu(false);
                    }
                });
            }
            else
            {
                mTransitioningToOnlineMode = true;
                queueCreditsRequest();
                if (Utility.isDownloadServiceAvailable())
                    DataManager.initializeVideoPlayerDownloader(this);
            }
        }

        if (mMainActivityViewModel != null)
        {
            mMainActivityViewModel.setInOnlineMode(isOnline);
            mMainActivityViewModel.setInSupportedTerritory(isSupported);
        }

        // Online in a supported territory loads categories and device preferences; otherwise the
        // UI thread empties the stack (offline through gotoHome, otherwise directly) and opens the
        // library page.
        if (isOnline && isSupported)
        {
            categoriesRequest();
            setupUserDevicePreferences();
        }
        else
        {
            runOnUiThread(() -> 
            {
                if (!isOnline)
                    gotoHome();
                else 
                    clearAllFragments();

                selectMenuOption(MenuOption.MyLibrary);
                gotoNewPage("my-library");
            });
        }
    }

    public void openDownloadMenu(final BaseItem baseItem, final boolean openedFromDetails, final DownloadMenuActionListener downloadMenuActionListener)
    {
        // A second open while one is showing is ignored; mDownloadMenuOpen stays true until a back
        // press or view-all clears it.
        if(mDownloadMenuOpen)
            return;

        mDownloadMenuOpen = true;
        Bundle bundle = new Bundle();
        // The arguments carry the item, whether a deletion is running and whether the session is
        // offline.
        bundle.putSerializable("DOWNLOAD_BASE_ITEM", baseItem);
        bundle.putBoolean("DOWNLOAD_IN_PROGRESS", VideoPlayerDownloader.isDownloadDeletionInProgress());
        bundle.putBoolean("IN_OFFLINE_MODE", !DataManager.getSessionManager().isInOnlineMode());

        DownloadMenuFragment fragment = new DownloadMenuFragment();
        fragment.setArguments(bundle);
        fragment.setOpenedFromDetails(openedFromDetails);
        mDownloadMenuActionListener = downloadMenuActionListener;
        mDownloadMenuEventListener = new HostBridge.DownloadMenuEventListener()
        {
            @Override
            public void onStartDownload()
            {

            }

            // Each action that finishes the menu ends with onBackPressed, which pops the menu
            // through the mDownloadMenuOpen branch; manual pauses are marked so the automatic
            // resume in onResume and on reconnection skips them.
            @Override
            public void onStartPlayback(Object playbackData)
            {
                ModuleManagerPageUI.getHostBridge().playContent(playbackData);
                onBackPressed();
            }

            @Override
            public void onPauseDownload()
            {
                VideoPlayerDownloader.manualPauseDownload(getApplicationContext(), baseItem.getParentProductId());
                mDownloadMenuActionListener.downloadPaused();
                onBackPressed();
            }

            @Override
            public void onResumeDownload()
            {
                VideoPlayerDownloader.resumeDownload(getApplicationContext(), baseItem.getParentProductId());
                mDownloadMenuActionListener.downloadResumed();
                onBackPressed();
            }

            // Removal asks for confirmation first; the result lands in mDownloadCancelPopup's
            // callback with the parent product id as DOWNLOAD_PARENT_PRODUCT_ID.
            @Override
            public void onRemoveDownload()
            {
                Intent intent = new Intent(MainActivity.this, PopupActivity.class);
                intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 1203);
                intent.putExtra("DOWNLOAD_PARENT_PRODUCT_ID", baseItem.getParentProductId());
                mDownloadCancelPopup.launch(intent);
            }

            @Override
            public void onViewAllDownloads()
            {
                // Clears the flag itself; the library link clears the stack to its root, which
                // removes the menu entry too.
                mDownloadMenuOpen = false;
                gotoNewPage("my-library");
            }

            @Override
            public void onCloseMenu()
            {
                onBackPressed();
            }
        };
        fragment.setDownloadMenuEventListener(mDownloadMenuEventListener);



        // The host bridge's current dynamic menu config, or a new one whose action opens search,
        // is restored after the menu fragment is destroyed.
        DynamicMenuConfig config = ModuleManager.getHostBridge().getDynamicMenuConfig();
        if(config == null)
        {
            config = new DynamicMenuConfig();
            config.setOnClick(this::gotoSearch);
        }

        DynamicMenuConfig finalConfig = config;
        fragment.setAfterDestroyedRunnable(() ->
        {
            ModuleManager.getHostBridge().updateDynamicMenuConfig(finalConfig);
        });

        // Added over the current page rather than replacing it, with slide animations, under
        // DOWNLOAD_MENU_TAG; the page stays underneath, which is why the delete callback reaches
        // it through getTopBackstackFragment.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_top, R.anim.slide_in_top, R.anim.slide_out_bottom);
        fragmentTransaction.add(R.id.fragment_container, fragment, DOWNLOAD_MENU_TAG);
        fragmentTransaction.addToBackStack(DOWNLOAD_MENU_TAG).commitAllowingStateLoss();
    }

    /**
     * Set from the item passed to gotoDetails(BaseItem, String).
     */
    private int mParentProductId;

    @Override
    public void onTrimMemory(final int level)
    {
        // Logs every trim level and an extra line for TRIM_MEMORY_UI_HIDDEN, then defers to the
        // base class.
        Logger.protectedLog("MEMORY_INFO", "trim memory called:" + level);
        if (level == TRIM_MEMORY_UI_HIDDEN)
        {
            Logger.protectedLog("MEMORY_INFO", "UI Memory Trim");
        }
        super.onTrimMemory(level);
    }

    private boolean isMenuOption(int id)
    {
        // Ten ids count as menu options, profile included; the open-menu focus listener keeps the
        // menu open while focus stays on any of them.
        return id == R.id.menu_home || id == R.id.menu_search || id == R.id.menu_library || id == R.id.menu_unlimited
                || id == R.id.menu_redeem || id == R.id.menu_imax || id == R.id.menu_discover || id == R.id.menu_backstage
                || id == R.id.menu_settings || id == R.id.menu_profile;
    }
}
