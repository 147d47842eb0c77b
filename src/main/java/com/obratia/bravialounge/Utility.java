package com.obratia.bravialounge;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.obratia.bravialounge.data.PageItem;
import com.obratia.bravialounge.fragments.BaseFragment;
import com.obratia.bravialounge.helpers.PageHelper;
import com.obratia.bravialounge.helpers.PopupHelper;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.NDKStringManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.bravialounge.viewmodels.OptionItemViewModel;
import com.obratia.bravialounge.viewmodels.PageItemViewModel;
import com.obratia.bravialounge.viewmodels.TopDetailsViewModel;
import com.obratia.core.LanguageManager;
import com.obratia.core.SessionManager;
import com.obratia.core.data.ApiKeyResponse;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.LegalContent;
import com.obratia.core.data.Metadata;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core.utility.FragmentSaveUtility;
import com.obratia.core.videoplayer.downloads.VideoPlayerDownloader;
import com.obratia.core_ui.utility.ImageUtility;
import com.obratia.core_ui.utility.TimeUtility;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.utility.ViewUtility;
import com.obratia.core_ui_page.utility.PageUtility;
import com.obratia.core_ui_player.PlayerActivity;
import com.obratia.networking.Logger;
import com.obratia.networking.data.v6.UserOption;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.networking.requests.v6.ImageRequest;
import com.obratia.networking.requests.v6.RefreshSessionRequestV6;
import com.obratia.networking.requests.v8.CategoriesRequestV8;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's helpers. Shared helpers of the UI module are inherited from its Utility; the ones
 * here know the app's managers, screens and build flavour.
 */
public class Utility extends com.obratia.core_ui.utility.Utility {

    public static final String TAG = "Utility";

    /**
     * Saved state above this many bytes risks TransactionTooLargeException, so the fragment state
     * is dropped from it.
     */
    public static final int MAX_BUNDLE_SIZE = 500 * 1024;
    public static final String SAVED_INSTANCE_BUNDLE_FRAGMENT_KEY = FragmentSaveUtility.SAVED_INSTANCE_BUNDLE_FRAGMENT_KEY;

    private static final int VOUCHER_GROUP_LENGTH = 4;
    private static final char VOUCHER_SEPARATOR = '-';
    private static final int VOUCHER_TOTAL_LENGTH = 19;
    private static final String UTC_TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss 'UTC'";
    private static final int VERTICAL_GRID_COLUMNS = 3;
    private static final int TOP_DETAILS_TITLE_MAX_LINES = 2;

    /**
     * Background states of the text entry fields.
     */
    public enum EntryFieldBackgroundState {
        UNFOCUSED,
        FOCUSED,
        INVALID_ENTRY
    }

    /**
     * Kinds of expiring entitlement listed in the settings.
     */
    public enum ExpirationType {
        CREDIT,
        SUBSCRIPTION
    }

    public static final ExpirationType[] EXPIRATION_TYPE_ORDINAL_ARRAY = ExpirationType.values();

    /**
     * Opacity states of a data option row, from its focus and its check mark (the UI module's
     * states, in the same order).
     */
    public enum OPTION_OPACITY_STATE {
        UNFOCUSED_UNCHECKED,
        FOCUSED_UNCHECKED,
        UNFOCUSED_CHECKED,
        FOCUSED_CHECKED
    }

    /**
     * Row kinds of the data management and optional data lists.
     */
    public enum OptionItemType {
        NONE,
        SWITCH,
        CHECKBOX,
        LEGALS,
        NO_MAIN_OPTION,
        SETTINGS_OPTIONAL_DATA
    }

    /**
     * Row kinds of a page; the adapters use the ordinal as view type.
     */
    public enum PageItemType {
        HERO,
        VERTICAL_GRID_VIEW,
        SERIES_BANNER,
        BLANK
    }

    public static final PageItemType[] PAGE_ITEM_ORDINAL_ARRAY = PageItemType.values();

    /**
     * Pages of the side menu.
     */
    public enum PageType {
        Home,
        Search,
        UnlimitedStreaming,
        ContentToRedeem,
        IMAXTheater,
        StudioAccess,
        Settings
    }

