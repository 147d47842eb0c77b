/*
 * Runs the JSON-to-partner-tab conversion and the send step against a provider registered under
 * the tab package's authority in Robolectric, then inspects what that provider received.
 * installTab registers the provider before each test and clears the last insert, so each test
 * starts with nothing written. The first test parses the written bytes back with
 * ChannelGroup.parseFrom; the second checks that a row without cardLayout is refused and never
 * reaches an insert.
 */
package com.draratro.dtv.sonytablib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The partner-tab data, built from the backend's JSON, written to the TV's partner-tab provider. */
@RunWith(RobolectricTestRunner.class)
public class SonyTabUtilsTest
{
    /**
     * One card shared by both tests; its action's deeplinkUrl is the value the first test looks
     * for after the round trip.
     */
    private static final String CARD = "{\"id\":\"c1\",\"contentDescription\":\"A film\","
            + "\"image\":{\"uri\":\"https://images.example/c1.png\",\"width\":320,\"height\":180},"
            + "\"action\":{\"deeplinkUrl\":\"lounge://play/1\",\"packageName\":\"com.obratia.bravialounge\"}}";

    /** The tab's provider as the TV has it: it keeps the last insert and answers "<code>/<message>". */
    public static class PartnerProvider extends ContentProvider
    {
        /**
         * Static so the test can read what the instance that Robolectric created received;
         * installTab resets it to null.
         */
        static ContentValues sInserted;

        @Override public boolean onCreate() { return true; }
        /**
         * In the code/message form, this URI answers code 0 with message OK, which the first test
         * expects to surface as AppConstants.OK and the text OK.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { sInserted = values; return Uri.parse("content://x/0/OK"); }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void installTab()
    {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.draratro.dtv.sonytab.PartnerProvider";
        provider.processName = "com.draratro.dtv.sonytab";
        provider.packageName = "com.draratro.dtv.sonytab";
        provider.name = PartnerProvider.class.getName();
        PackageInfo tab = new PackageInfo();
        tab.packageName = "com.draratro.dtv.sonytab";
        tab.providers = new ProviderInfo[]{provider};
        // Installing a package that lists the provider lets the package manager resolve the
        // authority; buildContentProvider(...).create(provider) then attaches an instance under
        // that ProviderInfo.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(tab);
        Robolectric.buildContentProvider(PartnerProvider.class).create(provider);
        // Cleared after create, so a value left by an earlier test cannot satisfy the assertions.
        PartnerProvider.sInserted = null;
    }

    @Test
    public void channelGroupFromJsonIsWrittenToTheTab() throws Exception
    {
        // The row carries an unknownField that the conversion must tolerate, and an empty
        // cardLayout, which counts as present for the send step.
        PartnerTabData.ChannelGroup group = SonyTabUtils.convertJsonToPartnerTabData("{\"rows\":[{\"id\":\"r1\",\"title\":\"Movies\","
                + "\"sonyTabChannelId\":\"ch1\",\"cardLayout\":{},\"unknownField\":1,\"cards\":[" + CARD + "]}]}");

        SonyTabInsertResult result = SonyTabUtils.sendSonyTabData(RuntimeEnvironment.getApplication(), group, true);

        assertEquals(AppConstants.OK, result.getResultCode());
        assertEquals("OK", result.getErrorMessage());
        // The true passed as the third argument of sendSonyTabData arrives as the
        // lib_refesh_tab_now flag in the inserted values.
        assertTrue(PartnerProvider.sInserted.getAsBoolean("lib_refesh_tab_now"));
        PartnerTabData.ChannelGroup written = PartnerTabData.ChannelGroup.parseFrom(PartnerProvider.sInserted.getAsByteArray("lib_sonytab_data"));
        assertEquals("lounge://play/1", written.getRows(0).getCards(0).getAction().getDeeplinkUrl());
    }

    @Test
    public void rowWithoutLayoutIsRefusedBeforeTheTab()
    {
        PartnerTabData.ChannelGroup group = SonyTabUtils.convertJsonToPartnerTabData("{\"rows\":[{\"id\":\"r1\",\"title\":\"Movies\","
                + "\"sonyTabChannelId\":\"ch1\",\"cards\":[" + CARD + "]}]}");

        // With no cardLayout, the send is expected to stop with REQUIRED_FIELD_MISSING. sInserted
        // staying null shows that the provider's insert was never called.
        SonyTabInsertResult result = SonyTabUtils.sendSonyTabData(RuntimeEnvironment.getApplication(), group, false);

        assertEquals("REQUIRED_FIELD_MISSING", result.getErrorMessage());
        assertNull(PartnerProvider.sInserted);
    }
}
