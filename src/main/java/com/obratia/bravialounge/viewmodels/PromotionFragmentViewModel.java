/*
 * Supplies a promotion view's title, description, two visibility values and two left-to-right
 * gradient backgrounds built from one color. The first gradient fades the color from its own alpha
 * to 70% of it. The second starts at that 70% and fades to fully transparent, so it begins exactly
 * where the first ends.
 */
package com.obratia.bravialounge.viewmodels;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class PromotionFragmentViewModel extends BaseObservable {

    /**
     * An alpha of 255 scales to (int) 178.5 = 178, which is the stop shared by the two gradients.
     */
    public static final double END_ALPHA_MULTIPLIER = 0.7;
    private boolean mTopDetailsIsVisible = false;
    /**
     * The title starts as Title, and the description stays null until it is set.
     */
    private String mTitle = "Title";
    private String mDescription;
    private int mGradientColor;

    @Bindable
    public int getTopDetailsVisible() {
        // The background uses the opposite of this flag; there, INVISIBLE keeps the background's
        // space while the details are shown.
        return mTopDetailsIsVisible ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getBackgroundVisibility() {
        return mTopDetailsIsVisible ? View.INVISIBLE : View.VISIBLE;
    }

    @Bindable
    public Drawable getPromotionFirstGradient() {
        // Rebuilds the color unchanged; only the end stop's alpha differs from it.
        int startColor = Color.argb(Color.alpha(mGradientColor),
                Color.red(mGradientColor),
                Color.green(mGradientColor),
                Color.blue(mGradientColor));
        int endColor = Color.argb((int) (Color.alpha(mGradientColor) * END_ALPHA_MULTIPLIER),
                Color.red(mGradientColor),
                Color.green(mGradientColor),
                Color.blue(mGradientColor));

        // A new drawable is created on every read, so it always matches the current
        // mGradientColor.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        drawable.setCornerRadius(0f);

        return drawable;
    }

    @Bindable
    public Drawable getPromotionSecondGradient() {

        int startColor = Color.argb((int) (Color.alpha(mGradientColor) * END_ALPHA_MULTIPLIER),
                Color.red(mGradientColor),
                Color.green(mGradientColor),
                Color.blue(mGradientColor));
        // Alpha 0 keeps the hue but makes the end stop fully transparent.
        int endColor = Color.argb(0,
                Color.red(mGradientColor),
                Color.green(mGradientColor),
                Color.blue(mGradientColor));

        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        drawable.setCornerRadius(0f);

        return drawable;
    }

    public void setGradientColor(int gradientColor) {
        mGradientColor = gradientColor;
        // Both gradient getters depend on the color, and two property ids are notified here.
        notifyPropertyChanged(515);
        notifyPropertyChanged(516);
    }

    public void setPromotionTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(518);
    }

    @Bindable
    public String getPromotionTitle() {
        return mTitle;
    }

    public void setPromotionDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(514);
    }

    @Bindable
    public String getPromotionDescription() {
        return mDescription;
    }
}
