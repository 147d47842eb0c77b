package com.obratia.transactionlibrary.GooglePlayTransactionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.core.BackendServerRule;
import com.obratia.core.ManagerAnswer;
import com.obratia.core.data.Ownership;
import com.obratia.core.data.Product;
import com.obratia.core.eet.EETSessionManager;
import com.obratia.core.eet.EETUserDataManager;
import com.obratia.core.eet.contentmanager.EETContentManager;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.transactionlibrary.EET.EETTransactionValidator;
import com.obratia.transactionlibrary.TransactionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Backend;
import stubs.server.BackendServer;

/**
 * A title bought through the store (the billing service's stand-in) and the backend: the store prices the backend's
 * product, its purchase screen ends unpaid and the backend's purchase is voided; once paid (the test's own switch), the
 * purchase is verified, consumed and confirmed, and the account owns the title.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayTransactionManagerTest
{
    static final String BASE = "https://127.0.0.1:18443/api";

    @ClassRule public static final BackendServerRule BACKEND = new BackendServerRule();

    private EETSessionManager mSessionManager;
    private GooglePlayTransactionManager mManager;

    @BeforeClass
    public static void endpoints()
    {
        // Runs once before the tests, pointing all three endpoints at the local backend.
        ApiRequest.setEndpointConfiguration(new ApiRequest.EndpointConfiguration(BASE, BASE, BASE));
    }

    @Test
    public void anUnpaidPurchaseEndsWithoutAPurchaseAndIsVoided() throws Exception
    {
        // Two answers are expected here: the fail code, then the void callback.
        List<Object> results = buy("unpaid@example.com", 2);

        // the store's purchase screen gave no purchase: the app fails the purchase and voids it at the backend
        assertEquals(TransactionManager.FailCode.PURCHASE_NULL, results.get(0));
        // onVoid(true) is recorded as "void true".
        assertEquals("void true", results.get(1));
        assertTrue(unfinishedPurchases().isEmpty());
        // After the failure, the manager is back in READY for the next purchase.
        assertEquals(TransactionManager.State.READY, mManager.getState());
    }

    @Test
    public void aPaidPurchaseIsConfirmedAndOwned() throws Exception
    {
        Backend.setPurchasesPaid(true);
        try
        {
            // Only one answer is expected: the success code.
            List<Object> results = buy("paid@example.com", 1);

            assertEquals(TransactionManager.SuccessCode.PURCHASED, results.get(0));
            assertTrue(unfinishedPurchases().isEmpty()); // consumed
            ManagerAnswer<ArrayList<Ownership>> owned = new ManagerAnswer<>();
            // Ownership is checked at the backend for title 1003.
            mSessionManager.getUserDataManager().requestAllValidOwnerships(1003, owned);
            assertFalse(owned.await().item.isEmpty());
        }
        finally
        {
            Backend.setPurchasesPaid(false);
        }
    }

    /** Signs an account in, prices the backend's buy product of 1003 at the store and buys it; the purchase's answers. */
    private List<Object> buy(String email, int answers) throws Exception
    {
        mSessionManager = new EETSessionManager(RuntimeEnvironment.getApplication(), "package", "local-master-key-phone",
                "US", "en", "model", "1.0", false, ApiRequest.Endpoint.PROD, new ArrayList<>(), "hardware", "ssaid");
        mSessionManager.setApiKey("local-us-phone");
        // The first element of the signed-in account's answer is used as the session token.
        mSessionManager.setSessionToken(BackendServer.backend().signedInAccount(email, "Secret123")[0]);
        mSessionManager.setUserDataManager(new EETUserDataManager(mSessionManager));
        ManagerAnswer<ArrayList<Product>> products = new ManagerAnswer<>();
        new EETContentManager(mSessionManager, mSessionManager.getUserDataManager()).requestProducts(1003, false, products);
        Product product = null;
        // Keeps the last product whose transaction type id is 1; product stays null if there is
        // none.
        for (Product each : products.await().item) if (each.getTransactionTypeId() == 1) product = each;

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The activity is given an AppCompat theme before setup creates it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        mManager = new GooglePlayTransactionManager();
        mManager.setUpBillingClient(controller.setup().get());
        List<Object> results = new ArrayList<>();
        List<Product> asked = new ArrayList<>();
        asked.add(product);
        // The success callback records the first option's price and the fail callback records its
        // code, so the list holds one answer either way.
        mManager.requestPurchaseOptions(asked, new TransactionManager.TransactionResponse<List<TransactionManager.PurchaseOption>>()
        {
            @Override public void onSuccess(List<TransactionManager.PurchaseOption> options, TransactionManager.SuccessCode code) { results.add(options.get(0).getPrice()); }
            @Override public void onFail(TransactionManager.FailCode code) { results.add(code); }
        });
        await(results, 1);
        // remove(0) checks the price and takes it out, so the purchase's answers start at index 0
        // of the same list.
        assertEquals("$19.99", results.remove(0));

        mManager.beginPurchase(product, new EETTransactionValidator(mSessionManager, product), new TransactionManager.TransactionResponse<TransactionManager.PurchaseItem>()
        {
            @Override public void onSuccess(TransactionManager.PurchaseItem item, TransactionManager.SuccessCode code) { results.add(code); }
            @Override public void onFail(TransactionManager.FailCode code) { results.add(code); }
            // A void callback is recorded as a string, so it can be told apart from fail and
            // success codes.
            @Override public void onVoid(boolean success) { results.add("void " + success); }
        }, 0, new HashMap<>(), null);
        // Returns only after the given number of purchase answers has arrived.
        return await(results, answers);
    }

    private List<TransactionManager.PurchaseItem> unfinishedPurchases() throws Exception
    {
        List<Object> results = new ArrayList<>();
        mManager.requestUnfinishedPurchases(new TransactionManager.TransactionResponse<List<TransactionManager.PurchaseItem>>()
        {
            @Override public void onSuccess(List<TransactionManager.PurchaseItem> items, TransactionManager.SuccessCode code) { results.add(items); }
            @Override public void onFail(TransactionManager.FailCode code) { results.add(code); }
        });
        // The first answer is expected to be the item list; a fail code there would make the later
        // use of the list throw a ClassCastException.
        @SuppressWarnings("unchecked") List<TransactionManager.PurchaseItem> items = (List<TransactionManager.PurchaseItem>) await(results, 1).get(0);
        return items;
    }

    /** Runs the main looper (the store's and the backend's answers) until `count` answers came. */
    private static List<Object> await(List<Object> results, int count) throws InterruptedException
    {
        // At most 200 rounds of 50 ms, about 10 s; each round idles the main looper, where the
        // store's and the backend's callbacks run.
        for (int i = 0; i < 200 && results.size() < count; i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Fails if fewer or more answers than expected have come, and shows the answers in the
        // message.
        assertEquals(results.toString(), count, results.size());
        return results;
    }
}
