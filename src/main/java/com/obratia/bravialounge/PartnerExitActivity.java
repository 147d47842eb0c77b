/*
 * Shows an intermediate page before handing the user off to an external partner app through a
 * deeplink. onCreate reads the link, metadata and studio name from the launching intent and
 * records a page-view analytics event. It then requires a page id: without one it opens the error
 * popup with request code 105, and the popup's result finishes the activity. Otherwise it binds a
 * view model and requests the deeplink page, with this activity acting as the ContentResponse
 * callback; onSuccess fills the view model and falls back to the page's own link when none was
 * passed. Clicks either go back or fire an ACTION_VIEW intent for the link, focus changes drive
 * accessibility announcements, and going offline switches to MainActivity.
 */
package com.obratia.bravialounge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;

import com.amazonaws.util.StringUtils;
import com.obratia.bravialounge.databinding.ActivityPartnerExitBinding;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.utils.AccessibilityUtility;
import com.obratia.bravialounge.viewmodels.PartnerExitActivityViewModel;
import com.obratia.core.SessionManager;
import com.obratia.core.analytics.AnalyticsManager;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.Pages.DeeplinkPage;
import com.obratia.core.listeners.ConnectionTransitionListener;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.core_ui.utility.AccessibilityAnnouncementManager;
import com.obratia.networking.Logger;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Partner Exit Activity - This page is launched to redirect user to a
 * partner deeplink.
 */
