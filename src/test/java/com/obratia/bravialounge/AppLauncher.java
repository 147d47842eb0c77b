/*
 * Launches one activity under Robolectric the way a device starts the app, follows each activity
 * it starts until none appears for a settle period, then records the final screen. DeviceRunner
 * prepares the sandbox before each test: it turns on content-provider installation and puts an
 * Android ID into the shadow secure settings, then hands over to Robolectric's own setup. The
 * launch test picks the activity from a system property, else the first launcher match, else the
 * splash class. It drives the main looper in a polling loop, then passes the last activity's decor
 * view to dump for a text tree and draws it into two bitmaps in the output directory.
 */
package com.obratia.bravialounge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.android.controller.ActivityController;

/**
 * "Start the app": resolves the launcher activity from the manifest, launches it under Robolectric,
 * prints the view tree and writes target/launch/view-tree.txt + target/launch/screenshot.png.
 * Excluded from the normal test run; start with tools/launch.sh (mvn test -Dtest=AppLauncher).
 * The app starts as a device starts it: the manifest's application (BraviaApplication), its content providers
 * created before it.
 * Default device: a phone (w411dp-h891dp-port-xxhdpi), as the build is the phone flavour;
 * -Dlaunch.qualifiers=w960dp-h540dp-land-television-xhdpi for a 1920x1080 TV;
 * -Dlaunch.activity=fully.qualified.Activity to start another activity.
 */
