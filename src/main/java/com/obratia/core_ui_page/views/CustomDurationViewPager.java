/*
 * A ViewPager whose page-change animation runs for a fixed duration and which can size its height
 * to its tallest child. The XML constructor reads animationDuration and enableDynamicHeight from
 * styleable attributes. init then uses reflection to swap the pager's internal scroller for a
 * FixedSpeedScroller, which ignores the duration the pager asks for. When dynamic height is on,
 * onMeasure measures every child first and pins the height before the normal ViewPager measurement
 * runs.
 */
package com.obratia.core_ui_page.views;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.obratia.core_ui_page.R;

import java.lang.reflect.Field;

public class CustomDurationViewPager extends ViewPager {
    private static final int DEFAULT_ANIMATION_DURATION = 200;

    private int mAnimationDuration;
    private boolean enableDynamicHeight;

    public CustomDurationViewPager(Context context) {
        super(context);

        init();
    }

    public CustomDurationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        final Theme theme = context.getTheme();
        final TypedArray typedArray = theme.obtainStyledAttributes(attrs,
                R.styleable.CustomDurationViewPager,
                0,
                0);

        // The typed array is recycled in finally, so it is returned even if reading an attribute
        // throws; an absent duration attribute falls back to 200 ms.
        try {
            mAnimationDuration = typedArray.getInteger(R.styleable
                            .CustomDurationViewPager_animationDuration,
                    DEFAULT_ANIMATION_DURATION);
            enableDynamicHeight = typedArray.getBoolean(R.styleable
                            .CustomDurationViewPager_enableDynamicHeight,
                    false);
        } finally {
            typedArray.recycle();
        }

        // init runs after the attributes are read so the scroller receives the configured
        // duration.
        init();
    }

    /* Methods */

    private void init() {
        try {
            // The scroller field is private to ViewPager, so it is looked up by name and made
            // accessible; any failure leaves the stock scroller and its own timing in place.
            final Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);

            final FixedSpeedScroller fixedSpeedScroller = new FixedSpeedScroller(getContext(),
                    new DecelerateInterpolator());
            fixedSpeedScroller.setScrollDuration(mAnimationDuration);

            scroller.set(this, fixedSpeedScroller);
        } catch (final Exception e) {
            // Do nothing
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        if (enableDynamicHeight) {
            int height = 0;

            // Children get the pager's width minus horizontal padding, clamped at zero and keeping
            // the parent's mode; e.g. 400 px with 16 px padding on each side gives 368 px.
            final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0,
                            MeasureSpec.getSize(widthMeasureSpec)
                                    - getPaddingLeft()
                                    - getPaddingRight()),
                    MeasureSpec.getMode(widthMeasureSpec));

            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);

                // Height is left unconstrained so each child reports its natural height.
                child.measure(childWidthMeasureSpec,
                        MeasureSpec.UNSPECIFIED);

                final int h = child.getMeasuredHeight();

                if (h > height) {
                    height = h;
                }
            }

            // If no child has any height, the incoming height spec is kept; otherwise children of
            // 120 and 300 px make the pager exactly 300 px tall.
            if (height != 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
                        MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec,
                heightMeasureSpec);
    }

    private static class FixedSpeedScroller extends Scroller {
        private int mDuration;

        /* Constructor */

        public FixedSpeedScroller(Context context,
                                  Interpolator interpolator) {
            super(context, interpolator);
        }

        /* Methods */

        @Override
        public void startScroll(int startX,
                                int startY,
                                int dx,
                                int dy,
                                int duration) {
            // Both overloads replace the requested duration with mDuration, so a scroll the pager
            // asks to run for 600 ms still takes the configured time.
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX,
                                int startY,
                                int dx,
                                int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        /* Getters Setters */

        public void setScrollDuration(int duration) {
            mDuration = duration;
        }
    }
}
