package com.obratia.bravialounge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.obratia.bravialounge.managers.DataManager;
import com.obratia.bravialounge.managers.StringManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/**
 * The setup screen leads to sign-in or to account creation; a device that already redeemed its
 * voucher automatically goes to the data management screen instead of the create-account form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SetupActivityTest {

    /**
     * No wording loaded yet: the screen reads its texts from the app's local wording.
     */
    @Before
    public void clearWording() {
        StringManager.setTranslationMap(new HashMap<>());
    }

    @Test
    public void setupButtonsOpenSignInAndAccountCreation() {
        try (ActivityController<SetupActivity> controller = Robolectric.buildActivity(SetupActivity.class).setup()) {
            SetupActivity activity = controller.get();

            activity.findViewById(R.id.setup_sign_in).performClick();
            assertEquals(LoginActivity.class.getName(), nextActivity(activity));

            activity.findViewById(R.id.setup_create_account).performClick();
            assertEquals(CreateAccountActivity.class.getName(), nextActivity(activity));
        }
    }

    @Test
    public void automaticVoucherDeviceCreatesAccountThroughDataManagement() {
        Context context = RuntimeEnvironment.getApplication();
        DataManager.setDeviceVoucher(context, "ABCD-EFGH-IJKL-MNOP");
        DataManager.setIsDeviceVoucherAuto(context, true);
        try (ActivityController<SetupActivity> controller = Robolectric.buildActivity(SetupActivity.class).setup()) {
            SetupActivity activity = controller.get();

            activity.findViewById(R.id.setup_create_account).performClick();
            assertEquals(DataManagementActivity.class.getName(), nextActivity(activity));
        }
    }

    private static String nextActivity(SetupActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started.getComponent().getClassName();
    }
}