    public enum VerticalSearchResultViewType {
        VERTICAL_SEARCH_RESULT_ITEM
    }

    /**
     * Image kinds the page images are requested in; each sizes the image as the UI module's kind
     * of the same name.
     */
    public enum ImageType {
        STT,
        BACKGROUND
    }

    ///
    /// Device and build
    ///

    public static boolean isTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isInPortraitMode(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isReleaseBuild(Context context) {
        return DataManager.isReleaseBuild();
    }

    public static boolean isPushNotificationsEnabledForBuild() {
        return DataManager.isXperia();
    }

    public static boolean isInAppNotificationsEnabledForBuild() {
        return true;
    }

    /**
     * Downloads exist only in the phone build.
     */
    public static boolean isDownloadServiceAvailable() {
        return DataManager.isXperia();
    }

    public static boolean isAppForegrounded() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void openAndroidPermissionsMenu(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    public static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return DataManager.isAccessibilityEnabled() || (accessibilityManager != null && accessibilityManager.isEnabled());
    }

    public static boolean isTalkBackEnabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
    }

    public static String getMasterApiKey(Context context) {
        return DataManager.isXperia() ? NDKStringManager.getXperiaMasterApiKey() : NDKStringManager.getBraviaMasterApiKey();
    }

    ///
    /// Network and session
    ///

