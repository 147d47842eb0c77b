package com.obratia.core_ui.viewmodels;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.Bindable;

import com.obratia.core.data.Badge;
import com.obratia.core_ui.BR;
import com.obratia.core_ui.R;
import com.obratia.core_ui.utility.Utility;
import com.obratia.networking.Logger;

import java.io.File;

/**
 * Handle creating a background and either ImageView/TextView for bagdes.
 */
public class BadgeViewModel extends BaseViewModel
{
    /**
     * Exposes a badge as either a local drawable, a local image file, or text. mIsVisible tells
     * the bound layout whether the whole badge should show.
     */
    private Badge mBadge;
    private boolean mIsVisible;
    private boolean mDisplayBadgeWithoutImage;

    public BadgeViewModel(Badge badge, boolean displayBadgeWithoutImage)
    {
        // The badge starts out visible; the handlers below can hide it when there is no image and
        // displaying without one is not allowed.
        mIsVisible = true;
        setBadge(badge);
        setDisplayBadgeWithoutImage(displayBadgeWithoutImage);
    }

    public Badge getBadge()
    {
        return mBadge;
    }

    public void setBadge(Badge badge)
    {
        mBadge = badge;
    }

    public boolean isDisplayBadgeWithoutImage()
    {
        return mDisplayBadgeWithoutImage;
    }

    public void setDisplayBadgeWithoutImage(boolean displayBadgeWithoutImage)
    {
        mDisplayBadgeWithoutImage = displayBadgeWithoutImage;
    }

    @Bindable
    public boolean isVisible()
    {
        return mIsVisible;
    }

    public void setVisible(boolean visible)
    {
        mIsVisible = visible;
        notifyPropertyChanged(BR.visible);
    }

    @Bindable
    public String getBadgeContentDescription()
    {
        // This throws if the badge is null; the static handlers check for that before calling it.
        return Utility.convertVideoQualityToUiString(mBadge.getBadgeText());
    }

    /**
     * Set background for this ConstraintLayout based on visibility of first layer ImageView.
     */
    public static void handleBadgeImageBackground(ConstraintLayout imageConstraintLayout, BadgeViewModel badgeViewModel)
    {
        if (imageConstraintLayout != null && badgeViewModel != null)
        {
            Badge badge = badgeViewModel.getBadge();

            if (badge == null)
            {
                Logger.protectedError("LogBadging", "BadgeViewModel: handleBadgeImageView() failed due to null badge");
                return;
            }

            // Set background if the first child of the ConstraintLayout is visible
            if (imageConstraintLayout.getChildCount() > 0)
            {
                if (imageConstraintLayout.getChildAt(0).getVisibility() == View.VISIBLE)
                {
                    Drawable background;

                    try
                    {
                        // Attempt to fetch background resource
                        background = ResourcesCompat.getDrawable(imageConstraintLayout.getResources(), badge.getBackgroundResourceId(), null);
                    }
                    catch (Resources.NotFoundException resourceDoesNotExist)
                    {
                        background = ResourcesCompat.getDrawable(imageConstraintLayout.getResources(), R.drawable.badge_view_image_background, null);
                    }

                    if (background != null)
                    {
                        imageConstraintLayout.setBackground(background);
                    }
                }
            }

        }
        else
        {
            Logger.protectedError("LogBadging", "BadgeViewModel: " +
                    "handleBadgeImageView() failed due to null ImageView/null ViewModel");
        }
    }

