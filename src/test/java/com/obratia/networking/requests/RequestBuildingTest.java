/*
 * Checks, under Robolectric, how the versioned request classes build URLs, HTTP methods, headers
 * and JSON bodies, and how their response classes parse JSON strings. setUp runs before each test
 * and sets the application context, an endpoint configuration whose three hosts are all BASE, and
 * the PROD endpoint, so every expected URL is written as BASE plus a path. Builder tests compare
 * generated output with literal strings, while parse tests feed hand-written JSON to parseString
 * and read the getters back. One test also round-trips a response through Java serialization.
 */
package com.obratia.networking.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import org.robolectric.RuntimeEnvironment;

import com.obratia.networking.ServiceConstants;
import com.obratia.networking.data.v7.BaseItemV7;
import com.obratia.networking.requests.v6.DeviceCapabilityRequest;
import com.obratia.networking.requests.v7.GetOptionsRequestV7;
import com.obratia.networking.requests.v7.MetadataRequestV7;
import com.obratia.networking.requests.v8.CategoriesRequestV8;
import com.obratia.networking.requests.v8.LoginRequestV8;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestBuildingTest {

    /**
     * All three hosts in the endpoint configuration get this one value, so whichever host a
     * request uses, its URL starts with BASE.
     */
    private static final String BASE = "https://127.0.0.1:8443";

    @Before
    public void setUp() {
        // These static setters replace shared ApiRequest state, so running them before every test
        // keeps one test's endpoint settings from carrying into the next.
        ApiRequest.setApplicationContext(RuntimeEnvironment.getApplication());
        ApiRequest.setEndpointConfiguration(new ApiRequest.EndpointConfiguration(BASE, BASE, BASE));
        ApiRequest.setEndpoint(ApiRequest.Endpoint.PROD);
    }

    @Test
    public void loginBuilderGivesPostWithHeadersAndBody() throws Exception {
        // Every builder setter is filled here; the refusal test below builds the same request
        // without the password and login type, and expects creation to fail.
        LoginRequestV8 request = new LoginRequestV8.Builder()
                .setLoginType(ServiceConstants.LogInType.EMAIL)
                .setApiKey("key-1").setAppLanguage("en").setDrmInfoToken("drm-1")
                .setUuid("uuid-1").setDeviceModel("model-1")
                .setEmail("a@b.c").setPassword("secret")
                .createLoginRequestV8();

        assertEquals(BASE + "/v8/login", request.generateHttpRequestUrl(null));
        assertEquals("POST", request.getRequestMethod());
        // Headers come back as pairs, and copying them into a map lets each be looked up by name;
        // a repeated name would keep only its last value.
        Map<String, String> headers = new HashMap<>();
        for (Pair<String, String> header : request.getHeaders()) {
            headers.put(header.first, header.second);
        }
        assertEquals("key-1", headers.get("ApiKey"));
        assertEquals("en", headers.get("AppLanguage"));
        assertEquals("drm-1", headers.get("Token"));
        // The body is parsed as JSON rather than compared as text, so the order of keys in the
        // serialized body does not affect the test.
        JSONObject body = new JSONObject(request.getPostBody());
        assertEquals("uuid-1", body.getString("deviceIdentifier"));
        assertEquals("a@b.c", body.getString("email"));
        assertEquals("secret", body.getString("password"));
    }

    @Test
    public void metadataUrlPutsEpisodeInPathBeforeQuery() throws Exception {
        MetadataRequestV7 request = new MetadataRequestV7.Builder()
                .setApiKey("key-1").setLanguage("en").setParentProductId(42).setEpisode("3")
                .setPackshotWidth(300).setSvodCountryId(7).setStreamType(1).setOverrideCountryId(0)
                .createMetadataRequestV7();

        // Product id 42 and episode 3 go into the path, then the four query parameters in builder
        // order; overrideCountryId 0 is still written out rather than dropped.
        assertEquals(BASE + "/v7/metadata/42/episode/3?width=300&svodCountryId=7&streamType=1&overrideCountryId=0",
                request.generateHttpRequestUrl(null));
    }

    /**
     * No assertion follows the call, because the expected ApiRequestException is itself the check.
     */
    @Test(expected = ApiRequest.ApiRequestException.class)
    public void loginBuilderRefusesMissingPassword() throws Exception {
        new LoginRequestV8.Builder().setApiKey("key-1").setAppLanguage("en").setDrmInfoToken("drm-1")
                .setUuid("uuid-1").setDeviceModel("model-1").setEmail("a@b.c")
                .createLoginRequestV8();
    }

    @Test
    public void loginResponseReadsSessionOnSuccessAndErrorOtherwise() {
        LoginRequestV8.Response ok = new LoginRequestV8.Response();
        // The nested activeSubscription object must come back as its own object whose isCancelled
        // flag reads true.
        ok.parseString("{\"responseCode\":10000,\"session\":\"s-1\",\"consumerId\":5,"
                + "\"activeSubscription\":{\"endDate\":\"2030-01-01\",\"isCancelled\":true}}");
        assertEquals(10000, ok.getResponseCode());
        assertEquals("s-1", ok.getSession());
        assertEquals(5, ok.getConsumerId());
        assertTrue(ok.getActiveSubscription().getIsCancelled());

        LoginRequestV8.Response refused = new LoginRequestV8.Response();
        // The message key here is capitalised ErrorMessage, and the session must stay null when
        // the response carries none.
        refused.parseString("{\"responseCode\":20001,\"errorCode\":401,\"ErrorMessage\":\"Wrong password\"}");
        assertEquals(20001, refused.getResponseCode());
        assertEquals(401, refused.getErrorCode());
        assertEquals("Wrong password", refused.getErrorMessage());
        assertEquals(null, refused.getSession());
    }

    @Test
    public void featuredContentWithoutFeatureListGivesEmptyList() {
        // An absent featureList key must give an empty list rather than null, so callers can
        // iterate without a null check.
        FeaturedContentRequest.ApiDownloadResponse response = new FeaturedContentRequest.ApiDownloadResponse();
        response.parseString("{\"responseCode\":10000}");
        assertTrue(response.getFeatureList().isEmpty());
    }

    @Test
    public void categoryWithoutColoursDoesNotGetThePreviousCategorysColours() {
        CategoriesRequestV8.Response response = new CategoriesRequestV8.Response();
        // The first category carries one colour and the second none, so a null for the second
        // shows that parsing does not reuse the first category's colours.
        response.parseString("{\"responseCode\":10000,\"categories\":["
                + "{\"id\":1,\"name\":\"a\",\"categoryColours\":[{\"name\":\"background\",\"hexCode\":\"#fff\"}]},"
                + "{\"id\":2,\"name\":\"b\"}]}");
        assertEquals(1, response.getCategories().get(0).getCategoryColours().size());
        assertNull(response.getCategories().get(1).getCategoryColours());
    }

    @Test
    public void releasedItemIsNotComingSoon() throws Exception {
        assertFalse(new BaseItemV7(new JSONObject("{\"parentProductId\":1,\"comingSoon\":false}")).isComingSoon());
    }

    @Test
    public void deviceCapabilityResponseSurvivesSerialization() throws Exception {
        DeviceCapabilityRequest.Response response = new DeviceCapabilityRequest.Response();
        response.parseString("{\"responseCode\":10000,\"calibrations\":[{\"name\":\"cinema\",\"settings\":{\"gamma\":2}}]}");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Try-with-resources closes the stream, which flushes its buffered bytes before
        // toByteArray reads them; without the close the copied bytes could be incomplete.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(response);
        }
        DeviceCapabilityRequest.Response read = (DeviceCapabilityRequest.Response)
                new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("cinema", read.getCalibrations().get(0).getName());
        // Reading gamma with getInt checks that the nested settings object is still usable after
        // deserialization.
        assertEquals(2, read.getCalibrations().get(0).getSettings().getInt("gamma"));
    }

    @Test
    public void deviceCapabilityRequestSendsApiKey() {
        DeviceCapabilityRequest request = new DeviceCapabilityRequest("key-1", "model-1");
        Map<String, String> headers = new HashMap<>();
        // The null guard turns a missing header list into an empty map, so the test fails on the
        // assertion instead of throwing.
        if (request.getHeaders() != null) {
            for (Pair<String, String> header : request.getHeaders()) {
                headers.put(header.first, header.second);
            }
        }
        assertEquals("key-1", headers.get("ApiKey"));
    }

    @Test
    public void optionsUrlCarriesSectionNameWithoutFlags() throws Exception {
        GetOptionsRequestV7 request = new GetOptionsRequestV7.Builder()
                .setApiKey("key-1").setAppLanguage("en").setSectionName("marketing")
                .createGetOptionsRequestV7();

        // The API key and language must not appear as query parameters; only sectionName follows
        // the path.
        assertEquals(BASE + "/v7/getoptions?sectionName=marketing", request.generateHttpRequestUrl(null));
    }
}
