package com.obratia.transactionlibrary.GooglePlayTransactionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.obratia.core.data.Product;
import com.obratia.transactionlibrary.TransactionManager;
import com.obratia.transactionlibrary.TransactionValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A Google Play purchase on a machine without the Play Store: billing is unavailable and nothing is bought. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayTransactionManagerTest
{
    @Test
    public void purchaseWithoutPlayStoreFailsAndIsVoided() throws Exception
    {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.setup().get();
        GooglePlayTransactionManager manager = new GooglePlayTransactionManager();
        manager.setUpBillingClient(activity);
        List<String> events = new ArrayList<>();
        // The backend side lets the purchase start (pre-verify passes) and records the purchase events.
        TransactionValidator validator = new TransactionValidator()
        {
            @Override public void recordPurchaseEvent(String transactionEventType, String message) { events.add(transactionEventType); }
            @Override public void refund(Purchase purchase, VerificationResponse verificationResponse) { verificationResponse.onFail(TransactionManager.FailCode.REFUND_ERROR); }
        };
        List<Object> results = new ArrayList<>();

        manager.beginPurchase(new Product("movie.4k.purchase", Product.PRODUCT_TYPE.PARENT_PRODUCT), validator, new TransactionManager.TransactionResponse<TransactionManager.PurchaseItem>()
        {
            @Override public void onSuccess(TransactionManager.PurchaseItem item, TransactionManager.SuccessCode code) { results.add(code); }
            @Override public void onFail(TransactionManager.FailCode code) { results.add(code); }
            @Override public void onVoid(boolean success) { results.add("void " + success); }
        }, 0, new HashMap<>(), null);
        for(int i = 0; i < 50 && results.size() < 2; i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertEquals(TransactionManager.FailCode.SERVICE_UNAVAILABLE, results.get(0));
        assertEquals("void true", results.get(1));
        assertTrue(events.contains("ErrorConnectToBillingClientServiceUnavailable"));
        assertEquals(TransactionManager.State.READY, manager.getState());
    }
}
