package com.obratia.networking;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.obratia.core.BackendServerRule;
import java.io.File;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Images asked for a list row load from the backend stand-in into the disk cache. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @ClassRule
    public static final BackendServerRule BACKEND = new BackendServerRule();

    @Test
    public void imageOfARowWhoseViewIsGoneStillReachesTheDiskCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File cached = new File(context.getCacheDir(), "7_packshot-1001");

        // The row's image view was collected before the loading thread ran.
        ImageLoader.queueImageRequest(context, null, null, 0, "https://127.0.0.1:18443/images/packshot-1001.png", 7);

        for (int i = 0; i < 300 && !cached.exists(); i++) Thread.sleep(100);
        assertTrue(cached.exists());
    }
}
