package com.obratia.bravialounge;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's application under Robolectric. Robolectric creates the application again for every
 * test in the same process, where the image loader, the work manager, Firebase and the process
 * lifecycle set up by the previous test are still registered; they are released so that the app
 * and the providers of its manifest set up their own, as they do once per process on a device. The
 * device has an Android ID, as every device has (Robolectric's has none).
 */
public class TestBraviaApplication extends BraviaApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // After super, since the content resolver needs the base context.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        try {
            // Each of these is set up once per process and would otherwise keep the previous
            // test's instance.
            FirebaseApp.clearInstancesForTest();
            set(AppInitializer.class, null, "sInstance", null);
            ((AtomicBoolean) get(Class.forName("androidx.lifecycle.LifecycleDispatcher"), "initialized")).set(false);
            // Zero counters and pause and stop marked as sent: a process with no activity started
            // yet.
            Object owner = ProcessLifecycleOwner.get();
            set(ProcessLifecycleOwner.class, owner, "startedCounter", 0);
            set(ProcessLifecycleOwner.class, owner, "resumedCounter", 0);
            set(ProcessLifecycleOwner.class, owner, "pauseSent", true);
            set(ProcessLifecycleOwner.class, owner, "stopSent", true);
            set(Picasso.class, null, "singleton", null);
        } catch (ReflectiveOperationException exception) {
            // A failed reset fails the test run at once, before the app starts on stale state.
            throw new IllegalStateException(exception);
        }
    }

    /** Creates the manifest's content providers, highest init order first, before the application, as a device does. */
    @Override
    public void onCreate() {
        // Releases the previous test's work manager so this application's setup can create its
        // own.
        WorkManagerImpl.setDelegate(null);
        try {
            List<ProviderInfo> providers = new ArrayList<>(Arrays.asList(getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers));
            // Highest init order first: 100 is created before 0.
            providers.sort((first, second) -> second.initOrder - first.initOrder);
            for (ProviderInfo provider : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException exception) {
            throw new IllegalStateException(exception);
        }
        // The application is created only after its providers, as on a device.
        super.onCreate();
    }

    /**
     * Reads a static field, hence the null target.
     */
    private static Object get(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
