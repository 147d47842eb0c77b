/*
 * Sends a PartnerTabData.ChannelGroup to a partner content provider and reads back a status code
 * and message. sendSonyTabData validates the group with isPartnerTabDataValid and checks for the
 * provider's package with isSonyTabInstalled. It then inserts the serialized bytes and decodes the
 * reply from the returned URI's path. convertJsonToPartnerTabData builds a group from JSON, and
 * getSupportedVersions reads integer versions from a second provider path.
 */
package com.draratro.dtv.sonytablib;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.google.common.base.Strings;
import com.google.common.primitives.Ints;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;

import java.util.ArrayList;
import java.util.List;

public class SonyTabUtils {

    private static final String TAG = "SonyTabUtils";

    /**
     * Provider authority; isSonyTabInstalled needs a declared provider with exactly this
     * authority.
     */
    private static final String PROVIDER_NAME = "com.draratro.dtv.sonytab.PartnerProvider";
    /**
     * Serves both as the package to look up and as the process name the provider must declare.
     */
    private static final String SONY_TAB_PROCESS_NAME = "com.draratro.dtv.sonytab";

    // Content Provider parameters
    private static final String CONTENT_URL = "content://" + PROVIDER_NAME;
    private static final String FULL_URL = CONTENT_URL + "/data";
    private static final Uri CONTENT_URI = Uri.parse(FULL_URL);

    public static final Integer VERSION = 1;

    // Used to query 2nd table in content provider to know what are the proto versions
    // supported by the Sony Provider.
    private static final Uri GET_SUPPORTED_VERSION_URI = Uri.parse(CONTENT_URL + "/querySupportedList");

    /**
     * The insert carries lib_refesh_tab_now = false.
     */
    public static SonyTabInsertResult sendSonyTabData(Context context, PartnerTabData.ChannelGroup cg) {
        return sendSonyTabData(context, cg, /* isImportant */ false);
    }

    /**
     * Checks run in order: null context, null group, field validation, installation. The first
     * failure returns ERROR with its own message, and nothing is inserted.
     */
    public static SonyTabInsertResult sendSonyTabData(Context context,
                                                      PartnerTabData.ChannelGroup cg,
                                                      boolean isImportant) {
        if (context == null) {
            return new SonyTabInsertResult(AppConstants.ERROR,
                                           "MISSING_CONTEXT");
        }
        if (cg == null) {
            return new SonyTabInsertResult(AppConstants.ERROR,
                                           "MISSING_DATA");
        }

        if (!isPartnerTabDataValid(cg)) {
            return new SonyTabInsertResult(AppConstants.ERROR,
                                           "REQUIRED_FIELD_MISSING");
        }

        if (!isSonyTabInstalled(context)) {
            return new SonyTabInsertResult(AppConstants.ERROR,
                                           "TAB_NOT_INSTALLED");
        }

        try {
            ContentValues values = new ContentValues();
            values.put("lib_version", VERSION);
            values.put("lib_sonytab_data", cg.toByteArray());
            values.put("lib_refesh_tab_now", isImportant);
            // If insert returns null, the next line throws and the outer catch reports ERROR with
            // message "ERROR".
            Uri uri = context.getContentResolver().insert(SonyTabUtils.CONTENT_URI, values);
            // The reply holds two path segments, code then message: a path of /0/OK yields code 0
            // and message "OK". Any other segment count is ERROR.
            if (uri.getPathSegments().size() != 2) {
                return new SonyTabInsertResult(AppConstants.ERROR, "ERROR");
            }

            String message = uri.getPathSegments().get(1);
            String returnCodeString = uri.getPathSegments().get(0);
            int returnCode = AppConstants.ERROR;
            // A non-integer code segment, as in /abc/OK, leaves the code at ERROR (-1) and sets
            // the message to "RETURN URI INVALID".
            try {
                returnCode = Integer.parseInt(returnCodeString);
            } catch (NumberFormatException e) {
                message = "RETURN URI INVALID";
            }
            return new SonyTabInsertResult(returnCode, message);

        } catch (Exception e) {
            return new SonyTabInsertResult(AppConstants.ERROR, "ERROR");
        }
    }

    /**
     * True only when the package declares a provider in the expected process with the expected
     * authority; false if the package is absent or declares no providers.
     */
    public static boolean isSonyTabInstalled(Context context) {
        try {
            ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(SONY_TAB_PROCESS_NAME, PackageManager.GET_PROVIDERS)
                    .providers;
            if (providers == null) {
                return false;
            }
            for (ProviderInfo provider : providers) {
                if (provider.processName.equals(SONY_TAB_PROCESS_NAME)
                        && provider.authority.equals(PROVIDER_NAME)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        return false;
    }

    /**
     * Unknown JSON fields are ignored; malformed JSON returns null, while "{}" yields an empty
     * group.
     */
    public static PartnerTabData.ChannelGroup
    convertJsonToPartnerTabData(String jsonString) {
        PartnerTabData.ChannelGroup.Builder builder =
                PartnerTabData.ChannelGroup.newBuilder();

        try {
            JsonFormat.parser().ignoringUnknownFields().merge(jsonString, builder);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }

        return builder.build();
    }

    /**
     * Unset protobuf strings read as empty and unset sub-messages as defaults, so these checks
     * also reject fields never set. A group without rows, or a row without cards, passes.
     */
    public static boolean isPartnerTabDataValid(PartnerTabData.ChannelGroup cg) {
        // Check all fields in the tree are valid
        for (PartnerTabData.Channel c : cg.getRowsList()) {

            // Layout case number 0 means the layout oneof is unset.
            if (c.getLayoutCase().getNumber() == 0 ||
                Strings.isNullOrEmpty(c.getId()) ||
                Strings.isNullOrEmpty(c.getTitle()) ||
                Strings.isNullOrEmpty(c.getSonyTabChannelId())) {
                return false;
            }

            for (PartnerTabData.Card card : c.getCardsList()) {
                // One failing card rejects the whole group; image width and height must both be
                // positive.
                if (Strings.isNullOrEmpty(card.getId()) ||
                    Strings.isNullOrEmpty(card.getContentDescription()) ||
                    Strings.isNullOrEmpty(card.getImage().getUri()) ||
                    card.getImage().getWidth() <= 0 ||
                    card.getImage().getHeight() <= 0 ||
                    Strings.isNullOrEmpty(card.getAction().getDeeplinkUrl()) ||
                    Strings.isNullOrEmpty(card.getAction().getPackageName())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns an empty array when context is null, the app is absent, no cursor comes back, or the
     * query fails before any row.
     */
    public static int[] getSupportedVersions(Context context) {
        List<Integer> versions = new ArrayList<>();
        if (context == null ||
            !SonyTabUtils.isSonyTabInstalled(context)) {
            return Ints.toArray(versions);
        }
        try
        {
            Cursor c = context
                           .getContentResolver()
                           .query(GET_SUPPORTED_VERSION_URI,
                                  null, null, null, null);
            if (c == null) {
                return Ints.toArray(versions);
            }
            while (c.moveToNext()) {
                versions.add(c.getInt(0));
            }
            c.close();
        } catch (Exception e) {
            // Do nothing
        }
        // Versions read before an exception are still returned, since the catch keeps the list.
        return Ints.toArray(versions);
    }
}
