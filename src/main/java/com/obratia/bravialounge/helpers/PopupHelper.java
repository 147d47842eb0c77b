/*
 * Launches PopupActivity for error and troubleshooting popups. Each launch passes an integer
 * request code under POPUP_EXTRA_REQUEST_CODE, plus an ErrorDetail or device details where given.
 * Server response codes and TransactionManager fail codes are each mapped through a switch to a
 * request code, then handed to the basic or dismissible launcher. The launchers differ in intent
 * flags. Basic and network popups add FLAG_ACTIVITY_NEW_TASK, which Android needs to start an
 * activity from a non-Activity context; dismissible popups add only FLAG_ACTIVITY_CLEAR_TOP. The
 * troubleshooting popup starts only after an asynchronous IP address lookup reports back.
 */
package com.obratia.bravialounge.helpers;

import android.content.Context;
import android.content.Intent;

import com.obratia.bravialounge.PopupActivity;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.core.SessionManager;
import com.obratia.core_ui.data.ErrorDetail;
import com.obratia.transactionlibrary.TransactionManager;

public class PopupHelper {

    /**
     * Prompt basic error popup
     *
     * @param context
     * @param requestCode
     */
    public static void promptBasicErrorPopup(Context context, int requestCode) {
        // Passes a null detail, so no EXTRA_ERROR_DETAIL extra is attached.
        promptBasicErrorPopup(context, requestCode, null);
    }

    /**
     * Prompt basic error popup
     * With optional error detail
     *
     * @param context
     * @param requestCode
     * @param errorDetail
     */
    public static void promptBasicErrorPopup(Context context, int requestCode, ErrorDetail errorDetail) {
        // context must be non-null here; unlike the network and dismissible launchers, there is no
        // guard.
        Intent intent = new Intent(context, PopupActivity.class);
        intent.putExtra("POPUP_EXTRA_REQUEST_CODE", requestCode);
        // CLEAR_TOP reuses an existing PopupActivity in the task and removes the activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The extra is added only when a detail is given, so the popup sees it as absent rather
        // than null.
        if(errorDetail != null) {
            intent.putExtra("EXTRA_ERROR_DETAIL", errorDetail);
        }
        context.startActivity(intent);
    }

    /**
     * Prompt network error popup
     *
     * @param context
     * @param errorDetail
     */
    public static void promptNetworkErrorPopup(Context context, ErrorDetail errorDetail) {
        // Defaults to clearing the activities above an existing popup.
        promptNetworkErrorPopup(context, errorDetail, true);
    }