public class PartnerExitActivity extends BraviaBaseActivity implements View.OnClickListener,
        SessionManager.ContentResponse, View.OnFocusChangeListener {

    /**
     * Intent extra key for the page Id of the deeplink page
     */
    public static final String EXTRA_PAGE_ID = "EXTRA_PAGE_ID";

    /**
     * Intent extra key for the deeplink url
     */
    public static final String EXTRA_LINK_URL = "EXTRA_LINK_URL";

    /**
     * Intent extra key for the Metadata
     */
    public static final String EXTRA_METADATA = "EXTRA_METADATA";

    /**
     * Intent extra key for the studio name, used for tracking
     */
    public static final String STUDIO_NAME = "STUDIO_NAME";

    /**
     * Tag name for logging purposes.
     */
    private String TAG = "PartnerExitActivity";

    /**
     * The link url opened by the deeplink button.
     */
    private String mDeeplinkUrl;

    /**
     * The metadata passed to the activity, used for the packshot.
     */
    private Metadata mMetadata;

    /**
     * The page id which is needed to fetch the deeplink page.
     */
    private String mPageId;

    /**
     * The studio name.
     */
    private String mStudioName;

    /**
     * Boolean for successful completion of Get page request
     */
    private boolean mIsPagePopulated = false;

    /**
     * Partner exit activity view model
     */
    private PartnerExitActivityViewModel mViewModel;
    /**
     * Holds the last view that took focus anywhere in the window. It is updated by the global
     * focus listener registered in onCreate, and onKeyDown searches from it.
     */
    private View focusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called first so that a missing session manager is initialized before DataManager is used
        // for analytics and the page request below.
        setConnectionTransitionListener();
        HashMap<AnalyticsManager.EventKey, Object> eventAttributes
                = new HashMap<>();
        // With no intent the studio attribute falls back to Unknown Studio, and the link, metadata
        // and studio fields stay null.
        if (getIntent() == null) {
            eventAttributes.put(AnalyticsManager.EventKey.STUDIO_NAME,
                    "Unknown Studio");
        } else {
            mDeeplinkUrl = getIntent().getStringExtra(EXTRA_LINK_URL);
            Serializable metadata = getIntent().getSerializableExtra(EXTRA_METADATA);
            // The instanceof check leaves mMetadata null when the extra is missing or of another
            // type, and the packshot is then not set.
            if (metadata instanceof Metadata) {
                mMetadata = (Metadata) metadata;
            }
            mStudioName = getIntent().getStringExtra(STUDIO_NAME);
            // Here the attribute is null if the extra is absent, unlike the click event, which
            // substitutes Unknown Studio.
            eventAttributes.put(AnalyticsManager.EventKey.STUDIO_NAME,
                    mStudioName);
        }
        DataManager.getAnalyticsManager(this)
                .recordEvent(AnalyticsManager.Event.View_Partner_Exit_Page,
                        eventAttributes);

        // A page Id is required; show an error popup when none is passed
        if (Utility.isEmptyOrNull(mPageId)) {
            // On a new instance mPageId is still null, so the id is read from the intent extra
            // here.
            mPageId = getIntent().getStringExtra(EXTRA_PAGE_ID);
            if (Utility.isEmptyOrNull(mPageId)) {
                Intent intent = new Intent(PartnerExitActivity.this,
                        PopupActivity.class);
                intent.putExtra("POPUP_EXTRA_REQUEST_CODE",
                        105);
                // Returning here skips the binding and the page request; onActivityResult finishes
                // the activity when the popup with code 105 returns.
                startActivityForResult(intent, 105);
                return;
            }
        }

        // The view model is built only once per instance, and the same activity object is passed
        // for all three constructor arguments.
        if (mViewModel == null) {
            mViewModel = new PartnerExitActivityViewModel(
                    this, this, this);
            mViewModel.setReturnButtonText(StringManager.getString(StringManager.ID.back));
            if (mMetadata != null) {
                mViewModel.setPackshotUrl(mMetadata
                        .getMainPackshot().getThumbnailUrl());
            }
        }

        // Data binding set up
        ActivityPartnerExitBinding binding = DataBindingUtil.setContentView(
                this, R.layout.activity_partner_exit);
        // executePendingBindings applies the view model to the views immediately rather than on
        // the next frame, so the layout is filled before the page request goes out.
        binding.setViewModel(mViewModel);
        binding.executePendingBindings();

        // mIsPagePopulated is still false on first creation, so the page is requested here, and
        // the answer arrives through onSuccess or onFailure below.
        if (!mIsPagePopulated) {
            DataManager.getContentManager()
                    .requestPage(mPageId, this);
        }
        // A window-wide listener tracks focus for any view, which keeps focusView current for the
        // manual D-pad handling in onKeyDown.
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalFocusChangeListener(
                        new ViewTreeObserver
                                .OnGlobalFocusChangeListener() {
                            @Override
                            public void onGlobalFocusChanged(View oldFocus,
                                                             View newFocus) {
                                focusView = newFocus;
                            }
                        });
    }

    // Overridden to handle D-Pad navigation
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that are not directional give -1 and go straight to the default handling.
        int direction = Utility.getKeyDirection(keyCode);
        if (direction != -1) {
            if (focusView != null) {
                // focusSearch returns the nearest focusable view in that direction. When there is
                // none, for example pressing left on the leftmost button, the event goes to the
                // base class instead.
                View nextView = focusView.focusSearch(direction);
                if (nextView != null) {
                    nextView.requestFocus();
                    return true;
                }
            }
        }
        return super.onKeyDown(event.getKeyCode(), event);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        // Both the missing page or link popup (105) and the internal error built with 1001 when no
        // app can open the link close this page once they return. Other request codes are ignored,
        // and resultCode is not checked.
        if (requestCode == 105 ||
                requestCode == 1001) {
            this.finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.partner_exit_back_button:
                // return to the previous page
                super.onBackPressed();
                break;
            case R.id.partner_exit_deeplink_button:
                HashMap<AnalyticsManager.EventKey, Object> eventAttributes
                        = new HashMap<>();
                // Unknown Studio stands in for a null or empty name, so the click event always
                // carries a studio value.
                eventAttributes.put(AnalyticsManager.EventKey.STUDIO_NAME,
                        Utility.isEmptyOrNull(mStudioName) ?
                                "Unknown Studio" : mStudioName);
                DataManager.getAnalyticsManager(this)
                        .recordEvent(AnalyticsManager.Event.Click_Deep_Link,
                                eventAttributes);
                // direct the page to deeplink
                if (mDeeplinkUrl == null) {
                    // The link is still null when neither the intent nor the page response
                    // supplied one, for example on a tap before the page arrives. The same 105
                    // popup is shown, and its result finishes the activity.
                    Intent intent = new Intent(PartnerExitActivity.this,
                            PopupActivity.class);
                    intent.putExtra("POPUP_EXTRA_REQUEST_CODE",
                            105);
                    startActivityForResult(intent, 105);
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(mDeeplinkUrl));
                // queryIntentActivities with no flags lists the apps able to handle the view
                // intent. An empty list means startActivity would throw ActivityNotFoundException,
                // so the error popup is shown instead.
                boolean isIntentSafe =
                        getPackageManager().queryIntentActivities(intent,
                                0).size() > 0;
                if (isIntentSafe) {
                    startActivity(intent);
                } else {
                    PopupHelper.promptNetworkErrorPopup(this,
                            new ErrorDetail.InternalError(
                                    1001));
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object response, SessionManager.RequestType
            requestType) {
        // Only PAGE_REQUEST responses are expected; any other request type is logged and ignored.
        switch (requestType) {
            case PAGE_REQUEST:
                // A response of another type, or a missing view model, is treated as a mismatch
                // and only logged.
                if (response instanceof DeeplinkPage && mViewModel != null) {
                    DeeplinkPage deeplinkPage = (DeeplinkPage) response;
                    mViewModel.setDeeplinkPage((DeeplinkPage) response);
                    mViewModel.setLoadingBarVisible(false);

                    // Use the passed link if present, otherwise the link
                    // from the page response
                    if (mDeeplinkUrl == null) {
                        mDeeplinkUrl = deeplinkPage.getDeeplink();
                    }

                    // The description is announced as soon as the page arrives; later focus
                    // announcements build on it when it is not blank.
                    if (!StringUtils.isBlank(mViewModel.getDescriptionText())) {
                        AccessibilityAnnouncementManager
                                .makeAccessibilityAnnouncement(this,
                                        mViewModel.getDescriptionText());
                    }

                    // Posted to the UI thread so the focus request runs there whatever thread
                    // delivers the callback. Focusing the back button also triggers its
                    // announcement in onFocusChange.
                    runOnUiThread(() -> findViewById(R.id.partner_exit_back_button)
                            .requestFocus());
                    // Set last, so that any later PAGE_REQUEST failure no longer shows an error
                    // popup.
                    mIsPagePopulated = true;
                } else {
                    Logger.protectedError(TAG, "Response type received does " +
                            "not match with expected response type for " +
                            SessionManager.RequestType.PAGE_REQUEST);
                }
                break;
            default:
                Logger.protectedError(TAG, "Response type received does not " +
                        "match with expected response type for " + requestType);
        }
    }

    @Override
    public void onUpdate(Object response, SessionManager.RequestType
            requestType) {
    }

    @Override
    public void onFailure(SessionManager.ErrorType errorType,
                          String errorMessage, int statusCode,
                          Exception exception,
                          SessionManager.RequestType requestType) {
        switch (requestType) {
            case PAGE_REQUEST:
                // Before the page has been shown, the network error popup carries the request tag,
                // the status code and the error type's HTTP and error codes. Afterwards, and for
                // any other request type, failures are ignored.
                if (!mIsPagePopulated) {
                    PopupHelper.promptNetworkErrorPopup(this,
                            new ErrorDetail.ExternalError(ErrorDetail.getRequestTag(SessionManager
                                    .RequestType.PAGE_REQUEST), statusCode,
                                    errorType.getHttpCode(), errorType.getErrorCode()));
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Records the focused button id in the bound view model.
            mViewModel.setFocusedViewId(v.getId());
            String buttonAccessibilityAnnouncement = "";
            switch (v.getId()) {
                case R.id.partner_exit_deeplink_button:
                    buttonAccessibilityAnnouncement = AccessibilityUtility
                            .createButtonAccessibilityAnnouncement(mViewModel
                                            .getDeeplinkButtonText(), false,
                                    true);
                    // With no description the button text is announced on its own; otherwise
                    // appendAccessibilityAnnouncement is used instead of starting a new
                    // announcement.
                    if (StringUtils.isBlank(mViewModel.getDescriptionText())) {
                        AccessibilityAnnouncementManager
                                .makeAccessibilityAnnouncement(this,
                                        buttonAccessibilityAnnouncement);
                    } else {
                        AccessibilityAnnouncementManager
                                .appendAccessibilityAnnouncement(this,
                                        buttonAccessibilityAnnouncement);
                    }
                    break;
                case R.id.partner_exit_back_button:
                    buttonAccessibilityAnnouncement = AccessibilityUtility
                            .createButtonAccessibilityAnnouncement(mViewModel
                                    .getReturnButtonText(), false, true);
                    // The same rule applies to the back button, using the return button text set
                    // in onCreate.
                    if (StringUtils.isBlank(mViewModel.getDescriptionText())) {
                        AccessibilityAnnouncementManager
                                .makeAccessibilityAnnouncement(this,
                                        buttonAccessibilityAnnouncement);
                    } else {
                        AccessibilityAnnouncementManager
                                .appendAccessibilityAnnouncement(this,
                                        buttonAccessibilityAnnouncement);
                    }
                    break;
            }
        }
    }

    @Override
    public void setConnectionTransitionListener() {
        // When no session manager exists yet, DataManager is initialized and the method calls
        // itself again; the recursion ends only once initialization produces a session manager.
        if (DataManager.getSessionManager() == null){
            DataManager.initializeDataManager(this);
            setConnectionTransitionListener();
        }else {
            DataManager.getSessionManager().setConnectionTransitionListener(new ConnectionTransitionListener() {
                @Override
                public void transitionToOfflineMode() {
                    // Going offline replaces this page with MainActivity and finishes it, so
                    // pressing back does not return here.
                    Intent intent = new Intent(PartnerExitActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void transitionToOnlineMode() {

                }
            });
        }
    }
}