    /**
     * Handle setting ImageView or TextView visibility based on the badge.
     *
     * @param imageView ImageView to show if the badge has an image.
     */
    public static void handleBadgeImageView(ImageView imageView, BadgeViewModel badgeViewModel)
    {
        if (imageView != null && badgeViewModel != null)
        {
            Badge badge = badgeViewModel.getBadge();

            if (badge == null)
            {
                Logger.protectedError("LogBadging", "BadgeViewModel: handleBadgeImageView() failed due to null badge");
                return;
            }

            // Check if badge is local and drawable
            if (badge.getImageResourceId() != -1)
            {
                Drawable localImage = ResourcesCompat.getDrawable(imageView.getResources(), badge.getImageResourceId(), null);

                if (localImage != null)
                {
                    // Show ImageView
                    imageView.setVisibility(View.VISIBLE);

                    // Load local Drawable
                    imageView.setImageDrawable(localImage);

                    // TTS
                    imageView.setContentDescription(badgeViewModel.getBadgeContentDescription());

                    badgeViewModel.setVisible(true);
                    return;
                }
            }

            // If there is no badge image, hide ImageView
            if (Utility.isEmptyOrNull(badge.getBadgeUrl(false)))
            {
                imageView.setVisibility(View.GONE);

                // If there is no local drawable resource and we cannot display without image, hide entire badge
                if (!badgeViewModel.isDisplayBadgeWithoutImage())
                {
                    badgeViewModel.setVisible(false);
                }
            }
            // Show ImageView
            else if ((new File(badge.getBadgeUrl(false)).exists()))
            {
                imageView.setVisibility(View.VISIBLE);
                badgeViewModel.setVisible(true);

                loadImageIntoView(imageView, badge.getBadgeUrl(true));

                // TTS
                imageView.setContentDescription(badgeViewModel.getBadgeContentDescription());
            }
            // Hide ImageView
            else
            {
                imageView.setVisibility(View.GONE);

                // If we cannot display without image view and image does not exist, hide entire badge
                if (!badgeViewModel.isDisplayBadgeWithoutImage())
                {
                    badgeViewModel.setVisible(false);
                }
            }
        }
        else
        {
            Logger.protectedError("LogBadging", "BadgeViewModel: " +
                    "handleBadgeImageView() failed due to null ImageView/null ViewModel");
        }
    }

    /**
     * Handle setting ImageView or TextView visibility based on the badge.
     *
     * @param textView TextView to show if the badge has no image.
     */
    public static void handleBadgeTextView(TextView textView, BadgeViewModel badgeViewModel)
    {
        if (textView != null && badgeViewModel != null)
        {
            Badge badge = badgeViewModel.getBadge();

            if (badge == null)
            {
                Logger.protectedError("LogBadging", "BadgeViewModel: handleBadgeTextView() failed due to null badge");
                return;
            }

            // Check if drawable is in resources
            if (badge.getImageResourceId() != -1)
            {
                Drawable localDrawable = ResourcesCompat.getDrawable(textView.getResources(), badge.getImageResourceId(), null);

                if (localDrawable != null)
                {
                    // Make TextView invis
                    textView.setVisibility(View.GONE);

                    return;
                }
            }

            // Make TextView visible if there is no badge image and we are showing TextView only
            if ((Utility.isEmptyOrNull(badge.getBadgeUrl(false))) && badgeViewModel.isDisplayBadgeWithoutImage())
            {
                setBadgeTextVisible(textView, badgeViewModel, badge);
            }
            // Make TextView visible if displaying wiithout image and local image does not exist
            else if (badgeViewModel.isDisplayBadgeWithoutImage() && !(new File(badge.getBadgeUrl(false)).exists()))
            {
                setBadgeTextVisible(textView, badgeViewModel, badge);
            }
            // Hide TextView
            else
            {
                textView.setVisibility(View.GONE);
            }
        }
        else
        {
            Logger.protectedError("LogBadging", "BadgeViewModel: " +
                    "handleBadgeTextView() failed due to null TextView/null ViewModel");
        }
    }

    /**
     * Draw text view with the correct text color, text, and visibility.
     */
    private static void setBadgeTextVisible(TextView textView, BadgeViewModel badgeViewModel, Badge badge)
    {
        if (textView != null && badgeViewModel != null && badge != null)
        {
            textView.setVisibility(View.VISIBLE);
            // Showing text also marks the whole badge visible, which can undo an earlier
            // setVisible(false).
            badgeViewModel.setVisible(true);

            textView.setText(badge.getBadgeText());

            try
            {
                // If the color resource is missing, the TextView keeps its current color rather
                // than failing the bind.
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), badge.getTextColorResourceId()));
            } catch (Resources.NotFoundException notFound)
            {
                Logger.protectedLog("LogBadging", "setBadgeTextVisible() - No text color set in badge, using default");
            }
        }
        else
        {
            Logger.protectedError("LogBadging", "setBadgeTextVisible() - Failed due to " +
                    "null TextView, ViewModel, and/or badge.");
        }
    }
}
