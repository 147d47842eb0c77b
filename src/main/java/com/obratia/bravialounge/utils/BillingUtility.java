/*
 * Wraps the transaction manager and content manager held by DataManager for purchase flows. The
 * pass-through methods return quietly, or return false, when no transaction manager exists, so
 * callers need not check first. displayPurchasePopUp chains asynchronous requests: metadata for
 * the parent product, content availability when profiles or transaction types are missing, then
 * audio and subtitle languages. Only after the last request succeeds does it start PopupActivity
 * with the title and the formatted language lists. A failed request, or metadata that still lacks
 * the required fields, ends the chain with no popup.
 */
package com.obratia.bravialounge.utils;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.bravialounge.PopupActivity;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;
import com.obratia.core.SessionManager;
import com.obratia.core.data.AudioSubtitlesContents;
import com.obratia.core.data.BaseItem;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.Product;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.utility.Utility;
import com.obratia.networking.Logger;
import com.obratia.transactionlibrary.TransactionManager;
import com.obratia.transactionlibrary.TransactionValidator;

import java.util.List;

public class BillingUtility
{
    // Private
    private static final String SUBTITLE_PREFIX = StringManager.getString(StringManager.ID.details_subtitle_languages);
    /**
     * Like the subtitle prefix above, this is read from StringManager when the class is first
     * initialized. StringManager must therefore be able to return strings before any member of
     * BillingUtility is used. Being static final, neither prefix is refreshed if the language
     * changes later.
     */
    private static final String AUDIO_PREFIX = StringManager.getString(StringManager.ID.details_audio_languages);
    /**
     * This is the log tag used by the failure callbacks in displayPurchasePopUp.
     */
    public static final String TAG = "BillingUtility";

    // Methods Public

    public static boolean isSkuPending(String sku)
    {
        // Reports not pending when no transaction manager exists, instead of failing.
        if (DataManager.getTransactionManager() == null) return false;

        return DataManager.getTransactionManager().isSkuPending(sku);
    }

    public static boolean isParentProductPending(int parentProductId)
    {
        if (DataManager.getTransactionManager() == null) return false;

        return DataManager.getTransactionManager().isParentProductPending(parentProductId);
    }

    public static void setParentProductPending(int parentProductId)
    {
        if (DataManager.getTransactionManager() == null) return;
        DataManager.getTransactionManager().setParentProductPending(parentProductId);
    }

    public static void beginPurchase(Product product, TransactionValidator validator, TransactionManager.TransactionResponse<TransactionManager.PurchaseItem> listener)
    {
        if (DataManager.getTransactionManager() == null) return;
        // The remaining arguments are always passed as zero and nulls; this helper offers no way
        // to set them.
        DataManager.getTransactionManager().beginPurchase(product, validator, listener, 0, null, null);
    }

    public static void requestPurchaseOptions(List<Product> productList, TransactionManager.TransactionResponse<List<TransactionManager.PurchaseOption>> listener)
    {
        if (DataManager.getTransactionManager() == null) return;
        DataManager.getTransactionManager().requestPurchaseOptions(productList, listener);
    }

