/*
 * Base observable view model for data-bound screens, plus the static binding adapters that layouts
 * call to load images, colour views, size text, format input and wire focus. A delayed loading bar
 * is driven by a timer: `mIsLoading` records the request, and `mIsLoadingBarVisible` turns true
 * only after the delay has passed. Focus ids come from `NavigationDetails` with -1 as "none", and
 * the focus adapters skip -1. The static `progressBarColors` object is shared by every instance
 * and by the progress bar adapter. `navigateToTarget` sends banner targets to the host bridge, and
 * `setContentAreaVisible` and `makeAccessibilityAnnouncement` are empty hooks.
 */
package com.obratia.core_ui.viewmodels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.obratia.core.data.BaseItem;
import com.obratia.core.data.PageItems.BannerPageItem;
import com.obratia.core.data.PlaybackItem;
import com.obratia.core.utility.Constants;
import com.obratia.core.utility.CoreUtility;
import com.obratia.core_ui.BR;
import com.obratia.core_ui.HostBridge;
import com.obratia.core_ui.ModuleManager;
import com.obratia.core_ui.R;
import com.obratia.core_ui.data.NavigationDetails;
import com.obratia.core_ui.utility.Rembrandt;
import com.obratia.core_ui.utility.Utility;
import com.obratia.core_ui.utility.ViewUtility;
import com.obratia.core_ui.views.ShimmerView;
import com.obratia.networking.Logger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses inherit the bindable loading, focus and listener state. Layouts reach the static
 * adapters through their attribute names.
 */
public class BaseViewModel extends BaseObservable {

    /**
     * Background alpha for a call-to-action that is both checked and has its value set, on the
     * 0–255 scale that Drawable.setAlpha takes.
     */
    public static final int CTA_FULL_BG_ALPHA = 255;
    /**
     * Alpha used by setBraviaCtaBgOpacity when exactly one of its two flags is true.
     */
    public static final int CTA_DESELECT_BG_ALPHA = 64;
    /**
     * Alpha used by setBraviaCtaBgOpacity when both flags are false.
     */
    public static final int CTA_DISABLED_BG_ALPHA = 30;
    /**
     * Color.parseColor accepts only colour names or #RRGGBB / #AARRGGBB forms, so this short token
     * is matched first and mapped to Color.TRANSPARENT.
     */
    private static final String TRANSPARENT_COLOR_STRING = "#0";
    protected static final String LINE_END = System.lineSeparator();
    private static final String TAG = "BaseViewModel";
    /**
     * Text length at which setNavigationButtonText switches from the small size to the large size.
     */
    private static final int NAVIGATION_BUTTON_MAX_CHARACTERS = 50;

    /**
     * Static, so one set of colours applies to every view model and to every progress bar bound
     * through setProgressBarColor. The no-argument constructor leaves all four values at 0 until
     * colours are supplied.
     */
    public static ProgressBarColors progressBarColors = new ProgressBarColors();

    /**
     * Replaces the shared static object, so the change reaches every instance, not just this one.
     * Bars that are already bound only pick up the new colours when their binding re-runs.
     */
    public void setProgressBarColors(ProgressBarColors progressBarColors) {
        BaseViewModel.progressBarColors = progressBarColors;
    }

    /**
     * Is the Loading Bar Visible big umbrella variable for anything that will hide or show the bar
     */
    protected boolean mIsLoadingBarVisible;
    /**
     * Was loading bar requested to display even if it has not yet displayed
     */
    protected boolean mIsLoading;
    /**
     * -1 means no view id has been assigned. setViewId does not notify bindings.
     */
    protected int mViewId = -1;
    /**
     * -1 means nothing is focused. Only setFocusedId changes it, and it notifies just
     * BR.focusedId.
     */
    protected int mFocusedId = -1;
    /**
     * Starts as an empty NavigationDetails, so the next-focus getters can be called before
     * setNavigationDetails and will return -1.
     */
    protected NavigationDetails mNavigationDetails = new NavigationDetails();
    protected View.OnClickListener mOnClickListener;
    protected View.OnFocusChangeListener mOnFocusChangeListener;
    /**
     * Created lazily on the first show request and discarded on hide. A cancelled java.util.Timer
     * rejects new tasks, so the field must be nulled for the next show to build a fresh timer.
     */
    private Timer mProgressBarTimer;