    /**
     * Prompt network error popup
     * Can specify whether to clear the activities on top of it when starting this activity
     *
     * @param context
     * @param errorDetail
     * @param shouldClearTask
     */
    public static void promptNetworkErrorPopup(Context context, ErrorDetail errorDetail, boolean shouldClearTask) {
        // A null context makes this a silent no-op.
        if(context != null) {
            Intent intent = new Intent(context, PopupActivity.class);
            // The request code is fixed at 0. The detail is attached even when it is null.
            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 0);
            intent.putExtra("EXTRA_ERROR_DETAIL", errorDetail);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without CLEAR_TOP, a new popup is stacked rather than reusing one already in the
            // task.
            if (shouldClearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Prompt the corresponding popup message based on
     * specific server response codes
     *
     * @param context
     * @param responseCode
     * @return - true if the response code is not handled here and needs further handling, false if not
     */
    public static boolean promptErrorPopupWithResponseCode(Context context, int responseCode) {
        // Only the default case sets this to true, so every listed code returns false once its
        // popup is launched.
        boolean requiresAdditionalHandling = false;

        // Each server code maps to one popup request code; for example, 40016 and 40102 both open
        // popup 204. Any code not listed opens nothing, and the caller must handle it.
        switch (responseCode) {
            case 40003:
                promptBasicErrorPopup(context, 205);
                break;
            case 40008:
                promptBasicErrorPopup(context, 203);
                break;
            case 40009:
                promptBasicErrorPopup(context, 206);
                break;
            case 40015:
                promptBasicErrorPopup(context, 208);
                break;
            case 40016:
            case 40102:
                promptBasicErrorPopup(context, 204);
                break;
            case 40018:
                promptBasicErrorPopup(context, 209);
                break;
            case 40019:
                promptBasicErrorPopup(context, 212);
                break;
            case 40020:
                promptBasicErrorPopup(context, 211);
                break;
            case 40024:
                promptBasicErrorPopup(context, 207);
                break;
            case 40027:
                promptBasicErrorPopup(context, 215);
                break;
            case 40034:
                promptBasicErrorPopup(context, 214);
                break;
            case 40137:
                promptBasicErrorPopup(context, 213);
                break;
            default:
                requiresAdditionalHandling = true;
                break;
        }
        return requiresAdditionalHandling;
    }

    /**
     * Prompt dismissible popup
     *
     * @param context
     * @param requestCode
     */
    public static void promptDismissiblePopup(Context context, int requestCode) {
        // A null context makes this a silent no-op.
        if (context != null) {
            Intent intent = new Intent(context, PopupActivity.class);
            intent.putExtra("POPUP_EXTRA_REQUEST_CODE", requestCode);
            // Without FLAG_ACTIVITY_NEW_TASK, context is expected to be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Prompt the corresponding popup message based on the failcode
     *
     * @param context
     * @param failCode
     */
    public static void promptTransactionErrorPopup(Context context, TransactionManager.FailCode failCode) {
        // failCode must be non-null, because switching on a null enum throws NullPointerException.
        // CONNECTION_ERROR and NETWORK_ERROR share popup 903, and any fail code not listed falls
        // back to 908.
        switch (failCode) {
            case NOT_READY:
                PopupHelper.promptDismissiblePopup(context, 901);
                break;
            case CONNECTION_ERROR:
            case NETWORK_ERROR:
                PopupHelper.promptDismissiblePopup(context, 903);
                break;
            case ACCOUNT_ERROR:
                PopupHelper.promptDismissiblePopup(context, 904);
                break;
            case ITEM_UNAVAILABLE:
                PopupHelper.promptDismissiblePopup(context, 905);
                break;
            case CONSUME_ERROR:
                PopupHelper.promptDismissiblePopup(context, 906);
                break;
            case SKU_NOT_FOUND:
                PopupHelper.promptDismissiblePopup(context, 907);
                break;
            case TIME_OUT:
                PopupHelper.promptDismissiblePopup(context, 909);
                break;
            case VERIFY_ERROR:
                PopupHelper.promptDismissiblePopup(context, 914);
                break;
            case CONFIRM_ERROR:
                PopupHelper.promptDismissiblePopup(context, 915);
                break;
            case USER_CANCEL:
                PopupHelper.promptDismissiblePopup(context, 910);
                break;
            case ALREADY_OWNED:
                PopupHelper.promptDismissiblePopup(context, 911);
                break;
            case SERVICE_UNAVAILABLE:
                PopupHelper.promptDismissiblePopup(context, 912);
                break;
            case NO_VALIDATOR:
                PopupHelper.promptDismissiblePopup(context, 913);
                break;
            case NOT_PURCHASED:
                PopupHelper.promptDismissiblePopup(context, 916);
                break;
            case NOT_ALLOWED:
                PopupHelper.promptDismissiblePopup(context, 917);
                break;
            case PURCHASE_COOLDOWN_ERROR:
                PopupHelper.promptDismissiblePopup(context, 920);
                break;
            default:
                PopupHelper.promptDismissiblePopup(context, 908);
                break;
        }
    }

    /**
     * context is not null-checked, and it is used again later inside the callback.
     */
    public static void openTroubleshootingPopup(Context context) {
        // The intent is built and filled with device details before the IP lookup, and the
        // callback below captures it.
        Intent intent = new Intent(context, PopupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("POPUP_EXTRA_REQUEST_CODE", 1301);
                intent.putExtra("EXTRA_REGION", DataManager.getUserTerritory(context));
                intent.putExtra("EXTRA_HARDWARE_ID", DataManager.getHardwareId());
                intent.putExtra("EXTRA_UDID", DataManager.getSessionManager().getSsaid());
                intent.putExtra("EXTRA_DEVICE_MODEL_NAME", DataManager.getModelName(context));
                // startActivity is deferred until the lookup finishes, and both the success and
                // the failure path open the popup.
                DataManager.getUserDataManager().requestIpAddressInfo(new SessionManager.ContentResponse<String>() {
                    @Override
                    public void onSuccess(String response, SessionManager.RequestType requestType) {
                        intent.putExtra("EXTRA_IP_ADDRESS", response);
                        context.startActivity(intent);
                    }

                    // Intermediate updates do not open the popup; only onSuccess or onFailure do.
                    @Override
                    public void onUpdate(String response, SessionManager.RequestType requestType) {

                    }

                    @Override
                    public void onFailure(SessionManager.ErrorType type, String message, int errorResponseCode, Exception e, SessionManager.RequestType requestType) {
                        // A failed lookup still opens the troubleshooting popup, with an empty IP
                        // address.
                        intent.putExtra("EXTRA_IP_ADDRESS", "");
                        context.startActivity(intent);
                    }
                });
    }
}