@RunWith(AppLauncher.DeviceRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi", shadows = ShadowWidevineMediaDrm.class, application = BraviaApplication.class)
public class AppLauncher {

    /**
     * Robolectric's runner for a device: the manifest's content providers are created at the application's start, and
     * the device has an Android ID (Robolectric's has none) before the application starts.
     */
    public static class DeviceRunner extends RobolectricTestRunner {
        public DeviceRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        /**
         * Everything here runs before Robolectric's own setup for the test, so both changes are in
         * place when the application and its providers are created.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            // The environment's class is reached only by reflection, so the setter is looked up by
            // name and called with true to have the manifest's providers installed.
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            // bootstrappedClass returns the sandbox's copy of the shadow class; a copy loaded
            // outside the sandbox's class loader would not be seen by the app. dataMap is static,
            // hence get(null) below.
            Field settings = sandbox.bootstrappedClass(ShadowSettings.ShadowSecure.class).getDeclaredField("dataMap");
            settings.setAccessible(true);
            ((Map<String, Optional<String>>) settings.get(null)).put("android_id", Optional.of("0123456789abcdef"));
            // The parent call comes last, after the provider flag and the ID are set.
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    @Test
    public void launch() throws Exception {
        // A missing or empty launch.qualifiers keeps the qualifiers from @Config.
        String q = System.getProperty("launch.qualifiers");
        if (q != null && !q.isEmpty()) RuntimeEnvironment.setQualifiers(q);

        // the device: one that has granted the phone-state permission the splash asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // MAIN plus LAUNCHER, limited to this package, is the query a home screen uses to find the
        // app's entry activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Choice order: launch.activity if set; otherwise the first resolved launcher activity;
        // with no match at all, the splash class name.
        String cls = System.getProperty("launch.activity",
            found.isEmpty() ? "com.obratia.bravialounge.SplashActivity" : found.get(0).activityInfo.name);
        System.out.println("[launch] package=" + pkg + " application=" + RuntimeEnvironment.getApplication().getClass().getName()
            + " launcher activity=" + cls + " (" + found.size() + " resolved)");

        // Class.forName throws ClassNotFoundException for a wrong launch.activity, which ends the
        // test there.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(cls);
        // Setting the class makes the launch intent explicit while keeping its action and
        // category.
        main.setClassName(pkg, cls);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass, main).setup();
        {
            // Follow the app from its start: run the main looper while the startup requests are answered,
            // and open each activity that the current one starts, until the screen settles.
            long settleMs = Long.getLong("launch.settleMs", 4000);
            // Long.getLong reads the system property and falls back to 60000 ms when it is absent
            // or not a number.
            long deadline = System.currentTimeMillis() + Long.getLong("launch.timeoutMs", 60000);
            long quietSince = System.currentTimeMillis();
            // The loop ends at whichever comes first: the deadline, or settleMs with no new
            // activity. With the defaults, if the splash starts the main menu 1.2 s in, quietSince
            // resets then and the loop ends near 5.2 s.
            while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < settleMs) {
                // idle runs only the tasks due now; the sleep gives background threads time to
                // post their responses for the next pass.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                // Each call takes one intent off the application's started-activity queue, so an
                // intent without a component is dropped and not seen again.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    System.out.println("[launch] " + c.get().getClass().getSimpleName() + " -> " + next.getComponent().getClassName() + " " + next.getExtras());
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    // The previous controller is left alone; from here on only the newly built
                    // activity is followed and shown.
                    c = Robolectric.buildActivity(nextClass, next).setup();
                    // A new activity restarts the settle timer.
                    quietSince = System.currentTimeMillis();
                }
            }
            Activity a = c.get();
            System.out.println("[launch] showing " + a.getClass().getName());
            View root = a.getWindow().getDecorView();

            StringWriter sw = new StringWriter();
            // The writer flushes on each println, so the string holds the whole tree once dump
            // returns.
            dump(root, 0, new PrintWriter(sw, true));
            File out = new File(System.getProperty("launch.out", "target/launch"));
            // The result of mkdirs is not checked; if the directory cannot be made, the
            // FileOutputStream below throws.
            out.mkdirs();
            try (FileOutputStream f = new FileOutputStream(new File(out, "view-tree.txt"))) {
                f.write(sw.toString().getBytes("UTF-8"));
            }
            System.out.println(sw);

            // createBitmap throws IllegalArgumentException for a zero width or height, and that
            // happens outside the try below, so the test fails.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // View.draw paints the tree onto the bitmap's canvas directly, without the window's
            // renderer.
            root.draw(new Canvas(bmp));
            File png = new File(out, "screenshot.png");
            try (FileOutputStream f = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
            System.out.println("[launch] screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + png.getAbsolutePath());

            // Same through the HardwareRenderer path (PixelCopy of the window): draws elevation shadows too.
            try {
                Bitmap hw = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                // A one-element array lets the lambda store the result code; -1 stays if the
                // callback never ran.
                int[] result = {-1};
                android.view.PixelCopy.request(a.getWindow(), hw, r -> result[0] = r,
                    new android.os.Handler(Looper.getMainLooper()));
                // The callback is posted to the main looper's handler, so the looper must idle
                // before result is read.
                shadowOf(Looper.getMainLooper()).idle();
                File png2 = new File(out, "screenshot-pixelcopy.png");
                try (FileOutputStream f = new FileOutputStream(png2)) {
                    // The bitmap is written whatever the copy result was; the printed code tells
                    // whether it holds the window's pixels.
                    hw.compress(Bitmap.CompressFormat.PNG, 100, f);
                }
                System.out.println("[launch] PixelCopy result=" + result[0] + " (0=SUCCESS) -> " + png2.getAbsolutePath());
            } catch (Throwable t) {
                System.out.println("[launch] PixelCopy failed: " + t);
            }
        }
    }

    /**
     * Writes the tree depth-first, parent before children, two spaces per level; a line looks like
     * "  android.widget.TextView id=title [0,48 1080x120] text="Home"", position relative to the
     * parent.
     */
    private static void dump(View v, int depth, PrintWriter w) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            // getResourceEntryName throws for an id that is not a resource name, such as a
            // generated id, and the raw id is then printed in hex.
            try { sb.append(" id=").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (Exception e) { sb.append(" id=0x").append(Integer.toHexString(v.getId())); }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        // Only views that are not VISIBLE get a marker, so a line without one is visible.
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        w.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, w);
        }
    }
}
