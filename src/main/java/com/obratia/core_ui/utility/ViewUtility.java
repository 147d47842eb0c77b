/*
 * View helpers for the UI layer: checkbox images for focus and check states, alpha fades,
 * title-bar show and hide driven by list scrolling, resource URIs, and direct edits to margins,
 * sizes and focus order. Each helper acts on the views it is given and keeps no state of its own.
 * Every margin and size setter reads the current layout params, changes a single value and sets
 * the params again so the change is applied.
 */
package com.obratia.core_ui.utility;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obratia.core_ui.HostBridge;
import com.obratia.core_ui.R;

public class ViewUtility {

    private static final float NORMAL_OPACITY = 1.0f;
    private static final float MINIMAL_OPACITY = 0.0f;

    public static final int TRANSITION_ANIMATION_DURATION = 500;
    public static final int TRANSITION_ANIMATION_DURATION_SHORT = 200;


    public static final int FOCUS_DELAY_DEFAULT = 100;
    public static final int FOCUS_DELAY_SHORT = 25;

    /**
     * Each state maps to its own checkbox image in updateCheckboxImageView.
     */
    public enum OPTION_OPACITY_STATE {
        UNFOCUSED_UNCHECKED,
        FOCUSED_UNCHECKED,
        UNFOCUSED_CHECKED,
        FOCUSED_CHECKED,
    }

    /**
     * A null state leaves the image unchanged.
     */
    public static void updateCheckboxImageView(ImageView imageView, OPTION_OPACITY_STATE state) {
        if (state == null) {
            return;
        }

        switch (state) {
            case UNFOCUSED_UNCHECKED:
                imageView.setImageResource(R.mipmap.circular_checkbox_default);
                break;
            case FOCUSED_UNCHECKED:
                imageView.setImageResource(R.mipmap.circular_checkbox_focused_default);
                break;
            case UNFOCUSED_CHECKED:
                imageView.setImageResource(R.mipmap.circular_checkbox_selected);
                break;
            case FOCUSED_CHECKED:
                imageView.setImageResource(R.mipmap.circular_checkbox_focused_selected);
                break;
        }
    }

    /**
     * Animates alpha to fully opaque or fully transparent; clearing the listener keeps a listener
     * left on the shared animator by an earlier animation from firing. A null view is ignored.
     */
    public static void crossFade(boolean alphaVisible, View view, int animDuration) {
        if (view == null) {
            return;
        }

        if (alphaVisible) {
            view.animate().alpha(NORMAL_OPACITY)
                    .setDuration(animDuration)
                    .setListener(null);
        } else {
            view.animate()
                    .alpha(MINIMAL_OPACITY)
                    .setDuration(animDuration)
                    .setListener(null);
        }
    }

    /**
     * Passes a no-op runnable so the bottom callback is never null.
     */
    public static void setOnScrollListenerForPagesInPortraitMobile(@NonNull RecyclerView recyclerView, @NonNull HostBridge hostBridge) {
        setOnScrollListenerForPagesInPortraitMobile(recyclerView, hostBridge, () -> {
        });
    }

    public static void setOnScrollListenerForPagesInPortraitMobile(@NonNull RecyclerView recyclerView, @NonNull HostBridge hostBridge, Runnable onScrolledToBottomRunnable) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The title bar is shown when the list is at the top or moves up and hidden when
                // it moves down; dy of 0 away from the top leaves it as it is.
                if (!recyclerView.canScrollVertically(-1) || dy < 0) {
                    hostBridge.displayTitleBar(true);
                } else if (dy > 0) {
                    hostBridge.displayTitleBar(false);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops at the top, the bar is shown again in case a downward
                // scroll hid it last.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    hostBridge.displayTitleBar(true);
                }
                // Runs on every scroll state change while the list cannot scroll further down, so
                // the callback can fire more than once at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    onScrolledToBottomRunnable.run();
                }
            }
        });
    }

    /**
     * Builds an android.resource URI from the package name and the numeric resource id.
     */
    public static String getDrawableUrl(String packageName, int drawableId) {
        return Uri.parse("android.resource://" + packageName + "/" + drawableId).toString();
    }

    /**
     * Keeps the other three margins and truncates the value to an int; the params must be
     * MarginLayoutParams or the cast throws.
     */
    public static void setLeftMargin(View view, float leftMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins((int) leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        view.setLayoutParams(params);
    }

    /**
     * Sets the start margin, which follows layout direction unlike setLeftMargin; the value is
     * truncated to an int.
     */
    public static void setStartMargin(View view, float startMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart((int) startMargin);
        view.setLayoutParams(params);
    }

    public static void setEndMargin(View view, float endMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginEnd((int) endMargin);
        view.setLayoutParams(params);
    }

    /**
     * Same precondition as the other margin setters: the view needs MarginLayoutParams.
     */
    public static void setTopMargin(View view, float topMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = (int) topMargin;
        view.setLayoutParams(params);
    }

    public static void setBottomMargin(View view, float bottomMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = (int) bottomMargin;
        view.setLayoutParams(params);
    }

    /**
     * Works with any LayoutParams; the value is truncated to an int.
     */
    public static void setLayoutWidth(View view, float layoutWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) layoutWidth;
        view.setLayoutParams(params);
    }

    public static void setLayoutHeight(View view, float layoutHeight) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) layoutHeight;
        view.setLayoutParams(params);
    }

    /**
     * A null target leaves the existing focus order unchanged.
     */
    public static void setNextFocusLeft(View view, View leftView) {
        if (leftView != null) {
            view.setNextFocusLeftId(leftView.getId());
        }
    }
}
