package com.obratia.core.eet.contentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obratia.core.ManagerAnswer;
import com.obratia.core.SessionManager;
import com.obratia.core.data.Metadata;
import com.obratia.core.eet.EETSessionManager;
import com.obratia.core.eet.EETUserDataManager;
import com.obratia.networking.requests.ApiRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class EETContentManagerTest {
    static final String BASE = "https://127.0.0.1:18443/api";

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
        ApiRequest.setEndpointConfiguration(new ApiRequest.EndpointConfiguration(BASE, BASE, BASE));
    }

    @Test
    public void metadataOfACatalogueTitleAndRefusalOfAnUnknownOne() throws Exception {
        EETSessionManager sessionManager = new EETSessionManager(RuntimeEnvironment.getApplication(), "package", "local-master-key-tv",
                "US", "en", "model", "1.0", false, ApiRequest.Endpoint.PROD, new ArrayList<>(), "hardware", "ssaid");
        sessionManager.setApiKey("local-us-tv");
        EETContentManager contentManager = new EETContentManager(sessionManager, new EETUserDataManager(sessionManager));

        ManagerAnswer<Metadata> known = new ManagerAnswer<>();
        contentManager.requestMetadata(1001, known);
        assertEquals("The Lighthouse Keeper", known.await().item.getTitle());

        ManagerAnswer<Metadata> unknown = new ManagerAnswer<>();
        contentManager.requestMetadata(999999, unknown);
        assertNull(unknown.await().item);
        assertEquals(SessionManager.ErrorType.UNSUCCESSFUL_RESPONSE_CODE, unknown.error);
    }
}
