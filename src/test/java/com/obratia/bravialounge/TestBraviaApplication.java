package com.obratia.bravialounge;

import android.provider.Settings;

import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * The app's application under Robolectric. Robolectric creates the application again for every
 * test in the same process, where the image loader and the work manager set up by the previous
 * test are still registered; they are released so that the app can set up its own, as it does once
 * per process on a device. Firebase, set up on a device from the project's Google services file,
 * gets local options here (no Google services run on this machine). The device has an Android ID,
 * as every device has (Robolectric's has none).
 */
public class TestBraviaApplication extends BraviaApplication {

    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(exception);
        }
        WorkManagerImpl.setDelegate(null);
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setProjectId("local-project")
                    .setApiKey("local-api-key")
                    .build());
        }
        super.onCreate();
    }
}
