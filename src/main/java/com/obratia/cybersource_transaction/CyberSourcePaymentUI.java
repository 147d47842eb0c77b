package com.obratia.cybersource_transaction;

import android.app.Activity;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obratia.cybersource_transaction.activities.TransactionFlowActivity;
import com.obratia.cybersource_transaction.data.ContentData;
import com.obratia.cybersource_transaction.data.PaymentData;
import com.obratia.cybersource_transaction.data.RefreshPaymentResponse;
import com.obratia.cybersource_transaction.fragments.PurchaseFlowFragment;

import java.util.Map;

/**
 * Entry point of the CyberSource payment screens. The app starts the purchase flow in one of its
 * containers and answers the flow's requests (address, tax, checkout, countries...) through a
 * bridge; the screens reach that bridge through getBridge().
 */
public class CyberSourcePaymentUI
{
    public static final String PURCHASE_FLOW_FRAGMENT_TAG = "cybersource_purchase_flow";

    public static boolean DEBUG_MODE = false;

    /**
     * One bridge for the whole process; each startPaymentUI replaces it, and it is null until the
     * first start.
     */
    public static CyberSourcePaymentUIBridge bridge;

    public static CyberSourcePaymentUIBridge getBridge()
    {
        return bridge;
    }

    /**
     * Shows the purchase flow (card details, billing info, review order) in the activity's
     * container, on the back stack so that back leaves it.
     */
    public static void startPaymentUI(FragmentActivity activity, int containerId, ContentData contentData, String captureContext, String transactionId, CyberSourcePaymentUIBridge paymentBridge, int transactionTypeId)
    {
        // Set before the fragment is added so getBridge already returns it when the flow's screens
        // start.
        bridge = paymentBridge;
        // commitAllowingStateLoss lets the add go through even after onSaveInstanceState, at the
        // risk of losing it if that state is restored.
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, PurchaseFlowFragment.newInstance(captureContext, transactionId, contentData, transactionTypeId), PURCHASE_FLOW_FRAGMENT_TAG)
                .addToBackStack(PURCHASE_FLOW_FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Closes the payment screens: the purchase flow of this activity and any open flow activity.
     */
    public static void exitPaymentFlowUI(Activity activity)
    {
        // Flow activities close first; the purchase flow fragment is then popped if this activity
        // holds one.
        TransactionFlowActivity.finishAll();
        // Only a FragmentActivity has the support FragmentManager the flow was added to.
        if(activity instanceof FragmentActivity)
        {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            Fragment purchaseFlow = fragmentManager.findFragmentByTag(PURCHASE_FLOW_FRAGMENT_TAG);
            if(purchaseFlow != null)
            {
                // An inclusive pop by name removes the flow's entry and every entry added after
                // it; popBackStack runs asynchronously.
                fragmentManager.popBackStack(PURCHASE_FLOW_FRAGMENT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    public enum PaymentCompletionCode
    {
        PURCHASE_SUCCEEDED
    }

    /**
     * The answer to one request of the payment screens.
     */
    public interface CyberSourceResponse<T>
    {
        void onComplete(T response);
        /**
         * The screens wrap their UI work in runOnUiThread, so a bridge may call back on any
         * thread.
         */
        void onFailure(CyberSourceUIError error);
    }

    /**
     * A failed request. Fatal (the default) ends the flow; a refresh request asks the screens to
     * get a new payment session before trying again.
     */
    public static class CyberSourceUIError
    {
        /**
         * A new error is fatal with code 0; setFatal(false) is needed for a retryable one.
         */
        private boolean mFatal = true;
        private int mErrorCode;
        private boolean mRequireSessionRefresh = false;

        public boolean isFatal()
        {
            return mFatal;
        }

        public void setFatal(boolean fatal)
        {
            mFatal = fatal;
        }

        public int getErrorCode()
        {
            return mErrorCode;
        }

        public void setErrorCode(int errorCode)
        {
            mErrorCode = errorCode;
        }

        public boolean getRequireSessionRefresh()
        {
            return mRequireSessionRefresh;
        }

        public void setRequireSessionRefresh(boolean requireSessionRefresh)
        {
            mRequireSessionRefresh = requireSessionRefresh;
        }

        @Override
        public String toString()
        {
            // A new error prints "CyberSourceUIError(code 0, fatal true, session refresh false)".
            return "CyberSourceUIError(code " + mErrorCode + ", fatal " + mFatal + ", session refresh " + mRequireSessionRefresh + ")";
        }
    }

    /**
     * What the payment screens ask of the app. Entry data travels as Utility.basicEncrypt bytes of
     * its JSON.
     */
    public interface CyberSourcePaymentUIBridge
    {
        void resolveAddress(byte[] entryData, String transientToken, CyberSourceResponse<Pair<byte[], PaymentData>> completion);
        void calculateTax(byte[] entryData, String transientToken, CyberSourceResponse<PaymentData> completion);
        Map<String, String> getStringMap();
        void checkout(byte[] entryData, String transientToken, CyberSourceResponse<byte[]> completion);
        void onUIFlowComplete(PaymentCompletionCode code);
        void getCountries(CyberSourceResponse<Map<String, String>> completion);
        void getRegions(String countryCode, CyberSourceResponse<Map<String, String>> completion);
        void showTermsOfService();
        void displayBanner(String message, Integer type);
        void refreshPaymentSession(CyberSourceResponse<RefreshPaymentResponse> completion);
        void refreshPaymentSessionFailed();

        /**
         * Runs completion once the 3-D Secure step is ready for a new card; a bridge without a
         * 3-D Secure step to prepare runs it at once.
         */
        default void preload3DSFlowCompletion(Runnable completion)
        {
            // Runs synchronously on the caller's thread.
            completion.run();
        }
    }
}