    public static boolean hasInternetConnection(Context context) {
        // Once the session is built, its one connectivity manager answers.
        if (DataManager.getSessionManager() != null && DataManager.getSessionManager().getNetworkConnectivityManager() != null) {
            return DataManager.getSessionManager().getNetworkConnectivityManager().hasConnection();
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null || connectivityManager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isInOfflineMode() {
        return DataManager.getSessionManager() != null && !DataManager.getSessionManager().isInOnlineMode();
    }

    /**
     * Offline use is possible only where downloads exist and the session allows it.
     */
    public static boolean allowOfflineMode() {
        return isDownloadServiceAvailable() && DataManager.getSessionManager() != null
                && DataManager.getSessionManager().isAllowOfflineMode();
    }

    public static boolean isInSupportedTerritory() {
        return DataManager.getSessionManager() != null && DataManager.getSessionManager().isInSupportedTerritory();
    }

    /**
     * Points the requests at the endpoint chosen on the debug screen, or production.
     */
    public static void setEndpoint(Context context) {
        ApiRequest.Endpoint endpoint = DataManager.getForcedEndpoint();
        if (endpoint == null) {
            endpoint = ApiRequest.Endpoint.PROD;
            DataManager.setForcedEndpoint(endpoint);
        }
        ApiRequest.setEndpoint(endpoint);
        ApiRequest.setContentQAEndpoint(endpoint);
    }

    public static ApiRequest.Endpoint getLastSetEndpoint() {
        return ApiRequest.getEndpoint();
    }

    /**
     * A session error tries to renew the session; only when the renewal fails does the corrupted
     * session popup ask the user to sign in again.
     */
    public static void handleOnSessionError(Context context, FragmentManager fragmentManager, boolean refreshSession) {
        queueRefreshSessionRequest(context, null, true);
    }

    /**
     * Renews the session and stores the new tokens; onRefreshed runs after a renewal. A failed
     * renewal shows the corrupted session popup when showErrorOnFailure is set. Requests that failed
     * on the same session share the renewal that is running (the session manager's too), whose
     * owner reports its result.
     */
    public static void queueRefreshSessionRequest(final Context context, final Runnable onRefreshed, final boolean showErrorOnFailure) {
        final SessionManager sessionManager = DataManager.getSessionManager();
        synchronized (sessionManager) {
            if (sessionManager.isSessionRefreshing()) {
                return;
            }
            sessionManager.setIsSessionRefreshing(true);
        }
        sessionManager.requestRefreshSession(new SessionManager.ContentResponse<RefreshSessionRequestV6.Response>() {
            @Override
            public void onSuccess(RefreshSessionRequestV6.Response response, SessionManager.RequestType requestType) {
                sessionManager.setIsSessionRefreshing(false);
                DataManager.setSession(context, response.getSessionId(), response.getRefreshToken());
                if (onRefreshed != null) {
                    onRefreshed.run();
                }
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
                sessionManager.setIsSessionRefreshing(false);
                Logger.protectedError(TAG, "Session refresh failed: " + httpResponseCode);
                if (showErrorOnFailure) {
                    PopupHelper.promptBasicErrorPopup(context, 107);
                }
            }
        });
    }

    /**
     * When the location answer says the key belongs to another country, a new key is fetched and
     * stored; the answer is true when the key changed, so the caller signs in again.
     */
    public static void checkAndHandleApiKeyMismatch(final Context context, SessionManager.SvodLocationResponse response,
                                                    final SessionManager.ContentResponse<Boolean> result) {
        if (!response.isApiKeyCountryMismatch()) {
            result.onSuccess(false, SessionManager.RequestType.LOCATION_REQUEST);
            return;
        }
        DataManager.getSessionManager().requestApiKey(getMasterApiKey(context), new SessionManager.ContentResponse<ApiKeyResponse>() {
            @Override
            public void onSuccess(ApiKeyResponse apiKeyResponse, SessionManager.RequestType requestType) {
                DataManager.setApiKey(context, apiKeyResponse.getApiKey());
                DataManager.setUserTerritory(context, apiKeyResponse.getCountry());
                DataManager.setWhiteLabelCampaignId(context, apiKeyResponse.getWhiteLabelCampaign());
                result.onSuccess(true, requestType);
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
                result.onFailure(errorType, errorMessage, httpResponseCode, e, requestType);
            }
        });
    }

    /**
     * Signs the user out and returns to the setup screen.
     */
    public static void logOut(Context context) {
        DataManager.logout(context);
        Intent intent = new Intent(context, SetupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void clearGoogleSignInClient(Context context) {
        CoreUtility.getGoogleSignInClient(context, NDKStringManager.getBraviaGoogleSignInRequestIdToken()).signOut();
    }

    /**
     * A sign-in the user cancelled is not an error worth a popup.
     */
    public static boolean isIgnoreableGoogleSignInFailure(Intent data) {
        try {
            GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            return false;
        } catch (ApiException exception) {
            return exception.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED;
        } catch (RuntimeException exception) {
            return false;
        }
    }

    /**
     * Data options the user has not answered yet are asked for on the data management screen.
     */
    public static void checkPendingData(final Activity activity, FragmentManager fragmentManager) {
        if (isInOfflineMode() || DataManager.getSessionManager() == null || !DataManager.getSessionManager().isLoggedIn()) {
            return;
        }
        DataManager.getUserDataManager().requestDataOptions(true, new SessionManager.ContentResponse<ArrayList<com.obratia.core.data.DataSection>>() {
            @Override
            public void onSuccess(final ArrayList<com.obratia.core.data.DataSection> sections, SessionManager.RequestType requestType) {
                DataManager.getUserDataManager().requestGetUserOptions(new SessionManager.ContentResponse<ArrayList<UserOption>>() {
                    @Override
                    public void onSuccess(ArrayList<UserOption> userOptions, SessionManager.RequestType requestType) {
                        for (com.obratia.core.data.DataSection section : sections) {
                            if (!DataManager.getUserDataManager().getPendingUserOptions(section.getDataOptions(), userOptions).isEmpty()) {
                                handlePendingData(activity);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
                        Logger.protectedError(TAG, "User options request failed: " + httpResponseCode);
                    }
                });
            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String errorMessage, int httpResponseCode, Exception e, SessionManager.RequestType requestType) {
                Logger.protectedError(TAG, "Data options request failed: " + httpResponseCode);
            }
        });
    }

    public static void handlePendingData(Context context) {
        Intent intent = new Intent(context, DataManagementActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static CategoriesRequestV8 createCategoriesRequest(Context context, String page) throws ApiRequest.ApiRequestException {
        return new CategoriesRequestV8.Builder()
                .setApiKey(DataManager.getApiKey(context))
                .setAppLanguage(DataManager.getUserLanguage(context))
                .setPage(page)
                .setSupportFlags(DataManager.getSessionManager().getSupportFlags())
                .setImaxSupport(DataManager.getBooleanPreference(context, "bc.IMAX_SUPPORTED"))
                .createCategoriesRequest();
    }

    /**
     * @param imageTypeName the backend's image kind, e.g. "stt" (title art) or "hes" (background)
     */
    public static ImageRequest createImageRequest(Context context, String imageTypeName, int parentProductId) throws ApiRequest.ApiRequestException {
        return new ImageRequest.Builder()
                .setApiKey(DataManager.getApiKey(context))
                .setLanguage(DataManager.getUserLanguage(context))
                .setImageTypeName(imageTypeName)
                .setParentProductId(parentProductId)
                .createImagesRequest();
    }

    public static String appendImageUrl(String imageUrl, ImageType imageType) {
        return ImageUtility.appendImageUrl(imageUrl, ImageUtility.ImageType.valueOf(imageType.name()));
    }

    /**
     * Shows the first image of a successful image answer in the top details.
     */
    public static void setTopDetailsImage(ApiRequest.ApiResponse response, TopDetailsViewModel topDetailsViewModel) {
        if (response.getResponseCode() < 10000 || response.getResponseCode() > 19999) {
            return;
        }
        ArrayList<ImageRequest.Response.Image> images = ((ImageRequest.Response) response).getImages();
        if (!isEmptyOrNull(images)) {
            topDetailsViewModel.setTopDetailsImageUrl(appendImageUrl(images.get(0).getImageUrl(), ImageType.BACKGROUND));
        }
    }

    ///
    /// Text
    ///

    public static boolean validateEmailAddress(String emailAddress) {
        return !isEmptyOrNull(emailAddress) && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches();
    }

    public static boolean validatePassword(String password) {
        return CoreUtility.validatePassword(password);
    }

    /**
     * @return the number, or defaultValue when the text is not a whole number
     */
    public static int parseInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException exception) {
            return defaultValue;
        }
    }

    /**
     * @return true when someone born on birthDate is at least ageRestriction years old today
     */
    public static boolean isUserAgeValid(LocalDate birthDate, int ageRestriction) {
        return !birthDate.plusYears(ageRestriction).isAfter(LocalDate.now());
    }

    public static String getUTCTimeStamp() {
        SimpleDateFormat format = new SimpleDateFormat(UTC_TIMESTAMP_FORMAT, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    public static String getLocalTimeFromUTC(String utcTime) {
        return TimeUtility.getLocalTimeFromUTC(utcTime);
    }

    public static String parseHourMinutesDuration(String duration) {
        return TimeUtility.parseHourMinutesDuration(duration);
    }

    public static int getSize(Bundle bundle) {
        return CoreUtility.getSize(bundle);
    }

    public static String getBackBreadcrumb() {
        return StringManager.getString(StringManager.ID.back_breadcrumb);
    }

    /**
     * Buttons are announced with their role, so the spoken text tells what can be pressed.
     */
    public static String formatCtaContentDescription(String text) {
        return text + ". " + StringManager.getString(StringManager.ID.accessibility_press_to_select);
    }

    public static String getLanguageText(Context context, LanguageManager.LANGUAGE_CODE code, LanguageManager.AUDIO_TRACK_TYPE audioTrackType) {
        return LanguageManager.getLanguageText(context, code) + LanguageManager.getAudioFormatText(audioTrackType);
    }

    public static String getSeasonEpisodeString(Metadata metadata) {
        return StringManager.getString(StringManager.ID.season) + " " + metadata.getSeason() + ", " + metadata.getEpisode();
    }

    /**
     * Appends the names of the comma separated language codes to the text already in the builder.
     */
    public static StringBuilder convertLanguages(Context context, String languageCodes, StringBuilder stringBuilder) {
        String text = convertLanguages(context, languageCodes, stringBuilder.toString());
        stringBuilder.setLength(0);
        return stringBuilder.append(text);
    }

    /**
     * The languages a title offers, one line for audio and one for subtitles.
     */
    public static String getAudioSubtitleAvailability(Context context, String audioLanguages, String subtitleLanguages) {
        StringBuilder availability = new StringBuilder();
        if (!isEmptyOrNull(audioLanguages)) {
            availability.append(convertLanguages(context, audioLanguages, StringManager.getString(StringManager.ID.details_audio_languages)));
        }
        if (!isEmptyOrNull(subtitleLanguages)) {
            if (availability.length() > 0) {
                availability.append("\n");
            }
            availability.append(convertLanguages(context, subtitleLanguages, StringManager.getString(StringManager.ID.details_subtitle_languages)));
        }
        return availability.toString();
    }

    /**
     * Puts a dash after every group of four characters of a voucher code while it is typed.
     */
    public static void dashAddingTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean mFormatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mFormatting) {
                    return;
                }
                mFormatting = true;
                String plain = editable.toString().replace(String.valueOf(VOUCHER_SEPARATOR), "");
                StringBuilder formatted = new StringBuilder();
                for (int i = 0; i < plain.length(); i++) {
                    if (i > 0 && i % VOUCHER_GROUP_LENGTH == 0) {
                        formatted.append(VOUCHER_SEPARATOR);
                    }
                    formatted.append(plain.charAt(i));
                }
                if (formatted.length() > VOUCHER_TOTAL_LENGTH) {
                    formatted.setLength(VOUCHER_TOTAL_LENGTH);
                }
                editable.replace(0, editable.length(), formatted);
                mFormatting = false;
            }
        });
    }

    /**
     * The colour with the given alpha (0 to 255) in place of its own.
     */
    public static int createFinalColor(int alpha, int color) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    ///
    /// Views and focus
    ///

    public static void hideKeyBoard(View view, InputMethodManager inputMethodManager) {
        if (view != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyBoard(View view, InputMethodManager inputMethodManager) {
        if (view != null && inputMethodManager != null) {
            view.requestFocus();
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * @return the focus direction of a directional key, or -1 for any other key
     */
    public static int getKeyDirection(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            default:
                return -1;
        }
    }

    public static void recursiveRemoveFocus(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.clearFocus();
            if (child instanceof ViewGroup) {
                recursiveRemoveFocus((ViewGroup) child);
            }
        }
    }

    /**
     * On phones a screen that is left drops its focus, so no view stays highlighted on return.
     */
    public static void clearXperiaFocus(Activity activity) {
        if (DataManager.isXperia() && activity != null && activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
    }

    public static void lockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    public static void unlockOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }

    /**
     * A long title in the top details is cut at two lines.
     */
    public static void handleLongTopDetailsTitle(View view) {
        if (view == null) {
            return;
        }
        final TextView title = view.findViewById(R.id.top_details_title);
        if (title != null) {
            title.post(() -> {
                if (title.getLineCount() > TOP_DETAILS_TITLE_MAX_LINES) {
                    title.setMaxLines(TOP_DETAILS_TITLE_MAX_LINES);
                    title.setEllipsize(TextUtils.TruncateAt.END);
                }
            });
        }
    }

    public static void setStandardHorizontalGridview(HorizontalGridView gridView) {
        PageUtility.setStandardHorizontalGridview(gridView);
    }

    public static void setStandardHorizontalRecyclerViewForCarousels(RecyclerView recyclerView) {
        PageUtility.setStandardHorizontalRecyclerViewForCarousels(recyclerView);
    }

    /**
     * Scrolling a page down on a phone hides the title bar of the main screen, scrolling up shows
     * it; the main screen's title bar is reached through the host bridge.
     */
    public static void setOnScrollListenerForPagesInPortraitMobile(RecyclerView recyclerView, Activity mainActivity) {
        ViewUtility.setOnScrollListenerForPagesInPortraitMobile(recyclerView, ModuleManager.getHostBridge());
    }

    /**
     * Every page and app fragment on the stack reloads when it is shown again.
     */
    public static void primeFragmentsToReload(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof com.obratia.core_ui.fragments.BaseFragment) {
                ((com.obratia.core_ui.fragments.BaseFragment) fragment).primeReloadPage();
            } else if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).primeRefreshPage();
            }
        }
    }

    ///
    /// Pages
    ///

    /**
     * Turns page items into rows: an item flagged as a vertical grid becomes rows of three
     * packshots, registered with the helper; other items become one row each, and an item with
     * neither episodes nor items a blank row. The row range of
     * every item is stored in it, so a row can be traced back to its item.
     */
    public static PageHelper populatePageItemViewModel(ArrayList<PageItem> pageItems, ArrayList<PageItemViewModel> pageItemViewModels,
                                                       String tag, PageHelper pageHelper) {
        for (PageItem pageItem : pageItems) {
            int startIndex = pageItemViewModels.size();
            ArrayList<BaseItem> baseItems = pageItem.getBaseItems();
            if (pageItem.getHasVerticalGridFlag() && baseItems != null) {
                int columns = pageHelper.getColumnCount() > 0 ? pageHelper.getColumnCount() : VERTICAL_GRID_COLUMNS;
                for (int i = 0; i < baseItems.size(); i += columns) {
                    PageItemViewModel row = new PageItemViewModel(PageItemType.VERTICAL_GRID_VIEW);
                    row.setItems(new ArrayList<>(baseItems.subList(i, Math.min(i + columns, baseItems.size()))));
                    row.setIndex(pageItemViewModels.size());
                    pageItemViewModels.add(row);
                }
                int endIndex = pageItemViewModels.size() - 1;
                pageItem.setGridRows(endIndex - startIndex + 1);
                pageHelper.addGridViewInfo(endIndex - startIndex + 1, startIndex, endIndex);
            } else if (pageItem.getEpisodeMetadata() != null) {
                PageItemViewModel row = new PageItemViewModel(PageItemType.SERIES_BANNER);
                row.setIndex(pageItemViewModels.size());
                pageItemViewModels.add(row);
            } else if (baseItems != null && !baseItems.isEmpty()) {
                // One packshot row holding all the items, one per column, as PageHelper's click
                // handling reads it.
                PageItemViewModel row = new PageItemViewModel(PageItemType.VERTICAL_GRID_VIEW);
                row.setItems(baseItems);
                row.setIndex(pageItemViewModels.size());
                pageItemViewModels.add(row);
            } else {
                Logger.protectedWarning(tag, "Page item without items shown as a blank row");
                pageItemViewModels.add(new PageItemViewModel(PageItemType.BLANK));
            }
            pageItem.setStartIndex(startIndex);
            pageItem.setEndIndex(pageItemViewModels.size() - 1);
        }
        return pageHelper;
    }

    /**
     * @return the index of the page item whose rows include the position, or 0 when none does
     */
    public static int getPageItemIndex(ArrayList<PageItem> pageItems, int position) {
        for (int i = 0; i < pageItems.size(); i++) {
            if (position >= pageItems.get(i).getStartIndex() && position <= pageItems.get(i).getEndIndex()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The legal documents of the portrait sign-in screen, as one legals row.
     */
    public static ArrayList<OptionItemViewModel> constructPortLegalOptions(Context context, ArrayList<LegalContent> legalOptions) {
        ArrayList<OptionItemViewModel> options = new ArrayList<>();
        options.add(new OptionItemViewModel(context, OptionItemType.LEGALS,
                StringManager.getString(StringManager.ID.data_management_legals_title), legalOptions));
        return options;
    }

    /**
     * Plays the downloaded copy of a title from the device.
     */
    public static void playDownloadedContent(MainActivity mainActivity, BaseItem baseItem, int parentProductId) {
        VideoPlayerDownloader.PlaybackDownloadEntry entry =
                VideoPlayerDownloader.getDownloadedPlaybackEntry(mainActivity.getApplicationContext(), parentProductId);
        if (entry == null) {
            showBasicErrorMessage(mainActivity);
            return;
        }
        Intent intent = new Intent(mainActivity, PlayerActivity.class);
        intent.putExtra("EXTRA_PLAYBACK_TYPE", PlayerActivity.PLAYBACK_STATE.PLAYBACK_MOVIE_OR_EPISODIC);
        intent.putExtra("EXTRA_DOWNLOAD", true);
        intent.putExtra("EXTRA_PLAYBACK_ITEM", entry.getPlaybackItem());
        intent.putExtra("EXTRA_CONTENT_ITEM", baseItem);
        intent.putExtra("EXTRA_REQUEST_CODE", 2);
        mainActivity.startPlayback(intent.getExtras());
    }

    /**
     * The general error popup, with the error time in its footer.
     */
    public static void showBasicErrorMessage(Context context) {
        PopupHelper.promptBasicErrorPopup(context, 103);
    }
}
