package com.obratia.transactionlibrary.CyberSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.core.data.Product;
import com.obratia.core.eet.EETSessionManager;
import com.obratia.core.eet.EETUserDataManager;
import com.obratia.core.eet.contentmanager.EETContentManager;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.transactionlibrary.TransactionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;

/** A card purchase of a catalogue title against the backend stand-in, which takes no card payment: refused. */
@RunWith(RobolectricTestRunner.class)
public class CyberSourceTransactionManagerTest
{
    static final String BASE = "https://127.0.0.1:18443/api";

    @BeforeClass
    public static void startBackend() throws Exception
    {
        BackendServer.start();
        // All three endpoints get the same local base URL; the setting is static and stays in
        // place for later tests.
        ApiRequest.setEndpointConfiguration(new ApiRequest.EndpointConfiguration(BASE, BASE, BASE));
    }

    @Test
    public void cardPurchaseIsRefusedBeforeAnyPayment() throws Exception
    {
        EETSessionManager sessionManager = new EETSessionManager(RuntimeEnvironment.getApplication(), "package", "local-master-key-tv",
                "US", "en", "model", "1.0", false, ApiRequest.Endpoint.PROD, new ArrayList<>(), "hardware", "ssaid");
        sessionManager.setApiKey("local-us-tv");
        // The content manager and the user data manager share this one session manager.
        CyberSourceTransactionManager manager = new CyberSourceTransactionManager(sessionManager,
                new EETContentManager(sessionManager, new EETUserDataManager(sessionManager)), false);
        manager.setUpBillingClient(Robolectric.buildActivity(AppCompatActivity.class).create().get());
        // The validator below is given the same three ids as this product.
        Product product = new Product(1001, 3, 1, Product.PRODUCT_TYPE.PARENT_PRODUCT);
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals; the latch's countDown makes the write visible after await returns.
        Object[] result = new Object[1];

        manager.beginPurchase(product, new EETCyberSourceTransactionValidator(sessionManager, 1001, 3, 1), new TransactionManager.TransactionResponse<Object>()
        {
            @Override public void onSuccess(Object item, TransactionManager.SuccessCode code) { result[0] = code; done.countDown(); }
            @Override public void onFail(TransactionManager.FailCode code) { result[0] = code; done.countDown(); }
        }, 0, new HashMap<>(), null);

        // await returns false after 20 s with no callback, which fails with "no answer".
        assertTrue("no answer", done.await(20, TimeUnit.SECONDS));
        assertEquals(TransactionManager.FailCode.PRE_VERIFY_ERROR, result[0]);
        assertEquals("The Lighthouse Keeper", product.getMetaData().getTitle());
    }
}
