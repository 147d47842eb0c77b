/*
 * Walks every layout resource and keeps those that core_ui_page's or core_ui's generated
 * DataBinderMapperImpl has a key for. It skips activity_version. Each kept layout is inflated
 * through DataBindingUtil, and a binding must come back for every one. The exact count must match
 * a fixed total. The same walk runs in portrait, in landscape and with the television qualifier.
 */
package com.obratia.core_ui_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * Every layout of core_ui and core_ui_page inflates through its generated binding, in each
 * configuration the mappers have variants for.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private void inflateAll() throws IllegalAccessException {
        // The activity is only built, not set up; it serves purely as the inflater's themed
        // context.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        LayoutInflater inflater = LayoutInflater.from(activity);
        DataBinderMapperImpl pageMapper = new DataBinderMapperImpl();
        com.obratia.core_ui.DataBinderMapperImpl uiMapper = new com.obratia.core_ui.DataBinderMapperImpl();
        // Counts layouts that inflated, so the final check catches a layout that is skipped
        // without notice.
        int inflated = 0;
        // Reflection over R.layout lists every layout id visible to this module.
        for (Field field : R.layout.class.getFields()) {
            // The key has the "layout/<name>_0" form that the mappers use, and getLayoutId returns
            // 0 for a key a mapper does not know.
            String tag = "layout/" + field.getName() + "_0";
            // The app's own activity_version layout takes the place of core_ui's (app resources
            // win), so that one is bound by the app's mapper.
            if (pageMapper.getLayoutId(tag) == 0 && uiMapper.getLayoutId(tag) == 0
                    || field.getName().equals("activity_version")) {
                continue;
            }
            // getInt(null) reads the static layout id; the FrameLayout gives layout params without
            // attaching the view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(activity), false);
            assertNotNull(field.getName(), binding);
            inflated++;
        }
        // The total is fixed, so adding or removing a bound layout fails here until the count is
        // changed.
        assertEquals(49 + 24, inflated);
    }

    @Test
    public void inflateInPortrait() throws IllegalAccessException {
        inflateAll();
    }

    @Test
    @Config(qualifiers = "land")
    public void inflateInLandscape() throws IllegalAccessException {
        inflateAll();
    }

    @Test
    @Config(qualifiers = "television")
    public void inflateOnTelevision() throws IllegalAccessException {
        inflateAll();
    }
}
