/*
 * Runs BraviaProductAvailabilityUtil against a local stub backend with real EET session, user-data
 * and content managers. These are wired into a TestHostBridge along with a Google Play transaction
 * manager. A signed-in account first sees paid title 1002 with buy and rent controls and no credit
 * control. After one credit is redeemed and the count refreshed, 1002 offers the credit control
 * instead of the purchase button, while title 1001 shows none of the three. details fetches
 * metadata, then availability for that metadata, then the util's inputs, awaiting each step in
 * turn.
 */
package com.obratia.core_ui.managers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.core.ManagerAnswer;
import com.obratia.core.data.CreditsCountResponse;
import com.obratia.core.data.Metadata;
import com.obratia.core.data.RedeemVoucherResponseV9;
import com.obratia.core.eet.EETSessionManager;
import com.obratia.core.eet.EETUserDataManager;
import com.obratia.core.eet.contentmanager.EETContentManager;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.TestHostBridge;
import com.obratia.core_ui.utility.ProductAvailabilityInputs;
import com.obratia.networking.requests.ApiRequest;
import com.obratia.transactionlibrary.GooglePlayTransactionManager.GooglePlayTransactionManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubs.server.Backend;
import stubs.server.BackendServer;

/** A title's details offer the buy control, or the redeem control once the account has a credit, as the backend's availability says. */
@RunWith(RobolectricTestRunner.class)
public class BraviaProductAvailabilityUtilTest {
    /**
     * All API traffic goes to the stub server on the loopback address.
     */
    static final String BASE = "https://127.0.0.1:18443/api";
    private EETContentManager mContentManager;

    @BeforeClass
    public static void startBackend() throws Exception {
        // The server starts once for the class, and all three endpoint URLs are pointed at it.
        BackendServer.start();
        ApiRequest.setEndpointConfiguration(new ApiRequest.EndpointConfiguration(BASE, BASE, BASE));
    }

    @After
    public void tearDown() {
        ModuleManager.setHostBridge(null);
    }

    @Test
    public void aTitleIsBoughtUntilACreditCanRedeemIt() throws Exception {
        EETSessionManager sessionManager = new EETSessionManager(RuntimeEnvironment.getApplication(), "package", "local-master-key-phone",
                "US", "en", "model", "1.0", false, ApiRequest.Endpoint.PROD, new ArrayList<>(), "hardware", "ssaid");
        sessionManager.setApiKey("local-us-phone");
        // The first element of the sign-in result is used as the session token.
        sessionManager.setSessionToken(BackendServer.backend().signedInAccount("buyer@example.com", "Secret123")[0]);
        EETUserDataManager userDataManager = new EETUserDataManager(sessionManager);
        // The session and user-data managers refer to each other, so the user-data manager is set
        // back on the session.
        sessionManager.setUserDataManager(userDataManager);
        mContentManager = new EETContentManager(sessionManager, userDataManager);
        GooglePlayTransactionManager transactionManager = new GooglePlayTransactionManager();
        // The billing client is set up with an activity that has been built but not taken through
        // its lifecycle.
        transactionManager.setUpBillingClient(Robolectric.buildActivity(AppCompatActivity.class).get());
        TestHostBridge hostBridge = new TestHostBridge();
        hostBridge.setSessionManager(sessionManager);
        hostBridge.setUserDataManager(userDataManager);
        hostBridge.setContentManager(mContentManager);
        hostBridge.setTransactionManager(transactionManager);
        // The bridge goes in last, once every manager is set on it, so the code under test sees a
        // fully wired host.
        ModuleManager.setHostBridge(hostBridge);

        BraviaProductAvailabilityUtil paid = details(1002);
        // Before any credit, the paid title shows both purchase and rental and neither credit nor
        // play.
        assertTrue(paid.shouldDisplayEstPurchaseButton() && paid.shouldDisplayTvodButton());
        assertFalse(paid.shouldDisplayCreditEstButton() || paid.shouldDisplayPlayButton());

        // The stub backend learns a voucher worth one credit, which the account redeems next.
        Backend.addVoucher("ONE-CREDIT", 1);
        ManagerAnswer<RedeemVoucherResponseV9> redeemed = new ManagerAnswer<>();
        userDataManager.requestRedeemVoucher("ONE-CREDIT", redeemed);
        // Each request is awaited before the next, so the credit count is read only after the
        // redemption has landed.
        redeemed.await();
        ManagerAnswer<CreditsCountResponse> credits = new ManagerAnswer<>();
        userDataManager.requestCreditsCount(credits);
        credits.await();

        BraviaProductAvailabilityUtil redeemable = details(1002);
        assertTrue(redeemable.shouldDisplayCreditEstButton());
        // Once a credit can redeem the title, the purchase button gives way to the credit button.
        assertFalse(redeemable.shouldDisplayEstPurchaseButton());
        BraviaProductAvailabilityUtil free = details(1001);
        // Title 1001 shows none of the three controls, even with a credit available.
        assertFalse(free.shouldDisplayCreditEstButton() || free.shouldDisplayEstPurchaseButton() || free.shouldDisplayTvodButton());
    }

    /**
     * Each step needs the previous result, so each answer is awaited before the next request:
     * availability needs the fetched metadata item, and the util needs both.
     */
    private BraviaProductAvailabilityUtil details(int id) throws Exception {
        ManagerAnswer<Metadata> metadata = new ManagerAnswer<>();
        mContentManager.requestMetadata(id, metadata);
        ManagerAnswer<Metadata.Availability> availability = new ManagerAnswer<>();
        mContentManager.requestContentAvailability(metadata.await().item, availability);
        availability.await();
        // A fresh util per call means no state carries over between the checks before and after
        // the credit.
        BraviaProductAvailabilityUtil util = new BraviaProductAvailabilityUtil(false);
        ManagerAnswer<ProductAvailabilityInputs> inputs = new ManagerAnswer<>();
        // metadata.item is read again here; it was already filled by the await above.
        util.requestDetails(id, metadata.item, true, true, true, true, true, true, inputs);
        inputs.await();
        return util;
    }
}
