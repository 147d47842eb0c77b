/*
 * Opens info banners through an InfoBannerManager bound to the activity's fragment manager and a
 * generated container id. Each test then runs the main looper and inspects the banner's views. A
 * banner with button text shows its title and a button that reaches the listener. A banner built
 * from a title alone has no button view at all, and it closes once the looper clock passes 5000
 * ms.
 */
package com.obratia.core_ui.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obratia.core_ui.R;
import com.obratia.core_ui.data.InfoBannerContent;
import com.obratia.core_ui.listeners.InfoBannerResultListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InfoBannerManagerTest {

    private AppCompatActivity mActivity;
    private InfoBannerManager mManager;
    /**
     * Set only by the listener below, so it shows whether the banner's button reached it.
     */
    private boolean mPositiveClicked;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        mActivity = controller.setup().get();
        FrameLayout container = new FrameLayout(mActivity);
        container.setId(View.generateViewId());
        mActivity.setContentView(container);
        // Banners are placed into the container whose id is passed here.
        mManager = new InfoBannerManager(mActivity.getSupportFragmentManager(), container.getId());
    }

    private final InfoBannerResultListener mListener = new InfoBannerResultListener() {
        @Override
        public void onPositiveClick() {
            mPositiveClicked = true;
        }
    };

    @Test
    public void failedBannerShowsTitleAndButtonThatReportsTheClick() {
        // The second argument supplies the button text; the last two are left null.
        mManager.openInfoBanner(new InfoBannerContent("Download failed", "Retry", null, null), mListener);
        // The banner appears through a fragment transaction, so the looper must run before its
        // views can be found.
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = mActivity.findViewById(R.id.popup_style_banner_tv);
        TextView button = mActivity.findViewById(R.id.popup_style_banner_positive_btn);
        assertEquals("Download failed", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Retry", button.getText().toString());

        button.performClick();
        // The click reaches the listener right away, with no looper run needed.
        assertTrue(mPositiveClicked);
    }

    @Test
    public void successBannerHasNoButtonAndClosesAfterItsDuration() {
        // Built from a title alone, the banner gets no button.
        mManager.openInfoBanner(new InfoBannerContent("Added to your list"), mListener);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Added to your list", ((TextView) mActivity.findViewById(R.id.popup_style_banner_tv)).getText().toString());
        // The button view is absent altogether, not merely hidden.
        assertNull(mActivity.findViewById(R.id.popup_style_banner_positive_btn));
        assertTrue(mManager.isInfoBannerOpen());

        // Advancing the looper clock by 5000 ms runs the banner's delayed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(mManager.isInfoBannerOpen());
        // Once closed, the banner's views are gone from the activity.
        assertNull(mActivity.findViewById(R.id.popup_style_banner_tv));
    }
}