    /**
     * Holds the background colour and progress tint for the focused and unfocused states.
     * setProgressBarColor applies them as ARGB ints.
     */
    public static class ProgressBarColors {
        public int focusedColor;
        public int unfocusedColor;
        public int focusedTint;
        public int unfocusedTint;

        public ProgressBarColors() {

        }

        public ProgressBarColors(int focusedColor, int unfocusedColor, int focusedTint, int unfocusedTint) {
            this.focusedColor = focusedColor;
            this.unfocusedColor = unfocusedColor;
            this.focusedTint = focusedTint;
            this.unfocusedTint = unfocusedTint;
        }
    }


    @Bindable
    public boolean isLoadingBarVisible() {
        return mIsLoadingBarVisible;
    }

    /**
     * Uses the delay from the host configuration, so every caller of this overload waits the same
     * configured time before the bar appears.
     */
    public void setLoadingBarVisible(boolean isVisible) {
        setLoadingBarVisible(isVisible, ModuleManager.getHostBridge().getConfig().getProgressBarDelay());
    }

    /**
     * Showing hides the content at once but delays the bar, so a load that finishes within the
     * delay never flashes a spinner. Hiding cancels the pending task and restores everything
     * immediately.
     */
    public void setLoadingBarVisible(boolean isVisible, long delay) {

        if (isVisible) {
            // Set before scheduling so the timer task can tell whether a hide arrived during the
            // delay.
            mIsLoading = true;

            setContentAreaVisible(false);

            if (mProgressBarTimer == null) {
                mProgressBarTimer = new Timer();
            }
            // Each show call schedules another task on the same timer. Every task still checks
            // mIsLoading, so a task left over from an earlier show does nothing once the bar has
            // been hidden.
            mProgressBarTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's own thread. notifyChange then refreshes every
                    // bindable property, not only the loading flag.
                    if (mIsLoading) {
                        mIsLoadingBarVisible = true;
                        notifyChange();
                    }
                }
            }, delay);

        } else {
            if (mProgressBarTimer != null) {
                // cancel stops pending tasks and purge drops them from the queue. The next line
                // then discards the timer because it cannot be scheduled again.
                mProgressBarTimer.cancel();
                mProgressBarTimer.purge();
            }
            mProgressBarTimer = null;

            mIsLoading = false;
            mIsLoadingBarVisible = false;
            setContentAreaVisible(true);
            // Notifies all properties in one call, which covers the loading flag and anything the
            // content-visibility hook changed.
            notifyChange();

        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
        notifyChange();
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Bindable
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return mOnFocusChangeListener;
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        mOnFocusChangeListener = listener;
        notifyChange();
    }

    @Bindable
    public int getFocusedId() {
        return mFocusedId;
    }

    /**
     * Notifies only the focusedId property, unlike the listener setters, which refresh everything.
     */
    public void setFocusedId(int id) {
        mFocusedId = id;
        notifyPropertyChanged(BR.focusedId);
    }

    public int getViewId() {
        return mViewId;
    }

    /**
     * Does not notify, so bindings that already read the id keep the old value until some later
     * notification.
     */
    public void setViewId(int viewId) {
        this.mViewId = viewId;
    }

    /**
     * Returns the id of the view to focus on the left, or -1 when none is set. The
     * setNextFocusLeftId adapter treats -1 as "leave the view's own setting".
     */
    @Bindable
    public int getNextFocusLeftId() {
        if (mNavigationDetails.getNextFocusLeft() != null) {
            return mNavigationDetails.getNextFocusLeft().getId();

        } else {
            return -1;
        }
    }

    /**
     * Same as the left variant: -1 means no downward target, and setNextFocusDownId then skips the
     * view.
     */
    @Bindable
    public int getNextFocusDownId() {
        if (mNavigationDetails.getNextFocusDown() != null) {
            return mNavigationDetails.getNextFocusDown().getId();
        } else {
            return -1;
        }
    }

    /**
     * Read live from the host on every call, so bindings only see a change after some notification
     * runs.
     */
    @Bindable
    public boolean isScreenReaderOn() {
        return ModuleManager.getHostBridge().isAccessibilityEnabled();
    }

    /**
     * Does not notify. The bound next-focus ids update only when a later notifyChange runs.
     */
    public void setNavigationDetails(NavigationDetails mNavigationDetails) {
        this.mNavigationDetails = mNavigationDetails;
    }

    /**
     * A null listener is ignored rather than cleared, so a view keeps whatever listener it had.
     */
    @BindingAdapter("android:onFocusChange")
    public static void callOnFocusChange(View view, View.OnFocusChangeListener onFocusChangeListener) {
        if (onFocusChangeListener != null) {
            view.setOnFocusChangeListener(onFocusChangeListener);
        }
    }

    /**
     * Clears the old drawable before starting the load so a recycled view never shows a stale
     * image. For an empty or null URL, any pending request is cancelled first, so a late load
     * cannot fill the view.
     */
    @BindingAdapter("android:src")
    public static void loadImageIntoView(ImageView imageView, String url) {
        if (!Utility.isEmptyOrNull(url)) {
            imageView.setImageDrawable(null);
            Rembrandt.getInstance().load(url).noFade().into(imageView);

        } else {
            Rembrandt.getInstance().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }

    }


    /**
     * Looks up the shimmer placeholder by id from the root view. A missing view, or one of another
     * type, throws a ClassCastException that is caught, leaving shimmerView null.
     */
    @BindingAdapter({"android:src", "tosr_id"})
    public static void loadImageIntoView(ImageView imageView, String url, int shimmerId) {
        ShimmerView shimmerView = null;

        try {
            shimmerView = (ShimmerView) imageView.getRootView().findViewById(shimmerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!Utility.isEmptyOrNull(url)) {
            imageView.setImageDrawable(null);
            Rembrandt.getInstance().load(url).noFade().into(imageView);

            // The shimmer is hidden as soon as the load is started, not when the image arrives. An
            // empty URL leaves the shimmer as it is.
            if (shimmerView != null) {
                shimmerView.setVisibility(View.GONE);
            } else {
                Logger.protectedError(TAG, "ShimmerView is null");
            }

        } else {
            Rembrandt.getInstance().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }

    }

    /**
     * A null bitmap clears the view and cancels any pending URL load aimed at it.
     */
    @BindingAdapter("android:setSrcBitmap")
    public static void loadBitmapIntoView(ImageView imageView, Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            Rembrandt.getInstance().cancelRequest(imageView);
            imageView.setImageDrawable(null);
        }
    }

    /**
     * With no URL, the bitmap is shown directly if present, otherwise the view is cleared. With a
     * URL, the bitmap is handed to the loader as its fallback.
     */
    @BindingAdapter({"android:src", "setSrcBitmap"})
    public static void loadImageIntoViewWithBitmapFallback(ImageView imageView, String url, Bitmap bitmapFallback) {
        if (Utility.isEmptyOrNull(url)) {
            if (bitmapFallback == null) {
                Rembrandt.getInstance().cancelRequest(imageView);
                imageView.setImageDrawable(null);
            } else {
                loadBitmapIntoView(imageView, bitmapFallback);
            }
        } else {
            imageView.setImageDrawable(null);
            Rembrandt.getInstance().load(url).noFade().useFallback(true).fallbackBitMap(bitmapFallback).into(imageView);
        }
    }

    /**
     * Passes the URL on without an emptiness check and asks the loader for its placeholder.
     */
    @BindingAdapter("setPackshotImage")
    public static void loadPackshotIntoView(ImageView imageView, String url) {
        Rembrandt.getInstance().load(url).noFade().usePlaceholder().into(imageView);
    }

    /**
     * An empty or null background URL is replaced by the default background URL from the host
     * configuration, so the view always receives a load request.
     */
    @BindingAdapter("setBackgroundImage")
    public static void loadBackgroundImageIntoView(ImageView imageView, String backgroundURL) {

        if (!Utility.isEmptyOrNull(backgroundURL)) {
            Rembrandt.getInstance().load(backgroundURL).noFade().into(imageView);
        } else {
            String newUrl = ModuleManager.getHostBridge().getConfig().getDefaultBackgroundUrl();
            Rembrandt.getInstance().load(newUrl).noFade().into(imageView);
        }
    }

    /**
     * -1 is the "no image" sentinel. Any other id, including 0, is passed to setImageResource.
     */
    @BindingAdapter("android:src")
    public static void loadImageResourceIntoView(ImageView imageView, int resourceId) {
        if (imageView != null && resourceId != -1) {
            imageView.setImageResource(resourceId);
        }

    }

    @BindingAdapter("setCheckBox")
    public static void setCheckBox(ImageView imageView, ViewUtility.OPTION_OPACITY_STATE state) {
        ViewUtility.updateCheckboxImageView(imageView, state);
    }

    /**
     * The first flag picks focused or unfocused, and the second picks checked or unchecked. For
     * example, true and false map to FOCUSED_UNCHECKED.
     */
    @BindingAdapter({"setCheckBox", "valueChecked"})
    public static void setCheckBoxNoCheckState(ImageView imageView, boolean isChecked, boolean valueChecked) {
        setCheckBox(imageView, isChecked
                ? valueChecked ? ViewUtility.OPTION_OPACITY_STATE.FOCUSED_CHECKED : ViewUtility.OPTION_OPACITY_STATE.FOCUSED_UNCHECKED
                : valueChecked ? ViewUtility.OPTION_OPACITY_STATE.UNFOCUSED_CHECKED : ViewUtility.OPTION_OPACITY_STATE.UNFOCUSED_UNCHECKED);
    }

    /**
     * Alpha follows the two flags: both true gives 255, exactly one gives 64, neither gives 30.
     * The view must already have a background drawable.
     */
    @BindingAdapter({"setBraviaCtaBgOpacity", "valueChecked"})
    public static void setBraviaCtaBgOpacity(RelativeLayout view, boolean isChecked, boolean valueChecked) {
        if (valueChecked) {
            if (isChecked) {
                view.getBackground().setAlpha(CTA_FULL_BG_ALPHA);
            } else {
                view.getBackground().setAlpha(CTA_DESELECT_BG_ALPHA);
            }
        } else {
            if (isChecked) {
                view.getBackground().setAlpha(CTA_DESELECT_BG_ALPHA);
            } else {
                view.getBackground().setAlpha(CTA_DISABLED_BG_ALPHA);
            }
        }
    }


    /**
     * Skips a null view. Otherwise one of the two bound alphas is applied according to the flag.
     */
    @BindingAdapter({"setViewAlpha", "truthAlpha", "falseAlpha"})
    public static void setViewAlpha(View view, boolean isChecked, float truthAlpha, float falseAlpha) {
        if (view == null)
            return;

        view.setAlpha(isChecked ? truthAlpha : falseAlpha);
    }

    /**
     * A null drawable leaves the current image in place.
     */
    @BindingAdapter("setImageDrawable")
    public static void setNonNullImage(ImageView imageView, Drawable drawable) {
        if (drawable != null)
            imageView.setImageDrawable(drawable);
    }

    /**
     * Falls back to loading the URL only when no drawable was given. An empty URL then clears the
     * view through loadImageIntoView.
     */
    @BindingAdapter({"setImageDrawable", "src"})
    public static void setDynamicBackgroundImage(ImageView imageView, Drawable drawable, String fallbackUrl) {
        if (drawable == null) {
            loadImageIntoView(imageView, fallbackUrl);
        } else {
            setNonNullImage(imageView, drawable);
        }
    }

    /**
     * Data binding picks this overload for ConstraintLayout, the RelativeLayout one below, and the
     * View version for all other views. Empty or null strings leave the background unchanged.
     */
    @BindingAdapter("setBackgroundColor")
    public static void setConstraintLayoutBackgroundColor(ConstraintLayout constraintLayout, String backgroundColor) {
        if (!Utility.isEmptyOrNull(backgroundColor)) {
            if (backgroundColor.equals(TRANSPARENT_COLOR_STRING)) {
                constraintLayout.setBackgroundColor(Color.TRANSPARENT);
            } else {
                constraintLayout.setBackgroundColor(Color.parseColor(backgroundColor));
            }
        }
    }

    @BindingAdapter("setBackgroundColor")
    public static void setRelativeLayoutBackgroundColor(RelativeLayout relativeLayout, String backgroundColor) {
        if (!Utility.isEmptyOrNull(backgroundColor)) {
            if (backgroundColor.equals(TRANSPARENT_COLOR_STRING)) {
                relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            } else {
                relativeLayout.setBackgroundColor(Color.parseColor(backgroundColor));
            }
        }
    }

    /**
     * An unparsable colour string makes Color.parseColor throw IllegalArgumentException, which is
     * not caught here.
     */
    @BindingAdapter("setBackgroundColor")
    public static void setBackgroundColor(View view, String backgroundColor) {
        if (!Utility.isEmptyOrNull(backgroundColor)) {
            if (backgroundColor.equals(TRANSPARENT_COLOR_STRING)) {
                view.setBackgroundColor(Color.TRANSPARENT);
            } else {
                view.setBackgroundColor(Color.parseColor(backgroundColor));
            }
        }
    }

    /**
     * The int is a colour resource id, not a colour value. An id that cannot be resolved falls
     * back to R.color.white_two.
     */
    @BindingAdapter("setTextColorInt")
    public static void setBadgeTextColor(TextView textView, int color){
        int colorValue;
        try{
            colorValue = ContextCompat.getColor(textView.getContext(), color);
        } catch (Resources.NotFoundException e){
            colorValue = ContextCompat.getColor(textView.getContext(), R.color.white_two);
        }
        textView.setTextColor(colorValue);
    }
    @BindingAdapter("setTextColor")
    public static void setTextColor(TextView textView, String textColor) {
        if (!Utility.isEmptyOrNull(textColor)) {
            if (textColor.equals(TRANSPARENT_COLOR_STRING)) {
                textView.setTextColor(Color.TRANSPARENT);
            } else {
                textView.setTextColor(Color.parseColor(textColor.trim()));
            }
        }
    }

    /**
     * Picks the true or false colour string by the flag, then goes through the single-colour
     * overload, so empty strings and "#0" are handled there.
     */
    @BindingAdapter({"setBackgroundColor", "valueChecked", "falseColorString"})
    public static void setRelativeLayoutBackgroundColor(RelativeLayout layout, boolean isSelected, String trueColorString, String falseColorString) {
        if (isSelected) {
            setRelativeLayoutBackgroundColor(layout, trueColorString);
        } else {
            setRelativeLayoutBackgroundColor(layout, falseColorString);
        }
    }

    @BindingAdapter({"setTextColor", "valueChecked", "falseColorString"})
    public static void setTextColor(TextView textView, boolean isSelected, String trueColorString, String falseColorString) {
        if (isSelected) {
            setTextColor(textView, trueColorString);
        } else {
            setTextColor(textView, falseColorString);
        }
    }

    /**
     * Reads the shared static colours at bind time, so the bar shows whatever setProgressBarColors
     * last stored.
     */
    @BindingAdapter({"setProgressBarColorBinding"})
    public static void setProgressBarColor(ProgressBar progressBar, boolean isFocused) {
        if (isFocused) {
            progressBar.setBackgroundColor(progressBarColors.focusedColor);
            progressBar.setProgressTintList(ColorStateList.valueOf(progressBarColors.focusedTint));
        } else {
            progressBar.setBackgroundColor(progressBarColors.unfocusedColor);
            progressBar.setProgressTintList(ColorStateList.valueOf(progressBarColors.unfocusedTint));
        }
    }

    /**
     * Chooses between two colour strings by the flag and delegates to the single-string card
     * overload below.
     */
    @BindingAdapter({"setCardBackgroundColor", "valueChecked", "falseColorString"})
    public static void setCardBackgroundColor(CardView cardView, boolean isSelected, String trueColorString, String falseColorString) {
        if (isSelected) {
            setCardBackgroundColor(cardView, trueColorString);
        } else {
            setCardBackgroundColor(cardView, falseColorString);
        }
    }

    @BindingAdapter("setCardBackgroundColor")
    public static void setCardBackgroundColor(CardView cardView, String backgroundColor) {
        if (!Utility.isEmptyOrNull(backgroundColor)) {
            if (backgroundColor.equals(TRANSPARENT_COLOR_STRING)) {
                cardView.setCardBackgroundColor(Color.TRANSPARENT);
            } else {
                cardView.setCardBackgroundColor(Color.parseColor(backgroundColor));
            }
        }
    }

    @BindingAdapter("setSelectedBinding")
    public static void setSelected(View view, boolean isSelected) {
        view.setSelected(isSelected);
    }

    /**
     * TextView marquee scrolling only runs while the view is selected, so toggling selection
     * starts and stops the scroll.
     */
    @BindingAdapter("enablePlayPauseScroller")
    public static void setScrollingTextEnabled(AppCompatTextView textView, boolean isTextViewEnabled) {
        if (textView == null)
            return;

        textView.setSelected(isTextViewEnabled);
    }

    @BindingAdapter("setClipToOutline")
    public static void setClipToOutline(View view, boolean isClipped) {
        view.setClipToOutline(isClipped);
    }

    /**
     * -1 comes from getNextFocusLeftId when no target exists, and leaves the view's own next-focus
     * id unchanged.
     */
    @BindingAdapter("setNextFocusLeftId")
    public static void setNextFocusLeftId(View view, int focusLeftId) {
        if (focusLeftId != -1) {
            view.setNextFocusLeftId(focusLeftId);
        }
    }

    @BindingAdapter("setNextFocusDownId")
    public static void setNextFocusDownId(View view, int focusDownId) {
        if (focusDownId != -1) {
            view.setNextFocusDownId(focusDownId);
        }
    }
    /**
     * Treats the bound number as dp, not sp, so the size does not follow the user's font-scale
     * setting.
     */
    @BindingAdapter("android:textSize")
    public static void bindTextSize(TextView view, float size){
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    /**
     * false leaves the height unchanged rather than restoring an earlier value. The view must
     * already have layout params.
     */
    @BindingAdapter("setHeightToMatchParent")
    public static void setHeightToMatchParent(View view, boolean matchParent){
        if(matchParent){
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
        }
    }
    /**
     * The value is used as pixels and truncated, so 120.7 becomes 120. Zero or negative values are
     * ignored, which keeps the layout's own height.
     */
    @BindingAdapter("android:layout_height")
    public static void setHeightViaBinding(View view, float height){
        if(view==null)
            return;
        if(height <= 0)
            return;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int)height;
        view.setLayoutParams(params);
    }


    /**
     * GradientDrawable to set the background color with a fade
     *
     * @param view       The view for which the gradient has to be setup
     * @param startColor String which is used to create the color from
     * @param endColor   String which is used to create the color from
     */

    @BindingAdapter({"setTopBottomGradientColorBinding", "endHexa"})
    public static void setTopBottomGradient(View view, String startColor, String endColor) {

        // Both strings must parse. If either fails, the error is logged and the existing
        // background stays.
        try {
            int startPoint = Color.parseColor(startColor);
            int endPoint = Color.parseColor(endColor);
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startPoint, endPoint});
            gradient.setCornerRadius(0f);
            view.setBackground(gradient);
        } catch (IllegalArgumentException e) {
            Logger.protectedError(TAG, e.getMessage());
        }

    }

    /**
     * Text shorter than 50 characters gets sizeSmall, and 50 or more gets sizeLarge. For example,
     * a 12-character label uses sizeSmall, in dp.
     */
    @BindingAdapter({"setNavigationButtonText", "dynamicSizeSmall", "dynamicSizeLarge"})
    public static void setNavigationButtonText(TextView textView, String newText, int sizeSmall, int sizeLarge) {

        textView.setText(newText);
        if(newText.length() < NAVIGATION_BUTTON_MAX_CHARACTERS){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeSmall);
        }else{
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeLarge);
        }

    }

    /**
     * Handles only RelativeLayout and LinearLayout params, and views with other parent types are
     * left alone. Alignment names are mapped through lookup tables in Constants.
     */
    @BindingAdapter("setAlignment")
    public static void bindAlignment(View view, String alignmentString) {
        if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (!Utility.isEmptyOrNull(alignmentString)) {
                try {
                    // A name missing from the map makes get return null, and unboxing it to int
                    // throws the NullPointerException caught below. That case falls back to
                    // ALIGN_LEFT, while an empty name uses ALIGN_PARENT_LEFT.
                    layoutParams.addRule(Constants.RELATIVE_LAYOUT_MAP.get(alignmentString));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    layoutParams.addRule(RelativeLayout.ALIGN_LEFT);
                }
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            view.setLayoutParams(layoutParams);
        } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (!Utility.isEmptyOrNull(alignmentString)) {
                try {
                    // The same unboxing applies here. An unknown name ends up as Gravity.LEFT, the
                    // same as an empty one.
                    layoutParams.gravity = Constants.LINEAR_LAYOUT_MAP.get(alignmentString);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    layoutParams.gravity = Gravity.LEFT;
                }
            } else {
                layoutParams.gravity = Gravity.LEFT;
            }
            view.setLayoutParams(layoutParams);

        }
    }

    /**
     * Adds a watcher that inserts a separator before the character typed at position
     * positionToAdd, and removes it again on backspace. Null views, negative positions and empty
     * separators add no watcher.
     */
    @BindingAdapter(value = {"positionToAdd", "characterToAdd"}, requireAll = false)
    public static void bindTextWatcher(EditText editText, int positionToAdd, String characterToAdd) {


        if (editText == null || positionToAdd < 0 || Utility.isEmptyOrNull(characterToAdd))
            return;

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String editContent = editText.getText().toString();
                // characterAdd matches a replacement of positionToAdd+1 characters by
                // positionToAdd. characterRemove matches a single-character deletion that leaves
                // exactly positionToAdd characters. With position 3 and "-", deleting the "3" from
                // "12-3" leaves "12-", and the trailing "-" is then removed, giving "12".
                boolean characterAdd = count == positionToAdd && before == positionToAdd + 1;
                boolean characterRemove = count == 0 && before == 1 && editContent.length() == positionToAdd;
                if (characterAdd || characterRemove) {
                    String lastCharacter = editContent.substring(editContent.length() - 1);
                    if (lastCharacter.equals(characterToAdd)) {
                        editText.getText().delete(editContent.length() - 1, editContent.length());

                        // On non-television devices the cursor is moved to the end after the edit.
                        if (!ModuleManager.getHostBridge().getConfig().isTelevision())
                            editText.setSelection(editText.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editContent = editText.getText().toString();
                // With position 3 and "-", typing "123" reaches length 3 with a last character
                // other than '-', so the separator is inserted before the last digit, giving
                // "12-3". The setText call re-enters this watcher at length 4, which does nothing.
                if (editContent.length() == positionToAdd && !(editContent.charAt(editContent.length() - 1) == '-')) {
                    String newStr = new StringBuffer(editContent).insert(editContent.length() - 1, characterToAdd).toString();
                    editText.setText(newStr);

                    if (!ModuleManager.getHostBridge().getConfig().isTelevision())
                        editText.setSelection(editText.getText().length());
                }
            }
        });
    }

    /**
     * The two ints are font resource ids, chosen by the flag. If the font resolves to null, the
     * current typeface is kept.
     */
    @BindingAdapter(value = {"isFocusEnabled", "fontFocused", "fontUnfocused"})
    public static void setDynamicFocusedFont(TextView view, boolean isFocusedEnabled, int fontFocused, int fontUnFocused) {

        if (view == null)
            return;

        Context c = view.getContext();

        if (c == null)
            return;

        Typeface newFont;

        if (isFocusedEnabled)
            newFont = ResourcesCompat.getFont(c, fontFocused);
        else
            newFont = ResourcesCompat.getFont(c, fontUnFocused);

        if (newFont == null)
            return;

        view.setTypeface(newFont);
    }

    /**
     * Null or empty text is ignored, so the previous text stays. LinkMovementMethod is what lets
     * clickable spans in the text react to taps.
     */
    @BindingAdapter("setSpannedText")
    public static void setSpannedText(TextView view, Spanned spanString) {

        if (view == null)
            return;

        if (spanString == null || spanString.length() == 0)
            return;

        view.setText(spanString);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only starts the blink animation. Binding false does nothing and does not stop an animation
     * already running.
     */
    @BindingAdapter("setBlink")
    public static void setBlink(View view, boolean shouldBlink) {
        if (view == null || !shouldBlink)
            return;

        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.blink));
    }

    /**
     * Returns true when the target was fully handled: always for PAGE, NONE and PARTNER_EXIT, and
     * for TRAILER even when an empty id skips playback. The item-id types return true only when an
     * item could be built, and any other navigation type returns false.
     */
    protected boolean navigateToTarget(HostBridge host, BannerPageItem.BannerNavigationType navigationType, String id, String displayName) {

        boolean shouldSpinOff = false;
        switch (navigationType) {
            case PAGE:
                host.gotoPage(id);
                return true;

            case ITEM_ID:
            case SERIES_ITEM_ID:
            case SEASON_ITEM_ID:
                // An item that cannot be built from the id and type leaves the flag false, so the
                // caller gets false back.
                BaseItem mediaItem = Utility.createNavigationBaseItem(id, navigationType);
                if (mediaItem != null) {
                    host.gotoItemDetails(mediaItem, mediaItem.getParentProductId(), "");
                    shouldSpinOff = true;
                }
                break;
            case TRAILER:
                if (!CoreUtility.isEmptyOrNull(id)) {
                    host.playTrailer(new PlaybackItem(id), -1, -1);
                }
                shouldSpinOff = true;
                break;
            case NONE:
                shouldSpinOff = true;
                break;
            case PARTNER_EXIT:
                host.gotoPartnerExit(displayName, id);
                shouldSpinOff = true;
                break;
        }
        return shouldSpinOff;
    }

    /**
     * The full-screen flag lives in the host, not here, so callers must invoke this after the
     * host's state changes for bound views to re-read it.
     */
    public void updateFullScreen() {
        notifyPropertyChanged(BR.fullScreen);
    }

    @Bindable
    public boolean isFullScreen() {
        return ModuleManager.getHostBridge().isFullScreen();
    }

    /**
     * Empty here. Subclasses can override it to make their own announcement.
     */
    public void makeAccessibilityAnnouncement() {

    }

    /**
     * Does nothing in this class. setLoadingBarVisible calls it with false when loading starts and
     * true when it ends, so an override can hide the content while the bar is pending.
     */
    public void setContentAreaVisible(boolean isVisible) {

    }
}
