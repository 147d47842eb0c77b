/*
 * Base view model that wraps an AudioProfile and copies its name and key at construction, with the
 * name exposed as a bindable property. Two static helpers decide what a profile option shows: the
 * badge image only when the badge path is non-empty and a local file exists there, and the text
 * label in every other case where a profile exists. Subclasses set their Type and supply click and
 * focus handling, and onClick receives the whole current list so siblings can be updated.
 */
package com.obratia.core_ui.viewmodels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;

import com.obratia.core.data.AudioProfile;
import com.obratia.core.data.Badge;
import com.obratia.core_ui.BR;
import com.obratia.core_ui.listeners.AudioProfileListener;
import com.obratia.core_ui.utility.Utility;
import com.obratia.networking.Logger;

import java.io.File;
import java.util.ArrayList;

/**
 * Base classes inheriting from this must be of type {@link Type}.
 */
public abstract class AudioProfileViewModel extends BaseViewModel
{
    /**
     * Set first in the constructor because the name and key are read back from it, so a null
     * profile makes the constructor throw NullPointerException.
     */
    private AudioProfile mAudioProfile;
    private Type mType;
    /**
     * Name and key are copies taken at construction; a later setAudioProfile call does not refresh
     * them.
     */
    private String mName;
    private String mKey;

    public AudioProfileViewModel(AudioProfile audioProfile)
    {
        setAudioProfile(audioProfile);
        setName(getAudioProfile().getName());
        setKey(getAudioProfile().getKey());
    }

    public AudioProfile getAudioProfile()
    {
        return mAudioProfile;
    }

    public void setAudioProfile(AudioProfile audioProfile)
    {
        mAudioProfile = audioProfile;
    }

    public Type getType()
    {
        return mType;
    }

    /**
     * No change notification fires, as Type has no bindable getter.
     */
    public void setType(Type type)
    {
        mType = type;
    }

    @Bindable
    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        mName = name;
        // Only the name notifies; key and type change silently.
        notifyPropertyChanged(BR.name);
    }

    public String getKey()
    {
        return mKey;
    }

    public void setKey(String key)
    {
        mKey = key;
    }

    /**
     * Fills in the ImageView with an image if a local file exists.
     */
    public static void handleProfileOptionImageView(ImageView imageView, AudioProfileViewModel audioProfileViewModel)
    {
        // If either argument is null, the error is logged and the view keeps its current
        // visibility.
        if (imageView != null && audioProfileViewModel != null)
        {
            AudioProfile audioProfile = audioProfileViewModel.getAudioProfile();

            if (audioProfile != null)
            {
                Badge badge = audioProfile.getBadge();

                if (badge != null)
                {
                    // Command to hide ImageView if there is no badge image
                    if (Utility.isEmptyOrNull(badge.getBadgeUrl(false)))
                    {
                        imageView.setVisibility(View.GONE);
                    }
                    // Display ImageView
                    else if ((new File(badge.getBadgeUrl(false)).exists()))
                    {
                        // The existence check uses getBadgeUrl(false), but the loader is given
                        // getBadgeUrl(true).
                        imageView.setVisibility(View.VISIBLE);
                        loadImageIntoView(imageView, badge.getBadgeUrl(true));
                    }
                    // Hide ImageView
                    else
                    {
                        imageView.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // With no badge, or no profile in the branch below, the image is hidden.
                    imageView.setVisibility(View.GONE);
                }
            }
            else
            {
                imageView.setVisibility(View.GONE);
            }
        }
        else
        {
            Logger.protectedError("AudioProfiles", "AudioProfileViewModel : handleProfileOptionImageView() failed due to no ImageView/ViewModel");
        }
    }

    /**
     * Make the TextView visible based on badge settings.
     *
     * @param textView              TextView to hide/show.
     */
    public static void handleProfileOptionTextView(TextView textView, AudioProfileViewModel audioProfileViewModel)
    {
        // A null view or view model is logged and leaves the view untouched.
        if (textView != null && audioProfileViewModel != null)
        {
            AudioProfile audioProfile = audioProfileViewModel.getAudioProfile();

            if (audioProfile != null)
            {
                Badge badge = audioProfile.getBadge();

                if (badge != null)
                {
                    // Make TextView visible if there is no badge image
                    if (Utility.isEmptyOrNull(badge.getBadgeUrl(false)))
                    {
                        textView.setVisibility(View.VISIBLE);
                    }
                    // Hide TextView if the local badge image exists
                    else
                    {
                        // Mirrors the image rule, so text and image never show together. Example:
                        // path set but file missing means image GONE and text VISIBLE.
                        textView.setVisibility((new File(badge.getBadgeUrl(false)).exists()) ? View.GONE : View.VISIBLE);
                    }
                }
                else
                {
                    // With no badge, the text is the only thing shown.
                    textView.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                // Unlike the image helper, a null profile only logs and leaves the text's
                // visibility as it was.
                Logger.protectedError("AudioProfiles", "AudioProfileViewModel : handleProfileOptionTextView() failed due to no AudioProfile");
            }
        }
        else
        {
            Logger.protectedError("AudioProfiles", "AudioProfileViewModel : handleProfileOptionTextView() failed due to no TextView/ViewModel");
        }
    }

    /**
     * The full list is passed so an implementation can change sibling entries, as the sub-option
     * does when it clears other selections.
     */
    public abstract void onClick(AudioProfileListener audioProfileListener, ArrayList<AudioProfileViewModel> currentViewModels);

    public abstract void onFocus(boolean hasFocus, AudioProfileListener audioProfileListener, ArrayList<AudioProfileViewModel> currentViewModels);

    public enum Type
    {
        SubOptionViewModel
    }
}