    /**
     * Returns at once; any popup appears later from a callback. transactionTypeId picks the popup
     * variant: 1 and 3 open PopupActivity with request codes 504 and 506. Any other value finishes
     * the request chain without showing anything.
     */
    public static void displayPurchasePopUp(final AppCompatActivity activity, final int parentProductId, final int transactionTypeId)
    {
        DataManager.getContentManager().requestMetadata(parentProductId, new SessionManager.ContentResponse<Metadata>()
        {
            @Override
            public void onSuccess(Metadata responseData, SessionManager.RequestType requestType)
            {
                // The response is wrapped so the later steps share one BaseItem; if that item has
                // no metadata, the flow ends silently.
                final BaseItem baseItem = new BaseItem(responseData);

                if (baseItem.getMetadata() == null)
                    return;

                // Both profiles and transaction types are needed to pick a resolution and a
                // transaction type, so an extra availability request is made when either is
                // missing.
                if (baseItem.getMetadata().getAvailableProfiles() != null && baseItem.getMetadata().getTransactionTypes() != null)
                    // If not empty required parameters have been received
                    requestAudioAndSubtitles(baseItem, activity, parentProductId, transactionTypeId);
                else
                    DataManager.getContentManager().requestContentAvailability(baseItem.getMetadata(), new SessionManager.ContentResponse<Metadata.Availability>()
                    {
                        @Override
                        public void onSuccess(Metadata.Availability availability, SessionManager.RequestType requestType)
                        {
                            // The availability result itself is not read; the same metadata is
                            // checked again, and if the fields are still missing the flow stops
                            // with no popup and no log.
                            if (baseItem.getMetadata().getAvailableProfiles() != null && baseItem.getMetadata().getTransactionTypes() != null)
                                // If not empty required parameters have been received
                                requestAudioAndSubtitles(baseItem, activity, parentProductId, transactionTypeId);
                        }

                        @Override
                        public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception serverError, SessionManager.RequestType requestType)
                        {
                            Logger.protectedError(BillingUtility.TAG, "Content availability request failed");
                        }
                    });
            }

            // Updates are ignored; only onSuccess moves the flow forward.
            @Override
            public void onUpdate(Metadata responseData, SessionManager.RequestType requestType)
            {

            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception serverError, SessionManager.RequestType requestType)
            {
                Logger.protectedError(BillingUtility.TAG, "Metadata request failed");
            }
        });
    }

    private static void requestAudioAndSubtitles(final BaseItem baseItem, final AppCompatActivity activity, final int parentProductId, final int transactionTypeId)
    {
        Metadata metadata = baseItem.getMetadata();

        List<String> availableProfiles = metadata.getAvailableProfiles();
        // An empty transaction type list also stops here, because the first entry is read below.
        if (availableProfiles == null || Utility.isEmptyOrNull(metadata.getTransactionTypes()))
            // Required parameters are empty, return
            return;

        // Profiles are checked from highest to lowest. imax counts only when the bc.IMAX_SUPPORTED
        // preference is set, giving 3000; otherwise hdr or sdr gives 2160, h264 gives 1080, and
        // anything else gives -1. For example, profiles sdr and h264 yield 2160, and imax without
        // the preference falls through to the later checks.
        int maxResolution; // Get maximum resolution based on what profiles are available
        if (availableProfiles.contains("imax") && DataManager.getBooleanPreference(activity, "bc.IMAX_SUPPORTED"))
            maxResolution = 3000;
        else if (availableProfiles.contains("hdr") || availableProfiles.contains("sdr"))
            maxResolution = 2160;
        else if (availableProfiles.contains("h264"))
            maxResolution = 1080;
        else
            maxResolution = -1; // Catch all

        if (DataManager.getContentManager() == null || Utility.isEmpty(metadata.getTransactionTypes()))
            return;

        // The request always uses the first transaction type in the metadata, which may differ
        // from the transactionTypeId argument; that argument only chooses the popup below.
        int requestedTransactionTypeId = metadata.getTransactionTypes().get(0);
        DataManager.getContentManager().requestAudioAndSubtitles(parentProductId, maxResolution, metadata.getEpisode(), requestedTransactionTypeId, 0, new SessionManager.ContentResponse<AudioSubtitlesContents>()
        {
            @Override
            public void onSuccess(AudioSubtitlesContents responseData, SessionManager.RequestType requestType)
            {
                String subtitles, audio;

                if (transactionTypeId == 1)
                {
                    Intent intent = new Intent(activity, PopupActivity.class);
                    intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 504);
                    intent.putExtra("EXTRA_TEXT", baseItem.getTitle());

                    // When the response or either list is missing, the matching string stays
                    // empty, so the popup still receives both extras, possibly as empty strings.
                    if (responseData != null)
                    {
                        // convertLanguages is handed a builder that already holds the localized
                        // prefix, so the extra carries the prefix followed by whatever language
                        // text it adds.
                        if (!com.obratia.bravialounge.Utility.isEmptyOrNull(responseData.getSubtitles()))
                            subtitles = com.obratia.bravialounge.Utility.convertLanguages(activity, responseData.getSubtitles(), new StringBuilder().append(SUBTITLE_PREFIX)).toString();
                        else
                            subtitles = "";

                        if (!com.obratia.bravialounge.Utility.isEmptyOrNull(responseData.getAudio()))
                            audio = com.obratia.bravialounge.Utility.convertLanguages(activity, responseData.getAudio(), new StringBuilder().append(AUDIO_PREFIX)).toString();
                        else
                            audio = "";
                    } else
                    {
                        subtitles = "";
                        audio = "";
                    }

                    intent.putExtra("EXTRA_AUDIO_AVAILABLE", audio);
                    intent.putExtra("EXTRA_SUBTITLE_AVAILABLE", subtitles);

                    activity.startActivity(intent);
                }
                // This branch matches the one above except for request code 506; a given id can
                // match only one of the two.
                if (transactionTypeId == 3)
                {
                    Intent intent = new Intent(activity, PopupActivity.class);
                    intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 506);
                    intent.putExtra("EXTRA_TEXT", baseItem.getTitle());

                    if (responseData != null)
                    {
                        if (!com.obratia.bravialounge.Utility.isEmptyOrNull(responseData.getSubtitles()))
                            subtitles = com.obratia.bravialounge.Utility.convertLanguages(activity, responseData.getSubtitles(), new StringBuilder().append(SUBTITLE_PREFIX)).toString();
                        else
                            subtitles = "";

                        if (!com.obratia.bravialounge.Utility.isEmptyOrNull(responseData.getAudio()))
                            audio = com.obratia.bravialounge.Utility.convertLanguages(activity, responseData.getAudio(), new StringBuilder().append(AUDIO_PREFIX)).toString();
                        else
                            audio = "";
                    } else
                    {
                        subtitles = "";
                        audio = "";
                    }

                    intent.putExtra("EXTRA_AUDIO_AVAILABLE", audio);
                    intent.putExtra("EXTRA_SUBTITLE_AVAILABLE", subtitles);

                    activity.startActivity(intent);
                }
            }

            @Override
            public void onUpdate(AudioSubtitlesContents responseData, SessionManager.RequestType requestType)
            {

            }

            @Override
            public void onFailure(SessionManager.ErrorType errorType, String message, int responseCode, Exception serverError, SessionManager.RequestType requestType)
            {
                // The failure details are passed to CoreUtility, and no popup is shown.
                CoreUtility.constructErrorLoggerMessage(errorType, message, responseCode, serverError, requestType);
            }
        });
    }

    public static void setUpBillingClient(AppCompatActivity activity)
    {
        if (DataManager.getTransactionManager() == null) return;
        DataManager.getTransactionManager().setUpBillingClient(activity);
    }

    public static void setUpdatedPurchasesListener(TransactionManager.UpdatedPurchasesListener listener)
    {
        if (DataManager.getTransactionManager() == null) return;
        DataManager.getTransactionManager().setUpdatedPurchasesListener(listener);
    }

    /**
     * As with the setup methods, a missing transaction manager makes this a no-op, so it can be
     * called even when billing was never set up.
     */
    public static void endBillingConnection()
    {
        if (DataManager.getTransactionManager() == null) return;

        DataManager.getTransactionManager().endBillingConnection();
    }
}
